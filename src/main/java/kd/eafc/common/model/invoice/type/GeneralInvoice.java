package kd.eafc.common.model.invoice.type;

import kd.eafc.common.model.invoice.Invoice;
import kd.eafc.common.model.invoice.annotation.DataEntity;

/**
 * 通用机打发票
 */
@DataEntity("eafc_inv_general")
public class GeneralInvoice extends Invoice {
}
