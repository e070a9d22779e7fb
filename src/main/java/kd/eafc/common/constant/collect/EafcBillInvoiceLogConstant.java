/*
 * Holds the keys of the bill–invoice log entity, whose fields include an original bill ID, an
 * invoice ID, text and time fields, a sequence number, a source system and a batch number. DT is
 * loaded from EntityMetadataCache when the class initializes.
 */
package kd.eafc.common.constant.collect;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;

/**
 * Holds only static constants. The default public constructor is never needed.
 */
public class EafcBillInvoiceLogConstant {

    public static final String FORMBILLID = "eafc_bill_invoice_log";

    /**
     * Resolved once at class initialization from FORMBILLID. Reading the String keys alone does
     * not trigger this lookup, because javac inlines them.
     */
    public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);

    public static final String ID = "id";

    /**
     * Evaluates to "tk_eafc_bill_invoice_log".
     */
    public static final String TABLE_NAME = "tk_"+FORMBILLID;
    /**
     *原单据ID
     * */
    public static final String BILLID = "eafc_billid";
    /**
     *发票ID
     * */
    public static final String INVOICEID = "eafc_invoiceid";
    /**
     *文本1
     * */
    public static final String TEXTFIELD= "eafc_textfield";
    /**
     *文本2
     * */
    public static final String TEXTFIELD1= "eafc_textfield1";
    /**
     *时间Del
     * */
    public static final String TIMEFIELD= "eafc_timefield";
    /**
     *时间
     * */
    public static final String TIMEFIELD1= "eafc_timefield1";
    /**
     *序号
     * */
    public static final String SEQ = "eafc_seq";

    /**
     * 来源系统
     * */
    public static final String SOURCE_SYSTEM = "eafc_source_system";
    /**
     * 原批次,索引批次
     * */
    public static final String BATCHNUM = "eafc_batchnum";

    /**
     * Lists all ten keys. It is identical to HEADPROPERTY because this entity defines no entry
     * fields.
     */
    public static final String ALLPROPERTY = "id,eafc_billid,eafc_invoiceid,eafc_textfield,eafc_textfield1,eafc_timefield,eafc_timefield1,eafc_seq,eafc_source_system,eafc_batchnum";

    public static final String HEADPROPERTY = "id,eafc_billid,eafc_invoiceid,eafc_textfield,eafc_textfield1,eafc_timefield,eafc_timefield1,eafc_seq,eafc_source_system,eafc_batchnum";



}
