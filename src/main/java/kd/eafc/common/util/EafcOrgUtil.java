/*
 * Copies the platform organization tree into archive organizations (eafc_arc_org) and their own
 * hierarchy table (eafc_org_structure), then answers lookups over that hierarchy. updateEafcOrg
 * drives the sync. It reads platform structure rows through getStructFilter and creates missing
 * archive orgs and structure rows. It then rebuilds the in-memory tree with queryEafcOrgStruct and
 * writes "!"-joined id and number paths through updateStructFullIds. Only after that does it
 * derive parent and general-org links from those stored paths, so the path write must precede
 * getParentIdMap and getParentGeneralId. General numbers (a letter plus three digits) are
 * allocated against the database and a reserved list in the distributed cache CACHE, and stay
 * reserved until removeCacheEafcOrgNums releases them.
 */
package kd.eafc.common.util;

import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.cache.CacheFactory;
import kd.bos.cache.DistributeSessionlessCache;
import kd.bos.context.RequestContext;
import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.entity.tree.TreeNode;
import kd.bos.exception.KDBizException;
import kd.bos.form.IFormView;
import kd.bos.form.IPageCache;
import kd.bos.form.control.TreeView;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QCP;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.operation.OperationServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.bos.servicehelper.org.OrgUnitServiceHelper;
import kd.eafc.common.constant.bos.CommonConst;
import kd.eafc.common.constant.collect.EafcCollectConstant;
import kd.eafc.common.constant.custom.cache.CacheTypeConstant;
import kd.eafc.common.constant.syset.EafcArcOrgConstant;
import kd.eafc.common.constant.syset.EafcGeneralArchiveBaseConstant;
import kd.eafc.common.constant.syset.EafcOrgStructureConstant;
import kd.eafc.common.dto.perm.PermCollection;
import kd.eafc.common.dto.perm.RepPermEntityDto;
import kd.eafc.common.dto.perm.RespPermEntityDto;
import kd.eafc.common.dto.tree.EafcOrgNodeDto;
import kd.eafc.common.enumz.CacheDbEnum;
import kd.eafc.common.helper.ConfigHelper;
import kd.eafc.common.interfaces.IDataPagerExec;

import org.apache.commons.lang3.StringUtils;

/**
 * 描述: 组织管理日常方法
 */
public class EafcOrgUtil {

    private static final Log log = LogFactory.getLog(EafcOrgUtil.class);

    private static final String ORG_STRUCT_CACHE_NEW = "org_struct_new";

    private static final String ORG_STRUCT_CHILD_ID_CACHE_NEW = "org_struct_child_id_cache_new";

    public static final String EAFC_ORG_STRUCT_CACHE_NEW = "eafc_org_struct_new";

    /**
     * Cache key under which getGeneralOrgAndUpdateCache stores the comma-joined ids of every
     * general-type (VAR_2) archive org.
     */
    public static final String EAFC_ALL_GENERAL_ORG_CACHE_NEW = "eafc_all_general_org_cache_new";

    /**
     * Distributed cache region holding the JSON array of reserved general numbers and the
     * per-general counters of getJgNum; it is visible across servers, while the synchronized
     * methods only serialize callers inside one JVM.
     */
    private static final DistributeSessionlessCache CACHE = CacheFactory.getCommonCacheFactory().getDistributeSessionlessCache("eafc");

    // 分割符号
    public static final String ORG_SPLIT_DEX = "!";

    // 缓存获取 ID 分割符号
    public static final String CACHE_ID_SPLIT_DEX = ",";

    /**
     * 按组织关系获取 bos 组织
     */
    public static Map<Long, List<DynamicObject>> getBosOrgMap() {
        // Uses the same filter as getOrgStructCol, so the org ids found here match the structure
        // rows that updateEafcOrg walks.
        QFilter[] filters = getStructFilter();
        Set<DynamicObject> orgs = new HashSet<>();
        DynamicObjectCollection orgStructCol = QueryServiceHelper.query("bos_org_structure", "org.id", filters);
        // Splits the ids into pages of 1000 so each bos_org load carries a bounded IN list; the
        // callback adds into the orgs set, which must exist before the pager runs.
        DataPagerExecHelper<Long> dataHelper = new DataPagerExecHelper<Long>(
                orgStructCol.stream().map(item -> item.getLong("org.id")).collect(Collectors.toList()), 1000,
                new HashMap<>());
        dataHelper.execProvidePager(new IDataPagerExec<Long>() {

            @Override
            public void pageProvideList(List<Long> pageList, Map<String, Object> params, int start, int end) {
                DynamicObject[] load = BusinessDataServiceHelper.load("bos_org",
                        "id,number,name,status,enable,createtime,modifytime,masterid,disabler,disabledate,fisadministrative,fiscontrolunit,fisbudget,fisscc,fishr,fisaccounting,fisasset,fisbankroll,fissettlement,fisqc,fisinventory,fisproduce,fissale,fispurchase,fcomment,fyzjorgid,fyzjimorted,simplename,orgpattern,creator,modifier,startdate,enddate,uniformsocialcreditcode,ffirmname,ffirmtype,frepresentative,faddress,registeredcapital,establishmentdate,businessterm,fbizscope,ftaxregnum,phone,depositbank,bankaccount,country,city,timezone,postcode,contactphone,contactaddress,fisplan,fisproject,fispresetbiz1,fispresetbiz2,fispresetbiz3,fispresetbiz4,fispresetbiz5,fispresetbiz6,fispresetbiz7,fispresetbiz8,fispresetbiz9,fispresetbiz10,isbizorg,fishrod,fishrop,fishrbg,fishrtr,fishrpa,fishrwt,fishrcmp,fishrbs,fishrpay,fishrtax,fishrsi,fishrlti,fishrbm,fishrtd,fishrtl,fishrip,fishrssc,orgbizfunction,parent,fishrlc,fishrab,fistax,taxpayertype",
                        new QFilter("id", QCP.in, pageList).toArray());
                orgs.addAll(Arrays.asList(load));
            }
        });
        // Groups the loaded rows by org id; each key maps to a list and callers read element 0.
        return orgs.stream().collect(Collectors.groupingBy(item -> item.getLong("id")));
    }

