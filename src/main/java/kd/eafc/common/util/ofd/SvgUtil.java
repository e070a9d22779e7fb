/*
 * Converts one OFD page, read as a dom4j element tree, into SVG markup held in a StringBuilder.
 * getPageSvg works out the page size, writes an opening svg tag and any template content, then
 * walks each Content/Layer. For each layer it gathers ImageObject, PathObject and TextObject
 * elements and hands them to the image, path and text builders. Those builders share two
 * caller-filled dictionaries: fontFamilyMap maps font ids to family names and holds
 * LINE_COLOR_/LINE_WIDTH_ entries keyed by draw-param id, and multiMediaMap maps resource ids to
 * file names and to "_BYTE" image bytes. Text and image positions are written in mm, while path
 * data and transforms are turned into px by getPxByMM.
 */
package kd.eafc.common.util.ofd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kd.eafc.common.util.file.ExportQrCode;
import kd.eafc.common.util.file.StrUtil;

import org.apache.commons.lang3.StringUtils;
import org.dom4j.Element;

/**
 * @Description: 工具类，生成svg文件
 **/
public class SvgUtil {
    /**
     *
     * 生成svg文件字符串
     *
     * @param pageEle              document.xml下的page节点
     * @param areaText             物理大小
     * @param fontFamilyMap        fontFamilyMap字典
     * @param tempSvgMap           模版svgMap
     * @param multiMediaMap        图片字典
     * @param offsetY              前一页的位置结束位置
     * @param pageNum              页码，无高度时为0取140，否则取297
     * @param signSvgString        签名图片与印章图片
     */
    public static Map<String, Object> getPageSvg(Element pageEle, String areaText, Map<String, Object> fontFamilyMap,
                                                 Map<String, Object> tempSvgMap, Map<String, Object> multiMediaMap, float offsetY, int pageNum, String signSvgString) {
        // The result uses the same keys that are read from tempSvgMap (svgBuffer, offsetX,
        // offsetY), so the map one call returns can be passed to another call as its template. A
        // null page gets an empty map.
        Map<String, Object> svgMap = new HashMap<>();
        if (pageEle == null) {
            return svgMap;
        }
        // The page's own Area/PhysicalBox takes the place of the areaText argument; the argument
        // is used only when the page has no Area.
        Element areaEle = pageEle.element("Area");
        if (areaEle != null) {
            areaText = areaEle.elementText("PhysicalBox");
        }
        StringBuilder svgBuffer = new StringBuilder();
        StringBuilder templateSvgBuffer = null;
        float templateOffsetX = 0, templateOffsetY = 0;
        // A non-empty template map must hold all three keys with a StringBuilder and two Float
        // values, because the float casts unbox the entries directly.
        if (tempSvgMap != null && !tempSvgMap.isEmpty()) {
            templateSvgBuffer = (StringBuilder) tempSvgMap.get("svgBuffer");
            templateOffsetX = (float) tempSvgMap.get("offsetX");
            templateOffsetY = (float) tempSvgMap.get("offsetY");
        }
        float areaWidth = 0, offsetHeight = 0;
        // The box is "x y width height", split on single spaces. Height is read only when there
        // are exactly four parts, but width is always read from index 2. For example, offsetY 297,
        // height 0 and pageNum 1 give offsetHeight 297 + 297 = 594. An empty areaText leaves both
        // width and height at 0.
        if (!StringUtils.isEmpty(areaText)) {
            String[] areaArr = areaText.split(" ");
            // 取高度
            float areaHeight = 0;
            if (areaArr.length == 4) {
                areaHeight = Float.parseFloat(areaArr[3]);
            }
            if (areaHeight == 0) {
                if (pageNum == 0) {
                    areaHeight = 140;
                } else {
                    areaHeight = 297;
                }
            }
            offsetHeight = offsetY + areaHeight;
            //取宽度
            areaWidth = Float.parseFloat(areaArr[2]);
            if (areaWidth == 0) {
                areaWidth = 210;
            }
        }
        // 顺着大的取
        offsetHeight = Math.max(templateOffsetY, offsetHeight);
        areaWidth = Math.max(templateOffsetX, areaWidth);
        svgMap.put("offsetX", areaWidth);
        svgMap.put("offsetY", offsetHeight);
        // The opening tag is written whenever tempSvgMap is non-null, even if it is empty. No
        // closing svg tag is written anywhere in this class.
        if (tempSvgMap != null) {
            svgBuffer.append("<svg width=\"").append(areaWidth).append("mm\" height=\" ").append(offsetHeight);
            svgBuffer.append("mm\">");
            if (templateSvgBuffer != null) {
                //有模版时先拼接模版内容
                svgBuffer.append(templateSvgBuffer);
            }
        }
        // Content is required; a page without it fails on the next call. Each Layer's DrawParam is
        // the fallback for objects that carry no DrawParam of their own.
        Element contentEle = pageEle.element("Content");
        List<Element> layerEleList = contentEle.elements("Layer");
        for (Element layerEle : layerEleList) {
            String drawParamId = layerEle.attributeValue("DrawParam");
            List<Element> imageEleList = new ArrayList<>();
            // Within a layer, images are appended first, then paths, then texts, so text paints
            // above paths and paths above images. Only offsetY is applied, so earlier pages stack
            // the content vertically with no horizontal shift.
            OfdReadUtil.getAllElementByElementName(layerEle, "ImageObject", "PageBlock", imageEleList);
            if (!imageEleList.isEmpty()) {
                svgBuffer.append(getSvgImageByList(imageEleList, multiMediaMap, 0, offsetY));
            }
            List<Element> pathObjectEleList = new ArrayList<>();
            OfdReadUtil.getAllElementByElementName(layerEle, "PathObject", "PageBlock", pathObjectEleList);
            List<Element> textEleList = new ArrayList<>();
            OfdReadUtil.getAllElementByElementName(layerEle, "TextObject", "PageBlock", textEleList);
            if (!pathObjectEleList.isEmpty()) {
                getSvgLineByList(pathObjectEleList, fontFamilyMap, svgBuffer, drawParamId, 0, offsetY, 1, 1);
            }
            if (!textEleList.isEmpty()) {
                getSvgTextByList(textEleList, fontFamilyMap, svgBuffer, drawParamId, 0, offsetY, 1, 1);
            }
        }
        // 在增加签名印章图片
        if (!StrUtil.isEmpty(signSvgString)) {
            svgBuffer.append(signSvgString);
        }
        svgMap.put("svgBuffer", svgBuffer);
        return svgMap;
    }

