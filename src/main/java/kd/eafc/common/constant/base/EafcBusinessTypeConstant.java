/*
 * Collects the property keys, table name and code-to-label enums for the business type entity
 * eafc_business_type. DT is fetched from EntityMetadataCache when the class is initialised, as in
 * the other constant classes. The head keys mix the eafc_ prefix with a run of fpy_ keys. The
 * entry fpy_rel_entryentity adds three dotted keys (id, fpy_category_son, fpy_rel_combo), which
 * ALLPROPERTY contains and HEADPROPERTY leaves out. Each enum maps codes to labels through a
 * linear getEnumByValue. Its codes start at "1", except Status, which uses letters, and Enable,
 * which uses "0" and "1".
 */
package kd.eafc.common.constant.base;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;

/**
* @description ：业务类型表实体
*/
public class EafcBusinessTypeConstant {

	/**
	*表单标识
	*/
	public static final String FORMBILLID = "eafc_business_type";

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
	public static final String TABLE_NAME = "tk_eafc_business_type";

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
	 * Key of the category field. The string equals EafcCategoryConstant.FORMBILLID, the form id of
	 * the archive category entity. It appears in both property lists as a head key.
	 */
	public static final String CATEGORY = "eafc_category";

	/**
	*门类代码
	*/
	public static final String FCATEGORY_CODE = "eafc_fcategory_code";

	/**
	*业务类型名称
	*/
	public static final String BUSINESSNAME = "eafc_businessname";

	/**
	*保管期限
	*/
	public static final String STORAGE_PERIOD = "eafc_storage_period";

	/**
	*档号规则
	*/
	public static final String FRECORDS_CODE = "eafc_frecords_code";

	/**
	*预约借阅
	*/
	public static final String FUSEING = "eafc_fuseing";

	/**
	*是否启用四性检测
	*/
	public static final String FIS_SYSTEM = "eafc_fis_system";

	/**
	*业务单据
	*/
	public static final String BILLID = "eafc_billid";

	/**
	*业务类型
	*/
	public static final String BUSINESSTYPE = "eafc_businesstype";

	/**
	 * Head key with no label of its own. It is listed in both ALLPROPERTY and HEADPROPERTY,
	 * directly after eafc_businesstype.
	 */
	public static final String IDENTIFICATION = "eafc_identification";

	/**
	*批次编号
	*/
	public static final String BUSINESSCODE = "eafc_businesscode";

	/**
	*整理方式
	*/
	public static final String RADIOGROUPFIELD = "eafc_radiogroupfield";

	/**
	*是否归档
	*/
	public static final String ARCHIVE = "eafc_archive";

	/**
	*档案关联关系 
	*/
	public static final String ENTRYENTITYID_FPY_REL_ENTRYENTITY = "fpy_rel_entryentity";

	/**
	*档案门类 
	*/
	public static final String FPY_REL_ENTRYENTITY_FPY_CATEGORY_SON = "fpy_category_son";

	/**
	*关联关系 
	*/
	public static final String FPY_REL_ENTRYENTITY_FPY_REL_COMBO = "fpy_rel_combo";

	/**
	 * First of the six fpy_layout and fpy_im head keys. Unlike the fpy_rel_entryentity keys it has
	 * no dotted prefix, so HEADPROPERTY keeps it.
	 */
	public static final String FPY_LAYOUT_PRE = "fpy_layout_pre";

	/**
	*预存档规则
	*/
	public static final String FPY_LAYOUT_FILE = "fpy_layout_file";

	/**
	 * Head key placed between the pre-archive rule key and the pre-volume rule key. Like the other
	 * keys near it, it appears in both property lists.
	 */
	public static final String FPY_LAYOUT_REPORT = "fpy_layout_report";

	/**
	*预排卷规则
	*/
	public static final String FPY_LAYOUT_CATEVIEW = "fpy_layout_cateview";

	/**
	*预整合模板
	*/
	public static final String FPY_IM_TEMPLATE = "fpy_im_template";

	/**
	 * Last key in both property lists, and the strings end without a trailing comma. A key added
	 * after it therefore needs a separating comma added to both ALLPROPERTY and HEADPROPERTY.
	 */
	public static final String FPY_LAYOUT_VOLUME = "fpy_layout_volume";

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
											"eafc_category," +
											"eafc_fcategory_code," +
											"eafc_businessname," +
											"eafc_storage_period," +
											"eafc_frecords_code," +
											"eafc_fuseing," +
											"eafc_fis_system," +
											"eafc_billid," +
											"eafc_businesstype," +
											"eafc_identification," +
											"eafc_businesscode," +
											"eafc_radiogroupfield," +
											"eafc_archive," +
											"fpy_rel_entryentity.id," +
											"fpy_rel_entryentity.fpy_category_son," +
											"fpy_rel_entryentity.fpy_rel_combo," +
											"fpy_layout_pre," +
											"fpy_layout_file," +
											"fpy_layout_report," +
											"fpy_layout_cateview," +
											"fpy_im_template," +
											"fpy_layout_volume";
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
											"eafc_category," +
											"eafc_fcategory_code," +
											"eafc_businessname," +
											"eafc_storage_period," +
											"eafc_frecords_code," +
											"eafc_fuseing," +
											"eafc_fis_system," +
											"eafc_billid," +
											"eafc_businesstype," +
											"eafc_identification," +
											"eafc_businesscode," +
											"eafc_radiogroupfield," +
											"eafc_archive," +
											"fpy_layout_pre," +
											"fpy_layout_file," +
											"fpy_layout_report," +
											"fpy_layout_cateview," +
											"fpy_im_template," +
											"fpy_layout_volume";

