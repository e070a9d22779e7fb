/*
 * Splits an SVG holding several pages into standalone SVG documents and renders each one with
 * Batik into JPEG, TIFF or PNG bytes, or into Base64 strings of those bytes. svgSplit takes the
 * direct svg children of the root and returns their XML text. convertSvgBytes2MulImage parses each
 * piece, scales its millimetre size and streams it into convert2Image. convert2Image picks a fresh
 * transcoder through getTranscoderByType, asks for twice the given size on a white background and
 * returns what was written. Failures are logged and rethrown as ConvertException, keeping the
 * error type of one already raised.
 */
package kd.eafc.common.util.ofd;

import java.awt.Color;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.eafc.common.util.file.Base64Util;
import kd.eafc.common.util.file.XmlUtil;
import kd.eafc.common.util.ofd.exception.ConvertException;

import org.apache.batik.transcoder.Transcoder;
import org.apache.batik.transcoder.TranscoderException;
import org.apache.batik.transcoder.TranscoderInput;
import org.apache.batik.transcoder.TranscoderOutput;
import org.apache.batik.transcoder.image.JPEGTranscoder;
import org.apache.batik.transcoder.image.PNGTranscoder;
import org.apache.batik.transcoder.image.TIFFTranscoder;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class SVGConversionUtil {
    private static Log LOGGER = LogFactory.getLog(SVGConversionUtil.class);

    public static List<String> svgSplit(String svgStr) throws Exception {

        Document svgDocument = XmlUtil.loadXml(svgStr);
        Element rootElement = svgDocument.getRootElement();
        // Only direct children named svg are taken, so deeper ones are skipped, and a root without
        // such children yields an empty list.
        List<Element> elementList = rootElement.elements("svg");
        List<String> strList = new ArrayList<>(elementList.size());
        for (int i = 0; i < elementList.size(); i++) {
            Element elementI = elementList.get(i);
            // Namespace and version attributes are stamped on each piece so its XML can be parsed
            // and rendered as an SVG document on its own.
            elementI.addAttribute("xmlns", "http://www.w3.org/2000/svg");
            elementI.addAttribute("xmlns:xlink", "http://www.w3.org/1999/xlink");
            elementI.addAttribute("version", "1.1");
            strList.add(elementI.asXML());
        }

        return strList;
    }

    /**
     * The result follows the order of the svg pieces; zoomScale multiplies their millimetre sizes,
     * and strFlag true gives Base64 strings while false gives raw byte arrays.
     */
    public static List<Object> convertSvgBytes2MulImage(String svgStr, float zoomScale, boolean strFlag, int imageType) {

        try {
        List<Object> imageList = new ArrayList<>();
        List<String> svgList = SVGConversionUtil.svgSplit(svgStr);
            for (int i = 0; i < svgList.size(); i++) {
                String svgElementStr = svgList.get(i);
                Document d1 = DocumentHelper.parseText(svgElementStr);
                // Width and height must be present as numbers with an optional mm suffix; a
                // missing attribute throws and becomes CONVERT_PNG_ERROR. For example, "210mm" at
                // zoom 1.5 passes 315 to SvgUtil.getPxByMM.
                String width2 = d1.getRootElement().attributeValue("width").replace("mm", "");
                String height2 = d1.getRootElement().attributeValue("height").replace("mm", "");
                float width = SvgUtil.getPxByMM(Float.parseFloat(width2) * zoomScale);

                float height = SvgUtil.getPxByMM(Float.parseFloat(height2) * zoomScale);
                byte[] svgIBytes = XmlUtil.toByteArray(d1);
                // New streams are made for each piece, so each image holds only its own bytes.
                try (InputStream in = new ByteArrayInputStream(svgIBytes);
                     ByteArrayOutputStream out = new ByteArrayOutputStream();) {
                    byte[] pngBytes = null;
                    pngBytes = SVGConversionUtil.convert2Image(in, out, width, height, imageType);
                    if (strFlag) {
                        imageList.add(Base64Util.base64encoder(pngBytes));
                    } else {
                        imageList.add(pngBytes);
                    }
                } catch (ConvertException e1) {
                    // Rewrapping keeps the error type, so a too-large page is still reported as
                    // CONVERT_PNG_TOO_LARGE.
                    throw new ConvertException(e1.getErrorType());
                } catch (Exception e) {
                    LOGGER.error(OfdErrorType.CONVERT_PNG_ERROR.toString(), e);
                    throw new ConvertException(OfdErrorType.CONVERT_PNG_ERROR);
                }

            }

            return imageList;

        }catch (Exception e){
            LOGGER.error(OfdErrorType.CONVERT_PNG_ERROR.toString(), e);
            // Parse errors from svgSplit also land here and become CONVERT_PNG_ERROR, while a
            // ConvertException passes through unchanged.
            throw e instanceof ConvertException ? (ConvertException) e : new ConvertException(OfdErrorType.CONVERT_PNG_ERROR);
        }

    }

    /**
     * A new transcoder is built on each call, so hints added in convert2Image stay with one
     * conversion.
     */
    private static Transcoder getTranscoderByType(int imageType) {
        Transcoder transcoder;
        // 2: JPEG, 3: TIFF, anything else: PNG
        switch (imageType) {
            case 2: {
                transcoder = new JPEGTranscoder();
                break;
            }
            case 3: {
                transcoder = new TIFFTranscoder();
                break;
            }
            default: {
                transcoder = new PNGTranscoder();
            }
        }
        return transcoder;
    }

    /**
     * svg转图片
     *
     * @param svgBytes  内容
     * @param width     宽度(pic)
     * @param height    高度(pic)
     * @param imageType 图片类型
     * @return 图片
     */
    public static byte[] convertSvgBytes2Image(byte[] svgBytes, float width, float height, int imageType) {
        // Renders one SVG given as bytes, with width and height used as given, before
        // convert2Image doubles them.
        try (InputStream in = new ByteArrayInputStream(svgBytes);
             ByteArrayOutputStream out = new ByteArrayOutputStream();) {
            return SVGConversionUtil.convert2Image(in, out, width, height, imageType);
        } catch (ConvertException e) {
            e.printStackTrace();
            LOGGER.error(OfdErrorType.CONVERT_PNG_ERROR.toString(), e);
            // The error type of the caught exception is carried into the new one.
            throw new ConvertException(e.getErrorType());
        } catch (Exception e) {
            e.printStackTrace();
            LOGGER.error(OfdErrorType.CONVERT_PNG_ERROR.toString(), e);
            throw new ConvertException(OfdErrorType.CONVERT_PNG_ERROR);
        }
    }

    /**
     * The caller owns both streams; the bytes returned are everything in out, so out must be empty
     * when passed in.
     */
    public static byte[] convert2Image(InputStream in, ByteArrayOutputStream out, float width, float height, int imageType) throws TranscoderException {
        Transcoder transcoder = getTranscoderByType(imageType);
        TranscoderInput input = new TranscoderInput(in);
        TranscoderOutput output = new TranscoderOutput(out);
        // The check uses the size before doubling: 50000 by 50000 gives 2.5e9, which is above
        // Integer.MAX_VALUE, about 2.147e9, and is rejected.
        float size = width * height;
        if (size > Integer.MAX_VALUE) {
            throw new ConvertException(OfdErrorType.CONVERT_PNG_TOO_LARGE);
        }
        // 宽度
        transcoder.addTranscodingHint(PNGTranscoder.KEY_WIDTH, width * 2);
        // 高
        transcoder.addTranscodingHint(PNGTranscoder.KEY_HEIGHT, height * 2);
        // The PNGTranscoder keys belong to a base class of all three transcoders, so the size and
        // background hints also reach JPEG and TIFF output.
        transcoder.addTranscodingHint(PNGTranscoder.KEY_BACKGROUND_COLOR, Color.WHITE);
        try {
            transcoder.transcode(input, output);
        } catch (OutOfMemoryError e) {
            // Running out of memory while rendering is reported as a too-large image.
            LOGGER.error(OfdErrorType.CONVERT_PNG_ERROR.toString(), e);
            throw new ConvertException(OfdErrorType.CONVERT_PNG_TOO_LARGE);
        }
        return out.toByteArray();
    }

}
