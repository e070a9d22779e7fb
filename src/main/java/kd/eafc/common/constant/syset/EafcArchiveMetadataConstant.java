/*
 * Holds the field keys, table name and code enums for the eafc_archive_metadata form. Its keys
 * cover a code, sign, name, field type, field length, required flag and data category. Name and
 * status here carry the eafc_ prefix, so they cannot be swapped for the plain name and status keys
 * of EafcArcOrgConstant. DT is looked up from the metadata cache once, when the class initializes.
 * Each nested enum turns a stored code back into a constant with getEnumByValue, and gives null
 * for an unknown code.
 */
package kd.eafc.common.constant.syset;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;

public class EafcArchiveMetadataConstant {

    //动态对象类型
    public static final String FORMBILLID = "eafc_archive_metadata";
    /**
     * Reading DT initializes the class and runs the metadata lookup. The String keys are
     * compile-time constants, so reading them does not.
     */
    public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);

    //字段名称
    /**
     * ID
     */
    public static final String ID = "id";
    /**
     * The table name is kept apart from the form key, and the two strings differ.
     */
    public static final String TABLE_NAME = "tk_eafc_archive_metadata";

    /**
     * 编码
     */
    public static final String CODE = "eafc_code";
    /**
     * 标识
     */
    public static final String SIGN = "eafc_sign";
    /**
     * 名称
     */
    public static final String NAME = "eafc_name";
    /**
     * 字段类型
     */
    public static final String FIELD_TPYE = "eafc_field_tpye";
    /**
     * 字段长度
     */
    public static final String FILED_LEN = "eafc_filed_len";
    /**
     * 是否必填
     */
    public static final String IS_NEED = "eafc_is_need";
    /**
     * 创建人字段
     */
    public static final String CREATERFIELD = "eafc_createrfield";
    /**
     * 创建时间字段
     */
    public static final String CREATEDATEFIELD = "eafc_createdatefield";
    /**
     * 数据分类
     */
    public static final String DATA_TYPE = "eafc_data_type";
    /**
     * 状态
     */
    public static final String STATUS = "eafc_status";
    /**
     * 所属业务类型
     */
    public static final String BUSINESS_TYPE = "eafc_business_type";
    /**
     * 卷内排序的类型和方式
     */
    public static final String AUTO_VOLUME_SEL = "eafc_auto_volume_sel";

    /**
     * 所有属性
     */
    public static final String ALLPROPERTY = "id,eafc_code,eafc_sign,eafc_name,eafc_field_tpye,eafc_filed_len,eafc_is_need,eafc_createrfield,eafc_createdatefield,eafc_data_type,eafc_status,eafc_business_type,eafc_auto_volume_sel";
    /**
     * 所有头属性
     */
    public static final String HEADPROPERTY = "id,eafc_code,eafc_sign,eafc_name,eafc_field_tpye,eafc_filed_len,eafc_is_need,eafc_createrfield,eafc_createdatefield,eafc_data_type,eafc_status,eafc_business_type,eafc_auto_volume_sel";

    // 字段类型
    public enum FieldTpye {
        // 文本
        VAR_1("文本", "1"),
        // 数字
        VAR_2("数字", "2"),
        // 日期
        VAR_3("日期", "3"),
        // 基础资料
        VAR_4("基础资料", "4"),
        // 金额
        VAR_5("金额", "5"),
        // 小数
        VAR_6("小数", "6");

        /**
         * The label is only for display. Lookups compare only value.
         */
        private String name;
        private String value;

        FieldTpye(String name, String value) {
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
         * code 转枚举
         */
        public static FieldTpye getEnumByValue(String value) {
            // FieldTpye codes run from "1" to "6" in declaration order: text, number, date, base
            // data, amount, decimal. A lookup of "4" returns VAR_4, while "0" or "7" returns null.
            FieldTpye[] tmpEnums = FieldTpye.values();
            for (FieldTpye tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    // 是否必填
    public enum IsNeed {
        // 是
        VAR_1("是", "1"),
        // 否
        VAR_2("否", "2");

        /**
         * IsNeed uses "1" for required and "2" for not required. A blank or null stored value
         * therefore resolves to null, not to either answer.
         */
        private String name;
        private String value;

        IsNeed(String name, String value) {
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
         * code 转枚举
         */
        public static IsNeed getEnumByValue(String value) {
            // The match is exact and calls equals on the constant's code, so a null argument
            // throws nothing and falls through to the null return.
            IsNeed[] tmpEnums = IsNeed.values();
            for (IsNeed tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    // 数据分类
    public enum DataType {
        // 业务元数据
        VAR_1("业务元数据", "1"),
        // 档案元数据
        VAR_2("档案元数据", "2");

        /**
         * DataType uses "1" for business metadata and "2" for archive metadata.
         */
        private String name;
        private String value;

        DataType(String name, String value) {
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
         * code 转枚举
         */
        public static DataType getEnumByValue(String value) {
            DataType[] tmpEnums = DataType.values();
            for (DataType tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    // 状态
    public enum Status {
        // 启用
        VAR_1("启用", "1"),
        // 禁用
        VAR_2("禁用", "2");

        /**
         * This Status uses "1" and "2", unlike the "A", "B", "C" Status of EafcArcOrgConstant.
         * Write the outer class name, as in EafcArchiveMetadataConstant.Status, whenever both are
         * in scope.
         */
        private String name;
        private String value;

        Status(String name, String value) {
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
         * code 转枚举
         */
        public static Status getEnumByValue(String value) {
            // Status.getEnumByValue("1") returns VAR_1. Here "A" returns null, because bill-status
            // codes do not belong to this enum.
            Status[] tmpEnums = Status.values();
            for (Status tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }
}
