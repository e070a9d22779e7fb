/*
 * Holds the field keys of the user-group user entity: identity, contact, user type, end date,
 * gender, password strategy and group fields. Unlike the other entities in this package, its
 * number and name keys carry the eafc_ prefix, and it has no status or enable fields. The Gender
 * enum maps stored codes to labels.
 */
package kd.eafc.common.constant.syset;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;

/**
 * <p>用户分组-用户：eafc_usergroup_user</p>
 */
public class EafcUsergroupUserConstant {
	public static final String FORMBILLID = "eafc_usergroup_user";
	public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);
	public static final String ID = "id";
	public static final String TABLE_NAME = "tk_eafc_usergroup_user";
	/**
	 * Number and name are custom fields here, so the standard keys "number" and "name" do not
	 * address them.
	 */
	public static final String NUMBER = "eafc_number";
	public static final String NAME = "eafc_name";
	public static final String USERNAME = "eafc_username";
	public static final String PHONE = "eafc_phone";
	public static final String USERTYPES = "eafc_usertypes";
	public static final String EMAIL = "eafc_email";
	public static final String USEENDDATE = "eafc_useenddate";
	public static final String GENDER = "eafc_gender";
	public static final String USERGROUP = "eafc_usergroup";
	public static final String PSWSTRATEGY = "eafc_pswstrategy";
	public static final String USER_GROUPBASE = "eafc_user_groupbase";
	public static final String ALLPROPERTY = "id,eafc_number,eafc_name,eafc_username,eafc_phone,eafc_usertypes,eafc_email,eafc_useenddate,eafc_gender,eafc_usergroup,eafc_pswstrategy,eafc_user_groupbase";
	public static final String HEADPROPERTY = "id,eafc_number,eafc_name,eafc_username,eafc_phone,eafc_usertypes,eafc_email,eafc_useenddate,eafc_gender,eafc_usergroup,eafc_pswstrategy,eafc_user_groupbase";

	/**
	* <p>性别</p>
	*/
	public enum Gender {
		/**
		 * "1" is male, "2" female, "0" undisclosed. VAR_0 is declared last, so values() and
		 * ordinal() run in the order 1, 2, 0, and ordinals never equal the codes.
		 */
		VAR_1("男", "1"),
		VAR_2("女", "2"),
		VAR_0("保密", "0");

		private String name;
		private String value; 

		Gender(String name, String value) {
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
		 * "0" matches only after the other two constants are checked. Null or an unknown code
		 * returns null.
		 */
		public static Gender getEnumByValue(String value) {
			Gender[] tmpEnums = Gender.values();
			for (Gender tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}
}
