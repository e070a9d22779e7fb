/*
 * Maps each report print table to its tab key, business code and the bill entity it prints, with
 * lookups by tab key plus business code or by name. Every constant here uses tabKey eafc_taflex
 * and an empty QFilter array, and gets isVisible true through the five-argument constructor.
 * currentControlShow turns a constant's tab key into sets of control keys to show or hide, reading
 * the eafc_open_sign system setting for one tab. Both lookups return the first match in
 * declaration order, or null.
 */
package kd.eafc.common.enumz;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import kd.bos.orm.query.QFilter;
import kd.eafc.common.helper.ConfigHelper;

/**
 * 报表打印表格
 */
public enum FrReportDyFormEnum {
    /**
     * 凭证打印表
     */
    PZ_TAB1("PZ_TAB1", "eafc_taflex", "PZ",
            "eafc_voucher_report",
            new QFilter[]{}),

    /**
     * 票据打印表
     */
    DY_TAB1("DY_TAB1", "eafc_taflex", "DY",
            "eafc_fr_bill_report",
            new QFilter[]{}),
    /**
     * 回单打印表
     */
    HD_TAB1("HD_TAB1", "eafc_taflex", "HD",
            "eafc_bank_search",
            new QFilter[]{}),
    /**
     * 发票打印表
     */
    FP_TAB1("FP_TAB1", "eafc_taflex", "FP",
            "eafc_fr_invoice_report",
            new QFilter[]{}),
    /**
     * 现金日记账
     */
    XJRJZ_TAB1("XJRJZ_TAB1", "eafc_taflex", "XJRJZ",
            "eafc_fr_cash_report",
            new QFilter[]{}),
    /**
     * 银行存款日记账
     */
    CKRJZ_TAB1("CKRJZ_TAB1", "eafc_taflex", "CKRJZ",
            "eafc_fr_bankdeposit",
            new QFilter[]{}),
    /**
     * 固定资产卡片
     */
    GDZCKP_TAB1("GDZCKP_TAB1", "eafc_taflex", "GDZCKP",
            "eafc_fr_assetscard_report",
            new QFilter[] {}),
    /**
     * 明细账
     */
    MXZ_TAB1("MXZ_TAB1", "eafc_taflex", "MXZ",
            "eafc_fr_subledger_report",
            new QFilter[]{}),
    /**
     * 总账
     */
    ZZ_TAB1("ZZ_TAB1", "eafc_taflex", "ZZ",
            "eafc_fr_ledger_report",
            new QFilter[]{}),
    /**
     * 移交清册
     */
    YJQC_TAB1("YJQC_TAB1", "eafc_taflex", "YJQC",
            "fpy_deliver_list_report",
            new QFilter[]{}),
    /**
     * 归档清册
     */
    BGQC_TAB1("BGQC_TAB1", "eafc_taflex", "BGQC",
        "fpy_archived_list_report",
            new QFilter[]{}),
    /**
     * 销毁清册
     */
    XHQC_TAB1("XHQC_TAB1", "eafc_taflex", "XHQC",
            "fpy_destroy_list_report",
            new QFilter[]{}),
    /**
     * 鉴定页审记
     */
    JDYJS_TAB1("JDYJS_TAB1", "eafc_taflex", "JDYJS",
            "fpy_appraise_op_report",
            new QFilter[]{}),
    /**
     * 对账单
     */
    DZD_TAB1("DZD_TAB1", "eafc_taflex", "DZD",
            "eafc_fr_bank_statement",
            new QFilter[]{}),/**
     * 余额调节表
     */
    YETJB_TAB1("YETJB_TAB1", "eafc_taflex", "YETJB",
            "eafc_bank_reconciliation",
            new QFilter[]{}),
    /**
     * 税务资料
     */
    SWZL_TAB1("SWZL_TAB1", "eafc_taflex", "SWZL",
            "eafc_tax_declaration_repo",
            new QFilter[]{}),
    /**
     * 季报
     */
    JB_TAB1("JB_TAB1", "eafc_taflex", "JB",
            "eafc_fr_quarter_report",
            new QFilter[]{}),
    /**
     * 半年报
     */
    BNB_TAB1("BNB_TAB1", "eafc_taflex", "BNB",
            "eafc_fr_half_year_report",
            new QFilter[]{}),
    /**
     * 年报
     */
    NB_TAB1("NB_TAB1", "eafc_taflex", "NB",
            "eafc_fr_year_report",
            new QFilter[]{}),
    /**
     * 月报
     */
    YB_TAB1("YB_TAB1", "eafc_taflex", "YB",
            "eafc_fr_month_report",
            new QFilter[]{});

    /**
     * Tab key; currentControlShow compares it with eafc_tabpageap1, eafc_tabpageap2 and
     * eafc_tabpageap3 to choose which controls to hide.
     */
    private String tabKey;
    /**
     * Business code such as PZ or FP; paired with tabKey, it selects a constant in
     * getEnumByTabKeyBusNum.
     */
    private String busNum;
    private QFilter[] qfilter;
    private Integer stanType;
    /**
     * Entity id of the report form, for example eafc_voucher_report for PZ_TAB1.
     */
    private String billEntityId;
    private String filterTab;
    /**
     * Lookup key for getEnumByName; each constant passes its own constant name here, so
     * getEnumByName("FP_TAB1") returns FP_TAB1.
     */
    private String name;
    private boolean isVisible;

