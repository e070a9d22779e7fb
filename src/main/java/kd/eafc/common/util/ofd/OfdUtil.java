/*
 * Public entry point for OFD files, covering invoice extraction, xbrl extraction and conversion to
 * images, SVG and PDF. Extraction tries OfdReadUtil's structured reading first. When that fails,
 * or does not yield a full-electric invoice, OfdAnalysisUtil.analysisOfdByCoordinate runs on the
 * same bytes. The JSON methods serialize the map methods' results with fastjson. Each conversion
 * method delegates to OfdConvertUtil with fixed or caller-given zoom, format and page arguments.
 */
package kd.eafc.common.util.ofd;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.eafc.common.util.file.StrUtil;
import kd.eafc.common.util.ofd.analysis.OfdAnalysisUtil;
import kd.eafc.common.util.ofd.analysis.OfdInvoiceDto;
import kd.eafc.common.util.ofd.exception.ReadException;

import org.apache.commons.lang3.StringUtils;

public class OfdUtil {

    private static Log LOGGER = LogFactory.getLog(OfdUtil.class);

    /**
     * 提取普通ofd发票信息 不区分全电电子发票数据
     *
     * @param fileBytes ofd文件byte数组
     * @return ofd主要信息
     */
    public static Map<String, Object> getInvoiceMap(byte[] fileBytes) {
        Map<String, Object> invoiceMap = null;
        try {
            // Any ReadException from the structured read lands in the catch below, and other
            // exception types propagate.
            invoiceMap = OfdReadUtil.extractData(fileBytes);

            //DocID为01时转ofdInvoiceMap，其他类型返回原提取数据；xbrl返回null
            if (!"xbrl".equals(invoiceMap.get("file_type"))) {
                // DocID must be present: switching on a null String throws NullPointerException,
                // which this method does not catch.
                switch ((String) invoiceMap.get("DocID")) {
                    case "01":
                        OfdInvoiceDto ofdInvoiceDto = changeOfdInvoiceDto(invoiceMap);
                        // The raw map is replaced by one holding only the DTO under
                        // "ofdInvoiceMap", the same key the fallback uses, so callers read one key
                        // for both paths.
                        invoiceMap = new HashMap<>();
                        invoiceMap.put("ofdInvoiceMap", ofdInvoiceDto);
                        break;
                    case "03":
                    default:
                        break;
                }
            } else {
                // An xbrl attachment yields null rather than invoice data.
                invoiceMap = null;
            }
        } catch (ReadException e) {
            LOGGER.error(OfdErrorType.EXTRACT_ERROR.toString(), e);

            invoiceMap = new HashMap<>();
            // Fallback reads the raw bytes by coordinates instead of by XML structure.
            OfdInvoiceDto ofdInvoiceDto = OfdAnalysisUtil.analysisOfdByCoordinate(fileBytes);
            LOGGER.info("OfdAnalysisUtil analysisOfdByCoordinate result:{}", JSONObject.toJSONString(ofdInvoiceDto));
            invoiceMap.put("ofdInvoiceMap", ofdInvoiceDto);
        }

        return invoiceMap;
    }

    /**
     * 电子ofd OfdInvoiceDto转换
     *
     * @param invoiceMap
     * @return OfdInvoiceDto
     */
    private static OfdInvoiceDto changeOfdInvoiceDto(Map<String, Object> invoiceMap) {
        OfdInvoiceDto result = new OfdInvoiceDto();
        // Each missing value becomes "", and present values must be Strings or the cast throws.
        result.setInvoiceCode(invoiceMap.get("InvoiceCode") == null ? "" : (String) invoiceMap.get("InvoiceCode"));
        result.setInvoiceNo(invoiceMap.get("InvoiceNo") == null ? "" : (String) invoiceMap.get("InvoiceNo"));
        result.setInvoiceDate(invoiceMap.get("IssueDate") == null ? "" : (String) invoiceMap.get("IssueDate"));
        result.setInvoiceAmount(invoiceMap.get("TaxExclusiveTotalAmount") == null ? "" : (String) invoiceMap.get("TaxExclusiveTotalAmount"));
        result.setTotalAmount(invoiceMap.get("TaxInclusiveTotalAmount") == null ? "" : (String) invoiceMap.get("TaxInclusiveTotalAmount"));
        // A masked tax total "***" becomes "0.0".
        result.setTotalTaxAmount(invoiceMap.get("TaxTotalAmount") == null ? "" : "***".equals((String) invoiceMap.get("TaxTotalAmount")) ? "0.0" : (String) invoiceMap.get("TaxTotalAmount"));
        result.setCheckCode(invoiceMap.get("InvoiceCheckCode") == null ? "" : (String) invoiceMap.get("InvoiceCheckCode"));
        Map<String, Object> seller = (Map<String, Object>) invoiceMap.get("Seller");
        // Absent Seller or Buyer maps leave those DTO fields unset rather than "".
        if (null != seller) {
            result.setSalerName(seller.get("SellerName") == null ? "" : (String) seller.get("SellerName"));
            result.setSalerTaxNo(seller.get("SellerTaxID") == null ? "" : (String) seller.get("SellerTaxID"));
        }
        Map<String, Object> buyer = (Map<String, Object>) invoiceMap.get("Buyer");
        if (null != buyer) {
            result.setBuyerName(buyer.get("BuyerName") == null ? "" : (String) buyer.get("BuyerName"));
            result.setBuyerTaxNo(buyer.get("BuyerTaxID") == null ? "" : (String) buyer.get("BuyerTaxID"));
        }
        return result;
    }

