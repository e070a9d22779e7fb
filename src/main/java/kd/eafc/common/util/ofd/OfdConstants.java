/*
 * Holds fixed names and values for reading and drawing OFD documents. These are package entry and
 * element paths, XML element and attribute names, SVG header fragments, colours, fonts, default
 * page sizes, image type codes and line-key prefixes. It also holds label texts, single characters
 * and punctuation for invoice fields, some in two forms such as plain and escaped, or full-width
 * and ASCII. There is no logic here, only constants.
 */
package kd.eafc.common.util.ofd;

public class OfdConstants {

	/**
	 * The dotted identifier and the short name "sm3" name the same digest algorithm in two forms.
	 */
	public static final String ALGORITHM_IDENTIFIES_SM3 = "1.2.156.10197.1.401"; // 摘要算法标识
	public static final String IDENTIFIES_SM3 = "sm3"; // 摘要算法标识
	public static final String ALGORITHM_IDENTIFIES_SM2 = "1.2.156.10197.1.501"; // OFD签章
																					// 公钥算法标识
	public static final String TAX_CERT_ID = "b8b09a6007ea05b7b0b7e7cb42763129971576b3"; // OFD签章

	public static final String FILE_TYPE_OFD = "ofd";
	public static final String FILE_TYPE_PNG = "PNG";

	/**
	 * OFD.xml is the package root. Values containing "/" are nested element paths, so
	 * DocBody/DocRoot means the DocRoot child of DocBody.
	 */
	public static final String NOTE_ROOT = "OFD.xml";
	public static final String NOTE_DOC_ROOT = "DocBody/DocRoot";
	public static final String NOTE_DOC_COMMON = "CommonData";
	public static final String NOTE_DOC_DOCUMENT_RES = "DocumentRes";
	public static final String NOTE_DOC_PUBLIC_RES = "PublicRes";
	public static final String NOTE_SIGNATURE_ROOT = "DocBody/Signatures";
	public static final String NOTE_ATTACHMENTS = "Attachments";
	public static final String NOTE_ATTACHMENT = "Attachment/FileLoc"; // 附件文件路径
	/**
	 * Same FileLoc path as NOTE_ATTACHMENT but with an original_invoice qualifier after the "|||"
	 * separator, so the two are not interchangeable.
	 */
	public static final String NOTE_ATTACHMENT_INVOICE = "Attachment|||original_invoice/FileLoc"; // 附件类型为invoice 的

	public static final String NOTE_SIGNATURE_MAX_SIGN_ID = "MaxSignId";
	public static final String NOTE_SIGNATURE = "Signature";
	public static final String NOTE_SIGNATURE_SIGNED_INFO = "SignedInfo";
	public static final String NOTE_SIGNATURE_REFERENCES = "References";
	public static final String NOTE_SIGNATURE_REFERENCE = "Reference";
	public static final String NOTE_SIGNATURE_FILE_REF = "FileRef";
	public static final String NOTE_SIGNATURE_CHECK_METHOD = "CheckMethod";
	public static final String NOTE_SIGNATURE_CHECK_VALUE = "CheckValue";
	public static final String NOTE_SIGNATURE_SIGNED_VALUE = "SignedValue";

	public static final String NOTE_ATTRIBUTE_ID = "ID";
	public static final String NOTE_TAG = "CustomTag/FileLoc"; // 自定义标记loc

	public static final String NOTE_ATTRIBUTE_BASE_LOC = "BaseLoc";
	public static final String NOTE_ATTRIBUTE_FAMILY_NAME = "FamilyName";
	public static final String NOTE_ATTRIBUTE_FONT_NAME = "FontName";
	public static final String NOTE_ATTRIBUTE_SIZE = "Size";

