/*
 * Draws watermarks into PDF files, raster images, Word docx files and Excel workbooks, and can
 * also emit a watermark tile as a standalone PNG. Most entry points first build one tile with
 * markTile: an image, a text, or an image with its text below or to its right. The tile is then
 * stamped page by page into a PDF, tiled across a raster image by tileOver, or baked with faded
 * into a PNG for Word headers, Excel sheets or the standalone output. Text-only PDF and Word
 * watermarks skip the tile and draw real PDF text or a POI header watermark instead. Colour,
 * opacity and font size come from WaterMarkExtInfo through color, alpha and fontSize, which fall
 * back to the constants below when the info or the field is null.
 */
package kd.eafc.common.watermask;

import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Image;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfGState;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfStamper;
import com.lowagie.text.pdf.PdfWriter;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;
import javax.xml.namespace.QName;

import kd.bos.fileservice.enums.WatermarkType;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.apache.poi.poifs.crypt.HashAlgorithm;
import org.apache.poi.ss.usermodel.ClientAnchor;
import org.apache.poi.ss.usermodel.Drawing;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.util.Units;
import org.apache.poi.xwpf.model.XWPFHeaderFooterPolicy;
import org.apache.poi.xwpf.usermodel.Document;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFHeader;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlObject;

/**
 * 水印绘制: PDF (OpenPDF), 图片 (java.awt), Word docx 与 Excel (POI)
 * 各方法把结果写入 out, 未生成水印时 out 保持为空
 */
public class WatermarkUtil {

    /** 无水印设置时的默认值, 与 WaterMarkExtInfo 的默认值一致 */
    private static final Color DEFAULT_COLOR = new Color(0x333333);
    /**
     * Opacity used for the PDF graphics state, the composite in tileOver and the alpha baked in by
     * faded; 0.2 means each watermark pixel contributes a fifth of its colour over the content.
     */
    private static final float DEFAULT_ALPHA = 0.2f;
    /**
     * The standalone PNG methods double this to 24 and ignore any WaterMarkExtInfo.
     */
    private static final int DEFAULT_FONT_SIZE = 12;
    /** 文字水印倾斜角度 */
    private static final float ANGLE = 30f;

    // ---------------------------------------------------------------- PDF

    public static void pdfWatermarkTxt(OutputStream out, InputStream src, String text, String password,
                                       WaterMarkExtInfo info) throws IOException, DocumentException {
        // A null or empty text returns before the PDF is read, so nothing at all is written to
        // out.
        if (StringUtils.isEmpty(text)) {
            return;
        }
        // Text goes to stampPdf as real PDF text, so tile is null and interval is unused by the
        // text branch.
        stampPdf(out, src, password, info, text, null, 0);
    }

    /**
     * @param interval 水印之间的间距(pt)
     */
    public static void pdfWatermarkImg(OutputStream out, InputStream src, InputStream img, int interval, String password,
                                       WaterMarkExtInfo info) throws IOException, DocumentException {
        // The tile is null when the image stream is null or ImageIO cannot decode it; then the PDF
        // is not copied and out stays empty.
        BufferedImage tile = markTile(readImage(img), null, false, color(info), fontSize(info));
        if (tile != null) {
            stampPdf(out, src, password, info, null, tile, interval);
        }
    }

    /**
     * Unlike pdfWatermarkTxt there is no text check here: with empty text markTile draws the image
     * alone, and interval 0 leaves only the tile-size multiples as spacing.
     */
    public static void pdfWatermarkUpImgUnderTxt(OutputStream out, InputStream src, InputStream img, String text,
                                                 String password, WaterMarkExtInfo info) throws IOException, DocumentException {
        BufferedImage tile = markTile(readImage(img), text, false, color(info), fontSize(info));
        if (tile != null) {
            stampPdf(out, src, password, info, null, tile, 0);
        }
    }

    public static void pdfWatermarkLeftImgRightTxt(OutputStream out, InputStream src, InputStream img, String text,
                                                   String password, WaterMarkExtInfo info) throws IOException, DocumentException {
        // textRight true puts the text to the right of the image, vertically centred against it.
        BufferedImage tile = markTile(readImage(img), text, true, color(info), fontSize(info));
        if (tile != null) {
            stampPdf(out, src, password, info, null, tile, 0);
        }
    }

