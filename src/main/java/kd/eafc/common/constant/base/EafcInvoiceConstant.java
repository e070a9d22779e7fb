/*
 * Defines the keys used to read and write fields of the eafc_invoice entity, together with its
 * table name, a metadata handle resolved once when the class is initialized, and two
 * comma-separated field lists. It also defines a set of nested enums that pair a stored code
 * string with a Chinese display label. Each enum's static getEnumByValue scans its constants for
 * an exact code match and returns null when nothing matches. The field lists spell out their keys
 * as literals rather than building them from the constants, so a new field must be added to both
 * lists by hand. The only mutable state is the enums' private fields, which only their
 * constructors assign.
 */
package kd.eafc.common.constant.base;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;

/**
 * <pre>
 * 发票录入[eafc]
 * </pre>
 */
public class EafcInvoiceConstant {
    /**
     * Entity key of the invoice form. The DT lookup repeats this same literal instead of referring
     * to the constant, so renaming the entity means changing both strings.
     */
    public static final String FORMBILLID = "eafc_invoice";
    /**
     * Resolved once, on the first access that initializes this class, such as reading DT. The
     * String keys here are compile-time constants copied into callers, so reading them never runs
     * this lookup. Touching a nested enum does not run it either. If getDataEntityType throws,
     * initialization fails with ExceptionInInitializerError, and every later use of the class
     * fails with NoClassDefFoundError, with no retry in the same class loader.
     */
    public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType("eafc_invoice");
    /*****************************************字段****************************************/
    /** 主键[id] */
    public static final String ID = "id";

    /** 表名[TABLE_NAME] */
    public static final String TABLE_NAME = "t_eafc_invoice";

    /** 单据编号[billno] */
    public static final String BILLNO = "billno";

    /** 单据状态[billstatus] */
    public static final String BILLSTATUS = "billstatus";

    /** 创建人[creator] */
    public static final String CREATOR = "creator";

    /** 修改人[modifier] */
    public static final String MODIFIER = "modifier";

    /** 审核人[auditor] */
    public static final String AUDITOR = "auditor";

    /** 审核日期[auditdate] */
    public static final String AUDITDATE = "auditdate";

    /** 最后修改时间[modifytime] */
    public static final String MODIFYTIME = "modifytime";

    /** 创建时间[createtime] */
    public static final String CREATETIME = "createtime";

    /** 流水号[serial_no] */
    public static final String SERIAL_NO = "serial_no";

    /** 发票代码[invoice_code] */
    public static final String INVOICE_CODE = "invoice_code";

    /** 发票号码[invoice_no] */
    public static final String INVOICE_NO = "invoice_no";

    /** 开票日期[invoice_date] */
    public static final String INVOICE_DATE = "invoice_date";

    /** 发票状态[invoice_status] */
    public static final String INVOICE_STATUS = "invoice_status";

    /** 金额[invoice_amount] */
    public static final String INVOICE_AMOUNT = "invoice_amount";

    /** 税额合计[total_tax_amount] */
    public static final String TOTAL_TAX_AMOUNT = "total_tax_amount";

    /** 价税合计[total_amount] */
    public static final String TOTAL_AMOUNT = "total_amount";

    /** 开票方名称[saler_name] */
    public static final String SALER_NAME = "saler_name";

    /** 开票方纳税人识别号[saler_tax_no] */
    public static final String SALER_TAX_NO = "saler_tax_no";

    /** 购买方名称[buyer_name] */
    public static final String BUYER_NAME = "buyer_name";

    /** 购买方纳税人识别号[buyer_tax_no] */
    public static final String BUYER_TAX_NO = "buyer_tax_no";

    /** 认证标识[authenticate_flag] */
    public static final String AUTHENTICATE_FLAG = "authenticate_flag";

    /** 认证时间[authenticate_time] */
    public static final String AUTHENTICATE_TIME = "authenticate_time";

    /** 勾选时间[select_time] */
    public static final String SELECT_TIME = "select_time";

    /** 税期[tax_period] */
    public static final String TAX_PERIOD = "tax_period";

    /** 有效抵扣税额合计[effective_tax_amount] */
    public static final String EFFECTIVE_TAX_AMOUNT = "effective_tax_amount";

    /** 抵扣用途[deduction_purpose] */
    public static final String DEDUCTION_PURPOSE = "deduction_purpose";

    /** 运输服务扣除[transport_deduction] */
    public static final String TRANSPORT_DEDUCTION = "transport_deduction";

    /** 抵扣标志[deduction_flag] */
    public static final String DEDUCTION_FLAG = "deduction_flag";

    /** 管理状态[manage_status] */
    public static final String MANAGE_STATUS = "manage_status";

    /** 查验状态[check_status] */
    public static final String CHECK_STATUS = "check_status";

    /** 查验时间[check_time] */
    public static final String CHECK_TIME = "check_time";

    /** 查验结果[check_result] */
    public static final String CHECK_RESULT = "check_result";

    /** 查验次数[check_times] */
    public static final String CHECK_TIMES = "check_times";

    /** 费用占用状态[expense_status]  */
    public static final String EXPENSE_STATUS = "expense_status";

