/*
 * Holds the fields of an air electronic ticket itinerary, bound by DataEntity to entity
 * eafc_inv_air and by DataEntityProperty to one property name per field. Because both annotations
 * are kept at runtime, reflection can pair each field with its property key, while the getters and
 * setters give plain typed access. Each accessor reads or writes its field directly, with no
 * checks, defaults or conversion. Money values use BigDecimal and issue_date is a Date, but
 * air_time, tax_rate and international_flag are kept as raw strings.
 */
package kd.eafc.common.model.invoice.type;

import java.math.BigDecimal;
import java.util.Date;

import kd.eafc.common.model.invoice.Invoice;
import kd.eafc.common.model.invoice.annotation.DataEntity;
import kd.eafc.common.model.invoice.annotation.DataEntityProperty;

/**
 * @description: 航空电子客票行程单
 **/
@DataEntity("eafc_inv_air")
public class AirInvoice extends Invoice{

    // 航空电子票/行程单
    //印刷号码
    @DataEntityProperty("print_num")
    private String printNum;
    //旅客姓名
    @DataEntityProperty("customer_name")
    private String customerName;
    //身份证号
    @DataEntityProperty("customer_id_no")
    private String customerIdNo;
    //航空运输电子客票行程单号
    @DataEntityProperty("air_num")
    private String airNum;
    //金额合计
    @DataEntityProperty("invoice_amount")
    private BigDecimal invoiceAmount;
    //机建费
    @DataEntityProperty("airport_construction_fee")
    private BigDecimal airportConstructionFee;
    //燃油费
    @DataEntityProperty("fuel_surcharge")
    private BigDecimal fuelSurcharge;
    //其他
    @DataEntityProperty("other_amount")
    private BigDecimal otherAmount;
    //保险费
    @DataEntityProperty("insurance_premium")
    private BigDecimal insurancePremium;
    //填开日期
    @DataEntityProperty("issue_date")
    private Date issueDate;
    //填开单位
    @DataEntityProperty("filling_unit")
    private String fillingUnit;
    //电子客票号码
    @DataEntityProperty("eticket_no")
    private String eticketNo;
    //填开人识别号
    @DataEntityProperty("agent_code")
    private String agentCode;
    //签注栏
    @DataEntityProperty("endorsement")
    private String endorsement;
    //出发地
    @DataEntityProperty("place_of_departure")
    private String placeOfDeparture;
    //目的地
    @DataEntityProperty("destination")
    private String destination;
    //承运人
    @DataEntityProperty("carrier")
    private String carrier;
    //航班号
    @DataEntityProperty("flight_num")
    private String flightNum;
    //舱位等级
    @DataEntityProperty("seat_grade")
    private String seatGrade;
    //日期时间
    @DataEntityProperty("air_time")
    private String airTime;
    //国内国外标志
    @DataEntityProperty("international_flag")
    private String internationalFlag;
    //税率
    @DataEntityProperty("tax_rate")
    private String taxRate;

    //项目明细集合
    @DataEntityProperty("items")
    private String items1;

    public String getPrintNum() {
        return printNum;
    }

    public void setPrintNum(String printNum) {
        this.printNum = printNum;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    /**
     * Returns the traveller ID number exactly as stored, with no masking or format check.
     */
    public String getCustomerIdNo() {
        return customerIdNo;
    }

    public void setCustomerIdNo(String customerIdNo) {
        this.customerIdNo = customerIdNo;
    }

    public String getAirNum() {
        return airNum;
    }

    public void setAirNum(String airNum) {
        this.airNum = airNum;
    }

    /**
     * Returns invoice_amount as stored; it is not recomputed from the fee fields, so it can differ
     * from their sum.
     */
    public BigDecimal getInvoiceAmount() {
        return invoiceAmount;
    }

    public void setInvoiceAmount(BigDecimal invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public BigDecimal getAirportConstructionFee() {
        return airportConstructionFee;
    }

    /**
     * Stores the value as given; null is accepted and later returned as null, with no zero
     * default.
     */
    public void setAirportConstructionFee(BigDecimal airportConstructionFee) {
        this.airportConstructionFee = airportConstructionFee;
    }

    public BigDecimal getFuelSurcharge() {
        return fuelSurcharge;
    }

    public void setFuelSurcharge(BigDecimal fuelSurcharge) {
        this.fuelSurcharge = fuelSurcharge;
    }

    public BigDecimal getOtherAmount() {
        return otherAmount;
    }

    public void setOtherAmount(BigDecimal otherAmount) {
        this.otherAmount = otherAmount;
    }

    public BigDecimal getInsurancePremium() {
        return insurancePremium;
    }

    public void setInsurancePremium(BigDecimal insurancePremium) {
        this.insurancePremium = insurancePremium;
    }

    /**
     * Returns the same Date object the setter received, so changing it through either reference
     * changes this invoice's issue date.
     */
    public Date getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(Date issueDate) {
        this.issueDate = issueDate;
    }

    public String getFillingUnit() {
        return fillingUnit;
    }

    public void setFillingUnit(String fillingUnit) {
        this.fillingUnit = fillingUnit;
    }

    public String getEticketNo() {
        return eticketNo;
    }

    public void setEticketNo(String eticketNo) {
        this.eticketNo = eticketNo;
    }

    public String getAgentCode() {
        return agentCode;
    }

    public void setAgentCode(String agentCode) {
        this.agentCode = agentCode;
    }

    public String getEndorsement() {
        return endorsement;
    }

    public void setEndorsement(String endorsement) {
        this.endorsement = endorsement;
    }

    public String getPlaceOfDeparture() {
        return placeOfDeparture;
    }

    public void setPlaceOfDeparture(String placeOfDeparture) {
        this.placeOfDeparture = placeOfDeparture;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getCarrier() {
        return carrier;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public String getFlightNum() {
        return flightNum;
    }

    public void setFlightNum(String flightNum) {
        this.flightNum = flightNum;
    }

    public String getSeatGrade() {
        return seatGrade;
    }

    public void setSeatGrade(String seatGrade) {
        this.seatGrade = seatGrade;
    }

    /**
     * air_time is held as free text rather than a Date, so any parsing or format rule is left to
     * callers.
     */
    public String getAirTime() {
        return airTime;
    }

    public void setAirTime(String airTime) {
        this.airTime = airTime;
    }

    /**
     * The flag is a String, and this class does not restrict which values it may hold.
     */
    public String getInternationalFlag() {
        return internationalFlag;
    }

    public void setInternationalFlag(String internationalFlag) {
        this.internationalFlag = internationalFlag;
    }

    /**
     * Tax rate is a String here, unlike the BigDecimal rate in AirTransportInvoice, so arithmetic
     * needs an explicit conversion first.
     */
    public String getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(String taxRate) {
        this.taxRate = taxRate;
    }

    /**
     * Returns the items property as one String; this class does not parse the item details into
     * objects.
     */
    public String getItems1() {
        return items1;
    }

    public void setItems1(String items1) {
        this.items1 = items1;
    }
}
