package kd.eafc.common.constant.base;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;

/**
* @description ：发票审批单关联发票表实体
*/
public class EafcBillInvoiceConstant {

	/**
	*表单标识
	*/
	public static final String FORMBILLID = "eafc_bill_invoice";

	/**
	*动态实体名
	*/
	public static final DynamicObjectType DT =  EntityMetadataCache.getDataEntityType(FORMBILLID);

	/**
	*唯一标识
	*/
	public static final String ID = "id";

	/**
	*表单数据库表名
	*/
	public static final String TABLE_NAME = "tk_eafc_bill_invoice";

	/**
	*单据标识
	*/
	public static final String BILLID = "eafc_billid";

	/**
	*关联发票
	*/
	public static final String INVOICEID = "eafc_invoiceid";

	/**
	*单据编号
	*/
	public static final String TEXTFIELD = "eafc_textfield";

	/**
	*发票号码
	*/
	public static final String TEXTFIELD1 = "eafc_textfield1";

	/**
	*凭证日期
	*/
	public static final String TIMEFIELD = "eafc_timefield";

	/**
	*开票日期
	*/
	public static final String TIMEFIELD1 = "eafc_timefield1";

	/**
	*序号
	*/
	public static final String SEQ = "eafc_seq";

	/**
	*来源系统
	*/
	public static final String SOURCE_SYSTEM = "eafc_source_system";

	/**
	*批次号
	*/
	public static final String BATCHNUM = "eafc_batchnum";

	/**
	*所有属性
	*/
	public static final String ALLPROPERTY = "id," +
											"eafc_billid," +
											"eafc_invoiceid," +
											"eafc_textfield," +
											"eafc_textfield1," +
											"eafc_timefield," +
											"eafc_timefield1," +
											"eafc_seq," +
											"eafc_source_system," +
											"eafc_batchnum";
	/**
	*取头属性
	*/
	public static final String HEADPROPERTY = "id," +
											"eafc_billid," +
											"eafc_invoiceid," +
											"eafc_textfield," +
											"eafc_textfield1," +
											"eafc_timefield," +
											"eafc_timefield1," +
											"eafc_seq," +
											"eafc_source_system," +
											"eafc_batchnum";

}
