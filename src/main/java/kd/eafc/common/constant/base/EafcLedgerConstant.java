/*
 * Defines the field keys, table name and enums of the ledger entity "eafc_ledger", giving other
 * code one place to take these names from instead of literal strings. Header fields are plain
 * keys, while fields of the two entries are written as entry key, dot, field key inside
 * ALLPROPERTY; HEADPROPERTY lists only header fields. DT holds the entity type, fetched from
 * EntityMetadataCache once when the class initializes. Because the String fields are compile-time
 * constants, reading them, like using a nested enum, does not initialize this class. Each nested
 * enum pairs a Chinese display label with the short code stored in its field, and getEnumByValue
 * maps a code back to a constant.
 */
package kd.eafc.common.constant.base;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;

/**
 * @description : 底账
 */
public class EafcLedgerConstant {

    /**
     * 标识
     */
    public static final String FORMBILLID = "eafc_ledger";

    /**
     * 实体数据类型
     */
    public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);


    /**
     * 标识
     */
    public static final String ID = "id";

    /**
     * 数据库表名
     */
    public static final String TABLE_NAME = "tk_eafc_ledger";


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
     * 审核日期
     */
    public static final String AUDITDATE = "auditdate";

    /**
     * 修改时间
     */
    public static final String MODIFYTIME = "modifytime";

    /**
     * 创建日期
     */
    public static final String CREATETIME = "createtime";

    /**
     * 所属组织
     */
    public static final String ORG = "org";

    /**
     * 批次号
     */
    public static final String BATCHNUM = "eafc_batchnum";

    /**
     * 档号
     */
    public static final String ARCHIVENUM = "eafc_archivenum";

    /**
     * 出库状态
     */
    public static final String STOCK_STATUS = "eafc_stock_status";

    /**
     * 数据状态
     */
    public static final String DATA_STAUTS = "eafc_data_stauts";

    /**
     * 到期时间
     */
    public static final String FEXPIRE_TIME = "eafc_fexpire_time";

    /**
     * 移交时间
     */
    public static final String TRANSFER_TIME = "eafc_transfer_time";

    /**
     * 移交状态
     */
    public static final String TRANSFER_STATUS = "eafc_transfer_status";

    /**
     * 实体载体
     */
    public static final String ENTITY_STATUS = "eafc_entity_status";

    /**
     * 全宗
     */
    public static final String UNIQUEID = "eafc_uniqueid";

    /**
     * 档案类型
     */
    public static final String BOOK_TYPE = "eafc_book_type";

    /**
     * 归档用户
     */
    public static final String ARCHIVE_USER = "eafc_archive_user";

    /**
     * 文件清单
     */
    public static final String ENTRYENTITYID_EAFC_ENTRYFILE = "eafc_entryfile";

    /**
     * 文件类型
     */
    public static final String ENTRYFILE_FILETYPE = "eafc_filetype";

    /**
     * 文件名
     */
    public static final String ENTRYFILE_FILENAME = "eafc_filename";

    /**
     * 文件url
     */
    public static final String ENTRYFILE_FILEURL = "eafc_fileurl";

    /**
     * 创建时间
     */
    public static final String ENTRYFILE_FILE_CREATETIME = "eafc_file_createtime";

    /**
     * 修改时间
     */
    public static final String ENTRYFILE_FILE_UPDATETIME = "eafc_file_updatetime";

    /**
     * 数字签名
     */
    public static final String ENTRYFILE_SIGN = "eafc_sign";

    /**
     * 文件尺寸
     */
    public static final String ENTRYFILE_DECIMALFIELD = "eafc_decimalfield";

    /**
     * 文件哈希
     */
    public static final String ENTRYFILE_FILEHASH = "eafc_filehash";

    /**
     * 编码
     */
    public static final String ENTRYFILE_CODE = "eafc_code";

    /**
     * 文件对应附件fd
     */
    public static final String ENTRYFILE_DOC_FILEFD = "eafc_doc_filefd";

    /**
     * 基础资料字段
     */
    public static final String BASEDATAFIELD = "eafc_basedatafield";

    /**
     * 占用状态
     */
    public static final String CHECK_STATUS = "eafc_check_status";

    /**
     * 业务唯一代码
     */
    public static final String FILE_CODE = "eafc_file_code";

    /**
     * 签名人
     */
    public static final String FILE_SIGN = "eafc_file_sign";

    /**
     * 会计期间
     */
    public static final String PERIOD = "eafc_period";

    /**
     * 归档时间
     */
    public static final String ARCHIVE_TIME = "eafc_archive_time";

    /**
     * 更新时间
     */
    public static final String UPDATE_TIME = "eafc_update_time";

    /**
     * 业务关联
     */
    public static final String BUSINESS = "eafc_business";

    /**
     * 所属案卷
     */
    public static final String VOLUME = "eafc_volume";

    /**
     * 密级
     */
    public static final String ENCRYPT_TYPE = "eafc_encrypt_type";

    /**
     * 归档方式
     */
    public static final String FILE_WAY = "eafc_file_way";

    /**
     * 文件数
     */
    public static final String FILECOUNT = "eafc_filecount";

    /**
     * 页数
     */
    public static final String PAGECOUNT = "eafc_pagecount";

    /**
     * 盒号
     */
    public static final String BOX_NO = "eafc_box_no";

    /**
     * 责任人
     */
    public static final String DUTY_USER = "eafc_duty_user";

    /**
     * 开放日志
     */
    public static final String OPEN_LOG = "eafc_open_log";

    /**
     * 描述
     */
    public static final String DESC = "eafc_desc";

    /**
     * 保管期限
     */
    public static final String STORAGE_PERIOD = "eafc_storage_period";

    /**
     * 备案时间
     */
    public static final String REGISTER_TIME = "eafc_register_time";

    /**
     * 备案表
     */
    public static final String REGISTER = "eafc_register";

    /**
     * 关系引用
     */
    public static final String RELATION = "eafc_relation";

    /**
     * 关系引用
     */
    public static final String VOLUME_RELATIONID = "eafc_volume_relationid";

    /**
     * 案卷流水号
     */
    public static final String VOLUME_SERIAL_NO = "eafc_volume_serial_no";

    /**
     * 主题词
     */
    public static final String SUBJECTWORD = "eafc_subjectword";

    /**
     * 关系引用
     */
    public static final String BOOK_RELATIONID = "eafc_book_relationid";

    /**
     * 案卷类型
     */
    public static final String VOLUME_TYPE = "eafc_volume_type";

    /**
     * 文件状态
     */
    public static final String FILE_STATUS = "eafc_file_status";

    /**
     * 检测结果
     */
    public static final String CHECK_RESULT = "eafc_check_result";

    /**
     * 案卷检测状态
     */
    public static final String VOLCHECK_STATUS = "eafc_volcheck_status";

    /**
     * 检测结果
     */
    public static final String VOLCHECK_RESULT = "eafc_volcheck_result";

    /**
     * 装盒状态
     */
    public static final String BOX_STATUS = "eafc_box_status";

    /**
     * 检测结果
     */
    public static final String INSPECT_STATUS = "eafc_inspect_status";

    /**
     * 检测详情
     */
    public static final String INSPECT_DETAIL = "eafc_inspect_detail";

    /**
     * 移除原因
     */
    public static final String REMOVE_REASON = "eafc_remove_reason";

    /**
     * 移除符号
     */
    public static final String REMOVE_SYMBOL = "eafc_remove_symbol";

    /**
     * 来源系统
     */
    public static final String SOURCE_SYSTEM = "eafc_source_system";

    /**
     * 归档年份
     */
    public static final String ARC_YEAR = "eafc_arc_year";

    /**
     * 归档月份
     */
    public static final String ARC_MONTH = "eafc_arc_month";

    /**
     * 附件数量
     */
    public static final String ATTACHMENT_COUNT = "eafc_attachment_count";

    /**
     * 签收状态
     */
    public static final String SIGN_STATUS = "eafc_sign_status";

    /**
     * 库房立册登记表-盒
     */
    public static final String BOX = "eafc_box";

    /**
     * 密集柜对象
     */
    public static final String SHELF_LOCATION_OBJ = "eafc_shelf_location_obj";

    /**
     * 原关系引用
     */
    public static final String VOLUME_OLDRELID = "eafc_volume_oldrelid";

    /**
     * 凭证机构代码
     */
    public static final String VOUCHERORGNUMBER = "eafc_voucherorgnumber";

    /**
     * 凭证机构名称
     */
    public static final String VOUCHERORGNAME = "eafc_voucherorgname";

    /**
     * 分录
     */
    public static final String ENTRYENTITYID_EAFC_EAFC_ENTRYENTITY = "eafc_eafc_entryentity";

    /**
     * 科目代码
     */
    public static final String EAFC_ENTRYENTITY_SUBJCODE = "eafc_subjcode";

    /**
     * 科目名称
     */
    public static final String EAFC_ENTRYENTITY_SUBJNAME = "eafc_subjname";

    /**
     * 摘要
     */
    public static final String EAFC_ENTRYENTITY_ABSTRACT = "eafc_abstract";

    /**
     * 借方金额（原币）
     */
    public static final String EAFC_ENTRYENTITY_DEBIT = "eafc_debit";

    /**
     * 贷方金额（原币）
     */
    public static final String EAFC_ENTRYENTITY_CREDIT = "eafc_credit";

    /**
     * 币别
     */
    public static final String EAFC_ENTRYENTITY_TRADETYPE = "eafc_tradetype";

    /**
     * 金额
     */
    public static final String EAFC_ENTRYENTITY_AMOUNT = "eafc_amount";

    /**
     * 业务单币别
     */
    public static final String CURRENCY = "eafc_currency";


    /**
     * 所有属性信息
     */
    public static final String ALLPROPERTY = "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,org,eafc_batchnum,eafc_archivenum,eafc_stock_status,eafc_data_stauts,eafc_fexpire_time,eafc_transfer_time,eafc_transfer_status,eafc_entity_status,eafc_uniqueid,eafc_book_type,eafc_archive_user,eafc_entryfile.id,eafc_entryfile.eafc_filetype,eafc_entryfile.eafc_filename,eafc_entryfile.eafc_fileurl,eafc_entryfile.eafc_file_createtime,eafc_entryfile.eafc_file_updatetime,eafc_entryfile.eafc_sign,eafc_entryfile.eafc_decimalfield,eafc_entryfile.eafc_filehash,eafc_entryfile.eafc_code,eafc_entryfile.eafc_doc_filefd,eafc_basedatafield,eafc_check_status,eafc_file_code,eafc_file_sign,eafc_period,eafc_archive_time,eafc_update_time,eafc_business,eafc_volume,eafc_encrypt_type,eafc_file_way,eafc_filecount,eafc_pagecount,eafc_box_no,eafc_duty_user,eafc_open_log,eafc_desc,eafc_storage_period,eafc_register_time,eafc_register,eafc_relation,eafc_volume_relationid,eafc_volume_serial_no,eafc_subjectword,eafc_book_relationid,eafc_volume_type,eafc_file_status,eafc_check_result,eafc_volcheck_status,eafc_volcheck_result,eafc_box_status,eafc_inspect_status,eafc_inspect_detail,eafc_remove_reason,eafc_remove_symbol,eafc_source_system,eafc_arc_year,eafc_arc_month,eafc_attachment_count,eafc_sign_status,eafc_box,eafc_shelf_location_obj,eafc_volume_oldrelid,eafc_voucherorgnumber,eafc_voucherorgname,eafc_eafc_entryentity.id,eafc_eafc_entryentity.eafc_subjcode,eafc_eafc_entryentity.eafc_subjname,eafc_eafc_entryentity.eafc_abstract,eafc_eafc_entryentity.eafc_debit,eafc_eafc_entryentity.eafc_credit,eafc_eafc_entryentity.eafc_tradetype,eafc_eafc_entryentity.eafc_amount,eafc_currency";

    /**
     * 表头属性信息
     */
    public static final String HEADPROPERTY = "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,org,eafc_batchnum,eafc_archivenum,eafc_stock_status,eafc_data_stauts,eafc_fexpire_time,eafc_transfer_time,eafc_transfer_status,eafc_entity_status,eafc_uniqueid,eafc_book_type,eafc_archive_user,eafc_basedatafield,eafc_check_status,eafc_file_code,eafc_file_sign,eafc_period,eafc_archive_time,eafc_update_time,eafc_business,eafc_volume,eafc_encrypt_type,eafc_file_way,eafc_filecount,eafc_pagecount,eafc_box_no,eafc_duty_user,eafc_open_log,eafc_desc,eafc_storage_period,eafc_register_time,eafc_register,eafc_relation,eafc_volume_relationid,eafc_volume_serial_no,eafc_subjectword,eafc_book_relationid,eafc_volume_type,eafc_file_status,eafc_check_result,eafc_volcheck_status,eafc_volcheck_result,eafc_box_status,eafc_inspect_status,eafc_inspect_detail,eafc_remove_reason,eafc_remove_symbol,eafc_source_system,eafc_arc_year,eafc_arc_month,eafc_attachment_count,eafc_sign_status,eafc_box,eafc_shelf_location_obj,eafc_volume_oldrelid,eafc_voucherorgnumber,eafc_voucherorgname,eafc_currency";

    /**
     * 单据状态
     */
    public enum Billstatus {
        /**
         * Draft is "A", submitted is "B" and audited is "C". Lookups go only by this second
         * argument, so the constant's Java name has no effect at runtime.
         */
        VAR_A("暂存", "A"),
        VAR_B("已提交", "B"),
        VAR_C("已审核", "C");
        /**
         * Display label, returned unchanged by getName and never used for matching.
         */
        private String name;
        /**
         * Stored code that getEnumByValue compares against; these codes are letters, while every
         * other enum in this class uses digit codes.
         */
        private String value;

        /**
         * Enum constructors are implicitly private; both fields are set here once and are not
         * reassigned anywhere in the enum.
         */
        private Billstatus(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return this.name;
        }

        public String getValue() {
            return this.value;
        }

        /**
         * Scans values() in declaration order and compares each constant's code to the argument
         * with String.equals. Because equals is called on the constant's code, a null argument
         * does not throw; it matches nothing and yields null. Example: "B" returns VAR_B, while
         * "b" or " B" return null, since the match is exact and case-sensitive.
         */
        public static EafcLedgerConstant.Billstatus getEnumByValue(String value) {
            EafcLedgerConstant.Billstatus[] tmpEnums = values();
            // Both locals refer to the same array; values() builds a fresh copy on each call, so
            // the scan cannot change the enum.
            EafcLedgerConstant.Billstatus[] enums = tmpEnums;
            int length = tmpEnums.length;

            for (int i = 0; i < length; ++i) {
                EafcLedgerConstant.Billstatus tmpEnum = enums[i];
                // Codes within the enum are distinct, so at most one constant can match and the
                // first match is the only one.
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            // An unknown code gives null, not an exception, so a caller must check the result
            // before calling getName or getValue on it.
            return null;
        }
    }

    /**
     * 出库状态
     */
    public enum StockStatus {
        /**
         * "1" means not yet out of stock and "2" means out of stock; any other text, including "0"
         * or an empty string, has no constant.
         */
        VAR_1("未出库", "1"),
        VAR_2("已出库", "2");
        private String name;
        private String value;

        private StockStatus(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return this.name;
        }

        public String getValue() {
            return this.value;
        }

        /**
         * Compares strings, not numbers, so "2" returns VAR_2 but "02" returns null.
         */
        public static EafcLedgerConstant.StockStatus getEnumByValue(String value) {
            EafcLedgerConstant.StockStatus[] tmpEnums = values();
            EafcLedgerConstant.StockStatus[] enums = tmpEnums;
            int length = tmpEnums.length;

            for (int i = 0; i < length; ++i) {
                EafcLedgerConstant.StockStatus tmpEnum = enums[i];
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            return null;
        }
    }

    /**
     * 数据状态
     */
    public enum DataStauts {
        /**
         * Codes follow the record's flow from awaiting match ("1"), awaiting volume assembly
         * ("2"), assembled ("3"), archiving ("4") to archived ("5"), plus separate codes for
         * removed, abnormal and under inspection.
         */
        VAR_1("待匹配", "1"),
        VAR_2("待组卷", "2"),
        VAR_3("已组卷", "3"),
        VAR_4("归档中", "4"),
        VAR_5("已归档", "5"),
        /**
         * The codes jump from "5" to "9" and then to "11"; "6", "7", "8" and "10" have no
         * constant, so a lookup of any of them returns null.
         */
        VAR_9("被移除", "9"),
        VAR_11("异常", "11"),
        VAR_12("检测中", "12");
        private String name;
        private String value;

        private DataStauts(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return this.name;
        }

        public String getValue() {
            return this.value;
        }

        /**
         * For "11" the scan passes VAR_1 through VAR_9 and returns VAR_11, the seventh constant.
         * The match uses the whole string, so "1" never matches "11" and "11" never matches "1".
         */
        public static EafcLedgerConstant.DataStauts getEnumByValue(String value) {
            EafcLedgerConstant.DataStauts[] tmpEnums = values();
            EafcLedgerConstant.DataStauts[] enums = tmpEnums;
            int length = tmpEnums.length;

            for (int i = 0; i < length; ++i) {
                EafcLedgerConstant.DataStauts tmpEnum = enums[i];
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            return null;
        }
    }

    /**
     * 移交状态
     */
    public enum TransferStatus {
        /**
         * "1" means not transferred and "2" means transferred; these are the only codes the lookup
         * accepts.
         */
        VAR_1("未移交", "1"),
        VAR_2("已移交", "2");
        private String name;
        private String value;

        private TransferStatus(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return this.name;
        }

        public String getValue() {
            return this.value;
        }

        /**
         * Same exact scan as the other enums: "1" gives VAR_1, "2" gives VAR_2, and null or any
         * other text gives null.
         */
        public static EafcLedgerConstant.TransferStatus getEnumByValue(String value) {
            EafcLedgerConstant.TransferStatus[] tmpEnums = values();
            EafcLedgerConstant.TransferStatus[] enums = tmpEnums;
            int length = tmpEnums.length;

            for (int i = 0; i < length; ++i) {
                EafcLedgerConstant.TransferStatus tmpEnum = enums[i];
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            return null;
        }
    }

    /**
     * 实体载体
     */
    public enum EntityStatus {
        /**
         * "1" means electronic only and "2" means electronic plus paper; no code stands for paper
         * only.
         */
        VAR_1("电子", "1"),
        VAR_2("电子+纸质", "2");
        private String name;
        private String value;

        private EntityStatus(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return this.name;
        }

        public String getValue() {
            return this.value;
        }

        /**
         * Returns null for any code other than "1" or "2", so a missing carrier value cannot be
         * told apart from an unknown one by the result alone.
         */
        public static EafcLedgerConstant.EntityStatus getEnumByValue(String value) {
            EafcLedgerConstant.EntityStatus[] tmpEnums = values();
            EafcLedgerConstant.EntityStatus[] enums = tmpEnums;
            int length = tmpEnums.length;

            for (int i = 0; i < length; ++i) {
                EafcLedgerConstant.EntityStatus tmpEnum = enums[i];
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            return null;
        }
    }

    /**
     * 占用状态
     */
    public enum CheckStatus {
        /**
         * "1" is free, "2" is occupied and "3" is occupancy timed out. "4" and "5" repeat "2" and
         * "3", with labels adding that the data is not shown.
         */
        VAR_1("未占用", "1"),
        VAR_2("已占用", "2"),
        VAR_3("占用超时", "3"),
        /**
         * This label says occupied, like VAR_2, but the lookup tells the two apart by code alone,
         * so "4" and "2" resolve to different constants.
         */
        VAR_4("已占用（不展示数据）", "4"),
        VAR_5("占用超时（不展示数据）", "5");
        private String name;
        private String value;

        private CheckStatus(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return this.name;
        }

        public String getValue() {
            return this.value;
        }

        /**
         * Finds "5" on the last step of the scan, after the four other constants fail to match.
         */
        public static EafcLedgerConstant.CheckStatus getEnumByValue(String value) {
            EafcLedgerConstant.CheckStatus[] tmpEnums = values();
            EafcLedgerConstant.CheckStatus[] enums = tmpEnums;
            int length = tmpEnums.length;

            for (int i = 0; i < length; ++i) {
                EafcLedgerConstant.CheckStatus tmpEnum = enums[i];
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            return null;
        }
    }

    /**
     * 密级
     */
    public enum EncryptType {
        /**
         * Security levels rise from public ("1") through secret and confidential to top secret
         * ("4"). Declaration order follows the codes, so ordinal() rises with the level as well.
         */
        VAR_1("公开", "1"),
        VAR_2("秘密", "2"),
        VAR_3("机密", "3"),
        VAR_4("绝密", "4");
        private String name;
        private String value;

        private EncryptType(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return this.name;
        }

        public String getValue() {
            return this.value;
        }

        /**
         * Tests only equality of codes; to compare two levels, compare the ordinals of the
         * returned constants, after checking that neither result is null.
         */
        public static EafcLedgerConstant.EncryptType getEnumByValue(String value) {
            EafcLedgerConstant.EncryptType[] tmpEnums = values();
            EafcLedgerConstant.EncryptType[] enums = tmpEnums;
            int length = tmpEnums.length;

            for (int i = 0; i < length; ++i) {
                EafcLedgerConstant.EncryptType tmpEnum = enums[i];
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            return null;
        }
    }

    /**
     * 归档方式
     */
    public enum FileWay {
        /**
         * Archiving mode: "1" is loose files, "2" is combined files, "3" is composite files.
         */
        VAR_1("散文件", "1"),
        VAR_2("组合文件", "2"),
        VAR_3("复合文件", "3");
        private String name;
        private String value;

        private FileWay(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return this.name;
        }

        public String getValue() {
            return this.value;
        }

        /**
         * Codes outside "1" to "3", including null, give null.
         */
        public static EafcLedgerConstant.FileWay getEnumByValue(String value) {
            EafcLedgerConstant.FileWay[] tmpEnums = values();
            EafcLedgerConstant.FileWay[] enums = tmpEnums;
            int length = tmpEnums.length;

            for (int i = 0; i < length; ++i) {
                EafcLedgerConstant.FileWay tmpEnum = enums[i];
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            return null;
        }
    }

    /**
     * 开放日志
     */
    public enum OpenLog {
        /**
         * Access state: "1" open, "2" controlled, "3" opening deferred.
         */
        VAR_1("开放", "1"),
        VAR_2("控制", "2"),
        VAR_3("延期开放", "3");
        private String name;
        private String value;

        private OpenLog(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return this.name;
        }

        public String getValue() {
            return this.value;
        }

        /**
         * Returns the constant whose code equals the argument exactly, or null when none does.
         */
        public static EafcLedgerConstant.OpenLog getEnumByValue(String value) {
            EafcLedgerConstant.OpenLog[] tmpEnums = values();
            EafcLedgerConstant.OpenLog[] enums = tmpEnums;
            int length = tmpEnums.length;

            for (int i = 0; i < length; ++i) {
                EafcLedgerConstant.OpenLog tmpEnum = enums[i];
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            return null;
        }
    }

    /**
     * 保管期限
     */
    public enum StoragePeriod {
        /**
         * The code names a retention category, not a number of years: "1" is ten years, "2" is
         * thirty years and "3" is permanent. So "10" or "30" give null.
         */
        VAR_1("十年", "1"),
        VAR_2("三十年", "2"),
        VAR_3("永久", "3");
        private String name;
        private String value;

        private StoragePeriod(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return this.name;
        }

        public String getValue() {
            return this.value;
        }

        /**
         * Example: "3" is reached on the third step and returns VAR_3, the permanent category.
         */
        public static EafcLedgerConstant.StoragePeriod getEnumByValue(String value) {
            EafcLedgerConstant.StoragePeriod[] tmpEnums = values();
            EafcLedgerConstant.StoragePeriod[] enums = tmpEnums;
            int length = tmpEnums.length;

            for (int i = 0; i < length; ++i) {
                EafcLedgerConstant.StoragePeriod tmpEnum = enums[i];
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            return null;
        }
    }

    /**
     * 案卷类型
     */
    public enum VolumeType {
        /**
         * How a volume was formed: "1" is automatic, "2" is manual.
         */
        VAR_1("自动", "1"),
        VAR_2("手动", "2");
        private String name;
        private String value;

        private VolumeType(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return this.name;
        }

        public String getValue() {
            return this.value;
        }

        /**
         * Any other code, such as "0", gives null.
         */
        public static EafcLedgerConstant.VolumeType getEnumByValue(String value) {
            EafcLedgerConstant.VolumeType[] tmpEnums = values();
            EafcLedgerConstant.VolumeType[] enums = tmpEnums;
            int length = tmpEnums.length;

            for (int i = 0; i < length; ++i) {
                EafcLedgerConstant.VolumeType tmpEnum = enums[i];
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            return null;
        }
    }

    /**
     * 文件状态
     */
    public enum FileStatus {
        /**
         * Here "1" means boxed and "3" means not boxed, the reverse of BoxStatus, where "1" is not
         * boxed and "3" is boxed. A code from eafc_file_status must therefore be resolved with
         * FileStatus, and one from eafc_box_status with BoxStatus.
         */
        VAR_1("已装盒", "1"),
        /**
         * "2", virtual boxing, is the one code the two box-related enums share with the same
         * meaning.
         */
        VAR_2("虚拟装盒", "2"),
        VAR_3("未装盒", "3");
        private String name;
        private String value;

        private FileStatus(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return this.name;
        }

        public String getValue() {
            return this.value;
        }

        /**
         * Example: "1" returns VAR_1, whose label means boxed; passing the same "1" to
         * BoxStatus.getEnumByValue returns the constant labelled not boxed.
         */
        public static EafcLedgerConstant.FileStatus getEnumByValue(String value) {
            EafcLedgerConstant.FileStatus[] tmpEnums = values();
            EafcLedgerConstant.FileStatus[] enums = tmpEnums;
            int length = tmpEnums.length;

            for (int i = 0; i < length; ++i) {
                EafcLedgerConstant.FileStatus tmpEnum = enums[i];
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            return null;
        }
    }

    /**
     * 案卷检测状态
     */
    public enum VolcheckStatus {
        /**
         * Volume check result: "1" passed, "2" failed.
         */
        VAR_1("通过", "1"),
        VAR_2("不通过", "2");
        private String name;
        private String value;

        private VolcheckStatus(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return this.name;
        }

        public String getValue() {
            return this.value;
        }

        /**
         * Returns null for "0", which InspectStatus uses for a failed check, so the two check
         * enums do not share codes.
         */
        public static EafcLedgerConstant.VolcheckStatus getEnumByValue(String value) {
            EafcLedgerConstant.VolcheckStatus[] tmpEnums = values();
            EafcLedgerConstant.VolcheckStatus[] enums = tmpEnums;
            int length = tmpEnums.length;

            for (int i = 0; i < length; ++i) {
                EafcLedgerConstant.VolcheckStatus tmpEnum = enums[i];
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            return null;
        }
    }

    /**
     * 装盒状态
     */
    public enum BoxStatus {
        /**
         * Boxing state: "1" not boxed, "2" virtually boxed, "3" boxed. The order is the reverse of
         * FileStatus for codes "1" and "3".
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
            return this.name;
        }

        public String getValue() {
            return this.value;
        }

        /**
         * "3" returns VAR_3, labelled boxed; the lookup knows nothing of FileStatus codes.
         */
        public static EafcLedgerConstant.BoxStatus getEnumByValue(String value) {
            EafcLedgerConstant.BoxStatus[] tmpEnums = values();
            EafcLedgerConstant.BoxStatus[] enums = tmpEnums;
            int length = tmpEnums.length;

            for (int i = 0; i < length; ++i) {
                EafcLedgerConstant.BoxStatus tmpEnum = enums[i];
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            return null;
        }
    }

    /**
     * 检测结果
     */
    public enum InspectStatus {
        /**
         * Zero-based codes: "0" failed and "1" passed, unlike VolcheckStatus, where "1" passes and
         * "2" fails.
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
            return this.name;
        }

        public String getValue() {
            return this.value;
        }

        /**
         * "2" gives null here, although it is a valid failure code in VolcheckStatus.
         */
        public static EafcLedgerConstant.InspectStatus getEnumByValue(String value) {
            EafcLedgerConstant.InspectStatus[] tmpEnums = values();
            EafcLedgerConstant.InspectStatus[] enums = tmpEnums;
            int length = tmpEnums.length;

            for (int i = 0; i < length; ++i) {
                EafcLedgerConstant.InspectStatus tmpEnum = enums[i];
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            return null;
        }
    }

    /**
     * 归档月份
     */
    public enum ArcMonth {
        /**
         * Codes are month numbers as text with no leading zero, "1" to "12"; each label is the
         * number followed by the character for month.
         */
        VAR_1("1月", "1"),
        VAR_2("2月", "2"),
        VAR_3("3月", "3"),
        VAR_4("4月", "4"),
        VAR_5("5月", "5"),
        VAR_6("6月", "6"),
        VAR_7("7月", "7"),
        VAR_8("8月", "8"),
        VAR_9("9月", "9"),
        /**
         * Two-digit codes start here; because matching is on the whole string, "10" never collides
         * with "1".
         */
        VAR_10("10月", "10"),
        VAR_11("11月", "11"),
        VAR_12("12月", "12");
        private String name;
        private String value;

        private ArcMonth(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return this.name;
        }

        public String getValue() {
            return this.value;
        }

        /**
         * Example: "7" returns VAR_7 on the seventh step. "07", "0" and "13" scan all twelve
         * constants and return null.
         */
        public static EafcLedgerConstant.ArcMonth getEnumByValue(String value) {
            EafcLedgerConstant.ArcMonth[] tmpEnums = values();
            EafcLedgerConstant.ArcMonth[] enums = tmpEnums;
            int length = tmpEnums.length;

            for (int i = 0; i < length; ++i) {
                EafcLedgerConstant.ArcMonth tmpEnum = enums[i];
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            return null;
        }
    }

    /**
     * 签收状态
     */
    public enum SignStatus {
        /**
         * Sign-off state: "0" awaiting sign-off, "1" signed, "2" no sign-off needed.
         */
        VAR_0("待签收", "0"),
        VAR_1("已签收", "1"),
        /**
         * "2" marks records that skip sign-off, which is not the same as "1", signed.
         */
        VAR_2("无需签收", "2");
        private String name;
        private String value;

        private SignStatus(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return this.name;
        }

        /**
         * Returns the stored code, which is the form to write back into the sign status field;
         * getName returns only the display label.
         */
        public String getValue() {
            return this.value;
        }

        /**
         * Same linear, exact-match scan as every other enum here: "0" returns VAR_0, and any
         * unlisted code, or null, returns null.
         */
        public static EafcLedgerConstant.SignStatus getEnumByValue(String value) {
            EafcLedgerConstant.SignStatus[] tmpEnums = values();
            EafcLedgerConstant.SignStatus[] enums = tmpEnums;
            int length = tmpEnums.length;

            for (int i = 0; i < length; ++i) {
                EafcLedgerConstant.SignStatus tmpEnum = enums[i];
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            return null;
        }
    }
}
