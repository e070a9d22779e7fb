/*
 * Defines the field keys, selection lists and coded option sets for the bill whose form id is
 * eafc_base_bill. The String constants name header fields and, under the eafc_entryfile entry,
 * per-file row fields. ALLPROPERTY and HEADPROPERTY join those keys into comma-separated selection
 * lists. Each nested enum pairs a display name with a stored string code, and its getEnumByValue
 * scans values() to turn a code back into a constant, returning null when nothing matches. DT is
 * fetched from EntityMetadataCache when the outer class initializes. Reading a String constant
 * does not trigger that, because Java inlines constant variables, and the nested enums initialize
 * on their own.
 */
package kd.eafc.common.constant.base;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;

/**
 * Holds only static members. The ENTRYFILE_ keys are bare row-level names with no entry prefix;
 * the dotted form eafc_entryfile.<key> appears only inside ALLPROPERTY. Most keys carry the eafc_
 * prefix. The standard header keys (id, billno, billstatus, creator, org and the audit and time
 * keys) and the fpy_ keys do not.
 */
public class EafcBaseBillConstant {

    /**
     * 基本信息表
     */
    public static final String FORMBILLID = "eafc_base_bill";

    /**
     * Entity Class
     */
    public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);

    /**
     * 主键
     */
    public static final String ID = "id";
    /**
     * 数据库存储表名
     */
    public static final String TABLE_NAME = "tk_eafc_base_bill";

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
     * Like CREATOR and the keys just below, this standard key has no eafc_ prefix and is written
     * bare in both property lists.
     */
    public static final String MODIFIER = "modifier";

    public static final String AUDITOR = "auditor";

    /**
     * AUDITDATE, MODIFYTIME and CREATETIME sit among the first ten names of both property lists,
     * in the order id, billno, billstatus, creator, modifier, auditor, auditdate, modifytime,
     * createtime, org.
     */
    public static final String AUDITDATE = "auditdate";
    public static final String MODIFYTIME = "modifytime";
    public static final String CREATETIME = "createtime";

    /**
     * 组织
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
     * 保管期限到期时间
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
     * 实体状态
     */
    public static final String ENTITY_STATUS = "eafc_entity_status";

    /**
     * 唯一标识
     */
    public static final String UNIQUEID = "eafc_uniqueid";

    /**
     * 类型
     */
    public static final String BOOK_TYPE = "eafc_book_type";

    /**
     * 档案员
     */
    public static final String ARCHIVE_USER = "eafc_archive_user";

    /**
     * 文件
     */
    public static final String ENTRYENTITYID_EAFC_ENTRYFILE = "eafc_entryfile";

    /**
     * 文件类型
     */
    public static final String ENTRYFILE_FILETYPE = "eafc_filetype";

    /**
     * 文件名称
     */
    public static final String ENTRYFILE_FILENAME = "eafc_filename";

    /**
     * 文件的url
     */
    public static final String ENTRYFILE_FILEURL = "eafc_fileurl";

    /**
     * 文件的创建时间
     */
    public static final String ENTRYFILE_FILE_CREATETIME = "eafc_file_createtime";

    /**
     * 文件的更新时间
     */
    public static final String ENTRYFILE_FILE_UPDATETIME = "eafc_file_updatetime";

    /**
     * 签名
     */
    public static final String ENTRYFILE_SIGN = "eafc_sign";

    /**
     * 校验
     */
    public static final String ENTRYFILE_DECIMALFIELD = "eafc_decimalfield";

    /**
     * 文件哈希值
     */
    public static final String ENTRYFILE_FILEHASH = "eafc_filehash";

    /**
     * 代码
     */
    public static final String ENTRYFILE_CODE = "eafc_code";

    /**
     * 归档日期
     */
    public static final String ENTRYFILE_DOC_FILEFD = "eafc_doc_filefd";

    /**
     * 顺序号
     */
    public static final String ENTRYFILE_FILE_ORDER = "eafc_file_order";

    /**
     * 文件来源
     */
    public static final String ENTRYFILE_FILE_SOURCE = "eafc_file_source";

    /**
     * 扫描类型
     */
    public static final String ENTRYFILE_SCAN_TYPE = "eafc_scan_type";

    /**
     * 文件归集类型
     */
    public static final String ENTRYFILE_FPY_COLLECT_TYPE = "fpy_collect_type";

    /**
     * 档案制作人
     */
    public static final String ENTRYFILE_FPY_FILE_CREATER = "fpy_file_creater";

    /**
     * 旋转角度
     */
    public static final String ENTRYFILE_FPY_ROTATION_ANGLE = "fpy_rotation_angle";

    /**
     * 文件标签
     */
    public static final String ENTRYFILE_FPY_FILE_LABEL = "fpy_file_label";

    /**
     * 基础资料
     */
    public static final String BASEDATAFIELD = "eafc_basedatafield";

    /**
     * 占用状态
     */
    public static final String CHECK_STATUS = "eafc_check_status";

    /**
     * 案卷组件文号
     */
    public static final String FILE_CODE = "eafc_file_code";

    /**
     * 文件标识
     */
    public static final String FILE_SIGN = "eafc_file_sign";

    /**
     * 年度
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
     * 业务
     */
    public static final String BUSINESS = "eafc_business";

    /**
     * 卷
     */
    public static final String VOLUME = "eafc_volume";

    /**
     * 加密类型
     */
    public static final String ENCRYPT_TYPE = "eafc_encrypt_type";

    /**
     * 存储方式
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
     * 档案盒
     */
    public static final String BOX_NO = "eafc_box_no";

    /**
     * 责任者
     */
    public static final String DUTY_USER = "eafc_duty_user";

    /**
     * 开放情况
     */
    public static final String OPEN_LOG = "eafc_open_log";

    /**
     * 备注
     */
    public static final String DESC = "eafc_desc";

    /**
     * 保管期限
     */
    public static final String STORAGE_PERIOD = "eafc_storage_period";

    /**
     * 登记日期
     */
    public static final String REGISTER_TIME = "eafc_register_time";

    /**
     * 登记人
     */
    public static final String REGISTER = "eafc_register";

    /**
     * 关系
     */
    public static final String RELATION = "eafc_relation";

    /**
     * 卷关系
     */
    public static final String VOLUME_RELATIONID = "eafc_volume_relationid";

    /**
     * 卷序号
     */
    public static final String VOLUME_SERIAL_NO = "eafc_volume_serial_no";

    /**
     * 主题词
     */
    public static final String SUBJECTWORD = "eafc_subjectword";

    /**
     * 案卷关系
     */
    public static final String BOOK_RELATIONID = "eafc_book_relationid";

    /**
     * 案卷分类
     */
    public static final String VOLUME_TYPE = "eafc_volume_type";

    /**
     * 装盒状态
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
     * 案卷检测结果
     */
    public static final String VOLCHECK_RESULT = "eafc_volcheck_result";

    /**
     * 盒状态
     */
    public static final String BOX_STATUS = "eafc_box_status";

    /**
     * 复检检测状态
     */
    public static final String INSPECT_STATUS = "eafc_inspect_status";

    /**
     * 复检结果
     */
    public static final String INSPECT_DETAIL = "eafc_inspect_detail";

    /**
     * 原因
     */
    public static final String REMOVE_REASON = "eafc_remove_reason";

    /**
     * 图标
     */
    public static final String REMOVE_SYMBOL = "eafc_remove_symbol";

    /**
     * 来源系统
     */
    public static final String SOURCE_SYSTEM = "eafc_source_system";

    /**
     * 归档年度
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
     * 实物盒关联
     */
    public static final String BOX = "eafc_box";
    /**
     * 档案位置关联
     */
    public static final String SHELF_LOCATION_OBJ = "eafc_shelf_location_obj";
    /**
     * 卷唯一标识老字段备份信息
     */
    public static final String VOLUME_OLDRELID = "eafc_volume_oldrelid";
    /**
     * 档案馆编号
     */
    public static final String ARCORG = "eafc_arcorg";
    /**
     * 卷内年度
     */
    public static final String PERIOD_NEW = "eafc_period_new";
    /**
     * 通用组织
     */
    public static final String GENERAL_ORG = "eafc_general_org";
    /**
     * 出库状态
     */
    public static final String FPY_STORAGE_STATUS = "fpy_storage_status";

    /**
     * Comma-separated list of every header key and every ENTRYFILE_ key, plus eafc_entryfile.id,
     * which has no constant of its own. Each row key is written as eafc_entryfile.<key> and placed
     * between eafc_archive_user and eafc_basedatafield; for example ENTRYFILE_FILENAME appears as
     * eafc_entryfile.eafc_filename. The string is a literal, not built from the constants. Adding,
     * renaming or removing a key therefore means editing this text by hand as well. FORMBILLID,
     * TABLE_NAME and the bare entry key eafc_entryfile are not in it.
     */
    public static final String ALLPROPERTY = "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,org,eafc_batchnum,eafc_archivenum,eafc_stock_status,eafc_data_stauts,eafc_fexpire_time,eafc_transfer_time,eafc_transfer_status,eafc_entity_status,eafc_uniqueid,eafc_book_type,eafc_archive_user,eafc_entryfile.id,eafc_entryfile.eafc_filetype,eafc_entryfile.eafc_filename,eafc_entryfile.eafc_fileurl,eafc_entryfile.eafc_file_createtime,eafc_entryfile.eafc_file_updatetime,eafc_entryfile.eafc_sign,eafc_entryfile.eafc_decimalfield,eafc_entryfile.eafc_filehash,eafc_entryfile.eafc_code,eafc_entryfile.eafc_doc_filefd,eafc_entryfile.eafc_file_order,eafc_entryfile.eafc_file_source,eafc_entryfile.eafc_scan_type,eafc_entryfile.fpy_collect_type,eafc_entryfile.fpy_file_creater,eafc_entryfile.fpy_rotation_angle,eafc_entryfile.fpy_file_label,eafc_basedatafield,eafc_check_status,eafc_file_code,eafc_file_sign,eafc_period,eafc_archive_time,eafc_update_time,eafc_business,eafc_volume,eafc_encrypt_type,eafc_file_way,eafc_filecount,eafc_pagecount,eafc_box_no,eafc_duty_user,eafc_open_log,eafc_desc,eafc_storage_period,eafc_register_time,eafc_register,eafc_relation,eafc_volume_relationid,eafc_volume_serial_no,eafc_subjectword,eafc_book_relationid,eafc_volume_type,eafc_file_status,eafc_check_result,eafc_volcheck_status,eafc_volcheck_result,eafc_box_status,eafc_inspect_status,eafc_inspect_detail,eafc_remove_reason,eafc_remove_symbol,eafc_source_system,eafc_arc_year,eafc_arc_month,eafc_attachment_count,eafc_sign_status,eafc_box,eafc_shelf_location_obj,eafc_volume_oldrelid,eafc_arcorg,eafc_period_new,eafc_general_org,fpy_storage_status";


    /**
     * Same header keys in the same order as ALLPROPERTY, but every eafc_entryfile name is removed,
     * including eafc_entryfile.id. A selection built from it names no file-row field. Like
     * ALLPROPERTY it is a hand-kept literal and must be edited alongside any header key change.
     */
    public static final String HEADPROPERTY = "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,org,eafc_batchnum,eafc_archivenum,eafc_stock_status,eafc_data_stauts,eafc_fexpire_time,eafc_transfer_time,eafc_transfer_status,eafc_entity_status,eafc_uniqueid,eafc_book_type,eafc_archive_user,eafc_basedatafield,eafc_check_status,eafc_file_code,eafc_file_sign,eafc_period,eafc_archive_time,eafc_update_time,eafc_business,eafc_volume,eafc_encrypt_type,eafc_file_way,eafc_filecount,eafc_pagecount,eafc_box_no,eafc_duty_user,eafc_open_log,eafc_desc,eafc_storage_period,eafc_register_time,eafc_register,eafc_relation,eafc_volume_relationid,eafc_volume_serial_no,eafc_subjectword,eafc_book_relationid,eafc_volume_type,eafc_file_status,eafc_check_result,eafc_volcheck_status,eafc_volcheck_result,eafc_box_status,eafc_inspect_status,eafc_inspect_detail,eafc_remove_reason,eafc_remove_symbol,eafc_source_system,eafc_arc_year,eafc_arc_month,eafc_attachment_count,eafc_sign_status,eafc_box,eafc_shelf_location_obj,eafc_volume_oldrelid,eafc_arcorg,eafc_period_new,eafc_general_org,fpy_storage_status";

    /**
     * Bill status codes are the letters A, B and C rather than digits, unlike the other enums
     * here. Each constant's suffix repeats its code, so VAR_B carries B. Lookups go by code, not
     * by constant name: getEnumByValue("B") gives VAR_B, while valueOf("B") throws
     * IllegalArgumentException because no constant is named B.
     */
    public enum Billstatus {

        VAR_A("暂存", "A"),
        VAR_B("已提交", "B"),
        VAR_C("已审核", "C");

        /**
         * Display name for the code. Every enum in this class keeps the same name and value pair,
         * assigned once in the constructor and only read through the getters.
         */
        private String name;

        /**
         * Stored code compared by getEnumByValue. It is a non-null literal for every declared
         * constant, which lets the lookup call equals on it with no null check.
         */
        private String value;

        Billstatus(String name, String value) {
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
         * 根据value获取枚举项
         */
        public static Billstatus getEnumByValue(String value) {
            // values() returns a fresh array on each call, and the loop walks it in declaration
            // order. The first constant whose code equals the argument is returned. Codes are
            // distinct within this enum, so at most one can match.
            Billstatus[] tmpEnums = values();
            for (Billstatus tmpEnum : tmpEnums) {
                // equals is exact and case-sensitive, so "b", " B" and "B " do not match VAR_B. A
                // null argument matches nothing, because String.equals(null) is false, so null
                // input ends at the null return instead of throwing.
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            // Null marks an unknown code, so a caller must check for it before calling getName or
            // getValue on the result.
            return null;
        }
    }

    /**
     * Stock-out state with codes 1 and 2. FpyStorageStatus at the end of the class carries the
     * identical name and code pairs. The two are still distinct types, so converting goes through
     * the shared code string, e.g. FpyStorageStatus.getEnumByValue(StockStatus.VAR_2.getValue())
     * gives FpyStorageStatus.VAR_2.
     */
    public enum StockStatus {

        VAR_1("未出库", "1"),
        VAR_2("已出库", "2");

        private String name;

        private String value;

        StockStatus(String name, String value) {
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
         * 根据value获取枚举项
         */
        public static StockStatus getEnumByValue(String value) {
            StockStatus[] tmpEnums = values();
            for (StockStatus tmpEnum : tmpEnums) {
                // Codes are digit strings, not ints: getEnumByValue("2") finds VAR_2, but "02" or
                // "2.0" finds nothing and the method returns null.
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * Data status codes are not contiguous. They run 1 to 5, then 9, 11 and 12, so "6", "7", "8"
     * and "10" all look up as null. Constants are declared in ascending code order, yet ordinal()
     * differs from the code: VAR_9 has ordinal 5 and VAR_12 has ordinal 7.
     */
    public enum DataStauts {

        VAR_1("待匹配", "1"),
        VAR_2("待组卷", "2"),
        VAR_3("已组卷", "3"),
        VAR_4("归档中", "4"),
        VAR_5("已归档", "5"),
        VAR_9("被移除", "9"),
        VAR_11("异常", "11"),
        VAR_12("检测中", "12");

        private String name;

        private String value;

        DataStauts(String name, String value) {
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
         * 根据value获取枚举项
         */
        public static DataStauts getEnumByValue(String value) {
            DataStauts[] tmpEnums = values();
            for (DataStauts tmpEnum : tmpEnums) {
                // Trace for getEnumByValue("11"): it fails against 1, 2, 3, 4, 5 and 9, then
                // matches VAR_11 on the seventh comparison. "1" matches VAR_1 at once and never
                // reaches VAR_11, because equals compares whole strings, not prefixes.
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * Transfer state: code 1 for not transferred, 2 for transferred. Any other code resolves to
     * null.
     */
    public enum TransferStatus {

        VAR_1("未移交", "1"),
        VAR_2("已移交", "2");

        private String name;

        private String value;

        TransferStatus(String name, String value) {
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
         * 根据value获取枚举项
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
     * Carrier form: code 1 for electronic only, 2 for electronic plus paper. Only these two codes
     * are declared.
     */
    public enum EntityStatus {

        VAR_1("电子", "1"),
        VAR_2("电子+纸质", "2");

        private String name;

        private String value;

        EntityStatus(String name, String value) {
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
         * 根据value获取枚举项
         */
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
     * Image source of a file, with codes 1 and 2. The display names are the only place the two
     * sources are told apart.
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
         * 根据value获取枚举项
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

    /**
     * Codes start at 0 here, unlike most enums in this class. "0" is a real code that resolves to
     * VAR_0 (cover page), not to null; "1" is invoice and "2" is attachment.
     */
    public enum ScanType {

        VAR_0("封面", "0"),
        VAR_1("发票", "1"),
        VAR_2("附件", "2");

        private String name;

        private String value;

        ScanType(String name, String value) {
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
         * 根据value获取枚举项
         */
        public static ScanType getEnumByValue(String value) {
            ScanType[] tmpEnums = values();
            for (ScanType tmpEnum : tmpEnums) {
                // Trace: getEnumByValue("2") fails against "0" and "1", then returns VAR_2 on the
                // third comparison.
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * Collection mode: code 1 online, 2 manual.
     */
    public enum FpyCollectType {

        VAR_1("在线", "1"),
        VAR_2("手工", "2");

        private String name;

        private String value;

        FpyCollectType(String name, String value) {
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
         * 根据value获取枚举项
         */
        public static FpyCollectType getEnumByValue(String value) {
            FpyCollectType[] tmpEnums = values();
            for (FpyCollectType tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * Five occupancy states. 1 is free, 2 is occupied and 3 is occupation timed out. Codes 4 and 5
     * repeat 2 and 3 in a variant whose name says the data is not displayed. Testing whether a
     * record is occupied therefore involves more than one code; a check against "2" alone misses
     * "4".
     */
    public enum CheckStatus {

        VAR_1("未占用", "1"),
        VAR_2("已占用", "2"),
        VAR_3("占用超时", "3"),
        VAR_4("已占用（不展示数据）", "4"),
        VAR_5("占用超时（不展示数据）", "5");

        private String name;

        private String value;

        CheckStatus(String name, String value) {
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
         * 根据value获取枚举项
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
     * Secrecy levels run in ascending code order from public (1) through secret (2) and
     * confidential (3) to top secret (4). The codes are strings, so any ordering by level must
     * parse them or rely on each code being a single digit.
     */
    public enum EncryptType {

        VAR_1("公开", "1"),
        VAR_2("秘密", "2"),
        VAR_3("机密", "3"),
        VAR_4("绝密", "4");

        private String name;

        private String value;

        EncryptType(String name, String value) {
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
         * 根据value获取枚举项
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
     * Storage form codes 1 to 3: loose files, combined files and compound files.
     */
    public enum FileWay {

        VAR_1("散文件", "1"),
        VAR_2("组合文件", "2"),
        VAR_3("复合文件", "3");

        private String name;

        private String value;

        FileWay(String name, String value) {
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
         * 根据value获取枚举项
         */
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
     * Openness codes 1 to 3: open, controlled and deferred opening.
     */
    public enum OpenLog {

        VAR_1("开放", "1"),
        VAR_2("控制", "2"),
        VAR_3("延期开放", "3");

        private String name;

        private String value;

        OpenLog(String name, String value) {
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
         * 根据value获取枚举项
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
     * The code is a category, not a count of years. Value "1" maps to 十年 (ten years), "2" to 三十年
     * (thirty years) and "3" to 永久 (permanent). A period length derived from the code must go
     * through this mapping, not use the digit itself.
     */
    public enum StoragePeriod {

        VAR_1("十年", "1"),
        VAR_2("三十年", "2"),
        VAR_3("永久", "3");

        private String name;

        private String value;

        StoragePeriod(String name, String value) {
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
         * 根据value获取枚举项
         */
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
     * Volume assembly mode: code 1 automatic, 2 manual.
     */
    public enum VolumeType {

        VAR_1("自动", "1"),
        VAR_2("手动", "2");

        private String name;

        private String value;

        VolumeType(String name, String value) {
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
         * 根据value获取枚举项
         */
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
     * Boxing state per file: 1 boxed, 2 virtually boxed, 3 not boxed. BoxStatus below uses the
     * same three names with 1 and 3 swapped. Code "1" means boxed here but not boxed in BoxStatus,
     * so codes must not be carried from one enum to the other.
     */
    public enum FileStatus {

        VAR_1("已装盒", "1"),
        VAR_2("虚拟装盒", "2"),
        VAR_3("未装盒", "3");

        private String name;

        private String value;

        FileStatus(String name, String value) {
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
         * 根据value获取枚举项
         */
        public static FileStatus getEnumByValue(String value) {
            FileStatus[] tmpEnums = values();
            for (FileStatus tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    // Trace: getEnumByValue("3") fails against "1" and "2" and returns VAR_3,
                    // whose name is 未装盒 (not boxed).
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * Volume check result: code 1 passes, 2 fails. InspectStatus below encodes pass and fail
     * differently, with 1 for pass and 0 for fail.
     */
    public enum VolcheckStatus {

        VAR_1("通过", "1"),
        VAR_2("不通过", "2");

        private String name;

        private String value;

        VolcheckStatus(String name, String value) {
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
         * 根据value获取枚举项
         */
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
     * Box state: 1 not boxed, 2 virtually boxed, 3 boxed. Only code 2 means the same thing as in
     * FileStatus.
     */
    public enum BoxStatus {

        VAR_1("未装盒", "1"),
        VAR_2("虚拟装盒", "2"),
        VAR_3("已装盒", "3");

        private String name;

        private String value;

        BoxStatus(String name, String value) {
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
         * 根据value获取枚举项
         */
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
     * Recheck result: code 0 fails, 1 passes. Code "2", the failing code in VolcheckStatus,
     * resolves to null here.
     */
    public enum InspectStatus {

        VAR_0("检测不通过", "0"),
        VAR_1("检测通过", "1");

        private String name;

        private String value;

        InspectStatus(String name, String value) {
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
         * 根据value获取枚举项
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
     * Archive month codes run "1" to "12" with no leading zero, and each name is the code followed
     * by 月. getEnumByValue("3") gives VAR_3 named 3月, while "03" and "0" both give null.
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
         * 根据value获取枚举项
         */
        public static ArcMonth getEnumByValue(String value) {
            ArcMonth[] tmpEnums = values();
            for (ArcMonth tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    // Trace: "12" is checked against all twelve constants in order and matches
                    // only VAR_12 on the last step. "1" matches VAR_1 first and is never confused
                    // with "10", "11" or "12", since the whole string must be equal.
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * Signing state: code 0 awaiting signature, 1 signed, 2 no signing required. Because codes
     * start at 0, "0" resolves to VAR_0 rather than null.
     */
    public enum SignStatus {

        VAR_0("待签收", "0"),
        VAR_1("已签收", "1"),
        VAR_2("无需签收", "2");

        private String name;

        private String value;

        SignStatus(String name, String value) {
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
         * 根据value获取枚举项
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

    /**
     * Stock-out state with the same names and codes as StockStatus: 1 not out, 2 out. It is a
     * separate type, and the two convert only through their code strings.
     */
    public enum FpyStorageStatus {

        VAR_1("未出库", "1"),
        VAR_2("已出库", "2");

        private String name;

        private String value;

        FpyStorageStatus(String name, String value) {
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
         * 根据value获取枚举项
         */
        public static FpyStorageStatus getEnumByValue(String value) {
            FpyStorageStatus[] tmpEnums = values();
            for (FpyStorageStatus tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            // Reached only after both constants fail to match, that is, after two unequal
            // comparisons, or for a null argument.
            return null;
        }
    }


}
