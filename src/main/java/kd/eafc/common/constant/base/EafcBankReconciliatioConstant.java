/*
 * Holds the field keys, the table name and two comma-separated field lists for the
 * eafc_bank_reconciliatio entity, plus one nested enum per coded field that pairs a stored code
 * string with its display name. The only value computed at runtime is DT, the entity type resolved
 * once from FORMBILLID when the outer class is initialized. Callers name fields through the String
 * constants and turn a stored code back into an enum with that enum's getEnumByValue, which
 * returns null when nothing matches. Nothing in the class ties an enum to a field key; the pairing
 * rests on naming alone.
 */
package kd.eafc.common.constant.base;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;

/**
 * The nested enums are static member types with their own initialization, so using Billstatus or
 * any other enum here does not initialize this class or run the DT lookup.
 */
public class EafcBankReconciliatioConstant {
    /**
     * Entity key used both as the metadata lookup key for DT and as the first segment of nothing
     * else; it is not the same string as TABLE_NAME, so the two cannot be swapped.
     */
    public static final String FORMBILLID = "eafc_bank_reconciliatio";
    /**
     * Resolved once while the class initializes. Reading a String constant such as BILLNO does not
     * trigger this, because compile-time constants are inlined into the caller; the first read of
     * DT does. If the lookup throws, Java reports ExceptionInInitializerError on that access and
     * NoClassDefFoundError on later ones.
     */
    public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);
    /**
     * Keys from here through ORG carry no eafc_ prefix, while every later header and entry key
     * does; both styles appear unchanged in the two field lists below.
     */
    public static final String ID = "id";
    /**
     * Physical table name, spelled differently from the entity key above; code that builds SQL
     * should use this one and metadata calls should use FORMBILLID.
     */
    public static final String TABLE_NAME = "tk_eafc_bank_reconciliati";
    public static final String BILLNO = "billno";
    public static final String BILLSTATUS = "billstatus";
    public static final String CREATOR = "creator";
    public static final String MODIFIER = "modifier";
    public static final String AUDITOR = "auditor";
    public static final String AUDITDATE = "auditdate";
    public static final String MODIFYTIME = "modifytime";
    public static final String CREATETIME = "createtime";
    public static final String ORG = "org";
    public static final String BATCHNUM = "eafc_batchnum";
    public static final String ARCHIVENUM = "eafc_archivenum";
    public static final String STOCK_STATUS = "eafc_stock_status";
    /**
     * The key is spelled eafc_data_stauts and must be used exactly so; its stored codes are
     * decoded by DataStauts.
     */
    public static final String DATA_STAUTS = "eafc_data_stauts";
    public static final String FEXPIRE_TIME = "eafc_fexpire_time";
    public static final String TRANSFER_TIME = "eafc_transfer_time";
    public static final String TRANSFER_STATUS = "eafc_transfer_status";
    public static final String ENTITY_STATUS = "eafc_entity_status";
    public static final String UNIQUEID = "eafc_uniqueid";
    public static final String BOOK_TYPE = "eafc_book_type";
    public static final String ARCHIVE_USER = "eafc_archive_user";
    /**
     * Key of the file entry. The ENTRYFILE_* constants are bare field keys inside it, so in
     * ALLPROPERTY they appear qualified, for example eafc_entryfile.eafc_filename, together with
     * eafc_entryfile.id, which has no constant of its own.
     */
    public static final String ENTRYENTITYID_EAFC_ENTRYFILE = "eafc_entryfile";
    public static final String ENTRYFILE_FILETYPE = "eafc_filetype";
    public static final String ENTRYFILE_FILENAME = "eafc_filename";
    public static final String ENTRYFILE_FILEURL = "eafc_fileurl";
    public static final String ENTRYFILE_FILE_CREATETIME = "eafc_file_createtime";
    public static final String ENTRYFILE_FILE_UPDATETIME = "eafc_file_updatetime";
    public static final String ENTRYFILE_SIGN = "eafc_sign";
    public static final String ENTRYFILE_DECIMALFIELD = "eafc_decimalfield";
    public static final String ENTRYFILE_FILEHASH = "eafc_filehash";
    public static final String ENTRYFILE_CODE = "eafc_code";
    public static final String ENTRYFILE_DOC_FILEFD = "eafc_doc_filefd";
    public static final String BASEDATAFIELD = "eafc_basedatafield";
    /**
     * Stored codes for this field match the CheckStatus enum below by name only.
     */
    public static final String CHECK_STATUS = "eafc_check_status";
    public static final String FILE_CODE = "eafc_file_code";
    public static final String FILE_SIGN = "eafc_file_sign";
    public static final String PERIOD = "eafc_period";
    public static final String ARCHIVE_TIME = "eafc_archive_time";
    public static final String UPDATE_TIME = "eafc_update_time";
    public static final String BUSINESS = "eafc_business";
    public static final String VOLUME = "eafc_volume";
    public static final String ENCRYPT_TYPE = "eafc_encrypt_type";
    public static final String FILE_WAY = "eafc_file_way";
    public static final String FILECOUNT = "eafc_filecount";
    public static final String PAGECOUNT = "eafc_pagecount";
    public static final String BOX_NO = "eafc_box_no";
    public static final String DUTY_USER = "eafc_duty_user";
    public static final String OPEN_LOG = "eafc_open_log";
    public static final String DESC = "eafc_desc";
    public static final String STORAGE_PERIOD = "eafc_storage_period";
    public static final String REGISTER_TIME = "eafc_register_time";
    public static final String REGISTER = "eafc_register";
    public static final String RELATION = "eafc_relation";
    public static final String VOLUME_RELATIONID = "eafc_volume_relationid";
    public static final String VOLUME_SERIAL_NO = "eafc_volume_serial_no";
    public static final String SUBJECTWORD = "eafc_subjectword";
    public static final String BOOK_RELATIONID = "eafc_book_relationid";
    public static final String VOLUME_TYPE = "eafc_volume_type";
    /**
     * FILE_STATUS and BOX_STATUS both have a matching enum below (FileStatus, BoxStatus) whose
     * codes run in opposite directions, so check which enum a caller uses before comparing codes.
     */
    public static final String FILE_STATUS = "eafc_file_status";
    public static final String CHECK_RESULT = "eafc_check_result";
    public static final String VOLCHECK_STATUS = "eafc_volcheck_status";
    public static final String VOLCHECK_RESULT = "eafc_volcheck_result";
    public static final String BOX_STATUS = "eafc_box_status";
    public static final String INSPECT_STATUS = "eafc_inspect_status";
    public static final String INSPECT_DETAIL = "eafc_inspect_detail";
    public static final String REMOVE_REASON = "eafc_remove_reason";
    public static final String REMOVE_SYMBOL = "eafc_remove_symbol";
    public static final String SOURCE_SYSTEM = "eafc_source_system";
    /**
     * Month codes for this field match ArcMonth, which uses unpadded strings "1" to "12".
     */
    public static final String ARC_YEAR = "eafc_arc_year";
    public static final String ARC_MONTH = "eafc_arc_month";
    public static final String ATTACHMENT_COUNT = "eafc_attachment_count";
    public static final String SIGN_STATUS = "eafc_sign_status";
    public static final String BOX = "eafc_box";
    public static final String SHELF_LOCATION_OBJ = "eafc_shelf_location_obj";
    public static final String VOLUME_OLDRELID = "eafc_volume_oldrelid";
    public static final String ARCORG = "eafc_arcorg";
    public static final String PERIOD_NEW = "eafc_period_new";
    /**
     * Header fields from here to REVIEWER hold the bank account, currency and balance figures of
     * one reconciliation; this class stores only their keys and performs no arithmetic on them.
     */
    public static final String OPENING_BANK = "eafc_opening_bank";
    public static final String CURRENCY = "eafc_currency";
    public static final String BANK_ACCOUNT = "eafc_bank_account";
    public static final String JOURNAL_BALANCE = "eafc_journal_balance";
    public static final String STATEMENT_BALANCE = "eafc_statement_balance";
    public static final String ADD_BANK_RECEIVE = "eafc_add_bank_receive";
    public static final String ADD_BUSINESS_RECEIVE = "eafc_add_business_receive";
    public static final String SUB_BANK_PAY = "eafc_sub_bank_pay";
    public static final String SUB_BUSINESS_PAY = "eafc_sub_business_pay";
    public static final String BANK_BALANCE = "eafc_bank_balance";
    public static final String BUSINESS_BALANCE = "eafc_business_balance";
    public static final String PRINT_TIME = "eafc_print_time";
    public static final String PRINTER = "eafc_printer";
    public static final String AUDIT_TIME = "eafc_audit_time";
    public static final String REVIEWER = "eafc_reviewer";
    /**
     * Key of the business-side entry; the ENTRYENTITY_BUS_* keys live inside it and are qualified
     * with this prefix in ALLPROPERTY.
     */
    public static final String ENTRYENTITYID_EAFC_ENTRYENTITY_BUS = "eafc_entryentity_bus";
    public static final String ENTRYENTITY_BUS_BUSINESS_DATE = "eafc_business_date";
    public static final String ENTRYENTITY_BUS_ABSTRACT = "eafc_abstract";
    /**
     * eafc_sub_bank_pay1 differs from the header key eafc_sub_bank_pay only by the trailing 1, and
     * the next key likewise differs from eafc_add_bank_receive; passing the header key where the
     * entry key is meant reads the header field instead.
     */
    public static final String ENTRYENTITY_BUS_SUB_BANK_PAY1 = "eafc_sub_bank_pay1";
    public static final String ENTRYENTITY_BUS_ADD_BANK_RECEIVE1 = "eafc_add_bank_receive1";
    public static final String ENTRYENTITY_BUS_OUTSTANDING_REASON = "eafc_outstanding_reason";
    /**
     * Key of the bank-side entry; its fields are qualified as eafc_entryentity_bank.<key> in
     * ALLPROPERTY, including eafc_entryentity_bank.id.
     */
    public static final String ENTRYENTITYID_EAFC_ENTRYENTITY_BANK = "eafc_entryentity_bank";
    public static final String ENTRYENTITY_BANK_BUSINESS_DATE1 = "eafc_business_date1";
    public static final String ENTRYENTITY_BANK_ABSTRACT1 = "eafc_abstract1";
    /**
     * This key is eafc_add_busi_receive with no trailing 1, unlike its siblings in this entry, and
     * it is distinct from the header key eafc_add_business_receive.
     */
    public static final String ENTRYENTITY_BANK_ADD_BUSI_RECEIVE = "eafc_add_busi_receive";
    public static final String ENTRYENTITY_BANK_SUB_BUSINESS_PAY1 = "eafc_sub_business_pay1";
    public static final String ENTRYENTITY_BANK_OUTSTANDING_REASON1 = "eafc_outstanding_reason1";
    /**
     * The posting date exists only in the bank-side entry; the business-side entry has no
     * counterpart.
     */
    public static final String ENTRYENTITY_BANK_POSTING_DATE = "eafc_posting_date";
    /**
     * The last three keys are header fields declared after the entries; both field lists below
     * place them at the very end.
     */
    public static final String BANK_ACCOUNT_NAME = "eafc_bank_account_name";
    public static final String DIFF_BALANCE = "eafc_diff_balance";
    public static final String BIZ_DATE = "eafc_biz_date";
    /**
     * Hand-written list of every header key plus each entry's id and fields in the form
     * entry.field, following declaration order. It is not built from the constants, so adding,
     * renaming or removing a key requires editing this string and, for header keys, HEADPROPERTY
     * as well.
     */
    public static final String ALLPROPERTY =
            "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,org,eafc_batchnum,eafc_archivenum,eafc_stock_status,eafc_data_stauts,eafc_fexpire_time,eafc_transfer_time,eafc_transfer_status,eafc_entity_status,eafc_uniqueid,eafc_book_type,eafc_archive_user,eafc_entryfile.id,eafc_entryfile.eafc_filetype,eafc_entryfile.eafc_filename,eafc_entryfile.eafc_fileurl,eafc_entryfile.eafc_file_createtime,eafc_entryfile.eafc_file_updatetime,eafc_entryfile.eafc_sign,eafc_entryfile.eafc_decimalfield,eafc_entryfile.eafc_filehash,eafc_entryfile.eafc_code,eafc_entryfile.eafc_doc_filefd,eafc_basedatafield,eafc_check_status,eafc_file_code,eafc_file_sign,eafc_period,eafc_archive_time,eafc_update_time,eafc_business,eafc_volume,eafc_encrypt_type,eafc_file_way,eafc_filecount,eafc_pagecount,eafc_box_no,eafc_duty_user,eafc_open_log,eafc_desc,eafc_storage_period,eafc_register_time,eafc_register,eafc_relation,eafc_volume_relationid,eafc_volume_serial_no,eafc_subjectword,eafc_book_relationid,eafc_volume_type,eafc_file_status,eafc_check_result,eafc_volcheck_status,eafc_volcheck_result,eafc_box_status,eafc_inspect_status,eafc_inspect_detail,eafc_remove_reason,eafc_remove_symbol,eafc_source_system,eafc_arc_year,eafc_arc_month,eafc_attachment_count,eafc_sign_status,eafc_box,eafc_shelf_location_obj,eafc_volume_oldrelid,eafc_arcorg,eafc_period_new,eafc_opening_bank,eafc_currency,eafc_bank_account,eafc_journal_balance,eafc_statement_balance,eafc_add_bank_receive,eafc_add_business_receive,eafc_sub_bank_pay,eafc_sub_business_pay,eafc_bank_balance,eafc_business_balance,eafc_print_time,eafc_printer,eafc_audit_time,eafc_reviewer,eafc_entryentity_bus.id,eafc_entryentity_bus.eafc_business_date,eafc_entryentity_bus.eafc_abstract,eafc_entryentity_bus.eafc_sub_bank_pay1,eafc_entryentity_bus.eafc_add_bank_receive1,eafc_entryentity_bus.eafc_outstanding_reason,eafc_entryentity_bank.id,eafc_entryentity_bank.eafc_business_date1,eafc_entryentity_bank.eafc_abstract1,eafc_entryentity_bank.eafc_add_busi_receive,eafc_entryentity_bank.eafc_sub_business_pay1,eafc_entryentity_bank.eafc_outstanding_reason1,eafc_entryentity_bank.eafc_posting_date,eafc_bank_account_name,eafc_diff_balance,eafc_biz_date";
    /**
     * Same items and order as ALLPROPERTY with every dotted entry item removed, so it covers
     * header fields only; an entry field added here would no longer keep the two lists consistent.
     */
    public static final String HEADPROPERTY =
            "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,org,eafc_batchnum,eafc_archivenum,eafc_stock_status,eafc_data_stauts,eafc_fexpire_time,eafc_transfer_time,eafc_transfer_status,eafc_entity_status,eafc_uniqueid,eafc_book_type,eafc_archive_user,eafc_basedatafield,eafc_check_status,eafc_file_code,eafc_file_sign,eafc_period,eafc_archive_time,eafc_update_time,eafc_business,eafc_volume,eafc_encrypt_type,eafc_file_way,eafc_filecount,eafc_pagecount,eafc_box_no,eafc_duty_user,eafc_open_log,eafc_desc,eafc_storage_period,eafc_register_time,eafc_register,eafc_relation,eafc_volume_relationid,eafc_volume_serial_no,eafc_subjectword,eafc_book_relationid,eafc_volume_type,eafc_file_status,eafc_check_result,eafc_volcheck_status,eafc_volcheck_result,eafc_box_status,eafc_inspect_status,eafc_inspect_detail,eafc_remove_reason,eafc_remove_symbol,eafc_source_system,eafc_arc_year,eafc_arc_month,eafc_attachment_count,eafc_sign_status,eafc_box,eafc_shelf_location_obj,eafc_volume_oldrelid,eafc_arcorg,eafc_period_new,eafc_opening_bank,eafc_currency,eafc_bank_account,eafc_journal_balance,eafc_statement_balance,eafc_add_bank_receive,eafc_add_business_receive,eafc_sub_bank_pay,eafc_sub_business_pay,eafc_bank_balance,eafc_business_balance,eafc_print_time,eafc_printer,eafc_audit_time,eafc_reviewer,eafc_bank_account_name,eafc_diff_balance,eafc_biz_date";

    /**
     * 单据状态
     */
    public enum Billstatus {
        /**
         * Codes are the letters A, B and C for 暂存 (saved), 已提交 (submitted) and 已审核 (audited),
         * unlike the digit codes of the other enums; lookup is case-sensitive, so "a" finds
         * nothing.
         */
        VAR_A("暂存", "A"), VAR_B("已提交", "B"), VAR_C("已审核", "C");

        /**
         * name is the display text and value the code stored in the field; only the constructor
         * assigns them and no setter exists, so each constant keeps its pair.
         */
        private String name;
        private String value;

        Billstatus(String name, String value) {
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
         * Scans values() in declaration order and returns the first constant whose code equals the
         * argument by String.equals. Example: "B" matches VAR_B on the second step; "D", "" or
         * null match none and the method returns null, so callers must check for null before
         * calling getName.
         */
        public static Billstatus getEnumByValue(String value) {
            Billstatus[] tmpEnums = values();
            for (Billstatus tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * 出库状态
     */
    public enum StockStatus {
        /**
         * Code "1" is 未出库 (not checked out) and "2" is 已出库 (checked out).
         */
        VAR_1("未出库", "1"), VAR_2("已出库", "2");

        private String name;
        private String value;

        StockStatus(String name, String value) {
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
         * Exact string match, so a numeric 2 must be passed as "2"; a value with surrounding
         * spaces such as " 2" returns null.
         */
        public static StockStatus getEnumByValue(String value) {
            StockStatus[] tmpEnums = values();
            for (StockStatus tmpEnum : tmpEnums) {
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
         * Codes 1 to 5, 9, 11 and 12 only; constant names follow the codes, so there is no VAR_6,
         * VAR_7, VAR_8 or VAR_10 and those codes resolve to nothing.
         */
        VAR_1("待匹配", "1"), VAR_2("待组卷", "2"), VAR_3("已组卷", "3"), VAR_4("归档中", "4"),
        VAR_5("已归档", "5"), VAR_9("被移除", "9"), VAR_11("异常", "11"), VAR_12("检测中", "12");

        private String name;
        private String value;

        DataStauts(String name, String value) {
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
         * Comparison is textual, not numeric: "11" matches VAR_11, while "011" or "6" falls
         * through the loop and returns null.
         */
        public static DataStauts getEnumByValue(String value) {
            DataStauts[] tmpEnums = values();
            for (DataStauts tmpEnum : tmpEnums) {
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
         * "1" is 未移交 (not transferred) and "2" is 已移交 (transferred).
         */
        VAR_1("未移交", "1"), VAR_2("已移交", "2");

        private String name;
        private String value;

        TransferStatus(String name, String value) {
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
         * Returns null for any code other than "1" or "2", including null.
         */
        public static TransferStatus getEnumByValue(String value) {
            TransferStatus[] tmpEnums = values();
            for (TransferStatus tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * 实体状态
     */
    public enum EntityStatus {
        /**
         * "1" marks electronic only and "2" electronic plus paper.
         */
        VAR_1("电子", "1"), VAR_2("电子+纸质", "2");

        private String name;
        private String value;

        EntityStatus(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return this.name;
        }

        public String getValue() {
            return this.value;
        }

        public static EntityStatus getEnumByValue(String value) {
            EntityStatus[] tmpEnums = values();
            for (EntityStatus tmpEnum : tmpEnums) {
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
         * Codes 4 and 5 repeat the meanings of 2 (occupied) and 3 (occupation timed out) with the
         * added note that data is not displayed, so checks for occupied or timed out must cover
         * both codes of each pair.
         */
        VAR_1("未占用", "1"), VAR_2("已占用", "2"), VAR_3("占用超时", "3"),
        VAR_4("已占用（不展示数据）", "4"), VAR_5("占用超时（不展示数据）", "5");

        private String name;
        private String value;

        CheckStatus(String name, String value) {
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
         * Loop runs over five constants; an unmatched code such as "6" yields null.
         */
        public static CheckStatus getEnumByValue(String value) {
            CheckStatus[] tmpEnums = values();
            for (CheckStatus tmpEnum : tmpEnums) {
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
         * Secrecy rises with the code, from 公开 (public) at "1" to 绝密 (top secret) at "4";
         * declaration order matches, so ordinal() and compareTo follow the same ranking, with
         * VAR_1 at ordinal 0.
         */
        VAR_1("公开", "1"), VAR_2("秘密", "2"), VAR_3("机密", "3"), VAR_4("绝密", "4");

        private String name;
        private String value;

        EncryptType(String name, String value) {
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
         * Resolves a stored level code; "0" or "5" lies outside the range and returns null.
         */
        public static EncryptType getEnumByValue(String value) {
            EncryptType[] tmpEnums = values();
            for (EncryptType tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * 文件形式
     */
    public enum FileWay {
        /**
         * "1" loose file, "2" combined file, "3" compound file.
         */
        VAR_1("散文件", "1"), VAR_2("组合文件", "2"), VAR_3("复合文件", "3");

        private String name;
        private String value;

        FileWay(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return this.name;
        }

        public String getValue() {
            return this.value;
        }

        public static FileWay getEnumByValue(String value) {
            FileWay[] tmpEnums = values();
            for (FileWay tmpEnum : tmpEnums) {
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
         * "1" open, "2" controlled, "3" open deferred.
         */
        VAR_1("开放", "1"), VAR_2("控制", "2"), VAR_3("延期开放", "3");

        private String name;
        private String value;

        OpenLog(String name, String value) {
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
         * Same linear scan as the other enums; null in, null out.
         */
        public static OpenLog getEnumByValue(String value) {
            OpenLog[] tmpEnums = values();
            for (OpenLog tmpEnum : tmpEnums) {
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
         * "1" ten years, "2" thirty years, "3" permanent; the codes are labels, so the number of
         * years cannot be computed from them.
         */
        VAR_1("十年", "1"), VAR_2("三十年", "2"), VAR_3("永久", "3");

        private String name;
        private String value;

        StoragePeriod(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return this.name;
        }

        public String getValue() {
            return this.value;
        }

        public static StoragePeriod getEnumByValue(String value) {
            StoragePeriod[] tmpEnums = values();
            for (StoragePeriod tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * 卷类型
     */
    public enum VolumeType {
        /**
         * "1" automatic and "2" manual.
         */
        VAR_1("自动", "1"), VAR_2("手动", "2");

        private String name;
        private String value;

        VolumeType(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return this.name;
        }

        public String getValue() {
            return this.value;
        }

        public static VolumeType getEnumByValue(String value) {
            VolumeType[] tmpEnums = values();
            for (VolumeType tmpEnum : tmpEnums) {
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
    public enum FileStatus {
        /**
         * Here "1" is 已装盒 (boxed) and "3" is 未装盒 (not boxed), the reverse of BoxStatus, where "1"
         * means not boxed; "2" is virtual boxing in both. Decoding a code with the wrong enum
         * swaps boxed and unboxed.
         */
        VAR_1("已装盒", "1"), VAR_2("虚拟装盒", "2"), VAR_3("未装盒", "3");

        private String name;
        private String value;

        FileStatus(String name, String value) {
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
         * Example: "3" returns VAR_3, shown as not boxed; BoxStatus.getEnumByValue("3") on the
         * same string shows boxed.
         */
        public static FileStatus getEnumByValue(String value) {
            FileStatus[] tmpEnums = values();
            for (FileStatus tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * 组卷校验状态
     */
    public enum VolcheckStatus {
        /**
         * "1" passed and "2" failed.
         */
        VAR_1("通过", "1"), VAR_2("不通过", "2");

        private String name;
        private String value;

        VolcheckStatus(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return this.name;
        }

        public String getValue() {
            return this.value;
        }

        public static VolcheckStatus getEnumByValue(String value) {
            VolcheckStatus[] tmpEnums = values();
            for (VolcheckStatus tmpEnum : tmpEnums) {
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
         * "1" not boxed, "2" virtual boxing, "3" boxed; see FileStatus for the reversed ordering
         * of the same three labels.
         */
        VAR_1("未装盒", "1"), VAR_2("虚拟装盒", "2"), VAR_3("已装盒", "3");

        private String name;
        private String value;

        BoxStatus(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return this.name;
        }

        public String getValue() {
            return this.value;
        }

        public static BoxStatus getEnumByValue(String value) {
            BoxStatus[] tmpEnums = values();
            for (BoxStatus tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * 检测状态
     */
    public enum InspectStatus {
        /**
         * Codes start at "0": "0" is failed and "1" passed, so VAR_0 has ordinal 0 and VAR_1
         * ordinal 1.
         */
        VAR_0("检测不通过", "0"), VAR_1("检测通过", "1");

        private String name;
        private String value;

        InspectStatus(String name, String value) {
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
         * "2" or null returns null, so a missing inspection result cannot be told apart from an
         * unknown code by the return value alone.
         */
        public static InspectStatus getEnumByValue(String value) {
            InspectStatus[] tmpEnums = values();
            for (InspectStatus tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * Codes are the month numbers "1" to "12" without leading zeros, and each name is the number
     * followed by 月.
     */
    public enum ArcMonth {
        VAR_1("1月", "1"), 
        VAR_2("2月", "2"), 
        VAR_3("3月", "3"), 
        VAR_4("4月", "4"), 
        VAR_5("5月", "5"), 
        VAR_6("6月", "6"), 
        VAR_7("7月", "7"), 
        VAR_8("8月", "8"), 
        VAR_9("9月", "9"), 
        VAR_10("10月", "10"), 
        VAR_11("11月", "11"), 
        VAR_12("12月", "12");

        private String name;
        private String value;

        ArcMonth(String name, String value) {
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
         * Qualified ArcMonth.values() behaves the same as the bare values() used elsewhere. "01"
         * or "13" matches no constant and returns null, so zero-padded month strings must be
         * stripped before lookup.
         */
        public static ArcMonth getEnumByValue(String value) {
            ArcMonth[] tmpEnums = ArcMonth.values();
            for (ArcMonth tmpEnum : tmpEnums) {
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
         * "0" awaiting signature, "1" signed, "2" no signature required.
         */
        VAR_0("待签收", "0"), VAR_1("已签收", "1"), VAR_2("无需签收", "2");

        private String name;
        private String value;

        SignStatus(String name, String value) {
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
         * Twelve-step scans elsewhere, three here; any code outside "0" to "2" returns null.
         */
        public static SignStatus getEnumByValue(String value) {
            SignStatus[] tmpEnums = values();
            for (SignStatus tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }
}
