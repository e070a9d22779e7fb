package kd.eafc.common.model.invoice.type;

import kd.eafc.common.model.invoice.Invoice;
import kd.eafc.common.model.invoice.annotation.DataEntity;

/**
 * 铁路电子客票
 */
@DataEntity("eafc_inv_railway")
public class RailwayInvoice extends Invoice {
}
