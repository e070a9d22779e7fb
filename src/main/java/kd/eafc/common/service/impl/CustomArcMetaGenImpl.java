/*
 * Produces archive numbers and names for volumes, boxes and single-file bills. For each business
 * type it picks an enabled custom numbering rule and fills it through CustomArcNumSchemeDto, or
 * hands the work to CustomArcMetaGenDefaultImpl when no rule applies. Rules are chosen by a tree
 * number joined with the business id: SYS_002 for volumes, SYS_005 and SYS_007 for boxes, SYS_003
 * for file codes, SYS_004 for file signs, SYS_006 for volume names and SYS_008 for file sign
 * names. When isSdPerm is on, volume and box rules for an archive org of type VAR_2 drop one
 * preset entry before use. requireSerial rebuilds stored numbers in bulk from a rule map loaded
 * once, while the single-record methods query the rule on each call, and all of them share one
 * BaseDataHelper.
 */
package kd.eafc.common.service.impl;

import com.alibaba.fastjson.JSONArray;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.operation.DeleteServiceHelper;
import kd.eafc.common.category.CategoryManagerHelper;
import kd.eafc.common.category.CategoryScheme;
import kd.eafc.common.category.ManagementStandard;
import kd.eafc.common.constant.base.EafcBusinessTypeConstant;
import kd.eafc.common.constant.collect.EafcCollectConstant;
import kd.eafc.common.constant.custom.cache.CacheTypeConstant;
import kd.eafc.common.constant.syset.EafcArcOrgConstant;
import kd.eafc.common.constant.syset.EafcCustomArcnumberConstant;
import kd.eafc.common.dto.arcnumber.CustomArcNumSchemeDto;
import kd.eafc.common.dto.category.VolumeGenDto;
import kd.eafc.common.enums.customarc.CustomArcMetaEnums;
import kd.eafc.common.enumz.CacheDbEnum;
import kd.eafc.common.helper.BaseDataHelper;
import kd.eafc.common.helper.ConfigHelper;
import kd.eafc.common.helper.SerialHelper;
import kd.eafc.common.interfaces.IDataPagerExec;
import kd.eafc.common.service.ICustomArcMetaGen;
import kd.eafc.common.util.CacheHelper;
import kd.eafc.common.util.DataPagerExecHelper;
import kd.eafc.common.util.DynamicObjectUtil;
import kd.eafc.common.util.EafcUtil;
import kd.eafc.common.util.QueryUtil;
import kd.eafc.common.util.StringUtil;

import org.apache.commons.lang3.StringUtils;

public class CustomArcMetaGenImpl implements ICustomArcMetaGen {
    private String businessType;
    /**
     * Passed to metaGenDefault, to each CustomArcNumSchemeDto and to each SerialHelper built here.
     * All of them therefore share the one instance that requireSerial switches to batch mode and
     * flushes with saveBatchList after each page.
     */
    private BaseDataHelper dataHelper;
    /**
     * Fallback generator used whenever no custom rule is found for a business and tree number.
     */
    private CustomArcMetaGenDefaultImpl metaGenDefault;
    /** 管理标准 */
    private ManagementStandard managementStandard;
    /**
     * Default category scheme. Its management standard for a business id gives the aggregation
     * level that decides whether a box uses the SYS_005 or the SYS_007 rule.
     */
    private CategoryScheme categoryScheme;

    private static final Log log = LogFactory.getLog(CustomArcMetaGenImpl.class);

    /**
     * Set once in the constructor from PARAMS_PERM_CONTROL_SD. When true, volume and box rules are
     * swapped or trimmed according to the archive org type in both getCustomRuleObj overloads.
     */
    private boolean isSdPerm = false;

    /**
     * Suffix added to a rule-map key to hold the trimmed copy of a volume or box rule. For
     * example, SYS_002:100 holds the stored rule and SYS_002:100_SD holds its copy.
     */
    private static final String SD_CUSTOM_RULE_KEY = "_SD";


    /**
     * Builds the default generator on the same helper and reads the config once. Any value other
     * than true, ignoring case, leaves isSdPerm false; a null value does too, because
     * equalsIgnoreCase(null) is false.
     */
    public CustomArcMetaGenImpl() {
        this.dataHelper = new BaseDataHelper();
        this.metaGenDefault = new CustomArcMetaGenDefaultImpl(this.dataHelper);

        CategoryManagerHelper managerHelper = new CategoryManagerHelper(null, null);
        this.categoryScheme = managerHelper.defaultScheme();

        String permSd = ConfigHelper.getValue("PARAMS_PERM_CONTROL_SD");
        if (Boolean.TRUE.toString().equalsIgnoreCase(permSd)) {
            isSdPerm = true;
        }
    }

