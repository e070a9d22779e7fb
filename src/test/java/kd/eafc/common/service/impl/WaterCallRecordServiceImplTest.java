/*
 * Tests WaterCallRecordServiceImpl. The first test asks for watermarked copies of an existing and
 * a missing source, then asks again for the same user and remark. It checks that the copy is
 * reused and that only one eafc_water_call_record row exists, and then deletes by url. The second
 * test checks isNeedWaterMark against a form watermark definition and an org system parameter.
 */
package kd.eafc.common.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import kd.bos.fileservice.FileService;
import kd.bos.fileservice.FileServiceFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.eafc.common.Rows;
import kd.eafc.common.util.Fixtures;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.jupiter.api.Test;

class WaterCallRecordServiceImplTest {

    /** Watermarked copies are made once per user and mark, kept in eafc_water_call_record, and deleted by url */
    @Test
    void copiesCachedPerUserAndMark() throws Exception {
        FileService files = FileServiceFactory.getAttachmentFileService();
        long userId = Rows.save("bos_user", "name", "Bob", "number", "E2002");
        String src = Rows.upload("/h2/voucher.pdf", Fixtures.pdf(1));
        // A text watermark config: type 1, text type 1 and text H2-MARK, which the remark later
        // replaces.
        String json = "{\"type\":\"1\",\"textType\":\"1\",\"text\":\"H2-MARK\"}";
        WaterCallRecordServiceImpl service = new WaterCallRecordServiceImpl();

        // The result maps each readable source url to its copy's url; the missing path gets no
        // key.
        Map<String, String> first = service.getFileByDbCache(userId, "BORROW-7", json, Arrays.asList(src, "/h2/missing.pdf"));
        assertEquals(Collections.singleton(src), first.keySet(), "a missing source is skipped");
        String copy = first.get(src);
        try (PDDocument document = PDDocument.load(files.getInputStream(copy))) {
            assertTrue(Rows.pdfText(document).contains("BORROW-7"), "the remark replaces the mark text");
        }
        // The same user, remark and config give back the same map, and the record table still
        // holds only one row for the user.
        assertEquals(first, service.getFileByDbCache(userId, "BORROW-7", json, Collections.singletonList(src)));
        assertEquals(1, QueryServiceHelper.query("eafc_water_call_record", "id",
                new QFilter("eafc_call_user", "=", userId).toArray()).size());

        // Only urls that are generated copies are deleted and returned; the original source is
        // ignored.
        assertEquals(Collections.singletonList(copy), service.deleteWaterMarkFiles(Arrays.asList(src, copy)));
        assertFalse(files.exists(copy));
        assertTrue(files.exists(src), "only generated copies are deleted");
    }

    /** isNeedWaterMark follows the form's watermark setting and the org's system switch */
    @Test
    void needWaterMark() {
        // Only eafc_h2_form has a watermark definition, and only org 22 has the system switch on.
        Rows.save("bos_watermark", "objectid", "eafc_h2_form", "type", "1", "texttype", "1", "text", "x");
        Rows.save("bos_parameter", "appid", "eafc_syset", "orgid", 22L, "key", "eafc_file_watermask", "value", Boolean.TRUE);
        WaterCallRecordServiceImpl service = new WaterCallRecordServiceImpl();
        assertTrue(service.isNeedWaterMark("eafc_h2_form"));
        assertFalse(service.isNeedWaterMark("eafc_h2_other"));
        // The org overload also needs the org's switch: org 23 has no eafc_file_watermask
        // parameter, so the answer is false.
        assertTrue(service.isNeedWaterMark(22L, "eafc_h2_form"));
        assertFalse(service.isNeedWaterMark(23L, "eafc_h2_form"));
    }
}
