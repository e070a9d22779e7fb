/*
 * Catalogue of query settings per tab page and business category: each constant ties a tab key, a
 * business code and a form entity id to an array of QFilter conditions for that tab. Callers find
 * a constant with getEnumByTabKeyBusNum or getEnumByName, then read its entity id and filters to
 * run that tab's query. They call currentControlShow to learn which control keys to hide on the
 * tab. Every constant is built once at class load and no code here reassigns its fields, so the
 * filter arrays are shared by all callers; only currentControlShow reads outside state, a system
 * config flag.
 */
package kd.eafc.common.enumz;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import kd.bos.orm.query.QCP;
import kd.bos.orm.query.QFilter;
import kd.eafc.common.helper.ConfigHelper;

/**
 * Constants are grouped per business code and named after that code plus a tab suffix. Tab 1
 * (eafc_tabpageap1) queries the code's own *_pre entity for rows whose eafc_data_stauts is one of
 * 1 to 5, whose eafc_entity_status is 2, and whose eafc_box is null or 0. Tabs 2 and 3 query the
 * shared eafc_archive_box_manage entity, and tab 4, where present, queries a volume entity. The
 * first argument repeats the constant's own identifier, and getEnumByName matches against it.
 */
public enum ShelfOnOffTipEnum {

    //凭证
    PZ_TAB1("PZ_TAB1", "eafc_tabpageap1","PZ","eafc_voucher_pre",new QFilter[]{
            new QFilter("eafc_data_stauts", QCP.in, new String[]{"1","2","3","4","5"}).and("eafc_entity_status",QCP.equals,"2"),
            new QFilter("eafc_box",QCP.is_null, 0).or("eafc_box",QCP.equals,0)}),

