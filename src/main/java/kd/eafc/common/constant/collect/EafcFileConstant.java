/*
 * Holds the archive platform's string codes for file types, archive types, collect types, file
 * sources, manual collect modes and scan-batch item types. The FileStatus enum pairs each status
 * message with its stored code and looks constants up by either one.
 */
package kd.eafc.common.constant.collect;

/**
 * 归档平台内置的文件类型
 **/
public class EafcFileConstant {

	/**
	 * Groups reuse the same values: "1" is PDF here but cover among archive types and upload among
	 * collect types. A code therefore means something only together with the field it came from.
	 */
	public static final String FILE_TYPE_PDF = "1";
	public static final String FILE_TYPE_IMAGE = "2";
	public static final String FILE_TYPE_VEDIO = "3";
	public static final String FILE_TYPE_OFD = "4";
	public static final String FILE_TYPE_WORD = "5";
	public static final String FILE_TYPE_EXCEL = "6";
	public static final String FILE_TYPE_PPT = "7";
	public static final String FILE_TYPE_TXT = "8";

	/**
	 * 档案类型-封面
	 */
	public static final String ARCHIVE_TYPE_COVER = "1";
	/**
	 * 档案类型-凭证
	 */
	public static final String ARCHIVE_TYPE_VOUCHER = "2";
	/**
	 * 档案类型-附件
	 */
	public static final String ARCHIVE_TYPE_ATTACH = "3";
	/**
	 * 档案类型-发票
	 */
	public static final String ARCHIVE_TYPE_INVOICE = "4";
	/**
	 * 档案类型-票据
	 */
	public static final String ARCHIVE_TYPE_BILL = "5";

	/**
	 * 档案类型-单据
	 */
	public static final String ARCHIVE_TYPE_SLIP = "6";
	/**
	 * 档案类型-自定义业务类型
	 */
	public static final String ARCHIVE_TYPE_CUSTOM_BUS = "7";

	/**
	 * 档案采集类型-手工上传
	 */
	public static final String ARCHIVE_COLLECT_TYPE_UPLOAD = "1";

	/**
	 * 档案采集类型-扫描仪
	 */
	public static final String ARCHIVE_COLLECT_TYPE_SCANNER = "2";
	/**
	 * 档案采集类型-推送同步
	 */
	public static final String ARCHIVE_COLLECT_TYPE_SYN = "3";

	public static final String FILE_SOURCE_XH = "1";
	public static final String FILE_SOURCE_AWS = "2";

	/**
	 * 凭证采集（手工录入）联机采集
	 */
	public static final String FILE_COLLECT_ONLINE = "1";
	/**
	 * 凭证采集（手工录入）单机采集
	 */
	public static final String FILE_COLLECT_MANUAL = "2";

	/**
	 * 扫描批次详情-封面类型
	 */
	public static final String FILE_SCAN_TYPE_COVER = "0";
	/**
	 * 扫描批次详情-票据类型
	 */
	public static final String FILE_SCAN_TYPE_INVOICE = "1";
	/**
	 * 扫描批次详情-附件类型
	 */
	public static final String FILE_SCAN_TYPE_ATTACH = "2";

	/**
	 * 凭证文件状态
	 */
	public static enum FileStatus {
		/**
		 * Each constant keeps its user-facing message as name and a code from "0" to "8" as value.
		 */
		FILE_STATUS_NORMAL("正常", "0"),
		FILE_STATUS_RECOG_ERROR("识别错误", "1"),
		FILE_STATUS_DATA_REPEAT("数据重复", "2"),
		FILE_STATUS_LACK_DATA("必填字段缺失", "3"),
		FILE_STATUS_VOUCHER_DELETION("凭证数据不存在，请先引入数据", "4"),
		FILE_STATUS_NAME_ILLEGAL("文件名称不合规", "5"),
		FILE_STATUS_MD5_REPEAT("检测到文件存在重复，请到预归档文件池中检查该凭证挂接的文件", "6"),
		FILE_STATUS_VOUCHER_ARCHIVED("凭证已登记归档，需反归档之后再做挂接", "7"),
		FILE_STATUS_VOUCHER_ARCHIVING("凭证正在归档中，无法挂接", "8");
		private String name;
		private String value;

		FileStatus(String name, String value) {
			this.name = name;
			this.value = value;
		}

		public String getName() {
			return name;
		}

		/**
		 * Enum constants are shared across the JVM, so setName or setValue changes that constant
		 * for every user. It also changes what getEnumByName or getEnumByValue match afterward.
		 */
		public void setName(String name) {
			this.name = name;
		}

		public String getValue() {
			return value;
		}

		public void setValue(String value) {
			this.value = value;
		}

		/**
		 * 通过value获取枚举对象
		 *
		 * @param value 状态值
		 * @return 对应的枚举
		 */
		public static FileStatus getEnumByValue(String value) {
			// Linear scan by code: "6" gives FILE_STATUS_MD5_REPEAT, and an unknown or null code
			// returns null.
			FileStatus[] tmpEnums = FileStatus.values();
			for (FileStatus tmpEnum : tmpEnums) {
				if (tmpEnum.getValue().equals(value)) {
					return tmpEnum;
				}
			}
			return null;
		}

		/**
		 * 通过name获取枚举对象
		 *
		 * @param name 状态名
		 * @return 对应枚举
		 */
		public static FileStatus getEnumByName(String name) {
			// Matches only the exact full message text, so "正常" gives FILE_STATUS_NORMAL, while
			// any other wording returns null.
			FileStatus[] tmpEnums = FileStatus.values();
			for (FileStatus tmpEnum : tmpEnums) {
				if (tmpEnum.getName().equals(name)) {
					return tmpEnum;
				}
			}
			return null;
		}

	}
}