    /**
     * 更新组织同步到归档系统中
     */
    public static void updateEafcOrg(IFormView view) {
        // 全宗是否同步全宗为全宗
        boolean isAllGeneral = false;
        // Only a config value equal to "true", ignoring case, turns every newly synced org into a
        // general-type org whatever its accounting flag; any other or missing value keeps the
        // accounting-based rule below.
        String isAllGeneralStr = ConfigHelper.getValue("PARAMS_ARCHIVERECORD_SYNC_ALL_GENERAL_ORG");
        if (Boolean.TRUE.toString().equalsIgnoreCase(isAllGeneralStr)) {
            isAllGeneral = true;
        }
        // Copied into a final local so the mapping lambda below can read it.
        final boolean isAllGeneralFinal = isAllGeneral;
        if (isAllGeneralFinal) {
            log.info("进入全宗同步");
        }

        // Existing structure rows keyed by the archive org they point at; used later to skip
        // archive orgs that already sit in the hierarchy.
        Map<Object, DynamicObject> arcStructMap = QueryUtil.loadToMap(new QFilter[] {}, "eafc_org_structure",
                "id,eafc_arcorg", "eafc_arcorg");
        // Existing archive orgs keyed by the platform org id in eafc_orgfield; these keys decide
        // which platform orgs still need an archive org.
        Map<Object, List<DynamicObject>> allOrgMapList = QueryUtil.loadToMapList(new QFilter[] {}, "eafc_arc_org",
                EafcUtil.getAllFieldSql("eafc_arc_org"), "eafc_orgfield.id");
        DynamicObject[] orgStructCol = getOrgStructCol();
        List<DynamicObject> orgStructList = Arrays.stream(orgStructCol).collect(Collectors.toList());
        Map<Long, List<DynamicObject>> orgStructMap = orgStructList.stream()
                .collect(Collectors.groupingBy(item -> item.getLong("org.id")));
        Map<Long, List<DynamicObject>> bosOrgMap = getBosOrgMap();
        DynamicObjectType structDt = EafcOrgStructureConstant.DT;
        List<Long> existOrgIds = CollectionUtil.convertToLongList(new ArrayList<>(allOrgMapList.keySet()));
        // Keeps only structure rows whose platform org has no archive org yet, so rerunning the
        // sync adds nothing for orgs already copied. Example: platform orgs 10, 11 and 12 with
        // archive orgs for 10 and 12 leave a single row, for 11.
        List<DynamicObject> syncOrgStructList =
                orgStructList.stream().filter(item -> !existOrgIds.contains(item.getLong("org.id"))).collect(Collectors.toList());
        // 查询所有的归档单位
        Map<Object, DynamicObject> generalOldMap = QueryUtil.loadToMapIgnore(
                new QFilter("enable", QCP.equals, EafcGeneralArchiveBaseConstant.Enable.ENABLED.getValue()).toArray(),
                "eafc_general_archive_base", "number,eafc_org", "eafc_org.id");
        // generalOldMap holds enabled general archive base rows keyed by platform org id; it
        // supplies the general number copied onto new general-type orgs.
        List<DynamicObject> newOrgDynList = syncOrgStructList.stream().map(v -> {
            DynamicObject tmpOrg = v.getDynamicObject("org");
            long bosOrgId = tmpOrg.getLong("id");
            // Swaps the structure's org reference for the fully loaded bos_org row from
            // getBosOrgMap, so fields such as ftaxregnum and fisaccounting are present; the lookup
            // expects the id to be in that map, which is built with the same filter.
            tmpOrg = bosOrgMap.get(bosOrgId).get(0);
            DynamicObject newOrg = BusinessDataServiceHelper.newDynamicObject("eafc_arc_org");
            newOrg.set("eafc_orgfield", tmpOrg);
            newOrg.set("creator", RequestContext.get().getCurrUserId());
            newOrg.set("createtime", new Date());
            newOrg.set("enable", EafcArcOrgConstant.Enable.VAR_1.getValue());
            newOrg.set("status", EafcArcOrgConstant.Status.VAR_C.getValue());
            newOrg.set("name", tmpOrg.getString("name"));
            newOrg.set("number", tmpOrg.getString("number"));
            newOrg.set("eafc_company_tax", tmpOrg.getString("ftaxregnum"));
            String orgNumber = tmpOrg.getString("number");
            // The archive number starts out equal to the platform org number.
            newOrg.set("eafc_arcnumber", orgNumber);
            Boolean isAccounting = tmpOrg.getBoolean("fisaccounting");
            // Accounting orgs, or every org when the all-general flag is on, become general type
            // VAR_2 and take the number of their general archive base row when one exists; the
            // rest become VAR_1 and get their general org linked near the end of this method.
            if (isAccounting || isAllGeneralFinal) {
                newOrg.set("eafc_type", EafcArcOrgConstant.Type.VAR_2.getValue());
                // 更新归档全宗到归档组织上
                DynamicObject generalOld = generalOldMap.get(bosOrgId);
                if (generalOld != null) {
                    newOrg.set("eafc_general_num", generalOld.getString("number"));
                }
            } else {
                newOrg.set("eafc_type", EafcArcOrgConstant.Type.VAR_1.getValue());
            }
            return newOrg;
        }).collect(Collectors.toList());
        // 保存数据
        OperateOption operateOption = OperateOption.create();
        operateOption.setVariableValue("EAFC_IS_SYNC_ORG", Boolean.TRUE.toString());
        // Saves through the save operation so validation messages come back in opResult; on
        // failure the method returns at once, so no structure rows, paths, links or cache entries
        // are written.
        OperationResult opResult = OperationServiceHelper.executeOperate("save", "eafc_arc_org",
                newOrgDynList.toArray(new DynamicObject[0]), operateOption);
        if (!opResult.isSuccess()) {
            view.showErrorNotification("保存失败，" + opResult.getAllErrorOrValidateInfo());
            return;
        }
        // Reloads every archive org, including the ones just saved, because structure rows are
        // created for any archive org lacking one, not only for new ones.
        DynamicObject[] arcOrgList = BusinessDataServiceHelper.load("eafc_arc_org",
                EafcUtil.getAllFieldSql("eafc_arc_org"), new QFilter[] {});
        Map<Long, List<DynamicObject>> arcOrgMap = Arrays.stream(arcOrgList)
                .collect(Collectors.groupingBy(item -> item.getLong("eafc_orgfield.id")));
        List<DynamicObject> structDyObjs = new ArrayList<DynamicObject>();
        for (DynamicObject tmpArcOrg : arcOrgList) {
            long tmpArcId = tmpArcOrg.getLong("id");
            // arcStructMap keys are eafc_arcorg values, so a hit means this archive org already
            // has a structure row.
            DynamicObject arcStructObj = arcStructMap.get(tmpArcId);
            if (arcStructObj == null) {
                DynamicObject dyObj = new DynamicObject(structDt);
                dyObj.set("name", tmpArcOrg.getString("name"));
                dyObj.set("number", tmpArcOrg.getString("number"));
                dyObj.set("eafc_arcorg", tmpArcOrg.getLong("id"));
                // The parent is the archive org copied from the platform parent of this org's
                // platform org. Example: platform org 11 under platform org 10, whose archive org
                // id is 500, gives a row with eafc_arcorg_parent 500; when the platform parent has
                // no archive org the parent stays unset.
                long orgId = tmpArcOrg.getLong("eafc_orgfield.id");
                List<DynamicObject> tmpOrgStructList = orgStructMap.get(orgId);
                if (tmpOrgStructList != null && !tmpOrgStructList.isEmpty()) {
                    DynamicObject tmpOrgStruct = tmpOrgStructList.get(0);
                    long tmpOrgPid = tmpOrgStruct.getLong("parent.id");
                    List<DynamicObject> pArcOrgs = arcOrgMap.get(tmpOrgPid);
                    // 从 BOS 组织上提取上级组织,填充上级组织
                    if (pArcOrgs != null && !pArcOrgs.isEmpty()) {
                        DynamicObject pArcOrgFirst = pArcOrgs.get(0);
                        dyObj.set("eafc_arcorg_parent", pArcOrgFirst.getLong("id"));
                    }
                }
                structDyObjs.add(dyObj);
            }
        }
        // Structure rows are stored before the tree is queried so queryEafcOrgStruct sees them.
        SaveServiceHelper.save(structDyObjs.toArray(new DynamicObject[0]));
        Map<String, TreeNode> arcTreeMap = queryEafcOrgStruct(true);
        // Rewrites eafc_fullfid for every node; getParentIdMap and getParentGeneralId below parse
        // those stored paths, so this call has to stay ahead of them.
        updateStructFullIds(arcTreeMap);
        // Ids of all general-type orgs, matched against each new org's path from its nearest
        // ancestor outward.
        DynamicObject[] allGeneralList = BusinessDataServiceHelper.load("eafc_arc_org", "id", new QFilter(
                "eafc_type", QCP.equals, EafcArcOrgConstant.Type.VAR_2.getValue()).toArray());
        List<Long> allGeneralIds =
                Arrays.stream(allGeneralList).map(item -> item.getLong("id")).collect(Collectors.toList());
        // Only archive orgs created in this run get fpy_parent_arcorg and eafc_general_org set
        // here; existing orgs keep their values.
        if (!newOrgDynList.isEmpty()) {
            List<Long> tmpIds = newOrgDynList.stream().map(item -> item.getLong("id")).collect(Collectors.toList());
            Map<Long, Long> parentIdMap = getParentIdMap(tmpIds);
            Map<Object, DynamicObject> tmpArcMap = QueryUtil.loadToMap(new QFilter("id", QCP.in, tmpIds).toArray(),
                    "eafc_arc_org", "id,eafc_arcnumber,eafc_type,eafc_general_org,eafc_orgfield.number,fpy_parent_arcorg");
            if (!tmpArcMap.isEmpty()) {
                for (Object arcId : tmpArcMap.keySet()) {
                    DynamicObject arcOrg = tmpArcMap.get(arcId);
                    // The parent is the id just before the org's own id in its stored path;
                    // top-level orgs and orgs missing from the map get 0.
                    Long parentId = parentIdMap.get(arcId);
                    if (parentId != null && parentId != 0) {
                        arcOrg.set("fpy_parent_arcorg", parentId);
                    } else {
                        arcOrg.set("fpy_parent_arcorg", 0L);
                    }
                    // 全宗也更新到当前组织上
                    if (EafcArcOrgConstant.Type.VAR_1.getValue().equals(arcOrg.getString("eafc_type"))) {
                        arcOrg.getString("eafc_arcnumber");
                        // Nearest general-type org on the stored path; 0 means none was found and
                        // eafc_general_org is left as it was.
                        Long generalId = getParentGeneralId(allGeneralIds, arcId);
                        if (generalId != 0) {
                            // Picks the matching row from allGeneralList rather than running
                            // another query.
                            Optional<DynamicObject> firstOpt =
                                    Arrays.stream(allGeneralList).filter(item -> item.getLong("id") == generalId).findFirst();
                            if (firstOpt.isPresent()) {
                                arcOrg.set("eafc_general_org", firstOpt.get());
                            }
                        }
                    }
                }
            }
            SaveServiceHelper.save(tmpArcMap.values().toArray(new DynamicObject[0]));
        }
        // The count shown is the number of new archive orgs, not of structure rows added.
        view.showSuccessNotification("同步成功,添加了 " + newOrgDynList.size() + " 个组织");
        // 更新缓存，只查询 type = 全宗 的
        updateOrgCache();
    }