    /**
     * The first argument is the name, not the tab key, and isVisible is set to true.
     */
    FrReportDyFormEnum(String name, String tabKey, String busNum,String billEntityId, QFilter[] qfilter) {
        this.tabKey = tabKey;
        this.busNum = busNum;
        this.qfilter = qfilter;
        this.billEntityId = billEntityId;
        this.name = name;
        this.isVisible = true;
    }

    /**
     * Same as the five-argument form, but lets the caller set isVisible.
     */
    FrReportDyFormEnum(String name, String tabKey, String busNum, String billEntityId, QFilter[] qfilter, boolean isVisible) {
        this.tabKey = tabKey;
        this.busNum = busNum;
        this.qfilter = qfilter;
        this.billEntityId = billEntityId;
        this.name = name;
        this.isVisible = isVisible;
    }

    /**
     * Both keys must match exactly. Because every constant shares tabKey eafc_taflex,
     * ("eafc_taflex", "MXZ") yields MXZ_TAB1, while any other tab key yields null. If two
     * constants matched, the one declared first would win.
     */
    public static FrReportDyFormEnum getEnumByTabKeyBusNum(String tabKey, String busNum) {
        FrReportDyFormEnum[] values = FrReportDyFormEnum.values();

        Optional<FrReportDyFormEnum> firstOpt = Arrays.stream(values).filter(item -> item.getTabKey().equals(tabKey) && item.getBusNum().equals(busNum)).findFirst();
        return firstOpt.orElse(null);
    }

    /**
     * Exact, case-sensitive comparison; a null or unknown name yields null.
     */
    public static FrReportDyFormEnum getEnumByName(String name) {
        FrReportDyFormEnum[] values = FrReportDyFormEnum.values();

        Optional<FrReportDyFormEnum> firstOpt = Arrays.stream(values).filter(item -> item.getName().equals(name)).findFirst();
        return firstOpt.orElse(null);
    }

    /**
     * Builds new sets on every call and returns them in a map under retShow and retHide, so
     * callers may change them without affecting later calls. A tab key that matches none of the
     * three branches, as with eafc_taflex, leaves both sets empty.
     */
    public Map<String, Set<String>> currentControlShow() {
        Map<String, Set<String>> retMap = new HashMap<>();
        Set<String> retShow = new HashSet<>();
        Set<String> retHide = new HashSet<>();


        this.getBusNum();
        // Putting the literal first means a null tab key falls through every branch without a
        // NullPointerException.
        if("eafc_tabpageap1".equals(this.getTabKey())) {
            // 隐藏以下按钮
            retHide.addAll(Arrays.asList(new String[]{"eafc_switch", "eafc_batch_view", "eafc_del", "eafc_add", "eafc_bar_match", "bar_submit",
                "bar_check", "eafc_show_item", "eafc_bar_others", "eafc_batch_add"}));

            // The sign control stays visible only when the eafc_open_sign setting is true; the
            // setting is read on each call and only for this tab.
            boolean openSign = ConfigHelper.getSysConfig("eafc_open_sign");
            if (!openSign) {
                retHide.add("eafc_sign");
            }
        } else if("eafc_tabpageap2".equals(this.getTabKey())) {
            // For example, a constant on eafc_tabpageap2 would return retHide {eafc_offshelf,
            // eafc_scan_off, tbldel}.
            retHide.addAll(Arrays.asList(new String[]{"eafc_offshelf", "eafc_scan_off",  "tbldel"}));
        } else if("eafc_tabpageap3".equals(this.getTabKey())) {
            // The third tab hides the on-shelf, scan-on and box controls, mirroring the second tab
            // hiding the off-shelf ones; tbldel is hidden on both tabs.
            retHide.addAll(Arrays.asList(new String[]{"eafc_onshelf", "eafc_scan_on", "tbldel" , "eafc_load_new_box", "eafc_print_box", "eafc_unbind_box"}));
        }

        List<String> showBatchViewList = Arrays.asList(new String[]{"PZ", "DY", "HD", "FP"});
        if(!showBatchViewList.contains(this.getBusNum())) {
        }




        retMap.put("retShow", retShow);
        retMap.put("retHide", retHide);
        return retMap;
    }

    public String getTabKey() {
        return tabKey;
    }

    public String getBusNum() {
        return busNum;
    }

    /**
     * Returns the enum's own array rather than a copy, so writing into it changes the filters
     * every later caller sees.
     */
    public QFilter[] getQfilter() {
        return qfilter;
    }

    public Integer getStanType() {
        return stanType;
    }

    public String getBillEntityId() {
        return billEntityId;
    }

    public String getFilterTab() {
        return filterTab;
    }

    public String getName() {
        return name;
    }

    /**
     * True for every constant declared here, since all of them use the five-argument constructor.
     */
    public boolean isVisible() { return isVisible; }

    @Override
    public String toString() {
        return "PreArchiveReceptTipEnum{" +
                "tabKey='" + tabKey + '\'' +
                ", busNum='" + busNum + '\'' +
                ", qfilter=" + Arrays.toString(qfilter) +
                ", stanType=" + stanType +
                ", billEntityId='" + billEntityId + '\'' +
                ", filterTab='" + filterTab + '\'' +
                ", name='" + name + '\'' +
                ", isVisible=" + isVisible +
                '}';
    }
}
