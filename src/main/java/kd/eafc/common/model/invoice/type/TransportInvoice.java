/*
 * Adds ticket-style fields to Invoice under entity key eafc_inv_transport: code and number,
 * sequence, train or route number, currency, seat grade, date-time, boarding and alighting
 * stations, passenger name and ID, tax rate and a fund-plus-insurance amount. Each field is
 * private and tagged with a snake_case key through DataEntityProperty. Each has its own getter and
 * setter, which pass values straight through with no validation, conversion or copying.
 */
package kd.eafc.common.model.invoice.type;

import java.math.BigDecimal;

import kd.eafc.common.model.invoice.Invoice;
import kd.eafc.common.model.invoice.annotation.DataEntity;
import kd.eafc.common.model.invoice.annotation.DataEntityProperty;

/**
 * Because this class subclasses Invoice, an instance also holds every field Invoice declares, and
 * only the fields below are added here.
 */
@DataEntity("eafc_inv_transport")
public class TransportInvoice extends Invoice{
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
     * 序列号
     */
    @DataEntityProperty("sequence_no")
    private String sequenceNo;

    /**
     * 车次/班次
     */
    @DataEntityProperty("train_num")
    private String trainNum;

    /**
     * 货币
     */
    @DataEntityProperty("currency")
    private String currency;

    /**
     * 座位等级
     */
    @DataEntityProperty("seat_grade")
    private String seatGrade;

    /**
     * 日期时间
     */
    @DataEntityProperty("time")
    private String time;

    /**
     * 上车地点
     */
    @DataEntityProperty("station_get_on")
    private String stationGetOn;

    /**
     * 下车地点
     */
    @DataEntityProperty("station_get_off")
    private String stationGetOff;

    /**
     * 乘车人姓名
     */
    @DataEntityProperty("passenger_name")
    private String passengerName;

    /**
     * 有效身份证件号码
     */
    @DataEntityProperty("customer_id_no")
    private String customerIdNo;

    /**
     * 税率（%）
     */
    @DataEntityProperty("tax_rate")
    private BigDecimal taxRate;

    /**
     * 基金+保险费
     */
    @DataEntityProperty("insurance_premium")
    private BigDecimal insurancePremium;

    /**
     * The date-time is a plain String, not a Date, so it is returned exactly as set and nothing
     * here parses it or checks its format.
     */
    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * invoiceCode and invoiceNo are separate fields, and nothing here joins them or requires both
     * to be present.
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

    public String getSequenceNo() {
        return sequenceNo;
    }

    public void setSequenceNo(String sequenceNo) {
        this.sequenceNo = sequenceNo;
    }

    public String getTrainNum() {
        return trainNum;
    }

    public void setTrainNum(String trainNum) {
        this.trainNum = trainNum;
    }

    /**
     * The currency is free text with no code list enforced, and null is allowed.
     */
    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getSeatGrade() {
        return seatGrade;
    }

    public void setSeatGrade(String seatGrade) {
        this.seatGrade = seatGrade;
    }

    /**
     * The boarding and alighting stations are independent Strings, so nothing checks that they
     * differ or that both are set.
     */
    public String getStationGetOn() {
        return stationGetOn;
    }

    public void setStationGetOn(String stationGetOn) {
        this.stationGetOn = stationGetOn;
    }

    public String getStationGetOff() {
        return stationGetOff;
    }

    public void setStationGetOff(String stationGetOff) {
        this.stationGetOff = stationGetOff;
    }

    public String getPassengerName() {
        return passengerName;
    }

    public void setPassengerName(String passengerName) {
        this.passengerName = passengerName;
    }

    /**
     * No scaling or range check is applied: a rate set as 9 stays 9 and one set as 0.09 stays
     * 0.09, so every writer must use the same convention.
     */
    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    /**
     * The value is stored at the scale given, so 5.0 and 5.00 are not equals though compareTo
     * returns 0. Use compareTo when checking amounts.
     */
    public BigDecimal getInsurancePremium() {
        return insurancePremium;
    }

    public void setInsurancePremium(BigDecimal insurancePremium) {
        this.insurancePremium = insurancePremium;
    }

    /**
     * The ID is held as a String, so leading zeros and non-digit characters survive unchanged,
     * which a numeric type would lose.
     */
    public String getCustomerIdNo() {
        return customerIdNo;
    }

    public void setCustomerIdNo(String customerIdNo) {
        this.customerIdNo = customerIdNo;
    }
}