    /**
     * 返回 当前组织对应上级组织ID
     */
    public static Map<Long, Long> getParentIdMap(List<Long> orgIds) {
        // Structure rows keyed by eafc_arcorg, so each requested archive org id finds its row and
        // stored path.
        Map<Object, DynamicObject> arcOrgStructMap =
                QueryUtil.loadToMapIgnore(new QFilter("eafc_arcorg", QCP.in, orgIds).toArray(),
                        "eafc_org_structure", "eafc_fullfid,eafc_arcorg",
                        "eafc_arcorg");
        Map<Long, Long> parentMap = new HashMap<>();
        for (Long orgId : orgIds) {
            DynamicObject dynamicObject = arcOrgStructMap.get(orgId);
            String fullFid = dynamicObject.getString("eafc_fullfid");
            if (StringUtil.isNotBlank(fullFid)) {
                // Walks the "!"-separated path from the end, skipping blank pieces, and takes the
                // piece just before the org's own id. Example: path "1!5!9" for id 9 gives parent
                // 5; for id 1, at index 0, no entry is added, so callers get null.
                String[] split = fullFid.split(ORG_SPLIT_DEX);
                int length = split.length;
                for (int i = length - 1; i >= 0; i--) {
                    String tmpId = split[i];
                    if (StringUtil.isBlank(tmpId)) {
                        continue;
                    }
                    // orgId + "" compares as text, so path pieces must be plain decimal ids, as
                    // updateStructFullIds writes them.
                    if (tmpId.equals(orgId + "") && i > 0) {
                        String splitParentOrgId = split[i - 1];
                        parentMap.put(orgId, Long.parseLong(splitParentOrgId));
                        break;
                    }
                }
            }
        }
        return parentMap;
    }

