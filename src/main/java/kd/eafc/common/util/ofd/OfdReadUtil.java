/*
 * Reads invoice data out of an OFD package given as raw bytes. CompressHelper.decompress turns the
 * package into a map from entry path to bytes. extractData then follows the chain OFD.xml, DocRoot
 * document, Attachments list and first attachment file to reach the invoice entry. Path helpers
 * (getLastDirPath, getDirPath, getByteByPath) turn relative or slash-led locations into keys of
 * that map, and getTextByPath walks element names through one loaded entry to read its text. The
 * attachment is returned as an xbrl payload or flattened to a map by XmlUtil, while the
 * full-electric path reads OFD.xml directly. Load and parse failures are logged and rethrown as
 * ReadException with LOAD_ERROR or EXTRACT_ERROR.
 */
package kd.eafc.common.util.ofd;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.eafc.common.util.file.CompressHelper;
import kd.eafc.common.util.file.StrUtil;
import kd.eafc.common.util.file.XmlUtil;
import kd.eafc.common.util.ofd.exception.ReadException;

import org.apache.commons.lang3.StringUtils;
import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.Element;

public class OfdReadUtil {

    private static Log LOGGER = LogFactory.getLog(OfdReadUtil.class);

    public static Map<String, Object> extractData(byte[] fileBytes) {
        // Keys are entry paths inside the package, so each later lookup must build the exact key:
        // no leading slash, directory prefix included.
        Map<String, byte[]> decompressFileMap = CompressHelper.decompress(fileBytes);
        byte[] ofdMainByte = decompressFileMap.get("OFD.xml");
        // getTextByPath strips leading slashes from the DocRoot text, so it works as a map key
        // directly; e.g. "/Doc_0/Document.xml" becomes "Doc_0/Document.xml", and getLastDirPath of
        // that gives "Doc_0/".
        String docRootPath = getTextByPath(ofdMainByte, "DocBody/DocRoot");
        StringBuilder dirPath = getLastDirPath(docRootPath);
        byte[] documentByte = decompressFileMap.get(docRootPath);
        String attachmentsPath = getTextByPath(documentByte, "Attachments");
        // The Attachments location is relative to the document's directory; e.g. "Attachments.xml"
        // becomes the key "Doc_0/Attachments.xml".
        String path = dirPath.append(attachmentsPath).toString().trim();
        byte[] attachmentsByte = decompressFileMap.get(path);
        // element() returns the first match, so only the first Attachment's FileLoc is used, even
        // when the list holds several.
        String attachmentPath = getTextByPath(attachmentsByte, "Attachment/FileLoc");
        // The file location is relative to the Attachments entry's directory; e.g.
        // "Doc_0/Attachments.xml" plus "invoice.xml" gives "Doc_0/invoice.xml".
        dirPath = getLastDirPath(path).append(attachmentPath);
        byte[] invoiceByte = decompressFileMap.get(dirPath.toString());

        Document document = getDocumentByBytes(invoiceByte);
        String rootName = document.getRootElement().getQName().getName();
        // Treated as xbrl when the root element's local name is xbrl in any case, or when the
        // attachment path ends with xbrl in any case.
        if ("xbrl".equalsIgnoreCase(rootName) || (!StringUtils.isEmpty(attachmentPath)
                && attachmentPath.toLowerCase(Locale.ROOT).endsWith("xbrl"))) {
            String fileName = attachmentPath;
            // The file name is the last "/" segment; e.g. "Attachs/a.xbrl" gives "a.xbrl".
            String[] attachmentArr = attachmentPath.split("/");
            if (attachmentArr.length > 0) {
                fileName = attachmentArr[attachmentArr.length - 1];
            }
            Map<String, Object> dataMap = new HashMap<>();
            dataMap.put("file_type", "xbrl");
            dataMap.put("file_data", document.asXML());
            dataMap.put("file_name", fileName);
            return dataMap;
        } else {
            // The bytes are parsed a second time inside getInvoiceMap, and unlike
            // extractDataFromAttachment no file_type entry is added here.
            return getInvoiceMap(invoiceByte);
        }
    }

