/*
 * Holds the prompts and channel codes of the recognition configuration entity. The prompts report
 * an empty required setting or a malformed proxy setting. Two enums list the recognition channels,
 * one for invoices and one for bank receipts. Only the entity type is looked up from metadata; no
 * table name or property list is declared.
 */
package kd.eafc.common.constant.syset;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;

/**
 * <p>票易智能识别配置表：fpy_recognition_config</p>
 */
public class FpyRecognitionConfigConstant {
	public static final String FORMBILLID = "fpy_recognition_config";
	public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);
	public static final String ID = "id";
	//提示语
	public static final String ERROR_NOTICE1 = "识别/解析通道不能为空";
	public static final String ERROR_NOTICE2 = "url不能为空";
	public static final String ERROR_NOTICE3 = "Client id不能为空";
    public static final String ERROR_NOTICE4 = "Client Secret不能为空";
	public static final String ERROR_NOTICE5 = "Encrypt Key不能为空";
	public static final String ERROR_NOTICE6 = "代理配置格式错误";

	/**
	 * <p>识别/解析通道:发票</p>
	 */
	public enum FpyTypeInv {
		/**
		 * "1" is the platform's own invoice recognition and "2" OCR recognition. Both channel
		 * enums reuse "1" and "2" for different channels, so a stored code is only meaningful
		 * together with the field it came from.
		 */
		VAR_1("星瀚智能识别【发票】","1"),
		VAR_2("OCR智能识别【发票】","2");

		private String name;
		private String value;

		FpyTypeInv(String name, String value){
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
		 * Returns null for null or for any code other than "1" and "2".
		 */
		public static FpyTypeInv getEnumByValue(String value){
			FpyTypeInv[] tmpEnums = FpyTypeInv.values();
			for (FpyTypeInv tmpEnum : tmpEnums){
				if(tmpEnum.getValue().equals(value)){
					return tmpEnum;
                }
            }
		return null;
		}
	}

	/**
	 * <p>识别/解析通道:银行回单</p>
	 */
	public enum FpyTypeBank {
		/**
		 * For bank receipts, "1" is OCR recognition and "2" the invoice cloud document extraction.
		 */
		VAR_1("OCR智能识别【回单】","1"),
		VAR_2("发票云智能文档提取【回单】","2");

		private String name;
		private String value;

		FpyTypeBank(String name, String value){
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
		 * The same scan as for invoices; an invoice field's code passed here is read as a receipt
		 * channel.
		 */
		public static FpyTypeBank getEnumByValue(String value){
			FpyTypeBank[] tmpEnums = FpyTypeBank.values();
			for (FpyTypeBank tmpEnum : tmpEnums){
				if(tmpEnum.getValue().equals(value)){
					return tmpEnum;
				}
			}
			return null;
		}
	}
}
