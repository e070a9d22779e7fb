/*
 * Holds the form id, table name, field keys, coded-value enums and property lists for the
 * storage-in bill: a header with storage, carrier, return and applicant keys, plus "entryentity"
 * rows whose keys cover box, volume, file and shelf-location fields. Each enum pairs a display
 * label with the string code stored in its field and maps a code back through getEnumByValue,
 * which returns null when nothing matches. DT is the only value computed at runtime; it is fetched
 * from the entity metadata cache when the class is initialized, while the String constants are
 * inlined into callers. ALLPROPERTY and HEADPROPERTY spell out the field keys again as literals,
 * so they are kept in step with the constants by hand.
 */
package kd.eafc.common.constant.store;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;

public class FpyStorageInConstant {
    public final static String FORMBILLID = "fpy_storage_in";

    /**
     * Looked up once, during class initialization. Reading only the String constants, which are
     * inlined, does not trigger it.
     */
    public final static DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);

    /**
     *基础字段
     */
    public final static String ID = "id";

    /**
     * Database table name, distinct from the form id in FORMBILLID by its tk_ prefix.
     */
    public final static String TABLE_NAME = "tk_fpy_storage_in";

    public final static String BILLNO = "billno";

    public final static String BILLSTATUS = "billstatus";

    public final static String CREATOR = "creator";

    public final static String MODIFIER = "modifier";

    public final static String AUDITOR = "auditor";

    public final static String AUDITDATE = "auditdate";

    public final static String MODIFYTIME = "modifytime";

    public final static String CREATETIME = "createtime";

    /**
     * Entry-row key. Each ENTRYENTITY_ field below lives under it and appears in ALLPROPERTY as
     * "entryentity.<key>".
     */
    public final static String ENTRYENTITYID_ENTRYENTITY = "entryentity";

    public final static String ENTRYENTITY_MODIFIERFIELD = "modifierfield";

    public final static String ENTRYENTITY_MODIFYDATEFIELD = "modifydatefield";

    /**
     *枚举
     */
    public enum Billstatus {
        /**
         * Codes for billstatus on this bill: 1 means awaiting return, 2 returned and 3 overdue.
         */
        VAR_1("待归还","1"),
        VAR_2("已归还","2"),
        VAR_3("已逾期","3");

        private String name;
        private String value;
        private Billstatus(String name,String value){
            this.name = name;
            this.value = value;
        }
        public String getName(){return name;}
        public String getValue(){return value;}
        /**
         * Linear scan over values() with an exact, case-sensitive equals on the stored code. For
         * example, "2" gives VAR_2, while null, "" or "02" give null. Every enum in this class
         * repeats the same lookup.
         */
        public static Billstatus getEnumByValue(String value){
            Billstatus[] tmpEnums = Billstatus.values();
            for (Billstatus tmpEnum : tmpEnums) {
                if(tmpEnum.getValue().equals(value)){
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * Row-level codes for fpy_storage_status: 1 means not yet out of store, 2 already out of
     * store.
     */
    public enum FpyStorageStatus {
        VAR_1("未出库","1"),
        VAR_2("已出库","2");

        private String name;
        private String value;
        private FpyStorageStatus(String name, String value){
            this.name = name;
            this.value = value;
        }
        public String getName(){return name;}
        public String getValue(){return value;}
        public static FpyStorageStatus getEnumByValue(String value){
            FpyStorageStatus[] tmpEnums = FpyStorageStatus.values();
            for (FpyStorageStatus tmpEnum : tmpEnums) {
                if(tmpEnum.getValue().equals(value)){
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * Yes/no flag coded 1 for yes and 2 for no rather than 1/0, so a stored "0" maps to null in
     * getEnumByValue.
     */
    public enum FpyStorageInFlag {
        VAR_1("是","1"),
        VAR_2("否","2");

        private String name;
        private String value;
        private FpyStorageInFlag(String name, String value){
            this.name = name;
            this.value = value;
        }
        public String getName(){return name;}
        public String getValue(){return value;}
        public static FpyStorageInFlag getEnumByValue(String value){
            FpyStorageInFlag[] tmpEnums = FpyStorageInFlag.values();
            for (FpyStorageInFlag tmpEnum : tmpEnums) {
                if(tmpEnum.getValue().equals(value)){
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * Codes 1 to 7 with the same labels and order as FpyNoticeType in the message-notice
     * constants. A code read from one therefore resolves in the other by the same value.
     */
    public enum FpyStoreType {
        VAR_1("库房移交","1"),
        VAR_2("档案盘点","2"),
        VAR_3("其他","3"),
        VAR_4("档案借阅","4"),
        VAR_5("档案鉴定","5"),
        VAR_6("档案销毁","6"),
        VAR_7("档案移交","7");

        private String name;
        private String value;
        private FpyStoreType(String name, String value){
            this.name = name;
            this.value = value;
        }
        public String getName(){return name;}
        public String getValue(){return value;}
        public static FpyStoreType getEnumByValue(String value){
            FpyStoreType[] tmpEnums = FpyStoreType.values();
            for (FpyStoreType tmpEnum : tmpEnums) {
                if(tmpEnum.getValue().equals(value)){
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * Carrier codes: 1 for archive box, 2 for case file, 3 for file.
     */
    public enum FpyCarrierType {
        VAR_1("档案盒","1"),
        VAR_2("案卷","2"),
        VAR_3("文件","3");

        private String name;
        private String value;
        private FpyCarrierType(String name,String value){
            this.name = name;
            this.value = value;
        }
        public String getName(){return name;}
        public String getValue(){return value;}
        public static FpyCarrierType getEnumByValue(String value){
            FpyCarrierType[] tmpEnums = FpyCarrierType.values();
            for (FpyCarrierType tmpEnum : tmpEnums) {
                if(tmpEnum.getValue().equals(value)){
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * Manuscript codes: 1 for original, 2 for printed copy.
     */
    public enum FpyManuscript {
        VAR_1("原件","1"),
        VAR_2("打印副本","2");

        private String name;
        private String value;
        private FpyManuscript(String name,String value){
            this.name = name;
            this.value = value;
        }
        public String getName(){return name;}
        public String getValue(){return value;}
        public static FpyManuscript getEnumByValue(String value){
            FpyManuscript[] tmpEnums = FpyManuscript.values();
            for (FpyManuscript tmpEnum : tmpEnums) {
                if(tmpEnum.getValue().equals(value)){
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * Coded like FpyStorageInFlag: 1 means yes and 2 means no.
     */
    public enum FpyGiveback {
        VAR_1("是","1"),
        VAR_2("否","2");

        private String name;
        private String value;
        private FpyGiveback(String name, String value){
            this.name = name;
            this.value = value;
        }
        public String getName(){return name;}
        public String getValue(){return value;}
        public static FpyGiveback getEnumByValue(String value){
            FpyGiveback[] tmpEnums = FpyGiveback.values();
            for (FpyGiveback tmpEnum : tmpEnums) {
                if(tmpEnum.getValue().equals(value)){
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * Codes for fpy_recall_status: 1 means not yet reminded to return, 2 already reminded.
     */
    public enum FpyRecallStatus {
        VAR_1("未催还","1"),
        VAR_2("已催还","2");

        private String name;
        private String value;
        private FpyRecallStatus(String name,String value){
            this.name = name;
            this.value = value;
        }
        public String getName(){return name;}
        public String getValue(){return value;}
        public static FpyRecallStatus getEnumByValue(String value){
            FpyRecallStatus[] tmpEnums = FpyRecallStatus.values();
            for (FpyRecallStatus tmpEnum : tmpEnums) {
                if(tmpEnum.getValue().equals(value)){
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * Colon-separated key string. Nothing in this file reads it, and it is in neither property
     * list.
     */
    public final static String REDIS_APPLY_KEY = "store:in:no";

    /**
     *分录字段
     */
    public final static String ENTRYENTITY_FPY_BOX_NO = "fpy_box_no";

    public final static String ENTRYENTITY_FPY_BOX_NAME = "fpy_box_name";

    public final static String ENTRYENTITY_FPY_ARCHIVENUM = "fpy_archivenum";

    public final static String ENTRYENTITY_FPY_VOLUME_NAME = "fpy_volume_name";

    public final static String ENTRYENTITY_FPY_FILE_SIGN = "fpy_file_sign";

    public final static String ENTRYENTITY_FPY_VOLUME_AMOUNT = "fpy_volume_amount";

    public final static String ENTRYENTITY_FPY_BILL_AMOUNT = "fpy_bill_amount";

    public final static String ENTRYENTITY_FPY_SHELF_LOCATION_OBJ = "fpy_shelf_location_obj";

    public final static String ENTRYENTITY_FPY_RELATED_ID = "fpy_related_id";

    public final static String ENTRYENTITY_FPY_STORAGE_STATUS = "fpy_storage_status";

    public final static String ENTRYENTITY_FPY_STORAGE_IN_FLAG = "fpy_storage_in_flag";

    /**
     *单头字段
     */
    public final static String FPY_BATCH_NO = "fpy_batch_no";

    /**
     * Header keys such as this one, FPY_CARRIER_TYPE, FPY_MANUSCRIPT, FPY_GIVEBACK and
     * FPY_RECALL_STATUS share their names with the enums above, whose string codes compare with
     * equals, not as numbers.
     */
    public final static String FPY_STORE_TYPE = "fpy_store_type";

    public final static String FPY_CARRIER_TYPE = "fpy_carrier_type";

    public final static String FPY_MANUSCRIPT = "fpy_manuscript";

    public final static String FPY_STORE_REASON = "fpy_store_reason";

    public final static String FPY_GIVEBACK = "fpy_giveback";

    public final static String FPY_GIVEBACK_DATE = "fpy_giveback_date";

    public final static String FPY_APPLICANT = "fpy_applicant";

    public final static String FPY_STORE_USER = "fpy_store_user";

    public final static String FPY_STORE_TIME = "fpy_store_time";

    public final static String FPY_TOTAL_AMOUNT = "fpy_total_amount";

    public final static String FPY_REMARK = "fpy_remark";

    public final static String FPY_STORAGE_IN_AMOUNT = "fpy_storage_in_amount";

    /**
     * Unlike the other header keys, this one carries the eafc_ prefix, and its constant name drops
     * it. Search for the string "eafc_arcorg" when tracing where it is used.
     */
    public final static String ARCORG = "eafc_arcorg";

    /**
     * Same key string, "fpy_apply_no", as FPY_APPLY_NO in the message-notice constants.
     */
    public final static String FPY_APPLY_NO = "fpy_apply_no";

    public final static String FPY_RECALL_STATUS = "fpy_recall_status";

    /**
     *属性
     */
    public final static String ALLPROPERTY = "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,"
        + "entryentity.id,entryentity.modifierfield,entryentity.modifydatefield,"
        + "entryentity.fpy_box_no,entryentity.fpy_box_name,entryentity.fpy_archivenum,entryentity.fpy_volume_name,entryentity.fpy_file_sign,entryentity.fpy_volume_amount,entryentity.fpy_bill_amount,entryentity.fpy_shelf_location_obj,entryentity.fpy_related_id,entryentity.fpy_storage_status,entryentity.fpy_storage_in_flag,"
        + "fpy_batch_no,fpy_store_type,fpy_carrier_type,fpy_manuscript,fpy_store_reason,fpy_giveback,fpy_giveback_date,fpy_applicant,fpy_store_user,fpy_store_time,fpy_total_amount,fpy_remark,fpy_storage_in_amount,eafc_arcorg,fpy_apply_no,fpy_recall_status";

    /**
     * Header projection: the header keys of ALLPROPERTY in the same order, without any
     * "entryentity." path, for loads that skip rows. A new header field goes into both lists; an
     * entry field goes only into ALLPROPERTY, with its prefix.
     */
    public final static String HEADPROPERTY = "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,"
        + "fpy_batch_no,fpy_store_type,fpy_carrier_type,fpy_manuscript,fpy_store_reason,fpy_giveback,fpy_giveback_date,fpy_applicant,fpy_store_user,fpy_store_time,fpy_total_amount,fpy_remark,fpy_storage_in_amount,eafc_arcorg,fpy_apply_no,fpy_recall_status";

}
