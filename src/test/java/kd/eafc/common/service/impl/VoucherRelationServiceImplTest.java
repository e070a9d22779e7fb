/*
 * Tests two attachment paths against stored rows.
 * VoucherRelationServiceImpl.packageFileToZipByFileId gathers a voucher's files and those of the
 * bill, bank receipt and invoices linked to it by relation rows, stamps them with the borrow
 * remark and uploads a zip. FileHelper.getUrlContent reads an uploaded text file. The zip test
 * builds the rows, calls the service, downloads the zip by the returned url and checks entry
 * paths, the last progress record and the watermark text. It then repeats the call under a
 * one-byte upload limit and expects EafcFileException.
 */
package kd.eafc.common.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.fileservice.FileServiceFactory;
import kd.bos.mvc.export.ExportProgress;
import kd.eafc.common.Rows;
import kd.eafc.common.exception.EafcFileException;
import kd.eafc.common.helper.FileHelper;
import kd.eafc.common.util.FileUtils;
import kd.eafc.common.util.Fixtures;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.jupiter.api.Test;

class VoucherRelationServiceImplTest {

    /** A voucher's files and those of its bill, invoices and bank receipt zipped as voucher > related tree */
    @Test
    void voucherTreeZipped() throws Exception {
        DynamicObject pz = business("PZ", "Voucher");
        DynamicObject dy = business("DY", "Bill");
        DynamicObject hd = business("HD", "Receipt");
        // The business type's name, the sign and the code build this record's folder name,
        // Voucher_V-001_F1 in the expected paths.
        long voucher = Rows.save(withFile(Rows.of("eafc_base_bill", "eafc_business", pz, "eafc_file_sign", "V-001",
                "eafc_file_code", "F1"), "voucher.pdf"));
        long bill = Rows.save(withFile(Rows.of("eafc_bill", "eafc_business", dy, "eafc_file_sign", "B-001",
                "eafc_file_code", "F2"), "bill.pdf"));
        long bank = Rows.save(withFile(Rows.of("eafc_bank_receipt", "eafc_business", hd, "eafc_file_sign", "H-001",
                "eafc_file_code", "F5"), "bank.pdf"));
        long billInvoice = Rows.save("eafc_invoice", "download_url", Rows.upload("/h3/inv.pdf", Fixtures.pdf(1)),
                "file_name", "inv.pdf", "eafc_file_sign", "I-001", "eafc_file_code", "F3");
        long voucherInvoice = Rows.save("eafc_invoice", "download_url", Rows.upload("/h3/inv2.pdf", Fixtures.pdf(1)),
                "file_name", "inv2.pdf", "eafc_file_sign", "I-002", "eafc_file_code", "F4");
        // These relation rows link the records: inv2 hangs off the voucher and inv off the bill,
        // so inv.pdf is expected inside the bill's folder.
        Rows.save("eafc_voucher_bill", "eafc_voucherid", voucher, "eafc_billid", bill);
        Rows.save("eafc_voucher_bank_receipt", "eafc_voucherid", voucher, "eafc_bankreceiptid", bank);
        Rows.save("eafc_voucher_invoice", "eafc_voucherid", voucher, "eafc_invoiceid", voucherInvoice);
        Rows.save("eafc_bill_invoice", "eafc_billid", bill, "eafc_invoiceid", billInvoice);
        long userId = Rows.save("bos_user", "name", "Dan", "number", "E3003");
        ExportProgress progress = new ExportProgress();

        String zipUrl = new VoucherRelationServiceImpl().packageFileToZipByFileId(userId, "H3-BORROW",
                "{\"type\":\"1\",\"textType\":\"1\",\"text\":\"x\"}", Collections.singletonList(voucher), progress);

        // A TreeMap sorts the entry names, giving keySet().toString() a fixed order to compare.
        Map<String, byte[]> entries = new TreeMap<>();
        try (ZipInputStream zip = new ZipInputStream(FileServiceFactory.getAttachmentFileService().getInputStream(zipUrl))) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                if (!entry.isDirectory()) {
                    // The name is cut after the first slash so the check does not depend on the
                    // top folder; with no slash, indexOf gives -1 and the whole name is kept.
                    entries.put(entry.getName().substring(entry.getName().indexOf('/') + 1), zip.readAllBytes());
                }
            }
        }
        assertEquals("[Voucher_V-001_F1/Bill_B-001_F2/bill.pdf, Voucher_V-001_F1/Bill_B-001_F2/发票_I-001_F3/inv.pdf, "
                + "Voucher_V-001_F1/Receipt_H-001_F5/bank.pdf, Voucher_V-001_F1/voucher.pdf, Voucher_V-001_F1/发票_I-002_F4/inv2.pdf]",
                entries.keySet().toString());
        // Only the last progress record is checked, and its complete value must be the string
        // "10".
        assertEquals("10", progress.getCustData().get(progress.getCustData().size() - 1).get("complete"));
        try (PDDocument pdf = PDDocument.load(entries.get("Voucher_V-001_F1/Bill_B-001_F2/bill.pdf"))) {
            assertTrue(Rows.pdfText(pdf).contains("H3-BORROW"), "files are watermarked with the borrow remark");
        }
        // The limit comes from a system property, set only around this call and cleared in finally
        // so later tests do not inherit it.
        System.setProperty("kd.fileservice.maxsize", "1");
        try {
            EafcFileException tooBig = assertThrows(EafcFileException.class, () -> new VoucherRelationServiceImpl()
                    .packageFileToZipByFileId(userId, "H3-BORROW", null, Collections.singletonList(voucher), new ExportProgress()));
            assertTrue(tooBig.getMessage().startsWith("最大上传文件大小为:1 b"), "a zip over the upload limit is refused, not returned as null");
        } finally {
            System.clearProperty("kd.fileservice.maxsize");
        }
        // the service leaves its local work folder (APPLY_BORROW_DOWNLOAD) behind
        org.apache.commons.io.FileUtils.deleteDirectory(new File(FileUtils.getDownLoadDir("APPLY_BORROW_DOWNLOAD")));
    }

    /** FileHelper.getUrlContent reads a text attachment and refuses a missing one */
    @Test
    void urlContent() throws Exception {
        String url = Rows.upload("/h3/note.txt", "line one\nline two".getBytes(StandardCharsets.UTF_8));
        // The two lines come back joined with no separator.
        assertEquals("line oneline two", FileHelper.getUrlContent(url));
        assertThrows(EafcFileException.class, () -> FileHelper.getUrlContent("/h3/none.txt"));
    }

    /**
     * Saves a business type and returns it for records to reference.
     */
    private static DynamicObject business(String number, String name) {
        DynamicObject type = Rows.of("eafc_business_type", "number", number, "name", name);
        Rows.save(type);
        return type;
    }

    /**
     * Adds one file row to the record's eafc_entryfile collection, uploading a one-page PDF under
     * /h3/ with that name, and returns the record unsaved for Rows.save.
     */
    private static DynamicObject withFile(DynamicObject bill, String name) throws Exception {
        DynamicObject row = bill.getDynamicObjectCollection("eafc_entryfile").addNew();
        row.set("eafc_filename", name);
        row.set("eafc_fileurl", Rows.upload("/h3/" + name, Fixtures.pdf(1)));
        return bill;
    }
}
