/*
 * Holds the field keys, table name and code enums for the archive-number customization entity,
 * whose entry lines carry per-row settings such as separator, serial basis, fixed value, format,
 * length and initial value. DT is looked up from EntityMetadataCache by FORMBILLID when the class
 * is initialized, and an exception from that lookup surfaces as ExceptionInInitializerError. The
 * String constants are compile-time constants inlined into callers, so reading only them never
 * runs that lookup. ALLPROPERTY names the entry fields with the "eafc_entryentity." prefix, and
 * HEADPROPERTY is the same list with every one of those entry fields dropped. Each nested enum
 * pairs a display label with a stored string code, and getEnumByValue maps a code back to its
 * constant.
 */
package kd.eafc.common.constant.syset;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;

/**
 * 档案号定制实体
 * eafc_custom_arcnumber
 */
public class EafcCustomArcnumberConstant {

	
	/**
	 * 元数据Id
	 */
	public static final String FORMBILLID="eafc_custom_arcnumber";
	/**
	 * 实体元数据类型
	 */
	public static final DynamicObjectType DT=EntityMetadataCache.getDataEntityType(FORMBILLID);
	
	/**
	 * 字段名：内码
	 */
	public static final String ID = "id";
	/**
	 * 表名
	 */
	public static final String TABLE_NAME = "tk_eafc_custom_arcnumber";
	/**
	 * 字段名：编码
	 */
	public static final String NUMBER = "number";
	/**
	 * 字段名：名称
	 */
	public static final String NAME = "name";
	/**
	 * 字段名：审核状态
	 */
	public static final String STATUS = "status";
	/**
	 * 字段名：创建人
	 */
	public static final String CREATOR = "creator";
	/**
	 * 字段名：最近修改人
	 */
	public static final String MODIFIER = "modifier";
	/**
	 * 字段名：启用状态
	 */
	public static final String ENABLE = "enable";
	/**
	 * 字段名：创建时间
	 */
	public static final String CREATETIME = "createtime";
	/**
	 * 字段名：最近修改时间
	 */
	public static final String MODIFYTIME = "modifytime";
	/**
	 * 字段名：主数据内码
	 */
	public static final String MASTERID = "masterid";
	/**
	 * 字段名：文本框
	 */
	public static final String TEXTFIELD = "eafc_textfield";
	/**
	 * 字段名：示例
	 */
	public static final String EXAMPLE = "eafc_example";
	
	// 实体区
	/**
	 * <h1>对应实体表的名称</h1>
	 * 字段名：档案号标识
	 */
	public static final String ENTRYENTITYID_EAFC_ENTRYENTITY = "eafc_entryentity";
	
	// 显示区
	/**
	 * 字段名：档案号标识
	 */
	public static final String ENTRYENTITY_LABELAPNUM = "eafc_labelapnum";
	/**
	 * 字段名：属性类型
	 */
	public static final String ENTRYENTITY_ATTRIBUTETYPE = "eafc_attributetype";
	/**
	 * 字段名：分隔符
	 */
	public static final String ENTRYENTITY_SPLITSIGN = "eafc_splitsign";
	/**
	 * 字段名：流水依据
	 */
	public static final String ENTRYENTITY_SERIALBASIS = "eafc_serialbasis";
	/**
	 * 字段名：固定值
	 */
	public static final String ENTRYENTITY_FIXVAL = "eafc_fixval";
	/**
	 * 字段名：固定值
	 */
	public static final String ENTRYENTITY_FIXVAL_SHOW = "eafc_fixval_show";
    /**
     * 字段名：固定值
     */
    public static final String ENTRYENTITY_FIXVAL_SET = "eafc_fixval_set";
	/**
	 * 字段名：格式
	 */
	public static final String ENTRYENTITY_FORMAT = "eafc_format";
	/**
	 * 字段名：长度
	 */
	public static final String ENTRYENTITY_LENGTH = "eafc_length";
	/**
	 * 字段名：初始值
	 */
	public static final String ENTRYENTITY_INITIAL = "eafc_initial";

	/**
	 * 字段名：FPY 固定数
	 */
	public static final String ENTRYENTITY_FPY_NUM_FIX = "fpy_num_fix";
	/**
	 * 字段名：所属业务
	 */
	public static final String BUSINESS = "eafc_business";
	/**
	 * 字段名：档号树
	 */
	public static final String CUSTOM_NUMTREE = "eafc_custom_numtree";
	/**
	 * 字段名：控制方案
	 */
	public static final String CONTROL_SCHEME = "eafc_control_scheme";
	/** 字段：档案主体 */
	public static final String ARCORG = "eafc_arcorg";
	
	/** 字段名：所属业务（多选） */
    public static final String BUSINESS_MULT = "eafc_business_mult";
    
    /** 是否修改 */
    public static final String IS_MODIFY = "eafc_is_modify";

	/**
	 * 档案号定制全字段
	 */
	public static final String ALLPROPERTY = "id,number,name,status,creator,modifier,enable,createtime,modifytime,masterid,eafc_textfield,eafc_example,eafc_entryentity.id,eafc_entryentity.eafc_labelapnum,eafc_entryentity.eafc_attributetype,eafc_entryentity.eafc_splitsign,eafc_entryentity.eafc_serialbasis,eafc_entryentity.eafc_fixval,eafc_entryentity.eafc_format,eafc_entryentity.eafc_length,eafc_entryentity.eafc_initial,eafc_entryentity.fpy_num_fix,eafc_business,eafc_custom_numtree,eafc_control_scheme,eafc_arcorg,eafc_business_mult,eafc_is_modify";