    /**
     * 逐页铺满水印: 文字为 PDF 文本 (可检索), 图片或图文为一张水印图; password 为所有者密码, 只允许打印和复制
     */
    private static void stampPdf(OutputStream out, InputStream src, String password, WaterMarkExtInfo info,
                                 String text, BufferedImage tile, int interval) throws IOException, DocumentException {
        // The reader is closed in finally even if stamping or encryption throws.
        PdfReader reader = new PdfReader(src);
        try {
            // The stamper streams the stamped copy to out; nothing is complete until
            // stamper.close() below.
            PdfStamper stamper = new PdfStamper(reader, out);
            if (StringUtils.isNotEmpty(password)) {
                // The user password is null, so the file opens without one; the password given
                // becomes the owner password, encoded as UTF-8, and only printing, copying and
                // screen-reader access are granted under AES-128.
                stamper.setEncryption(null, password.getBytes(StandardCharsets.UTF_8),
                        PdfWriter.ALLOW_PRINTING | PdfWriter.ALLOW_COPY | PdfWriter.ALLOW_SCREENREADERS,
                        PdfWriter.ENCRYPTION_AES_128);
            }
            // One graphics state with fill and stroke opacity both set to alpha is shared by every
            // page.
            PdfGState state = new PdfGState();
            state.setFillOpacity(alpha(info));
            state.setStrokeOpacity(alpha(info));
            float size = fontSize(info);
            // Exactly one of font and image is non-null per call, so each page gets either the
            // text grid or the image grid.
            BaseFont font = text == null ? null : pdfFont();
            Image image = tile == null ? null : Image.getInstance(tile, null);
            for (int page = 1; page <= reader.getNumberOfPages(); page++) {
                // The rotated page size gives the width and height as displayed, so the grid
                // covers rotated pages as they appear.
                Rectangle box = reader.getPageSizeWithRotation(page);
                PdfContentByte over = stamper.getOverContent(page);
                // saveState and restoreState keep the opacity and colour settings from leaking
                // into anything added to this page's over-content later.
                over.saveState();
                over.setGState(state);
                if (font != null) {
                    // Horizontal step is the text width plus four font sizes, vertical step eight
                    // font sizes; for size 12 and a 60 pt wide text, copies sit 108 pt apart
                    // across and 96 pt apart upward from the lower-left corner, each rotated 30
                    // degrees.
                    float width = font.getWidthPoint(text, size);
                    over.beginText();
                    over.setFontAndSize(font, size);
                    over.setColorFill(color(info));
                    for (float y = 0; y < box.getHeight(); y += size * 8) {
                        for (float x = 0; x < box.getWidth(); x += width + size * 4) {
                            over.showTextAligned(Element.ALIGN_LEFT, text, x, y, ANGLE);
                        }
                    }
                    over.endText();
                }
                if (image != null) {
                    // The tile's pixel size is used directly as its size in points.
                    float w = tile.getWidth();
                    float h = tile.getHeight();
                    // With a 100x40 tile and interval 20 the steps are 100*1.5+20 = 170 across and
                    // 40*2+20 = 100 up; image copies are not rotated.
                    for (float y = 0; y < box.getHeight(); y += h * 2 + interval) {
                        for (float x = 0; x < box.getWidth(); x += w * 1.5f + interval) {
                            // The matrix w,0,0,h,x,y scales the image to w by h and places its
                            // lower-left corner at x,y.
                            over.addImage(image, w, 0, 0, h, x, y);
                        }
                    }
                }
                over.restoreState();
            }
            // Closing the stamper writes the finished PDF to out and has to happen before the
            // reader is closed.
            stamper.close();
        } finally {
            reader.close();
        }
    }

    /** 中文字体 (平台带亚洲字体包时), 否则 Helvetica */
    private static BaseFont pdfFont() throws IOException, DocumentException {
        // The CJK font STSong-Light with UniGB-UCS2-H needs the Asian font package at runtime; if
        // it cannot be created, Helvetica with WinAnsi is used, which covers only WinAnsi
        // characters.
        try {
            return BaseFont.createFont("STSong-Light", "UniGB-UCS2-H", BaseFont.NOT_EMBEDDED);
        } catch (DocumentException | IOException e) {
            return BaseFont.createFont(BaseFont.HELVETICA, BaseFont.WINANSI, BaseFont.NOT_EMBEDDED);
        }
    }

