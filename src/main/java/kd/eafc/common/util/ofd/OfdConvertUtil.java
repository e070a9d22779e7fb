/*
 * Converts an OFD package, a compressed archive of XML parts and resources, into SVG markup and
 * from that into raster images, SVG bytes or a PDF. Every public conversion first calls
 * ofdToSvgMap, which decompresses the archive into a path-to-bytes map and hands it to
 * readOfdDataToSvg. That method reads OFD.xml, Document.xml, resource files, templates,
 * annotations and the first signature, and builds one outer svg element with one nested svg per
 * page. Fonts and draw parameters are collected into a single shared map that the page renderer
 * reads and the PDF path reuses. The pdfFlag argument decides whether pages are stacked vertically
 * (false) or all left at offset zero (true).
 */
package kd.eafc.common.util.ofd;

import cfca.sadk.org.bouncycastle.asn1.ASN1Encodable;
import cfca.sadk.org.bouncycastle.asn1.ASN1Sequence;
import cfca.sadk.org.bouncycastle.asn1.ASN1StreamParser;
import cfca.sadk.org.bouncycastle.asn1.DEROctetString;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.eafc.common.util.file.CompressHelper;
import kd.eafc.common.util.file.StrUtil;
import kd.eafc.common.util.ofd.exception.ConvertException;
import kd.eafc.common.util.pdf.PdfUtils;

import org.apache.commons.lang3.StringUtils;
import org.dom4j.Element;

/**
 * OFD转换工具类
 *
 */
public class OfdConvertUtil {

    /**
     * Shared logger, used for the missing-signature notice and for PDF conversion failures.
     */
    private static Log LOGGER = LogFactory.getLog(OfdConvertUtil.class);

    /**转成image
     * @param fileBytes 文件的字节流
     * @param zoomScale 缩放比例，不能大于3
     * @param imageType 图片格式
     * @param pageNo 页数，-1表示全部页
     */
    public static byte[] convertToImage(byte[] fileBytes, float zoomScale, int imageType, int pageNo) {
        // Rejects scales above 3 before any parsing work is done; a scale of exactly 3 is still
        // accepted.
        if (zoomScale > 3) {
            throw new ConvertException(OfdErrorType.CONVERT_PNG_TOO_LARGE);
        }
        // pdfFlag is false here, so pages are stacked and the returned svgHeight is the sum of the
        // heights of the pages that were rendered.
        Map<String, Object> svgMap = ofdToSvgMap(fileBytes, false, pageNo);
        String svgStr = (String)svgMap.get("svgStr");
        // The map stores boxed Float values, which these casts unbox; both sizes are in
        // millimetres.
        float svgWidth = (float)svgMap.get("svgWidth");
        float svgHeight = (float)svgMap.get("svgHeight");
        byte[] svgBytes = svgStr.getBytes(StandardCharsets.UTF_8);
        // The target pixel size is the millimetre size converted to pixels and then multiplied by
        // the scale, so a 210 mm wide result at zoomScale 2 is rendered twice as wide as the pixel
        // width of 210 mm.
        return SVGConversionUtil.convertSvgBytes2Image(svgBytes, SvgUtil.getPxByMM(svgWidth) * zoomScale, SvgUtil.getPxByMM(svgHeight) * zoomScale, imageType);
    }

    /**将所有页转成一张image
     * @param fileBytes 文件的字节流
     * @param zoomScale 缩放比例，不能大于3
     * @param imageType 图片格式
     */
    public static byte[] convertToImage(byte[] fileBytes, float zoomScale, int imageType) {
        // Page index -1 selects every page, so all pages end up stacked in one tall image.
        return convertToImage(fileBytes, zoomScale, imageType, -1);
    }

    /**转成多页image
     * @param fileBytes 文件的字节流
     * @param zoomScale 转图片时的缩放比例
     * @param strFlag 是否生成string
     * @param imageType 图片格式
     * @param pageNo 页数，-1表示全部页
     */
    public static List<Object> convertToMultImage(byte[] fileBytes, float zoomScale, boolean strFlag,
                                                  int imageType, int pageNo) {
        // pdfFlag is true, so each page keeps a vertical offset of zero; the multi-image converter
        // receives the whole SVG string and produces the list of page images from it.
        String svgStr = ofdToSvgStr(fileBytes, true, pageNo);
        return SVGConversionUtil.convertSvgBytes2MulImage(svgStr, zoomScale, strFlag, imageType);
    }

    /**
     * 转成pdf
     * @param fileBytes 文件的字节流
     */
    public static byte[] convertToPdfNew(byte[] fileBytes) {
        try {
            // Uses pdfFlag true and all pages; the font map is taken along so the PDF writer can
            // use embedded font bytes and the family names resolved for each font ID.
            Map<String, Object> svgMap = ofdToSvgMap(fileBytes, true, -1);
            String svgStr = (String)svgMap.get("svgStr");
            // The map holds mixed values (family-name strings, font bytes, draw-parameter
            // strings), so it is carried as Map<String, Object>.
            Map<String, Object> fontFamilyMap = (Map<String, Object>)svgMap.get("fontFamilyMap");
            return PdfUtils.convertToPdf(svgStr, fontFamilyMap);
        } catch (Exception e) {
            // Every exception, including a ConvertException raised during SVG building, is logged
            // and then rethrown wrapped as CONVERT_PDF_ERROR with the original message.
            LOGGER.error(OfdErrorType.CONVERT_PDF_ERROR + ":" + e.getMessage());
            e.printStackTrace();
            throw new ConvertException(OfdErrorType.CONVERT_PDF_ERROR, e.getMessage());
        }
    }

