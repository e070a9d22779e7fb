/*
 * Maps each tidy-screen tab of each business code to the entity it queries, the QFilter conditions
 * for that query, a numeric tab category and a filter tab key. There are eighty constants, five
 * per business code (tab keys eafc_tabpageap1 to eafc_tabpageap5), and their filters are built
 * once when the enum is initialised. Callers find one constant by tab key plus business code or by
 * name, or fetch every constant of a business code in one category. They then read the entity id
 * and filters from it to run their query. The only setter is setReport, which changes the shared
 * constant in place.
 */
package kd.eafc.common.enumz;

import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import kd.bos.orm.query.QCP;
import kd.bos.orm.query.QFilter;
import kd.eafc.common.constant.collect.EafcVolumeConstant.VolumeStauts;

/**
 * 各业务类型的页签配置：页签key、对应实体、查询条件及页签类型
 */
public enum VoucherTidyTipEnum {
    /*----------------------------------- 凭证整理 ----------------------------------------------*/
    PZ_TAB1 (
            "PZ_TAB1",
            "eafc_tabpageap1",
            "PZ",
            "eafc_voucher_sort_file",// 实体
            new QFilter[]{
                    new QFilter("eafc_data_stauts", QCP.in, new String[]{"2"})
            },
            1,
            "eafc_f_tabpageap"
    ),
    /**
     * Tabs 2 and 3 of PZ query a volume entity instead of the sort file, so they filter on
     * eafc_volume_stauts instead of eafc_data_stauts. They also pin eafc_eafc_business.number, the
     * number of the referenced business record, to PZ, because eafc_voucher_volume_vou also holds
     * HD and FP rows. This tab accepts statuses 2, 3 and 7.
     */
    PZ_TAB2 (
            "PZ_TAB2",
            "eafc_tabpageap2",
            "PZ",
            "eafc_voucher_volume_vou",
            new QFilter[]{
                    new QFilter("eafc_volume_stauts", QCP.in, new String[]{"2","3","7"}),
                    new QFilter("eafc_eafc_business.number", QCP.equals, "PZ")
            },
            1,
            "eafc_v_tabpageap"
    ),
    /**
     * Same entity and business-number condition as PZ_TAB2, but with a single status read from
     * VolumeStauts.VAR_8 when the enum initialises, so any change to that constant's value moves
     * rows between tabs without touching this file.
     */
    PZ_TAB3 (
            "PZ_TAB3",
            "eafc_tabpageap3",
            "PZ",
            "eafc_voucher_volume_vou",
            new QFilter[]{
                    new QFilter("eafc_volume_stauts", QCP.equals, VolumeStauts.VAR_8.getValue()),
                    new QFilter("eafc_eafc_business.number", QCP.equals, "PZ")
            },
            1,
            "eafc_v_tabpageap"
    ),
    /**
     * First stanType 2 tab for PZ: back on the sort-file entity with eafc_data_stauts 2 or 4. A
     * status-2 record therefore matches both PZ_TAB1 and this tab.
     */
    PZ_TAB4 (
            "PZ_TAB4",
            "eafc_tabpageap4",
            "PZ",
            "eafc_voucher_sort_file",
            new QFilter[]{
                    new QFilter("eafc_data_stauts", QCP.in, new String[]{"2","4"})
            },
            2,
            "eafc_f_tabpageap"
    ),
    /**
     * Status 5 only. Together with PZ_TAB4 this makes getEnumByTabKeyStanType("PZ", 2) return
     * [PZ_TAB4, PZ_TAB5] in that order.
     */
    PZ_TAB5 (
            "PZ_TAB5",
            "eafc_tabpageap5",
            "PZ",
            "eafc_voucher_sort_file",
            new QFilter[]{
                    new QFilter("eafc_data_stauts", QCP.in, new String[]{"5"})
            },
            2,
            "eafc_f_tabpageap"
    ),

    /*----------------------------------- 单据整理 ----------------------------------------------*/
    DY_TAB1 (
            "DY_TAB1",
            "eafc_tabpageap1",
            "DY",
            "eafc_bill_sort_file",// 实体
            new QFilter[]{
                    new QFilter("eafc_data_stauts", QCP.in, new String[]{"2","3","4"})
                            .and("eafc_isrel_voucher", QCP.equals, true)
            },
            1,
            "eafc_f_tabpageap"
    ),
    /**
     * DY has no volume tab here: DY_TAB1 and this tab both read eafc_bill_sort_file with statuses
     * 2, 3 or 4, and split those rows on eafc_isrel_voucher, true for tab 1 and false for tab 2.
     * The second condition is chained onto the same QFilter with and(), so the array holds one
     * entry, not two.
     */
    DY_TAB2 (
            "DY_TAB2",
            "eafc_tabpageap2",
            "DY",
            "eafc_bill_sort_file",
            new QFilter[]{
                    new QFilter("eafc_data_stauts", QCP.in, new String[]{"2","3","4"})
                            .and("eafc_isrel_voucher", QCP.equals, false)
            },
            1,
            "eafc_f_tabpageap"
    ),
    /**
     * Unlike the other business codes, DY tab 3 is a stanType 1 tab on the sort file with status
     * 5. No DY constant points at a volume entity or at eafc_v_tabpageap.
     */
    DY_TAB3 (
            "DY_TAB3",
            "eafc_tabpageap3",
            "DY",
            "eafc_bill_sort_file",
            new QFilter[]{
                    new QFilter("eafc_data_stauts", QCP.in, new String[]{"5"})
            },
            1,
            "eafc_f_tabpageap"
    ),
    /**
     * Uses the nine-argument constructor, but the true and false it passes equal what the
     * seven-argument form leaves in isVisible and isReport, so the result is the same.
     */
    DY_TAB4 (
            "DY_TAB4",
            "eafc_tabpageap4",
            "DY",
            "eafc_bill_sort_file",// 实体
            new QFilter[]{
                    new QFilter("eafc_data_stauts", QCP.in, new String[]{"2","4"})
            },
            2,
            "eafc_f_tabpageap",
            true,// isVisible
            false// isReport
    ),
    /**
     * Status 5 on the same entity also backs DY_TAB3, so the stanType 1 and stanType 2 lists for
     * DY both contain a status-5 tab over the same rows.
     */
    DY_TAB5 (
            "DY_TAB5",
            "eafc_tabpageap5",
            "DY",
            "eafc_bill_sort_file",
            new QFilter[]{
                    new QFilter("eafc_data_stauts", QCP.in, new String[]{"5"})
            },
            2,
            "eafc_f_tabpageap",
            true,// isVisible
            false// isReport
    ),

