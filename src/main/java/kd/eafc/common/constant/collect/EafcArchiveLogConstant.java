package kd.eafc.common.constant.collect;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;

/**
 * Names the metadata of the archive log entity: form id, table, field keys, property lists and
 * code enums. Besides the batch number, status, progress, total and failure fields, it holds
 * separate total, success and failure counts for main files, appendices and referenced bills, plus
 * a byte-difference count. Status extends the detail log's nine codes with waiting-to-receive and
 * stopped, and SourceSystem distinguishes ERP, heterogeneous and manual sources. DT is resolved
 * from the entity metadata cache when the class initializes.
 */
public class EafcArchiveLogConstant {
    public static final String FORMBILLID = "eafc_archive_log";
    /**
     * Reading DT is what triggers the metadata lookup; the String constants are inlined by the
     * compiler and do not trigger it.
     */
    public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);
    public static final String ID = "id";
    public static final String TABLE_NAME = "tk_eafc_archive_log";
    public static final String BILLNO = "billno";
    public static final String BILLSTATUS = "billstatus";
    public static final String CREATOR = "creator";
    public static final String MODIFIER = "modifier";
    public static final String AUDITOR = "auditor";
    public static final String AUDITDATE = "auditdate";
    public static final String MODIFYTIME = "modifytime";
    public static final String CREATETIME = "createtime";
    public static final String ORG = "org";
    public static final String BATCH_NUM = "eafc_batch_num";
    public static final String STATUS = "eafc_status";
    public static final String PROGRESS = "eafc_progress";
    public static final String TOTAL = "eafc_total";
    public static final String FAIL = "eafc_fail";
    public static final String BOOK_TYPE = "eafc_book_type";
    public static final String PERIOD = "eafc_period";
    public static final String EAFC_CREATOR = "eafc_creator";
    public static final String SOURCE_SYSTEM = "eafc_source_system";
    /**
     * Main, appendix and referenced-bill counts each come as a total, ok and fail triple; for
     * referenced bills, the ok and fail keys shorten the prefix to ref_.
     */
    public static final String MAIN_COUNT = "eafc_main_count";
    public static final String MAIN_OK_COUNT = "eafc_main_ok_count";
    public static final String MAIN_FAIL_COUNT = "eafc_main_fail_count";
    public static final String APPEND_COUNT = "eafc_append_count";
    public static final String APPEND_OK_COUNT = "eafc_append_ok_count";
    public static final String APPEND_FAIL_COUNT = "eafc_append_fail_count";
    public static final String REFBILL_COUNT = "eafc_refbill_count";
    public static final String REF_OK_COUNT = "eafc_ref_ok_count";
    public static final String REF_FAIL_COUNT = "eafc_ref_fail_count";
    public static final String BYTEDIFFER_COUNT = "eafc_bytediffer_count";
    public static final String DESC = "eafc_desc";

    /**
     * All field keys joined by commas in declaration order; HEADPROPERTY repeats it exactly, so a
     * new field goes into both.
     */
    public static final String ALLPROPERTY = "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,org,eafc_batch_num,eafc_status,eafc_progress,eafc_total,eafc_fail,eafc_book_type,eafc_period,eafc_creator,eafc_source_system,eafc_main_count,eafc_main_ok_count,eafc_main_fail_count,eafc_append_count,eafc_append_ok_count,eafc_append_fail_count,eafc_refbill_count,eafc_ref_ok_count,eafc_ref_fail_count,eafc_bytediffer_count,eafc_desc";
    public static final String HEADPROPERTY = "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,org,eafc_batch_num,eafc_status,eafc_progress,eafc_total,eafc_fail,eafc_book_type,eafc_period,eafc_creator,eafc_source_system,eafc_main_count,eafc_main_ok_count,eafc_main_fail_count,eafc_append_count,eafc_append_ok_count,eafc_append_fail_count,eafc_refbill_count,eafc_ref_ok_count,eafc_ref_fail_count,eafc_bytediffer_count,eafc_desc";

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
         * Returns the matching constant for A, B or C, and null otherwise.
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
     * Eleven status codes; codes 1 to 9 match the detail log's Status in value and label, code 10
     * marks waiting to receive and code 11 stopped.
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
        VAR_9("已完成","9"),
        VAR_10("待接收","10"),
        VAR_11("已停止","11");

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
         * Matches whole strings, so "1" finds VAR_1 and "10" finds VAR_10 with no overlap; a null
         * or unknown code gives null after all eleven checks.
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
     * Source codes: 1 ERP, 2 heterogeneous systems, 3 manual entry.
     */
    public static enum SourceSystem {
        VAR_1("ERP", "1"),
        VAR_2("异构", "2"),
        VAR_3("手工", "3");

        private String name;
        private String value;

        private SourceSystem(String name, String value) {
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
         * Exact lookup by code; returns null for null or for any code other than 1, 2 or 3.
         */
        public static SourceSystem getEnumByValue(String value) {
            SourceSystem[] tmpEnums = SourceSystem.values();
            for (SourceSystem tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }
}
