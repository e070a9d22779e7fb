/*
 * Checks PDFToImageUtil's page operations on files written to a JUnit temp folder: splitting,
 * counting, range extraction, merging, image-to-PDF conversion, rendering a page to PNG and
 * rotation. Every result is reopened with PDFBox and judged by page count, page size or rotation.
 * The inputs are a three-page PDF and a 120 by 80 PNG from Fixtures.
 */
package kd.eafc.common.util;

import static org.junit.jupiter.api.Assertions.*;

import com.lowagie.text.pdf.PdfReader;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import javax.imageio.ImageIO;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PDFToImageUtilTest {

    @TempDir
    Path dir;

    /**
     * Opens a PDF with PDFBox, returns its page count and closes the document before returning.
     */
    static int pages(String path) throws Exception {
        try (PDDocument document = PDDocument.load(new File(path))) {
            return document.getNumberOfPages();
        }
    }

    @Test
    void pdfAndImages() throws Exception {
        String pdf = dir.resolve("three.pdf").toString();
        String png = dir.resolve("pic.png").toString();
        Files.write(Path.of(pdf), Fixtures.pdf(3));
        Files.write(Path.of(png), Fixtures.png(120, 80));

        // Each page goes to its own file, so three pages give three one-page files.
        List<File> split = PDFToImageUtil.pdfSplitPages(new File(pdf));
        assertEquals(3, split.size());
        assertEquals(1, pages(split.get(2).getPath()));
        try (InputStream in = new FileInputStream(pdf)) {
            assertEquals(3, PDFToImageUtil.getPdfPages(in));
        }
        // Pages 2 to 3 are taken inclusively, so the part holds two pages.
        PDFToImageUtil.splitPdfFile(pdf, dir.resolve("part.pdf").toString(), 2, 3);
        assertEquals(2, pages(dir.resolve("part.pdf").toString()));
        // Three pages plus the one-page split file give four.
        PDFToImageUtil.mergePdfFiles(List.of(pdf, split.get(0).getPath()), dir.resolve("merged.pdf").toString());
        assertEquals(4, pages(dir.resolve("merged.pdf").toString()));
        // The same three-page file listed twice gives six pages, so repeats in the list are kept.
        PDFToImageUtil.getPdfFiles(List.of(pdf, pdf), dir.resolve("both.pdf").toString());
        assertEquals(6, pages(dir.resolve("both.pdf").toString()));

        // The page size matches the image in pixels, 120 by 80, as the media box check shows.
        PDFToImageUtil.imageToPdf(png, dir.resolve("pic.pdf").toString());
        try (PDDocument document = PDDocument.load(dir.resolve("pic.pdf").toFile())) {
            assertEquals(120f, document.getPage(0).getMediaBox().getWidth(), 0.01f);
            assertEquals(80f, document.getPage(0).getMediaBox().getHeight(), 0.01f);
        }
        try (PDDocument document = PDDocument.load(PDFToImageUtil.imageToPdfByte(png))) {
            assertEquals(1, document.getNumberOfPages());
        }
        // The image becomes one page and the PDF adds three, for four in all.
        PDFToImageUtil.mergePdfFilesScalin(List.of(png, pdf), dir.resolve("all.pdf").toString());
        assertEquals(4, pages(dir.resolve("all.pdf").toString()));
        PDFToImageUtil.mergePdfFilesScalinOld(List.of(png, pdf), dir.resolve("old.pdf").toString());
        assertEquals(4, pages(dir.resolve("old.pdf").toString()), "a pdf after the first file keeps its pages");

        // The PNG is written beside the PDF and named after it with _1 for the first page.
        String image = PDFToImageUtil.pdf2Image(pdf, 72);
        assertEquals(dir.resolve("three_1.png").toString(), image);
        assertEquals(419, ImageIO.read(new File(image)).getWidth());

        // The first page is given a rotation of 180 before the call; afterwards it is expected at
        // 270, with the page count still 2.
        PdfReader rotated = new PdfReader(Fixtures.pdf(2));
        rotated.getPageN(1).put(com.lowagie.text.pdf.PdfName.ROTATE, new com.lowagie.text.pdf.PdfNumber(180));
        try (PDDocument document = PDDocument.load(PDFToImageUtil.rotateHorizontal(rotated))) {
            assertEquals(2, document.getNumberOfPages());
            assertEquals(270, document.getPage(0).getRotation());
        }
    }
}
