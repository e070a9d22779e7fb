package kd.eafc.common.model.invoice.type;

import kd.eafc.common.model.invoice.Invoice;
import kd.eafc.common.model.invoice.annotation.DataEntity;

/**
 * 出租车票
 */
@DataEntity("eafc_inv_taxi")
public class TaxiInvoice extends Invoice {
}
