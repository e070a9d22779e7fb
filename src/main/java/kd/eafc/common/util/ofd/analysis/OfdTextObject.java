/*
 * Mutable holder for one text object on an OFD page: its id, its Boundary box as an origin plus
 * width and height offsets, and its text. The coordinates are boxed Doubles, so null marks a value
 * that was never set, and unboxing a null getter result into a double throws a
 * NullPointerException. The far corner of the box is at coordinateX + offsetX, coordinateY +
 * offsetY.
 */
package kd.eafc.common.util.ofd.analysis;

/**
 * OFD页面中的一个文本对象（TextObject）
 */
public class OfdTextObject {

    /**
     * 文本对象ID
     */
    private String id;

    /**
     * Boundary起始坐标X
     */
    private Double coordinateX;

    /**
     * Boundary起始坐标Y
     */
    private Double coordinateY;

    /**
     * Boundary宽度（X方向偏移）
     */
    private Double offsetX;

    /**
     * Boundary高度（Y方向偏移）
     */
    private Double offsetY;

    /**
     * 文本内容
     */
    private String textCodeValue;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Double getCoordinateX() {
        return coordinateX;
    }

    public void setCoordinateX(Double coordinateX) {
        this.coordinateX = coordinateX;
    }

    public Double getCoordinateY() {
        return coordinateY;
    }

    public void setCoordinateY(Double coordinateY) {
        this.coordinateY = coordinateY;
    }

    public Double getOffsetX() {
        return offsetX;
    }

    public void setOffsetX(Double offsetX) {
        this.offsetX = offsetX;
    }

    public Double getOffsetY() {
        return offsetY;
    }

    public void setOffsetY(Double offsetY) {
        this.offsetY = offsetY;
    }

    public String getTextCodeValue() {
        return textCodeValue;
    }

    public void setTextCodeValue(String textCodeValue) {
        this.textCodeValue = textCodeValue;
    }
}
