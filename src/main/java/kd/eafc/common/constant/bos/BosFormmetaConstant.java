/*
 * Names the form metadata entity bos_formmeta: its key, its DynamicObjectType, its table name, its
 * field names, two comma-joined field lists, and an enum mapping model type values to display
 * names. DT is looked up through EntityMetadataCache when this class is initialised on first use
 * of DT. Reading the String constants is inlined at compile time, and the nested enum is its own
 * class, so neither of these triggers that lookup.
 */
package kd.eafc.common.constant.bos;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;

/**
 * <p>
 * 
 *        元数据主表
 * 
 */
public class BosFormmetaConstant {

    /**
     * 表单标识
     */
    public static final String FORMBILLID = "bos_formmeta";

    /**
     * DT
     */
    public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);

    /***************************** 字段相关定义 *****************************/
    public static final String ID = "id";
    /**
     * TABLE_NAME is the physical table, not a field, and it is not part of ALLPROPERTY or
     * HEADPROPERTY.
     */
    public static final String TABLE_NAME = "t_meta_formdesign";
    public static final String NUMBER = "number";
    public static final String NAME = "name";
    public static final String MODELTYPE = "modeltype";
    public static final String INHERITPATH = "inheritpath";
    public static final String BASEDATAFIELD = "basedatafield";
    public static final String PARENTID = "parentid";
    public static final String TYPE = "type";
    public static final String CREATEDATE = "createdate";
    public static final String MODIFYDATE = "modifydate";
    public static final String MODIFIERID = "modifierid";
    public static final String MASTERID = "masterid";
    public static final String BIZAPPID = "bizappid";
    public static final String ISTEMPLATE = "istemplate";
    public static final String ISV = "isv";
    public static final String INDUSTRY = "industry";
    public static final String ISEXTENDED = "isextended";
    public static final String ENABLED = "enabled";
    /**
     * ALLPROPERTY and HEADPROPERTY below are written out as literals holding the same 19 names, ID
     * through VERSION. Adding a field constant means editing both strings by hand.
     */
    public static final String VERSION = "version";
    /**
     * 除表体字段以外的全部字段(逗号分隔)
     */
    public static final String ALLPROPERTY =
            "id,number,name,modeltype,inheritpath,basedatafield,parentid,type,createdate,modifydate,modifierid,masterid,bizappid,istemplate,isv,industry,isextended,enabled,version";
    /**
     * 数据库字段，获取表单信息为2层map格式时，head为第一层key。
     */
    public static final String HEADPROPERTY =
            "id,number,name,modeltype,inheritpath,basedatafield,parentid,type,createdate,modifydate,modifierid,masterid,bizappid,istemplate,isv,industry,isextended,enabled,version";

    /**
     * 定义MODELTYPE相关参数
     */
    public static enum Modeltype {

        /***************************** 枚举值 *****************************/

        VAR_DynamicFormModel("动态表单", "DynamicFormModel"), //

        /**
         * Each constant passes its display name first and its value second. getEnumByValue matches
         * on the second, so "BillFormModel" returns VAR_BillFormModel.
         */
        VAR_BillFormModel("单据", "BillFormModel"), //

        VAR_BaseFormModel("基础资料", "BaseFormModel"), //

        VAR_PrintModel("打印模板", "PrintModel"), //

        VAR_MobileFormModel("移动表单", "MobileFormModel"), //

        VAR_MobileBillFormModel("移动单据", "MobileBillFormModel"), //

        VAR_WidgetFormModel("小部件", "WidgetFormModel"), //

        VAR_MobileListModel("移动列表", "MobileListModel"), //

        VAR_ParameterFormModel("参数", "ParameterFormModel"), //

        VAR_ReportFormModel("报表", "ReportFormModel"), //

        VAR_BalanceModel("余额表", "BalanceModel"), //

        VAR_MobUserGuideFormModel("移动新手向导", "MobUserGuideFormModel"), //

        VAR_QueryListModel("查询模型", "QueryListModel"); //

        /**
         * Set only by the constructor and never reassigned in this enum.
         */
        private String name;

        private String value;

        private Modeltype(String name, String value) {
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
         * 通过枚举值获取枚举对象
         *
         * @param value 枚举值
         * @return 匹配的枚举对象，没有匹配时返回null
         */
        public static Modeltype getEnumByValue(String value) {
            // values() returns a fresh copy of the constant array on each call, in declaration
            // order.
            Modeltype[] tmpEnums = Modeltype.values();
            for (Modeltype tmpEnum : tmpEnums) {
                // equals is called on the constant's value, so a null argument returns false for
                // every constant and ends in null rather than an exception. The match is
                // case-sensitive, so "billformmodel" finds nothing.
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            // Reached when no constant matched, so callers get null, not an exception.
            return null;
        }

    }

}
