/*
 * Holds the settings of one watermark (text, picture, type, level, target id, opacity, color, font
 * size) and reconciles them with a stored bos_watermark record. init seeds defaults and then
 * copies matching properties from a platform WaterMark. toAdapt then fetches the stored record
 * through analyWaterMaskDyObj and overwrites alpha, color and font size wherever the record's type
 * declares those fields. getColor16 and getFontSizeInteger turn the stored string and float into
 * an AWT Color and an int, so toAdapt should run before them when stored settings must win.
 */
package kd.eafc.common.watermask;

import com.alibaba.fastjson.JSON;

import java.awt.Color;
import java.math.BigDecimal;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.form.watermark.WaterMark;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.eafc.common.util.EafcUtil;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.BeansException;

/**
 * 水印与 bos平台保持一致
 */
public class WaterMarkExtInfo {

    private static Log log = LogFactory.getLog(WaterMarkExtInfo.class);

    /**
     * Set to "1" in init, and set to "1" again when the source WaterMark has no text type; it is
     * also one of the four lookup keys in analyWaterMaskDyObj.
     */
    private String textType;

    private String text;

    private String picture;

    private String type;

    private String level;

    private String objectId;

    /**
     * Opacity as a fraction: init sets 0.2, and toAdapt replaces it with the stored globalalpha
     * divided by 100.
     */
    private Float alpha;

    private String color;

    /**
     * toAdapt replaces this with the first number taken from the stored fontsize string.
     */
    private Float fontSize;

    private String remark;

    public void init( WaterMark waterMark){
        // Defaults are assigned before the bean copy, so any matching property copied from
        // waterMark replaces them, while properties WaterMark lacks keep these values.
        this.alpha = 0.2f;
        this.fontSize = 12f;
        this.color = "#333";
        this.textType = "1";
        this.text = waterMark.getText();

        try {
            log.info("WaterMarkExtInfo waterMark:" + JSON.toJSONString(waterMark));
            // Spring copies each readable property of waterMark that has a same-named setter here,
            // including null values, which is why textType is checked again right after.
            BeanUtils.copyProperties(  waterMark ,  this);
            if(waterMark.getTextType() == null) {
                this.textType = "1";

            }
        } catch (BeansException e) {
            // A failed copy is only logged, never rethrown: the object keeps the defaults plus
            // whatever was copied before the failure.
            String msg = EafcUtil.collectExceptionStackMsg(e);
            log.info("WaterMarkExtInfo 构造方法报错:" + msg);
        }
    }

    public Float getAlpha() {
        return alpha;
    }

    public void setAlpha(Float alpha) {
        this.alpha = alpha;
    }

    public String getColor() {
        return color;
    }