    // ---------------------------------------------------------------- 图片

    public static void imgWatermarkTxt(OutputStream out, InputStream src, String text, String position,
                                       WaterMarkExtInfo info) throws IOException {
        // Only the text-only image watermark is tiled with rotation; the three image variants pass
        // rotate false.
        writeMarkedImage(out, src, markTile(null, text, false, color(info), fontSize(info)), info, true);
    }

    public static void imgWatermarkImg(OutputStream out, InputStream src, InputStream img, String position,
                                       WaterMarkExtInfo info) throws IOException {
        writeMarkedImage(out, src, markTile(readImage(img), null, false, color(info), fontSize(info)), info, false);
    }

    public static void imgWatermarkUpImgUnderTxt(OutputStream out, InputStream src, InputStream img, String text,
                                                 String position, WaterMarkExtInfo info) throws IOException {
        writeMarkedImage(out, src, markTile(readImage(img), text, false, color(info), fontSize(info)), info, false);
    }

    public static void imgWatermarkLeftImgRightTxt(OutputStream out, InputStream src, InputStream img, String text,
                                                   String position, WaterMarkExtInfo info) throws IOException {
        writeMarkedImage(out, src, markTile(readImage(img), text, true, color(info), fontSize(info)), info, false);
    }

    /**
     * 在源图上铺满水印并按源图格式写出
     */
    private static void writeMarkedImage(OutputStream out, InputStream src, BufferedImage tile, WaterMarkExtInfo info,
                                         boolean rotate) throws IOException {
        if (tile == null) {
            return;
        }
        // The source is buffered because it is read twice, once to sniff the format and once to
        // decode.
        byte[] bytes = IOUtils.toByteArray(src);
        String format = imageFormat(bytes);
        BufferedImage source = ImageIO.read(new ByteArrayInputStream(bytes));
        // An undecodable source writes nothing, as does a null tile above.
        if (source == null) {
            return;
        }
        // The target drops the alpha channel for JPEG and BMP because those ImageIO writers do not
        // take ARGB images, and also when the source has no alpha.
        boolean keepAlpha = source.getColorModel().hasAlpha() && !"jpeg".equalsIgnoreCase(format) && !"bmp".equalsIgnoreCase(format);
        BufferedImage target = new BufferedImage(source.getWidth(), source.getHeight(),
                keepAlpha ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB);
        Graphics2D g = target.createGraphics();
        // The source is drawn first so the watermark is composited on top of it.
        g.drawImage(source, 0, 0, null);
        // 水印随图片大小放大
        int scale = Math.max(1, source.getWidth() / 800);
        // tileOver changes the composite and possibly the rotation of g, which is disposed right
        // after, so those settings do not outlive this call.
        tileOver(g, scaled(tile, scale), target.getWidth(), target.getHeight(), alpha(info), rotate);
        g.dispose();
        // ImageIO.write returns false when no writer exists for the sniffed format; the image is
        // then written as PNG, and a null format goes straight to PNG.
        if (format == null || !ImageIO.write(target, format, out)) {
            ImageIO.write(target, "png", out);
        }
    }

    // ---------------------------------------------------------------- Word / Excel

    public static void wordDocxWatermarkTxt(OutputStream out, InputStream src, String text, String password,
                                            WaterMarkExtInfo info) throws IOException {
        // Empty text returns before the document is parsed, leaving out empty.
        if (StringUtils.isEmpty(text)) {
            return;
        }
        try (XWPFDocument doc = new XWPFDocument(src)) {
            XWPFHeaderFooterPolicy policy = doc.getHeaderFooterPolicy();
            if (policy == null) {
                // A document whose policy is null gets one created so that createWatermark has
                // headers to write into.
                policy = doc.createHeaderFooterPolicy();
            }
            // POI's createWatermark builds a VML text watermark in the default, first-page and
            // even-page headers, which are the three the loop below reads.
            policy.createWatermark(text);
            // The colour is masked to 24 bits and printed as six hex digits; the default 0x333333
            // gives "#333333".
            String fill = String.format("#%06x", color(info).getRGB() & 0xFFFFFF);
            for (XWPFHeader header : new XWPFHeader[]{policy.getDefaultHeader(), policy.getFirstPageHeader(), policy.getEvenPageHeader()}) {
                // The path selects every VML shape in the header, and each gets the fill colour,
                // so any other VML shape already in those headers is recoloured too.
                XmlObject[] shapes = header._getHdrFtr().selectPath(
                        "declare namespace v='urn:schemas-microsoft-com:vml' .//v:shape");
                for (XmlObject shape : shapes) {
                    // The cursor is closed after setting the attribute; fillcolor is set without a
                    // namespace, as VML uses it.
                    try (XmlCursor cursor = shape.newCursor()) {
                        cursor.setAttributeText(new QName("fillcolor"), fill);
                    }
                }
            }
            if (StringUtils.isNotEmpty(password)) {
                // Read-only protection stores a SHA-512 hash of the password in the document
                // settings.
                doc.enforceReadonlyProtection(password, HashAlgorithm.sha512);
            }
            doc.write(out);
        }
    }