	/**
	*单据状态枚举
	*/
	public enum Status {
		/**
		 * Same A/B/C state codes as the Status enums of the other entity classes. Each class
		 * declares its own copy, so a change to the codes has to be repeated in each of them.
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
			// Uses a linear, case-sensitive scan. A code outside "A", "B" and "C", or null,
			// returns null.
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
		 * Codes "0" (disabled) and "1" (usable). These are the only enum codes in this class that
		 * start at zero.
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
			// getEnumByValue("1") returns VAR_1. Passing the label 可用 returns null, because only
			// codes are compared.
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
	*保管期限枚举
	*/
	public enum StoragePeriod {
		/**
		 * Storage period codes "1", "2" and "3" stand for 10 years, 30 years and permanent. For
		 * example, getEnumByValue("3") returns VAR_3, labelled 永久.
		 */
		VAR_1("10年", "1"),
		VAR_2("30年", "2"),
		VAR_3("永久", "3"),
		;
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

		/**
		 * 根据value值获取对应的枚举
		 *
		 * @param value
		 * @return
		 */
		public static StoragePeriod getEnumByValue(String value) {
			// Any code other than "1" to "3" returns null, so callers must handle a missing
			// storage period.
			StoragePeriod[] tmpEnums = StoragePeriod.values();
			for (StoragePeriod tmpEnum : tmpEnums) {
				if(tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}

	/**
	*档号规则枚举
	*/
	public enum FrecordsCode {
		/**
		 * Archive number rule codes "1" to "5" move the label up one order of magnitude per code,
		 * from the ten-thousands place (万位) to the hundred-millions place (亿位). For example, "3"
		 * maps to 百万位, and "6" finds no constant.
		 */
		VAR_1("万位", "1"),
		VAR_2("十万位", "2"),
		VAR_3("百万位", "3"),
		VAR_4("千万位", "4"),
		VAR_5("亿位", "5"),
		;
		private String name;
		private String value;
		FrecordsCode(String name, String value) {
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
		public static FrecordsCode getEnumByValue(String value) {
			// Uses an exact string match, so "03" or " 3" does not match VAR_3.
			FrecordsCode[] tmpEnums = FrecordsCode.values();
			for (FrecordsCode tmpEnum : tmpEnums) {
				if(tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}

	/**
	*预约借阅枚举
	*/
	public enum Fuseing {
		/**
		 * Yes is "1" and no is "2", not "0", so Enable codes cannot be reused here.
		 * getEnumByValue("0") returns null.
		 */
		VAR_1("是", "1"),
		VAR_2("否", "2"),
		;
		private String name;
		private String value;
		Fuseing(String name, String value) {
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
		public static Fuseing getEnumByValue(String value) {
			// Matches only "1" or "2". Null and every other string give null.
			Fuseing[] tmpEnums = Fuseing.values();
			for (Fuseing tmpEnum : tmpEnums) {
				if(tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}

	/**
	*是否启用四性检测枚举
	*/
	public enum FisSystem {
		/**
		 * Uses the same yes/no coding as Fuseing ("1" yes, "2" no), but as a separate type. A
		 * constant of one enum therefore never equals a constant of the other.
		 */
		VAR_1("是", "1"),
		VAR_2("否", "2"),
		;
		private String name;
		private String value;
		FisSystem(String name, String value) {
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
		public static FisSystem getEnumByValue(String value) {
			// A return of null means the stored value is neither "1" nor "2".
			FisSystem[] tmpEnums = FisSystem.values();
			for (FisSystem tmpEnum : tmpEnums) {
				if(tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}

	/**
	*整理方式枚举
	*/
	public enum Radiogroupfield {
		/**
		 * Code "1" arranges records by volume (按卷整理) and "2" by item (按件整理).
		 */
		VAR_1("按卷整理", "1"),
		VAR_2("按件整理", "2"),
		;
		private String name;
		private String value;
		Radiogroupfield(String name, String value) {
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
		public static Radiogroupfield getEnumByValue(String value) {
			// getEnumByValue("2") returns VAR_2. Any other code returns null.
			Radiogroupfield[] tmpEnums = Radiogroupfield.values();
			for (Radiogroupfield tmpEnum : tmpEnums) {
				if(tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}

	/**
	*关联关系枚举
	*/
	public enum FpyRelCombo {
		/**
		 * Declares a single relation type, code "1" (直接关系), used by the fpy_rel_combo key of the
		 * entry rows. Any other value makes getEnumByValue return null.
		 */
		VAR_1("直接关系", "1"),
		;
		private String name;
		private String value;
		FpyRelCombo(String name, String value) {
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
		public static FpyRelCombo getEnumByValue(String value) {
			// With only one constant, the scan does at most one comparison.
			FpyRelCombo[] tmpEnums = FpyRelCombo.values();
			for (FpyRelCombo tmpEnum : tmpEnums) {
				if(tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}

}