    /**
     * Regenerates stored numbers in bulk for the given tree numbers; only SYS_002, SYS_005,
     * SYS_003 and SYS_004 are acted on. Each chosen kind first deletes its eafc_common_serial rows
     * for the form type. It then walks the records 1000 ids per page, saving through the same
     * paths as saveVolumeNum, saveArchiveBoxNum, saveFileNum and saveFileName.
     */
    @Override
    public void requireSerial(String... numTrees) {
        // Switches the shared helper to batch mode so that the saves made within a page can be
        // written together by saveBatchList at the end of that page.
        this.dataHelper.setBatchSave(true);

        // The list is only checked with contains. Passing SYS_007 alone selects nothing, because
        // SYS_007 boxes are handled inside the SYS_005 pass.
        List<String> numTreeList = Arrays.stream(numTrees).collect(Collectors.toList());

        // Loads every enabled rule once, with its entry rows, so the loops below can look rules up
        // without a query per record.
        DynamicObject[] customRules = BusinessDataServiceHelper.load("eafc_custom_arcnumber", "id,number,name,status,creator,modifier,enable,createtime,modifytime,masterid,eafc_textfield,eafc_example,eafc_entryentity.id,eafc_entryentity.eafc_labelapnum,eafc_entryentity.eafc_attributetype,eafc_entryentity.eafc_splitsign,eafc_entryentity.eafc_serialbasis,eafc_entryentity.eafc_fixval,eafc_entryentity.eafc_format,eafc_entryentity.eafc_length,eafc_entryentity.eafc_initial,eafc_entryentity.fpy_num_fix,eafc_business,eafc_custom_numtree,eafc_control_scheme,eafc_arcorg,eafc_business_mult,eafc_is_modify", new QFilter("enable", "in", "1").toArray());

        Map<String, DynamicObject> customRuleMap = new HashMap<>();
        DynamicObject customRule;
        for (int i = 0; i < customRules.length; i++) {
            customRule = customRules[i];
            String treeNum = customRule.getString("eafc_custom_numtree.number");
            DynamicObjectCollection businessMult = customRule.getDynamicObjectCollection("eafc_business_mult");
            for (int j = 0; j < businessMult.size(); j++) {
                long busId = businessMult.get(j).getLong("fbasedataid_id");
                // The key is tree number plus business id, so SYS_002 with business 100 gives
                // SYS_002:100. A rule listing several businesses gets one key per business. If two
                // rules share a key, the one loaded later overwrites the earlier one.
                String key = treeNum + ":" + busId;
                customRuleMap.put(key, customRule);

                // The trimmed copies are built only when isSdPerm is on, because the map overload
                // of getCustomRuleObj only reads them then.
                if (!isSdPerm) continue;

                // 不存在件号 SYS_003 SYS_004
                if("SYS_002".equals(treeNum)){
                    // Volume rules get a copy without the VAR_ARC_VOLUME_2 preset entry, stored
                    // under the suffixed key. The plain key keeps the rule as loaded.
                    DynamicObject sdCusRuleObj = getSdCustomRuleObj(customRule, treeNum);
                    customRuleMap.put(key+SD_CUSTOM_RULE_KEY, sdCusRuleObj);
                }else if("SYS_005".equals(treeNum) || "SYS_007".equals(treeNum)){
                    // Box rules of either tree get a copy without the VAR_BOX_NUM_4 preset entry.
                    DynamicObject sdCusRuleObj = getSdCustomRuleObj(customRule, treeNum);
                    customRuleMap.put(key+SD_CUSTOM_RULE_KEY, sdCusRuleObj);
                }
            }
        }

        // Reused by each pass below; each pass assigns a new pager before running it.
        DataPagerExecHelper<Object> dataPage = null;
        // 自定义案卷编号
        if (numTreeList.contains("SYS_002")) {
            QFilter filter = new QFilter("eafc_form_type", "=", "eafc_volume");
            // Deletes the volume serial records before any volume number is saved again in this
            // pass.
            DeleteServiceHelper.delete("eafc_common_serial", filter.toArray());

            // Takes every volume id with no filter. The pager then hands them to pageProvideList
            // in slices of at most 1000.
            List<Object> volumeIds = QueryUtil.queryId("eafc_volume", "id", new QFilter[] {});
            dataPage = new DataPagerExecHelper<Object>(volumeIds, 1000, new HashMap<>());
            dataPage.execProvidePager(new IDataPagerExec<Object>() {

                @Override
                public void pageProvideList(List<Object> pageList, Map<String, Object> params, int start, int end) {
                    // Loads the full volume rows for the page. eafc_arcorg is among the fields
                    // because getCustomRuleObj reads it when isSdPerm is on.
                    DynamicObject[] dyObjs = BusinessDataServiceHelper.load("eafc_volume", "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,eafc_org,eafc_eafc_book_type,eafc_volume_name,eafc_eafc_period,eafc_eafc_basedatafield,eafc_eafc_business,eafc_volume_user,eafc_volume_time,eafc_eafc_update_time,eafc_archivenum,eafc_eafc_data_stauts,eafc_eafc_storage_period,eafc_eafc_eafc_entity_status,eafc_source_system,eafc_eafc_check_status,eafc_eafc_volume,eafc_eafc_encrypt_type,eafc_catalogue,eafc_boxcount,eafc_eafc_open_log,eafc_eafc_desc,eafc_filecount,eafc_pagecount,eafc_duty_user,eafc_save_location,eafc_reviewer,eafc_register,eafc_register_time,eafc_year,eafc_month,eafc_billdatestart,eafc_billdateend,eafc_billnumrange,eafc_attachmentcount,eafc_maskmsg,eafc_boxnumber,eafc_boxwidth,eafc_boxcapacity,eafc_volume_stauts,eafc_errmsg,eafc_halfyear,eafc_quarter,eafc_showperiod,eafc_record_pk,eafc_book_show,eafc_book_total_show,eafc_book,eafc_book_total,eafc_box,eafc_record_person,eafc_record_time,eafc_record_no,eafc_expire_time,eafc_check_result,eafc_inspect_detail,eafc_voucher_type,eafc_arch_detail,eafc_shelf_location_obj,eafc_arcorg,eafc_general_org,fpy_volume_mode", new QFilter("id", "in", pageList).toArray());
                    for (DynamicObject dynamicObject : dyObjs) {
                        String volumeNum = dynamicObject.getString("eafc_eafc_volume");
                        // Volumes without a volume number are skipped, so only numbers that
                        // already exist are saved again.
                        if (StringUtil.isBlank(volumeNum)) {
                            continue;
                        }
                        DynamicObject business = dynamicObject.getDynamicObject("eafc_eafc_business");
                        // Volumes without a business are skipped too, since the rule key needs the
                        // business id.
                        if (business != null) {
                            DynamicObject customRuleObj = getCustomRuleObj(customRuleMap, "SYS_002", dynamicObject, business);
                            saveVolumeNum(customRuleObj, dynamicObject);
                        }
                    }
                    // Writes the page's batched saves before the next page is loaded.
                    dataHelper.saveBatchList();
                }
            });
        }

        if (numTreeList.contains("SYS_005")) {
            QFilter filter = new QFilter("eafc_form_type", "=", "eafc_voucher_soft_box");
            // Deletes the box serial records before the boxes are saved again.
            DeleteServiceHelper.delete("eafc_common_serial", filter.toArray());

            List<Object> boxIds = QueryUtil.queryId("eafc_voucher_soft_box", "id", new QFilter[] {});
            dataPage = new DataPagerExecHelper<Object>(boxIds, 1000, new HashMap<>());
            dataPage.execProvidePager(new IDataPagerExec<Object>() {

                @Override
                public void pageProvideList(List<Object> pageList, Map<String, Object> params, int start, int end) {
                    DynamicObject[] dyObjs = BusinessDataServiceHelper.load("eafc_voucher_soft_box", "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,eafc_box_name,eafc_volume,eafc_book,eafc_org,eafc_book_type,eafc_storage_period,eafc_business,eafc_year,eafc_month,eafc_billnumrange,eafc_daterange_s,eafc_daterange_e,eafc_encrypt_type,eafc_billcount,eafc_pagecount,eafc_userate,eafc_box_status,eafc_mask,eafc_volume_pk,eafc_used_capacity,eafc_capacity,eafc_box_num,eafc_boxwidth,eafc_shelf_location_obj,eafc_arcorg", new QFilter("id", "in", pageList).toArray());
                    for (DynamicObject dyObj : dyObjs) {
                        String boxNum = dyObj.getString("eafc_box_num");
                        if (StringUtil.isBlank(boxNum)) {
                            continue;
                        }
                        // Looks for at most one volume stored in this box. When one is found, that
                        // volume's business and management standard choose the rule. The box
                        // itself still supplies the archive org for the isSdPerm check.
                        List<Object> volumeIds = QueryServiceHelper.queryPrimaryKeys("eafc_volume", new QFilter("eafc_box", "=", dyObj.getLong("id")).toArray(), "id", 1);
                        if (!volumeIds.isEmpty()) {
                            DynamicObject firstVolume = BusinessDataServiceHelper.loadSingle(volumeIds.get(0), "eafc_volume");
                            DynamicObject business = firstVolume.getDynamicObject("eafc_eafc_business");
                            if (business != null) {
                                String treeNum = null;
                                ManagementStandard standard = categoryScheme.getManagementStandard(firstVolume.getLong("eafc_eafc_business.id"));
                                // A box holding volumes is renumbered only when the volume's
                                // business aggregates by volume, and then always with SYS_005. Any
                                // other level leaves the box untouched in this pass.
                                if (ManagementStandard.AGGREG_LEVEL_BY_VOLUME.equals(standard.getAggregLevel())) {
                                    treeNum = "SYS_005";
                                    DynamicObject customRuleObj = getCustomRuleObj(customRuleMap, treeNum, dyObj, business);
                                    saveArchiveBoxNum(customRuleObj, dyObj, firstVolume);
                                }
                            }
                        } else {
                            // A box with no volumes uses its own business. File-level aggregation
                            // picks SYS_007, any other level picks SYS_005, and no volume is
                            // passed to the scheme.
                            String treeNum = null;
                            DynamicObject business = dyObj.getDynamicObject("eafc_business");
                            if (business != null) {
                                ManagementStandard standard = categoryScheme.getManagementStandard(business.getLong("id"));
                                if (ManagementStandard.AGGREG_LEVEL_BY_FILE.equals(standard.getAggregLevel())) {
                                    treeNum = "SYS_007";
                                    DynamicObject customRuleObj = getCustomRuleObj(customRuleMap, treeNum, dyObj, business);
                                    saveArchiveBoxNum(customRuleObj, dyObj, null);
                                } else {
                                    treeNum = "SYS_005";
                                    DynamicObject customRuleObj = getCustomRuleObj(customRuleMap, treeNum, dyObj, business);
                                    saveArchiveBoxNum(customRuleObj, dyObj, null);

                                }
                            }
                        }
                    }
                    // Writes this page's box saves before the next page.
                    dataHelper.saveBatchList();
                }
            });
        }
        // 自定义单独归档件号 SYS_003 SYS_004
        if (numTreeList.contains("SYS_003") || numTreeList.contains("SYS_004")) {

            // Gathers the bill form ids of enabled business types. Each list element is processed
            // on its own, so a form named by several business types is cleared and renumbered once
            // per listing.
            DynamicObject[] businessTypes = BusinessDataServiceHelper.load("eafc_business_type", "eafc_billid", new QFilter[] {new QFilter("enable", "=", EafcBusinessTypeConstant.Enable.VAR_1.getValue())});
            List<String> businessFormList = Arrays.stream(businessTypes).map(item -> item.getString("eafc_billid")).collect(Collectors.toList());
            for (String businessForm : businessFormList) {
                QFilter filter = new QFilter("eafc_form_type", "=", businessForm);
                // Deletes this bill form's serial records before its bills are saved again.
                DeleteServiceHelper.delete("eafc_common_serial", filter.toArray());

                // Only bills that have a business are paged. The field list is computed once per
                // form and captured by the page callback.
                List<Object> billIds = QueryUtil.queryId(businessForm, "id", new QFilter("eafc_business", "is not null", 0L).toArray());
                final String allFieldSql = EafcUtil.getAllFieldSql(businessForm);
                dataPage = new DataPagerExecHelper<Object>(billIds, 1000, new HashMap<>());
                dataPage.execProvidePager(new IDataPagerExec<Object>() {

                    @Override
                    public void pageProvideList(List<Object> pageList, Map<String, Object> params, int start, int end) {
                        DynamicObject[] dyObjs = BusinessDataServiceHelper.load(businessForm, allFieldSql, new QFilter("id", "in", pageList).toArray());
                        for (DynamicObject dynamicObject : dyObjs) {
                            String fileSign = dynamicObject.getString("eafc_file_sign");
                            DynamicObject business = dynamicObject.getDynamicObject("eafc_business");
                            if (business != null) {
                                // A bill can be saved twice: once for its file sign under SYS_004
                                // and once for its file code under SYS_003, each only when that
                                // field is already filled.
                                if (StringUtil.isNotBlank(fileSign)) {
                                    // null is passed as the record because the map lookup reads it
                                    // only for SYS_002, SYS_005 and SYS_007.
                                    DynamicObject customRuleObj = getCustomRuleObj(customRuleMap, "SYS_004", null, business);
                                    saveFileName(customRuleObj, dynamicObject);
                                }
                                String fileCode = dynamicObject.getString("eafc_file_code");
                                if (StringUtil.isNotBlank(fileCode)) {
                                    DynamicObject customRuleObj = getCustomRuleObj(customRuleMap, "SYS_003", null, business);
                                    saveFileNum(customRuleObj, dynamicObject);
                                }
                            }
                        }
                        dataHelper.saveBatchList();
                    }
                });

            }
        }
    }


