/*
 * Holds field keys of the eafc_category_manager form, two comma-joined lists of those keys, a
 * metadata handle resolved at class load, and label/code enums for its option fields. The two
 * lists differ only by one dotted entry that reaches into the eafc_treeentryentity entry. Each
 * enum resolves a stored code back to its constant through getEnumByValue, a linear exact-match
 * scan that returns null when nothing matches. Several enums repeat the codes of same-named enums
 * in EafcCategoryEditConstant but are separate types, and two of them carry different labels.
 */
package kd.eafc.common.constant.base;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;

/**
 * Static members only. Reading a String constant inlines its value without initializing the class;
 * reading DT triggers initialization and the metadata lookup.
 */
public class EafcCategoryManagerConstant {

    /**
     * Key given to EntityMetadataCache for DT.
     */
    public final static String FORMBILLID = "eafc_category_manager";


    /**
     * Declared ahead of the field keys, which is harmless because FORMBILLID is a compile-time
     * constant. A failing lookup makes class initialization throw ExceptionInInitializerError, and
     * later uses throw NoClassDefFoundError.
     */
    public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(EafcCategoryManagerConstant.FORMBILLID);

    //id
    public final static String ID = "id";

    //表名
    public final static String TABLE_NAME = "tk_eafc_category_manager";

    /**
     * The keys from here to CTRLSTRATEGY are joined, in this order, into both ALLPROPERTY and
     * HEADPROPERTY after a leading "id". A key added here must also be appended to each list to be
     * included.
     */
    public final static String NUMBER = "number";

    public final static String NAME = "name";

    public final static String STATUS = "status";

    public final static String CREATOR = "creator";

    public final static String MODIFIER = "modifier";

    public final static String ENABLE = "enable";

    public final static String CREATETIME = "createtime";

    public final static String MODIFYTIME = "modifytime";

    public final static String MASTERID = "masterid";

    public final static String CREATEORG = "createorg";

    public final static String ORG = "org";

    public final static String USEORG = "useorg";

    public final static String CTRLSTRATEGY = "ctrlstrategy";

    /**
     * ALLPROPERTY appends ".id" to this key, giving "eafc_treeentryentity.id", which reaches into
     * the entry. HEADPROPERTY stops before it, so it holds 14 entries against ALLPROPERTY's 15.
     */
    public final static String ENTRYENTITYID_EAFC_TREEENTRYENTITY = "eafc_treeentryentity";

    //表字段值集合
    public final static String ALLPROPERTY = "id"
           + ","+ NUMBER
           + ","+ NAME
           + ","+ STATUS
           + ","+ CREATOR
           + ","+ MODIFIER
           + ","+ ENABLE
           + ","+ CREATETIME
           + ","+ MODIFYTIME
           + ","+ MASTERID
           + ","+ CREATEORG
           + ","+ ORG
           + ","+ USEORG
           + ","+ CTRLSTRATEGY
           + ","+ ENTRYENTITYID_EAFC_TREEENTRYENTITY+".id"
           ;

    /**
     * 表头字段值集合
     */
    public final static String HEADPROPERTY = "id"
            + ","+ NUMBER
            + ","+ NAME
            + ","+ STATUS
            + ","+ CREATOR
            + ","+ MODIFIER
            + ","+ ENABLE
            + ","+ CREATETIME
            + ","+ MODIFYTIME
            + ","+ MASTERID
            + ","+ CREATEORG
            + ","+ ORG
            + ","+ USEORG
            + ","+ CTRLSTRATEGY
           ;


    /**
     * Codes are capital letters. Because equals is case-sensitive, "a" resolves to null while "A"
     * returns VAR_A.
     */
    public enum Status {

        VAR_A("暂存","A"),
        VAR_B("已提交","B"),
        VAR_C("已审核","C");


        private String name;
        private String value;

        private Status(String name,String value) {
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
         * Scans the three constants in declaration order and returns the first whose code equals
         * the argument; null, or any other letter, returns null.
         */
        public static Status getEnumByValue(String value) {

            Status[] tmpEnums = values();

            for (Status tmpEnum : tmpEnums) {

                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }

            }
            return null;
        }
    }

    /**
     * Uses "0" and "1", unlike IsManager's "1" and "2". A value valid for one therefore does not
     * resolve the same way in the other.
     */
    public enum Enable {

        VAR_0("禁用","0"),
        VAR_1("可用","1");


        private String name;
        private String value;

        private Enable(String name,String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public static Enable getEnumByValue(String value) {

            Enable[] tmpEnums = values();

            for (Enable tmpEnum : tmpEnums) {

                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }

            }
            return null;
        }
    }

