/*
 * Holds the string keys of the eafc_category_edit form's fields, two comma-joined lists of those
 * keys, a metadata handle resolved once at class load, and label/code enums for the form's option
 * fields. Each enum pairs a display label with a stored code and maps a code back to its constant
 * through getEnumByValue, a linear scan that returns null when no code matches. No member offers a
 * way to change a value after class initialization.
 */
package kd.eafc.common.constant.base;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;

/**
 * Every member is static. The String fields are compile-time constants, so other classes that read
 * them get the value inlined and do not initialize this class; reading DT does. The nested enums
 * are separate classes and load without initializing this one.
 */
public class EafcCategoryEditConstant {

    /**
     * Key handed to EntityMetadataCache for DT; as a compile-time constant it is already set when
     * DT's initializer runs.
     */
    public final static String FORMBILLID = "eafc_category_edit";

    //id
    public final static String ID = "id";

    //表名
    public final static String TABLE_NAME = "tk_eafc_category_mana_ent";

    /**
     * These field keys are joined, in this order, into ALLPROPERTY and HEADPROPERTY. A new key
     * reaches neither list until it is appended to each. Both lists now hold the same 19 entries,
     * starting "id,eafc_category_description,eafc_storage_period,...". ID, TABLE_NAME and
     * FORMBILLID are not in them.
     */
    public final static String CATEGORY_DESCRIPTION = "eafc_category_description";

    public final static String STORAGE_PERIOD = "eafc_storage_period";

    public final static String ENCRYPT_TYPE = "eafc_encrypt_type";

    public final static String CATALOGUE = "eafc_catalogue";

    public final static String VOLUME_DIGIT = "eafc_volume_digit";

    public final static String FILE_DIGIT = "eafc_file_digit";

    public final static String AGGREGATION_LEVEL_G = "eafc_aggregation_level_g";

    public final static String CATEGORY_TYPE = "eafc_category_type";

    public final static String CATEGORY = "eafc_category";

    public final static String CATEGORY_CODE = "eafc_category_code";

    public final static String IS_MANAGER = "eafc_is_manager";

    public final static String BILLID = "eafc_billid";

    public final static String PID = "eafc_pid";

    public final static String CYCLE = "eafc_cycle";

    public final static String ENTRYID = "eafc_entryid";

    /**
     * 是否单独装盒
     */
    public final static String IS_ALONE_BOX = "eafc_is_alone_box";

    /**
     * 装盒模式
     */
    public final static String PAPER_MANAGE_MODE = "eafc_paper_manage_mode";

    /**
     * 类别设置 目录展现
     */
    public final static String CATA_SHOW = "eafc_cata_show";

    /**
     * Looked up once, during class initialization. If the lookup throws, initialization fails with
     * ExceptionInInitializerError, and later uses of the class throw NoClassDefFoundError.
     */
    public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(EafcCategoryEditConstant.FORMBILLID);

    //表字段值集合
    public final static String ALLPROPERTY = "id"
           + ","+ CATEGORY_DESCRIPTION
           + ","+ STORAGE_PERIOD
           + ","+ ENCRYPT_TYPE
           + ","+ CATALOGUE
           + ","+ VOLUME_DIGIT
           + ","+ FILE_DIGIT
           + ","+ AGGREGATION_LEVEL_G
           + ","+ CATEGORY_TYPE
           + ","+ CATEGORY
           + ","+ CATEGORY_CODE
           + ","+ IS_MANAGER
           + ","+ BILLID
           + ","+ PID
           + ","+ CYCLE
           + ","+ ENTRYID
           + ","+ IS_ALONE_BOX
           + ","+ PAPER_MANAGE_MODE
           + ","+ CATA_SHOW;

    /**
     * 表头字段值集合
     */
    public final static String HEADPROPERTY = "id"
            + ","+ CATEGORY_DESCRIPTION
            + ","+ STORAGE_PERIOD
            + ","+ ENCRYPT_TYPE
            + ","+ CATALOGUE
            + ","+ VOLUME_DIGIT
            + ","+ FILE_DIGIT
            + ","+ AGGREGATION_LEVEL_G
            + ","+ CATEGORY_TYPE
            + ","+ CATEGORY
            + ","+ CATEGORY_CODE
            + ","+ IS_MANAGER
            + ","+ BILLID
            + ","+ PID
            + ","+ CYCLE
            + ","+ ENTRYID
            + ","+ IS_ALONE_BOX
            + ","+ PAPER_MANAGE_MODE
            + ","+ CATA_SHOW;

    /**
     * The code is what getEnumByValue matches; the label is only returned by getName. A lookup by
     * label such as "永久" therefore returns null.
     */
    public enum StoragePeriod {

        VAR_1("十年","1"),
        VAR_2("三十年","2"),
        VAR_3("永久","3");


        private String name;
        private String value;

