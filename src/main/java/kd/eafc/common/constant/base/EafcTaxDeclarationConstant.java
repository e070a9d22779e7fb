/*
 * Holds the string keys of the eafc_tax_declaration form, its database table name, two
 * comma-joined property lists for loading records, and a set of nested enums that map stored
 * string codes to Chinese display labels. Callers use the keys to address head fields and, through
 * the eafc_entryfile entry, the rows of file data. DT is resolved from the metadata cache during
 * class initialization. Reading the String constants does not trigger that lookup, because Java
 * treats constant String fields as compile-time constants. Each enum converts in both directions:
 * getValue gives the code to store, and getEnumByValue turns a stored code back into a constant or
 * null. Nothing changes after initialization: every class-level field is static final, and every
 * enum field is assigned only in its constructor.
 */
package kd.eafc.common.constant.base;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;

/**
* 表单标识：eafc_tax_declaration
*/
public class EafcTaxDeclarationConstant{
	//表单标识
	public static final String FORMBILLID="eafc_tax_declaration";
	//对应的动态对象类加载dt
	public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);

	//系统字段
	public static final String ID="id";								// 主键ID
	/**
	 * This is the only constant here that names a table rather than a form field, and it appears
	 * in neither property list below.
	 */
	public static final String TABLE_NAME="tk_eafc_tax_declaration";    //表名
	/**
	 * System field keys use bare names without the eafc_ prefix. These exact strings open both
	 * ALLPROPERTY and HEADPROPERTY, so a change to any of them needs the same edit in both lists.
	 */
	public static final String BILLNO="billno";							//单据编号
	public static final String BILLSTATUS="billstatus";					//单据状态
	public static final String CREATOR="creator";						//创建人
	public static final String MODIFIER="modifier";						//修改人
	public static final String AUDITOR="auditor";						//审核人
	public static final String AUDITDATE="auditdate";					//审核日期
	public static final String MODIFYTIME="modifytime";					//修改时间
	public static final String CREATETIME="createtime";					//创建时间
	public static final String ORG="org";								//所属组织

	//普通字段
	public static final String BATCHNUM="eafc_batchnum";
	public static final String ARCHIVENUM="eafc_archivenum";
	public static final String STOCK_STATUS="eafc_stock_status";
	/**
	 * The key is written eafc_data_stauts, and the DataStauts enum below uses the same spelling.
	 * Changing the text here alone would put it out of step with the identical text in ALLPROPERTY
	 * and HEADPROPERTY.
	 */
	public static final String DATA_STAUTS="eafc_data_stauts";
	public static final String FEXPIRE_TIME="eafc_fexpire_time";
	public static final String TRANSFER_TIME="eafc_transfer_time";
	public static final String TRANSFER_STATUS="eafc_transfer_status";
	public static final String ENTITY_STATUS="eafc_entity_status";
	public static final String UNIQUEID="eafc_uniqueid";
	public static final String BOOK_TYPE="eafc_book_type";
	public static final String ARCHIVE_USER="eafc_archive_user";
	//分录标识
	public static final String ENTRYENTITYID_EAFC_ENTRYFILE = "eafc_entryfile";
	/**
	 * Entry-row field keys carry no entry prefix of their own. To select them together with the
	 * head, the property lists write them as eafc_entryfile.<key>, for example
	 * eafc_entryfile.eafc_filetype.
	 */
	public static final String ENTRYFILE_FILETYPE="eafc_filetype";
	public static final String ENTRYFILE_FILENAME="eafc_filename";
	public static final String ENTRYFILE_FILEURL="eafc_fileurl";
	public static final String ENTRYFILE_FILE_CREATETIME="eafc_file_createtime";
	public static final String ENTRYFILE_FILE_UPDATETIME="eafc_file_updatetime";
	public static final String ENTRYFILE_SIGN="eafc_sign";
	public static final String ENTRYFILE_DECIMALFIELD="eafc_decimalfield";
	public static final String ENTRYFILE_FILEHASH="eafc_filehash";
	public static final String ENTRYFILE_CODE="eafc_code";
	public static final String ENTRYFILE_DOC_FILEFD="eafc_doc_filefd";
	/**
	 * From here to the end of the list the keys are head fields again. ALLPROPERTY lists them
	 * after the entry block without the eafc_entryfile. prefix, and every one of them also appears
	 * in HEADPROPERTY.
	 */
	public static final String BASEDATAFIELD="eafc_basedatafield";
	public static final String CHECK_STATUS="eafc_check_status";
	public static final String FILE_CODE="eafc_file_code";
	public static final String FILE_SIGN="eafc_file_sign";
	public static final String PERIOD="eafc_period";
	public static final String ARCHIVE_TIME="eafc_archive_time";
	public static final String UPDATE_TIME="eafc_update_time";
	public static final String BUSINESS="eafc_business";
	public static final String VOLUME="eafc_volume";
	public static final String ENCRYPT_TYPE="eafc_encrypt_type";
	public static final String FILE_WAY="eafc_file_way";
	public static final String FILECOUNT="eafc_filecount";
	public static final String PAGECOUNT="eafc_pagecount";
	public static final String BOX_NO="eafc_box_no";
	public static final String DUTY_USER="eafc_duty_user";
	public static final String OPEN_LOG="eafc_open_log";
	public static final String DESC="eafc_desc";
	public static final String STORAGE_PERIOD="eafc_storage_period";
	public static final String REGISTER_TIME="eafc_register_time";
	public static final String REGISTER="eafc_register";
	public static final String RELATION="eafc_relation";
	public static final String VOLUME_RELATIONID="eafc_volume_relationid";
	public static final String VOLUME_SERIAL_NO="eafc_volume_serial_no";
	public static final String SUBJECTWORD="eafc_subjectword";
	public static final String BOOK_RELATIONID="eafc_book_relationid";
	public static final String VOLUME_TYPE="eafc_volume_type";
	public static final String FILE_STATUS="eafc_file_status";
	public static final String CHECK_RESULT="eafc_check_result";
	public static final String VOLCHECK_STATUS="eafc_volcheck_status";
	public static final String VOLCHECK_RESULT="eafc_volcheck_result";
	public static final String BOX_STATUS="eafc_box_status";
	public static final String INSPECT_STATUS="eafc_inspect_status";
	public static final String INSPECT_DETAIL="eafc_inspect_detail";
	public static final String REMOVE_REASON="eafc_remove_reason";
	public static final String REMOVE_SYMBOL="eafc_remove_symbol";
	public static final String SOURCE_SYSTEM="eafc_source_system";
	public static final String ARC_YEAR="eafc_arc_year";
	public static final String ARC_MONTH="eafc_arc_month";
	public static final String ATTACHMENT_COUNT="eafc_attachment_count";
	public static final String SIGN_STATUS="eafc_sign_status";
	public static final String BOX="eafc_box";
	public static final String SHELF_LOCATION_OBJ="eafc_shelf_location_obj";
	public static final String TYPE="eafc_type";
	/**
	 * The value repeats the prefix as eafc_eafc_tax_limit and is written the same way in both
	 * property lists. The constant name drops one prefix, so match this field to the form by its
	 * value, not by its name.
	 */
	public static final String EAFC_TAX_LIMIT="eafc_eafc_tax_limit";
	public static final String TAX_PERIOD="eafc_tax_period";
	public static final String TAX_TYPE="eafc_tax_type";
	public static final String PAID_AMOUNT="eafc_paid_amount";
	public static final String PAYABLE_AMOUNT="eafc_payable_amount";
	public static final String OWED_AMOUNT="eafc_owed_amount";
	public static final String TOTAL_PAYABLE_AMOUNT="eafc_total_payable_amount";
	/**
	 * This is a form field separate from the system CREATOR key above. The two differ only by the
	 * eafc_ prefix, and each property list includes both.
	 */
	public static final String EAFC_CREATOR="eafc_creator";
	public static final String DECLARER="eafc_declarer";
	public static final String DECLARE_STATUS="eafc_declare_status";
	public static final String DECLARE_DATE="eafc_declare_date";
	public static final String PAYER="eafc_payer";
	public static final String PAY_STATUS="eafc_pay_status";
	public static final String PAY_DATE="eafc_pay_date";
	public static final String DEFER_PAY_APPLY="eafc_defer_pay_apply";
	public static final String TAX_CODE="eafc_tax_code";
	public static final String TAX_NAME="eafc_tax_name";
	public static final String BUSINESS_DATE="eafc_business_date";
	public static final String VOUCHERORGNUMBER="eafc_voucherorgnumber";
	public static final String VOUCHERORGNAME="eafc_voucherorgname";
	/**
	 * A comma-joined selection of every head field plus the entry's id and its ten file fields,
	 * each entry key prefixed with eafc_entryfile. It is a literal, not built from the constants
	 * above, so adding, renaming or removing a key needs a matching edit here. The order follows
	 * the declarations: system fields, then BATCHNUM to ARCHIVE_USER, then the entry block, then
	 * BASEDATAFIELD onward.
	 */
	public static final String ALLPROPERTY="id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,org,eafc_batchnum,eafc_archivenum,eafc_stock_status,eafc_data_stauts,eafc_fexpire_time,eafc_transfer_time,eafc_transfer_status,eafc_entity_status,eafc_uniqueid,eafc_book_type,eafc_archive_user,eafc_entryfile.id,eafc_entryfile.eafc_filetype,eafc_entryfile.eafc_filename,eafc_entryfile.eafc_fileurl,eafc_entryfile.eafc_file_createtime,eafc_entryfile.eafc_file_updatetime,eafc_entryfile.eafc_sign,eafc_entryfile.eafc_decimalfield,eafc_entryfile.eafc_filehash,eafc_entryfile.eafc_code,eafc_entryfile.eafc_doc_filefd,eafc_basedatafield,eafc_check_status,eafc_file_code,eafc_file_sign,eafc_period,eafc_archive_time,eafc_update_time,eafc_business,eafc_volume,eafc_encrypt_type,eafc_file_way,eafc_filecount,eafc_pagecount,eafc_box_no,eafc_duty_user,eafc_open_log,eafc_desc,eafc_storage_period,eafc_register_time,eafc_register,eafc_relation,eafc_volume_relationid,eafc_volume_serial_no,eafc_subjectword,eafc_book_relationid,eafc_volume_type,eafc_file_status,eafc_check_result,eafc_volcheck_status,eafc_volcheck_result,eafc_box_status,eafc_inspect_status,eafc_inspect_detail,eafc_remove_reason,eafc_remove_symbol,eafc_source_system,eafc_arc_year,eafc_arc_month,eafc_attachment_count,eafc_sign_status,eafc_box,eafc_shelf_location_obj,eafc_type,eafc_eafc_tax_limit,eafc_tax_period,eafc_tax_type,eafc_paid_amount,eafc_payable_amount,eafc_owed_amount,eafc_total_payable_amount,eafc_creator,eafc_declarer,eafc_declare_status,eafc_declare_date,eafc_payer,eafc_pay_status,eafc_pay_date,eafc_defer_pay_apply,eafc_tax_code,eafc_tax_name,eafc_business_date,eafc_voucherorgnumber,eafc_voucherorgname";
	/**
	 * The same list as ALLPROPERTY without the eafc_entryfile items, so a selection using it
	 * covers head fields only. It is also a literal and must be kept in step with both the
	 * constants and ALLPROPERTY.
	 */
	public static final String HEADPROPERTY="id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,org,eafc_batchnum,eafc_archivenum,eafc_stock_status,eafc_data_stauts,eafc_fexpire_time,eafc_transfer_time,eafc_transfer_status,eafc_entity_status,eafc_uniqueid,eafc_book_type,eafc_archive_user,eafc_basedatafield,eafc_check_status,eafc_file_code,eafc_file_sign,eafc_period,eafc_archive_time,eafc_update_time,eafc_business,eafc_volume,eafc_encrypt_type,eafc_file_way,eafc_filecount,eafc_pagecount,eafc_box_no,eafc_duty_user,eafc_open_log,eafc_desc,eafc_storage_period,eafc_register_time,eafc_register,eafc_relation,eafc_volume_relationid,eafc_volume_serial_no,eafc_subjectword,eafc_book_relationid,eafc_volume_type,eafc_file_status,eafc_check_result,eafc_volcheck_status,eafc_volcheck_result,eafc_box_status,eafc_inspect_status,eafc_inspect_detail,eafc_remove_reason,eafc_remove_symbol,eafc_source_system,eafc_arc_year,eafc_arc_month,eafc_attachment_count,eafc_sign_status,eafc_box,eafc_shelf_location_obj,eafc_type,eafc_eafc_tax_limit,eafc_tax_period,eafc_tax_type,eafc_paid_amount,eafc_payable_amount,eafc_owed_amount,eafc_total_payable_amount,eafc_creator,eafc_declarer,eafc_declare_status,eafc_declare_date,eafc_payer,eafc_pay_status,eafc_pay_date,eafc_defer_pay_apply,eafc_tax_code,eafc_tax_name,eafc_business_date,eafc_voucherorgnumber,eafc_voucherorgname";

 /**
 * 单据状态Billstatus
 */
