package kd.eafc.common.model.invoice.type;

import kd.eafc.common.model.invoice.Invoice;
import kd.eafc.common.model.invoice.annotation.DataEntity;

/**
 * 发票主表
 */
@DataEntity("eafc_invoice")
public class AllInvoice extends Invoice {
}
