/*
 * Names the fields, table and metadata type of the entity that links a voucher to an invoice; its
 * voucher-number key is eafc_voucherno, without the underscore the bill and bank-receipt links
 * use.
 */
package kd.eafc.common.constant.base;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;

public class EafcVoucherInvoiceConstant {
    public static final String FORMBILLID = "eafc_voucher_invoice";
    /**
     * Fetched once at class initialization from the metadata registered under FORMBILLID.
     */
    public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);
    public static final String ID = "id";
    public static final String TABLE_NAME = "tk_eafc_voucher_invoice";
    public static final String VOUCHERID = "eafc_voucherid";
    public static final String INVOICEID = "eafc_invoiceid";
    public static final String VOUCHERNO = "eafc_voucherno";
    public static final String INVOICE_SERIALNO = "eafc_invoice_serialno";
    public static final String CREATETIME = "eafc_createtime";
    public static final String UPDATETIME = "eafc_updatetime";
    public static final String SEQ = "eafc_seq";
    public static final String SOURCE_SYSTEM = "eafc_source_system";
    public static final String BATCHNUM = "eafc_batchnum";

    /**
     * Ends with eafc_seq, eafc_source_system and eafc_batchnum, following the declaration order
     * rather than the batch-before-sequence order of the other link entities.
     */
    public static final String ALLPROPERTY = "id,eafc_voucherid,eafc_invoiceid,eafc_voucherno,eafc_invoice_serialno,eafc_createtime,eafc_updatetime,eafc_seq,eafc_source_system,eafc_batchnum";
    public static final String HEADPROPERTY = "id,eafc_voucherid,eafc_invoiceid,eafc_voucherno,eafc_invoice_serialno,eafc_createtime,eafc_updatetime,eafc_seq,eafc_source_system,eafc_batchnum";
}