public enum Billstatus {
	// 暂存
	VAR_A("暂存", "A"),
	// 已提交
	VAR_B("已提交", "B"),
	// 已审核
	VAR_C("已审核", "C");

	/**
	 * The display label, in Chinese. It is set once by the constructor, and no setter exists in
	 * this code.
	 */
	private String name;
	/**
	 * The stored code that getEnumByValue matches against. Here the codes are the single letters
	 * A, B and C, compared case-sensitively, so "a" finds nothing.
	 */
	private String value;

	Billstatus(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return this.name;
	}

	public String getValue() {
		return this.value;
	}

	/**
	 * Scans values() in declaration order and returns the first constant whose code equals the
	 * argument exactly. A code that matches nothing returns null. Null input also returns null,
	 * because getValue() is never null and equals(null) is false. For example, "B" gives VAR_B,
	 * while " B" with a leading space gives null, so callers need a null check.
	 */
	public static Billstatus getEnumByValue(String value) {
		Billstatus[] tmpEnums = Billstatus.values();
		for (Billstatus tmpEnum : tmpEnums) {
			if (tmpEnum.getValue().equals(value)) {
				return tmpEnum;
			}
		}
		// Reached for unknown, empty or null codes; the method never throws.
		return null;
	}
}
 /**
 * 出库状态StockStatus
 */
