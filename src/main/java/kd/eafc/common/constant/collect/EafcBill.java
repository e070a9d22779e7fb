/*
 * Holds the property keys of a base archive bill. It repeats the standard and eafc_ keys of
 * EafcBaseBill except EAFC_CHECK_RESULT, and adds keys for original-bill data such as eafc_billno,
 * eafc_billname, eafc_amount and eafc_billtime. The class does not extend EafcBaseBill. A key
 * added to one class is therefore absent from the other, and shared keys must be kept equal by
 * hand wherever both are used on one entity. All members are compile-time String constants that
 * are inlined into callers.
 */
package kd.eafc.common.constant.collect;

/**
 * 基础单据变量
 */
public class EafcBill {

    /**
     * The key "id" is the primary key property. It has the same value as EafcBaseBill.ID.
     */
    public static final String ID= "id";

    /**
     * The key "billno" is separate from EAFC_BILLNO ("eafc_billno"), which holds the original bill
     * number. Reading one does not return the other.
     */
    public static final String BILLNO = "billno";

    /**
     * The key "billstatus" is for the bill's own status and is separate from the eafc_ status
     * fields declared below.
     */
    public static final String BILLSTATUS = "billstatus";
    /**
     * 创建人
     */
    public static final String CREATOR= "creator";

    /**
     * 修改人
     */
    public static final String MODIFIER = "modifier";
    /**
     * 审核人
     */
    public static final String AUDITOR= "auditor";
    /**
     * 审核时间
     */
    public static final String AUDITDATE= "auditdate";
    /**
     * 修改时间
     */
    public static final String MODIFYTIME= "modifytime";
    /**
     * 创建时间
     */
    public static final String CREATETIME= "createtime";
    /**
     * 组织
     */
    public static final String ORG= "org";

    /**
     * 批次号
     */
    public static final String EAFC_BATCHNUM = "eafc_batchnum";
    /**
     * 档号
     */
    public static final String EAFC_ARCHIVENUM = "eafc_archivenum";
    /**
     * 库存状态
     */
    public static final String EAFC_STOCK_STATUS = "eafc_stock_status";
    /**
     * 数据状态
     */
    public static final String EAFC_DATA_STAUTS = "eafc_data_stauts";
    /**
     * 预处理到期时间
     */
    public static final String EAFC_FEXPIRE_TIME = "eafc_fexpire_time";
    /**
     * 迁移时间
     */
    public static final String EAFC_TRANSFER_TIME = "eafc_transfer_time";
    /**
     * 迁移状态
     */
    public static final String EAFC_TRANSFER_STATUS = "eafc_transfer_status";
    /**
     * 实体状态
     */
    public static final String EAFC_ENTITY_STATUS = "eafc_entity_status";
    /**
     * 来源系统
     */
    public static final String EAFC_SOURCE_SYSTEM= "eafc_source_system";
    /**
     * 业务组件唯一ID
     */
    public static final String EAFC_UNIQUEID = "eafc_uniqueid";
    /**
     * 案卷类型
     */
    public static final String EAFC_BOOK_TYPE = "eafc_book_type";

    /**
     * Has no description, and its key string "eafc_archive_user" matches the one in EafcBaseBill.
     * CREATOR ("creator") and EAFC_CREATER ("eafc_creater") are two different keys.
     */
    public static final String EAFC_ARCHIVE_USER = "eafc_archive_user";

    /**
     * 附件
     */
    public static final String EAFC_ENTRYFILE= "eafc_entryfile";
    /**
     * 基础资料
     */
    public static final String EAFC_BASEDATAFIELD= "eafc_basedatafield";

    /**
     * 验证状态
     */
    public static final String EAFC_CHECK_STATUS = "eafc_check_status";

    /**
     * 文件档号
     */
    public static final String EAFC_FILE_CODE = "eafc_file_code";
    
    /**
     * 文件标识
     */
    public static final String EAFC_FILE_SIGN = "eafc_file_sign";
    /**
     * 会计期间或年度（格式：YYYY、YYYYMM）
     */
    public static final String EAFC_PERIOD = "eafc_period";
    /**
     * 归档时间
     */
    public static final String EAFC_ARCHIVE_TIME = "eafc_archive_time";
    /**
     * 更新时间
     */
    public static final String EAFC_UPDATE_TIME = "eafc_update_time";
    /**
     * 业务板块
     */
    public static final String EAFC_BUSINESS = "eafc_business";
    /**
     * 卷号
     */
    public static final String EAFC_VOLUME = "eafc_volume";
    /**
     * 密级
     * "1":"秘密","2":"机密","3":"绝密","4":"普通","5":"内部使用"
     */
    public static final String EAFC_ENCRYPT_TYPE = "eafc_encrypt_type";
    /**
     * 归档方式
     * "1":"实体归档","2":"电子归档","3":"同步归档"
     */
    public static final String EAFC_FILE_WAY = "eafc_file_way";
    /**
     * 件数
     */
    public static final String EAFC_FILECOUNT = "eafc_filecount";
    /**
     * 页数
     */
    public static final String EAFC_PAGECOUNT = "eafc_pagecount";
    /**
     * 箱号
     */
    public static final String EAFC_BOX_NO = "eafc_box_no";
    /**
     * 责任人
     */
    public static final String EAFC_DUTY_USER = "eafc_duty_user";
    /**
     * 开放记录
     */
    public static final String EAFC_OPEN_LOG = "eafc_open_log";
    /**
     * 备注
     */
    public static final String EAFC_DESC = "eafc_desc";
    /**
     * 保管期限
     */
    public static final String EAFC_STORAGE_PERIOD = "eafc_storage_period";
    /**
     * 登记时间
     */
    public static final String EAFC_REGISTER_TIME = "eafc_register_time";
    /**
     * 登记人
     */
    public static final String EAFC_REGISTER = "eafc_register";
    
    /**
     *是否存在关联
     * */
    public static final String EAFC_RELATION= "eafc_relation";
    /**
     *关联卷ID
     * */
    public static final String EAFC_VOLUME_RELATIONID = "eafc_volume_relationid";
    
    /**
     *原单据编号
     * */
    public static final String EAFC_BILLNO = "eafc_billno";
    /**
     *原单据名称
     * */
    public static final String EAFC_BILLNAME = "eafc_billname";
    /**
     *影像单据编号
     * */
    public static final String EAFC_SCANBILLNO = "eafc_scanbillno";
    /**
     *原单据金额
     * */
    public static final String EAFC_AMOUNT = "eafc_amount";
    /**
     *凭证机构编号
     * */
    public static final String EAFC_VOUCHERORGNUMBER = "eafc_voucherorgnumber";
    /**
     *凭证机构名称
     * */
    public static final String EAFC_VOUCHERORGNAME = "eafc_voucherorgname";
    /**
     *创建人
     * */
    public static final String EAFC_CREATER = "eafc_creater";
    /**
     *核算编号
     * */
    public static final String EAFC_SETTLEMENTNO = "eafc_settlementno";
    /**
     *原单据开始时间和结束时间
     * */
    public static final String EAFC_BILLTIME = "eafc_billtime";
    
}
