/*
 * Holds the form id, fixed Chinese error-message texts and two code enums for the image and
 * invoice-image system entity. The messages cover an empty system choice, url, client id, client
 * secret, encrypt key, telephone number, issuing mode and receiving mode, plus a malformed proxy
 * setting. DT is loaded from EntityMetadataCache by FORMBILLID when the class initializes, which
 * reading the inlined String messages does not trigger.
 */
package kd.eafc.common.constant.syset;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;

/**
 * 影像/发票影像系统 定制实体
 * eafc_invsm_aws
 */
public class EafcInvsmAwsConstant {

	
	/**
	 * 元数据Id
	 */
	public static final String FORMBILLID="eafc_invsm_aws";
	/**
	 * 实体元数据类型
	 */
	public static final DynamicObjectType DT=EntityMetadataCache.getDataEntityType(FORMBILLID);
	
	/**
	 * 字段名：内码
	 */
	public static final String ID = "id";
	
	/**
	 * 错误提醒：
	 * 发票云系统不能为空
	 */
	public static final String ERROR_NOTICE1 = "发票云系统不能为空";
	
    /**
     * 错误提醒：
     * url不能为空
     */
    public static final String ERROR_NOTICE2 = "url不能为空";
    /**
     * 错误提醒：
     * Client id不能为空
     */
    public static final String ERROR_NOTICE3 = "Client id不能为空";
    /**
     * 错误提醒：
     * Client Secret不能为空
     */
    public static final String ERROR_NOTICE4 = "Client Secret不能为空";
    /**
     * 错误提醒：
     * Encrypt Key不能为空
     */
    public static final String ERROR_NOTICE5 = "Encrypt Key不能为空";
    /**
     * 错误提醒：
     * 代理配置格式错误
     */
    public static final String ERROR_NOTICE6 = "代理配置格式错误";
    /**
     * 错误提醒：
     * 电话号码不能为空
     */
    public static final String ERROR_NOTICE7 = "电话号码不能为空";
    /**
     * 错误提醒：
     * 开票方式不能为空
     */
    public static final String ERROR_NOTICE8 = "开票方式不能为空";
    /**
     * 错误提醒：
     * 收票方式不能为空
     */
    public static final String ERROR_NOTICE9 = "收票方式不能为空";
	
	/**
	 * Code "1" and code "2" each name a single system, and per its label AWS_ALL with code "3"
	 * stands for both together. Conversion from a stored value goes through the code only.
	 */
	public enum AwsSys {
		AWS_YX("AWS影像", "1"), AWS_INPUT("AWS发票", "2"), AWS_ALL("AWS影像+AWS发票", "3");

		private String name;
		private String value;

		private AwsSys(String name, String value) {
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
		 * Exact match on the code, so "3" gives AWS_ALL, and null or unknown codes give null.
		 */
		public static AwsSys getEnumByValue(String value) {
			for (AwsSys tmpEnum : AwsSys.values()) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}
	
	
	/**
	 * ACTIVE is declared first, so its ordinal is 0 while its code is "1", and STOP has ordinal 1
	 * and code "0". Converting by ordinal instead of by code would swap the two.
	 */
	public enum AwsStatus{
		ACTIVE("启用","1"),
		STOP("禁用","0");
		
		private String name;
		private String value;

		private AwsStatus(String name, String value) {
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
		 * Only "1" and "0" resolve. Any other string or null returns null.
		 */
		public static AwsStatus getEnumByValue(String value) {
			for (AwsStatus tmpEnum : AwsStatus.values()) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}

}
