/*
 * Tests the id lookups of RecognitionQueryService. For an invoice whose invoice_type is the taxi
 * code, the JSON is expected to merge the eafc_invoice row with the eafc_inv_taxi row that shares
 * its serial_no, keeping the invoice's own id. Bank receipts come back as their own fields. A null
 * id, an unknown id, an invoice without a type and an invoice whose typed row is absent each give
 * an empty JSONObject rather than null or an exception.
 */
package kd.eafc.common.service;

import static org.junit.jupiter.api.Assertions.*;

import java.math.BigDecimal;

import com.alibaba.fastjson.JSONObject;

import kd.eafc.common.Rows;
import kd.eafc.common.enums.InputInvoiceTypeEnum;

import org.junit.jupiter.api.Test;

class RecognitionQueryServiceTest {

    /** An invoice's main row joined with its typed row (found by serial number), and a bank receipt, as JSON */
    @Test
    void invoiceAndBankReceiptJson() {
        Long taxi = InputInvoiceTypeEnum.TAXI_INVOICE.getCode();
        // The typed row shares serial "G8-001" with the invoice; start_time and total_amount exist
        // only here, so finding them in the result proves the join happened.
        long taxiRow = Rows.save("eafc_inv_taxi", "serial_no", "G8-001", "invoice_no", "12345678", "total_amount", new BigDecimal("36.50"), "start_time", "08:10");
        long invoice = Rows.save("eafc_invoice", "serial_no", "G8-001", "invoice_type", taxi, "invoice_no", "12345678", "buyer_name", "A公司");
        JSONObject json = new RecognitionQueryService().queryInvoiceById(invoice);
        assertEquals(invoice, json.getLongValue("id"));
        assertEquals(taxi, json.getLong("invoice_type"));
        assertEquals("A公司", json.getString("buyer_name"));
        assertEquals("08:10", json.getString("start_time"));
        assertEquals(new BigDecimal("36.50"), json.getBigDecimal("total_amount"));
        // The result's id must be the invoice's, so the typed row's id does not overwrite the main
        // one during the merge.
        assertNotEquals(taxiRow, json.getLongValue("id"));

        long receipt = Rows.save("eafc_bank_receipt", "eafc_receipt_no", "R-8", "eafc_amount", new BigDecimal("100.00"));
        JSONObject bank = new RecognitionQueryService().queryBankReceiptIdById(receipt);
        assertEquals("R-8", bank.getString("eafc_receipt_no"));
        assertEquals(new BigDecimal("100.00"), bank.getBigDecimal("eafc_amount"));
        assertEquals(receipt, bank.getLongValue("id"));
    }

    /** no id, an unknown id, an invoice without type, an invoice whose typed row is missing */
    @Test
    void missingRowsGiveEmptyJson() {
        RecognitionQueryService service = new RecognitionQueryService();
        assertTrue(service.queryInvoiceById(null).isEmpty());
        assertTrue(service.queryInvoiceById(1L).isEmpty());
        assertTrue(service.queryBankReceiptIdById(null).isEmpty());
        assertTrue(service.queryBankReceiptIdById(1L).isEmpty());
        // An invoice with no invoice_type has no typed table to join, and the service returns
        // empty instead of the bare main row.
        assertTrue(service.queryInvoiceById(Rows.save("eafc_invoice", "serial_no", "G8-002")).isEmpty());
        // A taxi-typed invoice with no eafc_inv_taxi row for serial "G8-003" also gives empty
        // JSON, so the typed row is required.
        assertTrue(service.queryInvoiceById(Rows.save("eafc_invoice", "serial_no", "G8-003",
                "invoice_type", InputInvoiceTypeEnum.TAXI_INVOICE.getCode())).isEmpty());
    }
}
