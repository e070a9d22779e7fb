/*
 * Writes archive activity records to the fpy_behavior_log entity, and registers the acting users
 * in fpy_org_user. The public saveBehavior records one behavior per archive record for the
 * logged-in user. saveUpstreamBehavior instead reads creator, modifier, auditor, posting and
 * register name/date pairs from one loaded record and turns each complete pair into an entry. Both
 * build maps through buildBehaviorMap, then pass them to the private saveBehavior. That method
 * deletes, inserts or updates log rows keyed on archive org, behavior and related record id.
 * deleteBehavior removes the rows of one behavior for the given records. The public methods catch
 * exceptions and log them rather than rethrowing.
 */
package kd.eafc.common.service;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.MulBasedataDynamicObjectCollection;
import kd.bos.dataentity.entity.OrmLocaleValue;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.DeleteServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.bos.servicehelper.user.UserServiceHelper;
import kd.eafc.common.constant.fm.FpyBehaviorLogConstant;
import kd.eafc.common.util.StringUtil;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.map.HashedMap;
import org.apache.commons.lang3.StringUtils;

public class BehaviorSaveService {
    /**
     * 日志记录工具类
     */
    private static final Log logger = LogFactory.getLog(BehaviorSaveService.class);

    /**
     * 全局静态常量，用于存储可以设置数据为状态1的行为列表
     */
    private static final List<String> STATUS_ONE_BEHAVIORS = Arrays.asList(FpyBehaviorLogConstant.Behavior.VAR_1.getValue(),
            FpyBehaviorLogConstant.Behavior.VAR_8.getValue(), FpyBehaviorLogConstant.Behavior.VAR_9.getValue(),
            FpyBehaviorLogConstant.Behavior.VAR_10.getValue(), FpyBehaviorLogConstant.Behavior.VAR_11.getValue());

    /**
     * The user record is loaded once and its fields are copied into every map. Each map gets the
     * current time, no explicit user name and a fixed source label. Exceptions are only logged
     * with their message, so the caller sees neither a failure nor a partial result.
     */
    public static void saveBehavior(DynamicObject[] baseBillDatas, String behavior) {

        List<Map<String, Object>> behaviors = new ArrayList<>();
        try {
            //获取登录人信息
            RequestContext context = RequestContext.get();
            Long userId = context.getCurrUserId();
            DynamicObject userObject = null;
            // A null or zero user id skips the load, so the maps carry no user fields, and
            // saveUserInfo later returns early for them.
            if (null != userId && userId != 0) {
                userObject = BusinessDataServiceHelper.loadSingle("bos_user",
                        "id,name,usertypes",
                        new QFilter("id", "=", userId).toArray());
            }
            for (DynamicObject dynamicObject : baseBillDatas) {
                // A new Date is created per record, so records handled in one call can get
                // slightly different behavior times.
                Map<String, Object> behaviorMap = buildBehaviorMap(dynamicObject, behavior, new Date(), null, "金蝶会计档案");
                if (userObject != null) {
                    buildUserInfo(behaviorMap, userObject);
                }
                behaviors.add(behaviorMap);
            }
            // Persisting starts only after every map is built, so an exception while building any
            // map means nothing from this call is saved.
            saveBehavior(behaviors);

        } catch (Throwable e) {
            logger.error(e.getMessage());
        }

    }