    /**
     * Picks a rule from the map built in requireSerial. The plain key is tried first. If isSdPerm
     * is on for a volume or box tree, the suffixed copy is used instead when the record's archive
     * org has type VAR_2. Returns null when no rule is keyed, or when isSdPerm is on for those
     * trees and the record has no archive org; callers then fall back to the default generator.
     */
    private DynamicObject getCustomRuleObj(Map<String, DynamicObject> customRuleMap, String treeNum, DynamicObject genBillObj, DynamicObject business) {
        String key = treeNum + ":" + business.getLong("id");
        DynamicObject dynamicObject = customRuleMap.get(key);
        if(dynamicObject == null ){
            return dynamicObject;
        }

        if("SYS_002".equals(treeNum)){
            if(isSdPerm){
                DynamicObject  arcOrg = (DynamicObject)genBillObj.get("eafc_arcorg");
                if(arcOrg == null){
                    return null;
                }
                // Loads the full archive org through getDyObjMimMap by its id, because only its
                // type field decides which rule applies.
                DynamicObject arcOrgFull = dataHelper.getDyObjMimMap("eafc_arc_org", arcOrg.getLong("id"));
                String type = arcOrgFull.getString("eafc_type");
                if(EafcArcOrgConstant.Type.VAR_2.getValue().equals(type)){
                    // Any org type other than VAR_2 keeps the rule under the plain key.
                    dynamicObject = customRuleMap.get(key+SD_CUSTOM_RULE_KEY);
                }
            }
        }else if("SYS_005".equals(treeNum) || "SYS_007".equals(treeNum)) {
            // Same archive org test as the volume branch, applied to both box trees.
            if(isSdPerm){
                DynamicObject  arcOrg = (DynamicObject)genBillObj.get("eafc_arcorg");
                if(arcOrg == null){
                    return null;
                }
                DynamicObject arcOrgFull = dataHelper.getDyObjMimMap("eafc_arc_org", arcOrg.getLong("id"));
                String type = arcOrgFull.getString("eafc_type");
                if(EafcArcOrgConstant.Type.VAR_2.getValue().equals(type)){
                    dynamicObject = customRuleMap.get(key+SD_CUSTOM_RULE_KEY);
                }
            }
        }
        return dynamicObject;
    }

