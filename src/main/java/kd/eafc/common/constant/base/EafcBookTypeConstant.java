/*
 * Holds the property keys, table name and code-to-label enums for the book type entity
 * eafc_book_type. DT is resolved through EntityMetadataCache when the class is initialised, so the
 * first use of any member of the class depends on that metadata lookup. ALLPROPERTY lists every
 * key as one comma-separated string, including three dotted keys for the eafc_allocate_org entry
 * rows. HEADPROPERTY is the same list without those three entry keys. Each nested enum pairs a
 * display label with a short code, and its getEnumByValue maps a code back to its constant.
 */
package kd.eafc.common.constant.base;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;

/**
* @description ：账簿类型表实体
*/
public class EafcBookTypeConstant {

	/**
	*表单标识
	*/
	public static final String FORMBILLID = "eafc_book_type";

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
	public static final String TABLE_NAME = "tk_eafc_book_type";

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
	*账簿描述
	*/
	public static final String BOOK_DESC = "eafc_book_desc";

	/**
	*备注
	*/
	public static final String REMARK = "eafc_remark";

	/**
	*账簿类型唯一标识
	*/
	public static final String UNIQUE_CODE = "eafc_unique_code";

	/**
	*账簿表体ID 
	*/
	public static final String ENTRYENTITYID_EAFC_ALLOCATE_ORG = "eafc_allocate_org";

	/**
	*档案组织
	*/
	public static final String ALLOCATE_ORG_ARCORG = "eafc_arcorg";

	/**
	*主体组织
	*/
	public static final String ALLOCATE_ORG_MAIN_ORG = "eafc_main_org";

	/**
	*账簿类型
	*/
	public static final String BOOK_TYPR = "eafc_book_typr";

	/**
	*资源类型
	*/
	public static final String RESOURCE = "eafc_resource";

	/**
	*创建人
	*/
	public static final String EAFC_CREATOR = "eafc_creator";

	/**
	*创建时间
	*/
	public static final String EAFC_CREATETIME = "eafc_createtime";

	/**
	*代码
	*/
	public static final String INSTITUTION_NUM = "eafc_institution_num";

	/**
	*所有属性
	*/
	public static final String ALLPROPERTY = "id," +
											"number," +
											"name," +
											"status," +
											"creator," +
											"modifier," +
											"enable," +
											"createtime," +
											"modifytime," +
											"masterid," +
											"eafc_book_desc," +
											"eafc_remark," +
											"eafc_unique_code," +
											"eafc_allocate_org.id," +
											"eafc_allocate_org.eafc_arcorg," +
											"eafc_allocate_org.eafc_main_org," +
											"eafc_book_typr," +
											"eafc_resource," +
											"eafc_creator," +
											"eafc_createtime," +
											"eafc_institution_num";
	/**
	*取头属性
	*/
	public static final String HEADPROPERTY = "id," +
											"number," +
											"name," +
											"status," +
											"creator," +
											"modifier," +
											"enable," +
											"createtime," +
											"modifytime," +
											"masterid," +
											"eafc_book_desc," +
											"eafc_remark," +
											"eafc_unique_code," +
											"eafc_book_typr," +
											"eafc_resource," +
											"eafc_creator," +
											"eafc_createtime," +
											"eafc_institution_num";

	/**
	*单据状态枚举
	*/
	public enum Status {
		/**
		 * Codes "A", "B" and "C" name the three document states. For example, getEnumByValue("B")
		 * yields VAR_B, whose getName() is 已提交.
		 */
		VAR_A("暂存", "A"),
		VAR_B("已提交", "B"),
		VAR_C("已审核", "C"),
		;
		/**
		 * name and value are assigned only in the constructor, so each constant keeps the pair it
		 * was declared with.
		 */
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
			// Scans the constants in declaration order and returns the first one whose code equals
			// the argument exactly. The match is case-sensitive, so "a" finds nothing. An unknown
			// code or null gives null rather than an exception, so callers must check the result.
			Status[] tmpEnums = Status.values();
			for (Status tmpEnum : tmpEnums) {
				if(tmpEnum.getValue().equals(value)) {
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
		 * Disabled is "0" and usable is "1". Any other code, such as "2", resolves to null.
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
			// Uses the same exact, ordered scan as Status.getEnumByValue, so only "0" and "1"
			// resolve to a constant.
			Enable[] tmpEnums = Enable.values();
			for (Enable tmpEnum : tmpEnums) {
				if(tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}

	/**
	*账簿描述枚举
	*/
	public enum BookDesc {
		/**
		 * Label and code are the same text here, so the argument to getEnumByValue is the Chinese
		 * label itself. For example, "主账簿" returns VAR_主账簿.
		 */
		VAR_主账簿("主账簿", "主账簿"),
		VAR_管理账簿("管理账簿", "管理账簿"),
		;
		private String name;
		private String value;
		BookDesc(String name, String value) {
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
		public static BookDesc getEnumByValue(String value) {
			// Because code and label are identical, this lookup also works as a lookup by label.
			BookDesc[] tmpEnums = BookDesc.values();
			for (BookDesc tmpEnum : tmpEnums) {
				if(tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}

	/**
	*账簿类型枚举
	*/
	public enum BookTypr {
		/**
		 * Code "1" carries the label 账簿类型 and code "2" carries 账簿. The type has no constant for
		 * any other code.
		 */
		VAR_1("账簿类型", "1"),
		VAR_2("账簿", "2"),
		;
		private String name;
		private String value;
		BookTypr(String name, String value) {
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
		public static BookTypr getEnumByValue(String value) {
			BookTypr[] tmpEnums = BookTypr.values();
			for (BookTypr tmpEnum : tmpEnums) {
				if(tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}

	/**
	*资源类型枚举
	*/
	public enum Resource {
		/**
		 * Codes "1" to "3" label a record as manually added, automatically bound or initialised.
		 */
		VAR_1("手工新增", "1"),
		VAR_2("自动绑定", "2"),
		VAR_3("初始化", "3"),
		;
		private String name;
		private String value;
		Resource(String name, String value) {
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
		public static Resource getEnumByValue(String value) {
			// getEnumByValue("3") returns VAR_3, and "4" returns null.
			Resource[] tmpEnums = Resource.values();
			for (Resource tmpEnum : tmpEnums) {
				if(tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}

}
