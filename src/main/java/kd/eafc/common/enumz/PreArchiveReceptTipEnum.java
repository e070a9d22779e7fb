/*
 * Ties each business code and list tab to the pre-archive entity it reads and the status filter
 * for that tab. Every code has a pair of constants: the eafc_tabpageap1 one filters
 * eafc_data_stauts to 1, 11 or 12, and the eafc_tabpageap2 one filters it to 2 or 3. All values
 * are fixed when the class loads. The three static lookups scan values() in declaration order and
 * match on tab key with business code, on name alone, or on business code alone.
 */
package kd.eafc.common.enumz;

import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import kd.bos.orm.query.QFilter;

public enum PreArchiveReceptTipEnum {

    /**
     * Constructor arguments run name, tab key, business code, entity id, filters. Each name
     * repeats the constant's own identifier, so getEnumByName given an identifier returns that
     * same constant.
     */
    PZ_TAB1("PZ_TAB1", "eafc_tabpageap1", "PZ", "eafc_voucher_pre", new QFilter[] {new QFilter("eafc_data_stauts", "in", new String[] {"1", "11", "12"})}),
    PZ_TAB2("PZ_TAB2", "eafc_tabpageap2", "PZ", "eafc_voucher_pre", new QFilter[] {new QFilter("eafc_data_stauts", "in", new String[] {"2", "3"})}),
    DY_TAB1("DY_TAB1", "eafc_tabpageap1", "DY", "eafc_bill_pre", new QFilter[] {new QFilter("eafc_data_stauts", "in", new String[] {"1", "11", "12"})}),
    DY_TAB2("DY_TAB2", "eafc_tabpageap2", "DY", "eafc_bill_pre", new QFilter[] {new QFilter("eafc_data_stauts", "in", new String[] {"2", "3"})}),
    HD_TAB1("HD_TAB1", "eafc_tabpageap1", "HD", "eafc_bank_receipt_pre", new QFilter[] {new QFilter("eafc_data_stauts", "in", new String[] {"1", "11", "12"})}),
    HD_TAB2("HD_TAB2", "eafc_tabpageap2", "HD", "eafc_bank_receipt_pre", new QFilter[] {new QFilter("eafc_data_stauts", "in", new String[] {"2", "3"})}),
    FP_TAB1("FP_TAB1", "eafc_tabpageap1", "FP", "eafc_invoice_pre", new QFilter[] {new QFilter("eafc_data_stauts", "in", new String[] {"1", "11", "12"})}),
    FP_TAB2("FP_TAB2", "eafc_tabpageap2", "FP", "eafc_invoice_pre", new QFilter[] {new QFilter("eafc_data_stauts", "in", new String[] {"2", "3"})}),
    XJRJZ_TAB1("XJRJZ_TAB1", "eafc_tabpageap1", "XJRJZ", "eafc_journal_cash_pre", new QFilter[] {new QFilter("eafc_data_stauts", "in", new String[] {"1", "11", "12"})}),
    XJRJZ_TAB2("XJRJZ_TAB2", "eafc_tabpageap2", "XJRJZ", "eafc_journal_cash_pre", new QFilter[] {new QFilter("eafc_data_stauts", "in", new String[] {"2", "3"})}),
    CKRJZ_TAB1("CKRJZ_TAB1", "eafc_tabpageap1", "CKRJZ", "eafc_journal_deposit_pre", new QFilter[] {new QFilter("eafc_data_stauts", "in", new String[] {"1", "11", "12"})}),
    CKRJZ_TAB2("CKRJZ_TAB2", "eafc_tabpageap2", "CKRJZ", "eafc_journal_deposit_pre", new QFilter[] {new QFilter("eafc_data_stauts", "in", new String[] {"2", "3"})}),
    GDZCKP_TAB1("GDZCKP_TAB1", "eafc_tabpageap1", "GDZCKP", "eafc_assetscard_pre", new QFilter[] {new QFilter("eafc_data_stauts", "in", new String[] {"1", "11", "12"})}),
    GDZCKP_TAB2("GDZCKP_TAB2", "eafc_tabpageap2", "GDZCKP", "eafc_assetscard_pre", new QFilter[] {new QFilter("eafc_data_stauts", "in", new String[] {"2", "3"})}),
    MXZ_TAB1("MXZ_TAB1", "eafc_tabpageap1", "MXZ", "eafc_subledger_pre", new QFilter[] {new QFilter("eafc_data_stauts", "in", new String[] {"1", "11", "12"})}),
    MXZ_TAB2("MXZ_TAB2", "eafc_tabpageap2", "MXZ", "eafc_subledger_pre", new QFilter[] {new QFilter("eafc_data_stauts", "in", new String[] {"2", "3"})}),
    ZZ_TAB1("ZZ_TAB1", "eafc_tabpageap1", "ZZ", "eafc_ledger_pre", new QFilter[] {new QFilter("eafc_data_stauts", "in", new String[] {"1", "11", "12"})}),
    ZZ_TAB2("ZZ_TAB2", "eafc_tabpageap2", "ZZ", "eafc_ledger_pre", new QFilter[] {new QFilter("eafc_data_stauts", "in", new String[] {"2", "3"})}),
    DZD_TAB1("DZD_TAB1", "eafc_tabpageap1", "DZD", "eafc_bank_statement_pre", new QFilter[] {new QFilter("eafc_data_stauts", "in", new String[] {"1", "11", "12"})}),
    DZD_TAB2("DZD_TAB2", "eafc_tabpageap2", "DZD", "eafc_bank_statement_pre", new QFilter[] {new QFilter("eafc_data_stauts", "in", new String[] {"2", "3"})}),
    YETJB_TAB1("YETJB_TAB1", "eafc_tabpageap1", "YETJB", "eafc_bank_reconciliat_pre", new QFilter[] {new QFilter("eafc_data_stauts", "in", new String[] {"1", "11", "12"})}),
    YETJB_TAB2("YETJB_TAB2", "eafc_tabpageap2", "YETJB", "eafc_bank_reconciliat_pre", new QFilter[] {new QFilter("eafc_data_stauts", "in", new String[] {"2", "3"})}),
    SWZL_TAB1("SWZL_TAB1", "eafc_tabpageap1", "SWZL", "eafc_tax_declaration_pre", new QFilter[] {new QFilter("eafc_data_stauts", "in", new String[] {"1", "11", "12"})}),
    SWZL_TAB2("SWZL_TAB2", "eafc_tabpageap2", "SWZL", "eafc_tax_declaration_pre", new QFilter[] {new QFilter("eafc_data_stauts", "in", new String[] {"2", "3"})}),
    JB_TAB1("JB_TAB1", "eafc_tabpageap1", "JB", "eafc_report_quarter_pre", new QFilter[] {new QFilter("eafc_data_stauts", "in", new String[] {"1", "11", "12"})}),
    JB_TAB2("JB_TAB2", "eafc_tabpageap2", "JB", "eafc_report_quarter_pre", new QFilter[] {new QFilter("eafc_data_stauts", "in", new String[] {"2", "3"})}),
    BNB_TAB1("BNB_TAB1", "eafc_tabpageap1", "BNB", "eafc_report_half_year_pre", new QFilter[] {new QFilter("eafc_data_stauts", "in", new String[] {"1", "11", "12"})}),
    BNB_TAB2("BNB_TAB2", "eafc_tabpageap2", "BNB", "eafc_report_half_year_pre", new QFilter[] {new QFilter("eafc_data_stauts", "in", new String[] {"2", "3"})}),
    NB_TAB1("NB_TAB1", "eafc_tabpageap1", "NB", "eafc_report_year_pre", new QFilter[] {new QFilter("eafc_data_stauts", "in", new String[] {"1", "11", "12"})}),
    NB_TAB2("NB_TAB2", "eafc_tabpageap2", "NB", "eafc_report_year_pre", new QFilter[] {new QFilter("eafc_data_stauts", "in", new String[] {"2", "3"})}),
    YB_TAB1("YB_TAB1", "eafc_tabpageap1", "YB", "eafc_report_month_pre", new QFilter[] {new QFilter("eafc_data_stauts", "in", new String[] {"1", "11", "12"})}),
    YB_TAB2("YB_TAB2", "eafc_tabpageap2", "YB", "eafc_report_month_pre", new QFilter[] {new QFilter("eafc_data_stauts", "in", new String[] {"2", "3"})});