    /** 所占用费用数[expense_num]  */
    public static final String EXPENSE_NUM = "expense_num";

    /** 源单据号[vouch_no] */
    public static final String VOUCH_NO = "vouch_no";

    /** 原始凭证状态[original_state] */
    public static final String ORIGINAL_STATE = "original_state";

    /** 原始凭证签收时间[original_time] */
    public static final String ORIGINAL_TIME = "original_time";

    /** 商户号[tenant_no] */
    public static final String TENANT_NO = "tenant_no";

    /** 来源[resource] */
    public static final String RESOURCE = "resource";

    /** 发票信息[invoice_info] */
    public static final String INVOICE_INFO = "invoice_info";

    /** 发票类型[invoice_type] */
    public static final String INVOICE_TYPE = "invoice_type";

    /** 税费所属单位[tax_org] */
    public static final String TAX_ORG = "tax_org";

    /** 使用单位/成本归集单位[org] */
    public static final String ORG = "org";

    /** 关键货物名称[main_goods_name] */
    public static final String MAIN_GOODS_NAME = "main_goods_name";

    /** 折叠章[company_seal] */
    public static final String COMPANY_SEAL = "company_seal";

    /** 起点地[source_area] */
    public static final String SOURCE_AREA = "source_area";

    /** 终点地[dest_area] */
    public static final String DEST_AREA = "dest_area";

    /** 备注[remark] */
    public static final String REMARK = "remark";

    /** 拟抵扣抵扣用途[preset_deduction_purpose] */
    public static final String PRESET_DEDUCTION_PURPOSE = "preset_deduction_purpose";

    /** 费用视图接收人[receiver] */
    public static final String RECEIVER = "receiver";

    /** 费用视图项目[project] */
    public static final String PROJECT = "project";

    /** 拟抵扣勾选类型[cancel_select_type] */
    public static final String CANCEL_SELECT_TYPE = "cancel_select_type";

    /** 不可抵扣类型[not_deductible_type] */
    public static final String NOT_DEDUCTIBLE_TYPE = "not_deductible_type";

    /** 国际标识[international_flag] */
    public static final String INTERNATIONAL_FLAG = "international_flag";

    /** 稽核结果[audit_result] */
    public static final String AUDIT_RESULT = "audit_result";

    /** 文件名称[file_name] */
    public static final String FILE_NAME = "file_name";
    /** 影像下载URL[download_url] */
    public static final String DOWNLOAD_URL = "download_url";
    /** 影像截图URL[snapshot_url] */
    public static final String SNAPSHOT_URL = "snapshot_url";

    /** 所属组织[eafc_org] */
    public static final String EAFC_ORG = "eafc_org";

    /** 账册类型[eafc_book_type] */
    public static final String BOOK_TYPE = "eafc_book_type";

    /** 文件形式[eafc_file_sign] */
    public static final String FILE_SIGN = "eafc_file_sign";

    /** 档号[eafc_file_code] */
    public static final String FILE_CODE = "eafc_file_code";

    /** 文件路径[eafc_doc_filefd] */
    public static final String DOC_FILEFD = "eafc_doc_filefd";

    /** 开放性[open_xbrl] */
    public static final String OPEN_XBRL = "open_xbrl";

    /** 密级[receive_xbrl] */
    public static final String RECEIVE_XBRL = "receive_xbrl";

    /** 扩展基础数据[eafc_basedatafield] */
    public static final String BASEDATAFIELD = "eafc_basedatafield";

    /** 业务数据[eafc_business] */
    public static final String BUSINESS = "eafc_business";

    /** 删除标记[eafc_delete] */
    public static final String DELETE = "eafc_delete";

    /** 开放标识[eafc_open_log] */
    public static final String OPEN_LOG = "eafc_open_log";

    /** 保管期限[eafc_storage_period] */
    public static final String STORAGE_PERIOD = "eafc_storage_period";

    /** 密级[eafc_encrypt_type] */
    public static final String ENCRYPT_TYPE = "eafc_encrypt_type";

    /** 实体状态[eafc_entity_status] */
    public static final String ENTITY_STATUS = "eafc_entity_status";

    /** 附件页数[eafc_pagecount] */
    public static final String PAGECOUNT = "eafc_pagecount";

    /** 主题词[eafc_subjectword] */
    public static final String SUBJECTWORD = "eafc_subjectword";

    /** 责任人[eafc_duty_user] */
    public static final String DUTY_USER = "eafc_duty_user";

    /** 旋转角度[eafc_rotation_angle] */
    public static final String ROTATION_ANGLE = "eafc_rotation_angle";

    /** 识别中心[eafc_region] */
    public static final String REGION = "eafc_region";

    /** DPI像素 [eafc_pixel] */
    public static final String PIXEL = "eafc_pixel";

    /** 导入格式 [eafc_import_format] */
    public static final String IMPORT_FORMAT = "eafc_import_format";

    /** 归档人[eafc_archive_user] */
    public static final String ARCHIVE_USER = "eafc_archive_user";

    /** 归档时间[eafc_archive_time] */
    public static final String ARCHIVE_TIME = "eafc_archive_time";
    
