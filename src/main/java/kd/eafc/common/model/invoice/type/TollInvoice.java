package kd.eafc.common.model.invoice.type;

import kd.eafc.common.model.invoice.Invoice;
import kd.eafc.common.model.invoice.annotation.DataEntity;

/**
 * 通行费电子发票
 */
@DataEntity("eafc_inv_toll")
public class TollInvoice extends Invoice {
}
