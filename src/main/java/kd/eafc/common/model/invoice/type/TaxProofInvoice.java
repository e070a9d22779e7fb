package kd.eafc.common.model.invoice.type;

import kd.eafc.common.model.invoice.Invoice;
import kd.eafc.common.model.invoice.annotation.DataEntity;

/**
 * 完税证明
 */
@DataEntity("eafc_inv_tax_proof")
public class TaxProofInvoice extends Invoice {
}
