/*
 * Builds test inputs in memory: PNG and PDF bytes, a small JBIG2 stream, the DER encoding of a
 * seal, zip archives, and OFD packages of a two-page invoice. The invoice values are shared
 * constants, so a test can compare what is read from a page, from the attached XML and from
 * INVOICE_XML against one source. Ofd holds the optional parts in public fields and writes them
 * through zip(), which in turn uses png() for its image resource and Fixtures.zip for the archive.
 */
package kd.eafc.common.util;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.DERIA5String;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;

/** Small inputs built in code: PNG, PDF, and OFD packages (an invoice page with text, path and image). */
public final class Fixtures {
    /**
     * The page and the XML show the same values. On the page, the check code is split into groups
     * of five with spaces, while CHECK has none.
     */
    public static final String NO = "12345678", CODE = "044001900111", DATE = "2023年05月06日", CHECK = "12345678901234567890";
    public static final String BUYER = "测试购买方有限公司", BUYER_TAX = "91440000MA000000A1";
    public static final String SELLER = "测试销售方有限公司", SELLER_TAX = "91110000MA000000B2";
    /**
     * It starts with a space so that it can follow an element name directly, as in "<ofd:OFD" +
     * NS.
     */
    public static final String NS = " xmlns:ofd=\"http://www.ofdspec.org/2016\"";

    /** The invoice XML (DocID 01) that an e-invoice OFD carries as attachment. */
    public static final String INVOICE_XML = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
            + "<eInvoice xmlns:fp=\"http://www.edrm.org.cn/schema/e-invoice/2019\"><fp:DocID>01</fp:DocID>"
            + "<fp:InvoiceCode>" + CODE + "</fp:InvoiceCode><fp:InvoiceNo>" + NO + "</fp:InvoiceNo>"
            + "<fp:IssueDate>" + DATE + "</fp:IssueDate><fp:InvoiceCheckCode>" + CHECK + "</fp:InvoiceCheckCode>"
            + "<fp:Buyer><fp:BuyerName>" + BUYER + "</fp:BuyerName><fp:BuyerTaxID>" + BUYER_TAX + "</fp:BuyerTaxID></fp:Buyer>"
            + "<fp:Seller><fp:SellerName>" + SELLER + "</fp:SellerName><fp:SellerTaxID>" + SELLER_TAX + "</fp:SellerTaxID></fp:Seller>"
            + "<fp:TaxInclusiveTotalAmount>113.00</fp:TaxInclusiveTotalAmount>"
            + "<fp:GoodsInfos><fp:GoodsInfo><fp:Item>服务费</fp:Item><fp:Amount>100.00</fp:Amount></fp:GoodsInfo></fp:GoodsInfos>"
            + "<fp:TaxExclusiveTotalAmount>100.00</fp:TaxExclusiveTotalAmount><fp:TaxTotalAmount>13.00</fp:TaxTotalAmount></eInvoice>";

