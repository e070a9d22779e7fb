/*
 * Gathers the field keys, table name and stored codes of the organization maintenance entity in
 * one place. DT is fetched from the metadata cache when the class is initialized. Each nested enum
 * pairs a stored code with its display label, and getEnumByValue turns a stored code back into a
 * constant.
 */
package kd.eafc.common.constant.syset;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;

/**
 * <p>组织信息维护单：eafc_org</p>
 */
public class EafcOrgConstant {
	public static final String FORMBILLID = "eafc_org";
	/**
	 * The String fields are compile-time constants and are inlined where they are used, so reading
	 * them does not initialize this class. Only reading DT, or other runtime access, runs this
	 * metadata lookup.
	 */
	public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);
	public static final String ID = "id";
	/**
	 * The table name does not follow from the entity id (eafc_org is stored in tk_eafc_orga), so
	 * direct SQL needs this constant rather than FORMBILLID.
	 */
	public static final String TABLE_NAME = "tk_eafc_orga";
	public static final String NUMBER = "number";
	public static final String NAME = "name";
	public static final String STATUS = "status";
	public static final String CREATOR = "creator";
	public static final String MODIFIER = "modifier";
	public static final String ENABLE = "enable";
	public static final String CREATETIME = "createtime";
	public static final String MODIFYTIME = "modifytime";
	public static final String MASTERID = "masterid";
	public static final String ARCNUMBER = "eafc_arcnumber";
	public static final String COMPANY_TAX = "eafc_company_tax";
	public static final String TYPE = "eafc_type";
	public static final String REMARK = "eafc_remark";
	public static final String DATA_SOURCE = "eafc_data_source";
	public static final String ARC_DATA = "eafc_arc_data";
	public static final String ORG_STATUS = "eafc_org_status";
	public static final String ORGFIELD = "eafc_orgfield";
	public static final String PARENT = "eafc_parent";
	public static final String CHANGE_PARENT = "eafc_change_parent";
	public static final String IS_ROOT = "eafc_is_root";
	/**
	 * Comma-separated keys with no spaces, in declaration order. The entity has no entry fields,
	 * so this string equals HEADPROPERTY, and any change to the field set has to be made in both.
	 */
	public static final String ALLPROPERTY = "id,number,name,status,creator,modifier,enable,createtime,modifytime,masterid,eafc_arcnumber,eafc_company_tax,eafc_type,eafc_remark,eafc_data_source,eafc_arc_data,eafc_org_status,eafc_orgfield,eafc_parent,eafc_change_parent,eafc_is_root";
	public static final String HEADPROPERTY = "id,number,name,status,creator,modifier,enable,createtime,modifytime,masterid,eafc_arcnumber,eafc_company_tax,eafc_type,eafc_remark,eafc_data_source,eafc_arc_data,eafc_org_status,eafc_orgfield,eafc_parent,eafc_change_parent,eafc_is_root";

	/**
	* <p>单据状态</p>
	*/
	public enum Status {
		/**
		 * The single letter is what is stored and the text is its label: A is a draft save, B
		 * submitted, C audited.
		 */
		VAR_A("暂存", "A"),
		VAR_B("已提交", "B"),
		VAR_C("已审核", "C");

		private String name;
		private String value; 

		Status(String name, String value) {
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
		 * Scans values() in declaration order and compares the stored code with equals. The match
		 * is case-sensitive ("c" finds nothing), and null or any unknown code returns null instead
		 * of throwing, so callers must check the result.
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
	* <p>可用状态：禁用、可用</p>
	*/
	public enum Enable {
		/**
		 * Availability is stored as "0" for disabled and "1" for enabled. OrgStatus below uses "1"
		 * and "2" instead, so the two kinds of code cannot be swapped.
		 */
		VAR_0("禁用", "0"),
		VAR_1("可用", "1");

		private String name;
		private String value; 

		Enable(String name, String value) {
			this.name = name;
			this.value = value;
		}
		public String getName() {
			return name;
		}
		public String getValue() {
			return value;
		}

		public static Enable getEnumByValue(String value) {
			Enable[] tmpEnums = Enable.values();
			for (Enable tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}


	/**
	* <p>类型:机构、全宗</p>
	*/
	public enum Type {
		/**
		 * "1" is an institution, "2" a fonds.
		 */
		VAR_1("机构", "1"),
		VAR_2("全宗", "2");

		private String name;
		private String value; 

		Type(String name, String value) {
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


	/**
	* <p> 数据来源：业务单元、手工新增</p>
	*/
	public enum DataSource {
		/**
		 * "1" marks a record taken from a business unit, "2" one added by hand.
		 */
		VAR_1("业务单元", "1"),
		VAR_2("手工新增", "2");

		private String name;
		private String value; 

		DataSource(String name, String value) {
			this.name = name;
			this.value = value;
		}
		public String getName() {
			return name;
		}
		public String getValue() {
			return value;
		}

		public static DataSource getEnumByValue(String value) {
			DataSource[] tmpEnums = DataSource.values();
			for (DataSource tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}


	/**
	* <p>档案数据：有数据、无数据</p>
	*/
	public enum ArcData {
		VAR_1("有数据", "1"),
		VAR_2("无数据", "2");

		private String name;
		private String value; 

		ArcData(String name, String value) {
			this.name = name;
			this.value = value;
		}
		public String getName() {
			return name;
		}
		public String getValue() {
			return value;
		}

		public static ArcData getEnumByValue(String value) {
			ArcData[] tmpEnums = ArcData.values();
			for (ArcData tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}


	/**
	* <p>组织状态：启用、禁用</p>
	*/
	public enum OrgStatus {
		/**
		 * Enabled is "1" and disabled is "2". getEnumByValue("0") therefore returns null here,
		 * although Enable maps "0".
		 */
		VAR_1("启用", "1"),
		VAR_2("禁用", "2");

		private String name;
		private String value; 

		OrgStatus(String name, String value) {
			this.name = name;
			this.value = value;
		}
		public String getName() {
			return name;
		}
		public String getValue() {
			return value;
		}

		public static OrgStatus getEnumByValue(String value) {
			OrgStatus[] tmpEnums = OrgStatus.values();
			for (OrgStatus tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}
}