    /**
     * 解析获取到的附件
     *
     * @param invoiceByte    附件内容
     * @param attachmentPath 附件名称（文件名称）
     * @return
     */
    public static Map<String, Object> extractDataFromAttachment(byte[] invoiceByte, String attachmentPath) {
        // Applies the same xbrl test as extractData to bytes the caller already holds, skipping
        // the package navigation.
        Document document = getDocumentByBytes(invoiceByte);
        String rootName = document.getRootElement().getQName().getName();
        if ("xbrl".equalsIgnoreCase(rootName) || (!StringUtils.isEmpty(attachmentPath)
                && attachmentPath.toLowerCase(Locale.ROOT).endsWith("xbrl"))) {
            String fileName = attachmentPath;
            String[] attachmentArr = attachmentPath.split("/");
            if (attachmentArr.length > 0) {
                fileName = attachmentArr[attachmentArr.length - 1];
            }
            Map<String, Object> dataMap = new HashMap<>();
            dataMap.put("file_type", "xbrl");
            dataMap.put("file_data", document.asXML());
            dataMap.put("file_name", fileName);
            return dataMap;
        } else {
            //非xbrl附件按xml发票解析
            Map<String, Object> invoiceMap = getInvoiceMap(invoiceByte);
            // Marks the non-xbrl result so callers can tell the two shapes apart by file_type
            // alone.
            invoiceMap.put("file_type", "xml");
            return invoiceMap;
        }
    }

    /**
     * 提取全电票数据
     * @param fileBytes
     * @return
     */
    public static Map<String, Object> extractAllElectricInvoiceData(byte[] fileBytes) {
        // Only OFD.xml is read; no DocRoot or attachment entries are followed on this path.
        Map<String, byte[]> decompressFileMap = CompressHelper.decompress(fileBytes);
        byte[] ofdMainByte = decompressFileMap.get("OFD.xml");
        return getAllElectricInvoiceMap(ofdMainByte);
    }

    /**
     * 解析全电票数据
     * @param invoiceByte
     * @return
     */
    private static Map<String, Object> getAllElectricInvoiceMap(byte[] invoiceByte) {
        Map<String, Object> resultMap = new HashMap<>(4);
        try {
        	Map<String, Object> map = XmlUtil.dom2AllElectricInvoiceMap(invoiceByte);
            // Both amounts must be present as decimal text: a missing key or non-numeric value
            // throws, is caught below, and surfaces as EXTRACT_ERROR.
            BigDecimal invoiceAmount = new BigDecimal((String) map.get("invoiceAmount"));
            BigDecimal totalTaxAmount = new BigDecimal((String) map.get("totalTaxAmount"));
            // The sum is taken before the inputs are overwritten with prefixed strings; e.g.
            // 100.00 and 13.00 give "¥113.00".
            map.put("totalAmount", "¥" + (invoiceAmount.add(totalTaxAmount)));
            map.put("invoiceAmount", "¥" + invoiceAmount);
            map.put("totalTaxAmount", "¥" + totalTaxAmount);
            // Fixed values overwrite whatever XmlUtil produced for these three keys.
            map.put("invoiceType", "26");
            map.put("invoiceCode", "");
            map.put("buyerName", "");
            resultMap.put("invoice", map);
            resultMap.put("description", "全电票");
            // Type "2" is the marker OfdUtil.getAllElectricInvoiceMap checks to accept this
            // result.
            resultMap.put("type", "2");
            return resultMap;
        } catch (Exception e) {
            LOGGER.error(OfdErrorType.EXTRACT_ERROR.toString(), e);
            throw new ReadException(OfdErrorType.EXTRACT_ERROR);
        }
    }