    /**
     * Tab 2 rows come from the box entity, limited to boxes whose linked business number equals
     * this group's code and whose eafc_box_status is 2; the tab 3 entry below differs only in
     * requiring status 1.
     */
    PZ_TAB2("PZ_TAB2", "eafc_tabpageap2","PZ","eafc_archive_box_manage", new QFilter[]{
            new QFilter("eafc_business.number",QCP.equals,"PZ"),
            new QFilter("eafc_box_status",QCP.equals,"2")}),
    PZ_TAB3("PZ_TAB3", "eafc_tabpageap3","PZ","eafc_archive_box_manage", new QFilter[]{
            new QFilter("eafc_business.number",QCP.equals,"PZ"),
            new QFilter("eafc_box_status",QCP.equals,"1")}),
    /**
     * PZ's tab 4 reads a volume entity no other code uses, so unlike the other tab 4 entries it
     * has no business-number condition; it keeps rows with the status field in 2 or 3 and
     * eafc_boxnumber equal to a single space character.
     */
    PZ_TAB4("PZ_TAB4", "eafc_tabpageap4","PZ","eafc_voucher_volume_vou",new QFilter[]{
            new QFilter("eafc_eafc_eafc_entity_status", QCP.in, new String[]{"2","3"}).and("eafc_boxnumber",QCP.equals,' ')}),
    //单据
    DY_TAB1("DY_TAB1", "eafc_tabpageap1","DY","eafc_bill_pre",new QFilter[]{
            new QFilter("eafc_data_stauts", QCP.in, new String[]{"1","2","3","4","5"})
                    .and("eafc_entity_status",QCP.equals,"2"),
            new QFilter("eafc_box",QCP.is_null,0).or("eafc_box",QCP.equals,0)}),
    /**
     * DY, like HD and FP below, defines only tabs 1 to 3, so
     * getEnumByTabKeyBusNum("eafc_tabpageap4", "DY") finds nothing and returns null.
     */
    DY_TAB2("DY_TAB2", "eafc_tabpageap2","DY","eafc_archive_box_manage", new QFilter[]{
            new QFilter("eafc_business.number",QCP.equals,"DY"),
            new QFilter("eafc_box_status",QCP.equals,"2")}),
    DY_TAB3("DY_TAB3", "eafc_tabpageap3","DY","eafc_archive_box_manage", new QFilter[]{
            new QFilter("eafc_business.number",QCP.equals,"DY"),
            new QFilter("eafc_box_status",QCP.equals,"1")}),
    //银行回单
    HD_TAB1("HD_TAB1", "eafc_tabpageap1","HD","eafc_bank_receipt_pre",new QFilter[]{
            new QFilter("eafc_data_stauts", QCP.in, new String[]{"1","2","3","4","5"})
                    .and("eafc_entity_status",QCP.equals,"2"),
            new QFilter("eafc_box",QCP.is_null,0).or("eafc_box",QCP.equals,0)}),
    HD_TAB2("HD_TAB2", "eafc_tabpageap2","HD","eafc_archive_box_manage", new QFilter[]{new QFilter("eafc_business.number",QCP.equals,"HD"),
            new QFilter("eafc_box_status",QCP.equals,"2")}),
    HD_TAB3("HD_TAB3", "eafc_tabpageap3","HD","eafc_archive_box_manage", new QFilter[]{
            new QFilter("eafc_business.number",QCP.equals,"HD"),
            new QFilter("eafc_box_status",QCP.equals,"1")}),
    //发票
    FP_TAB1("FP_TAB1", "eafc_tabpageap1","FP","eafc_invoice_pre",new QFilter[]{
            new QFilter("eafc_data_stauts", QCP.in, new String[]{"1","2","3","4","5"})
                    .and("eafc_entity_status",QCP.equals,"2"),
            new QFilter("eafc_box",QCP.is_null,0).or("eafc_box",QCP.equals,0)}),
    FP_TAB2("FP_TAB2", "eafc_tabpageap2","FP","eafc_archive_box_manage", new QFilter[]{new QFilter("eafc_business.number",QCP.equals,"FP"),
            new QFilter("eafc_box_status",QCP.equals,"2")}),
    FP_TAB3("FP_TAB3", "eafc_tabpageap3","FP","eafc_archive_box_manage", new QFilter[]{
            new QFilter("eafc_business.number",QCP.equals,"FP"),
            new QFilter("eafc_box_status",QCP.equals,"1")}),
    //现金日记账
    XJRJZ_TAB1("XJRJZ_TAB1", "eafc_tabpageap1","XJRJZ","eafc_journal_cash_pre",new QFilter[]{
            new QFilter("eafc_data_stauts", QCP.in, new String[]{"1","2","3","4","5"})
                    .and("eafc_entity_status",QCP.equals,"2"),
            new QFilter("eafc_box",QCP.is_null,0).or("eafc_box",QCP.equals,0)}),
    XJRJZ_TAB2("XJRJZ_TAB2", "eafc_tabpageap2","XJRJZ","eafc_archive_box_manage", new QFilter[]{
            new QFilter("eafc_business.number",QCP.equals,"XJRJZ"),
            new QFilter("eafc_box_status",QCP.equals,"2")}),
    XJRJZ_TAB3("XJRJZ_TAB3", "eafc_tabpageap3","XJRJZ","eafc_archive_box_manage", new QFilter[]{
            new QFilter("eafc_business.number",QCP.equals,"XJRJZ"),
            new QFilter("eafc_box_status",QCP.equals,"1")}),
    /**
     * eafc_voucher_volume_acc is shared by XJRJZ, CKRJZ, GDZCKP, MXZ and ZZ, so each of their tab
     * 4 filters adds a business-number condition equal to its own code to keep only that code's
     * rows.
     */
    XJRJZ_TAB4("XJRJZ_TAB4", "eafc_tabpageap4","XJRJZ","eafc_voucher_volume_acc",new QFilter[]{
            new QFilter("eafc_eafc_eafc_entity_status", QCP.in, new String[]{"2","3"})
                    .and("eafc_eafc_business.number",QCP.equals,"XJRJZ")
                    .and("eafc_boxnumber",QCP.equals,' ')}),
    //存款日记账
    CKRJZ_TAB1("CKRJZ_TAB1", "eafc_tabpageap1","CKRJZ","eafc_journal_deposit_pre",new QFilter[]{
            new QFilter("eafc_data_stauts", QCP.in, new String[]{"1","2","3","4","5"}).and("eafc_entity_status",QCP.equals,"2"),
            new QFilter("eafc_box",QCP.is_null,0).or("eafc_box",QCP.equals,0)}),
    CKRJZ_TAB2("CKRJZ_TAB2", "eafc_tabpageap2","CKRJZ","eafc_archive_box_manage", new QFilter[]{
            new QFilter("eafc_business.number",QCP.equals,"CKRJZ"),
            new QFilter("eafc_box_status",QCP.equals,"2")}),
    CKRJZ_TAB3("CKRJZ_TAB3", "eafc_tabpageap3","CKRJZ","eafc_archive_box_manage", new QFilter[]{
            new QFilter("eafc_business.number",QCP.equals,"CKRJZ"),
            new QFilter("eafc_box_status",QCP.equals,"1")}),
    CKRJZ_TAB4("CKRJZ_TAB4", "eafc_tabpageap4","CKRJZ","eafc_voucher_volume_acc",new QFilter[]{
            new QFilter("eafc_eafc_eafc_entity_status", QCP.in, new String[]{"2","3"})
                    .and("eafc_eafc_business.number",QCP.equals,"CKRJZ")
                    .and("eafc_boxnumber",QCP.equals,' ')}),
    //固定资产卡片
    GDZCKP_TAB1("GDZCKP_TAB1", "eafc_tabpageap1","GDZCKP","eafc_assetscard_pre",new QFilter[]{
            new QFilter("eafc_data_stauts", QCP.in, new String[]{"1","2","3","4","5"}).and("eafc_entity_status",QCP.equals,"2"),
            new QFilter("eafc_box",QCP.is_null,0).or("eafc_box",QCP.equals,0)}),
    GDZCKP_TAB2("GDZCKP_TAB2", "eafc_tabpageap2","GDZCKP","eafc_archive_box_manage", new QFilter[]{
            new QFilter("eafc_business.number",QCP.equals,"GDZCKP"),
            new QFilter("eafc_box_status",QCP.equals,"2")}),
    GDZCKP_TAB3("GDZCKP_TAB3", "eafc_tabpageap3","GDZCKP","eafc_archive_box_manage", new QFilter[]{
            new QFilter("eafc_business.number",QCP.equals,"GDZCKP"),
            new QFilter("eafc_box_status",QCP.equals,"1")}),
    GDZCKP_TAB4("GDZCKP_TAB4", "eafc_tabpageap4","GDZCKP","eafc_voucher_volume_acc",new QFilter[]{
            new QFilter("eafc_eafc_eafc_entity_status", QCP.in, new String[]{"2","3"})
                    .and("eafc_eafc_business.number",QCP.equals,"GDZCKP")
                    .and("eafc_boxnumber",QCP.equals,' ')}),
    //明细账
    MXZ_TAB1("MXZ_TAB1", "eafc_tabpageap1","MXZ","eafc_subledger_pre",new QFilter[]{
            new QFilter("eafc_data_stauts", QCP.in, new String[]{"1","2","3","4","5"}).and("eafc_entity_status",QCP.equals,"2"),
            new QFilter("eafc_box",QCP.is_null,0).or("eafc_box",QCP.equals,0)}),
    MXZ_TAB2("MXZ_TAB2", "eafc_tabpageap2","MXZ","eafc_archive_box_manage", new QFilter[]{
            new QFilter("eafc_business.number",QCP.equals,"MXZ"),
            new QFilter("eafc_box_status",QCP.equals,"2")}),
    MXZ_TAB3("MXZ_TAB3", "eafc_tabpageap3","MXZ","eafc_archive_box_manage", new QFilter[]{
            new QFilter("eafc_business.number",QCP.equals,"MXZ"),
            new QFilter("eafc_box_status",QCP.equals,"1")}),
    MXZ_TAB4("MXZ_TAB4", "eafc_tabpageap4","MXZ","eafc_voucher_volume_acc",new QFilter[]{
            new QFilter("eafc_eafc_eafc_entity_status", QCP.in, new String[]{"2","3"})
            .and("eafc_eafc_business.number",QCP.equals,"MXZ")
                    .and("eafc_boxnumber",QCP.equals,' ')}),
    //总账
    ZZ_TAB1("ZZ_TAB1", "eafc_tabpageap1","ZZ","eafc_ledger_pre",new QFilter[]{
            new QFilter("eafc_data_stauts", QCP.in, new String[]{"1","2","3","4","5"}).and("eafc_entity_status",QCP.equals,"2"),
            new QFilter("eafc_box",QCP.is_null,0).or("eafc_box",QCP.equals,0)}),
    ZZ_TAB2("ZZ_TAB2", "eafc_tabpageap2","ZZ","eafc_archive_box_manage", new QFilter[]{
            new QFilter("eafc_business.number",QCP.equals,"ZZ"),
            new QFilter("eafc_box_status",QCP.equals,"2")}),
    ZZ_TAB3("ZZ_TAB3", "eafc_tabpageap3","ZZ","eafc_archive_box_manage", new QFilter[]{
            new QFilter("eafc_business.number",QCP.equals,"ZZ"),
            new QFilter("eafc_box_status",QCP.equals,"1")}),
    ZZ_TAB4("ZZ_TAB4", "eafc_tabpageap4","ZZ","eafc_voucher_volume_acc",new QFilter[]{
            new QFilter("eafc_eafc_eafc_entity_status", QCP.in, new String[]{"2","3"})
                    .and("eafc_eafc_business.number",QCP.equals,"ZZ")
                    .and("eafc_boxnumber",QCP.equals,' ')}),
    //对账单
    DZD_TAB1("DZD_TAB1", "eafc_tabpageap1","DZD","eafc_bank_statement_pre",new QFilter[]{
            new QFilter("eafc_data_stauts", QCP.in, new String[]{"1","2","3","4","5"}).and("eafc_entity_status",QCP.equals,"2"),
            new QFilter("eafc_box",QCP.is_null,0).or("eafc_box",QCP.equals,0)}),
    DZD_TAB2("DZD_TAB2", "eafc_tabpageap2","DZD","eafc_archive_box_manage", new QFilter[]{
            new QFilter("eafc_business.number",QCP.equals,"DZD"),
            new QFilter("eafc_box_status",QCP.equals,"2")}),
    DZD_TAB3("DZD_TAB3", "eafc_tabpageap3","DZD","eafc_archive_box_manage", new QFilter[]{
            new QFilter("eafc_business.number",QCP.equals,"DZD"),
            new QFilter("eafc_box_status",QCP.equals,"1")}),
    /**
     * DZD, YETJB and SWZL share eafc_voucher_volume_qt for tab 4, each narrowed by its own
     * business number in the same way as the eafc_voucher_volume_acc group.
     */
    DZD_TAB4("DZD_TAB4", "eafc_tabpageap4","DZD","eafc_voucher_volume_qt",new QFilter[]{
            new QFilter("eafc_eafc_eafc_entity_status", QCP.in, new String[]{"2","3"})
                    .and("eafc_eafc_business.number",QCP.equals,"DZD")
                    .and("eafc_boxnumber",QCP.equals,' ')}),
    //余额调节表
    YETJB_TAB1("YETJB_TAB1", "eafc_tabpageap1","YETJB","eafc_bank_reconciliat_pre",new QFilter[]{
            new QFilter("eafc_data_stauts", QCP.in, new String[]{"1","2","3","4","5"}).and("eafc_entity_status",QCP.equals,"2"),
            new QFilter("eafc_box",QCP.is_null,0).or("eafc_box",QCP.equals,0)}),
    YETJB_TAB2("YETJB_TAB2", "eafc_tabpageap2","YETJB","eafc_archive_box_manage", new QFilter[]{
            new QFilter("eafc_business.number",QCP.equals,"YETJB"),
            new QFilter("eafc_box_status",QCP.equals,"2")}),
    YETJB_TAB3("YETJB_TAB3", "eafc_tabpageap3","YETJB","eafc_archive_box_manage", new QFilter[]{
            new QFilter("eafc_business.number",QCP.equals,"YETJB"),
            new QFilter("eafc_box_status",QCP.equals,"1")}),
    YETJB_TAB4("YETJB_TAB4", "eafc_tabpageap4","YETJB","eafc_voucher_volume_qt",new QFilter[]{
            new QFilter("eafc_eafc_eafc_entity_status", QCP.in, new String[]{"2","3"})
                    .and("eafc_eafc_business.number",QCP.equals,"YETJB")
                    .and("eafc_boxnumber",QCP.equals,' ')}),
    //纳税资料
    SWZL_TAB1("SWZL_TAB1", "eafc_tabpageap1","SWZL","eafc_tax_declaration_pre",new QFilter[]{
            new QFilter("eafc_data_stauts", QCP.in, new String[]{"1","2","3","4","5"}).and("eafc_entity_status",QCP.equals,"2"),
            new QFilter("eafc_box",QCP.is_null,0).or("eafc_box",QCP.equals,0)}),
    SWZL_TAB2("SWZL_TAB2", "eafc_tabpageap2","SWZL","eafc_archive_box_manage", new QFilter[]{
            new QFilter("eafc_business.number",QCP.equals,"SWZL"),
            new QFilter("eafc_box_status",QCP.equals,"2")}),
    SWZL_TAB3("SWZL_TAB3", "eafc_tabpageap3","SWZL","eafc_archive_box_manage", new QFilter[]{
            new QFilter("eafc_business.number",QCP.equals,"SWZL"),
            new QFilter("eafc_box_status",QCP.equals,"1")}),
    SWZL_TAB4("SWZL_TAB4", "eafc_tabpageap4","SWZL","eafc_voucher_volume_qt",new QFilter[]{
            new QFilter("eafc_eafc_eafc_entity_status", QCP.in, new String[]{"2","3"})
                    .and("eafc_eafc_business.number",QCP.equals,"SWZL")
                    .and("eafc_boxnumber",QCP.equals,' ')}),
    //季报
    JB_TAB1("JB_TAB1", "eafc_tabpageap1","JB","eafc_report_quarter_pre",new QFilter[]{
            new QFilter("eafc_data_stauts", QCP.in, new String[]{"1","2","3","4","5"}).and("eafc_entity_status",QCP.equals,"2"),
            new QFilter("eafc_box",QCP.is_null,0).or("eafc_box",QCP.equals,0)}),
    JB_TAB2("JB_TAB2", "eafc_tabpageap2","JB","eafc_archive_box_manage", new QFilter[]{
            new QFilter("eafc_business.number",QCP.equals,"JB"),
            new QFilter("eafc_box_status",QCP.equals,"2")}),
    JB_TAB3("JB_TAB3", "eafc_tabpageap3","JB","eafc_archive_box_manage", new QFilter[]{
            new QFilter("eafc_business.number",QCP.equals,"JB"),
            new QFilter("eafc_box_status",QCP.equals,"1")}),
    /**
     * JB, BNB, NB and YB share eafc_voucher_volume_rep for tab 4, again each narrowed by its own
     * business number.
     */
    JB_TAB4("JB_TAB4", "eafc_tabpageap4","JB","eafc_voucher_volume_rep",new QFilter[]{
            new QFilter("eafc_eafc_eafc_entity_status", QCP.in, new String[]{"2","3"})
                    .and("eafc_eafc_business.number",QCP.equals,"JB")
                    .and("eafc_boxnumber",QCP.equals,' ')}),
    //半年报
    BNB_TAB1("BNB_TAB1", "eafc_tabpageap1","BNB","eafc_report_half_year_pre",new QFilter[]{
            new QFilter("eafc_data_stauts", QCP.in, new String[]{"1","2","3","4","5"}).and("eafc_entity_status",QCP.equals,"2"),
            new QFilter("eafc_box",QCP.is_null,0).or("eafc_box",QCP.equals,0)}),
    BNB_TAB2("BNB_TAB2", "eafc_tabpageap2","BNB","eafc_archive_box_manage", new QFilter[]{
            new QFilter("eafc_business.number",QCP.equals,"BNB"),
            new QFilter("eafc_box_status",QCP.equals,"2")}),
    BNB_TAB3("BNB_TAB3", "eafc_tabpageap3","BNB","eafc_archive_box_manage", new QFilter[]{
            new QFilter("eafc_business.number",QCP.equals,"BNB"),
            new QFilter("eafc_box_status",QCP.equals,"1")}),
    BNB_TAB4("BNB_TAB4", "eafc_tabpageap4","BNB","eafc_voucher_volume_rep",new QFilter[]{
            new QFilter("eafc_eafc_eafc_entity_status", QCP.in, new String[]{"2","3"})
                    .and("eafc_eafc_business.number",QCP.equals,"BNB")
                    .and("eafc_boxnumber",QCP.equals,' ')}),
    //年报
    NB_TAB1("NB_TAB1", "eafc_tabpageap1","NB","eafc_report_year_pre", new QFilter[]{
            new QFilter("eafc_data_stauts", QCP.in, new String[]{"1","2","3","4","5"}).and("eafc_entity_status",QCP.equals,"2"),
            new QFilter("eafc_box",QCP.is_null,0).or("eafc_box",QCP.equals,0)}),
    NB_TAB2("NB_TAB2", "eafc_tabpageap2","NB","eafc_archive_box_manage", new QFilter[]{
            new QFilter("eafc_business.number",QCP.equals,"NB"),
            new QFilter("eafc_box_status",QCP.equals,"2")}),
    NB_TAB3("NB_TAB3", "eafc_tabpageap3","NB","eafc_archive_box_manage", new QFilter[]{
            new QFilter("eafc_business.number",QCP.equals,"NB"),
            new QFilter("eafc_box_status",QCP.equals,"1")}),
    NB_TAB4("NB_TAB4", "eafc_tabpageap4","NB","eafc_voucher_volume_rep",new QFilter[]{
            new QFilter("eafc_eafc_eafc_entity_status", QCP.in, new String[]{"2","3"})
                    .and("eafc_eafc_business.number",QCP.equals,"NB")
                    .and("eafc_boxnumber",QCP.equals,' ')}),
    //月报
    YB_TAB1("YB_TAB1", "eafc_tabpageap1","YB","eafc_report_month_pre",new QFilter[]{
            new QFilter("eafc_data_stauts", QCP.in, new String[]{"1","2","3","4","5"}).and("eafc_entity_status",QCP.equals,"2"),
            new QFilter("eafc_box",QCP.is_null,0).or("eafc_box",QCP.equals,0)}),
    YB_TAB2("YB_TAB2", "eafc_tabpageap2","YB","eafc_archive_box_manage", new QFilter[]{
            new QFilter("eafc_business.number",QCP.equals,"YB"),
            new QFilter("eafc_box_status",QCP.equals,"2")}),
    YB_TAB3("YB_TAB3", "eafc_tabpageap3","YB","eafc_archive_box_manage", new QFilter[]{
            new QFilter("eafc_business.number",QCP.equals,"YB"),
            new QFilter("eafc_box_status",QCP.equals,"1")}),
    YB_TAB4("YB_TAB4", "eafc_tabpageap4","YB","eafc_voucher_volume_rep",new QFilter[]{
            new QFilter("eafc_eafc_eafc_entity_status", QCP.in, new String[]{"2","3"})
                    .and("eafc_eafc_business.number",QCP.equals,"YB")
                    .and("eafc_boxnumber",QCP.equals,' ')}),
            /**
             * The semicolon ends the constant list. A new constant goes above it and needs a
             * unique name and a unique pairing of tab key and business code, because both lookups
             * return the first match in declaration order and would hide a later duplicate.
             */
            ;


