package kd.eafc.common.constant.base;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;

/**
* @description ：电票审批单关联银行回单表实体
*/
public class EafcBillBankReceiptConstant {

	/**
	*表单标识
	*/
	public static final String FORMBILLID = "eafc_bill_bank_receipt";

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
	public static final String TABLE_NAME = "tk_eafc_bill_bank";

	/**
	*单据标识
	*/
	public static final String BILLID = "eafc_billid";

	/**
	*银行回单流水号
	*/
	public static final String BANKRECEIPTID = "eafc_bankreceiptid";

	/**
	*单据编号
	*/
	public static final String BILL_NO = "eafc_bill_no";

	/**
	*银行回单编号
	*/
	public static final String BANKRECEIPTNO = "eafc_bankreceiptno";

	/**
	*批次号
	*/
	public static final String BATCHNUM = "eafc_batchnum";

	/**
	*来源系统
	*/
	public static final String SOURCE_SYSTEM = "eafc_source_system";

	/**
	*创建日期
	*/
	public static final String CREATEDATE = "eafc_createdate";

	/**
	*修改日期
	*/
	public static final String MODIFYDATE = "eafc_modifydate";

	/**
	*序号
	*/
	public static final String SEQ = "eafc_seq";

	/**
	*所有属性
	*/
	public static final String ALLPROPERTY = "id," +
											"eafc_billid," +
											"eafc_bankreceiptid," +
											"eafc_bill_no," +
											"eafc_bankreceiptno," +
											"eafc_batchnum," +
											"eafc_source_system," +
											"eafc_createdate," +
											"eafc_modifydate," +
											"eafc_seq";
	/**
	*取头属性
	*/
	public static final String HEADPROPERTY = "id," +
											"eafc_billid," +
											"eafc_bankreceiptid," +
											"eafc_bill_no," +
											"eafc_bankreceiptno," +
											"eafc_batchnum," +
											"eafc_source_system," +
											"eafc_createdate," +
											"eafc_modifydate," +
											"eafc_seq";

}