    /**
     * Word docx 页眉中放入水印图 (图片或图文), password 用于只读保护
     */
    public static void wordDocxWatermarkImgTxt(OutputStream out, InputStream src, WatermarkType type, String text,
                                               InputStream img, String password, WaterMarkExtInfo info) throws IOException {
        // The tile follows the watermark type; a null tile returns before parsing, so out stays
        // empty.
        BufferedImage tile = markTile(type, text, img, info);
        if (tile == null) {
            return;
        }
        try (XWPFDocument doc = new XWPFDocument(src)) {
            XWPFHeaderFooterPolicy policy = doc.getHeaderFooterPolicy();
            if (policy == null) {
                policy = doc.createHeaderFooterPolicy();
            }
            // An existing default header is reused, so the picture goes in a new paragraph after
            // whatever that header already holds.
            XWPFHeader header = policy.getDefaultHeader();
            if (header == null) {
                header = policy.createHeader(XWPFHeaderFooterPolicy.DEFAULT);
            }
            // The opacity is baked into the PNG pixels by faded, and the size is the tile's pixels
            // taken as points in EMU, so a 100 px wide tile becomes 100*12700 = 1,270,000 EMU.
            header.createParagraph().createRun().addPicture(new ByteArrayInputStream(toPng(faded(tile, alpha(info)))),
                    Document.PICTURE_TYPE_PNG, "watermark.png", Units.toEMU(tile.getWidth()), Units.toEMU(tile.getHeight()));
            if (StringUtils.isNotEmpty(password)) {
                doc.enforceReadonlyProtection(password, HashAlgorithm.sha512);
            }
            doc.write(out);
        } catch (InvalidFormatException e) {
            throw new IOException(e);
        }
    }

    /**
     * Excel 每个工作表铺上水印图 (文字、图片或图文), password 用于保护工作表
     *
     * @param fileDex 文件扩展名, xls 按 97-2003 格式读写, 其余按 xlsx
     */
    public static void execlWatermarkImgTxt(OutputStream out, InputStream src, WatermarkType type, String text,
                                            InputStream img, String password, WaterMarkExtInfo info, String fileDex) throws IOException {
        BufferedImage tile = markTile(type, text, img, info);
        if (tile == null) {
            return;
        }
        // The faded PNG is built once and added to the workbook once; every anchor below reuses it
        // by index.
        byte[] png = toPng(faded(tile, alpha(info)));
        // The source stream must match the chosen format: HSSF for xls, XSSF for everything else.
        try (Workbook wb = "xls".equalsIgnoreCase(fileDex) ? new HSSFWorkbook(src) : new XSSFWorkbook(src)) {
            int pictureIdx = wb.addPicture(png, Workbook.PICTURE_TYPE_PNG);
            for (Sheet sheet : wb) {
                Drawing<?> drawing = sheet.createDrawingPatriarch();
                // Sheets shorter than 30 rows are still covered to row 30; with rows 0, 10, 20, 30
                // and columns 0, 4, 8 a short sheet gets 12 pictures, and a sheet whose last row
                // is 45 gets rows up to 40, so 15.
                int lastRow = Math.max(sheet.getLastRowNum(), 30);
                for (int row = 0; row <= lastRow; row += 10) {
                    for (int col = 0; col < 12; col += 4) {
                        ClientAnchor anchor = wb.getCreationHelper().createClientAnchor();
                        anchor.setRow1(row);
                        anchor.setCol1(col);
                        // resize sizes each picture to the image's own dimensions from the
                        // anchor's top-left cell.
                        drawing.createPicture(anchor, pictureIdx).resize();
                    }
                }
                if (StringUtils.isNotEmpty(password)) {
                    // Each sheet is protected separately with the same password.
                    sheet.protectSheet(password);
                }
            }
            wb.write(out);
        }
    }