    /**
     * Draws a white picture with a red oval over its middle half. For 40 x 20, the oval starts at
     * 10, 5 and measures 20 x 10.
     */
    public static byte[] png(int width, int height) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, width, height);
        g.setColor(Color.RED);
        g.fillOval(width / 4, height / 4, width / 2, height / 2);
        // The graphics are released before ImageIO.write encodes the image.
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /**
     * Each page is an empty A5 page. Try-with-resources closes the document after it has been
     * saved into the buffer.
     */
    public static byte[] pdf(int pages) throws IOException {
        try (PDDocument document = new PDDocument(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            for (int i = 0; i < pages; i++) {
                document.addPage(new PDPage(PDRectangle.A5));
            }
            document.save(out);
            return out.toByteArray();
        }
    }

    /** A JBIG2 file of a white picture width x 8: page information, an MMR generic region (a V0 code per row, EOFB), ends. */
    public static byte[] jbig2(int width) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x97, 0x4A, 0x42, 0x32, 0x0D, 0x0A, 0x1A, 0x0A, 0x01, 0, 0, 0, 1});
        // 19 bytes = width (4) + height 8 (4) + eight zero bytes + one zero byte + a zero short
        // (2).
        out.write(segment(0, 48, ByteBuffer.allocate(19).putInt(width).putInt(8).putLong(0).put((byte) 0).putShort((short) 0).array()));
        // 22 bytes = width (4) + height 8 (4) + eight zero bytes + two single bytes + the four
        // data bytes.
        out.write(segment(1, 38, ByteBuffer.allocate(22).putInt(width).putInt(8).putLong(0).put((byte) 0).put((byte) 1)
                .put(new byte[]{(byte) 0xFF, 0x00, 0x10, 0x01}).array()));
        // The last two segments carry no data, so their length field is 0.
        out.write(segment(2, 49, new byte[0]));
        out.write(segment(3, 51, new byte[0]));
        return out.toByteArray();
    }

    /**
     * Header of 11 bytes: segment number (4), type (1), two single bytes (0, then 1) and the data
     * length (4), followed by the data.
     */
    private static byte[] segment(int number, int type, byte[] data) {
        return ByteBuffer.allocate(11 + data.length).putInt(number).put((byte) type).put((byte) 0).put((byte) 1)
                .putInt(data.length).put(data).array();
    }

    /** SignedValue.dat of an electronic seal (SES_Signature: toSign / eseal / sealInfo / picture {type, data}). */
    public static byte[] seal(String picType, byte[] picture) throws IOException {
        // The picture sequence holds its type and bytes, then two integers.
        DERSequence pic = seq(new DERIA5String(picType), new DEROctetString(picture), new ASN1Integer(40), new ASN1Integer(40));
        DERSequence sealInfo = seq(new ASN1Integer(1), new DERIA5String("seal-1"), new ASN1Integer(0), pic);
        // From the outside in: the signature holds toSign and a one-byte octet string, toSign
        // holds the integer 4 and the seal, and the seal holds sealInfo.
        return seq(seq(new ASN1Integer(4), seq(sealInfo)), new DEROctetString(new byte[1])).getEncoded();
    }

    private static DERSequence seq(ASN1Encodable... items) {
        return new DERSequence(items);
    }

    /**
     * Entries are written in the map's iteration order. A byte array is stored as it is, and any
     * other value as its toString in UTF-8.
     */
    public static byte[] zip(Map<String, Object> entries) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (Map.Entry<String, Object> e : entries.entrySet()) {
                zip.putNextEntry(new ZipEntry(e.getKey()));
                Object v = e.getValue();
                zip.write(v instanceof byte[] ? (byte[]) v : v.toString().getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        }
        return out.toByteArray();
    }

    /** An OFD package of two invoice pages; the optional parts are switched on by the fields. */
    public static class Ofd {
        /**
         * A null field leaves its part out, both the file and its reference from OFD.xml or
         * Document.xml. mediaName names the picture in DocumentRes.xml and also in the Res folder.
         */
        public String customDatas, attachName, attachXml, customTagXml, mediaName = "Image_0.png";
        public byte[] signedValue;
        /**
         * Both pages use this text, and a test can replace it before calling zip().
         */
        public String content = page();

        public byte[] zip() throws IOException {
            // A LinkedHashMap keeps OFD.xml as the first entry, with the rest following in the
            // order they are put.
            Map<String, Object> f = new LinkedHashMap<>();
            f.put("OFD.xml", "<ofd:OFD" + NS + " Version=\"1.1\"><ofd:DocBody><ofd:DocInfo><ofd:DocID>d1</ofd:DocID>"
                    + (customDatas == null ? "" : "<ofd:CustomDatas>" + customDatas + "</ofd:CustomDatas>")
                    + "</ofd:DocInfo><ofd:DocRoot>Doc_0/Document.xml</ofd:DocRoot>"
                    + (signedValue == null ? "" : "<ofd:Signatures>Doc_0/Signs/Signatures.xml</ofd:Signatures>")
                    + "</ofd:DocBody></ofd:OFD>");
            f.put("Doc_0/Document.xml", "<ofd:Document" + NS + "><ofd:CommonData><ofd:MaxUnitID>99</ofd:MaxUnitID>"
                    + "<ofd:PageArea><ofd:PhysicalBox>0 0 210 140</ofd:PhysicalBox></ofd:PageArea>"
                    + "<ofd:PublicRes>PublicRes.xml</ofd:PublicRes><ofd:DocumentRes>DocumentRes.xml</ofd:DocumentRes></ofd:CommonData>"
                    + "<ofd:Pages><ofd:Page ID=\"1\" BaseLoc=\"Pages/Page_0/Content.xml\"/><ofd:Page ID=\"2\" BaseLoc=\"Pages/Page_1/Content.xml\"/></ofd:Pages>"
                    + (attachXml == null ? "" : "<ofd:Attachments>Attachs/Attachments.xml</ofd:Attachments>")
                    + (customTagXml == null ? "" : "<ofd:CustomTags>Tags/CustomTags.xml</ofd:CustomTags>")
                    + "</ofd:Document>");
            f.put("Doc_0/PublicRes.xml", "<ofd:Res" + NS + " BaseLoc=\"Res\"><ofd:Fonts><ofd:Font ID=\"2\" FontName=\"SimSun\" FamilyName=\"宋体\"/></ofd:Fonts>"
                    + "<ofd:DrawParams><ofd:DrawParam ID=\"3\" LineWidth=\"0.5\"><ofd:StrokeColor Value=\"128 0 0\"/></ofd:DrawParam></ofd:DrawParams></ofd:Res>");
            f.put("Doc_0/DocumentRes.xml", "<ofd:Res" + NS + " BaseLoc=\"Res\"><ofd:MultiMedias><ofd:MultiMedia ID=\"4\" Type=\"Image\">"
                    + "<ofd:MediaFile>" + mediaName + "</ofd:MediaFile></ofd:MultiMedia></ofd:MultiMedias></ofd:Res>");
            // The image lies under Doc_0/Res because DocumentRes.xml declares BaseLoc "Res" and
            // names mediaName as the file.
            f.put("Doc_0/Res/" + mediaName, png(40, 20));
            f.put("Doc_0/Pages/Page_0/Content.xml", content);
            f.put("Doc_0/Pages/Page_1/Content.xml", content);
            // attachName is both the attachment's name and its file path, so it is expected to be
            // set together with attachXml.
            if (attachXml != null) {
                f.put("Doc_0/Attachs/Attachments.xml", "<ofd:Attachments" + NS + "><ofd:Attachment ID=\"1\" Name=\"" + attachName
                        + "\"><ofd:FileLoc>" + attachName + "</ofd:FileLoc></ofd:Attachment></ofd:Attachments>");
                f.put("Doc_0/Attachs/" + attachName, attachXml);
            }
            if (customTagXml != null) {
                f.put("Doc_0/Tags/CustomTags.xml", "<ofd:CustomTags" + NS + "><ofd:CustomTag><ofd:FileLoc>CustomTag.xml</ofd:FileLoc></ofd:CustomTag></ofd:CustomTags>");
                f.put("Doc_0/Tags/CustomTag.xml", customTagXml);
            }
            if (signedValue != null) {
                f.put("Doc_0/Signs/Signatures.xml", "<ofd:Signatures" + NS + "><ofd:Signature ID=\"1\" BaseLoc=\"Sign_0/Signature.xml\"/></ofd:Signatures>");
                // The stamp refers to page 1.
                f.put("Doc_0/Signs/Sign_0/Signature.xml", "<ofd:Signature" + NS + "><ofd:SignedInfo><ofd:StampAnnot ID=\"1\" PageRef=\"1\" Boundary=\"150 95 40 40\"/>"
                        + "</ofd:SignedInfo><ofd:SignedValue>/Doc_0/Signs/Sign_0/SignedValue.dat</ofd:SignedValue></ofd:Signature>");
                f.put("Doc_0/Signs/Sign_0/SignedValue.dat", signedValue);
            }
            return Fixtures.zip(f);
        }
    }

    /** Page content: a line, a picture, the labels, then the values (ids 20.. in this order) of an invoice. */
    public static String page() {
        // Eight labels come first, then eleven values. Each value sits to the right of its label
        // on the same line, for example "发票号码：" at x 140 and NO at x 156, both at y 10.
        String[][] texts = {
                {"发票号码：", "140 10 15 4"}, {"开票日期：", "140 16 15 4"}, {"发票代码：", "140 22 15 4"}, {"校验码：", "140 28 12 4"},
                {"名称：", "10 40 9 4"}, {"名称：", "110 40 9 4"}, {"纳税人识别号：", "10 46 21 4"}, {"纳税人识别号：", "110 46 21 4"},
                {NO, "156 10 16 4"}, {DATE, "156 16 24 4"}, {CODE, "156 22 20 4"}, {"12345 67890 12345 67890", "153 28 40 4"},
                {BUYER, "20 40 30 4"}, {SELLER, "120 40 30 4"}, {BUYER_TAX, "32 46 25 4"}, {SELLER_TAX, "132 46 25 4"},
                {"¥100.00", "60 80 14 4"}, {"¥13.00", "100 80 12 4"}, {"￥113.00", "150 90 14 4"}};
        // The path and the image refer to DrawParam 3 and MultiMedia 4, which are declared in
        // PublicRes.xml and DocumentRes.xml.
        StringBuilder b = new StringBuilder("<ofd:Page" + NS + "><ofd:Area><ofd:PhysicalBox>0 0 210 140</ofd:PhysicalBox></ofd:Area>"
                + "<ofd:Content><ofd:Layer ID=\"5\" DrawParam=\"3\">"
                + "<ofd:PathObject ID=\"6\" Boundary=\"5 5 200 1\" LineWidth=\"0.5\"><ofd:AbbreviatedData>M 0 0 L 200 0</ofd:AbbreviatedData></ofd:PathObject>"
                + "<ofd:ImageObject ID=\"7\" ResourceID=\"4\" Boundary=\"10 100 20 10\" CTM=\"20 0 0 10 0 0\"/>");
        for (int i = 0; i < texts.length; i++) {
            // IDs follow the array order, 20 + i, so NO, at index 8, gets ID 28.
            b.append("<ofd:TextObject ID=\"").append(20 + i).append("\" Boundary=\"").append(texts[i][1])
                    .append("\" Font=\"2\" Size=\"3.5\"><ofd:TextCode X=\"0\" Y=\"3\">").append(texts[i][0]).append("</ofd:TextCode></ofd:TextObject>");
        }
        return b.append("</ofd:Layer></ofd:Content></ofd:Page>").toString();
    }
}
