package kd.eafc.common.util.formshow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Date;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.form.control.EntryGrid;
import kd.bos.form.field.FieldEdit;
import kd.bos.mvc.form.FormView;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.eafc.common.Rows;
import kd.eafc.common.dto.category.BusinessTypeDto;
import kd.eafc.common.plugin.DFixture;

class BorrowApplyViewUtilTest {
    static final String[][] MAPPING = {{"eafc_desc", "eafc_cus_text1_cb", "摘要"}, {"eafc_book_type.name", "eafc_cus_text2_cb", "账簿"},
            {"eafc_encrypt_type", "eafc_cus_text3_cb", "密级"}, {"eafc_entryfile.eafc_filename", "eafc_cus_text4_cb", "附件"}};

    /** Business type D11 over eafc_voucher records, its borrow field mapping, and two archived vouchers. */
    static long[] records(DFixture f) {
        DynamicObject busType = QueryServiceHelper.queryOne("eafc_business_type", "id", new QFilter("number", "=", "D11").toArray());
        if (busType == null) {
            long id = Rows.save("eafc_business_type", "number", "D11", "name", "借阅凭证", "enable", "1", "eafc_billid", "eafc_voucher");
            DynamicObject rel = Rows.of("fpy_aru_borrow_fieldrel", "fpy_business_type", DFixture.load(id, "eafc_business_type"));
            for (String[] map : MAPPING) {
                DynamicObject row = rel.getDynamicObjectCollection("entryentity").addNew();
                row.set("fpy_src_fieldnum", map[0]);
                row.set("fpy_tar_fieldnum", map[1]);
                row.set("fpy_tar_colname", map[2]);
            }
            Rows.save(rel);
        }
        long[] ids = new long[2];
        for (int i = 0; i < 2; i++) {
            DynamicObject voucher = Rows.of("eafc_voucher", "eafc_entity_status", "1", "eafc_file_code", "F-" + i,
                    "eafc_arcorg", DFixture.load(f.org1, "eafc_arc_org"), "org", DFixture.load(f.bosOrg1, "bos_org"),
                    "eafc_book_type", DFixture.load(f.bt1, "eafc_book_type"), "eafc_period_new", "2024-03",
                    "eafc_register", "张三", "eafc_register_time", Date.valueOf("2024-04-01"), "eafc_archivenum", "A-" + i,
                    "eafc_shelf_location_obj", DFixture.load(Rows.save("eafc_floor_config_base", "number", "L-" + i), "eafc_floor_config_base"),
                    "eafc_desc", "差旅报销" + i, "eafc_encrypt_type", "2");
            voucher.getDynamicObjectCollection("eafc_entryfile").addNew().set("eafc_filename", "发票" + i + ".pdf");
            ids[i] = Rows.save(voucher);
        }
        return ids;
    }

    /** A borrow application whose borrow way is business type D11, with its apply and return entry grids. */
    static FormView borrowForm(String... backKeys) {
        EntryGrid apply = new EntryGrid(), back = new EntryGrid();
        for (String[] map : MAPPING) {
            apply.getItems().add(field(map[1]));
        }
        apply.getItems().add(field("eafc_cus_text9_cb"));
        apply.getItems().add(field("eafc_file_code_cb"));
        for (String key : backKeys) {
            back.getItems().add(field(key));
        }
        FormView view = DFixture.form("eafc_aruse_borrow_apply", "eafc_entry_cb", apply, "eafc_entry_back_cb", back);
        view.getModel().setValue("eafc_borrow_way_type", Rows.of("eafc_borrow_way", "number", "D11"));
        return view;
    }

    static FieldEdit field(String key) {
        FieldEdit field = new FieldEdit();
        field.setKey(key);
        return field;
    }