	public static final String NOTE_PAGE_PAGE_AREA = "PageArea";
	public static final String NOTE_PAGE_PHYSICAL_BOX = "PhysicalBox";
	public static final String NOTE_TEMPLATE_PAGE = "TemplatePage";
	public static final String NOTE_PAGES = "Pages";
	public static final String NOTE_PAGE = "Page"; // pages下面的page
	public static final String NOTE_ANNOTATIONS = "Annotations";
	public static final String NOTE_FONTS = "Fonts";
	public static final String NOTE_FONT = "Font"; // fonts下面的font
	public static final String NOTE_DRAWPARAMS = "DrawParams";
	public static final String NOTE_DRAWPARAM = "DrawParam"; // 样式分类
	public static final String NOTE_MULTI_MEDIAS = "MultiMedias";
	public static final String NOTE_MULTI_MEDIA = "MultiMedia";
	public static final String NOTE_MEDIA_FILE = "MediaFile";
	public static final String NOTE_STAMP_ANNOT = "StampAnnot";
	public static final String NOTE_STAMP_BOUNDARY = "Boundary";

	public static final String NOTE_CONTENT = "Content";
	public static final String NOTE_AREA = "Area";
	// OFD页面元素
	public static final String NOTE_LAYER = "Layer"; // 层
	public static final String NOTE_TEXT_OBJECT = "TextObject"; // 文本对象
	public static final String NOTE_PATH_OBJECT = "PathObject"; // 绘制路径对象
	public static final String NOTE_IMAGE_OBJECT = "ImageObject"; // 图片对象/图像对象
	public static final String NOTE_PAGE_BLOCK = "PageBlock"; // 页块
	public static final String NOTE_TEXT_CODE = "TextCode"; // 单个文本

	/**
	 * The surrounding spaces let the fragments be joined directly. For example, "<svg" + SVG_XMLNS
	 * + SVG_VERSION + "width=..." yields correctly separated attributes.
	 */
	public static final String SVG_XMLNS = " xmlns=\"http://www.w3.org/2000/svg\" xmlns:xlink=\"http://www.w3.org/1999/xlink\" "; // svg头部  ** 注意前后空一格
    public static final String SVG_VERSION = " version=\"1.1\" ";

	/**
	 * Each pair is the same colour in two notations: 156, 82 and 35 are 0x9C, 0x52 and 0x23,
	 * giving #9C5223. Black is 0 0 0 and #000000.
	 */
	public static final String TEMPLATE_RGB = "156 82 35";
	public static final String TEMPLATE_HEX = "#9C5223";
	public static final String BLACK_COLOR_RGB = "0 0 0";
	public static final String BLACK_COLOR_HEX = "#000000";
	public static final String FONT_NAME_KAITI = "楷体";
	public static final String FONT_NAME_SONGTI = "宋体";
	/**
	 * Each family list puts the Chinese name first, then fallback names separated by commas.
	 */
	public static final String FONT_FAMILY_KAITI = "楷体, KaiTi, Kai, simkai"; // FONT_NAME_KAITI
	public static final String FONT_FAMILY_SONGTI = "宋体, SimSun, simsun"; // FONT_NAME_SONGTI
	public static final String FONT_FAMILY_KAITI_PY = "KaiTi";

	/**
	 * The trailing slash lets a file name be appended directly, for example "Res/" + name.
	 */
	public static final String RES_DIR = "Res/";

	/**
	 * 210 by 297 matches an A4 sheet in millimetres. The first page defaults to a shorter height
	 * of 140.
	 */
	public static final float OFD_DEFAULT_WIDTH = 210.0F;
	public static final float OFD_DEFAULT_FIRST_HEIGHT = 140.0F;
	public static final float OFD_DEFAULT_OTHER_HEIGHT = 297.0F;
	/**
	 * Multiplying radians by this gives degrees, so π/2 × RAD2DEG ≈ 90.
	 */
	public static final double RAD2DEG = 180 / Math.PI;

	public static final int IMAGE_TYPE_PNG = 1;
	public static final int IMAGE_TYPE_JPEG = 2;
	public static final int IMAGE_TYPE_TIFF = 3;