public enum StockStatus {
	// 未出库
	VAR_1("未出库", "1"),
	// 已出库
	VAR_2("已出库", "2");

	/**
	 * As in Billstatus, this label is set only by the constructor and is not used in lookup.
	 */
	private String name;
	private String value;

	StockStatus(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return this.name;
	}

	public String getValue() {
		return this.value;
	}

	/**
	 * This is the same exact-match scan: "1" gives VAR_1, "2" gives VAR_2, and any other string,
	 * including null, gives null.
	 */
	public static StockStatus getEnumByValue(String value) {
		StockStatus[] tmpEnums = StockStatus.values();
		for (StockStatus tmpEnum : tmpEnums) {
			if (tmpEnum.getValue().equals(value)) {
				return tmpEnum;
			}
		}
		return null;
	}
}
 /**
 * 数据状态DataStauts
 */
public enum DataStauts {
	// 待匹配
	VAR_1("待匹配", "1"),
	// 待组卷
	VAR_2("待组卷", "2"),
	// 已组卷
	VAR_3("已组卷", "3"),
	// 归档中
	VAR_4("归档中", "4"),
	// 已归档
	VAR_5("已归档", "5"),
	// 被移除
	VAR_9("被移除", "9"),
	// 异常
	VAR_11("异常", "11"),
	// 检测中
	VAR_12("检测中", "12");

