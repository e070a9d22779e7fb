/*
 * Declares the property keys, table name and enums for the archive category entity eafc_category,
 * with DT resolved from EntityMetadataCache when the class is initialised. ALLPROPERTY and
 * HEADPROPERTY hold the same string, because no dotted entry keys are listed. Its Status and
 * Enable enums add getEnumByName, which finds a constant by its Chinese label rather than its
 * code.
 */
package kd.eafc.common.constant.base;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;

/**
* @description ：档案门类表实体
*/
public class EafcCategoryConstant {

	/**
	*表单标识
	*/
	public static final String FORMBILLID = "eafc_category";

	/**
	*动态实体名
	*/
	public static final DynamicObjectType DT =  EntityMetadataCache.getDataEntityType(FORMBILLID);

	/**
	*唯一标识
	*/
	public static final String ID = "id";

	/**
	*表单数据库表名
	*/
	public static final String TABLE_NAME = "tk_eafc_category";

	/**
	*编码
	*/
	public static final String NUMBER = "number";

	/**
	*名称
	*/
	public static final String NAME = "name";

	/**
	*单据状态
	*/
	public static final String STATUS = "status";

	/**
	*创建人
	*/
	public static final String CREATOR = "creator";

	/**
	*修改人
	*/
	public static final String MODIFIER = "modifier";

	/**
	*启用状态
	*/
	public static final String ENABLE = "enable";

	/**
	*创建时间
	*/
	public static final String CREATETIME = "createtime";

	/**
	*修改时间
	*/
	public static final String MODIFYTIME = "modifytime";

	/**
	*归属版本id
	*/
	public static final String MASTERID = "masterid";

	/**
	*档案类型
	*/
	public static final String ARCHIVETYPE = "eafc_archivetype";

	/**
	*所有属性
	*/
	public static final String ALLPROPERTY = "id,number,name,status,creator,modifier,enable,createtime,modifytime,masterid,eafc_archivetype";
	/**
	*取头属性
	*/
	public static final String HEADPROPERTY = "id,number,name,status,creator,modifier,enable,createtime,modifytime,masterid,eafc_archivetype";

	/**
	*单据状态枚举
	*/
	public enum Status {
		/**
		 * Same A/B/C codes and labels as the Status enums of the other entity classes.
		 */
		VAR_A("暂存", "A"),
		VAR_B("已提交", "B"),
		VAR_C("已审核", "C"),
		;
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
		 * 根据value值获取对应的枚举
		 *
		 * @param value
		 * @return
		 */
		public static Status getEnumByValue(String value) {
			// Matches on the code. getEnumByValue("C") gives VAR_C, while the label "已审核" gives
			// null.
			Status[] tmpEnums = Status.values();
			for (Status tmpEnum : tmpEnums) {
				if(tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}

		/**
		 * 根据名称获取对应的枚举
		 *
		 * @param name
		 * @return
		 */
		public static Status getEnumByName(String name) {
			// Matches on the label instead, exactly and in declaration order. getEnumByName("已审核")
			// gives VAR_C, while getEnumByName("C"), null and any unknown label give null.
			Status[] tmpEnums = Status.values();
			for (Status tmpEnum : tmpEnums) {
				if(tmpEnum.getName().equals(name)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}

	/**
	*启用状态枚举
	*/
	public enum Enable {
		/**
		 * Codes "0" and "1", labelled 禁用 and 可用.
		 */
		VAR_0("禁用", "0"),
		VAR_1("可用", "1"),
		;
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
		 * 根据value值获取对应的枚举
		 *
		 * @param value
		 * @return
		 */
		public static Enable getEnumByValue(String value) {
			Enable[] tmpEnums = Enable.values();
			for (Enable tmpEnum : tmpEnums) {
				if(tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}

		/**
		 * 根据名称获取对应的枚举
		 *
		 * @param name
		 * @return
		 */
		public static Enable getEnumByName(String name) {
			// Lookup by label. For example, getEnumByName("可用") gives VAR_1, whose getValue() is
			// "1", so a label can be turned into its code in two steps.
			Enable[] tmpEnums = Enable.values();
			for (Enable tmpEnum : tmpEnums) {
				if(tmpEnum.getName().equals(name)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}

}
