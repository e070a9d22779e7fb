/*
 * Defines the field keys, load lists and contain-entity option codes for the delivery category
 * entity; none of its declared keys belong to an entry grid.
 */
package kd.eafc.common.constant.fm;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;

public class EafcDeliverCategoryConstant {
	public static final String FORMBILLID = "eafc_deliver_category";
	public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);
	public static final String ID = "id";
	public static final String TABLE_NAME = "tk_eafc_deliver_category";
	public static final String CATEGORY_NAME = "eafc_category_name";
	public static final String CATEGORY_NO = "eafc_category_no";
	public static final String FILE_NUM = "eafc_file_num";
	public static final String VOLUME_NUM = "eafc_volume_num";
	public static final String CONTAIN_ENTITY = "eafc_contain_entity";
	public static final String APPLY_NO = "eafc_apply_no";
	/**
	 * ALLPROPERTY and HEADPROPERTY list the same seven keys in the same order, since no entry keys
	 * are declared here.
	 */
	public static final String ALLPROPERTY = ID + "," + CATEGORY_NAME + "," + CATEGORY_NO + "," + FILE_NUM + "," + VOLUME_NUM
			+ "," + CONTAIN_ENTITY + "," + APPLY_NO;
	public static final String HEADPROPERTY = ID + "," + CATEGORY_NAME + "," + CATEGORY_NO + "," + FILE_NUM + ","
			+ VOLUME_NUM + "," + CONTAIN_ENTITY + "," + APPLY_NO;


	// 是否包含实体
	public enum ContainEntity {
		/**
		 * Uses the same codes as EafcDeliverApplyConstant.ContainEntity ("1" for no, "2" for yes),
		 * but is declared in code order and as a separate type. A value therefore passes between
		 * the two via getValue() and the other type's getEnumByValue.
		 */
		VAR_1("否", "1"),
		VAR_2("是", "2");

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
}