	/**
	 * The codes are not consecutive: 6, 7, 8 and 10 have no constant, so a stored value in those
	 * gaps cannot be mapped back.
	 */
	private String name;
	private String value;

	DataStauts(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return this.name;
	}

	public String getValue() {
		return this.value;
	}

	public static DataStauts getEnumByValue(String value) {
		DataStauts[] tmpEnums = DataStauts.values();
		// Matching compares whole strings, so "11" returns VAR_11 and not VAR_1. A padded code
		// such as "05" returns null, and "6" returns null even though it lies between valid codes.
		for (DataStauts tmpEnum : tmpEnums) {
			if (tmpEnum.getValue().equals(value)) {
				return tmpEnum;
			}
		}
		return null;
	}
}
 /**
 * 移交状态TransferStatus
 */
public enum TransferStatus {
	// 未移交
	VAR_1("未移交", "1"),
	// 已移交
	VAR_2("已移交", "2");

	private String name;
	private String value;

	TransferStatus(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return this.name;
	}

	public String getValue() {
		return this.value;
	}

	/**
	 * There are two possible results, VAR_1 for "1" and VAR_2 for "2"; every other input gives
	 * null.
	 */
	public static TransferStatus getEnumByValue(String value) {
		TransferStatus[] tmpEnums = TransferStatus.values();
		for (TransferStatus tmpEnum : tmpEnums) {
			if (tmpEnum.getValue().equals(value)) {
				return tmpEnum;
			}
		}
		return null;
	}
}
 /**
 * 实体状态entityStatus
 */
