/*
 * Holds the keys and codes of the configuration that matches archive scans with Fpy labels. The
 * head holds an archive organization and an image source type. Rows of the entry entity hold a
 * scan number, scan name and paper/electronic label. ALLPROPERTY reaches the entry fields through
 * dotted paths, while HEADPROPERTY lists only head fields. The nested enums map stored codes to
 * labels and back.
 */
package kd.eafc.common.constant.syset;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;

/**
 * <p>档案票易匹配配置表-单据：fpy_scan_label_conf</p>
 */
public class FpyScanLabelConfConstant {
	public static final String FORMBILLID = "fpy_scan_label_conf";
	public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);
	public static final String ID = "id";
	public static final String TABLE_NAME = "tk_fpy_scan_label";
	public static final String NUMBER = "number";
	public static final String NAME = "name";
	public static final String STATUS = "status";
	public static final String CREATOR = "creator";
	public static final String MODIFIER = "modifier";
	public static final String ENABLE = "enable";
	public static final String CREATETIME = "createtime";
	public static final String MODIFYTIME = "modifytime";
	public static final String MASTERID = "masterid";
	/**
	 * Key of the entry entity itself. The three keys below are used bare when reading a row, but a
	 * query from the head needs the fpy_entryentity. prefix, as in ALLPROPERTY.
	 */
	public static final String ENTRYENTITYID_FPY_ENTRYENTITY = "fpy_entryentity";
	public static final String FPY_ENTRYENTITY_FPY_SCAN_NUM = "fpy_scan_num";
	public static final String FPY_ENTRYENTITY_FPY_SCAN_NAME = "fpy_scan_name";
	public static final String FPY_ENTRYENTITY_FPY_LABEL_NAME = "fpy_label_name";
	public static final String ARCORG = "eafc_arcorg";
	public static final String FPY_CONFIG_TYPE = "fpy_config_type";
	/**
	 * Includes fpy_entryentity.id and the three entry fields as dotted paths, so a select with it
	 * returns entry data. HEADPROPERTY is the same list without those four items.
	 */
	public static final String ALLPROPERTY = "id,number,name,status,creator,modifier,enable,createtime,modifytime,masterid,fpy_entryentity.id,fpy_entryentity.fpy_scan_num,fpy_entryentity.fpy_scan_name,fpy_entryentity.fpy_label_name,eafc_arcorg,fpy_config_type";
	public static final String HEADPROPERTY = "id,number,name,status,creator,modifier,enable,createtime,modifytime,masterid,eafc_arcorg,fpy_config_type";

	/**
	 * <p>单据状态</p>
	 */
	public enum Status {
		/**
		 * The same status codes as the other entities: A draft, B submitted, C audited.
		 */
		VAR_A("暂存", "A"),
		VAR_B("已提交", "B"),
		VAR_C("已审核", "C");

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
		 * A case-sensitive scan; null or an unknown letter returns null.
		 */
		public static Status getEnumByValue(String value) {
			Status[] tmpEnums = Status.values();
			for (Status tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}

	/**
	 * <p>可用状态：禁用、可用</p>
	 */
	public enum Enable {
		/**
		 * "0" is disabled and "1" enabled.
		 */
		VAR_0("禁用", "0"),
		VAR_1("可用", "1");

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

		public static Enable getEnumByValue(String value) {
			Enable[] tmpEnums = Enable.values();
			for (Enable tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}

	/**
	 * <p>字段：纸质、电子</p>
	 */
	public enum FpyLabelName{
		/**
		 * The label stored on an entry row: "1" paper, "2" electronic.
		 */
		VAR_1("纸质","1"),VAR_2("电子","2");

		private String name;
		private String value;

		FpyLabelName(String name, String value){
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
		 * Compares with equals, so " 1" or null finds nothing and returns null.
		 */
		public static FpyLabelName getEnumByValue(String value){
			FpyLabelName[] tmpEnums = FpyLabelName.values();
			for (FpyLabelName tmpEnum : tmpEnums){
				if (tmpEnum.getValue().equals(value)){
					return tmpEnum;
				}
			}
			return null;
		}
	}

	/**
	 * <p>图像来源:星瀚影像、AWS影像</p>
	 */
	public enum FpyConfigType{
		/**
		 * The image source: "1" is the platform's image service, "2" AWS images.
		 */
		VAR_1("星瀚影像","1"),VAR_2("AWS影像","2");

		private String name;
		private String value;

		FpyConfigType(String name, String value){
			this.name = name;
			this.value = value;
		}

		public String getName(){
			return name;
		}

		public String getValue(){
			return value;
		}

		/**
		 * Returns null for null or any code other than "1" or "2".
		 */
		public static FpyConfigType getEnumByValue(String value){
			FpyConfigType[] tmpEnums = FpyConfigType.values();
			for (FpyConfigType tmpEnum : tmpEnums){
				if (tmpEnum.getValue().equals(value)){
					return tmpEnum;
				}
			}
			return null;
		}
	}
}