    /**
     * Returns a copy of the rule with the first preset entry removed whose fixed value is
     * VAR_ARC_VOLUME_2 (for SYS_002) or VAR_BOX_NUM_4 (for SYS_005 and SYS_007). Other tree
     * numbers, or rules without such an entry, return the copy unchanged. Entries are removed from
     * the object DynamicObjectUtil.copy returns, not from the object passed in.
     */
    private DynamicObject getSdCustomRuleObj(DynamicObject dynamicObject, String treeNum) {
        DynamicObject copyDyObj = DynamicObjectUtil.copy(dynamicObject, true);
        DynamicObjectCollection  copyDyCol = copyDyObj.getDynamicObjectCollection("eafc_entryentity");
        for (int i = 0; i < copyDyCol.size(); i++) {
            DynamicObject entry = copyDyCol.get(i);
            String attributeType = entry.getString("eafc_attributetype");
            String fixVal  = copyDyCol.get(i).getString("eafc_fixval");
            if("SYS_002".equals(treeNum)) {
                if (EafcCustomArcnumberConstant.Attributetype.PRESET_FIELD.getValue().equals(attributeType)
                    && CustomArcMetaEnums.VAR_ARC_VOLUME_2.getNumber().equals(fixVal)) {
                    // Stops at the first match, so removing by index never shifts an entry that
                    // still has to be checked.
                    copyDyCol.remove(i);
                    break;
                }
            }else if("SYS_005".equals(treeNum) || "SYS_007".equals(treeNum)){
                if (EafcCustomArcnumberConstant.Attributetype.PRESET_FIELD.getValue().equals(attributeType)
                    && CustomArcMetaEnums.VAR_BOX_NUM_4.getNumber().equals(fixVal)) {
                    copyDyCol.remove(i);
                    break;
                }
            }
        }
        return copyDyObj;
    }

    /**
     * Queries the enabled rule for this tree number and business on each call and takes the first
     * row returned; when several rules match, query order decides. With isSdPerm on, volume and
     * box rules for an archive org of type VAR_2 lose their first matching preset entry, taken
     * from the object loaded here. Returns null when no rule matches, or for those trees when the
     * record has no archive org.
     */
    private DynamicObject getCustomRuleObj(String treeNum, DynamicObject genBillObj, DynamicObject business) {
        // The business must be present, because its primary key feeds the filter.
        QFilter ruleFilter = new QFilter("eafc_custom_numtree.number", "=", treeNum).and("eafc_business_mult.fbasedataid_id", "in", business.getPkValue()).and("enable", "in", "1");
        DynamicObject[] customRules = BusinessDataServiceHelper.load("eafc_custom_arcnumber", "id,number,name,status,creator,modifier,enable,createtime,modifytime,masterid,eafc_textfield,eafc_example,eafc_entryentity.id,eafc_entryentity.eafc_labelapnum,eafc_entryentity.eafc_attributetype,eafc_entryentity.eafc_splitsign,eafc_entryentity.eafc_serialbasis,eafc_entryentity.eafc_fixval,eafc_entryentity.eafc_format,eafc_entryentity.eafc_length,eafc_entryentity.eafc_initial,eafc_entryentity.fpy_num_fix,eafc_business,eafc_custom_numtree,eafc_control_scheme,eafc_arcorg,eafc_business_mult,eafc_is_modify", ruleFilter.toArray());

        DynamicObject retRule = null;
        if (customRules != null && customRules.length > 0) {
            retRule = customRules[0];
        }
        if(retRule == null){
            return retRule;
        }

        if("SYS_002".equals(treeNum)){
            if(isSdPerm){
                DynamicObject  arcOrg = (DynamicObject)genBillObj.get("eafc_arcorg");
                if(arcOrg == null){
                    return null;
                }
                DynamicObject arcOrgFull = dataHelper.getDyObjMimMap("eafc_arc_org", arcOrg.getLong("id"));
                String type = arcOrgFull.getString("eafc_type");
                if(EafcArcOrgConstant.Type.VAR_2.getValue().equals(type)){
                    DynamicObjectCollection  dynamicObjectCollection = retRule.getDynamicObjectCollection("eafc_entryentity");
                    for (int i = 0; i < dynamicObjectCollection.size(); i++) {
                        DynamicObject entry = dynamicObjectCollection.get(i);
                        String attributeType = entry.getString("eafc_attributetype");
                        String fixVal  = dynamicObjectCollection.get(i).getString("eafc_fixval");
                        if (EafcCustomArcnumberConstant.Attributetype.PRESET_FIELD.getValue().equals(attributeType)
                            && CustomArcMetaEnums.VAR_ARC_VOLUME_2.getNumber().equals(fixVal)) {
                            dynamicObjectCollection.remove(i);
                            // Returns as soon as the entry is removed. If no entry matches, the
                            // rule falls through unchanged to the final return.
                            return retRule;
                        }
                    }
                }
            }
        }else if("SYS_005".equals(treeNum) || "SYS_007".equals(treeNum)) {
            if (isSdPerm) {
                DynamicObject arcOrg = (DynamicObject) genBillObj.get("eafc_arcorg");
                if(arcOrg == null){
                    return null;
                }
                DynamicObject arcOrgFull = dataHelper.getDyObjMimMap("eafc_arc_org", arcOrg.getLong("id"));
                String type = arcOrgFull.getString("eafc_type");
                if(EafcArcOrgConstant.Type.VAR_2.getValue().equals(type)){
                    DynamicObjectCollection  dynamicObjectCollection = retRule.getDynamicObjectCollection("eafc_entryentity");
                    for (int i = 0; i < dynamicObjectCollection.size(); i++) {
                        DynamicObject entry = dynamicObjectCollection.get(i);
                        String attributeType = entry.getString("eafc_attributetype");
                        String fixVal  = dynamicObjectCollection.get(i).getString("eafc_fixval");
                        if (EafcCustomArcnumberConstant.Attributetype.PRESET_FIELD.getValue().equals(attributeType)
                            && CustomArcMetaEnums.VAR_BOX_NUM_4.getNumber().equals(fixVal)) {
                            dynamicObjectCollection.remove(i);
                            // Same early return for the box preset entry.
                            return retRule;
                        }
                    }
                }
            }
        }
        return retRule;
    }