    /**
     * 只提取全电ofd发票信息
     * @param fileBytes
     * @return
     */
    public static Map<String, Object> getAllElectricInvoiceMap(byte[] fileBytes) {
        Map<String, Object> allElectricInvoiceData = null;
        try {
            allElectricInvoiceData = OfdReadUtil.extractAllElectricInvoiceData(fileBytes);
        } catch (Exception e) {
            // Failures are only logged, leaving null so the coordinate fallback below runs.
            LOGGER.error(OfdErrorType.EXTRACT_ERROR.toString(), e);
        }

        // OfdReadUtil returns type "2" or throws, so this branch runs after a caught failure.
        if (null == allElectricInvoiceData || allElectricInvoiceData.size() == 0 || null == allElectricInvoiceData.get("type")
                || !"2".equals(allElectricInvoiceData.get("type"))) {
            OfdInvoiceDto ofdInvoiceDto = OfdAnalysisUtil.analysisOfdByCoordinate(fileBytes);
            if (null == ofdInvoiceDto) {
                // Returns the null left by the failed read.
                return allElectricInvoiceData;
            }

            // A 20-character invoice number is the test for this kind of invoice; e.g. an 8-digit
            // or blank number raises EXTRACT_ALL_ELECTRIC_ERROR.
            if (StringUtils.isNotBlank(ofdInvoiceDto.getInvoiceNo()) && ofdInvoiceDto.getInvoiceNo().length() == 20) {
                ofdInvoiceDto.setInvoiceType("26");
                // A fastjson round trip turns the DTO into a plain Map, so both paths return the
                // same invoice, description and type shape.
                Map invoice = JSONObject.parseObject(JSONObject.toJSONString(ofdInvoiceDto), Map.class);
                allElectricInvoiceData = new HashMap<>();
                allElectricInvoiceData.put("invoice", invoice);
                allElectricInvoiceData.put("description", "全电票");
                allElectricInvoiceData.put("type", "2");
            } else {
                LOGGER.info("getAllElectricInvoiceMap ofd is not allElectric ");
                throw new ReadException(OfdErrorType.EXTRACT_ALL_ELECTRIC_ERROR);
            }
        } else {
            HashMap invoiceJson = (HashMap) (allElectricInvoiceData.get("invoice"));
            String invoiceNo = (String) invoiceJson.get("invoiceNo");
            // On the structured path a blank invoiceNo is accepted; only a non-blank number whose
            // length is not 20 is rejected.
            if (StringUtils.isNotBlank(invoiceNo) && invoiceNo.length() != 20) {
                LOGGER.info("getAllElectricInvoiceMap ofd is not allElectric ");
                throw new ReadException(OfdErrorType.EXTRACT_ALL_ELECTRIC_ERROR);
            }
        }
        return allElectricInvoiceData;
    }

    /**
     * 解析ofd 返回xbrl报文字符串
     * @param fileBytes
     * @return
     */
    public static String getXbrlStr(byte[] fileBytes) {
        String str = null;

        // No fallback here: read errors propagate, and a non-xbrl attachment returns null.
        Map<String, Object> invoiceMap = OfdReadUtil.extractData(fileBytes);
        if ("xbrl".equals(invoiceMap.get("file_type"))) {
            str = String.valueOf(invoiceMap.get("file_data"));
        }
        return str;
    }

    /**
     * xbrl文件
     * @param fileBytes 文件
     * @return 返回json{"name":"","message":""}
     */
    public static JSONObject getXbrlJson(byte[] fileBytes) {
        JSONObject jsonObject = null;

        Map<String, Object> invoiceMap = OfdReadUtil.extractData(fileBytes);
        if ("xbrl".equals(invoiceMap.get("file_type"))) {
            jsonObject = new JSONObject();
            // A missing file name becomes "" in the JSON.
            jsonObject.put("name", StrUtil.nullToDefault((String) invoiceMap.get("file_name"), ""));
            jsonObject.put("message", String.valueOf(invoiceMap.get("file_data")));
        }
        return jsonObject;
    }

    /**
     * 提取普通ofd发票信息
     *
     * @param fileBytes
     * @return 发票信息json
     */
    public static JSONObject getInvoiceJson(byte[] fileBytes) {
        // Serializes whatever getInvoiceMap returns, including its fallback result.
        return JSONObject.parseObject(JSON.toJSONString(getInvoiceMap(fileBytes)));
    }

    /**
     * 提取全电发票信息 type == 2
     *
     * @param fileBytes
     * @return json {"description":"全电票","type":"2","invoice":{...}}
     */
    public static JSONObject getAllElectricInvoiceJson(byte[] fileBytes) {
        return JSONObject.parseObject(JSON.toJSONString(getAllElectricInvoiceMap(fileBytes)));
    }