    /**
     * Key of the tab page this constant serves; every code uses the same two tab keys.
     */
    private String tabKey;
    /**
     * Business code; exactly two constants share each value, one for each tab.
     */
    private String busNum;
    /**
     * Filters for this tab, built once per constant when the enum loads.
     */
    private QFilter[] qfilter;
    private Integer stanType;
    private String billEntityId;
    private String filterTab;
    private String name;

    /**
     * True for every constant built with the five-argument constructor.
     */
    private boolean isVisible;



    /**
     * Defaults isVisible to true.
     */
    PreArchiveReceptTipEnum(String name,String tabKey, String busNum, String billEntityId, QFilter[] qfilter) {
        this.tabKey = tabKey;
        this.busNum = busNum;
        this.qfilter = qfilter;
        this.billEntityId = billEntityId;
        this.name = name;
        this.isVisible = true;
    }

    /**
     * Same as the five-argument form, but isVisible is taken from the caller.
     */
    PreArchiveReceptTipEnum(String name,String tabKey, String busNum, String billEntityId, QFilter[] qfilter, boolean isVisible) {
        this.tabKey = tabKey;
        this.busNum = busNum;
        this.qfilter = qfilter;
        this.billEntityId = billEntityId;
        this.name = name;
        this.isVisible = isVisible;
    }

