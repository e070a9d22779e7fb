/*
 * Central constants for the collect module: string codes for collect dimensions, tree node types,
 * business types and task states, plus helpers that answer per-business-type questions. The codes
 * are plain strings, so callers compare them with equals rather than by number or order. The
 * must-input, entry-entity and auto-volume maps are built as a new HashMap on every call, so a
 * caller may change the map it gets without affecting others, but the lists inside cannot grow.
 * Name and entity lookups go through a freshly constructed BusinessTypeConfig, and
 * getBusinessTypeDtoByBusNum runs a database query on each call.
 */
package kd.eafc.common.constant.collect;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.eafc.common.dto.archive.BusinessTypeConfig;
import kd.eafc.common.dto.category.BusinessTypeDto;
import kd.eafc.common.helper.AutoVolumeHelper;

/**
 * 集中归档模块的静态常量
 **/
public class EafcCollectConstant {
    /**
     * Dimension codes are stored and compared as strings, so "1" and the integer 1 never match.
     */
    public static final String COLLECT_DIMENSION_ALBUM = "1";
    public static final String COLLECT_DIMENSION_FILE = "2";
    public static final String COLLECT_DIMENSION_FILE_NAME = "3";
    public static final String COLLECT_FORM_ID = "eafc_archive_collect";

    // 当前节点类型（档案册,自定义封面目录,自定义凭证目录,自定义附件目录,发票,票据,单据）
    public static final String NODE_TYPE_ALBUM = "voucher_album";
    public static final String NODE_TYPE_COVER_CATALOG = "cover_catalog";
    public static final String NODE_TYPE_FILE_CATALOG = "file_catalog";
    public static final String NODE_TYPE_COVER = "cover";
    public static final String NODE_TYPE_VOUCHER = "voucher";
    public static final String NODE_TYPE_ATTACH = "attach";
    public static final String NODE_TYPE_ATTACH_CATALOG = "attach_catalog";
    public static final String NODE_TYPE_BILL = "bill";
    public static final String NODE_TYPE_INVOICE = "invoice";
    public static final String NODE_TYPE_SLIP = "slip";
    public static final String NODE_TYPE_INVOICE_CATALOG = "invoice_catalog";
    public static final String NODE_TYPE_SLIP_CATALOG = "slip_catalog";

    public static final String VOUCHER_ALBUM_UNLOAD = "【待上传...】";

    /**
     * 业务类型编码
     */
    public static final String BUSINESS_TYPE_PZ = "PZ";
    /**
     * All twenty-one codes from PZ to JDYJS appear in SYS_BUSINESS_ARR, but BUSINESS_TYPE_CUSBUS
     * does not, so isSysBusinessNum returns false for it.
     */
    public static final String BUSINESS_TYPE_FP = "FP";
    public static final String BUSINESS_TYPE_DY = "DY";
    public static final String BUSINESS_TYPE_HD = "HD";
    public static final String BUSINESS_TYPE_ZZ = "ZZ";
    public static final String BUSINESS_TYPE_MXZ = "MXZ";
    public static final String BUSINESS_TYPE_XJRJZ = "XJRJZ";
    public static final String BUSINESS_TYPE_CKRJZ = "CKRJZ";
    public static final String BUSINESS_TYPE_GDZCKP = "GDZCKP";
    public static final String BUSINESS_TYPE_GDZCQD = "GDZCQD";
    public static final String BUSINESS_TYPE_YB = "YB";
    public static final String BUSINESS_TYPE_JB = "JB";
    public static final String BUSINESS_TYPE_BNB = "BNB";
    public static final String BUSINESS_TYPE_NB = "NB";
    public static final String BUSINESS_TYPE_DZD = "DZD";
    public static final String BUSINESS_TYPE_YETJB = "YETJB";
    public static final String BUSINESS_TYPE_SWZL = "SWZL";
    public static final String BUSINESS_TYPE_YJQC = "YJQC";
    public static final String BUSINESS_TYPE_BGQC = "BGQC";
    public static final String BUSINESS_TYPE_XHQC = "XHQC";
    public static final String BUSINESS_TYPE_JDYJS = "JDYJS";
    //特殊业务类型编码
    public static final String BUSINESS_TYPE_CUSBUS = "FPY-EAFC-CUS-BUS-TYPE-SPECIAL";

