package kd.eafc.common.util.formshow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import kd.bos.form.FormShowParameter;
import kd.bos.form.ShowType;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.mvc.form.FormView;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.operation.DeleteServiceHelper;
import kd.eafc.common.Rows;
import kd.eafc.common.plugin.DFixture;
import kd.eafc.common.service.impl.OpenCommonFormServiceImpl;

class FormShowUtilTest {

    static AbstractFormPlugin page(FormView view) {
        AbstractFormPlugin plugin = new AbstractFormPlugin() {
        };
        plugin.setView(view);
        return plugin;
    }

    static FormShowParameter last(FormView view) {
        return view.getShownForms().get(view.getShownForms().size() - 1);
    }

    // D10: previews open eafc_single_preview with the bill, the invoice's file or the uuid; vouchers open the
    // view or details form as eafc_global_params says; inspection details, shelf location and box forms get their ids.
    @Test
    void formsAndPreviews() {
        FormView view = DFixture.form("eafc_d10_list");
        FormShowUtil.showSingleFileOfBaseBillId("凭证影像", 5L, view, Map.of("rowId", 1L, "page", 2));
        FormShowParameter preview = last(view);
        assertEquals("eafc_single_preview", preview.getFormId());
        assertEquals(ShowType.Modal, preview.getOpenStyle().getShowType());
        assertEquals("凭证影像", preview.getCaption());
        assertEquals(Map.of("rowId", 5L, "page", 2, "title", "凭证影像"), preview.getCustomParams());
        long invoice = Rows.save("eafc_invoice", "download_url", "http://localhost/inv.pdf");
        assertTrue(FormShowUtil.showSingleFileOfInvoiceId("发票", invoice, view));
        assertEquals("http://localhost/inv.pdf", last(view).getCustomParam("file"));
        FormShowUtil.showSingleFileOfUuid("附件", "u-1", view);
        assertEquals("u-1", last(view).getCustomParam("uuid"));

        FormShowUtil.showVoucherOfId("7", view);
        assertEquals("eafc_voucher_details", last(view).getFormId());
        Rows.save("eafc_global_params", "eafc_configkey", "unified_access_switch", "eafc_configvalue", "1");
        try {
            FormShowUtil.showVoucherOfId("7", view);
        } finally {
            DeleteServiceHelper.delete("eafc_global_params", new QFilter("eafc_configkey", "=", "unified_access_switch").toArray());
        }
        assertEquals("eafc_voucher_view", last(view).getFormId());
        assertEquals(List.of("7"), last(view).getCustomParam("voucherId"));
        assertEquals(ShowType.MainNewTabPage, last(view).getOpenStyle().getShowType());

        long bill = Rows.save("eafc_base_bill", "eafc_inspect_detail", 88L,
                "eafc_shelf_location_obj", DFixture.load(Rows.save("eafc_floor_config_base", "name", "A-1-1"), "eafc_floor_config_base"));
        FormShowUtil.showInspectDetailTips(view, "eafc_base_bill", bill);
        assertEquals("eafc_inspect_detail_tips", last(view).getFormId());
        assertEquals(Map.of("detailId", 88L, "rowId", bill, "preListPage", view.getPageId()), last(view).getCustomParams());

        AbstractFormPlugin plugin = page(view);
        FormShowUtil.showStoreManageByBillId(plugin, bill + "");
        assertEquals("eafc_store_config_manage", last(view).getFormId());
        assertEquals(DFixture.load(bill, "eafc_base_bill").getDynamicObject("eafc_shelf_location_obj").getLong("id"),
                ((Number) last(view).getCustomParam("eafc_floor_config_base_id")).longValue());
        assertSame(plugin, last(view).getCloseCallBack().getPlugin());
        assertEquals("eafc_onshelves_callback", last(view).getCloseCallBack().getActionId());
        new OpenCommonFormServiceImpl().openArchiveBoxInfoForm(plugin, Rows.of("eafc_archive_box", "id", 31L));
        assertEquals("eafc_archive_box_info", last(view).getFormId());
        assertEquals("31", last(view).getCustomParam("archiveBoxId"));
    }

    // D10 rules: an unknown invoice opens nothing; a failed check and a check without detail are told, not opened;
    // a bill with no shelf location cannot jump.
    @Test
    void nothingToOpen() {
        FormView view = DFixture.form("eafc_d10_list");
        assertFalse(FormShowUtil.showSingleFileOfInvoiceId("发票", -1L, view));
        long failed = Rows.save("eafc_base_bill", "eafc_check_result", "检测失败", "eafc_inspect_detail", 88L);
        long passed = Rows.save("eafc_base_bill", "eafc_check_result", "检测通过");
        FormShowUtil.showInspectDetailTips(view, "eafc_base_bill", failed);
        FormShowUtil.showInspectDetailTips(view, "eafc_base_bill", passed);
        FormShowUtil.showStoreManageByBillId(page(view), passed + "");
        assertEquals(List.of("tip:检测失败单据无详情展示", "success:检测通过单据无详情展示", "message:数据原因,跳转失败!"), view.getNotifications());
        assertEquals(List.of(), view.getShownForms());
    }
}