    /**
     * 构建行为记录数据
     *
     * @param dynamicObject  原始对象
     * @param behavior       行为
     * @param behaviorTime   时间
     * @param userName       用户名称
     * @param behaviorSource 行为来源
     * @return behaviorMap
     */
    private static Map<String, Object> buildBehaviorMap(DynamicObject dynamicObject, String behavior, Date behaviorTime, String userName, String behaviorSource) {
        Map<String, Object> behaviorMap = new HashedMap();
        //档案组织
        DynamicObject arcorg = dynamicObject.getDynamicObject("eafc_arcorg");
        if (null != arcorg) {
            // The bare org id is kept under arcorgId for the lookup filter in saveBehavior, while
            // eafc_arcorg keeps the whole org object for the stored row.
            behaviorMap.put("arcorgId", arcorg.get("id"));
        }
        behaviorMap.put("eafc_arcorg", dynamicObject.get("eafc_arcorg"));
        behaviorMap.put("eafc_behavior_time", behaviorTime);
        behaviorMap.put("eafc_book_type", dynamicObject.get("eafc_book_type"));
        behaviorMap.put("eafc_business", dynamicObject.get("eafc_business"));
        DynamicObject businessTypeObj = dynamicObject.getDynamicObject("eafc_business");

        // eafc_business must be set, because getInt is called on it without a null check.
        int businessTypeCode = businessTypeObj.getInt("eafc_businesstype");
        // The business type picks the unique-id source: code 99 stores serial_no, and any other
        // code, such as 5, stores eafc_uniqueid.
        if (99 == businessTypeCode) {
            behaviorMap.put("eafc_bill_uniqueid", dynamicObject.get("serial_no"));
        } else {
            behaviorMap.put("eafc_bill_uniqueid", dynamicObject.get("eafc_uniqueid"));
        }
        behaviorMap.put("eafc_bill_relationid", dynamicObject.get("id"));
        behaviorMap.put("eafc_file_code", dynamicObject.get("eafc_file_code"));
        behaviorMap.put("eafc_file_sign", dynamicObject.get("eafc_file_sign"));
        //根据行为设置档案数据状态
        if (FpyBehaviorLogConstant.Behavior.VAR_0.getValue().equals(behavior)) {
            // Behavior VAR_0 maps to data status VAR_9, which makes saveBehavior delete rows
            // instead of writing one. VAR_2 maps to status VAR_2, and the five behaviors in
            // STATUS_ONE_BEHAVIORS map to VAR_1. Any other behavior, such as VAR_12, keeps the
            // record's own eafc_data_stauts.
            behaviorMap.put("eafc_data_stauts", FpyBehaviorLogConstant.DataStauts.VAR_9.getValue());
        } else if (FpyBehaviorLogConstant.Behavior.VAR_2.getValue().equals(behavior)) {
            behaviorMap.put("eafc_data_stauts", FpyBehaviorLogConstant.DataStauts.VAR_2.getValue());
        } else if (STATUS_ONE_BEHAVIORS.contains(behavior)) {
            behaviorMap.put("eafc_data_stauts", FpyBehaviorLogConstant.DataStauts.VAR_1.getValue());
        } else {
            behaviorMap.put("eafc_data_stauts", dynamicObject.get("eafc_data_stauts"));
        }
        behaviorMap.put("eafc_behavior", behavior);
        //行为来源
        behaviorMap.put("eafc_behavior_source", behaviorSource);
        //用户名称
        if (userName != null) {
            // Only the upstream path passes a name here. The logged-in path passes null and gets
            // its name from buildUserInfo instead.
            behaviorMap.put("eafc_user_name", userName);
        }
        return behaviorMap;
    }

    /**
     * 添加用户信息
     */
    private static void buildUserInfo(Map<String, Object> behaviorMap, DynamicObject userObject) {
        // The same user id fills both the executor and the user-id fields. saveUserInfo uses
        // eafc_userid to decide whether to register the user.
        behaviorMap.put("eafc_executor_user", userObject.get("id"));
        behaviorMap.put("eafc_userid", userObject.get("id"));
        OrmLocaleValue name = (OrmLocaleValue) userObject.get("name");
        if (null != name) {
            behaviorMap.put("eafc_user_name", name.getLocaleValue());
        }
        MulBasedataDynamicObjectCollection userTypes = (MulBasedataDynamicObjectCollection) userObject.get("usertypes");
        // usertypes is assumed non-null, because isEmpty is called on it directly.
        if (!userTypes.isEmpty()) {
            StringBuilder typeSb = new StringBuilder();
            for (DynamicObject userType : userTypes) {
                if (null != userType.getDynamicObject("fbasedataid") && null != userType.getDynamicObject("fbasedataid").get("name")) {
                    OrmLocaleValue nameTypeLv = (OrmLocaleValue) userType.getDynamicObject("fbasedataid").get("name");
                    behaviorMap.put("eafc_user_type", nameTypeLv.get("glValue"));
                    typeSb.append(nameTypeLv.getLocaleValue()).append(";");
                }
            }
            // Type names are joined with a trailing separator, and the last separator is removed:
            // types A and B give "A;B;" and then "A;B". eafc_user_type is used only when a new
            // fpy_org_user row is created, and it is not copied onto the log row.
            if (StringUtils.isNotEmpty(typeSb)) {
                typeSb.deleteCharAt(typeSb.lastIndexOf(";"));
                behaviorMap.put("eafc_user_type", typeSb.toString());
            }
        }
        //登录人当前组织
        Long orgId = UserServiceHelper.getUserMainOrgId(userObject.getLong("id"));
        if (null != orgId && orgId != 0) {
            DynamicObject orgObject = BusinessDataServiceHelper.loadSingle("bos_org",
                    "id,name,simplename",
                    new QFilter("id", "=", orgId).toArray());
            OrmLocaleValue nameOrg = (OrmLocaleValue) orgObject.get("name");
            if (!nameOrg.isEmpty()) {
                behaviorMap.put("eafc_user_org", nameOrg.getLocaleValue());
            }
        }
    }