    /**
     * 任务状态
     */
    public static final String TASK_STATUS_WAIT_SUBMIT = "1";
    /**
     * Status codes do not follow declaration order: waiting-to-collect is "0", and the collect
     * states "4" and "5" come after finished "3". Do not sort or range-check statuses by their
     * code.
     */
    public static final String TASK_STATUS_TEMP_SAVE = "2";
    public static final String TASK_STATUS_FINISHED = "3";
    public static final String TASK_STATUS_WAIT_COLLECT = "0";
    public static final String TASK_STATUS_COLLECTING = "4";
    public static final String TASK_STATUS_COLLECT_ERROR = "5";

    public static final int MAX_LEVEL = 5;
    /**
     * 明细类业务类型
     */
    public static final List<String> DETAIL_LIST = Arrays.asList(BUSINESS_TYPE_YJQC, BUSINESS_TYPE_BGQC, BUSINESS_TYPE_XHQC, BUSINESS_TYPE_JDYJS);
    /**
     * 系统内置业务类型
     */
    private static final String[] SYS_BUSINESS_ARR = new String[]{BUSINESS_TYPE_PZ, EafcCollectConstant.BUSINESS_TYPE_FP,
            EafcCollectConstant.BUSINESS_TYPE_DY, EafcCollectConstant.BUSINESS_TYPE_HD, EafcCollectConstant.BUSINESS_TYPE_ZZ,
            EafcCollectConstant.BUSINESS_TYPE_MXZ, EafcCollectConstant.BUSINESS_TYPE_XJRJZ, EafcCollectConstant.BUSINESS_TYPE_CKRJZ, EafcCollectConstant.BUSINESS_TYPE_GDZCKP,
            EafcCollectConstant.BUSINESS_TYPE_YB, EafcCollectConstant.BUSINESS_TYPE_JB, EafcCollectConstant.BUSINESS_TYPE_BNB, EafcCollectConstant.BUSINESS_TYPE_NB,
            EafcCollectConstant.BUSINESS_TYPE_DZD, EafcCollectConstant.BUSINESS_TYPE_YETJB, EafcCollectConstant.BUSINESS_TYPE_SWZL, EafcCollectConstant.BUSINESS_TYPE_YJQC,
            EafcCollectConstant.BUSINESS_TYPE_BGQC, EafcCollectConstant.BUSINESS_TYPE_XHQC, EafcCollectConstant.BUSINESS_TYPE_JDYJS, EafcCollectConstant.BUSINESS_TYPE_GDZCQD};
    /**
     * Fixed-size list of five codes; add or remove on it throws UnsupportedOperationException, and
     * set would change it for every caller.
     */
    public static final List<String> DELETE_PERIOD_FILTER = Arrays.asList(EafcCollectConstant.BUSINESS_TYPE_ZZ, EafcCollectConstant.BUSINESS_TYPE_MXZ,
            EafcCollectConstant.BUSINESS_TYPE_GDZCQD, EafcCollectConstant.BUSINESS_TYPE_XJRJZ, EafcCollectConstant.BUSINESS_TYPE_CKRJZ);

    /**
     * 获取系统内置业务类型
     *
     * @return
     */
    public static List<String> getSysBusinessNum() {
        // Arrays.asList wraps SYS_BUSINESS_ARR itself, so the list is fixed-size (add and remove
        // throw UnsupportedOperationException), and set on it writes into the array that
        // isSysBusinessNum reads.
        return Arrays.asList(SYS_BUSINESS_ARR);
    }