    /**
     * The codes skip 3 and 4, so getEnumByValue("3") and getEnumByValue("4") return null. Each
     * constant's suffix repeats its code, so VAR_5 is "全局共享".
     */
    public enum Ctrlstrategy {

        VAR_1("逐级分配","1"),
        VAR_2("自由分配","2"),
        VAR_5("全局共享","5"),
        VAR_6("管控范围内共享","6"),
        VAR_7("私有","7");


        private String name;
        private String value;

        private Ctrlstrategy(String name,String value) {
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
         * Matching is on the code string, not the ordinal. VAR_5 has ordinal 2, yet only "5" finds
         * it.
         */
        public static Ctrlstrategy getEnumByValue(String value) {

            Ctrlstrategy[] tmpEnums = values();

            for (Ctrlstrategy tmpEnum : tmpEnums) {

                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }

            }
            return null;
        }
    }

    /**
     * Numeric codes 1 to 3 whose labels match those of CategoryType below. CategoryType's codes
     * are field keys, so the two cannot be converted by code; it takes an explicit pairing.
     */
    public enum CategoryLevel {

        VAR_1("一级分类", "1"),
        VAR_2("二级分类", "2"),
        VAR_3("三级分类", "3");


        private String name;
        private String value;

        private CategoryLevel(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName () {
            return name;
        }

        public String getValue () {
            return value;
        }

        public static CategoryLevel getEnumByValue(String value) {

            CategoryLevel[] tmpEnums = values();

            for (CategoryLevel tmpEnum : tmpEnums) {

                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }

            }
            return null;
        }
    }

    /**
     * Same labels and codes as EafcCategoryEditConstant.StoragePeriod, but a separate type. Values
     * cross between the two only as strings, through getValue and getEnumByValue.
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
     * "1" is "是" and "2" is "否"; "0" resolves to null.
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
     * Holds a single constant, so getEnumByValue returns VAR_1 for "1" and null for every other
     * input. The label "全局共享" also appears under code "5" in Ctrlstrategy, so equal labels do not
     * imply equal codes.
     */
    public enum ManagerDime {

        VAR_1("全局共享","1");


        private String name;
        private String value;

        private ManagerDime(String name,String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public static ManagerDime getEnumByValue(String value) {

            ManagerDime[] tmpEnums = values();

            for (ManagerDime tmpEnum : tmpEnums) {

                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }

            }
            return null;
        }
    }

    /**
     * Two codes, "1" for "在用" and "2" for "未用"; anything else maps to null.
     */
    public enum Usestatus{

        VAR_1("在用","1"),
        VAR_2("未用","2");


        private String name;
        private String value;

        private Usestatus(String name,String value){
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public static Usestatus getEnumByValue(String value){

            Usestatus[] tmpEnums = values();

            for(Usestatus tmpEnum:tmpEnums){

                if(tmpEnum.getValue().equals(value)){
                    return tmpEnum;
                }

            }
            return null;
        }
    }

    /**
     * Same three field-key codes as EafcCategoryEditConstant.CategoryType, but with shorter
     * labels. getName returns "一级分类" here and "门类(一级分类）" there for the same code
     * "eafc_archive_type".
     */
    public enum CategoryType {

        VAR_eafc_archive_type("一级分类", "eafc_archive_type"),
        VAR_eafc_category("二级分类", "eafc_category"),
        VAR_eafc_business_type("三级分类", "eafc_business_type");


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
         * Requires the full key; a CategoryLevel code such as "1" returns null here.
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
     * Same codes and labels as EafcCategoryEditConstant.AggregationLevelG under a different type
     * name.
     */
    public enum AggregationLevel {

        VAR_1("案卷","1"),
        VAR_2("文件","2");


        private String name;
        private String value;

        private AggregationLevel(String name,String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public static AggregationLevel getEnumByValue(String value) {

            AggregationLevel[] tmpEnums = values();

            for (AggregationLevel tmpEnum : tmpEnums) {

                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }

            }
            return null;
        }
    }

    /**
     * Codes 4 to 7. Each code is the digit count of the named place, so "万位" pairs with 5, as
     * 10000 has five digits.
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
     * Codes 5 to 9. The strings "5" to "7" also exist in VolumeDigit, so which enum's
     * getEnumByValue is called decides the result type.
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
     * Codes 1 to 4, listed in declaration order, with suffixes repeating the codes.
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
     * Codes 1 to 4, from "一个月" up to "年".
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
     * "1" boxes by volume and "2" by item, matching the codes of
     * EafcCategoryEditConstant.PaperManageMode.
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
         * Exact, case-sensitive scan over values(); unmatched or null input returns null, so
         * callers must check for null before using the result.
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
