package kd.eafc.common.constant.collect;

import java.util.Arrays;
import java.util.List;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;

/**
 * Description:单据匹配关系配置表常量 <br>
 */
public class FpyMatchRelateConfConstant {
	/**
	 * 表单标识
	 */
	public static final String FORMBILLID = "fpy_match_relation_conf";
	/**
	 * 获取DT
	 */
	public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType("fpy_match_relation_conf");

	/**
	 * 字段: ID ; 标识: id; 值类型: Long
	 */
	public static final String ID = "id";
	/**
	 * 表单标识: 单据匹配关系配置表 ; 标识：fpy_match_relation_conf
	 */
	public static final String TABLE_NAME = "tk_fpy_match_relate_conf";
	/**
	 * 字段: 编 码 ; 标识: number; 值类型: String
	 */
	public static final String NUMBER = "number";
	/**
	 * 字段: 名 称 ; 标识: name; 值类型: String
	 */
	public static final String NAME = "name";
	/**
	 * 字段: 状态 ; 标识: status; 值类型: String
	 */
	public static final String STATUS = "status";
	/**
	 * 字段: 创 建 人 ; 标识: creator; 值类型: Long
	 */
	public static final String CREATOR = "creator";
	/**
	 * 字段: 修 改人 ; 标识: modifier; 值类型: Long
	 */
	public static final String MODIFIER = "modifier";
	/**
	 * 字段: 使用标识 ; 标识: enable; 值类型: String
	 */
	public static final String ENABLE = "enable";
	/**
	 * 字段: 创 建时间 ; 标识: createtime; 值类型: Timestamp
	 */
	public static final String CREATETIME = "createtime";
	/**
	 * 字段: 修 改时间 ; 标识: modifytime; 值类型: Timestamp
	 */
	public static final String MODIFYTIME = "modifytime";
	/**
	 * 字段: 主数据版本 ; 标识: masterid; 值类型: Long
	 */
	public static final String MASTERID = "masterid";
	/**
	 * 字段: 是否跨单位 ; 标识: fpy_interorg; 值类型: String
	 */
	public static final String FPY_INTERORG = "fpy_interorg";
	/**
	 * 单据体标识: 预归档环节配置 ; 标识：fpy_entryentity
	 */
	public static final String ENTRYENTITYID_FPY_ENTRYENTITY = "fpy_entryentity";
	/**
	 * 字段: 规则名称 ; 标识: fpy_entryentity.fpy_rulename; 值类型: String
	 */
	public static final String FPY_ENTRYENTITY_FPY_RULENAME = "fpy_rulename";
	/**
	 * 字段: 配置 ; 标识: fpy_entryentity.fpy_ruleconfig; 值类型: String
	 */
	public static final String FPY_ENTRYENTITY_FPY_RULECONFIG = "fpy_ruleconfig";
	/**
	 * 字段: 配置值 ; 标识: fpy_entryentity.fpy_ruleconfigval; 值类型: String
	 */
	public static final String FPY_ENTRYENTITY_FPY_RULECONFIGVAL = "fpy_ruleconfigval";
	/**
	 * 字段: 匹配规则 ; 标识: fpy_entryentity.fpy_ruletype; 值类型: String
	 */
	public static final String FPY_ENTRYENTITY_FPY_RULETYPE = "fpy_ruletype";
	/**
	 * 字段: 来源 ; 标识: fpy_entryentity.fpy_srccondition; 值类型: String
	 */
	public static final String FPY_ENTRYENTITY_FPY_SRCCONDITION = "fpy_srccondition";
	/**
	 * 字段: sql ; 标识: fpy_entryentity.fpy_srccondition_val; 值类型: String
	 */
	public static final String FPY_ENTRYENTITY_FPY_SRCCONDITION_VAL = "fpy_srccondition_val";
	/**
	 * 字段: 来源 ; 标识: fpy_entryentity.fpy_targetcondition; 值类型: String
	 */
	public static final String FPY_ENTRYENTITY_FPY_TARGETCONDITION = "fpy_targetcondition";
	/**
	 * 字段: sql ; 标识: fpy_entryentity.fpy_targetcondition_val; 值类型: String
	 */
	public static final String FPY_ENTRYENTITY_FPY_TARGETCONDITION_VAL = "fpy_targetcondition_val";
	/**
	 * 单据体标识: 全宗单位 ; 标识：fpy_entryentityorg
	 */
	public static final String ENTRYENTITYID_FPY_ENTRYENTITYORG = "fpy_entryentityorg";
	/**
	 * 字段: 全宗单位 ; 标识: fpy_entryentityorg.fpy_arcorg; 值类型: Long
	 */
	public static final String FPY_ENTRYENTITYORG_FPY_ARCORG = "fpy_arcorg";
	/**
	 * 字段: 来源 ; 标识: fpy_business_source; 值类型: String
	 */
	public static final String FPY_BUSINESS_SOURCE = "fpy_business_source";
	/**
	 * 字段: 目标 ; 标识: fpy_business_target; 值类型: String
	 */
	public static final String FPY_BUSINESS_TARGET = "fpy_business_target";
	/**
	 * 字段: 接收单位 ; 标识: eafc_arcorg; 值类型: Long
	 */
	public static final String ARCORG = "eafc_arcorg";

