/*
 * Holds the field keys, table name and bill status enum for the eafc_common_serial_back form. Its
 * keys repeat those of EafcCommonSerialConstant and add eafc_bak_batch and eafc_bak_time. Both
 * property lists end with those two keys, so a list from one class does not fit the other form. DT
 * is resolved from the metadata cache once, when the class initializes.
 */
package kd.eafc.common.constant.syset;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;

public class EafcCommonSerialBackConstant {

    //动态对象类型
    public static final String FORMBILLID = "eafc_common_serial_back";
    /**
     * Reading DT initializes the class and runs the metadata lookup. Reading a String key does
     * not.
     */
    public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);

    //字段名称
    /**
     * ID
     */
    public static final String ID = "id";
    /**
     * This table name differs from tk_eafc_common_serial, even though most field keys are shared.
     */
    public static final String TABLE_NAME = "tk_eafc_comm_serial_bak";
    /**
     * 单据编号
     */
    public static final String BILLNO = "billno";
    /**
     * 状态
     */
    public static final String BILLSTATUS = "billstatus";
    /**
     * 创建人
     */
    public static final String CREATOR = "creator";
    /**
     * 修改人
     */
    public static final String MODIFIER = "modifier";
    /**
     * 审核人
     */
    public static final String AUDITOR = "auditor";
    /**
     * 审核日期
     */
    public static final String AUDITDATE = "auditdate";
    /**
     * 修改日期
     */
    public static final String MODIFYTIME = "modifytime";
    /**
     * 创建日期
     */
    public static final String CREATETIME = "createtime";
    /**
     * 特征编码
     */
    public static final String FEATURE_CODE = "eafc_feature_code";
    /**
     * 业务数据PK
     */
    public static final String DATA_PK = "eafc_data_pk";
    /**
     * 业务表单标识
     */
    public static final String FORM_TYPE = "eafc_form_type";
    /**
     * 特征值
     */
    public static final String FEATURE_MD5 = "eafc_feature_md5";
    /**
     * 流水号
     */
    public static final String SERIAL_FIELD = "eafc_serial_field";
    /**
     * 协同档案的真实的sourcecode   当sourcecode存在重复时 配置这个
     */
    public static final String FPY_SOURCE_CODE = "fpy_source_code";
    /**
     * 批次
     */
    public static final String BAK_BATCH = "eafc_bak_batch";
    /**
     * 备份时间
     */
    public static final String BAK_TIME = "eafc_bak_time";

    /**
     * 所有属性
     */
    public static final String ALLPROPERTY = "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,eafc_feature_code,eafc_data_pk,eafc_form_type,eafc_feature_md5,eafc_serial_field,fpy_source_code,eafc_bak_batch,eafc_bak_time";
    /**
     * 所有头属性
     */
    public static final String HEADPROPERTY = "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,eafc_feature_code,eafc_data_pk,eafc_form_type,eafc_feature_md5,eafc_serial_field,fpy_source_code,eafc_bak_batch,eafc_bak_time";

    //状态
    public enum Billstatus {
        //暂存
        VAR_A("暂存", "A"),
        //提交
        VAR_B("已提交", "B"),
        //审核
        VAR_C("已审核", "C");

        /**
         * The label is only for display. Lookups compare the one-letter code.
         */
        private String name;
        private String value;

        /**
         * The constructor is the only place these fields are set, so each code stays fixed.
         */
        Billstatus(String name, String value) {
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
        public static Billstatus getEnumByValue(String value) {
            // Billstatus uses "A" for saved, "B" for submitted and "C" for audited. A lookup of
            // "B" returns VAR_B, while "b", an empty string or null returns null.
            Billstatus[] tmpEnums = Billstatus.values();
            for (Billstatus tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            // Null marks an unknown code, so check the result before using it.
            return null;
        }
    }
}
