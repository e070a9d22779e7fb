/*
 * Names the document-box entity: its form id, table name, field keys and two comma-separated key
 * lists, plus the runtime type DT, which is looked up from the metadata cache. Seven nested enums
 * pair a stored code with a Chinese display label. Each enum maps a code back to its constant by a
 * linear scan in getEnumByValue, which returns null when no code matches. For example, "2" passed
 * to Boxwidth.getEnumByValue yields VAR_2, whose getName gives 40mm.
 */
package kd.eafc.common.constant.collect;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;

public class EafcVoucherSoftBoxConstant {
	public static final String FORMBILLID = "eafc_voucher_soft_box";
	/**
	 * Resolved from FORMBILLID the first time DT is touched; code that reads only the String keys,
	 * which are compile-time constants, does not trigger this lookup.
	 */
	public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);
	//主键ID
	public static final String ID = "id";
	/**
	 * The table name is the form id with tk_ put in front.
	 */
	public static final String TABLE_NAME = "tk_eafc_voucher_soft_box";
	//编码
	public static final String BILLNO = "billno";
	//单据状态
	public static final String BILLSTATUS = "billstatus";
	//制单人
	public static final String CREATOR = "creator";
	//修改人
	public static final String MODIFIER = "modifier";
	//审核人
	public static final String AUDITOR = "auditor";
	//审核日期
	public static final String AUDITDATE = "auditdate";
	//修改时间
	public static final String MODIFYTIME = "modifytime";
	//制单日期
	public static final String CREATETIME = "createtime";
	//所在箱子
	public static final String BOX_NAME = "eafc_box_name";
	//所在卷盒
	public static final String VOLUME = "eafc_volume";
	//账套
	public static final String BOOK = "eafc_book";
	//核算主体
	public static final String ORG = "eafc_org";
	//账套类型
	public static final String BOOK_TYPE = "eafc_book_type";
	//保管期限
	public static final String STORAGE_PERIOD = "eafc_storage_period";
	//业务
	public static final String BUSINESS = "eafc_business";
	//年度
	public static final String YEAR = "eafc_year";
	//月份
	public static final String MONTH = "eafc_month";
	//单号范围
	public static final String BILLNUMRANGE = "eafc_billnumrange";
	//起日期
	public static final String DATERANGE_S = "eafc_daterange_s";
	//止日期
	public static final String DATERANGE_E = "eafc_daterange_e";
	//来源类型
	public static final String BOX_SOURCE = "eafc_box_source";
	//保密类型
	public static final String ENCRYPT_TYPE = "eafc_encrypt_type";
	//单证数量
	public static final String BILLCOUNT = "eafc_billcount";
	//页数
	public static final String PAGECOUNT = "eafc_pagecount";
	//利用率
	public static final String USERATE = "eafc_userate";
	//箱状态
	public static final String BOX_STATUS = "eafc_box_status";
	//精度
	public static final String MASK = "eafc_mask";
	//卷盒Id
	public static final String VOLUME_PK = "eafc_volume_pk";
	//已使用容量
	public static final String USED_CAPACITY = "eafc_used_capacity";
	//箱子总容量
	public static final String CAPACITY = "eafc_capacity";
	//箱子编号
	public static final String BOX_NUM = "eafc_box_num";
	//箱宽
	public static final String BOXWIDTH = "eafc_boxwidth";
	//货架位置
	public static final String SHELF_LOCATION_OBJ = "eafc_shelf_location_obj";
	//档案馆
	public static final String ARCORG = "eafc_arcorg";


	/**
	 * Comma-separated keys without spaces; because every part is a literal, the concatenation is
	 * joined at compile time into one constant.
	 */
	public static final String ALLPROPERTY = "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,eafc_box_name,eafc_volume,eafc_book," +
			"eafc_org,eafc_book_type,eafc_storage_period,eafc_business,eafc_year,eafc_month,eafc_billnumrange,eafc_daterange_s,eafc_daterange_e," +
			"eafc_encrypt_type,eafc_billcount,eafc_pagecount,eafc_userate,eafc_box_status,eafc_mask,eafc_volume_pk,eafc_used_capacity,eafc_capacity,eafc_box_num," +
			"eafc_boxwidth,eafc_shelf_location_obj,eafc_arcorg";
	/**
	 * Same text as ALLPROPERTY, character for character.
	 */
	public static final String HEADPROPERTY = "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,eafc_box_name,eafc_volume,eafc_book," +
			"eafc_org,eafc_book_type,eafc_storage_period,eafc_business,eafc_year,eafc_month,eafc_billnumrange,eafc_daterange_s,eafc_daterange_e," +
			"eafc_encrypt_type,eafc_billcount,eafc_pagecount,eafc_userate,eafc_box_status,eafc_mask,eafc_volume_pk,eafc_used_capacity,eafc_capacity,eafc_box_num," +
			"eafc_boxwidth,eafc_shelf_location_obj,eafc_arcorg";

	/**
	 * Codes are single letters: A for the temporarily saved state, B for submitted and C for
	 * audited. getName returns the Chinese label.
	 */
	public enum Billstatus {
		VAR_A("暂存", "A"),
		VAR_B("已提交", "B"),
		VAR_C("已审核", "C");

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
		 * Scans values() in declaration order and returns the first constant whose code equals the
		 * argument exactly. "C" gives VAR_C, while "c", an unknown code or null all return null,
		 * so check the result before calling getName on it.
		 */
		public static Billstatus getEnumByValue(String value) {
			Billstatus[] tmpEnums = Billstatus.values();

			for (Billstatus tmpEnum : tmpEnums) {
				if ((tmpEnum.getValue()).equals(value)) {
					return tmpEnum;
				}
			}

			return null;
		}
	}

	/**
	 * Two source codes: "1" for the intake-machine label and "2" for manual.
	 */
	public enum BoxSource {
		VAR_1("收单机", "1"),
		VAR_2("手工", "2");

		private String name;
		private String value;

		BoxSource(String name, String value) {
			this.name = name;
			this.value = value;
		}

		public String getName() {
			return name;
		}

		public String getValue() {
			return value;
		}

		public static BoxSource getEnumByValue(String value) {
			BoxSource[] tmpEnums = BoxSource.values();

			for (BoxSource tmpEnum : tmpEnums) {
				if ((tmpEnum.getValue()).equals(value)) {
					return tmpEnum;
				}
			}

			return null;
		}
	}

	/**
	 * Codes 1 to 3 stand for ten years, thirty years and permanent. The code is a choice label,
	 * not a count of years, so "2" means thirty years.
	 */
	public enum StoragePeriod {
		VAR_1("十年", "1"),
		VAR_2("三十年", "2"),
		VAR_3("永久", "3");

		private String name;
		private String value;

		StoragePeriod(String name, String value) {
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
				if ((tmpEnum.getValue()).equals(value)) {
					return tmpEnum;
				}
			}

			return null;
		}
	}

	/**
	 * Name and code are both the month number as text, "1" to "12" with no leading zero, so
	 * getEnumByValue("3") gives VAR_3 while "03" gives null. The code differs from ordinal():
	 * VAR_3.ordinal() is 2.
	 */
	public enum Month {
		VAR_1("1", "1"),
		VAR_2("2", "2"),
		VAR_3("3", "3"),
		VAR_4("4", "4"),
		VAR_5("5", "5"),
		VAR_6("6", "6"),
		VAR_7("7", "7"),
		VAR_8("8", "8"),
		VAR_9("9", "9"),
		VAR_10("10", "10"),
		VAR_11("11", "11"),
		VAR_12("12", "12");

		private String name;
		private String value;

		Month(String name, String value) {
			this.name = name;
			this.value = value;
		}

		public String getName() {
			return name;
		}

		public String getValue() {
			return value;
		}

		public static Month getEnumByValue(String value) {
			Month[] tmpEnums = Month.values();

			for (Month tmpEnum : tmpEnums) {
				if ((tmpEnum.getValue()).equals(value)) {
					return tmpEnum;
				}
			}

			return null;
		}
	}

	/**
	 * Four secrecy levels coded 1 to 4, from public up to top secret.
	 */
	public enum EncryptType {
		VAR_1("公开", "1"),
		VAR_2("秘密", "2"),
		VAR_3("机密", "3"),
		VAR_4("绝密", "4");

		private String name;
		private String value;

		EncryptType(String name, String value) {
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
				if ((tmpEnum.getValue()).equals(value)) {
					return tmpEnum;
				}
			}

			return null;
		}
	}

	/**
	 * Code "1" means on the shelf and "2" means not yet on the shelf.
	 */
	public enum BoxStatus {
		VAR_1("已上架", "1"),
		VAR_2("未上架", "2");

		private String name;
		private String value;

		BoxStatus(String name, String value) {
			this.name = name;
			this.value = value;
		}

		public String getName() {
			return name;
		}

		public String getValue() {
			return value;
		}

		public static BoxStatus getEnumByValue(String value) {
			BoxStatus[] tmpEnums = BoxStatus.values();

			for (BoxStatus tmpEnum : tmpEnums) {
				if ((tmpEnum.getValue()).equals(value)) {
					return tmpEnum;
				}
			}

			return null;
		}
	}

	/**
	 * The code is a choice index, not the width: "3" gives VAR_3, whose name is 60mm, so the width
	 * in millimetres is found only in the label text.
	 */
	public enum Boxwidth {
		VAR_1("20mm", "1"),
		VAR_2("40mm", "2"),
		VAR_3("60mm", "3");

		private String name;
		private String value;

		Boxwidth(String name, String value) {
			this.name = name;
			this.value = value;
		}

		public String getName() {
			return name;
		}

		public String getValue() {
			return value;
		}

		public static Boxwidth getEnumByValue(String value) {
			Boxwidth[] tmpEnums = Boxwidth.values();

			for (Boxwidth tmpEnum : tmpEnums) {
				if ((tmpEnum.getValue()).equals(value)) {
					return tmpEnum;
				}
			}

			return null;
		}
	}
}
