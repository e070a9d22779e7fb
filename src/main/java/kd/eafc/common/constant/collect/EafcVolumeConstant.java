/*
 * Holds the form key, database table name, field keys and code lists for the volume bill, so other
 * code can name its fields without spelling the key strings inline. Head fields are plain
 * constants, and fields inside rows of the eafc_entryentity2 entry carry the ENTRYENTITY2_ prefix.
 * ALLPROPERTY and HEADPROPERTY join those keys into comma-separated selection lists. Each nested
 * enum pairs a Chinese label with a stored code string, and its getEnumByValue turns a code back
 * into the constant by a linear scan, giving null for any code it does not list. Only DT does work
 * at run time: it fetches the form's metadata when the class is initialized.
 */
package kd.eafc.common.constant.collect;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;

/**
 * Only static members are declared. The String constants are compile-time constants that Java
 * copies into the classes that use them, so reading them does not initialize this class; the
 * nested enums are separate classes and do not initialize it either.
 */
public class EafcVolumeConstant {
   /**
    * DT is looked up with this same string, so changing it changes which metadata DT holds.
    */
   public static final String FORMBILLID = "eafc_volume";
   /**
    * Resolved once, during class initialization, through the platform metadata cache; it is the
    * only member whose first use starts that initialization. If the lookup throws, Java raises
    * ExceptionInInitializerError on that first use and NoClassDefFoundError on any later use of
    * the class.
    */
   public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);
   /**
    * Primary key field name, which is also the first entry of both selection lists below.
    */
   public static final String ID = "id";
   /**
    * Physical table name; it differs from FORMBILLID by its prefix, so the two strings are not
    * interchangeable.
    */
   public static final String TABLE_NAME = "tk_eafc_volume";
   /**
    * Standard bill columns from here to CREATETIME carry no eafc_ prefix, unlike the custom fields
    * declared after them.
    */
   public static final String BILLNO = "billno";
   public static final String BILLSTATUS = "billstatus";
   public static final String CREATOR = "creator";
   public static final String MODIFIER = "modifier";
   public static final String AUDITOR = "auditor";
   public static final String AUDITDATE = "auditdate";
   public static final String MODIFYTIME = "modifytime";
   public static final String CREATETIME = "createtime";
   /**
    * From here every key carries the eafc_ prefix, and several repeat it (eafc_eafc_...); the
    * constant names drop the repetition, but the key text, not the constant name, is what gets
    * looked up, so the strings must stay exactly as written.
    */
   public static final String ORG = "eafc_org";
   public static final String EAFC_BOOK_TYPE = "eafc_eafc_book_type";
   public static final String VOLUME_NAME = "eafc_volume_name";
   public static final String EAFC_PERIOD = "eafc_eafc_period";
   public static final String EAFC_BASEDATAFIELD = "eafc_eafc_basedatafield";
   public static final String EAFC_BUSINESS = "eafc_eafc_business";
   public static final String VOLUME_USER = "eafc_volume_user";
   public static final String VOLUME_TIME = "eafc_volume_time";
   public static final String EAFC_UPDATE_TIME = "eafc_eafc_update_time";
   public static final String ARCHIVENUM = "eafc_archivenum";
   public static final String EAFC_DATA_STAUTS = "eafc_eafc_data_stauts";
   public static final String EAFC_STORAGE_PERIOD = "eafc_eafc_storage_period";
   public static final String EAFC_EAFC_ENTITY_STATUS = "eafc_eafc_eafc_entity_status";
   public static final String SOURCE_SYSTEM = "eafc_source_system";
   public static final String EAFC_CHECK_STATUS = "eafc_eafc_check_status";
   public static final String EAFC_VOLUME = "eafc_eafc_volume";
   public static final String EAFC_ENCRYPT_TYPE = "eafc_eafc_encrypt_type";
   public static final String CATALOGUE = "eafc_catalogue";
   public static final String BOXCOUNT = "eafc_boxcount";
   public static final String EAFC_OPEN_LOG = "eafc_eafc_open_log";
   public static final String EAFC_DESC = "eafc_eafc_desc";
   public static final String FILECOUNT = "eafc_filecount";
   public static final String PAGECOUNT = "eafc_pagecount";
   public static final String DUTY_USER = "eafc_duty_user";
   public static final String SAVE_LOCATION = "eafc_save_location";
   public static final String REVIEWER = "eafc_reviewer";
   public static final String REGISTER = "eafc_register";
   public static final String REGISTER_TIME = "eafc_register_time";
   public static final String YEAR = "eafc_year";
   public static final String MONTH = "eafc_month";
   public static final String BILLDATESTART = "eafc_billdatestart";
   public static final String BILLDATEEND = "eafc_billdateend";
   public static final String BILLNUMRANGE = "eafc_billnumrange";
   public static final String ATTACHMENTCOUNT = "eafc_attachmentcount";
   public static final String MASKMSG = "eafc_maskmsg";
   public static final String BOXNUMBER = "eafc_boxnumber";
   public static final String BOXWIDTH = "eafc_boxwidth";
   public static final String BOXCAPACITY = "eafc_boxcapacity";
   public static final String VOLUME_STAUTS = "eafc_volume_stauts";
   /**
    * Key of the entry row collection; the ENTRYENTITY2_ constants that follow are field keys
    * inside each row, and ALLPROPERTY addresses them as eafc_entryentity2 followed by a dot and
    * the field key.
    */
   public static final String ENTRYENTITYID_EAFC_ENTRYENTITY2 = "eafc_entryentity2";
   public static final String ENTRYENTITY2_ENT_BOOK = "eafc_ent_book";
   public static final String ENTRYENTITY2_ENT_BILLCOUNT = "eafc_ent_billcount";
   public static final String ENTRYENTITY2_ENT_ATTACHMENT = "eafc_ent_attachment";
   public static final String ENTRYENTITY2_ENT_PAGECOUNT = "eafc_ent_pagecount";
   public static final String ENTRYENTITY2_ENT_BOXNUM = "eafc_ent_boxnum";
   public static final String ENTRYENTITY2_ENT_BILLNUMRANGE = "eafc_ent_billnumrange";
   public static final String ENTRYENTITY2_ENT_BOX_PK = "eafc_ent_box_pk";
   /**
    * A row's date range is split into separate start and end fields, matching BILLDATESTART and
    * BILLDATEEND on the head.
    */
   public static final String ENTRYENTITY2_ENT_DATERANGE_S = "eafc_ent_daterange_s";
   public static final String ENTRYENTITY2_ENT_DATERANGE_E = "eafc_ent_daterange_e";
   public static final String ENTRYENTITY2_ENT_MASKMSG = "eafc_ent_maskmsg";
   /**
    * EntPicturetype below uses the codes type1 to type6 rather than bare digits.
    */
   public static final String ENTRYENTITY2_ENT_PICTURETYPE = "eafc_ent_picturetype";
   public static final String ERRMSG = "eafc_errmsg";
   public static final String HALFYEAR = "eafc_halfyear";
   public static final String QUARTER = "eafc_quarter";
   public static final String SHOWPERIOD = "eafc_showperiod";
   public static final String RECORD_PK = "eafc_record_pk";
   public static final String BOOK_SHOW = "eafc_book_show";
   public static final String BOOK_TOTAL_SHOW = "eafc_book_total_show";
   public static final String BOOK = "eafc_book";
   public static final String BOOK_TOTAL = "eafc_book_total";
   public static final String BOX = "eafc_box";
   public static final String RECORD_PERSON = "eafc_record_person";
   public static final String RECORD_TIME = "eafc_record_time";
   public static final String RECORD_NO = "eafc_record_no";
   public static final String EXPIRE_TIME = "eafc_expire_time";
   public static final String CHECK_RESULT = "eafc_check_result";
   public static final String INSPECT_DETAIL = "eafc_inspect_detail";
   public static final String VOUCHER_TYPE = "eafc_voucher_type";
   public static final String ARCH_DETAIL = "eafc_arch_detail";
   public static final String SHELF_LOCATION_OBJ = "eafc_shelf_location_obj";
   public static final String ARCORG = "eafc_arcorg";
   /**
    * Lists every head key from ID to ARCORG in declaration order, with the entry id and every
    * entry field, each prefixed by eafc_entryentity2 and a dot, inserted after eafc_volume_stauts.
    * It is a literal rather than built from the constants, so a key added above is missing from it
    * until it is appended here as well.
    */
   public static final String ALLPROPERTY = "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,eafc_org,eafc_eafc_book_type,eafc_volume_name,eafc_eafc_period,eafc_eafc_basedatafield,eafc_eafc_business,eafc_volume_user,eafc_volume_time,eafc_eafc_update_time,eafc_archivenum,eafc_eafc_data_stauts,eafc_eafc_storage_period,eafc_eafc_eafc_entity_status,eafc_source_system,eafc_eafc_check_status,eafc_eafc_volume,eafc_eafc_encrypt_type,eafc_catalogue,eafc_boxcount,eafc_eafc_open_log,eafc_eafc_desc,eafc_filecount,eafc_pagecount,eafc_duty_user,eafc_save_location,eafc_reviewer,eafc_register,eafc_register_time,eafc_year,eafc_month,eafc_billdatestart,eafc_billdateend,eafc_billnumrange,eafc_attachmentcount,eafc_maskmsg,eafc_boxnumber,eafc_boxwidth,eafc_boxcapacity,eafc_volume_stauts,eafc_entryentity2.id,eafc_entryentity2.eafc_ent_book,eafc_entryentity2.eafc_ent_billcount,eafc_entryentity2.eafc_ent_attachment,eafc_entryentity2.eafc_ent_pagecount,eafc_entryentity2.eafc_ent_boxnum,eafc_entryentity2.eafc_ent_billnumrange,eafc_entryentity2.eafc_ent_box_pk,eafc_entryentity2.eafc_ent_daterange_s,eafc_entryentity2.eafc_ent_daterange_e,eafc_entryentity2.eafc_ent_maskmsg,eafc_entryentity2.eafc_ent_picturetype,eafc_errmsg,eafc_halfyear,eafc_quarter,eafc_showperiod,eafc_record_pk,eafc_book_show,eafc_book_total_show,eafc_book,eafc_book_total,eafc_box,eafc_record_person,eafc_record_time,eafc_record_no,eafc_expire_time,eafc_check_result,eafc_inspect_detail,eafc_voucher_type,eafc_arch_detail,eafc_shelf_location_obj,eafc_arcorg";
   /**
    * Holds the same head keys as ALLPROPERTY without any entry field, plus eafc_general_org and
    * fpy_volume_mode at the end. Neither of those two has a constant in this class, and neither
    * appears in ALLPROPERTY.
    */
   public static final String HEADPROPERTY = "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,eafc_org,eafc_eafc_book_type,eafc_volume_name,eafc_eafc_period,eafc_eafc_basedatafield,eafc_eafc_business,eafc_volume_user,eafc_volume_time,eafc_eafc_update_time,eafc_archivenum,eafc_eafc_data_stauts,eafc_eafc_storage_period,eafc_eafc_eafc_entity_status,eafc_source_system,eafc_eafc_check_status,eafc_eafc_volume,eafc_eafc_encrypt_type,eafc_catalogue,eafc_boxcount,eafc_eafc_open_log,eafc_eafc_desc,eafc_filecount,eafc_pagecount,eafc_duty_user,eafc_save_location,eafc_reviewer,eafc_register,eafc_register_time,eafc_year,eafc_month,eafc_billdatestart,eafc_billdateend,eafc_billnumrange,eafc_attachmentcount,eafc_maskmsg,eafc_boxnumber,eafc_boxwidth,eafc_boxcapacity,eafc_volume_stauts,eafc_errmsg,eafc_halfyear,eafc_quarter,eafc_showperiod,eafc_record_pk,eafc_book_show,eafc_book_total_show,eafc_book,eafc_book_total,eafc_box,eafc_record_person,eafc_record_time,eafc_record_no,eafc_expire_time,eafc_check_result,eafc_inspect_detail,eafc_voucher_type,eafc_arch_detail,eafc_shelf_location_obj,eafc_arcorg,eafc_general_org,fpy_volume_mode";

   /**
    * Storage-period codes: name holds the label (ten years, thirty years, permanent) and value the
    * code string "1" to "3". The same name, value and lookup pattern repeats in every enum below.
    */
   public static enum EafcStoragePeriod {
      VAR_1("十年", "1"),
      VAR_2("三十年", "2"),
      VAR_3("永久", "3");

      /**
       * Both fields are set only in the constructor and no setter is declared, so each constant's
       * pair stays fixed.
       */
      private String name;
      private String value;

      private EafcStoragePeriod(String name, String value) {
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
       * Walks the constants in declaration order and returns the first whose value equals the
       * argument exactly. "3" gives VAR_3, while "03", " 3" or null all give null, so the result
       * needs a null check before use.
       */
      public static EafcVolumeConstant.EafcStoragePeriod getEnumByValue(String value) {
         // values() returns a new array on every call, so each lookup allocates one small array of
         // the constants.
         EafcVolumeConstant.EafcStoragePeriod[] tmpEnums = values();

         for(int i = 0; i < tmpEnums.length; ++i) {
            EafcVolumeConstant.EafcStoragePeriod tmpEnum = tmpEnums[i];
            // The comparison is called on the constant's value, which is never null, so a null
            // argument does not throw; it just fails to match.
            if (tmpEnum.getValue().equals(value)) {
               return tmpEnum;
            }
         }

         // Reached when no constant matches; an unknown code raises no exception.
         return null;
      }
   }

   /**
    * Nine volume states coded "1" to "9", running from saved through pending archiving, archiving,
    * check error, archive failed, marked and has errors to archived and deleted. getEnumByValue
    * matches these codes as text, not as numbers.
    */
   public static enum VolumeStauts {
      VAR_1("保存", "1"),
      VAR_2("待归档", "2"),
      VAR_3("归档中", "3"),
      VAR_4("检测异常", "4"),
      VAR_5("归档失败", "5"),
      VAR_6("已标记", "6"),
      VAR_7("存在异常", "7"),
      VAR_8("已归档", "8"),
      VAR_9("删除", "9");

      private String name;
      private String value;

      private VolumeStauts(String name, String value) {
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
       * Example: "8" returns VAR_8 on the eighth comparison; "10" returns null, since no code has
       * two digits.
       */
      public static EafcVolumeConstant.VolumeStauts getEnumByValue(String value) {
         EafcVolumeConstant.VolumeStauts[] tmpEnums = values();

         for(int i = 0; i < tmpEnums.length; ++i) {
            EafcVolumeConstant.VolumeStauts tmpEnum = tmpEnums[i];
            if (tmpEnum.getValue().equals(value)) {
               return tmpEnum;
            }
         }

         return null;
      }
   }

   /**
    * How a volume was assembled: automatic "1", manual "2", or by scanning codes "3".
    */
   public static enum VolumeMode {
      VAR_1("自动组卷", "1"),
      VAR_2("手动组卷", "2"),
      VAR_3("扫码组卷", "3");

      private String name;
      private String value;

      private VolumeMode(String name, String value) {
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
       * Matches by text like the other lookups; a number converted with String.valueOf(2) finds
       * VAR_2.
       */
      public static EafcVolumeConstant.VolumeMode getEnumByValue(String value) {
         EafcVolumeConstant.VolumeMode[] tmpEnums = values();

         for(int i = 0; i < tmpEnums.length; ++i) {
            EafcVolumeConstant.VolumeMode tmpEnum = tmpEnums[i];
            if (tmpEnum.getValue().equals(value)) {
               return tmpEnum;
            }
         }

         return null;
      }
   }

   /**
    * Quarter codes "1" to "4"; nothing here maps a Month constant to its Quarter.
    */
   public static enum Quarter {
      VAR_1("第一季度", "1"),
      VAR_2("第二季度", "2"),
      VAR_3("第三季度", "3"),
      VAR_4("第四季度", "4");

      private String name;
      private String value;

      private Quarter(String name, String value) {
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
       * Example: "4" returns VAR_4 on the last pass of the loop; "5" runs all four comparisons and
       * returns null.
       */
      public static EafcVolumeConstant.Quarter getEnumByValue(String value) {
         EafcVolumeConstant.Quarter[] tmpEnums = values();

         for(int i = 0; i < tmpEnums.length; ++i) {
            EafcVolumeConstant.Quarter tmpEnum = tmpEnums[i];
            if (tmpEnum.getValue().equals(value)) {
               return tmpEnum;
            }
         }

         return null;
      }
   }

   /**
    * Only two codes: "1" for the first half of the year and "2" for the second.
    */
   public static enum Halfyear {
      VAR_1("上半年", "1"),
      VAR_2("下半年", "2");

      private String name;
      private String value;

      private Halfyear(String name, String value) {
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
       * Any code other than "1" or "2" yields null.
       */
      public static EafcVolumeConstant.Halfyear getEnumByValue(String value) {
         EafcVolumeConstant.Halfyear[] tmpEnums = values();

         for(int i = 0; i < tmpEnums.length; ++i) {
            EafcVolumeConstant.Halfyear tmpEnum = tmpEnums[i];
            if (tmpEnum.getValue().equals(value)) {
               return tmpEnum;
            }
         }

         return null;
      }
   }

   /**
    * Several labels here also appear in VolumeStauts under different codes: saved is type1 here
    * but "1" there, archiving is type2 against "3", and marked is type4 against "6". A
    * VolumeStauts code therefore cannot be reused as a value of this enum.
    */
   public static enum EntPicturetype {
      VAR_type1("保存", "type1"),
      VAR_type2("归档中", "type2"),
      VAR_type3("可归档", "type3"),
      VAR_type4("已标记", "type4"),
      VAR_type5("检测异常", "type5"),
      VAR_type6("归档失败", "type6");

      private String name;
      private String value;

      private EntPicturetype(String name, String value) {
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
       * Passing "1" returns null here; the lookup needs the full text "type1".
       */
      public static EafcVolumeConstant.EntPicturetype getEnumByValue(String value) {
         EafcVolumeConstant.EntPicturetype[] tmpEnums = values();

         for(int i = 0; i < tmpEnums.length; ++i) {
            EafcVolumeConstant.EntPicturetype tmpEnum = tmpEnums[i];
            if (tmpEnum.getValue().equals(value)) {
               return tmpEnum;
            }
         }

         return null;
      }
   }

   /**
    * Month codes are unpadded digit strings from "1" to "12".
    */
   public static enum Month {
      VAR_1("1月", "1"),
      VAR_2("2月", "2"),
      VAR_3("3月", "3"),
      VAR_4("4月", "4"),
      VAR_5("5月", "5"),
      VAR_6("6月", "6"),
      VAR_7("7月", "7"),
      VAR_8("8月", "8"),
      VAR_9("9月", "9"),
      VAR_10("10月", "10"),
      VAR_11("11月", "11"),
      VAR_12("12月", "12");

      private String name;
      private String value;

      private Month(String name, String value) {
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
       * Example: "01" returns null because "01".equals("1") is false, while "12" matches VAR_12 on
       * the twelfth step. Padded input has to have its leading zero removed before this call.
       */
      public static EafcVolumeConstant.Month getEnumByValue(String value) {
         EafcVolumeConstant.Month[] tmpEnums = values();

         for(int i = 0; i < tmpEnums.length; ++i) {
            EafcVolumeConstant.Month tmpEnum = tmpEnums[i];
            if (tmpEnum.getValue().equals(value)) {
               return tmpEnum;
            }
         }

         return null;
      }
   }

   /**
    * Access codes: open "1", controlled "2", delayed opening "3".
    */
   public static enum EafcOpenLog {
      VAR_1("开放", "1"),
      VAR_2("控制", "2"),
      VAR_3("延期开放", "3");

      private String name;
      private String value;

      private EafcOpenLog(String name, String value) {
         this.name = name;
         this.value = value;
      }

      public String getName() {
         return this.name;
      }

      public String getValue() {
         return this.value;
      }

      public static EafcVolumeConstant.EafcOpenLog getEnumByValue(String value) {
         EafcVolumeConstant.EafcOpenLog[] tmpEnums = values();

         for(int i = 0; i < tmpEnums.length; ++i) {
            EafcVolumeConstant.EafcOpenLog tmpEnum = tmpEnums[i];
            if (tmpEnum.getValue().equals(value)) {
               return tmpEnum;
            }
         }

         return null;
      }
   }

   /**
    * Secrecy levels from public "1" through secret and confidential to top secret "4". The rising
    * order exists only in the codes and ordinal positions; nothing here compares levels.
    */
   public static enum EafcEncryptType {
      VAR_1("公开", "1"),
      VAR_2("秘密", "2"),
      VAR_3("机密", "3"),
      VAR_4("绝密", "4");

      private String name;
      private String value;

      private EafcEncryptType(String name, String value) {
         this.name = name;
         this.value = value;
      }

      public String getName() {
         return this.name;
      }

      public String getValue() {
         return this.value;
      }

      public static EafcVolumeConstant.EafcEncryptType getEnumByValue(String value) {
         EafcVolumeConstant.EafcEncryptType[] tmpEnums = values();

         for(int i = 0; i < tmpEnums.length; ++i) {
            EafcVolumeConstant.EafcEncryptType tmpEnum = tmpEnums[i];
            if (tmpEnum.getValue().equals(value)) {
               return tmpEnum;
            }
         }

         return null;
      }
   }

   /**
    * Pass is "1" and fail is "2"; there is no code for unchecked, so a null value maps to null
    * through getEnumByValue.
    */
   public static enum EafcCheckStatus {
      VAR_1("通过", "1"),
      VAR_2("不通过", "2");

      private String name;
      private String value;

      private EafcCheckStatus(String name, String value) {
         this.name = name;
         this.value = value;
      }

      public String getName() {
         return this.name;
      }

      public String getValue() {
         return this.value;
      }

      public static EafcVolumeConstant.EafcCheckStatus getEnumByValue(String value) {
         EafcVolumeConstant.EafcCheckStatus[] tmpEnums = values();

         for(int i = 0; i < tmpEnums.length; ++i) {
            EafcVolumeConstant.EafcCheckStatus tmpEnum = tmpEnums[i];
            if (tmpEnum.getValue().equals(value)) {
               return tmpEnum;
            }
         }

         return null;
      }
   }

   /**
    * Carrier form: electronic "1", physical "2", mixed "3".
    */
   public static enum EafcEafcEntityStatus {
      VAR_1("电子", "1"),
      VAR_2("实物", "2"),
      VAR_3("混合", "3");

      private String name;
      private String value;

      private EafcEafcEntityStatus(String name, String value) {
         this.name = name;
         this.value = value;
      }

      public String getName() {
         return this.name;
      }

      public String getValue() {
         return this.value;
      }

      public static EafcVolumeConstant.EafcEafcEntityStatus getEnumByValue(String value) {
         EafcVolumeConstant.EafcEafcEntityStatus[] tmpEnums = values();

         for(int i = 0; i < tmpEnums.length; ++i) {
            EafcVolumeConstant.EafcEafcEntityStatus tmpEnum = tmpEnums[i];
            if (tmpEnum.getValue().equals(value)) {
               return tmpEnum;
            }
         }

         return null;
      }
   }

   /**
    * Data stages coded "1" to "6" and then "9"; no constant has code "7" or "8", so getEnumByValue
    * returns null for them. VAR_9 is named after its code, not its position: its ordinal is 6.
    */
   public static enum EafcDataStauts {
      VAR_1("预归档", "1"),
      VAR_2("待整理", "2"),
      VAR_3("已组件", "3"),
      VAR_4("已组卷", "4"),
      VAR_5("待编目", "5"),
      VAR_6("已入库", "6"),
      VAR_9("已删除", "9");

      private String name;
      private String value;

      private EafcDataStauts(String name, String value) {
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
       * Example: "9" matches VAR_9 on the seventh comparison; "7" runs all seven comparisons and
       * returns null.
       */
      public static EafcVolumeConstant.EafcDataStauts getEnumByValue(String value) {
         EafcVolumeConstant.EafcDataStauts[] tmpEnums = values();

         for(int i = 0; i < tmpEnums.length; ++i) {
            EafcVolumeConstant.EafcDataStauts tmpEnum = tmpEnums[i];
            if (tmpEnum.getValue().equals(value)) {
               return tmpEnum;
            }
         }

         return null;
      }
   }

   /**
    * Bill workflow codes are letters, not digits: "A" draft, "B" submitted, "C" audited.
    */
   public static enum Billstatus {
      VAR_A("暂存", "A"),
      VAR_B("已提交", "B"),
      VAR_C("已审核", "C");

      private String name;
      private String value;

      private Billstatus(String name, String value) {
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
       * The match is case-sensitive, so "c" returns null while "C" returns VAR_C.
       */
      public static EafcVolumeConstant.Billstatus getEnumByValue(String value) {
         EafcVolumeConstant.Billstatus[] tmpEnums = values();

         for(int i = 0; i < tmpEnums.length; ++i) {
            EafcVolumeConstant.Billstatus tmpEnum = tmpEnums[i];
            if (tmpEnum.getValue().equals(value)) {
               return tmpEnum;
            }
         }

         // Null also comes back for a digit code such as "1", which only the other enums use.
         return null;
      }
   }
}
