/*
 * Holds the entity key, table name and field keys of the field-relation form, whose header carries
 * a business type and whose entry rows pair a source field name and number with a target field
 * name, number and column name. DT resolves the entity type through EntityMetadataCache once, when
 * the class is loaded. ALLPROPERTY lists the header keys plus entry keys prefixed with
 * "entryentity.", so one selection covers header and rows, while HEADPROPERTY keeps only the
 * header keys. Billstatus maps stored status codes back to constants.
 */
package kd.eafc.common.constant.aruse;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;

/**
 * <p>
 * Description: 字段对应关系 动态对象类型
 * </p>
 */
public class FpyAruBorrowFieldrelConstant {
    public static final String FORMBILLID = "fpy_aru_borrow_fieldrel";
    /**
     * Evaluated once during static initialization, after FORMBILLID, and shared by all callers.
     */
    public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);

    /**
     *	 主键
     */
    public static final String ID = "id";
    /**
     * Physical table name; unlike FORMBILLID it has no underscore between "aru" and "borrow".
     */
    public static final String TABLE_NAME = "tk_fpy_aruborrowfieldrel";

    /**
     * 单据编号
        */
    public static final String BILLNO = "billno";
    /**
    * 单据状态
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
    * 最后修改时间
    */
    public static final String MODIFYTIME = "modifytime";
    /**
    * 创建时间
    */
    public static final String CREATETIME = "createtime";
    /**
    * 分录
    */
    public static final String ENTRYENTITYID_ENTRYENTITY = "entryentity";
    /**
    * 分录修改人
    */
    public static final String ENTRYENTITY_MODIFIERFIELD = "modifierfield";
    /**
    * 分录修改时间
    */
    public static final String ENTRYENTITY_MODIFYDATEFIELD = "modifydatefield";
    /**
    * 数据来源字段名称
    */
    public static final String ENTRYENTITY_FPY_SRC_FIELDNAME = "fpy_src_fieldname";
    /**
    * 目标单据字段名称
    */
    public static final String ENTRYENTITY_FPY_TAR_FIELDNAME = "fpy_tar_fieldname";
    /**
    * 数据来源字段编号
    */
    public static final String ENTRYENTITY_FPY_SRC_FIELDNUM = "fpy_src_fieldnum";
    /**
    * 目标单据字段编号
    */
    public static final String ENTRYENTITY_FPY_TAR_FIELDNUM = "fpy_tar_fieldnum";
    /**
    * 目标单据列名
    */
    public static final String ENTRYENTITY_FPY_TAR_COLNAME = "fpy_tar_colname";
    /**
    * 业务类型
    */
    public static final String FPY_BUSINESS_TYPE = "fpy_business_type";
    /**
     * 所有字段
     */
    public static final String ALLPROPERTY =
        "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,entryentity.id,entryentity.modifierfield,entryentity.modifydatefield,entryentity.fpy_src_fieldname,entryentity.fpy_tar_fieldname,entryentity.fpy_src_fieldnum,entryentity.fpy_tar_fieldnum,entryentity.fpy_tar_colname,fpy_business_type";
    /**
     * 头部字段
     */
    public static final String HEADPROPERTY =
        "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,fpy_business_type";


    /**
     * 单据状态
     */
    public enum Billstatus {

        /**
         * Single-letter codes stored in the BILLSTATUS field, each paired with a display name.
         */
        VAR_A("暂存", "A"),
        VAR_B("已提交", "B"),
        VAR_C("已审核", "C"),
        ;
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
         * Exact, case-sensitive scan on the code: "C" yields VAR_C, "c" yields null, and a null
         * argument yields null without throwing, since equals is called on the stored code.
         */
        public static  Billstatus getEnumByValue(String value){
            Billstatus[] tmpEnums = Billstatus.values();
            for (Billstatus tmpEnum : tmpEnums) {
                if(tmpEnum.getValue().equals(value)){
                    return tmpEnum;
                }
            }
            // Reached when no constant's code equals the argument.
            return null;
        }
    }

}