    /**
     * Doubles each digit of a three-digit hex shorthand, so "#abc" becomes "#aabbcc"; without this
     * Color.decode would read "#abc" as the single number 0xabc. Other forms are passed to
     * Color.decode unchanged, and a null color makes the call throw.
     */
    public Color getColor16() {
        return Color.decode(color.matches("#[0-9a-fA-F]{3}") ? color.replaceAll("([0-9a-fA-F])", "$1$1") : color) ;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public Float getFontSize() {
        return fontSize;
    }

    /**
     * Truncates toward zero, so 12.7 gives 12; fontSize must be non-null, or unboxing throws.
     */
    public Integer getFontSizeInteger() {
        return new BigDecimal(fontSize).intValue();
    }

    public void setFontSize(Float fontSize) {
        this.fontSize = fontSize;
    }

    public String getTextType() {
        return textType;
    }

    public void setTextType(String textType) {
        this.textType = textType;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }


    /**
     * Matches on level, objectId, type and textType; a null level is searched as an empty string,
     * while the other three keys are passed as they are, null included.
     */
    public DynamicObject analyWaterMaskDyObj() {
        QFilter qFilter = new QFilter("level", "=",  this.getLevel() == null ? "" :  this.getLevel() )
                .and(new QFilter("objectid", "=", this.getObjectId()))
                .and(new QFilter("type", "=", this.getType()))
                .and(new QFilter("texttype", "=", this.getTextType()));

        DynamicObject[] dbWaterMaskObjs = BusinessDataServiceHelper.load("bos_watermark",
                EafcUtil.getAllFieldSql("bos_watermark", "bos_watermark"), qFilter.toArray());

        // When several records share the keys, only the first one returned by the load is used.
        if(dbWaterMaskObjs != null && dbWaterMaskObjs.length != 0) {

            log.info("analyWaterMaskDyObj_dbWaterMaskObjs:" + SerializationUtils.toJsonString(dbWaterMaskObjs[0]));

            return dbWaterMaskObjs[0];
        }
        log.info("analyWaterMaskDyObj_waterMarkDyObjs length: 0");
        // No match: builds a new record in memory with defaults of type 1, text type 1 and this
        // object's text.
        DynamicObject waterMarkDyObj = BusinessDataServiceHelper.newDynamicObject("bos_watermark");
        waterMarkDyObj.set("type", "1");
        waterMarkDyObj.set("texttype", "1");
        waterMarkDyObj.set("text", this.getText());
        // Each default is set only if the entity type declares that property. The values line up
        // with init: globalalpha 20 becomes alpha 0.2 in toAdapt, and "12px" becomes a font size
        // of 12.
        if(waterMarkDyObj.getDynamicObjectType().getProperties().stream().anyMatch(item -> "globalalpha"
                .equals(item.getName()))){
            waterMarkDyObj.set("globalalpha", 20);
        }
        if(waterMarkDyObj.getDynamicObjectType().getProperties().stream().anyMatch(item -> "color"
                .equals(item.getName()))){
            waterMarkDyObj.set("color", "#333");
        }
        if(waterMarkDyObj.getDynamicObjectType().getProperties().stream().anyMatch(item -> "fontsize"
                .equals(item.getName()))){
            waterMarkDyObj.set("fontsize", "12px");
        }
        return waterMarkDyObj;
    }

    /**
     * Pulls opacity, color and font size from the stored or default record into this object; the
     * text, type and other fields stay as they are.
     */
    public void toAdapt() {
        DynamicObject waterMarkDyObj = this.analyWaterMaskDyObj();
        if(waterMarkDyObj != null) {

            log.info("analyWaterMaskDyObj_waterMarkDyObjs:"
                    + SerializationUtils.toJsonString(waterMarkDyObj));
            if(waterMarkDyObj.getDynamicObjectType().getProperties().stream().anyMatch(item -> "globalalpha".equals(item.getName()))){
                int globalalpha = waterMarkDyObj.getInt("globalalpha");
                // Divides the stored integer by 100 to two decimal places, rounding away from
                // zero: 20 gives 0.20 and 5 gives 0.05.
                BigDecimal alphaBd = new BigDecimal(globalalpha).divide(new BigDecimal(100), 2, BigDecimal.ROUND_UP);
                this.setAlpha(alphaBd.floatValue());
            }
            if(waterMarkDyObj.getDynamicObjectType().getProperties().stream().anyMatch(item -> "color".equals(item.getName()))){
                this.setColor(waterMarkDyObj.getString("color"));
            }
            if(waterMarkDyObj.getDynamicObjectType().getProperties().stream().anyMatch(item -> "fontsize".equals(item.getName()))){
                // Uses the first element returned by PrintWaterMarkHelper.extractNumbers, for
                // example 12 from "12px".
                int fontsize = Integer.parseInt(PrintWaterMarkHelper
                        .extractNumbers(waterMarkDyObj.getString("fontsize"))[0]);
                BigDecimal fontsizeBd = new BigDecimal(fontsize);
                this.setFontSize(fontsizeBd.floatValue());
            }
            log.info("getWaterMarkStream_waterMarkDyObjs markExtInfo:"
                    + JSON.toJSONString(this));
        }
    }

    @Override
    public String toString() {
        return "WaterMarkExtInfo{" +
                "textType='" + textType + '\'' +
                ", text='" + text + '\'' +
                ", picture='" + picture + '\'' +
                ", type='" + type + '\'' +
                ", level='" + level + '\'' +
                ", objectId='" + objectId + '\'' +
                ", alpha=" + alpha +
                ", color='" + color + '\'' +
                ", fontSize=" + fontSize +
                ", remark='" + remark + '\'' +
                '}';
    }
}