        private StoragePeriod(String name,String value) {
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
         * Walks values(), a fresh array on each call, and tests the stored code's equals against
         * the argument. A null argument matches nothing and yields null instead of throwing.
         * Example: "3" returns VAR_3, while "4" or " 3" return null because matching is exact.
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
     * Codes run 1 to 4 in declaration order, and each constant's suffix repeats its code, so VAR_2
     * carries "秘密" and "2". ordinal() is the code minus one only while that order holds.
     */
    public enum EncryptType {

        VAR_1("公开","1"),
        VAR_2("秘密","2"),
        VAR_3("机密","3"),
        VAR_4("绝密","4");


        private String name;
        private String value;

        private EncryptType(String name,String value) {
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
         * Same exact-match scan; anything outside "1" to "4", null included, returns null.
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
     * Codes 4 to 7, with names reusing the code. Each code equals the digit count of the place
     * named, so "千位" (thousands, as in 1000) pairs with 4. getEnumByValue("3") returns null.
     */
    public enum VolumeDigit {

        VAR_4("千位","4"),
        VAR_5("万位","5"),
        VAR_6("十万位","6"),
        VAR_7("百万位","7");


        private String name;
        private String value;

        private VolumeDigit(String name,String value) {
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
         * A code of "5" here returns VolumeDigit.VAR_5. The same string given to
         * FileDigit.getEnumByValue returns a constant of the other type.
         */
        public static VolumeDigit getEnumByValue(String value) {

            VolumeDigit[] tmpEnums = values();

            for (VolumeDigit tmpEnum : tmpEnums) {

                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }

            }
            return null;
        }
    }

    /**
     * Codes 5 to 9, one place wider at each end than VolumeDigit. "亿位" pairs with 9 because
     * 100000000 has nine digits.
     */
    public enum FileDigit {

        VAR_5("万位","5"),
        VAR_6("十万位","6"),
        VAR_7("百万位","7"),
        VAR_8("千万位","8"),
        VAR_9("亿位","9");

        private String name;
        private String value;

        private FileDigit(String name,String value) {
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
         * Codes below "5" or above "9" have no constant and return null.
         */
        public static FileDigit getEnumByValue(String value) {

            FileDigit[] tmpEnums = values();

            for (FileDigit tmpEnum : tmpEnums) {

                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }

            }
            return null;
        }
    }

    /**
     * Two codes only, "1" for "案卷" and "2" for "文件"; every other string resolves to null.
     */
    public enum AggregationLevelG {

        VAR_1("案卷","1"),
        VAR_2("文件","2");


        private String name;
        private String value;

        private AggregationLevelG(String name,String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public static AggregationLevelG getEnumByValue(String value) {

            AggregationLevelG[] tmpEnums = values();

            for (AggregationLevelG tmpEnum : tmpEnums) {

                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }

            }
            return null;
        }
    }

    /**
     * The codes here are field keys rather than numbers. The value of VAR_eafc_category equals the
     * CATEGORY constant above, "eafc_category".
     */
    public enum CategoryType {

        VAR_eafc_archive_type("门类(一级分类）", "eafc_archive_type"),
        VAR_eafc_category("类别(二级门类)", "eafc_category"),
        VAR_eafc_business_type("类型(三级门类)", "eafc_business_type");


        private String name;
        private String value;

        private CategoryType(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName () {
        return name;
    }

        public String getValue () {
        return value;
    }

        /**
         * The argument must be a whole key such as "eafc_business_type"; a level number like "3"
         * returns null.
         */
        public static CategoryType getEnumByValue(String value) {

            CategoryType[] tmpEnums = values();

            for (CategoryType tmpEnum : tmpEnums) {

                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }

            }
            return null;
        }
    }

    /**
     * "1" means "是" and "2" means "否", so a 0/1 style flag such as "0" resolves to null.
     */
    public enum IsManager{

        VAR_1("是","1"),
        VAR_2("否","2");


        private String name;
        private String value;

        private IsManager(String name,String value){
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public static IsManager getEnumByValue(String value){

            IsManager[] tmpEnums = values();

            for(IsManager tmpEnum:tmpEnums){

                if(tmpEnum.getValue().equals(value)){
                    return tmpEnum;
                }

            }
            return null;
        }
    }

    /**
     * Carries the same three labels and codes as CategoryType but is a distinct type. Converting
     * between the two goes through getValue and then the other type's getEnumByValue.
     */
    public enum ParCategoryLevel {

        VAR_eafc_archive_type("门类(一级分类）", "eafc_archive_type"),
        VAR_eafc_category("类别(二级门类)", "eafc_category"),
        VAR_eafc_business_type("类型(三级门类)", "eafc_business_type");


        private String name;
        private String value;

        private ParCategoryLevel(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName () {
        return name;
    }

        public String getValue () {
        return value;
    }

        public static ParCategoryLevel getEnumByValue(String value) {

            ParCategoryLevel[] tmpEnums = values();

            for (ParCategoryLevel tmpEnum : tmpEnums) {

                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }

            }
            return null;
        }
    }

    /**
     * Codes 1 to 4, ordered from the shortest period, "一个月", to the longest, "年".
     */
    public enum Cycle {

        VAR_1("一个月","1"),
        VAR_2("一季度","2"),
        VAR_3("半年","3"),
        VAR_4("年","4");


        private String name;
        private String value;

        private Cycle(String name,String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public static Cycle getEnumByValue(String value) {

            Cycle[] tmpEnums = values();

            for (Cycle tmpEnum : tmpEnums) {

                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }

            }
            return null;
        }
    }

    /**
     * "1" boxes by volume and "2" by item. The choice is read from the PAPER_MANAGE_MODE field key
     * above.
     */
    public enum PaperManageMode {
        VAR_1("按卷装盒模式", "1"),
        VAR_2("按件装盒模式", "2");

        private String name;
        private String value;

        private PaperManageMode(String name, String value) {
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
         * Exact code match; unmatched or null input returns null, so callers must handle null
         * before calling getName.
         */
        public static PaperManageMode getEnumByValue(String value) {

            PaperManageMode[] tmpEnums = values();

            for (PaperManageMode tmpEnum : tmpEnums) {

                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }

            }
            return null;
        }
    }

    }