    // D11: the apply entry gets a row per archive record: its own fields and the mapped ones (text, base data by
    // its named property, combo by its caption, first entry row); the mapped columns are shown with their captions.
    @Test
    void borrowEntryFilledFromRecords() {
        long[] ids = records(DFixture.orgs());
        FormView view = borrowForm();
        BorrowApplyViewUtil util = new BorrowApplyViewUtil(view.getModel(), view);
        util.fullCusEntryDataById(List.of(ids[0], ids[1]));
        DynamicObjectCollection rows = view.getModel().getDataEntity().getDynamicObjectCollection("eafc_entry_cb");
        assertEquals(2, rows.size());
        DynamicObject row = rows.stream().filter(r -> (ids[1] + "").equals(r.getString("eafc_relation_fid_cb"))).findFirst().get();
        assertEquals(Map.of("eafc_file_code_cb", "F-1", "eafc_archivenum_cb", "A-1", "eafc_location_cb", "L-1", "eafc_period_new_cb", "2024-03",
                "eafc_cus_text1_cb", "差旅报销1", "eafc_cus_text2_cb", "账簿一", "eafc_cus_text3_cb", "秘密", "eafc_cus_text4_cb", "发票1.pdf"),
                Map.of("eafc_file_code_cb", row.get("eafc_file_code_cb"), "eafc_archivenum_cb", row.get("eafc_archivenum_cb"),
                        "eafc_location_cb", row.get("eafc_location_cb"), "eafc_period_new_cb", row.get("eafc_period_new_cb"),
                        "eafc_cus_text1_cb", row.get("eafc_cus_text1_cb"), "eafc_cus_text2_cb", row.get("eafc_cus_text2_cb"),
                        "eafc_cus_text3_cb", row.get("eafc_cus_text3_cb"), "eafc_cus_text4_cb", row.get("eafc_cus_text4_cb")));
        assertEquals(ids[1] + "", row.getString("eafc_relation_fid_cb"));

        util.customFieldVisible(BusinessDataServiceHelper.loadSingle("fpy_aru_borrow_fieldrel", "entryentity.fpy_tar_fieldnum,entryentity.fpy_tar_colname",
                new QFilter("fpy_business_type.number", "=", "D11").toArray()).getDynamicObjectCollection("entryentity"));
        EntryGrid grid = view.getControl("eafc_entry_cb");
        FieldEdit text2 = (FieldEdit) grid.getItems().get(1), text9 = (FieldEdit) grid.getItems().get(4);
        assertTrue(text2.getVisible());
        assertEquals("账簿", text2.getCaption().getLocaleValue());
        assertFalse(text9.getVisible());
    }

    // D11 rules: the bill-object fill adds only records not yet in the entry; a custom apply column without
    // its return twin (_bk) is pointed out.
    @Test
    void borrowRules() {
        DFixture f = DFixture.orgs();
        long[] ids = records(f);
        DynamicObject bill = Rows.of("eafc_aruse_borrow_apply");
        bill.getDynamicObjectCollection("eafc_entry_cb").addNew().set("eafc_relation_fid_cb", ids[0] + "");
        BusinessTypeDto dto = new BusinessTypeDto("1.0.0", "借阅凭证", "D11", "eafc_voucher");
        dto.setId(QueryServiceHelper.queryOne("eafc_business_type", "id", new QFilter("number", "=", "D11").toArray()).getString("id"));
        BorrowApplyViewUtil.fullCusDyObjEntryDataById(dto, bill, List.of(ids[0], ids[1]));
        DynamicObjectCollection rows = bill.getDynamicObjectCollection("eafc_entry_cb");
        assertEquals(2, rows.size());
        assertEquals("差旅报销1", rows.get(1).get("eafc_cus_text1_cb"));
        assertEquals("秘密", rows.get(1).get("eafc_cus_text3_cb"));

        FormView view = borrowForm("eafc_cus_text1_bk", "eafc_cus_text2_bk", "eafc_cus_text3_bk", "eafc_cus_text4_bk");
        new BorrowApplyViewUtil(view.getModel(), view).checkControlRelHt();
        assertEquals(List.of("tip:[eafc_cus_text9_cb] 界面字段与后台表字段不匹配"), view.getNotifications());
    }
}
