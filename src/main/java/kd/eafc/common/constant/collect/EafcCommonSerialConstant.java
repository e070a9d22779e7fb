/*
 * Names the eafc_common_serial entity: its form id, loaded entity type, table name and field keys.
 * It also holds a comma-joined field list and the Billstatus enum, which maps stored codes A, B
 * and C to display names.
 */
package kd.eafc.common.constant.collect;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;

public class EafcCommonSerialConstant {

	//领域模型
	public final static String FORMBILLID = "eafc_common_serial";

	/**
	 * Resolved once during class initialization, which runs on first access to DT. The string
	 * fields here are compile-time constants and do not trigger it. An exception thrown by the
	 * metadata lookup surfaces as ExceptionInInitializerError.
	 */
	public final static DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);

	//单据属性
	public final static String ID = "id";
	//表名
	public final static String TABLE_NAME = "tk_eafc_common_serial";
	//单据字段
	public final static String BILLNO = "billno";
	//单据字段
	public final static String BILLSTATUS = "billstatus";
	//创建人
	public final static String CREATOR = "creator";
	//修改人
	public final static String MODIFIER = "modifier";
	//审核人
	public final static String AUDITOR = "auditor";
	//审核日期
	public final static String AUDITDATE = "auditdate";
	//修改日期
	public final static String MODIFYTIME = "modifytime";
	//创建日期
	public final static String CREATETIME = "createtime";
	//特征代码
	public final static String FEATURE_CODE = "eafc_feature_code";
	//单据主键
	public final static String DATA_PK = "eafc_data_pk";
	//特征代码类型
	public final static String FORM_TYPE = "eafc_form_type";
	//原数据MD5
	public final static String FEATURE_MD5 = "eafc_feature_md5";
	//生成流水号的字段
	public final static String SERIAL_FIELD = "eafc_serial_field";


	/**
	 * Fourteen keys joined by commas with no spaces; HEADPROPERTY below has exactly the same
	 * content.
	 */
	public final static String ALLPROPERTY = ID+","+BILLNO+","+BILLSTATUS+","+CREATOR+","+MODIFIER+","+AUDITOR+","+AUDITDATE+","+MODIFYTIME+","+CREATETIME+","
			+FEATURE_CODE+","+DATA_PK+","+FORM_TYPE+","+FEATURE_MD5+","+SERIAL_FIELD;

	public final static String HEADPROPERTY = ID+","+BILLNO+","+BILLSTATUS+","+CREATOR+","+MODIFIER+","+AUDITOR+","+AUDITDATE+","+MODIFYTIME+","+CREATETIME+","
			+FEATURE_CODE+","+DATA_PK+","+FORM_TYPE+","+FEATURE_MD5+","+SERIAL_FIELD;

	public enum Billstatus {
		VAR_A("暂存","A"),
		VAR_B("已提交","B"),
		VAR_C("已审核","C");
		private String name;
		private String value;
		Billstatus(String name, String value) {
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
		 * 通过value获取枚举对象
		 *
		 * @param value
		 * @return
		 */
		public static  Billstatus getEnumByValue(String value) {
			// Linear scan over the three constants: "B" gives VAR_B, and an unknown or null value
			// returns null, so callers must check.
			Billstatus[] tmpEnums = Billstatus.values();
			for(Billstatus tmpEnum : tmpEnums) {
				if(tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}

	}
}
