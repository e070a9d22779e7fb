/*
 * Converts a fixture OFD to PDF and to a page image with FileConvertUtil and reads both back from
 * the attachment file service. It also checks that a given target path is kept and registered as a
 * bos_attachment row, and it checks the SHA-256 helper and the error raised for bytes that are not
 * an OFD.
 */
package kd.eafc.common.util.file;

import static org.junit.jupiter.api.Assertions.*;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.imageio.ImageIO;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.fileservice.FileService;
import kd.bos.fileservice.FileServiceFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.eafc.common.util.Fixtures;
import kd.eafc.common.util.ofd.OfdErrorType;
import kd.eafc.common.util.ofd.exception.ConvertException;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.jupiter.api.Test;

class FileConvertUtilTest {

    @Test
    void ofdToPdfAndImageIntoTheFileService() throws Exception {
        byte[] ofd = new Fixtures.Ofd().zip();
        FileService files = FileServiceFactory.getAttachmentFileService();
        RequestContext context = RequestContext.get();
        Date now = new Date();

        String path = FileConvertUtil.ofd2pdf(ofd);
        // With no target path, the PDF is stored under tenant, account, year, eafc/convert and
        // day, and named by 64 lowercase hex characters.
        assertTrue(path.matches("/" + context.getTenantId() + "/" + context.getAccountId() + "/" + new SimpleDateFormat("yyyy").format(now)
                + "/eafc/convert/" + new SimpleDateFormat("yyyyMMdd").format(now) + "/[0-9a-f]{64}\\.pdf"), path);
        try (InputStream in = files.getInputStream(path); PDDocument pdf = PDDocument.load(in)) {
            assertEquals(2, pdf.getNumberOfPages());
        }
        // Page 1 is rendered as a JPEG, and for this fixture it is 1058 pixels high.
        String jpg = FileConvertUtil.ofd2image(ofd, 1);
        assertTrue(jpg.endsWith(".jpg"));
        try (InputStream in = files.getInputStream(jpg)) {
            assertEquals(1058, ImageIO.read(in).getHeight());
        }

        // Deleting first lets the fixed path be written again on every run.
        files.delete("/eafc/invoice/12345678.pdf");
        // With a path given, the PDF is stored there and that path is returned; the attachment row
        // takes its name and extension from the path and has bill type rim_fpzs_main.
        String stored = FileConvertUtil.ofd2pdf(ofd, null, "/eafc/invoice/12345678.pdf");
        assertEquals("/eafc/invoice/12345678.pdf", stored);
        DynamicObject row = QueryServiceHelper.queryOne("bos_attachment", "fattachmentname,fextname,fbilltype",
                new QFilter("ffileid", "=", stored).toArray());
        assertEquals("12345678.pdf", row.getString("fattachmentname"));
        assertEquals("pdf", row.getString("fextname"));
        assertEquals("rim_fpzs_main", row.getString("fbilltype"));

        // The expected value is the lowercase hex SHA-256 digest of the three bytes abc.
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", FileConvertUtil.getSha256("abc".getBytes()));
        assertEquals(OfdErrorType.CONVERT_PDF_ERROR, assertThrows(ConvertException.class,
                () -> FileConvertUtil.ofd2pdf("not an ofd".getBytes())).getErrorType());
    }
}
