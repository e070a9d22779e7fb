/*
 * Names the metadata of the archive detail log entity: form id, table, field keys, property lists
 * and three code enums. Its fields carry a batch number, file code and sign, status, change type,
 * period, and fields for appendix and referenced-bill differences. Status codes 1 to 9 cover
 * receiving, returning, receive checking, automatic volume assembly and completion, and Type codes
 * 1 to 3 cover add, modify and delete. DT is resolved from the entity metadata cache when the
 * class initializes.
 */
package kd.eafc.common.constant.collect;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;

public class EafcArchiveDetailLogConstant {
    public static final String FORMBILLID = "eafc_archive_detail_log";
    public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);
    public static final String ID = "id";
    public static final String TABLE_NAME = "tk_eafc_archive_detaillog";
    public static final String BILLNO = "billno";
    public static final String BILLSTATUS = "billstatus";
    public static final String CREATOR = "creator";
    public static final String MODIFIER = "modifier";
    public static final String AUDITOR = "auditor";
    public static final String AUDITDATE = "auditdate";
    public static final String MODIFYTIME = "modifytime";
    public static final String CREATETIME = "createtime";
    /**
     * Unlike ORG in the record log constants, this key has no eafc_ prefix, so the two cannot
     * share a constant.
     */
    public static final String ORG = "org";
    public static final String BATCH_NUM = "eafc_batch_num";
    public static final String FILE_CODE = "eafc_file_code";
    public static final String FILE_SIGN = "eafc_file_sign";
    public static final String DESC = "eafc_desc";
    public static final String STATUS = "eafc_status";
    public static final String TYPE = "eafc_type";
    public static final String BOOK_TYPE = "eafc_book_type";
    public static final String PERIOD = "eafc_period";
    /**
     * A separate field from the standard creator key above; both appear in the property strings.
     */
    public static final String EAFC_CREATOR = "eafc_creator";
    public static final String BILLID = "eafc_billid";
    public static final String BUSINESS = "eafc_business";
    public static final String APPEND_DIFFER = "eafc_append_differ";
    public static final String REFBILL_DIFFER = "eafc_refbill_differ";

    /**
     * Lists all field keys in declaration order, separated by commas; HEADPROPERTY repeats it
     * exactly, so a new field has to go into both.
     */
    public static final String ALLPROPERTY = "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,org,eafc_batch_num,eafc_file_code,eafc_file_sign,eafc_desc,eafc_status,eafc_type,eafc_book_type,eafc_period,eafc_creator,eafc_billid,eafc_business,eafc_append_differ,eafc_refbill_differ";
    public static final String HEADPROPERTY = "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,org,eafc_batch_num,eafc_file_code,eafc_file_sign,eafc_desc,eafc_status,eafc_type,eafc_book_type,eafc_period,eafc_creator,eafc_billid,eafc_business,eafc_append_differ,eafc_refbill_differ";

    public static enum Billstatus{
        VAR_A("暂存","A"),
        VAR_B("已提交","B"),
        VAR_C("已审核","C");

        private String name;
        private String value;

        private Billstatus(String name, String value){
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
         * Exact, case-sensitive match on A, B or C; anything else, including null, yields null.
         */
        public static Billstatus getEnumByValue(String value) {
            Billstatus[] tmpEnums = Billstatus.values();
            for (Billstatus tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }
    /**
     * Receive status codes 1 to 9, held as strings. The archive log's Status repeats these nine
     * and adds two more, so any detail status code can be looked up there, but not the reverse.
     */
    public static enum Status{
        VAR_1("接收中","1"),
        VAR_2("接收成功","2"),
        VAR_3("接收失败","3"),
        VAR_4("退回中","4"),
        VAR_5("退回成功","5"),
        VAR_6("退回失败","6"),
        VAR_7("接收检测中","7"),
        VAR_8("自动组卷中","8"),
        VAR_9("已完成","9");

        private String name;
        private String value;

        private Status(String name, String value){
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
         * Compares against at most nine codes by whole-string equality; "10" is not one of them,
         * so it returns null here.
         */
        public static Status getEnumByValue(String value) {
            Status[] tmpEnums = Status.values();
            for (Status tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }
    /**
     * Change type codes: 1 add, 2 modify, 3 delete.
     */
    public static enum Type{
        VAR_1("新增","1"),
        VAR_2("修改","2"),
        VAR_3("删除","3");

        private String name;
        private String value;

        private Type(String name, String value){
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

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
}