    private String tabKey;  // tab页唯一标识
    private String busNum;  // 业务分类编码
    /**
     * Conditions for the tab's query, kept in declaration order; tab 1, tab 2 and tab 3 entries
     * hold two elements, and tab 4 entries hold one element that chains its conditions with and.
     */
    private QFilter[] qfilter;
    private Integer stanType;   //档案标准类型
    private String billEntityId;   // 业务单据标识
    private String filterTab;  //筛选的tab页
    private String name; //名称
    private boolean isVisible; //按钮是否可见

    /**
     * Every constant above uses this form, so each of them reports isVisible as true.
     */
    ShelfOnOffTipEnum(String name, String tabKey, String busNum, String billEntityId, QFilter[] qfilter) {
        this.tabKey = tabKey;
        this.busNum = busNum;
        this.qfilter = qfilter;
        this.billEntityId = billEntityId;
        this.name = name;
        this.isVisible = true;
    }

    /**
     * Same as the five-argument form, except that the caller chooses the flag returned by
     * isVisible.
     */
    ShelfOnOffTipEnum(String name, String tabKey, String busNum, String billEntityId, QFilter[] qfilter, boolean isVisible) {
        this.tabKey = tabKey;
        this.busNum = busNum;
        this.qfilter = qfilter;
        this.billEntityId = billEntityId;
        this.name = name;
        this.isVisible = isVisible;
    }