    /** 登记时间[eafc_register_time] */
    public static final String REGISTER_TIME = "eafc_register_time";
    
    /** 登记人[eafc_register] */
    public static final String REGISTER = "eafc_register";
    
    /** 数据状态[eafc_data_stauts] */
    public static final String DATA_STAUTS = "eafc_data_stauts";
    
    /** 查验结果[eafc_check_result] */
    public static final String EAFC_CHECK_RESULT = "eafc_check_result";
    
    /** 查验状态[eafc_check_status] */
    public static final String EAFC_CHECK_STATUS = "eafc_check_status";
    
    /** 检测详情[eafc_inspect_detail] */
    public static final String INSPECT_DETAIL = "eafc_inspect_detail";
    
    /** 检测状态[eafc_inspect_status] */
    public static final String INSPECT_STATUS = "eafc_inspect_status";
    
    /** 移除标识[eafc_remove_symbol] */
    public static final String REMOVE_SYMBOL = "eafc_remove_symbol";
    
    /** 移除原因[eafc_remove_reason] */
    public static final String REMOVE_REASON = "eafc_remove_reason";
    
    /** 来源系统[eafc_source_system] */
    public static final String SOURCE_SYSTEM = "eafc_source_system";
    
    /** 签收状态[eafc_sign_status] */
    public static final String SIGN_STATUS = "eafc_sign_status";
    
    /** 装盒[eafc_box] */
    public static final String BOX = "eafc_box";
    
    /** 装盒号[eafc_box_no] */
    public static final String BOX_NO = "eafc_box_no";
    
    /** 装盒状态[eafc_box_status] */
    public static final String BOX_STATUS = "eafc_box_status";
    
    /** 货位[eafc_shelf_location_obj] */
    public static final String SHELF_LOCATION_OBJ = "eafc_shelf_location_obj";
    
    /** 所属档案组织[eafc_arcorg] */
    public static final String ARCORG = "eafc_arcorg";
    
    /** 所属综合档案室[eafc_general_org] */
    public static final String GENERAL_ORG = "eafc_general_org";
    
    /** 来源进出[eafc_source_in_out] */
    public static final String SOURCE_IN_OUT = "eafc_source_in_out";

    /** 电子版PDF URL地址[eafc_tax_pdf_url] */
    public static final String TAX_PDF_URL = "eafc_tax_pdf_url";

    /** 电子版OFD URL地址[eafc_tax_ofd_url] */
    public static final String TAX_OFD_URL = "eafc_tax_ofd_url";

    /** 电子版XML URL地址[eafc_tax_xml_url] */
    public static final String TAX_XML_URL = "eafc_tax_xml_url";

    /** 是否挂接凭证[eafc_isrel_voucher] */
    public static final String ISREL_VOUCHER = "eafc_isrel_voucher";

    /** 来源[eafc_file_source] */
    public static final String FILE_SOURCE = "eafc_file_source";
    /** 发票标签[fpy_file_label] */
    public static final String FPY_FILE_LABEL = "fpy_file_label";

    /** 所属报销人档案[fpy_rel_archiveent] */
    public static final String FPY_REL_ARCHIVEENT = "fpy_rel_archiveent";
    /** 档号[eafc_archivenum] */
    public static final String ARCHIVENUM="eafc_archivenum";
    /**
     * 所有字段
     */
    public static final String ALLPROPERTY = "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,serial_no,invoice_code,invoice_no,invoice_date,invoice_status,invoice_amount,total_tax_amount,total_amount,saler_name,saler_tax_no,buyer_name,buyer_tax_no,authenticate_flag,authenticate_time,select_time,tax_period,effective_tax_amount,deduction_purpose,transport_deduction,deduction_flag,manage_status,check_status,check_time,check_result,check_times,expense_status,expense_num,vouch_no,original_state,original_time,tenant_no,resource,invoice_info,invoice_type,tax_org,org,main_goods_name,company_seal,source_area,dest_area,remark,preset_deduction_purpose,receiver,project,cancel_select_type,not_deductible_type,international_flag,audit_result,file_name,download_url,snapshot_url,eafc_org,eafc_book_type,eafc_file_sign,eafc_file_code,eafc_doc_filefd,open_xbrl,receive_xbrl,eafc_basedatafield,eafc_business,eafc_delete,eafc_open_log,eafc_storage_period,eafc_encrypt_type,eafc_entity_status,eafc_pagecount,eafc_subjectword,eafc_duty_user,eafc_rotation_angle,eafc_region,eafc_pixel,eafc_import_format,eafc_archive_user,eafc_archive_time,eafc_register_time,eafc_register,eafc_data_stauts,eafc_check_result,eafc_check_status,eafc_inspect_detail,eafc_inspect_status,eafc_remove_symbol,eafc_remove_reason,eafc_source_system,eafc_sign_status,eafc_box,eafc_box_no,eafc_box_status,eafc_shelf_location_obj,eafc_arcorg,eafc_general_org,eafc_source_in_out,eafc_tax_pdf_url,eafc_tax_ofd_url,eafc_tax_xml_url,eafc_isrel_voucher,eafc_file_source,fpy_file_label,fpy_rel_archiveent,eafc_archivenum";