    /*----------------------------------- 回单整理 ----------------------------------------------*/
    HD_TAB1 (
            "HD_TAB1",
            "eafc_tabpageap1",
            "HD",
            "eafc_receipt_sort_file",// 实体
            new QFilter[]{
                    new QFilter("eafc_data_stauts", QCP.in, new String[]{"2"})
            },
            1,
            "eafc_f_tabpageap"
    ),
    /**
     * HD's volume tab accepts only statuses 2 and 3, without the 7 that PZ_TAB2 includes. The
     * shared eafc_voucher_volume_vou entity is narrowed to HD rows by the business number.
     */
    HD_TAB2 (
            "HD_TAB2",
            "eafc_tabpageap2",
            "HD",
            "eafc_voucher_volume_vou",
            new QFilter[]{
                    new QFilter("eafc_volume_stauts", QCP.in, new String[]{"2","3"}),
                    new QFilter("eafc_eafc_business.number", QCP.equals, "HD")
            },
            1,
            "eafc_v_tabpageap"
    ),
    /**
     * Single-status volume tab from VolumeStauts.VAR_8, restricted to business number HD.
     */
    HD_TAB3 (
            "HD_TAB3",
            "eafc_tabpageap3",
            "HD",
            "eafc_voucher_volume_vou",
            new QFilter[]{
                    new QFilter("eafc_volume_stauts", QCP.equals, VolumeStauts.VAR_8.getValue()),
                    new QFilter("eafc_eafc_business.number", QCP.equals, "HD")
            },
            1,
            "eafc_v_tabpageap"
    ),
    /**
     * Nine-argument form with flags equal to the defaults, as in DY_TAB4.
     */
    HD_TAB4 (
            "HD_TAB4",
            "eafc_tabpageap4",
            "HD",
            "eafc_receipt_sort_file",// 实体
            new QFilter[]{
                    new QFilter("eafc_data_stauts", QCP.in, new String[]{"2","4"})
            },
            2,
            "eafc_f_tabpageap",
            true,// isVisible
            false// isReport
    ),
    /**
     * Last HD constant; getEnumByTabKeyStanType("HD", 2) yields [HD_TAB4, HD_TAB5].
     */
    HD_TAB5(
            "HD_TAB5",
            "eafc_tabpageap5",
            "HD",
            "eafc_receipt_sort_file",
            new QFilter[]{
                    new QFilter("eafc_data_stauts", QCP.in, new String[]{"5"})
            },
            2,
            "eafc_f_tabpageap",
            true,// isVisible
            false// isReport
    ),

    /*----------------------------------- 发票整理 ----------------------------------------------*/
    FP_TAB1(
            "FP_TAB1",
            "eafc_tabpageap1",
            "FP",
            "eafc_invoice_sort_file",// 实体
            new QFilter[]{
                    new QFilter("eafc_data_stauts", QCP.in, new String[]{"2"})
            },
            1,
            "eafc_i_tabpageap"
    ),
    /**
     * Statuses 2 and 3 only, as for HD. The filter tab is eafc_v_tabpageap like other volume tabs,
     * while FP's sort-file tabs use eafc_i_tabpageap instead of eafc_f_tabpageap.
     */
    FP_TAB2(
            "FP_TAB2",
            "eafc_tabpageap2",
            "FP",
            "eafc_voucher_volume_vou",
            new QFilter[]{
                    new QFilter("eafc_volume_stauts", QCP.in, new String[]{"2","3"}),
                    new QFilter("eafc_eafc_business.number", QCP.equals, "FP")
            },
            1,
            "eafc_v_tabpageap"
    ),
    /**
     * Same shape as HD_TAB3 with the business number FP.
     */
    FP_TAB3(
            "FP_TAB3",
            "eafc_tabpageap3",
            "FP",
            "eafc_voucher_volume_vou",
            new QFilter[]{
                    new QFilter("eafc_volume_stauts", QCP.equals, VolumeStauts.VAR_8.getValue()),
                    new QFilter("eafc_eafc_business.number", QCP.equals, "FP")
            },
            1,
            "eafc_v_tabpageap"
    ),
    /**
     * Keeps eafc_i_tabpageap as the filter tab, matching FP_TAB1 and FP_TAB5.
     */
    FP_TAB4 (
            "FP_TAB4",
            "eafc_tabpageap4",
            "FP",
            "eafc_invoice_sort_file",// 实体
            new QFilter[]{
                    new QFilter("eafc_data_stauts", QCP.in, new String[]{"2","4"})
            },
            2,
            "eafc_i_tabpageap",
            true,// isVisible
            false// isReport
    ),
    /**
     * Status 5 on the invoice sort file, again with eafc_i_tabpageap and the nine-argument
     * constructor.
     */
    FP_TAB5(
            "FP_TAB5",
            "eafc_tabpageap5",
            "FP",
            "eafc_invoice_sort_file",
            new QFilter[]{
                    new QFilter("eafc_data_stauts", QCP.in, new String[]{"5"})
            },
            2,
            "eafc_i_tabpageap",
            true,// isVisible
            false// isReport
    ),