    /**
     *
     * 挂载注释
     *
     * @param annotationEle 注释节点
     * @param fontFamilyMap fontFamily字典
     * @param svgBuffer     svg文件
     * @param multiMediaMap 图片字典
     * @param offsetY       高度偏移
     */
    public static void appendAnnotation(Element annotationEle, Map<String, Object> fontFamilyMap, StringBuilder svgBuffer,
                                        Map<String, Object> multiMediaMap, float offsetY) {
        // Each Annot's Appearance Boundary x,y becomes the origin for its content, and offsetY is
        // added to y. With no Boundary the origin stays at 0,0 and offsetY is not applied. Only
        // direct TextObject and ImageObject children are taken. Text is given a null common
        // draw-param id, so its color fallback looks up "LINE_COLOR_null".
        List<Element> annotList = annotationEle.elements("Annot");
        if (annotList != null) {
            for (Element annotEle : annotList) {
                Element appearanceEle = annotEle.element("Appearance");
                if (appearanceEle != null) {
                    String boundary = appearanceEle.attributeValue("Boundary");// 注释页中的位置
                    float x = 0, y = 0;
                    if (!StringUtils.isEmpty(boundary)) {
                        String[] boundaryArr = boundary.split(" ");
                        x = Float.parseFloat(boundaryArr[0]);
                        y = Float.parseFloat(boundaryArr[1]) + offsetY;
                    }
                    List<Element> textEleList = appearanceEle.elements("TextObject");
                    if (textEleList != null && !textEleList.isEmpty()) {
                        getSvgTextByList(textEleList, fontFamilyMap, svgBuffer, null, x, y, 1, 1);
                    }
                    List<Element> imageEleList = appearanceEle.elements("ImageObject");
                    if (imageEleList != null && !imageEleList.isEmpty()) {
                        svgBuffer.append(getSvgImageByList(imageEleList, multiMediaMap, x, y));
                    }

                }
            }
        }
    }

