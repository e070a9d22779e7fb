/*
 * Names the metadata of the archive record bill log entity: its form id, physical table, field
 * keys and an entity type resolved when the class is initialized. Six nested enums pair each
 * stored code with a display label, and each maps a raw code back to its constant through
 * getEnumByValue, which returns null when nothing matches. The comma-separated property lists
 * repeat the field keys in a single string. Members share nothing beyond these constants, and no
 * call order is required except that the entity metadata must be available before DT is first
 * read.
 */
package kd.eafc.common.constant.collect;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;

public class EafcArcRecordBilLogConstant {
    public static final String FORMBILLID = "eafc_arc_record_bil_log";
    /**
     * Looked up from the metadata cache once, during class initialization, not on each use. The
     * String constants here are compile-time constants that callers inline, so reading ID or
     * BILLNO never triggers that lookup. The first read of DT does, and if the lookup throws, the
     * class fails to initialize and later reads of DT fail as well.
     */
    public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);
    public static final String ID = "id";
    public static final String TABLE_NAME = "tk_eafc_arc_record_billog";
    public static final String BILLNO = "billno";
    public static final String BILLSTATUS = "billstatus";
    public static final String CREATOR = "creator";
    public static final String MODIFIER = "modifier";
    public static final String AUDITOR = "auditor";
    public static final String AUDITDATE = "auditdate";
    public static final String MODIFYTIME = "modifytime";
    public static final String CREATETIME = "createtime";
    public static final String ARCHIVENUM = "eafc_archivenum";
    public static final String CATALOGUE = "eafc_catalogue";
    public static final String ORG = "eafc_org";
    public static final String BOOK_TYPE = "eafc_book_type";
    public static final String STATUS_DESC = "eafc_status_desc";
    public static final String CODE = "eafc_code";
    public static final String FILE_SIGN = "eafc_file_sign";
    public static final String STATUS = "eafc_status";
    public static final String PKID = "eafc_pkid";
    public static final String REL_VOLUME_ID = "eafc_rel_volume_id";
    public static final String VOLUME_SERIAL_NO = "eafc_volume_serial_no";
    public static final String BASEDATAFIELD = "eafc_basedatafield";
    public static final String BUSINESS = "eafc_business";
    public static final String PERIOD = "eafc_period";
    public static final String STORAGE_PERIOD = "eafc_storage_period";
    public static final String ENTITY_STATUS = "eafc_entity_status";
    public static final String ENCRYPT_TYPE = "eafc_encrypt_type";
    public static final String FILECOUNT = "eafc_filecount";
    public static final String PAGECOUNT = "eafc_pagecount";
    public static final String DUTY_USER = "eafc_duty_user";
    public static final String SOURCE_SYSTEM = "eafc_source_system";
    public static final String OPEN_LOG = "eafc_open_log";
    public static final String ARCORG = "eafc_arcorg";

    /**
     * Bill status codes A, B and C; the single-letter value is the code getEnumByValue matches,
     * and the name is its display label.
     */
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
         * Scans every constant in declaration order and returns the first whose value equals the
         * argument exactly, so "B" gives VAR_B while "b", " B" or null give null; callers must
         * handle the null result.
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
     * Archive status codes 1 to 6, held as strings; lookup uses string equality, so a numeric
     * status must be converted to its plain decimal text, and "02" matches nothing.
     */
    public static enum Status{
        VAR_1("归档中","1"),
        VAR_2("已归档","2"),
        VAR_3("归档失败","3"),
        VAR_4("反归档中","4"),
        VAR_5("反归档","5"),
        VAR_6("反归档失败","6");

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
         * Same linear lookup as Billstatus: at most six comparisons, and null when the code is
         * absent or the argument is null.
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
     * Retention period codes 1 to 3; codes 1 and 2 carry ten- and thirty-year labels, and code 3 a
     * permanent one.
     */
    public static enum StoragePeriod{
        VAR_1("十年","1"),
        VAR_2("三十年","2"),
        VAR_3("永久","3");

        private String name;
        private String value;

        private StoragePeriod(String name, String value){
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public static StoragePeriod getEnumByValue(String value) {
            StoragePeriod[] tmpEnums = StoragePeriod.values();
            for (StoragePeriod tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }
    /**
     * Physical form codes: 1 for electronic only, 2 for electronic plus paper.
     */
    public static enum EntityStatus{
        VAR_1("电子","1"),
        VAR_2("电子+纸质","2");

        private String name;
        private String value;

        private EntityStatus(String name, String value){
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public static EntityStatus getEnumByValue(String value) {
            EntityStatus[] tmpEnums = EntityStatus.values();
            for (EntityStatus tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }
    /**
     * Confidentiality codes 1 to 4, declared from public up to top secret, so ordinal order
     * matches code order.
     */
    public static enum EncryptType{
        VAR_1("公开","1"),
        VAR_2("秘密","2"),
        VAR_3("机密","3"),
        VAR_4("绝密","4");

        private String name;
        private String value;

        private EncryptType(String name, String value){
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public static EncryptType getEnumByValue(String value) {
            EncryptType[] tmpEnums = EncryptType.values();
            for (EncryptType tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }
    /**
     * Openness codes 1 to 3: open, controlled and deferred opening.
     */
    public static enum OpenLog{
        VAR_1("开放","1"),
        VAR_2("控制","2"),
        VAR_3("延期开放","3");

        private String name;
        private String value;

        private OpenLog(String name, String value){
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public static OpenLog getEnumByValue(String value) {
            OpenLog[] tmpEnums = OpenLog.values();
            for (OpenLog tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(value)) {
                    return tmpEnum;
                }
            }
            return null;
        }
    }

    /**
     * Every field key above, starting with id, in the same order as the constants and with no
     * spaces, so splitting on commas yields the keys directly.
     */
    public static final String ALLPROPERTY = "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,eafc_archivenum,eafc_catalogue,eafc_org,eafc_book_type,eafc_status_desc,eafc_code,eafc_file_sign,eafc_status,eafc_pkid,eafc_rel_volume_id,eafc_volume_serial_no,eafc_basedatafield,eafc_business,eafc_period,eafc_storage_period,eafc_entity_status,eafc_encrypt_type,eafc_filecount,eafc_pagecount,eafc_duty_user,eafc_source_system,eafc_open_log,eafc_arcorg";
    /**
     * Holds exactly the same keys as ALLPROPERTY; a field added to one list has to be added to the
     * other to keep them equal.
     */
    public static final String HEADPROPERTY = "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,eafc_archivenum,eafc_catalogue,eafc_org,eafc_book_type,eafc_status_desc,eafc_code,eafc_file_sign,eafc_status,eafc_pkid,eafc_rel_volume_id,eafc_volume_serial_no,eafc_basedatafield,eafc_business,eafc_period,eafc_storage_period,eafc_entity_status,eafc_encrypt_type,eafc_filecount,eafc_pagecount,eafc_duty_user,eafc_source_system,eafc_open_log,eafc_arcorg";
}
