/*
 * Tests DetailListSaveHelper, which makes register records (transfer, custody, appraisal and
 * destruction lists) from archive records. A static block registers four business types and a
 * print template form for each before any test runs. Each register is then found by its
 * fpy_bill_no. deliverList checks the printed PDF, the code prefix, the archive number and a
 * 30-year expiry. otherRegisters checks the custody list status change, the appraisal opinion, and
 * that a destruction list is made only when its appraisal batch exists.
 */
package kd.eafc.common.servicehelper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.fileservice.FileServiceFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.eafc.common.ArcRows;
import kd.eafc.common.Rows;
import kd.eafc.common.util.DateUtils;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.jupiter.api.Test;

class DetailListSaveHelperTest {
    static {
        // Each row holds a business code, a display name, the register entity, the print template
        // number and the entity the template prints.
        String[][] registers = {{"YJQC", "移交清册", "fpy_deliver_list", "eafc_deliver_list_prtpl", "eafc_deliver_task"},
                {"BGQC", "保管清册", "fpy_archived_list", "fpy_archived_list_prtpl", "eafc_volume"},
                {"JDYJS", "鉴定意见书", "fpy_appraise_opinion", "eafc_appraise_info_prtpl", "eafc_appraise_info"},
                {"XHQC", "销毁清册", "fpy_destroy_list", "fpy_destroy_list_prtpl", "eafc_destroy"}};
        for (String[] r : registers) {
            ArcRows.bus(r[0], r[1], r[2]);
            Rows.save("bos_formmeta", "number", r[3], "name", r[1], "entitynumber", r[4]);
        }
    }

    /**
     * Returns the first register of the entity whose fpy_bill_no matches, or null when there is
     * none; the destruction case depends on that null.
     */
    private static DynamicObject register(String entity, String billNo) {
        return BusinessDataServiceHelper.loadSingle(entity, null, new QFilter("fpy_bill_no", "=", billNo).toArray());
    }

    /** The transfer list of a transfer task: printed PDF uploaded as its file, archive number, 30-year expiry */
    @Test
    void deliverList() throws Exception {
        // The task and the apply are joined by apply number SQ-91; the register is keyed by the
        // task number RW-91.
        Rows.save("eafc_deliver_task", "eafc_apply_no", "SQ-91", "eafc_task_no", "RW-91", "eafc_arcorg", ArcRows.ORG, "eafc_book_type", ArcRows.BOOK);
        new DetailListSaveHelper().createDeliverDetailList(Rows.of("eafc_deliver_apply", "eafc_apply_no", "SQ-91"));
        DynamicObject list = register("fpy_deliver_list", "RW-91");
        DynamicObject file = list.getDynamicObjectCollection("eafc_entryfile").get(0);
        // The file code starts with KJ-YJQC-ZX-, and YJQC is the transfer list's business code.
        assertTrue(file.getString("eafc_code").startsWith("KJ-YJQC-ZX-"), file.getString("eafc_code"));
        try (PDDocument pdf = PDDocument.load(FileServiceFactory.getAttachmentFileService().getInputStream(file.getString("eafc_fileurl")))) {
            // The printed PDF contains the task field as "eafc_task_no:RW-91".
            assertTrue(Rows.pdfText(pdf).contains("eafc_task_no:RW-91"));
        }
        assertFalse(list.getString("eafc_archivenum").isEmpty());
        // The expiry year is exactly 30 years after the period year.
        assertEquals(30, DateUtils.getYear(list.getDate("eafc_fexpire_time")) - DateUtils.getYear(list.getDate("eafc_period")));
    }

    /** Custody list of a volume (in force, then out of force), appraisal opinion, destruction list only with its appraisal */
    @Test
    void otherRegisters() {
        DetailListSaveHelper helper = new DetailListSaveHelper();
        DynamicObject volume = ArcRows.volume(ArcRows.PZ, "0901");
        helper.createArchivedDetailsList(Collections.singletonList((Long) volume.getPkValue()));
        // A custody list is keyed by the volume id in string form, starts with status "1" and
        // carries the voucher business type name.
        DynamicObject custody = register("fpy_archived_list", volume.getString("id"));
        assertEquals("1|记账凭证", custody.getString("fpy_archived_status") + "|" + custody.getString("fpy_business_type.name"));
        helper.updateArchivedStatus(new DynamicObject[]{volume});
        // updateArchivedStatus moves the same register to status "2".
        assertEquals("2", register("fpy_archived_list", volume.getString("id")).getString("fpy_archived_status"));

        DynamicObject appraise = Rows.of("eafc_appraise_info", "billno", "JD-91", "eafc_arcorg", ArcRows.ORG);
        Rows.save(appraise);
        helper.createAppraiseDetailList(appraise);
        assertEquals("JD-91", register("fpy_appraise_opinion", "JD-91").getString("fpy_bill_no"));
        // No appraisal with batch JD-99 exists, so no destruction list is saved for XH-99.
        DynamicObject lost = Rows.of("eafc_destroy", "eafc_appraise_batchnum", "JD-99", "eafc_batchnum", "XH-99");
        Rows.save(lost);
        helper.createDestructionDetailList(lost);
        assertEquals(null, register("fpy_destroy_list", "XH-99"));
        DynamicObject destroy = Rows.of("eafc_destroy", "eafc_appraise_batchnum", "JD-91", "eafc_batchnum", "XH-91");
        Rows.save(destroy);
        helper.createDestructionDetailList(destroy);
        // With appraisal JD-91 saved, the list for XH-91 is made with a file count of 1.
        assertEquals(1, register("fpy_destroy_list", "XH-91").getInt("eafc_filecount"));
    }
}
