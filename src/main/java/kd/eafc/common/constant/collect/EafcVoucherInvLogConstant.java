/*
 * Names the invoice log entity, whose records pair a voucher id and number with an invoice id and
 * serial number. It gives the entity's form id, table name, keys, key lists and runtime type DT.
 */
package kd.eafc.common.constant.collect;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;

public class EafcVoucherInvLogConstant {
    public static final String FORMBILLID = "eafc_voucher_inv_log";
    /**
     * Set when the class is initialized, not when its String keys are read.
     */
    public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);
    //主键
    public static final String ID = "id";
    public static final String TABLE_NAME = "tk_eafc_voucher_inv_log";
    //凭证
    public static final String VOUCHERID = "eafc_voucherid";
    //发票ID
    public static final String INVOICEID = "eafc_invoiceid";
    //凭证号
    public static final String VOUCHERNO = "eafc_voucherno";
    //发票流水号
    public static final String INVOICE_SERIALNO = "eafc_invoice_serialno";
    //创建时间
    public static final String CREATETIME = "eafc_createtime";
    //更新时间
    public static final String UPDATETIME = "eafc_updatetime";
    //顺序
    public static final String SEQ = "eafc_seq";
    //来源系统
    public static final String SOURCE_SYSTEM = "eafc_source_system";
    //批次号
    public static final String BATCHNUM = "eafc_batchnum";

    /**
     * Keys follow declaration order, so batchnum comes last here. The voucher number key is
     * eafc_voucherno, without the underscore that eafc_voucher_no has in the bank and bill logs.
     */
    public static final String ALLPROPERTY = "id,eafc_voucherid,eafc_invoiceid,eafc_voucherno,eafc_invoice_serialno,eafc_createtime,eafc_updatetime,eafc_seq,eafc_source_system,eafc_batchnum";
    public static final String HEADPROPERTY = "id,eafc_voucherid,eafc_invoiceid,eafc_voucherno,eafc_invoice_serialno,eafc_createtime,eafc_updatetime,eafc_seq,eafc_source_system,eafc_batchnum";
}
