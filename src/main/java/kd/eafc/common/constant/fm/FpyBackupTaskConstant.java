/*
 * Defines the keys for the backup task bill: standard bill fields, the header fields of a backup
 * request and the keys of the entryentity collection, along with status and entity-state code
 * sets. DT is resolved from FORMBILLID during class initialization. Entry constants hold bare
 * keys, which must be qualified with the entry identifier when a selection string is built, as
 * ALLPROPERTY does, while HEADPROPERTY keeps only unqualified keys. Each enum maps a stored code
 * back to its constant through getEnumByValue.
 */
package kd.eafc.common.constant.fm;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;

public class FpyBackupTaskConstant {

    /** 数据单据标识及系统固有字段 **/
    //数据单据标识
    public static final String FORMBILLID = "fpy_backup_task";
    //数据实体
    public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);
    //内码
    public static final String ID = "id";
    //数据表名
    public static final String TABLE_NAME = "tk_fpy_backup_task";
    //单据编号
    public static final String BILLNO = "billno";
    //单据状态
    public static final String BILLSTATUS = "billstatus";
    //创建人
    public static final String CREATOR = "creator";
    //修改人
    public static final String MODIFIER = "modifier";
    //审核人
    public static final String AUDITOR = "auditor";
    //审核日期
    public static final String AUDITDATE = "auditdate";
    //修改日期
    public static final String MODIFYTIME = "modifytime";
    //创建日期
    public static final String CREATETIME = "createtime";

    /** 分录字段标识 **/
    //分录标识 归档实体
    public static final String ENTRYENTITYID_ENTRYENTITY = "entryentity";
    //过渡修改人标识
    public static final String ENTRYENTITY_MODIFIERFIELD = "modifierfield";
    //过渡修改时间标识
    public static final String ENTRYENTITY_MODIFYDATEFIELD = "modifydatefield";
    //文件id
    public static final String ENTRYENTITY_FPY_RELATION_ID = "fpy_relation_id";
    //档号
    public static final String ENTRYENTITY_ARCHIVENUM = "eafc_archivenum";
    //文件编号
    public static final String ENTRYENTITY_FILE_CODE = "eafc_file_code";
    //文件标记号
    public static final String ENTRYENTITY_FILE_SIGN = "eafc_file_sign";
    //业务类型
    public static final String ENTRYENTITY_BUSINESS_TYPE = "eafc_business_type";
    //档案所属组织
    public static final String ENTRYENTITY_ARCORG_BILL = "eafc_arcorg_bill";
    //档案库类
    public static final String ENTRYENTITY_BOOK_TYPE_BILL = "eafc_book_type_bill";
    //保管期限
    public static final String ENTRYENTITY_PERIOD = "eafc_period";
    //实体状态
    public static final String ENTRYENTITY_ENTITY_STATUS = "eafc_entity_status";
    //存放位置
    public static final String ENTRYENTITY_SHELF_LOCATION_OBJ = "eafc_shelf_location_obj";


    /** 字段标识（ 11） **/
    //申请编号
    public static final String FPY_APPLY_NO = "fpy_apply_no";
    //电子档案室
    public static final String ARCORG = "eafc_arcorg";
    //档案库类
    public static final String BOOK_TYPE = "eafc_book_type";
    //开始时间
    public static final String FPY_START_TIME = "fpy_start_time";
    //结束时间
    public static final String FPY_EXECUTION_TIME = "fpy_execution_time";
    //备份原因
    public static final String FPY_REASON = "fpy_reason";
    //业务范围
    public static final String BUSINESS = "eafc_business";
    //案卷档案id
    public static final String FPY_VOLUME_RELATIONID = "fpy_volume_relationid";
    //文件大小
    public static final String FPY_FILE_SIZE = "fpy_file_size";
    //文件名称
    public static final String FPY_FILE_NAME = "fpy_file_name";
    //文件地址
    public static final String FPY_FILE_ADDRESS = "fpy_file_address";


    /**
     * Qualifies every entry key with entryentity., including entryentity.id, and lists the header
     * keys unqualified after them; as a hand-written literal, it must be updated by hand whenever
     * a constant is renamed or added.
     */
    public static final String ALLPROPERTY = "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,entryentity.id,entryentity.modifierfield,entryentity.modifydatefield,entryentity.fpy_relation_id,entryentity.eafc_archivenum,entryentity.eafc_file_code,entryentity.eafc_file_sign,entryentity.eafc_business_type,entryentity.eafc_arcorg_bill,entryentity.eafc_book_type_bill,entryentity.eafc_period,entryentity.eafc_entity_status,entryentity.eafc_shelf_location_obj,fpy_apply_no,eafc_arcorg,eafc_book_type,fpy_start_time,fpy_execution_time,fpy_reason,eafc_business,fpy_volume_relationid,fpy_file_size,fpy_file_name,fpy_file_address";
    /**
     * Equal to ALLPROPERTY without the entryentity-qualified keys, so it names the standard bill
     * fields and the header fields only, in the same order.
     */
    public static final String HEADPROPERTY = "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,fpy_apply_no,eafc_arcorg,eafc_book_type,fpy_start_time,fpy_execution_time,fpy_reason,eafc_business,fpy_volume_relationid,fpy_file_size,fpy_file_name,fpy_file_address";


    /** 枚举类 **/
    /**单据状态*/
    public enum Billstatus{
        //待备份
        VAR_A("待备份","A"),
        //备份中
        VAR_B("备份中","B"),
        //备份成功
        VAR_C("备份成功","C"),
        //备份失败
        VAR_D("备份失败","D");

        /**
         * Each status pairs a label with a single-letter code; A to D are the only codes
         * recognised, so a status of E or an empty string maps to null.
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
         * Walks values() in declaration order and returns the constant whose code equals the
         * argument; getEnumByValue("C") returns VAR_C, "c" returns null because the comparison is
         * case-sensitive, and null input also returns null since equals is called on the
         * constant's own code.
         */
        public static Billstatus getEnumByValue(String value){
            Billstatus[] tmpEnums = Billstatus.values();
            for (Billstatus tmpEnum : tmpEnums) {
                if(tmpEnum.getValue().equals(value))
                    return tmpEnum;
            }
            return null;
        }
    }

    /**实体状态*/
    public enum EntityStatus {
        /**
         * Two entity states are coded 1 and 2; the labels are for display only and are never
         * matched by getEnumByValue.
         */
        VAR_1("电子", "1"),
        VAR_2("电子+纸质", "2");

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
         * Exact-match lookup by code: "2" gives VAR_2, while "3", null or a label gives null, so
         * callers must handle a null result before calling getName.
         */
        public static EntityStatus getEnumByValue(String value) {
            EntityStatus[] tmpEnums = EntityStatus.values();
            for (EntityStatus tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value))
                    return tmpEnum;
            }
            return null;
        }
    }
}