    /**
     * 案卷号生成
     *
     * @param volumeObj 案卷
     * @return
     */
    @Override
    public String generateVolumeNum(DynamicObject volumeObj, Set<String> existVolumeSet, String pageId) {
        // Only the default generator receives existVolumeSet and pageId; the custom scheme path
        // builds the number from the SYS_002 rule and the volume alone.
        DynamicObject business = (DynamicObject) volumeObj.get("eafc_eafc_business");
        DynamicObject archiveOrg = (DynamicObject) volumeObj.get("eafc_arcorg");

        // 自定义案卷编号规则
        DynamicObject customRule = getCustomRuleObj("SYS_002", volumeObj, business);
        if (customRule == null) {
            return metaGenDefault.generateVolumeNum(volumeObj, existVolumeSet, pageId);
        }
        CustomArcNumSchemeDto schemeDto = new CustomArcNumSchemeDto(this.dataHelper, customRule, "FILL_SCHEME_VOLUMENUM");
        return schemeDto.generateNum("eafc_volume", "eafc_eafc_volume", volumeObj, null);
    }

    @Override
    public String generateVolumeName(DynamicObject volumeObj, Long billId) {
        DynamicObject business = QueryUtil.getDynamicObjectOrId("eafc_business_type",  volumeObj.get("eafc_eafc_business"), true);
        DynamicObject archiveOrg = QueryUtil.getDynamicObjectOrId("eafc_arc_org",  volumeObj.get("eafc_arcorg"), true);

        // 自定义案卷名称规则
        DynamicObject customRule = getCustomRuleObj("SYS_006", null, business);
        // The business's bill form id is needed to load the first bill when billId is given.
        String formId = business.getString("eafc_billid");

        DynamicObject firstBillObj = null;
        // A null or zero billId, or a blank form id, leaves firstBillObj null, and both paths then
        // receive null for it.
        if (StringUtil.isNotBlank(formId) && billId != null && billId != 0) {
            firstBillObj = QueryUtil.getDynamicObjectOrId(formId, billId, true);
        }
        // The SYS_006 lookup passes no record because this tree has no trimmed copy. Without a
        // rule, the default generator gets the volume and the first bill.
        if (customRule == null) {
            return metaGenDefault.generateVolumeName(volumeObj, firstBillObj);
        }

        // Uses the volume-name fill scheme with the same eafc_volume and eafc_eafc_volume target
        // as the volume number, passing the first bill as the second source.
        CustomArcNumSchemeDto schemeDto = new CustomArcNumSchemeDto(this.dataHelper, customRule, "FILL_SCHEME_VOLUME_NAME");
        return schemeDto.generateNum("eafc_volume", "eafc_eafc_volume", volumeObj, firstBillObj);
    }

    @Override
    public void saveVolumeNum(DynamicObject volumeObj) {
        DynamicObject business = (DynamicObject) volumeObj.get("eafc_eafc_business");
        DynamicObject archiveOrg = (DynamicObject) volumeObj.get("eafc_arcorg");
        // 自定义案卷编号规则
        DynamicObject customRule = getCustomRuleObj("SYS_002", volumeObj, business);
        // Looks up the rule by query, then shares the save path that requireSerial uses with its
        // map lookup.
        saveVolumeNum(customRule, volumeObj);
    }


    /**
     * Single save path for volume numbers: a null rule goes to the default generator, otherwise
     * the scheme saves into eafc_eafc_volume.
     */
    public void saveVolumeNum(DynamicObject customRule, DynamicObject volumeObj){
        if (customRule == null) {
            metaGenDefault.saveVolumeNum(volumeObj);
        } else {
            CustomArcNumSchemeDto schemeDto = new CustomArcNumSchemeDto(this.dataHelper, customRule, "FILL_SCHEME_VOLUMENUM");
            schemeDto.saveNum("eafc_volume", "eafc_eafc_volume", volumeObj, null);
        }
    }

    @Override
    public void saveFileNum(DynamicObject dynamicObject) {
        DynamicObject business = (DynamicObject) dynamicObject.get("eafc_business");
        // The SYS_003 lookup gets no record because the query overload reads one only for volume
        // and box trees.
        DynamicObject customRule = getCustomRuleObj("SYS_003", null, business);
        DynamicObject archiveOrg = (DynamicObject) dynamicObject.get("eafc_arcorg");
        saveFileNum(customRule, dynamicObject);
    }