    /*----------------------------------- 现金日记账 ----------------------------------------------*/
    XJRJZ_TAB1(
            "XJRJZ_TAB1",
            "eafc_tabpageap1",
            "XJRJZ",
            "eafc_cash_sort_file",   //底稿表
            new QFilter[]{
                    new QFilter("eafc_data_stauts", QCP.in, new String[]{"2"})
            },
            1, // 底稿表
            "eafc_f_tabpageap"
    ),
    /**
     * From XJRJZ on, the volume tabs of XJRJZ, CKRJZ, GDZCKP, MXZ and ZZ all read
     * eafc_voucher_volume_acc, so the business-number condition is the only thing separating them.
     * Statuses 2, 3 and 7 as for PZ. stanType is 1, so this tab is listed with tab 1 and tab 3.
     */
    XJRJZ_TAB2(
            "XJRJZ_TAB2",
            "eafc_tabpageap2",
            "XJRJZ",
            "eafc_voucher_volume_acc",//整理表
            new QFilter[]{
                    new QFilter("eafc_volume_stauts", QCP.in, new String[]{"2","3","7"}),
                    new QFilter("eafc_eafc_business.number", QCP.equals, "XJRJZ")
            },
            1, // 底稿表
            "eafc_v_tabpageap"
    ),
    /**
     * Single-status volume tab for XJRJZ, keyed on VolumeStauts.VAR_8.
     */
    XJRJZ_TAB3(
            "XJRJZ_TAB3",
            "eafc_tabpageap3",
            "XJRJZ",
            "eafc_voucher_volume_acc",//整理表
            new QFilter[]{
                    new QFilter("eafc_volume_stauts", QCP.equals, VolumeStauts.VAR_8.getValue()),
                    new QFilter("eafc_eafc_business.number", QCP.equals, "XJRJZ")
            },
            1, // 底稿表
            "eafc_v_tabpageap"
    ),
    /**
     * stanType 2 sort-file tab on eafc_cash_sort_file with statuses 2 or 4; it overlaps XJRJZ_TAB1
     * on status 2.
     */
    XJRJZ_TAB4 (
            "XJRJZ_TAB4",
            "eafc_tabpageap4",
            "XJRJZ",
            "eafc_cash_sort_file",//底稿表
            new QFilter[]{
                    new QFilter("eafc_data_stauts", QCP.in, new String[]{"2","4"})
            },
            2,
            "eafc_f_tabpageap"
    ),
    /**
     * Status 5 on the cash sort file. Built with the seven-argument constructor, so isVisible is
     * true and isReport false.
     */
    XJRJZ_TAB5 (
            "XJRJZ_TAB5",
            "eafc_tabpageap5",
            "XJRJZ",
            "eafc_cash_sort_file",//底稿表
            new QFilter[]{
                    new QFilter("eafc_data_stauts", QCP.in, new String[]{"5"})
            },
            2,
            "eafc_f_tabpageap"
    ),

    /*----------------------------------- 银行日记账 ----------------------------------------------*/
    CKRJZ_TAB1(
            "CKRJZ_TAB1",
            "eafc_tabpageap1",
            "CKRJZ",
            "eafc_bank_sort_file",   //底稿表
            new QFilter[]{
                    new QFilter("eafc_data_stauts", QCP.in, new String[]{"2"})
            },
            1, // 底稿表
            "eafc_f_tabpageap"
    ),
    /**
     * Bank-journal volume tab: same entity and statuses as XJRJZ_TAB2, told apart only by business
     * number CKRJZ.
     */
    CKRJZ_TAB2(
            "CKRJZ_TAB2",
            "eafc_tabpageap2",
            "CKRJZ",
            "eafc_voucher_volume_acc",//整理表
            new QFilter[]{
                    new QFilter("eafc_volume_stauts", QCP.in, new String[]{"2","3","7"}),
                    new QFilter("eafc_eafc_business.number", QCP.equals, "CKRJZ")
            },
            1, // 底稿表
            "eafc_v_tabpageap"
    ),
    /**
     * VolumeStauts.VAR_8 tab for CKRJZ on eafc_voucher_volume_acc.
     */
    CKRJZ_TAB3(
            "CKRJZ_TAB3",
            "eafc_tabpageap3",
            "CKRJZ",
            "eafc_voucher_volume_acc",//整理表
            new QFilter[]{
                    new QFilter("eafc_volume_stauts", QCP.equals, VolumeStauts.VAR_8.getValue()),
                    new QFilter("eafc_eafc_business.number", QCP.equals, "CKRJZ")
            },
            1, // 底稿表
            "eafc_v_tabpageap"
    ),
    /**
     * stanType 2 tab on eafc_bank_sort_file, statuses 2 or 4.
     */
    CKRJZ_TAB4 (
            "CKRJZ_TAB4",
            "eafc_tabpageap4",
            "CKRJZ",
            "eafc_bank_sort_file",//底稿表
            new QFilter[]{
                    new QFilter("eafc_data_stauts", QCP.in, new String[]{"2","4"})
            },
            2,
            "eafc_f_tabpageap"
    ),
    /**
     * Status 5 on the bank sort file.
     */
    CKRJZ_TAB5 (
            "CKRJZ_TAB5",
            "eafc_tabpageap5",
            "CKRJZ",
            "eafc_bank_sort_file",//底稿表
            new QFilter[]{
                    new QFilter("eafc_data_stauts", QCP.in, new String[]{"5"})
            },
            2,
            "eafc_f_tabpageap"
    ),


