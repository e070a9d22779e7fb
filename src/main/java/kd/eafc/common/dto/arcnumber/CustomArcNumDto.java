/*
 * Describes one segment of a custom archive number, built from an attribute type and a fixed
 * value, with an optional separator and settings for base data, coding rules, length and initial
 * value. Both constructors set the serial basis to BASIS_SECOND, and setSerialbasis can change it
 * afterwards. getValue picks the fixed value or the generated value by attribute type, and
 * getSplitsignDex turns the stored separator code into its enum name. Every field is a String or a
 * primitive, so clone yields a copy that shares nothing mutable with the source.
 */
package kd.eafc.common.dto.arcnumber;

import kd.eafc.common.constant.syset.EafcCustomArcnumberConstant;
import kd.eafc.common.util.StringUtil;

public class CustomArcNumDto implements Cloneable {
    /**
     * 是否显示顺序
     */
    private boolean isShow;
    /**
     * 属性类型
     */
    private String attributeType;
    /**
     * 固定值
     */
    private String fixval;
    /**
     * 分隔符
     */
    private String splitsign;
    /**
     * 代码生成方式
     */
    private String value;
    /**
     * Set to BASIS_SECOND by both constructors rather than left null.
     */
    private String serialbasis;
    /**
     * 是否基础资料
     */
    private boolean isBaseData;
    /**
     * 基础资料名称
     */
    private String baseName;
    /**
     * 编码规则格式
     */
    private String format;
    /**
     * 编码规则编号
     */
    private String numFix;
    /**
     * 编码规则是否流水号类型
     */
    private boolean isSerial;
    /**
     * 长度
     */
    private int length;
    /**
     * 初始值
     */
    private int initial;

    /**
     * isShow, isBaseData and isSerial start false, and length and initial start at 0, until their
     * setters are called.
     */
    public CustomArcNumDto(String attributeType, String fixval) {
        this.attributeType = attributeType;
        this.fixval = fixval;
        this.serialbasis = EafcCustomArcnumberConstant.Serialbasis.BASIS_SECOND.getValue();
    }

    public CustomArcNumDto(String attributeType, String fixval, String splitsign) {
        this.attributeType = attributeType;
        this.fixval = fixval;
        this.splitsign = splitsign;
        this.serialbasis = EafcCustomArcnumberConstant.Serialbasis.BASIS_SECOND.getValue();
    }

    public String getSerialbasis() {
        return serialbasis;
    }

    public void setSerialbasis(String serialbasis) {
        this.serialbasis = serialbasis;
    }

    public boolean isShow() { return isShow; }

    public void setShow(boolean show) { isShow = show; }

    public String getSplitsign() {
        return splitsign;
    }

    /**
     * Returns an empty string for a blank separator or for a code with no matching enum; otherwise
     * returns the enum's name, not the stored code.
     */
    public String getSplitsignDex() {
        if (StringUtil.isBlank(splitsign)) {
            return "";
        }
        EafcCustomArcnumberConstant.Splitsign enumByValue = EafcCustomArcnumberConstant.Splitsign.getEnumByValue(splitsign);
        if (enumByValue == null) {
            return "";
        } else {
            return enumByValue.getName();
        }
    }

    public void setSplitsign(String splitsign) {
        this.splitsign = splitsign;
    }

    public String getAttributeType() {
        return attributeType;
    }

    public void setAttributeType(String attributeType) {
        this.attributeType = attributeType;
    }

    public String getFixval() {
        return fixval;
    }

    public void setFixval(String fixval) {
        this.fixval = fixval;
    }

    /**
     * For the CONSTANT attribute type this returns fixval and ignores anything passed to setValue;
     * for every other type it returns value, which stays null unless it has been set.
     */
    public String getValue() {
        if (kd.eafc.common.constant.syset.EafcCustomArcnumberConstant.Attributetype.CONSTANT.getValue().equals(attributeType)) {
            return fixval;
        }
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public int getInitial() {
        return initial;
    }

    public void setInitial(int initial) {
        this.initial = initial;
    }

    public boolean isBaseData() {
        return isBaseData;
    }

    public void setBaseData(boolean baseData) {
        isBaseData = baseData;
    }

    public String getBaseName() {
        return baseName;
    }

    public void setBaseName(String baseName) {
        this.baseName = baseName;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getNumFix() {
        return numFix;
    }

    public void setNumFix(String numFix) {
        this.numFix = numFix;
    }

    public boolean isSerial() {
        return isSerial;
    }

    public void setSerial(boolean serial) {
        isSerial = serial;
    }

    /**
     * Uses Object.clone, a field-by-field copy; because every field is immutable or primitive,
     * changing the copy never affects the source.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