    /**
     * 获取属性值所在的元素
     * @param node
     * @param type
     * @param val
     * @return
     */
    public static Element parse(Element node, String type, String val) {
        Element element = null;
        // Depth-first search over the descendants of node, not node itself. Each child is tested
        // for attribute type equal to val, then its own subtree is searched before the next
        // sibling, so the first match in document order wins; null if none. val must be non-null
        // once an element carrying the attribute is met.
        Iterator iter = node.elementIterator();
        while (iter.hasNext()) {
            element = (Element) iter.next();
            Attribute name = element.attribute(type);
            String value = name != null ? name.getValue() : null;
            if (value != null && val.equals(value)) {
                return element;
            } else {
                Element found = parse(element, type, val);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Loads the bytes as XML, serializes them back to a string and hands that to XmlUtil.dom2Map.
     * Any failure, including a ReadException from loading, is logged and rethrown as
     * EXTRACT_ERROR.
     */
    public static Map<String,Object> getInvoiceMap(byte[] invoiceByte){
        Map<String, Object> resultMap;
        try {
            Document document = getDocumentByBytes(invoiceByte);
            String xml = document.asXML();
            resultMap = XmlUtil.dom2Map(xml);
        } catch (Exception e) {
            LOGGER.error(OfdErrorType.EXTRACT_ERROR.toString(), e);
            throw new ReadException(OfdErrorType.EXTRACT_ERROR);
        }
        return resultMap;
    }
    /**
     * 获取Ofd的content标签的母属性和子属性的map
     */
    public static Map<String, Object> getOfdContentTagMap(byte[] dataByte) {

        Map<String, Object> resultMap;
        try {
            Document document = getDocumentByBytes(dataByte);
            String xml = document.asXML();
            // Same flow as getInvoiceMap but through dom2MapV2, with the same error mapping.
            resultMap = XmlUtil.dom2MapV2(xml);
        } catch (Exception e) {
            LOGGER.error(OfdErrorType.EXTRACT_ERROR.toString(), e);
            throw new ReadException(OfdErrorType.EXTRACT_ERROR);
        }
        return resultMap;
    }



    /*
     * 装载xml文件
     * @param invoiceByte
     * @return
     */
    private static Document getDocumentByBytes(byte[] invoiceByte) {
        try {
            return XmlUtil.loadXml(invoiceByte);
        } catch (Exception e) {
            LOGGER.error(OfdErrorType.EXTRACT_ERROR.toString(), e);
            throw new ReadException(OfdErrorType.EXTRACT_ERROR);
        }
    }

    public static Element getElementByPath(Map<String, byte[]> ofdFileMap, Element element, String dirPath) {
        // Plain concatenation: dirPath must end with "/", as getLastDirPath returns, and BaseLoc
        // must not start with one. A key not in the map passes null bytes to getElementByByte.
        String pagePath = dirPath + element.attributeValue("BaseLoc");
        return getElementByByte(ofdFileMap.get(pagePath));
    }

    public static Element getElementByPath(Map<String, byte[]> ofdFileMap, String filePath) {
        // Absolute locations such as "/Doc_0/Pages/Page_0/Content.xml" work because getByteByPath
        // drops a leading slash first.
        return getElementByByte(getByteByPath(ofdFileMap, filePath));
    }

    public static byte[] getByteByPath(Map<String, byte[]> ofdFileMap, String filePath) {
        // Only one leading "/" is removed, matching keys stored without one.
        if (filePath != null && filePath.startsWith("/")) {
            filePath = filePath.substring(1);
        }
        return ofdFileMap.get(filePath);
    }

    public static Element getElementByByte(byte[] fileByte) {
        Element element;
        try {
            Document document = XmlUtil.loadXml(fileByte);
            // Only the root element is returned; any load failure becomes LOAD_ERROR.
            element = document.getRootElement();
        } catch (Exception e) {
            LOGGER.error(OfdErrorType.LOAD_ERROR.toString(), e);
            throw new ReadException(OfdErrorType.LOAD_ERROR);
        }
        return element;
    }

    public static StringBuilder getLastDirPath(String path) {
        StringBuilder buffer = new StringBuilder();
        // Keeps each non-blank segment without a dot and ends it with "/", so the file name is
        // dropped. e.g. "/Doc_0/Pages/Page_0/Content.xml" gives "Doc_0/Pages/Page_0/", and
        // "OFD.xml" gives an empty builder. Directory names containing a dot are dropped too.
        for (String pathStr : path.split("/")) {
            if (pathStr != null && !"".equals(pathStr.trim()) && !pathStr.contains(".")) {
                buffer.append(pathStr).append("/");
            }
        }
        return buffer;
    }

    public static void getAllElementByElementName(Element parentElement, String elementName, String moreElementName, List<Element> targetList) {
        try {
            // Direct matches of parentElement are added first, then each moreElementName child is
            // searched the same way, depth-first, appending to the caller-owned targetList.
            List<Element> elementList = parentElement.elements(elementName);
            if (elementList != null && elementList.size() > 0) {
                targetList.addAll(elementList);
            }
            List<Element> moreElementList = parentElement.elements(moreElementName);
            if (moreElementList != null && moreElementList.size() > 0) {
                for (Element moreElement : moreElementList) {
                    getAllElementByElementName(moreElement, elementName, moreElementName, targetList);
                }
            }
        } catch (Exception e) {
            LOGGER.error(OfdErrorType.EXTRACT_ERROR.toString(), e);
            throw new ReadException(OfdErrorType.EXTRACT_ERROR);
        }
    }

    public static String getDirPath(String path, String lastPath) {
        if (!StrUtil.isEmpty(path)) {
            // Strips one leading slash, then prefixes lastPath's directory unless path already
            // starts with it. e.g. "Pages/Page_0/Content.xml" with lastPath "Doc_0/Document.xml"
            // gives "Doc_0/Pages/Page_0/Content.xml", while "/Doc_0/Res/r.xml" becomes
            // "Doc_0/Res/r.xml". Empty path is returned unchanged.
            if (path.startsWith("/")) {
                path = path.substring(1);
            }
            if (!StrUtil.isEmpty(lastPath)) {
                lastPath = OfdReadUtil.getLastDirPath(lastPath).toString();
                if (!path.startsWith(lastPath)) {
                    path = lastPath + path;
                }
            }
        }
        return path;
    }

    public static String getTextByPath(byte[] fileByte, String path) {
        try {
            Element elementNow = getElementByByte(fileByte);
            // Steps start below the root element, so the path never names the root; the first step
            // with no such child makes the method return null.
            for (String dir : path.split("/")) {
                boolean moreFlag = false;
                // A step "Name|||Value" selects the first child named Name whose Name attribute
                // equals Value; without a match the whole step text is looked up as a plain child
                // name.
                if (dir.contains("|||")) {
                    String[] arr = dir.split("\\|\\|\\|");
                    if (arr != null && arr.length == 2) {
                        List<Element> elementList = elementNow.elements(arr[0]);
                        for (Element element : elementList) {
                            if (arr[1].equals(element.attributeValue("Name"))) {
                                elementNow = element;
                                moreFlag = true;
                                break;
                            }
                        }
                    }
                }
                if (!moreFlag) {
                    if (elementNow.element(dir) != null) {
                        elementNow = elementNow.element(dir);
                    } else {
                        return null;
                    }
                }
            }
            String text = elementNow.getText();
            // Leading slashes are removed so the text can serve directly as a map key.
            text = OfdReadUtil.removeStartSymbol(text, "/");
            return text;
        } catch (Exception e) {
            LOGGER.error(OfdErrorType.EXTRACT_ERROR.toString(), e);
            throw new ReadException(OfdErrorType.EXTRACT_ERROR);
        }
    }

    private static String removeStartSymbol(String str, String symbol) {
        // Removes leading copies one character at a time, so symbol acts as a single character;
        // e.g. "//Doc_0/Document.xml" becomes "Doc_0/Document.xml".
        for (; !StrUtil.isEmpty(str) && str.startsWith(symbol); str = str.substring(1)) {
        }
        return str;
    }

}
