/*
 * Holds the field keys, property-list strings and status-code tables for the eafc_assetscard form,
 * so other code can name them by constant instead of by literal. Most members are String keys; as
 * compile-time constants they are inlined into callers. DT is instead looked up from
 * EntityMetadataCache once, when this class is first initialized. ALLPROPERTY and HEADPROPERTY
 * join many of the keys into comma-separated lists, and the first also names the eafc_entryfile
 * entry fields with a dot prefix. Each nested enum pairs a display label with a short string code,
 * and its getEnumByValue maps a code back to a constant or to null.
 */
package kd.eafc.common.constant.base;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;

/**
 * Has only static constants and nested enums, with no instance state. Nested enums are separate
 * classes, so using one does not initialize this class or trigger the DT lookup.
 */
public class EafcAssetscardConstant {
	/**
	 * This key is passed to EntityMetadataCache.getDataEntityType for DT, so changing it changes
	 * which entity type DT resolves to. Reading FORMBILLID alone does not initialize the class,
	 * because it is inlined; reading DT does.
	 */
	public static final String FORMBILLID = "eafc_assetscard";
    //缓存中的目标实体
    public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);

    /**
     * The keys from ID to ORG are the form's standard header fields, written without a prefix. All
     * of them except TABLE_NAME open both property lists below, in this same order.
     */
    public static final String ID = "id";
    /**
     * This is a table name rather than a field key, so it appears in neither ALLPROPERTY nor
     * HEADPROPERTY. Its value differs from FORMBILLID, so neither can be built from the other.
     */
    public static final String TABLE_NAME = "tk_eafc_assetscard";
    public static final String BILLNO = "billno";
    public static final String BILLSTATUS = "billstatus";
    public static final String CREATOR = "creator";
    public static final String MODIFIER = "modifier";
    public static final String AUDITOR = "auditor";
    public static final String AUDITDATE = "auditdate";
    public static final String MODIFYTIME = "modifytime";
    public static final String CREATETIME = "createtime";
    public static final String ORG = "org";
    
    //批次号
  	public static final String BATCHNUM = "eafc_batchnum";
  	//档号
  	public static final String ARCHIVENUM = "eafc_archivenum";
  	//出库状态
  	public static final String STOCK_STATUS = "eafc_stock_status";
  	//数据状态
  	public static final String DATA_STAUTS = "eafc_data_stauts";
  	//失效时间
  	public static final String FEXPIRE_TIME = "eafc_fexpire_time";
  	//移交时间
  	public static final String TRANSFER_TIME = "eafc_transfer_time";
  	//移交状态
  	public static final String TRANSFER_STATUS = "eafc_transfer_status";
  	//实体状态
  	public static final String ENTITY_STATUS = "eafc_entity_status";
  	//唯一标识
  	public static final String UNIQUEID = "eafc_uniqueid";
  	//账簿类型
  	public static final String BOOK_TYPE = "eafc_book_type";
  	//归档人
  	public static final String ARCHIVE_USER = "eafc_archive_user";
  	
  	//附件分录标识
  	public static final String ENTRYENTITYID_EAFC_ENTRYFILE = "eafc_entryfile";
  	//文件类型
  	public static final String ENTRYFILE_FILETYPE = "eafc_filetype";
  	//文件名
  	public static final String ENTRYFILE_FILENAME = "eafc_filename";
  	//文件路径
  	public static final String ENTRYFILE_FILEURL = "eafc_fileurl";
  	//创建日期
  	public static final String ENTRYFILE_FILE_CREATETIME = "eafc_file_createtime";
  	//更新日期
  	public static final String ENTRYFILE_FILE_UPDATETIME = "eafc_file_updatetime";
  	//是否已签收
  	public static final String ENTRYFILE_SIGN = "eafc_sign";
  	//附件字段
  	public static final String ENTRYFILE_DECIMALFIELD = "eafc_decimalfield";
  	//文件哈希值
  	public static final String ENTRYFILE_FILEHASH = "eafc_filehash";
  	//文件编码
  	public static final String ENTRYFILE_CODE = "eafc_code";
  	//电子文件fd格式
  	public static final String ENTRYFILE_DOC_FILEFD = "eafc_doc_filefd";

  	
  	//基础资料字段
  	public static final String BASEDATAFIELD = "eafc_basedatafield";
  	//检测状态
  	public static final String CHECK_STATUS = "eafc_check_status";
  	//文件编号
  	public static final String FILE_CODE = "eafc_file_code";
  	/**
  	 * Has no label comment; like the other eafc_ keys it is listed in both property strings, right
  	 * after eafc_file_code.
  	 */
  	public static final String FILE_SIGN = "eafc_file_sign";
  	//年度
  	public static final String PERIOD = "eafc_period";
  	//归档日期
  	public static final String ARCHIVE_TIME = "eafc_archive_time";
  	//更新时间
  	public static final String UPDATE_TIME = "eafc_update_time";
  	//业务类型
  	public static final String BUSINESS = "eafc_business";
  	//案卷目录
  	public static final String VOLUME = "eafc_volume";
  	
  	//加密类型
  	public static final String ENCRYPT_TYPE = "eafc_encrypt_type";
  	//文件方式
  	public static final String FILE_WAY = "eafc_file_way";
  	//文件件数
  	public static final String FILECOUNT = "eafc_filecount";
  	//页码
  	public static final String PAGECOUNT = "eafc_pagecount";
  	//盒号
  	public static final String BOX_NO = "eafc_box_no";
  	//责任者
  	public static final String DUTY_USER = "eafc_duty_user";
  	//开放登记
  	public static final String OPEN_LOG = "eafc_open_log";
  	//描述
  	public static final String DESC = "eafc_desc";
  	//保管期限
  	public static final String STORAGE_PERIOD = "eafc_storage_period";
  	//登记日期
  	public static final String REGISTER_TIME = "eafc_register_time";
  	//登记人
  	public static final String REGISTER = "eafc_register";
  	//关联关系
  	public static final String RELATION = "eafc_relation";
  	//案卷关联ID
  	public static final String VOLUME_RELATIONID = "eafc_volume_relationid";
  	//案卷顺序号
  	public static final String VOLUME_SERIAL_NO = "eafc_volume_serial_no";
  	//所属主题词
  	public static final String SUBJECTWORD = "eafc_subjectword";
  	//关联账簿ID
  	public static final String BOOK_RELATIONID = "eafc_book_relationid";
  	//案卷类型
  	public static final String VOLUME_TYPE = "eafc_volume_type";
  	//文件处理
  	public static final String FILE_STATUS = "eafc_file_status";
  	//检测结果
  	public static final String CHECK_RESULT = "eafc_check_result";
  	//案卷检测状态
  	public static final String VOLCHECK_STATUS = "eafc_volcheck_status";
  	//案卷检测结果
  	public static final String VOLCHECK_RESULT = "eafc_volcheck_result";
  	
  	
  	//装盒状态
  	public static final String BOX_STATUS = "eafc_box_status";
  	
  	//检测状态
  	public static final String INSPECT_STATUS = "eafc_inspect_status";
  	//检测详情
  	public static final String INSPECT_DETAIL = "eafc_inspect_detail";
  	
  	//移除原因
  	public static final String REMOVE_REASON = "eafc_remove_reason";
  	//移除处理符号
  	public static final String REMOVE_SYMBOL = "eafc_remove_symbol";
  	
  	//来源系统
  	public static final String SOURCE_SYSTEM = "eafc_source_system";
  	
  	//归档年份
  	public static final String ARC_YEAR = "eafc_arc_year";
  	//归档月份
  	public static final String ARC_MONTH = "eafc_arc_month";
  	//附件数量
  	public static final String ATTACHMENT_COUNT = "eafc_attachment_count";
  	//签收状态
  	public static final String SIGN_STATUS = "eafc_sign_status";
  	//盒容量
  	public static final String BOX = "eafc_box";
  	//补充密集柜存放位置
  	public static final String SHELF_LOCATION_OBJ = "eafc_shelf_location_obj";
  	//老的案卷id
  	public static final String VOLUME_OLDRELID = "eafc_volume_oldrelid";
	
  	//档案单位
	public static final String ARCORG = "eafc_arcorg";
	//会计期间
    public static final String PERIOD_NEW = "eafc_period_new";    
    //组织代码
    public static final String GENERAL_ORG = "eafc_general_org";    
    //凭证号
    public static final String VOUCHERORGNUMBER = "eafc_voucherorgnumber";
    //凭证名
    public static final String VOUCHERORGNAME = "eafc_voucherorgname";
    //币种
    public static final String CURRENCY = "eafc_currency";
    
    //固定资产卡片-卡片编码
    public static final String ASSETSCARD_CODE = "eafc_assetscard_code";
    //固定资产卡片-资产名称
    public static final String ASSETSCARD_NAME = "eafc_assetscard_name";
    //固定资产卡片-资产分类
    public static final String ASSETSCARD_CATEGORY = "eafc_assetscard_category";
    //固定资产卡片-使用部门
    public static final String USER_DEPARTMENT = "eafc_user_department";
    //固定资产卡片-开始使用日期
    public static final String USER_TIME_START = "eafc_user_time_start";
    //固定资产卡片-清理费用预计发生期间
    public static final String CLEAN_PERIOD = "eafc_clean_period";
    //固定资产卡片-折旧方法
    public static final String DEPRECIATION_METHOD = "eafc_depreciation_method";
    //固定资产-科目编码
    public static final String ASSETSCARD_SUBJ_CODE = "eafc_assetscard_subj_code";
    //固定资产-科目名称
    public static final String ASSETSCARD_SUBJ_NAME = "eafc_assetscard_subj_name";
    //累计折旧-科目编码
    public static final String DEP_SUBJ_CODE = "eafc_dep_subj_code";
    //累计折旧-科目名称
    public static final String DEP_SUBJ_NAME = "eafc_dep_subj_name";
    //进项税额转出-科目编码
    public static final String TAX_SUBJ_CODE = "eafc_tax_subj_code";
    //进项税额转出-科目名称
    public static final String TAX_SUBJ_NAME = "eafc_tax_subj_name";
    //购建中固定资产-科目编码
    public static final String BUY_SUBJ_CODE = "eafc_buy_subj_code";
    //购建中固定资产-科目名称
    public static final String BUY_SUBJ_NAME = "eafc_buy_subj_name";
    //待处理非流动资产损益-科目编码
    public static final String CLEAN_SUBJ_CODE = "eafc_clean_subj_code";
    //待处理非流动资产损益-科目名称
    public static final String CLEAN_SUBJ_NAME = "eafc_clean_subj_name";
    //减值准备-科目编码
    public static final String IMP_SUBJ_CODE = "eafc_imp_subj_code";
    //减值准备-科目名称
    public static final String IMP_SUBJ_NAME = "eafc_imp_subj_name";
    //减值准备运营类-科目编码
    public static final String IMP_OP_SUBJ_CODE = "eafc_imp_op_subj_code";
    //减值准备运营类-科目名称
    public static final String IMP_OP_SUBJ_NAME = "eafc_imp_op_subj_name";
    
    //固定资产原值
    public static final String ORIGINAL_VALUE = "eafc_original_value";
    //进项税额
    public static final String TAX_AMOUNT = "eafc_tax_amount";
    //残值率
    public static final String RESIDUAL_RATE = "eafc_residual_rate";
    //减值准备
    public static final String IMPAIRMENT = "eafc_impairment";
    //折旧年限
    public static final String DEPRECIATION_PERIOD = "eafc_depreciation_period";
    //累计折旧
    public static final String DEPRECIATION_COUNT = "eafc_depreciation_count";
    //累计折旧月份
    public static final String DEPRECIATION_MONTH = "eafc_depreciation_month";
    
    
    //电子档案摘要
    public static final String ABSTRACT = "eafc_abstract";
    //折旧可用
    public static final String DEPREUSE = "eafc_depreuse";
    
	/**
	 * Names the header keys, then eleven entry fields qualified as entry key, dot, field key. For
	 * example, ENTRYENTITYID_EAFC_ENTRYFILE plus "." plus ENTRYFILE_FILENAME gives
	 * eafc_entryfile.eafc_filename. Names are separated by commas, with no spaces and no trailing
	 * comma. The string is typed out rather than built from the constants, so a renamed or added
	 * key must be edited here by hand.
	 */
	public static final String ALLPROPERTY = "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,org,"
			+ "eafc_batchnum,eafc_archivenum,eafc_stock_status,eafc_data_stauts,eafc_fexpire_time,eafc_transfer_time,"
			+ "eafc_transfer_status,eafc_entity_status,eafc_uniqueid,eafc_book_type,eafc_archive_user,"
			+ "eafc_entryfile.id,eafc_entryfile.eafc_filetype,eafc_entryfile.eafc_filename,eafc_entryfile.eafc_fileurl,eafc_entryfile.eafc_file_createtime,"
			+ "eafc_entryfile.eafc_file_updatetime,eafc_entryfile.eafc_sign,eafc_entryfile.eafc_decimalfield,eafc_entryfile.eafc_filehash,"
			+ "eafc_entryfile.eafc_code,eafc_entryfile.eafc_doc_filefd,eafc_basedatafield,eafc_check_status,eafc_file_code,"
			+ "eafc_file_sign,eafc_period,eafc_archive_time,eafc_update_time,eafc_business,eafc_volume,"
			+ "eafc_encrypt_type,eafc_file_way,eafc_filecount,eafc_pagecount,eafc_box_no,"
			+ "eafc_duty_user,eafc_open_log,eafc_desc,eafc_storage_period,"
			+ "eafc_register_time,eafc_register,eafc_relation,"
			+ "eafc_volume_relationid,eafc_volume_serial_no,eafc_subjectword,eafc_book_relationid,eafc_volume_type,"
			+ "eafc_file_status,eafc_check_result,eafc_volcheck_status,eafc_volcheck_result,"
			+ "eafc_box_status,eafc_inspect_status,eafc_inspect_detail,eafc_remove_reason,eafc_remove_symbol,"
			+ "eafc_source_system,eafc_arc_year,eafc_arc_month,eafc_attachment_count,eafc_sign_status,eafc_box,"
			+ "eafc_shelf_location_obj,eafc_volume_oldrelid,"
			+ "eafc_arcorg,eafc_period_new,eafc_general_org,eafc_voucherorgnumber,eafc_voucherorgname,eafc_currency,"
			+ "eafc_assetscard_code,eafc_assetscard_name,eafc_assetscard_category,eafc_user_department,"
			+ "eafc_user_time_start,eafc_clean_period,eafc_depreciation_method,"
			+ "eafc_assetscard_subj_code,eafc_assetscard_subj_name,eafc_dep_subj_code,eafc_dep_subj_name,"
			+ "eafc_tax_subj_code,eafc_tax_subj_name,eafc_buy_subj_code,eafc_buy_subj_name,"
			+ "eafc_clean_subj_code,eafc_clean_subj_name,eafc_imp_subj_code,eafc_imp_subj_name,"
			+ "eafc_imp_op_subj_code,eafc_imp_op_subj_name,"
			+ "eafc_original_value,eafc_tax_amount,eafc_residual_rate,eafc_impairment,"
			+ "eafc_depreciation_period,eafc_depreciation_count,eafc_depreciation_month,"
			+ "eafc_abstract,eafc_depreuse"; 
	
	/**
	 * Same sequence as ALLPROPERTY with the eleven eafc_entryfile.* names removed, so it covers
	 * header fields only. Adding a header field means editing both strings at the same spot to
	 * keep their order aligned.
	 */
	public static final String HEADPROPERTY = "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,org,"
			+ "eafc_batchnum,eafc_archivenum,eafc_stock_status,eafc_data_stauts,eafc_fexpire_time,eafc_transfer_time,"
			+ "eafc_transfer_status,eafc_entity_status,eafc_uniqueid,eafc_book_type,eafc_archive_user,"
			+ "eafc_basedatafield,eafc_check_status,eafc_file_code,"
			+ "eafc_file_sign,eafc_period,eafc_archive_time,eafc_update_time,eafc_business,eafc_volume,"
			+"eafc_encrypt_type,eafc_file_way,eafc_filecount,eafc_pagecount,eafc_box_no,"
			+ "eafc_duty_user,eafc_open_log,eafc_desc,eafc_storage_period,"
			+ "eafc_register_time,eafc_register,eafc_relation,"
			+ "eafc_volume_relationid,eafc_volume_serial_no,eafc_subjectword,eafc_book_relationid,eafc_volume_type,"
			+ "eafc_file_status,eafc_check_result,eafc_volcheck_status,eafc_volcheck_result,"
			+ "eafc_box_status,eafc_inspect_status,eafc_inspect_detail,eafc_remove_reason,eafc_remove_symbol,"
			+ "eafc_source_system,eafc_arc_year,eafc_arc_month,eafc_attachment_count,eafc_sign_status,eafc_box,"
			+ "eafc_shelf_location_obj,eafc_volume_oldrelid,"
			+ "eafc_arcorg,eafc_period_new,eafc_general_org,eafc_voucherorgnumber,eafc_voucherorgname,eafc_currency,"
			+ "eafc_assetscard_code,eafc_assetscard_name,eafc_assetscard_category,eafc_user_department,"
			+ "eafc_user_time_start,eafc_clean_period,eafc_depreciation_method,"
			+ "eafc_assetscard_subj_code,eafc_assetscard_subj_name,eafc_dep_subj_code,eafc_dep_subj_name,"
			+ "eafc_tax_subj_code,eafc_tax_subj_name,eafc_buy_subj_code,eafc_buy_subj_name,"
			+ "eafc_clean_subj_code,eafc_clean_subj_name,eafc_imp_subj_code,eafc_imp_subj_name,"
			+ "eafc_imp_op_subj_code,eafc_imp_op_subj_name,"
			+ "eafc_original_value,eafc_tax_amount,eafc_residual_rate,eafc_impairment,"
			+ "eafc_depreciation_period,eafc_depreciation_count,eafc_depreciation_month,"
			+ "eafc_abstract,eafc_depreuse";
	
	/*
	 * 单据状态
	 */
	public enum Billstatus
	{
		/**
		 * The codes are the letters A, B and C rather than digits, unlike every other enum in this
		 * class. The label is the status text, and the value is what getEnumByValue matches
		 * against.
		 */
		VAR_A("暂存","A"),VAR_B("已提交","B"),VAR_C("已审核","C");
		/**
		 * Set once by the constructor and never reassigned; with no setters, each constant's label
		 * and code pair stays fixed.
		 */
		private String name;
		private String value;

		/**
		 * Enum constructors are implicitly private, so the three constants above are the only
		 * instances.
		 */
		Billstatus (String name, String value)
		{
			this.name = name;
			this.value = value;
		}

		public String getName () 
		{ 
			return this.name; 
		} 
		/**
		 * Returns the code rather than the label; for example, VAR_B.getValue() is "B" while
		 * getName() gives the submitted-status text.
		 */
		public String getValue ()
		{
			return this.value;
		}
		/**
		 * Scans values() in declaration order and returns the first constant whose code equals the
		 * argument exactly. The match is case-sensitive, so "b" returns null while "B" returns
		 * VAR_B.
		 */
		public static Billstatus getEnumByValue (String value) 
		{ 
			// values() returns a new array on each call, so every lookup allocates one; with three
			// constants the scan makes at most three comparisons.
			Billstatus[] tmpEnums = Billstatus.values();
			for (Billstatus tmpEnum : tmpEnums)
			{
				// equals is called on the constant's own non-null code, so a null argument fails
				// every comparison instead of throwing.
				if (tmpEnum.getValue().equals(value)) 
				{ 
					return tmpEnum; 
				} 
			} 
			// Null marks an unknown code; callers must check for it before calling getName or
			// getValue on the result.
			return null; 
		} 

	}
	
	/*
	 * 出库状态
	 */
	public enum StockStatus{
		/**
		 * Two codes: "1" means not out of stock and "2" means out. Any other string, such as "0"
		 * or "3", maps to null.
		 */
		VAR_1("未出库","1"),VAR_2("已出库","2");
		private String name;
		private String value;

		StockStatus (String name, String value)
		{
			this.name = name;
			this.value = value;
		}

		public String getName () 
		{ 
			return this.name; 
		} 
		public String getValue ()
		{
			return this.value;
		}
		/**
		 * Same exact-match scan as in Billstatus, returning null for an unmatched or null code.
		 */
		public static StockStatus getEnumByValue (String value) 
		{ 
			StockStatus[] tmpEnums = StockStatus.values();
			for (StockStatus tmpEnum : tmpEnums)
			{
				if (tmpEnum.getValue().equals(value)) 
				{ 
					return tmpEnum; 
				} 
			} 
			return null; 
		} 

	}
	
	/**
	 * The codes are not contiguous: after "5" come "9", "11" and "12", so "6", "7", "8" and "10"
	 * all return null. Ordinals follow declaration order, so VAR_9.ordinal() is 5 and
	 * VAR_12.ordinal() is 7; take the code from getValue, not from the ordinal.
	 */
	public enum DataStauts {
		VAR_1("待匹配","1"),
		VAR_2("待组卷","2"),
		VAR_3("已组卷","3"),
		VAR_4("归档中","4"),
		VAR_5("已归档","5"),
		VAR_9("被移除","9"),
		VAR_11("异常","11"),
		VAR_12("检测中","12");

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

		/**
		 * Compares whole strings, so "11" matches only VAR_11 and never VAR_1 by prefix, and "011"
		 * returns null.
		 */
		public static DataStauts getEnumByValue(String value) {
			DataStauts[] tmpEnums = DataStauts.values();
			for (DataStauts tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}
	
	/*
	 * 移交状态
	 */
	public enum TransferStatus{
		/**
		 * Two codes: "1" means not transferred and "2" means transferred. Lookup follows the same
		 * exact-match, null-on-miss rule.
		 */
		VAR_1("未移交","1"),VAR_2("已移交","2");
		private String name;
		private String value;

		TransferStatus (String name, String value)
		{
			this.name = name;
			this.value = value;
		}

		public String getName () 
		{ 
			return this.name; 
		} 
		public String getValue ()
		{
			return this.value;
		}
		public static TransferStatus getEnumByValue (String value) 
		{ 
			TransferStatus[] tmpEnums = TransferStatus.values();
			for (TransferStatus tmpEnum : tmpEnums)
			{
				if (tmpEnum.getValue().equals(value)) 
				{ 
					return tmpEnum; 
				} 
			} 
			return null; 
		} 

	}
	
	/*
	 * 实体状态
	 */
	public enum EntityStatus{
		/**
		 * Code "1" means electronic only and "2" means electronic plus paper; no code stands for
		 * paper alone.
		 */
		VAR_1("电子","1"),VAR_2("电子+纸质","2");
		private String name;
		private String value;

		EntityStatus (String name, String value)
		{
			this.name = name;
			this.value = value;
		}

		public String getName () 
		{ 
			return this.name; 
		} 
		public String getValue ()
		{
			return this.value;
		}
		public static EntityStatus getEnumByValue (String value) 
		{ 
			EntityStatus[] tmpEnums = EntityStatus.values();
			for (EntityStatus tmpEnum : tmpEnums)
			{
				if (tmpEnum.getValue().equals(value)) 
				{ 
					return tmpEnum; 
				} 
			} 
			return null; 
		} 

	}
	
	/*
	 * 检测状态
	 */
	public enum CheckStatus {
		/**
		 * The labels describe occupation states: "1" free, "2" occupied and "3" occupation timed
		 * out. "4" and "5" repeat "2" and "3" with the data hidden from display.
		 */
		VAR_1("未占用","1"),
		VAR_2("已占用","2"),
		VAR_3("占用超时","3"),
		VAR_4("已占用（不展示数据）","4"),
		VAR_5("占用超时（不展示数据）","5");
		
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
		 * Returns null for any code outside "1" to "5"; the constants are checked in order and the
		 * first exact match wins.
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
	
	/*
	 * 加密类型
	 */
	public enum EncryptType
	{
		/**
		 * Four classification levels, from "1" public up to "4" top secret. The codes rise with
		 * the level, so VAR_n.ordinal() is n minus 1; for example, VAR_3.ordinal() is 2.
		 */
		VAR_1("公开","1"),VAR_2("秘密","2"),VAR_3("机密","3"),VAR_4("绝密","4");
		private String name;
		private String value;

		EncryptType (String name, String value)
		{
			this.name = name;
			this.value = value;
		}

		public String getName () 
		{ 
			return this.name; 
		} 
		public String getValue ()
		{
			return this.value;
		}
		public static EncryptType getEnumByValue (String value) 
		{ 
			EncryptType[] tmpEnums = EncryptType.values();
			for (EncryptType tmpEnum : tmpEnums)
			{
				if (tmpEnum.getValue().equals(value)) 
				{ 
					return tmpEnum; 
				} 
			} 
			return null; 
		} 

	}
	
	/*
	 * 文件方式
	 */
	public enum FileWay{
		/**
		 * Three filing modes: "1" loose files, "2" combined files and "3" compound files.
		 */
		VAR_1("散文件","1"),VAR_2("组合文件","2"),VAR_3("复合文件","3");
		private String name;
		private String value;

		FileWay (String name, String value)
		{
			this.name = name;
			this.value = value;
		}

		public String getName () 
		{ 
			return this.name; 
		} 
		public String getValue ()
		{
			return this.value;
		}
		public static FileWay getEnumByValue (String value) 
		{ 
			FileWay[] tmpEnums = FileWay.values();
			for (FileWay tmpEnum : tmpEnums)
			{
				if (tmpEnum.getValue().equals(value)) 
				{ 
					return tmpEnum; 
				} 
			} 
			return null; 
		} 

	}
	
	/*
	 * 开放登记
	 */
	public enum OpenLog{
		/**
		 * Three access registrations: "1" open, "2" controlled and "3" open after a delay.
		 */
		VAR_1("开放","1"),VAR_2("控制","2"),VAR_3("延期开放","3");
		private String name;
		private String value;

		OpenLog (String name, String value)
		{
			this.name = name;
			this.value = value;
		}

		public String getName () 
		{ 
			return this.name; 
		} 
		public String getValue ()
		{
			return this.value;
		}
		public static OpenLog getEnumByValue (String value) 
		{ 
			OpenLog[] tmpEnums = OpenLog.values();
			for (OpenLog tmpEnum : tmpEnums)
			{
				if (tmpEnum.getValue().equals(value)) 
				{ 
					return tmpEnum; 
				} 
			} 
			return null; 
		} 

	}
	
	/*
	 * 保管期限
	 */
	public enum StoragePeriod
	{
		/**
		 * Retention terms: "1" ten years, "2" thirty years and "3" permanent. The codes are
		 * labels, not year counts, so "10" or "30" returns null from getEnumByValue.
		 */
		VAR_1("十年","1"),VAR_2("三十年","2"),VAR_3("永久","3");
		private String name;
		private String value;

		StoragePeriod (String name, String value)
		{
			this.name = name;
			this.value = value;
		}

		public String getName () 
		{ 
			return this.name; 
		} 
		public String getValue ()
		{
			return this.value;
		}
		public static StoragePeriod getEnumByValue (String value) 
		{ 
			StoragePeriod[] tmpEnums = StoragePeriod.values();
			for (StoragePeriod tmpEnum : tmpEnums)
			{
				if (tmpEnum.getValue().equals(value)) 
				{ 
					return tmpEnum; 
				} 
			} 
			return null; 
		} 

	}
	
	/*
	 * 案卷类型
	 */
	public enum VolumeType
	{
		/**
		 * Volume assembly type: "1" automatic and "2" manual.
		 */
		VAR_1("自动","1"),VAR_2("手动","2");
		private String name;
		private String value;

		VolumeType (String name, String value)
		{
			this.name = name;
			this.value = value;
		}

		public String getName () 
		{ 
			return this.name; 
		} 
		public String getValue ()
		{
			return this.value;
		}
		public static VolumeType getEnumByValue (String value) 
		{ 
			VolumeType[] tmpEnums = VolumeType.values();
			for (VolumeType tmpEnum : tmpEnums)
			{
				if (tmpEnum.getValue().equals(value)) 
				{ 
					return tmpEnum; 
				} 
			} 
			return null; 
		} 

	}
	
	/*
	 * 文件处理
	 */
	public enum FileStatus
	{
		/**
		 * Uses the same three labels as BoxStatus, with the codes swapped at both ends. Here "1"
		 * is boxed and "3" unboxed, while in BoxStatus "1" is unboxed and "3" boxed; only "2",
		 * virtual boxing, agrees. Decoding a code with the other of the two enums reverses boxed
		 * and unboxed.
		 */
		VAR_1("已装盒","1"),VAR_2("虚拟装盒","2"),VAR_3("未装盒","3");
		private String name;
		private String value;

		FileStatus (String name, String value)
		{
			this.name = name;
			this.value = value;
		}

		public String getName () 
		{ 
			return this.name; 
		} 
		public String getValue ()
		{
			return this.value;
		}
		public static FileStatus getEnumByValue (String value) 
		{ 
			FileStatus[] tmpEnums = FileStatus.values();
			for (FileStatus tmpEnum : tmpEnums)
			{
				if (tmpEnum.getValue().equals(value)) 
				{ 
					return tmpEnum; 
				} 
			} 
			return null; 
		} 

	}
	
	/*
	 * 案卷检测状态
	 */
	public enum VolcheckStatus
	{
		/**
		 * Volume check result: "1" passed and "2" failed. In InspectStatus, by contrast, failure
		 * is "0" and pass is "1".
		 */
		VAR_1("通过","1"),VAR_2("不通过","2");
		private String name;
		private String value;

		VolcheckStatus (String name, String value)
		{
			this.name = name;
			this.value = value;
		}

		public String getName () 
		{ 
			return this.name; 
		} 
		public String getValue ()
		{
			return this.value;
		}
		public static VolcheckStatus getEnumByValue (String value) 
		{ 
			VolcheckStatus[] tmpEnums = VolcheckStatus.values();
			for (VolcheckStatus tmpEnum : tmpEnums)
			{
				if (tmpEnum.getValue().equals(value)) 
				{ 
					return tmpEnum; 
				} 
			} 
			return null; 
		} 

	}
	
	/*
	 * 装盒状态
	 */
	public enum BoxStatus
	{
		/**
		 * Box status: "1" not boxed, "2" virtually boxed and "3" boxed, so the codes run in order
		 * of progress. FileStatus maps the end codes the other way round.
		 */
		VAR_1("未装盒","1"),VAR_2("虚拟装盒","2"),VAR_3("已装盒","3");
		private String name;
		private String value;

		BoxStatus (String name, String value)
		{
			this.name = name;
			this.value = value;
		}

		public String getName () 
		{ 
			return this.name; 
		} 
		public String getValue ()
		{
			return this.value;
		}
		public static BoxStatus getEnumByValue (String value) 
		{ 
			BoxStatus[] tmpEnums = BoxStatus.values();
			for (BoxStatus tmpEnum : tmpEnums)
			{
				if (tmpEnum.getValue().equals(value)) 
				{ 
					return tmpEnum; 
				} 
			} 
			return null; 
		} 

	}
	
	/*
	 * 检测状态
	 */
	public enum InspectStatus
	{
		/**
		 * The codes start at "0", so each constant's ordinal equals its numeric code:
		 * VAR_0.ordinal() is 0 and VAR_1.ordinal() is 1. Here "1" is pass and "0" is fail, unlike
		 * VolcheckStatus, where "2" is fail.
		 */
		VAR_0("检测不通过","0"),VAR_1("检测通过","1");
		private String name;
		private String value;

		InspectStatus (String name, String value)
		{
			this.name = name;
			this.value = value;
		}

		public String getName () 
		{ 
			return this.name; 
		} 
		public String getValue ()
		{
			return this.value;
		}
		public static InspectStatus getEnumByValue (String value) 
		{ 
			InspectStatus[] tmpEnums = InspectStatus.values();
			for (InspectStatus tmpEnum : tmpEnums)
			{
				if (tmpEnum.getValue().equals(value)) 
				{ 
					return tmpEnum; 
				} 
			} 
			return null; 
		} 

	}
	
	
	/*
	 * 归档月份
	 */
	public enum ArcMonth
	{
		/**
		 * Month codes are unpadded decimal strings from "1" to "12", so a zero-padded "03" finds
		 * nothing. String.valueOf(3) gives "3", which maps to VAR_3.
		 */
		VAR_1("1月","1"),
		VAR_2("2月","2"),
		VAR_3("3月","3"),
		VAR_4("4月","4"),
		VAR_5("5月","5"),
		VAR_6("6月","6"),
		VAR_7("7月","7"),
		VAR_8("8月","8"),
		VAR_9("9月","9"),
		VAR_10("10月","10"),
		VAR_11("11月","11"),
		VAR_12("12月","12");
		
		private String name;
		private String value;

		ArcMonth (String name, String value)
		{
			this.name = name;
			this.value = value;
		}

		public String getName () 
		{ 
			return this.name; 
		} 
		public String getValue ()
		{
			return this.value;
		}
		/**
		 * A linear scan over twelve constants; getEnumByValue("12") compares all twelve before
		 * returning VAR_12. "13" or "0" returns null after the full scan.
		 */
		public static ArcMonth getEnumByValue (String value) 
		{ 
			ArcMonth[] tmpEnums = ArcMonth.values();
			for (ArcMonth tmpEnum : tmpEnums)
			{
				if (tmpEnum.getValue().equals(value)) 
				{ 
					return tmpEnum; 
				} 
			} 
			return null; 
		} 

	}
	
	/*
	 * 签收状态
	 */
	public enum SignStatus
	{
		/**
		 * The codes start at "0": "0" awaiting sign-off, "1" signed and "2" no sign-off needed. As
		 * in InspectStatus, each ordinal equals its numeric code.
		 */
		VAR_0("待签收","0"),VAR_1("已签收","1"),VAR_2("无需签收","2");
		private String name;
		private String value;

		SignStatus (String name, String value)
		{
			this.name = name;
			this.value = value;
		}

		public String getName () 
		{ 
			return this.name; 
		} 
		public String getValue ()
		{
			return this.value;
		}
		/**
		 * A null result means the code is none of "0", "1" or "2"; a null argument also yields
		 * null rather than an exception.
		 */
		public static SignStatus getEnumByValue (String value) 
		{ 
			SignStatus[] tmpEnums = SignStatus.values();
			for (SignStatus tmpEnum : tmpEnums)
			{
				if (tmpEnum.getValue().equals(value)) 
				{ 
					return tmpEnum; 
				} 
			} 
			return null; 
		} 

	}
}