    /**
     * 获取字体
     *
     * @param textEleList       text节点
     * @param fontFamilyMap     fontFamily字典
     * @param svgBuffer         svg文件
     * @param commonDrawParamId 公共字面量属性id
     * @param pageOffsetX       附加偏移量
     * @param pageOffsetY       附加偏移量
     * @param zoomX             缩放比例
     * @param zoomY             缩放比例
     * @return svgBuffer      svg文件
     */
    public static StringBuilder getSvgTextByList(List<Element> textEleList, Map<String, Object> fontFamilyMap,
                                                 StringBuilder svgBuffer, String commonDrawParamId, float pageOffsetX, float pageOffsetY, float zoomX, float zoomY) {
        // Emits one text element per TextCode. Each TextObject must have Boundary and Size
        // attributes. Without a CTM, x = boundX*zoomX + codeX*zoomX + pageOffsetX. For example,
        // Boundary "10 20", X 2, Y 5, zoom 1 and pageOffsetY 297 give x 12mm and y 322mm.
        for (Element textEleTag : textEleList) {
            String drawParamId = textEleTag.attributeValue("DrawParam");
            if (StringUtils.isEmpty(drawParamId)) {
                drawParamId = commonDrawParamId;
            }
            // The draw-param color is only a fallback; a FillColor child on the TextObject wins,
            // and black is used when neither exists.
            String fillColorStr = (String) fontFamilyMap.get("LINE_COLOR_" + drawParamId);

            String boundary = textEleTag.attributeValue("Boundary");
            String[] boundaryArr = boundary.split(" ");
            // The Font attribute is an id resolved through fontFamilyMap; an unknown id writes
            // font-family="null".
            String fontFamily = (String) fontFamilyMap.get(textEleTag.attributeValue("Font"));
            String fontSizeStr = textEleTag.attributeValue("Size");
            float fontSize = Float.parseFloat(fontSizeStr);
            List<Element> textCodeEles = textEleTag.elements("TextCode");
            if (textCodeEles != null && !textCodeEles.isEmpty()) {
                for (Element textCodeEle : textCodeEles) {
                    if (textCodeEle != null) {
                        String textStr = textCodeEle.getText();
                        String offsetXStr = textCodeEle.attributeValue("X");
                        // A missing X or Y on a TextCode counts as 0, so the text starts at the
                        // Boundary corner.
                        if (StringUtils.isEmpty(offsetXStr)) {
                            offsetXStr = "0";
                        }
                        String offsetYStr = textCodeEle.attributeValue("Y");
                        if (StringUtils.isEmpty(offsetYStr)) {
                            offsetYStr = "0";
                        }
                        float offsetX = Float.parseFloat(offsetXStr) * zoomX;
                        float offsetY = Float.parseFloat(offsetYStr) * zoomY;
                        String deltaX = textCodeEle.attributeValue("DeltaX");
                        String deltaY = textCodeEle.attributeValue("DeltaY");
                        String fontColor = "#000000";
                        Element fontColorEle = textEleTag.element("FillColor");
                        if (fontColorEle != null) {
                            fontColor = getHexColorByRgb(fontColorEle.attributeValue("Value"));
                        } else if (!StrUtil.isEmpty(fillColorStr)) {
                            fontColor = getHexColorByRgb(fillColorStr);
                        }
                        String ctmStr = textEleTag.attributeValue("CTM");
                        float x = Float.parseFloat(boundaryArr[0]) * zoomX;
                        float y = Float.parseFloat(boundaryArr[1]) * zoomY;
                        // Font size scales by zoomX only, even when zoomY differs.
                        float scaledFontSize = fontSize * zoomX;
                        String[] ctmArr = null;
                        //有CTM时位置放入变换矩阵，文字坐标只取TextCode的偏移
                        if (ctmStr != null && !"".equals(ctmStr)) {
                            ctmArr = ctmStr.split(" ");
                            float ctmX = x + pageOffsetX + Float.parseFloat(ctmArr[4]) * zoomX;
                            float ctmY = y + pageOffsetY + Float.parseFloat(ctmArr[5]) * zoomY;
                            ctmArr[4] = ctmX + "";
                            ctmArr[5] = ctmY + "";
                            x = offsetX;
                            y = offsetY;
                        } else {
                            x = x + offsetX + pageOffsetX;
                            y = y + offsetY + pageOffsetY;
                        }

                        // 处理字符间距
                        if (StrUtil.isEmpty(deltaX) && StrUtil.isEmpty(deltaY)) {
                            textStr = getCdataStr(textStr);
                        } else {
                            textStr = getOffsetBuffer(textStr, x, y, deltaX, deltaY, zoomX, zoomY);
                        }
                        // 拼接svg字符串
                        svgBuffer.append("<text x=\"").append(x).append("mm\" y=\"").append(y).append("mm\" ");
                        svgBuffer.append("fill=\"").append(fontColor).append("\" font-size=\"").append(scaledFontSize).append("mm\" ");
                        svgBuffer.append("font-family=\"").append(fontFamily).append("\" ");
                        svgBuffer.append(getTextCtmBuffer(ctmArr)).append(">").append(textStr).append("</text>");
                    }
                }
            }
        }
        return svgBuffer;
    }