    /**
     * With a rule, the target entity id comes from EafcCollectConstant for the bill's business
     * number, not from the bill's own entity, and the value goes into eafc_file_code.
     */
    public void saveFileNum(DynamicObject customRule, DynamicObject dynamicObject){
        if (customRule == null) {
            metaGenDefault.saveFileNum(dynamicObject);
        } else {
            String busNum = dynamicObject.getString("eafc_business.number");
            String busEntityId = EafcCollectConstant.getEntityMapByBusNum(busNum);
            CustomArcNumSchemeDto schemeDto = new CustomArcNumSchemeDto(this.dataHelper, customRule, "FILL_SCHEME_FILE_NUM");
            schemeDto.saveNum(busEntityId, "eafc_file_code", dynamicObject, null);
        }
    }

    @Override
    public void saveFileName(DynamicObject dynamicObject) {
        DynamicObject business = (DynamicObject) dynamicObject.get("eafc_business");
        DynamicObject customRule = getCustomRuleObj("SYS_004", null, business);
        DynamicObject archiveOrg = (DynamicObject) dynamicObject.get("eafc_arcorg");
        saveFileName(customRule, dynamicObject);
    }

    /**
     * Same flow as the file-number save, but with the file-name fill scheme and the eafc_file_sign
     * field.
     */
    public void saveFileName(DynamicObject customRule, DynamicObject dynamicObject){
        if (customRule == null) {
            metaGenDefault.saveFileName(dynamicObject);
        } else {
            String busNum = dynamicObject.getString("eafc_business.number");
            String busEntityId = EafcCollectConstant.getEntityMapByBusNum(busNum);
            CustomArcNumSchemeDto schemeDto = new CustomArcNumSchemeDto(this.dataHelper, customRule, "FILL_SCHEME_FILE_NAME");
            schemeDto.saveNum(busEntityId, "eafc_file_sign", dynamicObject, null);
        }
    }

    /**
     * 移除单页缓存的案卷号
     *
     * @param
     * @return
     */
    @Override
    public boolean removePageCacheVolume(VolumeGenDto dto, String pageId) {
        // Reads the volume numbers cached for one page and removes each of them from the shared
        // volume-number list for the same org, book type, business and year. A blank pageId does
        // no cache work, and the result is true in every case.
        JSONArray pageCacheArray = null;

        if (StringUtils.isNotBlank(pageId)) {
            String pageCacheStr = CacheHelper.get(CacheDbEnum.EAFC, getCurrentPageVolumeCacheKey(dto, pageId));
            if (StringUtils.isBlank(pageCacheStr)) {
                pageCacheArray = new JSONArray();
            } else {
                pageCacheArray = JSONArray.parseArray(pageCacheStr);
            }
            // A missing or blank page entry becomes an empty set, so the shared list is still
            // rewritten with nothing removed. The page's own entry is left as it was.
            Set<String> pageCacheList = pageCacheArray.stream().map(item -> (String) item).collect(Collectors.toSet());
            // 移除已经取消的案卷号
            removeCacheVolumeNums(dto, pageCacheList);
        }
        return true;
    }

    /**
     * 移除案卷缓存
     *
     * @param dto
     * @param volumeNo
     * @return
     */
    @Override
    public boolean removeCacheVolumeNum(VolumeGenDto dto, String volumeNo) {
        // Wraps a single number in a list so that it goes through the synchronized removal.
        return removeCacheVolumeNums(dto, Collections.singletonList(volumeNo));
    }

    /**
     * 移除案卷缓存 - 注意因为是操作缓存中的集合，是需要同步线程安全的
     *
     * @param dto
     * @param volumeNos
     * @return
     */
    @Override
    public synchronized boolean removeCacheVolumeNums(VolumeGenDto dto, Collection<String> volumeNos) {
        // Reads, trims and writes back the shared entry as one step under this object's lock.
        // Because synchronized locks only this instance, calls through other instances are not
        // serialized against it.
        JSONArray cacheArray = null;

        String cacheVolumeStr = CacheHelper.get(CacheDbEnum.EAFC, getCurrentCacheVolumeKey(dto));
        if (StringUtils.isBlank(cacheVolumeStr)) {
            cacheArray = new JSONArray();
        } else {
            cacheArray = JSONArray.parseArray(cacheVolumeStr);
        }
        // removeAll drops every occurrence of each given number and ignores numbers that are not
        // cached. A missing entry is written back as an empty array.
        cacheArray.removeAll(volumeNos);
        // 存储移除缓存的案卷号
        CacheHelper.put(CacheDbEnum.EAFC, getCurrentCacheVolumeKey(dto), cacheArray.toJSONString());
        return true;
    }

    /**
     * 卷内文件档号生成
     *
     * @param volumeObj
     * @param billObj
     * @return
     */
    @Override
    public String generateArchiveNumVolumeFile(DynamicObject volumeObj, DynamicObject billObj) {
        DynamicObject business = (DynamicObject) volumeObj.get("eafc_eafc_business");
        // The archive number of a file inside a volume reuses the volume's SYS_002 rule. It is
        // filled with the archive-file scheme into eafc_base_bill's eafc_archivenum from the bill,
        // with the volume as the second source.
        DynamicObject customRule = getCustomRuleObj("SYS_002", volumeObj, business);
        DynamicObject archiveOrg = (DynamicObject) volumeObj.get("eafc_arcorg");

        if (customRule == null) {
            return metaGenDefault.generateArchiveNumVolumeFile(volumeObj, billObj);
        }
        CustomArcNumSchemeDto schemeDto = new CustomArcNumSchemeDto(this.dataHelper, customRule, "FILL_SCHEME_ARCHIVE_FILE");
        return schemeDto.generateNum("eafc_base_bill", "eafc_archivenum", billObj, volumeObj);
    }

    @Override
    public String generateArchiveNumVolume(DynamicObject volumeObj) {
        DynamicObject business = (DynamicObject) volumeObj.get("eafc_eafc_business");
        DynamicObject archiveOrg = (DynamicObject) volumeObj.get("eafc_arcorg");
        // Same SYS_002 rule as the volume number, filled with the archive scheme into the volume's
        // own eafc_archivenum.
        DynamicObject customRule = getCustomRuleObj("SYS_002", volumeObj, business);
        if (customRule == null) {
            return metaGenDefault.generateArchiveNumVolume(volumeObj);
        }
        CustomArcNumSchemeDto schemeDto = new CustomArcNumSchemeDto(this.dataHelper, customRule, "FILL_SCHEME_ARCHIVE");
        return schemeDto.generateNum("eafc_volume", "eafc_archivenum", volumeObj, null);
    }

