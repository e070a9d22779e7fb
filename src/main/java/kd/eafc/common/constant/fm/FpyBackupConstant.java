/*
 * Gathers the keys for the offline backup bill: its standard bill fields, header fields and the
 * keys of its entry collection, plus a key string for storing bill numbers and coded option sets
 * for bill status and backup method. DT is looked up from FORMBILLID when the class is initialized
 * and is shared from then on. The entry field constants hold bare keys; only ALLPROPERTY qualifies
 * them with the entry identifier, and that qualification is what separates it from HEADPROPERTY.
 */
package kd.eafc.common.constant.fm;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;

public class FpyBackupConstant {

    /** 数据单据标识及系统固有字段 **/
    //数据单据标识
    public static final String FORMBILLID = "fpy_offline_backup";
    //数据实体
    public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);
    //内码
    public static final String ID = "id";
    //数据表名
    public static final String TABLE_NAME = "tk_fpy_backup";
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

    /** 字段标识 **/
    //组织
    public static final String ORG = "org";
    //电子档案室
    public static final String ARCORG = "eafc_arcorg";
    //归档类型
    public static final String FPY_GENERAL_ARCHIVE = "fpy_general_archive";
    //归档套类型
    public static final String FPY_MUL_BOOK_TYPE = "fpy_mul_book_type";
    //说明
    public static final String FPY_DESCRIPTION = "fpy_description";
    //卷内目录（ 4）
    /**分录标识 卷内目录**/
    public static final String ENTRYENTITYID_FPY_ENTRYENTITY = "fpy_entryentity";
    //类目编号
    public static final String FPY_ENTRYENTITY_FPY_CATEGORY_NO = "fpy_category_no";
    //类目名称
    public static final String FPY_ENTRYENTITY_FPY_CATEGORY_NAME = "fpy_category_name";
    //案卷卷次
    public static final String FPY_ENTRYENTITY_FPY_VOLUME_NUM = "fpy_volume_num";
    //卷内目录号
    public static final String FPY_ENTRYENTITY_FPY_VOLUME_SIGN = "fpy_volume_sign";
    //日期起
    public static final String FPY_DATESTART = "fpy_datestart";
    //日期止
    public static final String FPY_DATEEND = "fpy_dateend";
    //备份方式
    public static final String FPY_BACKUP_TYPE = "fpy_backup_type";
    //开始时间
    public static final String FPY_START_TIME = "fpy_start_time";
    //结束时间
    public static final String FPY_EXECUTION_TIME = "fpy_execution_time";
    //备份原因
    public static final String FPY_REASON = "fpy_reason";
    //总大小
    public static final String FPY_TOTAL_SIZE = "fpy_total_size";
    //档案数量
    public static final String FPY_FILE_COUNT = "fpy_file_count";

    /** 自定义字段标识 **/
    // Redis中存储BillNo的键
    public static final String REDIS_KEY = "backup:billno";

    /**
     * Header keys are bare, while entry keys appear as fpy_entryentity.id and
     * fpy_entryentity.<key>; fpy_datestart through fpy_file_count follow the entry keys but carry
     * no prefix, so they are header fields even though they are declared after the entry block.
     */
    public static final String ALLPROPERTY = "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,org,eafc_arcorg,fpy_general_archive,fpy_mul_book_type,fpy_description,fpy_entryentity.id,fpy_entryentity.fpy_category_no,fpy_entryentity.fpy_category_name,fpy_entryentity.fpy_volume_num,fpy_entryentity.fpy_volume_sign,fpy_datestart,fpy_dateend,fpy_backup_type,fpy_start_time,fpy_execution_time,fpy_reason,fpy_total_size,fpy_file_count";
    /**
     * ALLPROPERTY with every fpy_entryentity-prefixed key removed, so this list names no entry
     * field and no entry id.
     */
    public static final String HEADPROPERTY = "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,org,eafc_arcorg,fpy_general_archive,fpy_mul_book_type,fpy_description,fpy_datestart,fpy_dateend,fpy_backup_type,fpy_start_time,fpy_execution_time,fpy_reason,fpy_total_size,fpy_file_count";

    /**
     * 单据状态
     */
    public enum Billstatus{
        //暂存
        VAR_A("暂存","A"),
        //已提交
        VAR_B("已提交","B");

        /**
         * Only the codes A and B are defined here, unlike the four-state set in the backup task
         * bill, so any other status code such as C maps to null in getEnumByValue.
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
         * Compares the stored code exactly and case-sensitively, so "a" or null returns null
         * rather than VAR_A; the first match in declaration order wins.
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

    /**备份方式*/
    public enum FpyBackupType {
        /**
         * A single backup method with code 1 is defined, so getEnumByValue returns VAR_1 for "1"
         * and null for every other input.
         */
        VAR_1("案卷", "1");

        private String name;
        private String value;
        FpyBackupType(String name, String value) {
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
         * Same linear scan as Billstatus.getEnumByValue; with one constant it reduces to an
         * equality check against "1".
         */
        public static FpyBackupType getEnumByValue(String value) {
            FpyBackupType[] tmpEnums = FpyBackupType.values();
            for (FpyBackupType tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value))
                    return tmpEnum;
            }
            return null;
        }
    }

}