    /**
     * Returns the first constant whose tab key and business code both equal the arguments, or null
     * when none match. A null argument never matches, because String.equals(null) is false.
     * Example: ("eafc_tabpageap2", "HD") gives HD_TAB2, whose entity is eafc_bank_receipt_pre.
     */
    public static PreArchiveReceptTipEnum getEnumByTabKeyBusNum(String tabKey, String busNum) {
        PreArchiveReceptTipEnum[] values = PreArchiveReceptTipEnum.values();
        Optional<PreArchiveReceptTipEnum> firstOpt = Arrays.stream(values)
                .filter(item -> item.getTabKey().equals(tabKey) && item.getBusNum().equals(busNum)).findFirst();
        return firstOpt.orElse(null);
    }

    /**
     * Matches the stored name, which equals the constant identifier, so this acts like valueOf but
     * returns null instead of throwing for an unknown or null name.
     */
    public static PreArchiveReceptTipEnum getEnumByName(String name) {
        PreArchiveReceptTipEnum[] values = PreArchiveReceptTipEnum.values();
        Optional<PreArchiveReceptTipEnum> firstOpt = Arrays.stream(values)
                .filter(item -> item.getName().equals(name)).findFirst();
        return firstOpt.orElse(null);
    }

    /**
     * Collects every constant with the given business code in declaration order. A known code
     * yields its TAB1 constant, then its TAB2 constant; an unknown code yields an empty list
     * rather than null.
     */
    public static List<PreArchiveReceptTipEnum> getEnumByBusNum(String busNum) {
        PreArchiveReceptTipEnum[] values = PreArchiveReceptTipEnum.values();
        List<PreArchiveReceptTipEnum> voucherTidys = Arrays.stream(values)
                .filter(item -> item.getBusNum().equals(busNum)).collect(Collectors.toList());
        return voucherTidys;
    }

    public String getTabKey() {
        return tabKey;
    }

    public String getBusNum() {
        return busNum;
    }

    /**
     * Returns the constant's own array, not a copy, so any write through it changes the filter
     * every later caller sees for this constant.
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

    public boolean isVisible() {
        return isVisible;
    }

    @Override
    public String toString() {
        // Prints the filters with Arrays.toString so their contents appear rather than the array
        // identity; fields that no constructor sets print as null.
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
