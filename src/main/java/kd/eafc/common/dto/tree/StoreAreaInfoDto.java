/*
 * Holds the settings of one storage area and its shelves and moves them between forms. It can be
 * built from a DynamicObject record, built from a JSON string, or filled through setters. toString
 * writes JSON under the field names, and the String constructor reads those same keys back. equals
 * and hashCode compare every field except leftCode and rightCode, so two areas that differ only in
 * those codes are equal.
 */
package kd.eafc.common.dto.tree;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.Objects;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.util.StringUtils;

public class StoreAreaInfoDto {
    /**
     * 库区编码
     */
    private String areaNo;
    /**
     * 库区名称
     */
    private String areaName;
    /**
     * 库区面积
     */
    private BigDecimal areaArea;
    /**
     * 库区书架数量
     */
    private Integer areaShelfNum;
    /**
     * 库区描述
     */
    private String areaDesc;
    /**
     * 货架起始编号
     */
    private String shelfStartNo;
    /**
     * 货架最后编号
     */
    private String shelfEndNo;
    /**
     * 货架是否单面
     */
    private Boolean isSingleSide;
    /**
     * 编号组成第几部分起始
     */
    private String serialBit;

    /**
     * 货架是以几开始，几结束
     */
    private String isStartEndShelf;

    /**
     * 货架左侧编号
     */
    private String leftCode;
    /**
     * 货架右侧编号
     */
    private String rightCode;

    /**
     * 单面分层编号数
     */
    private Integer singleSideLayerNum;
    /**
     * 单层节点编号数
     */
    private Integer singleLayerNodeNum;
    /**
     * 预设箱数
     */
    private Integer preBoxNum;
    /**
     * 零件宽度
     */
    private BigDecimal partWidth;

    /**
     * 料箱标准
     */
    private String boxStandard;

    /**
     * 是否预设箱数
     */
    private Boolean isPreBoxNum;

    /**
     * 库区状态
     */
    private String areaStatus;

    /**
     * 库区是否可编辑
     */
    private Boolean allowEdit;


    public String getAreaNo() {
        return areaNo;
    }

