/*
 * Holds the fields of an invoice that fits none of the typed categories, under the @DataEntity key
 * eafc_inv_other, with each field carrying its own @DataEntityProperty key. It also holds two
 * identifiers, document coordinates and file locations, and barcode and QR code contents as
 * fastjson JSONArray values. There are no initializers or constructors, so a new instance holds
 * null in every field until a setter runs. Getters hand back the stored objects and setters
 * replace them without any checks.
 */
package kd.eafc.common.model.invoice.type;

import com.alibaba.fastjson.JSONArray;

import java.math.BigDecimal;

import kd.eafc.common.model.invoice.annotation.DataEntity;
import kd.eafc.common.model.invoice.annotation.DataEntityProperty;

/**
 * Unlike the other invoice classes beside it, this class extends no base type, so it is not an
 * Invoice and cannot be passed where an Invoice is required.
 */
@DataEntity(value = "eafc_inv_other")
public class OtherInvoice  {

    //发票主键
    @DataEntityProperty(value = "serial_no")
    private String serialNo;

    //AWS主键
    @DataEntityProperty(value = "aws_serial_no")
    private String awsSerialNo;

    @DataEntityProperty(value = "invoice_code")
    private String invoiceCode;

    @DataEntityProperty(value = "invoice_no")
    private String invoiceNo;

    @DataEntityProperty(value = "title")
    private String title;

    /**
     * invoiceType is a boxed Long that may be null, and unboxing a null into a long throws
     * NullPointerException.
     */
    @DataEntityProperty(value = "invoice_type")
    private Long invoiceType;

    @DataEntityProperty(value = "creator")
    private String creator;

    @DataEntityProperty(value = "auditor")
    private String auditor;

    @DataEntityProperty(value = "total_amount")
    private BigDecimal totalAmount;

    /**
     * rotationAngle accepts any BigDecimal, so a value such as 450 or -90 is stored as given, with
     * no range applied.
     */
    @DataEntityProperty(value = "rotation_angle")
    private BigDecimal rotationAngle;

    //发票区域
    @DataEntityProperty(value = "region")
    private String region;

    /**
     * pixel is plain text; any structure inside it is left to the reader to parse.
     */
    @DataEntityProperty(value = "pixel")
    private String pixel;

    //本地文件地址
    @DataEntityProperty(value = "local_url")
    private String localUrl;

    @DataEntityProperty(value = "snapshot_url")
    private String snapshotUrl;

    //文件下载地址
    @DataEntityProperty(value = "download_url")
    private String downloadUrl;

    /**
     * 条形码
     */
    @DataEntityProperty(value = "barcode")
    private JSONArray barcode;

    /**
     * 二维码
     */
    @DataEntityProperty(value = "qrcode")
    private JSONArray qrcode;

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
     * Returns null on a new instance or after setInvoiceType(null), so callers should check for
     * null before unboxing.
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

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public BigDecimal getRotationAngle() {
        return rotationAngle;
    }

    public void setRotationAngle(BigDecimal rotationAngle) {
        this.rotationAngle = rotationAngle;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getPixel() {
        return pixel;
    }

    public void setPixel(String pixel) {
        this.pixel = pixel;
    }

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the stored JSONArray itself, so adding to or removing from it changes this invoice;
     * on a new instance it returns null, not an empty array.
     */
    public JSONArray getBarcode() {
        return barcode;
    }

    /**
     * Keeps the caller's array reference rather than copying it, so later changes to that array
     * are seen here.
     */
    public void setBarcode(JSONArray barcode) {
        this.barcode = barcode;
    }

    /**
     * Shares the stored qrcode array with the caller, in the same way as getBarcode.
     */
    public JSONArray getQrcode() {
        return qrcode;
    }

    public void setQrcode(JSONArray qrcode) {
        this.qrcode = qrcode;
    }
}