    /**
     * 根据tab页标识和业务分类编码来获取枚举实体
     * @param tabKey tab页标识
     * @param busNum 业务分类编码
     * @return 枚举实体
     */
    public static ShelfOnOffTipEnum getEnumByTabKeyBusNum(String tabKey, String busNum) {
        ShelfOnOffTipEnum[] values = ShelfOnOffTipEnum.values();
        // Scans all constants in declaration order, and the first whose tab key and business code
        // both equal the arguments wins. A null argument never matches, because equals is called
        // on the constant's non-null field. The result is then null, as it is for any pair that is
        // not declared, such as tab 4 with FP.
        Optional<ShelfOnOffTipEnum> first = Arrays.stream(values).filter(item -> item.getTabKey().equals(tabKey) &&
                item.getBusNum().equals(busNum)).findFirst();
        return first.orElse(null);
    }

    /**
     * Matches the name string given at construction. Since each constant passes its own
     * identifier, getEnumByName("ZZ_TAB3") returns ZZ_TAB3, while an unknown or null name returns
     * null.
     */
    public static ShelfOnOffTipEnum getEnumByName(String name) {
        ShelfOnOffTipEnum[] values = ShelfOnOffTipEnum.values();
        Optional<ShelfOnOffTipEnum> first = Arrays.stream(values).filter(item -> item.getName().equals(name)).findFirst();
        return first.orElse(null);
    }