    /**
     * 是否为系统内置业务类型
     *
     * @param number
     * @return
     */
    public static boolean isSysBusinessNum(String number) {
        // Case-sensitive linear check over the twenty-one built-in codes: "PZ" returns true, while
        // "pz" and BUSINESS_TYPE_CUSBUS return false, and null returns false without throwing.
        return Arrays.asList(SYS_BUSINESS_ARR).contains(number);
    }

    /**
     * 业务类型名称对应的Map
     * key:编码 value:名称
     *
     * @return 业务类型名称map
     */
    public static Map<String, String> getNameMap() {
        // A new BusinessTypeConfig is built on each call, so nothing is cached here between calls.
        BusinessTypeConfig config = new BusinessTypeConfig();
        return config.getNameMap();
    }

    /**
     * 业务类型实体对应的Map
     * key:业务类型  value:实体
     *
     * @param busNum 业务类型编码
     * @return 业务实体
     */
    public static String getEntityMapByBusNum(String busNum) {
        // Builds the whole entity map just to read one entry, so each lookup pays for a new
        // BusinessTypeConfig.
        BusinessTypeConfig config = new BusinessTypeConfig();
        return config.getEntityMap().get(busNum);
    }

    /**
     * 业务类型实体对应的Map
     * key:业务类型  value:实体
     *
     * @return 业务实体
     */
    public static Map<String, String> getEntityMap() {
        BusinessTypeConfig config = new BusinessTypeConfig();
        return config.getEntityMap();
    }

    /**
     * 必录字段
     */
    public static String allMustInputField = "id, eafc_business, eafc_period, eafc_voucher_type, eafc_vouchernum, org, eafc_book_type, eafc_pagecount, eafc_entryfile," +
            " eafc_file_code, eafc_file_sign, eafc_filecount, eafc_remove_symbol, eafc_remove_reason";

    /**
     * 某些业务种类的必录字段key: 业务类型编码 value: 必录字段
     */
    public static List<String> getMustInputFieldMapByBusNum(String businessNum) {
        // Codes with no entry in getMustInputFieldMap, including a null code, fall back to period,
        // archive org and book type. For example, "FP" or "GDZCQD" gets [eafc_period, eafc_arcorg,
        // eafc_book_type], while "PZ" gets its own list, which uses org instead of eafc_arcorg.
        List<String> retList = getMustInputFieldMap().get(businessNum);
        if (retList == null) {
            return Arrays.asList("eafc_period", "eafc_arcorg", "eafc_book_type");
        }
        return retList;
    }

    /**
     * 获取所有的业务类型种类的必录字段key: 业务类型编码 value: 必录字段
     */
    public static Map<String, List<String>> getMustInputFieldMap() {
        // Rebuilt on every call with fifteen entries; the initial capacity of 14 only affects
        // resizing, not content. FP, GDZCQD, YJQC, BGQC, XHQC, JDYJS and any custom type have no
        // entry here, so getMustInputFieldMapByBusNum gives them its default list.
        Map<String, List<String>> mustInputFieldMap = new HashMap<>(14);
        mustInputFieldMap.put(BUSINESS_TYPE_PZ, Arrays.asList("eafc_period", "eafc_voucher_type", "eafc_vouchernum", "org", "eafc_book_type"));
        mustInputFieldMap.put(EafcCollectConstant.BUSINESS_TYPE_DY, Arrays.asList("eafc_billno", "eafc_billname"));
        mustInputFieldMap.put(EafcCollectConstant.BUSINESS_TYPE_HD, Arrays.asList("eafc_amount", "eafc_tradedate"));
        mustInputFieldMap.put(EafcCollectConstant.BUSINESS_TYPE_ZZ, Collections.singletonList("eafc_period"));
        mustInputFieldMap.put(EafcCollectConstant.BUSINESS_TYPE_MXZ, Arrays.asList("eafc_period"));
        mustInputFieldMap.put(EafcCollectConstant.BUSINESS_TYPE_XJRJZ, Arrays.asList("eafc_period", "eafc_subjcode", "eafc_subjname"));
        mustInputFieldMap.put(EafcCollectConstant.BUSINESS_TYPE_CKRJZ, Collections.singletonList("eafc_period"));
        mustInputFieldMap.put(EafcCollectConstant.BUSINESS_TYPE_GDZCKP, Arrays.asList("eafc_period", "eafc_assetscard_code", "eafc_assetscard_name"));
        mustInputFieldMap.put(EafcCollectConstant.BUSINESS_TYPE_YB, Arrays.asList("eafc_type", "eafc_year", "eafc_month"));
        mustInputFieldMap.put(EafcCollectConstant.BUSINESS_TYPE_JB, Arrays.asList("eafc_type", "eafc_year", "eafc_quarter"));
        mustInputFieldMap.put(EafcCollectConstant.BUSINESS_TYPE_BNB, Arrays.asList("eafc_type", "eafc_year", "eafc_half_year"));
        mustInputFieldMap.put(EafcCollectConstant.BUSINESS_TYPE_NB, Arrays.asList("eafc_type", "eafc_year"));
        mustInputFieldMap.put(EafcCollectConstant.BUSINESS_TYPE_DZD, Arrays.asList("eafc_period", "eafc_account_name", "eafc_bank_account"));
        mustInputFieldMap.put(EafcCollectConstant.BUSINESS_TYPE_YETJB, Arrays.asList("eafc_period", "eafc_bank_account"));
        mustInputFieldMap.put(EafcCollectConstant.BUSINESS_TYPE_SWZL, Arrays.asList("eafc_period", "eafc_type"));
        return mustInputFieldMap;
    }

