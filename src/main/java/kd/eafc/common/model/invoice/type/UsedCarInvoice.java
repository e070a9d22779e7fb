/*
 * Adds the fields of a used-vehicle sale invoice to Invoice under entity key eafc_inv_usedcar.
 * These cover buyer and seller identity and contact, plate, registration and identification
 * numbers, broker and market contact, tax and bank details, remarks, issuing office, drawer and
 * machine, and deduction, authentication and status markers. Each field is private, tagged with a
 * snake_case key through DataEntityProperty, and reached through its own getter and setter, which
 * pass values straight through with no validation, conversion or copying. taxPeriod,
 * authenticateTime and selectTime use the fully qualified java.util.Date, which is the same type
 * as the imported Date. The account date and every flag and status are plain Strings, so their
 * allowed values are not enforced here.
 */
package kd.eafc.common.model.invoice.type;

import java.util.Date;

import kd.eafc.common.model.invoice.Invoice;
import kd.eafc.common.model.invoice.annotation.DataEntity;
import kd.eafc.common.model.invoice.annotation.DataEntityProperty;

/**
 * 二手车发票信息模型
 */
@DataEntity("eafc_inv_usedcar")
public class UsedCarInvoice extends Invoice{
    /**
     * 发票代码
     */
    @DataEntityProperty("invoice_code")
    private String invoiceCode;

    /**
     * 发票号码
     */
    @DataEntityProperty("invoice_no")
    private String invoiceNo;

    /**
     * 买方电话
     */
    @DataEntityProperty("buyer_phone_number")
    private String buyerPhoneNumber;

    /**
     * 买方名称
     */
    @DataEntityProperty("buyer_name")
    private String buyerName;

    /**
     * 买方证件号码
     */
    @DataEntityProperty("buyer_id_no")
    private String buyerIdNo;

    /**
     * 买方纳税人识别码
     */
    @DataEntityProperty("buyer_tax_no")
    private String buyerTaxNo;

    /**
     * 买方地址
     */
    @DataEntityProperty("buyer_address")
    private String buyerAddress;

    /**
     * 卖方名称
     */
    @DataEntityProperty("saler_name")
    private String salerName;

    /**
     * 卖方电话
     */
    @DataEntityProperty("saler_phone_number")
    private String salerPhoneNumber;

    /**
     * 卖方身份证号码(可能是组织机构代码)
     */
    @DataEntityProperty("saler_id_no")
    private String salerIdNo;

    /**
     * 卖方纳税人识别码
     */
    @DataEntityProperty("saler_tax_no")
    private String salerTaxNo;

    /**
     * 卖方地址
     */
    @DataEntityProperty("saler_address")
    private String salerAddress;

    /**
     * 车牌号
     */
    @DataEntityProperty("license_plate_number")
    private String licensePlateNumber;

    /**
     * 登记证书号码
     */
    @DataEntityProperty("registration_number")
    private String registrationNumber;

    /**
     * 车辆类型
     */
    @DataEntityProperty("vehicle_type")
    private String vehicleType;

    /**
     * 车辆识别代号
     */
    @DataEntityProperty("vehicle_identification_no")
    private String vehicleIdentificationNo;

    /**
     * 厂牌型号
     */
    @DataEntityProperty("band_model")
    private String bandModel;

    /**
     * 车辆管理名称
     */
    @DataEntityProperty("vehicle_management_name")
    private String vehicleManagementName;

    /**
     * 经纪机构名称
     */
    @DataEntityProperty("auction_name")
    private String auctionName;

    /**
     * 经纪机构联系电话
     */
    @DataEntityProperty("auction_phone_number")
    private String auctionPhoneNumber;

    /**
     * 经纪机构地址
     */
    @DataEntityProperty("auction_address")
    private String auctionAddress;

    /**
     * 纳税人识别号(经纪机构)
     */
    @DataEntityProperty("auction_taxpayer_id")
    private String auctionTaxpayerId;

    /**
     * 开户银行及账号(经纪机构)
     */
    @DataEntityProperty("auction_bank_accout")
    private String auctionBankAccout;

    /**
     * 交易市场名称
     */
    @DataEntityProperty("market_name")
    private String marketName;

    /**
     * 交易市场联系电话
     */
    @DataEntityProperty("market_phone_number")
    private String marketPhoneNumber;

    /**
     * 交易市场地址
     */
    @DataEntityProperty("market_address")
    private String marketAddress;

    /**
     * 纳税人识别号(交易市场)
     */
    @DataEntityProperty("market_taxpayer_id")
    private String marketTaxpayerId;

    /**
     * 开户银行及账号(交易市场)
     */
    @DataEntityProperty("market_bank_accout")
    private String marketBankAccout;

    /**
     * 备注
     */
    @DataEntityProperty("remark")
    private String remark;

    /**
     * 作废标识
     */
    @DataEntityProperty("cancellation_mark")
    private String cancellationMark;

    /**
     * 发票状态
     */
    @DataEntityProperty("invoice_status")
    private String invoiceStatus;

    /**
     * 开票机关
     */
    @DataEntityProperty("issuing_office")
    private String issuingOffice;

