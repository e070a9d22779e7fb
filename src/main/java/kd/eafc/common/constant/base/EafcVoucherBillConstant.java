/*
 * Names the fields, table and metadata type of the entity that links a voucher to a bill,
 * mirroring the bank-receipt link with bill keys in place of receipt keys.
 */
package kd.eafc.common.constant.base;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;

public class EafcVoucherBillConstant {
    public static final String FORMBILLID = "eafc_voucher_bill";
    /**
     * Fetched once, at class initialization, and then shared by every caller.
     */
    public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);
    public static final String ID = "id";
    public static final String TABLE_NAME = "tk_eafc_voucher_bill";
    public static final String VOUCHERID = "eafc_voucherid";
    public static final String BILLID = "eafc_billid";
    public static final String VOUCHER_NO = "eafc_voucher_no";
    public static final String BILL_NO = "eafc_bill_no";
    public static final String CREATETIME = "eafc_createtime";
    public static final String UPDATETIME = "eafc_updatetime";
    public static final String BATCHNUM = "eafc_batchnum";
    public static final String SEQ = "eafc_seq";
    public static final String SOURCE_SYSTEM = "eafc_source_system";
    /**
     * Ten keys, id first, in the order the constants are declared; update it alongside any field
     * change.
     */
    public static final String ALLPROPERTY = "id,eafc_voucherid,eafc_billid,eafc_voucher_no,eafc_bill_no,eafc_createtime,eafc_updatetime,eafc_batchnum,eafc_seq,eafc_source_system";
    /**
     * Holds the same list as ALLPROPERTY.
     */
    public static final String HEADPROPERTY = "id,eafc_voucherid,eafc_billid,eafc_voucher_no,eafc_bill_no,eafc_createtime,eafc_updatetime,eafc_batchnum,eafc_seq,eafc_source_system";
}
