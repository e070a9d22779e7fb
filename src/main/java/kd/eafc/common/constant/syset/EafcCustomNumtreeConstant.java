/*
 * Holds the field keys, table name and status and enable code enums for the archive-number-tree
 * customization entity, whose only field beyond the standard ones is the archive metadata type. DT
 * is resolved from EntityMetadataCache by FORMBILLID during class initialization. A failure there
 * surfaces as ExceptionInInitializerError the first time DT is read, while the inlined String
 * constants can be read without it. ALLPROPERTY and HEADPROPERTY are identical field lists here.
 */
package kd.eafc.common.constant.syset;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;

/**
 * 档号树定制实体
 * eafc_custom_numtree
 */
public class EafcCustomNumtreeConstant {

	
	/**
	 * 元数据Id
	 */
	public static final String FORMBILLID="eafc_custom_numtree";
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
	public static final String TABLE_NAME = "tk_eafc_custom_numtree";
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
	 * 字段名：档案元数据类型
	 */
	public static final String ARCMETA_TYPE = "eafc_arcmeta_type";
	
	/**
	 * 档号树定制全字段
	 */
	public static final String ALLPROPERTY = "id,number,name,status,creator,modifier,enable,createtime,modifytime,masterid,eafc_arcmeta_type";

    /**
     * 列表查询字段
     */
    public static final String HEADPROPERTY = "id,number,name,status,creator,modifier,enable,createtime,modifytime,masterid,eafc_arcmeta_type";
	

	/**
	 * Uses the same A/B/C codes as the archive-number entity's Status, but it is a separate enum
	 * type. Its constants cannot stand in for that type's constants, and conversion between the
	 * two goes through getValue.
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
		 * "A" gives STAGING. Lower-case, unknown or null codes return null.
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
	 * DISABLED is "0" and ENABLED is "1", with the labels matching the archive-number entity's
	 * Enable.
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
		 * Exact match on the code, with null returned for anything other than "0" or "1".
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

}