    /**
     * 开票人
     */
    @DataEntityProperty("drawer")
    private String drawer;

    /**
     * 机器编号
     */
    @DataEntityProperty("machine_no")
    private String machineNo;

    /**
     *  税款所属期
     */
    @DataEntityProperty("tax_period")
    private java.util.Date taxPeriod;

    /**
     * 抵扣标识
     */
    @DataEntityProperty("deduction_flag")
    private String deductionFlag;

    /**
     * 抵扣用途
     */
    @DataEntityProperty("deduction_purpose")
    private String deductionPurpose;

    /**
     * 认证标识
     */
    @DataEntityProperty("authenticate_flag")
    private String authenticateFlag;

    /**
     * 认证时间
     */
    @DataEntityProperty("authenticate_time")
    private java.util.Date authenticateTime;

    /**
     * 勾选时间
     */
    @DataEntityProperty("select_time")
    private java.util.Date selectTime;

    /**
     * 入账日期
     */
    @DataEntityProperty("account_date")
    private String accountDate;

    /**
     * 管理状态
     */
    @DataEntityProperty("manage_status")
    private String manageStatus;

    /**
     * 查验状态
     */
    @DataEntityProperty("check_status")
    private String checkStatus;

    /**
     * checkStatus, invoiceStatus and manageStatus are three independent Strings, so setting one
     * never updates or checks another.
     */
    public String getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    /**
     * invoiceCode and invoiceNo are stored separately, and nothing here joins them, trims them or
     * requires both to be set.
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

    /**
     * Phone numbers stay Strings, so a leading plus sign, zeros, spaces or dashes are kept exactly
     * as given.
     */
    public String getBuyerPhoneNumber() {
        return buyerPhoneNumber;
    }