    /*----------------------------------- 固定资产卡片（折旧凭证、卡片底稿） ----------------------------------------------*/
    GDZCKP_TAB1(
            "GDZCKP_TAB1",
            "eafc_tabpageap1",
            "GDZCKP",
            "eafc_assetscard_sort_file",   //底稿表
            new QFilter[]{
                    new QFilter("eafc_data_stauts", QCP.in, new String[]{"2"})
            },
            1, // 底稿表
            "eafc_f_tabpageap"
    ),
    /**
     * Fixed-asset volume tab: eafc_voucher_volume_acc narrowed to GDZCKP, statuses 2, 3 and 7.
     */
    GDZCKP_TAB2(
            "GDZCKP_TAB2",
            "eafc_tabpageap2",
            "GDZCKP",
            "eafc_voucher_volume_acc",//整理表
            new QFilter[]{
                    new QFilter("eafc_volume_stauts", QCP.in, new String[]{"2","3","7"}),
                    new QFilter("eafc_eafc_business.number", QCP.equals, "GDZCKP")
            },
            1, // 底稿表
            "eafc_v_tabpageap"
    ),
    /**
     * VolumeStauts.VAR_8 tab for GDZCKP.
     */
    GDZCKP_TAB3(
            "GDZCKP_TAB3",
            "eafc_tabpageap3",
            "GDZCKP",
            "eafc_voucher_volume_acc",//整理表
            new QFilter[]{
                    new QFilter("eafc_volume_stauts", QCP.equals, VolumeStauts.VAR_8.getValue()),
                    new QFilter("eafc_eafc_business.number", QCP.equals, "GDZCKP")
            },
            1, // 底稿表
            "eafc_v_tabpageap"
    ),
    /**
     * stanType 2 tab on eafc_assetscard_sort_file, statuses 2 or 4.
     */
    GDZCKP_TAB4 (
            "GDZCKP_TAB4",
            "eafc_tabpageap4",
            "GDZCKP",
            "eafc_assetscard_sort_file",//底稿表
            new QFilter[]{
                    new QFilter("eafc_data_stauts", QCP.in, new String[]{"2","4"})
            },
            2,
            "eafc_f_tabpageap"
    ),
    /**
     * Status 5 on the asset-card sort file.
     */
    GDZCKP_TAB5 (
            "GDZCKP_TAB5",
            "eafc_tabpageap5",
            "GDZCKP",
            "eafc_assetscard_sort_file",//底稿表
            new QFilter[]{
                    new QFilter("eafc_data_stauts", QCP.in, new String[]{"5"})
            },
            2,
            "eafc_f_tabpageap"
    ),

    /*----------------------------------- 核算明细账、数量金额式明细账 ----------------------------------------------*/
    MXZ_TAB1 (
            "MXZ_TAB1",
            "eafc_tabpageap1",
            "MXZ",
            "eafc_subledger_sort_file",   //底稿表
            new QFilter[]{
                    new QFilter("eafc_data_stauts", QCP.in, new String[]{"2"})
            },
            1, // 底稿表
            "eafc_f_tabpageap"
    ),
    /**
     * Ledger-detail volume tab on eafc_voucher_volume_acc, narrowed to MXZ.
     */
    MXZ_TAB2 (
            "MXZ_TAB2",
            "eafc_tabpageap2",
            "MXZ",
            "eafc_voucher_volume_acc",//整理表
            new QFilter[]{
                    new QFilter("eafc_volume_stauts", QCP.in, new String[]{"2","3","7"}),
                    new QFilter("eafc_eafc_business.number", QCP.equals, "MXZ")
            },
            1, // 底稿表
            "eafc_v_tabpageap"
    ),
    /**
     * VolumeStauts.VAR_8 tab for MXZ.
     */
    MXZ_TAB3 (
            "MXZ_TAB3",
            "eafc_tabpageap3",
            "MXZ",
            "eafc_voucher_volume_acc",//整理表
            new QFilter[]{
                    new QFilter("eafc_volume_stauts", QCP.equals, VolumeStauts.VAR_8.getValue()),
                    new QFilter("eafc_eafc_business.number", QCP.equals, "MXZ")
            },
            1, // 底稿表
            "eafc_v_tabpageap"
    ),
    /**
     * stanType 2 tab on eafc_subledger_sort_file, statuses 2 or 4.
     */
    MXZ_TAB4 (
            "MXZ_TAB4",
            "eafc_tabpageap4",
            "MXZ",
            "eafc_subledger_sort_file",//底稿表
            new QFilter[]{
                    new QFilter("eafc_data_stauts", QCP.in, new String[]{"2","4"})
            },
            2,
            "eafc_f_tabpageap"
    ),
    /**
     * Status 5 on the subledger sort file.
     */
    MXZ_TAB5 (
            "MXZ_TAB5",
            "eafc_tabpageap5",
            "MXZ",
            "eafc_subledger_sort_file",//底稿表
            new QFilter[]{
                    new QFilter("eafc_data_stauts", QCP.in, new String[]{"5"})
            },
            2,
            "eafc_f_tabpageap"
    ),

    /*----------------------------------- 总账 ----------------------------------------------*/
    ZZ_TAB1 (
            "ZZ_TAB1",
            "eafc_tabpageap1",
            "ZZ",
            "eafc_ledger_sort_file",   //底稿表
            new QFilter[]{
                    new QFilter("eafc_data_stauts", QCP.in, new String[]{"2"})
            },
            1, // 底稿表
            "eafc_f_tabpageap"
    ),
    /**
     * General-ledger volume tab; last of the business codes sharing eafc_voucher_volume_acc.
     */
    ZZ_TAB2 (
            "ZZ_TAB2",
            "eafc_tabpageap2",
            "ZZ",
            "eafc_voucher_volume_acc",//整理表
            new QFilter[]{
                    new QFilter("eafc_volume_stauts", QCP.in, new String[]{"2","3","7"}),
                    new QFilter("eafc_eafc_business.number", QCP.equals, "ZZ")
            },
            1, // 底稿表
            "eafc_v_tabpageap"
    ),
    /**
     * VolumeStauts.VAR_8 tab for ZZ.
     */
    ZZ_TAB3 (
            "ZZ_TAB3",
            "eafc_tabpageap3",
            "ZZ",
            "eafc_voucher_volume_acc",//整理表
            new QFilter[]{
                    new QFilter("eafc_volume_stauts", QCP.equals, VolumeStauts.VAR_8.getValue()),
                    new QFilter("eafc_eafc_business.number", QCP.equals, "ZZ")
            },
            1, // 底稿表
            "eafc_v_tabpageap"
    ),
    /**
     * stanType 2 tab on eafc_ledger_sort_file, statuses 2 or 4.
     */
    ZZ_TAB4 (
            "ZZ_TAB4",
            "eafc_tabpageap4",
            "ZZ",
            "eafc_ledger_sort_file",//底稿表
            new QFilter[]{
                    new QFilter("eafc_data_stauts", QCP.in, new String[]{"2","4"})
            },
            2,
            "eafc_f_tabpageap"
    ),
    /**
     * Status 5 on the ledger sort file.
     */
    ZZ_TAB5 (
            "ZZ_TAB5",
            "eafc_tabpageap5",
            "ZZ",
            "eafc_ledger_sort_file",//底稿表
            new QFilter[]{
                    new QFilter("eafc_data_stauts", QCP.in, new String[]{"5"})
            },
            2,
            "eafc_f_tabpageap"
    ),

