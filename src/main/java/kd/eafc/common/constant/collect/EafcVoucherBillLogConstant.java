/*
 * Names the bill log entity, whose records pair a voucher id and number with a bill id and number,
 * plus batch, order and source fields. It gives the entity's form id, table name, keys, key lists
 * and runtime type DT.
 */
package kd.eafc.common.constant.collect;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;

public class EafcVoucherBillLogConstant {
    public static final String FORMBILLID = "eafc_voucher_bill_log";
    public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);
    //主键
    public static final String ID = "id";
    /**
     * The form id with tk_ put in front.
     */
    public static final String TABLE_NAME = "tk_eafc_voucher_bill_log";
    //凭证id
    public static final String VOUCHERID = "eafc_voucherid";
    //单据id
    public static final String BILLID = "eafc_billid";
    //凭证号
    public static final String VOUCHER_NO = "eafc_voucher_no";
    //单据号
    public static final String BILL_NO = "eafc_bill_no";
    //创建时间
    public static final String CREATETIME = "eafc_createtime";
    //最后修改时间
    public static final String UPDATETIME = "eafc_updatetime";
    //批次号
    public static final String BATCHNUM = "eafc_batchnum";
    //顺序
    public static final String SEQ = "eafc_seq";
    //来源系统
    public static final String SOURCE_SYSTEM = "eafc_source_system";
    /**
     * Ten keys in declaration order; HEADPROPERTY on the next line repeats the same text.
     */
    public static final String ALLPROPERTY = "id,eafc_voucherid,eafc_billid,eafc_voucher_no,eafc_bill_no,eafc_createtime,eafc_updatetime,eafc_batchnum,eafc_seq,eafc_source_system";
    public static final String HEADPROPERTY = "id,eafc_voucherid,eafc_billid,eafc_voucher_no,eafc_bill_no,eafc_createtime,eafc_updatetime,eafc_batchnum,eafc_seq,eafc_source_system";


}
