package kd.eafc.common.constant.collect;

/**
 * 档案检查方案字段常量
 *
 */
public class EafcInspectPlan {

    /**
     * 主键id
     */
    public static final String ID = "id";

    /**
     *
     * 单据编号
     */
    public static final String BILLNO = "billno";

    /**
     *
     * 单据状态
     */
    public static final String BILLSTATUS = "billstatus";


    /**
     *
     * 创建人
     */
    public static final String CREATOR = "creator";


    /**
     *
     * 修改人
     */
    public static final String MODIFIER = "modifier";


    /**
     *
     * 审核人
     */
    public static final String AUDITOR = "auditor";


    /**
     *
     * 审核时间
     */
    public static final String AUDITDATE = "auditdate";


    /**
     *
     * 修改时间
     */
    public static final String MODIFYTIME = "modifytime";


    /**
     *
     * 创建时间
     */
    public static final String CREATETIME = "createtime";


    /**
     *
     * 组织
     */
    public static final String ORG = "org";


    /**
     *
     * 档案检查方案 名称
     */
    public static final String EAFC_PLANNAME = "eafc_planname";


    /**
     *
     * 档案检查方案 内容
     */
    public static final String EAFC_PLANCONTENT = "eafc_plancontent";


    /**
     *
     * 档案检查方案 条件分录
     */
    public static final String EAFC_ENTRYENTITY = "eafc_entryentity";

    /**
     * 包含全部表单行数
     */
    public static final String EAFC_CONTAIN_ALLTYPE ="eafc_contain_alltype";

    /**
     * 控制层次 单选字段
     */
    public static final String EAFC_RADIOGROUPFIELD = "eafc_radiogroupfield";

    /**
     * 包含任意 表单行数
     */
    public static final String EAFC_CONTAIN_ANYTYPE = "eafc_contain_anytype";

    /**
     * 包含附件 表单行数
     */
    public static final String EAFC_CONTAIN_APPENDIX = "eafc_contain_appendix";

    /**
     * 包含发票 表单行数
     */
    public static final String EAFC_CONTAIN_INVOICE = "eafc_contain_invoice";

    /**
     * 包含银行 表单行数
     */
    public static final String EAFC_CONTAIN_BANK = "eafc_contain_bank";

    /**
     * 包含凭证 表单行数
     */
    public static final String EAFC_CONTAIN_BILL = "eafc_contain_bill";

    /**
     * 包含凭证-凭证内容
     */
    public static final String EAFC_CONTAIN_BILL_CONTENT = "eafc_contain_bill_content";

    /**
     * 包含凭证-凭证附件
     */
    public static final String EAFC_CONTAIN_BILL_FJ = "eafc_contain_bill_fj";

    /**
     * 包含凭证-回单附单
     */
    public static final String EAFC_CONTAIN_BILL_IV = "eafc_contain_bill_iv";

    /**
     * 包含字段值非空 表分录 分录一个字段 标签
     */
    public static final String EAFC_CONTAIN_FIELD_OL = "eafc_contain_field_ol";

    /**
     * 包含字段值非空 表分录 分录一个字段
     */
    public static final String EAFC_CONTAIN_FIELD = "eafc_contain_field";

    /**
     * 方案编号
     */
    public static final String EAFC_PLANNUM = "eafc_plannum";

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
