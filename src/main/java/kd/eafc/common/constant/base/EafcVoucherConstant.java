/*
 * Holds the field keys of the eafc_voucher bill so other code can read and write its data by name.
 * It covers the header fields and the columns of two entry tables, eafc_entryfile and
 * eafc_entryentity. It also holds the entity type resolved from the metadata cache. Nested enums
 * pair each stored status or category code with its Chinese display label and turn a stored code
 * back into a constant. Two comma-joined field lists close the class: the full list, where entry
 * columns carry their entry key and a dot, and a header-only list.
 */
package kd.eafc.common.constant.base;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;

/**
 * All members are static. Every String here is a compile-time constant, so by Java's rules reading
 * one does not initialize the class, and each caller holds its own copy of the value, so changing
 * a key means rebuilding its callers. Only the first access to DT runs the metadata lookup. If
 * that lookup throws, class initialization fails and DT stays unusable for the rest of the run.
 */
public class EafcVoucherConstant {
	//元数据标识
	public static final String FORMBILLID="eafc_voucher";
	//元数据实体
	public static final DynamicObjectType DT = EntityMetadataCache.getDataEntityType(FORMBILLID);
	//主键
	public static final String ID = "id";
	//主表名 
	public static final String TABLE_NAME = "tk_eafc_voucher";
	//单据编号 
	public static final String BILLNO = "billno";
	//单据状态 
	public static final String BILLSTATUS = "billstatus";
	//创建人 
	public static final String CREATOR = "creator";
	//修改人 
	public static final String MODIFIER = "modifier";
	//审核人 
	public static final String AUDITOR = "auditor";
	//审核日期 
	public static final String AUDITDATE = "auditdate";
	//修改时间 
	public static final String MODIFYTIME = "modifytime";
	//创建时间 
	public static final String CREATETIME = "createtime";
	//组织 
	public static final String ORG = "org";
	//批次号 
	public static final String BATCHNUM = "eafc_batchnum";
	//档案号 
	public static final String ARCHIVENUM = "eafc_archivenum";
	//出库状态 
	public static final String STOCK_STATUS = "eafc_stock_status";
	//数据状态 
	public static final String DATA_STAUTS = "eafc_data_stauts";
	//文件到期时间 
	public static final String FEXPIRE_TIME = "eafc_fexpire_time";
	//移交时间 
	public static final String TRANSFER_TIME = "eafc_transfer_time";
	//移交状态 
	public static final String TRANSFER_STATUS = "eafc_transfer_status";
	//纸电关系 
	public static final String ENTITY_STATUS = "eafc_entity_status";
	//唯一标识 
	public static final String UNIQUEID = "eafc_uniqueid";
	//账簿类型 
	public static final String BOOK_TYPE = "eafc_book_type";
	//被代理人 
	public static final String ARCHIVE_USER = "eafc_archive_user";
	//EAFC_分录文件 
	public static final String ENTRYENTITYID_EAFC_ENTRYFILE = "eafc_entryfile";
	//文件类型 
	public static final String ENTRYFILE_FILETYPE = "eafc_filetype";
	//文件名 
	public static final String ENTRYFILE_FILENAME = "eafc_filename";
	//文件URL 
	public static final String ENTRYFILE_FILEURL = "eafc_fileurl";
	//文件创建时间 
	public static final String ENTRYFILE_FILE_CREATETIME = "eafc_file_createtime";
	//文件更新时间 
	public static final String ENTRYFILE_FILE_UPDATETIME = "eafc_file_updatetime";
	//电子签名 
	public static final String ENTRYFILE_SIGN = "eafc_sign";
	//输入框 
	public static final String ENTRYFILE_DECIMALFIELD = "eafc_decimalfield";
	//文件hash 
	public static final String ENTRYFILE_FILEHASH = "eafc_filehash";
	//代码 
	public static final String ENTRYFILE_CODE = "eafc_code";
	//文档json
	public static final String ENTRYFILE_DOC_FILEFD = "eafc_doc_filefd";
	
