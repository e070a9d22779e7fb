/*
 * Carries one invoice record as flat private fields, with the class tagged with entity key
 * eafc_inv_train_refund and each field tagged with a snake_case key through DataEntityProperty.
 * The class extends nothing, unlike the two models beside it, so it cannot be passed where an
 * Invoice is expected and declares its own amount, organization, status and file-location fields.
 * Every field has one getter that returns it and one setter that assigns it. None of them checks,
 * converts or copies a value, so whatever is set, null included, is exactly what is read back.
 */
package kd.eafc.common.model.invoice.type;

import com.alibaba.fastjson.JSONArray;

import java.math.BigDecimal;
import java.util.Date;

import kd.eafc.common.model.invoice.annotation.DataEntity;
import kd.eafc.common.model.invoice.annotation.DataEntityProperty;

/**
 * 铁路电子发票
 */
@DataEntity("eafc_inv_train_refund")
public class TrainRefundInvoice{
    /**
     * 流水号
     */
    @DataEntityProperty("serial_no")
    private String serialNo;
    /**
     * AWS流水号
     */
    @DataEntityProperty("aws_serial_no")
    private String awsSerialNo;
    /**
     * 开票日期
     */
    @DataEntityProperty("invoice_date")
    private Date invoiceDate;
    /**
     * 票面类型
     */
    @DataEntityProperty("invoice_type")
    private Long invoiceType;
    /**
     * 开票人
     */
    @DataEntityProperty("creator")
    private String creator;
    /**
     * 复核人
     */
    @DataEntityProperty("auditor")
    private String auditor;
    /**
     * 电子发票号码
     */
    @DataEntityProperty("number")
    private String number;
    /**
     * 发票金额
     */
    @DataEntityProperty("total_amount")
    private BigDecimal totalAmount;
    /**
     * 发票抬头
     */
    @DataEntityProperty("voucher_title")
    private String voucherTitle;
    /**
     * 业务组织
     */
    @DataEntityProperty("org_id")
    private Long orgId;
    /**
     * 纳税主体
     */
    @DataEntityProperty("tax_org_id")
    private Long taxOrgId;
    /**
     * 资源
     */
    @DataEntityProperty("resource")
    private String resource;
    /**
     * 报销状态
     */
    @DataEntityProperty("expense_status")
    private String expenseStatus;
    /**
     * 原始状态
     */
    @DataEntityProperty("original_state")
    private String originalState;
    /**
     * 入账日期
     */
    @DataEntityProperty("account_date")
    private String accountDate;
    /**
     * 方向角
     */
    @DataEntityProperty("rotation_angle")
    private BigDecimal rotationAngle;
    /**
     * 区域
     */
    @DataEntityProperty("region")
    private String region;
    /**
     * 像素坐标
     */
    @DataEntityProperty("pixel")
    private String pixel;
    /**
     * 本地路径
     */
    @DataEntityProperty("local_url")
    private String localUrl;
    /**
     * 快照路径
     */
    @DataEntityProperty("snapshot_url")
    private String snapshotUrl;
    /**
     * 下载路径
     */
    @DataEntityProperty("download_url")
    private String downloadUrl;
    /**
     * 条形码
     */
    @DataEntityProperty("barcode")
    private JSONArray barcode;
    /**
     * 二维码
     */
    @DataEntityProperty("qrcode")
    private JSONArray qrcode;

    /**
     * serialNo and awsSerialNo are separate fields, and setting one never fills or checks the
     * other.
     */
    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getAwsSerialNo() {
        return awsSerialNo;
    }

    public void setAwsSerialNo(String awsSerialNo) {
        this.awsSerialNo = awsSerialNo;
    }

    /**
     * Returns the stored Date object itself, not a copy, so calling setTime on the result also
     * changes this record's invoice date.
     */
    public Date getInvoiceDate() {
        return invoiceDate;
    }

    /**
     * Keeps the caller's Date instance, so later changes the caller makes to that object show up
     * in this record.
     */
    public void setInvoiceDate(Date invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    /**
     * This is a boxed Long, so an unset type reads as null, and assigning that to a primitive long
     * throws NullPointerException.
     */
    public Long getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(Long invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getAuditor() {
        return auditor;
    }

    public void setAuditor(String auditor) {
        this.auditor = auditor;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * BigDecimal equality depends on scale: a total set from new BigDecimal("12.5") is not equals
     * to one set from "12.50", though compareTo returns 0, so compare amounts with compareTo.
     */
    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getVoucherTitle() {
        return voucherTitle;
    }

    public void setVoucherTitle(String voucherTitle) {
        this.voucherTitle = voucherTitle;
    }

    /**
     * Like taxOrgId, this is a boxed Long that stays null until set, and nothing links the two ids
     * to each other.
     */
    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public Long getTaxOrgId() {
        return taxOrgId;
    }

    public void setTaxOrgId(Long taxOrgId) {
        this.taxOrgId = taxOrgId;
    }

    public String getResource() {
        return resource;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    /**
     * The status is free text with no allowed values or transitions enforced here, so any string
     * or null is accepted.
     */
    public String getExpenseStatus() {
        return expenseStatus;
    }

    public void setExpenseStatus(String expenseStatus) {
        this.expenseStatus = expenseStatus;
    }

    public String getOriginalState() {
        return originalState;
    }

    public void setOriginalState(String originalState) {
        this.originalState = originalState;
    }

    /**
     * The angle is stored as given with no normalization, so 450 and 90 remain different values
     * and nothing keeps the angle in a range.
     */
    public BigDecimal getRotationAngle() {
        return rotationAngle;
    }

    /**
     * The account date is a String while invoiceDate is a Date, so no parsing happens and its text
     * format is whatever the caller supplied.
     */
    public String getAccountDate() {
        return accountDate;
    }

    public void setAccountDate(String accountDate) {
        this.accountDate = accountDate;
    }

    /**
     * This setter sits apart from its getter above, but it writes the same rotationAngle field
     * that getRotationAngle returns.
     */
    public void setRotationAngle(BigDecimal rotationAngle) {
        this.rotationAngle = rotationAngle;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    /**
     * The coordinates are kept as one unparsed String, and no structure or number format is
     * checked here.
     */
    public String getPixel() {
        return pixel;
    }

    public void setPixel(String pixel) {
        this.pixel = pixel;
    }

    /**
     * localUrl, snapshotUrl and downloadUrl are independent fields, so setting one never derives
     * or clears the others.
     */
    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public String getSnapshotUrl() {
        return snapshotUrl;
    }

    public void setSnapshotUrl(String snapshotUrl) {
        this.snapshotUrl = snapshotUrl;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    /**
     * Returns the live fastjson JSONArray, which is a mutable List, so adding or removing elements
     * through the result changes this record.
     */
    public JSONArray getBarcode() {
        return barcode;
    }

    /**
     * Stores the caller's array reference, and a null array stays distinct from an empty one for
     * anyone reading it back.
     */
    public void setBarcode(JSONArray barcode) {
        this.barcode = barcode;
    }

    /**
     * Like barcode, this returns the live JSONArray, so changes made through the result alter the
     * stored QR code data.
     */
    public JSONArray getQrcode() {
        return qrcode;
    }

    public void setQrcode(JSONArray qrcode) {
        this.qrcode = qrcode;
    }
}