    /**
     * Same backward scan of the stored path, but returns the first id that is a general-type org,
     * which may be the org itself. Example: path "1!5!9" with general ids 1 and 5 gives 5; a
     * missing row, a blank path or no general id on it gives 0.
     */
    private static Long getParentGeneralId(List<Long> allGeneralIds, Object id) {
        DynamicObject dynamicObject = QueryServiceHelper.queryOne("eafc_org_structure",
                "eafc_fullfid", new QFilter("eafc_arcorg", QCP.equals, id).toArray());
        if (dynamicObject != null) {
            String fullFid = dynamicObject.getString("eafc_fullfid");
            if (StringUtil.isNotBlank(fullFid)) {
                String[] split = fullFid.split(EafcOrgUtil.ORG_SPLIT_DEX);
                int length = split.length;
                for (int i = length - 1; i >= 0; i--) {
                    String tmpId = split[i];
                    if (StringUtil.isBlank(tmpId)) {
                        continue;
                    }
                    if (allGeneralIds.contains(Long.parseLong(tmpId))) {
                        return Long.parseLong(tmpId);
                    }
                }
            }
        }
        return 0L;
    }

    @Deprecated
    public static DynamicObject getParentGeneral(Map<String, TreeNode> arcOrgStruct, String id) {
        // Starts at depth 0 with a depth limit of 6.
        return getParentGeneral(arcOrgStruct, id, 6, 0);
    }

    /**
     * 包含自身向上查找全宗组织
     */
    @Deprecated
    private static DynamicObject getParentGeneral(Map<String, TreeNode> arcOrgStruct, String id, int maxLevel, int current) {
        // Climbs from the given node through parent ids in the map, checking the node itself
        // first, and returns a freshly queried row for the first general-type node. The depth test
        // lets depths 0 through 6 be checked, seven nodes at most; a missing node, an exceeded
        // limit or a blank parent id gives null.
        TreeNode treeNode = arcOrgStruct.get(id);
        if (treeNode == null) {
            return null;
        }
        String parentid = treeNode.getParentid();
        if (maxLevel < current) {
            return null;
        }
        // The cast expects the EafcOrgNodeDto that queryEafcOrgStruct attaches to each node.
        EafcOrgNodeDto data = (EafcOrgNodeDto) treeNode.getData();
        if (EafcArcOrgConstant.Type.VAR_2.getValue().equals(data.getType())) {
            DynamicObjectCollection query = QueryServiceHelper.query("eafc_arc_org",
                    "id,number,name,status,creator,modifier,enable,createtime,modifytime,masterid,"
                            + "eafc_arcnumber,eafc_company_tax,eafc_type,eafc_remark,eafc_data_source,"
                            + "eafc_arc_data,eafc_org_status,eafc_orgfield,eafc_change_parent,eafc_is_root,"
                            + "eafc_general_org,eafc_general_num",
                    new QFilter("id", QCP.equals, Long.parseLong(id)).toArray());
            if (query.isEmpty()) {
                return null;
            }
            return query.get(0);
        }
        if (StringUtils.isNotBlank(parentid)) {
            return getParentGeneral(arcOrgStruct, parentid, maxLevel, current + 1);
        }
        return null;
    }

    private String getGeneralCode(Long increment) {
        int count = (int) (increment / 1000);
        int remain = (int) (increment % 1000);
        char firstString = (char) (count + 65);
        String generalCode = "000" + (count + remain);
        return firstString + generalCode.substring(generalCode.length() - 3, generalCode.length());
    }

    /**
     * One fixed key shared by allocation and release, so both read and write the same reserved
     * list.
     */
    private static String getCurrentCacheGeneralCodeKey() {
        return "eafc_archive_code_general_code";
    }

    /**
     * 查询已经存在的全宗号
     */
    public static Set<String> getExistGeneralNum() {
        // Collects the general number of every general-type archive org; these count as taken when
        // a new number is allocated.
        DynamicObjectCollection query = QueryServiceHelper.query("eafc_arc_org",
                "eafc_general_num",
                new QFilter[] {new QFilter("eafc_type", QCP.equals, EafcArcOrgConstant.Type.VAR_2.getValue())});
        return query.stream().map(item -> item.getString("eafc_general_num")).collect(Collectors.toSet());
    }

    /**
     * 生成全宗号：前缀字母加三位序号，如 A001-A999、B001-B999，取数据库、缓存及传入集合中都未占用的第一个
     * 
     * @param existGeneralSet 额外视为已占用的全宗号
     */
    public static synchronized String getEafcOrgNum(Set<String> existGeneralSet) {
        // Reserved numbers are kept as a JSON array string; a blank value means none are reserved
        // yet.
        String cacheVolumeStr = CACHE.get(getCurrentCacheGeneralCodeKey());
        JSONArray cacheArray = null;
        if (StringUtils.isBlank(cacheVolumeStr)) {
            cacheArray = new JSONArray();
        } else {
            cacheArray = JSONArray.parseArray(cacheVolumeStr);
        }
        Set<String> cacheList = cacheArray.stream().map(item -> (String)item).collect(Collectors.toSet());
        // A number counts as taken when it is stored on an org, reserved in the cache or passed in
        // by the caller.
        Set<String> generalNums = EafcOrgUtil.getExistGeneralNum();
        generalNums.addAll(cacheList);
        if (existGeneralSet != null) {
            generalNums.addAll(existGeneralSet);
        }
        String genVolumeNo = EafcOrgUtil.complementGeneralNumStr(generalNums, 3);
        // Reserving the result before returning lets the next call move past it even before the
        // first caller saves it. Example: with A001 stored and A002 reserved the call returns
        // A003, and the cache then holds A002 and A003.
        cacheArray.add(genVolumeNo);
        CACHE.put(getCurrentCacheGeneralCodeKey(), cacheArray.toJSONString());
        return genVolumeNo;
    }

    /**
     * 归档组织代码如果不用了需要手动释放
     * 
     * @param volumeNo
     * @return
     */
    public static boolean removeCacheEafcOrgNum(String volumeNo) {
        // Wraps the single number in a list and releases it through the batch method.
        return removeCacheEafcOrgNums(Collections.singletonList(volumeNo));
    }

    /**
     * 移除缓存中的全宗号，保证不产生冲突
     */
    public static synchronized boolean removeCacheEafcOrgNums(Collection<String> volumeNos) {
        // Read-modify-write of the reserved list, on the same class lock as getEafcOrgNum so that
        // within one JVM a release cannot interleave with an allocation; it reports true in every
        // case.
        JSONArray cacheArray = null;
        String cacheVolumeStr = CACHE.get(getCurrentCacheGeneralCodeKey());
        if (StringUtils.isBlank(cacheVolumeStr)) {
            cacheArray = new JSONArray();
        } else {
            cacheArray = JSONArray.parseArray(cacheVolumeStr);
        }
        // Removal compares whole strings, so only exact matches are released and unknown numbers
        // are ignored.
        cacheArray.removeAll(volumeNos);
        CACHE.put(getCurrentCacheGeneralCodeKey(), cacheArray.toJSONString());
        return true;
    }