    /**
     * 生成文件档号；通用卷内文件、件文件
     *
     * @param entityId 卷内单据表id
     * @param billObj
     * @return
     */
    @Override
    public String generateArchiveNumFile(String entityId, DynamicObject billObj) {
        DynamicObject business = (DynamicObject) billObj.get("eafc_business");
        // The bill is passed to the lookup, but for SYS_003 only its business is read.
        DynamicObject customRule = getCustomRuleObj("SYS_003", billObj, business);
        if (customRule == null) {
            return metaGenDefault.generateArchiveNumFile(entityId, billObj);
        }
        CustomArcNumSchemeDto schemeDto = new CustomArcNumSchemeDto(this.dataHelper, customRule, "FILL_SCHEME_ARCHIVE_SINPLE_FILE");
        // entityId is the caller's table here, whereas the file-number save maps the entity from
        // the business number.
        String archiveNum = schemeDto.generateNum(entityId, "eafc_archivenum", billObj, null);

        return archiveNum;
    }

    @Override
    public void saveArchiveNumFile(String entityId, DynamicObject billObj) {
        DynamicObject business = (DynamicObject) billObj.get("eafc_business");
        // Save counterpart of generateArchiveNumFile, using the same rule, scheme and field.
        DynamicObject customRule = getCustomRuleObj("SYS_003", billObj, business);
        if (customRule == null) {
            metaGenDefault.saveArchiveNumFile(entityId, billObj);
        } else {
            CustomArcNumSchemeDto schemeDto = new CustomArcNumSchemeDto(this.dataHelper, customRule, "FILL_SCHEME_ARCHIVE_SINPLE_FILE");
            schemeDto.saveNum(entityId, "eafc_archivenum", billObj, null);
        }
    }

    @Override
    public void removeArchiveNumFile(String entityId, List<Long> ids) {
        // Deletes the stored eafc_archivenum serials of the given ids in entityId through
        // SerialHelper on the shared helper.
        SerialHelper serialHelper = new SerialHelper(this.dataHelper);
        serialHelper.delSerial(entityId, "eafc_archivenum", ids);
    }

    /**
     * 获取盒号生成规则
     *
     * @param boxDyObj
     * @return
     */
    @Override
    public String generateArchiveBoxNum(DynamicObject boxDyObj, DynamicObject volumeObj) {
        log.info("进入生成盒号方法");
        String retNum = "";

        DynamicObject business = (DynamicObject)boxDyObj.get("eafc_business");
        // A box without a business returns an empty string before any standard or rule is read.
        if(business == null){
            return retNum;
        }
        DynamicObject archiveOrg = (DynamicObject) boxDyObj.get("eafc_arcorg");

        ManagementStandard standard = categoryScheme.getManagementStandard(business.getLong("id"));
        String treeNum = null;
        // File-level aggregation uses SYS_007 and every other level uses SYS_005, the same choice
        // saveArchiveBoxNum makes.
        if (ManagementStandard.AGGREG_LEVEL_BY_FILE.equals(standard.getAggregLevel())) {
            treeNum = "SYS_007";
        } else {
            treeNum = "SYS_005";
        }

        // The box is passed so that the isSdPerm check can read its archive org.
        DynamicObject customRule = getCustomRuleObj(treeNum, boxDyObj, business);
        if (customRule == null) {
            retNum = metaGenDefault.generateArchiveBoxNum(boxDyObj, volumeObj);
        } else {
            CustomArcNumSchemeDto schemeDto = null;
            schemeDto = new CustomArcNumSchemeDto(this.dataHelper, customRule, "FILL_SCHEME_BOX_VOLUME");
            // Both box trees share the FILL_SCHEME_BOX_VOLUME scheme and the eafc_box_num field;
            // only the chosen rule differs.
            retNum = schemeDto.generateNum("eafc_voucher_soft_box", "eafc_box_num", boxDyObj, volumeObj);
        }
        log.info("生成盒号:" + retNum);
        return retNum;
    }

    @Override
    public void saveArchiveBoxNum(DynamicObject boxDyObj, DynamicObject volumeObj) {
        DynamicObject business = (DynamicObject)boxDyObj.get("eafc_business");
        DynamicObject archiveOrg = (DynamicObject) boxDyObj.get("eafc_arcorg");

        // The box must carry a business, because its id is read directly to get the management
        // standard.
        ManagementStandard standard = categoryScheme.getManagementStandard(business.getLong("id"));
        DynamicObject customRule = null;
        if (ManagementStandard.AGGREG_LEVEL_BY_FILE.equals(standard.getAggregLevel())) {
            customRule = getCustomRuleObj("SYS_007", boxDyObj, business);
        } else {
            customRule = getCustomRuleObj("SYS_005", boxDyObj, business);
        }
        saveArchiveBoxNum(customRule, boxDyObj, volumeObj);
    }

    /**
     * Shared save path, also used by requireSerial with rules from its map. volumeObj may be null,
     * as requireSerial passes for boxes without volumes.
     */
    public void saveArchiveBoxNum(DynamicObject customRule, DynamicObject boxDyObj, DynamicObject volumeObj){
        if (customRule == null) {
            metaGenDefault.saveArchiveBoxNum( boxDyObj, volumeObj);
        } else {
            CustomArcNumSchemeDto schemeDto = null;
            schemeDto = new CustomArcNumSchemeDto(this.dataHelper, customRule, "FILL_SCHEME_BOX_VOLUME");
            schemeDto.saveNum("eafc_voucher_soft_box", "eafc_box_num", boxDyObj, volumeObj);
        }
    }

    @Override
    public boolean checkArchiveBoxRepeat(DynamicObject boxDyObj, DynamicObject volumeObj) {
        SerialHelper serialHelper = new SerialHelper(this.dataHelper);
        DynamicObject business = (DynamicObject)boxDyObj.get("eafc_business");

        // Picks the rule the box would be numbered with, then builds only its feature code and
        // asks SerialHelper whether that code repeats.
        ManagementStandard standard = categoryScheme.getManagementStandard(business.getLong("id"));
        DynamicObject customRule = null;
        // Here volume-level aggregation picks SYS_005 and every other level picks SYS_007. The
        // generate and save methods test for file level instead, so the two choices agree whenever
        // the level is one of those two values.
        if (ManagementStandard.AGGREG_LEVEL_BY_VOLUME.equals(standard.getAggregLevel())) {
            customRule = getCustomRuleObj("SYS_005", boxDyObj, business);
        } else {
            customRule = getCustomRuleObj("SYS_007", boxDyObj, business);
        }

        String archiveBoxCode = null;
        if (customRule == null) {
            archiveBoxCode = metaGenDefault.getArchiveBoxCode(boxDyObj, volumeObj);
        } else {
            CustomArcNumSchemeDto schemeDto = null;
            schemeDto = new CustomArcNumSchemeDto(this.dataHelper, customRule, "FILL_SCHEME_BOX_VOLUME");
            archiveBoxCode = schemeDto.getFeatureCode(boxDyObj, volumeObj);
        }
        boolean flag = false;
        // A blank feature code returns false without asking SerialHelper.
        if (StringUtil.isNotBlank(archiveBoxCode)) {
            flag = serialHelper.checkSerialRepeatByBox(archiveBoxCode, boxDyObj);
        } else {
            flag = false;
        }
        return flag;
    }

