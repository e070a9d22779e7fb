/*
 * Mutable holder for one detail line of a pending outbound document: box code and name, archive
 * number, volume title, file sign, quantity, bill control quantity, current location id, related
 * document id and storage status. Each setter stores its argument as given; nothing checks that
 * quantities are positive or that ids exist. Amounts are Integer and ids are Long, so unset values
 * are null rather than zero, and callers that unbox them must handle null. StorageOutModel keeps a
 * list of these as its details.
 */
package kd.eafc.common.model.store;

/**
 * 待出库单据明细
 */
public class StorageOutItemModel {

    /** 箱盒编码 */
    private String boxNo;
    /** 箱盒名称 */
    private String boxName;
    /** 归档号 */
    private String archiveNum;
    /** 案卷题名 */
    private String volumeName;
    /** 档号 */
    private String fileSign;
    /** 数量 */
    private Integer volumeAmount;
    /** 单据控制数量 */
    private Integer billAmount;
    /** 当前货位id */
    private Long locationObj;
    /** 关联单据id */
    private Long relatedId;
    /** 入库状态 */
    private String storageStatus;

    public String getBoxNo() {
        return boxNo;
    }

    public void setBoxNo(String boxNo) {
        this.boxNo = boxNo;
    }

    public String getBoxName() {
        return boxName;
    }

    public void setBoxName(String boxName) {
        this.boxName = boxName;
    }

    public String getArchiveNum() {
        return archiveNum;
    }

    public void setArchiveNum(String archiveNum) {
        this.archiveNum = archiveNum;
    }

    public String getVolumeName() {
        return volumeName;
    }

    public void setVolumeName(String volumeName) {
        this.volumeName = volumeName;
    }

    public String getFileSign() {
        return fileSign;
    }

    public void setFileSign(String fileSign) {
        this.fileSign = fileSign;
    }

    public Integer getVolumeAmount() {
        return volumeAmount;
    }

    public void setVolumeAmount(Integer volumeAmount) {
        this.volumeAmount = volumeAmount;
    }

    public Integer getBillAmount() {
        return billAmount;
    }

    public void setBillAmount(Integer billAmount) {
        this.billAmount = billAmount;
    }

    /**
     * Returns the current location as a Long id, or null if it was never set.
     */
    public Long getLocationObj() {
        return locationObj;
    }

    public void setLocationObj(Long locationObj) {
        this.locationObj = locationObj;
    }

    public Long getRelatedId() {
        return relatedId;
    }

    public void setRelatedId(Long relatedId) {
        this.relatedId = relatedId;
    }

    public String getStorageStatus() {
        return storageStatus;
    }

    public void setStorageStatus(String storageStatus) {
        this.storageStatus = storageStatus;
    }
}
