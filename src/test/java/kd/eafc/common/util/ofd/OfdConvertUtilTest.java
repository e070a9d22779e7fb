/*
 * Builds small OFD packages with Fixtures.Ofd, zips them and runs them through the OfdUtil
 * converters, checking each output format. The rendering test takes one two-page document into
 * SVG, one stacked PNG, per-page Base64 PNGs, a JPEG and a PDF, and checks sizes derived from the
 * page size in millimetres. The other tests cover a seal whose signed value is itself an OFD, a
 * picture resource named without an extension, and scales that the HD PNG converters refuse.
 */
package kd.eafc.common.util.ofd;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import kd.eafc.common.util.Fixtures;
import kd.eafc.common.util.ofd.exception.ConvertException;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.jupiter.api.Test;

class OfdConvertUtilTest {

    /**
     * ImageIO.read returns null when no installed reader knows the format, so a bad conversion
     * shows up as a NullPointerException in the size checks.
     */
    static BufferedImage image(byte[] bytes) throws Exception {
        return ImageIO.read(new ByteArrayInputStream(bytes));
    }

    @Test
    void rendering() throws Exception {
        Fixtures.Ofd ofd = new Fixtures.Ofd();
        ofd.signedValue = Fixtures.seal("png", Fixtures.png(30, 30));
        byte[] bytes = ofd.zip();
        String svg = new String(OfdUtil.convertToSvg(bytes), StandardCharsets.UTF_8);
        assertTrue(svg.contains(">" + Fixtures.NO + "</text>") && svg.contains("<path ") && svg.contains(" fill=\"#800000\""));
        // Splitting on the tag gives one more piece than there are tags, hence the minus one.
        assertEquals(3, svg.split("<image ").length - 1, "a picture on each page and the seal on the first");
        // all pages in one image, drawn at twice 96 dpi: 210 mm wide, 2 x 140 mm high
        BufferedImage all = image(OfdUtil.convertToPng(bytes));
        // 210 / 25.4 × 192 ≈ 1587.4 px; the 280 mm height gives ≈ 2116.5, which the next check
        // expects as 2117.
        assertEquals(1587, all.getWidth());
        assertEquals(2117, all.getHeight());
        List<Object> pages = OfdUtil.convertToMulPngStr(bytes);
        assertEquals(2, pages.size());
        // One page alone is 140 / 25.4 × 192 ≈ 1058.3 px high; index 1 is the second page.
        assertEquals(1058, image(Base64.getDecoder().decode((String) pages.get(1))).getHeight());
        String jpeg = OfdUtil.convertToImageByPageNo(bytes, 0.5f, 2, 1);
        // 794 is 210 mm at plain 96 dpi (≈ 793.7 px), about half the width of the stacked PNG.
        assertEquals(794, image(Base64.getDecoder().decode(jpeg)).getWidth());
        try (PDDocument pdf = PDDocument.load(OfdUtil.convertToPdf(bytes))) {
            assertEquals(2, pdf.getNumberOfPages());
            // PDF sizes are in points, 72 per inch: 210 mm × 72 / 25.4 ≈ 595.28 and 140 mm ≈
            // 396.85.
            assertEquals(595.28f, pdf.getPage(1).getMediaBox().getWidth(), 0.01f);
            assertEquals(396.85f, pdf.getPage(1).getMediaBox().getHeight(), 0.01f);
        }
    }

    @Test
    void sealDrawnAsOfdIsScaledToItsBoundary() throws Exception {
        Map<String, Object> seal = new LinkedHashMap<>();
        // The seal is a minimal OFD: OFD.xml names the document, the document lists one page by a
        // path relative to Doc_0, and that page holds a single path object.
        seal.put("OFD.xml", "<ofd:OFD" + Fixtures.NS + "><ofd:DocBody><ofd:DocRoot>Doc_0/Document.xml</ofd:DocRoot></ofd:DocBody></ofd:OFD>");
        seal.put("Doc_0/Document.xml", "<ofd:Document" + Fixtures.NS + "><ofd:CommonData/><ofd:Pages><ofd:Page BaseLoc=\"Page_0/Content.xml\"/></ofd:Pages></ofd:Document>");
        seal.put("Doc_0/Page_0/Content.xml", "<ofd:Page" + Fixtures.NS + "><ofd:Area><ofd:PhysicalBox>0 0 20 20</ofd:PhysicalBox></ofd:Area>"
                + "<ofd:Content><ofd:Layer><ofd:PathObject Boundary=\"0 0 20 20\"><ofd:AbbreviatedData>M 0 0 Q 10 0 20 10 B 0 5 10 15 20 20 A 5 5 0 0 1 10 10 C"
                + "</ofd:AbbreviatedData></ofd:PathObject></ofd:Layer></ofd:Content></ofd:Page>");
        Fixtures.Ofd ofd = new Fixtures.Ofd();
        ofd.signedValue = Fixtures.seal("ofd", Fixtures.zip(seal));
        String svg = new String(OfdUtil.convertToSvg(ofd.zip()), StandardCharsets.UTF_8);
        // the 20 x 20 mm seal page fills its 40 x 40 mm boundary: every point is doubled
        String d = "M 0.0 0.0 Q " + p(10) + " 0.0 " + p(20) + " " + p(10) + " C 0.0 " + p(5) + " " + p(10) + " " + p(15)
                + " " + p(20) + " " + p(20) + " A " + p(5) + " " + p(5) + " 0 0 1 " + p(10) + " " + p(10) + " Z ";
        // The expected data shows OFD B written as SVG C and OFD C written as Z, with the arc
        // flags copied unscaled. The failure message strips Base64 payloads so the printed SVG
        // stays readable.
        assertTrue(svg.contains("d=\"" + d + "\""), svg.replaceAll("base64,[^\"]*", ""));
    }

    static float p(float mm) {
        // Millimetres to pixels, doubled because the seal's boundary is twice its page size.
        return SvgUtil.getPxByMM(mm) * 2;
    }

    @Test
    void pictureWithoutExtensionAndTooLargeScale() throws Exception {
        Fixtures.Ofd ofd = new Fixtures.Ofd();
        ofd.mediaName = "Image_0";
        String svg = new String(OfdUtil.convertToSvg(ofd.zip()), StandardCharsets.UTF_8);
        // Still two images, one per page, so the picture is found even though its name has no
        // extension.
        assertEquals(2, svg.split("<image ").length - 1);

        byte[] bytes = new Fixtures.Ofd().zip();
        // Scale 4 for one stacked image and 1000 for separate pages are both refused with the same
        // error type.
        assertEquals(OfdErrorType.CONVERT_PNG_TOO_LARGE,
                assertThrows(ConvertException.class, () -> OfdUtil.convertToHdPng(bytes, 4f)).getErrorType());
        assertEquals(OfdErrorType.CONVERT_PNG_TOO_LARGE,
                assertThrows(ConvertException.class, () -> OfdUtil.convertToHdMulPngStr(bytes, 1000f)).getErrorType());
    }
}
