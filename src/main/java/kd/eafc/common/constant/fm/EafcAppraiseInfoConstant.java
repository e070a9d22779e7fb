/*
 * Defines the field keys, load lists and coded option sets for the archive appraisal bill, which
 * has a header and one entry grid of appraised items. Callers address the entity through
 * FORMBILLID and DT, load it with ALLPROPERTY or HEADPROPERTY, and map stored option codes to
 * labels with the nested enums. Every nested enum pairs a display label with a string code. Each
 * getEnumByValue scans values() in declaration order and returns the constant whose code equals
 * the argument, or null when none does. The class holds no mutable state, and DT is resolved once
 * when the class is initialised.
 */
package kd.eafc.common.constant.fm;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;

public class EafcAppraiseInfoConstant {
	public static final String FORMBILLID = "eafc_appraise_info";
	/**
	 * Resolved from FORMBILLID during static initialisation, so FORMBILLID must be declared above
	 * it. Any exception from the metadata lookup surfaces as an ExceptionInInitializerError when
	 * the class is first initialised. The String keys here are compile-time constants, so reading
	 * only them does not initialise the class or run this lookup.
	 */
	public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);
	public static final String ID = "id";
	public static final String TABLE_NAME = "tk_eafc_appraise_info";
	public static final String BILLNO = "billno"; // 单据编号
	public static final String BILLSTATUS = "billstatus"; // 单据状态
	public static final String CREATOR = "creator"; // 创建人
	public static final String MODIFIER = "modifier"; // 修改人
	public static final String AUDITOR = "auditor"; // 审核人
	public static final String AUDITDATE = "auditdate"; // 审核日期
	public static final String MODIFYTIME = "modifytime"; // 修改时间
	public static final String CREATETIME = "createtime"; // 创建时间
	public static final String ORG = "org"; // 所属组织
	public static final String ARCORG = "eafc_arcorg"; // 档案机构
	public static final String APPRAISE_NAME = "eafc_appraise_name"; // 鉴定批次名称
	public static final String DIMENSION = "eafc_dimension"; // 鉴定维度
	public static final String TYPE = "eafc_type"; // 鉴定类型
	public static final String FILECOUNT = "eafc_filecount"; // 档案数
	public static final String APPROVAL_TIME = "eafc_approval_time"; // 批准时间
	public static final String DESC = "eafc_desc"; // 描述
	public static final String ARCHIVE_TIME = "eafc_archive_time"; // 鉴定时间
	public static final String STATUS = "eafc_status"; // 鉴定状态
	/**
	 * Key of the entry grid. The load lists below address entry fields as this key, a dot and the
	 * field key, e.g. eafc_entryentity.eafc_result.
	 */
	public static final String ENTRYENTITYID_EAFC_ENTRYENTITY = "eafc_entryentity";
	public static final String ENTRYENTITY_RESULT = "eafc_result"; //鉴定结果
	public static final String ENTRYENTITY_ARCHIVE_NUM = "eafc_archive_num"; //档号
	public static final String ENTRYENTITY_FILE_SIGN = "eafc_file_sign"; //件号
	public static final String ENTRYENTITY_PERIOD = "eafc_period"; //保管期限
	public static final String ENTRYENTITY_ITEM_ORG = "eafc_item_org"; //实体机构
	public static final String ENTRYENTITY_ITEM_ARCORG = "eafc_item_arcorg"; //档案机构
	public static final String ENTRYENTITY_BOOK_TYPE = "eafc_book_type"; //账册类型
	public static final String ENTRYENTITY_ENCRYPT_TYPE = "eafc_encrypt_type"; //密级
	public static final String ENTRYENTITY_ENTITY_STATUS = "eafc_entity_status"; //实体状态
	public static final String ENTRYENTITY_ITEM_DIMENSION = "eafc_item_dimension"; //鉴定维度
	public static final String ENTRYENTITY_FILE_COUNT = "eafc_file_count"; //档案数
	public static final String ENTRYENTITY_FILE_PAGE = "eafc_file_page"; //文件页数
	public static final String ENTRYENTITY_COMBOFIELD = "eafc_combofield"; //处置方式
	public static final String ENTRYENTITY_STORAGE_PERIOD = "eafc_storage_period"; //存储期限
	public static final String ENTRYENTITY_FEXPIRE_TIME = "eafc_fexpire_time"; //到期日期
	public static final String ENTRYENTITY_ARCHIVETIME = "eafc_archivetime"; //归档时间
	public static final String ENTRYENTITY_PLANID = "eafc_planid"; //档案元数据id
	public static final String ENTRYENTITY_RELATION_FID = "eafc_relation_fid"; //鉴定对象id
	public static final String ENTRYENTITY_FEXPIRE_TIME_N = "eafc_fexpire_time_n"; //延期到期日
	public static final String ENTRYENTITY_STORAGE_PERIOD_N = "eafc_storage_period_n"; //延期保管期限
	public static final String ENTRYENTITY_RESULT_DES = "eafc_result_des";  //鉴定结果
	/**
	 * Comma-separated list of the header keys, without ARCORG, followed by the entry id and every
	 * entry key except ENTRYENTITY_ITEM_ARCORG, each in the dotted entry form. Because every part
	 * is a constant, the whole string is a compile-time constant too. A newly declared key is
	 * absent from this list until it is added to the concatenation.
	 */
	public static final String ALLPROPERTY = ID + "," + BILLNO + "," + BILLSTATUS + "," + CREATOR + "," + MODIFIER
			+ "," + AUDITOR + "," + AUDITDATE + "," + MODIFYTIME + "," + CREATETIME + "," + ORG + "," + APPRAISE_NAME
			+ "," + DIMENSION + "," + TYPE + "," + FILECOUNT + "," + APPROVAL_TIME + "," + DESC + "," + ARCHIVE_TIME
			+ "," + STATUS + "," + ENTRYENTITYID_EAFC_ENTRYENTITY + "."+ID+ "," + ENTRYENTITYID_EAFC_ENTRYENTITY + "."+ENTRYENTITY_RESULT+ ","
			+ ENTRYENTITYID_EAFC_ENTRYENTITY + "."+ENTRYENTITY_ARCHIVE_NUM+ "," + ENTRYENTITYID_EAFC_ENTRYENTITY + "."+ ENTRYENTITY_FILE_SIGN+ ","
			+ ENTRYENTITYID_EAFC_ENTRYENTITY + "."+ENTRYENTITY_PERIOD+ "," + ENTRYENTITYID_EAFC_ENTRYENTITY + "."+ENTRYENTITY_ITEM_ORG+ ","
			+ ENTRYENTITYID_EAFC_ENTRYENTITY + "."+ENTRYENTITY_BOOK_TYPE+ "," + ENTRYENTITYID_EAFC_ENTRYENTITY + "."+ENTRYENTITY_ENCRYPT_TYPE+ ","
			+ ENTRYENTITYID_EAFC_ENTRYENTITY + "."+ENTRYENTITY_ENTITY_STATUS+ "," + ENTRYENTITYID_EAFC_ENTRYENTITY + "."+ENTRYENTITY_ITEM_DIMENSION+ ","
			+ ENTRYENTITYID_EAFC_ENTRYENTITY + "."+ENTRYENTITY_FILE_COUNT+ "," + ENTRYENTITYID_EAFC_ENTRYENTITY + "."+ENTRYENTITY_FILE_PAGE+ ","
			+ ENTRYENTITYID_EAFC_ENTRYENTITY + "."+ENTRYENTITY_COMBOFIELD+ "," + ENTRYENTITYID_EAFC_ENTRYENTITY + "."+ENTRYENTITY_STORAGE_PERIOD+ ","
			+ ENTRYENTITYID_EAFC_ENTRYENTITY + "."+ENTRYENTITY_FEXPIRE_TIME+ "," + ENTRYENTITYID_EAFC_ENTRYENTITY + "."+ENTRYENTITY_ARCHIVETIME+ ","
			+ ENTRYENTITYID_EAFC_ENTRYENTITY + "."+ENTRYENTITY_PLANID+ "," + ENTRYENTITYID_EAFC_ENTRYENTITY + "."+ENTRYENTITY_RELATION_FID+ ","
			+ ENTRYENTITYID_EAFC_ENTRYENTITY + "."+ENTRYENTITY_FEXPIRE_TIME_N+ "," + ENTRYENTITYID_EAFC_ENTRYENTITY + "."+ENTRYENTITY_STORAGE_PERIOD_N+ ","
			+ ENTRYENTITYID_EAFC_ENTRYENTITY + "."+ENTRYENTITY_RESULT_DES;
	/**
	 * The same header portion as ALLPROPERTY with no entry keys, so ARCORG is likewise absent.
	 */
	public static final String HEADPROPERTY = ID + "," + BILLNO + "," + BILLSTATUS + "," + CREATOR + "," + MODIFIER
			+ "," + AUDITOR + "," + AUDITDATE + "," + MODIFYTIME + "," + CREATETIME + "," + ORG + ","
			+ APPRAISE_NAME + "," + DIMENSION + "," + TYPE + "," + FILECOUNT + "," + APPROVAL_TIME + "," + DESC
			+ "," + ARCHIVE_TIME + "," + STATUS ;

	// 鉴定状态
	public enum Status {
		/**
		 * Appraisal status codes begin at "2" and there is no constant for "1", so
		 * getEnumByValue("1") returns null, like any unknown code.
		 */
		VAR_2("待审批", "2"),
		VAR_3("已完成", "3"),
		VAR_4("已作废", "4")
		;

		/**
		 * Display label and stored code, set once by the constructor and only read through the
		 * getters. Every enum below repeats this two-field shape.
		 */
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

		/**
		 * Linear scan: getEnumByValue("3") returns VAR_3 and getEnumByValue("9") returns null. The
		 * comparison calls equals on the constant's own code, so a null argument yields null
		 * instead of throwing.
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

	// 单据状态
	public enum Billstatus {
		/**
		 * Bill status uses letter codes, and the match is exact and case-sensitive, so "B" maps to
		 * VAR_B while "b" maps to null.
		 */
		VAR_A("暂存", "A"),
		VAR_B("已提交", "B"),
		VAR_C("已审核", "C")
		;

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


	// 鉴定维度
	public enum Dimension {
		/**
		 * Header-level dimension. Its codes and labels match ItemDimension, but the two are
		 * distinct types, so moving a value between header and entry goes through getValue() and
		 * the other type's getEnumByValue.
		 */
		VAR_1("案卷级", "1"),
		VAR_2("文件级", "2");

		private String name;
		private String value;

		private Dimension(String name, String value) {
			this.name = name;
			this.value = value;
		}

		public String getName() {
			return this.name;
		}

		public String getValue() {
			return this.value;
		}

		public static Dimension getEnumByValue(String value) {
			Dimension[] tmpEnums = Dimension.values();
			for (Dimension tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}


	// 鉴定类型
	public enum Type {
		/**
		 * Appraisal type codes. ordinal() + 1 matches the code here (VAR_2 has ordinal 1 and code
		 * "2"), but the code is a String and lookups compare strings.
		 */
		VAR_1("保管期限鉴定", "1"),
		VAR_2("开放性鉴定", "2");

		private String name;
		private String value;

		private Type(String name, String value) {
			this.name = name;
			this.value = value;
		}

		public String getName() {
			return this.name;
		}

		public String getValue() {
			return this.value;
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


	// 鉴定结果
	public enum Result {
		/**
		 * Entry result codes: "1" gives VAR_1 and "2" gives VAR_2. Any other string, including
		 * "01", returns null because the match is on the exact string.
		 */
		VAR_1("延期", "1"),
		VAR_2("销毁", "2");

		private String name;
		private String value;

		private Result(String name, String value) {
			this.name = name;
			this.value = value;
		}

		public String getName() {
			return this.name;
		}

		public String getValue() {
			return this.value;
		}

		public static Result getEnumByValue(String value) {
			Result[] tmpEnums = Result.values();
			for (Result tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}


	// 密级
	public enum EncryptType {
		/**
		 * Four levels whose codes run from "1" to "4" in declaration order, so values() visits
		 * them from the lowest code to the highest.
		 */
		VAR_1("公开", "1"),
		VAR_2("秘密", "2"),
		VAR_3("机密", "3"),
		VAR_4("绝密", "4");

		private String name;
		private String value;

		private EncryptType(String name, String value) {
			this.name = name;
			this.value = value;
		}

		public String getName() {
			return this.name;
		}

		public String getValue() {
			return this.value;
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


	// 实体状态
	public enum EntityStatus {
		/**
		 * getEnumByValue("2") yields VAR_2, the combined electronic and paper label.
		 */
		VAR_1("电子", "1"),
		VAR_2("电子+纸质", "2");

		private String name;
		private String value;

		private EntityStatus(String name, String value) {
			this.name = name;
			this.value = value;
		}

		public String getName() {
			return this.name;
		}

		public String getValue() {
			return this.value;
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


	// 鉴定维度
	public enum ItemDimension {
		/**
		 * Row-level counterpart of Dimension with identical codes; see the conversion note there.
		 */
		VAR_1("案卷级", "1"),
		VAR_2("文件级", "2");

		private String name;
		private String value;

		private ItemDimension(String name, String value) {
			this.name = name;
			this.value = value;
		}

		public String getName() {
			return this.name;
		}

		public String getValue() {
			return this.value;
		}

		public static ItemDimension getEnumByValue(String value) {
			ItemDimension[] tmpEnums = ItemDimension.values();
			for (ItemDimension tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}


	// 处置方式
	public enum Combofield {
		/**
		 * No two constants share a code, so the first match that getEnumByValue returns is also
		 * the only one.
		 */
		VAR_1("开放", "1"),
		VAR_2("控制", "2"),
		VAR_3("延期开放", "3");

		private String name;
		private String value;

		private Combofield(String name, String value) {
			this.name = name;
			this.value = value;
		}

		public String getName() {
			return this.name;
		}

		public String getValue() {
			return this.value;
		}

		public static Combofield getEnumByValue(String value) {
			Combofield[] tmpEnums = Combofield.values();
			for (Combofield tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}


	// 存储期限
	public enum StoragePeriod {
		/**
		 * StoragePeriodN repeats these three codes and labels as a separate type.
		 */
		VAR_1("十年", "1"),
		VAR_2("三十年", "2"),
		VAR_3("永久", "3");

		private String name;
		private String value;

		private StoragePeriod(String name, String value) {
			this.name = name;
			this.value = value;
		}

		public String getName() {
			return this.name;
		}

		public String getValue() {
			return this.value;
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


	// 延期存储期限
	public enum StoragePeriodN {
		/**
		 * A StoragePeriod constant cannot be assigned to this type, so copying a period across
		 * means matching on getValue().
		 */
		VAR_1("十年", "1"),
		VAR_2("三十年", "2"),
		VAR_3("永久", "3");

		private String name;
		private String value;

		private StoragePeriodN(String name, String value) {
			this.name = name;
			this.value = value;
		}

		public String getName() {
			return this.name;
		}

		public String getValue() {
			return this.value;
		}

		public static StoragePeriodN getEnumByValue(String value) {
			StoragePeriodN[] tmpEnums = StoragePeriodN.values();
			for (StoragePeriodN tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}
}
