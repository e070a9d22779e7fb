/*
 * Holds the field keys, selection strings and coded-value enums for the eafc_bill form, so other
 * code can read and write its records by name rather than by repeated literals. The keys are
 * joined into two comma-separated selection strings: ALLPROPERTY, which also names the file entry
 * columns, and HEADPROPERTY, which names header-level fields only. Each nested enum pairs a
 * display label with the string code stored in one field, and its getEnumByValue turns a stored
 * code back into a constant. The only runtime state is DT, which is fetched from the entity
 * metadata cache when the class is initialized; every other member is a compile-time constant or
 * an enum.
 */
package kd.eafc.common.constant.base;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;

/**
 * Static holder only: it declares no instance fields or methods, so callers use just its static
 * fields and nested enum types.
 */
public class EafcBillConstant {
    /**
     * Form key that DT is resolved from. Because it is a compile-time constant, code that reads it
     * gets the literal inlined and does not trigger this class's initialization.
     */
    public static final String FORMBILLID = "eafc_bill";
    /**
     * Looked up once, during class initialization, by passing FORMBILLID to the metadata cache,
     * and then shared by all callers for the life of the loaded class. Every other field here is a
     * compile-time constant, and nested enums are initialized on their own, so reading DT is what
     * normally triggers this lookup. Any exception thrown by the lookup surfaces at that first
     * read as an initialization error.
     */
    public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);

    //id
    public static final String ID = "id";
    //会计档案目录
    public static final String TABLE_NAME = "tk_eafc_bill";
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
    //审核日期
    public static final String AUDITDATE = "auditdate";
    //修改时间
    public static final String MODIFYTIME = "modifytime";
    //创建时间
    public static final String CREATETIME = "createtime";
    //组织
    public static final String ORG = "org";
    //批号
    public static final String BATCHNUM = "eafc_batchnum";
    //档号
    public static final String ARCHIVENUM = "eafc_archivenum";
    //出库状态
    public static final String STOCK_STATUS = "eafc_stock_status";
    //档案状态
    public static final String DATA_STAUTS = "eafc_data_stauts";
    //实际保管到期日
    public static final String FEXPIRE_TIME = "eafc_fexpire_time";
    //移交时间
    public static final String TRANSFER_TIME = "eafc_transfer_time";
    //移交状态
    public static final String TRANSFER_STATUS = "eafc_transfer_status";
    //实体档案状态
    public static final String ENTITY_STATUS = "eafc_entity_status";
    //全宗号_系统来源_批次号_唯一标识
    public static final String UNIQUEID = "eafc_uniqueid";
    //账簿类型
    public static final String BOOK_TYPE = "eafc_book_type";
    //操作人
    public static final String ARCHIVE_USER = "eafc_archive_user";

    /* 行 */
    //分录Id
    public static final String ENTRYENTITYID_EAFC_ENTRYFILE = "eafc_entryfile";
    //文件类型
    public static final String ENTRYFILE_FILETYPE = "eafc_filetype";
    //文件名称
    public static final String ENTRYFILE_FILENAME = "eafc_filename";
    //扫描文件URL
    public static final String ENTRYFILE_FILEURL = "eafc_fileurl";
    //建档日期
    public static final String ENTRYFILE_FILE_CREATETIME = "eafc_file_createtime";
    //更新日期
    public static final String ENTRYFILE_FILE_UPDATETIME = "eafc_file_updatetime";
    //数字签名
    public static final String ENTRYFILE_SIGN = "eafc_sign";
    //文件大小
    public static final String ENTRYFILE_DECIMALFIELD = "eafc_decimalfield";
    //文件hash
    public static final String ENTRYFILE_FILEHASH = "eafc_filehash";
    //文件码
    public static final String ENTRYFILE_CODE = "eafc_code";
    //文件fd
    public static final String ENTRYFILE_DOC_FILEFD = "eafc_doc_filefd";
    //文件顺序
    public static final String ENTRYFILE_FILE_ORDER = "eafc_file_order";
    //文件来源
    public static final String ENTRYFILE_FILE_SOURCE = "eafc_file_source";
    //扫描类型
    public static final String ENTRYFILE_SCAN_TYPE = "eafc_scan_type";
    //采集方式
    public static final String ENTRYFILE_FPY_COLLECT_TYPE = "fpy_collect_type";
    //扫描人
    public static final String ENTRYFILE_FPY_FILE_CREATER = "fpy_file_creater";
    //旋转角度
    public static final String ENTRYFILE_FPY_ROTATION_ANGLE = "fpy_rotation_angle";
    //文件标签
    public static final String ENTRYFILE_FPY_FILE_LABEL = "fpy_file_label";
    //基础字段
    public static final String BASEDATAFIELD = "eafc_basedatafield";
    //业务状态
    public static final String CHECK_STATUS = "eafc_check_status";
    //副本码
    public static final String FILE_CODE = "eafc_file_code";
    //数字签名
    public static final String FILE_SIGN = "eafc_file_sign";
    //会计期间
    public static final String PERIOD = "eafc_period";
    //建档时间
    public static final String ARCHIVE_TIME = "eafc_archive_time";
    //更新时间
    public static final String UPDATE_TIME = "eafc_update_time";
    //业务种类
    public static final String BUSINESS = "eafc_business";
    //案卷编号
    public static final String VOLUME = "eafc_volume";
    //密级
    public static final String ENCRYPT_TYPE = "eafc_encrypt_type";
    //归档方式
    public static final String FILE_WAY = "eafc_file_way";
    //件数
    public static final String FILECOUNT = "eafc_filecount";
    //页数
    public static final String PAGECOUNT = "eafc_pagecount";
    //盒号
    public static final String BOX_NO = "eafc_box_no";
    //责任者
    public static final String DUTY_USER = "eafc_duty_user";
    //开放范围
    public static final String OPEN_LOG = "eafc_open_log";
    //摘要
    public static final String DESC = "eafc_desc";
    //保管期限
    public static final String STORAGE_PERIOD = "eafc_storage_period";
    //登记时间
    public static final String REGISTER_TIME = "eafc_register_time";
    //登记人
    public static final String REGISTER = "eafc_register";
    //是否系统
    public static final String RELATION = "eafc_relation";
    //案卷Id
    public static final String VOLUME_RELATIONID = "eafc_volume_relationid";
    //案卷序号
    public static final String VOLUME_SERIAL_NO = "eafc_volume_serial_no";
    //主题词
    public static final String SUBJECTWORD = "eafc_subjectword";
    //关联id
    public static final String BOOK_RELATIONID = "eafc_book_relationid";
    //案卷类型
    public static final String VOLUME_TYPE = "eafc_volume_type";
    //文件状态
    public static final String FILE_STATUS = "eafc_file_status";
    //案卷检测结果
    public static final String CHECK_RESULT = "eafc_check_result";
    //案卷检测状态
    public static final String VOLCHECK_STATUS = "eafc_volcheck_status";
    //案卷检测结果
    public static final String VOLCHECK_RESULT = "eafc_volcheck_result";
    //装盒状态
    public static final String BOX_STATUS = "eafc_box_status";
    //盒检测状态
    public static final String INSPECT_STATUS = "eafc_inspect_status";
    //盒检测详情
    public static final String INSPECT_DETAIL = "eafc_inspect_detail";
    //移除理由
    public static final String REMOVE_REASON = "eafc_remove_reason";
    //移除标识
    public static final String REMOVE_SYMBOL = "eafc_remove_symbol";
    //源档案系统
    public static final String SOURCE_SYSTEM = "eafc_source_system";
    //归档年度
    public static final String ARC_YEAR = "eafc_arc_year";
    //归档月份
    public static final String ARC_MONTH = "eafc_arc_month";
    //待统计附件数
    public static final String ATTACHMENT_COUNT = "eafc_attachment_count";
    //附件签收状态
    public static final String SIGN_STATUS = "eafc_sign_status";
    //已关联盒号
    public static final String BOX = "eafc_box";
    //库位全码
    public static final String SHELF_LOCATION_OBJ = "eafc_shelf_location_obj";
    //历史案卷id
    public static final String VOLUME_OLDRELID = "eafc_volume_oldrelid";
    //归属机构
    public static final String ARCORG = "eafc_arcorg";
    //期间
    public static final String PERIOD_NEW = "eafc_period_new";
    //归属机构
    public static final String GENERAL_ORG = "eafc_general_org";
    //出库状态
    public static final String FPY_STORAGE_STATUS = "fpy_storage_status";
    //档案单据号
    public static final String EAFC_BILLNO = "eafc_billno";
    //档案单据名称
    public static final String BILLNAME = "eafc_billname";
    //扫描号
    public static final String SCANBILLNO = "eafc_scanbillno";
    //金额
    public static final String AMOUNT = "eafc_amount";
    //凭证单位编码
    public static final String VOUCHERORGNUMBER = "eafc_voucherorgnumber";
    //凭证单位名称
    public static final String VOUCHERORGNAME = "eafc_voucherorgname";
    //凭证制单人
    public static final String CREATER = "eafc_creater";
    //结算号
    public static final String SETTLEMENTNO = "eafc_settlementno";
    //财务制单时间
    public static final String BILLTIME = "eafc_billtime";
    //是否关联凭证
    public static final String ISREL_VOUCHER = "eafc_isrel_voucher";
    //关联数据体是否添加在档案体
    public static final String FPY_REL_ARCHIVEENT = "fpy_rel_archiveent";
    /**
     * Comma-joined selection of every header key plus the file entry columns, with no spaces and
     * no trailing comma. It starts "id,billno,billstatus,creator,..." and ends
     * ",eafc_isrel_voucher,fpy_rel_archiveent". Entry columns are written as
     * "eafc_entryfile.<key>", and the entry row id as "eafc_entryfile.id", so they name fields of
     * the eafc_entryfile entry and not header fields. Being built only from constants, the whole
     * string is itself a compile-time constant. TABLE_NAME is not joined here. A new form field
     * needs ","+KEY appended here and, for a header field, in HEADPROPERTY as well.
     */
    public static final String ALLPROPERTY = ID + "," + BILLNO + "," + BILLSTATUS + ","+
            // 创建人、修改人、审核人 、修改时间、 创建时间、 组织
            CREATOR + "," + MODIFIER + "," + AUDITOR + "," +AUDITDATE + "," +MODIFYTIME + "," + CREATETIME + "," + ORG + ","+
            // 批号、档号、出区状态、档案状态、实际保管到期日、移交时间、移交状态、
            BATCHNUM + "," + ARCHIVENUM + "," + STOCK_STATUS + "," +    DATA_STAUTS + "," + FEXPIRE_TIME + "," + TRANSFER_TIME + "," + TRANSFER_STATUS + "," +
            //实体档案状态、全宗号_系统来源_批次号_唯一标识、账簿类型,操作人
            ENTITY_STATUS + "," + UNIQUEID + "," + BOOK_TYPE + "," +ARCHIVE_USER + "," +
            //(文件分录)分录id、文件类型、文件名称、扫描文件URL、建档日期、更新日期、数字签名、文件大小、文件hash、文件码、文件fd
            ENTRYENTITYID_EAFC_ENTRYFILE+".id," + ENTRYENTITYID_EAFC_ENTRYFILE + "." + ENTRYFILE_FILETYPE + "," + ENTRYENTITYID_EAFC_ENTRYFILE + "." + ENTRYFILE_FILENAME + "," + ENTRYENTITYID_EAFC_ENTRYFILE + "." + ENTRYFILE_FILEURL + "," +
            ENTRYENTITYID_EAFC_ENTRYFILE + "." + ENTRYFILE_FILE_CREATETIME + "," + ENTRYENTITYID_EAFC_ENTRYFILE + "." + ENTRYFILE_FILE_UPDATETIME + "," + ENTRYENTITYID_EAFC_ENTRYFILE + "." + ENTRYFILE_SIGN + "," + ENTRYENTITYID_EAFC_ENTRYFILE + "." + ENTRYFILE_DECIMALFIELD + "," +
            ENTRYENTITYID_EAFC_ENTRYFILE + "." + ENTRYFILE_FILEHASH + "," + ENTRYENTITYID_EAFC_ENTRYFILE + "." + ENTRYFILE_CODE + "," + ENTRYENTITYID_EAFC_ENTRYFILE + "." + ENTRYFILE_DOC_FILEFD + "," +
            //文件顺序、文件来源、扫描类型、采集方式、扫描人、旋转角度、文件标签
            ENTRYENTITYID_EAFC_ENTRYFILE + "." + ENTRYFILE_FILE_ORDER + "," + ENTRYENTITYID_EAFC_ENTRYFILE + "." + ENTRYFILE_FILE_SOURCE + "," + ENTRYENTITYID_EAFC_ENTRYFILE + "." + ENTRYFILE_SCAN_TYPE + ","+ ENTRYENTITYID_EAFC_ENTRYFILE + "." + ENTRYFILE_FPY_COLLECT_TYPE+ "," +
            ENTRYENTITYID_EAFC_ENTRYFILE + "." + ENTRYFILE_FPY_FILE_CREATER+ "," + ENTRYENTITYID_EAFC_ENTRYFILE + "." + ENTRYFILE_FPY_ROTATION_ANGLE + "," + ENTRYENTITYID_EAFC_ENTRYFILE + "." + ENTRYFILE_FPY_FILE_LABEL + ","+
            //基础字段、业务状态、副本码、数字签名、会计期间、建档时间、更新时间、业务种类、案卷编号、密级、归档方式、件数、页数、盒号、责任者、开放范围、摘要、保管期限、登记时间、登记人、是否系统、案卷Id、案卷序号
            BASEDATAFIELD + "," + CHECK_STATUS + "," + FILE_CODE + "," + FILE_SIGN + "," +
            PERIOD + "," + ARCHIVE_TIME + "," + UPDATE_TIME + "," + BUSINESS + "," +
            VOLUME + "," + ENCRYPT_TYPE + "," + FILE_WAY + "," + FILECOUNT + "," +
            PAGECOUNT + "," + BOX_NO + "," + DUTY_USER + "," + OPEN_LOG + "," + DESC + "," +
            STORAGE_PERIOD + "," + REGISTER_TIME + "," + REGISTER + "," + RELATION + "," +
            VOLUME_RELATIONID + "," + VOLUME_SERIAL_NO+","+
            //主题词、关联id、案卷类型、文件状态、案卷检测结果、案卷检测状态、案卷检测结果、装盒状态、盒检测状态、盒检测详情
            SUBJECTWORD+","+BOOK_RELATIONID+","+VOLUME_TYPE+","+FILE_STATUS+","+CHECK_RESULT+","+VOLCHECK_STATUS+","+VOLCHECK_RESULT+","+BOX_STATUS+","+INSPECT_STATUS+","+INSPECT_DETAIL+","+
            //移除理由、移除标识、源档案系统、归档年度、归档月份,附件数量,附件签收状态、已关联盒号、库位全码、历史案卷id、归属机构
            REMOVE_REASON+","+REMOVE_SYMBOL+"," +SOURCE_SYSTEM+","+ARC_YEAR+","+
            ARC_MONTH+","+ATTACHMENT_COUNT+","+SIGN_STATUS+","+BOX+","+SHELF_LOCATION_OBJ+","+VOLUME_OLDRELID+","+
            ARCORG + ","+ PERIOD_NEW + ","+ GENERAL_ORG + ","+ FPY_STORAGE_STATUS +
            //档案单据号、档案单据名称、扫描号、金额、凭证单位编码、凭证单位名称、凭证制单人、结算号、财务制单时间、是否关联凭证,关联数据体是否添加在档案体
            "," + EAFC_BILLNO+ "," + BILLNAME+ "," + SCANBILLNO+ "," + AMOUNT + "," + VOUCHERORGNUMBER + "," + VOUCHERORGNAME + ","+ CREATER + "," + SETTLEMENTNO + "," + BILLTIME + "," + ISREL_VOUCHER + "," +FPY_REL_ARCHIVEENT;


    /**
     * Same header keys in the same order as ALLPROPERTY, but without any eafc_entryfile column, so
     * it names header fields only. The two strings are kept by hand: a header key added to one and
     * not the other makes the two selections differ silently.
     */
    public static final String HEADPROPERTY = ID + "," + BILLNO + "," + BILLSTATUS + ","+
            // 创建人、修改人、审核人 、修改时间、 创建时间、 组织
            CREATOR + "," + MODIFIER + "," + AUDITOR + "," +AUDITDATE + "," +MODIFYTIME + "," + CREATETIME + "," + ORG + ","+
            // 批号、档号、出区状态、档案状态、实际保管到期日、移交时间、移交状态、
            BATCHNUM + "," + ARCHIVENUM + "," + STOCK_STATUS + "," +    DATA_STAUTS + "," + FEXPIRE_TIME + "," + TRANSFER_TIME + "," + TRANSFER_STATUS + "," +
            //实体档案状态、全宗号_系统来源_批次号_唯一标识、账簿类型,操作人
            ENTITY_STATUS + "," + UNIQUEID + "," + BOOK_TYPE + "," +ARCHIVE_USER + "," +
            //基础字段、业务状态、副本码、数字签名、会计期间、建档时间、更新时间、业务种类、案卷编号、密级、归档方式、件数、页数、盒号、责任者、开放范围、摘要、保管期限、登记时间、登记人、是否系统、案卷Id、案卷序号
            BASEDATAFIELD + "," + CHECK_STATUS + "," + FILE_CODE + "," + FILE_SIGN + "," +
            PERIOD + "," + ARCHIVE_TIME + "," + UPDATE_TIME + "," + BUSINESS + "," +
            VOLUME + "," + ENCRYPT_TYPE + "," + FILE_WAY + "," + FILECOUNT + "," +
            PAGECOUNT + "," + BOX_NO + "," + DUTY_USER + "," + OPEN_LOG + "," + DESC + "," +
            STORAGE_PERIOD + "," + REGISTER_TIME + "," + REGISTER + "," + RELATION + "," +
            VOLUME_RELATIONID + "," + VOLUME_SERIAL_NO+","+
            //主题词、关联id、案卷类型、文件状态、案卷检测结果、案卷检测状态、案卷检测结果、装盒状态、盒检测状态、盒检测详情
            SUBJECTWORD+","+BOOK_RELATIONID+","+VOLUME_TYPE+","+FILE_STATUS+","+CHECK_RESULT+","+VOLCHECK_STATUS+","+VOLCHECK_RESULT+","+BOX_STATUS+","+INSPECT_STATUS+","+INSPECT_DETAIL+","+
            //移除理由、移除标识、源档案系统、归档年度、归档月份,附件数量,附件签收状态、已关联盒号、库位全码、历史案卷id、归属机构
            REMOVE_REASON+","+REMOVE_SYMBOL+"," +SOURCE_SYSTEM+","+ARC_YEAR+","+
            ARC_MONTH+","+ATTACHMENT_COUNT+","+SIGN_STATUS+","+BOX+","+SHELF_LOCATION_OBJ+","+VOLUME_OLDRELID +","+
            ARCORG + ","+ PERIOD_NEW + ","+ GENERAL_ORG + ","+ FPY_STORAGE_STATUS +
            //档案单据号、档案单据名称、扫描号、金额、凭证单位编码、凭证单位名称、凭证制单人、结算号、财务制单时间、是否关联凭证,关联数据体是否添加在档案体
            "," + EAFC_BILLNO+ "," + BILLNAME+ "," + SCANBILLNO+ "," + AMOUNT + "," + VOUCHERORGNUMBER + "," + VOUCHERORGNAME + ","+ CREATER + "," + SETTLEMENTNO + "," + BILLTIME + "," + ISREL_VOUCHER + "," +FPY_REL_ARCHIVEENT;


    /**
     * Document state codes are letters, not digits: A is draft, B submitted, C audited. A stored
     * "1" or a lowercase "a" finds no constant.
     */
    public enum Billstatus {

        /**
         * 暂存
         */
        VAR_A("暂存", "A"),

        /**
         * 已提交
         */
        VAR_B("已提交", "B"),

        /**
         * 已审核
         */
        VAR_C("已审核", "C");

        /**
         * Display label for the state. It is assigned only by the constructor, and no setter is
         * shown.
         */
        private String name;
        /**
         * Code as stored in the billstatus field; it is the only thing getEnumByValue compares.
         */
        private String value;

        /**
         * Each constant passes its label first and its code second. Swapping the two arguments
         * would make lookups match against the label instead of the stored code.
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
         * Scans values() in declaration order and returns the first constant whose code equals the
         * argument exactly, so case and whitespace count. For example, "B" gives VAR_B and " B"
         * gives null. An unknown code or a null argument also returns null rather than throwing,
         * because equals(null) is false, so callers must check the result before dereferencing it.
         */
        public static Billstatus getEnumByValue(String value) {
            for (Billstatus tmpEnum : Billstatus.values()) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * Stock-out state: "1" not out of storage, "2" out. It has the same labels and codes as
     * FpyStorageStatus but is a separate type.
     */
    public enum StockStatus {

        /**
         * 未出库
         */
        VAR_1("未出库", "1"),

        /**
         * 已出库
         */
        VAR_2("已出库", "2");

        /**
         * Label shown to users; set once by the constructor.
         */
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
         * Same exact-match scan as the other lookups: "2" gives VAR_2, and "3", "" or null give
         * null.
         */
        public static StockStatus getEnumByValue(String value) {
            for (StockStatus tmpEnum : StockStatus.values()) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * Archive lifecycle codes are not contiguous. 1 to 5 run from awaiting match, through awaiting
     * volume and in volume, to filing and filed; then 9 is removed, 11 exception and 12 checking.
     * Codes 6, 7, 8 and 10 have no constant, so they look up as null. Constant names follow the
     * code, not the position.
     */
    public enum DataStauts {

        /**
         * 待匹配
         */
        VAR_1("待匹配", "1"),

        /**
         * 待组卷
         */
        VAR_2("待组卷", "2"),

        /**
         * 已组卷
         */
        VAR_3("已组卷", "3"),

        /**
         * 归档中
         */
        VAR_4("归档中", "4"),

        /**
         * 已归档
         */
        VAR_5("已归档", "5"),

        /**
         * 被移除
         */
        VAR_9("被移除", "9"),

        /**
         * 异常
         */
        VAR_11("异常", "11"),

        /**
         * 检测中
         */
        VAR_12("检测中", "12");

        private String name;
        /**
         * Stored code; "11" and "12" are two-character strings, not numbers.
         */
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
         * Compares whole strings, so "11" matches VAR_11 only and never VAR_1. A numeric status
         * must first be turned into its plain decimal text (12 becomes "12", with no padding)
         * before calling, or the result is null.
         */
        public static DataStauts getEnumByValue(String value) {
            for (DataStauts tmpEnum : DataStauts.values()) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * Transfer state: "1" not yet transferred, "2" transferred.
     */
    public enum TransferStatus {

        /**
         * 未移交
         */
        VAR_1("未移交", "1"),

        /**
         * 已移交
         */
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
         * Returns VAR_1 for "1", VAR_2 for "2", and null for any other code, including an empty
         * string.
         */
        public static TransferStatus getEnumByValue(String value) {
            for (TransferStatus tmpEnum : TransferStatus.values()) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * Physical form of the archive: "1" electronic only, "2" electronic plus paper.
     */
    public enum EntityStatus {

        /**
         * 电子
         */
        VAR_1("电子", "1"),

        /**
         * 电子+纸质
         */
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
         * Exact-match lookup; a caller that treats null as electronic-only has to do so itself,
         * since no default is returned here.
         */
        public static EntityStatus getEnumByValue(String value) {
            for (EntityStatus tmpEnum : EntityStatus.values()) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * Origin of an entry file's image: two image sources, coded "1" and "2".
     */
    public enum FileSource {

        /**
         * 星瀚影像
         */
        VAR_1("星瀚影像", "1"),

        /**
         * aws影像
         */
        VAR_2("aws影像", "2");

        private String name;
        private String value;

        private FileSource(String name, String value) {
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
         * Lookup used for the entry-level file source code; null means the code is neither "1" nor
         * "2".
         */
        public static FileSource getEnumByValue(String value) {
            for (FileSource tmpEnum : FileSource.values()) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * Scan kinds start at "0": 0 cover, 1 invoice, 2 attachment. So "0" is a real value meaning
     * cover, not an unset marker.
     */
    public enum ScanType {

        /**
         * 封面
         */
        VAR_0("封面", "0"),

        /**
         * 发票
         */
        VAR_1("发票", "1"),

        /**
         * 附件
         */
        VAR_2("附件", "2");

        private String name;
        private String value;

        private ScanType(String name, String value) {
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
         * "0" gives VAR_0 (cover); an empty string gives null, not VAR_0.
         */
        public static ScanType getEnumByValue(String value) {
            for (ScanType tmpEnum : ScanType.values()) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * Collection method: "1" online, "2" manual.
     */
    public enum FpyCollectType {

        /**
         * 在线
         */
        VAR_1("在线", "1"),

        /**
         * 手工
         */
        VAR_2("手工", "2");

        private String name;
        private String value;

        private FpyCollectType(String name, String value) {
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
         * Exact-match scan; "1" gives VAR_1, and null or any other text gives null.
         */
        public static FpyCollectType getEnumByValue(String value) {
            for (FpyCollectType tmpEnum : FpyCollectType.values()) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * Occupancy state: 1 free, 2 occupied, 3 occupation timed out. Codes 4 and 5 repeat 2 and 3
     * with the added condition that the data is not displayed. A check for any occupied state
     * therefore has to cover both "2" and "4", and a check for a timeout both "3" and "5".
     */
    public enum CheckStatus {

        /**
         * 未占用
         */
        VAR_1("未占用", "1"),

        /**
         * 已占用
         */
        VAR_2("已占用", "2"),

        /**
         * 占用超时
         */
        VAR_3("占用超时", "3"),

        /**
         * 已占用（不展示数据）
         */
        VAR_4("已占用（不展示数据）", "4"),

        /**
         * 占用超时（不展示数据）
         */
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
         * Returns the single constant for a code, so "4" gives VAR_4 and not VAR_2; grouping the
         * hidden variants with their visible ones is left to the caller.
         */
        public static CheckStatus getEnumByValue(String value) {
            for (CheckStatus tmpEnum : CheckStatus.values()) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * Secrecy levels rise with the code: 1 public, 2 secret, 3 confidential, 4 top secret.
     */
    public enum EncryptType {

        /**
         * 公开
         */
        VAR_1("公开", "1"),

        /**
         * 秘密
         */
        VAR_2("秘密", "2"),

        /**
         * 机密
         */
        VAR_3("机密", "3"),

        /**
         * 绝密
         */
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
         * Exact-match lookup; "0" or "5" are outside the range and give null.
         */
        public static EncryptType getEnumByValue(String value) {
            for (EncryptType tmpEnum : EncryptType.values()) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * Filing method: 1 loose files, 2 combined files, 3 compound files.
     */
    public enum FileWay {

        /**
         * 散文件
         */
        VAR_1("散文件", "1"),

        /**
         * 组合文件
         */
        VAR_2("组合文件", "2"),

        /**
         * 复合文件
         */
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
         * "3" gives VAR_3 (compound file); any unlisted code gives null.
         */
        public static FileWay getEnumByValue(String value) {
            for (FileWay tmpEnum : FileWay.values()) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * Openness scope: 1 open, 2 controlled, 3 open after a delay.
     */
    public enum OpenLog {

        /**
         * 开放
         */
        VAR_1("开放", "1"),

        /**
         * 控制
         */
        VAR_2("控制", "2"),

        /**
         * 延期开放
         */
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
         * Exact-match scan over the three scope codes; anything else returns null.
         */
        public static OpenLog getEnumByValue(String value) {
            for (OpenLog tmpEnum : OpenLog.values()) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * Retention period: 1 ten years, 2 thirty years, 3 permanent. The code is an ordinal, not a
     * number of years, so "10" or "30" returns null.
     */
    public enum StoragePeriod {

        /**
         * 十年
         */
        VAR_1("十年", "1"),

        /**
         * 三十年
         */
        VAR_2("三十年", "2"),

        /**
         * 永久
         */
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
         * For example, "2" gives VAR_2 (thirty years). Any arithmetic on years must use the
         * label's meaning, not this code.
         */
        public static StoragePeriod getEnumByValue(String value) {
            for (StoragePeriod tmpEnum : StoragePeriod.values()) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * How the volume was formed: "1" automatically, "2" by hand.
     */
    public enum VolumeType {

        /**
         * 自动
         */
        VAR_1("自动", "1"),

        /**
         * 手动
         */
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
         * "1" gives VAR_1 (automatic); null or an unknown code gives null.
         */
        public static VolumeType getEnumByValue(String value) {
            for (VolumeType tmpEnum : VolumeType.values()) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * Boxing state of a file: 1 boxed, 2 virtually boxed, 3 not boxed. BoxStatus uses the same
     * three labels with codes 1 and 3 swapped, so "1" means boxed here but not boxed there.
     * Convert between the two through the constant or the label, never by copying the code.
     */
    public enum FileStatus {

        /**
         * 已装盒
         */
        VAR_1("已装盒", "1"),

        /**
         * 虚拟装盒
         */
        VAR_2("虚拟装盒", "2"),

        /**
         * 未装盒
         */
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
         * Looks up only this enum's coding: "3" gives VAR_3 (not boxed) even though "3" means
         * boxed in BoxStatus.
         */
        public static FileStatus getEnumByValue(String value) {
            for (FileStatus tmpEnum : FileStatus.values()) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * Volume check outcome: "1" passed, "2" failed. InspectStatus encodes pass and fail as "1" and
     * "0" instead, so "2" is a failure here but an unknown code there.
     */
    public enum VolcheckStatus {

        /**
         * 通过
         */
        VAR_1("通过", "1"),

        /**
         * 不通过
         */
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
         * "2" gives VAR_2 (failed); "0" gives null here.
         */
        public static VolcheckStatus getEnumByValue(String value) {
            for (VolcheckStatus tmpEnum : VolcheckStatus.values()) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * Boxing state: 1 not boxed, 2 virtually boxed, 3 boxed, the reverse order of FileStatus for
     * codes 1 and 3.
     */
    public enum BoxStatus {

        /**
         * 未装盒
         */
        VAR_1("未装盒", "1"),

        /**
         * 虚拟装盒
         */
        VAR_2("虚拟装盒", "2"),

        /**
         * 已装盒
         */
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
         * "3" gives VAR_3 (boxed); passing a FileStatus code unconverted would invert boxed and
         * not boxed.
         */
        public static BoxStatus getEnumByValue(String value) {
            for (BoxStatus tmpEnum : BoxStatus.values()) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * Box inspection result, with codes starting at "0": 0 failed, 1 passed.
     */
    public enum InspectStatus {

        /**
         * 检测不通过
         */
        VAR_0("检测不通过", "0"),

        /**
         * 检测通过
         */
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
         * "0" gives VAR_0 (failed); an empty or null code gives null, not a failure.
         */
        public static InspectStatus getEnumByValue(String value) {
            for (InspectStatus tmpEnum : InspectStatus.values()) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * Filing month. The code is the month number with no zero padding, "1" through "12"; "01" or
     * "13" returns null.
     */
    public enum ArcMonth {

        /**
         * 1月
         */
        VAR_1("1月", "1"),

        /**
         * 2月
         */
        VAR_2("2月", "2"),

        /**
         * 3月
         */
        VAR_3("3月", "3"),

        /**
         * 4月
         */
        VAR_4("4月", "4"),

        /**
         * 5月
         */
        VAR_5("5月", "5"),

        /**
         * 6月
         */
        VAR_6("6月", "6"),

        /**
         * 7月
         */
        VAR_7("7月", "7"),

        /**
         * 8月
         */
        VAR_8("8月", "8"),

        /**
         * 9月
         */
        VAR_9("9月", "9"),

        /**
         * 10月
         */
        VAR_10("10月", "10"),

        /**
         * 11月
         */
        VAR_11("11月", "11"),

        /**
         * 12月
         */
        VAR_12("12月", "12");

        private String name;
        /**
         * Month code as text; it equals the decimal form of the month number, e.g. 7 becomes "7".
         */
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
         * Matches the whole string, so "1" gives VAR_1 only, and "10", "11" and "12" each map to
         * their own constant. A month taken from a date must be converted with plain
         * integer-to-text formatting, not a two-digit pattern.
         */
        public static ArcMonth getEnumByValue(String value) {
            for (ArcMonth tmpEnum : ArcMonth.values()) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }


    /**
     * Attachment sign-off state, with codes starting at "0": 0 awaiting sign-off, 1 signed, 2 no
     * sign-off needed.
     */
    public enum SignStatus {

        /**
         * 待签收
         */
        VAR_0("待签收", "0"),

        /**
         * 已签收
         */
        VAR_1("已签收", "1"),

        /**
         * 无需签收
         */
        VAR_2("无需签收", "2")
        ;

        private String name;
        private String value;

        private SignStatus(String name, String value) {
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
         * "2" gives VAR_2 (no sign-off needed); an unknown code gives null, which is distinct from
         * awaiting sign-off.
         */
        public static SignStatus getEnumByValue(String value) {
            for (SignStatus tmpEnum : SignStatus.values()) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * Mirrors StockStatus (1 not out, 2 out) but is a distinct type. A constant of one is never ==
     * or equals a constant of the other, so compare getValue() results when the two fields are
     * checked against each other.
     */
    public enum FpyStorageStatus {

        /**
         * 未出库
         */
        VAR_1("未出库", "1"),

        /**
         * 已出库
         */
        VAR_2("已出库", "2");

        private String name;
        private String value;

        private FpyStorageStatus(String name, String value) {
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
         * Same exact-match scan: "1" gives VAR_1, and any other code or null gives null.
         */
        public static FpyStorageStatus getEnumByValue(String value) {
            for (FpyStorageStatus tmpEnum : FpyStorageStatus.values()) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }
}