    @Override
    public void removeArchiveBoxNums(List<Long> ids) {
        SerialHelper serialHelper = new SerialHelper(this.dataHelper);
        // Deletes the eafc_box_num serials of the given box ids through SerialHelper.
        serialHelper.delSerial("eafc_voucher_soft_box", "eafc_box_num", ids);
    }

    /**
     * 获取件文件名称
     *
     * @param dynamicObject
     * @return
     */
    @Override
    public String generateFileName(DynamicObject dynamicObject) {
        // The business is resolved through QueryUtil.getDynamicObjectOrId before the SYS_004
        // query, which needs its primary key.
        DynamicObject business = QueryUtil.getDynamicObjectOrId("eafc_business_type",  dynamicObject.get("eafc_business"));
        DynamicObject customRule = getCustomRuleObj("SYS_004", null, business);
        DynamicObject archiveOrg = (DynamicObject) dynamicObject.get("eafc_arcorg");
        String fileName = null;
        if (customRule == null) {
            fileName = metaGenDefault.generateFileName(dynamicObject);
        } else {
            String busNum = dynamicObject.getString("eafc_business.number");
            // The scheme's target entity comes from the business number through
            // EafcCollectConstant, and the name is generated for the eafc_file_sign field.
            String busEntityId = EafcCollectConstant.getEntityMapByBusNum(busNum);
            CustomArcNumSchemeDto schemeDto = new CustomArcNumSchemeDto(this.dataHelper, customRule, "FILL_SCHEME_FILE_NAME");
            fileName = schemeDto.generateNum(busEntityId, "eafc_file_sign", dynamicObject, null);
        }
        return fileName;
    }

    @Override
    public String generateFileNumber(DynamicObject dynamicObject) {
        DynamicObject business = QueryUtil.getDynamicObjectOrId("eafc_business_type",  dynamicObject.get("eafc_business"));
        // Same steps as generateFileName, but with SYS_003, the file-number scheme and
        // eafc_file_code.
        DynamicObject customRule = getCustomRuleObj("SYS_003", null, business);
        DynamicObject archiveOrg = (DynamicObject) dynamicObject.get("eafc_arcorg");
        String fileNumber = null;
        if (customRule == null) {
            fileNumber = metaGenDefault.generateFileNumber(dynamicObject);
        } else {
            String busNum = dynamicObject.getString("eafc_business.number");
            String busEntityId = EafcCollectConstant.getEntityMapByBusNum(busNum);
            CustomArcNumSchemeDto schemeDto = new CustomArcNumSchemeDto(this.dataHelper, customRule, "FILL_SCHEME_FILE_NUM");
            fileNumber = schemeDto.generateNum(busEntityId, "eafc_file_code", dynamicObject, null);
        }
        return fileNumber;
    }

    /**
     * 获取件文件签名规则
     *
     * @param dynamicObject
     * @return
     */
    @Override
    public String generateFileSignName(DynamicObject dynamicObject) {
        DynamicObject business = QueryUtil.getDynamicObjectOrId("eafc_business_type",  dynamicObject.get("eafc_business"));
        // Uses SYS_008 with the sign-name scheme; the target field eafc_entryfile.eafc_sign is
        // named through its entry path.
        DynamicObject customRule = getCustomRuleObj("SYS_008", null, business);
        DynamicObject archiveOrg = (DynamicObject) dynamicObject.get("eafc_arcorg");
        String fileName = null;
        if (customRule == null) {
            fileName = metaGenDefault.generateFileSignName(dynamicObject);
        } else {
            String busNum = dynamicObject.getString("eafc_business.number");
            String busEntityId = EafcCollectConstant.getEntityMapByBusNum(busNum);
            CustomArcNumSchemeDto schemeDto = new CustomArcNumSchemeDto(this.dataHelper, customRule, "FILL_SCHEME_FILE_SIGN_NAME");
            fileName = schemeDto.generateNum(busEntityId, "eafc_entryfile.eafc_sign", dynamicObject, null);
        }
        return fileName;
    }

    /**
     * Maps a storage period code to a label: "1" gives D10, "2" gives D30, and anything else, null
     * included, gives Y.
     */
    private String getStoragePeriod(String storagePeriod) {
        String ret = null;
        if ("1".equals(storagePeriod)) {
            ret = "D10";
        } else if ("2".equals(storagePeriod)) {
            ret = "D30";
        } else {
            ret = "Y";
        }
        return ret;
    }

    /**
     * Key for the shared volume-number list. For example, org 1, book type 2, business 3 and year
     * value 5 give the CACHE_VOLUME_NUMBER_KEY value followed by _1_2_3_5. A null part appears as
     * the text null.
     */
    public String getCurrentCacheVolumeKey(VolumeGenDto dto) {
        return String.format("%s_%s_%s_%s_%s", CacheTypeConstant.CACHE_VOLUME_NUMBER_KEY, dto.getOrgId(), dto.getBookTypeId(), dto.getBusinessId(), dto.getYear());
    }

    /**
     * Same parts plus the page id, prefixed with PAGE_CACHE_VOLUME_NUMBER_KEY, so each page keeps
     * its own list apart from the shared one.
     */
    public String getCurrentPageVolumeCacheKey(VolumeGenDto dto, String pageId) {
        return String.format("%s_%s_%s_%s_%s_%s", CacheTypeConstant.PAGE_CACHE_VOLUME_NUMBER_KEY, dto.getOrgId(), dto.getBookTypeId(), dto.getBusinessId(), dto.getYear(), pageId);
    }
}
