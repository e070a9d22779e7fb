/*
 * Checks how OfdUtil pulls invoice data out of zipped OFD fixtures. It covers an embedded invoice
 * XML attachment, the CustomData entries of a fully digital invoice and an XBRL attachment. It
 * also checks the error raised when a fully digital reading is asked of an ordinary invoice.
 */
package kd.eafc.common.util.ofd;

import static kd.eafc.common.util.Fixtures.*;
import static org.junit.jupiter.api.Assertions.*;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import kd.eafc.common.util.Fixtures;
import kd.eafc.common.util.ofd.analysis.OfdInvoiceDto;
import kd.eafc.common.util.ofd.exception.ReadException;

import org.junit.jupiter.api.Test;

class OfdUtilTest {

    /**
     * Each call zips a new package, so every read gets a fresh byte array.
     */
    static byte[] invoiceOfd() throws Exception {
        Fixtures.Ofd ofd = new Fixtures.Ofd();
        ofd.attachName = "invoice.xml";
        ofd.attachXml = INVOICE_XML;
        return ofd.zip();
    }

    @Test
    void invoiceDataFromTheEmbeddedXml() throws Exception {
        OfdInvoiceDto dto = (OfdInvoiceDto) OfdUtil.getInvoiceMap(invoiceOfd()).get("ofdInvoiceMap");
        assertEquals(NO, dto.getInvoiceNo());
        assertEquals(CODE, dto.getInvoiceCode());
        // Amounts from the attachment come without the ¥ sign that reading by page coordinates
        // adds.
        assertEquals("100.00", dto.getInvoiceAmount());
        assertEquals("13.00", dto.getTotalTaxAmount());
        assertEquals("113.00", dto.getTotalAmount());
        assertEquals(SELLER, dto.getSalerName());
        assertEquals(BUYER_TAX, dto.getBuyerTaxNo());
        JSONObject json = OfdUtil.getInvoiceJson(invoiceOfd());
        assertEquals(BUYER, json.getJSONObject("ofdInvoiceMap").getString("buyerName"));

        // Reads the XML bytes directly by file name, with no OFD around them; Seller comes back as
        // a nested map.
        Map<String, Object> raw = OfdReadUtil.extractDataFromAttachment(INVOICE_XML.getBytes("UTF-8"), "invoice.xml");
        assertEquals("xml", raw.get("file_type"));
        assertEquals(SELLER_TAX, ((Map<?, ?>) raw.get("Seller")).get("SellerTaxID"));
    }

    @Test
    void fullyDigitalInvoiceAndXbrl() throws Exception {
        Fixtures.Ofd ofd = new Fixtures.Ofd();
        ofd.customDatas = "<ofd:CustomData Name=\"发票号码\">24440000000012345678</ofd:CustomData>"
                + "<ofd:CustomData Name=\"合计金额\">100.00</ofd:CustomData><ofd:CustomData Name=\"合计税额\">13.00</ofd:CustomData>";
        JSONObject json = OfdUtil.getAllElectricInvoiceJson(ofd.zip());
        assertEquals("2", json.getString("type"));
        JSONObject invoice = json.getJSONObject("invoice");
        assertEquals("24440000000012345678", invoice.getString("invoiceNo"));
        // The total is not among the CustomData entries: 100.00 + 13.00 = 113.00, returned with a
        // ¥ prefix, as the tax is.
        assertEquals("¥113.00", invoice.getString("totalAmount"));
        assertEquals("¥13.00", invoice.getString("totalTaxAmount"));

        ofd = new Fixtures.Ofd();
        ofd.attachName = "report.xbrl";
        ofd.attachXml = "<xbrl><item>1</item></xbrl>";
        assertTrue(OfdUtil.getXbrlStr(ofd.zip()).contains("<item>1</item>"));
        assertEquals("report.xbrl", OfdUtil.getXbrlJson(ofd.zip()).getString("name"));
        // The plain fixture falls back to page coordinates (see OfdAnalysisUtilTest), but when the
        // only attachment is not invoice XML the result is null.
        assertNull(OfdUtil.getInvoiceMap(ofd.zip()));
    }

    @Test
    void notAFullyDigitalInvoiceIsRefused() throws Exception {
        // invoiceOfd has an invoice attachment but no CustomData entries, and it is rejected
        // rather than read.
        ReadException e = assertThrows(ReadException.class, () -> OfdUtil.getAllElectricInvoiceMap(invoiceOfd()));
        assertEquals(OfdErrorType.EXTRACT_ALL_ELECTRIC_ERROR, e.getErrorType());
    }
}
