package kd.eafc.common.model.invoice.type;

import kd.eafc.common.model.invoice.Invoice;
import kd.eafc.common.model.invoice.annotation.DataEntity;

/**
 * 增值税专用发票
 */
@DataEntity("eafc_inv_special")
public class SpecialInvoice extends Invoice {
}
