/*
 * Names the metadata of the archive record volume log entity: form id, table, field keys, a
 * Billstatus and a Status enum, and the full property lists. It follows the same layout as the
 * record bill log constants, but has volume name, volume and show-period fields in place of the
 * per-record ones. DT is resolved from the entity metadata cache when the class initializes, and
 * each enum's getEnumByValue turns a stored code back into its constant or into null.
 */
package kd.eafc.common.constant.collect;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;

public class EafcArcRecordVolLogConstant {
    public static final String FORMBILLID = "eafc_arc_record_vol_log";
    /**
     * Resolved once at class initialization; reading only the inlined String constants does not
     * trigger it.
     */
    public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);
    public static final String ID = "id";
    public static final String TABLE_NAME = "tk_eafc_arc_record_vollog";
    public static final String BILLNO = "billno";
    public static final String BILLSTATUS = "billstatus";
    public static final String CREATOR = "creator";
    public static final String MODIFIER = "modifier";
    public static final String AUDITOR = "auditor";
    public static final String AUDITDATE = "auditdate";
    public static final String MODIFYTIME = "modifytime";
    public static final String CREATETIME = "createtime";
    public static final String ARCHIVENUM = "eafc_archivenum";
    public static final String VOLUME_NAME = "eafc_volume_name";
    public static final String VOLUME = "eafc_volume";
    public static final String SHOWPERIOD = "eafc_showperiod";
    public static final String CATALOGUE = "eafc_catalogue";
    public static final String ORG = "eafc_org";
    public static final String BOOK_TYPE = "eafc_book_type";
    public static final String STATUS = "eafc_status";
    public static final String STATUS_DESC = "eafc_status_desc";
    public static final String PKID = "eafc_pkid";
    /**
     * The key repeats the eafc_ prefix, so it differs from the record bill log's
     * eafc_basedatafield and must be used exactly as written.
     */
    public static final String EAFC_BASEDATAFIELD = "eafc_eafc_basedatafield";
    public static final String BUSINESS = "eafc_business";
    public static final String ARCORG = "eafc_arcorg";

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
         * Returns the constant whose value equals the argument, checking A, B and C in order;
         * lowercase, padded or null input returns null.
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
     * Uses the same six archive status codes and labels as the record bill log's Status, but as a
     * separate enum type, so a value from one must be carried across to the other through its code
     * string.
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
     * Every field key above, joined by commas in declaration order; HEADPROPERTY below is the same
     * string, so the two must change together.
     */
    public static final String ALLPROPERTY = "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,eafc_archivenum,eafc_volume_name,eafc_volume,eafc_showperiod,eafc_catalogue,eafc_org,eafc_book_type,eafc_status,eafc_status_desc,eafc_pkid,eafc_eafc_basedatafield,eafc_business,eafc_arcorg";
    public static final String HEADPROPERTY = "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,eafc_archivenum,eafc_volume_name,eafc_volume,eafc_showperiod,eafc_catalogue,eafc_org,eafc_book_type,eafc_status,eafc_status_desc,eafc_pkid,eafc_eafc_basedatafield,eafc_business,eafc_arcorg";
}