	/**
	 * 所有字段，以逗号分割
	 */
	public static final String ALLPROPERTY = "id,number,name,status,creator,modifier,enable,createtime,modifytime,masterid,fpy_interorg,fpy_entryentity.id,fpy_entryentity.fpy_rulename,fpy_entryentity.fpy_ruleconfig,fpy_entryentity.fpy_ruleconfigval,fpy_entryentity.fpy_ruletype,fpy_entryentity.fpy_srccondition,fpy_entryentity.fpy_srccondition_val,fpy_entryentity.fpy_targetcondition,fpy_entryentity.fpy_targetcondition_val,fpy_entryentityorg.id,fpy_entryentityorg.fpy_arcorg,fpy_business_source,fpy_business_target,eafc_arcorg";
	/**
	 * 主表属性字符串
	 */
	public static final String HEADPROPERTY = "id,number,name,status,creator,modifier,enable,createtime,modifytime,masterid,fpy_interorg,fpy_business_source,fpy_business_target,eafc_arcorg";
	/**
	 * 字段来源：自动
	 */
	public static final String SOURCE_AUTO = "auto";
	/**
	 * 字段来源：手工、自动
	 */
	public static final List<String> MANUAL_SOURCE = Arrays.asList("手工",FpyMatchRelateConfConstant.SOURCE_AUTO);

	/**
	 * 单据匹配关系配置表：当前单据状态 的枚举常量
	 */
	public static enum Status {
		/** 暂存 */
		VAR_A("暂存", "A"),
		/** 已提交 */
		VAR_B("已提交", "B");

		/**
		 * Display text only; getEnumByValue never matches on it, so it can change without
		 * affecting stored data.
		 */
		private String name;

		/**
		 * Code stored in the status field and the only key getEnumByValue matches on. Codes must
		 * stay unique in this enum, or the later constant can never be returned.
		 */
		private String value;

		/**
		 * Both fields are set only here and no setter exists, so a constant's name and code never
		 * change after class loading.
		 */
		private Status(String _name, String _value) {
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
		public static Status getEnumByValue(String _value) {
			// Scans the constants in declaration order. A null or unknown code, such as "C", falls
			// through every check.
			Status[] tmpEnums = Status.values();
			for (Status tmpEnum : tmpEnums) {
				// equals is called on the constant's code, not on the argument, so a null argument
				// returns null instead of throwing. The match is exact: "a" or " A" do not match
				// "A".
				if (tmpEnum.getValue().equals(_value)) {
					return tmpEnum;
				}
			}
			// Callers must null-check the result before calling getName or getValue, because any
			// unmatched code lands here.
			return null;
		}
	}

	/**
	 * 单据匹配关系配置表：使用状态 的枚举常量
	 */
	public static enum Enable {
		/** 禁用 */
		VAR_0("禁用", "0"),
		/** 可用 */
		VAR_1("可用", "1");

		private String name;

		/**
		 * Codes are the strings "0" and "1", not numbers or booleans.
		 */
		private String value;

		private Enable(String _name, String _value) {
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
		public static Enable getEnumByValue(String _value) {
			// Passing "true", "false" or "01" returns null; only the exact strings "0" and "1"
			// resolve.
			Enable[] tmpEnums = Enable.values();
			for (Enable tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(_value)) {
					return tmpEnum;
				}
			}
			// A null result is not the same as VAR_0. Callers that treat "not found" as disabled
			// must do so themselves.
			return null;
		}
	}

	/**
	 * 分录实体：规则类型 的枚举常量
	 */
	public static enum FpyRuletype {
		/** 1对1 */
		VAR_1("1对1", "1"),
		/** 1对多 */
		VAR_2("1对多", "2");

		private String name;

		/**
		 * "1" means one-to-one and "2" means one-to-many; any other rule type code is unknown to
		 * this enum.
		 */
		private String value;

		private FpyRuletype(String _name, String _value) {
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
		public static FpyRuletype getEnumByValue(String _value) {
			FpyRuletype[] tmpEnums = FpyRuletype.values();
			for (FpyRuletype tmpEnum : tmpEnums) {
				// The match is exact and null-tolerant, as in Status. A blank or padded code
				// returns null.
				if (tmpEnum.getValue().equals(_value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}

}