    public static String complementGeneralNumStr(Set<String> havNums, int digit) {
        // total is 10 to the power digit, so the sequence runs from 1 to total minus 1; with digit
        // 3 that is 001 to 999 and never 000.
        Long total = new Double(Math.pow(10, digit)).longValue();
        String format = "%0" + digit + "d";
        // 前缀从 A 开始依次递增
        for (int count = 0; count < 100; count++) {
            // The prefix is 'A' plus count, so count 0 gives A and 1 gives B, for up to 100
            // prefixes.
            char firstString = (char)(count + 65);
            for (int i = 1; i < total; i++) {
                String volume = firstString + String.format(format, i);
                // The first free value is also added to havNums, so the caller's set changes.
                // Example: {A001, A002} returns A003; with A001 to A999 all taken it returns B001.
                if (!havNums.contains(volume)) {
                    havNums.add(volume);
                    return volume;
                }
            }
        }
        // Reached only after every prefix and sequence has been tried; returns "A" followed by 1
        // padded to digit places.
        return "A" + String.format(format, 1);
    }

    /**
     * 确保层级关系上是基于组织档案编码体系上
     */
    public static void updateEafcOrgStructRequire() {
        // Structure rows are created only when the table is completely empty; a single existing
        // row makes this method do nothing.
        DynamicObjectCollection queryStruct =
                QueryServiceHelper.query("eafc_org_structure", "id", new QFilter[] {});
        Map<Object, List<DynamicObject>> allOrgMapList = QueryUtil.loadToMapList(new QFilter[] {},
                "eafc_arc_org", EafcUtil.getAllFieldSql("eafc_arc_org"), "eafc_orgfield.id");
        DynamicObject[] orgStructCol = getOrgStructCol();
        // Keeps platform structure rows whose org already has an archive org; rows without one are
        // left out of the hierarchy.
        List<DynamicObject> allOrgList = Arrays.stream(orgStructCol)
                .filter(item -> allOrgMapList.get(item.getLong("org.id")) != null).collect(Collectors.toList());
        DynamicObjectType structDt = EafcOrgStructureConstant.DT;
        // 使用现有的组织单元构建树结构
        // 归档 org_struct 树下面组织挂接到视图 org 组织上
        if (queryStruct.isEmpty()) {
            List<DynamicObject> structDyObjs = allOrgList.stream().map(item -> {
                DynamicObject dyObj = new DynamicObject(structDt);
                dyObj.set("name", item.getString("org.name"));
                dyObj.set("number", item.getString("org.number"));
                long orgId = item.getLong("org.id");
                // A parent id of 0, or a parent without an archive org, leaves eafc_arcorg_parent
                // unset, so that row becomes a top-level node.
                long parentId = item.getLong("parent.id");
                List<DynamicObject> tmpList = null;
                if (orgId != 0) {
                    tmpList = allOrgMapList.get(orgId);
                    if (tmpList != null && !tmpList.isEmpty()) {
                        dyObj.set("eafc_arcorg", tmpList.get(0).getLong("id"));
                    }
                }
                if (parentId != 0) {
                    tmpList = allOrgMapList.get(parentId);
                    if (tmpList != null && !tmpList.isEmpty()) {
                        dyObj.set("eafc_arcorg_parent", tmpList.get(0).getLong("id"));
                    }
                }
                dyObj.set("enable", EafcOrgStructureConstant.Enable.VAR_1.getValue());
                return dyObj;
            }).collect(Collectors.toList());
            SaveServiceHelper.save(structDyObjs.toArray(new DynamicObject[0]));
        }
    }

    /**
     * 获取组织结构
     */
    private static DynamicObject[] getOrgStructCol() {
        // Sorted with the platform's structure sort fields so rows come back in tree order; the
        // filter matches getBosOrgMap.
        QFilter[] filters = getStructFilter();
        String sortFields = OrgUnitServiceHelper.getOrgStructureSortFields();
        return BusinessDataServiceHelper.load("bos_org_structure", getTreeNodeFields(), filters, sortFields);
    }

    /**
     * 组织查询基本过滤维度
     */
    private static QFilter[] getStructFilter() {
        // Limits rows to the default view of tree type "15", enabled orgs and unfrozen structure
        // rows; getBosOrgMap and getOrgStructCol both use it.
        QFilter viewFilter = new QFilter("view.treetype", QCP.equals, "15");
        viewFilter = viewFilter.and(new QFilter("view.isdefault", QCP.equals, true));
        QFilter orgEnableFilter = new QFilter("org.enable", QCP.equals, true);
        viewFilter = viewFilter.and(orgEnableFilter);
        QFilter freezeFilter = new QFilter("isfreeze", QCP.equals, false);
        viewFilter = viewFilter.and(freezeFilter);
        QFilter[] filters = {viewFilter};
        return filters;
    }

    /**
     * 组织加载字段
     */
    public static String getTreeNodeFields() {
        // updateEafcOrg reads org, org.id and parent.id from these fields on each structure row.
        return "view,org,org.name,org.number,parent,level,longnumber,isleaf,isfreeze,isctrlunit";
    }

    public static void initEafcOrg(IFormView view, String eafcTreeName) {
        // Rebuilds the hierarchy from the tables, then shows it in the named tree control.
        Map<String, TreeNode> treeMap = queryEafcOrgStruct(true);
        setTreeView(view, eafcTreeName, treeMap);
    }

