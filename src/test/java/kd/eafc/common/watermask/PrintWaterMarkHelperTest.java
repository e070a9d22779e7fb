/*
 * Runs the watermark code end to end on small documents built in memory, then reads each result
 * back with the same library that made it: PDFBox for PDF, POI for Word and Excel, and ImageIO for
 * pictures. The form test first saves a user row and a watermark setting row, because the helper's
 * output depends on both. The other tests set up a WaterMarkExtInfo from a WaterMark and call
 * WatermarkService directly. Word output is checked as raw XML through entryText.
 */
package kd.eafc.common.watermask;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.imageio.ImageIO;

import kd.bos.fileservice.enums.WatermarkType;
import kd.bos.form.watermark.WaterMark;
import kd.eafc.common.Rows;
import kd.eafc.common.util.Fixtures;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.jupiter.api.Test;

class PrintWaterMarkHelperTest {

    /** A form's watermark setting (user name + number) stamped on every page of a PDF */
    @Test
    void formSettingMarksPdf() throws Exception {
        // The expected mark text "AliceArchivistE1001" is the name with its space dropped,
        // followed by the number; the phone number saved here is not expected in it.
        long userId = Rows.save("bos_user", "name", "Alice Archivist", "number", "E1001", "phone", "13800001234");
        Rows.save("bos_watermark", "objectid", "eafc_h1_form", "level", "form", "type", "1", "texttype", "4",
                "color", "#333", "globalalpha", 40, "fontsize", "18px");
        InputStream marked = new PrintWaterMarkHelper("eafc_h1_form", userId)
                .getWaterMarkStream(new ByteArrayInputStream(Fixtures.pdf(2)), "voucher.pdf");
        try (PDDocument document = PDDocument.load(marked)) {
            assertEquals(2, document.getNumberOfPages());
            assertTrue(document.isEncrypted(), "the mark is locked by an owner password");
            assertTrue(Rows.pdfText(document).contains("AliceArchivistE1001"));
        }
        // a form without a setting gives the stream back as it is
        InputStream plain = new ByteArrayInputStream(Fixtures.pdf(1));
        // assertSame checks identity, so a form with no setting must return the very stream object
        // it was given, not a copy of it.
        assertSame(plain, new PrintWaterMarkHelper("eafc_h1_none", userId).getWaterMarkStream(plain, "a.pdf"));
    }

    /** The default colour "#333" is the grey #333333 (not #000333), on pictures and in Word; an image mark alone goes into Word's header */
    @Test
    void defaultColourIsGrey() throws Exception {
        WaterMark waterMark = new WaterMark();
        waterMark.setText("GREY");
        WaterMarkExtInfo info = new WaterMarkExtInfo();
        info.init(waterMark);
        // Full opacity keeps each mark pixel at its exact colour instead of blending it with the
        // background, so the exact-value check below can hold.
        info.setAlpha(1f);
        WatermarkService service = new WatermarkService();
        InputStream png = service.addWatermarkImg(new ByteArrayInputStream(Fixtures.png(300, 200)), null, "GREY",
                WatermarkType.TEXT.ordinal(), "", info);
        BufferedImage image = ImageIO.read(png);
        // The search starts at white; if no grey pixel is found, darkest stays 0xFFFFFF and the
        // assertion fails.
        int darkest = 0xFFFFFF;
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int rgb = image.getRGB(x, y) & 0xFFFFFF;
                // Comparing rgb >> 8 with rgb & 0xFFFF tests red == green == blue. For 0x333333
                // both sides are 0x3333, so it counts as grey. For 0x000333 they are 0x0003 and
                // 0x0333, so it is skipped.
                if (rgb >> 8 == (rgb & 0xFFFF) && (rgb & 0xFF) < (darkest & 0xFF)) {
                    darkest = rgb;
                }
            }
        }
        assertEquals(0x333333, darkest);
        ByteArrayOutputStream docx = new ByteArrayOutputStream();
        try (XWPFDocument document = new XWPFDocument()) {
            document.createParagraph().createRun().setText("body");
            document.write(docx);
        }
        InputStream word = service.addWatermarkWordDocx(new ByteArrayInputStream(docx.toByteArray()), null, "GREY",
                WatermarkType.TEXT.ordinal(), "pw", info);
        // The mark shape sits in the header parts, and its fill must be the six-digit #333333
        // form.
        assertTrue(entryText(word, "word/header").contains("fillcolor=\"#333333\""));
        InputStream pictured = service.addWatermarkWordDocx(new ByteArrayInputStream(docx.toByteArray()),
                new ByteArrayInputStream(Fixtures.png(40, 30)), null, WatermarkType.IMG.ordinal(), null, info);
        assertNotNull(pictured, "an image mark alone is put into the document");
        try (XWPFDocument document = new XWPFDocument(pictured)) {
            // The picture lands in the first header, and it is the only one there.
            assertEquals(1, document.getHeaderList().get(0).getAllPictures().size());
        }
    }

    /** Excel sheets get the mark picture and are protected; drawImage makes the picture alone */
    @Test
    void excelAndPicture() throws Exception {
        ByteArrayOutputStream xlsx = new ByteArrayOutputStream();
        try (XSSFWorkbook workbook = new XSSFWorkbook()) {
            workbook.createSheet("s").createRow(0).createCell(0).setCellValue("x");
            workbook.write(xlsx);
        }
        WaterMarkExtInfo info = new WaterMarkExtInfo();
        info.init(new WaterMark());
        WatermarkService service = new WatermarkService();
        InputStream marked = service.addWatermarkExcel(new ByteArrayInputStream(xlsx.toByteArray()), null, "XLS",
                WatermarkType.TEXT.ordinal(), "pw", info, "xlsx");
        try (XSSFWorkbook workbook = new XSSFWorkbook(marked)) {
            // A text mark in Excel is stored as one workbook picture; the "pw" password leaves the
            // first sheet protected.
            assertEquals(1, workbook.getAllPictures().size());
            assertTrue(workbook.getSheetAt(0).getProtect());
        }
        InputStream tile = service.drawImage(new ByteArrayInputStream(Fixtures.png(40, 30)), "MARK",
                WatermarkType.LEFT_IMG_RIGHT_TEXT.ordinal());
        BufferedImage picture = ImageIO.read(tile);
        assertNotNull(picture);
        // A width above the 40-pixel source shows that text was drawn beside the image, and the
        // alpha channel keeps the area around it transparent.
        assertTrue(picture.getWidth() > 40 && picture.getColorModel().hasAlpha());
    }

    /**
     * Appends the content of every zip entry whose name starts with the prefix, so "word/header"
     * gathers all header parts; bytes are decoded with the platform default charset.
     */
    private static String entryText(InputStream zip, String prefix) throws Exception {
        StringBuilder text = new StringBuilder();
        try (ZipInputStream in = new ZipInputStream(zip)) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                if (entry.getName().startsWith(prefix)) {
                    text.append(new String(in.readAllBytes()));
                }
            }
        }
        return text.toString();
    }
}
