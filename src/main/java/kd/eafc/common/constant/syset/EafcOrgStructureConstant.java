/*
 * Holds the field keys and codes of the institution tree structure entity. Its rows reference an
 * organization and its parent, an archive organization and its parent, and carry leaf, full
 * number, full name and full id fields. DT comes from the metadata cache when the class is
 * initialized. The nested enums convert stored codes to labels and back.
 */
package kd.eafc.common.constant.syset;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;

/**
 * <p>机构树结构：eafc_org_structure</p>
 */
public class EafcOrgStructureConstant {
	public static final String FORMBILLID = "eafc_org_structure";
	public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);
	public static final String ID = "id";
	public static final String TABLE_NAME = "tk_eafc_org_structure";
	public static final String NUMBER = "number";
	public static final String NAME = "name";
	public static final String STATUS = "status";
	public static final String CREATOR = "creator";
	public static final String MODIFIER = "modifier";
	public static final String ENABLE = "enable";
	public static final String CREATETIME = "createtime";
	public static final String MODIFYTIME = "modifytime";
	public static final String MASTERID = "masterid";
	public static final String ISLEAF = "eafc_isleaf";
	public static final String ORG = "eafc_org";
	public static final String ORG_PARENT = "eafc_org_parent";
	public static final String ARCORG = "eafc_arcorg";
	public static final String ARCORG_PARENT = "eafc_arcorg_parent";
	public static final String FULLNUMBER = "eafc_fullnumber";
	public static final String FULLNAME = "eafc_fullname";
	public static final String FULLFID = "eafc_fullfid";
	/**
	 * Every key declared above, in the same order. There are no entry fields, so this string is
	 * identical to HEADPROPERTY.
	 */
	public static final String ALLPROPERTY = "id,number,name,status,creator,modifier,enable,createtime,modifytime,masterid,eafc_isleaf,eafc_org,eafc_org_parent,eafc_arcorg,eafc_arcorg_parent,eafc_fullnumber,eafc_fullname,eafc_fullfid";
	public static final String HEADPROPERTY = "id,number,name,status,creator,modifier,enable,createtime,modifytime,masterid,eafc_isleaf,eafc_org,eafc_org_parent,eafc_arcorg,eafc_arcorg_parent,eafc_fullnumber,eafc_fullname,eafc_fullfid";

	/**
	* <p>单据状态</p>
	*/
	public enum Status {
		/**
		 * The same document status codes as the organization entity: A draft, B submitted, C
		 * audited.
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
		 * A linear scan with case-sensitive equals. Null or an unknown code such as "D" returns
		 * null.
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
		 * "0" is disabled and "1" enabled.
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

		/**
		 * getEnumByValue("1") returns VAR_1 and "0" returns VAR_0. Any other string, or null,
		 * returns null.
		 */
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
}