    // ---------------------------------------------------------------- 水印图 (PNG)

    public static void drawImageTxt(OutputStream out, String text) throws IOException {
        // Standalone tiles use the default colour, font size 24 and opacity 0.2 regardless of any
        // WaterMarkExtInfo.
        writeTile(out, markTile(null, text, false, DEFAULT_COLOR, DEFAULT_FONT_SIZE * 2));
    }

    public static void drawImageImg(OutputStream out, InputStream img) throws IOException {
        writeTile(out, markTile(readImage(img), null, false, DEFAULT_COLOR, DEFAULT_FONT_SIZE * 2));
    }

    public static void drawImageUpImgUnderTxt(OutputStream out, InputStream img, String text) throws IOException {
        writeTile(out, markTile(readImage(img), text, false, DEFAULT_COLOR, DEFAULT_FONT_SIZE * 2));
    }

    public static void drawImageLeftImgRightTxt(OutputStream out, InputStream img, String text) throws IOException {
        writeTile(out, markTile(readImage(img), text, true, DEFAULT_COLOR, DEFAULT_FONT_SIZE * 2));
    }

    /**
     * A null tile writes nothing, so out stays empty for missing text and image.
     */
    private static void writeTile(OutputStream out, BufferedImage tile) throws IOException {
        if (tile != null) {
            out.write(toPng(faded(tile, DEFAULT_ALPHA)));
        }
    }

    // ---------------------------------------------------------------- 绘制

    /**
     * 按水印类型取用图片与文字 (文字类型不用图片, 图片类型不用文字) 的水印单元
     */
    private static BufferedImage markTile(WatermarkType type, String text, InputStream img, WaterMarkExtInfo info) throws IOException {
        // TEXT skips reading the stream, IMG drops the text, and every other type keeps both; only
        // LEFT_IMG_RIGHT_TEXT puts the text to the right, all others put it below.
        BufferedImage image = type == WatermarkType.TEXT ? null : readImage(img);
        String markText = type == WatermarkType.IMG ? null : text;
        return markTile(image, markText, type == WatermarkType.LEFT_IMG_RIGHT_TEXT, color(info), fontSize(info));
    }

