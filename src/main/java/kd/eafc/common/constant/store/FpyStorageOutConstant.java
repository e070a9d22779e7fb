/*
 * Holds the field keys, select-field lists and coded option enums for the fpy_storage_out bill and
 * its entryentity rows, plus a table mapping each carrier type to a form id and an entity name.
 * Keys are read as plain strings and the property lists as comma-separated field sets. Each enum
 * is looked up from a stored code through a static method that returns null on no match.
 * FpyCarrierType and CarrierTypeFormId use the same codes 1 to 3, so a carrier code can be turned
 * into the form and entity to use.
 */
package kd.eafc.common.constant.store;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;

/**
 * 出入库管理、排架管理常量类
 */
public class FpyStorageOutConstant {

    public static final String FORMBILLID = "fpy_storage_out";

    /**
     * Looked up once, when the first read of DT initializes this class. The String keys are
     * compile-time constants, and reading them does not start that lookup.
     */
    public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);
    public final static String ID = "id";
    public final static String TABLE_NAME = "tk_fpy_storage_out";
    public final static String BILLNO = "billno";
    public final static String BILLSTATUS = "billstatus";
    public final static String CREATOR = "creator";
    public final static String MODIFIER = "modifier";
    public final static String AUDITOR = "auditor";
    public final static String AUDITDATE = "auditdate";
    public final static String MODIFYTIME = "modifytime";
    public final static String CREATETIME = "createtime";
    public final static String ORG = "org";
    /**
     * Entry row keys ENTRYENTITY_ are named without the entryentity. prefix; only the property
     * lists add it.
     */
    public final static String ENTRYENTITYID_ENTRYENTITY = "entryentity";
    public final static String ENTRYENTITY_MODIFIERFIELD = "modifierfield";
    public final static String ENTRYENTITY_MODIFYDATEFIELD = "modifydatefield";
    public final static String ENTRYENTITY_FPY_BOX_NO = "fpy_box_no";
    public final static String ENTRYENTITY_FPY_BOX_NAME = "fpy_box_name";
    public final static String ENTRYENTITY_FPY_ARCHIVENUM = "fpy_archivenum";
    public final static String ENTRYENTITY_FPY_VOLUME_NAME = "fpy_volume_name";
    public final static String ENTRYENTITY_FPY_FILE_SIGN = "fpy_file_sign";
    public final static String ENTRYENTITY_FPY_BILL_AMOUNT = "fpy_bill_amount";
    public final static String ENTRYENTITY_FPY_INTEGERFIELD = "fpy_integerfield";
    public final static String ENTRYENTITY_FPY_SHELF_LOCATION_OBJ = "fpy_shelf_location_obj";
    public final static String FPY_STORE_TYPE = "fpy_store_type";
    public final static String FPY_STORE_REASON = "fpy_store_reason";
    public final static String FPY_MANUSCRIPT = "fpy_manuscript";
    public final static String FPY_GIVEBACK = "fpy_giveback";
    public final static String FPY_GIVEBACK_DATE = "fpy_giveback_date";
    public final static String FPY_REMARK = "fpy_remark";
    public final static String FPY_CARRIER_TYPE = "fpy_carrier_type";
    public static final String ARCORG = "eafc_arcorg";
    public static final String FPY_STORE_OUT_NO = "fpy_store_out_no";

    /**
     * Entry keys differ from FpyStorageManageConstant. This list has fpy_integerfield and lacks
     * fpy_volume_amount, fpy_related_id and fpy_storage_out_flag, so the two ALLPROPERTY strings
     * cannot be swapped. Like that class, it is written out by hand, not built from the constants
     * above.
     */
    public final static String ALLPROPERTY = "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,org,entryentity.id,entryentity.modifierfield,entryentity.modifydatefield,entryentity.fpy_box_no,entryentity.fpy_box_name,entryentity.fpy_archivenum,entryentity.fpy_volume_name,entryentity.fpy_file_sign,entryentity.fpy_bill_amount,entryentity.fpy_integerfield,entryentity.fpy_shelf_location_obj,fpy_store_type,fpy_store_reason,fpy_manuscript,fpy_giveback,fpy_giveback_date,fpy_remark,fpy_carrier_type,eafc_arcorg,fpy_store_out_no";
    /**
     * ALLPROPERTY with each entryentity. item dropped, keeping the head key order.
     */
    public final static String HEADPROPERTY = "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,org,fpy_store_type,fpy_store_reason,fpy_manuscript,fpy_giveback,fpy_giveback_date,fpy_remark,fpy_carrier_type,eafc_arcorg,fpy_store_out_no";
    /**
     * Differs from FpyStorageManageConstant.REDIS_APPLY_KEY, so the two classes do not name the
     * same key.
     */
    public static final String REDIS_APPLY_KEY = "storeout:apply:no";


    /**
     * Codes for submit and approval stages. The same codes mean other states in
     * FpyStorageManageConstant.Billstatus.
     */
    public enum Billstatus {
        VAR_1("待提交","1"),
        VAR_2("审批中","2"),
        VAR_3("已审批","3"),
        ;
        private String name;

        private String value;

        Billstatus(String name, String value){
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
         * Returns the first constant whose code equals the argument, and null for null or unknown
         * input. Example: "2" returns VAR_2.
         */
        public static Billstatus getEnumByValue(String value) {
            Billstatus[] tmpEnums = Billstatus.values();

            for (Billstatus e : tmpEnums) {
                if (e.getValue().equals(value)){
                    return e;
                }
            }
            return null;
        }
    }

    /**
     * Same seven codes and labels as FpyStorageManageConstant.FpyStoreType, held as a separate
     * copy. Nothing links the two, so the codes stay aligned only if both are edited.
     */
    public enum FpyStoreType {
        STORE("库房移交","1"),
        CHECK("档案盘点","2"),
        OTHER("其他","3"),
        BORROW("档案借阅","4"),
        AUTHENTICATE("档案鉴定","5"),
        DESTROY("档案销毁","6"),
        DELIVER("档案移交","7"),
        ;
        private String name;

        private String value;

        FpyStoreType(String name, String value){
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public static FpyStoreType getEnumByValue(String value) {
            FpyStoreType[] tmpEnums = FpyStoreType.values();

            for (FpyStoreType e : tmpEnums) {
                if (e.getValue().equals(value)){
                    return e;
                }
            }
            return null;
        }
    }

    public enum FpyManuscript {
        VAR_1("原件","1"),
        VAR_2("打印副本","2"),
        ;
        private String name;

        private String value;

        FpyManuscript(String name, String value){
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public static FpyManuscript getEnumByValue(String value) {
            FpyManuscript[] tmpEnums = FpyManuscript.values();

            for (FpyManuscript e : tmpEnums) {
                if (e.getValue().equals(value)){
                    return e;
                }
            }
            return null;
        }
    }

    public enum FpyGiveback {
        VAR_1("是","1"),
        VAR_2("否","2"),
        ;
        private String name;

        private String value;

        FpyGiveback(String name, String value){
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public static FpyGiveback getEnumByValue(String value) {
            FpyGiveback[] tmpEnums = FpyGiveback.values();

            for (FpyGiveback e : tmpEnums) {
                if (e.getValue().equals(value)){
                    return e;
                }
            }
            return null;
        }
    }

    public enum FpyCarrierType {
        VAR_1("档案盒","1"),
        VAR_2("案卷","2"),
        VAR_3("文件","3"),
        ;
        private String name;

        private String value;

        FpyCarrierType(String name, String value){
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public static FpyCarrierType getEnumByValue(String value) {
            FpyCarrierType[] tmpEnums = FpyCarrierType.values();

            for (FpyCarrierType e : tmpEnums) {
                if (e.getValue().equals(value)){
                    return e;
                }
            }
            return null;
        }
    }

    /**
     * Maps a carrier type code to a form id and an entity name. Both lookups scan values() in
     * order and return null on no match.
     */
    public enum CarrierTypeFormId {
        BOX("1", "fpy_store_soft_box", "eafc_voucher_soft_box"),
        VOLUME("2", "eafc_volume_layout", "eafc_volume"),
        BILL("3", "eafc_file_search_appraise", "eafc_base_bill"),
        ;
        private String type;

        private String formId;

        private String entityName;

        CarrierTypeFormId(String type, String formId, String entityName){
            this.type = type;
            this.formId = formId;
            this.entityName = entityName;
        }

        public String getType() {
            return type;
        }

        public String getFormId() {
            return formId;
        }

        public String getEntityName() {
            return entityName;
        }

        /**
         * Example: "2" returns VOLUME, giving form id eafc_volume_layout and entity eafc_volume.
         * The argument uses the same codes as FpyCarrierType.
         */
        public static CarrierTypeFormId getEnumByType(String type) {
            CarrierTypeFormId[] tmpEnums = CarrierTypeFormId.values();

            for (CarrierTypeFormId e : tmpEnums) {
                if (e.getType().equals(type)){
                    return e;
                }
            }
            return null;
        }

        /**
         * Reverse lookup from a form id. Example: "fpy_store_soft_box" returns BOX, with type "1"
         * and entity eafc_voucher_soft_box. The three form ids are distinct, so at most one
         * constant matches.
         */
        public static CarrierTypeFormId getEnumByFormId(String formId) {
            CarrierTypeFormId[] tmpEnums = CarrierTypeFormId.values();

            for (CarrierTypeFormId e : tmpEnums) {
                if (e.getFormId().equals(formId)){
                    return e;
                }
            }
            return null;
        }
    }
}
