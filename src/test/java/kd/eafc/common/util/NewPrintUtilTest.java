/*
 * Prints a stored bill through NewPrintUtil.newPrint using a template number and reads the PDF
 * back from the temporary file cache. The template's form metadata links it to the bill's entity,
 * and both rows are saved before printing.
 */
package kd.eafc.common.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import kd.bos.cache.CacheFactory;
import kd.bos.exception.KDBizException;
import kd.bos.print.core.service.PrtAttach;
import kd.bos.url.UrlService;
import kd.eafc.common.Rows;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.jupiter.api.Test;

class NewPrintUtilTest {

    /** A bill printed by template number into a PDF of its stored data; unknown template or bill refused */
    @Test
    void printBillByTemplate() throws Exception {
        // Rows.save returns the new bill's id, and the print call takes that id.
        long billId = Rows.save("eafc_h4_list", "billno", "QD-2024-001", "amount", 3);
        Rows.save("bos_formmeta", "number", "eafc_h4_tpl", "name", "Deliver list", "entitynumber", "eafc_h4_list");
        PrtAttach.AttachDetail detail = NewPrintUtil.newPrint("eafc_h4_tpl", billId);
        // The file is named after the template number.
        assertEquals("eafc_h4_tpl.pdf", detail.getFileName());
        // read back the way DetailListSaveHelper does: domain + /tempfile/download.do? + file path
        String url = UrlService.getDomainContextUrl() + "/tempfile/download.do?" + detail.getFilePath();
        try (PDDocument pdf = PDDocument.load(CacheFactory.getCommonCacheFactory().getTempFileCache().getInputStream(url))) {
            String text = Rows.pdfText(pdf);
            // The name is looked for without its space, and the bill number appears as
            // field:value.
            assertTrue(text.contains("Deliverlist") && text.contains("billno:QD-2024-001"), text);
        }
        // An unknown template and an unknown bill id both raise KDBizException.
        assertThrows(KDBizException.class, () -> NewPrintUtil.newPrint("eafc_h4_none", billId));
        assertThrows(KDBizException.class, () -> NewPrintUtil.newPrint("eafc_h4_tpl", 424242L));
    }
}