    /**
     * 获取线
     *
     * @param lineEleList       path标签
     * @param fontFamilyMap     fontFamilymap
     * @param svgBuffer         svg字符串
     * @param commonDrawParamId 公共属性id
     * @param pageOffsetX       附加偏移量
     * @param pageOffsetY       附加偏移量
     * @param zoomX             缩放比例
     * @param zoomY             缩放比例
     * @return svgBuffer      svg字符串
     */
    public static StringBuilder getSvgLineByList(List<Element> lineEleList, Map<String, Object> fontFamilyMap,
                                                 StringBuilder svgBuffer, String commonDrawParamId, float pageOffsetX, float pageOffsetY, float zoomX, float zoomY) {
        // Emits one path element per PathObject. The origin is the Boundary x,y plus the page
        // offset, and zoom is not applied to it. With a six-part CTM, e and f become origin +
        // value*zoom. A CTM with any other number of parts gives no transform, and no CTM gives
        // translate(origin) in px.
        for (Element lineEle : lineEleList) {
            String drawParamId = lineEle.attributeValue("DrawParam");
            if (StringUtils.isEmpty(drawParamId)) {
                drawParamId = commonDrawParamId;
            }
            String fillColorStr = (String) fontFamilyMap.get("LINE_COLOR_" + drawParamId);

            String boundary = lineEle.attributeValue("Boundary");
            String[] boundaryArr = boundary.split(" ");
            float x = Float.parseFloat(boundaryArr[0]) + pageOffsetX;
            float y = Float.parseFloat(boundaryArr[1]) + pageOffsetY;
            String ctmMatrix = "";
            String ctmStr = lineEle.attributeValue("CTM");
            if (!StrUtil.isEmpty(ctmStr)) {
                String[] ctmArr = ctmStr.split(" ");
                if (ctmArr.length == 6) {
                    ctmArr[4] = x + Float.parseFloat(ctmArr[4]) * zoomX + "";
                    ctmArr[5] = y + Float.parseFloat(ctmArr[5]) * zoomY + "";
                    ctmMatrix = getTextCtmBuffer(ctmArr).toString();
                }
            } else {
                ctmMatrix = getTranslateStr(x, y);
            }
            // 描边属性，非描边时可能改用裁剪路径
            String stroke = lineEle.attributeValue("Stroke");
            String fillFlag = lineEle.attributeValue("Fill");
            String strokeColor = "#000000";
            String fillColor = null;
            Element strokeColorEle = lineEle.element("StrokeColor");
            Element fillColorEle = lineEle.element("FillColor");
            //fillcolor一般带填充色优先
            if ("true".equals(fillFlag) && fillColorEle != null) {
                fillColor = getHexColorByRgb(fillColorEle.attributeValue("Value"));
            }
            // Stroke color comes from the StrokeColor child first, then from the draw-param color,
            // and is otherwise black.
            if (strokeColorEle != null) {
                strokeColor = getHexColorByRgb(strokeColorEle.attributeValue("Value"));
            } else if (!StrUtil.isEmpty(fillColorStr)) {
                strokeColor = getHexColorByRgb(fillColorStr);
            }
            //路径数据
            StringBuilder dBuffer = new StringBuilder();
            // 非描边时可能取clips下clip下area下path里的AbbreviatedData
            String abbreviatedData = getPathAbbreviatedData(lineEle, stroke);
            // Newlines are deleted outright rather than turned into spaces, so the tokens on
            // either side of a line break are joined.
            abbreviatedData = abbreviatedData.replace("\n", "");
            // 按命令拆分路径数据
            String[] partArr = abbreviatedData.split(" (?=[SMLQBAC])");
            // The element's LineWidth wins over the LINE_WIDTH_ draw-param entry. A value of zero
            // or less becomes 0.25. After clamping it is scaled by zoomX and written in mm.
            String lineWidthStr = (String) fontFamilyMap.get("LINE_WIDTH_" + drawParamId);
            String lineWidth = lineEle.attributeValue("LineWidth");
            if (StrUtil.isEmpty(lineWidth) && !StrUtil.isEmpty(lineWidthStr)) {
                lineWidth = lineWidthStr;
            }
            float lineLPointX = 0, lineLPointY = 0;
            if (!StrUtil.isEmpty(lineWidth)) {
                float lineWidthFloat = Float.parseFloat(lineWidth);
                if (lineWidthFloat <= 0) {
                    lineWidthFloat = 0.25f;
                }
                //线宽不超过边界，终点不超出边界
                if (StrUtil.isEmpty(ctmStr) && boundaryArr.length == 4 && partArr.length == 2 && partArr[1].contains("L")) {
                    boolean isHorizontal = true;
                    String[] firstPoint = partArr[0].split(" ");
                    String[] secondPoint = partArr[1].split(" ");
                    float xLength = Float.parseFloat(boundaryArr[2]);
                    float yLength = Float.parseFloat(boundaryArr[3]);
                    if (firstPoint.length == 3 && secondPoint.length == 3) {
                        float firstX = Float.parseFloat(firstPoint[1]);
                        float tempsX = Float.parseFloat(firstPoint[2]);
                        float tempsY = Float.parseFloat(secondPoint[1]);
                        float secondY = Float.parseFloat(secondPoint[2]);

                        float lineXLength = Math.abs(firstX - tempsY);
                        float lineYLength = Math.abs(tempsX - secondY);
                        if (lineXLength < lineYLength) {
                            isHorizontal = false;
                        }
                        if (lineXLength > xLength) {
                            lineLPointX = firstX + xLength;
                        }
                        if (lineYLength > yLength) {
                            lineLPointY = tempsX + yLength;
                        }
                        float lineLengthFloat = yLength;
                        if (!isHorizontal) {
                            lineLengthFloat = xLength;
                        }
                        if (lineWidthFloat > lineLengthFloat) {
                            lineWidthFloat = lineLengthFloat;
                        }
                    }
                }
                lineWidthFloat *= zoomX;
                lineWidth = lineWidthFloat + "";
            }

            // OFD commands map to SVG as follows: S and M become M, L stays L, Q stays Q, B
            // becomes cubic C, A becomes A, and OFD C becomes close-path Z. Every coordinate is
            // converted from mm to px and multiplied by the zoom. Unknown letters are dropped.
            for (String part : partArr) {
                String[] temps = part.split(" ");
                switch (temps[0]) {
                    case "S":
                    case "M":
                        dBuffer.append("M ");
                        dBuffer.append(getPxByMM(Float.parseFloat(temps[1])) * zoomX).append(" ");
                        dBuffer.append(getPxByMM(Float.parseFloat(temps[2])) * zoomY).append(" ");
                        break;
                    case "L":
                        dBuffer.append("L ");
                        float tempsX = lineLPointX;
                        // A clamp value of 0 means "not clamped", so a clamped endpoint of exactly
                        // 0 falls back to the parsed coordinate.
                        if (lineLPointX == 0) {
                            tempsX = Float.parseFloat(temps[1]);
                        }
                        float tempsY = lineLPointY;
                        if (lineLPointY == 0) {
                            tempsY = Float.parseFloat(temps[2]);
                        }
                        dBuffer.append(getPxByMM(tempsX) * zoomX).append(" ");
                        dBuffer.append(getPxByMM(tempsY) * zoomY).append(" ");
                        break;
                    case "Q":
                        dBuffer.append("Q ");
                        dBuffer.append(getPxByMM(Float.parseFloat(temps[1])) * zoomX).append(" ");
                        dBuffer.append(getPxByMM(Float.parseFloat(temps[2])) * zoomY).append(" ");
                        dBuffer.append(getPxByMM(Float.parseFloat(temps[3])) * zoomX).append(" ");
                        dBuffer.append(getPxByMM(Float.parseFloat(temps[4])) * zoomY).append(" ");
                        break;
                    case "B":
                        dBuffer.append("C ");
                        dBuffer.append(getPxByMM(Float.parseFloat(temps[1])) * zoomX).append(" ");
                        dBuffer.append(getPxByMM(Float.parseFloat(temps[2])) * zoomY).append(" ");
                        dBuffer.append(getPxByMM(Float.parseFloat(temps[3])) * zoomX).append(" ");
                        dBuffer.append(getPxByMM(Float.parseFloat(temps[4])) * zoomY).append(" ");
                        dBuffer.append(getPxByMM(Float.parseFloat(temps[5])) * zoomX).append(" ");
                        dBuffer.append(getPxByMM(Float.parseFloat(temps[6])) * zoomY).append(" ");
                        break;
                    case "A":
                        dBuffer.append("A ");
                        dBuffer.append(getPxByMM(Float.parseFloat(temps[1])) * zoomX).append(" ");
                        dBuffer.append(getPxByMM(Float.parseFloat(temps[2])) * zoomY).append(" ");
                        // The three arc flags are parsed as integers, so a value such as "0.0"
                        // throws NumberFormatException.
                        dBuffer.append(Integer.parseInt(temps[3])).append(" ");
                        dBuffer.append(Integer.parseInt(temps[4])).append(" ");
                        dBuffer.append(Integer.parseInt(temps[5])).append(" ");
                        dBuffer.append(getPxByMM(Float.parseFloat(temps[6])) * zoomX).append(" ");
                        dBuffer.append(getPxByMM(Float.parseFloat(temps[7])) * zoomY).append(" ");
                        break;
                    case "C":
                        dBuffer.append("Z ");
                        break;
                    default:
                        break;
                }
            }
            // The path markup from getPathBuffer can be empty when a filled path is dropped, and
            // it is then appended as nothing.
            svgBuffer.append(getPathBuffer(strokeColor, fillColor, lineWidth, ctmMatrix, dBuffer.toString()));
        }
        return svgBuffer;
    }