    /*----------------------------------- 对账单 ----------------------------------------------*/
    DZD_TAB1 (
            "DZD_TAB1",
            "eafc_tabpageap1",
            "DZD",
            "eafc_bank_statement_sort",   //底稿表
            new QFilter[]{
                    new QFilter("eafc_data_stauts", QCP.in, new String[]{"2"})
            },
            1, // 底稿表
            "eafc_f_tabpageap"
    ),
    /**
     * DZD, YETJB and SWZL keep their volume rows in eafc_voucher_volume_qt, so their tab 2 and tab
     * 3 filters differ only in the business number.
     */
    DZD_TAB2 (
            "DZD_TAB2",
            "eafc_tabpageap2",
            "DZD",
            "eafc_voucher_volume_qt",//整理表
            new QFilter[]{
                    new QFilter("eafc_volume_stauts", QCP.in, new String[]{"2","3","7"}),
                    new QFilter("eafc_eafc_business.number", QCP.equals, "DZD")
            },
            1, // 底稿表
            "eafc_v_tabpageap"
    ),
    /**
     * VolumeStauts.VAR_8 tab for DZD on eafc_voucher_volume_qt.
     */
    DZD_TAB3 (
            "DZD_TAB3",
            "eafc_tabpageap3",
            "DZD",
            "eafc_voucher_volume_qt",//整理表
            new QFilter[]{
                    new QFilter("eafc_volume_stauts", QCP.equals, VolumeStauts.VAR_8.getValue()),
                    new QFilter("eafc_eafc_business.number", QCP.equals, "DZD")
            },
            1, // 底稿表
            "eafc_v_tabpageap"
    ),
    /**
     * stanType 2 tab on eafc_bank_statement_sort, statuses 2 or 4.
     */
    DZD_TAB4 (
            "DZD_TAB4",
            "eafc_tabpageap4",
            "DZD",
            "eafc_bank_statement_sort",//底稿表
            new QFilter[]{
                    new QFilter("eafc_data_stauts", QCP.in, new String[]{"2","4"})
            },
            2,
            "eafc_f_tabpageap"
    ),
    /**
     * Status 5 on eafc_bank_statement_sort.
     */
    DZD_TAB5 (
            "DZD_TAB5",
            "eafc_tabpageap5",
            "DZD",
            "eafc_bank_statement_sort",//底稿表
            new QFilter[]{
                    new QFilter("eafc_data_stauts", QCP.in, new String[]{"5"})
            },
            2,
            "eafc_f_tabpageap"
    ),

    /*----------------------------------- 余额调节表 ----------------------------------------------*/
    YETJB_TAB1 (
            "YETJB_TAB1",
            "eafc_tabpageap1",
            "YETJB",
            "eafc_reconciliation_sort",   //底稿表
            new QFilter[]{
                    new QFilter("eafc_data_stauts", QCP.in, new String[]{"2"})
            },
            1, // 底稿表
            "eafc_f_tabpageap"
    ),
    /**
     * Volume tab on eafc_voucher_volume_qt narrowed to YETJB, statuses 2, 3 and 7.
     */
    YETJB_TAB2 (
            "YETJB_TAB2",
            "eafc_tabpageap2",
            "YETJB",
            "eafc_voucher_volume_qt",//整理表
            new QFilter[]{
                    new QFilter("eafc_volume_stauts", QCP.in, new String[]{"2","3","7"}),
                    new QFilter("eafc_eafc_business.number", QCP.equals, "YETJB")
            },
            1, // 底稿表
            "eafc_v_tabpageap"
    ),
    /**
     * VolumeStauts.VAR_8 tab for YETJB.
     */
    YETJB_TAB3 (
            "YETJB_TAB3",
            "eafc_tabpageap3",
            "YETJB",
            "eafc_voucher_volume_qt",//整理表
            new QFilter[]{
                    new QFilter("eafc_volume_stauts", QCP.equals, VolumeStauts.VAR_8.getValue()),
                    new QFilter("eafc_eafc_business.number", QCP.equals, "YETJB")
            },
            1, // 底稿表
            "eafc_v_tabpageap"
    ),
    /**
     * stanType 2 tab on eafc_reconciliation_sort, statuses 2 or 4.
     */
    YETJB_TAB4 (
            "YETJB_TAB4",
            "eafc_tabpageap4",
            "YETJB",
            "eafc_reconciliation_sort",//底稿表
            new QFilter[]{
                    new QFilter("eafc_data_stauts", QCP.in, new String[]{"2","4"})
            },
            2,
            "eafc_f_tabpageap"
    ),
    /**
     * Status 5 on eafc_reconciliation_sort.
     */
    YETJB_TAB5 (
            "YETJB_TAB5",
            "eafc_tabpageap5",
            "YETJB",
            "eafc_reconciliation_sort",//底稿表
            new QFilter[]{
                    new QFilter("eafc_data_stauts", QCP.in, new String[]{"5"})
            },
            2,
            "eafc_f_tabpageap"
    ),

