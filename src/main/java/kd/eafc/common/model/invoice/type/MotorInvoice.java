/*
 * Holds the fields of one motor vehicle invoice as mutable properties on top of the Invoice base
 * type, under the @DataEntity key eafc_inv_motor. Every field carries a @DataEntityProperty key,
 * and almost all of these keys are the snake-case form of the field name. Values are kept in the
 * type they arrive in: amounts and rates as BigDecimal, three time points as Date, and every other
 * value as a String, including flags, statuses, counts and periods. Getters return the stored
 * object and setters replace it without validation, so null or malformed text is stored as given.
 * No method depends on another or on the order of calls.
 */
package kd.eafc.common.model.invoice.type;

import java.math.BigDecimal;
import java.util.Date;

import kd.eafc.common.model.invoice.Invoice;
import kd.eafc.common.model.invoice.annotation.DataEntity;
import kd.eafc.common.model.invoice.annotation.DataEntityProperty;

@DataEntity(value = "eafc_inv_motor")
public class MotorInvoice extends Invoice {

    @DataEntityProperty(value = "invoice_code")
    private String invoiceCode;

    @DataEntityProperty(value = "invoice_no")
    private String invoiceNo;

    @DataEntityProperty(value = "buyer_name")
    private String buyerName;

    /**
     * buyerCardno is text, so leading zeros and letters are kept exactly as given; its length and
     * format are not checked.
     */
    @DataEntityProperty(value = "buyer_cardno")
    private String buyerCardno;

    @DataEntityProperty(value = "buyer_tax_no")
    private String buyerTaxNo;

    @DataEntityProperty(value = "saler_name")
    private String salerName;

    @DataEntityProperty(value = "saler_tax_no")
    private String salerTaxNo;

    /**
     * salerAccount and salerPhone are also Strings, so separators, spaces or leading zeros stay as
     * entered.
     */
    @DataEntityProperty(value = "saler_account")
    private String salerAccount;

    @DataEntityProperty(value = "saler_phone")
    private String salerPhone;

    @DataEntityProperty(value = "saler_address")
    private String salerAddress;

    @DataEntityProperty(value = "saler_bank_name")
    private String salerBankName;

    @DataEntityProperty(value = "vehicle_type")
    private String vehicleType;

    @DataEntityProperty(value = "brand_model")
    private String brandModel;

    @DataEntityProperty(value = "producing_area")
    private String producingArea;

    @DataEntityProperty(value = "machine_no")
    private String machineNo;

    @DataEntityProperty(value = "original_invoice_code")
    private String originalInvoiceCode;

    @DataEntityProperty(value = "original_invoice_no")
    private String originalInvoiceNo;

    @DataEntityProperty(value = "certificate_num")
    private String certificateNum;

    @DataEntityProperty(value = "import_certificate")
    private String importCertificate;

    @DataEntityProperty(value = "commodity_inspection_num")
    private String commodityInspectionNum;

    @DataEntityProperty(value = "engine_num")
    private String engineNum;

    /**
     * The vehicle identification code is stored as given; its length and characters are not
     * validated.
     */
    @DataEntityProperty(value = "vehicle_identification_code")
    private String vehicleIdentificationCode;

    @DataEntityProperty(value = "over_tax_code")
    private String overTaxCode;

    /**
     * This key mixes camel and snake case, unlike every other key in this class; snake-casing the
     * field name gives tax_authority_code, which would not match it.
     */
    @DataEntityProperty(value = "taxAuthority_code")
    private String taxAuthorityCode;

    @DataEntityProperty(value = "tax_authority_name")
    private String taxAuthorityName;

    /**
     * taxRate is a BigDecimal with no fixed scale, so 0.13 and 0.130 are not equal under equals;
     * comparing with compareTo returns 0 for them.
     */
    @DataEntityProperty(value = "tax_rate")
    private BigDecimal taxRate;

    /**
     * invoiceAmount accepts any BigDecimal, including null or negative values; no rounding or
     * scale is applied.
     */
    @DataEntityProperty(value = "invoice_amount")
    private BigDecimal invoiceAmount;

    /**
     * totalTon is a String, so a value such as 1.5 is kept as text; any arithmetic on it needs
     * parsing, and that parsing fails on non-numeric text.
     */
    @DataEntityProperty(value = "total_ton")
    private String totalTon;

    /**
     * limitePeople is also text, not a number, so the same parsing caveat applies.
     */
    @DataEntityProperty(value = "limite_people")
    private String limitePeople;