    /**
     * 更新全路径
     * 
     * @param orgStructMap
     */
    public static void updateStructFullIds(Map<String, TreeNode> orgStructMap) {
        log.info("进入更新归档组织长编号方法");
        // A null map writes nothing.
        if (orgStructMap == null) {
            return;
        }
        List<TreeNode> structs = new ArrayList<>(orgStructMap.values());
        for (TreeNode struct : structs) {
            // Nodes without attached data keep their stored path unchanged.
            EafcOrgNodeDto data = (EafcOrgNodeDto)struct.getData();
            if (null == data) {
                continue;
            }
            // Path from the topmost reachable ancestor down to this node, whose id is always the
            // last element, which getParentIdMap relies on.
            List<TreeNode> structList = getTreeNodeList(orgStructMap, struct);
            // Example: node 9 under 5 under 1 gets "1!5!9".
            String fullIds = structList.stream().map(item -> item.getId()).collect(Collectors.joining(EafcOrgUtil.ORG_SPLIT_DEX));
            data.setFullIds(fullIds);
            StringBuilder fullNumber = new StringBuilder();
            boolean isFullNumber = true;
            // Numbers are joined in the same order. Example: numbers 01, 0101 and 010101 give
            // "01!0101!010101". If any node on the path has no data, an empty full number is
            // stored rather than a partial one.
            for (int i = 0; i < structList.size(); i++) {
                TreeNode treeNode = structList.get(i);
                EafcOrgNodeDto tmpData = (EafcOrgNodeDto)treeNode.getData();
                if (tmpData == null) {
                    isFullNumber = false;
                    break;
                }
                if (i != structList.size() - 1) {
                    fullNumber.append(tmpData.getNumber()).append(EafcOrgUtil.ORG_SPLIT_DEX);
                } else {
                    fullNumber.append(tmpData.getNumber());
                }
            }
            if (isFullNumber) {
                data.setFullNumber(fullNumber.toString());
            } else {
                data.setFullNumber("");
            }
        }
        List<Long> orgIds = CollectionUtil
                .convertToLongList(structs.stream().map(item -> item.getId()).collect(Collectors.toList()));
        // Pages of 1000 archive org ids keep each structure query's IN list bounded.
        DataPagerExecHelper<Long> dataHelper = new DataPagerExecHelper<Long>(orgIds, 1000, new HashMap<>());
        dataHelper.execProvidePager(new IDataPagerExec<Long>() {

            @Override
            public void pageProvideList(List<Long> pageList, Map<String, Object> params, int start, int end) {
                if (pageList.isEmpty()) {
                    return;
                }
                DynamicObject[] orgStructArr = BusinessDataServiceHelper.load("eafc_org_structure",
                        "eafc_arcorg,eafc_fullfid,eafc_fullnumber",
                        new QFilter[] {new QFilter("eafc_arcorg", QCP.in, pageList)});
                if (orgStructArr != null && orgStructArr.length > 0) {
                    Arrays.stream(orgStructArr).forEach(orgStruct -> {
                        long arcOrgId = orgStruct.getLong("eafc_arcorg");
                        // The map is keyed by string ids, so the long id is turned into text
                        // before the lookup.
                        TreeNode treeNode1 = orgStructMap.get(arcOrgId + "");
                        if (treeNode1 != null) {
                            EafcOrgNodeDto data1 = (EafcOrgNodeDto)treeNode1.getData();
                            if (null == data1) {
                                // Returning from the lambda skips only this row; the rest of the
                                // page is still handled.
                                return;
                            }
                            String fullIds1 = data1.getFullIds();
                            orgStruct.set("eafc_fullfid", fullIds1);
                            orgStruct.set("eafc_fullnumber", data1.getFullNumber());
                        }
                    });
                }
                // Writes every loaded row of the page, including rows whose node had no data and
                // so kept their old values.
                SaveServiceHelper.update(orgStructArr);
            }
        });

    }

    /**
     * 基于归档体系树向上查找上级路径
     */
    public static List<TreeNode> getTreeNodeList(Map<String, TreeNode> orgStructMap, TreeNode treeNode) {
        List<TreeNode> nodeList = new ArrayList<TreeNode>();
        // Starts at depth 0 with a depth limit of 6.
        eachTreeNodeByArcOrg(orgStructMap, treeNode, nodeList, 6, 0);
        return nodeList;
    }

    private static void eachTreeNodeByArcOrg(Map<String, TreeNode> orgStructMap, TreeNode treeNode, List<TreeNode> list,
        int max, int current) {
        // Each node is put at the front, so the list runs from the top ancestor down to the start
        // node. Because the depth check follows the insert, depths 0 through 7 can be collected,
        // eight nodes at most; a parent id missing from the map ends the climb there.
        list.add(0, treeNode);
        String parentid = treeNode.getParentid();
        if (max < current) {
            return;
        }
        if (orgStructMap == null) {
            return;
        }
        if (StringUtils.isNotBlank(parentid)) {
            TreeNode parentNode = orgStructMap.get(parentid);
            if (parentNode != null) {
                eachTreeNodeByArcOrg(orgStructMap, parentNode, list, max, current + 1);
            }
        }
    }

    /**
     * 查询归档组织层级关系
     */
    public static Map<String, TreeNode> queryEafcOrgStruct(boolean queryDb) {
        CacheHelper.get(CacheDbEnum.EAFC, EafcOrgUtil.EAFC_ORG_STRUCT_CACHE_NEW);
        // The root is the archive org whose eafc_orgfield id equals the fixed value; without it an
        // empty map is returned and callers see no tree.
        DynamicObjectCollection queryObjs =
            QueryServiceHelper.query("eafc_arc_org", "id",
                new QFilter("eafc_orgfield.id", QCP.equals, 100000L).toArray());
        if (queryObjs == null || queryObjs.isEmpty()) {
            return new HashMap<String, TreeNode>();
        }
        long rootId = queryObjs.get(0).getLong("id");
        // All archive orgs; nameMap gives each node its caption by id string.
        Map<Object, DynamicObject> allArcOrgMap =
            QueryUtil.loadToMap(new QFilter[] {}, "eafc_arc_org", "name,number,eafc_type,eafc_arcnumber,eafc_orgfield");
        Collection<DynamicObject> allArcOrg = allArcOrgMap.values();
        Map<String, String> nameMap = new HashMap<>();
        allArcOrg.forEach(item -> nameMap.put(item.getString("id"), item.getString("name")));
        DynamicObjectCollection queryStructDyObj = QueryServiceHelper.query("eafc_org_structure",
            "id,eafc_arcorg,eafc_arcorg_parent",
            new QFilter[] {});
        // Flat map of nodes keyed by archive org id string, linked by eafc_arcorg to
        // eafc_arcorg_parent and rooted at the root archive org.
        Map<String, TreeNode> rightMap = TreeNodeUtil.buildTreeMap(queryStructDyObj, "eafc_arcorg",
            "eafc_arcorg_parent", nameMap, rootId + "");
        // Archive orgs with no node in the tree are ignored; the type and number set here are read
        // by getParentGeneral and updateStructFullIds.
        allArcOrg.forEach(item -> {
            TreeNode treeNode = rightMap.get(item.getString("id"));
            if (treeNode == null) {
                return;
            }
            EafcOrgNodeDto dto = new EafcOrgNodeDto();
            dto.setType(item.getString("eafc_type"));
            dto.setArcNumber(item.getString("eafc_arcnumber"));
            dto.setNumber(item.getString("number"));
            treeNode.setData(dto);
        });
        return rightMap;
    }