    /**
     * 从上游数据中获取相关行为信息
     *
     * @param pkValue    从传参中获取单据id
     * @param entityName 从传参中获取单据实体编码
     */
    public static void saveUpstreamBehavior(Object pkValue, String entityName) {
        // The load happens outside the try block, so its exceptions reach the caller. A missing
        // record returns without writing anything.
        DynamicObject dynamicObject = BusinessDataServiceHelper.loadSingle(pkValue, entityName);
        if (dynamicObject == null) {
            return;
        }
        try {
            //创建人，创建日期，修改人，修改日期，审核人，审核日期,记账人,记账日期

            // 取不同实体对应的字段值
            String creator = dynamicObject.getString("fpy_creator");
            // The fpy_ creator and modifier fields are read for every entity. Only the audit pair
            // and the posting pair depend on whether the entity is eafc_voucher.
            Date createtime = dynamicObject.getDate("fpy_createtime");
            String modifier = dynamicObject.getString("fpy_modifier");
            Date modifytime = dynamicObject.getDate("fpy_modifytime");
            String auditing;
            Date auditDate;
            // 定义字段相关
            String accounter = "";
            // These defaults matter only for non-voucher entities, which never reach the posting
            // check.
            Date postingDate = null;
            // 如果实体为凭证，使用凭证的复核人和复核日期
            if (entityName.equals("eafc_voucher")) {
                auditing = dynamicObject.getString("eafc_auditing");
                auditDate = dynamicObject.getDate("eafc_audit_date");
                //凭证存在记账和记账日期
                accounter = dynamicObject.getString("eafc_accounter");
                postingDate = dynamicObject.getDate("eafc_posting_date");
            } else {
                //其他业务单据表使用审核人和审核日期
                auditing = dynamicObject.getString("fpy_auditor");
                auditDate = dynamicObject.getDate("fpy_auditdate");
            }
            //登记人和登记日期（针对余额表）
            String register = dynamicObject.getString("eafc_register");
            // The register pair is read for every entity, and an entry is recorded wherever both
            // values are present.
            Date registerTime = dynamicObject.getDate("eafc_register_time");
            List<Map<String, Object>> behaviors = new ArrayList<>();
            //获取数据来源，记录在传过来的上游实体单据中
            String bahaviorSource = dynamicObject.getString("eafc_source_system");
            //凭证记账记录
            if (entityName.equals("eafc_voucher")) {
                //记账人和记账日期都存在时记录
                if (StringUtils.isNotEmpty(accounter) && postingDate != null) {
                    // Entries are added in the order posting (VAR_11), create (VAR_8), modify
                    // (VAR_9), audit (VAR_10), register (VAR_12), and each needs both a non-empty
                    // name and a date. For example, a voucher with only a creator and a create
                    // time yields a single VAR_8 entry.
                    behaviors.add(buildBehaviorMap(dynamicObject, FpyBehaviorLogConstant.Behavior.VAR_11.getValue(), postingDate, accounter, bahaviorSource));
                }
            }
            if (StringUtils.isNotEmpty(creator) && createtime != null) {
                behaviors.add(buildBehaviorMap(dynamicObject, FpyBehaviorLogConstant.Behavior.VAR_8.getValue(), createtime, creator, bahaviorSource));
            }

            if (StringUtils.isNotEmpty(modifier) && modifytime != null) {
                behaviors.add(buildBehaviorMap(dynamicObject, FpyBehaviorLogConstant.Behavior.VAR_9.getValue(), modifytime, modifier, bahaviorSource));
            }
            if (StringUtils.isNotEmpty(auditing) && auditDate != null) {
                behaviors.add(buildBehaviorMap(dynamicObject, FpyBehaviorLogConstant.Behavior.VAR_10.getValue(), auditDate, auditing, bahaviorSource));
            }
            //针对余额表处理
            if (StringUtils.isNotEmpty(register) && registerTime != null) {
                behaviors.add(buildBehaviorMap(dynamicObject, FpyBehaviorLogConstant.Behavior.VAR_12.getValue(), registerTime, register, bahaviorSource));
            }
            // When no name/date pair is complete, nothing is written.
            if (CollectionUtils.isNotEmpty(behaviors)) {
                saveBehavior(behaviors);
            }

        } catch (Exception e) {
            // Unlike the other entry points, this one logs the full exception and not only its
            // message.
            logger.error("saveUpstreamBehavior save error", e);
        }

    }

