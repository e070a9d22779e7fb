/*
 * Gathers the entity keys for each invoice type, all prefixed eafc_inv_, along with the main
 * invoice entity key eafc_invoice, a yes flag and file type codes "1" to "10". Fields of an
 * interface are implicitly public, static and final, so every member here is a constant, and a
 * class implementing the interface can use them unqualified. YES and FILE_TYPE_PDF share the value
 * "1", so a stored "1" only has meaning together with the field it was read from.
 */
package kd.eafc.common.constant.base;

/**
 * 进项发票常量接口
 */
public interface InputInvoiceConstant{

    /**
     * Entity key for the ordinary invoice type. Like the other type keys it is compared as an
     * exact, case-sensitive string, and unlike INVOICE_MAIN it carries the eafc_inv_ prefix.
     */
    String INVOICE_ORDINARY = "eafc_inv_ordinary";
    /**
     * 专用发票
     */
    String INVOICE_SPECIAL = "eafc_inv_special";
    /**
     * 航空电子客票行程单
     */
    String INVOICE_AIR = "eafc_inv_air";
    /**
     * 过路(过桥)费发票
     */
    String INVOICE_TOLL = "eafc_inv_toll";
    /**
     * 机动车销售发票
     */
    String INVOICE_MOTOR = "eafc_inv_motor";
    /**
     * 二手车销售发票
     */
    String INVOICE_USEDCAR = "eafc_inv_usedcar";
    /**
     * 通用机打
     */
    String INVOICE_GENERAL = "eafc_inv_general";
    /**
     * 铁路车票
     */
    String INVOICE_TRAIN = "eafc_inv_train";
    /**
     * 通行费发票
     */
    String INVOICE_TRANSPORT = "eafc_inv_transport";
    /**
     * 出租车
     */
    String INVOICE_TAXI = "eafc_inv_taxi";
    /**
     * 定额发票
     */
    String INVOICE_QUOTA = "eafc_inv_quota";
    /**
     * 其他票据
     */
    String INVOICE_OTHER = "eafc_inv_other";
    /**
     * 完税证明
     */
    String INVOICE_TAX_PROOF = "eafc_inv_tax_proof";
    /**
     * 海关缴款书
     */
    String INVOICE_CUSTOM = "eafc_inv_custom";
    /**
     * 火车票退票凭证
     */
    String TRAIN_REFUND = "eafc_inv_train_refund";
    /**
     * 金融
     */
    String FINANCIAL_INVOICE = "eafc_inv_financial";
    /**
     * 电子发票
     */
    String INVOICE_ELECTRIC = "eafc_inv_electric";

    /**
     * 境外缴款书
     */
    String INVOICE_OVERSEA = "eafc_inv_oversea";
    /**
     * 主表
     */
    String INVOICE_MAIN = "eafc_invoice";

    /**
     * 航空
     */
    String INVOICE_AIR_Aviation = "eafc_inv_aviation";
    /**
     * 铁路
     */
    String INVOICE_RAIlWAY = "eafc_inv_railway";

    /**
     * 全电是
     */
    String YES = "1";
    
    /**
     * 文件类型-pdf
     */
    String FILE_TYPE_PDF = "1";

    /**
     * 文件类型-图片
     */
    String FILE_TYPE_IMAGE = "2";

    /**
     * 文件类型-视频
     */
    String FILE_TYPE_VEDIO = "3";

    /**
     * 文件类型-ofd
     */
    String FILE_TYPE_OFD = "4";

    /**
     * 文件类型-word
     */
    String FILE_TYPE_WORD = "5";

    /**
     * 文件类型-excel
     */
    String FILE_TYPE_EXCEL = "6";

    /**
     * 文件类型-ppt
     */
    String FILE_TYPE_PPT = "7";

    /**
     * 文件类型-TXT
     */
    String FILE_TYPE_TXT = "8";
    
    /**
     * 文件类型-xml
     */
    String FILE_TYPE_XML = "9";

    /**
     * 文件类型-zip
     */
    String FILE_TYPE_ZIP = "10";

}
