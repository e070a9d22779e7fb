package kd.eafc.common.model.invoice.type;

import kd.eafc.common.model.invoice.Invoice;
import kd.eafc.common.model.invoice.annotation.DataEntity;

/**
 * 海关缴款书
 */
@DataEntity("eafc_inv_custom")
public class CustomInvoice extends Invoice {
}