    /*----------------------------------- 税务资料 ----------------------------------------------*/
    SWZL_TAB1 (
            "SWZL_TAB1",
            "eafc_tabpageap1",
            "SWZL",
            "eafc_tax_declaration_sort",   //底稿表
            new QFilter[]{
                    new QFilter("eafc_data_stauts", QCP.in, new String[]{"2"})
            },
            1, // 底稿表
            "eafc_f_tabpageap"
    ),
    /**
     * Volume tab on eafc_voucher_volume_qt narrowed to SWZL.
     */
    SWZL_TAB2 (
            "SWZL_TAB2",
            "eafc_tabpageap2",
            "SWZL",
            "eafc_voucher_volume_qt",//整理表
            new QFilter[]{
                    new QFilter("eafc_volume_stauts", QCP.in, new String[]{"2","3","7"}),
                    new QFilter("eafc_eafc_business.number", QCP.equals, "SWZL")
            },
            1, // 底稿表
            "eafc_v_tabpageap"
    ),
    /**
     * VolumeStauts.VAR_8 tab for SWZL.
     */
    SWZL_TAB3 (
            "SWZL_TAB3",
            "eafc_tabpageap3",
            "SWZL",
            "eafc_voucher_volume_qt",//整理表
            new QFilter[]{
                    new QFilter("eafc_volume_stauts", QCP.equals, VolumeStauts.VAR_8.getValue()),
                    new QFilter("eafc_eafc_business.number", QCP.equals, "SWZL")
            },
            1, // 底稿表
            "eafc_v_tabpageap"
    ),
    /**
     * stanType 2 tab on eafc_tax_declaration_sort, statuses 2 or 4.
     */
    SWZL_TAB4 (
            "SWZL_TAB4",
            "eafc_tabpageap4",
            "SWZL",
            "eafc_tax_declaration_sort",//底稿表
            new QFilter[]{
                    new QFilter("eafc_data_stauts", QCP.in, new String[]{"2","4"})
            },
            2,
            "eafc_f_tabpageap"
    ),
    /**
     * Status 5 on eafc_tax_declaration_sort; the entity id is a positional argument whatever its
     * indentation.
     */
    SWZL_TAB5 (
            "SWZL_TAB5",
            "eafc_tabpageap5",
            "SWZL",
    "eafc_tax_declaration_sort",//底稿表
            new QFilter[]{
                    new QFilter("eafc_data_stauts", QCP.in, new String[]{"5"})
            },
            2,
            "eafc_f_tabpageap"
    ),

    /*----------------------------------- 季报存档 ----------------------------------------------*/
    JB_TAB1 (
            "JB_TAB1",
            "eafc_tabpageap1",
            "JB",
            "eafc_quarter_sort",   //底稿表
            new QFilter[]{
                    new QFilter("eafc_data_stauts", QCP.in, new String[]{"2"})
            },
            1, // 底稿表
            "eafc_f_tabpageap"
    ),
    /**
     * JB, BNB, NB and YB share eafc_voucher_volume_rep for their volume tabs, again separated by
     * business number.
     */
    JB_TAB2 (
            "JB_TAB2",
            "eafc_tabpageap2",
            "JB",
            "eafc_voucher_volume_rep",//整理表
            new QFilter[]{
                    new QFilter("eafc_volume_stauts", QCP.in, new String[]{"2","3","7"}),
                    new QFilter("eafc_eafc_business.number", QCP.equals, "JB")
            },
            1, // 底稿表
            "eafc_v_tabpageap"
    ),
    /**
     * VolumeStauts.VAR_8 tab for JB on eafc_voucher_volume_rep.
     */
    JB_TAB3 (
            "JB_TAB3",
            "eafc_tabpageap3",
            "JB",
            "eafc_voucher_volume_rep",//整理表
            new QFilter[]{
                    new QFilter("eafc_volume_stauts", QCP.equals, VolumeStauts.VAR_8.getValue()),
                    new QFilter("eafc_eafc_business.number", QCP.equals, "JB")
            },
            1, // 底稿表
            "eafc_v_tabpageap"
    ),
    /**
     * stanType 2 tab on eafc_quarter_sort, statuses 2 or 4.
     */
    JB_TAB4 (
            "JB_TAB4",
            "eafc_tabpageap4",
            "JB",
            "eafc_quarter_sort",//底稿表
            new QFilter[]{
                    new QFilter("eafc_data_stauts", QCP.in, new String[]{"2","4"})
            },
            2,
            "eafc_f_tabpageap"
    ),
    /**
     * Status 5 on eafc_quarter_sort.
     */
    JB_TAB5 (
            "JB_TAB5",
            "eafc_tabpageap5",
            "JB",
            "eafc_quarter_sort",
            new QFilter[]{
                    new QFilter("eafc_data_stauts", QCP.in, new String[]{"5"})
            },
            2,
            "eafc_f_tabpageap"
    ),

    /*----------------------------------- 半年报存档 ----------------------------------------------*/
    BNB_TAB1 (
            "BNB_TAB1",
            "eafc_tabpageap1",
            "BNB",
            "eafc_half_year_sort_file",   //底稿表
            new QFilter[]{
                    new QFilter("eafc_data_stauts", QCP.in, new String[]{"2"})
            },
            1, // 底稿表
            "eafc_f_tabpageap"
    ),
    /**
     * Volume tab on eafc_voucher_volume_rep narrowed to BNB.
     */
    BNB_TAB2 (
            "BNB_TAB2",
            "eafc_tabpageap2",
            "BNB",
            "eafc_voucher_volume_rep",//整理表
            new QFilter[]{
                    new QFilter("eafc_volume_stauts", QCP.in, new String[]{"2","3","7"}),
                    new QFilter("eafc_eafc_business.number", QCP.equals, "BNB")
            },
            1, // 底稿表
            "eafc_v_tabpageap"
    ),
    /**
     * VolumeStauts.VAR_8 tab for BNB.
     */
    BNB_TAB3 (
            "BNB_TAB3",
            "eafc_tabpageap3",
            "BNB",
            "eafc_voucher_volume_rep",//整理表
            new QFilter[]{
                    new QFilter("eafc_volume_stauts", QCP.equals, VolumeStauts.VAR_8.getValue()),
                    new QFilter("eafc_eafc_business.number", QCP.equals, "BNB")
            },
            1, // 底稿表
            "eafc_v_tabpageap"
    ),
    /**
     * stanType 2 tab on eafc_half_year_sort_file, statuses 2 or 4.
     */
    BNB_TAB4 (
            "BNB_TAB4",
            "eafc_tabpageap4",
            "BNB",
            "eafc_half_year_sort_file",//底稿表
            new QFilter[]{
                    new QFilter("eafc_data_stauts", QCP.in, new String[]{"2","4"})
            },
            2,
            "eafc_f_tabpageap"
    ),
    /**
     * Status 5 on eafc_half_year_sort_file.
     */
    BNB_TAB5 (
            "BNB_TAB5",
            "eafc_tabpageap5",
            "BNB",
            "eafc_half_year_sort_file",
            new QFilter[]{
                    new QFilter("eafc_data_stauts", QCP.in, new String[]{"5"})
            },
            2,
            "eafc_f_tabpageap"
    ),

