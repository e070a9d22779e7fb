package kd.eafc.common.constant.syset;

/**
 *  发票云系统 
 */
public class EafcInvsmConstant {

	
	/**
	 * 元数据Id
	 */
	public static final String FORMBILLID="eafc_invsm";

	
	/**
	 * 错误提醒：
	 * Url不能为空
	 */
	public static final String ERROR_NOTICE1 = "Url不能为空";
	
	/**
	 * 错误提醒：
	 * Proxy不能为空
	 */
	public static final String ERROR_NOTICE2 = "Proxy不能为空";
	
	/**
	 * 错误提醒：
	 * ClientId不能为空
	 */
	public static final String ERROR_NOTICE3 = "ClientId不能为空";
	
	/**
	 * 错误提醒：
	 * ClientSecret不能为空
	 */
	public static final String ERROR_NOTICE4 = "ClientSecret不能为空";
	
	/**
	 * 错误提醒：
	 * appid不能为空
	 */
	public static final String ERROR_NOTICE5 = "appid不能为空";
	
	/**
	 * 错误提醒：
	 * appSecret不能为空
	 */
	public static final String ERROR_NOTICE6 = "appSecret不能为空";
	
	/**
	 * 错误提醒：
	 * 电话号码不能为空
	 */
	public static final String ERROR_NOTICE7 = "电话号码不能为空";
	
	/**
	 * 错误提醒：
	 * accountId不能为空
	 */
	public static final String ERROR_NOTICE8 = "accountId不能为空";
	
	/**
	 * 错误提醒：
	 * TenantId不能为空
	 */
	public static final String ERROR_NOTICE9 = "TenantId不能为空";
	
}