    /**
     * 一个水印单元: 图片与文字, 文字在图下 (textRight=false) 或图右 (textRight=true); 两者皆无时返回 null
     */
    private static BufferedImage markTile(BufferedImage img, String text, boolean textRight, Color color, int fontSize) {
        // Returns null when there is neither image nor non-empty text; every caller checks for
        // that.
        boolean hasText = StringUtils.isNotEmpty(text);
        if (img == null && !hasText) {
            return null;
        }
        Font font = new Font(Font.SANS_SERIF, Font.BOLD, fontSize);
        // A 1x1 image supplies a Graphics2D only to obtain font metrics before the tile size is
        // known.
        Graphics2D probe = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics();
        FontMetrics fm = probe.getFontMetrics(font);
        probe.dispose();
        int tw = hasText ? fm.stringWidth(text) : 0;
        int th = hasText ? fm.getHeight() : 0;
        int iw = img == null ? 0 : img.getWidth();
        int ih = img == null ? 0 : img.getHeight();
        // The gap of half the font size is added only when both parts are present.
        int gap = hasText && img != null ? fontSize / 2 : 0;
        // For a 100x50 image, text 80 wide and 17 high and font size 12: text below gives 100 x
        // (50+6+17) = 100x73, text right gives (100+6+80) x max(50,17) = 186x50.
        int width = textRight ? iw + gap + tw : Math.max(iw, tw);
        int height = textRight ? Math.max(ih, th) : ih + gap + th;
        // Both sides are kept at least 1 because BufferedImage rejects zero dimensions.
        BufferedImage tile = new BufferedImage(Math.max(width, 1), Math.max(height, 1), BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = tile.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        if (img != null) {
            // The image is centred horizontally when the text is below and vertically when the
            // text is to the right.
            g.drawImage(img, textRight ? 0 : (width - iw) / 2, textRight ? (height - ih) / 2 : 0, null);
        }
        if (hasText) {
            g.setFont(font);
            g.setColor(color);
            int x = textRight ? iw + gap : (width - tw) / 2;
            // drawString takes the baseline, so the ascent is added to the text's top edge; with
            // the text below, its top is image height plus gap, e.g. 56 for the example above.
            int y = (textRight ? (height - th) / 2 : ih + gap) + fm.getAscent();
            g.drawString(text, x, y);
        }
        g.dispose();
        return tile;
    }

    /** 以 alpha 透明度把水印单元铺满 width x height, rotate 时整体倾斜 */
    private static void tileOver(Graphics2D g, BufferedImage tile, int width, int height, float alpha, boolean rotate) {
        // SRC_OVER with the given alpha blends each tile copy over the pixels already in g.
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha));
        if (rotate) {
            // The rotation is about the centre, so the grid tilts without shifting the image.
            g.rotate(-Math.toRadians(ANGLE), width / 2.0, height / 2.0);
        }
        // A 100 px wide tile steps 100+50 = 150 across and a 60 px one 60+40 = 100; a 40 px high
        // tile steps 40*3+20 = 140 down.
        int stepX = tile.getWidth() + Math.max(tile.getWidth() / 2, 40);
        int stepY = tile.getHeight() * 3 + 20;
        // When rotated, the grid is extended by the diagonal on every side so the tilted grid
        // still reaches the corners; an 800x600 image gives reach 1000, so y runs from -1000 to
        // below 1600.
        int reach = rotate ? (int) Math.hypot(width, height) : 0;
        for (int y = -reach; y < height + reach; y += stepY) {
            for (int x = -reach; x < width + reach; x += stepX) {
                g.drawImage(tile, x, y, null);
            }
        }
    }

    /**
     * Scale 1 or less returns the same instance; larger scales are drawn with bilinear
     * interpolation onto a new ARGB image.
     */
    private static BufferedImage scaled(BufferedImage tile, int scale) {
        if (scale <= 1) {
            return tile;
        }
        BufferedImage big = new BufferedImage(tile.getWidth() * scale, tile.getHeight() * scale, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = big.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(tile, 0, 0, big.getWidth(), big.getHeight(), null);
        g.dispose();
        return big;
    }

    /**
     * Bakes the opacity into the pixels for outputs that carry no opacity setting of their own:
     * standalone PNGs, Word headers and Excel sheets.
     */
    private static BufferedImage faded(BufferedImage tile, float alpha) {
        BufferedImage faded = new BufferedImage(tile.getWidth(), tile.getHeight(), BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = faded.createGraphics();
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha));
        g.drawImage(tile, 0, 0, null);
        g.dispose();
        return faded;
    }

    private static byte[] toPng(BufferedImage image) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(image, "png", bytes);
        return bytes.toByteArray();
    }

    private static BufferedImage readImage(InputStream img) throws IOException {
        // A null stream gives null; ImageIO.read also returns null for data it cannot decode.
        return img == null ? null : ImageIO.read(img);
    }

    /** 图片格式名 (jpeg, png, gif, bmp ...), 不可识别时为 null */
    private static String imageFormat(byte[] bytes) throws IOException {
        // Only the first matching reader's format name is used.
        try (ImageInputStream iis = ImageIO.createImageInputStream(new ByteArrayInputStream(bytes))) {
            Iterator<ImageReader> readers = ImageIO.getImageReaders(iis);
            return readers.hasNext() ? readers.next().getFormatName() : null;
        }
    }

    private static Color color(WaterMarkExtInfo info) {
        // Null info or a null colour gives the default; otherwise getColor16 supplies the Color.
        return info == null || info.getColor() == null ? DEFAULT_COLOR : info.getColor16();
    }

    private static float alpha(WaterMarkExtInfo info) {
        return info == null || info.getAlpha() == null ? DEFAULT_ALPHA : info.getAlpha();
    }

    private static int fontSize(WaterMarkExtInfo info) {
        return info == null || info.getFontSize() == null ? DEFAULT_FONT_SIZE : info.getFontSizeInteger();
    }
}