    /*----------------------------------- 年报存档 ----------------------------------------------*/
    NB_TAB1 (
            "NB_TAB1",
            "eafc_tabpageap1",
            "NB",
            "eafc_year_sort",   //底稿表
            new QFilter[]{
                    new QFilter("eafc_data_stauts", QCP.in, new String[]{"2"})
            },
            1, // 底稿表
            "eafc_f_tabpageap"
    ),
    /**
     * Volume tab on eafc_voucher_volume_rep narrowed to NB.
     */
    NB_TAB2 (
            "NB_TAB2",
            "eafc_tabpageap2",
            "NB",
            "eafc_voucher_volume_rep",//整理表
            new QFilter[]{
                    new QFilter("eafc_volume_stauts", QCP.in, new String[]{"2","3","7"}),
                    new QFilter("eafc_eafc_business.number", QCP.equals, "NB")
            },
            1, // 底稿表
            "eafc_v_tabpageap"
    ),
    /**
     * VolumeStauts.VAR_8 tab for NB.
     */
    NB_TAB3 (
            "NB_TAB3",
            "eafc_tabpageap3",
            "NB",
            "eafc_voucher_volume_rep",//整理表
            new QFilter[]{
                    new QFilter("eafc_volume_stauts", QCP.equals, VolumeStauts.VAR_8.getValue()),
                    new QFilter("eafc_eafc_business.number", QCP.equals, "NB")
            },
            1, // 底稿表
            "eafc_v_tabpageap"
    ),
    /**
     * stanType 2 tab on eafc_year_sort, statuses 2 or 4.
     */
    NB_TAB4 (
            "NB_TAB4",
            "eafc_tabpageap4",
            "NB",
            "eafc_year_sort",//底稿表
            new QFilter[]{
                    new QFilter("eafc_data_stauts", QCP.in, new String[]{"2","4"})
            },
            2,
            "eafc_f_tabpageap"
    ),
    /**
     * Status 5 on eafc_year_sort.
     */
    NB_TAB5 (
            "NB_TAB5",
            "eafc_tabpageap5",
            "NB",
            "eafc_year_sort",
            new QFilter[]{
                    new QFilter("eafc_data_stauts", QCP.in, new String[]{"5"})
            },
            2,
            "eafc_f_tabpageap"
    ),

    /*----------------------------------- 月报存档 ----------------------------------------------*/
    YB_TAB1 (
            "YB_TAB1",
            "eafc_tabpageap1",
            "YB",
            "eafc_month_sort",   //底稿表
            new QFilter[]{
                    new QFilter("eafc_data_stauts", QCP.in, new String[]{"2"})
            },
            1, // 底稿表
            "eafc_f_tabpageap"
    ),
    /**
     * Volume tab on eafc_voucher_volume_rep narrowed to YB.
     */
    YB_TAB2 (
            "YB_TAB2",
            "eafc_tabpageap2",
            "YB",
            "eafc_voucher_volume_rep",//整理表
            new QFilter[]{
                    new QFilter("eafc_volume_stauts", QCP.in, new String[]{"2","3","7"}),
                    new QFilter("eafc_eafc_business.number", QCP.equals, "YB")
            },
            1, // 底稿表
            "eafc_v_tabpageap"
    ),
    /**
     * VolumeStauts.VAR_8 tab for YB.
     */
    YB_TAB3 (
            "YB_TAB3",
            "eafc_tabpageap3",
            "YB",
            "eafc_voucher_volume_rep",//整理表
            new QFilter[]{
                    new QFilter("eafc_volume_stauts", QCP.equals, VolumeStauts.VAR_8.getValue()),
                    new QFilter("eafc_eafc_business.number", QCP.equals, "YB")
            },
            1, // 底稿表
            "eafc_v_tabpageap"
    ),
    /**
     * stanType 2 tab on eafc_month_sort, statuses 2 or 4.
     */
    YB_TAB4 (
            "YB_TAB4",
            "eafc_tabpageap4",
            "YB",
            "eafc_month_sort",//底稿表
            new QFilter[]{
                    new QFilter("eafc_data_stauts", QCP.in, new String[]{"2","4"})
            },
            2,
            "eafc_f_tabpageap"
    ),
    /**
     * Last constant; the semicolon after it ends the constant list so that constructors, lookups
     * and fields can follow.
     */
    YB_TAB5 (
            "YB_TAB5",
            "eafc_tabpageap5",
            "YB",
            "eafc_month_sort",
            new QFilter[]{
                    new QFilter("eafc_data_stauts", QCP.in, new String[]{"5"})
            },
            2,
            "eafc_f_tabpageap"
    );

    /**
     * Seven-argument form used by most constants. The parameters come in the order name, tabKey,
     * busNum, entity id, filters, stanType, filter tab; several are adjacent Strings, so two
     * swapped arguments still compile and only show up as a wrong tab or entity at run time.
     */
    VoucherTidyTipEnum(String name,
                       String tabKey,
                       String busNum,
                       String billEntityId,
                       QFilter[] qfilter,
                       Integer stanType,
                       String filterTab) {
        this.tabKey = tabKey;
        this.busNum = busNum;
        this.qfilter = qfilter;
        this.stanType = stanType;
        this.billEntityId = billEntityId;
        this.filterTab = filterTab;
        // Every constant passes its own identifier here, which is what getEnumByName matches
        // against.
        this.name = name;
        // Always true for this form; isReport is not assigned, so it keeps the boolean default
        // false.
        this.isVisible = true;
    }