    /**
     * By default the element's own AbbreviatedData text is used. When Stroke is not "true", the
     * first Clip/Area/Path replaces it if its Rule is not "NonZero" and its data is non-empty and
     * does not end in "C". A null result fails at the newline removal in the caller.
     */
    private static String getPathAbbreviatedData(Element lineEle, String stroke) {
        String abbreviatedData = lineEle.elementText("AbbreviatedData");
        //非描边时优先取裁剪区域的路径，描边时用的AbbreviatedData属性
        Element clips = lineEle.element("Clips");
        if (!"true".equals(stroke) && clips != null) {
            Element clip = clips.element("Clip");
            if (clip != null) {
                Element area = clip.element("Area");
                if (area != null) {
                    Element path = area.element("Path");
                    if (path != null && !"NonZero".equals(path.attributeValue("Rule"))) {
                        String abbreviatedDataClib = path.elementText("AbbreviatedData");
                        if (!StringUtils.isEmpty(abbreviatedDataClib) && (!abbreviatedDataClib.trim().endsWith("C"))) {
                            abbreviatedData = abbreviatedDataClib;
                        }
                    }
                }
            }
        }
        return abbreviatedData;
    }

    /**
     * a, b, c and d are copied as text, while e and f are converted from mm to px. Null or
     * non-six-part input gives an empty builder, so callers can always append the result. The
     * leading and trailing spaces separate it from the neighbouring attributes.
     */
    private static StringBuilder getTextCtmBuffer(String[] ctmArr) {
        StringBuilder matrixBuffer = new StringBuilder();
        if (ctmArr != null && ctmArr.length == 6) {
            matrixBuffer.append(" transform=\"matrix(");
            matrixBuffer.append(ctmArr[0]).append(" ");
            matrixBuffer.append(ctmArr[1]).append(" ");
            matrixBuffer.append(ctmArr[2]).append(" ");
            matrixBuffer.append(ctmArr[3]).append(" ");
            matrixBuffer.append(getPxByMM(Float.parseFloat(ctmArr[4]))).append(" ");
            matrixBuffer.append(getPxByMM(Float.parseFloat(ctmArr[5])));
            matrixBuffer.append(")\" ");
        }
        return matrixBuffer;
    }