    /**
     * Builds a fresh map on each call with exactly two entries, retShow and retHide, whose sets
     * hold control keys. The hidden keys depend only on the tab key, so every business code on the
     * same tab gets the same set, apart from the config-driven eafc_sign entry on tab 1. New sets
     * are created per call, so callers may change the result without affecting later calls.
     */
    public Map<String,Set<String>> currentControlShow() {
        Map<String,Set<String>> retMap = new HashMap<>();
        Set<String> retShow = new HashSet<>();
        Set<String> retHide = new HashSet<>();
        String busNum =  this.getBusNum();
        // Tab 1 hides ten toolbar keys outright, whatever the configuration.
        if ("eafc_tabpageap1".equals(this.getTabKey())) {
            retHide.addAll(Arrays.asList("eafc_switch", "eafc_batch_view","eafc_del","eafc_add","eafc_bar_match","bar_submit",
                    "bar_check","eafc_show_item","eafc_bar_others","eafc_batch_add"));
            // 如果配置参数打开，显示小标按钮
            boolean openSign = ConfigHelper.getSysConfig("eafc_open_sign");
            // eafc_sign stays out of the hide set only when the eafc_open_sign system flag is
            // true, so tab 1 hides 10 keys with the flag on and 11 with it off. ConfigHelper is
            // consulted on every call rather than once per constant.
            if(! openSign){
                retHide.add("eafc_sign");
            }
        } else if ("eafc_tabpageap2".equals(this.getTabKey())) {
            // Tab 2 hides eafc_offshelf, eafc_scan_off and tbldel.
            retHide.addAll(Arrays.asList("eafc_offshelf", "eafc_scan_off", "tbldel"));
        } else if ("eafc_tabpageap3".equals(this.getTabKey())) {
            // Tab 3 instead hides eafc_onshelf, eafc_scan_on, tbldel and three box actions, six
            // keys in all. Any other tab key, which among the declared constants means tab 4,
            // leaves retHide empty.
            retHide.addAll(Arrays.asList( "eafc_onshelf", "eafc_scan_on", "tbldel","eafc_load_new_box","eafc_print_box","eafc_unbind_box"));
        }
        List<String> showBatchViewList = Arrays.asList("PZ","DY","HD","FP");
        if (!showBatchViewList.contains(this.getBusNum())) {
        }
        // Both keys are always put, so readers can fetch either entry without a null check even
        // when its set is empty.
        retMap.put("retShow",retShow);
        retMap.put("retHide",retHide);
        return retMap;
    }

    public String getTabKey() {
        return tabKey;
    }

    public String getBusNum() {
        return busNum;
    }

    /**
     * Returns the constant's own array, not a copy, so writing into it changes the filters seen by
     * every later caller of this constant.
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
        // Lists all eight fields. qfilter goes through Arrays.toString, so each filter contributes
        // its own toString text, and unset Integer or String fields print as null.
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
