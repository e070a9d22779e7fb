/*
 * Merges a run of OfdTextObject items into one block. The start coordinates come from the first
 * item, both offsets are summed over all items, and the texts are joined in list order. These
 * values are computed once in the constructor, so later edits to the list or its items do not
 * change them.
 */
package kd.eafc.common.util.ofd.analysis;

import java.util.List;
import java.util.stream.Collectors;

public class OfdTextObjectBlock {
    /**
     * 唯一序号
     */
    private String id;
    /**
     * 当前块起始坐标X
     */
    private double starterCoordinateX;
    /**
     * 当前块起始坐标Y
     */
    private double starterCoordinateY;
    /**
     * 当前块总体偏移X
     */
    private double totalOffsetX;
    /**
     * 当前块总体偏移Y
     */
    private double totalOffsetY;
    /**
     * 文本内容
     */
    private String textCodeValue;
    /**
     * 文本对象集合
     */
    private List<OfdTextObject> textObjects;


    /**
     * The list must be non-null and non-empty, or the first get(0) throws. For example, "12" at
     * (10, 5) with offsetX 3 and "34" with offsetX 4 give a start of (10, 5), totalOffsetX 7 and
     * the text "1234".
     */
    public OfdTextObjectBlock(List<OfdTextObject> textObjects, String id) {
        this.textObjects = textObjects;
        this.starterCoordinateX = textObjects.get(0).getCoordinateX();
        this.starterCoordinateY = textObjects.get(0).getCoordinateY();
        this.totalOffsetX = textObjects.stream().mapToDouble(OfdTextObject::getOffsetX).sum();
        this.totalOffsetY = textObjects.stream().mapToDouble(OfdTextObject::getOffsetY).sum();
        this.textCodeValue = textObjects.stream().map(OfdTextObject::getTextCodeValue).collect(Collectors.joining());
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public double getStarterCoordinateX() {
        return starterCoordinateX;
    }

    /**
     * This setter takes a float, which is widened to the double field.
     */
    public void setStarterCoordinateX(float starterCoordinateX) {
        this.starterCoordinateX = starterCoordinateX;
    }

    public double getStarterCoordinateY() {
        return starterCoordinateY;
    }

    public void setStarterCoordinateY(float starterCoordinateY) {
        this.starterCoordinateY = starterCoordinateY;
    }

    public double getTotalOffsetX() {
        return totalOffsetX;
    }

    public void setTotalOffsetX(double totalOffsetX) {
        this.totalOffsetX = totalOffsetX;
    }

    public double getTotalOffsetY() {
        return totalOffsetY;
    }

    public void setTotalOffsetY(double totalOffsetY) {
        this.totalOffsetY = totalOffsetY;
    }

    public String getTextCodeValue() {
        return textCodeValue;
    }

    /**
     * Changing the text does not touch the stored text objects.
     */
    public void setTextCodeValue(String textCodeValue) {
        this.textCodeValue = textCodeValue;
    }

    public List<OfdTextObject> getTextObjects() {
        return textObjects;
    }

    /**
     * Replacing the list does not recompute the start coordinates, the offsets or the text.
     */
    public void setTextObjects(List<OfdTextObject> textObjects) {
        this.textObjects = textObjects;
    }

}
