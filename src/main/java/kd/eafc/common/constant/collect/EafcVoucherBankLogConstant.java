/*
 * Names the bank log entity, whose records pair a voucher id and number with a bank receipt id and
 * number. It gives the entity's form id, table name, field keys and two key lists, plus the
 * runtime type DT.
 */
package kd.eafc.common.constant.collect;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;

public class EafcVoucherBankLogConstant {
    public static final String FORMBILLID = "eafc_voucher_bank_log";
    /**
     * DT is looked up during class initialization; reading only the String keys, which are
     * compile-time constants, does not run that lookup.
     */
    public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);
    //主键
    public static final String ID = "id";
    public static final String TABLE_NAME = "tk_eafc_voucher_bank_log";
    //凭证id
    public static final String VOUCHERID = "eafc_voucherid";
    //银行单据id
    public static final String BANKRECEIPTID = "eafc_bankreceiptid";
    //凭证号
    public static final String VOUCHER_NO = "eafc_voucher_no";
    //银行单据号
    public static final String BANKRECEIPTNO = "eafc_bankreceiptno";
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
     * All ten keys, in declaration order and comma-separated without spaces; HEADPROPERTY holds
     * identical text.
     */
    public static final String ALLPROPERTY = "id,eafc_voucherid,eafc_bankreceiptid,eafc_voucher_no,eafc_bankreceiptno,eafc_createtime,eafc_updatetime,eafc_batchnum,eafc_seq,eafc_source_system";
    public static final String HEADPROPERTY = "id,eafc_voucherid,eafc_bankreceiptid,eafc_voucher_no,eafc_bankreceiptno,eafc_createtime,eafc_updatetime,eafc_batchnum,eafc_seq,eafc_source_system";

}
