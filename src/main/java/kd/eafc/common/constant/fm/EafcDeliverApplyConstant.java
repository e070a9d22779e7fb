/*
 * Defines the field keys, load lists, a cache key and coded option sets for the archive delivery
 * application bill, which has a header and one entry grid of category rows. Callers address the
 * entity through FORMBILLID and DT and load it with ALLPROPERTY or HEADPROPERTY. They translate
 * stored option codes with the nested enums, whose getEnumByValue returns the constant with an
 * equal code, or null.
 */
package kd.eafc.common.constant.fm;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;

public class EafcDeliverApplyConstant {
	public static final String FORMBILLID = "eafc_deliver_apply";
	/**
	 * Resolved during static initialisation. Reading only the String constants, which are
	 * compile-time constants, does not run this lookup.
	 */
	public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);
	public static final String ID = "id";
	public static final String TABLE_NAME = "tk_eafc_deliver_apply";
	public static final String APPLY_NO = "eafc_apply_no";
	public static final String AUDITOR = "eafc_auditor";
	public static final String AUDIT_RESULT = "eafc_audit_result";
	/**
	 * Unlike most keys in this class, the organisation key has no eafc_ prefix.
	 */
	public static final String ORG = "org";
	public static final String CREATOR = "eafc_creator";
	public static final String ARCORG = "eafc_arcorg";
	public static final String AUDITDATE = "eafc_auditdate";
	public static final String CREATETIME = "eafc_createtime";
	public static final String MODIFYTIME = "eafc_modifytime";
	public static final String MODIFIER = "eafc_modifier";
	public static final String AUDITOR1 = "eafc_auditor1";
	public static final String ENTRYENTITYID_EAFC_ENTRYENTITY = "eafc_entryentity";
	public static final String ENTRYENTITY_CATEGORY_NO = "eafc_category_no";
	public static final String ENTRYENTITY_CATEGORY_NAME = "eafc_category_name";
	public static final String ENTRYENTITY_BOX_ADDRESS = "eafc_box_address";
	public static final String ENTRYENTITY_FILE_NUM = "eafc_file_num";
	public static final String ENTRYENTITY_VOLUME_NUM = "eafc_volume_num";
	public static final String APPLY_REASON = "eafc_apply_reason";
	public static final String DELIVER_TYPE = "eafc_deliver_type";
	public static final String DELIVER_MODE = "eafc_deliver_mode";
	public static final String RECEIVER = "eafc_receiver";
	public static final String GENERAL_ARCHIVE = "eafc_general_archive";
	public static final String START_TIME = "eafc_start_time";
	public static final String END_TIME = "eafc_end_time";
	public static final String CONTAIN_ENTITY = "eafc_contain_entity";
	public static final String DELIVER_USER = "eafc_deliver_user";
	public static final String DELIVER_PHONE = "eafc_deliver_phone";
	public static final String SUPERINTENDENT = "eafc_superintendent";
	public static final String DESCRIPTION = "eafc_description";
	public static final String STATUS = "eafc_status";
	public static final String BILLNO = "eafc_billno";
	public static final String MUL_BOOK_TYPE = "eafc_mul_book_type";
	/**
	 * Header keys come first, then the entry id and five entry fields in the
	 * eafc_entryentity.<field> form, then the remaining header keys from APPLY_REASON onward. The
	 * entry part sits in the middle of the list, not at its end.
	 */
	public static final String ALLPROPERTY = ID + "," + APPLY_NO + "," + AUDITOR + "," + AUDIT_RESULT + "," + ORG
			+ "," + CREATOR + "," + ARCORG + "," + AUDITDATE + "," + CREATETIME + "," + MODIFYTIME + "," + MODIFIER
			+ "," + AUDITOR1 + "," + ENTRYENTITYID_EAFC_ENTRYENTITY + "." + ID + ","
			+ ENTRYENTITYID_EAFC_ENTRYENTITY + "." + ENTRYENTITY_CATEGORY_NO + ","
			+ ENTRYENTITYID_EAFC_ENTRYENTITY + "." + ENTRYENTITY_CATEGORY_NAME + ","
			+ ENTRYENTITYID_EAFC_ENTRYENTITY + "." + ENTRYENTITY_BOX_ADDRESS + ","
			+ ENTRYENTITYID_EAFC_ENTRYENTITY + "." + ENTRYENTITY_FILE_NUM + ","
			+ ENTRYENTITYID_EAFC_ENTRYENTITY + "." + ENTRYENTITY_VOLUME_NUM + "," + APPLY_REASON + "," + DELIVER_TYPE
			+ "," + DELIVER_MODE + "," + RECEIVER + "," + GENERAL_ARCHIVE + "," + START_TIME + "," + END_TIME + ","
			+ CONTAIN_ENTITY + "," + DELIVER_USER + "," + DELIVER_PHONE + "," + SUPERINTENDENT + "," + DESCRIPTION
			+ "," + STATUS + "," + BILLNO + "," + MUL_BOOK_TYPE;
	/**
	 * The same header keys as ALLPROPERTY, in the same relative order, with the entry fields
	 * removed.
	 */
	public static final String HEADPROPERTY = ID + "," + APPLY_NO + "," + AUDITOR + "," + AUDIT_RESULT + "," + ORG + ","
			+ CREATOR + "," + ARCORG + "," + AUDITDATE + "," + CREATETIME + "," + MODIFYTIME + "," + MODIFIER + ","
			+ AUDITOR1 + "," + APPLY_REASON + "," + DELIVER_TYPE + "," + DELIVER_MODE + "," + RECEIVER + ","
			+ GENERAL_ARCHIVE + "," + START_TIME + "," + END_TIME + "," + CONTAIN_ENTITY + "," + DELIVER_USER + ","
			+ DELIVER_PHONE + "," + SUPERINTENDENT + "," + DESCRIPTION + "," + STATUS + "," + BILLNO + "," + MUL_BOOK_TYPE;



	//redis存储申请单序号的key
	public static final String REDIS_APPLY_KEY = "apply:no";

	// 申请状态
	public enum Status {
		/**
		 * Application status codes run from "1" to "3". getEnumByValue("3") returns VAR_3, and a
		 * null or unknown code returns null.
		 */
		VAR_1("待提交", "1"),
		VAR_2("审批中", "2"),
		VAR_3("已审批/移交中", "3");

		private String name;
		private String value;

		private Status(String name, String value) {
			this.name = name;
			this.value = value;
		}

		public String getName() {
			return this.name;
		}

		public String getValue() {
			return this.value;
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


	// 是否包含实体
	public enum ContainEntity {
		/**
		 * Here YES carries code "2" and NO carries code "1", so declaration order does not follow
		 * the codes. values() yields YES first, and ordinal() cannot stand in for the code.
		 */
		YES("是", "2"),
		NO("否", "1");

		private String name;
		private String value;

		private ContainEntity(String name, String value) {
			this.name = name;
			this.value = value;
		}

		public String getName() {
			return this.name;
		}

		public String getValue() {
			return this.value;
		}

		public static ContainEntity getEnumByValue(String value) {
			ContainEntity[] tmpEnums = ContainEntity.values();
			for (ContainEntity tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}


	// 移交方式
	public enum DeliverMode {
		/**
		 * The match is on the exact string, so " 1" with a leading space returns null.
		 */
		VAR_1("在线移交", "1"),
		VAR_2("手动下载", "2");

		private String name;
		private String value;

		private DeliverMode(String name, String value) {
			this.name = name;
			this.value = value;
		}

		public String getName() {
			return this.name;
		}

		public String getValue() {
			return this.value;
		}

		public static DeliverMode getEnumByValue(String value) {
			DeliverMode[] tmpEnums = DeliverMode.values();
			for (DeliverMode tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}


	// 移交类型
	public enum DeliverType {
		/**
		 * getEnumByValue compares only the code, never the label, so passing a label string
		 * returns null.
		 */
		VAR_1("对内移交-综合档案（案卷级）", "1"),
		VAR_2("对内移交-综合档案（文件级）", "2");

		private String name;
		private String value;

		private DeliverType(String name, String value) {
			this.name = name;
			this.value = value;
		}

		public String getName() {
			return this.name;
		}

		public String getValue() {
			return this.value;
		}

		public static DeliverType getEnumByValue(String value) {
			DeliverType[] tmpEnums = DeliverType.values();
			for (DeliverType tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}
	// 查看详情
	public static final String VIEW_DETAIL = "查看详情";
	// 无
	public static final String VIEW_NOTHING = "无";
}