	//基础资料 
	public static final String BASEDATAFIELD = "eafc_basedatafield";
	//五性检测状态 
	public static final String CHECK_STATUS = "eafc_check_status";
	//文件编码 
	public static final String FILE_CODE = "eafc_file_code";
	//文件标识 
	public static final String FILE_SIGN = "eafc_file_sign";
	//期间 
	public static final String PERIOD = "eafc_period";
	//归档时间 
	public static final String ARCHIVE_TIME = "eafc_archive_time";
	//更新时间 
	public static final String UPDATE_TIME = "eafc_update_time";
	//业务种类 
	public static final String BUSINESS = "eafc_business";
	//所属案卷 
	public static final String VOLUME = "eafc_volume";
	//密级 
	public static final String ENCRYPT_TYPE = "eafc_encrypt_type";
	//归档方式
	public static final String FILE_WAY = "eafc_file_way";
	//单据计数
	public static final String FILECOUNT = "eafc_filecount";
	//页数 
	public static final String PAGECOUNT = "eafc_pagecount";
	//箱号 
	public static final String BOX_NO = "eafc_box_no";
	//责任人 
	public static final String DUTY_USER = "eafc_duty_user";
	//开放日志 
	public static final String OPEN_LOG = "eafc_open_log";
	//描述 
	public static final String DESC = "eafc_desc";
	//保管期限 
	public static final String STORAGE_PERIOD = "eafc_storage_period";
	//登记时间 
	public static final String REGISTER_TIME = "eafc_register_time";
	//登记人 
	public static final String REGISTER = "eafc_register";
	//凭证字号 
	public static final String RELATION = "eafc_relation";
	//案卷号 
	public static final String VOLUME_RELATIONID = "eafc_volume_relationid";
	//案卷内文件号 
	public static final String VOLUME_SERIAL_NO = "eafc_volume_serial_no";
	//主题词 
	public static final String SUBJECTWORD = "eafc_subjectword";
	//账簿类型关系
	public static final String BOOK_RELATIONID = "eafc_book_relationid";
	//案卷类型
	public static final String VOLUME_TYPE = "eafc_volume_type";
	//档案状态 
	public static final String FILE_STATUS = "eafc_file_status";
	//五性检测结果 
	public static final String CHECK_RESULT = "eafc_check_result";
	//案卷状态（工作流_审核）
	public static final String VOLCHECK_STATUS = "eafc_volcheck_status";
	//案卷检测结果（工作流_审核状态）
	public static final String VOLCHECK_RESULT = "eafc_volcheck_result";
	//装盒状态
	public static final String BOX_STATUS = "eafc_box_status";
	//抽检状态 
	public static final String INSPECT_STATUS = "eafc_inspect_status";
	//抽检报告 
	public static final String INSPECT_DETAIL = "eafc_inspect_detail";
	//移除原因 
	public static final String REMOVE_REASON = "eafc_remove_reason";
	//移除标志 
	public static final String REMOVE_SYMBOL = "eafc_remove_symbol";
	//来源系统 
	public static final String SOURCE_SYSTEM = "eafc_source_system";
	//归档年 
	public static final String ARC_YEAR = "eafc_arc_year";
	//归档月 
	public static final String ARC_MONTH = "eafc_arc_month";
	//附件计数 
	public static final String ATTACHMENT_COUNT = "eafc_attachment_count";
	//签收状态 
	public static final String SIGN_STATUS = "eafc_sign_status";
	//所在箱子 
	public static final String BOX = "eafc_box";
	//库位 
	public static final String SHELF_LOCATION_OBJ = "eafc_shelf_location_obj";
	//兼容关系ID
	public static final String VOLUME_OLDRELID = "eafc_volume_oldrelid";
	//立档单位
	public static final String ARCORG = "eafc_arcorg";
	//题名
	public static final String TITLE = "eafc_title";
	//账载单位
	public static final String ORG_NO = "eafc_org_no";
	//账载单位名称
	public static final String ORG_NAME = "eafc_org_name";
	//凭证类型
	public static final String VOUCHER_TYPE = "eafc_voucher_type";
	//业务日期
	public static final String ACCOUNT_DATE = "eafc_account_date";
	//凭证号
	public static final String VOUCHERNUM = "eafc_vouchernum";
	//原始凭证张数（附单据数）
	public static final String ATTACH_NUM = "eafc_attach_num";
	//币别
	public static final String CURRENCYFIELD = "eafc_currencyfield";
	//汇率
	public static final String RATE = "eafc_rate";
	//交易币借方金额小写合计
	public static final String TOTAL_DEBIT_TRA = "eafc_total_debit_tra";
	//本位币借方金额小写合计
	public static final String TOTAL_DEBIT_LOC = "eafc_total_debit_loc";
	//交易币贷方金额小写合计
	public static final String TOTAL_CREDIT_TRA = "eafc_total_credit_tra";
	//本位币贷方金额小写合计
	public static final String TOTAL_CREDIT_LOC = "eafc_total_credit_loc";
	//核准人
	public static final String APPROVAL = "eafc_approval";
	//记账人
	public static final String POSTING = "eafc_posting";
	//审核人
	public static final String REVIEW = "eafc_review";
	//制单人
	public static final String CREATER = "eafc_creater";
	//经办人
	public static final String OPERATOR = "eafc_operator";
	//出纳
	public static final String CASHIER = "eafc_cashier";
	//稽核
	public static final String AUDITING = "eafc_auditing";
	//会计主管
	public static final String ACCOUNTER = "eafc_accounter";
	//EAFC_凭证分录 
	public static final String ENTRYENTITYID_EAFC_ENTRYENTITY = "eafc_entryentity";
	//科目代码
	public static final String ENTRYENTITY_ACCOUNT_CODE = "eafc_account_code";
	//科目名称
	public static final String ENTRYENTITY_ACCOUNT_NAME = "eafc_account_name";
	//摘要
	public static final String ENTRYENTITY_ABSTRACT = "eafc_abstract";
	//核算项目
	public static final String ENTRYENTITY_COST_CENTER = "eafc_cost_center";
	//借方金额
	public static final String ENTRYENTITY_DEBIT = "eafc_debit";
	//贷方金额
	public static final String ENTRYENTITY_CREDIT = "eafc_credit";
	//自定义属性1
	public static final String ENTRYENTITY_ACCOUNT_DIMENSIONS = "eafc_account_dimensions";
	//自定义属性2
	public static final String ENTRYENTITY_ACCOUNT_DIMENSIONS1 = "eafc_account_dimensions1";
	//自定义属性3
	public static final String ENTRYENTITY_ACCOUNT_DIMENSIONS2 = "eafc_account_dimensions2";
	//自定义属性4
	public static final String ENTRYENTITY_ACCOUNT_DIMENSIONS3 = "eafc_account_dimensions3";
	//自定义属性5
	public static final String ENTRYENTITY_ACCOUNT_DIMENSIONS10 = "eafc_account_dimensions10";
	//自定义属性6 
	public static final String ENTRYENTITY_ACCOUNT_DIMENSIONS4 = "eafc_account_dimensions4";
	//自定义属性7
	public static final String ENTRYENTITY_ACCOUNT_DIMENSIONS5 = "eafc_account_dimensions5";
	//自定义属性8
	public static final String ENTRYENTITY_ACCOUNT_DIMENSIONS6 = "eafc_account_dimensions6";
	//自定义属性9 
	public static final String ENTRYENTITY_ACCOUNT_DIMENSIONS7 = "eafc_account_dimensions7";
	//自定义属性10 
	public static final String ENTRYENTITY_ACCOUNT_DIMENSIONS8 = "eafc_account_dimensions8";
	//自定义属性11 
	public static final String ENTRYENTITY_EAFC_ACCOUNT_DIMENSIONS9 = "eafc_eafc_account_dimensions9";
	//记账日期
	public static final String POSTING_DATE = "eafc_posting_date";
	//审核日期
	public static final String AUDIT_DATE = "eafc_audit_date";
	//制单日期
	public static final String CREATE_DATE = "eafc_create_date";
	//审核日期
	public static final String REVIEW_DATE = "eafc_review_date";
	//业务日期
	public static final String MAKING_DATE = "eafc_making_date";
	//期间
	public static final String PERIOD_NEW = "eafc_period_new";
	/**
	 * 单据状态 
	 */
	public enum Billstatus {
		/**
		 * 暂存
		 */
		VAR_A("暂存","A"),
		/**
		 * 已提交
		 */
		VAR_B("已提交","B"),
		/**
		 * 已审核
		 */
		VAR_C("已审核","C");
		