    public void setBuyerPhoneNumber(String buyerPhoneNumber) {
        this.buyerPhoneNumber = buyerPhoneNumber;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    /**
     * The tax number is held as a String, so letters and leading zeros survive, and no length or
     * checksum check happens here.
     */
    public String getBuyerTaxNo() {
        return buyerTaxNo;
    }

    public void setBuyerTaxNo(String buyerTaxNo) {
        this.buyerTaxNo = buyerTaxNo;
    }

    /**
     * The seller's tax number is independent of salerIdNo, and either, both or neither may be set.
     */
    public String getSalerTaxNo() {
        return salerTaxNo;
    }

    public void setSalerTaxNo(String salerTaxNo) {
        this.salerTaxNo = salerTaxNo;
    }

    /**
     * The buyer's ID number is kept apart from buyerTaxNo, and nothing checks that they agree or
     * that one of them is present.
     */
    public String getBuyerIdNo() {
        return buyerIdNo;
    }

    public void setBuyerIdNo(String buyerIdNo) {
        this.buyerIdNo = buyerIdNo;
    }

    public String getBuyerAddress() {
        return buyerAddress;
    }

    public void setBuyerAddress(String buyerAddress) {
        this.buyerAddress = buyerAddress;
    }

    public String getSalerName() {
        return salerName;
    }

    public void setSalerName(String salerName) {
        this.salerName = salerName;
    }

    public String getSalerPhoneNumber() {
        return salerPhoneNumber;
    }

    public void setSalerPhoneNumber(String salerPhoneNumber) {
        this.salerPhoneNumber = salerPhoneNumber;
    }

    /**
     * No separate field records which kind of identifier this holds, and no format check is done,
     * so any text or null is accepted.
     */
    public String getSalerIdNo() {
        return salerIdNo;
    }

    public void setSalerIdNo(String salerIdNo) {
        this.salerIdNo = salerIdNo;
    }

    public String getSalerAddress() {
        return salerAddress;
    }

    public void setSalerAddress(String salerAddress) {
        this.salerAddress = salerAddress;
    }

    /**
     * The plate number is stored verbatim with no case or whitespace normalization, so "ab 123"
     * and "AB123" remain different values.
     */
    public String getLicensePlateNumber() {
        return licensePlateNumber;
    }

    public void setLicensePlateNumber(String licensePlateNumber) {
        this.licensePlateNumber = licensePlateNumber;
    }

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    public void setRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    /**
     * The vehicle identification number is a plain String with no length or character check.
     */
    public String getVehicleIdentificationNo() {
        return vehicleIdentificationNo;
    }

    public void setVehicleIdentificationNo(String vehicleIdentificationNo) {
        this.vehicleIdentificationNo = vehicleIdentificationNo;
    }

    public String getBandModel() {
        return bandModel;
    }

    public void setBandModel(String bandModel) {
        this.bandModel = bandModel;
    }

    public String getVehicleManagementName() {
        return vehicleManagementName;
    }

    public void setVehicleManagementName(String vehicleManagementName) {
        this.vehicleManagementName = vehicleManagementName;
    }


    /**
     * The broker name, phone, address, taxpayer ID and bank details are five unrelated Strings, so
     * setting one does not imply the others are set.
     */
    public String getAuctionName() {
        return auctionName;
    }

    public void setAuctionName(String auctionName) {
        this.auctionName = auctionName;
    }

    public String getAuctionPhoneNumber() {
        return auctionPhoneNumber;
    }

    public void setAuctionPhoneNumber(String auctionPhoneNumber) {
        this.auctionPhoneNumber = auctionPhoneNumber;
    }

    public String getAuctionAddress() {
        return auctionAddress;
    }

    public void setAuctionAddress(String auctionAddress) {
        this.auctionAddress = auctionAddress;
    }

    public String getAuctionTaxpayerId() {
        return auctionTaxpayerId;
    }

    public void setAuctionTaxpayerId(String auctionTaxpayerId) {
        this.auctionTaxpayerId = auctionTaxpayerId;
    }

    /**
     * The bank details are a single unstructured String, and nothing here splits it into separate
     * parts.
     */
    public String getAuctionBankAccout() {
        return auctionBankAccout;
    }

    public void setAuctionBankAccout(String auctionBankAccout) {
        this.auctionBankAccout = auctionBankAccout;
    }

    /**
     * The market fields mirror the broker fields one for one, and both groups may be filled, one
     * may be filled, or neither.
     */
    public String getMarketName() {
        return marketName;
    }

    public void setMarketName(String marketName) {
        this.marketName = marketName;
    }

    public String getMarketPhoneNumber() {
        return marketPhoneNumber;
    }

    public void setMarketPhoneNumber(String marketPhoneNumber) {
        this.marketPhoneNumber = marketPhoneNumber;
    }

    public String getMarketAddress() {
        return marketAddress;
    }

    public void setMarketAddress(String marketAddress) {
        this.marketAddress = marketAddress;
    }

    public String getMarketTaxpayerId() {
        return marketTaxpayerId;
    }

    public void setMarketTaxpayerId(String marketTaxpayerId) {
        this.marketTaxpayerId = marketTaxpayerId;
    }

    public String getMarketBankAccout() {
        return marketBankAccout;
    }

    public void setMarketBankAccout(String marketBankAccout) {
        this.marketBankAccout = marketBankAccout;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * The mark is a String rather than a boolean, so an unset null stays distinguishable from any
     * explicit value and no set of values is enforced.
     */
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

    public String getIssuingOffice() {
        return issuingOffice;
    }

    public void setIssuingOffice(String issuingOffice) {
        this.issuingOffice = issuingOffice;
    }

    public String getDrawer() {
        return drawer;
    }

    public void setDrawer(String drawer) {
        this.drawer = drawer;
    }

    /**
     * The machine number is kept as a String, so leading zeros are not lost the way they would be
     * in a numeric type.
     */
    public String getMachineNo() {
        return machineNo;
    }

    public void setMachineNo(String machineNo) {
        this.machineNo = machineNo;
    }

    /**
     * Returns the stored Date object itself, so calling setTime on the result changes this
     * record's tax period without going through the setter.
     */
    public java.util.Date getTaxPeriod() {
        return taxPeriod;
    }

    /**
     * Keeps the caller's Date instance, so mutating that object afterwards changes this record's
     * value too.
     */
    public void setTaxPeriod(java.util.Date taxPeriod) {
        this.taxPeriod = taxPeriod;
    }

    /**
     * The deduction flag and deduction purpose are independent fields, so a purpose can be stored
     * while the flag is null or holds any other text.
     */
    public String getDeductionFlag() {
        return deductionFlag;
    }

    public void setDeductionFlag(String deductionFlag) {
        this.deductionFlag = deductionFlag;
    }

    public String getDeductionPurpose() {
        return deductionPurpose;
    }

    public void setDeductionPurpose(String deductionPurpose) {
        this.deductionPurpose = deductionPurpose;
    }

    /**
     * The authentication flag is separate from authenticateTime, and nothing requires a time when
     * the flag is set or the other way round.
     */
    public String getAuthenticateFlag() {
        return authenticateFlag;
    }

    public void setAuthenticateFlag(String authenticateFlag) {
        this.authenticateFlag = authenticateFlag;
    }

    /**
     * Like taxPeriod, this returns the shared Date object, so the caller must not mutate it unless
     * changing this record is intended.
     */
    public java.util.Date getAuthenticateTime() {
        return authenticateTime;
    }

    public void setAuthenticateTime(java.util.Date authenticateTime) {
        this.authenticateTime = authenticateTime;
    }

    /**
     * The select time is a Date passed by reference, and null means it was never set.
     */
    public java.util.Date getSelectTime() {
        return selectTime;
    }

    public void setSelectTime(java.util.Date selectTime) {
        this.selectTime = selectTime;
    }

    /**
     * The account date is a String even though three other dates here are java.util.Date, so no
     * parsing happens and any text format is accepted.
     */
    public String getAccountDate() {
        return accountDate;
    }

    public void setAccountDate(String accountDate) {
        this.accountDate = accountDate;
    }

    /**
     * The management status is free text, and no transition from one value to another is checked.
     */
    public String getManageStatus() {
        return manageStatus;
    }

    public void setManageStatus(String manageStatus) {
        this.manageStatus = manageStatus;
    }
}