	/**
	 * The page number is negative, so as a sentinel for all pages it differs from any page counted
	 * from zero or one.
	 */
	public static final int PAGE_NO_ALL = -1;
	public static final String ISSUED_IDENTIFIES = "2.5.29.35"; // 发行商
	// 线的粗细特殊处理
	public static final String LINE_WIDTH_PRE = "LINE_WIDTH_";
	public static final String LINE_COLOR_PRE = "LINE_COLOR_";

	/**
	 * The file type strings are lower case while FILE_TYPE_PNG is "PNG". A case-sensitive equals
	 * check must match each one's casing.
	 */
	public final static String FILE_TYPE_XBRL = "xbrl";// xbrl
	public final static String FILE_TYPE_XML = "xml";// xml
	public final static String FILE_TYPE_XML_TAG = "xml_tag";//自定义xml标签
    public final static String FILE_TYPE_KEY = "file_type";//文件类型key

	//线粗
	public static final float STROKE_WIDTH = 0.25f;

	//常量
	public final static String INVOICE_DATE		= "开票日期：";
	/**
	 * The _TWO values are written as Unicode escapes rather than literal text, so their exact code
	 * points stay fixed whatever the source file encoding.
	 */
	public final static String INVOICE_DATE_TWO	= "\u5f00\u7968\u2f47\u671f\uff1a";
	public final static String INVOICE_CODE		= "发票代码：";
	public final static String INVOICE_NO		= "发票号码：";
	public final static String CHECK_CODE		= "校验码：";
	public final static String NAME				= "名称：";
	public final static String TAX_NO			= "纳税人识别号：";
	public final static String TAX_NO_TWO		= "\u7eb3\u7a0e\u2f08\u8bc6\u522b\u53f7\uff1a";
	public final static String TAX_NO_NAME_ONE	= "统一社会信用代码/纳税人识别号：";
	public final static String TAX_NO_NAME_TWO	= "\u7edf\u2f00\u793e\u4f1a\u4fe1\u2f64\u4ee3\u7801/\u7eb3\u7a0e\u2f08\u8bc6\u522b\u53f7\uff1a";
	public final static String AMOUNT_FLAG		= "\u00a5";
	public final static String KPR		        = "开票人：";
	
	//常用单字
	public final static String NA	= "纳";
	public final static String SUI	= "税";
	public final static String REN	= "人";
	public final static String SHI	= "识";
	public final static String BIE	= "别";
	public final static String FA	= "发";
	public final static String KAI	= "开";
	public final static String PIAO	= "票";
	public final static String RI	= "日";
	public final static String QI	= "期";
	public final static String HAO	= "号";
	public final static String DAI	= "代";
	public final static String XIAO	= "校";
	public final static String YAN	= "验";
	public final static String MA	= "码";
	public final static String HE   = "合";
	public final static String JI	= "计";

	//常用词汇
	public final static String JSHJ	= "价税合计";
	/**
	 * TAXNO is TAX_NO_NAME_ONE without the final full-width colon.
	 */
	public final static	String TAXNO= "统一社会信用代码/纳税人识别号";
	public final static String HJ	= "合计";
	/**
	 * HJ and HJ_TWO hold identical text, both equal to HE + JI.
	 */
	public final static String HJ_TWO= "合计";
	public final static String BIG_HJ_TWO= "\u4ef7\u7a0e\u5408\u8ba1\uff08\u2f24\u5199\uff09";
	public final static String SMALL_HJ_TWO= "\uff08\u2f29\u5199\uff09";
	public final static String AMOUNT_FLAG_CN = "\u00a5";
	public final static String AMOUNT_FLAG_EN = "\uffe5";
	/**
	 * Each bracket and colon exists as a full-width _CN and an ASCII _EN form, so matching text
	 * has to allow for either.
	 */
	public final static String LEFT_BRACKET_CN		= "（";
	public final static String LEFT_BRACKET_EN	= "(";
	public final static String RIGHT_BRACKET_CN	= "）";
	public final static String RIGHT_BRACKET_EN	= ")";
	public final static String COLON_EN	= ":";
	public final static String COLON_CN	= "：";
	
}
