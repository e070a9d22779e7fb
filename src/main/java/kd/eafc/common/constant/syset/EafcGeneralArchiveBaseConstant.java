/*
 * Holds the field keys, table name and code enums for the archive base-information entity, which
 * adds department, superior department, book type, tax-entity type, effective time and description
 * to the standard fields. DT is loaded from EntityMetadataCache by FORMBILLID when the class
 * initializes, and a lookup failure surfaces as ExceptionInInitializerError on first use of DT.
 * TABLE_NAME is not derived from FORMBILLID, so the two must be kept in step by hand. ALLPROPERTY
 * and HEADPROPERTY list exactly the same fields.
 */
package kd.eafc.common.constant.syset;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;

/**
 * 档案基础信息定制实体
 * eafc_general_archive_base
 */
public class EafcGeneralArchiveBaseConstant {

	
	/**
	 * 元数据Id
	 */
	public static final String FORMBILLID="eafc_general_archive_base";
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
	public static final String TABLE_NAME = "tk_eafc_general_archive_b";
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
	 * 字段名：所属部门
	 */
	public static final String ORG = "eafc_org";
	/**
	 * 字段名：所属上级部门
	 */
	public static final String SUPERIOR_ORG = "eafc_superior_org";
	/**
	 * 字段名：账簿类别
	 */
	public static final String BOOKTYPE = "eafc_booktype";
	/**
	 * 字段名：核算纳税主体类型
	 */
	public static final String ENTERPRISE_TAX = "eafc_enterprise_tax";
	/**
	 * 字段名：生效时间
	 */
	public static final String EFFECTIVE_TIME = "eafc_effective_time";
	/**
	 * 字段名：说明
	 */
	public static final String DESC = "eafc_desc";
	
	/**
	 * 档案基础信息定制全字段
	 */
	public static final String ALLPROPERTY = "id,number,name,status,creator,modifier,enable,createtime,modifytime,masterid,eafc_org,eafc_superior_org,eafc_booktype,eafc_enterprise_tax,eafc_effective_time,eafc_desc";

    /**
     * 列表查询字段
     */
    public static final String HEADPROPERTY = "id,number,name,status,creator,modifier,enable,createtime,modifytime,masterid,eafc_org,eafc_superior_org,eafc_booktype,eafc_enterprise_tax,eafc_effective_time,eafc_desc";
	

	/**
	 * Uses the same A/B/C status codes as the other entity constants, declared here as its own
	 * enum type.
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
		 * Returns the constant whose code equals the argument exactly. For example, "B" gives
		 * SUBMITTED, and null or unknown codes give null.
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
	 * ENABLED is labelled "启用" here, while the archive-number and number-tree classes label the
	 * same code "1" as "可用". getName therefore returns different text for the same code depending
	 * on which class is used.
	 */
	public enum Enable {
		DISABLED("禁用", "0"), ENABLED("启用", "1");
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
		 * A linear scan with exact matching, so only "0" and "1" resolve and every other input
		 * returns null.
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
