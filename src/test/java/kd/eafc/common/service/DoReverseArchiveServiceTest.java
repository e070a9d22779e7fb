/*
 * Tests DoReverseArchiveService on an archived volume and on single files. reverseVolume links a
 * voucher inside a volume to a bill, a bank receipt and an invoice, runs doReverse with
 * Dimension.VAR_1, and checks the record status, the four data statuses, the volume's status and
 * archive number, the custody list, the volume log and the behaviour log. failedAndStopped shows
 * that a reverse which throws still leaves a record with status "6". It also shows that
 * doStopArchive updates both the record passed in and the data status of the file it names.
 */
package kd.eafc.common.service;

import static kd.eafc.common.ArcRows.DY;
import static kd.eafc.common.ArcRows.HD;
import static kd.eafc.common.ArcRows.PZ;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Arrays;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.exception.KDBizException;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.eafc.common.ArcRows;
import kd.eafc.common.Rows;
import kd.eafc.common.constant.collect.EafcRecordSaveConstant.Dimension;

import org.junit.jupiter.api.Test;

class DoReverseArchiveServiceTest {

    /**
     * Finds the eafc_record_save row whose eafc_file entry holds the file id as text, the same
     * form String.valueOf gives when a record is built by hand below.
     */
    private static String recordStatus(Object fileId) {
        return QueryServiceHelper.queryOne("eafc_record_save", "eafc_status",
                new QFilter("eafc_file.eafc_file_pkid", "=", fileId.toString()).toArray()).getString("eafc_status");
    }

    /** An archived voucher volume reversed: statuses of the voucher and its bill, receipt and invoice reset, log and custody list updated */
    @Test
    void reverseVolume() {
        // The volume starts at status "8" with archive number "A-0801"; after the reverse the test
        // expects status "2" and no archive number.
        DynamicObject volume = ArcRows.volume(PZ, "0801", "eafc_volume_stauts", "8", "eafc_archivenum", "A-0801");
        long voucher = ArcRows.file(PZ, "记-81", "eafc_volume_relationid", volume.getPkValue(), "eafc_data_stauts", "5");
        long bill = ArcRows.file(DY, "DJ-81", "eafc_data_stauts", "5");
        long bank = ArcRows.file(HD, "HD-81", "eafc_data_stauts", "5");
        long invoice = ArcRows.invoice("FP-81");
        // These link rows connect the bill, receipt and invoice to the voucher; the test expects
        // all three to end with the voucher's reset status "3".
        ArcRows.link("eafc_voucher_bill", "eafc_voucherid", voucher, "eafc_billid", bill);
        ArcRows.link("eafc_voucher_bank_receipt", "eafc_voucherid", voucher, "eafc_bankreceiptid", bank);
        ArcRows.link("eafc_voucher_invoice", "eafc_voucherid", voucher, "eafc_invoiceid", invoice);
        // A behaviour log row for the voucher; the final assertion expects the reverse to leave
        // none.
        Rows.save("fpy_behavior_log", "eafc_bill_relationid", voucher, "eafc_behavior", "6");
        // The custody entry is keyed by the volume id as a string in fpy_bill_no; its status "1"
        // is expected to become "2".
        long custody = Rows.save("fpy_archived_list", "fpy_bill_no", volume.getString("id"), "fpy_archived_status", "1");

        new DoReverseArchiveService(Dimension.VAR_1).doReverse(new DynamicObject[]{volume});
        assertEquals("5", recordStatus(voucher));
        // Statuses are concatenated in the order voucher, bill, bank receipt, invoice, so "3333"
        // means each of the four rows now holds "3".
        assertEquals("3333", Arrays.asList(ArcRows.row("eafc_base_bill", "eafc_data_stauts", voucher), ArcRows.row("eafc_bill", "eafc_data_stauts", bill),
                ArcRows.row("eafc_bank_receipt", "eafc_data_stauts", bank), ArcRows.row("eafc_invoice", "eafc_data_stauts", invoice))
                .stream().map(r -> r.getString("eafc_data_stauts")).collect(Collectors.joining()));
        DynamicObject reversed = ArcRows.row("eafc_volume", "eafc_volume_stauts,eafc_archivenum", volume.getPkValue());
        // A cleared archive number reads as null and concatenates as "null", so "2|null" checks
        // both the new status and the removed number.
        assertEquals("2|null", reversed.getString("eafc_volume_stauts") + "|" + reversed.getString("eafc_archivenum"));
        assertEquals("2", ArcRows.row("fpy_archived_list", "fpy_archived_status", custody).getString("fpy_archived_status"));
        assertEquals("5", QueryServiceHelper.queryOne("eafc_arc_record_vol_log", "eafc_status",
                new QFilter("eafc_pkid", "=", volume.getPkValue()).toArray()).getString("eafc_status"));
        assertEquals(0, QueryServiceHelper.query("fpy_behavior_log", "id", new QFilter("eafc_bill_relationid", "=", voucher).toArray()).size());
    }

    /** A reverse that fails (a file whose business type names no bill form) is recorded as failed and reported to the caller; a stopped archive */
    @Test
    void failedAndStopped() {
        // Business type F8X is enabled and in the category but names no bill form, which is what
        // makes the reverse of this file throw.
        DynamicObject loose = ArcRows.upsert("eafc_business_type", "F8X", "name", "未配置单据", "eafc_category", ArcRows.CATEGORY, "enable", "1");
        long file = Rows.save("eafc_base_bill", "org", ArcRows.ORG, "eafc_arcorg", ArcRows.ORG, "eafc_book_type", ArcRows.BOOK,
                "eafc_business", loose, "eafc_file_code", "X-81", "eafc_data_stauts", "5");
        DynamicObject[] files = BusinessDataServiceHelper.load(new Object[]{file}, EntityMetadataCache.getDataEntityType("eafc_base_bill"));
        assertThrows(KDBizException.class, () -> new DoReverseArchiveService(Dimension.VAR_2).doReverse(files));
        // The status is read after the exception, so the failed record is expected to be stored
        // before doReverse throws.
        assertEquals("6", recordStatus(file));

        long archived = ArcRows.file(DY, "DJ-82", "eafc_data_stauts", "4");
        // A record built in memory only, with one eafc_file entry; doStopArchive is expected to
        // set its status to "3" and move the bill's data status from "4" to "2".
        DynamicObject record = Rows.of("eafc_record_save");
        record.getDynamicObjectCollection("eafc_file").addNew().set("eafc_file_pkid", String.valueOf(archived));
        new DoReverseArchiveService(Dimension.VAR_2).doStopArchive(record);
        assertEquals("3|2", record.getString("eafc_status") + "|" + ArcRows.row("eafc_bill", "eafc_data_stauts", archived).getString("eafc_data_stauts"));
    }
}