public enum EntityStatus {
	// 电子
	VAR_1("电子", "1"),
	// 电子+纸质
	VAR_2("电子+纸质", "2");

	private String name;
	private String value;

	EntityStatus(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return this.name;
	}

	public String getValue() {
		return this.value;
	}

	/**
	 * Lookup works as in the other enums. The label, not the code, carries the electronic or
	 * electronic-plus-paper meaning.
	 */
	public static EntityStatus getEnumByValue(String value) {
		EntityStatus[] tmpEnums = EntityStatus.values();
		for (EntityStatus tmpEnum : tmpEnums) {
			if (tmpEnum.getValue().equals(value)) {
				return tmpEnum;
			}
		}
		return null;
	}
}
 /**
 * 检测状态CheckStatus
 */
public enum CheckStatus {
	// 未占用
	VAR_1("未占用", "1"),
	// 已占用
	VAR_2("已占用", "2"),
	// 占用超时
	VAR_3("占用超时", "3"),
	// 已占用（不展示数据）
	VAR_4("已占用（不展示数据）", "4"),
	// 占用超时（不展示数据）
	VAR_5("占用超时（不展示数据）", "5");

	private String name;
	private String value;

	CheckStatus(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return this.name;
	}

	public String getValue() {
		return this.value;
	}

	/**
	 * Codes "4" and "5" repeat the states of "2" and "3", with labels noting that the data is not
	 * shown. Lookup returns them as separate constants, so a test against VAR_2 alone does not
	 * match a stored "4".
	 */
	public static CheckStatus getEnumByValue(String value) {
		CheckStatus[] tmpEnums = CheckStatus.values();
		for (CheckStatus tmpEnum : tmpEnums) {
			if (tmpEnum.getValue().equals(value)) {
				return tmpEnum;
			}
		}
		return null;
	}
}
 /**
 * 加密类型EncryptType
 */
public enum EncryptType {
	// 公开
	VAR_1("公开", "1"),
	// 秘密
	VAR_2("秘密", "2"),
	// 机密
	VAR_3("机密", "3"),
	// 绝密
	VAR_4("绝密", "4");

	private String name;
	private String value;

	EncryptType(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return this.name;
	}

	public String getValue() {
		return this.value;
	}

	/**
	 * The codes "1" to "4" are declared in rising order of secrecy, so ordinal() equals the
	 * numeric code minus one. For example, "3" gives VAR_3 with ordinal 2. Comparing by ordinal
	 * gives the same result only while this declaration order is kept.
	 */
	public static EncryptType getEnumByValue(String value) {
		EncryptType[] tmpEnums = EncryptType.values();
		for (EncryptType tmpEnum : tmpEnums) {
			if (tmpEnum.getValue().equals(value)) {
				return tmpEnum;
			}
		}
		return null;
	}
}
 /**
 * 文件方式FileWay
 */
public enum FileWay {
	// 散文件
	VAR_1("散文件", "1"),
	// 组合文件
	VAR_2("组合文件", "2"),
	// 复合文件
	VAR_3("复合文件", "3");

	private String name;
	private String value;

	FileWay(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return this.name;
	}

	public String getValue() {
		return this.value;
	}

	/**
	 * This is the same scan over three codes; an empty string or null returns null.
	 */
	public static FileWay getEnumByValue(String value) {
		FileWay[] tmpEnums = FileWay.values();
		for (FileWay tmpEnum : tmpEnums) {
			if (tmpEnum.getValue().equals(value)) {
				return tmpEnum;
			}
		}
		return null;
	}
}
 /**
 * 开放状态OpenLog
 */
