/*
 * Holds the fields of one financial invoice as plain mutable properties on top of the Invoice base
 * type. The class carries the @DataEntity key eafc_inv_financial, and each field carries a
 * @DataEntityProperty key, so code that reads these annotations can pair every field with a named
 * property. Keys are the snake-case form of the field name, except for items1 and items2. Each
 * getter returns the stored value and each setter overwrites it without any check, so null, empty
 * or repeated values pass straight through, and no method depends on another or on call order.
 */
package kd.eafc.common.model.invoice.type;

import java.util.Date;

import kd.eafc.common.model.invoice.Invoice;
import kd.eafc.common.model.invoice.annotation.DataEntity;
import kd.eafc.common.model.invoice.annotation.DataEntityProperty;

@DataEntity(value = "eafc_inv_financial")
public class FinancialInvoice extends Invoice {

    @DataEntityProperty(value = "invoice_name")
    private String invoiceName;

    @DataEntityProperty(value = "invoice_code")
    private String invoiceCode;

    @DataEntityProperty(value = "invoice_no")
    private String invoiceNo;

    @DataEntityProperty(value = "check_code")
    private String checkCode;

    /**
     * invoiceTime is a Date, while accountDate below is a String, so comparing or copying between
     * the two needs a conversion.
     */
    @DataEntityProperty(value = "invoice_time")
    private Date invoiceTime;

    @DataEntityProperty(value = "invoicing_party_code")
    private String invoicingPartyCode;

    @DataEntityProperty(value = "invoicing_party_name")
    private String invoicingPartyName;

    @DataEntityProperty(value = "biz_code")
    private String bizCode;

    @DataEntityProperty(value = "remark")
    private String remark;

    @DataEntityProperty(value = "payer_party_code")
    private String payerPartyCode;

    @DataEntityProperty(value = "payer_party_type")
    private String payerPartyType;

    @DataEntityProperty(value = "pay_mode")
    private String payMode;

    @DataEntityProperty(value = "payer_party_name")
    private String payerPartyName;

    @DataEntityProperty(value = "checker")
    private String checker;

    @DataEntityProperty(value = "handling_person")
    private String handlingPerson;

    @DataEntityProperty(value = "related_invoice_code")
    private String relatedInvoiceCode;

    @DataEntityProperty(value = "related_invoice_no")
    private String relatedInvoiceNo;

    /**
     * accountDate is kept as free text; no date format is checked or parsed here.
     */
    @DataEntityProperty(value = "account_date")
    private String accountDate;

    /**
     * The key items does not match the field name items1, so a lookup by key has to use the
     * annotation value rather than the field name.
     */
    @DataEntityProperty(value = "items")
    private String items1;

    /**
     * items2 is stored under auxiliaryItems, the only camel-case key in this class; both item
     * fields are plain Strings, so any structure inside them has to be parsed by whoever reads
     * them.
     */
    @DataEntityProperty(value = "auxiliaryItems")
    private String items2;

    public String getInvoiceName() {
        return invoiceName;
    }

    public void setInvoiceName(String invoiceName) {
        this.invoiceName = invoiceName;
    }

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

    public String getCheckCode() {
        return checkCode;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

    /**
     * Returns the stored Date object itself, not a copy, so a caller that changes it also changes
     * this invoice.
     */
    public Date getInvoiceTime() {
        return invoiceTime;
    }

    /**
     * Keeps the caller's Date reference, so later changes the caller makes to that object show up
     * here too.
     */
    public void setInvoiceTime(Date invoiceTime) {
        this.invoiceTime = invoiceTime;
    }

    public String getInvoicingPartyCode() {
        return invoicingPartyCode;
    }

    public void setInvoicingPartyCode(String invoicingPartyCode) {
        this.invoicingPartyCode = invoicingPartyCode;
    }

    public String getInvoicingPartyName() {
        return invoicingPartyName;
    }

    public void setInvoicingPartyName(String invoicingPartyName) {
        this.invoicingPartyName = invoicingPartyName;
    }

    public String getBizCode() {
        return bizCode;
    }

    public void setBizCode(String bizCode) {
        this.bizCode = bizCode;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPayerPartyCode() {
        return payerPartyCode;
    }

    public void setPayerPartyCode(String payerPartyCode) {
        this.payerPartyCode = payerPartyCode;
    }

    public String getPayerPartyType() {
        return payerPartyType;
    }

    public void setPayerPartyType(String payerPartyType) {
        this.payerPartyType = payerPartyType;
    }

    public String getPayMode() {
        return payMode;
    }

    public void setPayMode(String payMode) {
        this.payMode = payMode;
    }

    public String getPayerPartyName() {
        return payerPartyName;
    }

    public void setPayerPartyName(String payerPartyName) {
        this.payerPartyName = payerPartyName;
    }

    public String getChecker() {
        return checker;
    }

    public void setChecker(String checker) {
        this.checker = checker;
    }

    public String getHandlingPerson() {
        return handlingPerson;
    }

    public void setHandlingPerson(String handlingPerson) {
        this.handlingPerson = handlingPerson;
    }

    public String getRelatedInvoiceCode() {
        return relatedInvoiceCode;
    }

    public void setRelatedInvoiceCode(String relatedInvoiceCode) {
        this.relatedInvoiceCode = relatedInvoiceCode;
    }

    public String getRelatedInvoiceNo() {
        return relatedInvoiceNo;
    }

    public void setRelatedInvoiceNo(String relatedInvoiceNo) {
        this.relatedInvoiceNo = relatedInvoiceNo;
    }

    public String getAccountDate() {
        return accountDate;
    }

    public void setAccountDate(String accountDate) {
        this.accountDate = accountDate;
    }

    /**
     * Accessor names follow the field items1, not its key items.
     */
    public String getItems1() {
        return items1;
    }

    public void setItems1(String items1) {
        this.items1 = items1;
    }

    public String getItems2() {
        return items2;
    }

    public void setItems2(String items2) {
        this.items2 = items2;
    }
}
