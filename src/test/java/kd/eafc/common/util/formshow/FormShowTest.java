/*
 * Drives FormShowUtil, OpenCommonFormServiceImpl and BorrowApplyViewUtil against fixture form
 * views. It checks which forms they open, with which parameters and show types, and which
 * notifications they raise when they open nothing. The borrow tests share a D11 business type
 * whose mapping links eafc_voucher fields to custom apply-entry columns; records creates it once
 * and mapping reads it back. borrowForm builds an application view whose apply grid holds those
 * mapped columns, one unmapped column and the file code. The class runs under DFixture.Isolated.
 */
package kd.eafc.common.util.formshow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Date;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.form.FormShowParameter;
import kd.bos.form.ShowType;
import kd.bos.form.control.EntryGrid;
import kd.bos.form.field.FieldEdit;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.mvc.form.FormView;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.DeleteServiceHelper;
import kd.eafc.common.Rows;
import kd.eafc.common.dto.archive.BusinessTypeConfig;
import kd.eafc.common.dto.category.BusinessTypeDto;
import kd.eafc.common.plugin.DFixture;
import kd.eafc.common.service.impl.OpenCommonFormServiceImpl;

@ExtendWith(DFixture.Isolated.class)
class FormShowTest {

    /**
     * Wraps the view in an empty form plugin so close callbacks have a plugin to point to; later a
     * check compares that same instance by identity.
     */
    static AbstractFormPlugin page(FormView view) {
        AbstractFormPlugin plugin = new AbstractFormPlugin() {
        };
        plugin.setView(view);
        return plugin;
    }

    static FormShowParameter last(FormView view) {
        // Returns the most recently shown form, and throws an index error when nothing has been
        // shown.
        return view.getShownForms().get(view.getShownForms().size() - 1);
    }

    // Previews open eafc_single_preview with the bill or the invoice's file; vouchers open the
    // view or details form as eafc_global_params says; inspection details, shelf location and box forms get their ids.
    @Test
    void formsAndPreviews() {
        FormView view = DFixture.form("eafc_d10_list");
        FormShowUtil.showSingleFileOfBaseBillId("凭证影像", 5L, view, Map.of("rowId", 1L, "page", 2));
        FormShowParameter preview = last(view);
        assertEquals("eafc_single_preview", preview.getFormId());
        assertEquals(ShowType.Modal, preview.getOpenStyle().getShowType());
        assertEquals("凭证影像", preview.getCaption());
        // The rowId in the map is replaced by the bill id 5, page passes through unchanged, and
        // the caption is added as title.
        assertEquals(Map.of("rowId", 5L, "page", 2, "title", "凭证影像"), preview.getCustomParams());
        long invoice = Rows.save("eafc_invoice", "download_url", "http://localhost/inv.pdf");
        // Returns true for an existing invoice and passes its download url as the file parameter.
        assertTrue(FormShowUtil.showSingleFileOfInvoiceId("发票", invoice, view));
        assertEquals("http://localhost/inv.pdf", last(view).getCustomParam("file"));

        // With no unified_access_switch row, the details form opens.
        FormShowUtil.showVoucherOfId("7", view);
        assertEquals("eafc_voucher_details", last(view).getFormId());
        Rows.save("eafc_global_params", "eafc_configkey", "unified_access_switch", "eafc_configvalue", "1");
        try {
            FormShowUtil.showVoucherOfId("7", view);
        } finally {
            // The switch row is deleted in finally, so later calls see no setting even if the one
            // above throws.
            DeleteServiceHelper.delete("eafc_global_params", new QFilter("eafc_configkey", "=", "unified_access_switch").toArray());
        }
        assertEquals("eafc_voucher_view", last(view).getFormId());
        // The voucher id is passed as a one-element list, opened in a new main tab.
        assertEquals(List.of("7"), last(view).getCustomParam("voucherId"));
        assertEquals(ShowType.MainNewTabPage, last(view).getOpenStyle().getShowType());

        long bill = Rows.save("eafc_base_bill", "eafc_inspect_detail", 88L,
                "eafc_shelf_location_obj", Rows.load(Rows.save("eafc_floor_config_base", "name", "A-1-1"), "eafc_floor_config_base"));
        FormShowUtil.showInspectDetailTips(view, "eafc_base_bill", bill);
        assertEquals("eafc_inspect_detail_tips", last(view).getFormId());
        // The tips form receives the bill's inspect detail id, the bill id and the calling list's
        // page id.
        assertEquals(Map.of("detailId", 88L, "rowId", bill, "preListPage", view.getPageId()), last(view).getCustomParams());

        AbstractFormPlugin plugin = page(view);
        FormShowUtil.showStoreManageByBillId(plugin, bill + "");
        assertEquals("eafc_store_config_manage", last(view).getFormId());
        // The store form receives the id of the bill's shelf location row.
        assertEquals(Rows.load(bill, "eafc_base_bill").getDynamicObject("eafc_shelf_location_obj").getLong("id"),
                ((Number) last(view).getCustomParam("eafc_floor_config_base_id")).longValue());
        // The close callback goes to the plugin passed in, with action eafc_onshelves_callback.
        assertSame(plugin, last(view).getCloseCallBack().getPlugin());
        assertEquals("eafc_onshelves_callback", last(view).getCloseCallBack().getActionId());
        new OpenCommonFormServiceImpl().openArchiveBoxInfoForm(plugin, Rows.of("eafc_archive_box", "id", 31L));
        assertEquals("eafc_archive_box_info", last(view).getFormId());
        // The box id is passed as the string 31 rather than a number.
        assertEquals("31", last(view).getCustomParam("archiveBoxId"));
    }

