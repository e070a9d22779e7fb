/*
 * Holds the field keys, table name and code enums for the eafc_arc_org form, so other code can
 * read and write its dynamic objects without typing field names by hand. DT is resolved from the
 * platform's entity metadata cache once, when the class is initialized. ALLPROPERTY and
 * HEADPROPERTY hold the same comma-separated key list, with no spaces, for selecting many fields
 * at once. Each nested enum pairs a display label with the code that is stored. Its getEnumByValue
 * scans the constants to turn a stored code back into a constant, and returns null when none
 * matches.
 */
package kd.eafc.common.constant.syset;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;

public class EafcArcOrgConstant {

    //动态对象类型
    public static final String FORMBILLID = "eafc_arc_org";
    /**
     * FORMBILLID is a compile-time constant, so reading it does not initialize this class. Reading
     * DT does initialize it and runs the metadata lookup. If that lookup throws, class
     * initialization fails and every later use of DT fails as well.
     */
    public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);

    //字段名称
    /**
     * ID
     */
    public static final String ID = "id";
    /**
     * The physical table name differs from the form key FORMBILLID, so the two strings cannot be
     * swapped for each other.
     */
    public static final String TABLE_NAME = "tk_eafc_orga";
    /**
     * 编码
     */
    public static final String NUMBER = "number";
    /**
     * 名称
     */
    public static final String NAME = "name";
    /**
     * 状态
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
     * 使用状态
     */
    public static final String ENABLE = "enable";
    /**
     * 创建日期
     */
    public static final String CREATETIME = "createtime";
    /**
     * 修改日期
     */
    public static final String MODIFYTIME = "modifytime";
    /**
     * MASTERID
     */
    public static final String MASTERID = "masterid";
    /**
     * 档案编码
     */
    public static final String ARCNUMBER = "eafc_arcnumber";
    /**
     * 税号
     */
    public static final String COMPANY_TAX = "eafc_company_tax";
    /**
     * 组织类型
     */
    public static final String TYPE = "eafc_type";
    /**
     * 备注
     */
    public static final String REMARK = "eafc_remark";
    /**
     * 数据来源
     */
    public static final String DATA_SOURCE = "eafc_data_source";
    /**
     * 档案数据
     */
    public static final String ARC_DATA = "eafc_arc_data";
    /**
     * 组织状态
     */
    public static final String ORG_STATUS = "eafc_org_status";
    /**
     * 对应的业务组织字段
     */
    public static final String ORGFIELD = "eafc_orgfield";
    /**
     * 父级
     */
    public static final String PARENT = "eafc_parent";
    /**
     * 变更之后的父级
     */
    public static final String CHANGE_PARENT = "eafc_change_parent";
    /**
     * 是否全面沿革的根节点
     */
    public static final String IS_ROOT = "eafc_is_root";
    /**
     * 全引沿革对应的组织
     */
    public static final String GENERAL_ORG = "eafc_general_org";
    /**
     * 机构代码（金税四期编码）
     */
    public static final String GENERAL_NUM = "eafc_general_num";

    /**
     * 所有属性
     */
    public static final String ALLPROPERTY = "id,number,name,status,creator,modifier,enable,createtime,modifytime,masterid,eafc_arcnumber,eafc_company_tax,eafc_type,eafc_remark,eafc_data_source,eafc_arc_data,eafc_org_status,eafc_orgfield,eafc_change_parent,eafc_is_root,eafc_general_org,eafc_general_num";
    /**
     * 所有头属性
     */
    public static final String HEADPROPERTY = "id,number,name,status,creator,modifier,enable,createtime,modifytime,masterid,eafc_arcnumber,eafc_company_tax,eafc_type,eafc_remark,eafc_data_source,eafc_arc_data,eafc_org_status,eafc_orgfield,eafc_change_parent,eafc_is_root,eafc_general_org,eafc_general_num";

    // 状态
    public enum Status {
        //暂存
        VAR_A("暂存", "A"),
        //提交
        VAR_B("已提交", "B"),
        //审核
        VAR_C("已审核", "C");

        /**
         * The label is only for display. Lookups match on value alone, so changing a label does
         * not change which stored code maps to which constant.
         */
        private String name;
        private String value;

        /**
         * The only place these fields are set, and there are no setters, so each constant keeps
         * its code and label for the life of the program.
         */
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
            // The scan runs in declaration order A, B, C and returns the first constant whose code
            // matches.
            Status[] tmpEnums = Status.values();
            for (Status tmpEnum : tmpEnums) {
                // equals is called on the constant's own code, never on the argument. A null
                // argument therefore throws nothing and matches no constant. The match is exact,
                // so "b" or " B" also matches nothing.
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            // Null means the code is unknown, so callers must check the result before calling
            // getName or getValue on it. For example, getEnumByValue("C") gives VAR_C and
            // getEnumByValue("D") gives null.
            return null;
        }
    }

    // 使用状态
    public enum Enable {
        //禁用
        VAR_0("禁用", "0"),
        //可用
        VAR_1("可用", "1");

        /**
         * Enable stores "0" for disabled and "1" for enabled. OrgStatus below stores "1" for
         * enabled and "2" for disabled, so a code read from one field must not be looked up in the
         * other enum.
         */
        private String name;
        private String value;

        Enable(String name, String value) {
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
        public static Enable getEnumByValue(String value) {
            Enable[] tmpEnums = Enable.values();
            for (Enable tmpEnum : tmpEnums) {
                // Enable.getEnumByValue("1") returns VAR_1. Enable.getEnumByValue("2") returns
                // null, because "2" is an OrgStatus code, not an Enable code.
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    // 组织类型
    public enum Type {
        // 否
        VAR_1("否", "1"),
        // 是
        VAR_2("是", "2");

        /**
         * In Type the code "1" carries the label for no and "2" the label for yes, so a stored "1"
         * must not be read as true.
         */
        private String name;
        private String value;

        Type(String name, String value) {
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
        public static Type getEnumByValue(String value) {
            Type[] tmpEnums = Type.values();
            for (Type tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    // 数据来源
    public enum DataSource {
        // 业务单元
        VAR_1("业务单元", "1"),
        // 手工新增
        VAR_2("手工新增", "2");

        /**
         * DataSource uses "1" for a record taken from a business unit and "2" for one added by
         * hand. Neither code is "0".
         */
        private String name;
        private String value;

        DataSource(String name, String value) {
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
        public static DataSource getEnumByValue(String value) {
            // DataSource.getEnumByValue("2") returns VAR_2. An empty string or null returns null.
            DataSource[] tmpEnums = DataSource.values();
            for (DataSource tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    // 是否有档案数据
    public enum ArcData {
        // 有数据
        VAR_1("有数据", "1"),
        // 无数据
        VAR_2("无数据", "2");

        /**
         * ArcData uses "1" when archive data exists and "2" when there is none. A missing code
         * gives null, which is neither answer.
         */
        private String name;
        private String value;

        ArcData(String name, String value) {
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
        public static ArcData getEnumByValue(String value) {
            ArcData[] tmpEnums = ArcData.values();
            for (ArcData tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    // 组织状态
    public enum OrgStatus {
        // 启用
        VAR_1("启用", "1"),
        // 禁用
        VAR_2("禁用", "2");

        private String name;
        private String value;

        OrgStatus(String name, String value) {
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
        public static OrgStatus getEnumByValue(String value) {
            // OrgStatus.getEnumByValue("0") returns null, even though "0" means disabled in
            // Enable.
            OrgStatus[] tmpEnums = OrgStatus.values();
            for (OrgStatus tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }
}