    @DataEntityProperty(value = "proxy_mark")
    private String proxyMark;

    @DataEntityProperty(value = "drawer")
    private String drawer;

    @DataEntityProperty(value = "remark")
    private String remark;

    /**
     * cancellationMark and invoiceStatus are free text; this class enforces no fixed set of
     * allowed values.
     */
    @DataEntityProperty(value = "cancellation_mark")
    private String cancellationMark;

    @DataEntityProperty(value = "invoice_status")
    private String invoiceStatus;

    /**
     * invalidDate, authenticateTime and selectTime are the only Date fields; each is held by
     * reference, as their accessors show.
     */
    @DataEntityProperty(value = "invalid_date")
    private Date invalidDate;

    @DataEntityProperty(value = "check_code")
    private String checkCode;

    /**
     * authenticateFlag and deductionFlag are Strings rather than booleans, so any text or null can
     * be stored in them.
     */
    @DataEntityProperty(value = "authenticate_flag")
    private String authenticateFlag;

    @DataEntityProperty(value = "authenticate_time")
    private Date authenticateTime;

    @DataEntityProperty(value = "select_time")
    private Date selectTime;

    /**
     * taxPeriod is text, like accountDate further down; neither is parsed into a date or checked
     * for format.
     */
    @DataEntityProperty(value = "tax_period")
    private String taxPeriod;

    @DataEntityProperty(value = "deduction_purpose")
    private String deductionPurpose;

    @DataEntityProperty(value = "deduction_flag")
    private String deductionFlag;

    @DataEntityProperty(value = "manage_status")
    private String manageStatus;

    @DataEntityProperty(value = "account_date")
    private String accountDate;

    /**
     * checkStatus is declared last, but its accessors come first in the class; member order has no
     * effect on behaviour in Java.
     */
    @DataEntityProperty(value = "check_status")
    private String checkStatus;

    /**
     * Returns whatever text was last set, or null if no value was ever set.
     */
    public String getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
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

