/*
 * Collects, for the bill entity keyed by FORMBILLID, the string keys of its header fields and of
 * the fields in its eafc_entryfile entry, plus the entity type DT, which EntityMetadataCache looks
 * up when the class initializes. ALLPROPERTY joins every header key and each entry key, written as
 * "eafc_entryfile.key", into one comma-separated list; HEADPROPERTY keeps only the header keys, so
 * the two lists differ exactly by the dotted entry items. Reading DT forces class initialization
 * and runs that lookup. The String constants are compile-time constants that javac inlines into
 * callers, so reading them does not. Each nested enum pairs a display label with a stored code
 * string and offers a reverse lookup from code to constant.
 */
package kd.eafc.common.constant.base;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;

/**
 * 会计档案鉴定意见书 实体常量类
 */
public class FpyAppraiseOpinionConstant {
    //单据标识
    public static final String FORMBILLID = "fpy_appraise_opinion";

    //实体类型
	public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FpyAppraiseOpinionConstant.FORMBILLID);

    //主键标识
    public static final String ID = "id";

    //表名
    public static final String TABLE_NAME = "tk_fpy_appraise_opinion";

    //单据编号
    public static final String BILLNO = "billno";

    //单据状态
    public static final String BILLSTATUS = "billstatus";

    //创建人
    public static final String CREATOR = "creator";

    //修改人
    public static final String MODIFIER = "modifier";

    //审核人
    public static final String AUDITOR = "auditor";

    //审核时间
    public static final String AUDITDATE = "auditdate";

    //修改时间
    public static final String MODIFYTIME = "modifytime";

    //创建时间
    public static final String CREATETIME = "createtime";

    //库存组织
    public static final String ORG = "org";

    //字段批号
    public static final String BATCHNUM = "eafc_batchnum";

    //归档号
    public static final String ARCHIVENUM = "eafc_archivenum";

    //字段出库状态
    public static final String STOCK_STATUS = "eafc_stock_status";

    //数据状态
    public static final String DATA_STAUTS = "eafc_data_stauts";

    //字段到期时间
    public static final String FEXPIRE_TIME = "eafc_fexpire_time";

    //移交时间
    public static final String TRANSFER_TIME = "eafc_transfer_time";

    //移交状态
    public static final String TRANSFER_STATUS = "eafc_transfer_status";

    //实体形态
    public static final String ENTITY_STATUS = "eafc_entity_status";

    //唯一标识码
    public static final String UNIQUEID = "eafc_uniqueid";

    //账簿类型
    public static final String BOOK_TYPE = "eafc_book_type";

    //档案移交人
    public static final String ARCHIVE_USER = "eafc_archive_user";

    //影像分录
    public static final String ENTRYENTITYID_EAFC_ENTRYFILE = "eafc_entryfile";

    //影像分录.文件类型
    public static final String ENTRYFILE_FILETYPE = "eafc_filetype";

    //文件名称
    public static final String ENTRYFILE_FILENAME = "eafc_filename";

    //文件URL
    public static final String ENTRYFILE_FILEURL = "eafc_fileurl";

    //创建时间
    public static final String ENTRYFILE_FILE_CREATETIME = "eafc_file_createtime";

    //文件修改时间
    public static final String ENTRYFILE_FILE_UPDATETIME = "eafc_file_updatetime";

    //签名
    public static final String ENTRYFILE_SIGN = "eafc_sign";

    //字段数字
    public static final String ENTRYFILE_DECIMALFIELD = "eafc_decimalfield";

    //文件哈希
    public static final String ENTRYFILE_FILEHASH = "eafc_filehash";

    //档号
    public static final String ENTRYFILE_CODE = "eafc_code";

    //文档标译
    public static final String ENTRYFILE_DOC_FILEFD = "eafc_doc_filefd";

    //file_order
    public static final String ENTRYFILE_FILE_ORDER = "eafc_file_order";

    //文件来源
    public static final String ENTRYFILE_FILE_SOURCE = "eafc_file_source";

    //扫描类型
    public static final String ENTRYFILE_SCAN_TYPE = "eafc_scan_type";

    //采集方式
    public static final String ENTRYFILE_FPY_COLLECT_TYPE = "fpy_collect_type";

    //文件创建人
    public static final String ENTRYFILE_FPY_FILE_CREATER = "fpy_file_creater";

    //影像旋转角度
    public static final String ENTRYFILE_FPY_ROTATION_ANGLE = "fpy_rotation_angle";

    //文件标签
    public static final String ENTRYFILE_FPY_FILE_LABEL = "fpy_file_label";

    //基础资料数据
    public static final String BASEDATAFIELD = "eafc_basedatafield";

    //检测状态
    public static final String CHECK_STATUS = "eafc_check_status";

    //档号
    public static final String FILE_CODE = "eafc_file_code";

    //签名
    public static final String FILE_SIGN = "eafc_file_sign";

    //所属期间
    public static final String PERIOD = "eafc_period";

    //归档时间
    public static final String ARCHIVE_TIME = "eafc_archive_time";

    //最后更新时间
    public static final String UPDATE_TIME = "eafc_update_time";

    //业务
    public static final String BUSINESS = "eafc_business";

    //卷
    public static final String VOLUME = "eafc_volume";

    //密级
    public static final String ENCRYPT_TYPE = "eafc_encrypt_type";

    //文件方式
    public static final String FILE_WAY = "eafc_file_way";

    //文件数量
    public static final String FILECOUNT = "eafc_filecount";

    //页数
    public static final String PAGECOUNT = "eafc_pagecount";

    //盒号
    public static final String BOX_NO = "eafc_box_no";

    //责任人
    public static final String DUTY_USER = "eafc_duty_user";

    //开放性日志
    public static final String OPEN_LOG = "eafc_open_log";

    //说明
    public static final String DESC = "eafc_desc";

    //保管期限
    public static final String STORAGE_PERIOD = "eafc_storage_period";

    //登记时间
    public static final String REGISTER_TIME = "eafc_register_time";

    //登记人
    public static final String REGISTER = "eafc_register";

    //关联关系
    public static final String RELATION = "eafc_relation";

    //关联卷次ID
    public static final String VOLUME_RELATIONID = "eafc_volume_relationid";

    //移交凭证单号
    public static final String VOLUME_SERIAL_NO = "eafc_volume_serial_no";

    //题名词
    public static final String SUBJECTWORD = "eafc_subjectword";

    //关联册ID
    public static final String BOOK_RELATIONID = "eafc_book_relationid";

    //卷类型
    public static final String VOLUME_TYPE = "eafc_volume_type";

    //文件状态
    public static final String FILE_STATUS = "eafc_file_status";

    //检测结果
    public static final String CHECK_RESULT = "eafc_check_result";

    //检测结果
    public static final String VOLCHECK_STATUS = "eafc_volcheck_status";

    //份数检测
    public static final String VOLCHECK_RESULT = "eafc_volcheck_result";

    //装盒状态
    public static final String BOX_STATUS = "eafc_box_status";

    //检测状态
    public static final String INSPECT_STATUS = "eafc_inspect_status";

    //检测详情
    public static final String INSPECT_DETAIL = "eafc_inspect_detail";

    //自动挑拣原因
    public static final String REMOVE_REASON = "eafc_remove_reason";

    //挑拣标识
    public static final String REMOVE_SYMBOL = "eafc_remove_symbol";

    //来源系统
    public static final String SOURCE_SYSTEM = "eafc_source_system";

    //归档年度
    public static final String ARC_YEAR = "eafc_arc_year";

    //归档月度
    public static final String ARC_MONTH = "eafc_arc_month";

    //附件数量
    public static final String ATTACHMENT_COUNT = "eafc_attachment_count";

    //签收状态
    public static final String SIGN_STATUS = "eafc_sign_status";

    //字段盒号
    public static final String BOX = "eafc_box";

    //卡位对象
    public static final String SHELF_LOCATION_OBJ = "eafc_shelf_location_obj";

    //关联卷ID
    public static final String VOLUME_OLDRELID = "eafc_volume_oldrelid";

    //归档主体
    public static final String ARCORG = "eafc_arcorg";

    //所属月度
    public static final String PERIOD_NEW = "eafc_period_new";

    //使用组织
    public static final String GENERAL_ORG = "eafc_general_org";

    //出库状态
    public static final String FPY_STORAGE_STATUS = "fpy_storage_status";
    
	//来源单据编号
	public static final String FPY_BILL_NO = "fpy_bill_no";

    //所有字段
    public static final String ALLPROPERTY = ID + "," + BILLNO + "," + BILLSTATUS + "," + CREATOR + "," + MODIFIER + "," + AUDITOR + "," + AUDITDATE + "," + MODIFYTIME + "," + CREATETIME + "," + ORG + "," + BATCHNUM + "," + ARCHIVENUM + "," + STOCK_STATUS + "," + DATA_STAUTS + "," + FEXPIRE_TIME + "," + TRANSFER_TIME + "," + TRANSFER_STATUS + "," + ENTITY_STATUS + "," + UNIQUEID + "," + BOOK_TYPE + "," + ARCHIVE_USER + "," + ENTRYENTITYID_EAFC_ENTRYFILE + "." + ID + "," + ENTRYENTITYID_EAFC_ENTRYFILE + "." + ENTRYFILE_FILETYPE + "," + ENTRYENTITYID_EAFC_ENTRYFILE + "." + ENTRYFILE_FILENAME + "," + ENTRYENTITYID_EAFC_ENTRYFILE + "." + ENTRYFILE_FILEURL + "," + ENTRYENTITYID_EAFC_ENTRYFILE + "." + ENTRYFILE_FILE_CREATETIME + "," + ENTRYENTITYID_EAFC_ENTRYFILE + "." + ENTRYFILE_FILE_UPDATETIME + "," + ENTRYENTITYID_EAFC_ENTRYFILE + "." + ENTRYFILE_SIGN + "," + ENTRYENTITYID_EAFC_ENTRYFILE + "." + ENTRYFILE_DECIMALFIELD + "," + ENTRYENTITYID_EAFC_ENTRYFILE + "." + ENTRYFILE_FILEHASH + "," + ENTRYENTITYID_EAFC_ENTRYFILE + "." + ENTRYFILE_CODE + "," + ENTRYENTITYID_EAFC_ENTRYFILE + "." + ENTRYFILE_DOC_FILEFD + "," + ENTRYENTITYID_EAFC_ENTRYFILE + "." + ENTRYFILE_FILE_ORDER + "," + ENTRYENTITYID_EAFC_ENTRYFILE + "." + ENTRYFILE_FILE_SOURCE + "," + ENTRYENTITYID_EAFC_ENTRYFILE + "." + ENTRYFILE_SCAN_TYPE + "," + ENTRYENTITYID_EAFC_ENTRYFILE + "." + ENTRYFILE_FPY_COLLECT_TYPE + "," + ENTRYENTITYID_EAFC_ENTRYFILE + "." + ENTRYFILE_FPY_FILE_CREATER + "," + ENTRYENTITYID_EAFC_ENTRYFILE + "." + ENTRYFILE_FPY_ROTATION_ANGLE + "," + ENTRYENTITYID_EAFC_ENTRYFILE + "." + ENTRYFILE_FPY_FILE_LABEL + "," + BASEDATAFIELD + "," + CHECK_STATUS + "," + FILE_CODE + "," + FILE_SIGN + "," + PERIOD + "," + ARCHIVE_TIME + "," + UPDATE_TIME + "," + BUSINESS + "," + VOLUME + "," + ENCRYPT_TYPE + "," + FILE_WAY + "," + FILECOUNT + "," + PAGECOUNT + "," + BOX_NO + "," + DUTY_USER + "," + OPEN_LOG + "," + DESC + "," + STORAGE_PERIOD + "," + REGISTER_TIME + "," + REGISTER + "," + RELATION + "," + VOLUME_RELATIONID + "," + VOLUME_SERIAL_NO + "," + SUBJECTWORD + "," + BOOK_RELATIONID + "," + VOLUME_TYPE + "," + FILE_STATUS + "," + CHECK_RESULT + "," + VOLCHECK_STATUS + "," + VOLCHECK_RESULT + "," + BOX_STATUS + "," + INSPECT_STATUS + "," + INSPECT_DETAIL + "," + REMOVE_REASON + "," + REMOVE_SYMBOL + "," + SOURCE_SYSTEM + "," + ARC_YEAR + "," + ARC_MONTH + "," + ATTACHMENT_COUNT + "," + SIGN_STATUS + "," + BOX + "," + SHELF_LOCATION_OBJ + "," + VOLUME_OLDRELID + "," + ARCORG + "," + PERIOD_NEW + "," + GENERAL_ORG + "," + FPY_STORAGE_STATUS + "," + FPY_BILL_NO;

    //单据头字段
    public static final String HEADPROPERTY = ID + "," + BILLNO + "," + BILLSTATUS + "," + CREATOR + "," + MODIFIER + "," + AUDITOR + "," + AUDITDATE + "," + MODIFYTIME + "," + CREATETIME + "," + ORG + "," + BATCHNUM + "," + ARCHIVENUM + "," + STOCK_STATUS + "," + DATA_STAUTS + "," + FEXPIRE_TIME + "," + TRANSFER_TIME + "," + TRANSFER_STATUS + "," + ENTITY_STATUS + "," + UNIQUEID + "," + BOOK_TYPE + "," + ARCHIVE_USER + "," + BASEDATAFIELD + "," + CHECK_STATUS + "," + FILE_CODE + "," + FILE_SIGN + "," + PERIOD + "," + ARCHIVE_TIME + "," + UPDATE_TIME + "," + BUSINESS + "," + VOLUME + "," + ENCRYPT_TYPE + "," + FILE_WAY + "," + FILECOUNT + "," + PAGECOUNT + "," + BOX_NO + "," + DUTY_USER + "," + OPEN_LOG + "," + DESC + "," + STORAGE_PERIOD + "," + REGISTER_TIME + "," + REGISTER + "," + RELATION + "," + VOLUME_RELATIONID + "," + VOLUME_SERIAL_NO + "," + SUBJECTWORD + "," + BOOK_RELATIONID + "," + VOLUME_TYPE + "," + FILE_STATUS + "," + CHECK_RESULT + "," + VOLCHECK_STATUS + "," + VOLCHECK_RESULT + "," + BOX_STATUS + "," + INSPECT_STATUS + "," + INSPECT_DETAIL + "," + REMOVE_REASON + "," + REMOVE_SYMBOL + "," + SOURCE_SYSTEM + "," + ARC_YEAR + "," + ARC_MONTH + "," + ATTACHMENT_COUNT + "," + SIGN_STATUS + "," + BOX + "," + SHELF_LOCATION_OBJ + "," + VOLUME_OLDRELID + "," + ARCORG + "," + PERIOD_NEW + "," + GENERAL_ORG + "," + FPY_STORAGE_STATUS + "," + FPY_BILL_NO;

    //业务名称
    public static final String BUSINESS_NAME = "会计档案鉴定意见书";


    /**
     * 单据头
     * 单据状态
     * <p>
     * Billstatus枚举类
     **/
    public static enum Billstatus {

        //暂存
        VAR_A("暂存", "A"),
        //已提交
        VAR_B("已提交", "B"),
        //已审核
        VAR_C("已审核", "C");

        /**
         * Holds the display label that getName returns. The inherited name() is different: it
         * returns the constant identifier, such as "VAR_A".
         */
        private String name;
        /**
         * Holds the stored code, one of "A", "B" or "C". Each code is unique within this enum, so
         * getEnumByValue can match at most one constant.
         */
        private String value;

        /**
         * Only this constructor assigns the two fields and there are no setters, so each constant
         * keeps the pair it was declared with.
         */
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
         * Maps a stored code back to its constant: "B" returns VAR_B and "D" returns null. Callers
         * must handle the null before calling getName or getValue on the result.
         */
        public static Billstatus getEnumByValue(String value) {
            // values() returns a fresh copy of the constants in declaration order, so nothing done
            // to this array affects the enum.
            Billstatus tmpEnums[] = values();

            for (Billstatus tmpEnum : tmpEnums) {
                // equals is called on the stored code, not on the argument. A null argument
                // therefore fails every comparison and falls through to the null result instead of
                // throwing.
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            // Reached for null, for unknown codes and for near misses. The match is exact and
            // case-sensitive, so "a" or " A" also end here.
            return null;
        }
    }

    /**
     * 出库状态
     * StockStatus枚举类
     **/
    public static enum StockStatus {

        //未出库
        VAR_1("未出库", "1"),
        //已出库
        VAR_2("已出库", "2");

        /**
         * Label and code of a constant; for VAR_2 these are "已出库" and "2".
         */
        private String name;
        private String value;

        /**
         * Assigns both fields once, at constant creation.
         */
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
         * Uses the same linear scan as every lookup in this class: "1" yields VAR_1, "2" yields
         * VAR_2, and anything else yields null.
         */
        public static StockStatus getEnumByValue(String value) {
            StockStatus tmpEnums[] = values();

            // At most two comparisons run, because the loop returns on the first equal code.
            for (StockStatus tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            // No default constant is chosen for an unmatched code; the caller decides what a
            // missing status means.
            return null;
        }
    }

    /**
     * 数据状态
     * DataStauts枚举类
     **/
    public static enum DataStauts {

        //待匹配
        VAR_1("待匹配", "1"),
        //待组卷
        VAR_2("待组卷", "2"),
        //已组卷
        VAR_3("已组卷", "3"),
        //归档中
        VAR_4("归档中", "4"),
        //已归档
        VAR_5("已归档", "5"),
        //被移除
        VAR_9("被移除", "9"),
        //异常
        VAR_11("异常", "11"),
        //检测中
        VAR_12("检测中", "12");

        /**
         * The codes are not contiguous. They run from "1" to "5", then skip to "9", "11" and "12".
         */
        private String name;
        private String value;

        /**
         * Declaration order here follows the label sequence, and the lookup scans in that order.
         */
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
         * Codes with no constant return null even when they fall inside the numeric range of the
         * declared ones, such as "6" or "10". The comparison is on strings, so "09" does not find
         * VAR_9 either.
         */
        public static DataStauts getEnumByValue(String value) {
            DataStauts tmpEnums[] = values();

            // Scans all eight constants in declaration order; "12" is found only on the last pass.
            for (DataStauts tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            // Returned for every gap code, so a null here does not mean the argument was null.
            return null;
        }
    }

    /**
     * 移交状态
     * TransferStatus枚举类
     **/
    public static enum TransferStatus {

        //未移交
        VAR_1("未移交", "1"),
        //已移交
        VAR_2("已移交", "2");

        /**
         * VAR_1 carries "未移交" with "1", and VAR_2 carries "已移交" with "2".
         */
        private String name;
        private String value;

        /**
         * Both fields are set here and nowhere else in the enum.
         */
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
         * Accepts only "1" or "2". "0" or "3" return null, because no constant holds those codes.
         */
        public static TransferStatus getEnumByValue(String value) {
            TransferStatus tmpEnums[] = values();

            // The loop stops at the first equal code, and the codes are distinct, so the result
            // does not depend on scan order.
            for (TransferStatus tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            return null;
        }
    }

    /**
     * 实体形态
     * EntityStatus枚举类
     **/
    public static enum EntityStatus {

        //电子
        VAR_1("电子", "1"),
        //电子+纸质
        VAR_2("电子+纸质", "2");

        /**
         * getName on VAR_2 returns "电子+纸质", while name() returns "VAR_2".
         */
        private String name;
        private String value;

        /**
         * Stores the pair unchanged; no check is made on the label or the code.
         */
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

        /**
         * "2" resolves to VAR_2. Integer-like input such as "2.0" does not match, because only
         * exact string equality is tested.
         */
        public static EntityStatus getEnumByValue(String value) {
            EntityStatus tmpEnums[] = values();

            for (EntityStatus tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            // Null signals that the code belongs to no declared form.
            return null;
        }
    }

    /**
     * 影像分录
     * 文件来源
     * FileSource枚举类
     **/
    public static enum FileSource {

        //星瀚影像
        VAR_1("星瀚影像", "1"),
        //aws影像
        VAR_2("aws影像", "2");

        /**
         * The label is free text and may mix scripts, as in "aws影像". Only the code takes part in
         * lookups.
         */
        private String name;
        private String value;

        /**
         * Fixes label and code at constant creation.
         */
        FileSource(String name, String value) {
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
         * Resolves "1" to VAR_1 and "2" to VAR_2. A lookup by label, such as "星瀚影像", returns null,
         * because labels are never compared.
         */
        public static FileSource getEnumByValue(String value) {
            FileSource tmpEnums[] = values();

            for (FileSource tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            // Any value outside "1" and "2" ends here.
            return null;
        }
    }

    /**
     * 扫描类型
     * ScanType枚举类
     **/
    public static enum ScanType {

        //封面
        VAR_0("封面", "0"),
        //发票
        VAR_1("发票", "1"),
        //附件
        VAR_2("附件", "2");

        /**
         * Codes in this enum start at "0" rather than "1": VAR_0 holds "0".
         */
        private String name;
        private String value;

        /**
         * Assigns the pair; the numeric suffix of each constant name matches its code but plays no
         * part in the logic.
         */
        ScanType(String name, String value) {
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
         * "0" maps to VAR_0 (封面) and "2" to VAR_2 (附件). The numeric order of the codes is never
         * used, only string equality.
         */
        public static ScanType getEnumByValue(String value) {
            ScanType tmpEnums[] = values();

            for (ScanType tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            // Returned for "3" and above, as well as for null.
            return null;
        }
    }

    /**
     * 采集方式
     * FpyCollectType枚举类
     **/
    public static enum FpyCollectType {

        //在线
        VAR_1("在线", "1"),
        //手工
        VAR_2("手工", "2");

        /**
         * Two constants: "1" labelled 在线 and "2" labelled 手工.
         */
        private String name;
        private String value;

        /**
         * The only writer of these fields.
         */
        FpyCollectType(String name, String value) {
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
         * Maps "2" to VAR_2. Leading or trailing spaces in the argument make the match fail,
         * because no trimming is done.
         */
        public static FpyCollectType getEnumByValue(String value) {
            FpyCollectType tmpEnums[] = values();

            for (FpyCollectType tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            // Null here means the code was not one of the two declared.
            return null;
        }
    }

    /**
     * 检测状态
     * CheckStatus枚举类
     **/
    public static enum CheckStatus {

        //未占用
        VAR_1("未占用", "1"),
        //已占用
        VAR_2("已占用", "2"),
        //占用超时
        VAR_3("占用超时", "3"),
        //已占用（不展示数据）
        VAR_4("已占用（不展示数据）", "4"),
        //占用超时（不展示数据）
        VAR_5("占用超时（不展示数据）", "5");

        /**
         * The labels of VAR_4 and VAR_5 contain full-width parentheses, so getName returns strings
         * such as "已占用（不展示数据）".
         */
        private String name;
        private String value;

        /**
         * Each of the five constants passes its own label and code.
         */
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
         * Scans up to five constants. "4" returns VAR_4 on the fourth comparison, and "6" runs
         * through all five and returns null.
         */
        public static CheckStatus getEnumByValue(String value) {
            CheckStatus tmpEnums[] = values();

            for (CheckStatus tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            // Null covers every code other than "1" to "5".
            return null;
        }
    }

    /**
     * 密级
     * EncryptType枚举类
     **/
    public static enum EncryptType {

        //公开
        VAR_1("公开", "1"),
        //秘密
        VAR_2("秘密", "2"),
        //机密
        VAR_3("机密", "3"),
        //绝密
        VAR_4("绝密", "4");

        /**
         * Codes "1" to "4" carry labels 公开, 秘密, 机密 and 绝密 in that order.
         */
        private String name;
        private String value;

        /**
         * Assigns both fields; nothing orders the constants beyond their declaration.
         */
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
         * "3" resolves to VAR_3 (机密). Only the string is compared, so nothing here ranks one level
         * above another.
         */
        public static EncryptType getEnumByValue(String value) {
            EncryptType tmpEnums[] = values();

            for (EncryptType tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            // Reached for any code outside "1" to "4".
            return null;
        }
    }

    /**
     * 文件方式
     * FileWay枚举类
     **/
    public static enum FileWay {

        //散文件
        VAR_1("散文件", "1"),
        //组合文件
        VAR_2("组合文件", "2"),
        //复合文件
        VAR_3("复合文件", "3");

        /**
         * Three constants, coded "1", "2" and "3".
         */
        private String name;
        private String value;

        /**
         * Sets the pair once per constant.
         */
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

        /**
         * "2" returns VAR_2 (组合文件), and "4" returns null after all three comparisons fail.
         */
        public static FileWay getEnumByValue(String value) {
            FileWay tmpEnums[] = values();

            for (FileWay tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            // Callers get null rather than an exception for unknown codes.
            return null;
        }
    }

    /**
     * 开放性日志
     * OpenLog枚举类
     **/
    public static enum OpenLog {

        //开放
        VAR_1("开放", "1"),
        //控制
        VAR_2("控制", "2"),
        //延期开放
        VAR_3("延期开放", "3");

        /**
         * VAR_3 pairs "延期开放" with "3".
         */
        private String name;
        private String value;

        /**
         * Stores label and code; neither field is changed after this.
         */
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
         * Exact string lookup: "1" gives VAR_1 (开放), while "开放" given as a code gives null.
         */
        public static OpenLog getEnumByValue(String value) {
            OpenLog tmpEnums[] = values();

            for (OpenLog tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            // An unmatched or null code ends here.
            return null;
        }
    }

    /**
     * 保管期限
     * StoragePeriod枚举类
     **/
    public static enum StoragePeriod {

        //十年
        VAR_1("十年", "1"),
        //三十年
        VAR_2("三十年", "2"),
        //永久
        VAR_3("永久", "3");

        /**
         * The codes are plain ordinals "1" to "3", not year counts: VAR_2 is labelled 三十年 but
         * stores "2".
         */
        private String name;
        private String value;

        /**
         * Assigns the pair at constant creation.
         */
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

        /**
         * Passing a year count such as "10" or "30" returns null, because only "1", "2" and "3"
         * are stored.
         */
        public static StoragePeriod getEnumByValue(String value) {
            StoragePeriod tmpEnums[] = values();

            for (StoragePeriod tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            // Returned whenever the code is not one of the three ordinals.
            return null;
        }
    }

    /**
     * 卷类型
     * VolumeType枚举类
     **/
    public static enum VolumeType {

        //自动
        VAR_1("自动", "1"),
        //手动
        VAR_2("手动", "2");

        /**
         * Two constants: "1" labelled 自动 and "2" labelled 手动.
         */
        private String name;
        private String value;

        /**
         * Sets both fields once.
         */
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

        /**
         * Resolves "1" or "2". Any other string, including a label, returns null.
         */
        public static VolumeType getEnumByValue(String value) {
            VolumeType tmpEnums[] = values();

            for (VolumeType tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            // Null means the code is not one of the two declared.
            return null;
        }
    }

    /**
     * 文件状态
     * FileStatus枚举类
     **/
    public static enum FileStatus {

        //已装盒
        VAR_1("已装盒", "1"),
        //虚拟装盒
        VAR_2("虚拟装盒", "2"),
        //未装盒
        VAR_3("未装盒", "3");

        /**
         * Here "1" is labelled 已装盒 and "3" is labelled 未装盒. That is the reverse of BoxStatus,
         * where the same codes carry the opposite labels.
         */
        private String name;
        private String value;

        /**
         * Stores the pair as declared.
         */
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
         * "1" gives VAR_1 (已装盒) and "3" gives VAR_3 (未装盒). A code read from a BoxStatus value must
         * not be resolved through this enum, or the meaning flips.
         */
        public static FileStatus getEnumByValue(String value) {
            FileStatus tmpEnums[] = values();

            for (FileStatus tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            // Reached for any code outside "1" to "3".
            return null;
        }
    }

    /**
     * 检测结果
     * VolcheckStatus枚举类
     **/
    public static enum VolcheckStatus {

        //通过
        VAR_1("通过", "1"),
        //不通过
        VAR_2("不通过", "2");

        /**
         * Two outcomes: "1" is labelled 通过 and "2" is labelled 不通过.
         */
        private String name;
        private String value;

        /**
         * Assigns label and code once.
         */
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

        /**
         * "2" returns VAR_2. Boolean-like input such as "true" or "0" returns null, because only
         * "1" and "2" are stored.
         */
        public static VolcheckStatus getEnumByValue(String value) {
            VolcheckStatus tmpEnums[] = values();

            for (VolcheckStatus tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            // Null means neither outcome matched.
            return null;
        }
    }

    /**
     * 装盒状态
     * BoxStatus枚举类
     **/
    public static enum BoxStatus {

        //未装盒
        VAR_1("未装盒", "1"),
        //虚拟装盒
        VAR_2("虚拟装盒", "2"),
        //已装盒
        VAR_3("已装盒", "3");

        /**
         * Here "1" is labelled 未装盒 and "3" is labelled 已装盒, the opposite of FileStatus.
         */
        private String name;
        private String value;

        /**
         * The only writer of these fields.
         */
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

        /**
         * "3" returns VAR_3 (已装盒) on the third comparison. The same string given to
         * FileStatus.getEnumByValue yields 未装盒.
         */
        public static BoxStatus getEnumByValue(String value) {
            BoxStatus tmpEnums[] = values();

            for (BoxStatus tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            // Reached for codes outside "1" to "3".
            return null;
        }
    }

    /**
     * 检测状态
     * InspectStatus枚举类
     **/
    public static enum InspectStatus {

        //检测不通过
        VAR_0("检测不通过", "0"),
        //检测通过
        VAR_1("检测通过", "1");

        /**
         * The codes start at "0": "0" means 检测不通过 and "1" means 检测通过.
         */
        private String name;
        private String value;

        /**
         * Sets the pair for each of the two constants.
         */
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
         * "0" resolves to VAR_0 (failed). A value such as "2" returns null rather than either
         * outcome.
         */
        public static InspectStatus getEnumByValue(String value) {
            InspectStatus tmpEnums[] = values();

            for (InspectStatus tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            // Null here is neither pass nor fail, so callers must not treat it as one.
            return null;
        }
    }

    /**
     * 归档月度
     * ArcMonth枚举类
     **/
    public static enum ArcMonth {

        //1月
        VAR_1("1月", "1"),
        //2月
        VAR_2("2月", "2"),
        //3月
        VAR_3("3月", "3"),
        //4月
        VAR_4("4月", "4"),
        //5月
        VAR_5("5月", "5"),
        //6月
        VAR_6("6月", "6"),
        //7月
        VAR_7("7月", "7"),
        //8月
        VAR_8("8月", "8"),
        //9月
        VAR_9("9月", "9"),
        //10月
        VAR_10("10月", "10"),
        //11月
        VAR_11("11月", "11"),
        //12月
        VAR_12("12月", "12");

        /**
         * Codes are month numbers without zero padding, from "1" to "12".
         */
        private String name;
        private String value;

        /**
         * Each of the twelve constants passes its label and its month code.
         */
        ArcMonth(String name, String value) {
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
         * "7" returns VAR_7. "07" and "13" both return null, because matching is exact string
         * equality.
         */
        public static ArcMonth getEnumByValue(String value) {
            ArcMonth tmpEnums[] = values();

            // Scans up to twelve constants; "12" matches only on the last comparison.
            for (ArcMonth tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            // Returned for padded, out-of-range or null month codes.
            return null;
        }
    }

    /**
     * 签收状态
     * SignStatus枚举类
     **/
    public static enum SignStatus {

        //待签收
        VAR_0("待签收", "0"),
        //已签收
        VAR_1("已签收", "1"),
        //无需签收
        VAR_2("无需签收", "2");

        /**
         * Codes start at "0": VAR_0 is 待签收, VAR_1 is 已签收 and VAR_2 is 无需签收.
         */
        private String name;
        private String value;

        /**
         * Assigns both fields once per constant.
         */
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
         * "2" returns VAR_2 (无需签收). Any code above "2" returns null.
         */
        public static SignStatus getEnumByValue(String value) {
            SignStatus tmpEnums[] = values();

            for (SignStatus tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            // Null means the code is none of the three declared.
            return null;
        }
    }

    /**
     * 出库状态
     * FpyStorageStatus枚举类
     **/
    public static enum FpyStorageStatus {

        //未出库
        VAR_1("未出库", "1"),
        //已出库
        VAR_2("已出库", "2");

        /**
         * Holds the same label and code pairs as StockStatus, but the two are separate types:
         * StockStatus.VAR_1 never equals FpyStorageStatus.VAR_1.
         */
        private String name;
        private String value;

        /**
         * Stores the pair; a value from one of the two enums cannot be assigned to the other.
         */
        FpyStorageStatus(String name, String value) {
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
         * "1" returns FpyStorageStatus.VAR_1. The string code is the only value the two stock
         * enums can share, so converting from one to the other goes through getValue and this
         * lookup.
         */
        public static FpyStorageStatus getEnumByValue(String value) {
            FpyStorageStatus tmpEnums[] = values();

            for (FpyStorageStatus tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            // Returned for any code other than "1" or "2".
            return null;
        }
    }

}