    /**
     * 根据全宗号生成三位机构编号
     * 
     * @param generalCode 全宗号
     */
    public static String getJgNum(String generalCode) {
        // One counter key per general code, so each general code numbers its units independently.
        String fgeneralCodeKey = new StringBuilder("EafcOrgJgNum").append(generalCode)
            .append(":fgeneralCode").toString();
        // The distributed cache increments the counter for all servers and returns the new value.
        Long increment = CACHE.incrBy(fgeneralCodeKey, 1);
        // Only the last three digits of the counter are kept and left-padded. Example: a counter
        // of 7 gives "007", and 1005 gives "005".
        int remain = (int)(increment % 1000);
        String number = "000" + remain;
        return number.substring(number.length() - 3);
    }

    /**
     * 更新缓存
     */
    public static void updateOrgCache() {
        // Currently only refreshes the cached list of general-type org ids.
        getGeneralOrgAndUpdateCache();
    }

    /**
     * 获取全宗组织信息
     */
    public static String getGeneralOrgAndUpdateCache() {
        DynamicObjectCollection allGeneralList = QueryServiceHelper.query("eafc_arc_org",
            "id", new QFilter("eafc_type", QCP.equals, EafcArcOrgConstant.Type.VAR_2.getValue()).toArray());
        // Ids are joined with ",", the same text as CACHE_ID_SPLIT_DEX; with no general-type orgs
        // an empty string is cached.
        String allGeneralString =
            allGeneralList.stream().map(item -> item.getString("id")).collect(Collectors.joining(","));
        CacheHelper.put(CacheDbEnum.EAFC, EafcOrgUtil.EAFC_ALL_GENERAL_ORG_CACHE_NEW, allGeneralString);
        return allGeneralString;
    }


    public static void setTreeView(IFormView view, String treeName, Map<String, TreeNode> treeNodeMap) {
        TreeView tree = view.getControl(treeName);
        // Clearing first keeps repeated loads from stacking duplicate nodes.
        tree.deleteAllNodes();
        TreeNode rootNode = rootNode();
        // Nests the flat map under the root id; when nothing is built, as with the placeholder
        // root, the root node is shown alone.
        TreeNode treeNode = TreeNodeUtil.buildNodeTree(treeNodeMap, rootNode.getId());
        if (treeNode == null) {
            treeNode = rootNode;
        }
        tree.addNode(treeNode);
        String id = rootNode.getId();
        // Expands the root and focuses the built tree.
        tree.showNode(id);
        tree.focusNode(treeNode);
    }

    /**
     * 查询根组织信息
     * 
     * @return
     */
    public static DynamicObject getRootOrg() {
        DynamicObjectCollection queryObjs = QueryServiceHelper.query("eafc_arc_org",
            "id,name",
            new QFilter("eafc_orgfield.id", QCP.equals, CommonConst.ROOT_ORG_ID).toArray());
        if (queryObjs == null || queryObjs.isEmpty()) {
            return null;
        }
        return queryObjs.get(0);
    }

    /**
     * 树根节点
     */
    public static TreeNode rootNode() {
        DynamicObject org = getRootOrg();

        // The root counts only when it also has a structure row; otherwise a placeholder with id
        // "-1" is returned so callers still get a node.
        if (org != null) {
            if (QueryServiceHelper.exists("eafc_org_structure", new QFilter("eafc_arcorg", QCP.equals,
                org.getLong("id")).toArray())) {
                // An empty parent id marks this node as the top of the tree.
                return new TreeNode("", org.getString("id"), org.getString("name"));
            }
        }
        return nullNode();
    }

    public static TreeNode nullNode() {
        // Placeholder node with no parent and id "-1".
        return new TreeNode(null, "-1", "空节点");
    }

    /**
     * 获取指定 ID 子关系 id 指定
     * 
     * @param inputId
     * @param includeChild
     * @return
     */
    public static Set<Long> getStructChild(Object inputId, boolean includeChild) {
        // Any id type is turned into its string form to match tree node ids.
        String id = null;
        if (inputId instanceof String) {
            id = (String)inputId;
        } else {
            id = String.valueOf(inputId);
        }
        Map<String, TreeNode> structOrgMap = EafcOrgUtil.queryEafcOrgStruct(false);
        TreeNode rootNode = EafcOrgUtil.rootNode();
        // Builds the nested tree from the root, then searches it for the requested id.
        TreeNode treeNode = TreeNodeUtil.buildNodeTree(structOrgMap, rootNode.getId());
        if (treeNode == null) {
            return new HashSet<Long>();
        }
        TreeNode treeNodeById = TreeNodeUtil.getTreeNodeById(treeNode, id);
        Set<Long> ret = new HashSet<Long>();
        if (treeNodeById == null) {
            return ret;
        }
        // The found id itself is always in the result. With includeChild false only direct
        // children are added, with true every descendant. Example: 1 with child 5 and grandchild 9
        // gives {1, 5} or {1, 5, 9}.
        ret.add(Long.parseLong(id));
        if (!includeChild) {
            List<TreeNode> children = treeNodeById.getChildren();
            if (children != null) {
                children.forEach(item -> ret.add(Long.parseLong(item.getId())));
            }
        } else {
            List<Long> allChild = CollectionUtil.convertToLongList(TreeNodeUtil.getAllChild(treeNodeById));
            ret.addAll(allChild);
        }
        return ret;
    }

    /**
     * 根据归档组织获取全宗组织 包含自身信息
     * 
     * @param arcOrg
     * @return
     */
    public static DynamicObject queryGeneralOrgOld(DynamicObject arcOrg) {
        // 当前组织就为全宗时，找自身
        if (EafcArcOrgConstant.Type.VAR_2.getValue().equals(arcOrg.getString("eafc_type"))) {
            return arcOrg;
        }
        // For a non-general org this returns its immediate structure parent without checking the
        // parent's type; with no structure row it returns null.
        DynamicObjectCollection query = QueryServiceHelper.query("eafc_org_structure",
            "eafc_arcorg_parent", new QFilter("eafc_arcorg", QCP.equals,
                arcOrg.getLong("id")).toArray());
        if (query.isEmpty()) {
            return null;
        }
        return QueryUtil.getDynamicObjectOrId("eafc_arc_org",
            query.get(0).getLong("eafc_arcorg_parent"));
    }