    public String getBuyerName() {
        return buyerName;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public String getBuyerCardno() {
        return buyerCardno;
    }

    public void setBuyerCardno(String buyerCardno) {
        this.buyerCardno = buyerCardno;
    }

    public String getBuyerTaxNo() {
        return buyerTaxNo;
    }

    public void setBuyerTaxNo(String buyerTaxNo) {
        this.buyerTaxNo = buyerTaxNo;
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

    public String getSalerAccount() {
        return salerAccount;
    }

    public void setSalerAccount(String salerAccount) {
        this.salerAccount = salerAccount;
    }

    public String getSalerPhone() {
        return salerPhone;
    }

    public void setSalerPhone(String salerPhone) {
        this.salerPhone = salerPhone;
    }

    public String getSalerAddress() {
        return salerAddress;
    }

    public void setSalerAddress(String salerAddress) {
        this.salerAddress = salerAddress;
    }

    public String getSalerBankName() {
        return salerBankName;
    }

    public void setSalerBankName(String salerBankName) {
        this.salerBankName = salerBankName;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public String getBrandModel() {
        return brandModel;
    }

    public void setBrandModel(String brandModel) {
        this.brandModel = brandModel;
    }

    public String getProducingArea() {
        return producingArea;
    }

    public void setProducingArea(String producingArea) {
        this.producingArea = producingArea;
    }

    public String getMachineNo() {
        return machineNo;
    }

    public void setMachineNo(String machineNo) {
        this.machineNo = machineNo;
    }

    public String getOriginalInvoiceCode() {
        return originalInvoiceCode;
    }

    public void setOriginalInvoiceCode(String originalInvoiceCode) {
        this.originalInvoiceCode = originalInvoiceCode;
    }

    public String getOriginalInvoiceNo() {
        return originalInvoiceNo;
    }

    public void setOriginalInvoiceNo(String originalInvoiceNo) {
        this.originalInvoiceNo = originalInvoiceNo;
    }

    public String getCertificateNum() {
        return certificateNum;
    }

    public void setCertificateNum(String certificateNum) {
        this.certificateNum = certificateNum;
    }

    public String getImportCertificate() {
        return importCertificate;
    }

    public void setImportCertificate(String importCertificate) {
        this.importCertificate = importCertificate;
    }

    public String getCommodityInspectionNum() {
        return commodityInspectionNum;
    }

    public void setCommodityInspectionNum(String commodityInspectionNum) {
        this.commodityInspectionNum = commodityInspectionNum;
    }

    public String getEngineNum() {
        return engineNum;
    }

    public void setEngineNum(String engineNum) {
        this.engineNum = engineNum;
    }

    public String getVehicleIdentificationCode() {
        return vehicleIdentificationCode;
    }

    public void setVehicleIdentificationCode(String vehicleIdentificationCode) {
        this.vehicleIdentificationCode = vehicleIdentificationCode;
    }

    public String getOverTaxCode() {
        return overTaxCode;
    }

    public void setOverTaxCode(String overTaxCode) {
        this.overTaxCode = overTaxCode;
    }

    public String getTaxAuthorityCode() {
        return taxAuthorityCode;
    }

    public void setTaxAuthorityCode(String taxAuthorityCode) {
        this.taxAuthorityCode = taxAuthorityCode;
    }

    public String getTaxAuthorityName() {
        return taxAuthorityName;
    }

    public void setTaxAuthorityName(String taxAuthorityName) {
        this.taxAuthorityName = taxAuthorityName;
    }

    /**
     * Returns the stored BigDecimal itself; because BigDecimal is immutable, a caller cannot
     * change this invoice's rate through the returned value.
     */
    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    public BigDecimal getInvoiceAmount() {
        return invoiceAmount;
    }

    /**
     * Stores the amount exactly as passed, with no sign, null or scale check.
     */
    public void setInvoiceAmount(BigDecimal invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public String getTotalTon() {
        return totalTon;
    }

    public void setTotalTon(String totalTon) {
        this.totalTon = totalTon;
    }

    public String getLimitePeople() {
        return limitePeople;
    }

    public void setLimitePeople(String limitePeople) {
        this.limitePeople = limitePeople;
    }

    public String getProxyMark() {
        return proxyMark;
    }

    public void setProxyMark(String proxyMark) {
        this.proxyMark = proxyMark;
    }

    public String getDrawer() {
        return drawer;
    }

    public void setDrawer(String drawer) {
        this.drawer = drawer;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCancellationMark() {
        return cancellationMark;
    }

    public void setCancellationMark(String cancellationMark) {
        this.cancellationMark = cancellationMark;
    }

    public String getInvoiceStatus() {
        return invoiceStatus;
    }

    public void setInvoiceStatus(String invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }

    /**
     * Returns the stored Date object, not a copy, so calling setTime on the result changes this
     * invoice's invalid date.
     */
    public Date getInvalidDate() {
        return invalidDate;
    }

    /**
     * Keeps the caller's Date reference, so later changes the caller makes to that object also
     * show here.
     */
    public void setInvalidDate(Date invalidDate) {
        this.invalidDate = invalidDate;
    }

    public String getCheckCode() {
        return checkCode;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

    public String getAuthenticateFlag() {
        return authenticateFlag;
    }

    public void setAuthenticateFlag(String authenticateFlag) {
        this.authenticateFlag = authenticateFlag;
    }

    /**
     * Like the other Date getters, this shares the stored object with the caller.
     */
    public Date getAuthenticateTime() {
        return authenticateTime;
    }

    public void setAuthenticateTime(Date authenticateTime) {
        this.authenticateTime = authenticateTime;
    }

    /**
     * Returns the stored selectTime object itself; changes made to it affect this invoice.
     */
    public Date getSelectTime() {
        return selectTime;
    }

    public void setSelectTime(Date selectTime) {
        this.selectTime = selectTime;
    }

    public String getDeductionPurpose() {
        return deductionPurpose;
    }

    public void setDeductionPurpose(String deductionPurpose) {
        this.deductionPurpose = deductionPurpose;
    }

    public String getDeductionFlag() {
        return deductionFlag;
    }

    public void setDeductionFlag(String deductionFlag) {
        this.deductionFlag = deductionFlag;
    }

    public String getManageStatus() {
        return manageStatus;
    }

    public void setManageStatus(String manageStatus) {
        this.manageStatus = manageStatus;
    }

    /**
     * Returns the period text exactly as stored, with no parsing or normalisation.
     */
    public String getTaxPeriod() {
        return taxPeriod;
    }

    public void setTaxPeriod(String taxPeriod) {
        this.taxPeriod = taxPeriod;
    }

    public String getAccountDate() {
        return accountDate;
    }

    /**
     * Any string is accepted; callers that need a real date must convert it themselves.
     */
    public void setAccountDate(String accountDate) {
        this.accountDate = accountDate;
    }

}