    /**
     * key: 业务类型编码 value: 对应业务的元数据模型分录实体
     */
    public static Map<String, String> getEntityItemMap() {
        // Only six codes are mapped, and get returns null for the rest, so callers must handle a
        // missing entry. ZZ, XJRJZ, CKRJZ and DZD share eafc_eafc_entryentity, whereas MXZ uses
        // eafc_entryentity and YETJB uses eafc_entryentity_bus.
        Map<String, String> entityItemMap = new HashMap<>(15);
        entityItemMap.put(EafcCollectConstant.BUSINESS_TYPE_ZZ, "eafc_eafc_entryentity");
        entityItemMap.put(EafcCollectConstant.BUSINESS_TYPE_MXZ, "eafc_entryentity");
        entityItemMap.put(EafcCollectConstant.BUSINESS_TYPE_XJRJZ, "eafc_eafc_entryentity");
        entityItemMap.put(EafcCollectConstant.BUSINESS_TYPE_CKRJZ, "eafc_eafc_entryentity");
        entityItemMap.put(EafcCollectConstant.BUSINESS_TYPE_DZD, "eafc_eafc_entryentity");
        entityItemMap.put(EafcCollectConstant.BUSINESS_TYPE_YETJB, "eafc_entryentity_bus");
        return entityItemMap;
    }

    /**
     * Queries eafc_business_type by exact number on every call and builds the DTO from the first
     * row only. If several rows share the number, this query does not fix which one comes first.
     * The DTO takes the constant "1.0.0" followed by name, number and eafc_billid.
     */
    public static BusinessTypeDto getBusinessTypeDtoByBusNum(String businessNum) {
        DynamicObjectCollection query = QueryServiceHelper.query("eafc_business_type",
                "name,number,eafc_billid",
                new QFilter("number", "=", businessNum).toArray());
        // A missing type yields null rather than an exception, so callers must check before use.
        if (query.isEmpty()) {
            return null;
        }
        DynamicObject dynamicObject = query.get(0);
        return new BusinessTypeDto("1.0.0", dynamicObject.getString("name"),
                dynamicObject.getString("number"), dynamicObject.getString("eafc_billid"));
    }

    /**
     * Case-insensitive, so "dzd" or "Yetjb" match, unlike isSysBusinessNum. A null code returns
     * false because equalsIgnoreCase(null) is false.
     */
    public static boolean checkOtherTypeDzdye(String busNum) {
        return EafcCollectConstant.BUSINESS_TYPE_DZD.equalsIgnoreCase(busNum) || EafcCollectConstant.BUSINESS_TYPE_YETJB.equalsIgnoreCase(busNum);
    }

