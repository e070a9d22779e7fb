/*
 * Parses XML with dom4j, writes documents back to bytes and flattens element trees into nested
 * maps. The byte-array loader sets up its SAX reader to ignore external entities and external
 * DTDs; the string loader parses the text directly. dom2Map and dom2MapV2 both pass the root
 * element to element2Map. dom2AllElectricInvoiceMap reads the OFD CustomData entries and renames
 * the known ones through ALL_ELECTRIC_FIELDS.
 */
package kd.eafc.common.util.file;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.SAXReader;
import org.dom4j.io.XMLWriter;
import org.xml.sax.SAXException;

/**
 * xml工具：加载、输出、转map
 */
public class XmlUtil {

    /**
     * 全电发票OFD.xml中CustomData的名称与发票字段的对应
     */
    private static final String[][] ALL_ELECTRIC_FIELDS = {
            {"发票号码", "invoiceNo"},
            {"开票日期", "invoiceDate"},
            {"合计金额", "invoiceAmount"},
            {"合计税额", "totalTaxAmount"},
            {"销售方纳税人识别号", "salerTaxNo"},
            {"购买方纳税人识别号", "buyerTaxNo"}
    };

    /**
     * 装载xml数据，数据为空或格式不正确时抛出异常
     */
    public static Document loadXml(byte[] xmlBytes) throws DocumentException {
        // Null or empty input is reported as a DocumentException, the same type a parse error
        // throws, so callers only need to catch one type.
        if (xmlBytes == null || xmlBytes.length == 0) {
            throw new DocumentException("xml is empty");
        }
        SAXReader reader = new SAXReader();
        try {
            // These features stop the reader from expanding external entities or fetching an
            // external DTD. A SAXException from a parser that lacks a feature is rethrown as a
            // DocumentException.
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        } catch (SAXException e) {
            throw new DocumentException(e.getMessage(), e);
        }
        return reader.read(new ByteArrayInputStream(xmlBytes));
    }

    public static Document loadXml(String xml) throws DocumentException {
        return DocumentHelper.parseText(xml);
    }

    public static byte[] toByteArray(Document document) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The compact format adds no indentation or extra line breaks, and the declared encoding
        // matches the UTF-8 bytes produced.
        OutputFormat format = OutputFormat.createCompactFormat();
        format.setEncoding("UTF-8");
        XMLWriter writer = new XMLWriter(out, format);
        writer.write(document);
        writer.flush();
        return out.toByteArray();
    }

    /**
     * 发票xml转map：根节点下的子节点名为key（不带命名空间前缀），叶子节点取文本，
     * 有子节点的取子节点map，同名节点有多个时为list
     */
    public static Map<String, Object> dom2Map(String xml) throws DocumentException {
        return element2Map(loadXml(xml).getRootElement());
    }

    /**
     * 自定义标签xml转map，结构同dom2Map：引用页面对象的节点为{"ObjectRef": id}，多个引用时id为list
     */
    public static Map<String, Object> dom2MapV2(String xml) throws DocumentException {
        // Runs the same conversion as dom2Map, so the same input gives a map of the same shape.
        return element2Map(loadXml(xml).getRootElement());
    }

    /**
     * 读取全电发票OFD.xml中DocInfo/CustomDatas的发票数据
     *
     * @param ofdXmlBytes OFD.xml数据
     * @return 发票数据，如invoiceNo、invoiceAmount、totalTaxAmount
     */
    public static Map<String, Object> dom2AllElectricInvoiceMap(byte[] ofdXmlBytes) throws DocumentException {
        Map<String, String> customDatas = new HashMap<>();
        // Any level of the DocBody/DocInfo/CustomDatas path may be missing. A gap leaves
        // customDatas empty and the result becomes an empty map instead of an exception.
        Element docBody = loadXml(ofdXmlBytes).getRootElement().element("DocBody");
        Element docInfo = docBody == null ? null : docBody.element("DocInfo");
        Element customDatasEle = docInfo == null ? null : docInfo.element("CustomDatas");
        if (customDatasEle != null) {
            for (Element customData : customDatasEle.elements("CustomData")) {
                // Entries are keyed by the Name attribute and hold the trimmed text. When a Name
                // repeats, the last value wins.
                customDatas.put(customData.attributeValue("Name"), customData.getTextTrim());
            }
        }
        HashMap<String, Object> result = new HashMap<>();
        for (String[] field : ALL_ELECTRIC_FIELDS) {
            // Only names listed in ALL_ELECTRIC_FIELDS are copied, renamed to their second column;
            // for example, 发票号码 becomes invoiceNo. Other CustomData entries are dropped.
            if (customDatas.containsKey(field[0])) {
                result.put(field[1], customDatas.get(field[0]));
            }
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> element2Map(Element element) {
        Map<String, Object> map = new HashMap<>();
        for (Element child : element.elements()) {
            // A leaf yields its trimmed text and its attributes are not read, so <a x="1"> 5 </a>
            // gives "5". An element with children recurses.
            Object value = child.elements().isEmpty() ? child.getTextTrim() : element2Map(child);
            String key = child.getName();
            Object old = map.get(key);
            // A second child with the same name turns the value into a list, and later ones are
            // appended: <r><b>1</b><b>2</b><b>3</b></r> gives {b=[1, 2, 3]}. A value is always a
            // String or a Map, so the instanceof test only matches lists built here.
            if (old == null) {
                map.put(key, value);
            } else if (old instanceof List) {
                ((List<Object>) old).add(value);
            } else {
                List<Object> list = new ArrayList<>();
                list.add(old);
                list.add(value);
                map.put(key, list);
            }
        }
        return map;
    }
}