    /**
     * 单头属性
     */
    public static final String HEADPROPERTY = "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,serial_no,invoice_code,invoice_no,invoice_date,invoice_status,invoice_amount,total_tax_amount,total_amount,saler_name,saler_tax_no,buyer_name,buyer_tax_no,authenticate_flag,authenticate_time,select_time,tax_period,effective_tax_amount,deduction_purpose,transport_deduction,deduction_flag,manage_status,check_status,check_time,check_result,check_times,expense_status,expense_num,vouch_no,original_state,original_time,tenant_no,resource,invoice_info,invoice_type,tax_org,org,main_goods_name,company_seal,source_area,dest_area,remark,preset_deduction_purpose,receiver,project,cancel_select_type,not_deductible_type,international_flag,audit_result,file_name,download_url,snapshot_url,eafc_org,eafc_book_type,eafc_file_sign,eafc_file_code,eafc_doc_filefd,open_xbrl,receive_xbrl,eafc_basedatafield,eafc_business,eafc_delete,eafc_open_log,eafc_storage_period,eafc_encrypt_type,eafc_entity_status,eafc_pagecount,eafc_subjectword,eafc_duty_user,eafc_rotation_angle,eafc_region,eafc_pixel,eafc_import_format,eafc_archive_user,eafc_archive_time,eafc_register_time,eafc_register,eafc_data_stauts,eafc_check_result,eafc_check_status,eafc_inspect_detail,eafc_inspect_status,eafc_remove_symbol,eafc_remove_reason,eafc_source_system,eafc_sign_status,eafc_box,eafc_box_no,eafc_box_status,eafc_shelf_location_obj,eafc_arcorg,eafc_general_org,eafc_source_in_out,eafc_tax_pdf_url,eafc_tax_ofd_url,eafc_tax_xml_url,eafc_isrel_voucher,eafc_file_source,fpy_file_label,fpy_rel_archiveent,eafc_archivenum";

    /*****************************************字典表****************************************/
    /**
     * 单据状态字典
     */
    public static enum Billstatus {
        /**
         * Codes are letters, not digits: A is draft, B is submitted, C is audited. Matching is
         * exact, so "a" or " A" finds nothing.
         */
        VAR_A("暂存", "A"),VAR_B("已提交", "B"),VAR_C("已审核", "C");

        /**
         * Display label. It is separate from Enum.name(), which returns the constant identifier,
         * for example VAR_A.
         */
        private String name;
        private String value;

        private Billstatus(String name, String value) {
            this.name = name;
            this.value = value;
        }

        /**
         * Returns the Chinese label, for example 暂存 for VAR_A. This differs from name(), which
         * returns VAR_A, so neither is the stored code.
         */
        public String getName() {
            return name;
        }

        /**
         * The code that is actually stored. Compare persisted field values with this, not with the
         * label or with name().
         */
        public String getValue() {
            return value;
        }

        /**
         * Walks the constants in declaration order and returns the first whose code equals the
         * argument. For example, "B" gives VAR_B, while "D" and null both give null, because
         * equals(null) returns false instead of throwing. Callers must null-check before calling
         * getName() on the result.
         */
        public static Billstatus getEnumByValue(String value) {
            // values() returns a fresh copy of the constants array on every call, so each lookup
            // allocates an array and makes one linear pass over it.
            Billstatus[] tmpEnums = Billstatus.values();
            for (Billstatus tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }

    }

    /**
     * 发票状态字典
     */
    public static enum InvoiceStatus {
        /**
         * Codes skip 5 and 6: 0 normal, 1 out of control, 2 void, 3 red-reversed, 4 abnormal, 7
         * partly red-reversed. So getEnumByValue("5") returns null, and ordinal() does not track
         * the code: VAR_7.ordinal() is 5.
         */
        VAR_0("正常", "0"),VAR_1("失控", "1"),VAR_2("作废", "2"),VAR_3("红冲", "3"),VAR_4("异常", "4"),VAR_7("部分红冲", "7");

        private String name;
        private String value;