    /**
     * 保存行为信息
     *
     * @param behaviors 行为数据列表
     */
    private static void saveBehavior(List<Map<String, Object>> behaviors) {
        List<DynamicObject> saveBehaviors = new ArrayList<>();
        List<DynamicObject> updateBehaviors = new ArrayList<>();
        // Each map is handled on its own, and lookups read stored rows while new rows are saved
        // only after the loop. So two maps in one call with the same org, behavior and related id
        // each produce a new row.
        for (int i = 0; i < behaviors.size(); i++) {
            Map<String, Object> behavior = behaviors.get(i);
            if (FpyBehaviorLogConstant.DataStauts.VAR_9.getValue().equals
                    (behavior.get("eafc_data_stauts"))) {
                // The deletion happens immediately. It removes every log row for the related id,
                // whatever its behavior or org, and no row is written for this map.
                QFilter idFilter = new QFilter("eafc_bill_relationid", "=", behavior.get("eafc_bill_relationid"));
                DeleteServiceHelper.delete("fpy_behavior_log", new QFilter[]{idFilter});
            } else {
                //判断保存
                QFilter orgFilter = new QFilter("eafc_arcorg", "=", behavior.get("arcorgId"));
                QFilter behaviorFilter = new QFilter("eafc_behavior", "=", behavior.get("eafc_behavior"));
                QFilter qFilter = new QFilter("eafc_bill_relationid", "=", behavior.get("eafc_bill_relationid"));
                DynamicObject dynamicObject = BusinessDataServiceHelper.loadSingle("fpy_behavior_log",
                        "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,eafc_arcorg,eafc_book_type,eafc_business,eafc_bill_uniqueid,eafc_bill_relationid,eafc_file_code,eafc_file_sign,eafc_data_stauts,eafc_behavior,eafc_behavior_time,eafc_executor_user,eafc_executor_arcorg,eafc_behavior_source,eafc_userid,eafc_user_name,eafc_user_org",
                        new QFilter[]{orgFilter, behaviorFilter, qFilter});
                // The new object is queued before its fields are set. The sets below still apply
                // because the list holds the same reference.
                if (dynamicObject == null) {
                    dynamicObject = BusinessDataServiceHelper.newDynamicObject("fpy_behavior_log");
                    saveBehaviors.add(dynamicObject);
                } else {
                    //部分行为只保存一次
                    if (!(FpyBehaviorLogConstant.Behavior.VAR_1.getValue().equals(behavior.get("eafc_behavior"))
                            || FpyBehaviorLogConstant.Behavior.VAR_2.getValue().equals(behavior.get("eafc_behavior")))) {
                        //针对修改过的数据需要再次更新
                        updateBehaviors.add(dynamicObject);
                    }
                }
                // Fields are copied onto every row. For an existing VAR_1 or VAR_2 row the object
                // is not queued, so the stored row keeps its first values. Any other behavior
                // overwrites its row, so a record modified twice keeps one VAR_9 row with the
                // later time.
                dynamicObject.set("eafc_arcorg", behavior.get("eafc_arcorg"));
                dynamicObject.set("eafc_behavior_time", behavior.get("eafc_behavior_time"));
                dynamicObject.set("eafc_book_type", behavior.get("eafc_book_type"));
                dynamicObject.set("eafc_business", behavior.get("eafc_business"));
                dynamicObject.set("eafc_bill_uniqueid", behavior.get("eafc_bill_uniqueid"));
                dynamicObject.set("eafc_bill_relationid", behavior.get("eafc_bill_relationid"));
                dynamicObject.set("eafc_file_code", behavior.get("eafc_file_code"));
                dynamicObject.set("eafc_file_sign", behavior.get("eafc_file_sign"));
                dynamicObject.set("eafc_data_stauts", behavior.get("eafc_data_stauts"));
                dynamicObject.set("eafc_behavior", behavior.get("eafc_behavior"));
                //数据来源
                if (StringUtil.isNotEmpty(behavior.get("eafc_behavior_source"))) {
                    dynamicObject.set("eafc_behavior_source", behavior.get("eafc_behavior_source"));
                }
                dynamicObject.set("eafc_executor_user", behavior.get("eafc_executor_user"));
                dynamicObject.set("eafc_userid", behavior.get("eafc_userid"));
                dynamicObject.set("eafc_user_name", behavior.get("eafc_user_name"));
                dynamicObject.set("eafc_user_org", behavior.get("eafc_user_org"));
                // User registration saves at once, for each map, before the batched inserts and
                // updates at the end.
                saveUserInfo(behavior);
            }
        }
        if (saveBehaviors.size() > 0) {
            // All inserts go in one save call, followed by all updates in one update call.
            SaveServiceHelper.save(saveBehaviors.toArray(new DynamicObject[0]));
        }
        if (updateBehaviors.size() > 0) {
            SaveServiceHelper.update(updateBehaviors.toArray(new DynamicObject[0]));
        }
    }