    /**
     * 列表查询字段
     */
    public static final String HEADPROPERTY = "id,number,name,status,creator,modifier,enable,createtime,modifytime,masterid,eafc_textfield,eafc_example,eafc_business,eafc_custom_numtree,eafc_control_scheme,eafc_arcorg,eafc_business_mult,eafc_is_modify";
	

	/**
	 * Codes are the single letters A, B and C. getName gives the Chinese label and getValue gives
	 * the code that getEnumByValue compares against.
	 */
	public enum Status {
		STAGING("暂存", "A"), SUBMITTED("已提交", "B"), AUDITED("已审核", "C");
		private String name;
		private String value;

		private Status(String name, String value) {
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
		 * Scans values() in declaration order and returns the first constant whose code equals the
		 * argument exactly. For example, "C" gives AUDITED, while "c", an unknown code or null all
		 * give null, so callers must check for null before calling getName or getValue.
		 */
		public static Status getEnumByValue(String value) {
			for (Status tmpEnum : Status.values()) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}

	/**
	 * Here the codes follow declaration order, so DISABLED has ordinal 0 and code "0", and ENABLED
	 * has ordinal 1 and code "1".
	 */
	public enum Enable {
		DISABLED("禁用", "0"), ENABLED("可用", "1");
		private String name;
		private String value;

		private Enable(String name, String value) {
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
		 * Uses the same exact, case-sensitive match as Status. "1" gives ENABLED, "0" gives
		 * DISABLED, and any other string or null gives null.
		 */
		public static Enable getEnumByValue(String value) {
			for (Enable tmpEnum : Enable.values()) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}
	
	/**
	 * Codes run from "1" to "7" in declaration order, one per kind of segment source named in the
	 * labels.
	 */
	public enum Attributetype {
		PRESET_FIELD("预置字段", "1"), RANDOM_CODE("随机码", "2"),
		SYSTEM_DATE("系统日期", "3"),SERIAL_NUMBER("流水号", "4"),
		BUSINESS_OBJECT_FIELD("业务对象字段", "5"),BUSINESS_OBJECT_DATE("业务对象日期", "6"),
	    CONSTANT("常量", "7");
		
		private String name;
		private String value;
		private Attributetype(String name, String value) {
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
		 * Linear scan over the seven constants. It returns null for any code outside "1" to "7",
		 * such as "8" or "07".
		 */
		public static Attributetype getEnumByValue(String value) {
			for (Attributetype tmpEnum : Attributetype.values()) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}
	
	/**
	 * Here name holds the literal separator character rather than a label. The constant found for
	 * code "1" returns "-" from getName, and code "12" gives "_".
	 */
	public enum Splitsign {
		HYPHEN("-", "1"),
		AT("@", "2"),
		HASH("#", "3"),
		DOLLAR("$", "4"),
		PERCENT("%", "5"),
		CARET("^", "6"),
		AMPERSAND("&", "7"),
		ASTERISK("*", "8"),
		LEFT_BRACKET("[", "9"),
		RIGHT_BRACKET("]", "10"),
		MIDDLE_DOT("·", "11"),
		UNDERSCORE("_", "12");
	
		private String name;
		private String value;
		private Splitsign(String name, String value) {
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
		 * Matching uses String.equals on the whole code, so "10" resolves to RIGHT_BRACKET and
		 * never to HYPHEN, even though both codes start with "1".
		 */
		public static Splitsign getEnumByValue(String value) {
			for (Splitsign tmpEnum : Splitsign.values()) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}
	
	
	/**
	 * BASIS_FIRST and BASIS_SECOND share one label, so only the code tells them apart. Declaration
	 * order is 1, 2, 4, 3, so ordinal() does not follow the code: NOT_BASIS has ordinal 2 but code
	 * "4". The comma before the semicolon is legal Java.
	 */
	public enum Serialbasis {
		BASIS_FIRST("设为依据", "1"),
		BASIS_SECOND("设为依据", "2"), 
		NOT_BASIS("非依据","4"),
		BASIS_HIDDEN("设为依据不显示", "3"),;
		
		private String name;
		private String value;
		private Serialbasis(String name, String value) {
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
		 * Lookup depends only on the code, not on declaration order, so "3" returns BASIS_HIDDEN
		 * even though it is declared last.
		 */
		public static Serialbasis getEnumByValue(String value) {
			for (Serialbasis tmpEnum : Serialbasis.values()) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}

	/**
	 * name holds the literal text "x" for code "1" and "xx" for code "2", so getName returns the
	 * pattern itself.
	 */
	public enum FpyNumFix {
		SINGLE_X("x", "1"),
		DOUBLE_X("xx", "2");

		private String name;
		private String value;

		private FpyNumFix(String name, String value) {
			this.name = name;
			this.value = value;
		}

		public String getName() {
			return name;
		}

		public String getValue() {
			return value;
		}

		public static FpyNumFix getEnumByValue(String value) {
			for (FpyNumFix tmpEnum : FpyNumFix.values()) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}
	
	// 控制方案字段值枚举
			public enum ControlScheme {
				/**
				 * Code "1" is global shared and "2" is private. getEnumByValue returns null for
				 * any other code, including null.
				 */
				GLOBAL_SHARED("全局共享", "1"), PRIVATE("私有", "2");

				private String name;
				private String value;

				private ControlScheme(String name, String value) {
					this.name = name;
					this.value = value;
				}

				public String getName() {
					return name;
				}

				public String getValue() {
					return value;
				}

				public static ControlScheme getEnumByValue(String value) {
					for (ControlScheme tmpEnum : ControlScheme.values()) {
						if (tmpEnum.getValue().equals(value)) {
							return tmpEnum;
						}
					}
					return null;
				}
			}

}
