/*
 * Checks TidyMenuTreeCategoryHelper and the tab enums behind the tidy, shelf, pre-archive and
 * report pages. The helper is built with a list of category constants, with none, or with a null
 * array. It resolves tabs by name, by business number, by tab key with business number, or by
 * standard type. Each returned DTO carries a bill entity, a query filter and the toolbar keys to
 * show and hide. Those key sets depend on the business, on whether it is kept by folder or by
 * file, and on the current org's eafc_open_sign flag, so the second test switches the org and then
 * restores it.
 */
package kd.eafc.common.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.context.RequestContext;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.eafc.common.Rows;
import kd.eafc.common.category.ArcData;
import kd.eafc.common.dto.tree.TidyMenuTreeCategoryDto;
import kd.eafc.common.enumz.FrReportDyFormEnum;
import kd.eafc.common.enumz.PreArchiveReceptTipEnum;
import kd.eafc.common.enumz.ShelfOnOffTipEnum;
import kd.eafc.common.enumz.VoucherTidyTipEnum;

import org.junit.jupiter.api.Test;

class TidyMenuTreeCategoryHelperTest {

    /**
     * Reduces the DTOs to their names so lists can be compared in order.
     */
    private static List<String> names(List<TidyMenuTreeCategoryDto> dtos) {
        return dtos.stream().map(TidyMenuTreeCategoryDto::getName).collect(Collectors.toList());
    }

    /** The tabs of the tidy, shelf, pre-archive and report pages: system types from the enums, custom ones built */
    @Test
    void tabDefinitions() {
        ArcData.ensure();
        TidyMenuTreeCategoryHelper helper = new TidyMenuTreeCategoryHelper(TidyMenuTreeCategoryHelper.TIDY_MENU,
                TidyMenuTreeCategoryHelper.SHELF_ON_OFF, TidyMenuTreeCategoryHelper.PRE_ARCHIVE, TidyMenuTreeCategoryHelper.FR_REPORT_DY_FORM);
        assertEquals("eafc_voucher_sort_file", helper.getTidyMenuTreeTipEnumByTabKeyBusNum("eafc_tabpageap1", "PZ").getBillEntityId());
        // The no-argument helper gives the same entity for this tab as the helper built with all
        // four categories.
        assertEquals("eafc_voucher_sort_file", new TidyMenuTreeCategoryHelper().getTidyMenuTreeTipEnumByTabKeyBusNum("eafc_tabpageap1", "PZ").getBillEntityId(), "no type: all");
        assertEquals("fpy_travel_bill_volume", helper.getTidyMenuTreeTipEnumByTabKeyBusNum("eafc_tabpageap2", "ZDY").getBillEntityId());
        // Standard type 2 for ZDY selects its tabs 4 and 5, in that order.
        assertEquals(Arrays.asList("ZDY_TAB4", "ZDY_TAB5"), names(helper.getTidyMenuTreeTipEnumByTabKeyStanType("ZDY", 2)));
        TidyMenuTreeCategoryDto tab1 = helper.getTidyMenuTreeTipEnumByName("ZDY_TAB1");
        // These three rows differ in data status or business, and only the ZDY row with status 2
        // should fall inside tab 1's filter.
        Rows.save("fpy_travel_bill_sort", "eafc_data_stauts", "2", "eafc_business", ArcData.BUS.get("ZDY"), "eafc_billno", "in");
        Rows.save("fpy_travel_bill_sort", "eafc_data_stauts", "5", "eafc_business", ArcData.BUS.get("ZDY"), "eafc_billno", "done");
        Rows.save("fpy_travel_bill_sort", "eafc_data_stauts", "2", "eafc_business", ArcData.BUS.get("DY"), "eafc_billno", "other");
        assertEquals("[in]", QueryServiceHelper.query(tab1.getBillEntityId(), "eafc_billno", tab1.getQfilter()).stream()
                .map(r -> r.getString("eafc_billno")).collect(Collectors.toList()).toString(), "the tab's rows");

        assertEquals(Arrays.asList("ZDY_TAB1", "ZDY_TAB2"), names(helper.getPreArchiveEnumByBusNum("ZDY")));
        // Looked up statically by name, with no helper instance needed.
        assertEquals("fpy_travel_bill_pre", TidyMenuTreeCategoryHelper.getPreArchiveEnumByName("ZDY_TAB2").getBillEntityId());
        assertEquals("eafc_bank_receipt_pre", helper.getPreArchiveEnumByTabKeyBusNum("eafc_tabpageap2", "HD").getBillEntityId());
        // PZ and ZZ get different shelf tab sets, since one is kept by folder and the other by
        // file.
        assertEquals(Arrays.asList("PZ_TAB2", "PZ_TAB3", "PZ_TAB4"), names(helper.getShelfOnOffEnumByBusNum("PZ")), "boxed by folder");
        assertEquals(Arrays.asList("ZZ_TAB1", "ZZ_TAB2", "ZZ_TAB3"), names(helper.getShelfOnOffEnumByBusNum("ZZ")), "boxed by file");
        assertEquals(Arrays.asList("ZDY_TAB2", "ZDY_TAB3", "ZDY_TAB4"), names(helper.getShelfOnOffEnumByBusNum("ZDY")));
        assertEquals("fpy_travel_bill_volume", helper.getShelfOnOffEnumByTabKeyBusNum("eafc_tabpageap4", "ZDY").getBillEntityId());
        assertEquals("eafc_archive_box_manage", TidyMenuTreeCategoryHelper.getShelfOnOffEnumByName("ZDY_TAB3").getBillEntityId());
        assertEquals("fpy_travel_bill_report", helper.getFrReportDyFormEnumByBusNum("ZDY").get(0).getBillEntityId());
        // Report tabs are found under the key eafc_taflex rather than a tabpageap key.
        assertEquals("eafc_fr_month_report", helper.getFrReportDyFormEnumByTabKeyBusNum("eafc_taflex", "YB").getBillEntityId());
        assertEquals("NB_TAB1", helper.getFrReportDyFormEnumByName("NB_TAB1").getName());

        // The enums answer the same lookups directly, without a helper.
        assertEquals(Arrays.asList(VoucherTidyTipEnum.PZ_TAB4, VoucherTidyTipEnum.PZ_TAB5), VoucherTidyTipEnum.getEnumByTabKeyStanType("PZ", 2));
        assertEquals(VoucherTidyTipEnum.HD_TAB3, VoucherTidyTipEnum.getEnumByName("HD_TAB3"));
        assertEquals(ShelfOnOffTipEnum.JB_TAB2, ShelfOnOffTipEnum.getEnumByTabKeyBusNum("eafc_tabpageap2", "JB"));
        assertEquals(2, PreArchiveReceptTipEnum.getEnumByBusNum("FP").size());
        assertEquals("eafc_fr_bill_report", FrReportDyFormEnum.getEnumByName("DY_TAB1").getBillEntityId());
    }

