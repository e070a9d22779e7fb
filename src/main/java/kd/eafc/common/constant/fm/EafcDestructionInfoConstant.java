/*
 * Names the form eafc_destruction_info, its table and its field keys, and gives eight enums that
 * map the codes stored in coded fields to display labels. ALLPROPERTY joins 40 names with commas:
 * ten standard bill fields, then seventeen entry paths under eafc_entryentity (its id plus sixteen
 * columns), then thirteen further header fields. HEADPROPERTY keeps the same 23 header names in
 * the same order and leaves out the entry paths. The shown code does not tie any enum to a field
 * key, so callers pick the enum that decodes each field. Only reading DT makes the class
 * initialize, because the String constants are copied into their callers at compile time.
 */
package kd.eafc.common.constant.fm;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;

/**
 * eafc_destruction_info 销毁申请单
 */
public class EafcDestructionInfoConstant {
    public static final String FORMBILLID = "eafc_destruction_info";
    /**
     * Looked up once from EntityMetadataCache during class initialization; the nested enums do not
     * trigger it.
     */
    public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);
    public static final String ID = "id";
    public static final String TABLE_NAME = "tk_eafc_destruction_info"; //表名
    public static final String BILLNO = "billno"; //单据编号
    /**
     * Holds letter codes decoded by the Billstatus enum's values, unlike STATUS below, which holds
     * digit codes.
     */
    public static final String BILLSTATUS = "billstatus"; //审批状态
    public static final String CREATOR = "creator"; //创建人
    public static final String MODIFIER = "modifier"; //修改人
    public static final String AUDITOR = "auditor"; //审核人
    public static final String AUDITDATE = "auditdate"; //审核日期
    public static final String MODIFYTIME = "modifytime"; //修改时间
    public static final String CREATETIME = "createtime"; //创建时间
    public static final String ORG = "org"; //组织
    /**
     * Entry key. ALLPROPERTY writes each entry column as this key, a dot and the column key, for
     * example eafc_entryentity.eafc_archive_num.
     */
    public static final String ENTRYENTITYID_EAFC_ENTRYENTITY = "eafc_entryentity"; //档案信息
    public static final String ENTRYENTITY_ARCHIVE_NUM = "eafc_archive_num";
    public static final String ENTRYENTITY_FILE_SIGN = "eafc_file_sign";
    public static final String ENTRYENTITY_ITEM_ORG = "eafc_item_org";
    public static final String ENTRYENTITY_PERIOD = "eafc_period";
    public static final String ENTRYENTITY_BOOK_TYPE = "eafc_book_type";
    public static final String ENTRYENTITY_ENCRYPT_TYPE = "eafc_encrypt_type";
    public static final String ENTRYENTITY_ENTITY_STATUS = "eafc_entity_status";
    public static final String ENTRYENTITY_ITEM_DIMENSION = "eafc_item_dimension";
    public static final String ENTRYENTITY_FILE_PAGE = "eafc_file_page";
    public static final String ENTRYENTITY_FILE_COUNT = "eafc_file_count";
    public static final String ENTRYENTITY_COMBOFIELD = "eafc_combofield";
    public static final String ENTRYENTITY_STORAGE_PERIOD = "eafc_storage_period";
    public static final String ENTRYENTITY_FEXPIRE_TIME = "eafc_fexpire_time";
    public static final String ENTRYENTITY_ARCHIVETIME = "eafc_archivetime";
    public static final String ENTRYENTITY_ITEM_APPRAISE_BATCH = "eafc_item_appraise_batch";
    /**
     * Last of the sixteen entry columns; its path is also the last entry path in ALLPROPERTY.
     */
    public static final String ENTRYENTITY_RELATION_FID = "eafc_relation_fid";
    public static final String DESTRUCTION_NAME = "eafc_destruction_name"; //销毁名称
    public static final String BATCHNUM = "eafc_batchnum"; //销毁批次
    public static final String DIMENSION = "eafc_dimension"; //销毁维度
    public static final String OPERATOR = "eafc_operator"; //销毁人
    public static final String OPERATOR_ORG = "eafc_operator_org"; //销毁人单位
    public static final String REASON = "eafc_reason"; //销毁原因
    public static final String ONLINE_DESC = "eafc_online_desc"; //线上销毁说明
    public static final String OFFLINE_DESC = "eafc_offline_desc"; //线下销毁说明
    public static final String BACKUP_DESC = "eafc_backup_desc"; //备份说明
    /**
     * Uses the same key string, eafc_status, as EafcDeliverTaskConstant.STATUS, but this form's
     * Status enum uses the codes "1" to "3" and has no "0".
     */
    public static final String STATUS = "eafc_status"; //单据状态
    public static final String APPRAISE_BATCHNUM = "eafc_appraise_batchnum"; //鉴定批次
    public static final String DESTRUCTION_TIME = "eafc_destruction_time"; //销毁时间
    /**
     * Last name in both ALLPROPERTY and HEADPROPERTY.
     */
    public static final String ITEM_COUNT = "eafc_item_count"; //销毁件数

    //全部属性（含分录字段）
    public static final String ALLPROPERTY =
            ID + "," + BILLNO + "," + BILLSTATUS + "," + CREATOR+ ","
            + MODIFIER + "," + AUDITOR + "," + AUDITDATE + "," + MODIFYTIME + ","
            + CREATETIME + "," + ORG + "," +
            ENTRYENTITYID_EAFC_ENTRYENTITY+"."+ID + "," +
            ENTRYENTITYID_EAFC_ENTRYENTITY+"."+ENTRYENTITY_ARCHIVE_NUM + "," +
            ENTRYENTITYID_EAFC_ENTRYENTITY+"."+ENTRYENTITY_FILE_SIGN + "," +
            ENTRYENTITYID_EAFC_ENTRYENTITY+"."+ENTRYENTITY_ITEM_ORG + "," +
            ENTRYENTITYID_EAFC_ENTRYENTITY+"."+ENTRYENTITY_PERIOD + "," +
            ENTRYENTITYID_EAFC_ENTRYENTITY+"."+ENTRYENTITY_BOOK_TYPE + "," +
            ENTRYENTITYID_EAFC_ENTRYENTITY+"."+ENTRYENTITY_ENCRYPT_TYPE + "," +
            ENTRYENTITYID_EAFC_ENTRYENTITY+"."+ENTRYENTITY_ENTITY_STATUS + "," +
            ENTRYENTITYID_EAFC_ENTRYENTITY+"."+ENTRYENTITY_ITEM_DIMENSION + "," +
            ENTRYENTITYID_EAFC_ENTRYENTITY+"."+ENTRYENTITY_FILE_PAGE + "," +
            ENTRYENTITYID_EAFC_ENTRYENTITY+"."+ENTRYENTITY_FILE_COUNT + "," +
            ENTRYENTITYID_EAFC_ENTRYENTITY+"."+ENTRYENTITY_COMBOFIELD + "," +
            ENTRYENTITYID_EAFC_ENTRYENTITY+"."+ENTRYENTITY_STORAGE_PERIOD + "," +
            ENTRYENTITYID_EAFC_ENTRYENTITY+"."+ENTRYENTITY_FEXPIRE_TIME + "," +
            ENTRYENTITYID_EAFC_ENTRYENTITY+"."+ENTRYENTITY_ARCHIVETIME + "," +
            ENTRYENTITYID_EAFC_ENTRYENTITY+"."+ENTRYENTITY_ITEM_APPRAISE_BATCH + "," +
            ENTRYENTITYID_EAFC_ENTRYENTITY+"."+ENTRYENTITY_RELATION_FID + "," +
            DESTRUCTION_NAME + "," + BATCHNUM + "," + DIMENSION+ ","
            + OPERATOR + "," + OPERATOR_ORG + "," + REASON + "," + ONLINE_DESC + ","
            + OFFLINE_DESC + "," + BACKUP_DESC + "," + STATUS + "," + APPRAISE_BATCHNUM + ","
            + DESTRUCTION_TIME + "," + ITEM_COUNT;

    //表头属性（不含分录字段）
    public static final String HEADPROPERTY =
            ID + "," + BILLNO + "," + BILLSTATUS + "," + CREATOR+ ","
            + MODIFIER + "," + AUDITOR + "," + AUDITDATE + "," + MODIFYTIME + ","
            + CREATETIME + "," + ORG + "," +
            DESTRUCTION_NAME + "," + BATCHNUM + "," + DIMENSION+ ","
            + OPERATOR + "," + OPERATOR_ORG + "," + REASON + "," + ONLINE_DESC + ","
            + OFFLINE_DESC + "," + BACKUP_DESC + "," + STATUS + "," + APPRAISE_BATCHNUM + ","
            + DESTRUCTION_TIME + "," + ITEM_COUNT;


    /**
     * 审批状态
     */
    public enum Billstatus {
        /**
         * Codes are the letters "A", "B" and "C". The lookup compares them case-sensitively, so
         * "a" returns null.
         */
        VAR_A("暂存", "A"),
        VAR_B("已提交", "B"),
        VAR_C("已审核", "C");

        /**
         * Set only by the constructor: name is the label and value the stored code.
         */
        private String name;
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
         * Linear scan over values(). "C" returns VAR_C, and null or an unknown code returns null
         * without throwing, because equals runs on the constant's code.
         */
        public static Billstatus getEnumByValue(String value) {
            Billstatus[] tmpEnums = values();
            for (Billstatus tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) return tmpEnum;
            }
            return null;
        }
    }

    /**
     * 密级
     */
    public enum EncryptType {
        /**
         * Four codes, "1" to "4", in declaration order; "5" or "0" has no constant.
         */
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
         * Returns the first constant whose code matches, so getEnumByValue("4") gives VAR_4 and
         * any other code outside "1" to "4" gives null.
         */
        public static EncryptType getEnumByValue(String value) {
            EncryptType[] tmpEnums = values();
            for (EncryptType tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) return tmpEnum;
            }
            return null;
        }
    }

    /**
     * 实体状态
     */
    public enum EntityStatus {
        /**
         * Three codes, "1" to "3".
         */
        VAR_1("实物", "1"),
        VAR_2("电子", "2"),
        VAR_3("混合", "3");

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
         * getEnumByValue("2") returns VAR_2, and a missing or blank code returns null, so callers
         * need a null check before calling getName().
         */
        public static EntityStatus getEnumByValue(String value) {
            EntityStatus[] tmpEnums = values();
            for (EntityStatus tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) return tmpEnum;
            }
            return null;
        }
    }

    /**
     * 开放状态
     */
    public enum Combofield {
        /**
         * Three codes, "1" to "3", each matched by exact string equality.
         */
        VAR_1("开放", "1"),
        VAR_2("控制", "2"),
        VAR_3("延期开放", "3");

        private String name;
        private String value;

        Combofield(String name, String value) {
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
         * Same scan as the other lookups; for example "3" gives VAR_3 and "03" gives null, because
         * no numeric parsing takes place.
         */
        public static Combofield getEnumByValue(String value) {
            Combofield[] tmpEnums = values();
            for (Combofield tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) return tmpEnum;
            }
            return null;
        }
    }

    /**
     * 保存期限
     */
    public enum StoragePeriod {
        /**
         * Three codes, "1" to "3"; the labels are the only place these codes are tied to their
         * meaning.
         */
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
         * Exact string match over values(): "1" gives VAR_1 and an integer-like "1.0" gives null.
         */
        public static StoragePeriod getEnumByValue(String value) {
            StoragePeriod[] tmpEnums = values();
            for (StoragePeriod tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) return tmpEnum;
            }
            return null;
        }
    }

    /**
     * 销毁维度
     */
    public enum Dimension {
        /**
         * Two codes, "1" and "2", matching the two levels that EafcDeliverTaskConstant.DeliverType
         * also separates.
         */
        VAR_1("案卷级", "1"),
        VAR_2("文件级", "2");

        private String name;
        private String value;

        Dimension(String name, String value) {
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
         * Returns VAR_1 or VAR_2 for "1" or "2" and null for every other value.
         */
        public static Dimension getEnumByValue(String value) {
            Dimension[] tmpEnums = values();
            for (Dimension tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) return tmpEnum;
            }
            return null;
        }
    }

    /**
     * 单据状态
     */
    public enum Status {
        /**
         * Codes "1" to "3" for the eafc_status field. The same digit means something different in
         * the deliver-task Status enum, where "1" is VAR_1 but the codes start at "0".
         */
        VAR_1("待处置", "1"),
        VAR_2("处置中", "2"),
        VAR_3("已处置", "3");

        private String name;
        private String value;

        Status(String name, String value) {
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
         * Linear lookup: "2" gives VAR_2, and "0", a code that is valid in the deliver-task enum,
         * gives null here.
         */
        public static Status getEnumByValue(String value) {
            Status[] tmpEnums = values();
            for (Status tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) return tmpEnum;
            }
            return null;
        }
    }

}