		/**
		 * Display label, assigned only by the constructor and never changed afterwards, since the
		 * enum has no setter; getName returns it as declared.
		 */
		private String name;
        /**
         * Stored code for the bill status field. getEnumByValue matches on this exact string, so
         * two constants must never share a code, or the one declared first would always be
         * returned.
         */
        private String value;
		public String getName() {
			return name;
		}

		public String getValue() {
			return value;
		}

		/**
		 * Runs once per constant while the enum class initializes; every constant above passes the
		 * label first and the code second.
		 */
		Billstatus(String name, String value) {
			this.name=name;
			this.value=value;
		}
		/**
		 * Turns a stored code back into its constant by scanning values() in declaration order and
		 * returning the first whose code equals str. The match is exact and case-sensitive: "C"
		 * gives VAR_C, but "c" or " C" gives null. A null argument also yields null rather than
		 * throwing, because the call is made on the non-null code, not on str.
		 */
		public static Billstatus getEnumByValue(String str) {
    		Billstatus[] tmpEnums = Billstatus.values();
            for (Billstatus tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(str)) {
                    return tmpEnum;
                }
            }
            // Reached for any code other than A, B or C, so callers must check for null before
            // using the result.
            return null;
        }
	}
	/**
	 * 出库状态 
	 */
	public enum StockStatus {
		/**
		 * 未出库
		 */
		VAR_1("未出库","1"),
		/**
		 * 已出库
		 */
		VAR_2("已出库","2");
		
		/**
		 * Label for the outbound state, kept apart from the code that is actually stored.
		 */
		private String name;
        private String value;
		public String getName() {
			return name;
		}

		public String getValue() {
			return value;
		}

		/**
		 * Label first, code second, as in every enum in this class.
		 */
		StockStatus(String name, String value) {
			this.name=name;
			this.value=value;
		}
		/**
		 * Same lookup rule as Billstatus: only "1" and "2" resolve, while "0", an empty string or
		 * null all fall through to null.
		 */
		public static StockStatus getEnumByValue(String str) {
    		// values() returns a fresh copy of the constants on every call, so each lookup
    		// allocates a small array before scanning it.
    		StockStatus[] tmpEnums = StockStatus.values();
            for (StockStatus tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(str)) {
                    return tmpEnum;
                }
            }
            return null;
        }
	}
	/**
	 * 数据状态 
	 */
	public enum DataStauts {
		/**
		 * 待匹配
		 */
		VAR_1("待匹配","1"),
		/**
		 * 待组卷
		 */
		VAR_2("待组卷","2"),
		/**
		 * 已组卷
		 */
		VAR_3("已组卷","3"),
		/**
		 * 归档中
		 */
		VAR_4("归档中","4"),
		/**
		 * 已归档
		 */
		VAR_5("已归档","5"),
		/**
		 * 被移除
		 */
		VAR_9("被移除","9"),
		/**
		 * 异常
		 */
		VAR_11("异常","11"),
		/**
		 * 检测中
		 */
		VAR_12("检测中","12");
		
		/**
		 * Label for the data lifecycle stage; the codes are not contiguous, as they skip 6 to 8
		 * and 10.
		 */
		private String name;
        private String value;
		public String getName() {
			return name;
		}

		public String getValue() {
			return value;
		}

		/**
		 * Constant names follow their codes, so VAR_9 stores "9" and VAR_12 stores "12".
		 */
		DataStauts(String name, String value) {
			this.name=name;
			this.value=value;
		}
		/**
		 * Codes are compared as whole strings, not as numbers or prefixes. "11" therefore returns
		 * VAR_11, not VAR_1, and "011" or "6" return null.
		 */
		public static DataStauts getEnumByValue(String str) {
    		DataStauts[] tmpEnums = DataStauts.values();
            for (DataStauts tmpEnum : tmpEnums) {
                // equals runs on the stored code, so a null argument never raises an exception
                // here.
                if (tmpEnum.getValue().equals(str)) {
                    return tmpEnum;
                }
            }
            // Also the result for the codes the stage list skips, such as "10".
            return null;
        }
	}
	/**
	 * 移交状态 
	 */
	public enum TransferStatus {
		/**
		 * 未移交
		 */
		VAR_1("未移交","1"),
		/**
		 * 已移交
		 */
		VAR_2("已移交","2");
		
		/**
		 * Label for the transfer state; only two states exist.
		 */
		private String name;
        private String value;
		public String getName() {
			return name;
		}

		public String getValue() {
			return value;
		}

		/**
		 * Called once for each of the two constants when the enum is first used.
		 */
		TransferStatus(String name, String value) {
			this.name=name;
			this.value=value;
		}
		/**
		 * Resolves "1" or "2"; any other text, including an empty string, yields null.
		 */
		public static TransferStatus getEnumByValue(String str) {
    		TransferStatus[] tmpEnums = TransferStatus.values();
            for (TransferStatus tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(str)) {
                    return tmpEnum;
                }
            }
            return null;
        }
	}
	/**
	 * 纸电关系 
	 */
	public enum EntityStatus {
		/**
		 * 电子
		 */
		VAR_1("电子","1"),
		/**
		 * 电子+纸质
		 */
		VAR_2("电子+纸质","2");
		
		/**
		 * Label for whether a record is electronic only or electronic plus paper.
		 */
		private String name;
        private String value;
		public String getName() {
			return name;
		}

		public String getValue() {
			return value;
		}

		EntityStatus(String name, String value) {
			this.name=name;
			this.value=value;
		}
		/**
		 * "2" gives VAR_2, the electronic-plus-paper case. Codes are matched as text, so a numeric
		 * 2 must be turned into "2" before this call.
		 */
		public static EntityStatus getEnumByValue(String str) {
    		EntityStatus[] tmpEnums = EntityStatus.values();
            for (EntityStatus tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(str)) {
                    return tmpEnum;
                }
            }
            // Null means the code is none of the two known values.
            return null;
        }
	}
	/**
	 * 五性检测状态 
	 */
	public enum CheckStatus {
		/**
		 * 未占用
		 */
		VAR_1("未占用","1"),
		/**
		 * 已占用
		 */
		VAR_2("已占用","2"),
		/**
		 * 占用超时
		 */
		VAR_3("占用超时","3"),
		/**
		 * 已占用（不展示数据）
		 */
		VAR_4("已占用（不展示数据）","4"),
		/**
		 * 占用超时（不展示数据）
		 */
		VAR_5("占用超时（不展示数据）","5");
		
		/**
		 * The labels for codes 4 and 5 include a parenthetical part, and getName returns the whole
		 * text, brackets included.
		 */
		private String name;
        private String value;
		public String getName() {
			return name;
		}

		public String getValue() {
			return value;
		}

		/**
		 * Codes run 1 to 5 in declaration order.
		 */
		CheckStatus(String name, String value) {
			this.name=name;
			this.value=value;
		}
		/**
		 * For example "4" gives VAR_4, whose label is the occupied-without-showing-data text; "0"
		 * and "6" give null.
		 */
		public static CheckStatus getEnumByValue(String str) {
    		CheckStatus[] tmpEnums = CheckStatus.values();
            for (CheckStatus tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(str)) {
                    return tmpEnum;
                }
            }
            return null;
        }
	}
	/**
	 * 密级 
	 */
	public enum  EncryptType {
		/**
		 * 公开
		 */
		VAR_1("公开","1"),
		/**
		 * 秘密
		 */
		VAR_2("秘密","2"),
		/**
		 * 机密
		 */
		VAR_3("机密","3"),
		/**
		 * 绝密
		 */
		VAR_4("绝密","4");
		
		/**
		 * Label for the secrecy grade, from public at "1" to top secret at "4".
		 */
		private String name;
        private String value;
		public String getName() {
			return name;
		}

		public String getValue() {
			return value;
		}

		/**
		 * Codes ascend with declaration order, so ordinal() here equals the numeric code minus
		 * one, although getEnumByValue does not rely on that.
		 */
		EncryptType(String name, String value) {
			this.name=name;
			this.value=value;
		}
		/**
		 * Matches the code text exactly: "3" gives VAR_3, while "03" or "3 " give null.
		 */
		public static EncryptType getEnumByValue(String str) {
    		EncryptType[] tmpEnums = EncryptType.values();
            for (EncryptType tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(str)) {
                    return tmpEnum;
                }
            }
            return null;
        }
	}
	/**
	 * 归档方式
	 */
	public enum FileWay{
		/**
		 * 散文件
		 */
		VAR_1("散文件","1"),
		/**
		 * 组合文件
		 */
		VAR_2("组合文件","2"),
		/**
		 * 复合文件
		 */
		VAR_3("复合文件","3");
		
		/**
		 * Label for the filing method.
		 */
		private String name;
        private String value;
		public String getName() {
			return name;
		}

		public String getValue() {
			return value;
		}

		FileWay(String name, String value) {
			this.name=name;
			this.value=value;
		}
		/**
		 * Only "1" to "3" resolve. A null result means the stored method is none of the three.
		 */
		public static FileWay getEnumByValue(String str) {
    		FileWay[] tmpEnums = FileWay.values();
            for (FileWay tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(str)) {
                    return tmpEnum;
                }
            }
            return null;
        }
		
	}
	/**
	 * 开放日志 
	 */
	public enum OpenLog {
		/**
		 * 开放
		 */
		VAR_1("开放","1"),
		/**
		 * 控制
		 */
		VAR_2("控制","2"),
		/**
		 * 延期开放
		 */
		VAR_3("延期开放","3");
		
		/**
		 * Label for the openness state of the record.
		 */
		private String name;
        private String value;
		public String getName() {
			return name;
		}

		public String getValue() {
			return value;
		}

		OpenLog(String name, String value) {
			this.name=name;
			this.value=value;
		}
		/**
		 * "3" gives VAR_3, the deferred-open case; any other text outside 1 to 3 gives null.
		 */
		public static OpenLog getEnumByValue(String str) {
    		OpenLog[] tmpEnums = OpenLog.values();
            for (OpenLog tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(str)) {
                    return tmpEnum;
                }
            }
            return null;
        }
	}
	/**
	 * 保管期限 
	 */
	public enum  StoragePeriod {
		/**
		 * 十年
		 */
		VAR_1("十年","1"),
		/**
		 * 三十年
		 */
		VAR_2("三十年","2"),
		/**
		 * 永久
		 */
		VAR_3("永久","3");
		
		/**
		 * Label for the retention term; the stored value is only the code, never the number of
		 * years.
		 */
		private String name;
        private String value;
		public String getName() {
			return name;
		}

		public String getValue() {
			return value;
		}

		StoragePeriod(String name, String value) {
			this.name=name;
			this.value=value;
		}
		/**
		 * "2" gives VAR_2, the thirty-year term. The code is matched as text and not read as a
		 * year count, so "30" gives null.
		 */
		public static StoragePeriod getEnumByValue(String str) {
    		StoragePeriod[] tmpEnums = StoragePeriod.values();
            for (StoragePeriod tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(str)) {
                    return tmpEnum;
                }
            }
            return null;
        }
	}
	/**
	 * 案卷类型
	 */
	public enum VolumeType{
		/**
		 * Code "1" marks a volume created automatically.
		 */
		VAR_1("自动","1"),
		/**
		 * Code "2" marks a volume created by hand.
		 */
		VAR_2("手动","2");
		private String name;
        private String value;
		public String getName() {
			return name;
		}

		public String getValue() {
			return value;
		}

		VolumeType(String name, String value) {
			this.name=name;
			this.value=value;
		}
		/**
		 * Only "1" and "2" resolve; a null result means the volume type is unknown.
		 */
		public static VolumeType getEnumByValue(String str) {
    		VolumeType[] tmpEnums = VolumeType.values();
            for (VolumeType tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(str)) {
                    return tmpEnum;
                }
            }
            return null;
        }
	}
	/**
	 *档案状态
	 */
	public enum FileStatus{
		/**
		 * Here code "1" means boxed and "3" means not boxed, the opposite of BoxStatus. A code
		 * read from one field must be decoded with that field's own enum.
		 */
		VAR_1("已装盒","1"),
		/**
		 * Code "2" means virtually boxed, the same meaning it has in BoxStatus.
		 */
		VAR_2("虚拟装盒","2"),
		VAR_3("未装盒","3");
		private String name;
        private String value;
		public String getName() {
			return name;
		}

		public String getValue() {
			return value;
		}

		FileStatus(String name, String value) {
			this.name=name;
			this.value=value;
		}
		/**
		 * "1" returns VAR_1, the boxed state, under this enum's numbering.
		 */
		public static FileStatus getEnumByValue(String str) {
			FileStatus[] tmpEnums = FileStatus.values();
            for (FileStatus tmpEnum : tmpEnums) {
                if (tmpEnum.getValue().equals(str)) {
                    return tmpEnum;
                }
            }
            return null;
        }
	}
	/**
	 * 案卷状态（工作流_审核）
	 */
	public enum VolcheckStatus{
		/**
		 * Code "1" means the volume check passed.
		 */
		VAR_1("通过","1"),
		/**
		 * Code "2" means the volume check failed.
		 */
		VAR_2("不通过","2");
		private String name;
        private String value;
		public String getName() {
			return name;
		}

		public String getValue() {
			return value;
		}

		VolcheckStatus(String name, String value) {
			this.name=name;
			this.value=value;
		}
		/**
		 * Returns null for anything but "1" or "2", including an empty string.
		 */
		public static VolcheckStatus getEnumByValue(String str) {
			VolcheckStatus[] tmpEnums = VolcheckStatus.values();
			for (VolcheckStatus tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(str)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}
	/**
	 * 装盒状态
	 */
	public enum BoxStatus{
		/**
		 * Here "1" means not boxed and "3" means boxed, the reverse of FileStatus.
		 */
		VAR_1("未装盒","1"),
		VAR_2("虚拟装盒","2"),
		VAR_3("已装盒","3");
		private String name;
        private String value;
		public String getName() {
			return name;
		}

		public String getValue() {
			return value;
		}

		BoxStatus(String name, String value) {
			this.name=name;
			this.value=value;
		}
		/**
		 * "3" gives VAR_3, the boxed state; the same code decoded with FileStatus would give not
		 * boxed.
		 */
		public static BoxStatus getEnumByValue(String str) {
			BoxStatus[] tmpEnums = BoxStatus.values();
			for (BoxStatus tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(str)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}
	/**
	 * 抽检状态
	 */
	public enum InspectStatus{
		/**
		 * Codes start at "0", which here means the inspection failed.
		 */
		VAR_0("检测不通过","0"),
		/**
		 * "1" means the inspection passed.
		 */
		VAR_1("检测通过","1");
		private String name;
		private String value;
		public String getName() {
			return name;
		}

		public String getValue() {
			return value;
		}

		InspectStatus(String name, String value) {
			this.name=name;
			this.value=value;
		}
		/**
		 * Only "0" and "1" resolve; null means no known inspection result.
		 */
		public static InspectStatus getEnumByValue(String str) {
			InspectStatus[] tmpEnums = InspectStatus.values();
			for (InspectStatus tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(str)) {
					return tmpEnum;
				}
			}
			return null;
		}
	}
	/***
	 * 归档月
	 */
	public enum ArcMonth{
		/**
		 * Codes are the month numbers without zero padding, so "01" gives null.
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
		/**
		 * Twelve constants, codes "1" through "12" in calendar order.
		 */
		VAR_12("12月","12");
		private String name;
		private String value;
		public String getName() {
			return name;
		}

		public String getValue() {
			return value;
		}

		ArcMonth(String name, String value) {
			this.name=name;
			this.value=value;
		}
		/**
		 * "12" gives VAR_12 because the match is on the whole string. A month taken from a date
		 * must be written as plain decimal text, for example 3 becomes "3", before this lookup.
		 */
		public static ArcMonth getEnumByValue(String str) {
			ArcMonth[] tmpEnums = ArcMonth.values();
			for (ArcMonth tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(str)) {
					return tmpEnum;
				}
			}
			// Also returned for "0" and "13", since only "1" to "12" are declared.
			return null;
		}
	}
	/*
	签收状态
	 */
	public enum SignStatus{
		/**
		 * Code "0" means waiting to be signed for.
		 */
		VAR_0("待签收","0"),
		VAR_1("已签收","1"),
		/**
		 * Code "2" means no sign-off is needed, which differs from the not-yet-signed state under
		 * "0".
		 */
		VAR_2("无需签收","2");
		private String name;
		private String value;
		public String getName() {
			return name;
		}

		public String getValue() {
			return value;
		}

		SignStatus(String name, String value) {
			this.name=name;
			this.value=value;
		}
		/**
		 * "0", "1" and "2" resolve; anything else gives null.
		 */
		public static SignStatus getEnumByValue(String str) {
			SignStatus[] tmpEnums = SignStatus.values();
			for (SignStatus tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(str)) {
					return tmpEnum;
				}
			}
			// Callers must treat null as an unknown sign-off state, not as one of the three.
			return null;
		}
	}
	//字段清单ALLPROPERTY
	public static final String ALLPROPERTY="id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,org,eafc_batchnum,eafc_archivenum,eafc_stock_status,eafc_data_stauts,eafc_fexpire_time,eafc_transfer_time,eafc_transfer_status,eafc_entity_status,eafc_uniqueid,eafc_book_type,eafc_archive_user,eafc_entryfile.id,eafc_entryfile.eafc_filetype,eafc_entryfile.eafc_filename,eafc_entryfile.eafc_fileurl,eafc_entryfile.eafc_file_createtime,eafc_entryfile.eafc_file_updatetime,eafc_entryfile.eafc_sign,eafc_entryfile.eafc_decimalfield,eafc_entryfile.eafc_filehash,eafc_entryfile.eafc_code,eafc_entryfile.eafc_doc_filefd,eafc_basedatafield,eafc_check_status,eafc_file_code,eafc_file_sign,eafc_period,eafc_archive_time,eafc_update_time,eafc_business,eafc_volume,eafc_encrypt_type,eafc_file_way,eafc_filecount,eafc_pagecount,eafc_box_no,eafc_duty_user,eafc_open_log,eafc_desc,eafc_storage_period,eafc_register_time,eafc_register,eafc_relation,eafc_volume_relationid,eafc_volume_serial_no,eafc_subjectword,eafc_book_relationid,eafc_volume_type,eafc_file_status,eafc_check_result,eafc_volcheck_status,eafc_volcheck_result,eafc_box_status,eafc_inspect_status,eafc_inspect_detail,eafc_remove_reason,eafc_remove_symbol,eafc_source_system,eafc_arc_year,eafc_arc_month,eafc_attachment_count,eafc_sign_status,eafc_box,eafc_shelf_location_obj,eafc_volume_oldrelid,eafc_arcorg,eafc_title,eafc_org_no,eafc_org_name,eafc_voucher_type,eafc_account_date,eafc_vouchernum,eafc_attach_num,eafc_currencyfield,eafc_rate,eafc_total_debit_tra,eafc_total_debit_loc,eafc_total_credit_tra,eafc_total_credit_loc,eafc_approval,eafc_posting,eafc_review,eafc_creater,eafc_operator,eafc_cashier,eafc_auditing,eafc_accounter,eafc_entryentity.id,eafc_entryentity.eafc_account_code,eafc_entryentity.eafc_account_name,eafc_entryentity.eafc_abstract,eafc_entryentity.eafc_cost_center,eafc_entryentity.eafc_debit,eafc_entryentity.eafc_credit,eafc_entryentity.eafc_account_dimensions,eafc_entryentity.eafc_account_dimensions1,eafc_entryentity.eafc_account_dimensions2,eafc_entryentity.eafc_account_dimensions3,eafc_entryentity.eafc_account_dimensions10,eafc_entryentity.eafc_account_dimensions4,eafc_entryentity.eafc_account_dimensions5,eafc_entryentity.eafc_account_dimensions6,eafc_entryentity.eafc_account_dimensions7,eafc_entryentity.eafc_account_dimensions8,eafc_entryentity.eafc_eafc_account_dimensions9,eafc_posting_date,eafc_audit_date,eafc_create_date,eafc_review_date,eafc_making_date,eafc_period_new";
	//表头属性HEADPROPERTY
	public static final String HEADPROPERTY="id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,org,eafc_batchnum,eafc_archivenum,eafc_stock_status,eafc_data_stauts,eafc_fexpire_time,eafc_transfer_time,eafc_transfer_status,eafc_entity_status,eafc_uniqueid,eafc_book_type,eafc_archive_user,eafc_basedatafield,eafc_check_status,eafc_file_code,eafc_file_sign,eafc_period,eafc_archive_time,eafc_update_time,eafc_business,eafc_volume,eafc_encrypt_type,eafc_file_way,eafc_filecount,eafc_pagecount,eafc_box_no,eafc_duty_user,eafc_open_log,eafc_desc,eafc_storage_period,eafc_register_time,eafc_register,eafc_relation,eafc_volume_relationid,eafc_volume_serial_no,eafc_subjectword,eafc_book_relationid,eafc_volume_type,eafc_file_status,eafc_check_result,eafc_volcheck_status,eafc_volcheck_result,eafc_box_status,eafc_inspect_status,eafc_inspect_detail,eafc_remove_reason,eafc_remove_symbol,eafc_source_system,eafc_arc_year,eafc_arc_month,eafc_attachment_count,eafc_sign_status,eafc_box,eafc_shelf_location_obj,eafc_volume_oldrelid,eafc_arcorg,eafc_title,eafc_org_no,eafc_org_name,eafc_voucher_type,eafc_account_date,eafc_vouchernum,eafc_attach_num,eafc_currencyfield,eafc_rate,eafc_total_debit_tra,eafc_total_debit_loc,eafc_total_credit_tra,eafc_total_credit_loc,eafc_approval,eafc_posting,eafc_review,eafc_creater,eafc_operator,eafc_cashier,eafc_auditing,eafc_accounter,eafc_posting_date,eafc_audit_date,eafc_create_date,eafc_review_date,eafc_making_date,eafc_period_new";
	
}
