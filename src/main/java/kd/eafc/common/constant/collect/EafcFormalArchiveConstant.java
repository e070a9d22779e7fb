/*
 * Holds the string keys used to address the formal archive bill "fpy_formal_archive": its header
 * fields and the fields of its "entryentity" entry rows. Each key is a compile-time constant, so
 * callers copy the literal in when compiled and must be recompiled if a key changes. DT is the
 * only exception: the static initializer fills it by calling EntityMetadataCache.getDataEntityType
 * with the bill key the first time the class is loaded. ALLPROPERTY lists every header key plus
 * each entry key written as "entryentity.key", all joined by commas, while HEADPROPERTY lists only
 * the header keys. The two nested enums pair a Chinese display name with a short stored code and
 * find a constant from its code.
 */
package kd.eafc.common.constant.collect;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;

/**
 * 正式归档
 */
public class EafcFormalArchiveConstant {

    /**
     * 单据标识
     */
    public static final String FORMBILLID = "fpy_formal_archive";

    /**
     * 实体类型
     */
    public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);

    /**
     * 字段名称：主键
     */
    public static final String ID = "id";

    /**
     * 数据库表名称：正式归档表
     */
    public static final String TABLE_NAME = "tk_fpy_formal_archive";

    /**
     * 字段名称：编号
     */
    public static final String BILLNO = "billno";

    /**
     * 字段名称：状态
     */
    public static final String BILLSTATUS = "billstatus";

    /**
     * 字段名称：创建人
     */
    public static final String CREATOR = "creator";

    /**
     * 字段名称：修改人
     */
    public static final String MODIFIER = "modifier";

    /**
     * 字段名称：审核人
     */
    public static final String AUDITOR = "auditor";

    /**
     * 字段名称：审核日期
     */
    public static final String AUDITDATE = "auditdate";

    /**
     * 字段名称：修改时间
     */
    public static final String MODIFYTIME = "modifytime";

    /**
     * 字段名称：创建时间
     */
    public static final String CREATETIME = "createtime";

    /**
     * 字段名称：所属组织
     */
    public static final String ORG = "eafc_arcorg";

    /**
     * 字段名称：账套类型
     */
    public static final String EAFC_BOOK_TYPE = "eafc_book_type";

    /**
     * 字段名称：业务类型
     */
    public static final String EAFC_BUSINESS = "fpy_eafc_business";
    /**
     * 字段名称：卷数
     */
    public static final String VOLUME_COUNT = "fpy_eafc_volume_count";
    /**
     * 字段名称：文件数
     */
    public static final String FILE_COUNT = "fpy_eafc_file_count";
    /**
     * 字段名称：档案行类型
     */
    public static final String LINE_TYPE = "fpy_eafc_line_type";
    /**
     * 字段名称：整理维度
     */
    public static final String DIMENSION = "fpy_eafc_dimension";
    /**
     * 字段名称：归档人
     */
    public static final String ARCHIVE_USER = "fpy_eafc_archive_user";
    /**
     * 字段名称：用户所属组织
     */
    public static final String USER_ORG = "fpy_eafc_user_org";
    /**
     * 字段名称：当前组织
     */
    public static final String CURRENT_ORG = "fpy_eafc_current_org";

    /**
     * 字段名称：归档组织
     */
    public static final String ARCHIVE_ORG = "fpy_eafc_archive_org";
    /**
     * 字段名称：归档日期
     */
    public static final String ARCHIVE_DATE = "fpy_eafc_archive_date";
    /**
     * 字段名称：附加信息
     */
    public static final String EAFC_MARK = "fpy_eafc_mark";

    /**
     * 分录字段名称：所属组织
     **/
    public static final String ENTRYENTITY_FPY_EAFC_ARCORG2 = "fpy_eafc_arcorg2";

    /**
     * 字段名称：案卷名称
     */
    public static final String ENTRYENTITY_FPY_EAFC_VOLUME_NAME = "fpy_eafc_volume_name";
    /**
     * 字段名称：案卷id
     */
    public static final String ENTRYENTITY_FPY_EAFC_VOLUME = "fpy_eafc_volume";
    /**
     * 字段名称：期间
     */
    public static final String ENTRYENTITY_FPY_EAFC_PERIOD = "fpy_eafc_period";
    /**
     * 字段名称：实体状态
     */
    public static final String ENTRYENTITY_FPY_EAFC_ENTITY_STATUS = "fpy_eafc_entity_status";
    /**
     * 字段名称：加密开关
     */
    public static final String ENTRYENTITY_FPY_EAFC_ENCRYPT_TYPE = "fpy_eafc_encrypt_type";
    /**
     * 字段名称：保管期
     */
    public static final String ENTRYENTITY_FPY_EAFC_STORAGE_PERIOD = "fpy_eafc_storage_period";
    /**
     * 字段名称：开启权限日志
     */
    public static final String ENTRYENTITY_FPY_EAFC_OPEN_LOG = "fpy_eafc_open_log";
    /**
     * 字段名称：实物位置备注
     */
    public static final String ENTRYENTITY_FPY_EAFC_LOCATION_VOLUME = "fpy_eafc_location_volume";
    /**
     * 字段名称：实物位置
     */
    public static final String ENTRYENTITY_FPY_EAFC_DESC = "fpy_eafc_desc";
    /**
     * 字段名称：档案卷id(收集类别)
     */
    public static final String ENTRYENTITY_FPY_EAFC_VOLUME_ID = "fpy_eafc_volume_id";

    /**
     * 所有字段
     */
    public final static String ALLPROPERTY = ID + "," + BILLNO + "," + BILLSTATUS + "," + CREATOR + "," + MODIFIER + "," + AUDITOR + ","
            + AUDITDATE + "," + MODIFYTIME + "," + CREATETIME + "," + ORG + "," + EAFC_BOOK_TYPE+"," +
            EAFC_BUSINESS+","+VOLUME_COUNT+
            ","+FILE_COUNT+","+LINE_TYPE+","+
            DIMENSION+","+ARCHIVE_USER+","+USER_ORG+","+CURRENT_ORG+","+ARCHIVE_ORG+
            ","+ARCHIVE_DATE+","+ EAFC_MARK+","
            + "entryentity" + "." + ENTRYENTITY_FPY_EAFC_ARCORG2 + ","+ "entryentity" + "." + ENTRYENTITY_FPY_EAFC_VOLUME_NAME + ","+ "entryentity" + "." + ENTRYENTITY_FPY_EAFC_VOLUME + ","+ "entryentity" + "." + ENTRYENTITY_FPY_EAFC_PERIOD + ","+ "entryentity" + "." + ENTRYENTITY_FPY_EAFC_ENTITY_STATUS + ","+ "entryentity" + "." + ENTRYENTITY_FPY_EAFC_ENCRYPT_TYPE + ","+ "entryentity" + "." + ENTRYENTITY_FPY_EAFC_STORAGE_PERIOD + ","+ "entryentity" + "." + ENTRYENTITY_FPY_EAFC_OPEN_LOG + ","+ "entryentity" + "." + ENTRYENTITY_FPY_EAFC_LOCATION_VOLUME + ","+ "entryentity" + "." + ENTRYENTITY_FPY_EAFC_DESC + ","+ "entryentity" + "." + ENTRYENTITY_FPY_EAFC_VOLUME_ID;


    /***
     * 主表字段
     */
    public final static String HEADPROPERTY = ID + "," + BILLNO + "," + BILLSTATUS + "," + CREATOR + "," + MODIFIER + "," + AUDITOR + ","
            + AUDITDATE + "," + MODIFYTIME + "," + CREATETIME + "," + ORG + "," + EAFC_BOOK_TYPE+"," +
            EAFC_BUSINESS+","+VOLUME_COUNT+
            ","+FILE_COUNT+","+LINE_TYPE+","+
            DIMENSION+","+ARCHIVE_USER+","+USER_ORG+","+CURRENT_ORG+","+ARCHIVE_ORG+
            ","+ARCHIVE_DATE+","+ EAFC_MARK;

    /**
     * Pairs each format label with a one-character digit code, "1" to "3"; getEnumByValue finds
     * the constant for a code.
     */
    public enum Format {

        /**
         * 电子:1
         */
        VAR_1("电子", "1"),

        /**
         * 电子+纸质:2
         */
        VAR_2("电子+纸质", "2"),

        /**
         * 混合:3
         */
        VAR_3("混合", "3");

        /**
         * name holds the display label and value holds the code, the only field getEnumByValue
         * compares against; both are set once, by the constructor.
         */
        private String name;
        private String value;

        /**
         * Enum constructors are implicitly private and run once for each constant, when the enum
         * class is initialised.
         */
        private Format(String name, String value) {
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
         * Scans the constants in declaration order and returns the first whose code equals the
         * argument, so "2" gives VAR_2 while "4", "" or null give null, and callers must check for
         * null.
         */
        public static Format getEnumByValue(String value) {
            // values() returns a new array on each call, so the loop works on its own copy; enums
            // is only a second name for that same array.
            Format[] tmpEnums = values();
            Format[] enums = tmpEnums;
            int length = tmpEnums.length;

            for(int i = 0; i < length; ++i) {
                Format tmpEnum = enums[i];
                // Calling equals on the stored code rather than on the argument means a null
                // argument returns false here instead of throwing; the match is exact, so " 2"
                // does not find VAR_2.
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            // Reached only when no code matched, including for null input.
            return null;
        }
    }

    /**
     * Pairs each state label with a single upper-case letter code, "A", "B" or "C", using the same
     * layout and lookup as Format.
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

        private String name;
        private String value;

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
         * Works like Format.getEnumByValue: "C" gives VAR_C, while lower-case "c", null or any
         * other string gives null because equals is case-sensitive.
         */
        public static Billstatus getEnumByValue(String value) {
            Billstatus[] tmpEnums = values();
            Billstatus[] enums = tmpEnums;
            int length = tmpEnums.length;

            for(int i = 0; i < length; ++i) {
                Billstatus tmpEnum = enums[i];
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }

            // Unknown or null codes end here, so the result must be checked before getName or
            // getValue is called on it.
            return null;
        }
    }
}
