// Stand-in for the Kingdee Cosmic platform's class kd.bos.form.watermark.WaterMark.
package kd.bos.form.watermark;

/**
 * A watermark setting of a form (a bean: read from JSON and copied property by property).
 */
public class WaterMark {

    private String text;
    private String textType;
    private String picture;
    private String type;
    private String level;
    private String objectId;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTextType() {
        return textType;
    }

    public void setTextType(String textType) {
        this.textType = textType;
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
}
