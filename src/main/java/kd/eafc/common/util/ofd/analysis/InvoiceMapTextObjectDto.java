/*
 * Collects OfdTextObject lists under invoice fields, one list per field, so several text objects
 * can be kept for one field. Every list starts empty and mutable, so a getter returns null only
 * after a setter has stored null. Callers fill the lists through the getters or replace them
 * through the setters; the class has no other logic.
 */
package kd.eafc.common.util.ofd.analysis;

import java.util.ArrayList;
import java.util.List;

public class InvoiceMapTextObjectDto {
    /**
     * 发票号码
     */
    private List<OfdTextObject> invoiceNo = new ArrayList<>();
    /**
     * 发票代码
     */
    private List<OfdTextObject> invoiceCode = new ArrayList<>();
    /**
     * 开票日期
     */
    private List<OfdTextObject> invoiceDate = new ArrayList<>();
    /**
     * 销售商税号
     */
    private List<OfdTextObject> salerTaxNo = new ArrayList<>();
    /**
     * 销售商名称
     */
    private List<OfdTextObject> salerName = new ArrayList<>();
    /**
     * 购买方名称
     */
    private List<OfdTextObject> buyerName = new ArrayList<>();
    /**
     * 购买方税号
     */
    private List<OfdTextObject> buyerTaxNo = new ArrayList<>();
    /**
     * 发票金额
     */
    private List<OfdTextObject> invoiceAmount = new ArrayList<>();
    /**
     * 发票总合税金
     */
    private List<OfdTextObject> totalTaxAmount = new ArrayList<>();

    /**
     * This field has no doc comment, but it is its own list, separate from invoiceAmount and
     * totalTaxAmount.
     */
    private List<OfdTextObject> totalAmount = new ArrayList<>();

    /**
     * 校验码
     */
    private List<OfdTextObject> checkCode = new ArrayList<>();

    /**
     * The live list is returned, so adding to it changes this object directly.
     */
    public List<OfdTextObject> getInvoiceNo() {
        return invoiceNo;
    }

    /**
     * The list reference is stored as given, so later changes made by the caller show up here, and
     * passing null makes the getter return null.
     */
    public void setInvoiceNo(List<OfdTextObject> invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public List<OfdTextObject> getInvoiceCode() {
        return invoiceCode;
    }

    public void setInvoiceCode(List<OfdTextObject> invoiceCode) {
        this.invoiceCode = invoiceCode;
    }

    public List<OfdTextObject> getInvoiceDate() {
        return invoiceDate;
    }

    public void setInvoiceDate(List<OfdTextObject> invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public List<OfdTextObject> getSalerTaxNo() {
        return salerTaxNo;
    }

    public void setSalerTaxNo(List<OfdTextObject> salerTaxNo) {
        this.salerTaxNo = salerTaxNo;
    }

    public List<OfdTextObject> getSalerName() {
        return salerName;
    }

    public void setSalerName(List<OfdTextObject> salerName) {
        this.salerName = salerName;
    }

    public List<OfdTextObject> getBuyerName() {
        return buyerName;
    }

    public void setBuyerName(List<OfdTextObject> buyerName) {
        this.buyerName = buyerName;
    }

    public List<OfdTextObject> getBuyerTaxNo() {
        return buyerTaxNo;
    }

    public void setBuyerTaxNo(List<OfdTextObject> buyerTaxNo) {
        this.buyerTaxNo = buyerTaxNo;
    }

    public List<OfdTextObject> getInvoiceAmount() {
        return invoiceAmount;
    }

    public void setInvoiceAmount(List<OfdTextObject> invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public List<OfdTextObject> getTotalTaxAmount() {
        return totalTaxAmount;
    }

    public void setTotalTaxAmount(List<OfdTextObject> totalTaxAmount) {
        this.totalTaxAmount = totalTaxAmount;
    }

    public List<OfdTextObject> getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(List<OfdTextObject> totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * Like the other getters, this returns the stored list itself.
     */
    public List<OfdTextObject> getCheckCode() {
        return checkCode;
    }

    public void setCheckCode(List<OfdTextObject> checkCode) {
        this.checkCode = checkCode;
    }
}
