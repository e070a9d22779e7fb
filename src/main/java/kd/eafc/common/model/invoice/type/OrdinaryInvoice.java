package kd.eafc.common.model.invoice.type;

import kd.eafc.common.model.invoice.Invoice;
import kd.eafc.common.model.invoice.annotation.DataEntity;

/**
 * 增值税普通发票
 */
@DataEntity("eafc_inv_ordinary")
public class OrdinaryInvoice extends Invoice {
}