public enum OpenLog {
	// 开放
	VAR_1("开放", "1"),
	// 控制
	VAR_2("控制", "2"),
	// 延期开放
	VAR_3("延期开放", "3");

	private String name;
	private String value;

	OpenLog(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return this.name;
	}

	public String getValue() {
		return this.value;
	}

	/**
	 * Maps "1" to "3" onto open, controlled and delayed-open. As everywhere here, no default
	 * applies, so an unknown code is null rather than VAR_1.
	 */
	public static OpenLog getEnumByValue(String value) {
		OpenLog[] tmpEnums = OpenLog.values();
		for (OpenLog tmpEnum : tmpEnums) {
			if (tmpEnum.getValue().equals(value)) {
				return tmpEnum;
			}
		}
		return null;
	}
}
 /**
 * 保管期限StoragePeriod
 */
public enum StoragePeriod {
	// 十年
	VAR_1("十年", "1"),
	// 三十年
	VAR_2("三十年", "2"),
	// 永久
	VAR_3("永久", "3");

	/**
	 * The label holds the retention period as text; the code "2" means thirty years only through
	 * this pairing and carries no numeric duration.
	 */
	private String name;
	private String value;

	StoragePeriod(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return this.name;
	}

	public String getValue() {
		return this.value;
	}

	/**
	 * "3" returns VAR_3, the permanent period. No year count can be parsed from the result,
	 * because the label is its only source.
	 */
	public static StoragePeriod getEnumByValue(String value) {
		StoragePeriod[] tmpEnums = StoragePeriod.values();
		for (StoragePeriod tmpEnum : tmpEnums) {
			if (tmpEnum.getValue().equals(value)) {
				return tmpEnum;
			}
		}
		return null;
	}
}
 /**
 * 立卷类型VolumeType
 */
public enum VolumeType {
	// 自动
	VAR_1("自动", "1"),
	// 手动
	VAR_2("手动", "2");

	private String name;
	private String value;

	VolumeType(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return this.name;
	}

	public String getValue() {
		return this.value;
	}

	/**
	 * Only two codes exist: "1" for automatic and "2" for manual.
	 */
	public static VolumeType getEnumByValue(String value) {
		VolumeType[] tmpEnums = VolumeType.values();
		for (VolumeType tmpEnum : tmpEnums) {
			if (tmpEnum.getValue().equals(value)) {
				return tmpEnum;
			}
		}
		return null;
	}
}
 /**
 * 文件状态fileStatus
 */
public enum FileStatus {
	// 已装盒
	VAR_1("已装盒", "1"),
	// 虚拟装盒
	VAR_2("虚拟装盒", "2"),
	// 未装盒
	VAR_3("未装盒", "3");

	/**
	 * FileStatus and BoxStatus below share the same three labels with their codes reversed. Here
	 * "1" is the boxed state, while in BoxStatus "1" is the unboxed state, so converting between
	 * the two enums has to go through the label or constant, never the raw code.
	 */
	private String name;
	private String value;

	FileStatus(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return this.name;
	}

	public String getValue() {
		return this.value;
	}

	/**
	 * Lookup works only within this enum: passing a BoxStatus code here returns the opposite state
	 * for "1" and "3", and the same state for "2".
	 */
	public static FileStatus getEnumByValue(String value) {
		FileStatus[] tmpEnums = FileStatus.values();
		for (FileStatus tmpEnum : tmpEnums) {
			if (tmpEnum.getValue().equals(value)) {
				return tmpEnum;
			}
		}
		return null;
	}
}
 /**
 * 组卷检测状态VolcheckStatus
 */
public enum VolcheckStatus {
	// 通过
	VAR_1("通过", "1"),
	// 不通过
	VAR_2("不通过", "2");

	private String name;
	private String value;

	VolcheckStatus(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return this.name;
	}

	public String getValue() {
		return this.value;
	}

	/**
	 * There are two codes, "1" for pass and "2" for fail; null or any other string returns null.
	 */
	public static VolcheckStatus getEnumByValue(String value) {
		VolcheckStatus[] tmpEnums = VolcheckStatus.values();
		for (VolcheckStatus tmpEnum : tmpEnums) {
			if (tmpEnum.getValue().equals(value)) {
				return tmpEnum;
			}
		}
		return null;
	}
}
 /**
 * 盒状态BoxStatus
 */
