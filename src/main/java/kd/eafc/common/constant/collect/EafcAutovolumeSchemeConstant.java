/*
 * Holds the property keys of the auto-volume scheme entity and its entry tables, plus string-coded
 * enums for its combo fields. The keys cover three levels: head fields, rows of eafc_entryentity
 * with a nested eafc_subentryentity, and rows of eafc_sort_entryentity. ALLPROPERTY lists every
 * field, writing entry fields as "eafc_entryentity.x", subentry fields as
 * "eafc_entryentity.eafc_subentryentity.x" and sort fields as "eafc_sort_entryentity.x", while
 * HEADPROPERTY keeps only the head part. DT is fetched from EntityMetadataCache when the class
 * initializes. The String keys are compile-time constants that javac inlines into callers, so
 * reading them does not trigger that lookup, but reading DT does. Each enum pairs a display label
 * with a stored code and looks constants up by that code.
 */
package kd.eafc.common.constant.collect;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;

/**
 * 自动组卷方案
 *
 */
public class EafcAutovolumeSchemeConstant {

    /* ******* 本地化（开始） ******* */
    /**
     * 单据标识
     */
    public static final String FORMBILLID = "eafc_autovolume_scheme";

    /**
     * 动态对象类型
     */
    public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);

    /**
     * 主键
     */
    public static final String ID = "id";

    /**
     * 表名
     */
    public static final String TABLE_NAME = "tk_" + EafcAutovolumeSchemeConstant.FORMBILLID;

    /**
     * 编号
     */
    public static final String NUMBER = "number";

    /**
     * 名称
     */
    public static final String NAME = "name";

    /**
     * 审核状态
     */
    public static final String STATUS = "status";

    /**
     * 创建人
     */
    public static final String CREATOR = "creator";

    /**
     * 修改人
     */
    public static final String MODIFIER = "modifier";

    /**
     * 启用
     */
    public static final String ENABLE = "enable";

    /**
     * 创建时间
     */
    public static final String CREATETIME = "createtime";

    /**
     * 修改时间
     */
    public static final String MODIFYTIME = "modifytime";

    /**
     * 主数据主键
     */
    public static final String MASTERID = "masterid";

    // 组织基础变量(开始) *********************************************************************************

    /**
     * 创建组织
     */
    public static final String CREATEORG = "createorg";

    /**
     * 申请组织
     */
    public static final String ORG = "org";

    /**
     * 使用组织
     */
    public static final String USEORG = "useorg";

    /**
     * 控制策略
     */
    public static final String CTRLSTRATEGY = "ctrlstrategy";

    // 组织基础变量(结束) *********************************************************************************

    /**
     * 业务类型
     */
    public static final String BUSINESS_TYPE = "eafc_business_type";

    /**
     * 是否打包箱体积
     */
    public static final String IS_PACK_BOX_VOL = "eafc_is_pack_box_vol";

    // 分录变量(开始) *********************************************************************************

    /**
     * 分录
     */
    public static final String ENTRYENTITYID_EAFC_ENTRYENTITY = "eafc_entryentity";

    /**
     * 档案类型
     */
    public static final String ENTRYENTITY_ARCH_TYPE = "eafc_arch_type";

    /**
     * 条件
     */
    public static final String ENTRYENTITY_ARCH_CONDITION = "eafc_arch_condition";

    /**
     * 档案明细
     */
    public static final String ENTRYENTITY_ARCH_DETAIL = "eafc_arch_detail";

    /**
     * 档案字段
     */
    public static final String ENTRYENTITY_ARCH_FIELD = "eafc_arch_field";

    // 分录变量(结束) *********************************************************************************

    // 子分录变量(开始) *********************************************************************************

    /**
     * 子分录
     */
    public static final String SUBENTRYENTITYID_EAFC_SUBENTRYENTITY = "eafc_subentryentity";

    /**
     * 字段
     */
    public static final String SUBENTRYENTITY_ARCH_FIELD_DET = "eafc_arch_field_det";

    /**
     * 文本
     */
    public static final String SUBENTRYENTITY_AUTO_TEXT = "eafc_auto_text";

    /**
     * 整数
     */
    public static final String SUBENTRYENTITY_AUTO_INT = "eafc_auto_int";

    /**
     * 小数
     */
    public static final String SUBENTRYENTITY_AUTO_DECIMAL = "eafc_auto_decimal";

    /**
     * 下拉单选
     */
    public static final String SUBENTRYENTITY_AUTO_COMBO = "eafc_auto_combo";

    /**
     * 年份
     */
    public static final String SUBENTRYENTITY_AUTO_YEARDATE = "eafc_auto_yeardate";

    /**
     * 日期
     */
    public static final String SUBENTRYENTITY_AUTO_DATE = "eafc_auto_date";

    /**
     * 日期时间
     */
    public static final String SUBENTRYENTITY_AUTO_DATETIME = "eafc_auto_datetime";

    /**
     * 指定字段
     */
    public static final String SUBENTRYENTITY_AUTO_USE_FIELD = "eafc_auto_use_field";

    // 子分录变量(结束) *********************************************************************************

    // 分录变量(开始) *********************************************************************************

    /**
     * 排序方案
     */
    public static final String ENTRYENTITYID_EAFC_SORT_ENTRYENTITY = "eafc_sort_entryentity";

    /**
     * 优先级
     */
    public static final String SORT_ENTRYENTITY_SO_PRIORITY = "eafc_so_priority";

    /**
     * 排序字段
     */
    public static final String SORT_ENTRYENTITY_SO_FIELD = "eafc_so_field";

    /**
     * 排序方式
     */
    public static final String SORT_ENTRYENTITY_SO_SORT_RULE = "eafc_so_sort_rule";

    // 分录变量(结束) *********************************************************************************

    /**
     * 案卷类型
     */
    public static final String BOOK_TYPE = "eafc_book_type";

    /**
     * 是否需要自动打包
     */
    public static final String IS_AUTO_PACK_VOL = "eafc_is_auto_pack_vol";

    /**
     * 描述
     *  所有的字段
     */
    public static final String ALLPROPERTY = "id,number,name,status,creator,modifier,enable,createtime,modifytime,masterid,createorg,org,useorg,ctrlstrategy,eafc_business_type,eafc_is_pack_box_vol,eafc_entryentity.id,eafc_entryentity.eafc_arch_type,eafc_entryentity.eafc_arch_condition,eafc_entryentity.eafc_arch_detail,eafc_entryentity.eafc_arch_field,eafc_entryentity.eafc_subentryentity.id,eafc_entryentity.eafc_subentryentity.eafc_arch_field_det,eafc_entryentity.eafc_subentryentity.eafc_auto_text,eafc_entryentity.eafc_subentryentity.eafc_auto_int,eafc_entryentity.eafc_subentryentity.eafc_auto_decimal,eafc_entryentity.eafc_subentryentity.eafc_auto_combo,eafc_entryentity.eafc_subentryentity.eafc_auto_yeardate,eafc_entryentity.eafc_subentryentity.eafc_auto_date,eafc_entryentity.eafc_subentryentity.eafc_auto_datetime,eafc_entryentity.eafc_subentryentity.eafc_auto_use_field,eafc_sort_entryentity.id,eafc_sort_entryentity.eafc_so_priority,eafc_sort_entryentity.eafc_so_field,eafc_sort_entryentity.eafc_so_sort_rule,eafc_book_type,eafc_is_auto_pack_vol";

    /**
     * 描述
     *  表头的字段
     */
    public static final String HEADPROPERTY = "id,number,name,status,creator,modifier,enable,createtime,modifytime,masterid,createorg,org,useorg,ctrlstrategy,eafc_business_type,eafc_is_pack_box_vol,eafc_book_type,eafc_is_auto_pack_vol";

    /**
     * 枚举值 《审核状态》
     */
    public enum Status {
        /**
         * The first argument is the display label and the second is the stored status code, and
         * lookups match only the code. For example, "B" resolves to VAR_B, and the label "已提交"
         * resolves to nothing.
         */
        VAR_A("暂存", "A"),
        VAR_B("已提交", "B"),
        VAR_C("已审核", "C");

        /**
         * Both fields are set only in the constructor and never reassigned afterwards, although
         * they are not declared final.
         */
        private String name;
        private String value;

        private Status(String name, String value) {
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
         * Walks values() in declaration order and returns the first constant whose code equals the
         * argument. The comparison is case-sensitive, and a null argument yields null because
         * String.equals(null) is false.
         */
        public static Status getEnumByValue(String value) {
            Status tmpEnums[] = values();
            for (Status tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            // Reached for any unknown code, so callers must check for null before calling getName
            // or getValue on the result.
            return null;
        }
    }

    /**
     * 枚举值 《启用》
     */
    public enum Enable {
        /**
         * Codes are the strings "0" and "1", so a lookup needs "1" and does not accept the integer
         * 1 or "true".
         */
        VAR_0("否", "0"),
        VAR_1("是", "1");

        private String name;
        private String value;

        private Enable(String name, String value) {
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
         * Works the same way as Status.getEnumByValue, returning VAR_1 for "1", VAR_0 for "0" and
         * null for anything else.
         */
        public static Enable getEnumByValue(String value) {
            Enable tmpEnums[] = values();
            for (Enable tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * 枚举值 《控制策略》
     */
    public enum Ctrlstrategy {
        /**
         * The codes are not contiguous (1, 2, 5, 6, 7), so getEnumByValue("3") and
         * getEnumByValue("4") return null.
         */
        VAR_1("逐级分配", "1"),
        VAR_2("自由分配", "2"),
        VAR_5("全局共享", "5"),
        VAR_6("管控范围内共享", "6"),
        VAR_7("私有", "7");

        private String name;
        private String value;

        private Ctrlstrategy(String name, String value) {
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
         * Scans all five constants linearly. Because codes are unique, the first match is the only
         * possible match.
         */
        public static Ctrlstrategy getEnumByValue(String value) {
            Ctrlstrategy tmpEnums[] = values();
            for (Ctrlstrategy tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * 枚举值 《档案类型》
     */
    public enum ArchType {
        /**
         * Codes "1" and "2" are the only accepted values for the arch-type entry column. Any other
         * code looks up to null.
         */
        VAR_1("业务", "1"),
        VAR_2("档案", "2");

        private String name;
        private String value;

        private ArchType(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public static ArchType getEnumByValue(String value) {
            ArchType tmpEnums[] = values();
            for (ArchType tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * 枚举值 《条件》
     */
    public enum ArchCondition {
        /**
         * Three comparison codes are defined. "1" is labelled as matching any value, and "2" and
         * "3" are labelled as equal and not-equal.
         */
        VAR_1("任一", "1"),
        VAR_2("等于", "2"),
        VAR_3("不等于", "3");

        private String name;
        private String value;

        private ArchCondition(String name, String value) {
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
         * For example, getEnumByValue("3") returns VAR_3, and "4" or an empty string returns null.
         */
        public static ArchCondition getEnumByValue(String value) {
            ArchCondition tmpEnums[] = values();
            for (ArchCondition tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * 枚举值 《优先级》
     */
    public enum SoPriority {
        /**
         * Label and code are the same digit, so getName and getValue return equal strings. Only
         * four levels exist, so "5" returns null.
         */
        VAR_1("1", "1"),
        VAR_2("2", "2"),
        VAR_3("3", "3"),
        VAR_4("4", "4");

        private String name;
        private String value;

        private SoPriority(String name, String value) {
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
         * Matches on the string code, so a priority stored as the number 2 must be converted to
         * "2" before the lookup finds VAR_2.
         */
        public static SoPriority getEnumByValue(String value) {
            SoPriority tmpEnums[] = values();
            for (SoPriority tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * 枚举值 《排序方式》
     */
    public enum SoSortRule {
        /**
         * Codes are the lowercase words "asc" and "desc". Because equals is case-sensitive,
         * getEnumByValue("ASC") returns null.
         */
        VAR_asc("升序", "asc"),
        VAR_desc("降序", "desc");

        private String name;
        private String value;

        private SoSortRule(String name, String value) {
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
         * Returns VAR_asc for "asc", VAR_desc for "desc", and null for every other input.
         */
        public static SoSortRule getEnumByValue(String value) {
            SoSortRule tmpEnums[] = values();
            for (SoSortRule tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }
/* ******* 本地化（结束） ******* */
}