    public static DynamicObject queryGeneralOrg(DynamicObject arcOrg) {
        if (arcOrg == null) {
            return null;
        }
        // 当前组织就为全宗时，找自身
        if (EafcArcOrgConstant.Type.VAR_2.getValue().equals(arcOrg.getString("eafc_type"))) {
            return arcOrg;
        }
        // Non-general orgs depend on the eafc_general_org link set during sync; with no link the
        // result is null, otherwise the linked org is loaded again by id.
        DynamicObject generalOrg = arcOrg.getDynamicObject("eafc_general_org");
        if (generalOrg == null) {
            return null;
        }
        return QueryUtil.getDynamicObjectOrId("eafc_arc_org", generalOrg.getLong("id"));
    }

    public static DynamicObject queryGeneralOrgById(Long arcOrgId) {
        // Loads only the fields queryGeneralOrg reads, and passes the first row found.
        DynamicObject[] load = BusinessDataServiceHelper.load("eafc_arc_org",
            "eafc_type,eafc_general_org,id",
            new QFilter("id", QCP.equals, arcOrgId).toArray());
        return queryGeneralOrg(load[0]);
    }

    /**
     * 获取父档案组织
     * 
     * @param id
     * @return
     */
    public static DynamicObject getParentOrg(Long id) {
        DynamicObjectCollection query =
            QueryServiceHelper.query("eafc_org_structure", "eafc_arcorg_parent",
                new QFilter("eafc_arcorg", QCP.equals, id).toArray());
        if (query.isEmpty()) {
            return null;
        }
        long parentId = query.get(0).getLong("eafc_arcorg_parent");
        // A parent id of 0 marks a top-level org, so null is returned.
        if (parentId == 0) {
            return null;
        }
        return QueryUtil.getDynamicObjectOrId("eafc_arc_org",
            query.get(0).getLong("eafc_arcorg_parent"));
    }

    /**
     * 查询全路径
     * 
     * @param id
     * @return
     */
    public static List<Long> queryFullId(Long id) {
        List<Long> nodeList = new ArrayList<>();
        // Starts at depth 0 with a limit of 6, running one structure query per level.
        eachQueryFullId(id, nodeList, 6, 0);
        return nodeList;
    }

    public static List<String> convertFullIdToNumber(List<Long> fullIds) {
        // Numbers keyed by archive org id for lookup in input order.
        Map<Object, DynamicObject> queryMap = QueryUtil.loadToMapIgnore(
            new QFilter("id", QCP.in, fullIds).toArray(), "eafc_arc_org", "number", "id");
        List<String> list = new ArrayList<>();
        for (int i = 0; i < fullIds.size(); i++) {
            Long id = fullIds.get(i);
            DynamicObject arcOrg = queryMap.get(id);
            // Any id without an archive org makes the whole result empty rather than partial.
            if (arcOrg == null) {
                return new ArrayList<>();
            }
            list.add(arcOrg.getString("number"));
        }
        return list;
    }

    /**
     * 找到当前组织的全路径
     * 
     * @param id
     * @param list
     * @param max
     * @param current
     */
    private static void eachQueryFullId(Long id, List<Long> list, int max, int current) {
        // Ids are put at the front before the depth check, so the list runs root first and can
        // hold eight ids; the climb stops at a missing structure row or a parent id of 0.
        list.add(0, id);
        if (max < current) {
            return;
        }
        // 找归档组织上级
        DynamicObjectCollection query = QueryServiceHelper.query("eafc_org_structure",
            "eafc_arcorg_parent",
            new QFilter("eafc_arcorg", QCP.equals, id).toArray());
        if (query.isEmpty()) {
            return;
        }
        long parentid = query.get(0).getLong("eafc_arcorg_parent");
        if (parentid != 0) {
            eachQueryFullId(parentid, list, max, current + 1);
        }
    }

    /**
     * 根据账套编号获取档案组织
     * 
     * @param accountBookNo
     * @return
     */
    public static DynamicObject getOrgByNumber(String accountBookNo) {
        // Looks for an enabled archive org whose number matches exactly.
        QFilter filterArcOrg = new QFilter("enable", QCP.equals, "1")
                .and("number", QCP.equals, accountBookNo);
        DynamicObject arcOrg = null;
        if (QueryServiceHelper.exists("eafc_arc_org", filterArcOrg.toArray())) {
            arcOrg = BusinessDataServiceHelper.loadSingle("eafc_arc_org",
                filterArcOrg.toArray());
        } else {
            // Fallback cuts the text after the last underscore. Example: "1001_02" is retried as
            // "1001"; a number with no underscore is retried unchanged.
            if (accountBookNo.contains("_")) {
                accountBookNo = StringUtil.substringBeforeLast(accountBookNo, "_");
            }
            filterArcOrg = new QFilter("enable", QCP.equals, "1")
                    .and("number", QCP.equals, accountBookNo);
            arcOrg = BusinessDataServiceHelper.loadSingle("eafc_arc_org", filterArcOrg.toArray());
        }
        return arcOrg;
    }

    public static RespPermEntityDto getRespPermEntityDto(IPageCache pageCache) {
        // The page cache keeps the permission result as a base64 string, so it is built once per
        // page and reused afterwards.
        String permCacheMapStr = pageCache.get(CacheTypeConstant.CACHE_LOCAL_SYSET_PERM_ORGIDS);
        RespPermEntityDto respPermEntityDto = null;
        String userId = RequestContext.get().getUserId();
        // On first use this requests permissions for the current user in app eafc_collect. There
        // is one request per entity in the collect entity map, plus eafc_volume.
        if (StringUtil.isBlank(permCacheMapStr)) {
            List<RepPermEntityDto> permEntityDtoList = new ArrayList<>();
            Map<String, String> entityMap = EafcCollectConstant.getEntityMap();
            Collection<String> entitySet = entityMap.values();
            for (String entityId : entitySet) {
                permEntityDtoList.add(new RepPermEntityDto(Long.parseLong(userId), "eafc_collect", entityId));
            }
            permEntityDtoList.add(new RepPermEntityDto(Long.parseLong(userId), "eafc_collect",
                "eafc_volume"));
            respPermEntityDto = PermCollection.getRespPermEntityDto(permEntityDtoList, false);
            // Book types are loaded before serializing, so the cached copy already carries them.
            respPermEntityDto.loadAllBookType();
            String respPermDtoStr = SerializationUtils.serializeToBase64(respPermEntityDto);
            pageCache.put(CacheTypeConstant.CACHE_LOCAL_SYSET_PERM_ORGIDS, respPermDtoStr);
        } else {
            try {
                // A cached value that cannot be read back becomes a business exception telling the
                // user to reopen the app.
                respPermEntityDto = (RespPermEntityDto)SerializationUtils.deSerializeFromBase64(permCacheMapStr);
            } catch (Exception e) {
                throw new KDBizException("缓存格式已更新,请重新进入当前应用");
            }
        }
        return respPermEntityDto;
    }

}
