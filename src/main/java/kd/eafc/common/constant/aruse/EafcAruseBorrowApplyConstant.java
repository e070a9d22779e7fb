/*
 * Gathers the metadata keys of the borrow-apply bill and its entries as string constants, so form
 * and query code can name fields without writing literals. Loading the class also fetches the
 * bill's entity type from the metadata cache once and keeps it in DT. Two comma-separated field
 * lists give ready-made selections: one holds header fields plus entry fields written as
 * entry.field, the other holds header fields only. Nested enums pair a display label with the
 * string code stored in a field. Each enum offers a linear lookup from code back to constant that
 * yields null when nothing matches.
 */
package kd.eafc.common.constant.aruse;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;

/**
 * 借阅申请单
 */
public class EafcAruseBorrowApplyConstant {

    /**
     * Entity key of the bill. Because it is a compile-time constant, it is set before DT's static
     * initializer reads it, even though both fields are static. Other classes that use it get the
     * literal copied in at compile time, so changing it here also needs those classes rebuilt.
     */
    public final static String FORMBILLID = "eafc_aruse_borrow_apply";

    /**
     * 借阅申请单
     */
    public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);

    /**
     * ID
     */
    public final static String ID = "id";

    /**
     * Kept apart from FORMBILLID and not derived from it. The two strings differ, so changing one
     * never updates the other, and code must pick the right one for its purpose.
     */
    public final static String TABLE_NAME = "tk_eafc_borrow_apply";

    /**
     * BILLNO through ORG name standard bill fields without the eafc_ prefix. Each appears with the
     * same spelling in both ALLPROPERTY and HEADPROPERTY, so a rename here must also be made by
     * hand in those two literals.
     */
    public final static String BILLNO = "billno";

    /**
     * Only the field key is held here. The Billstatus enum below carries its own code set, "1" to
     * "8", and nothing in this class links that enum to this key.
     */
    public final static String BILLSTATUS = "billstatus";

    /**
     * CREATOR, MODIFIER and AUDITOR appear only among the header names of the two property lists.
     * No entry path in ALLPROPERTY refers to them.
     */
    public final static String CREATOR = "creator";

    /**
     * Sits between CREATOR and AUDITOR in both property lists, in the same order as these
     * constants are declared.
     */
    public final static String MODIFIER = "modifier";

    /**
     * Distinct from EAFC_AUDITOR ("eafc_auditor") further down. Both keys appear in the header
     * lists, so they name two separate fields, and swapping one for the other reads a different
     * value.
     */
    public final static String AUDITOR = "auditor";

    /**
     * AUDITDATE, MODIFYTIME and CREATETIME follow AUDITOR in the same order in both property
     * lists. Keeping that order when editing keeps the two literals easy to compare side by side.
     */
    public final static String AUDITDATE = "auditdate";

    /**
     * Header-level key. It is listed in HEADPROPERTY as well as ALLPROPERTY, so a header-only
     * selection still returns it.
     */
    public final static String MODIFYTIME = "modifytime";

    /**
     * Last of the time-related standard keys. In both lists it sits just before org.
     */
    public final static String CREATETIME = "createtime";

    /**
     * ORG is the last of the standard header fields. After it, both property lists continue with
     * the custom eafc_ header fields, starting at eafc_borrow_phone.
     */
    public final static String ORG = "org";

    /**
     * 借阅人联系电话
     */
    public static final String BORROW_PHONE = "eafc_borrow_phone";

    /**
     * 预计查阅开始时间
     */
    public static final String START_TIME = "eafc_start_time";

    /**
     * 预计查阅结束时间
     */
    public static final String END_TIME = "eafc_end_time";

    /**
     * 借阅稿单
     */
    public static final String BORROW_MANUSCRIPT = "eafc_borrow_manuscript";

    /**
     * 借阅方式
     */
    public static final String BORROW_WAY = "eafc_borrow_way";

    /**
     * 借阅原因类型
     */
    public static final String BORROW_REASON_TYPE = "eafc_borrow_reason_type";

    /**
     * 借阅编号
     */
    public static final String BORROW_NO = "eafc_borrow_no";

    /**
     * 借阅状态
     */
    public static final String BORROW_STATUS = "eafc_borrow_status";

    /**
     * 借阅原因
     */
    public static final String BORROW_REASON = "eafc_borrow_reason";

    /**
     * 借阅邮箱
     */
    public static final String BORROW_EMAIL = "eafc_borrow_email";

    /**
     * 按件借阅申请单分录
     */
    public static final String ENTRYENTITYID_EAFC_ENTRYENTITY = "eafc_entryentity";

    /**
     * 档号
     */
    public static final String ENTRYENTITY_ARCHIVENUM1 = "eafc_archivenum1";

    /**
     * 凭证编号
     */
    public static final String ENTRYENTITY_FILE_CODE1 = "eafc_file_code1";

    /**
     * 凭证类型
     */
    public static final String ENTRYENTITY_FILE_SIGN1 = "eafc_file_sign1";

    /**
     * 文件形式
     */
    public static final String ENTRYENTITY_FILE_WAY1 = "eafc_file_way1";

    /**
     * relation_fid
     */
    public static final String ENTRYENTITY_RELATION_FID1 = "eafc_relation_fid1";

    /**
     * 实体状态
     */
    public static final String ENTRYENTITY_ENTITY_STATUS1 = "eafc_entity_status1";

    /**
     * 加密类型
     */
    public static final String ENTRYENTITY_ENCRYPT_TYPE1 = "eafc_encrypt_type1";

    /**
     * 保管期限
     */
    public static final String ENTRYENTITY_STORAGE_PERIOD1 = "eafc_storage_period1";

    /**
     * 开放状态
     */
    public static final String ENTRYENTITY_OPEN_LOG1 = "eafc_open_log1";

    /**
     * 会计期间
     */
    public static final String ENTRYENTITY_PERIOD1 = "eafc_period1";

    /**
     * 实体位置
     */
    public static final String ENTRYENTITY_LOCATION_FILE = "eafc_location_file";

    /**
     * 按卷借阅申请单分录
     */
    public static final String ENTRYENTITYID_EAFC_EAFC_ENTRYENTITY = "eafc_eafc_entryentity";

    /**
     * 档号
     */
    public static final String EAFC_ENTRYENTITY_ARCHIVENUM2 = "eafc_archivenum2";

    /**
     * 形成年度
     */
    public static final String EAFC_ENTRYENTITY_FILE_SIGN2 = "eafc_file_sign2";

    /**
     * 卷宗号
     */
    public static final String EAFC_ENTRYENTITY_VOLUME = "eafc_volume";

    /**
     * 原单位名称
     */
    public static final String EAFC_ENTRYENTITY_ORG = "eafc_org";

    /**
     * 实体状态
     */
    public static final String EAFC_ENTRYENTITY_ENTITY_STATUS2 = "eafc_entity_status2";

    /**
     * 加密类型
     */
    public static final String EAFC_ENTRYENTITY_ENCRYPT_TYPE2 = "eafc_encrypt_type2";

    /**
     * 保管期限
     */
    public static final String EAFC_ENTRYENTITY_STORAGE_PERIOD2 = "eafc_storage_period2";

    /**
     * 开放状态
     */
    public static final String EAFC_ENTRYENTITY_OPEN_LOG2 = "eafc_open_log2";

    /**
     * 题名摘要
     */
    public static final String EAFC_ENTRYENTITY_DESC = "eafc_desc";

    /**
     * relation_fid
     */
    public static final String EAFC_ENTRYENTITY_RELATION_FID2 = "eafc_relation_fid2";

    /**
     * 会计期间
     */
    public static final String EAFC_ENTRYENTITY_PERIOD2 = "eafc_period2";

    /**
     * 全宗
     */
    public static final String EAFC_ENTRYENTITY_ARCORG2 = "eafc_arcorg2";

    /**
     * 实体位置
     */
    public static final String EAFC_ENTRYENTITY_LOCATION_VOLUME = "eafc_location_volume";

    /**
     * 借阅人
     */
    public static final String BORROW_USER = "eafc_borrow_user";

    /**
     * 所属部门
     */
    public static final String BORROW_DEPT = "eafc_borrow_dept";

    /**
     * 选择借阅人
     */
    public static final String SELECT_BORROW_USER = "eafc_select_borrow_user";

    /**
     * eafc_auditor
     */
    public static final String EAFC_AUDITOR = "eafc_auditor";

    /**
     * eafc_audit_result
     */
    public static final String AUDIT_RESULT = "eafc_audit_result";

    /**
     * 借阅件数
     */
    public static final String BORROW_COUNT = "eafc_borrow_count";

    /**
     * 放行备注
     */
    public static final String REMAKE = "eafc_remake";

    /**
     * 差错数
     */
    public static final String SLIPPAGE = "eafc_slippage";

    /**
     * 归还日期
     */
    public static final String RETURN_DATE = "eafc_return_date";

    /**
     * 借阅地址
     */
    public static final String BORROW_ADDRESS = "eafc_borrow_address";

    /**
     * 终止原因
     */
    public static final String STOP_REASON = "eafc_stop_reason";

    /**
     * 允许下载
     */
    public static final String ALLOW_DOWNLOAD = "eafc_allow_download";

    /**
     * 借阅单位
     */
    public static final String BORROW_ORG = "eafc_borrow_org";

    /**
     * 所属部门
     */
    public static final String SELECT_DEPT = "eafc_select_dept";

    /**
     * 全宗
     */
    public static final String ARCORG = "eafc_arcorg";

    /**
     * 借阅方式类型
     */
    public static final String BORROW_WAY_TYPE = "eafc_borrow_way_type";

    /**
     * 按件借阅项目
     */
    public static final String ENTRYENTITYID_EAFC_ENTRY_PZ = "eafc_entry_pz";

    /**
     * 档号
     */
    public static final String ENTRY_PZ_ARCHIVENUM_PZ = "eafc_archivenum_pz";

    /**
     * 凭证类型
     */
    public static final String ENTRY_PZ_VOUCHER_TYPE_PZ = "eafc_voucher_type_pz";

    /**
     * 凭证编号
     */
    public static final String ENTRY_PZ_VOUCHERNUM_PZ = "eafc_vouchernum_pz";

    /**
     * 是否审核
     */
    public static final String ENTRY_PZ_AUDITING_PZ = "eafc_auditing_pz";

    /**
     * 科目名称
     */
    public static final String ENTRY_PZ_ACCOUNT_DIMENSIONS_P = "eafc_account_dimensions_p";

    /**
     * 全宗
     */
    public static final String ENTRY_PZ_ARCORG_PZ = "eafc_arcorg_pz";

    /**
     * 财务组织
     */
    public static final String ENTRY_PZ_ORG_PZ = "org_pz";

    /**
     * 账簿类型
     */
    public static final String ENTRY_PZ_BOOK_TYPE_PZ = "eafc_book_type_pz";

    /**
     * 过账日期
     */
    public static final String ENTRY_PZ_AUDIT_DATE_PZ = "eafc_audit_date_pz";

    /**
     * 会计期间
     */
    public static final String ENTRY_PZ_PERIOD_NEW_PZ = "eafc_period_new_pz";

    /**
     * 会计期间st
     */
    public static final String ENTRY_PZ_PERIOD_PZ = "eafc_period_pz";

    /**
     * 制单人
     */
    public static final String ENTRY_PZ_CREATER_PZ = "eafc_creater_pz";

    /**
     * 制单日期
     */
    public static final String ENTRY_PZ_CREATE_DATE_PZ = "eafc_create_date_pz";

    /**
     * 过账人
     */
    public static final String ENTRY_PZ_POSTING_PZ = "eafc_posting_pz";

    /**
     * 过账期间
     */
    public static final String ENTRY_PZ_ACCOUNT_DATE_PZ = "eafc_account_date_pz";

    /**
     * 复核人
     */
    public static final String ENTRY_PZ_REVIEW_PZ = "eafc_review_pz";

    /**
     * 复核日期
     */
    public static final String ENTRY_PZ_REVIEW_DATE_PZ = "eafc_review_date_pz";

    /**
     * 审核人
     */
    public static final String ENTRY_PZ_ACCOUNTER_PZ = "eafc_accounter_pz";

    /**
     * 审核日期
     */
    public static final String ENTRY_PZ_POSTING_DATE_PZ = "eafc_posting_date_pz";

    /**
     * 登记人
     */
    public static final String ENTRY_PZ_REGISTER_PZ = "eafc_register_pz";

    /**
     * 原单位名称
     */
    public static final String ENTRY_PZ_ORG_NAME_PZ = "eafc_org_name_pz";

    /**
     * 原单位代码
     */
    public static final String ENTRY_PZ_ORG_NO_PZ = "eafc_org_no_pz";

    /**
     * 登记时间
     */
    public static final String ENTRY_PZ_REGISTER_TIME_PZ = "eafc_register_time_pz";

    /**
     * 唯一标识
     */
    public static final String ENTRY_PZ_UNIQUEID_PZ = "eafc_uniqueid_pz";

    /**
     * 科目编码
     */
    public static final String ENTRY_PZ_ACCOUNT_CODE_PZ = "eafc_account_code_pz";

    /**
     * 科目名称
     */
    public static final String ENTRY_PZ_ACCOUNT_NAME_PZ = "eafc_account_name_pz";

    /**
     * 摘要
     */
    public static final String ENTRY_PZ_ABSTRACT_PZ = "eafc_abstract_pz";

    /**
     * 借方原币金额
     */
    public static final String ENTRY_PZ_DEBIT_PZ = "eafc_debit_pz";

    /**
     * 贷方原币金额
     */
    public static final String ENTRY_PZ_CREDIT_PZ = "eafc_credit_pz";

    /**
     * relation_fid
     */
    public static final String ENTRY_PZ_RELATION_FID_PZ = "eafc_relation_fid_pz";

    /**
     * 实体位置
     */
    public static final String ENTRY_PZ_LOCATION_VOUCHER = "eafc_location_voucher";

    /**
     * 按件借阅单据
     */
    public static final String ENTRYENTITYID_EAFC_ENTRY_DJ = "eafc_entry_dj";

    /**
     * 全宗
     */
    public static final String ENTRY_DJ_ARCORG_DJ = "eafc_arcorg_dj";

    /**
     * 原单位名称
     */
    public static final String ENTRY_DJ_ORG_DJ = "eafc_org_dj";

    /**
     * 账簿类型
     */
    public static final String ENTRY_DJ_BOOK_TYPE_DJ = "eafc_book_type_dj";

    /**
     * 关联凭证
     */
    public static final String ENTRY_DJ_BILLNO_DJ = "eafc_billno_dj";

    /**
     * 单据名称
     */
    public static final String ENTRY_DJ_VOUCHERORGNAME_DJ = "eafc_voucherorgname_dj";

    /**
     * 制单人
     */
    public static final String ENTRY_DJ_CREATER_DJ = "eafc_creater_dj";

    /**
     * 登记人
     */
    public static final String ENTRY_DJ_REGISTER_DJ = "eafc_register_dj";

    /**
     * 登记时间
     */
    public static final String ENTRY_DJ_REGISTER_TIME_DJ = "eafc_register_time_dj";

    /**
     * 关联凭证金额
     */
    public static final String ENTRY_DJ_AMOUNT_DJ = "eafc_amount_dj";

    /**
     * 单据类型
     */
    public static final String ENTRY_DJ_BILLNAME_DJ = "eafc_billname_dj";

    /**
     * relation_fid
     */
    public static final String ENTRY_DJ_RELATION_FID_DJ = "eafc_relation_fid_dj";

    /**
     * 实体位置
     */
    public static final String ENTRY_DJ_LOCATION_BILL = "eafc_location_bill";

    /**
     * 唯一标识
     */
    public static final String ENTRY_DJ_RELATION_UUID_DJ = "eafc_relation_uuid_dj";

    /**
     * 按件借阅发票
     */
    public static final String ENTRYENTITYID_EAFC_ENTRY_FP = "eafc_entry_fp";

    /**
     * 全宗
     */
    public static final String ENTRY_FP_ARCORG_FP = "eafc_arcorg_fp";

    /**
     * 原单位名称
     */
    public static final String ENTRY_FP_ORG_FP = "eafc_org_fp";

    /**
     * 账簿类型
     */
    public static final String ENTRY_FP_BOOK_TYPE_FP = "eafc_book_type_fp";

    /**
     * 发票种类
     */
    public static final String ENTRY_FP_INVOICE_TYPE = "invoice_type";

    /**
     * 发票序列号
     */
    public static final String ENTRY_FP_INVOCIE_SERIAL_NO = "invocie_serial_no";

    /**
     * 含税总金额
     */
    public static final String ENTRY_FP_TOTAL_AMOUNT = "total_amount";

    /**
     * 是否已查阅
     */
    public static final String ENTRY_FP_VIEW_ITEM = "eafc_view_item";

    /**
     * 登记人
     */
    public static final String ENTRY_FP_REGISTER_FP = "eafc_register_fp";

    /**
     * 登记时间
     */
    public static final String ENTRY_FP_REGISTER_TIME_FP = "eafc_register_time_fp";

    /**
     * 发票代码
     */
    public static final String ENTRY_FP_INVOICE_CODE = "invoice_code";

    /**
     * 发票号码
     */
    public static final String ENTRY_FP_INVOICE_NO = "invoice_no";

    /**
     * 发票日期
     */
    public static final String ENTRY_FP_INVOICE_DATE = "invoice_date";

    /**
     * 卖方税号
     */
    public static final String ENTRY_FP_SALER_TAX_NO = "saler_tax_no";

    /**
     * 卖方名称
     */
    public static final String ENTRY_FP_SALER_NAME = "saler_name";

    /**
     * 买方税号
     */
    public static final String ENTRY_FP_BUYER_TAX_NO = "buyer_tax_no";

    /**
     * 买方名称
     */
    public static final String ENTRY_FP_BUYER_NAME = "buyer_name";

    /**
     * 发票金额
     */
    public static final String ENTRY_FP_INVOICE_AMOUNT = "invoice_amount";

    /**
     * 税额合计
     */
    public static final String ENTRY_FP_TOTAL_TAX_AMOUNT = "total_tax_amount";

    /**
     * relation_fid
     */
    public static final String ENTRY_FP_RELATION_FID_FP = "eafc_relation_fid_fp";

    /**
     * 实体位置
     */
    public static final String ENTRY_FP_LOCATION_INVOICE = "eafc_location_invoice";

    /**
     * 按件借阅银行回单
     */
    public static final String ENTRYENTITYID_EAFC_ENTRY_YHHD = "eafc_entry_yhhd";

    /**
     * 全宗
     */
    public static final String ENTRY_YHHD_ARCORG_YHHD = "eafc_arcorg_yhhd";

    /**
     * 原单位名称
     */
    public static final String ENTRY_YHHD_ORG_YHHD = "eafc_org_yhhd";

    /**
     * 账簿类型
     */
    public static final String ENTRY_YHHD_BOOK_TYPE_YHHD = "eafc_book_type_yhhd";

    /**
     * 银行账号
     */
    public static final String ENTRY_YHHD_BANK_NO_YHHD = "eafc_bank_no_yhhd";

    /**
     * 交易流水号
     */
    public static final String ENTRY_YHHD_TRADEID_YHHD = "eafc_tradeid_yhhd";

    /**
     * 交易日期
     */
    public static final String ENTRY_YHHD_TRADEDATE_YHHD = "eafc_tradedate_yhhd";

    /**
     * 交易类型
     */
    public static final String ENTRY_YHHD_TRADETYPE_YHHD = "eafc_tradetype_yhhd";

    /**
     * 付款人账号
     */
    public static final String ENTRY_YHHD_PAYMENTACCOUNT_YHHD = "eafc_paymentaccount_yhhd";

    /**
     * 付款人姓名
     */
    public static final String ENTRY_YHHD_PAYMENTNAME_YHHD = "eafc_paymentname_yhhd";

    /**
     * 付款人账户开户行
     */
    public static final String ENTRY_YHHD_PAYMENTBANK_YHHD = "eafc_paymentbank_yhhd";

    /**
     * 收款人账号
     */
    public static final String ENTRY_YHHD_PAYEEACCOUNT_YHHD = "eafc_payeeaccount_yhhd";

    /**
     * 收款人姓名
     */
    public static final String ENTRY_YHHD_PAYEENAME_YHHD = "eafc_payeename_yhhd";

    /**
     * 交易金额
     */
    public static final String ENTRY_YHHD_AMOUNT_YHHD = "eafc_amount_yhhd";

    /**
     * 登记人
     */
    public static final String ENTRY_YHHD_REGISTER_YHHD = "eafc_register_yhhd";

    /**
     * 登记时间
     */
    public static final String ENTRY_YHHD_REGISTER_TIME_YHHD = "eafc_register_time_yhhd";

    /**
     * 收款人账户开户行
     */
    public static final String ENTRY_YHHD_EEAFC_PAYEEBANK_YHHD = "eeafc_payeebank_yhhd";

    /**
     * 摘要
     */
    public static final String ENTRY_YHHD_ABSTRACT_YHHD = "eafc_abstract_yhhd";

    /**
     * relation_fid
     */
    public static final String ENTRY_YHHD_RELATION_FID_YHHD = "eafc_relation_fid_yhhd";

    /**
     * 实体位置
     */
    public static final String ENTRY_YHHD_LOCATION_BANK = "eafc_location_bank";

    /**
     * 唯一标识
     */
    public static final String ENTRY_YHHD_UUID_YHHD = "eafc_uuid_yhhd";

    /**
     * 按件借阅总账
     */
    public static final String ENTRYENTITYID_EAFC_ENTRY_ZZ = "eafc_entry_zz";

    /**
     * 全宗
     */
    public static final String ENTRY_ZZ_ARCORG_ZZ = "eafc_arcorg_zz";

    /**
     * 原单位名称
     */
    public static final String ENTRY_ZZ_ORG_ZZ = "eafc_org_zz";

    /**
     * 账簿类型
     */
    public static final String ENTRY_ZZ_BOOK_TYPE_ZZ = "eafc_book_type_zz";

    /**
     * 会计期间
     */
    public static final String ENTRY_ZZ_PERIOD_NEW_ZZ = "eafc_period_new_zz";

    /**
     * 归档号
     */
    public static final String ENTRY_ZZ_ARCHIVENUM_ZZ = "eafc_archivenum_zz";

    /**
     * 科目编码
     */
    public static final String ENTRY_ZZ_VOUCHERORGNUMBER_ZZ = "eafc_voucherorgnumber_zz";

    /**
     * 科目名称
     */
    public static final String ENTRY_ZZ_VOUCHERORGNAME_ZZ = "eafc_voucherorgname_zz";

    /**
     * 登记人
     */
    public static final String ENTRY_ZZ_REGISTER_ZZ = "eafc_register_zz";

    /**
     * 登记时间
     */
    public static final String ENTRY_ZZ_REGISTER_TIME_ZZ = "eafc_register_time_zz";

    /**
     * 币别
     */
    public static final String ENTRY_ZZ_CURRENCY_ZZ = "eafc_currency_zz";

    /**
     * relation_fid
     */
    public static final String ENTRY_ZZ_RELATION_FID_ZZ = "eafc_relation_fid_zz";

    /**
     * 实体位置
     */
    public static final String ENTRY_ZZ_LOCATION_LEDGER = "eafc_location_ledger";

    /**
     * 按件借阅明细账
     */
    public static final String ENTRYENTITYID_EAFC_ENTRY_MXZ = "eafc_entry_mxz";

    /**
     * 全宗
     */
    public static final String ENTRY_MXZ_ARCORG_MXZ = "eafc_arcorg_mxz";

    /**
     * 原单位名称
     */
    public static final String ENTRY_MXZ_ORG_MXZ = "eafc_org_mxz";

    /**
     * 账簿类型
     */
    public static final String ENTRY_MXZ_BOOK_TYPE_MXZ = "eafc_book_type_mxz";

    /**
     * 会计期间
     */
    public static final String ENTRY_MXZ_PERIOD_NEW_MXZ = "eafc_period_new_mxz";

    /**
     * 归档号
     */
    public static final String ENTRY_MXZ_ARCHIVENUM_MXZ = "eafc_archivenum_mxz";

    /**
     * 科目编码
     */
    public static final String ENTRY_MXZ_VOUCHERORGNUMBER_MXZ = "eafc_voucherorgnumber_mxz";

    /**
     * 科目名称
     */
    public static final String ENTRY_MXZ_VOUCHERORGNAME_MXZ = "eafc_voucherorgname_mxz";

    /**
     * 币别
     */
    public static final String ENTRY_MXZ_CURRENCY_MXZ = "eafc_currency_mxz";

    /**
     * 登记人
     */
    public static final String ENTRY_MXZ_REGISTER_MXZ = "eafc_register_mxz";

    /**
     * 登记时间
     */
    public static final String ENTRY_MXZ_REGISTER_TIME_MXZ = "eafc_register_time_mxz";

    /**
     * 借/贷方科目编码
     */
    public static final String ENTRY_MXZ_SUBJCODE_MXZ = "eafc_subjcode_mxz";

    /**
     * 借/贷方科目名称
     */
    public static final String ENTRY_MXZ_SUBJNAME_MXZ = "eafc_subjname_mxz";

    /**
     * relation_fid
     */
    public static final String ENTRY_MXZ_RELATION_FID_MXZ = "eafc_relation_fid_mxz";

    /**
     * 实体位置
     */
    public static final String ENTRY_MXZ_LOCATION_SUBLEDGER = "eafc_location_subledger";

    /**
     * 按件借阅现金日记账
     */
    public static final String ENTRYENTITYID_EAFC_ENTRY_XJRJ = "eafc_entry_xjrj";

    /**
     * 全宗
     */
    public static final String ENTRY_XJRJ_ARCORG_XJRJ = "eafc_arcorg_xjrj";

    /**
     * 原单位名称
     */
    public static final String ENTRY_XJRJ_ORG_XJRJ = "eafc_org_xjrj";

    /**
     * 账簿类型
     */
    public static final String ENTRY_XJRJ_BOOK_TYPE_XJRJ = "eafc_book_type_xjrj";

    /**
     * 会计期间
     */
    public static final String ENTRY_XJRJ_PERIOD_NEW_XJRJ = "eafc_period_new_xjrj";

    /**
     * 归档号
     */
    public static final String ENTRY_XJRJ_ARCHIVENUM_XJRJ = "eafc_archivenum_xjrj";

    /**
     * 凭证号
     */
    public static final String ENTRY_XJRJ_VOUCHERORGNUMBER_XJR = "eafc_voucherorgnumber_xjr";

    /**
     * 单据名称
     */
    public static final String ENTRY_XJRJ_VOUCHERORGNAME_XJRJ = "eafc_voucherorgname_xjrj";

    /**
     * 币别
     */
    public static final String ENTRY_XJRJ_CURRENCY_XJRJ = "eafc_currency_xjrj";

    /**
     * 登记人
     */
    public static final String ENTRY_XJRJ_REGISTER_XJRJ = "eafc_register_xjrj";

    /**
     * 登记时间
     */
    public static final String ENTRY_XJRJ_REGISTER_TIME_XJRJ = "eafc_register_time_xjrj";

    /**
     * 对方科目编码
     */
    public static final String ENTRY_XJRJ_SUBJCODE_XJRJ = "eafc_subjcode_xjrj";

    /**
     * 对方科目名称
     */
    public static final String ENTRY_XJRJ_SUBJNAME_XJRJ = "eafc_subjname_xjrj";

    /**
     * 摘要
     */
    public static final String ENTRY_XJRJ_DESC_XJRJ = "eafc_desc_xjrj";

    /**
     * 日期
     */
    public static final String ENTRY_XJRJ_DATE_XJRJ = "eafc_date_xjrj";

    /**
     * relation_fid
     */
    public static final String ENTRY_XJRJ_RELATION_FID_XJRJ = "eafc_relation_fid_xjrj";

    /**
     * 实体位置
     */
    public static final String ENTRY_XJRJ_LOCATION_CASH = "eafc_location_cash";

    /**
     * 按件借阅银行存款日记账
     */
    public static final String ENTRYENTITYID_EAFC_ENTRY_YHCK = "eafc_entry_yhck";

    /**
     * 全宗
     */
    public static final String ENTRY_YHCK_ARCORG_YHCK = "eafc_arcorg_yhck";

    /**
     * 原单位名称
     */
    public static final String ENTRY_YHCK_ORG_YHCK = "eafc_org_yhck";

    /**
     * 账簿类型
     */
    public static final String ENTRY_YHCK_BOOK_TYPE_YHCK = "eafc_book_type_yhck";

    /**
     * 会计期间
     */
    public static final String ENTRY_YHCK_PERIOD_NEW_YHCK = "eafc_period_new_yhck";

    /**
     * 归档号
     */
    public static final String ENTRY_YHCK_ARCHIVENUM_YHCK = "eafc_archivenum_yhck";

    /**
     * 凭证号
     */
    public static final String ENTRY_YHCK_VOUCHERORGNUMBER_YHC = "eafc_voucherorgnumber_yhc";

    /**
     * 单据名称
     */
    public static final String ENTRY_YHCK_VOUCHERORGNAME_YHCK = "eafc_voucherorgname_yhck";

    /**
     * 对方科目编码
     */
    public static final String ENTRY_YHCK_SUBJCODE_YHCK = "eafc_subjcode_yhck";

    /**
     * 对方科目名称
     */
    public static final String ENTRY_YHCK_SUBJNAME_YHCK = "eafc_subjname_yhck";

    /**
     * 日期
     */
    public static final String ENTRY_YHCK_DATE_YHCK = "eafc_date_yhck";

    /**
     * 币别
     */
    public static final String ENTRY_YHCK_CURRENCY_YHCK = "eafc_currency_yhck";

    /**
     * 摘要
     */
    public static final String ENTRY_YHCK_DESC_YHCK = "eafc_desc_yhck";

    /**
     * 登记人
     */
    public static final String ENTRY_YHCK_REGISTER_YHCK = "eafc_register_yhck";

    /**
     * 登记时间
     */
    public static final String ENTRY_YHCK_REGISTER_TIME_YHCK = "eafc_register_time_yhck";

    /**
     * relation_fid
     */
    public static final String ENTRY_YHCK_RELATION_FID_YHCK = "eafc_relation_fid_yhck";

    /**
     * 实体位置
     */
    public static final String ENTRY_YHCK_LOCATION_BANKDEPOSIT = "eafc_location_bankdeposit";

    /**
     * 按件借阅固定资产卡片
     */
    public static final String ENTRYENTITYID_EAFC_ENTRY_GDZC = "eafc_entry_gdzc";

    /**
     * 全宗
     */
    public static final String ENTRY_GDZC_ARCORG_GDZC = "eafc_arcorg_gdzc";

    /**
     * 原单位名称
     */
    public static final String ENTRY_GDZC_ORG_GDZC = "eafc_org_gdzc";

    /**
     * 账簿类型
     */
    public static final String ENTRY_GDZC_BOOK_TYPE_GDZC = "eafc_book_type_gdzc";

    /**
     * 会计期间
     */
    public static final String ENTRY_GDZC_PERIOD_NEW_GDZC = "eafc_period_new_gdzc";

    /**
     * 归档号
     */
    public static final String ENTRY_GDZC_ARCHIVENUM_GDZC = "eafc_archivenum_gdzc";

    /**
     * 凭证号
     */
    public static final String ENTRY_GDZC_VOUCHERORGNUMBER_GDZ = "eafc_voucherorgnumber_gdz";

    /**
     * 单据名称
     */
    public static final String ENTRY_GDZC_VOUCHERORGNAME_GDZC = "eafc_voucherorgname_gdzc";

    /**
     * 币别
     */
    public static final String ENTRY_GDZC_CURRENCY_GDZC = "eafc_currency_gdzc";

    /**
     * 登记人
     */
    public static final String ENTRY_GDZC_REGISTER_GDZC = "eafc_register_gdzc";

    /**
     * 登记时间
     */
    public static final String ENTRY_GDZC_REGISTER_TIME_GDZC = "eafc_register_time_gdzc";

    /**
     * 卡片编号
     */
    public static final String ENTRY_GDZC_ASSETSCARD_CODE_GDZC = "eafc_assetscard_code_gdzc";

    /**
     * 卡片名称
     */
    public static final String ENTRY_GDZC_ASSETSCARD_NAME_GDZC = "eafc_assetscard_name_gdzc";

    /**
     * 资产类别
     */
    public static final String ENTRY_GDZC_ASSETSCARD_CATEGORY = "eafc_assetscard_category";

    /**
     * 使用部门
     */
    public static final String ENTRY_GDZC_USER_DEPARTMENT_GDZC = "eafc_user_department_gdzc";

    /**
     * 折旧方法
     */
    public static final String ENTRY_GDZC_DEPRECIATION_METHOD = "eafc_depreciation_method";

    /**
     * 启用时间
     */
    public static final String ENTRY_GDZC_USER_TIME_START_GDZC = "eafc_user_time_start_gdzc";

    /**
     * 原值
     */
    public static final String ENTRY_GDZC_ORIGINAL_VALUE_GDZC = "eafc_original_value_gdzc";

    /**
     * 使用年限
     */
    public static final String ENTRY_GDZC_DEPREUSE_GDZC = "eafc_depreuse_gdzc";

    /**
     * relation_fid
     */
    public static final String ENTRY_GDZC_RELATION_FID_GDZC = "eafc_relation_fid_gdzc";

    /**
     * 实体位置
     */
    public static final String ENTRY_GDZC_LOCATION_ASSETSCARD = "eafc_location_assetscard";

    /**
     * 按件借阅年报
     */
    public static final String ENTRYENTITYID_EAFC_ENTRY_NB = "eafc_entry_nb";

    /**
     * 全宗
     */
    public static final String ENTRY_NB_ARCORG_NB = "eafc_arcorg_nb";

    /**
     * 原单位名称
     */
    public static final String ENTRY_NB_ORG_NB = "eafc_org_nb";

    /**
     * 账簿类型
     */
    public static final String ENTRY_NB_BOOK_TYPE_NB = "eafc_book_type_nb";

    /**
     * 会计期间
     */
    public static final String ENTRY_NB_PERIOD_NEW_NB = "eafc_period_new_nb";

    /**
     * 归档号
     */
    public static final String ENTRY_NB_ARCHIVENUM_NB = "eafc_archivenum_nb";

    /**
     * 类型
     */
    public static final String ENTRY_NB_TYPE_NB = "eafc_type_nb";

    /**
     * 凭证号
     */
    public static final String ENTRY_NB_VOUCHERORGNUMBER_NB = "eafc_voucherorgnumber_nb";

    /**
     * 单据名称
     */
    public static final String ENTRY_NB_VOUCHERORGNAME_NB = "eafc_voucherorgname_nb";

    /**
     * 登记人
     */
    public static final String ENTRY_NB_REGISTER_NB = "eafc_register_nb";

    /**
     * 登记时间
     */
    public static final String ENTRY_NB_REGISTER_TIME_NB = "eafc_register_time_nb";

    /**
     * 年份
     */
    public static final String ENTRY_NB_YEAR_NB = "eafc_year_nb";

    /**
     * 币别
     */
    public static final String ENTRY_NB_CURRENCY_NB = "eafc_currency_nb";

    /**
     * relation_fid
     */
    public static final String ENTRY_NB_RELATION_FID_NB = "eafc_relation_fid_nb";

    /**
     * 实体位置
     */
    public static final String ENTRY_NB_LOCATION_YEAR = "eafc_location_year";

    /**
     * 按件借阅半年报
     */
    public static final String ENTRYENTITYID_EAFC_ENTRY_BNB = "eafc_entry_bnb";

    /**
     * 全宗
     */
    public static final String ENTRY_BNB_ARCORG_BNB = "eafc_arcorg_bnb";

    /**
     * 原单位名称
     */
    public static final String ENTRY_BNB_ORG_BNB = "eafc_org_bnb";

    /**
     * 账簿类型
     */
    public static final String ENTRY_BNB_BOOK_TYPE_BNB = "eafc_book_type_bnb";

    /**
     * 年份
     */
    public static final String ENTRY_BNB_YEAR_BNB = "eafc_year_bnb";

    /**
     * 会计期间
     */
    public static final String ENTRY_BNB_PERIOD_NEW_BNB = "eafc_period_new_bnb";

    /**
     * 归档号
     */
    public static final String ENTRY_BNB_ARCHIVENUM_BNB = "eafc_archivenum_bnb";

    /**
     * 类型
     */
    public static final String ENTRY_BNB_TYPE_BNB = "eafc_type_bnb";

    /**
     * 凭证号
     */
    public static final String ENTRY_BNB_VOUCHERORGNUMBER_BNB = "eafc_voucherorgnumber_bnb";

    /**
     * 单据名称
     */
    public static final String ENTRY_BNB_VOUCHERORGNAME_BNB = "eafc_voucherorgname_bnb";

    /**
     * 币别
     */
    public static final String ENTRY_BNB_CURRENCY_BNB = "eafc_currency_bnb";

    /**
     * 登记人
     */
    public static final String ENTRY_BNB_REGISTER_BNB = "eafc_register_bnb";

    /**
     * 登记时间
     */
    public static final String ENTRY_BNB_REGISTER_TIME_BNB = "eafc_register_time_bnb";

    /**
     * 半年度
     */
    public static final String ENTRY_BNB_HALF_YEAR_BNB = "eafc_half_year_bnb";

    /**
     * relation_fid
     */
    public static final String ENTRY_BNB_RELATION_FID_BNB = "eafc_relation_fid_bnb";

    /**
     * 实体位置
     */
    public static final String ENTRY_BNB_LOCATION_HALFYEAR = "eafc_location_halfyear";

    /**
     * 按件借阅季报
     */
    public static final String ENTRYENTITYID_EAFC_ENTRY_JB = "eafc_entry_jb";

    /**
     * 全宗
     */
    public static final String ENTRY_JB_ARCORG_JB = "eafc_arcorg_jb";

    /**
     * 原单位名称
     */
    public static final String ENTRY_JB_ORG_JB = "eafc_org_jb";

    /**
     * 账簿类型
     */
    public static final String ENTRY_JB_BOOK_TYPE_JB = "eafc_book_type_jb";

    /**
     * 年份
     */
    public static final String ENTRY_JB_YEAR_JB = "eafc_year_jb";

    /**
     * 季报
     */
    public static final String ENTRY_JB_QUARTER_JB = "eafc_quarter_jb";

    /**
     * 会计期间
     */
    public static final String ENTRY_JB_PERIOD_NEW_JB = "eafc_period_new_jb";

    /**
     * 归档号
     */
    public static final String ENTRY_JB_ARCHIVENUM_JB = "eafc_archivenum_jb";

    /**
     * 类型
     */
    public static final String ENTRY_JB_TYPE_JB = "eafc_type_jb";

    /**
     * 凭证号
     */
    public static final String ENTRY_JB_VOUCHERORGNUMBER_JB = "eafc_voucherorgnumber_jb";

    /**
     * 单据名称
     */
    public static final String ENTRY_JB_VOUCHERORGNAME_JB = "eafc_voucherorgname_jb";

    /**
     * 币别
     */
    public static final String ENTRY_JB_CURRENCY_JB = "eafc_currency_jb";

    /**
     * 登记人
     */
    public static final String ENTRY_JB_REGISTER_JB = "eafc_register_jb";

    /**
     * 登记时间
     */
    public static final String ENTRY_JB_REGISTER_TIME_JB = "eafc_register_time_jb";

    /**
     * relation_fid
     */
    public static final String ENTRY_JB_RELATION_FID_JB = "eafc_relation_fid_jb";

    /**
     * 实体位置
     */
    public static final String ENTRY_JB_LOCATION_QUARTER = "eafc_location_quarter";

    /**
     * 按件借阅月报
     */
    public static final String ENTRYENTITYID_EAFC_ENTRY_YB = "eafc_entry_yb";

    /**
     * 全宗
     */
    public static final String ENTRY_YB_ARCORG_YB = "eafc_arcorg_yb";

    /**
     * 原单位名称
     */
    public static final String ENTRY_YB_ORG_YB = "eafc_org_yb";

    /**
     * 账簿类型
     */
    public static final String ENTRY_YB_BOOK_TYPE_YB = "eafc_book_type_yb";

    /**
     * 年份
     */
    public static final String ENTRY_YB_YEAR_YB = "eafc_year_yb";

    /**
     * 会计期间
     */
    public static final String ENTRY_YB_PERIOD_NEW_YB = "eafc_period_new_yb";

    /**
     * 归档号
     */
    public static final String ENTRY_YB_ARCHIVENUM_YB = "eafc_archivenum_yb";

    /**
     * 类型
     */
    public static final String ENTRY_YB_TYPE_YB = "eafc_type_yb";

    /**
     * 凭证号
     */
    public static final String ENTRY_YB_VOUCHERORGNUMBER_YB = "eafc_voucherorgnumber_yb";

    /**
     * 单据名称
     */
    public static final String ENTRY_YB_VOUCHERORGNAME_YB = "eafc_voucherorgname_yb";

    /**
     * 币别
     */
    public static final String ENTRY_YB_CURRENCY_YB = "eafc_currency_yb";

    /**
     * 登记人
     */
    public static final String ENTRY_YB_REGISTER_YB = "eafc_register_yb";

    /**
     * 登记时间
     */
    public static final String ENTRY_YB_REGISTER_TIME_YB = "eafc_register_time_yb";

    /**
     * relation_fid
     */
    public static final String ENTRY_YB_RELATION_FID_YB = "eafc_relation_fid_yb";

    /**
     * 实体位置
     */
    public static final String ENTRY_YB_LOCATION_MONTH = "eafc_location_month";

    /**
     * 按件借阅对账单
     */
    public static final String ENTRYENTITYID_EAFC_ENTRY_DZD = "eafc_entry_dzd";

    /**
     * 全宗
     */
    public static final String ENTRY_DZD_ARCORG_DZD = "eafc_arcorg_dzd";

    /**
     * 原单位名称
     */
    public static final String ENTRY_DZD_ORG_DZD = "eafc_org_dzd";

    /**
     * 账簿类型
     */
    public static final String ENTRY_DZD_BOOK_TYPE_DZD = "eafc_book_type_dzd";

    /**
     * 会计期间
     */
    public static final String ENTRY_DZD_PERIOD_NEW_DZD = "eafc_period_new_dzd";

    /**
     * 归档号
     */
    public static final String ENTRY_DZD_ARCHIVENUM_DZD = "eafc_archivenum_dzd";

    /**
     * 银行账户
     */
    public static final String ENTRY_DZD_BANK_ACCOUNT_DZD = "eafc_bank_account_dzd";

    /**
     * 户名
     */
    public static final String ENTRY_DZD_ACCOUNT_NAME_DZD = "eafc_account_name_dzd";

    /**
     * 币别
     */
    public static final String ENTRY_DZD_CURRENCY_DZD = "eafc_currency_dzd";

    /**
     * 登记人
     */
    public static final String ENTRY_DZD_REGISTER_DZD = "eafc_register_dzd";

    /**
     * 登记时间
     */
    public static final String ENTRY_DZD_REGISTER_TIME_DZD = "eafc_register_time_dzd";

    /**
     * 交易时间
     */
    public static final String ENTRY_DZD_BIZ_DATE_DZD = "eafc_biz_date_dzd";

    /**
     * 借方金额
     */
    public static final String ENTRY_DZD_DEBIT_AMOUNT_DZD = "eafc_debit_amount_dzd";

    /**
     * 贷方金额
     */
    public static final String ENTRY_DZD_CREDIT_AMOUNT_DZD = "eafc_credit_amount_dzd";

    /**
     * 借方笔数
     */
    public static final String ENTRY_DZD_DEBIT_NUM_DZD = "eafc_debit_num_dzd";

    /**
     * 贷方笔数
     */
    public static final String ENTRY_DZD_CREDIT_NUM_DZD = "eafc_credit_num_dzd";

    /**
     * relation_fid
     */
    public static final String ENTRY_DZD_RELATION_FID_DZD = "eafc_relation_fid_dzd";

    /**
     * 实体位置
     */
    public static final String ENTRY_DZD_LOCATION_STATEMENT = "eafc_location_statement";

    /**
     * 按件借阅税务日记
     */
    public static final String ENTRYENTITYID_EAFC_ENTRY_SW = "eafc_entry_sw";

    /**
     * 全宗
     */
    public static final String ENTRY_SW_ARCORG_SW = "eafc_arcorg_sw";

    /**
     * 原单位名称
     */
    public static final String ENTRY_SW_ORG_SW = "eafc_org_sw";

    /**
     * 账簿类型
     */
    public static final String ENTRY_SW_BOOK_TYPE_SW = "eafc_book_type_sw";

    /**
     * 会计期间
     */
    public static final String ENTRY_SW_PERIOD_NEW_SW = "eafc_period_new_sw";

    /**
     * 归档号
     */
    public static final String ENTRY_SW_ARCHIVENUM_SW = "eafc_archivenum_sw";

    /**
     * 类型
     */
    public static final String ENTRY_SW_TYPE_SW = "eafc_type_sw";

    /**
     * 税务周期
     */
    public static final String ENTRY_SW_TAX_PERIOD_SW = "eafc_tax_period_sw";

    /**
     * 登记人
     */
    public static final String ENTRY_SW_REGISTER_SW = "eafc_register_sw";

    /**
     * 登记时间
     */
    public static final String ENTRY_SW_REGISTER_TIME_SW = "eafc_register_time_sw";

    /**
     * 税款所属期限
     */
    public static final String ENTRY_SW_EAFC_TAX_LIMIT_SW = "eafc_eafc_tax_limit_sw";

    /**
     * 税款种类
     */
    public static final String ENTRY_SW_TAX_TYPE_SW = "eafc_tax_type_sw";

    /**
     * 已缴金额
     */
    public static final String ENTRY_SW_PAID_AMOUNT_SW = "eafc_paid_amount_sw";

    /**
     * 应补缴金额
     */
    public static final String ENTRY_SW_PAYABLE_AMOUNT_SW = "eafc_payable_amount_sw";

    /**
     * 应退抵金额
     */
    public static final String ENTRY_SW_OWED_AMOUNT_SW = "eafc_owed_amount_sw";

    /**
     * 累计应缴税额
     */
    public static final String ENTRY_SW_TOTAL_PAYABLE_AMOUNT = "eafc_total_payable_amount";

    /**
     * 申报人
     */
    public static final String ENTRY_SW_DECLARER_SW = "eafc_declarer_sw";

    /**
     * 申报截止日期
     */
    public static final String ENTRY_SW_DECLARE_STATUS_SW = "eafc_declare_status_sw";

    /**
     * 缴款状态
     */
    public static final String ENTRY_SW_PAY_STATUS_SW = "eafc_pay_status_sw";

    /**
     * 缴款时间
     */
    public static final String ENTRY_SW_PAY_DATE_SW = "eafc_pay_date_sw";

    /**
     * 延期缴款申请
     */
    public static final String ENTRY_SW_DEFER_PAY_APPLY_SW = "eafc_defer_pay_apply_sw";

    /**
     * 税种代码
     */
    public static final String ENTRY_SW_TAX_CODE_SW = "eafc_tax_code_sw";

    /**
     * 税种名称
     */
    public static final String ENTRY_SW_TAX_NAME_SW = "eafc_tax_name_sw";

    /**
     * 凭证号
     */
    public static final String ENTRY_SW_VOUCHERORGNUMBER_SW = "eafc_voucherorgnumber_sw";

    /**
     * 单据名称
     */
    public static final String ENTRY_SW_VOUCHERORGNAME_SW = "eafc_voucherorgname_sw";

    /**
     * 登记日期
     */
    public static final String ENTRY_SW_BUSINESS_DATE_SW = "eafc_business_date_sw";

    /**
     * relation_fid
     */
    public static final String ENTRY_SW_RELATION_FID_SW = "eafc_relation_fid_sw";

    /**
     * 实体位置
     */
    public static final String ENTRY_SW_LOCATION_TAX = "eafc_location_tax";

    /**
     * 按件借阅银行余额调解表
     */
    public static final String ENTRYENTITYID_EAFC_ENTRY_YE = "eafc_entry_ye";

    /**
     * 全宗
     */
    public static final String ENTRY_YE_ARCORG_YE = "eafc_arcorg_ye";

    /**
     * 原单位名称
     */
    public static final String ENTRY_YE_ORG_YE = "eafc_org_ye";

    /**
     * 账簿类型
     */
    public static final String ENTRY_YE_BOOK_TYPE_YE = "eafc_book_type_ye";

    /**
     * 会计期间
     */
    public static final String ENTRY_YE_PERIOD_NEW_YE = "eafc_period_new_ye";

    /**
     * 归档号
     */
    public static final String ENTRY_YE_ARCHIVENUM_YE = "eafc_archivenum_ye";

    /**
     * 银行账户户名
     */
    public static final String ENTRY_YE_BANK_ACCOUNT_NAME_YE = "eafc_bank_account_name_ye";

    /**
     * 银行账户
     */
    public static final String ENTRY_YE_BANK_ACCOUNT_YE = "eafc_bank_account_ye";

    /**
     * 开户行
     */
    public static final String ENTRY_YE_EAFC_OPENING_BANK_YE = "eafc_eafc_opening_bank_ye";

    /**
     * 日记账期末余额
     */
    public static final String ENTRY_YE_JOURNAL_BALANCE_YE = "eafc_journal_balance_ye";

    /**
     * 银行账户余额
     */
    public static final String ENTRY_YE_BANK_BALANCE_YE = "eafc_bank_balance_ye";

    /**
     * 银行对账单余额
     */
    public static final String ENTRY_YE_STATEMENT_BALANCE_YE = "eafc_statement_balance_ye";

    /**
     * 企业未达账项余额
     */
    public static final String ENTRY_YE_BUSINESS_BALANCE_YE = "eafc_business_balance_ye";

    /**
     * 业务日期
     */
    public static final String ENTRY_YE_BIZ_DATE_YE = "eafc_biz_date_ye";

    /**
     * 登记人
     */
    public static final String ENTRY_YE_REGISTER_YE = "eafc_register_ye";

    /**
     * 登记时间
     */
    public static final String ENTRY_YE_REGISTER_TIME_YE = "eafc_register_time_ye";

    /**
     * 差额
     */
    public static final String ENTRY_YE_DIFF_BALANCE_YE = "eafc_diff_balance_ye";

    /**
     * 币别
     */
    public static final String ENTRY_YE_CURRENCY_YE = "eafc_currency_ye";

    /**
     * relation_fid
     */
    public static final String ENTRY_YE_RELATION_FID_YE = "eafc_relation_fid_ye";

    /**
     * 实体位置
     */
    public static final String ENTRY_YE_LOCATION_RECO = "eafc_location_reco";

    /**
     * 单据类型
     */
    public static final String BILL_TYPE = "eafc_bill_type";

    /**
     * 借阅类型
     */
    public static final String BORROW_TYPE = "eafc_borrow_type";

    /**
     * 必须归还
     */
    public static final String MUST_RETURN = "eafc_must_return";

    /**
     * 关联借阅编号
     */
    public static final String ORIGINALLY_EAFC_BORROW_NO = "originally_eafc_borrow_no";

    /**
     * eafc_borrow_type
     */
    public static final String ITEM_EAFC_BORROW_TYPE = "item_eafc_borrow_type";

    /**
     * 关联原借阅单据关键字
     */
    public static final String RELATION_FID_LISTS = "eafc_relation_fid_lists";

    /**
     * 按件借阅现金
     */
    public static final String ENTRYENTITYID_EAFC_ENTRY_CB = "eafc_entry_cb";

    /**
     * 全宗
     */
    public static final String ENTRY_CB_ARCORG_CB = "eafc_arcorg_cb";

    /**
     * 原单位名称
     */
    public static final String ENTRY_CB_ORG_CB = "eafc_org_cb";

    /**
     * 账簿类型
     */
    public static final String ENTRY_CB_BOOK_TYPE_CB = "eafc_book_type_cb";

    /**
     * 会计期间
     */
    public static final String ENTRY_CB_PERIOD_NEW_CB = "eafc_period_new_cb";

    /**
     * 归档号
     */
    public static final String ENTRY_CB_ARCHIVENUM_CB = "eafc_archivenum_cb";

    /**
     * 登记人
     */
    public static final String ENTRY_CB_REGISTER_CB = "eafc_register_cb";

    /**
     * 登记时间
     */
    public static final String ENTRY_CB_REGISTER_TIME_CB = "eafc_register_time_cb";

    /**
     * 实体位置
     */
    public static final String ENTRY_CB_LOCATION_CB = "eafc_location_cb";

    /**
     * eafc_cus_text01
     */
    public static final String ENTRY_CB_CUS_TEXT01_CB = "eafc_cus_text01_cb";

    /**
     * eafc_cus_text02
     */
    public static final String ENTRY_CB_CUS_TEXT02_CB = "eafc_cus_text02_cb";

    /**
     * eafc_cus_text03
     */
    public static final String ENTRY_CB_CUS_TEXT03_CB = "eafc_cus_text03_cb";

    /**
     * eafc_cus_text04
     */
    public static final String ENTRY_CB_CUS_TEXT04_CB = "eafc_cus_text04_cb";

    /**
     * eafc_cus_text05
     */
    public static final String ENTRY_CB_CUS_TEXT05_CB = "eafc_cus_text05_cb";

    /**
     * eafc_cus_text06
     */
    public static final String ENTRY_CB_CUS_TEXT06_CB = "eafc_cus_text06_cb";

    /**
     * eafc_cus_text07
     */
    public static final String ENTRY_CB_CUS_TEXT07_CB = "eafc_cus_text07_cb";

    /**
     * eafc_cus_text08
     */
    public static final String ENTRY_CB_CUS_TEXT08_CB = "eafc_cus_text08_cb";

    /**
     * eafc_cus_text09
     */
    public static final String ENTRY_CB_CUS_TEXT09_CB = "eafc_cus_text09_cb";

    /**
     * eafc_cus_text10
     */
    public static final String ENTRY_CB_CUS_TEXT10_CB = "eafc_cus_text10_cb";

    /**
     * eafc_cus_amt01
     */
    public static final String ENTRY_CB_CUS_AMT01_CB = "eafc_cus_amt01_cb";

    /**
     * eafc_cus_amt02
     */
    public static final String ENTRY_CB_CUS_AMT02_CB = "eafc_cus_amt02_cb";

    /**
     * eafc_cus_amt03
     */
    public static final String ENTRY_CB_CUS_AMT03_CB = "eafc_cus_amt03_cb";

    /**
     * eafc_cus_amt04
     */
    public static final String ENTRY_CB_CUS_AMT04_CB = "eafc_cus_amt04_cb";

    /**
     * eafc_cus_amt05
     */
    public static final String ENTRY_CB_CUS_AMT05_CB = "eafc_cus_amt05_cb";

    /**
     * eafc_cus_date01
     */
    public static final String ENTRY_CB_CUS_DATE01_CB = "eafc_cus_date01_cb";

    /**
     * eafc_cus_date02
     */
    public static final String ENTRY_CB_CUS_DATE02_CB = "eafc_cus_date02_cb";

    /**
     * eafc_cus_date03
     */
    public static final String ENTRY_CB_CUS_DATE03_CB = "eafc_cus_date03_cb";

    /**
     * eafc_cus_time01
     */
    public static final String ENTRY_CB_CUS_TIME01_CB = "eafc_cus_time01_cb";

    /**
     * eafc_cus_time02
     */
    public static final String ENTRY_CB_CUS_TIME02_CB = "eafc_cus_time02_cb";

    /**
     * eafc_cus_time03
     */
    public static final String ENTRY_CB_CUS_TIME03_CB = "eafc_cus_time03_cb";

    /**
     * eafc_cus_time04
     */
    public static final String ENTRY_CB_CUS_TIME04_CB = "eafc_cus_time04_cb";

    /**
     * eafc_cus_date04
     */
    public static final String ENTRY_CB_CUS_DATE04_CB = "eafc_cus_date04_cb";

    /**
     * eafc_cus_date05
     */
    public static final String ENTRY_CB_CUS_DATE05_CB = "eafc_cus_date05_cb";

    /**
     * eafc_cus_time05
     */
    public static final String ENTRY_CB_CUS_TIME05_CB = "eafc_cus_time05_cb";

    /**
     * eafc_cus_date06
     */
    public static final String ENTRY_CB_CUS_DATE06_CB = "eafc_cus_date06_cb";

    /**
     * eafc_cus_date07
     */
    public static final String ENTRY_CB_CUS_DATE07_CB = "eafc_cus_date07_cb";

    /**
     * eafc_cus_date08
     */
    public static final String ENTRY_CB_CUS_DATE08_CB = "eafc_cus_date08_cb";

    /**
     * eafc_cus_text11
     */
    public static final String ENTRY_CB_CUS_TEXT11_CB = "eafc_cus_text11_cb";

    /**
     * eafc_cus_text12
     */
    public static final String ENTRY_CB_CUS_TEXT12_CB = "eafc_cus_text12_cb";

    /**
     * eafc_cus_text13
     */
    public static final String ENTRY_CB_CUS_TEXT13_CB = "eafc_cus_text13_cb";

    /**
     * eafc_cus_text14
     */
    public static final String ENTRY_CB_CUS_TEXT14_CB = "eafc_cus_text14_cb";

    /**
     * eafc_cus_text15
     */
    public static final String ENTRY_CB_CUS_TEXT15_CB = "eafc_cus_text15_cb";

    /**
     * eafc_cus_text16
     */
    public static final String ENTRY_CB_CUS_TEXT16_CB = "eafc_cus_text16_cb";

    /**
     * eafc_cus_text17
     */
    public static final String ENTRY_CB_CUS_TEXT17_CB = "eafc_cus_text17_cb";

    /**
     * eafc_cus_text18
     */
    public static final String ENTRY_CB_CUS_TEXT18_CB = "eafc_cus_text18_cb";

    /**
     * eafc_cus_text19
     */
    public static final String ENTRY_CB_CUS_TEXT19_CB = "eafc_cus_text19_cb";

    /**
     * eafc_cus_text20
     */
    public static final String ENTRY_CB_CUS_TEXT20_CB = "eafc_cus_text20_cb";

    /**
     * eafc_cus_int01
     */
    public static final String ENTRY_CB_CUS_INT01_CB = "eafc_cus_int01_cb";

    /**
     * eafc_cus_int02
     */
    public static final String ENTRY_CB_CUS_INT02_CB = "eafc_cus_int02_cb";

    /**
     * eafc_cus_int03
     */
    public static final String ENTRY_CB_CUS_INT03_CB = "eafc_cus_int03_cb";

    /**
     * 实体状态
     */
    public static final String ENTRY_CB_ENTITY_STATUS_CB = "eafc_entity_status_cb";

    /**
     * 凭证编号
     */
    public static final String ENTRY_CB_FILE_CODE_CB = "eafc_file_code_cb";

    /**
     * relation_fid
     */
    public static final String ENTRY_CB_RELATION_FID_CB = "eafc_relation_fid_cb";

    /**
     * A comma-separated list without spaces. It holds every header field plus chosen entry fields,
     * each entry field written as entryKey.fieldKey and each entry led by its own entryKey.id, for
     * example eafc_entry_pz.id then eafc_entry_pz.eafc_relation_fid_pz. Of the sixteen lettered
     * entries, twelve list only id and their relation fid. The pz, dj and yb entries add a
     * location column, and yhhd adds book type, amount, location and uuid. Because this is a
     * literal and not built from the constants above, adding or renaming a constant changes
     * nothing here until the text is edited.
     */
    public static final String ALLPROPERTY = "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,org,eafc_borrow_phone,eafc_start_time,eafc_end_time,eafc_borrow_manuscript,eafc_borrow_way,eafc_borrow_reason_type,eafc_borrow_no,eafc_borrow_status,eafc_borrow_reason,eafc_borrow_email,eafc_entryentity.id,eafc_entryentity.eafc_archivenum1,eafc_entryentity.eafc_file_code1,eafc_entryentity.eafc_file_sign1,eafc_entryentity.eafc_file_way1,eafc_entryentity.eafc_relation_fid1,eafc_entryentity.eafc_entity_status1,eafc_entryentity.eafc_encrypt_type1,eafc_entryentity.eafc_storage_period1,eafc_entryentity.eafc_open_log1,eafc_entryentity.eafc_period1,eafc_entryentity.eafc_location_file,eafc_eafc_entryentity.id,eafc_eafc_entryentity.eafc_archivenum2,eafc_eafc_entryentity.eafc_file_sign2,eafc_eafc_entryentity.eafc_volume,eafc_eafc_entryentity.eafc_org,eafc_eafc_entryentity.eafc_entity_status2,eafc_eafc_entryentity.eafc_encrypt_type2,eafc_eafc_entryentity.eafc_storage_period2,eafc_eafc_entryentity.eafc_open_log2,eafc_eafc_entryentity.eafc_desc,eafc_eafc_entryentity.eafc_relation_fid2,eafc_eafc_entryentity.eafc_period2,eafc_eafc_entryentity.eafc_arcorg2,eafc_eafc_entryentity.eafc_location_volume,eafc_borrow_user,eafc_borrow_dept,eafc_select_borrow_user,eafc_auditor,eafc_audit_result,eafc_borrow_count,eafc_remake,eafc_slippage,eafc_return_date,eafc_borrow_address,eafc_stop_reason,eafc_allow_download,eafc_borrow_org,eafc_select_dept,eafc_arcorg,eafc_borrow_way_type,eafc_entry_pz.id,eafc_entry_pz.eafc_relation_fid_pz,eafc_entry_pz.eafc_location_voucher,eafc_entry_dj.id,eafc_entry_dj.eafc_relation_fid_dj,eafc_entry_dj.eafc_location_bill,eafc_entry_fp.id,eafc_entry_fp.eafc_relation_fid_fp,eafc_entry_yhhd.id,eafc_entry_yhhd.eafc_book_type_yhhd,eafc_entry_yhhd.eafc_amount_yhhd,eafc_entry_yhhd.eafc_relation_fid_yhhd,eafc_entry_yhhd.eafc_location_bank,eafc_entry_yhhd.eafc_uuid_yhhd,eafc_entry_zz.id,eafc_entry_zz.eafc_relation_fid_zz,eafc_entry_mxz.id,eafc_entry_mxz.eafc_relation_fid_mxz,eafc_entry_xjrj.id,eafc_entry_xjrj.eafc_relation_fid_xjrj,eafc_entry_yhck.id,eafc_entry_yhck.eafc_relation_fid_yhck,eafc_entry_gdzc.id,eafc_entry_gdzc.eafc_relation_fid_gdzc,eafc_entry_nb.id,eafc_entry_nb.eafc_relation_fid_nb,eafc_entry_bnb.id,eafc_entry_bnb.eafc_relation_fid_bnb,eafc_entry_jb.id,eafc_entry_jb.eafc_relation_fid_jb,eafc_entry_yb.id,eafc_entry_yb.eafc_relation_fid_yb,eafc_entry_yb.eafc_location_month,eafc_entry_dzd.id,eafc_entry_dzd.eafc_relation_fid_dzd,eafc_entry_sw.id,eafc_entry_sw.eafc_relation_fid_sw,eafc_entry_ye.id,eafc_entry_ye.eafc_relation_fid_ye,eafc_bill_type,eafc_borrow_type,eafc_must_return,originally_eafc_borrow_no,item_eafc_borrow_type,eafc_relation_fid_lists,eafc_entry_cb.id,eafc_entry_cb.eafc_arcorg_cb,eafc_entry_cb.eafc_org_cb,eafc_entry_cb.eafc_book_type_cb,eafc_entry_cb.eafc_period_new_cb,eafc_entry_cb.eafc_archivenum_cb,eafc_entry_cb.eafc_register_cb,eafc_entry_cb.eafc_register_time_cb,eafc_entry_cb.eafc_cus_text01_cb,eafc_entry_cb.eafc_cus_text02_cb,eafc_entry_cb.eafc_cus_text03_cb,eafc_entry_cb.eafc_cus_text04_cb,eafc_entry_cb.eafc_cus_text05_cb,eafc_entry_cb.eafc_cus_text06_cb,eafc_entry_cb.eafc_cus_text07_cb,eafc_entry_cb.eafc_cus_text08_cb,eafc_entry_cb.eafc_cus_text09_cb,eafc_entry_cb.eafc_cus_text10_cb,eafc_entry_cb.eafc_cus_amt01_cb,eafc_entry_cb.eafc_cus_amt02_cb,eafc_entry_cb.eafc_cus_amt03_cb,eafc_entry_cb.eafc_cus_amt04_cb,eafc_entry_cb.eafc_cus_amt05_cb,eafc_entry_cb.eafc_cus_date01_cb,eafc_entry_cb.eafc_cus_date02_cb,eafc_entry_cb.eafc_cus_date03_cb,eafc_entry_cb.eafc_cus_time01_cb,eafc_entry_cb.eafc_cus_time02_cb,eafc_entry_cb.eafc_cus_time03_cb,eafc_entry_cb.eafc_cus_date04_cb,eafc_entry_cb.eafc_cus_date05_cb,eafc_entry_cb.eafc_cus_date06_cb,eafc_entry_cb.eafc_cus_date07_cb,eafc_entry_cb.eafc_cus_date08_cb,eafc_entry_cb.eafc_cus_text11_cb,eafc_entry_cb.eafc_cus_text12_cb,eafc_entry_cb.eafc_cus_text13_cb,eafc_entry_cb.eafc_cus_text14_cb,eafc_entry_cb.eafc_cus_text15_cb,eafc_entry_cb.eafc_cus_text16_cb,eafc_entry_cb.eafc_cus_text17_cb,eafc_entry_cb.eafc_cus_text18_cb,eafc_entry_cb.eafc_cus_text19_cb,eafc_entry_cb.eafc_cus_text20_cb,eafc_entry_cb.eafc_cus_int01_cb,eafc_entry_cb.eafc_cus_int02_cb,eafc_entry_cb.eafc_cus_int03_cb,eafc_entry_cb.eafc_entity_status_cb,eafc_entry_cb.eafc_file_code_cb,eafc_entry_cb.eafc_relation_fid_cb";


    /**
     * Holds the same header fields as ALLPROPERTY, in the same order, with every entry path left
     * out. Splitting on commas gives 42 names, from id to eafc_relation_fid_lists. A header field
     * added to ALLPROPERTY must be added here too, or a header-only selection silently lacks it.
     */
    public static final String HEADPROPERTY = "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,org,eafc_borrow_phone,eafc_start_time,eafc_end_time,eafc_borrow_manuscript,eafc_borrow_way,eafc_borrow_reason_type,eafc_borrow_no,eafc_borrow_status,eafc_borrow_reason,eafc_borrow_email,eafc_borrow_user,eafc_borrow_dept,eafc_select_borrow_user,eafc_auditor,eafc_audit_result,eafc_borrow_count,eafc_remake,eafc_slippage,eafc_return_date,eafc_borrow_address,eafc_stop_reason,eafc_allow_download,eafc_borrow_org,eafc_select_dept,eafc_arcorg,eafc_borrow_way_type,eafc_bill_type,eafc_borrow_type,eafc_must_return,originally_eafc_borrow_no,item_eafc_borrow_type,eafc_relation_fid_lists";

    /**
     * Eight bill states keyed by the codes "1" to "8". The label is the first constructor argument
     * and the code the second, so getName returns the label and getValue returns the code. This
     * code set differs from BorrowStatus below: here "3" is the combined approved/borrowing state,
     * while there "3" is in-approval. A code must therefore be decoded with the enum meant for its
     * field.
     */
    public enum Billstatus {

        /**
         * Each constant is named VAR_n, where n equals its code. Enum.name() therefore returns
         * "VAR_1" while getName() returns the label, so text shown to users must come from
         * getName().
         */
        VAR_1("待提交", "1"),
        /**
         * Code "2", the in-approval label. BorrowStatus uses "3" for the same label.
         */
        VAR_2("审批中", "2"),
        /**
         * One state that combines approved and borrowing; its label contains a slash. Neither half
         * has a code of its own in this enum.
         */
        VAR_3("已审核/借阅中", "3"),
        /**
         * Code "4", the returned label. BorrowStatus gives the same label code "5".
         */
        VAR_4("已归还", "4"),
        /**
         * Code "5", the overdue label. BorrowStatus gives the same label code "6".
         */
        VAR_5("已逾期", "5"),
        /**
         * Code "6", the rejected label. BorrowStatus gives the same label code "7".
         */
        VAR_6("已驳回", "6"),
        /**
         * Code "7" comes after the overdue and rejected codes, yet its label describes a state
         * that comes before overdue. Codes are not in life-cycle order, so comparing codes does
         * not rank states.
         */
        VAR_7("即将到期", "7"),
        /**
         * Highest code, "8". It ends the constant list with a semicolon, and the fields and
         * methods follow it.
         */
        VAR_8("已终止", "8");

        /**
         * Label text for display. Only the constructor assigns it; no setter exists.
         */
        private String name;

        /**
         * The code as stored, held as a String. Lookup compares strings, so an Integer 3 turned
         * into "3" matches, but a padded "03" does not.
         */
        private String value;

        /**
         * Enum constructors are implicitly private, so the eight constants above are the only
         * instances that can exist.
         */
        Billstatus(String name, String value) {
            this.name = name;
            this.value = value;
        }

        /**
         * Returns the label. This differs from the inherited name(), which returns the identifier
         * such as "VAR_2".
         */
        public String getName() {
            return name;
        }

        /**
         * Returns the stored code, for example "8" for VAR_8. This is the value to write back into
         * a field.
         */
        public String getValue() {
            return value;
        }

        /**
         * Maps a stored code back to its constant by comparing the code with each constant's code
         * in declaration order. The comparison uses exact String.equals, so "3" gives VAR_3 while
         * "03" or " 3" gives null. Calling valueOf("3") instead would throw
         * IllegalArgumentException, because valueOf expects a constant name such as "VAR_3".
         */
        public static Billstatus getEnumByValue(String value) {

            // values() returns a fresh copy of the constant array on each call. The scan therefore
            // costs one small allocation plus at most eight comparisons.
            for (Billstatus tmpEnum : values()) {
                // equals is called on the constant's own code, never on the argument. A null
                // argument therefore makes each comparison return false instead of throwing.
                if (tmpEnum.getValue().equals(value))
                    return tmpEnum;
            }
            // Reached for null, empty or unknown codes. Callers must check for null, since for
            // example getEnumByValue("9").getName() throws NullPointerException.
            return null;
        }
    }

    /**
     * Two codes: "1" carries the original label and "2" the printed-copy label. Nothing else in
     * this class refers to this enum.
     */
    public enum BorrowManuscript {

        /**
         * First match for "1". The lookup stops here without checking VAR_2.
         */
        VAR_1("原件", "1"),
        /**
         * The only other code. Any value besides "1" and "2" has no constant.
         */
        VAR_2("打印副本", "2");

        private String name;

        private String value;

        /**
         * Stores the pair exactly as given and checks nothing. Keeping codes distinct is up to
         * whoever adds a constant, because getEnumByValue returns the first match, so a duplicated
         * code would hide the later constant.
         */
        BorrowManuscript(String name, String value) {
            this.name = name;
            this.value = value;
        }

        /**
         * Returns the label passed as the first constructor argument.
         */
        public String getName() {
            return name;
        }

        /**
         * Returns the code passed as the second constructor argument.
         */
        public String getValue() {
            return value;
        }

        /**
         * A scan over two constants. For "2" it fails once against "1" and then returns VAR_2; for
         * "1" it returns VAR_1 at once.
         */
        public static BorrowManuscript getEnumByValue(String value) {

            for (BorrowManuscript tmpEnum : values()) {
                if (tmpEnum.getValue().equals(value))
                    return tmpEnum;
            }
            // Null here means the code is neither "1" nor "2", including a null or empty argument.
            return null;
        }
    }

    /**
     * Three codes for the way of borrowing: "1" per item, "2" per volume, "3" by category. The
     * labels of "1" and "2" match the labels in the comments of the two archive-item entry keys,
     * eafc_entryentity and eafc_eafc_entryentity.
     */
    public enum BorrowWay {

        /**
         * Code "1", the per-item label. It shares its wording with the comment on
         * ENTRYENTITYID_EAFC_ENTRYENTITY.
         */
        VAR_1("按件借阅", "1"),
        /**
         * Code "2", the per-volume label. It shares its wording with the comment on
         * ENTRYENTITYID_EAFC_EAFC_ENTRYENTITY.
         */
        VAR_2("按卷借阅", "2"),
        /**
         * Highest code. A stored "4" or above has no constant, and getEnumByValue returns null for
         * it.
         */
        VAR_3("分类借阅", "3");

        private String name;

        private String value;

        /**
         * Fixes label and code for each of the three constants when the enum class initializes.
         */
        BorrowWay(String name, String value) {
            this.name = name;
            this.value = value;
        }

        /**
         * Label getter, the same pattern as in every enum of this class.
         */
        public String getName() {
            return name;
        }

        /**
         * Code getter. Its result is what getEnumByValue compares against.
         */
        public String getValue() {
            return value;
        }

        /**
         * For example, getEnumByValue("2") compares against "1", fails, then matches VAR_2 and
         * returns it. "3" needs all three comparisons.
         */
        public static BorrowWay getEnumByValue(String value) {

            // Walks the constants in the order they are declared. Reordering them changes which
            // one wins if a code is ever duplicated.
            for (BorrowWay tmpEnum : values()) {
                if (tmpEnum.getValue().equals(value))
                    return tmpEnum;
            }
            // Returned for any code outside "1" to "3".
            return null;
        }
    }

    /**
     * Ten reason codes, "1" to "10". The last one, VAR_10, carries the label for other reasons.
     */
    public enum BorrowReasonType {

        /**
         * Code "1". It is the first compared, so lookups for "1" finish after one comparison.
         */
        VAR_1("查账需要借阅", "1"),
        VAR_2("历史账务清理", "2"),
        VAR_3("政府项目审计", "3"),
        VAR_4("年度审计", "4"),
        /**
         * Code "5". Reached after four failed comparisons.
         */
        VAR_5("诉讼", "5"),
        VAR_6("客户发票遗失", "6"),
        VAR_7("项目申报", "7"),
        VAR_8("税局抽查", "8"),
        VAR_9("企业上云", "9"),
        /**
         * A two-digit code. Equality is on the whole string, so "1" never matches VAR_10 and "10"
         * never matches VAR_1.
         */
        VAR_10("其他", "10");

        private String name;

        private String value;

        /**
         * Two strings per constant, the same shape as the other enums. All ten codes are distinct.
         */
        BorrowReasonType(String name, String value) {
            this.name = name;
            this.value = value;
        }

        /**
         * Returns the reason label.
         */
        public String getName() {
            return name;
        }

        /**
         * Returns the code, "1" to "10". Compared as strings, "10" sorts before "2", so order by
         * parsed number if these codes are ever sorted.
         */
        public String getValue() {
            return value;
        }

        /**
         * Makes at most ten comparisons. For "10", all nine earlier constants fail before VAR_10
         * matches.
         */
        public static BorrowReasonType getEnumByValue(String value) {

            // Linear scan. With ten constants, a map lookup would add nothing measurable.
            for (BorrowReasonType tmpEnum : values()) {
                if (tmpEnum.getValue().equals(value))
                    return tmpEnum;
            }
            // Null for anything outside the ten codes, such as "0" or "11".
            return null;
        }
    }

    /**
     * Seven borrow states with codes "1" to "7". Labels shared with Billstatus carry other codes
     * here: returned is "5" here but "4" there, and overdue is "6" here but "5" there. This enum
     * also has a pending-approval state at "2", which Billstatus lacks.
     */
    public enum BorrowStatus {

        /**
         * Code "1", the pending-submission label. This is the only code whose label matches
         * between the two status enums.
         */
        VAR_1("待提交", "1"),
        /**
         * Pending approval. Billstatus has no constant with this label.
         */
        VAR_2("待审批", "2"),
        /**
         * Code "3", the in-approval label. Billstatus uses "2" for it.
         */
        VAR_3("审批中", "3"),
        /**
         * Code "4" is the borrowing state here, while in Billstatus "4" is the returned state.
         * Mixing up the two enums swaps these meanings.
         */
        VAR_4("借阅中", "4"),
        /**
         * Code "5", the returned label. In Billstatus, "5" is overdue.
         */
        VAR_5("已归还", "5"),
        /**
         * Code "6", the overdue label. In Billstatus, "6" is rejected.
         */
        VAR_6("已逾期", "6"),
        /**
         * Code "7", the rejected label, and the last constant. In Billstatus, "7" is the
         * about-to-expire label.
         */
        VAR_7("已驳回", "7");

        private String name;

        private String value;

        /**
         * The constructor runs once for each of the seven constants.
         */
        BorrowStatus(String name, String value) {
            this.name = name;
            this.value = value;
        }

        /**
         * Returns the label.
         */
        public String getName() {
            return name;
        }

        /**
         * Returns the code.
         */
        public String getValue() {
            return value;
        }

        /**
         * For example, "7" fails against six constants and then returns VAR_7. "8", valid in
         * Billstatus, returns null here.
         */
        public static BorrowStatus getEnumByValue(String value) {

            for (BorrowStatus tmpEnum : values()) {
                if (tmpEnum.getValue().equals(value))
                    return tmpEnum;
            }
            // Null for codes beyond "7", including Billstatus's "8".
            return null;
        }
    }

    /**
     * Three file-form codes, "1" to "3", labelled loose, combined and compound. No code in this
     * class binds this enum to a field.
     */
    public enum FileWay1 {

        /**
         * Code "1", the loose-file label.
         */
        VAR_1("散文件", "1"),
        /**
         * Code "2", the combined-file label.
         */
        VAR_2("组合文件", "2"),
        /**
         * Code "3", the compound-file label, and the last.
         */
        VAR_3("复合文件", "3");

        private String name;

        private String value;

        /**
         * Assigns the label and code given in each constant's declaration.
         */
        FileWay1(String name, String value) {
            this.name = name;
            this.value = value;
        }

        /**
         * Returns the label.
         */
        public String getName() {
            return name;
        }

        /**
         * Returns the code.
         */
        public String getValue() {
            return value;
        }

        /**
         * For example, "3" returns VAR_3 after two failed comparisons, and "4" returns null after
         * three.
         */
        public static FileWay1 getEnumByValue(String value) {

            for (FileWay1 tmpEnum : values()) {
                if (tmpEnum.getValue().equals(value))
                    return tmpEnum;
            }
            // Returned when no code matches.
            return null;
        }
    }

    /**
     * Two codes: "1" electronic only, "2" electronic plus paper. EntityStatus2 uses "2" for a
     * physical-only state, while EntityStatusCb repeats this enum's pairs, so one code reads
     * differently depending on which enum decodes it.
     */
    public enum EntityStatus1 {

        /**
         * Code "1", the electronic label. It is the same in all three entity-status enums.
         */
        VAR_1("电子", "1"),
        /**
         * Code "2", the electronic-plus-paper label. EntityStatus2 gives "2" a different label.
         */
        VAR_2("电子+纸质", "2");

        private String name;

        private String value;

        /**
         * Stores the label and code as given.
         */
        EntityStatus1(String name, String value) {
            this.name = name;
            this.value = value;
        }

        /**
         * Returns the label.
         */
        public String getName() {
            return name;
        }

        /**
         * Returns the code.
         */
        public String getValue() {
            return value;
        }

        /**
         * For example, "2" returns VAR_2. "3", valid in EntityStatus2, returns null here.
         */
        public static EntityStatus1 getEnumByValue(String value) {

            for (EntityStatus1 tmpEnum : values()) {
                if (tmpEnum.getValue().equals(value))
                    return tmpEnum;
            }
            // Null for anything but "1" or "2".
            return null;
        }
    }

    /**
     * Four secrecy levels, codes "1" to "4", rising from the public level. getValue returns a
     * String, so comparing levels numerically needs parsing, for example Integer.parseInt("3") >
     * Integer.parseInt("2").
     */
    public enum EncryptType1 {

        /**
         * Code "1", the public label, the lowest level.
         */
        VAR_1("公开", "1"),
        VAR_2("秘密", "2"),
        VAR_3("机密", "3"),
        /**
         * Code "4", the top-secret label, the highest level.
         */
        VAR_4("绝密", "4");

        private String name;

        private String value;

        /**
         * Stores the label and code as given.
         */
        EncryptType1(String name, String value) {
            this.name = name;
            this.value = value;
        }

        /**
         * Returns the level label.
         */
        public String getName() {
            return name;
        }

        /**
         * Returns the code.
         */
        public String getValue() {
            return value;
        }

        /**
         * For example, "4" returns VAR_4 after three failed comparisons.
         */
        public static EncryptType1 getEnumByValue(String value) {

            for (EncryptType1 tmpEnum : values()) {
                if (tmpEnum.getValue().equals(value))
                    return tmpEnum;
            }
            // Returned for codes outside "1" to "4".
            return null;
        }
    }

    /**
     * Retention periods: "1" ten years, "2" thirty years, "3" permanent. The code is an index, not
     * a count of years, so "2" must not be read as two or as twenty.
     */
    public enum StoragePeriod1 {

        /**
         * Code "1", the ten-year label.
         */
        VAR_1("十年", "1"),
        VAR_2("三十年", "2"),
        /**
         * Code "3", the permanent label. It has no year count, so any arithmetic on retention
         * length must treat it apart from the others.
         */
        VAR_3("永久", "3");

        private String name;

        private String value;

        /**
         * Stores the label and code as given.
         */
        StoragePeriod1(String name, String value) {
            this.name = name;
            this.value = value;
        }

        /**
         * Returns the label.
         */
        public String getName() {
            return name;
        }

        /**
         * Returns the code.
         */
        public String getValue() {
            return value;
        }

        /**
         * For example, "1" returns VAR_1 at the first comparison.
         */
        public static StoragePeriod1 getEnumByValue(String value) {

            for (StoragePeriod1 tmpEnum : values()) {
                if (tmpEnum.getValue().equals(value))
                    return tmpEnum;
            }
            // Null for unknown codes.
            return null;
        }
    }

    /**
     * Openness codes: "1" open, "2" controlled, "3" delayed opening.
     */
    public enum OpenLog1 {

        /**
         * Code "1", the open label.
         */
        VAR_1("开放", "1"),
        VAR_2("控制", "2"),
        /**
         * Code "3", the delayed-opening label.
         */
        VAR_3("延期开放", "3");

        private String name;

        private String value;

        /**
         * Stores the label and code as given.
         */
        OpenLog1(String name, String value) {
            this.name = name;
            this.value = value;
        }

        /**
         * Returns the label.
         */
        public String getName() {
            return name;
        }

        /**
         * Returns the code.
         */
        public String getValue() {
            return value;
        }

        /**
         * For example, "2" returns VAR_2 after one failed comparison.
         */
        public static OpenLog1 getEnumByValue(String value) {

            for (OpenLog1 tmpEnum : values()) {
                if (tmpEnum.getValue().equals(value))
                    return tmpEnum;
            }
            // Null when the code is none of the three.
            return null;
        }
    }

    /**
     * Three codes here, against two in EntityStatus1: "1" electronic, "2" physical, "3" mixed.
     */
    public enum EntityStatus2 {

        /**
         * Code "1", the electronic label, the same as in EntityStatus1.
         */
        VAR_1("电子", "1"),
        /**
         * Code "2" is physical only here, while in EntityStatus1 and EntityStatusCb "2" means
         * electronic plus paper.
         */
        VAR_2("实物", "2"),
        /**
         * Code "3", the mixed label. EntityStatus1 has no code "3".
         */
        VAR_3("混合", "3");

        private String name;

        private String value;

        /**
         * Stores the label and code as given.
         */
        EntityStatus2(String name, String value) {
            this.name = name;
            this.value = value;
        }

        /**
         * Returns the label.
         */
        public String getName() {
            return name;
        }

        /**
         * Returns the code.
         */
        public String getValue() {
            return value;
        }

        /**
         * For example, "3" returns VAR_3 after two failed comparisons.
         */
        public static EntityStatus2 getEnumByValue(String value) {

            for (EntityStatus2 tmpEnum : values()) {
                if (tmpEnum.getValue().equals(value))
                    return tmpEnum;
            }
            // Null for unknown codes.
            return null;
        }
    }

    /**
     * Holds the same four code/label pairs as EncryptType1, but as a separate type. A constant of
     * one never equals a constant of the other and cannot be passed where the other is declared.
     * Convert through the code, for example
     * EncryptType2.getEnumByValue(EncryptType1.VAR_3.getValue()), which yields EncryptType2.VAR_3.
     */
    public enum EncryptType2 {

        VAR_1("公开", "1"),
        VAR_2("秘密", "2"),
        VAR_3("机密", "3"),
        VAR_4("绝密", "4");

        private String name;

        private String value;

        /**
         * Stores the label and code as given.
         */
        EncryptType2(String name, String value) {
            this.name = name;
            this.value = value;
        }

        /**
         * Returns the label.
         */
        public String getName() {
            return name;
        }

        /**
         * Returns the code.
         */
        public String getValue() {
            return value;
        }

        /**
         * Scans four constants in order. The first equal code wins.
         */
        public static EncryptType2 getEnumByValue(String value) {

            for (EncryptType2 tmpEnum : values()) {
                if (tmpEnum.getValue().equals(value))
                    return tmpEnum;
            }
            // Null when no code matches.
            return null;
        }
    }

    /**
     * Holds the same three pairs as StoragePeriod1, in the same order. Keep both in step if a
     * period is added, since nothing in the code ties them together.
     */
    public enum StoragePeriod2 {

        VAR_1("十年", "1"),
        VAR_2("三十年", "2"),
        VAR_3("永久", "3");

        private String name;

        private String value;

        /**
         * Stores the label and code as given.
         */
        StoragePeriod2(String name, String value) {
            this.name = name;
            this.value = value;
        }

        /**
         * Returns the label.
         */
        public String getName() {
            return name;
        }

        /**
         * Returns the code.
         */
        public String getValue() {
            return value;
        }

        /**
         * For example, "2" returns VAR_2.
         */
        public static StoragePeriod2 getEnumByValue(String value) {

            for (StoragePeriod2 tmpEnum : values()) {
                if (tmpEnum.getValue().equals(value))
                    return tmpEnum;
            }
            // Null for unknown codes.
            return null;
        }
    }

    /**
     * Holds the same three pairs as OpenLog1, under a distinct type.
     */
    public enum OpenLog2 {

        VAR_1("开放", "1"),
        VAR_2("控制", "2"),
        VAR_3("延期开放", "3");

        private String name;

        private String value;

        /**
         * Stores the label and code as given.
         */
        OpenLog2(String name, String value) {
            this.name = name;
            this.value = value;
        }

        /**
         * Returns the label.
         */
        public String getName() {
            return name;
        }

        /**
         * Returns the code.
         */
        public String getValue() {
            return value;
        }

        /**
         * For example, "3" returns VAR_3 after two failed comparisons.
         */
        public static OpenLog2 getEnumByValue(String value) {

            for (OpenLog2 tmpEnum : values()) {
                if (tmpEnum.getValue().equals(value))
                    return tmpEnum;
            }
            // Null when nothing matches.
            return null;
        }
    }

    /**
     * A yes/no flag stored as codes, with "1" for yes and "2" for no. BorrowType and
     * ItemEafcBorrowType use the reverse, "1" for no, so a code alone does not tell yes from no
     * without knowing its enum.
     */
    public enum AllowDownload {

        /**
         * Code "1", the yes label. MustReturn matches this, but BorrowType does not.
         */
        VAR_1("是", "1"),
        /**
         * Code "2", the no label.
         */
        VAR_2("否", "2");

        private String name;

        private String value;

        /**
         * Stores the label and code as given.
         */
        AllowDownload(String name, String value) {
            this.name = name;
            this.value = value;
        }

        /**
         * Returns the yes or no label.
         */
        public String getName() {
            return name;
        }

        /**
         * Returns the code.
         */
        public String getValue() {
            return value;
        }

        /**
         * For example, "1" returns VAR_1, the yes label. "0" or "true" returns null, since only
         * "1" and "2" exist.
         */
        public static AllowDownload getEnumByValue(String value) {

            for (AllowDownload tmpEnum : values()) {
                if (tmpEnum.getValue().equals(value))
                    return tmpEnum;
            }
            // Null for any other code.
            return null;
        }
    }

    /**
     * Two codes: "1" for a new application and "2" for a renewal.
     */
    public enum BillType {

        /**
         * Code "1", the new-application label.
         */
        VAR_1("新增", "1"),
        /**
         * Code "2", the renewal label.
         */
        VAR_2("续借", "2");

        private String name;

        private String value;

        /**
         * Stores the label and code as given.
         */
        BillType(String name, String value) {
            this.name = name;
            this.value = value;
        }

        /**
         * Returns the label.
         */
        public String getName() {
            return name;
        }

        /**
         * Returns the code.
         */
        public String getValue() {
            return value;
        }

        /**
         * For example, "2" returns VAR_2 after one failed comparison.
         */
        public static BillType getEnumByValue(String value) {

            for (BillType tmpEnum : values()) {
                if (tmpEnum.getValue().equals(value))
                    return tmpEnum;
            }
            // Null for unknown codes.
            return null;
        }
    }

    /**
     * Another yes/no flag, but coded the other way from AllowDownload and MustReturn: "1" is no
     * and "2" is yes.
     */
    public enum BorrowType {

        /**
         * Code "1" carries the no label here.
         */
        VAR_1("否", "1"),
        /**
         * Code "2" carries the yes label here.
         */
        VAR_2("是", "2");

        private String name;

        private String value;

        /**
         * Stores the label and code as given.
         */
        BorrowType(String name, String value) {
            this.name = name;
            this.value = value;
        }

        /**
         * Returns the label.
         */
        public String getName() {
            return name;
        }

        /**
         * Returns the code.
         */
        public String getValue() {
            return value;
        }

        /**
         * For example, "2" returns VAR_2, whose label is yes. The same code in AllowDownload would
         * be no.
         */
        public static BorrowType getEnumByValue(String value) {

            for (BorrowType tmpEnum : values()) {
                if (tmpEnum.getValue().equals(value))
                    return tmpEnum;
            }
            // Null for codes other than "1" and "2".
            return null;
        }
    }

    /**
     * Coded like AllowDownload, with "1" for yes and "2" for no.
     */
    public enum MustReturn {

        /**
         * Code "1", the yes label.
         */
        VAR_1("是", "1"),
        /**
         * Code "2", the no label.
         */
        VAR_2("否", "2");

        private String name;

        private String value;

        /**
         * Stores the label and code as given.
         */
        MustReturn(String name, String value) {
            this.name = name;
            this.value = value;
        }

        /**
         * Returns the label.
         */
        public String getName() {
            return name;
        }

        /**
         * Returns the code.
         */
        public String getValue() {
            return value;
        }

        /**
         * For example, "1" returns VAR_1 at the first comparison.
         */
        public static MustReturn getEnumByValue(String value) {

            for (MustReturn tmpEnum : values()) {
                if (tmpEnum.getValue().equals(value))
                    return tmpEnum;
            }
            // Null for unknown codes.
            return null;
        }
    }

    /**
     * Holds the same pairs as BorrowType, "1" for no and "2" for yes, as a separate type.
     */
    public enum ItemEafcBorrowType {

        /**
         * Code "1", the no label.
         */
        VAR_1("否", "1"),
        /**
         * Code "2", the yes label.
         */
        VAR_2("是", "2");

        private String name;

        private String value;

        /**
         * Stores the label and code as given.
         */
        ItemEafcBorrowType(String name, String value) {
            this.name = name;
            this.value = value;
        }

        /**
         * Returns the label.
         */
        public String getName() {
            return name;
        }

        /**
         * Returns the code.
         */
        public String getValue() {
            return value;
        }

        /**
         * For example, "2" returns VAR_2 after one failed comparison.
         */
        public static ItemEafcBorrowType getEnumByValue(String value) {

            for (ItemEafcBorrowType tmpEnum : values()) {
                if (tmpEnum.getValue().equals(value))
                    return tmpEnum;
            }
            // Null for unknown codes.
            return null;
        }
    }

    /**
     * Holds the same two pairs as EntityStatus1, "1" electronic and "2" electronic plus paper,
     * under its own type.
     */
    public enum EntityStatusCb {

        /**
         * Code "1", the electronic label.
         */
        VAR_1("电子", "1"),
        /**
         * Code "2", the electronic-plus-paper label. EntityStatus2 gives this code a different
         * label.
         */
        VAR_2("电子+纸质", "2");

        private String name;

        private String value;

        /**
         * Stores the label and code as given.
         */
        EntityStatusCb(String name, String value) {
            this.name = name;
            this.value = value;
        }

        /**
         * Returns the label.
         */
        public String getName() {
            return name;
        }

        /**
         * Returns the code.
         */
        public String getValue() {
            return value;
        }

        /**
         * For example, "2" returns VAR_2, and "3" returns null.
         */
        public static EntityStatusCb getEnumByValue(String value) {

            for (EntityStatusCb tmpEnum : values()) {
                if (tmpEnum.getValue().equals(value))
                    return tmpEnum;
            }
            // Null when the code is neither "1" nor "2".
            return null;
        }
    }


}