    /**
     * Both values are converted from mm to px. For example, (10, 20) mm gives roughly
     * translate(37.8,75.6).
     */
    private static String getTranslateStr(float x, float y) {
        StringBuilder buffer = new StringBuilder();
        buffer.append(" transform=\"translate(");
        buffer.append(getPxByMM(x)).append(",");
        buffer.append(getPxByMM(y));
        buffer.append(")\" ");
        return buffer.toString();
    }

    /**
     * Uses the CSS reference of 96 px per inch and 25.4 mm per inch. For example, 25.4 mm is 96 px
     * and 10 mm is about 37.8 px.
     */
    public static float getPxByMM(float mmValue) {
        return (mmValue * 96.0f) / 25.4f;
    }

    /**
     * A path is either filled with no stroke, or unfilled and stroked with an optional
     * stroke-width in mm. A fill of "#FFFFFF" returns an empty builder, which drops the object
     * entirely. The match works because getHexColorByRgb writes uppercase hex, so "255 255 255"
     * gives exactly that string.
     */
    private static StringBuilder getPathBuffer(String strokeColor, String fillColor, String lineWidth, String ctmMatrix, String d) {
        // 拼接path字符串
        StringBuilder lineBuffer;
        if (!StrUtil.isEmpty(fillColor)) {
            lineBuffer = new StringBuilder("<path ");
            lineBuffer.append("fill=\"").append(fillColor).append("\" ");
            //如果填充色是背景色就不显示
            if("#FFFFFF".equals(fillColor)){
                return new StringBuilder();
            }
        } else {
            lineBuffer = new StringBuilder("<path fill=\"none\" ");
            lineBuffer.append("stroke=\"").append(strokeColor).append("\" ");
            if (!StrUtil.isEmpty(lineWidth)) {
                lineBuffer.append("stroke-width=\"").append(lineWidth).append("mm\" ");
            }
        }
        lineBuffer.append("d=\"").append(d).append("\" ");
        lineBuffer.append(ctmMatrix).append("/> ");
        return lineBuffer;
    }


