/*
 * Holds the field keys, table name and metadata type for the eafc_report_year form, along with
 * comma-joined property lists and enums for its coded fields. Callers use the key constants to
 * read and write fields, and pass ALLPROPERTY or HEADPROPERTY where a field list string is wanted.
 * They turn stored codes back into enum constants with each enum's getEnumByValue. Every enum
 * pairs display text with the string code that is stored, and its lookup scans the constants in
 * declaration order, returning null when no code matches. All state is static and fixed once the
 * class is initialized.
 */
package kd.eafc.common.constant.base;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;

public class EafcReportYearConstant {
	/**
	 * DT is resolved from this key, so changing it changes which metadata type the class loads.
	 */
	public static final String FORMBILLID = "eafc_report_year";	// 编码
	/**
	 * Resolved once, during class initialization, from the metadata cache. Reading DT triggers
	 * that lookup, while the String constants here are compile-time constants that the compiler
	 * inlines without initializing the class. If the lookup throws, initialization fails with
	 * ExceptionInInitializerError, and later uses of DT raise NoClassDefFoundError.
	 */
	public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);
	public static final String ID = "id";	// 单据主键
	/**
	 * The physical table name is kept apart from FORMBILLID and is part of neither property list.
	 */
	public static final String TABLE_NAME = "tk_eafc_report_year";	// 表
	public static final String BILLNO = "billno";	// 单据编号
	public static final String BILLSTATUS = "billstatus";	// 单据状态
	public static final String CREATOR = "creator";	// 创建人
	public static final String MODIFIER = "modifier";	// 修改人
	public static final String AUDITOR = "auditor";	// 审核人
	public static final String AUDITDATE = "auditdate";	// 审核日期
	public static final String MODIFYTIME = "modifytime";	// 修改时间
	public static final String CREATETIME = "createtime";	// 创建时间
	public static final String ORG = "org";	// 组织
	public static final String BATCHNUM = "eafc_batchnum";	// 入库批次号
	public static final String ARCHIVENUM = "eafc_archivenum";	// 档号
	public static final String STOCK_STATUS = "eafc_stock_status";	// 出库状态
	public static final String DATA_STAUTS = "eafc_data_stauts";	// 数据状态
	public static final String FEXPIRE_TIME = "eafc_fexpire_time";	// 解冻日期
	public static final String TRANSFER_TIME = "eafc_transfer_time";	// 移交时间
	public static final String TRANSFER_STATUS = "eafc_transfer_status";	// 移交状态
	public static final String ENTITY_STATUS = "eafc_entity_status";	// 实体状态
	public static final String UNIQUEID = "eafc_uniqueid";	// 标准统一库ID
	public static final String BOOK_TYPE = "eafc_book_type";	// 账表类型
	public static final String ARCHIVE_USER = "eafc_archive_user";	// 归档人
	/**
	 * Key of the file entry entity. The ENTRYFILE_ constants below are field keys inside that
	 * entry and are qualified by it when used in a path, as ALLPROPERTY does with
	 * "eafc_entryfile.eafc_filetype".
	 */
	public static final String ENTRYENTITYID_EAFC_ENTRYFILE = "eafc_entryfile";
	public static final String ENTRYFILE_FILETYPE = "eafc_filetype";	// 文件类型
	public static final String ENTRYFILE_FILENAME = "eafc_filename";	// 文件名称
	public static final String ENTRYFILE_FILEURL = "eafc_fileurl";	// 文件url
	public static final String ENTRYFILE_FILE_CREATETIME = "eafc_file_createtime";	// 文件创建时间
	public static final String ENTRYFILE_FILE_UPDATETIME = "eafc_file_updatetime";	// 文件更新时间
	public static final String ENTRYFILE_SIGN = "eafc_sign";	// 合同编号
	public static final String ENTRYFILE_DECIMALFIELD = "eafc_decimalfield";	// 合同金额
	public static final String ENTRYFILE_FILEHASH = "eafc_filehash";	// 文件crc32
	public static final String ENTRYFILE_CODE = "eafc_code";	// 项目编号
	public static final String ENTRYFILE_DOC_FILEFD = "eafc_doc_filefd";	// 文档id
	public static final String BASEDATAFIELD = "eafc_basedatafield";	// 核算主体
	public static final String CHECK_STATUS = "eafc_check_status";	// 占用状态
	public static final String FILE_CODE = "eafc_file_code";	// 档案编号
	public static final String FILE_SIGN = "eafc_file_sign";	// 文件标识
	public static final String PERIOD = "eafc_period";	// 期间
	public static final String ARCHIVE_TIME = "eafc_archive_time";	// 归档时间
	public static final String UPDATE_TIME = "eafc_update_time";	// 更新时间
	public static final String BUSINESS = "eafc_business";	// 业务
	public static final String VOLUME = "eafc_volume";	// 案卷
	public static final String ENCRYPT_TYPE = "eafc_encrypt_type";	// 密级
	public static final String FILE_WAY = "eafc_file_way";	// 文件方式
	public static final String FILECOUNT = "eafc_filecount";	// 文件数量
	public static final String PAGECOUNT = "eafc_pagecount";	// 页数
	public static final String BOX_NO = "eafc_box_no";	// 存放箱号
	public static final String DUTY_USER = "eafc_duty_user";	// 责任人
	public static final String OPEN_LOG = "eafc_open_log";	// 开放日志
	public static final String DESC = "eafc_desc";	// 描述
	public static final String STORAGE_PERIOD = "eafc_storage_period";	// 保管期限
	public static final String REGISTER_TIME = "eafc_register_time";	// 登记时间
	public static final String REGISTER = "eafc_register";	// 登记人
	public static final String RELATION = "eafc_relation";	// 关系人
	public static final String VOLUME_RELATIONID = "eafc_volume_relationid";	// 案卷档号
	public static final String VOLUME_SERIAL_NO = "eafc_volume_serial_no";	// 案卷内序号
	public static final String SUBJECTWORD = "eafc_subjectword";	// 归档业务
	public static final String BOOK_RELATIONID = "eafc_book_relationid";	// 账簿档号
	public static final String VOLUME_TYPE = "eafc_volume_type";	// 案卷类型
	public static final String FILE_STATUS = "eafc_file_status";	// 文件装盒状态
	public static final String CHECK_RESULT = "eafc_check_result";	// 检测结果
	public static final String VOLCHECK_STATUS = "eafc_volcheck_status";	// 组卷检测状态
	public static final String VOLCHECK_RESULT = "eafc_volcheck_result";	// 组卷检查结果
	public static final String BOX_STATUS = "eafc_box_status";	// 装盒状态
	public static final String INSPECT_STATUS = "eafc_inspect_status";	// 检测状态
	public static final String INSPECT_DETAIL = "eafc_inspect_detail";	// 检测详情
	public static final String REMOVE_REASON = "eafc_remove_reason";	// 移除原因
	public static final String REMOVE_SYMBOL = "eafc_remove_symbol";	// 移除标记
	public static final String SOURCE_SYSTEM = "eafc_source_system";	// 来源系统
	public static final String ARC_YEAR = "eafc_arc_year";	// 归档年
	public static final String ARC_MONTH = "eafc_arc_month";	// 归档月
	public static final String ATTACHMENT_COUNT = "eafc_attachment_count";	// 附件数
	public static final String SIGN_STATUS = "eafc_sign_status";	// 签收状态
	public static final String BOX = "eafc_box";	// 箱号
	public static final String SHELF_LOCATION_OBJ = "eafc_shelf_location_obj";	// 存放信息
	public static final String YEAR = "eafc_year";	// 年度
	public static final String TYPE = "eafc_type";	// 类型
	public static final String CURRENCY = "eafc_currency";	// 币别
	public static final String VOUCHERORGNUMBER = "eafc_voucherorgnumber";	// 业务系统主体编码
	public static final String VOUCHERORGNAME = "eafc_voucherorgname";	// 业务系统主体名称
	/**
	 * Comma-separated, with no spaces and no trailing comma. It holds the 68 header keys of
	 * HEADPROPERTY in the same order, with the entry block inserted after ARCHIVE_USER: first
	 * "eafc_entryfile.id", then the ten ENTRYFILE_ keys each prefixed with "eafc_entryfile.". That
	 * gives 79 names in all. Every part is a constant, so the result is a single compile-time
	 * constant, and a new header field has to be added by hand both here and in HEADPROPERTY.
	 */
	public static final String ALLPROPERTY = ID + ","+BILLNO + ","+BILLSTATUS + ","+CREATOR + ","+MODIFIER + ","+AUDITOR + ","+AUDITDATE + ","+MODIFYTIME + ","+CREATETIME + ","+ORG + ","+BATCHNUM + ","+ARCHIVENUM + ","+STOCK_STATUS + ","+DATA_STAUTS + ","+FEXPIRE_TIME + ","+TRANSFER_TIME + ","+TRANSFER_STATUS + ","+ENTITY_STATUS + ","+UNIQUEID + ","+BOOK_TYPE + ","+ARCHIVE_USER + ","+ENTRYENTITYID_EAFC_ENTRYFILE + ".id,"+ENTRYENTITYID_EAFC_ENTRYFILE + "."+ENTRYFILE_FILETYPE + ","+ENTRYENTITYID_EAFC_ENTRYFILE + "."+ENTRYFILE_FILENAME + ","+ENTRYENTITYID_EAFC_ENTRYFILE + "."+ENTRYFILE_FILEURL + ","+ENTRYENTITYID_EAFC_ENTRYFILE + "."+ENTRYFILE_FILE_CREATETIME + ","+ENTRYENTITYID_EAFC_ENTRYFILE + "."+ENTRYFILE_FILE_UPDATETIME + ","+ENTRYENTITYID_EAFC_ENTRYFILE + "."+ENTRYFILE_SIGN + ","+ENTRYENTITYID_EAFC_ENTRYFILE + "."+ENTRYFILE_DECIMALFIELD + ","+ENTRYENTITYID_EAFC_ENTRYFILE + "."+ENTRYFILE_FILEHASH + ","+ENTRYENTITYID_EAFC_ENTRYFILE + "."+ENTRYFILE_CODE + ","+ENTRYENTITYID_EAFC_ENTRYFILE + "."+ENTRYFILE_DOC_FILEFD + ","+BASEDATAFIELD + ","+CHECK_STATUS + ","+FILE_CODE + ","+FILE_SIGN + ","+PERIOD + ","+ARCHIVE_TIME + ","+UPDATE_TIME + ","+BUSINESS + ","+VOLUME + ","+ENCRYPT_TYPE + ","+FILE_WAY + ","+FILECOUNT + ","+PAGECOUNT + ","+BOX_NO + ","+DUTY_USER + ","+OPEN_LOG + ","+DESC + ","+STORAGE_PERIOD + ","+REGISTER_TIME + ","+REGISTER + ","+RELATION + ","+VOLUME_RELATIONID + ","+VOLUME_SERIAL_NO + ","+SUBJECTWORD + ","+BOOK_RELATIONID + ","+VOLUME_TYPE + ","+FILE_STATUS + ","+CHECK_RESULT + ","+VOLCHECK_STATUS + ","+VOLCHECK_RESULT + ","+BOX_STATUS + ","+INSPECT_STATUS + ","+INSPECT_DETAIL + ","+REMOVE_REASON + ","+REMOVE_SYMBOL + ","+SOURCE_SYSTEM + ","+ARC_YEAR + ","+ARC_MONTH + ","+ATTACHMENT_COUNT + ","+SIGN_STATUS + ","+BOX + ","+SHELF_LOCATION_OBJ + ","+YEAR + ","+TYPE + ","+CURRENCY + ","+VOUCHERORGNUMBER+","+VOUCHERORGNAME ;
	/**
	 * The same 68 header keys in the same order as ALLPROPERTY, minus every eafc_entryfile path.
	 * TABLE_NAME and the bare entry key appear in neither list.
	 */
	public static final String HEADPROPERTY = ID + ","+BILLNO + ","+BILLSTATUS + ","+CREATOR + ","+MODIFIER + ","+AUDITOR + ","+AUDITDATE + ","+MODIFYTIME + ","+CREATETIME + ","+ORG + ","+BATCHNUM + ","+ARCHIVENUM + ","+STOCK_STATUS + ","+DATA_STAUTS + ","+FEXPIRE_TIME + ","+TRANSFER_TIME + ","+TRANSFER_STATUS + ","+ENTITY_STATUS + ","+UNIQUEID + ","+BOOK_TYPE + ","+ARCHIVE_USER + ","+BASEDATAFIELD + ","+CHECK_STATUS + ","+FILE_CODE + ","+FILE_SIGN + ","+PERIOD + ","+ARCHIVE_TIME + ","+UPDATE_TIME + ","+BUSINESS + ","+VOLUME + ","+ENCRYPT_TYPE + ","+FILE_WAY + ","+FILECOUNT + ","+PAGECOUNT + ","+BOX_NO + ","+DUTY_USER + ","+OPEN_LOG + ","+DESC + ","+STORAGE_PERIOD + ","+REGISTER_TIME + ","+REGISTER + ","+RELATION + ","+VOLUME_RELATIONID + ","+VOLUME_SERIAL_NO + ","+SUBJECTWORD + ","+BOOK_RELATIONID + ","+VOLUME_TYPE + ","+FILE_STATUS + ","+CHECK_RESULT + ","+VOLCHECK_STATUS + ","+VOLCHECK_RESULT + ","+BOX_STATUS + ","+INSPECT_STATUS + ","+INSPECT_DETAIL + ","+REMOVE_REASON + ","+REMOVE_SYMBOL + ","+SOURCE_SYSTEM + ","+ARC_YEAR + ","+ARC_MONTH + ","+ATTACHMENT_COUNT + ","+SIGN_STATUS + ","+BOX + ","+SHELF_LOCATION_OBJ + ","+YEAR + ","+TYPE + ","+CURRENCY + ","+VOUCHERORGNUMBER+ "," + VOUCHERORGNAME;

	/*
	 *	单据状态
	 */
	public enum Billstatus{
		/**
		 * Codes here are the letters "A", "B" and "C", unlike the numeric codes of the other
		 * enums. getEnumByValue("B") returns VAR_B, but "b" returns null because the match is
		 * exact and case-sensitive.
		 */
		VAR_A("暂存", "A"),
		VAR_B("已提交", "B"),
		VAR_C("已审核", "C");

		/**
		 * Display text, set only in the constructor. The stored code is value, not this.
		 */
		private String name;
		private String value;

		private Billstatus(String name,String value){
			this.name = name;
			this.value = value;
		}

		public String getName(){
			return this.name;
		}

		public String getValue(){
			return this.value;
		}

		/**
		 * Walks values() in declaration order and returns the first constant whose code equals the
		 * argument. A null or unknown code yields null rather than an exception, so callers must
		 * check the result before calling getName(). values() returns a fresh copy of the array,
		 * so every lookup allocates one.
		 */
		public static Billstatus getEnumByValue(String value) {
			Billstatus[] tmpEnums = values();
			for(Billstatus tmpEnum : tmpEnums) {
				// equals is called on the constant's own code, never on the argument, so a null
				// argument just fails each comparison instead of throwing.
				if(tmpEnum.getValue().equals(value))
					return tmpEnum;
			}
			// Reached when nothing matches, for example "D" or null.
			return null;
		}

	}


	/*
	 *	出库状态
	 */
	public enum StockStatus{
		/**
		 * getEnumByValue("2") gives VAR_2, and "3" gives null.
		 */
		VAR_1("未出库", "1"),
		VAR_2("已出库", "2");

		private String name;
		private String value;

		private StockStatus(String name,String value){
			this.name = name;
			this.value = value;
		}

		public String getName(){
			return this.name;
		}

		public String getValue(){
			return this.value;
		}

		/**
		 * Same exact-match scan as Billstatus.getEnumByValue, over two constants.
		 */
		public static StockStatus getEnumByValue(String value) {
			StockStatus[] tmpEnums = values();
			for(StockStatus tmpEnum : tmpEnums) {
				if(tmpEnum.getValue().equals(value))
					return tmpEnum;
			}
			return null;
		}

	}


	/*
	 *	数据状态
	 */
	public enum DataStauts{
		/**
		 * The codes have gaps: after "5" come "9", "11" and "12". So getEnumByValue("6") returns
		 * null, and ordinal() does not track the code.
		 */
		VAR_1("待匹配", "1"),
		VAR_2("待组卷", "2"),
		VAR_3("已组卷", "3"),
		VAR_4("归档中", "4"),
		VAR_5("已归档", "5"),
		VAR_9("被移除", "9"),
		/**
		 * ordinal() of VAR_11 is 6, so code "11" can only be found through getEnumByValue, never
		 * by position.
		 */
		VAR_11("异常", "11"),
		VAR_12("检测中", "12");

		private String name;
		private String value;

		private DataStauts(String name,String value){
			this.name = name;
			this.value = value;
		}

		public String getName(){
			return this.name;
		}

		public String getValue(){
			return this.value;
		}

		/**
		 * Compares whole strings, so "011" or " 11" does not match VAR_11. Checking "12" takes all
		 * eight comparisons before returning VAR_12.
		 */
		public static DataStauts getEnumByValue(String value) {
			DataStauts[] tmpEnums = values();
			for(DataStauts tmpEnum : tmpEnums) {
				if(tmpEnum.getValue().equals(value))
					return tmpEnum;
			}
			return null;
		}

	}


	/*
	 *	移交状态
	 */
	public enum TransferStatus{
		/**
		 * Two codes, "1" and "2". Any other code, including null, looks up to null.
		 */
		VAR_1("未移交", "1"),
		VAR_2("已移交", "2");

		private String name;
		private String value;

		private TransferStatus(String name,String value){
			this.name = name;
			this.value = value;
		}

		public String getName(){
			return this.name;
		}

		public String getValue(){
			return this.value;
		}

		/**
		 * Same exact-match scan as the other enums. A miss returns null.
		 */
		public static TransferStatus getEnumByValue(String value) {
			TransferStatus[] tmpEnums = values();
			for(TransferStatus tmpEnum : tmpEnums) {
				if(tmpEnum.getValue().equals(value))
					return tmpEnum;
			}
			return null;
		}

	}


	/*
	 *	实体状态
	 */
	public enum EntityStatus{
		/**
		 * getEnumByValue("2") returns VAR_2, whose name holds both kinds of record.
		 */
		VAR_1("电子", "1"),
		VAR_2("电子+纸质", "2");

		private String name;
		private String value;

		private EntityStatus(String name,String value){
			this.name = name;
			this.value = value;
		}

		public String getName(){
			return this.name;
		}

		public String getValue(){
			return this.value;
		}

		/**
		 * A null result means the code is neither "1" nor "2".
		 */
		public static EntityStatus getEnumByValue(String value) {
			EntityStatus[] tmpEnums = values();
			for(EntityStatus tmpEnum : tmpEnums) {
				if(tmpEnum.getValue().equals(value))
					return tmpEnum;
			}
			return null;
		}

	}


	/*
	 *	占用状态
	 */
	public enum CheckStatus{
		/**
		 * Codes run "1" to "5" in declaration order. Codes "4" and "5" have their own constants,
		 * distinct from "2" and "3", so a check against VAR_2 alone does not match a record coded
		 * "4".
		 */
		VAR_1("未占用", "1"),
		VAR_2("已占用", "2"),
		VAR_3("占用超时", "3"),
		VAR_4("已占用（不展示数据）", "4"),
		VAR_5("占用超时（不展示数据）", "5");

		private String name;
		private String value;

		private CheckStatus(String name,String value){
			this.name = name;
			this.value = value;
		}

		public String getName(){
			return this.name;
		}

		public String getValue(){
			return this.value;
		}

		/**
		 * Exact string match. A code outside "1" to "5" yields null.
		 */
		public static CheckStatus getEnumByValue(String value) {
			CheckStatus[] tmpEnums = values();
			for(CheckStatus tmpEnum : tmpEnums) {
				if(tmpEnum.getValue().equals(value))
					return tmpEnum;
			}
			return null;
		}

	}


	/*
	 *	密级
	 */
	public enum EncryptType{
		/**
		 * Declaration order matches the codes "1" to "4", so ordinal() equals the code minus one
		 * here, unlike DataStauts.
		 */
		VAR_1("公开", "1"),
		VAR_2("秘密", "2"),
		VAR_3("机密", "3"),
		VAR_4("绝密", "4");

		private String name;
		private String value;

		private EncryptType(String name,String value){
			this.name = name;
			this.value = value;
		}

		public String getName(){
			return this.name;
		}

		public String getValue(){
			return this.value;
		}

		/**
		 * getEnumByValue("3") returns VAR_3, and "5" returns null.
		 */
		public static EncryptType getEnumByValue(String value) {
			EncryptType[] tmpEnums = values();
			for(EncryptType tmpEnum : tmpEnums) {
				if(tmpEnum.getValue().equals(value))
					return tmpEnum;
			}
			return null;
		}

	}


	/*
	 *	文件方式
	 */
	public enum FileWay{
		/**
		 * Three codes, "1" to "3", in declaration order.
		 */
		VAR_1("散文件", "1"),
		VAR_2("组合文件", "2"),
		VAR_3("复合文件", "3");

		private String name;
		private String value;

		private FileWay(String name,String value){
			this.name = name;
			this.value = value;
		}

		public String getName(){
			return this.name;
		}

		public String getValue(){
			return this.value;
		}

		/**
		 * Exact match only. A null or unknown code gives null.
		 */
		public static FileWay getEnumByValue(String value) {
			FileWay[] tmpEnums = values();
			for(FileWay tmpEnum : tmpEnums) {
				if(tmpEnum.getValue().equals(value))
					return tmpEnum;
			}
			return null;
		}

	}


	/*
	 *	开放日志
	 */
	public enum OpenLog{
		/**
		 * getEnumByValue("3") returns VAR_3. No other code beyond "1" to "3" resolves.
		 */
		VAR_1("开放", "1"),
		VAR_2("控制", "2"),
		VAR_3("延期开放", "3");

		private String name;
		private String value;

		private OpenLog(String name,String value){
			this.name = name;
			this.value = value;
		}

		public String getName(){
			return this.name;
		}

		public String getValue(){
			return this.value;
		}

		/**
		 * Same scan as the other enums: the first equal code wins, and a miss gives null.
		 */
		public static OpenLog getEnumByValue(String value) {
			OpenLog[] tmpEnums = values();
			for(OpenLog tmpEnum : tmpEnums) {
				if(tmpEnum.getValue().equals(value))
					return tmpEnum;
			}
			return null;
		}

	}


	/*
	 *	保管期限
	 */
	public enum StoragePeriod{
		/**
		 * The codes are labels, not year counts. "2" maps to the thirty-year constant and "3" to
		 * the permanent one, so the code cannot be used as a number of years.
		 */
		VAR_1("十年", "1"),
		VAR_2("三十年", "2"),
		VAR_3("永久", "3");

		private String name;
		private String value;

		private StoragePeriod(String name,String value){
			this.name = name;
			this.value = value;
		}

		public String getName(){
			return this.name;
		}

		public String getValue(){
			return this.value;
		}

		/**
		 * An unknown code such as "10" returns null instead of being read as a period.
		 */
		public static StoragePeriod getEnumByValue(String value) {
			StoragePeriod[] tmpEnums = values();
			for(StoragePeriod tmpEnum : tmpEnums) {
				if(tmpEnum.getValue().equals(value))
					return tmpEnum;
			}
			return null;
		}

	}


	/*
	 *	案卷类型
	 */
	public enum VolumeType{
		/**
		 * Two codes, "1" and "2". Lookups of anything else return null.
		 */
		VAR_1("自动", "1"),
		VAR_2("手动", "2");

		private String name;
		private String value;

		private VolumeType(String name,String value){
			this.name = name;
			this.value = value;
		}

		public String getName(){
			return this.name;
		}

		public String getValue(){
			return this.value;
		}

		/**
		 * Exact string comparison over two constants.
		 */
		public static VolumeType getEnumByValue(String value) {
			VolumeType[] tmpEnums = values();
			for(VolumeType tmpEnum : tmpEnums) {
				if(tmpEnum.getValue().equals(value))
					return tmpEnum;
			}
			return null;
		}

	}


	/*
	 *	文件装盒状态
	 */
	public enum FileStatus{
		/**
		 * Uses the same display texts as BoxStatus but with different codes. Here "1" is 已装盒 and
		 * "3" is 未装盒, while BoxStatus has them the other way round, so a code read through the
		 * wrong enum gives the opposite name.
		 */
		VAR_1("已装盒", "1"),
		VAR_2("虚拟装盒", "2"),
		VAR_3("未装盒", "3");

		private String name;
		private String value;

		private FileStatus(String name,String value){
			this.name = name;
			this.value = value;
		}

		public String getName(){
			return this.name;
		}

		public String getValue(){
			return this.value;
		}

		/**
		 * getEnumByValue("1") returns VAR_1 (已装盒) here, while BoxStatus.getEnumByValue("1")
		 * returns 未装盒.
		 */
		public static FileStatus getEnumByValue(String value) {
			FileStatus[] tmpEnums = values();
			for(FileStatus tmpEnum : tmpEnums) {
				if(tmpEnum.getValue().equals(value))
					return tmpEnum;
			}
			return null;
		}

	}


	/*
	 *	组卷检测状态
	 */
	public enum VolcheckStatus{
		VAR_1("通过", "1"),
		VAR_2("不通过", "2");

		private String name;
		private String value;

		private VolcheckStatus(String name,String value){
			this.name = name;
			this.value = value;
		}

		public String getName(){
			return this.name;
		}

		public String getValue(){
			return this.value;
		}

		public static VolcheckStatus getEnumByValue(String value) {
			VolcheckStatus[] tmpEnums = values();
			for(VolcheckStatus tmpEnum : tmpEnums) {
				if(tmpEnum.getValue().equals(value))
					return tmpEnum;
			}
			return null;
		}

	}


	/*
	 *	装盒状态
	 */
	public enum BoxStatus{
		/**
		 * "1" means 未装盒 and "3" means 已装盒, the reverse of FileStatus. Only "2" carries the same
		 * text in both.
		 */
		VAR_1("未装盒", "1"),
		VAR_2("虚拟装盒", "2"),
		VAR_3("已装盒", "3");

		private String name;
		private String value;

		private BoxStatus(String name,String value){
			this.name = name;
			this.value = value;
		}

		public String getName(){
			return this.name;
		}

		public String getValue(){
			return this.value;
		}

		/**
		 * Exact match over the three codes. A null or unknown code gives null.
		 */
		public static BoxStatus getEnumByValue(String value) {
			BoxStatus[] tmpEnums = values();
			for(BoxStatus tmpEnum : tmpEnums) {
				if(tmpEnum.getValue().equals(value))
					return tmpEnum;
			}
			return null;
		}

	}


	/*
	 *	检测状态
	 */
	public enum InspectStatus{
		/**
		 * Codes start at "0", so "0" resolves to VAR_0 rather than null. Any code other than "0"
		 * or "1" gives null.
		 */
		VAR_0("检测不通过", "0"),
		VAR_1("检测通过", "1");

		private String name;
		private String value;

		private InspectStatus(String name,String value){
			this.name = name;
			this.value = value;
		}

		public String getName(){
			return this.name;
		}

		public String getValue(){
			return this.value;
		}

		/**
		 * Same exact-match scan. getEnumByValue("0") returns the failing constant VAR_0.
		 */
		public static InspectStatus getEnumByValue(String value) {
			InspectStatus[] tmpEnums = values();
			for(InspectStatus tmpEnum : tmpEnums) {
				if(tmpEnum.getValue().equals(value))
					return tmpEnum;
			}
			return null;
		}

	}


	/*
	 *	归档月
	 */
	public enum ArcMonth{
		/**
		 * Codes are unpadded, "1" through "12", so "01" returns null, while "1" returns VAR_1.
		 */
		VAR_1("1月", "1"),
		VAR_2("2月", "2"),
		VAR_3("3月", "3"),
		VAR_4("4月", "4"),
		VAR_5("5月", "5"),
		VAR_6("6月", "6"),
		VAR_7("7月", "7"),
		VAR_8("8月", "8"),
		VAR_9("9月", "9"),
		VAR_10("10月", "10"),
		VAR_11("11月", "11"),
		VAR_12("12月", "12");

		private String name;
		private String value;

		private ArcMonth(String name,String value){
			this.name = name;
			this.value = value;
		}

		public String getName(){
			return this.name;
		}

		public String getValue(){
			return this.value;
		}

		/**
		 * At most twelve comparisons. getEnumByValue("12") reaches the last constant, and "13"
		 * falls through to null.
		 */
		public static ArcMonth getEnumByValue(String value) {
			ArcMonth[] tmpEnums = values();
			for(ArcMonth tmpEnum : tmpEnums) {
				if(tmpEnum.getValue().equals(value))
					return tmpEnum;
			}
			return null;
		}

	}


	/*
	 *	签收状态
	 */
	public enum SignStatus{
		/**
		 * Zero-based like InspectStatus: "0" resolves to VAR_0 and "1" to VAR_1.
		 */
		VAR_0("待签收", "0"),
		VAR_1("已签收", "1");

		private String name;
		private String value;

		private SignStatus(String name,String value){
			this.name = name;
			this.value = value;
		}

		public String getName(){
			return this.name;
		}

		public String getValue(){
			return this.value;
		}

		/**
		 * Exact match over two constants. Null or any other code returns null.
		 */
		public static SignStatus getEnumByValue(String value) {
			SignStatus[] tmpEnums = values();
			for(SignStatus tmpEnum : tmpEnums) {
				if(tmpEnum.getValue().equals(value))
					return tmpEnum;
			}
			return null;
		}

	}


}
