/*
 * Holds the fields of an air transport electronic itinerary invoice, mapped through DataEntity to
 * entity eafc_inv_aviation and through DataEntityProperty to one property name per field. Most
 * members are direct getters and setters on private fields, with no validation or conversion.
 * Three accessor pairs override Invoice: invoice date, total tax amount and total amount. Code
 * holding an Invoice reference therefore reads and writes this class's own annotated fields for
 * those values. Unlike AirInvoice, the tax rate is a BigDecimal, and the purchaser name and credit
 * code are also recorded.
 */
package kd.eafc.common.model.invoice.type;

import java.math.BigDecimal;
import java.util.Date;

import kd.eafc.common.model.invoice.Invoice;
import kd.eafc.common.model.invoice.annotation.DataEntity;
import kd.eafc.common.model.invoice.annotation.DataEntityProperty;

/**
 * @description: 航空运输电子客票行程单
 **/
@DataEntity("eafc_inv_aviation")
public class AirTransportInvoice extends Invoice{
    // 国际国内标志
    @DataEntityProperty("international_flag")
    private String internationalFlag;
    // 订座记录编号
    @DataEntityProperty("number_gporder")
    private String numberGporder;
    // 发票号码
    @DataEntityProperty("invoice_no")
    private String invoiceNo;
    //姓名
    @DataEntityProperty("customer_name")
    private String customerName;
    //身份证号
    @DataEntityProperty("customer_identity_num")
    private String customerIdentityNum;
    //出发地
    @DataEntityProperty("place_destination")
    private String placeDeparture;
    //目的地
    @DataEntityProperty("destination")
    private String destination;
    //航班号
    @DataEntityProperty("flight_num")
    private String flightNum;
    //等级
    @DataEntityProperty("seat_grade")
    private String seatGrade;
    //日期时间
    @DataEntityProperty("carrie_date")
    private Date carrieDate;
    //票价
    @DataEntityProperty("invoice_amount")
    private BigDecimal invoiceAmount;
    //燃油费
    @DataEntityProperty("fuel_surcharge")
    private BigDecimal fuelSurcharge;
    //税率
    @DataEntityProperty("tax_rate")
    private BigDecimal taxRate;

    //合计税额
    @DataEntityProperty("total_tax_amount")
    private BigDecimal totalTaxAmount;
    //机建费
    @DataEntityProperty("airport_construction_fee")
    private BigDecimal airportConstructionFee;
    //其他税费合计
    @DataEntityProperty("other_total_tax_amount")
    private BigDecimal otherTotalAaxAmount;
    //合计金额
    @DataEntityProperty("total_amount")
    private BigDecimal totalAmount;
    //电子客票号码
    @DataEntityProperty("electronic_ticket_num")
    private String electronicTicketNum;
    //保险费
    @DataEntityProperty("insurance_premium")
    private BigDecimal insurancePremium;
    //填开日期
    @DataEntityProperty("issue_date")
    private Date issueDate;
    //开票日期
    @DataEntityProperty("invoice_date")
    private Date invoiceDate;

    //购买方社会信用代码(纳税人识别号)
    @DataEntityProperty("social_credit_code_pur")
    private String purchaserUnifiedSocialCreditCode;

    //购买方名称
    @DataEntityProperty("purchaser_name")
    private String purchaserName;

    //项目明细集合
    @DataEntityProperty("items")
    private String items1;

    /**
     * Overrides the Invoice getter so the invoice date comes from this class's field bound to
     * invoice_date.
     */
    @Override
    public Date getInvoiceDate() {
        return invoiceDate;
    }

