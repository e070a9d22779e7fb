/*
 * Renders an SVG made of page-sized child SVGs into a multi-page PDF: Batik parses each page and
 * paints it into an OpenPDF Graphics2D. convertToPdf splits the root with
 * SVGConversionUtil.svgSplit, sizes each PDF page from the child's width and height in
 * millimetres, and scales Batik's pixel output to points. Font files passed in fontMap as byte
 * arrays are loaded by getEmbeddedFonts and served through EmbeddedFontUserAgent, which falls back
 * to Batik's default resolver for any other family.
 */
package kd.eafc.common.util.pdf;

import com.lowagie.text.Document;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfWriter;

import java.awt.Font;
import java.awt.Graphics2D;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.StringReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.eafc.common.util.ofd.SVGConversionUtil;

import org.apache.batik.anim.dom.SAXSVGDocumentFactory;
import org.apache.batik.bridge.BridgeContext;
import org.apache.batik.bridge.DocumentLoader;
import org.apache.batik.bridge.FontFace;
import org.apache.batik.bridge.GVTBuilder;
import org.apache.batik.bridge.UserAgentAdapter;
import org.apache.batik.bridge.DefaultFontFamilyResolver;
import org.apache.batik.bridge.FontFamilyResolver;
import org.apache.batik.gvt.GraphicsNode;
import org.apache.batik.gvt.font.AWTFontFamily;
import org.apache.batik.gvt.font.GVTFontFace;
import org.apache.batik.gvt.font.GVTFontFamily;
import org.apache.batik.util.XMLResourceDescriptor;
import org.w3c.dom.svg.SVGDocument;

/**
 * svg转pdf
 */
public class PdfUtils {

    /**
     * svg的px（96dpi）转pdf的point（72dpi）
     */
    private static final float PX_TO_POINT = 72f / 96f;

    /**
     * svg转pdf，根svg下的每个子svg为一页
     *
     * @param svg     根svg，子svg的宽高单位为mm
     * @param fontMap 字体信息：字体ID -> 字体名；字体名 -> 字体文件数据；字体名_name -> 字体文件名；LINE_WIDTH_/LINE_COLOR_ 绘制参数
     * @return pdf数据
     */
    public static byte[] convertToPdf(String svg, Map<String, Object> fontMap) throws Exception {
        List<String> pageList = SVGConversionUtil.svgSplit(svg);
        // The user agent and its font map are built once and shared by each page's BridgeContext.
        UserAgentAdapter userAgent = new EmbeddedFontUserAgent(getEmbeddedFonts(fontMap));
        SAXSVGDocumentFactory factory = new SAXSVGDocumentFactory(XMLResourceDescriptor.getXMLParserClassName());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Document document = new Document();
        // The writer is attached before the document opens. It writes into out, which holds the
        // finished PDF only after close.
        PdfWriter writer = PdfWriter.getInstance(document, out);
        for (String pageSvg : pageList) {
            SVGDocument svgDocument = factory.createSVGDocument("file:///ofd-page.svg", new StringReader(pageSvg));
            // Millimetres become points as mm × 72 / 25.4, so 210mm gives about 595.3pt and 297mm
            // about 841.9pt.
            float width = getMM(svgDocument.getRootElement().getAttribute("width")) * 72f / 25.4f;
            float height = getMM(svgDocument.getRootElement().getAttribute("height")) * 72f / 25.4f;
            // The page size is set before open or newPage because it takes effect when a page
            // begins.
            document.setPageSize(new Rectangle(width, height));
            if (!document.isOpen()) {
                document.open();
            } else {
                // Drawing through a Graphics2D does not mark the page as used, and newPage skips a
                // page it considers empty. setPageEmpty(false) forces a real page break so the
                // pages do not pile onto one.
                writer.setPageEmpty(false);
                document.newPage();
            }
            BridgeContext bridgeContext = new BridgeContext(userAgent, new DocumentLoader(userAgent));
            // STATIC builds the graphics tree once without scripting or animation, which is enough
            // for a single paint.
            bridgeContext.setDynamicState(BridgeContext.STATIC);
            GraphicsNode graphicsNode = new GVTBuilder().build(bridgeContext, svgDocument);
            Graphics2D graphics = writer.getDirectContent().createGraphics(width, height);
            // Batik paints in pixels at 96 per inch, and 0.75 turns them into points. A 210mm page
            // is about 793.7px wide and lands at 595.3pt, matching the page box.
            graphics.scale(PX_TO_POINT, PX_TO_POINT);
            graphicsNode.paint(graphics);
            // Disposing the Graphics2D writes its drawing into the page's direct content.
            graphics.dispose();
            bridgeContext.dispose();
        }
        document.close();
        return out.toByteArray();
    }

    private static float getMM(String length) {
        // Strips the unit, so "210mm" and "210" both give 210; any other unit or text throws a
        // NumberFormatException.
        return Float.parseFloat(length.replace("mm", "").trim());
    }

    /**
     * 从字体信息中取出ofd内嵌的字体文件
     */
    private static Map<String, Font> getEmbeddedFonts(Map<String, Object> fontMap) throws Exception {
        Map<String, Font> fonts = new HashMap<>();
        if (fontMap == null) {
            return fonts;
        }
        for (Map.Entry<String, Object> entry : fontMap.entrySet()) {
            // Only byte-array values are treated as font data, keyed by font name; all other
            // entries are skipped.
            if (entry.getValue() instanceof byte[]) {
                try (InputStream in = new ByteArrayInputStream((byte[]) entry.getValue())) {
                    // Each font file must be TrueType. A file that is not makes createFont throw,
                    // which ends the whole conversion.
                    fonts.put(entry.getKey(), Font.createFont(Font.TRUETYPE_FONT, in));
                }
            }
        }
        return fonts;
    }

    /**
     * svg中按字体名使用ofd内嵌字体，其余字体按系统字体处理
     */
    private static class EmbeddedFontUserAgent extends UserAgentAdapter {
        private final FontFamilyResolver fontFamilyResolver;

        EmbeddedFontUserAgent(Map<String, Font> fonts) {
            fontFamilyResolver = new FontFamilyResolver() {
                public GVTFontFamily resolve(String familyName) {
                    // Exact, case-sensitive lookup by the family name as written in the SVG.
                    Font font = fonts.get(familyName);
                    if (font != null) {
                        return new AWTFontFamily(new GVTFontFace(familyName), font);
                    }
                    return DefaultFontFamilyResolver.SINGLETON.resolve(familyName);
                }

                public GVTFontFamily resolve(String familyName, FontFace fontFace) {
                    GVTFontFamily family = resolve(familyName);
                    // The two-argument default is consulted only when both the embedded map and
                    // the one-argument default return null.
                    return family != null ? family : DefaultFontFamilyResolver.SINGLETON.resolve(familyName, fontFace);
                }

                public GVTFontFamily loadFont(InputStream in, FontFace fontFace) throws Exception {
                    return DefaultFontFamilyResolver.SINGLETON.loadFont(in, fontFace);
                }

                public GVTFontFamily getDefault() {
                    return DefaultFontFamilyResolver.SINGLETON.getDefault();
                }

                public GVTFontFamily getFamilyThatCanDisplay(char c) {
                    return DefaultFontFamilyResolver.SINGLETON.getFamilyThatCanDisplay(c);
                }
            };
        }

        @Override
        public FontFamilyResolver getFontFamilyResolver() {
            return fontFamilyResolver;
        }
    }
}