    /**转成svg
     * @param fileBytes 文件的字节流
     */
    public static byte[] convertToSvg(byte[] fileBytes) {
        // Produces the stacked form (pdfFlag false) of all pages, encoded as UTF-8.
        String svgStr = ofdToSvgStr(fileBytes, false, -1);
        return svgStr.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Keys of the decompressed map are the entry paths inside the archive, which is why later
     * lookups build strings such as docRootDirPath plus a relative path.
     */
    private static Map<String, Object> ofdToSvgMap(byte[] fileBytes, boolean pdfFlag, int pageNo){
        Map<String, byte[]> ofdFileMap = CompressHelper.decompress(fileBytes);
        return readOfdDataToSvg(ofdFileMap, pdfFlag, pageNo);
    }

    /**
     * Exposes only the markup from the result map; the width, height and font entries are dropped.
     */
    public static String ofdToSvgStr(byte[] fileBytes, boolean pdfFlag, int pageNo){
        Map<String, Object> svgMap = ofdToSvgMap(fileBytes, pdfFlag, pageNo);
        return (String)svgMap.get("svgStr");
    }

    /**读取文件解析为svg字符串
     * @param ofdFileMap ofd压缩包里面文件的map
     * @return
     */
    private static Map<String, Object> readOfdDataToSvg(Map<String, byte[]> ofdFileMap, boolean pdfFlag, int pageNo) {
        // 获取OFD.xml中的所有数据
        byte[] ofdMainByte = ofdFileMap.get("OFD.xml");
        // 获取Document.xml的路径；比如：/ofd/Document.xml
        String docRootPath = OfdReadUtil.getTextByPath(ofdMainByte, "DocBody/DocRoot");
        // The Signatures element is optional, and reading it may throw when it is absent; the
        // exception is caught and signaturesPath stays null so signature drawing is skipped.
        String signaturesPath = null;
        try {
            // 获取Signs路径
            signaturesPath = OfdReadUtil.getTextByPath(ofdMainByte, "DocBody/Signatures");
        } catch (Exception e) {
            // 没有Signs标签
            LOGGER.info("签章数据不存在!");
        }
        // 获取Document.xml所在的文件名前面路径；比如：/ofd
        String docRootDirPath = OfdReadUtil.getLastDirPath(docRootPath).toString();
        // 获取Document.xml的数据
        byte[] documentByte = ofdFileMap.get(docRootPath);
        // Everything below relies on Document.xml containing a CommonData element, since its
        // children are read without a null check.
        Element documentEle = OfdReadUtil.getElementByByte(documentByte);
        Element commonDataEle = documentEle.element("CommonData");
        // DocumentRes may be absent, giving null; the concatenation on the next call then yields a
        // path ending in the text "null", which getMultiMediaMap treats as "no resources".
        String documentResPath = commonDataEle.elementText("DocumentRes");
        // 字体map
        Map<String, Object> fontFamilyMap = new HashMap<>();
        // 获取图片等多媒体文件数据
        Map<String, Object> multiMediaMap = getMultiMediaMap(ofdFileMap, docRootDirPath + documentResPath,  fontFamilyMap);
        // PublicRes is also optional.
        String publicResPath = commonDataEle.elementText("PublicRes");
        // Without PublicRes, fonts are looked up in the DocumentRes file instead.
        if (StringUtils.isEmpty(publicResPath)) {
            publicResPath = documentResPath;
        }
        // 根据PublicRes.xml文件路径获取字体数据
        getFontFamilyByPublicRes(ofdFileMap, docRootDirPath, publicResPath, fontFamilyMap);
        // 获取PhysicalBox信息:包含Page 起始X，Y，宽，高
        Element element = commonDataEle.element("PageArea");
        // The PhysicalBox text of the document-level PageArea is passed to the renderer for every
        // page and template; it stays null when CommonData has no PageArea.
        String firstPageArea = null;
        if (null != element) {
            firstPageArea = element.elementText("PhysicalBox");
        }
        // svg的宽
        float width = 210;
        // 获取所有模板的数据
        List<Element> tempEleList = commonDataEle.elements("TemplatePage");
        // 将模板的数据存放到Map<Id, Element>格式中，便于后续通过Id获取
        Map<String, Element> templateMap = getTempEleMap(tempEleList);
        // 获取页面数据
        Element pagesEle = documentEle.element("Pages");
        // 获取所有的页面数据
        List<Element> pageEleList = pagesEle.elements("Page");
        //  获取标注信息list
        Element annotationsEle = documentEle.element("Annotations");
        // Stays null when there is no Annotations element or its file is missing from the archive,
        // which turns off the per-page annotation step.
        List<Element> annotationList = null;
        //  处理标注信息
        if (annotationsEle != null) {
            // The Annotations text is a path relative to the directory of Document.xml.
            String annotationPath = docRootDirPath + annotationsEle.getText();
            byte[] annotationBytes = ofdFileMap.get(annotationPath);
            if (annotationBytes != null) {
                Element annotationEle = OfdReadUtil.getElementByByte(annotationBytes);
                // Annotation Page entries are later matched to document pages by list position,
                // not by any page ID.
                annotationList = annotationEle.elements("Page");
            }
        }

        // y坐标值
        float offsetY = 0;
        // 循环每一页的数据
        StringBuilder contentBuffer = new StringBuilder();
        // offsetY carries the running vertical position in millimetres; it only changes after a
        // page has actually been rendered.
        for (int i = 0; i < pageEleList.size(); i++) {
            // pageNo is a zero-based index; skipped pages do not advance offsetY, so a single
            // selected page is drawn starting at y = 0.
            if(pageNo != -1 && pageNo != i){
                continue;
            }
            // 每一页的数据
            Element pageEle = OfdReadUtil.getElementByPath(ofdFileMap, pageEleList.get(i), docRootDirPath);
            // 获取每一页对应模板数据
            String tempId = getTempEleIdByPage(pageEle);
            // A page without a Template child yields a null ID, and the lookup can then only match
            // a template that was itself stored under a null key.
            Element tempElePath = templateMap.get(tempId);
            // 通过模板ID在templateMap中获取不到值时，则获取跟页码一致的模板数据
            if (!tempEleList.isEmpty() && tempElePath == null && i < tempEleList.size()) {
                // Positional fallback: when the ID does not resolve and page index 1 exists among
                // three templates, the template at index 1 is used.
                tempElePath = tempEleList.get(i);
            }
            // 模板数据
            Element tempEle = null;
            // 获取模板数据
            if (tempElePath != null) {
                // The TemplatePage entry only points at its content file, so it is resolved and
                // parsed here relative to the Document.xml directory.
                tempEle = OfdReadUtil.getElementByPath(ofdFileMap, tempElePath, docRootDirPath);
            }
            // The signature markup is built only for index 0, so it is skipped when pageNo selects
            // any other page; on that first iteration offsetY is still 0.
            String signSvgString = null;
            // 获取签章文本
            if (i == 0 && !StringUtils.isEmpty(signaturesPath)) {
                // Any failure while reading the signature surfaces as a ConvertException and
                // aborts the whole conversion.
                signSvgString = getSignSvgString(ofdFileMap, signaturesPath, offsetY);
            }
            // 获取模板svg字符串
            Map<String, Object> tempSvgMap = SvgUtil.getPageSvg(tempEle, firstPageArea, fontFamilyMap, null, multiMediaMap, offsetY, i, signSvgString);
            // 获取每一页svg字符串
            Map<String, Object> pageSvgMap = SvgUtil.getPageSvg(pageEle, firstPageArea, fontFamilyMap, tempSvgMap, multiMediaMap, offsetY, i, signSvgString);
            // The template is rendered first and its result map is passed to the page rendering;
            // the buffer returned for the page is then extended below.
            StringBuilder svgBuffer = (StringBuilder)pageSvgMap.get("svgBuffer");
            // The renderer reports the page width as offsetX; the widest page wins, with 210 mm as
            // the starting value.
            float offsetX = (float)pageSvgMap.get("offsetX");
            if (offsetX > width) {
                width = offsetX;
            }
            //添加注释信息
            if (annotationList != null && annotationList.size() > i) {
                // The annotation file path is built from the Document.xml directory, the fixed
                // "Annots/" folder and the FileLoc text of the entry at the same list index as the
                // page.
                byte[] bytes = ofdFileMap.get(docRootDirPath + "Annots/" + annotationList.get(i).element("FileLoc").getText());
                // An entry whose file is missing or empty is skipped, so no annotation markup is
                // added for that page.
                if (null != bytes && bytes.length > 0) {
                    // The file is parsed again by path rather than from the bytes just fetched.
                    Element annotationEle = OfdReadUtil.getElementByPath(ofdFileMap,
                            docRootDirPath + "Annots/" + annotationList.get(i).element("FileLoc").getText());
                    if (annotationEle != null) {
                        // Annotations are appended after the page content, using the same fonts,
                        // media and vertical offset as that page.
                        SvgUtil.appendAnnotation(annotationEle, fontFamilyMap, svgBuffer, multiMediaMap, offsetY);
                    }
                }
            }
            // Closes the nested page svg, so each page becomes a child svg of the outer element
            // built after the loop.
            svgBuffer.append("</svg>");
            // Only the stacking mode advances offsetY; in PDF mode every page keeps offset 0 and
            // the outer height is written as 0mm.
            if (!pdfFlag) {
                // The renderer returns the y position where the next page starts, so after the
                // loop offsetY is the total stacked height.
                offsetY = (float)pageSvgMap.get("offsetY");
            }
            contentBuffer.append(svgBuffer);
        }
        // The outer element declares the SVG and xlink namespaces; xlink is needed for the base64
        // signature image that uses xlink:href.
        StringBuilder pageBuffer = new StringBuilder("<svg ")
                .append(" xmlns=\"http://www.w3.org/2000/svg\" xmlns:xlink=\"http://www.w3.org/1999/xlink\" ")
                .append(" version=\"1.1\" ");
        // Both dimensions are written in millimetres, e.g. width="210.0mm" for a 210 mm wide
        // single page.
        pageBuffer.append("width=\"").append(width).append("mm\" height=\"").append(offsetY).append("mm\">");
        pageBuffer.append(contentBuffer);
        pageBuffer.append("</svg>");
        // The keys svgStr, svgWidth, svgHeight and fontFamilyMap are exactly the ones the public
        // methods read back by name.
        Map<String, Object> map = new HashMap<>();
        map.put("svgStr", pageBuffer.toString());
        map.put("svgWidth", width);
        map.put("svgHeight", offsetY);
        map.put("fontFamilyMap", fontFamilyMap);
        return map;
    }

    /**将模板集合转成Map<String, Element>类型，key：模板ID，value：模板Element
     * @param tempEleList  模板的element集合
     * @return
     */
    private static Map<String, Element> getTempEleMap(List<Element> tempEleList) {
        // A later template with the same ID replaces an earlier one, and a template without an ID
        // attribute is stored under a null key.
        Map<String, Element> templateMap = new HashMap<>(tempEleList.size());
        // 将所有的模板数据转换成map，便于后续模板定位
        for (Element templateEle : tempEleList) {
            templateMap.put(templateEle.attributeValue("ID"), templateEle);
        }
        return templateMap;
    }

    /** 获取每一页对应模板数据的ID
     * @param pageEle  page数据的对应Element
     * @return
     */
    private static String getTempEleIdByPage(Element pageEle) {
        // Returns null when the page has no Template child or the child has no TemplateID
        // attribute.
        String tempEleId = null;
        Element templateEle = pageEle.element("Template");
        if (templateEle != null) {
            tempEleId = templateEle.attributeValue("TemplateID");
        }
        return tempEleId;
    }

    /**获取PublicRes.xml中的字体信息
     * @param ofdFileMap  ofd文件对应的map
     * @param docRootDirPath  Document.xml文件的父级路径
     * @param publicResPath  PublicRes.xml文件的相对路径
     * @param fontFamilyMap  存放字体信息的map
     * @return
     */
    private static Map<String, Object> getFontFamilyByPublicRes(Map<String, byte[]> ofdFileMap, String docRootDirPath, String publicResPath, Map<String, Object> fontFamilyMap) {
        // A null map occurs when this is called for a seal's embedded OFD, which has no shared map
        // of its own.
        if (fontFamilyMap == null) {
            fontFamilyMap = new HashMap<>();
        }
        // A missing or empty resource file leaves the map unchanged, so the document simply
        // renders without embedded fonts or these draw parameters.
        byte[] fileBytes = ofdFileMap.get(docRootDirPath + publicResPath);
        if (fileBytes == null || fileBytes.length == 0) {
            return fontFamilyMap;
        }
        Element publicResEle = OfdReadUtil.getElementByByte(fileBytes);
        Element drawParamsEle = publicResEle.element("DrawParams");
        // Draw parameters go into the same map as fonts, under LINE_WIDTH_ and LINE_COLOR_
        // prefixed keys, so they cannot collide with font IDs.
        setDrawEle(drawParamsEle, fontFamilyMap);
        Element fontsEle = publicResEle.element("Fonts");
        if (fontsEle != null) {
            // BaseLoc is the folder under which font files are stored; with it a trailing slash is
            // added, without it font files are taken from the Document.xml directory.
            String baseLoc = publicResEle.attributeValue("BaseLoc");
            if (!StringUtils.isEmpty(baseLoc)) {
                baseLoc = baseLoc + "/";
            } else {
                baseLoc = "";
            }
            List<Element> fontEleList = fontsEle.elements("Font");
            for (Element fontEle : fontEleList) {
                // Falls back to FontName; one of FamilyName or FontName must be present because
                // the name is lower-cased next.
                String fontFamilyName =  fontEle.attributeValue("FamilyName");
                if (StrUtil.isEmpty(fontFamilyName)) {
                    fontFamilyName = fontEle.attributeValue("FontName");
                }
                // Locale.ROOT keeps the case-insensitive matching below independent of the
                // server's default locale.
                String fontFamilyNameLow = fontFamilyName.toLowerCase(Locale.ROOT);
                boolean ofdFonts = true;
                // A non-bold name containing "kaiti" in any case, e.g. "KaiTi_GB2312", is replaced
                // by a list of system family names and its file is not embedded.
                if (fontFamilyNameLow.contains("kaiti") && !fontFamilyNameLow.contains("bold")) {
                    fontFamilyName = "楷体, KaiTi, Kai, simkai";
                    ofdFonts = false;
                }
                if (fontFamilyNameLow.contains("simsun") && !fontFamilyNameLow.contains("bold")) {
                    fontFamilyName = "宋体, SimSun, simsun";
                    ofdFonts = false;
                }
                // Names still containing the Chinese family names get the same fallback lists
                // spliced in so the renderer can try the alternative names.
                if (!StrUtil.isEmpty(fontFamilyName)) {
                    fontFamilyName = fontFamilyName.replace("楷体", "楷体, KaiTi, Kai, simkai");
                    fontFamilyName = fontFamilyName.replace("宋体", "宋体, SimSun, simsun");
                }
                String idStr = fontEle.attributeValue("ID");
                // Maps the font ID used by text objects to the family string written into the SVG.
                fontFamilyMap.put(idStr, fontFamilyName);
                // Fonts mapped to system families stop here; only the others try to embed their
                // file bytes.
                if (!ofdFonts) {
                    continue;
                }
                String fileName = fontEle.elementText("FontFile");
                String path = docRootDirPath + baseLoc + fileName;
                byte[] fontBytes = ofdFileMap.get(path);
                if (fontBytes != null) {
                    // Embedded bytes are stored under the family name, plus a "_name" key giving a
                    // file name made of the family name and the original extension, e.g. family
                    // "F1" with file "font_1.ttf" gives "F1.ttf".
                    fontFamilyMap.put(fontFamilyName, fontBytes);
                    String[] fileNameArr = fileName.split("\\.");
                    fontFamilyMap.put(fontFamilyName + "_name", fontFamilyName + "." + fileNameArr[fileNameArr.length - 1]);
                }
            }
        }
        return fontFamilyMap;
    }


    /**处理DrawParams标签
     * @param drawParamsEle  DrawParams标签对应的Element
     * @param map  存放DrawParam解析数据的map
     */
    private static void setDrawEle(Element drawParamsEle, Map<String, Object> map) {
        // Each DrawParam is keyed by its ID; a param without LineWidth or colour adds nothing for
        // that property.
        if (drawParamsEle != null) {
            List<Element> drawEleList = drawParamsEle.elements("DrawParam");
            if (drawEleList != null && !drawEleList.isEmpty()) {
                for (Element drawEle : drawEleList) {
                    if (drawEle != null) {
                        String drawId = drawEle.attributeValue("ID");
                        String lineWidth = drawEle.attributeValue("LineWidth");
                        if (!StringUtils.isEmpty(lineWidth)) {
                            map.put("LINE_WIDTH_" + drawId, lineWidth);
                        }
                        Element fillColorEle = drawEle.element("FillColor");
                        if (fillColorEle != null) {
                            // A FillColor takes precedence; StrokeColor is read only when there is
                            // no fill, and both end up under the same LINE_COLOR_ key.
                            setDrawParamsColor(drawEle, fillColorEle, map);
                        } else {
                            Element strokeColorEle = drawEle.element("StrokeColor");
                            setDrawParamsColor(drawEle, strokeColorEle, map);
                        }
                    }
                }
            }
        }
    }

    /**处理DrawParam标签的颜色
     * @param drawEle  DrawParam标签对应的Element
     * @param colorEle  颜色标签对应的Element
     * @param map  存放DrawParam解析数据的map
     */
    private static void setDrawParamsColor(Element drawEle, Element colorEle, Map<String, Object> map) {
        if (colorEle != null) {
            // Only a non-empty Value attribute is stored, so a colour element without one leaves
            // any earlier entry for that ID in place.
            String fillColor = colorEle.attributeValue("Value");
            if (!StrUtil.isEmpty(fillColor)) {
                String colorId = drawEle.attributeValue("ID");
                map.put("LINE_COLOR_" + colorId, fillColor);
            }
        }
    }

    /**获取图片等多媒体文件数据
     * @param ofdFileMap  ofd文档对应的map
     * @param documentResPath  DocumentRes.xml的路径
     * @param fontFamilyMap  存放DrawParam、Font解析数据的map
     * @return
     */
    private static Map<String, Object> getMultiMediaMap(Map<String, byte[]> ofdFileMap, String documentResPath, Map<String, Object> fontFamilyMap) {
        Map<String, Object> multiMediaMap = new HashMap<>();
        // The "null" suffix catches a concatenation with a null DocumentRes path, as done by
        // readOfdDataToSvg.
        if (StringUtils.isEmpty(documentResPath) || documentResPath.endsWith("null")) {
            return multiMediaMap;
        }
        byte[] docResByte = ofdFileMap.get(documentResPath);
        Element docResEle = OfdReadUtil.getElementByByte(docResByte);
        String baseLoc = docResEle.attributeValue("BaseLoc");
        if (!StringUtils.isEmpty(baseLoc)) {
            baseLoc = baseLoc + "/";
        } else {
            baseLoc = "";
        }
        // A leading slash is removed so the folder can be joined to archive paths, which are
        // looked up as relative keys.
        if (baseLoc.startsWith("/")) {
            baseLoc = baseLoc.substring(1);
        }
        List<Element> multiMediasEles = docResEle.elements("MultiMedias");
        if (multiMediasEles != null && !multiMediasEles.isEmpty()) {
            for (Element multiMediasEle : multiMediasEles) {
                List<Element> multiMediaList = multiMediasEle.elements("MultiMedia");
                if (multiMediaList != null && !multiMediaList.isEmpty()) {
                    // If getLastDirPath yields "Doc_0/" and BaseLoc is "Res", the media folder
                    // becomes "Doc_0/Res/"; a BaseLoc that already starts with that folder is used
                    // as it is.
                    String lastDirPath = OfdReadUtil.getLastDirPath(documentResPath).toString();
                    String documentResDirPath = baseLoc;
                    if (!baseLoc.startsWith(lastDirPath)) {
                        documentResDirPath = lastDirPath + baseLoc;
                    }
                    setMultiMediaMap(multiMediaMap, multiMediaList, documentResDirPath, ofdFileMap);
                }
            }
        }
        // DocumentRes may also define DrawParams; they are added to the shared map after the
        // media, and PublicRes entries with the same ID read later replace them.
        Element drawParamsEle = docResEle.element("DrawParams");
        setDrawEle(drawParamsEle,fontFamilyMap);
        return multiMediaMap;
    }

    /**处理多媒体文件数据(如：图片)
     * @param multiMediaMap  存放图片等多媒体文件数据的map
     * @param multiMediaList  DocumentRes.xml文件中的图片信息
     * @param documentResPath  多媒体文件所在目录的路径
     * @param ofdFileMap  ofd文档对应的map
     */
    private static void setMultiMediaMap(Map<String, Object> multiMediaMap, List<Element> multiMediaList, String documentResPath, Map<String, byte[]> ofdFileMap) {
        // Each MultiMedia element gives two entries, its relative file name under its ID and its
        // bytes under ID + "_BYTE"; a file not found in the archive stores null bytes.
        for (Element multiMediaEle : multiMediaList) {
            String fileName = multiMediaEle.elementText("MediaFile");
            String idStr = multiMediaEle.attributeValue("ID");
            // key：多媒体文件ID；value:多媒体文件相对路径，如：Res/1.jpb
            multiMediaMap.put(idStr, fileName);
            // key：多媒体文件ID+“_BYTE”；value:多媒体文件数据
            multiMediaMap.put(idStr + "_BYTE", ofdFileMap.get(documentResPath + fileName));
        }
    }

    /**
     * Only the first Signature element is used, and its stamp is returned as SVG markup; every
     * exception is wrapped as READ_SIGN_PIC_ERROR.
     */
    private static String getSignSvgString(Map<String, byte[]> ofdFileMap, String signaturesPath, float offsetY) {
        try {
            Element signaturesEle = OfdReadUtil.getElementByPath(ofdFileMap, signaturesPath);
            if (signaturesEle == null) {
                return null;
            }
            String signPic = null;
            Element signaturePathEle = signaturesEle.element("Signature");
            // BaseLoc of the Signature entry is resolved against the Signatures.xml location
            // before being read.
            String signaturePath = signaturePathEle.attributeValue("BaseLoc");
            // 获取Signature.xml的相对路径，比如：Signs/9caf1c6faa484ae58f9c51552086fd80/Signature.xml
            signaturePath = OfdReadUtil.getDirPath(signaturePath, signaturesPath);
            Element signatureEle = OfdReadUtil.getElementByPath(ofdFileMap, signaturePath);
            Element signedInfoEle = signatureEle.element("SignedInfo");
            Element stampAnnotEle = signedInfoEle.element("StampAnnot");
            // A signature without a StampAnnot has no visible stamp, so null is returned and
            // nothing is drawn.
            if (stampAnnotEle != null) {
                // 获取签章的边界信息
                String signBoundary = stampAnnotEle.attributeValue("Boundary");
                // 获取SignedValue.dat的路径,比如：Signs/9caf1c6faa484ae58f9c51552086fd80/SignedValue.dat
                String signedValuePath = signatureEle.elementText("SignedValue");
                // 获取SignedValue.dat的相对路径,比如：Signs/9caf1c6faa484ae58f9c51552086fd80-1/SignedValue.dat
                signedValuePath = OfdReadUtil.getDirPath(signedValuePath, signaturePath);
                // 获取SignedValue.dat的数据
                byte[] signedValueByte = OfdReadUtil.getByteByPath(ofdFileMap, signedValuePath);
                // The StampAnnot Boundary gives the stamp's position and size on the page as
                // space-separated numbers.
                signPic = getSignPic(signedValueByte, signBoundary, offsetY);
            }
            return signPic;
        } catch (Exception e) {
            throw new ConvertException(OfdErrorType.READ_SIGN_PIC_ERROR, e.getMessage());
        }
    }

    /**获取签章图片和文本数据
     * @param signFileByte  签章数据
     * @param signBoundary  签章边界位置数据
     * @param offsetY  前面的page页已经累加的偏移量
     * @return
     */
    private static String getSignPic(byte[] signFileByte, String signBoundary, float offsetY) throws IOException {
        // The signed value is DER data read with an ASN.1 parser; the top-level object is cast to
        // a sequence, so any other structure fails with a ClassCastException.
        ByteArrayInputStream inputStream = new ByteArrayInputStream(signFileByte);
        ASN1StreamParser asn1StreamParser = new ASN1StreamParser(inputStream);
        ASN1Encodable asn1Encodable = asn1StreamParser.readObject();
        ASN1Sequence asn1Sequence = (ASN1Sequence) asn1Encodable.toASN1Primitive();

        // When the first element is not a sequence the data lacks the nested layout walked below,
        // and no stamp is drawn.
        if (!(asn1Sequence.getObjectAt(0) instanceof ASN1Sequence)) {
            return null;
        }
        ASN1Sequence asn1Sequence0 = (ASN1Sequence) asn1Sequence.getObjectAt(0);
        ASN1Sequence asnSealSequence = (ASN1Sequence) asn1Sequence0.getObjectAt(1);

        ASN1Sequence asnSealSequence1 = (ASN1Sequence) asnSealSequence.getObjectAt(0);

        // The path [0][1][0][3] leads to a sequence whose element 0 is the picture type string and
        // element 1 an octet string with the picture bytes.
        ASN1Sequence sealPicSeq = (ASN1Sequence) asnSealSequence1.getObjectAt(3);
        String picType = sealPicSeq.getObjectAt(0).toString();
        DEROctetString derOctetString = (DEROctetString) sealPicSeq.getObjectAt(1);
        byte[] picBytes = derOctetString.getOctets();
        String contentStr = null;
        // An "ofd" picture is itself an OFD archive and is drawn as vector text and paths instead
        // of an image.
        if ("ofd".equals(picType)) {
            // 印章图片为ofd格式
            contentStr = getSignOfdBuffer(picBytes, signBoundary);
        }
        // Runs for every non-ofd type and also when the ofd archive could not be decompressed, in
        // which case the bytes are treated as a raster image.
        if (contentStr == null) {
            picBytes = imageToPng(picBytes);
            contentStr = getSignPicBuffer(picBytes, signBoundary, offsetY);
        }
        return contentStr;
    }

    /**所有类型的图片都转成png类型
     * @param picBytes  原图片数据
     * @return
     */
    public static byte[] imageToPng(byte[] picBytes) throws IOException {
        // ImageIO.read returns null for a format it cannot read, and writing a null image throws
        // IllegalArgumentException, which the signature reader wraps as a ConvertException.
        BufferedImage input = ImageIO.read(new ByteArrayInputStream(picBytes));
        try (ByteArrayOutputStream outputStream =new ByteArrayOutputStream()) {
            ImageIO.write(input, "PNG", outputStream);
            picBytes = outputStream.toByteArray();
        }

        return picBytes;
    }

    /**
     * Builds the seal's own pages as SVG fragments positioned at the Boundary; it takes no page
     * offset, since the seal is only drawn while offsetY is still 0.
     */
    private static String getSignOfdBuffer(byte[] picBytes, String signBoundary) {
        // 签章要插入的位置
        String[] signBoundaryArr = signBoundary.split(" ");
        // The first two Boundary numbers are the x and y offsets in millimetres; width and height
        // stay 0 unless all four values are present.
        float pageOffsetX = Float.parseFloat(signBoundaryArr[0]);
        float pageOffsetY = Float.parseFloat(signBoundaryArr[1]);
        float width = 0;
        float height = 0;
        if (signBoundaryArr.length == 4) {
            width = Float.parseFloat(signBoundaryArr[2]);
            height = Float.parseFloat(signBoundaryArr[3]);
        }

        // An empty or unreadable archive returns null so getSignPic falls back to raster handling.
        Map<String, byte[]> signOfdMap = CompressHelper.decompress(picBytes);
        if (signOfdMap == null || signOfdMap.isEmpty()) {
           return null;
        }
        // 获取OFD.xml中的所有数据
        byte[] ofdMainByte = signOfdMap.get("OFD.xml");
        // 获取Document.xml的路径；比如：/ofd/Document.xml
        String docRootPath = OfdReadUtil.getTextByPath(ofdMainByte, "DocBody/DocRoot");
        // 获取Document.xml所在的文件名前面路径；比如：/ofd
        String docRootDirPath = OfdReadUtil.getLastDirPath(docRootPath).toString();

        // 获取Document.xml的数据
        byte[] documentByte = signOfdMap.get(docRootPath);
        Element documentEle = OfdReadUtil.getElementByByte(documentByte);
        Element commonDataEle = documentEle.element("CommonData");
        // Unlike the main document, there is no fallback to DocumentRes when PublicRes is missing.
        String publicResPath = commonDataEle.elementText("PublicRes");
        // 根据PublicRes.xml文件路径获取字体数据
        Map<String, Object> fontFamilyMap = getFontFamilyByPublicRes(signOfdMap, docRootDirPath, publicResPath, null);
        // 获取页面数据
        Element pagesEle = documentEle.element("Pages");
        // 获取所有的页面数据
        List<Element> pageEleList = pagesEle.elements("Page");
        StringBuilder contentBuffer = new StringBuilder();
        for (int i = 0; i < pageEleList.size(); i++) {
            Element pageEle = OfdReadUtil.getElementByPath(signOfdMap, pageEleList.get(i), docRootDirPath);
            Element areaEle = pageEle.element("Area");
            // Scaling fits the seal page into the Boundary: a PhysicalBox "0 0 40 40" with a 20 mm
            // wide Boundary gives zoomX = 0.5.
            String physicalText = areaEle.elementText("PhysicalBox");
            float zoomX = 1;
            float zoomY = 1;
            if (!StrUtil.isEmpty(physicalText)) {
                String[] physicalArr = physicalText.split(" ");
                zoomX = width / Float.parseFloat(physicalArr[2]);
                zoomY = height / Float.parseFloat(physicalArr[3]);
            }
            Element contentEle = pageEle.element("Content");
            // Each layer's DrawParam ID is passed along so text and paths can look up LINE_WIDTH_
            // and LINE_COLOR_ entries in the seal's map.
            List<Element> layerEleList = contentEle.elements("Layer");
            for (Element layerEle : layerEleList) {
                Element pageBlockEle = layerEle.element("PageBlock");
                String drawParamId = layerEle.attributeValue("DrawParam");
                List<Element> blockTextEleList = null;
                List<Element> blockPathEleList = null;
                if (pageBlockEle != null) {
                    blockTextEleList = pageBlockEle.elements("TextObject");
                    blockPathEleList = pageBlockEle.elements("PathObject");
                }
                List<Element> textEleList = layerEle.elements("TextObject");
                if (textEleList != null && !textEleList.isEmpty()) {
                    // Output order within a layer is direct text, text inside PageBlock, direct
                    // paths, then paths inside PageBlock, so later items paint over earlier ones.
                    SvgUtil.getSvgTextByList(textEleList, fontFamilyMap, contentBuffer,
                            drawParamId, pageOffsetX,pageOffsetY, zoomX, zoomY);
                }
                if (blockTextEleList != null && !blockTextEleList.isEmpty()) {
                    SvgUtil.getSvgTextByList(blockTextEleList, fontFamilyMap, contentBuffer,
                            drawParamId, pageOffsetX,pageOffsetY, zoomX, zoomY);
                }
                List<Element> pathObjectEleList = layerEle.elements("PathObject");
                if (pathObjectEleList != null && !pathObjectEleList.isEmpty()) {
                    SvgUtil.getSvgLineByList(pathObjectEleList, fontFamilyMap, contentBuffer,
                            drawParamId, pageOffsetX,pageOffsetY, zoomX, zoomY);
                }
                if (blockPathEleList != null && !blockPathEleList.isEmpty()) {
                    SvgUtil.getSvgLineByList(blockPathEleList, fontFamilyMap, contentBuffer,
                            drawParamId, pageOffsetX,pageOffsetY, zoomX, zoomY);
                }
            }
        }
        // An archive whose pages hold no text or paths yields an empty string, which is not null
        // and therefore does not trigger the raster fallback.
        return contentBuffer.toString();
    }

    /**获取签章图片数据
     * @param picBytes  签章图片数据
     * @param signBoundary  签章边界位置数据
     * @param offsetY  前面的page页已经累加的偏移量
     * @return
     */
    private static String getSignPicBuffer(byte[] picBytes, String signBoundary, float offsetY) {
        // White pixels are made transparent first, so the seal does not hide page content under
        // it.
        if (picBytes == null) {
            return null;
        }
        picBytes = removeBlank(picBytes);
        String picBase64Str = Base64.getEncoder().encodeToString(picBytes);
        // 签章要插入的位置
        String[] signBoundaryArr = signBoundary.split(" ");
        float pageOffsetX = Float.parseFloat(signBoundaryArr[0]);
        float pageOffsetY = Float.parseFloat(signBoundaryArr[1]);
        float signWidth = Float.parseFloat(signBoundaryArr[2]);
        float signHeight = Float.parseFloat(signBoundaryArr[3]);
        // Only y adds the running offset; e.g. offsetY 0 and Boundary "120 200 40 40" place a 40
        // mm square image at x=120mm, y=200mm.
        return "<image x=\"" + pageOffsetX + "mm\" y=\"" + (offsetY + pageOffsetY) + "mm\" width=\""
                + signWidth + "mm\" height=\"" + signHeight + "mm\" xlink:href=\"data:image/png;base64," +
                picBase64Str.replaceAll("\r","").replaceAll("\n","") + "\"/>";
    }

    /**将图片中的白色像素替换为透明
     * @param bytes  图片数据
     * @return
     */
    private static byte[] removeBlank(byte[] bytes) {
        // Redraws the image into a new ARGB image of the same size, so the result always has an
        // alpha channel.
        try (ByteArrayOutputStream outputStream = new ByteArrayOutputStream()){
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(bytes));
            int width = image.getWidth();
            int height = image.getHeight();
            BufferedImage newImage = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
            for (int x = 0; x < width; x++) {
                for (int y = 0; y < height; y++) {
                    int rgb = image.getRGB(x, y);
                    if (isWhite(rgb)) {
                        // In an ARGB int 0xffffff has alpha 0, so the pixel becomes fully
                        // transparent white.
                        newImage.setRGB(x, y, 0xffffff);
                    } else {
                        // getRGB returns the pixel in default ARGB form, so non-white pixels keep
                        // their colour and alpha.
                        newImage.setRGB(x, y, rgb);
                    }
                }
            }
            ImageIO.write(newImage,"png", outputStream);
            // An empty output falls back to the original bytes, as does any IOException while
            // reading or writing.
            return outputStream.size() > 0 ? outputStream.toByteArray() : bytes;
        } catch (IOException ignored) {
            return bytes;
        }
    }

    /**判断颜色是否为白色
     * @param rgb  RGB信息
     * @return
     */
    private static boolean isWhite(int rgb) {
        // Only pure white counts and alpha is ignored: 0xFFFFFFFF gives 255, 255, 255 and is
        // white, while 0xFFFEFFFF has red 254 and is kept.
        int red = (rgb >> 16) & 0xFF;
        int green = (rgb >> 8) & 0xFF;
        int blue = rgb & 0xFF;
        return red == 255 && green == 255 && blue == 255;
    }

}