    /**
     * 获取图片svg
     *
     * @param imageEleList  imageObjec标签
     * @param multiMediaMap 图片字典
     * @param offsetX       x偏移量
     * @param offsetY       y偏移量
     * @return imageBuffer  svg字符串
     */
    private static StringBuilder getSvgImageByList(List<Element> imageEleList, Map<String, Object> multiMediaMap, float offsetX, float offsetY) {
        // multiMediaMap must map ResourceID to a file name and ResourceID + "_BYTE" to the bytes.
        // The text after the last dot is passed along as the image type. Images whose name is
        // missing or empty are skipped. Width and height are copied as text in mm, and the data
        // URI is always labelled image/png.
        StringBuilder imageBuffer = new StringBuilder();
        for (int i = 0; i < imageEleList.size(); i++) {
            Element imageEle = imageEleList.get(i);
            String resourceID = imageEle.attributeValue("ResourceID");
            String boundary = imageEle.attributeValue("Boundary");
            String[] boundaryArr = boundary.split(" ");
            String imageName = (String) multiMediaMap.get(resourceID);
            if (imageName != null && !"".equals(imageName)) {
                byte[] imageFileByte = (byte[]) multiMediaMap.get(resourceID + "_BYTE");
                // 转化成以base64方式编码了，这样就解决了在图片展示上的问题
                String imageBase64Str = ExportQrCode.getImageBase64(imageFileByte, imageName.substring(imageName.lastIndexOf('.') + 1));
                // This returns rather than continuing, so one failed encoding also drops every
                // later image in the list.
                if (imageBase64Str == null) {
                    return imageBuffer;
                }
                imageBuffer.append("<image x=\"").append(offsetX + Float.parseFloat(boundaryArr[0])).append("mm\" ");
                imageBuffer.append("y=\"").append(offsetY + Float.parseFloat(boundaryArr[1])).append("mm\" ");
                imageBuffer.append("width=\"").append(boundaryArr[2]).append("mm").append("\" ");
                imageBuffer.append("height=\"").append(boundaryArr[3]).append("mm").append("\" xlink:href=\"data:image/png;base64,");
                // Line breaks are removed so the base64 payload stays unbroken inside the href
                // attribute.
                imageBuffer.append(imageBase64Str.replaceAll("\r", "").replaceAll("\n", ""));
                imageBuffer.append("\"/>");
            }
        }
        return imageBuffer;
    }