    /**
     * Same case-insensitive, null-tolerant test as checkOtherTypeDzdye, for SWZL alone.
     */
    public static boolean checkOtherTypeSwzl(String busNum) {
        return EafcCollectConstant.BUSINESS_TYPE_SWZL.equalsIgnoreCase(busNum);
    }

    /**
     * 需要自动并卷的业务类型与其排序字段
     *
     * @return Map
     */
    public static Map<String, List<AutoVolumeHelper.SortDto>> getAutoVolumeSortMap() {
        // Only PZ, MXZ and ZZ get sort lists; any other code gets null from the returned map. Each
        // list opens with the same five shared fields: archive year, archive month, source system,
        // entity status and encrypt type.
        Map<String, List<AutoVolumeHelper.SortDto>> billMap = new HashMap<>();
        // 通用排序字段
        AutoVolumeHelper.SortDto basArcYear = new AutoVolumeHelper.SortDto("eafc_arc_year");
        // Year is tagged SORT_TYPE_DATE and month SORT_TYPE_TEXT_NUM; every other field below is
        // tagged SORT_TYPE_TEXT.
        basArcYear.setType(AutoVolumeHelper.SORT_TYPE_DATE);
        AutoVolumeHelper.SortDto basArcMonth = new AutoVolumeHelper.SortDto("eafc_arc_month");
        basArcMonth.setType(AutoVolumeHelper.SORT_TYPE_TEXT_NUM);
        AutoVolumeHelper.SortDto basSystem = new AutoVolumeHelper.SortDto("eafc_source_system");
        basSystem.setType(AutoVolumeHelper.SORT_TYPE_TEXT);
        AutoVolumeHelper.SortDto basEntityStatus = new AutoVolumeHelper.SortDto("eafc_entity_status");
        basEntityStatus.setType(AutoVolumeHelper.SORT_TYPE_TEXT);
        AutoVolumeHelper.SortDto basEncryptType = new AutoVolumeHelper.SortDto("eafc_encrypt_type");
        basEncryptType.setType(AutoVolumeHelper.SORT_TYPE_TEXT);
        //凭证特有的
        AutoVolumeHelper.SortDto vouVoucherType = new AutoVolumeHelper.SortDto("eafc_voucher_type");
        vouVoucherType.setType(AutoVolumeHelper.SORT_TYPE_TEXT);
        AutoVolumeHelper.SortDto vouVoucherNum = new AutoVolumeHelper.SortDto("eafc_vouchernum");
        vouVoucherNum.setType(AutoVolumeHelper.SORT_TYPE_TEXT);
        //明细账特有的
        AutoVolumeHelper.SortDto ledgerSubjName = new AutoVolumeHelper.SortDto("eafc_subjname");
        ledgerSubjName.setType(AutoVolumeHelper.SORT_TYPE_TEXT);
        AutoVolumeHelper.SortDto ledgerSubjCode = new AutoVolumeHelper.SortDto("eafc_subjcode");
        ledgerSubjCode.setType(AutoVolumeHelper.SORT_TYPE_TEXT);
        // The same SortDto objects sit in all three lists, so changing one after the map is built
        // changes it in every list. PZ appends voucher type then voucher number, MXZ appends
        // subject name then subject code, and ZZ keeps just the five shared fields.
        billMap.put(BUSINESS_TYPE_PZ, Arrays.asList(basArcYear, basArcMonth, basSystem, basEntityStatus, basEncryptType, vouVoucherType, vouVoucherNum));
        billMap.put(BUSINESS_TYPE_MXZ, Arrays.asList(basArcYear, basArcMonth, basSystem, basEntityStatus, basEncryptType, ledgerSubjName, ledgerSubjCode));
        billMap.put(BUSINESS_TYPE_ZZ, Arrays.asList(basArcYear, basArcMonth, basSystem, basEntityStatus, basEncryptType));
        return billMap;
    }


}
