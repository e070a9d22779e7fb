/*
 * Mutable holder for a pending outbound document: type, carrier type, original or copy, reason,
 * return flag and date, applicant and applying organization ids, application time, total quantity,
 * remark, application number and the list of StorageOutItemModel details. Setters store values
 * unchanged and nothing links the fields to one another. In particular, totalAmount is not derived
 * from the item list, so keeping it equal to the sum of item quantities rests with whoever fills
 * the model. Numeric and date fields are boxed types and stay null until set.
 */
package kd.eafc.common.model.store;

import java.util.Date;
import java.util.List;

/**
 * 待出库单据（fpy_storage_manage）数据
 */
public class StorageOutModel {

    /** 出入库类型 */
    private String type;
    /** 载体类型 */
    private String carrierType;
    /** 原件/副本 */
    private String manuscript;
    /** 出库原因 */
    private String reason;
    /** 是否归还 */
    private String giveBack;
    /** 归还日期 */
    private Date giveBackDate;
    /** 申请人id */
    private Long applicant;
    /** 申请归档组织id */
    private Long applyOrg;
    /** 申请时间 */
    private Date applyTime;
    /** 总数量 */
    private Integer totalAmount;
    /** 备注 */
    private String remark;
    /** 申请单号 */
    private String applyNo;
    /** 明细 */
    private List<StorageOutItemModel> itemList;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCarrierType() {
        return carrierType;
    }

    public void setCarrierType(String carrierType) {
        this.carrierType = carrierType;
    }

    public String getManuscript() {
        return manuscript;
    }

    public void setManuscript(String manuscript) {
        this.manuscript = manuscript;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getGiveBack() {
        return giveBack;
    }

    public void setGiveBack(String giveBack) {
        this.giveBack = giveBack;
    }

    /**
     * The return date is independent of giveBack; nothing here clears it when no return is
     * expected.
     */
    public Date getGiveBackDate() {
        return giveBackDate;
    }

    public void setGiveBackDate(Date giveBackDate) {
        this.giveBackDate = giveBackDate;
    }

    public Long getApplicant() {
        return applicant;
    }

    public void setApplicant(Long applicant) {
        this.applicant = applicant;
    }

    public Long getApplyOrg() {
        return applyOrg;
    }

    public void setApplyOrg(Long applyOrg) {
        this.applyOrg = applyOrg;
    }

    public Date getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(Date applyTime) {
        this.applyTime = applyTime;
    }

    /**
     * Held separately from itemList; reading it does not sum the items.
     */
    public Integer getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Integer totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getApplyNo() {
        return applyNo;
    }

    public void setApplyNo(String applyNo) {
        this.applyNo = applyNo;
    }

    /**
     * Returns the stored list itself, or null if it was never set; edits through it change this
     * document's details.
     */
    public List<StorageOutItemModel> getItemList() {
        return itemList;
    }

    /**
     * Keeps the caller's list reference rather than building a new list.
     */
    public void setItemList(List<StorageOutItemModel> itemList) {
        this.itemList = itemList;
    }
}
