package kd.eafc.common.model.invoice.type;

import kd.eafc.common.model.invoice.Invoice;
import kd.eafc.common.model.invoice.annotation.DataEntity;

/**
 * 定额发票
 */
@DataEntity("eafc_inv_quota")
public class QuotaInvoice extends Invoice {
}