    /** Toolbar keys to show and hide per tab, by business, paper mode and the org's sign flag */
    @Test
    void toolbarShowAndHide() {
        ArcData.ensure();
        // Only org 62 turns signing on, and the request runs as org 1 until the try block below.
        Rows.save("bos_parameter", "appid", "eafc_syset", "orgid", 62L, "key", "eafc_open_sign", "value", true);
        // The cast makes the varargs parameter receive a null array rather than an array holding
        // one null.
        TidyMenuTreeCategoryHelper helper = new TidyMenuTreeCategoryHelper((String[]) null);
        TidyMenuTreeCategoryDto zdy4 = helper.getTidyMenuTreeTipEnumByName("ZDY_TAB4");
        assertFalse(zdy4.getTidyMenuTreeTipCurrentControlShow().get("retHide").contains("eafc_bar_archive"));
        // HD tab 4 hides the archive key that ZDY tab 4 shows.
        assertTrue(helper.getTidyMenuTreeTipEnumByName("HD_TAB4").getTidyMenuTreeTipCurrentControlShow().get("retHide").contains("eafc_bar_archive"), "receipts are not archived here");
        assertTrue(helper.getTidyMenuTreeTipEnumByName("FP_TAB1").getTidyMenuTreeTipCurrentControlShow().get("retShow").isEmpty());
        // This is the exact show list for PZ tab 1, in order.
        assertEquals("[eafc_bar_volume, eafc_bar_remove, eafc_switch, eafc_show_item, eafc_bar_refresh, eafc_bar_close]",
                helper.getTidyMenuTreeTipEnumByName("PZ_TAB1").getTidyMenuTreeTipCurrentControlShow().get("retShow").toString());

        TidyMenuTreeCategoryDto pzPre2 = helper.getPreArchiveEnumByTabKeyBusNum("eafc_tabpageap2", "PZ");
        TidyMenuTreeCategoryDto hdPre2 = helper.getPreArchiveEnumByTabKeyBusNum("eafc_tabpageap2", "HD");
        Set<String> pzHide = pzPre2.currentPreArchiveTipControlShow().get("retHide");
        // Under org 1 signing is off, so eafc_sign is hidden along with eafc_on_box.
        assertEquals(Set.of("eafc_sign", "eafc_on_box"), pzHide, "signing off");
        assertTrue(helper.getPreArchiveEnumByTabKeyBusNum("eafc_tabpageap1", "PZ").currentPreArchiveTipControlShow()
                .get("retHide").contains("eafc_bar_paper"));
        assertTrue(helper.getShelfOnOffEnumByTabKeyBusNum("eafc_tabpageap1", "ZDY").currentControlShow().get("retHide").contains("eafc_sign"));
        assertTrue(ShelfOnOffTipEnum.PZ_TAB1.currentControlShow().get("retHide").contains("eafc_sign"));
        RequestContext.get().setOrgId(62L);
        try {
            // Under org 62 signing is on: PZ, kept by folder, shows eafc_sign, while HD, kept by
            // file, still hides it.
            assertEquals(Set.of("eafc_on_box"), pzPre2.currentPreArchiveTipControlShow().get("retHide"), "signing on, kept by folder");
            assertEquals(Set.of("eafc_sign", "eafc_on_box"), hdPre2.currentPreArchiveTipControlShow().get("retHide"), "kept by file");
            assertFalse(helper.getShelfOnOffEnumByTabKeyBusNum("eafc_tabpageap1", "ZDY").currentControlShow().get("retHide").contains("eafc_sign"));
            assertFalse(ShelfOnOffTipEnum.PZ_TAB1.currentControlShow().get("retHide").contains("eafc_sign"));
        } finally {
            // Restored in finally so that a failed assert does not leave org 62 in place for later
            // tests.
            RequestContext.get().setOrgId(1L);
        }
        assertTrue(ShelfOnOffTipEnum.PZ_TAB3.currentControlShow().get("retHide").contains("eafc_unbind_box"));
        // ZDY's shelf tab 2 hides the delete key tbldel.
        assertTrue(helper.getShelfOnOffEnumByTabKeyBusNum("eafc_tabpageap2", "ZDY").currentControlShow().get("retHide").contains("tbldel"));
        assertTrue(FrReportDyFormEnum.PZ_TAB1.currentControlShow().get("retHide").isEmpty(), "a report tab hides nothing");
    }
}