    // An unknown invoice opens nothing; a failed check and a check without detail are told, not opened;
    // a bill with no shelf location cannot jump.
    @Test
    void nothingToOpen() {
        FormView view = DFixture.form("eafc_d10_list");
        // An id with no invoice row returns false and shows nothing.
        assertFalse(FormShowUtil.showSingleFileOfInvoiceId("发票", -1L, view));
        long failed = Rows.save("eafc_base_bill", "eafc_check_result", "检测失败", "eafc_inspect_detail", 88L);
        long passed = Rows.save("eafc_base_bill", "eafc_check_result", "检测通过");
        FormShowUtil.showInspectDetailTips(view, "eafc_base_bill", failed);
        FormShowUtil.showInspectDetailTips(view, "eafc_base_bill", passed);
        FormShowUtil.showStoreManageByBillId(page(view), passed + "");
        // In call order, the three cases raise a tip, a success message and a plain message, and
        // no form is opened.
        assertEquals(List.of("tip:检测失败单据无详情展示", "success:检测通过单据无详情展示", "message:数据原因,跳转失败!"), view.getNotifications());
        assertEquals(List.of(), view.getShownForms());
    }

    /**
     * Each row holds a source field path on eafc_voucher, the target apply-entry column and its
     * caption; dotted paths reach a base data property or an entry field.
     */
    static final String[][] MAPPING = {{"eafc_desc", "eafc_cus_text1_cb", "摘要"}, {"eafc_book_type.name", "eafc_cus_text2_cb", "账簿"},
            {"eafc_encrypt_type", "eafc_cus_text3_cb", "密级"}, {"eafc_entryfile.eafc_filename", "eafc_cus_text4_cb", "附件"}};

    /** Business type D11 over eafc_voucher records with its borrow field mapping (saved when missing), and two archived vouchers. */
    static long[] records(DFixture f) {
        // Rows are saved only when no D11 mapping exists, so repeated calls reuse one business
        // type; the BusinessTypeConfig cache is refreshed after the save.
        if (mapping() == null) {
            long id = Rows.save("eafc_business_type", "number", "D11", "name", "借阅凭证", "enable", "1", "eafc_billid", "eafc_voucher");
            DynamicObject rel = Rows.of("fpy_aru_borrow_fieldrel", "fpy_business_type", Rows.load(id, "eafc_business_type"));
            for (String[] map : MAPPING) {
                DynamicObject row = rel.getDynamicObjectCollection("entryentity").addNew();
                row.set("fpy_src_fieldnum", map[0]);
                row.set("fpy_tar_fieldnum", map[1]);
                row.set("fpy_tar_colname", map[2]);
            }
            Rows.save(rel);
            BusinessTypeConfig.updateCache();
        }
        long[] ids = new long[2];
        // Each voucher gets its own shelf location L-i, description and file row, so the two
        // records differ by index.
        for (int i = 0; i < 2; i++) {
            DynamicObject voucher = Rows.of("eafc_voucher", "eafc_entity_status", "1", "eafc_file_code", "F-" + i,
                    "eafc_arcorg", Rows.load(f.org1, "eafc_arc_org"), "org", Rows.load(f.bosOrg1, "bos_org"),
                    "eafc_book_type", Rows.load(f.bt1, "eafc_book_type"), "eafc_period_new", "2024-03",
                    "eafc_register", "张三", "eafc_register_time", Date.valueOf("2024-04-01"), "eafc_archivenum", "A-" + i,
                    "eafc_shelf_location_obj", Rows.load(Rows.save("eafc_floor_config_base", "number", "L-" + i), "eafc_floor_config_base"),
                    "eafc_desc", "差旅报销" + i, "eafc_encrypt_type", "2");
            voucher.getDynamicObjectCollection("eafc_entryfile").addNew().set("eafc_filename", "发票" + i + ".pdf");
            ids[i] = Rows.save(voucher);
        }
        return ids;
    }

    static DynamicObject mapping() {
        return BusinessDataServiceHelper.loadSingle("fpy_aru_borrow_fieldrel", "fpy_business_type,entryentity.fpy_tar_fieldnum,entryentity.fpy_tar_colname",
                new QFilter("fpy_business_type.number", "=", "D11").toArray());
    }

