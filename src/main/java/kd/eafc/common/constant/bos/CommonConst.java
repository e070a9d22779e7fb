/*
 * Shared constants for the permission and eafc code: tree search-mode keys, node-id prefixes, tab
 * and field keys, eafc entity keys, and a database route. Interface fields are implicitly public
 * static final, so every value is fixed when the interface is initialized.
 */
package kd.eafc.common.constant.bos;

import kd.bos.db.DBRoute;

public interface CommonConst {
	/**
	 * bos权限系统id
	 */
	String SYSTEM_TYPE = "bos-permission-formplugin";

	String ROOT_NODE = "8609760E-EF83-4775-A9FF-CCDEC7C0B689";

	String SYS_CLOUD_ID = "83bfebc800000bac";

	/**
	 * The PREFIX_ constants all end in '#', which separates the node kind from the id that follows
	 * it.
	 */
	String PREFIX_ROOT = "root#";

	String PREFIX_CLOUD = "cloud#";

	String PREFIX_APP = "app#";

	String PREFIX_ENTITY = "entity#";

	String PREFIX_PERMITEM = "permitem#";

	String ID = "id";

	String OP_DELETEENTRY = "deleteentry";

	String TREE_ALLFUNCPERM_SEARCH_MODE = "allFuncPermTreeSearchMode";

	String TREE_USERFUNCPERM_SEARCH_MODE = "userFuncPermTreeSearchMode";

	String TREE_FIELDPERM_SEARCH_MODE = "fieldPermTreeSearchMode";

	String TREE_DATAPERM_SEARCH_MODE = "dataPermTreeSearchMode";

	String TREE_DATARULE_SEARCH_MODE = "dataRuleTreeSearchMode";

	String TREE_DISFUNCPERM_SEARCH_MODE = "disFuncPermTreeSearchMode";

	String FIELD_USER = "user";

	/**
	 * 规则
	 */
	String TAB_DATARULE = "tab_datarule";

	/**
	 * 字段
	 */
	String TAB_FIELDPERM = "tab_fieldperm";

	/**
	 * eafc数据源
	 */
	DBRoute eafcDb = new DBRoute("eafc");

	/**
	 * 存货会计核算体系
	 */
	String ARCORG_KEY = "eafc_arcorg";

	/**
	 * GENERAL_ORG_ID_KEY, just below, is this key plus ".id", so it addresses the id of the same
	 * property.
	 */
	String GENERAL_ORG_KEY = "eafc_general_org";

	/**
	 * 核算组织id
	 */
	String GENERAL_ORG_ID_KEY = "eafc_general_org.id";
	/**
	 * 凭证关联关系
	 */
	String IS_RELATION_VOUCHER_KEY = "eafc_isrel_voucher";

	/**
	 * 账簿类型默认为主账簿
	 */
	String DEFAUL_BOOK_TYPE_NUMBER = "defaul_main";
	String BOOK_TYPE_KEY = "eafc_book_type";
	/**
	 * This key plus ".name", addressing the name of the eafc_book_type property.
	 */
	String BOOK_TYPE_NAME_KEY = "eafc_book_type.name";

	/**
	 * A boxed Long, so compare it with equals or after unboxing. 100000 lies outside the range the
	 * Long cache covers, so == against a separately boxed value can be false even when the numbers
	 * are equal.
	 */
	Long ROOT_ORG_ID=100000L;
	/**
	 * eafc用到的categorys
	 */
	String EAFC_APPNUMS = "eafc_collect,eafc_store,eafc_fr,eafc_fm,eafc_aruse,eafc_syset,eafc_base";

	/**
	 * The explicit modifiers here repeat what an interface field already has.
	 */
	public static final String CUS_BUS_DEX = "cb";
    public static final String CUSTOM_VM_LAYOUT="fpy_custombus_vm_layout";
	/**
	 * 业务DTO版本号
	 */
	public static final String CURRENT_BUSINESS_DTO_VERSION = "1.0.0";

	//上游单据不带出的值
	public static final String SERIAL_DEX_ZW_VALUE="EAFC流水号占位值";
}