    /**
     * Nine-argument form that also sets isVisible and isReport; DY, HD and FP tabs 4 and 5 use it,
     * all with true and false.
     */
    VoucherTidyTipEnum(String name,
                       String tabKey,
                       String busNum,
                       String billEntityId,
                       QFilter[] qfilter,
                       Integer stanType,
                       String filterTab,
                       boolean isVisible,
                       boolean isReport) {
        this.tabKey = tabKey;
        this.busNum = busNum;
        this.qfilter = qfilter;
        this.stanType = stanType;
        this.billEntityId = billEntityId;
        this.filterTab = filterTab;
        this.name = name;
        this.isVisible = isVisible;
        // This is only the starting value: a later setReport call on the same constant replaces it
        // for every reader.
        this.isReport = isReport;
    }


    /**
     * 根据界面页签uniKey和busNum获取枚举中定义的信息
     */
    public static VoucherTidyTipEnum getEnumByTabKeyBusNum(String tabKey, String busNum) {
        // values() returns a new copy of the constant array on each call, so every lookup
        // allocates and scans all eighty entries from the start.
        VoucherTidyTipEnum[] values = values();
        // tabKey is compared before busNum. Each business code has exactly one constant per tab
        // key, so at most one entry matches; for example ("eafc_tabpageap2", "HD") finds HD_TAB2.
        // Stored values are never null, so a null argument simply matches nothing.
        Optional<VoucherTidyTipEnum> firstOpt = Arrays.stream(values)
            .filter(item -> item.getTabKey().equals(tabKey) && item.getBusNum().equals(busNum))
            .findFirst();

        // Unwraps to null when nothing matches, so callers must check for null instead of an empty
        // Optional.
        return firstOpt.orElse(null);
    }
    /**
     * Linear search on the name field; for an unknown or null name it returns null, whereas
     * Enum.valueOf would throw.
     */
    public static VoucherTidyTipEnum getEnumByName(String name) {
        VoucherTidyTipEnum[] values = values();
        Optional<VoucherTidyTipEnum> firstOpt = Arrays.stream(values)
                .filter(item -> item.getName().equals(name))
                .findFirst();

        return firstOpt.orElse(null);
    }

    /**
     * 根据busNum：业务编码、stanType：页签类型 获取信息
     */
    public static List<VoucherTidyTipEnum> getEnumByTabKeyStanType(String busNum, Integer stanType) {
        // Despite the method name no tab key is involved: the result depends only on busNum and
        // stanType.
        VoucherTidyTipEnum[] values = VoucherTidyTipEnum.values();
        // Integer.equals compares values, so any boxed 1 or 2 matches, while null matches nothing.
        // Results keep declaration order: ("PZ", 1) gives [PZ_TAB1, PZ_TAB2, PZ_TAB3] and ("DY",
        // 2) gives [DY_TAB4, DY_TAB5].
        List<VoucherTidyTipEnum> voucherTidys = Arrays.stream(values)
                .filter(item -> item.getStanType().equals(stanType) && item.getBusNum().equals(busNum))
                .collect(Collectors.toList());
        // Never null: an unknown business code or category yields an empty list.
        return voucherTidys;
    }


    /**
     * One of eafc_tabpageap1 to eafc_tabpageap5; together with busNum it identifies exactly one
     * constant.
     */
    private String tabKey;      // 页签key
    /**
     * For every business code but DY this same literal is the value in the
     * eafc_eafc_business.number condition of tabs 2 and 3, so the two must be changed together.
     */
    private String busNum;      // 业务编码
    /**
     * Created once during enum initialisation and held for the life of the class, shared by every
     * caller of the constant.
     */
    private QFilter[] qfilter;  // 查询条件
    /**
     * Only 1 and 2 occur: tabs 1 to 3 carry 1 and tabs 4 and 5 carry 2, for every business code.
     */
    private Integer stanType;   // 类型：底稿      1  整理 2
    /**
     * Either a sort-file entity specific to the business code or one of the four shared volume
     * entities, eafc_voucher_volume_vou, _acc, _qt or _rep.
     */
    private String billEntityId;//对应整理表实体
    /**
     * One of eafc_f_tabpageap, eafc_v_tabpageap or eafc_i_tabpageap: v appears only with volume
     * entities, i only on FP's sort-file tabs.
     */
    private String filterTab;   // 过滤页签key
    private String name;        // 名称
    /**
     * True for every declared constant, since the seven-argument constructor forces it and each
     * nine-argument call passes true.
     */
    private boolean isVisible;  // 是否显示
    /**
     * Starts false for every constant and changes only through setReport.
     */
    private boolean isReport;   // 是否是报表

    public String getTabKey() {
        return tabKey;
    }

    public String getBusNum() {
        return busNum;
    }

    /**
     * Returns the field array itself, so any element a caller replaces is seen by every later
     * caller of this constant.
     */
    public QFilter[] getQfilter() {
        return qfilter;
    }

    /**
     * Boxed, yet non-null in every constant, which the equals call in getEnumByTabKeyStanType
     * depends on.
     */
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

    public boolean isReport() {
        return isReport;
    }

    /**
     * Enum constants are single shared instances, so the new flag applies to every later reader of
     * this constant in the JVM, not only to the caller.
     */
    public void setReport(boolean report) {
        isReport = report;
    }

    @Override
    public String toString() {
        // Leaves out isVisible and isReport; the filters are printed via Arrays.toString, which
        // uses each QFilter's own toString.
        return "VoucherTidyTipEnum{" +
                "tabKey='" + tabKey + '\'' +
                ", busNum='" + busNum + '\'' +
                ", qfilter=" + Arrays.toString(qfilter) +
                ", stanType=" + stanType +
                ", billEntityId='" + billEntityId + '\'' +
                ", filterTab='" + filterTab + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
