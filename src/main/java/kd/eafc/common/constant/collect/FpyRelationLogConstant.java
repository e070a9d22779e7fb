package kd.eafc.common.constant.collect;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;

/**
 * Description:关联归档审计日志表常量 <br>
 */
public class FpyRelationLogConstant {
	/**
	 * 表单标识
	 */
	public static final String FORMBILLID = "fpy_relation_log";
	/**
	 * 获取DT
	 */
	public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType("fpy_relation_log");

	/**
	 * 字段: ID ; 标识: id; 值类型: Long
	 */
	public static final String ID = "id";
	/**
	 * 表单标识: 关联归档审计日志表 ; 标识：fpy_relation_log
	 */
	public static final String TABLE_NAME = "tk_fpy_relation_log";
	/**
	 * 字段: 源ID ; 标识: fpy_id; 值类型: Long
	 */
	public static final String FPY_ID = "fpy_id";
	/**
	 * 字段: 目标 ; 标识: fpy_book_type; 值类型: String
	 */
	public static final String FPY_BOOK_TYPE = "fpy_book_type";
	/**
	 * 字段: 接收单位 ; 标识: eafc_arcorg; 值类型: Long
	 */
	public static final String ARCORG = "eafc_arcorg";
	/**
	 * 字段: 业务分类 ; 标识: fpy_business; 值类型: String
	 */
	public static final String FPY_BUSINESS = "fpy_business";
	/**
	 * 字段: 档号 ; 标识: fpy_file_code; 值类型: String
	 */
	public static final String FPY_FILE_CODE = "fpy_file_code";
	/**
	 * 字段: 题名 ; 标识: fpy_file_sign; 值类型: String
	 */
	public static final String FPY_FILE_SIGN = "fpy_file_sign";
	/**
	 * 字段: 源ID ; 标识: fpy_id_tar; 值类型: Long
	 */
	public static final String FPY_ID_TAR = "fpy_id_tar";
	/**
	 * 字段: 目标 ; 标识: fpy_book_type_tar; 值类型: Long
	 */
	public static final String FPY_BOOK_TYPE_TAR = "fpy_book_type_tar";
	/**
	 * 字段: 接收单位 ; 标识: fpy_arcorg_tar; 值类型: Long
	 */
	public static final String FPY_ARCORG_TAR = "fpy_arcorg_tar";
	/**
	 * 字段: 业务分类 ; 标识: fpy_business_tar; 值类型: Long
	 */
	public static final String FPY_BUSINESS_TAR = "fpy_business_tar";
	/**
	 * 字段: 档号 ; 标识: fpy_file_code_tar; 值类型: String
	 */
	public static final String FPY_FILE_CODE_TAR = "fpy_file_code_tar";
	/**
	 * 字段: 题名 ; 标识: fpy_file_sign_tar; 值类型: String
	 */
	public static final String FPY_FILE_SIGN_TAR = "fpy_file_sign_tar";
	/**
	 * 字段: 任务编号 ; 标识: fpy_task_no; 值类型: String
	 */
	public static final String FPY_TASK_NO = "fpy_task_no";
	/**
	 * 字段: 关联模式 ; 标识: fpy_relation_mode; 值类型: String
	 */
	public static final String FPY_RELATION_MODE = "fpy_relation_mode";
	/**
	 * 字段: 关联状态 ; 标识: fpy_relation_status; 值类型: String
	 */
	public static final String FPY_RELATION_STATUS = "fpy_relation_status";
	/**
	 * 字段: 操作人 ; 标识: fpy_operator; 值类型: Long
	 */
	public static final String FPY_OPERATOR = "fpy_operator";
	/**
	 * 字段: 操作时间 ; 标识: fpy_createdate; 值类型: Timestamp
	 */
	public static final String FPY_CREATEDATE = "fpy_createdate";
	/**
	 * 字段: 关联描述 ; 标识: fpy_description; 值类型: String
	 */
	public static final String FPY_DESCRIPTION = "fpy_description";
	/**
	 * 字段: 关联规则 ; 标识: fpy_relation_conf; 值类型: Long
	 */
	public static final String FPY_RELATION_CONF = "fpy_relation_conf";
	/**
	 * 字段: 规则名称 ; 标识: fpy_rule_name; 值类型: String
	 */
	public static final String FPY_RULE_NAME = "fpy_rule_name";

	/**
	 * 所有字段，以逗号分割
	 */
	public static final String ALLPROPERTY = "id,fpy_id,fpy_book_type,eafc_arcorg,fpy_business,fpy_file_code,fpy_file_sign,fpy_id_tar,fpy_book_type_tar,fpy_arcorg_tar,fpy_business_tar,fpy_file_code_tar,fpy_file_sign_tar,fpy_task_no,fpy_relation_mode,fpy_relation_status,fpy_operator,fpy_createdate,fpy_description,fpy_relation_conf,fpy_rule_name";
	/**
	 * 主表属性字符串
	 */
	public static final String HEADPROPERTY = "id,fpy_id,fpy_book_type,eafc_arcorg,fpy_business,fpy_file_code,fpy_file_sign,fpy_id_tar,fpy_book_type_tar,fpy_arcorg_tar,fpy_business_tar,fpy_file_code_tar,fpy_file_sign_tar,fpy_task_no,fpy_relation_mode,fpy_relation_status,fpy_operator,fpy_createdate,fpy_description,fpy_relation_conf,fpy_rule_name";

	/**
	 * 关联归档审计日志表：关联模式 的枚举常量
	 */
	public static enum FpyRelationMode {
		/** 智能方案组件 */
		VAR_1("智能方案组件", "1"),
		/** 在线接收组件 */
		VAR_2("在线接收组件", "2"),
		/** 手动组件 */
		VAR_3("手动组件", "3");

		private String name;

		/**
		 * Relation mode codes run from "1" to "3". The same strings are reused by
		 * FpyRelationStatus with a different meaning, so a code resolves only against the enum it
		 * is passed to.
		 */
		private String value;

		private FpyRelationMode(String _name, String _value) {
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
		public static FpyRelationMode getEnumByValue(String _value) {
			// Scans the three modes in order. A null, empty or out-of-range code such as "4"
			// matches none of them.
			FpyRelationMode[] tmpEnums = FpyRelationMode.values();
			for (FpyRelationMode tmpEnum : tmpEnums) {
				// equals runs on the constant's code, so a null argument gives null instead of a
				// NullPointerException.
				if (tmpEnum.getValue().equals(_value)) {
					return tmpEnum;
				}
			}
			// Callers must handle null before reading getName or getValue.
			return null;
		}
	}

	/**
	 * 关联归档审计日志表：关联状态 的枚举常量
	 */
	public static enum FpyRelationStatus {
		/** 关联成功 */
		VAR_1("关联成功", "1"),
		/** 关联失败 */
		VAR_2("关联失败", "2");

		private String name;

		/**
		 * "1" is success and "2" is failure. Any other stored status, including an empty field, is
		 * neither.
		 */
		private String value;

		private FpyRelationStatus(String _name, String _value) {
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
		public static FpyRelationStatus getEnumByValue(String _value) {
			// Scans both constants; codes are compared as exact strings, so "01" or " 1" do not
			// match.
			FpyRelationStatus[] tmpEnums = FpyRelationStatus.values();
			for (FpyRelationStatus tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(_value)) {
					return tmpEnum;
				}
			}
			// Null here means an unrecognised status, not a failure, and must be checked before
			// use.
			return null;
		}
	}

}
