package kd.eafc.common.model.invoice.type;

import kd.eafc.common.model.invoice.Invoice;
import kd.eafc.common.model.invoice.annotation.DataEntity;

/**
 * 火车/高铁票
 */
@DataEntity("eafc_inv_train")
public class TrainInvoice extends Invoice {
}
