package kd.eafc.common.model.invoice.type;

import kd.eafc.common.model.invoice.Invoice;
import kd.eafc.common.model.invoice.annotation.DataEntity;

/**
 * 全电发票
 */
@DataEntity("eafc_inv_electric")
public class ElectricInvoice extends Invoice {
}
