/*
 * Holds the string keys under which the bank receipt form "eafc_bank_receipt" names its header
 * fields and its "eafc_entryfile" entry fields, two comma-joined field lists for loading records,
 * and one enum per coded field that pairs a display label with the code string stored in the
 * record. DT is looked up from EntityMetadataCache when the class is initialized. The String keys
 * are compile-time constants that get inlined into callers, so only reading DT triggers that
 * lookup. ALLPROPERTY equals HEADPROPERTY plus the entry id and entry keys written as
 * "eafc_entryfile.<field>". Every enum turns a stored code back into its constant through
 * getEnumByValue, which returns null when nothing matches.
 */
package kd.eafc.common.constant.base;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;

/**
 * 银行回单           
  */
 public class EafcBankReceiptConstant{

    /**
     * 动态对象标识
     */
    public static final String FORMBILLID = "eafc_bank_receipt";

    /**
     * 动态对象类型
     */
    public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);

    /**
     *  单据表标识
     */
    public static final String ID = "id";/* dynamic property */

    /**
     *  单据表名
     */
    public static final String TABLE_NAME = "tk_eafc_bank";/* dynamic property */

    /**
     *  单据编号
     */
    public static final String BILLNO = "billno";/* dynamic property */

    /**
     *  单据状态
     */
    public static final String BILLSTATUS = "billstatus";/* dynamic property */

    /**
     *  创建人
     */
    public static final String CREATOR = "creator";/* dynamic property */

    /**
     *  修改人
     */
    public static final String MODIFIER = "modifier";/* dynamic property */

    /**
     *  审核人
     */
    public static final String AUDITOR = "auditor";/* dynamic property */

    /**
     *  审核日期
     */
    public static final String AUDITDATE = "auditdate";/* dynamic property */

    /**
     *  最后修改时间
     */
    public static final String MODIFYTIME = "modifytime";/* dynamic property */

    /**
     *  创建时间
     */
    public static final String CREATETIME = "createtime";/* dynamic property */

    /**
     *  创建组织
     */
    public static final String ORG = "org";/* dynamic property */

    /**
     *  批次号
     */
    public static final String BATCHNUM = "eafc_batchnum";/* dynamic property */

    /**
     *  档号
     */
    public static final String ARCHIVENUM = "eafc_archivenum";/* dynamic property */

    /**
     *  出库状态
     */
    public static final String STOCK_STATUS = "eafc_stock_status";/* dynamic property */

    /**
     *  数据状态
     */
    public static final String DATA_STAUTS = "eafc_data_stauts";/* dynamic property */

    /**
     *  失效时间
     */
    public static final String FEXPIRE_TIME = "eafc_fexpire_time";/* dynamic property */

    /**
     *  移交时间
     */
    public static final String TRANSFER_TIME = "eafc_transfer_time";/* dynamic property */

    /**
     *  移交状态
     */
    public static final String TRANSFER_STATUS = "eafc_transfer_status";/* dynamic property */

    /**
     *  实体状态
     */
    public static final String ENTITY_STATUS = "eafc_entity_status";/* dynamic property */

    /**
     *  唯一标识
     */
    public static final String UNIQUEID = "eafc_uniqueid";/* dynamic property */

    /**
     *  库房号
     */
    public static final String BOOK_TYPE = "eafc_book_type";/* dynamic property */

    /**
     *  档案使用人
     */
    public static final String ARCHIVE_USER = "eafc_archive_user";/* dynamic property */

    /**
     *  文件
     */
    public static final String ENTRYENTITYID_EAFC_ENTRYFILE = "eafc_entryfile";/* dynamic property */

    /**
     *  文件类型
     */
    public static final String ENTRYFILE_FILETYPE = "eafc_filetype";/* dynamic property */

    /**
     *  文件名称
     */
    public static final String ENTRYFILE_FILENAME = "eafc_filename";/* dynamic property */

    /**
     *  文件URL
     */
    public static final String ENTRYFILE_FILEURL = "eafc_fileurl";/* dynamic property */

    /**
     *  文件创建时间
     */
    public static final String ENTRYFILE_FILE_CREATETIME = "eafc_file_createtime";/* dynamic property */

    /**
     *  文件更新时间
     */
    public static final String ENTRYFILE_FILE_UPDATETIME = "eafc_file_updatetime";/* dynamic property */

    /**
     *  签名
     */
    public static final String ENTRYFILE_SIGN = "eafc_sign";/* dynamic property */

    /**
     *  十进制
     */
    public static final String ENTRYFILE_DECIMALFIELD = "eafc_decimalfield";/* dynamic property */

    /**
     *  文件哈希
     */
    public static final String ENTRYFILE_FILEHASH = "eafc_filehash";/* dynamic property */

    /**
     *  文件编号
     */
    public static final String ENTRYFILE_CODE = "eafc_code";/* dynamic property */

    /**
     *  文档FD
     */
    public static final String ENTRYFILE_DOC_FILEFD = "eafc_doc_filefd";/* dynamic property */

    /**
     *  文件顺序
     */
    public static final String ENTRYFILE_FILE_ORDER = "eafc_file_order";/* dynamic property */

    /**
     *  文件来源
     */
    public static final String ENTRYFILE_FILE_SOURCE = "eafc_file_source";/* dynamic property */

    /**
     *  扫描类型
     */
    public static final String ENTRYFILE_SCAN_TYPE = "eafc_scan_type";/* dynamic property */

    /**
     *  收集类型
     */
    public static final String ENTRYFILE_FPY_COLLECT_TYPE = "fpy_collect_type";/* dynamic property */

    /**
     *  文件创建人
     */
    public static final String ENTRYFILE_FPY_FILE_CREATER = "fpy_file_creater";/* dynamic property */

    /**
     *  旋转角度
     */
    public static final String ENTRYFILE_FPY_ROTATION_ANGLE = "fpy_rotation_angle";/* dynamic property */

    /**
     *  文件标签
     */
    public static final String ENTRYFILE_FPY_FILE_LABEL = "fpy_file_label";/* dynamic property */

    /**
     *  基础资料字段
     */
    public static final String BASEDATAFIELD = "eafc_basedatafield";/* dynamic property */

    /**
     *  检查状态
     */
    public static final String CHECK_STATUS = "eafc_check_status";/* dynamic property */

    /**
     *  文件编号
     */
    public static final String FILE_CODE = "eafc_file_code";/* dynamic property */

    /**
     *  原文特征
     */
    public static final String FILE_SIGN = "eafc_file_sign";/* dynamic property */

    /**
     *  期限
     */
    public static final String PERIOD = "eafc_period";/* dynamic property */

    /**
     *  归档时间
     */
    public static final String ARCHIVE_TIME = "eafc_archive_time";/* dynamic property */

    /**
     *  更新时间
     */
    public static final String UPDATE_TIME = "eafc_update_time";/* dynamic property */

    /**
     *  业务
     */
    public static final String BUSINESS = "eafc_business";/* dynamic property */

    /**
     *  卷
     */
    public static final String VOLUME = "eafc_volume";/* dynamic property */

    /**
     *  加密类型
     */
    public static final String ENCRYPT_TYPE = "eafc_encrypt_type";/* dynamic property */

    /**
     *  文件方式
     */
    public static final String FILE_WAY = "eafc_file_way";/* dynamic property */

    /**
     *  文件数量
     */
    public static final String FILECOUNT = "eafc_filecount";/* dynamic property */

    /**
     *  页数
     */
    public static final String PAGECOUNT = "eafc_pagecount";/* dynamic property */

    /**
     *  盒号
     */
    public static final String BOX_NO = "eafc_box_no";/* dynamic property */

    /**
     *  责任人
     */
    public static final String DUTY_USER = "eafc_duty_user";/* dynamic property */

    /**
     *  开放日志
     */
    public static final String OPEN_LOG = "eafc_open_log";/* dynamic property */

    /**
     *  描述
     */
    public static final String DESC = "eafc_desc";/* dynamic property */

    /**
     *  存储期限
     */
    public static final String STORAGE_PERIOD = "eafc_storage_period";/* dynamic property */

    /**
     *  登记时间
     */
    public static final String REGISTER_TIME = "eafc_register_time";/* dynamic property */

    /**
     *  登记人
     */
    public static final String REGISTER = "eafc_register";/* dynamic property */

    /**
     *  关系
     */
    public static final String RELATION = "eafc_relation";/* dynamic property */

    /**
     *  卷关系标识
     */
    public static final String VOLUME_RELATIONID = "eafc_volume_relationid";/* dynamic property */

    /**
     *  卷内序号
     */
    public static final String VOLUME_SERIAL_NO = "eafc_volume_serial_no";/* dynamic property */

    /**
     *  主题词
     */
    public static final String SUBJECTWORD = "eafc_subjectword";/* dynamic property */

    /**
     *  案卷关系标识
     */
    public static final String BOOK_RELATIONID = "eafc_book_relationid";/* dynamic property */

    /**
     *  卷类型
     */
    public static final String VOLUME_TYPE = "eafc_volume_type";/* dynamic property */

    /**
     *  文件状态
     */
    public static final String FILE_STATUS = "eafc_file_status";/* dynamic property */

    /**
     *  检查结果
     */
    public static final String CHECK_RESULT = "eafc_check_result";/* dynamic property */

    /**
     *  卷检查状态
     */
    public static final String VOLCHECK_STATUS = "eafc_volcheck_status";/* dynamic property */

    /**
     *  卷检查结果
     */
    public static final String VOLCHECK_RESULT = "eafc_volcheck_result";/* dynamic property */

    /**
     *  盒状态
     */
    public static final String BOX_STATUS = "eafc_box_status";/* dynamic property */

    /**
     *  检查状态
     */
    public static final String INSPECT_STATUS = "eafc_inspect_status";/* dynamic property */

    /**
     *  检查详细信息
     */
    public static final String INSPECT_DETAIL = "eafc_inspect_detail";/* dynamic property */

    /**
     *  删除原因
     */
    public static final String REMOVE_REASON = "eafc_remove_reason";/* dynamic property */

    /**
     *  移除标志
     */
    public static final String REMOVE_SYMBOL = "eafc_remove_symbol";/* dynamic property */

    /**
     *  源系统
     */
    public static final String SOURCE_SYSTEM = "eafc_source_system";/* dynamic property */

    /**
     *  归档年度
     */
    public static final String ARC_YEAR = "eafc_arc_year";/* dynamic property */

    /**
     *  归档月份
     */
    public static final String ARC_MONTH = "eafc_arc_month";/* dynamic property */

    /**
     *  附件数量
     */
    public static final String ATTACHMENT_COUNT = "eafc_attachment_count";/* dynamic property */

    /**
     *  签收状态
     */
    public static final String SIGN_STATUS = "eafc_sign_status";/* dynamic property */

    /**
     *  档案盒
     */
    public static final String BOX = "eafc_box";/* dynamic property */

    /**
     *  货架库位
     */
    public static final String SHELF_LOCATION_OBJ = "eafc_shelf_location_obj";/* dynamic property */

    /**
     *  卷原关系标识
     */
    public static final String VOLUME_OLDRELID = "eafc_volume_oldrelid";/* dynamic property */

    /**
     *  存档机构
     */
    public static final String ARCORG = "eafc_arcorg";/* dynamic property */

    /**
     *  新保管期限
     */
    public static final String PERIOD_NEW = "eafc_period_new";/* dynamic property */

    /**
     *  全宗号
     */
    public static final String GENERAL_ORG = "eafc_general_org";/* dynamic property */

    /**
     *  入库状态
     */
    public static final String FPY_STORAGE_STATUS = "fpy_storage_status";/* dynamic property */

    /**
     *  记录号
     */
    public static final String BANK_NO = "eafc_bank_no";/* dynamic property */

    /**
     *  收款方全称
     */
    public static final String PAYEENAME = "eafc_payeename";/* dynamic property */

    /**
     *  收款方账号
     */
    public static final String PAYEEACCOUNT = "eafc_payeeaccount";/* dynamic property */

    /**
     *  收款方开户行
     */
    public static final String PAYEEBANK = "eafc_payeebank";/* dynamic property */

    /**
     *  付款方全称
     */
    public static final String PAYMENTNAME = "eafc_paymentname";/* dynamic property */

    /**
     *  付款方账号
     */
    public static final String PAYMENTACCOUNT = "eafc_paymentaccount";/* dynamic property */

    /**
     *  付款方开户行
     */
    public static final String PAYMENTBANK = "eafc_paymentbank";/* dynamic property */

    /**
     *  交易日期
     */
    public static final String TRADEDATE = "eafc_tradedate";/* dynamic property */

    /**
     *  交易类型
     */
    public static final String TRADETYPE = "eafc_tradetype";/* dynamic property */

    /**
     *  币种
     */
    public static final String CURRENCYFIELD = "eafc_currencyfield";/* dynamic property */

    /**
     *  金额
     */
    public static final String AMOUNT = "eafc_amount";/* dynamic property */

    /**
     *  摘要
     */
    public static final String ABSTRACT = "eafc_abstract";/* dynamic property */

    /**
     *  回单交易编号（全局）
     */
    public static final String TRADEID = "eafc_tradeid";/* dynamic property */

    /**
     *  备用字段3（社会信用代码）
     */
    public static final String CREDITCODE = "eafc_creditcode";/* dynamic property */

    /**
     *  已删除
     */
    public static final String DELETE = "eafc_delete";/* dynamic property */

    /**
     *  导入格式
     */
    public static final String EAFC_IMPORT_FORMAT = "eafc_eafc_import_format";/* dynamic property */

    /**
     *  旧字段
     */
    public static final String TRADEDATE_DATE = "eafc_tradedate_date";/* dynamic property */

    /**
     *  识别方式
     */
    public static final String FPY_RECOGNITION_TYPE = "fpy_recognition_type";/* dynamic property */

    /**
     *  是否关联凭证
     */
    public static final String ISREL_VOUCHER = "eafc_isrel_voucher";/* dynamic property */

    /**
     *  存档单据ID
     */
    public static final String FPY_REL_ARCHIVEENT = "fpy_rel_archiveent";/* dynamic property */

    /**
     * 全量属性  充血模型时，字段与属性保持一致
     */
    public static final String ALLPROPERTY = "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,org,eafc_batchnum,eafc_archivenum,eafc_stock_status,eafc_data_stauts,eafc_fexpire_time,eafc_transfer_time,eafc_transfer_status,eafc_entity_status,eafc_uniqueid,eafc_book_type,eafc_archive_user,eafc_entryfile.id,eafc_entryfile.eafc_filetype,eafc_entryfile.eafc_filename,eafc_entryfile.eafc_fileurl,eafc_entryfile.eafc_file_createtime,eafc_entryfile.eafc_file_updatetime,eafc_entryfile.eafc_sign,eafc_entryfile.eafc_decimalfield,eafc_entryfile.eafc_filehash,eafc_entryfile.eafc_code,eafc_entryfile.eafc_doc_filefd,eafc_entryfile.eafc_file_order,eafc_entryfile.eafc_file_source,eafc_entryfile.eafc_scan_type,eafc_entryfile.fpy_collect_type,eafc_entryfile.fpy_file_creater,eafc_entryfile.fpy_rotation_angle,eafc_entryfile.fpy_file_label,eafc_basedatafield,eafc_check_status,eafc_file_code,eafc_file_sign,eafc_period,eafc_archive_time,eafc_update_time,eafc_business,eafc_volume,eafc_encrypt_type,eafc_file_way,eafc_filecount,eafc_pagecount,eafc_box_no,eafc_duty_user,eafc_open_log,eafc_desc,eafc_storage_period,eafc_register_time,eafc_register,eafc_relation,eafc_volume_relationid,eafc_volume_serial_no,eafc_subjectword,eafc_book_relationid,eafc_volume_type,eafc_file_status,eafc_check_result,eafc_volcheck_status,eafc_volcheck_result,eafc_box_status,eafc_inspect_status,eafc_inspect_detail,eafc_remove_reason,eafc_remove_symbol,eafc_source_system,eafc_arc_year,eafc_arc_month,eafc_attachment_count,eafc_sign_status,eafc_box,eafc_shelf_location_obj,eafc_volume_oldrelid,eafc_arcorg,eafc_period_new,eafc_general_org,fpy_storage_status,eafc_bank_no,eafc_payeename,eafc_payeeaccount,eafc_payeebank,eafc_paymentname,eafc_paymentaccount,eafc_paymentbank,eafc_tradedate,eafc_tradetype,eafc_currencyfield,eafc_amount,eafc_abstract,eafc_tradeid,eafc_creditcode,eafc_delete,eafc_eafc_import_format,eafc_tradedate_date,fpy_recognition_type,eafc_isrel_voucher,fpy_rel_archiveent";

    /**
     * 头属性  充血模型时，字段与属性保持一致
     */
    public static final String HEADPROPERTY = "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,org,eafc_batchnum,eafc_archivenum,eafc_stock_status,eafc_data_stauts,eafc_fexpire_time,eafc_transfer_time,eafc_transfer_status,eafc_entity_status,eafc_uniqueid,eafc_book_type,eafc_archive_user,eafc_basedatafield,eafc_check_status,eafc_file_code,eafc_file_sign,eafc_period,eafc_archive_time,eafc_update_time,eafc_business,eafc_volume,eafc_encrypt_type,eafc_file_way,eafc_filecount,eafc_pagecount,eafc_box_no,eafc_duty_user,eafc_open_log,eafc_desc,eafc_storage_period,eafc_register_time,eafc_register,eafc_relation,eafc_volume_relationid,eafc_volume_serial_no,eafc_subjectword,eafc_book_relationid,eafc_volume_type,eafc_file_status,eafc_check_result,eafc_volcheck_status,eafc_volcheck_result,eafc_box_status,eafc_inspect_status,eafc_inspect_detail,eafc_remove_reason,eafc_remove_symbol,eafc_source_system,eafc_arc_year,eafc_arc_month,eafc_attachment_count,eafc_sign_status,eafc_box,eafc_shelf_location_obj,eafc_volume_oldrelid,eafc_arcorg,eafc_period_new,eafc_general_org,fpy_storage_status,eafc_bank_no,eafc_payeename,eafc_payeeaccount,eafc_payeebank,eafc_paymentname,eafc_paymentaccount,eafc_paymentbank,eafc_tradedate,eafc_tradetype,eafc_currencyfield,eafc_amount,eafc_abstract,eafc_tradeid,eafc_creditcode,eafc_delete,eafc_eafc_import_format,eafc_tradedate_date,fpy_recognition_type,eafc_isrel_voucher,fpy_rel_archiveent";

    /**
     * 单据状态
     */
    public enum Billstatus
    {
        /**
         * Codes are single uppercase letters, unlike the digit codes of the other enums here. A
         * stored "A" resolves to VAR_A, while a lowercase "a" matches nothing and yields null,
         * because the lookup compares with case-sensitive equals.
         */
        VAR_A("暂存", "A"), VAR_B("已提交", "B"), VAR_C("已审核", "C");
        /**
         * Label text shown to users; the constructor sets it once and no setter exists, so it
         * never changes afterwards.
         */
        private String name;
        /**
         * Code written to the record's billstatus field; this is the string getEnumByValue
         * compares against.
         */
        private String value;
        private Billstatus(String name, String value)
        {
            this.name = name;
            this.value = value;
        }
        public String getName()
        {
            return name;
        }
        public String getValue()
        {
            return value;
        }
        /**
         * Scans the constants in declaration order and returns the first whose code equals the
         * argument; values() builds a fresh array on each call. Passing null does not throw: each
         * constant's code is a non-null literal, so equals(null) is false for all of them and the
         * method returns null. Callers must therefore check for null before calling getName or
         * getValue on the result.
         */
        public static Billstatus getEnumByValue(String value)
        {
            Billstatus[] tmpEnums = Billstatus.values();
            for(Billstatus tmpEnum : tmpEnums)
            {
                if(tmpEnum.getValue().equals(value))
                {
                    return tmpEnum;
                }
            }
            // Reached when no code matched, including padded input such as " B".
            return null;
        }
    }

    
    /**
     * 出库状态
     */
    public enum StockStatus
    {
        /**
         * Codes "1" and "2" are strings, so a number read from the record has to be converted with
         * String.valueOf before lookup, or it cannot be passed at all.
         */
        VAR_1("未出库", "1"), VAR_2("已出库", "2");
        private String name;
        private String value;
        private StockStatus(String name, String value)
        {
            this.name = name;
            this.value = value;
        }
        public String getName()
        {
            return name;
        }
        public String getValue()
        {
            return value;
        }
        /**
         * Same linear match as the other lookups: exact, case-sensitive string equality, and null
         * when nothing fits.
         */
        public static StockStatus getEnumByValue(String value)
        {
            StockStatus[] tmpEnums = StockStatus.values();
            for(StockStatus tmpEnum : tmpEnums)
            {
                if(tmpEnum.getValue().equals(value))
                {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * 数据状态
     */
    public enum DataStauts
    {
        /**
         * Codes skip 6 to 8 and 10, so only the eight listed strings resolve; "6" or "10" fall
         * through the loop and return null. Codes are compared as text, so "05" does not match
         * VAR_5.
         */
        VAR_1("待匹配", "1"), VAR_2("待组卷", "2"), VAR_3("已组卷", "3"), VAR_4("归档中", "4"), VAR_5("已归档", "5"), VAR_9("被移除", "9"), VAR_11("异常", "11"), VAR_12("检测中", "12");
        private String name;
        private String value;
        private DataStauts(String name, String value)
        {
            this.name = name;
            this.value = value;
        }
        public String getName()
        {
            return name;
        }
        public String getValue()
        {
            return value;
        }
        /**
         * Walks all eight constants before giving up, so a miss costs eight comparisons; "12" is
         * found last because VAR_12 is declared last.
         */
        public static DataStauts getEnumByValue(String value)
        {
            DataStauts[] tmpEnums = DataStauts.values();
            for(DataStauts tmpEnum : tmpEnums)
            {
                if(tmpEnum.getValue().equals(value))
                {
                    return tmpEnum;
                }
            }
            // Null here covers every code not listed above, such as "7".
            return null;
        }
    }

    /**
     * 移交状态
     */
    public enum TransferStatus
    {
        /**
         * Two-state code: "1" for not yet handed over and "2" for handed over; anything else,
         * including null, resolves to null.
         */
        VAR_1("未移交", "1"), VAR_2("已移交", "2");
        private String name;
        private String value;
        private TransferStatus(String name, String value)
        {
            this.name = name;
            this.value = value;
        }
        public String getName()
        {
            return name;
        }
        public String getValue()
        {
            return value;
        }
        /**
         * Lookup by stored code; getName on the result gives the label, and getValue gives back
         * the same code string.
         */
        public static TransferStatus getEnumByValue(String value)
        {
            TransferStatus[] tmpEnums = TransferStatus.values();
            for(TransferStatus tmpEnum : tmpEnums)
            {
                if(tmpEnum.getValue().equals(value))
                {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * 实体状态
     */
    public enum EntityStatus
    {
        /**
         * The label "电子+纸质" contains a plus sign, but getEnumByValue matches only the code ("1" or
         * "2"), so label text never affects lookup.
         */
        VAR_1("电子", "1"), VAR_2("电子+纸质", "2");
        private String name;
        private String value;
        private EntityStatus(String name, String value)
        {
            this.name = name;
            this.value = value;
        }
        public String getName()
        {
            return name;
        }
        public String getValue()
        {
            return value;
        }
        /**
         * Returns VAR_2 for "2"; a label passed by mistake, such as "电子", matches no code and
         * gives null.
         */
        public static EntityStatus getEnumByValue(String value)
        {
            EntityStatus[] tmpEnums = EntityStatus.values();
            for(EntityStatus tmpEnum : tmpEnums)
            {
                if(tmpEnum.getValue().equals(value))
                {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * 文件来源
     */
    public enum FileSource
    {
        /**
         * Codes mark the source of an entry-file row and belong to eafc_file_source, which the
         * field lists carry on each eafc_entryfile row rather than on the header.
         */
        VAR_1("星瀚影像", "1"), VAR_2("aws影像", "2");
        private String name;
        private String value;
        private FileSource(String name, String value)
        {
            this.name = name;
            this.value = value;
        }
        public String getName()
        {
            return name;
        }
        public String getValue()
        {
            return value;
        }
        /**
         * Entry rows are resolved one at a time, so this lookup can run once per row, and each
         * call allocates a two-element array from values().
         */
        public static FileSource getEnumByValue(String value)
        {
            FileSource[] tmpEnums = FileSource.values();
            for(FileSource tmpEnum : tmpEnums)
            {
                if(tmpEnum.getValue().equals(value))
                {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * 扫描类型
     */
    public enum ScanType
    {
        /**
         * Codes start at "0" for the cover, then "1" and "2"; a null scan type does not fall back
         * to VAR_0 but returns null.
         */
        VAR_0("封面", "0"), VAR_1("发票", "1"), VAR_2("附件", "2");
        private String name;
        private String value;
        private ScanType(String name, String value)
        {
            this.name = name;
            this.value = value;
        }
        public String getName()
        {
            return name;
        }
        public String getValue()
        {
            return value;
        }
        /**
         * First match wins; since the three codes differ, at most one constant can match any
         * input.
         */
        public static ScanType getEnumByValue(String value)
        {
            ScanType[] tmpEnums = ScanType.values();
            for(ScanType tmpEnum : tmpEnums)
            {
                if(tmpEnum.getValue().equals(value))
                {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * 收集类型
     */
    public enum FpyCollectType
    {
        /**
         * Collection mode of an entry-file row, stored in fpy_collect_type: "1" online, "2"
         * manual.
         */
        VAR_1("在线", "1"), VAR_2("手工", "2");
        private String name;
        private String value;
        private FpyCollectType(String name, String value)
        {
            this.name = name;
            this.value = value;
        }
        public String getName()
        {
            return name;
        }
        public String getValue()
        {
            return value;
        }
        /**
         * Returns null for any code other than "1" and "2", so code that branches on the result
         * has to handle null separately from both constants.
         */
        public static FpyCollectType getEnumByValue(String value)
        {
            FpyCollectType[] tmpEnums = FpyCollectType.values();
            for(FpyCollectType tmpEnum : tmpEnums)
            {
                if(tmpEnum.getValue().equals(value))
                {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * 检查状态
     */
    public enum CheckStatus
    {
        /**
         * Five occupancy codes; "4" and "5" repeat the states of "2" and "3" with a note that data
         * is not shown. A test for "occupied" that compares against VAR_2 alone therefore misses
         * VAR_4, and the same holds for VAR_3 and VAR_5 (timed out).
         */
        VAR_1("未占用", "1"), VAR_2("已占用", "2"), VAR_3("占用超时", "3"), VAR_4("已占用（不展示数据）", "4"), VAR_5("占用超时（不展示数据）", "5");
        private String name;
        private String value;
        private CheckStatus(String name, String value)
        {
            this.name = name;
            this.value = value;
        }
        public String getName()
        {
            return name;
        }
        public String getValue()
        {
            return value;
        }
        /**
         * Exact code match over the five constants; codes are single digits, so "6" and above
         * return null.
         */
        public static CheckStatus getEnumByValue(String value)
        {
            CheckStatus[] tmpEnums = CheckStatus.values();
            for(CheckStatus tmpEnum : tmpEnums)
            {
                if(tmpEnum.getValue().equals(value))
                {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * 加密类型
     */
    public enum EncryptType
    {
        /**
         * Four secrecy levels, from "1" public to "4" top secret. Declaration order matches code
         * order, so ordinal() equals the numeric code minus one; for example, VAR_3 has ordinal 2.
         */
        VAR_1("公开", "1"), VAR_2("秘密", "2"), VAR_3("机密", "3"), VAR_4("绝密", "4");
        private String name;
        private String value;
        private EncryptType(String name, String value)
        {
            this.name = name;
            this.value = value;
        }
        public String getName()
        {
            return name;
        }
        public String getValue()
        {
            return value;
        }
        /**
         * Returns the level constant for a stored code, or null when the code lies outside "1" to
         * "4".
         */
        public static EncryptType getEnumByValue(String value)
        {
            EncryptType[] tmpEnums = EncryptType.values();
            for(EncryptType tmpEnum : tmpEnums)
            {
                if(tmpEnum.getValue().equals(value))
                {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * 文件方式
     */
    public enum FileWay
    {
        /**
         * Three filing modes: "1" loose file, "2" combined file, "3" compound file.
         */
        VAR_1("散文件", "1"), VAR_2("组合文件", "2"), VAR_3("复合文件", "3");
        private String name;
        private String value;
        private FileWay(String name, String value)
        {
            this.name = name;
            this.value = value;
        }
        public String getName()
        {
            return name;
        }
        public String getValue()
        {
            return value;
        }
        /**
         * Because the comparison uses equals, leading zeros or spaces around the digit make the
         * lookup miss and return null.
         */
        public static FileWay getEnumByValue(String value)
        {
            FileWay[] tmpEnums = FileWay.values();
            for(FileWay tmpEnum : tmpEnums)
            {
                if(tmpEnum.getValue().equals(value))
                {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * 开放日志
     */
    public enum OpenLog
    {
        /**
         * Codes for the eafc_open_log field: "1" open, "2" controlled, "3" opening deferred.
         */
        VAR_1("开放", "1"), VAR_2("控制", "2"), VAR_3("延期开放", "3");
        private String name;
        private String value;
        private OpenLog(String name, String value)
        {
            this.name = name;
            this.value = value;
        }
        public String getName()
        {
            return name;
        }
        public String getValue()
        {
            return value;
        }
        /**
         * VAR_3 is declared last, so "3" is found only after two failed comparisons.
         */
        public static OpenLog getEnumByValue(String value)
        {
            OpenLog[] tmpEnums = OpenLog.values();
            for(OpenLog tmpEnum : tmpEnums)
            {
                if(tmpEnum.getValue().equals(value))
                {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * 存储期限
     */
    public enum StoragePeriod
    {
        /**
         * Retention periods of ten years, thirty years and permanent under codes "1" to "3". The
         * code is a position, not a year count, so "1" means ten years, not one.
         */
        VAR_1("十年", "1"), VAR_2("三十年", "2"), VAR_3("永久", "3");
        private String name;
        private String value;
        private StoragePeriod(String name, String value)
        {
            this.name = name;
            this.value = value;
        }
        public String getName()
        {
            return name;
        }
        public String getValue()
        {
            return value;
        }
        /**
         * Returns null for a year count such as "10" or "30", since only the codes "1" to "3" are
         * listed.
         */
        public static StoragePeriod getEnumByValue(String value)
        {
            StoragePeriod[] tmpEnums = StoragePeriod.values();
            for(StoragePeriod tmpEnum : tmpEnums)
            {
                if(tmpEnum.getValue().equals(value))
                {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * 卷类型
     */
    public enum VolumeType
    {
        /**
         * Whether a volume was formed automatically ("1") or manually ("2").
         */
        VAR_1("自动", "1"), VAR_2("手动", "2");
        private String name;
        private String value;
        private VolumeType(String name, String value)
        {
            this.name = name;
            this.value = value;
        }
        public String getName()
        {
            return name;
        }
        public String getValue()
        {
            return value;
        }
        /**
         * Lookup by code, returning null for any other input, the same as every enum in this
         * class.
         */
        public static VolumeType getEnumByValue(String value)
        {
            VolumeType[] tmpEnums = VolumeType.values();
            for(VolumeType tmpEnum : tmpEnums)
            {
                if(tmpEnum.getValue().equals(value))
                {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * 文件状态
     */
    public enum FileStatus
    {
        /**
         * Uses the same three labels as BoxStatus in a different code order: here "1" is boxed and
         * "3" is not boxed, while BoxStatus uses "1" for not boxed and "3" for boxed; "2" is
         * virtual boxing in both. A code must be resolved through the enum that belongs to its
         * field, or its meaning flips.
         */
        VAR_1("已装盒", "1"), VAR_2("虚拟装盒", "2"), VAR_3("未装盒", "3");
        private String name;
        private String value;
        private FileStatus(String name, String value)
        {
            this.name = name;
            this.value = value;
        }
        public String getName()
        {
            return name;
        }
        public String getValue()
        {
            return value;
        }
        /**
         * Given "1" this returns VAR_1 (boxed), while the same string passed to
         * BoxStatus.getEnumByValue returns its VAR_1 (not boxed).
         */
        public static FileStatus getEnumByValue(String value)
        {
            FileStatus[] tmpEnums = FileStatus.values();
            for(FileStatus tmpEnum : tmpEnums)
            {
                if(tmpEnum.getValue().equals(value))
                {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * 卷检查状态
     */
    public enum VolcheckStatus
    {
        /**
         * Volume check outcome: "1" pass, "2" fail.
         */
        VAR_1("通过", "1"), VAR_2("不通过", "2");
        private String name;
        private String value;
        private VolcheckStatus(String name, String value)
        {
            this.name = name;
            this.value = value;
        }
        public String getName()
        {
            return name;
        }
        public String getValue()
        {
            return value;
        }
        /**
         * A null result means the code is neither "1" nor "2"; this method alone cannot tell that
         * apart from an absent value.
         */
        public static VolcheckStatus getEnumByValue(String value)
        {
            VolcheckStatus[] tmpEnums = VolcheckStatus.values();
            for(VolcheckStatus tmpEnum : tmpEnums)
            {
                if(tmpEnum.getValue().equals(value))
                {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * 盒状态
     */
    public enum BoxStatus
    {
        /**
         * Codes rise with progress, from not boxed ("1") through virtual boxing ("2") to boxed
         * ("3"); FileStatus maps "1" and "3" the other way round.
         */
        VAR_1("未装盒", "1"), VAR_2("虚拟装盒", "2"), VAR_3("已装盒", "3");
        private String name;
        private String value;
        private BoxStatus(String name, String value)
        {
            this.name = name;
            this.value = value;
        }
        public String getName()
        {
            return name;
        }
        public String getValue()
        {
            return value;
        }
        /**
         * Lookup over the three box states; returns null when the code is outside "1" to "3".
         */
        public static BoxStatus getEnumByValue(String value)
        {
            BoxStatus[] tmpEnums = BoxStatus.values();
            for(BoxStatus tmpEnum : tmpEnums)
            {
                if(tmpEnum.getValue().equals(value))
                {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * 检查状态
     */
    public enum InspectStatus
    {
        /**
         * Inspection result where "0" is fail and "1" is pass, unlike VolcheckStatus, which uses
         * "1" for pass and "2" for fail; a "2" here matches nothing and returns null.
         */
        VAR_0("检测不通过", "0"), VAR_1("检测通过", "1");
        private String name;
        private String value;
        private InspectStatus(String name, String value)
        {
            this.name = name;
            this.value = value;
        }
        public String getName()
        {
            return name;
        }
        public String getValue()
        {
            return value;
        }
        /**
         * Returns VAR_0 only for the exact string "0"; a null code returns null, not the failing
         * constant.
         */
        public static InspectStatus getEnumByValue(String value)
        {
            InspectStatus[] tmpEnums = InspectStatus.values();
            for(InspectStatus tmpEnum : tmpEnums)
            {
                if(tmpEnum.getValue().equals(value))
                {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * 归档月份
     */
    public enum ArcMonth
    {
        /**
         * Months are coded "1" to "12" without zero padding, so "03" returns null while "3"
         * returns VAR_3; each label carries the same number as its code.
         */
        VAR_1("1月", "1"), VAR_2("2月", "2"), VAR_3("3月", "3"), VAR_4("4月", "4"), VAR_5("5月", "5"), VAR_6("6月", "6"), VAR_7("7月", "7"), VAR_8("8月", "8"), VAR_9("9月", "9"), VAR_10("10月", "10"), VAR_11("11月", "11"), VAR_12("12月", "12");
        private String name;
        private String value;
        private ArcMonth(String name, String value)
        {
            this.name = name;
            this.value = value;
        }
        public String getName()
        {
            return name;
        }
        public String getValue()
        {
            return value;
        }
        /**
         * Makes up to twelve comparisons per call; for a month number m, passing String.valueOf(m)
         * gives the matching constant, so 11 yields VAR_11.
         */
        public static ArcMonth getEnumByValue(String value)
        {
            ArcMonth[] tmpEnums = ArcMonth.values();
            for(ArcMonth tmpEnum : tmpEnums)
            {
                if(tmpEnum.getValue().equals(value))
                {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * 签收状态
     */
    public enum SignStatus
    {
        /**
         * Sign-off codes: "0" waiting, "1" signed, "2" no sign-off needed.
         */
        VAR_0("待签收", "0"), VAR_1("已签收", "1"), VAR_2("无需签收", "2");
        private String name;
        private String value;
        private SignStatus(String name, String value)
        {
            this.name = name;
            this.value = value;
        }
        public String getName()
        {
            return name;
        }
        public String getValue()
        {
            return value;
        }
        /**
         * Exact match on the code; an unknown code returns null rather than defaulting to the
         * waiting state VAR_0.
         */
        public static SignStatus getEnumByValue(String value)
        {
            SignStatus[] tmpEnums = SignStatus.values();
            for(SignStatus tmpEnum : tmpEnums)
            {
                if(tmpEnum.getValue().equals(value))
                {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * 入库状态
     */
    public enum FpyStorageStatus
    {
        /**
         * Uses the same labels and the same codes "1" and "2" as StockStatus, but the two enums
         * are separate types. A constant of one never equals a constant of the other even when
         * their codes agree, so compare by getValue when mixing them.
         */
        VAR_1("未出库", "1"), VAR_2("已出库", "2");
        private String name;
        private String value;
        private FpyStorageStatus(String name, String value)
        {
            this.name = name;
            this.value = value;
        }
        public String getName()
        {
            return name;
        }
        public String getValue()
        {
            return value;
        }
        /**
         * Lookup for the fpy_storage_status code; returns null for anything but "1" and "2".
         */
        public static FpyStorageStatus getEnumByValue(String value)
        {
            FpyStorageStatus[] tmpEnums = FpyStorageStatus.values();
            for(FpyStorageStatus tmpEnum : tmpEnums)
            {
                if(tmpEnum.getValue().equals(value))
                {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * 已删除
     */
    public enum Delete
    {
        /**
         * Code "1" is labelled usable, "0" not usable and "2" pending submission, so reading "1"
         * as a deleted flag would invert the labels.
         */
        VAR_0("不可用", "0"), VAR_1("可用", "1"), VAR_2("待提交", "2");
        private String name;
        private String value;
        private Delete(String name, String value)
        {
            this.name = name;
            this.value = value;
        }
        public String getName()
        {
            return name;
        }
        public String getValue()
        {
            return value;
        }
        /**
         * Resolves the eafc_delete code; returns null for any other string, including null.
         */
        public static Delete getEnumByValue(String value)
        {
            Delete[] tmpEnums = Delete.values();
            for(Delete tmpEnum : tmpEnums)
            {
                if(tmpEnum.getValue().equals(value))
                {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * 导入格式
     */
    public enum EafcImportFormat
    {
        /**
         * Import format: "1" imports single-page PDF files, "2" imports multi-page PDF files.
         */
        VAR_1("单页PDF文件导入", "1"), VAR_2("多页PDF文件导入", "2");
        private String name;
        private String value;
        private EafcImportFormat(String name, String value)
        {
            this.name = name;
            this.value = value;
        }
        public String getName()
        {
            return name;
        }
        public String getValue()
        {
            return value;
        }
        /**
         * Returns the matching constant or null; each constant carries only its label and its
         * code.
         */
        public static EafcImportFormat getEnumByValue(String value)
        {
            EafcImportFormat[] tmpEnums = EafcImportFormat.values();
            for(EafcImportFormat tmpEnum : tmpEnums)
            {
                if(tmpEnum.getValue().equals(value))
                {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * 识别方式
     */
    public enum FpyRecognitionType
    {
        /**
         * Recognition method codes "1" and "2" for the fpy_recognition_type field.
         */
        VAR_1("研究院", "1"), VAR_2("AWS", "2");
        private String name;
        private String value;
        private FpyRecognitionType(String name, String value)
        {
            this.name = name;
            this.value = value;
        }
        public String getName()
        {
            return name;
        }
        public String getValue()
        {
            return value;
        }
        /**
         * Same shape as every other lookup in the class: the first exact match on the code,
         * otherwise null.
         */
        public static FpyRecognitionType getEnumByValue(String value)
        {
            FpyRecognitionType[] tmpEnums = FpyRecognitionType.values();
            for(FpyRecognitionType tmpEnum : tmpEnums)
            {
                if(tmpEnum.getValue().equals(value))
                {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

}