        private InvoiceStatus(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        /**
         * Whole-string match, so "07" or "7 " does not find VAR_7. Stored codes have to be in
         * exactly this form before the lookup.
         */
        public static InvoiceStatus getEnumByValue(String value) {
            InvoiceStatus[] tmpEnums = InvoiceStatus.values();
            for (InvoiceStatus tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }

    }

    /**
     * 认证标识字典
     */
    public static enum AuthenticateFlag {
        /**
         * Codes run without gaps from 0 to 5: unselected, selected, selected and certified,
         * scan-certified, pre-selected, selection in progress. Here the code happens to equal the
         * ordinal (VAR_3.ordinal() is 3), but lookup still goes through the string.
         */
        VAR_0("未勾选", "0"),VAR_1("勾选", "1"),VAR_2("勾选认证", "2"),VAR_3("扫描认证", "3"),VAR_4("预勾选", "4"),VAR_5("勾选中", "5");

        private String name;
        private String value;

        private AuthenticateFlag(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        /**
         * An unknown code such as "6" yields null rather than an exception, so the result must not
         * be dereferenced unchecked.
         */
        public static AuthenticateFlag getEnumByValue(String value) {
            AuthenticateFlag[] tmpEnums = AuthenticateFlag.values();
            for (AuthenticateFlag tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }

    }

    /**
     * 抵扣用途字典
     */
    public static enum DeductionPurpose {
        /**
         * Codes 1 deduct, 2 do not deduct, 3 tax refund. These are the same codes and labels as
         * PresetDeductionPurpose, but the two are separate types, so converting one to the other
         * goes through the code, for example PresetDeductionPurpose.getEnumByValue(d.getValue()).
         */
        VAR_1("抵扣", "1"),VAR_2("不抵扣", "2"),VAR_3("退税", "3");

        private String name;
        private String value;

        private DeductionPurpose(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public static DeductionPurpose getEnumByValue(String value) {
            DeductionPurpose[] tmpEnums = DeductionPurpose.values();
            for (DeductionPurpose tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }

    }

    /**
     * 运输服务抵扣状态字典
     */
    public static enum TransportDeduction {
        /**
         * Codes 0 not deducted, 1 deducted, 2 pre-deducted.
         */
        VAR_0("未抵扣", "0"),VAR_1("已抵扣", "1"),VAR_2("预抵扣", "2");

        private String name;
        private String value;

        private TransportDeduction(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        /**
         * Calls equals on each constant's own code, never on the argument, which is why a null
         * argument yields null instead of a NullPointerException.
         */
        public static TransportDeduction getEnumByValue(String value) {
            TransportDeduction[] tmpEnums = TransportDeduction.values();
            for (TransportDeduction tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * 抵扣标志字典
     */
    public static enum DeductionFlag {
        /**
         * Declared with VAR_1 first, so in values() and ordinal() order, VAR_1 (deductible, code
         * "1") is at ordinal 0 and VAR_0 (not deductible, code "0") is at ordinal 1. Anything
         * relying on ordinal or declaration order sees the reverse of the codes.
         */
        VAR_1("可抵扣", "1"),VAR_0("不可抵扣", "0");

        private String name;
        private String value;

        private DeductionFlag(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        /**
         * Lookup is by code, so the reversed declaration order does not change the result: "0"
         * still returns VAR_0.
         */
        public static DeductionFlag getEnumByValue(String value) {
            DeductionFlag[] tmpEnums = DeductionFlag.values();
            for (DeductionFlag tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }

    }

    /**
     * 管理状态字典
     */
    public static enum ManageStatus {
        /**
         * Only two states, 0 normal and 1 abnormal.
         */
        VAR_0("正常", "0"),VAR_1("非正常", "1");

        private String name;
        private String value;

        private ManageStatus(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        /**
         * Any other code, including an empty string, gives null rather than a default of normal.
         */
        public static ManageStatus getEnumByValue(String value) {
            ManageStatus[] tmpEnums = ManageStatus.values();
            for (ManageStatus tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }

    }

    /**
     * 查验状态字典
     */
    public static enum CheckStatus {
        /**
         * Codes 1 passed, 2 failed, 3 not yet checked, 4 not to be checked; there is no code 0.
         * EafcCheckStatus reuses 1 and 2 with the same labels but has neither 3 nor 4.
         */
        VAR_1("通过", "1"),VAR_2("不通过", "2"),VAR_3("未查验", "3"),VAR_4("不查验", "4");

        private String name;
        private String value;

        private CheckStatus(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        /**
         * CheckStatus.getEnumByValue("3") returns VAR_3, while EafcCheckStatus.getEnumByValue("3")
         * returns null. The two enums are not interchangeable for codes above 2.
         */
        public static CheckStatus getEnumByValue(String value) {
            CheckStatus[] tmpEnums = CheckStatus.values();
            for (CheckStatus tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }

    }

    /**
     * 费用占用状态字典
     */
    public static enum ExpenseStatus {
        /**
         * Codes are 1, 30, 60 and 65: unused, in use, used, posted. They are strings, so any
         * numeric ordering must be done by the caller. InvoiceInfo carries the same labels under
         * ex_1, ex_30, ex_60 and ex_65.
         */
        VAR_1("未用", "1"),VAR_30("在用", "30"),VAR_60("已用", "60"),VAR_65("已入账", "65");

        private String name;
        private String value;

        private ExpenseStatus(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        /**
         * Matches whole strings only, so "60" returns VAR_60, while "6" or "600" returns null.
         */
        public static ExpenseStatus getEnumByValue(String value) {
            ExpenseStatus[] tmpEnums = ExpenseStatus.values();
            for (ExpenseStatus tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }

    }

    /**
     * 原始凭证状态字典
     */
    public static enum OriginalState {
        /**
         * Codes 0 not signed for and 1 signed for. SignStatus has the same two labels but adds
         * code 2.
         */
        VAR_0("未签收", "0"),VAR_1("已签收", "1");

        private String name;
        private String value;

        private OriginalState(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public static OriginalState getEnumByValue(String value) {
            OriginalState[] tmpEnums = OriginalState.values();
            for (OriginalState tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }

    }

    /**
     * 发票信息字典
     */
    public static enum InvoiceInfo {
        /**
         * Mixes several code families in one enum, each marked by a prefix: ty_ for invoice kinds,
         * st_ for invoice states, ex_ for expense use, ch_ for check states, or_ for sign-off and
         * au_ for selection and certification, plus td_1 and mo_1. Codes are unique, so
         * getEnumByValue is unambiguous, but labels are not: ch_2 and ch_3 are both 未验, and au_2
         * and au_3 are both 已认证. A label therefore cannot be mapped back to a single constant.
         */
        VAR_ty_1("电子普通发票", "ty_1"),VAR_ty_2("电子专用发票", "ty_2"),VAR_ty_3("增值税普通发票", "ty_3"),VAR_ty_4("增值税专用发票", "ty_4"),VAR_ty_5("普通纸质卷票", "ty_5"),VAR_ty_7("通用机打发票", "ty_7"),VAR_ty_8("出租车票", "ty_8"),VAR_ty_9("火车票", "ty_9"),VAR_ty_10("飞机行程单", "ty_10"),VAR_ty_11("其它票", "ty_11"),VAR_ty_12("机动车销售发票", "ty_12"),VAR_ty_13("二手车销售发票", "ty_13"),VAR_ty_14("定额发票", "ty_14"),VAR_ty_15("通行费电子发票", "ty_15"),VAR_ty_16("公路汽车票", "ty_16"),VAR_ty_17("过路桥费发票", "ty_17"),VAR_ty_19("完税证明", "ty_19"),VAR_ty_20("轮船票", "ty_20"),VAR_ty_23("通用机打电子发票", "ty_23"),VAR_st_3("红冲", "st_3"),VAR_st_2("作废", "st_2"),VAR_ex_1("未用", "ex_1"),VAR_ex_30("在用", "ex_30"),VAR_ex_60("已用", "ex_60"),VAR_ex_65("已入账", "ex_65"),VAR_ch_1("已验", "ch_1"),VAR_ch_2("未验", "ch_2"),VAR_ch_3("未验", "ch_3"),VAR_ch_4("不查验", "ch_4"),VAR_or_0("未签收", "or_0"),VAR_or_1("已签收", "or_1"),VAR_au_0("未勾选", "au_0"),
        /**
         * Numbering within a prefix has gaps and is not declared in order. ty_21, ty_24 and ty_25
         * come after the au_ codes, and because there is no ty_6, ty_18 or ty_22, lookups of those
         * codes return null.
         */
        VAR_au_1("已勾选", "au_1"),VAR_au_2("已认证", "au_2"),VAR_au_3("已认证", "au_3"),VAR_au_4("预勾选", "au_4"),VAR_au_5("勾选中", "au_5"),VAR_td_1("旅客运输抵扣", "td_1"),VAR_mo_1("已改", "mo_1"),VAR_ty_21("海关缴款书", "ty_21"),VAR_ty_24("火车票退票凭证", "ty_24"),VAR_ty_25("财政电子票据", "ty_25"),
        /**
         * The st_ codes here include st_8 (fully red-reversed), which InvoiceStatus lacks; both
         * st_3 and st_8 describe red reversal, under different labels. There is no st_0 or st_1.
         */
        VAR_ty_26("全电普票", "ty_26"),VAR_ty_27("全电专票", "ty_27"),VAR_st_7("部分红冲", "st_7"),VAR_st_8("全额红冲", "st_8"),VAR_st_4("异常", "st_4");

        private String name;
        private String value;

        private InvoiceInfo(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        /**
         * Since this enum has far more constants than any other here, its lookup is the longest
         * scan. st_4, declared last, is matched only after every other constant has been compared.
         */
        public static InvoiceInfo getEnumByValue(String value) {
            InvoiceInfo[] tmpEnums = InvoiceInfo.values();
            for (InvoiceInfo tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }

    }

    /**
     * 折叠章字典
     */
    public static enum CompanySeal {
        /**
         * Codes 0 no seal present and 1 seal present.
         */
        VAR_0("没有", "0"),VAR_1("有", "1");

        private String name;
        private String value;

        private CompanySeal(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        /**
         * There is no fallback to VAR_0: a missing or unknown code returns null, not "no seal".
         */
        public static CompanySeal getEnumByValue(String value) {
            CompanySeal[] tmpEnums = CompanySeal.values();
            for (CompanySeal tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }

    }

    /**
     * 拟抵扣抵扣用途字典
     */
    public static enum PresetDeductionPurpose {
        /**
         * A separate type from DeductionPurpose despite identical codes. Comparing constants of
         * the two enums with == does not compile, and equals() between them is always false, so
         * compare getValue() strings instead.
         */
        VAR_1("抵扣", "1"),VAR_2("不抵扣", "2"),VAR_3("退税", "3");

        private String name;
        private String value;

        private PresetDeductionPurpose(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public static PresetDeductionPurpose getEnumByValue(String value) {
            PresetDeductionPurpose[] tmpEnums = PresetDeductionPurpose.values();
            for (PresetDeductionPurpose tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }

    }

    /**
     * 拟抵扣勾选类型字典
     */
    public static enum CancelSelectType {
        /**
         * Codes 1 cancelled by hand and 2 cancelled automatically; there is no code 0.
         */
        VAR_1("手工撤销", "1"),VAR_2("自动撤销", "2");

        private String name;
        private String value;

        private CancelSelectType(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        /**
         * "0" or an empty code returns null, because no constant carries it.
         */
        public static CancelSelectType getEnumByValue(String value) {
            CancelSelectType[] tmpEnums = CancelSelectType.values();
            for (CancelSelectType tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }

    }

    /**
     * 不可抵扣类型字典
     */
    public static enum NotDeductibleType {
        /**
         * Codes 1 to 5 give the reason tax cannot be deducted: non-taxable project, tax-exempt
         * project, collective welfare or personal consumption, abnormal loss, other.
         */
        VAR_1("用于非应税项目", "1"),VAR_2("用于免税项目", "2"),VAR_3("用于集体福利或者个人消费", "3"),VAR_4("遭受非正常损失", "4"),VAR_5("其他", "5");

        private String name;
        private String value;

        private NotDeductibleType(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        /**
         * An unrecognised code returns null. It does not fall back to VAR_5 ("other"), so the
         * caller decides what an unknown reason means.
         */
        public static NotDeductibleType getEnumByValue(String value) {
            NotDeductibleType[] tmpEnums = NotDeductibleType.values();
            for (NotDeductibleType tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }

    }

    /**
     * 国际标识字典
     */
    public static enum InternationalFlag {
        /**
         * Codes 1 domestic and 2 international; there is no 0.
         */
        VAR_1("国内", "1"),VAR_2("国际", "2");

        private String name;
        private String value;

        private InternationalFlag(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        /**
         * "0" or an empty string returns null. Nothing defaults to domestic.
         */
        public static InternationalFlag getEnumByValue(String value) {
            InternationalFlag[] tmpEnums = InternationalFlag.values();
            for (InternationalFlag tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }

    }

    /**
     * 稽核结果字典
     */
    public static enum AuditResult {
        /**
         * Codes 0 normal, 1 not yet handled, 2 handled.
         */
        VAR_0("正常", "0"),VAR_1("未处理", "1"),VAR_2("已处理", "2");

        private String name;
        private String value;

        private AuditResult(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public static AuditResult getEnumByValue(String value) {
            AuditResult[] tmpEnums = AuditResult.values();
            for (AuditResult tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }

    }

    /**
     * 删除标记字典
     */
    public static enum Delete {
        /**
         * Codes 0 not usable, 1 usable, 2 awaiting submission. Code 1 carries the usable label, so
         * test against getValue() rather than assuming that a nonzero code means something was
         * removed.
         */
        VAR_0("不可用", "0"),VAR_1("可用", "1"),VAR_2("待提交", "2");

        private String name;
        private String value;

        private Delete(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public static Delete getEnumByValue(String value) {
            Delete[] tmpEnums = Delete.values();
            for (Delete tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }

    }

    /**
     * 开放标识字典
     */
    public static enum OpenLog {
    	/**
    	 * Codes 1 open, 2 controlled, 3 opening deferred.
    	 */
    	VAR_1("开放", "1"),VAR_2("控制", "2"),VAR_3("延期开放", "3");

        private String name;
        private String value;

        private OpenLog(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public static OpenLog getEnumByValue(String value) {
            OpenLog[] tmpEnums = OpenLog.values();
            for (OpenLog tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }

    }

    /**
     * 保管期限字典
     */
    public static enum StoragePeriod {
    	/**
    	 * Codes 1 ten years, 2 thirty years, 3 permanent. The codes are single characters, so
    	 * string order "1" < "2" < "3" follows retention length.
    	 */
    	VAR_1("十年", "1"),VAR_2("三十年", "2"),VAR_3("永久", "3");

        private String name;
        private String value;

        private StoragePeriod(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public static StoragePeriod getEnumByValue(String value) {
            StoragePeriod[] tmpEnums = StoragePeriod.values();
            for (StoragePeriod tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }

    }

    /**
     * 密级字典
     */
    public static enum EncryptType {
    	/**
    	 * Codes 1 public, 2 secret, 3 confidential, 4 top secret, in rising level.
    	 */
    	VAR_1("公开", "1"),VAR_2("秘密", "2"),VAR_3("机密", "3"),VAR_4("绝密", "4");

        private String name;
        private String value;

        private EncryptType(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        /**
         * An unknown level such as "5" returns null, so callers cannot infer a default level from
         * the result.
         */
        public static EncryptType getEnumByValue(String value) {
            EncryptType[] tmpEnums = EncryptType.values();
            for (EncryptType tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }

    }

    /**
     * 实体状态字典
     */
    public static enum EntityStatus {
    	/**
    	 * Codes 1 electronic only and 2 electronic plus paper.
    	 */
    	VAR_1("电子", "1"),VAR_2("电子+纸质", "2");

        private String name;
        private String value;

        private EntityStatus(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public static EntityStatus getEnumByValue(String value) {
            EntityStatus[] tmpEnums = EntityStatus.values();
            for (EntityStatus tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }

    }

    /**
     * 导入格式
     */
    public static enum ImportFormat {
        /**
         * Codes 1 import as single-page PDF files and 2 import as a multi-page PDF file.
         */
        VAR_1("单页PDF文件导入", "1"), VAR_2("多页PDF文件导入", "2");

        private String name;
        private String value;

        private ImportFormat(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public static ImportFormat getEnumByValue(String value) {
            ImportFormat[] tmpEnums = ImportFormat.values();
            for (ImportFormat tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }

    }
    
    /**
     *数据状态
     */
    public static enum DataStauts {

        /**
         * Codes run 1 to 5 (awaiting match, awaiting volume assembly, volume assembled, archiving,
         * archived), then jump to 9, 11 and 12.
         */
        VAR_1("待匹配", "1"), 
        VAR_2("待组卷", "2"),
        VAR_3("已组卷", "3"),
        VAR_4("归档中", "4"),
        VAR_5("已归档", "5"),
        VAR_9("被移除", "9"),
        /**
         * Because equals compares whole strings, "1" matches only VAR_1, never VAR_11 or VAR_12.
         */
        VAR_11("异常", "11"),
        VAR_12("检测中", "12");

        private String name;
        private String value;

        private DataStauts(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        /**
         * Codes in the gaps, such as "6" or "10", return null.
         */
        public static DataStauts getEnumByValue(String value) {
            DataStauts[] tmpEnums = DataStauts.values();
            for (DataStauts tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }

    }

    /**
     *查验状态
     */
    public static enum EafcCheckStatus {
        /**
         * Only pass (1) and fail (2). An unchecked record has no code here, so a lookup on it
         * returns null.
         */
        VAR_1("通过", "1"),VAR_2("不通过", "2");

        private String name;
        private String value;

        private EafcCheckStatus(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public static EafcCheckStatus getEnumByValue(String value) {
            EafcCheckStatus[] tmpEnums = EafcCheckStatus.values();
            for (EafcCheckStatus tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }

    }
    
    /**
     *检测状态
     */
    public static enum InspectStatus {
        /**
         * 0 means failed and 1 means passed, which differs from CheckStatus and EafcCheckStatus,
         * where 1 is passed and 2 is failed. The code "2" is a failure there but unknown here.
         */
        VAR_0("检测不通过", "0"),
        VAR_1("检测通过", "1");

        private String name;
        private String value;

        private InspectStatus(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public static InspectStatus getEnumByValue(String value) {
            InspectStatus[] tmpEnums = InspectStatus.values();
            for (InspectStatus tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }

    }    

    /**
     *电子签收状态
     */
    public static enum SignStatus {

        /**
         * Codes 0 waiting to be signed for, 1 signed for, 2 no signing needed.
         */
        VAR_0("待签收", "0"), 
        VAR_1("已签收", "1"),
        VAR_2("无需签收", "2");

        private String name;
        private String value;

        private SignStatus(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        /**
         * "3" or any other code returns null.
         */
        public static SignStatus getEnumByValue(String value) {
            SignStatus[] tmpEnums = SignStatus.values();
            for (SignStatus tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }

    }

    /**
     *装盒状态
     */
    public static enum BoxStatus {

        /**
         * Codes 1 not boxed, 2 virtually boxed, 3 boxed.
         */
        VAR_1("未装盒", "1"), 
        VAR_2("虚拟装盒", "2"),
        VAR_3("已装盒", "3");

        private String name;
        private String value;

        private BoxStatus(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public static BoxStatus getEnumByValue(String value) {
            BoxStatus[] tmpEnums = BoxStatus.values();
            for (BoxStatus tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }

    }
   
    /**
     * Declared without static, but a nested enum is implicitly static, so it is referenced as
     * EafcInvoiceConstant.SourceInOut like the others. Codes: 1 buyer side, 2 seller side.
     */
    public enum SourceInOut {

        VAR_1("购方", "1"),
        VAR_2("销方", "2");
   
       private String name;
   
       private String value;
   
       /**
        * Has no access modifier, but enum constructors are implicitly private, so constants cannot
        * be created outside the enum.
        */
       SourceInOut(String name, String value) {
           this.name = name;
           this.value = value;
       }
   
       public String getName() {
           return name;
       }
   
       public String getValue() {
           return value;
       }
   
       public static SourceInOut getEnumByValue(String value) {
           // Unqualified values() resolves to SourceInOut.values() inside the enum and gives the
           // same fresh array as the qualified calls elsewhere.
           SourceInOut[] tmpEnums = values();
           for (SourceInOut tmpEnum : tmpEnums) {
               if (tmpEnum.getValue().equals(value)) {
                   return tmpEnum;
               }
           }
           return null;
        }
    }   


    /**
     * Codes 1 and 2 each name one image source by its label. It is declared implicitly static,
     * like SourceInOut.
     */
    public enum FileSource {

        VAR_1("星瀚影像", "1"),
        VAR_2("aws影像", "2");

        private String name;

        private String value;

        FileSource(String name, String value) {
           this.name = name;
           this.value = value;
        }

        public String getName() {
           return name;
        }

        public String getValue() {
            return value;
        }

        /**
         * A code other than "1" or "2" returns null, so an unrecognised source must be handled by
         * the caller.
         */
        public static FileSource getEnumByValue(String value) {
            FileSource[] tmpEnums = values();
            for (FileSource tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
     }

}