    /**
     * 保存用户信息
     *
     * @param behavior 行为数据
     */
    private static void saveUserInfo(Map<String, Object> behavior) {

        // Upstream maps set only eafc_user_name and never eafc_userid, so they skip user
        // registration.
        Object userId = behavior.get("eafc_userid");
        if (userId == null) {
            return;
        }

        DynamicObject userObject = BusinessDataServiceHelper.loadSingle("fpy_org_user",
                "id",
                new QFilter("eafc_userid", "=", behavior.get("eafc_userid") + "").toArray());
        if (null == userObject) {
            DynamicObject userNew = BusinessDataServiceHelper.newDynamicObject("fpy_org_user");
            userNew.set("eafc_userid", behavior.get("eafc_userid"));
            userNew.set("eafc_user_name", behavior.get("eafc_user_name"));
            userNew.set("eafc_user_type", behavior.get("eafc_user_type"));
            userNew.set("eafc_user_org", behavior.get("eafc_user_org"));
            SaveServiceHelper.save(new DynamicObject[]{userNew});
        }
    }


    /**
     * Only rows of the given behavior are removed for these records. The VAR_0 path in
     * saveBehavior instead removes all behaviors for a record. Failures are only logged with their
     * message.
     */
    public static void deleteBehavior(DynamicObject[] deleteFile, String behavior) {
        try {
            List<Long> deleteBillIds = Arrays.stream(deleteFile).map(item -> item.getLong("id")).collect(Collectors.toList());
            QFilter idQf = new QFilter("eafc_bill_relationid", "in", deleteBillIds);
            //只删除指定行为
            QFilter behaviorFilter = new QFilter("eafc_behavior", "=", behavior);
            DeleteServiceHelper.delete("fpy_behavior_log", new QFilter[]{idQf, behaviorFilter});
        } catch (Throwable e) {
            logger.error(e.getMessage());
        }
    }
}