    /**
     * Does not call the Invoice setter, so any logic there is skipped and only this class's
     * invoice_date field changes.
     */
    @Override
    public void setInvoiceDate(Date invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public String getPurchaserName() {
        return purchaserName;
    }

    public void setPurchaserName(String purchaserName) {
        this.purchaserName = purchaserName;
    }

    /**
     * The item details are kept as one String, as in AirInvoice, and nothing here parses them.
     */
    public String getItems1() {
        return items1;
    }

    public void setItems1(String items1) {
        this.items1 = items1;
    }

    /**
     * Returns the buyer credit code bound to social_credit_code_pur, stored without any format
     * check.
     */
    public String getPurchaserUnifiedSocialCreditCode() {
        return purchaserUnifiedSocialCreditCode;
    }

    public void setPurchaserUnifiedSocialCreditCode(String purchaserUnifiedSocialCreditCode) {
        this.purchaserUnifiedSocialCreditCode = purchaserUnifiedSocialCreditCode;
    }

    public String getInternationalFlag() {
        return internationalFlag;
    }

    public void setInternationalFlag(String internationalFlag) {
        this.internationalFlag = internationalFlag;
    }

    public String getNumberGporder() {
        return numberGporder;
    }

    public void setNumberGporder(String numberGporder) {
        this.numberGporder = numberGporder;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerIdentityNum() {
        return customerIdentityNum;
    }

    public void setCustomerIdentityNum(String customerIdentityNum) {
        this.customerIdentityNum = customerIdentityNum;
    }

    public String getPlaceDeparture() {
        return placeDeparture;
    }

    public void setPlaceDeparture(String placeDeparture) {
        this.placeDeparture = placeDeparture;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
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
     * carrie_date is a Date here, whereas AirInvoice keeps its flight time as a String.
     */
    public Date getCarrieDate() {
        return carrieDate;
    }

    public void setCarrieDate(Date carrieDate) {
        this.carrieDate = carrieDate;
    }

    public BigDecimal getInvoiceAmount() {
        return invoiceAmount;
    }

    public void setInvoiceAmount(BigDecimal invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public BigDecimal getFuelSurcharge() {
        return fuelSurcharge;
    }

    public void setFuelSurcharge(BigDecimal fuelSurcharge) {
        this.fuelSurcharge = fuelSurcharge;
    }

    /**
     * The BigDecimal rate is stored as given; the class does not derive total_tax_amount from it,
     * so the two are set independently.
     */
    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    /**
     * Overrides Invoice so the total tax amount comes from this class's total_tax_amount field,
     * not from a calculation over the rate or fees.
     */
    @Override
    public BigDecimal getTotalTaxAmount() {
        return totalTaxAmount;
    }

    /**
     * Like the other overriding setters, this assigns only the local field and does not call the
     * Invoice setter.
     */
    @Override
    public void setTotalTaxAmount(BigDecimal totalTaxAmount) {
        this.totalTaxAmount = totalTaxAmount;
    }

    public BigDecimal getAirportConstructionFee() {
        return airportConstructionFee;
    }

    public void setAirportConstructionFee(BigDecimal airportConstructionFee) {
        this.airportConstructionFee = airportConstructionFee;
    }

    /**
     * Returns the other_total_tax_amount value; the accessor names keep the field's spelling, so
     * callers must use getOtherTotalAaxAmount.
     */
    public BigDecimal getOtherTotalAaxAmount() {
        return otherTotalAaxAmount;
    }

    public void setOtherTotalAaxAmount(BigDecimal otherTotalAaxAmount) {
        this.otherTotalAaxAmount = otherTotalAaxAmount;
    }

    /**
     * Overrides Invoice to return total_amount as stored; no check ties it to invoice_amount plus
     * the fees and taxes.
     */
    @Override
    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    /**
     * Assigns only the local total_amount field and does not call the Invoice setter.
     */
    @Override
    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getElectronicTicketNum() {
        return electronicTicketNum;
    }

    public void setElectronicTicketNum(String electronicTicketNum) {
        this.electronicTicketNum = electronicTicketNum;
    }

    public BigDecimal getInsurancePremium() {
        return insurancePremium;
    }

    public void setInsurancePremium(BigDecimal insurancePremium) {
        this.insurancePremium = insurancePremium;
    }

    /**
     * The issue date is separate from the invoice date: issue_date has plain accessors, while
     * invoice_date overrides Invoice.
     */
    public Date getIssueDate() {
        return issueDate;
    }

    /**
     * Keeps the caller's Date reference rather than a copy, so later changes to that object show
     * through getIssueDate.
     */
    public void setIssueDate(Date issueDate) {
        this.issueDate = issueDate;
    }
}