    /** A borrow application whose borrow way is business type D11, with its apply and return entry grids. */
    static FormView borrowForm(String... backKeys) {
        EntryGrid apply = new EntryGrid(), back = new EntryGrid();
        // The apply grid gets the four mapped columns, eafc_cus_text9_cb, which has no mapping,
        // and eafc_file_code_cb; indexes 1 and 4 are checked later.
        for (String key : new String[]{MAPPING[0][1], MAPPING[1][1], MAPPING[2][1], MAPPING[3][1], "eafc_cus_text9_cb", "eafc_file_code_cb"}) {
            apply.getItems().add(new FieldEdit());
            apply.getItems().get(apply.getItems().size() - 1).setKey(key);
        }
        for (String key : backKeys) {
            back.getItems().add(new FieldEdit());
            back.getItems().get(back.getItems().size() - 1).setKey(key);
        }
        FormView view = DFixture.form("eafc_aruse_borrow_apply", "eafc_entry_cb", apply, "eafc_entry_back_cb", back);
        // Borrow way D11 ties the form to the mapping saved by records.
        view.getModel().setValue("eafc_borrow_way_type", Rows.of("eafc_borrow_way", "number", "D11"));
        return view;
    }

    // The apply entry gets a row per archive record: its own fields and the mapped ones (text, base data by
    // its named property, combo by its caption, first entry row); the mapped columns are shown with their captions.
    @Test
    void borrowEntryFilledFromRecords() {
        long[] ids = records(DFixture.orgs());
        FormView view = borrowForm();
        BorrowApplyViewUtil util = new BorrowApplyViewUtil(view.getModel(), view);
        util.fullCusEntryDataById(List.of(ids[0], ids[1]));
        DynamicObjectCollection rows = view.getModel().getDataEntity().getDynamicObjectCollection("eafc_entry_cb");
        assertEquals(2, rows.size());
        // Rows are found by relation id as a string, not by their position in the entry.
        DynamicObject row = rows.stream().filter(r -> (ids[1] + "").equals(r.getString("eafc_relation_fid_cb"))).findFirst().get();
        String[][] expected = {{"eafc_file_code_cb", "F-1"}, {"eafc_archivenum_cb", "A-1"}, {"eafc_location_cb", "L-1"}, {"eafc_period_new_cb", "2024-03"},
                {"eafc_cus_text1_cb", "差旅报销1"}, {"eafc_cus_text2_cb", "账簿一"}, {"eafc_cus_text3_cb", "秘密"}, {"eafc_cus_text4_cb", "发票1.pdf"}};
        for (String[] field : expected) {
            assertEquals(field[1], row.get(field[0]), field[0]);
        }

        // The mapped column at index 1 becomes visible with caption 账簿, while the unmapped column
        // at index 4 stays hidden.
        util.customFieldVisible(mapping().getDynamicObjectCollection("entryentity"));
        List<?> fields = view.<EntryGrid>getControl("eafc_entry_cb").getItems();
        assertTrue(((FieldEdit) fields.get(1)).getVisible());
        assertEquals("账簿", ((FieldEdit) fields.get(1)).getCaption().getLocaleValue());
        assertFalse(((FieldEdit) fields.get(4)).getVisible());
    }

    // The bill-object fill adds only records not yet in the entry; a custom apply column without
    // its return twin (_bk) is pointed out.
    @Test
    void borrowRules() {
        long[] ids = records(DFixture.orgs());
        DynamicObject bill = Rows.of("eafc_aruse_borrow_apply");
        // The entry already holds record 0, so only record 1 is added, and it lands at index 1.
        bill.getDynamicObjectCollection("eafc_entry_cb").addNew().set("eafc_relation_fid_cb", ids[0] + "");
        BusinessTypeDto dto = new BusinessTypeDto("1.0.0", "借阅凭证", "D11", "eafc_voucher");
        // The DTO carries the id of the stored D11 business type, read from the mapping row.
        dto.setId(mapping().getString("fpy_business_type.id"));
        BorrowApplyViewUtil.fullCusDyObjEntryDataById(dto, bill, List.of(ids[0], ids[1]));
        DynamicObjectCollection rows = bill.getDynamicObjectCollection("eafc_entry_cb");
        assertEquals(2, rows.size());
        assertEquals("差旅报销1", rows.get(1).get("eafc_cus_text1_cb"));
        assertEquals("秘密", rows.get(1).get("eafc_cus_text3_cb"));

        FormView view = borrowForm("eafc_cus_text1_bk", "eafc_cus_text2_bk", "eafc_cus_text3_bk", "eafc_cus_text4_bk");
        // The return grid has _bk twins for the four mapped columns but none for
        // eafc_cus_text9_cb, so only that column is reported.
        new BorrowApplyViewUtil(view.getModel(), view).checkControlRelHt();
        assertEquals(List.of("tip:[eafc_cus_text9_cb] 界面字段与后台表字段不匹配"), view.getNotifications());
    }
}