public enum BoxStatus {
	// 未装盒
	VAR_1("未装盒", "1"),
	// 虚拟装盒
	VAR_2("虚拟装盒", "2"),
	// 已装盒
	VAR_3("已装盒", "3");

	private String name;
	private String value;

	BoxStatus(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return this.name;
	}

	public String getValue() {
		return this.value;
	}

	/**
	 * These codes run opposite to FileStatus: "1" unboxed, "2" virtually boxed, "3" boxed. A value
	 * copied between fields of the two kinds without translation therefore changes meaning.
	 */
	public static BoxStatus getEnumByValue(String value) {
		BoxStatus[] tmpEnums = BoxStatus.values();
		for (BoxStatus tmpEnum : tmpEnums) {
			if (tmpEnum.getValue().equals(value)) {
				return tmpEnum;
			}
		}
		return null;
	}
}
 /**
 * 检测状态inspectStatus
 */
public enum InspectStatus {
	// 检测不通过
	VAR_0("检测不通过", "0"),
	// 检测通过
	VAR_1("检测通过", "1");

	private String name;
	private String value;

	/**
	 * Unlike most enums here, this one starts its codes at "0": "0" means the check failed and "1"
	 * means it passed.
	 */
	InspectStatus(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return this.name;
	}

	public String getValue() {
		return this.value;
	}

	/**
	 * "0" returns VAR_0 and "1" returns VAR_1. The input "2" returns null even though other enums
	 * in this file accept it.
	 */
	public static InspectStatus getEnumByValue(String value) {
		InspectStatus[] tmpEnums = InspectStatus.values();
		for (InspectStatus tmpEnum : tmpEnums) {
			if (tmpEnum.getValue().equals(value)) {
				return tmpEnum;
			}
		}
		return null;
	}
}
 /**
 * 归档月份arcMonth
 */
public enum ArcMonth {
	// 1月
	VAR_1("1月", "1"),
	// 2月
	VAR_2("2月", "2"),
	// 3月
	VAR_3("3月", "3"),
	// 4月
	VAR_4("4月", "4"),
	// 5月
	VAR_5("5月", "5"),
	// 6月
	VAR_6("6月", "6"),
	// 7月
	VAR_7("7月", "7"),
	// 8月
	VAR_8("8月", "8"),
	// 9月
	VAR_9("9月", "9"),
	// 10月
	VAR_10("10月", "10"),
	// 11月
	VAR_11("11月", "11"),
	// 12月
	VAR_12("12月", "12");

	private String name;
	private String value;

	ArcMonth(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return this.name;
	}

	public String getValue() {
		return this.value;
	}

	/**
	 * The codes are unpadded month numbers from "1" to "12". For example, String.valueOf(3) gives
	 * "3" and matches VAR_3, while "03" or "13" returns null.
	 */
	public static ArcMonth getEnumByValue(String value) {
		ArcMonth[] tmpEnums = ArcMonth.values();
		for (ArcMonth tmpEnum : tmpEnums) {
			if (tmpEnum.getValue().equals(value)) {
				return tmpEnum;
			}
		}
		return null;
	}
}
 /**
 * 签收状态SignStatus
 */
public enum SignStatus {
	// 待签收
	VAR_0("待签收", "0"),
	// 已签收
	VAR_1("已签收", "1"),
	// 无需签收
	VAR_2("无需签收", "2");

	private String name;
	private String value;

	/**
	 * The codes start at "0" as in InspectStatus: "0" pending, "1" signed, "2" no signing needed.
	 */
	SignStatus(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return this.name;
	}

	public String getValue() {
		return this.value;
	}

	/**
	 * This scan follows the same exact-match rule as the other enums, so the input "0" returns
	 * VAR_0. An empty string returns null, because no code here is empty.
	 */
	public static SignStatus getEnumByValue(String value) {
		SignStatus[] tmpEnums = SignStatus.values();
		for (SignStatus tmpEnum : tmpEnums) {
			if (tmpEnum.getValue().equals(value)) {
				return tmpEnum;
			}
		}
		return null;
	}
}
 }
