/*
 * Tests OfdAnalysisUtil on zipped OFD fixtures by its two routes. One reads invoice fields by
 * where text sits on the page; the other resolves custom tags whose ObjectRef ids point at page
 * text objects, and an embedded invoice XML is read when present. It also checks that OfdUtil uses
 * coordinates when there is no attachment, that bytes which are not an OFD give null, and how a
 * tax-exempt page is read.
 */
package kd.eafc.common.util.ofd.analysis;

import static kd.eafc.common.util.Fixtures.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.util.List;
import java.util.Map;

import kd.eafc.common.util.Fixtures;
import kd.eafc.common.util.ofd.OfdUtil;

import org.junit.jupiter.api.Test;

class OfdAnalysisUtilTest {

    @Test
    void textByCoordinates() throws Exception {
        byte[] ofd = new Fixtures.Ofd().zip();
        OfdInvoiceDto dto = OfdAnalysisUtil.analysisOfdByCoordinate(ofd);
        assertEquals(NO, dto.getInvoiceNo());
        assertEquals(CODE, dto.getInvoiceCode());
        assertEquals(DATE, dto.getInvoiceDate());
        assertEquals(CHECK, dto.getCheckCode());
        assertEquals(BUYER, dto.getBuyerName());
        assertEquals(SELLER, dto.getSalerName());
        assertEquals(BUYER_TAX, dto.getBuyerTaxNo());
        assertEquals(SELLER_TAX, dto.getSalerTaxNo());
        // Amounts read off the page keep their currency sign.
        assertEquals("¥100.00", dto.getInvoiceAmount());
        assertEquals("¥13.00", dto.getTotalTaxAmount());
        assertEquals("¥113.00", dto.getTotalAmount());
        // no invoice attachment: OfdUtil falls back to the coordinates
        assertEquals(NO, ((OfdInvoiceDto) OfdUtil.getInvoiceMap(ofd).get("ofdInvoiceMap")).getInvoiceNo());
        // Bytes that are not an OFD give null, not an exception.
        assertNull(OfdAnalysisUtil.analysisOfdByCoordinate("not an ofd".getBytes()));

        // tax-exempt: the tax printed as "***", so only the amount and the total carry "¥", once each
        Fixtures.Ofd exempt = new Fixtures.Ofd();
        // The fixture page writes the sign both as ¥ and as the full-width ￥, so each replacement
        // targets its own form.
        exempt.content = page().replace("¥13.00", "***").replace("￥113.00", "￥100.00");
        dto = OfdAnalysisUtil.analysisOfdByCoordinate(exempt.zip());
        // The order is amount, total, tax; the starred tax is reported as zero in the form ¥0.0,
        // with one decimal.
        assertEquals(List.of("¥100.00", "¥100.00", "¥0.0"), List.of(dto.getInvoiceAmount(), dto.getTotalAmount(), dto.getTotalTaxAmount()));
    }

    @Test
    void customTagsResolvedToPageText() throws Exception {
        Fixtures.Ofd ofd = new Fixtures.Ofd();
        // Each ObjectRef holds the id of a text object on the fixture page, and nesting under
        // Buyer or Seller becomes a nested map in the result.
        ofd.customTagXml = "<eInvoice xmlns:ofd=\"http://www.ofdspec.org/2016\"><ofd:InvoiceNo><ofd:ObjectRef>28</ofd:ObjectRef></ofd:InvoiceNo>"
                + "<ofd:Buyer><ofd:BuyerName><ofd:ObjectRef>32</ofd:ObjectRef></ofd:BuyerName></ofd:Buyer>"
                + "<ofd:Seller><ofd:SellerName><ofd:ObjectRef>33</ofd:ObjectRef></ofd:SellerName>"
                + "<ofd:SellerTaxID><ofd:ObjectRef>35</ofd:ObjectRef></ofd:SellerTaxID></ofd:Seller>"
                + "<ofd:TaxInclusiveTotalAmount><ofd:ObjectRef>36</ofd:ObjectRef><ofd:ObjectRef>37</ofd:ObjectRef></ofd:TaxInclusiveTotalAmount></eInvoice>";
        Map<String, Object> map = OfdAnalysisUtil.analysisOfd(new ByteArrayInputStream(ofd.zip()));
        assertEquals("xml_tag", map.get("file_type"));
        assertEquals(NO, map.get("InvoiceNo"));
        assertEquals(BUYER, ((Map<?, ?>) map.get("Buyer")).get("BuyerName"));
        assertEquals(SELLER, ((Map<?, ?>) map.get("Seller")).get("SellerName"));
        assertEquals(SELLER_TAX, ((Map<?, ?>) map.get("Seller")).get("SellerTaxID"));
        // Two refs under one tag give a list of their texts, in ref order.
        assertEquals(List.of("¥100.00", "¥13.00"), map.get("TaxInclusiveTotalAmount"));

        ofd = new Fixtures.Ofd();
        ofd.attachName = "invoice.xml";
        ofd.attachXml = INVOICE_XML;
        map = OfdAnalysisUtil.analysisOfd(new ByteArrayInputStream(ofd.zip()));
        // With an invoice attachment and no custom tags, the attachment is read instead and marked
        // xml.
        assertEquals("xml", map.get("file_type"));
        assertEquals(NO, map.get("InvoiceNo"));
    }
}
