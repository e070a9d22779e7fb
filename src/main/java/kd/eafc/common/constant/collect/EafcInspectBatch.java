/*
 * Holds the string keys for the archive inspection batch's fields: the shared bill keys, the
 * "eafc_"-prefixed keys and the "_id" keys for the creator, modifier, auditor and org. All of them
 * are compile-time constants, so callers copy the literals in when compiled.
 */
package kd.eafc.common.constant.collect;

/**
 * 档案检查批次字段常量
 *
 */
public class EafcInspectBatch {

    /**
     * 主键id
     */
    public static final String ID = "id";

    /**
     * 单据编号
     */
    public static final String BILLNO = "billno";

    /**
     * 单据状态
     */
    public static final String BILLSTATUS = "billstatus";


    /**
     * 创建人
     */
    public static final String CREATOR = "creator";


    /**
     * 修改人
     */
    public static final String MODIFIER = "modifier";


    /**
     * 审核人
     */
    public static final String AUDITOR = "auditor";


    /**
     * 审核时间
     */
    public static final String AUDITDATE = "auditdate";


    /**
     * 修改时间
     */
    public static final String MODIFYTIME = "modifytime";


    /**
     * 创建时间
     */
    public static final String CREATETIME = "createtime";


    /**
     * 组织
     */
    public static final String ORG = "org";


    /**
     * From here to EAFC_IS_DELETE the keys carry the "eafc_" prefix and have no doc comments;
     * because each value is a literal, renaming one also means recompiling every caller.
     */
    public static final String EAFC_BATCH_NUM = "eafc_batch_num";

    public static final String EAFC_PERIOD = "eafc_period";

    public static final String EAFC_BUSINESS = "eafc_business";

    public static final String EAFC_XML_TYPE = "eafc_xml_type";

    public static final String EAFC_XML_PATH = "eafc_xml_path";

    public static final String EAFC_DATASOURCE = "eafc_datasource";

    public static final String EAFC_IS_DELETE = "eafc_is_delete";
    /**
     * 创建人主键id
     */
    public static final String CREATOR_ID = "creator_id";

    /**
     * 修改人主键id
     */
    public static final String MODIFIER_ID = "modifier_id";

    /**
     * 审核人主键id
     */
    public static final String AUDITOR_ID = "auditor_id";

    /**
     * 组织id
     */
    public static final String ORG_ID = "org_id";
}
