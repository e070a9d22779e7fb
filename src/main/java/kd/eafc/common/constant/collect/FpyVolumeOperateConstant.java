package kd.eafc.common.constant.collect;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;

/**
 * Description:组拆卷操作表常量 <br>
 */
public class FpyVolumeOperateConstant {
	/**
	 * 表单标识
	 */
	public static final String FORMBILLID = "fpy_volume_operation";
	/**
	 * 获取DT
	 */
	public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType("fpy_volume_operation");

	/**
	 * 字段: ID ; 标识: id; 值类型: Long
	 */
	public static final String ID = "id";
	/**
	 * 表单标识: 组拆卷操作表 ; 标识：fpy_volume_operation
	 */
	public static final String TABLE_NAME = "tk_fpy_volume_operate";
	/**
	 * 字段: 全宗 ; 标识: eafc_arcorg; 值类型: Long
	 */
	public static final String ARCORG = "eafc_arcorg";
	/**
	 * 字段: 门类 ; 标识: eafc_book_type; 值类型: String
	 */
	public static final String BOOK_TYPE = "eafc_book_type";
	/**
	 * 字段: 档案分类 ; 标识: eafc_business; 值类型: String
	 */
	public static final String BUSINESS = "eafc_business";
	/**
	 * 字段: 卷内组卷/拆卷 ; 标识: fpy_volume; 值类型: String
	 */
	public static final String FPY_VOLUME = "fpy_volume";
	/**
	 * 字段: 案卷/电子卷题名 ; 标识: fpy_volume_name; 值类型: String
	 */
	public static final String FPY_VOLUME_NAME = "fpy_volume_name";
	/**
	 * 字段: 组卷模式 ; 标识: fpy_volume_mode; 值类型: String
	 */
	public static final String FPY_VOLUME_MODE = "fpy_volume_mode";
	/**
	 * 字段: 操作类型 ; 标识: fpy_operation_type; 值类型: String
	 */
	public static final String FPY_OPERATION_TYPE = "fpy_operation_type";
	/**
	 * 字段: 操作日期 ; 标识: fpy_createdate; 值类型: Timestamp
	 */
	public static final String FPY_CREATEDATE = "fpy_createdate";
	/**
	 * 字段: 操作人 ; 标识: fpy_creater; 值类型: Long
	 */
	public static final String FPY_CREATER = "fpy_creater";
	/**
	 * 字段: 操作人全宗 ; 标识: fpy_creater_arcorg; 值类型: Long
	 */
	public static final String FPY_CREATER_ARCORG = "fpy_creater_arcorg";

	/**
	 * 所有字段，以逗号分割
	 */
	public static final String ALLPROPERTY = "id,eafc_arcorg,eafc_book_type,eafc_business,fpy_volume,fpy_volume_name,fpy_volume_mode,fpy_operation_type,fpy_createdate,fpy_creater,fpy_creater_arcorg";
	/**
	 * 主表属性字符串
	 */
	public static final String HEADPROPERTY = "id,eafc_arcorg,eafc_book_type,eafc_business,fpy_volume,fpy_volume_name,fpy_volume_mode,fpy_operation_type,fpy_createdate,fpy_creater,fpy_creater_arcorg";

	/**
	 * 组拆卷操作表：组卷模式 的枚举常量
	 */
	public static enum FpyVolumeMode {
		/** 自动组卷 */
		VAR_1("自动组卷", "1"),
		/** 手动组卷 */
		VAR_2("手动组卷", "2"),
		/** 扫码组卷 */
		VAR_3("扫码组卷", "3");

		private String name;

		/**
		 * Codes "1" to "3" select automatic, manual or scan-based volume building.
		 * FpyOperationType reuses "1" and "2" with another meaning, so resolve a code only through
		 * its own field's enum.
		 */
		private String value;

		private FpyVolumeMode(String _name, String _value) {
			this.name = _name;
			this.value = _value;
		}

		public String getName() {
			return name;
		}

		public String getValue() {
			return value;
		}

		/**
		 * @param _value
		 *            找到对应的枚举，则返回枚举 没有找到返回空
		 * @return
		 */
		public static FpyVolumeMode getEnumByValue(String _value) {
			// Scans the three modes in declaration order. The argument may be null without
			// throwing, since equals runs on the constant's code.
			FpyVolumeMode[] tmpEnums = FpyVolumeMode.values();
			for (FpyVolumeMode tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(_value)) {
					return tmpEnum;
				}
			}
			// Any code outside "1" to "3", including null, ends here, and callers must null-check
			// the result.
			return null;
		}
	}

	/**
	 * 组拆卷操作表：操作类型 的枚举常量
	 */
	public static enum FpyOperationType {
		/** 组卷 */
		VAR_1("组卷", "1"),
		/** 拆卷 */
		VAR_2("拆卷", "2");

		private String name;

		/**
		 * "1" builds a volume and "2" splits one.
		 */
		private String value;

		private FpyOperationType(String _name, String _value) {
			this.name = _name;
			this.value = _value;
		}

		public String getName() {
			return name;
		}

		public String getValue() {
			return value;
		}

		/**
		 * @param _value
		 *            找到对应的枚举，则返回枚举 没有找到返回空
		 * @return
		 */
		public static FpyOperationType getEnumByValue(String _value) {
			// Matching is exact and case-sensitive. A null or unlisted code falls through the
			// loop.
			FpyOperationType[] tmpEnums = FpyOperationType.values();
			for (FpyOperationType tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(_value)) {
					return tmpEnum;
				}
			}
			// Null means the operation type is unrecognised, not a default of either constant.
			return null;
		}
	}

}