    /**
     * @Param textStr textStr不能为null
     * @description 按字符间距逐字生成tspan
     */
    private static String getOffsetBuffer(String textStr, float xIndex, float yIndex, String deltaX, String deltaY, float zoomX, float zoomY) {
        // After each character except the last, the position advances by delta[i]. Once i reaches
        // the last index, the last delta is reused. For example, "abcd" at x 10 with DeltaX "3 4"
        // and zoom 1 gives x positions 10, 13, 17 and 21. An axis with no delta array stays fixed.
        StringBuilder offsetYBuffer = new StringBuilder();
        float lastX = xIndex, lastY = yIndex;
        if (!StringUtils.isEmpty(deltaX)) {
            deltaX = deltaFormatter(deltaX);
        }
        if (!StringUtils.isEmpty(deltaY)) {
            deltaY = deltaFormatter(deltaY);
        }
        String[] deltaXArr = null;
        if (!StringUtils.isEmpty(deltaX)) {
            deltaXArr = deltaX.split(" ");
        }
        String[] deltaYArr = null;
        if (!StringUtils.isEmpty(deltaY)) {
            deltaYArr = deltaY.split(" ");
        }
        float offsetX, offsetY;
        for (int i = 0; i < textStr.length(); i++) {
            offsetYBuffer.append("<tspan x=\"").append(lastX);
            offsetYBuffer.append("mm\" y=\"").append(lastY).append("mm\">");
            offsetYBuffer.append(getCdataStr(textStr.substring(i, i + 1))).append("</tspan>");
            if (i < textStr.length() - 1) {
                offsetX = 0;
                if (deltaXArr != null) {
                    if (i < deltaXArr.length - 1) {
                        offsetX = Float.parseFloat(deltaXArr[i]);
                    } else {
                        offsetX = Float.parseFloat(deltaXArr[deltaXArr.length - 1]);
                    }
                }
                offsetY = 0;
                if (deltaYArr != null) {
                    if (i < deltaYArr.length - 1) {
                        offsetY = Float.parseFloat(deltaYArr[i]);
                    } else {
                        offsetY = Float.parseFloat(deltaYArr[deltaYArr.length - 1]);
                    }
                }
                lastX = lastX + offsetX * zoomX;
                lastY = lastY + offsetY * zoomY;
            }
        }
        return offsetYBuffer.toString();
    }

    /**
     * @Description : 处理DeltaX 与 DeltaY
     * 展开其中的g压缩写法："g n v" 表示数值 v 重复 n 次，其余数值原样保留
     */
    private static String deltaFormatter(String delta) {
        // For example, "g 3 1.5 2" expands to "1.5 1.5 1.5 2". Empty tokens from repeated spaces
        // are skipped. The token after "g" must be an integer, or parseInt throws. The output is
        // joined with single spaces.
        if (!delta.contains("g")) {
            return delta;
        }
        List<String> tempList = Arrays.stream(delta.split(" ")).collect(Collectors.toList());
        boolean gFlag = false;
        boolean gProcessing = false;
        int gItemCount = 0;
        List<String> floatList = new ArrayList<String>();
        for (String s : tempList) {
            if ("g".equals(s)) {
                gFlag = true;
                continue;
            }
            if (s == null || s.trim().length() == 0) {
                continue;
            }
            if (gFlag) {
                gItemCount = Integer.parseInt(s);
                gProcessing = true;
                gFlag = false;
                continue;
            }
            if (!gProcessing) {
                floatList.add(s);
            } else {
                for (int j = 0; j < gItemCount; j++) {
                    floatList.add(s);
                }
                gProcessing = false;
            }
        }
        StringBuilder sb = new StringBuilder();
        for (String item : floatList) {
            sb.append(' ').append(item);
        }
        return sb.toString().trim();
    }

    /**
     * The "&" is escaped first so the entities added afterwards are not escaped again. Each pair
     * of spaces becomes one &#160;, so "a  b" becomes "a&#160;b", and single spaces stay as they
     * are. Null is returned unchanged.
     */
    private static String getCdataStr(String str) {
        if(str != null){
            str = str.replaceAll("&", "&amp;");
            str = str.replaceAll("  ", "&#160;");
            str = str.replaceAll("<", "&lt;");
            str = str.replaceAll(">", "&gt;");
        }
        return str;
    }

    /**
     * The input is three space-separated decimal components, for example "255 0 128" giving
     * "#FF0080". Null, empty and "0 0 0" all give black. One specific triple is returned as a
     * literal before the general format. %02X sets only a minimum width, so a component above 255
     * produces more than two digits.
     */
    private static String getHexColorByRgb(String rgbStr) {
        if (!"0 0 0".equals(rgbStr) && rgbStr != null && !"".equals(rgbStr)) {
            if ("156 82 35".equals(rgbStr)) {
                return "#9C5223";
            }
            String[] rgbArr = rgbStr.split(" ");
            return String.format("#%02X%02X%02X", Integer.parseInt(rgbArr[0]), Integer.parseInt(rgbArr[1]), Integer.parseInt(rgbArr[2]));
        }
        return "#000000";
    }

}
