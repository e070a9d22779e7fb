/*
 * Holds the string keys of the voucher entity's fields, one public static final constant per
 * field, so other code can read or write those fields by name without repeating literals. Standard
 * bill and audit fields come first, then archive, voucher-detail and signer fields, and the class
 * ends with eight keys ending in _id. Every member is a compile-time String constant, so callers
 * compile the literal text into their own classes, and a changed value here reaches a caller only
 * after that caller is recompiled.
 */
package kd.eafc.common.constant.collect;

/**
 * Has no instance state and no methods, so it is used only through its class name. Keys are
 * matched as exact text, so a change in case or spelling gives a different key.
 */
public class EafcVoucher {
    /**
     * Shares the unprefixed naming of the standard fields that follow, billno through org, while
     * the custom fields after them all begin with eafc_.
     */
    public static final String ID = "id";
    //编码
    public static final String BILLNO = "billno";
    //单据状态
    public static final String BILLSTATUS = "billstatus";
    //制单人
    public static final String CREATOR = "creator";
    //修改人
    public static final String MODIFIER = "modifier";
    //审核人
    public static final String AUDITOR = "auditor";
    //审核日期
    public static final String AUDITDATE = "auditdate";
    //修改时间
    public static final String MODIFYTIME = "modifytime";
    //制单日期
    public static final String CREATETIME = "createtime";
    //核算主体
    public static final String ORG = "org";
    //批次号
    public static final String EAFC_BATCHNUM = "eafc_batchnum";
    //档案号
    public static final String EAFC_ARCHIVENUM = "eafc_archivenum";
    //库存状态
    public static final String EAFC_STOCK_STATUS = "eafc_stock_status";
    //电子数据状态
    public static final String EAFC_DATA_STAUTS = "eafc_data_stauts";
    //流转过期时间
    public static final String EAFC_FEXPIRE_TIME = "eafc_fexpire_time";
    //流转时间
    public static final String EAFC_TRANSFER_TIME = "eafc_transfer_time";
    //流转状态
    public static final String EAFC_TRANSFER_STATUS = "eafc_transfer_status";
    //档案状态
    public static final String EAFC_ENTITY_STATUS = "eafc_entity_status";
    //来源系统
    public static final String EAFC_SOURCE_SYSTEM = "eafc_source_system";
    //SessionID
    public static final String EAFC_UNIQUEID = "eafc_uniqueid";
    //账套类型
    public static final String EAFC_BOOK_TYPE = "eafc_book_type";
    //归档人名
    public static final String EAFC_ARCHIVE_USER = "eafc_archive_user";
    //分录信息
    public static final String EAFC_ENTRYFILE = "eafc_entryfile";
    //业务日期
    public static final String EAFC_BASEDATAFIELD = "eafc_basedatafield";
    //检查状态
    public static final String EAFC_CHECK_STATUS = "eafc_check_status";
    //取件码
    public static final String EAFC_FILE_CODE = "eafc_file_code";
    //签章
    public static final String EAFC_FILE_SIGN = "eafc_file_sign";
    //年度
    public static final String EAFC_PERIOD = "eafc_period";
    //归档日期
    public static final String EAFC_ARCHIVE_TIME = "eafc_archive_time";
    //单证更新日期
    public static final String EAFC_UPDATE_TIME = "eafc_update_time";
    //业务
    public static final String EAFC_BUSINESS = "eafc_business";
    //关联卷盒
    public static final String EAFC_VOLUME = "eafc_volume";
    //保密类型
    public static final String EAFC_ENCRYPT_TYPE = "eafc_encrypt_type";
    //归档方式
    public static final String EAFC_FILE_WAY = "eafc_file_way";
    //文件数量
    public static final String EAFC_FILECOUNT = "eafc_filecount";
    //页张数量
    public static final String EAFC_PAGECOUNT = "eafc_pagecount";
    //所在盒号
    public static final String EAFC_BOX_NO = "eafc_box_no";
    //保管责任人
    public static final String EAFC_DUTY_USER = "eafc_duty_user";
    //开封日志
    public static final String EAFC_OPEN_LOG = "eafc_open_log";
    //描述
    public static final String EAFC_DESC = "eafc_desc";
    //保管期限
    public static final String EAFC_STORAGE_PERIOD = "eafc_storage_period";
    //登记时间
    public static final String EAFC_REGISTER_TIME = "eafc_register_time";
    //登记人
    public static final String EAFC_REGISTER = "eafc_register";
    //关系
    public static final String EAFC_RELATION = "eafc_relation";
    //卷盒关系ID
    public static final String EAFC_VOLUME_RELATIONID = "eafc_volume_relationid";
    //摘要
    public static final String EAFC_TITLE = "eafc_title";
    //核算主体编码
    public static final String EAFC_ORG_NO = "eafc_org_no";
    //核算主体名称
    public static final String EAFC_ORG_NAME = "eafc_org_name";
    //凭证类型
    public static final String EAFC_VOUCHER_TYPE = "eafc_voucher_type";
    //账簿期间
    public static final String EAFC_ACCOUNT_DATE = "eafc_account_date";
    //凭证号
    public static final String EAFC_VOUCHERNUM = "eafc_vouchernum";
    //附件数量
    public static final String EAFC_ATTACH_NUM = "eafc_attach_num";
    //币种
    public static final String EAFC_CURRENCYFIELD = "eafc_currencyfield";
    //汇率
    public static final String EAFC_RATE = "eafc_rate";
    //借方原币金额合计
    public static final String EAFC_TOTAL_DEBIT_TRA = "eafc_total_debit_tra";
    //借方本位币金额合计
    public static final String EAFC_TOTAL_DEBIT_LOC = "eafc_total_debit_loc";
    //贷方原币金额合计
    public static final String EAFC_TOTAL_CREDIT_TRA = "eafc_total_credit_tra";
    //贷方本位币金额合计
    public static final String EAFC_TOTAL_CREDIT_LOC = "eafc_total_credit_loc";
    //人审核
    public static final String EAFC_APPROVAL = "eafc_approval";
    //过账人
    public static final String EAFC_POSTING = "eafc_posting";
    //复核人
    public static final String EAFC_REVIEW = "eafc_review";
    //制单人
    public static final String EAFC_CREATER = "eafc_creater";
    //经办人
    public static final String EAFC_OPERATOR = "eafc_operator";
    //出纳
    public static final String EAFC_CASHIER = "eafc_cashier";
    //稽核人
    public static final String EAFC_AUDITING = "eafc_auditing";
    //记账人
    public static final String EAFC_ACCOUNTER = "eafc_accounter";
    //凭证分录
    public static final String EAFC_ENTRYENTITY = "eafc_entryentity";
    /**
     * Each of the eight keys from here on is an existing key with _id appended: creator, modifier,
     * auditor, org, eafc_book_type, eafc_basedatafield, eafc_business and eafc_currencyfield. For
     * example, CREATOR is creator, so its companion key here is creator_id.
     */
    public static final String CREATOR_ID = "creator_id";
    public static final String MODIFIER_ID = "modifier_id";
    public static final String AUDITOR_ID = "auditor_id";
    /**
     * Companion of ORG; both keep the unprefixed form, giving org and org_id.
     */
    public static final String ORG_ID = "org_id";
    /**
     * Built from EAFC_BOOK_TYPE, so the eafc_ prefix stays and the suffix goes at the end:
     * eafc_book_type becomes eafc_book_type_id.
     */
    public static final String EAFC_BOOK_TYPE_ID = "eafc_book_type_id";
    public static final String EAFC_BASEDATAFIELD_ID = "eafc_basedatafield_id";
    public static final String EAFC_BUSINESS_ID = "eafc_business_id";
    /**
     * Last companion key; one for another field would follow the same pattern of the base key plus
     * _id.
     */
    public static final String EAFC_CURRENCYFIELD_ID = "eafc_currencyfield_id";
}
