/*
 * Mutable holder for the main fields of one OFD invoice. Each field is a String with a plain
 * getter and setter and no validation or conversion. Amounts, dates and tax numbers keep exactly
 * the text they were set from, so nothing is rounded or parsed, and any field stays null until it
 * is set. Six of its property names, invoiceNo, invoiceDate, invoiceAmount, totalTaxAmount,
 * salerTaxNo and buyerTaxNo, equal the keys that XmlUtil.dom2AllElectricInvoiceMap produces.
 */
package kd.eafc.common.util.ofd.analysis;

/**
 * OFD发票主要信息
 */
public class OfdInvoiceDto {

    /**
     * 发票代码
     */
    private String invoiceCode;

    /**
     * 发票号码
     */
    private String invoiceNo;

    /**
     * 开票日期
     */
    private String invoiceDate;

    /**
     * 金额（不含税）
     */
    private String invoiceAmount;

    /**
     * 价税合计
     */
    private String totalAmount;

    /**
     * 税额
     */
    private String totalTaxAmount;

    /**
     * 校验码
     */
    private String checkCode;

    /**
     * 销售方名称
     */
    private String salerName;

    /**
     * 销售方纳税人识别号
     */
    private String salerTaxNo;

    /**
     * 购买方名称
     */
    private String buyerName;

    /**
     * 购买方纳税人识别号
     */
    private String buyerTaxNo;

    /**
     * 发票类型
     */
    private String invoiceType;

    /**
     * The accessors only read and write their field. Nothing here derives totalAmount from
     * invoiceAmount and totalTaxAmount or checks that the three agree.
     */
    public String getInvoiceCode() {
        return invoiceCode;
    }

    public void setInvoiceCode(String invoiceCode) {
        this.invoiceCode = invoiceCode;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public String getInvoiceDate() {
        return invoiceDate;
    }

    public void setInvoiceDate(String invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public String getInvoiceAmount() {
        return invoiceAmount;
    }

    public void setInvoiceAmount(String invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getTotalTaxAmount() {
        return totalTaxAmount;
    }

    public void setTotalTaxAmount(String totalTaxAmount) {
        this.totalTaxAmount = totalTaxAmount;
    }

    public String getCheckCode() {
        return checkCode;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

    public String getSalerName() {
        return salerName;
    }

    public void setSalerName(String salerName) {
        this.salerName = salerName;
    }

    public String getSalerTaxNo() {
        return salerTaxNo;
    }

    public void setSalerTaxNo(String salerTaxNo) {
        this.salerTaxNo = salerTaxNo;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public String getBuyerTaxNo() {
        return buyerTaxNo;
    }

    public void setBuyerTaxNo(String buyerTaxNo) {
        this.buyerTaxNo = buyerTaxNo;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }
}