    public void setAreaNo(String areaNo) {
        this.areaNo = areaNo;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public BigDecimal getAreaArea() {
        return areaArea;
    }

    public void setAreaArea(BigDecimal areaArea) {
        this.areaArea = areaArea;
    }

    public Integer getAreaShelfNum() {
        return areaShelfNum;
    }

    public void setAreaShelfNum(Integer areaShelfNum) {
        this.areaShelfNum = areaShelfNum;
    }

    public String getAreaDesc() {
        return areaDesc;
    }

    public void setAreaDesc(String areaDesc) {
        this.areaDesc = areaDesc;
    }

    public String getShelfStartNo() {
        return shelfStartNo;
    }

    public void setShelfStartNo(String shelfStartNo) {
        this.shelfStartNo = shelfStartNo;
    }

    public String getShelfEndNo() {
        return shelfEndNo;
    }

    public void setShelfEndNo(String shelfEndNo) {
        this.shelfEndNo = shelfEndNo;
    }

    public Boolean getIsSingleSide() {
        return isSingleSide;
    }

    public void setIsSingleSide(Boolean singleSide) {
        isSingleSide = singleSide;
    }

    public String getIsStartEndShelf() {
        return isStartEndShelf;
    }

    public void setIsStartEndShelf(String isStartEndShelf) {
        this.isStartEndShelf = isStartEndShelf;
    }

    public String getLeftCode() {
        return leftCode;
    }

    public void setLeftCode(String leftCode) {
        this.leftCode = leftCode;
    }

    public String getRightCode() {
        return rightCode;
    }

    public void setRightCode(String rightCode) {
        this.rightCode = rightCode;
    }

    public Integer getSingleSideLayerNum() {
        return singleSideLayerNum;
    }

    public void setSingleSideLayerNum(Integer singleSideLayerNum) {
        this.singleSideLayerNum = singleSideLayerNum;
    }

    public Integer getSingleLayerNodeNum() {
        return singleLayerNodeNum;
    }

    public void setSingleLayerNodeNum(Integer singleLayerNodeNum) {
        this.singleLayerNodeNum = singleLayerNodeNum;
    }

    public Integer getPreBoxNum() {
        return preBoxNum;
    }

    public void setPreBoxNum(Integer preBoxNum) {
        this.preBoxNum = preBoxNum;
    }

    public BigDecimal getPartWidth() {
        return partWidth;
    }

    public void setPartWidth(BigDecimal partWidth) {
        this.partWidth = partWidth;
    }

    public String getBoxStandard() {
        return boxStandard;
    }

    public void setBoxStandard(String boxStandard) {
        this.boxStandard = boxStandard;
    }

    public Boolean getIsPreBoxNum() {
        return isPreBoxNum;
    }

    public void setIsPreBoxNum(Boolean isPreBoxNum) {
        this.isPreBoxNum = isPreBoxNum;
    }

    public String getSerialBit() {
        return serialBit;
    }

    public void setSerialBit(String serialBit) {
        this.serialBit = serialBit;
    }

    public String getAreaStatus() {
        return areaStatus;
    }

    public void setAreaStatus(String areaStatus) {
        this.areaStatus = areaStatus;
    }

    public Boolean getAllowEdit() {
        return allowEdit;
    }

    public void setAllowEdit(Boolean allowEdit) {
        this.allowEdit = allowEdit;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means an instance of a subclass never equals a StoreAreaInfoDto.
        if (o == null || getClass() != o.getClass()) return false;
        StoreAreaInfoDto that = (StoreAreaInfoDto) o;
        // The BigDecimal fields use BigDecimal.equals, which also compares scale. An areaArea of
        // 1.5 and one of 1.50 therefore make two areas unequal.
        return Objects.equals(areaNo, that.areaNo) && Objects.equals(areaName, that.areaName) && Objects.equals(areaArea, that.areaArea) && Objects.equals(areaShelfNum, that.areaShelfNum) && Objects.equals(areaDesc, that.areaDesc) && Objects.equals(shelfStartNo, that.shelfStartNo) && Objects.equals(shelfEndNo, that.shelfEndNo) && Objects.equals(isSingleSide, that.isSingleSide) && Objects.equals(isStartEndShelf, that.isStartEndShelf) && Objects.equals(singleSideLayerNum, that.singleSideLayerNum) && Objects.equals(singleLayerNodeNum, that.singleLayerNodeNum) && Objects.equals(preBoxNum, that.preBoxNum) && Objects.equals(partWidth, that.partWidth) && Objects.equals(boxStandard, that.boxStandard) && Objects.equals(isPreBoxNum, that.isPreBoxNum) && Objects.equals(serialBit, that.serialBit) && Objects.equals(areaStatus, that.areaStatus) && Objects.equals(allowEdit, that.allowEdit);
    }

    /**
     * Hashes the same 18 fields as equals in a different order. That is fine for consistency, but
     * a field added to one method must also be added to the other.
     */
    @Override
    public int hashCode() {
        // 与 equals 比较的字段保持一致
        return Objects.hash(areaNo, areaName, areaArea, areaShelfNum, areaDesc, serialBit, shelfStartNo, shelfEndNo, isSingleSide, isStartEndShelf, singleSideLayerNum, singleLayerNodeNum, preBoxNum, partWidth, boxStandard, isPreBoxNum, areaStatus, allowEdit);
    }

    @Override
    public String toString() {
        // Writes all 20 fields, including leftCode and rightCode. A default fastjson JSONObject is
        // hash-based, so the output key order need not follow these puts, and with default
        // settings toJSONString leaves out fields that are null.
        JSONObject json = new JSONObject();
        json.put("areaNo", this.areaNo);
        json.put("areaName", this.areaName);
        json.put("areaArea", this.areaArea);
        json.put("areaShelfNum", this.areaShelfNum);
        json.put("areaDesc", this.areaDesc);
        json.put("shelfStartNo", this.shelfStartNo);
        json.put("shelfEndNo", this.shelfEndNo);
        json.put("isSingleSide", this.isSingleSide);
        json.put("isStartEndShelf", this.isStartEndShelf);
        json.put("leftCode", this.leftCode);
        json.put("rightCode", this.rightCode);
        json.put("singleSideLayerNum", this.singleSideLayerNum);
        json.put("singleLayerNodeNum", this.singleLayerNodeNum);
        json.put("preBoxNum", this.preBoxNum);
        json.put("partWidth", this.partWidth);
        json.put("boxStandard", this.boxStandard);
        json.put("isPreBoxNum", this.isPreBoxNum);
        json.put("serialBit", this.serialBit);
        json.put("areaStatus", this.areaStatus);
        json.put("allowEdit", this.allowEdit);

        return json.toJSONString();
    }

    public StoreAreaInfoDto(DynamicObject dbAreaObj) {
        // A null record leaves every field null, as the no-argument constructor does.
        if (dbAreaObj == null) {
            return;
        }
        // Reads record fields with the eafc_ prefix. serialBit has no source here and stays null.
        this.areaNo = dbAreaObj.getString("eafc_area_no");
        this.areaName = dbAreaObj.getString("eafc_area_name");
        this.areaArea = dbAreaObj.getBigDecimal("eafc_area_area");
        this.areaShelfNum = dbAreaObj.getInt("eafc_area_shelf_num");
        this.areaDesc = dbAreaObj.getString("eafc_area_desc");
        this.shelfStartNo = dbAreaObj.getString("eafc_shelf_no_start");
        this.shelfEndNo = dbAreaObj.getString("eafc_shelf_no_end");
        this.isSingleSide = dbAreaObj.getBoolean("eafc_one_side");
        this.isStartEndShelf = dbAreaObj.getString("eafc_shelf_side");
        this.leftCode = dbAreaObj.getString("eafc_left_no");
        this.rightCode = dbAreaObj.getString("eafc_right_no");
        // Record names do not follow the field names here: singleSideLayerNum comes from
        // eafc_floor_num, singleLayerNodeNum from eafc_part_num, and preBoxNum, further down, from
        // eafc_part_box_num.
        this.singleSideLayerNum = dbAreaObj.getInt("eafc_floor_num");
        this.singleLayerNodeNum = dbAreaObj.getInt("eafc_part_num");
        this.isPreBoxNum = dbAreaObj.getBoolean("eafc_is_pre_box_num");
        this.areaStatus = dbAreaObj.getString("eafc_area_status");
        this.preBoxNum = dbAreaObj.getInt("eafc_part_box_num");
        this.partWidth = dbAreaObj.getBigDecimal("eafc_part_width");
        this.boxStandard = dbAreaObj.getString("eafc_box_standard");
        // allowEdit is not read from the record, so every object built this way starts as false.
        // Because toString writes allowEdit, a later setAllowEdit value survives a JSON round
        // trip.
        this.allowEdit = Boolean.FALSE;
    }

    /**
     * All fields start null; fill them through the setters.
     */
    public StoreAreaInfoDto() {
    }

    public StoreAreaInfoDto(String jsonStr) {
        // Null or empty text leaves every field null. Text that is not valid JSON makes
        // JSON.parseObject throw, and this constructor does not catch it.
        if (StringUtils.isEmpty(jsonStr)) {
            return;
        }
        JSONObject jsonObject = JSON.parseObject(jsonStr);
        // A null parse result likewise leaves every field null.
        if (jsonObject == null) {
            return;
        }
        // Keys match those written by toString, including leftCode, rightCode and serialBit. A
        // missing key gives null, and allowEdit is read here rather than fixed to false as in the
        // record constructor.
        this.areaNo = jsonObject.getString("areaNo");
        this.areaName = jsonObject.getString("areaName");
        this.areaArea = jsonObject.getBigDecimal("areaArea");
        this.areaShelfNum = jsonObject.getInteger("areaShelfNum");
        this.areaDesc = jsonObject.getString("areaDesc");
        this.shelfStartNo = jsonObject.getString("shelfStartNo");
        this.shelfEndNo = jsonObject.getString("shelfEndNo");
        this.isSingleSide = jsonObject.getBoolean("isSingleSide");
        this.isStartEndShelf = jsonObject.getString("isStartEndShelf");
        this.leftCode = jsonObject.getString("leftCode");
        this.rightCode = jsonObject.getString("rightCode");
        this.singleSideLayerNum = jsonObject.getInteger("singleSideLayerNum");
        this.singleLayerNodeNum = jsonObject.getInteger("singleLayerNodeNum");
        this.isPreBoxNum = jsonObject.getBoolean("isPreBoxNum");
        this.preBoxNum = jsonObject.getInteger("preBoxNum");
        this.partWidth = jsonObject.getBigDecimal("partWidth");
        this.boxStandard = jsonObject.getString("boxStandard");
        this.serialBit = jsonObject.getString("serialBit");
        this.areaStatus = jsonObject.getString("areaStatus");
        this.allowEdit = jsonObject.getBoolean("allowEdit");
    }
}