    /**
     * ofd文件转svg 返回byte[]
     * @param fileBytes  文件
     * @return byte[]  到svg文件
     */
    public static byte[] convertToSvg(byte[] fileBytes) {
        return OfdConvertUtil.convertToSvg(fileBytes);
    }

    /**
     * ofd文件转png 返回byte[]
     * @param fileBytes
     * @return byte[]  png文件
     */
    public static byte[] convertToPng(byte[] fileBytes) {
        // Zoom 1 with image type 1, which the comments here list as png.
        return OfdConvertUtil.convertToImage(fileBytes, 1f, 1);
    }

    /**
     * ofd文件转图片文件
     *
     * @param fileBytes ofd文件数据
     * @param imageType ofd文件转图片的格式 3-bmp, 2-gif, 1-png, 0-jpg
     * @return
     */
    public static byte[] convertToImage(byte[] fileBytes, int imageType) {
        //质量参数zoomScale为1，格式由调用方指定
        return OfdConvertUtil.convertToImage(fileBytes, 1f, imageType);
    }

    /**
     * ofd转多张png
     * @param fileBytes
     * @return 多张png文件byte[]组成的集合
     */
    public static List<Object> convertToMulPngStr(byte[] fileBytes) {
        // Passes -1 as the last argument, where convertToImageByPageNo passes a page index.
        return OfdConvertUtil.convertToMultImage(fileBytes, 1f, true, 1, -1);
    }

    /**
     *
     * @param fileBytes
     * @param zoomScale 质量参数 >=10%
     * @param imageType 3-bmp, 2-gif, 1-png, 0-jpg
     * @return 多张image文件byte[]组成的集合
     */
    public static List<Object> convertToHdMulImageStr(byte[] fileBytes, float zoomScale, int imageType) {
        return OfdConvertUtil.convertToMultImage(fileBytes, zoomScale, true, imageType, -1);
    }

    /**
     * ofd转多张位图文件
     *
     * @param fileBytes    ofd文件数据
     * @param imageType    图片格式 3-bmp, 2-gif, 1-png, 0-jpg
     * @return ofd转图片文件集合
     */
    public static List<Object> convertToMulImageStr(byte[] fileBytes, int imageType) {
        return OfdConvertUtil.convertToMultImage(fileBytes, 1f, true, imageType, -1);
    }

    /**
     * ofd指定页转图片文件
     *
     * @param fileBytes ofd文件数据
     * @param zoomScale 质量参数> =10% [0.1 -]
     * @param imageType 图片格式 3-bmp, 2-gif, 1-png, 0-jpg
     * @param pageNo    指定下标，
     * @return
     */
    public static String convertToImageByPageNo(byte[] fileBytes, float zoomScale, int imageType, int pageNo) {
        List<Object> list = OfdConvertUtil.convertToMultImage(fileBytes, zoomScale, true, imageType, pageNo);
        String rsStr = null;
        if (list != null && !list.isEmpty()) {
            // Only the first element is returned, cast to String; a null or empty list gives null.
            rsStr = (String) list.get(0);
        }
        return rsStr;
    }

    /**
     * ofd转多张高清图文件
     * @param fileBytes
     * @param zoomScale [0.1 -]
     * @return
     */
    public static List<Object> convertToHdMulPngStr(byte[] fileBytes, float zoomScale) {
        return OfdConvertUtil.convertToMultImage(fileBytes, zoomScale, true, 1, -1);
    }

    /**
     * ofd文件转pdf 返回byte[]
     *
     * @param fileBytes
     * @return
     */
    public static byte[] convertToPdf(byte[] fileBytes) {
        // Calls the same converter as convertToPdfNew.
        return OfdConvertUtil.convertToPdfNew(fileBytes);
    }

    /**
     * ofd文件转pdf 返回byte[]
     *
     * @param fileBytes
     * @return
     */
    public static byte[] convertToPdfNew(byte[] fileBytes) {
        return OfdConvertUtil.convertToPdfNew(fileBytes);
    }


    /**
     * ofd文件转高清png 返回byte[]
     *
     * @param fileBytes
     * @param multipleNum [0.1 -]
     * @return
     */
    public static byte[] convertToHdPng(byte[] fileBytes, float multipleNum) {
        // multipleNum is passed as the zoom scale, with the format fixed to type 1.
        return OfdConvertUtil.convertToImage(fileBytes, multipleNum, 1);
    }


    /**
     * ofd文件转高清图片文件
     *
     * @param fileBytes ofd文件数据
     * @param zoomScale 质量参数>=10% [0.1 -]
     * @param imageType 图片格式 3-bmp, 2-gif, 1-png, 0-jpg
     * @return ofd转图片文件 byte[]
     */
    public static byte[] convertToHdImage(byte[] fileBytes, float zoomScale, int imageType) {
        return OfdConvertUtil.convertToImage(fileBytes, zoomScale, imageType);
    }

}
