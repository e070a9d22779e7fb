/*
 * Reads invoice fields out of an OFD package, which is a zip archive of XML parts that
 * CompressHelper unpacks into a map from entry path to bytes. Two routes exist. The coordinate
 * route turns the text objects of the last page into positioned text blocks, finds the blocks
 * whose text is a known label, and reads each field from the block just to the right of its label.
 * The tag route follows the document's Attachments or CustomTags entry, and in the CustomTags case
 * swaps each ObjectRef id for the text of the page object with that id. Every public entry point
 * logs failures and returns null instead of throwing.
 */
package kd.eafc.common.util.ofd.analysis;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.eafc.common.util.file.CompressHelper;
import kd.eafc.common.util.ofd.OfdErrorType;
import kd.eafc.common.util.ofd.OfdReadUtil;
import kd.eafc.common.util.ofd.exception.ReadException;

import org.apache.commons.lang3.StringUtils;
import org.dom4j.Element;

/**
 * Stateless holder of static helpers; nothing is shared between calls except the logger.
 */
public class OfdAnalysisUtil {
    private static Log LOGGER = LogFactory.getLog(OfdAnalysisUtil.class);

    /**
     * Builds a new map on every call from a normalised label text to the invoice field it
     * introduces. Keys must match text after elementChangeOfdTextObject has normalised it: no
     * spaces, full-width colon and parentheses. Some fields have two or more labels, including
     * spellings that contain escaped code points.
     */
    private static Map<String,String> getKeysMap(){
        return new HashMap<String,String>() {
            {
                // The keys are used in two ways: exact equality to pick label blocks, and a
                // startsWith test in isSameBlock to join label pieces into one block.
                put("发票代码：", "invoiceCode");
                put("发票号码：", "invoiceNo");
                put("开票日期：", "invoiceDate");
                put("开票\u2f47期：", "invoiceDate");
                put("（小写）", "totalAmount");
                put("购买方", "buyerName");
                put("购买方信息", "buyerName");
                put("销售方", "salerName");
                put("销售方信息", "salerName");
                put("名称：", "name");
                put("纳税人识别号：", "taxNo");
                put("统一社会信用代码/纳税人识别号：", "taxNo");
                put("统一社会信用代码/纳税人识别号：", "taxNo");
                put("统\u2f00社会信\u2f64代码/纳税\u2f08识别号：", "taxNo");
                put("校验码：", "checkCode");
                put("合计", "totalAmount");
                put("机器编号：", "mcNo");
            }
        };
    }

    /**
     * Reads and unpacks the whole stream, then continues with the map overload.
     */
    public static OfdInvoiceDto analysisOfdByCoordinate(InputStream inputStream) {
        Map<String, byte[]> decompressFileMap = CompressHelper.decompress(inputStream);
        return analysisOfdByCoordinate(decompressFileMap);
    }



    /**
     * Same as the stream overload, for a package already held in memory.
     */
    public static OfdInvoiceDto analysisOfdByCoordinate(byte[] ofdByteData) {
        Map<String, byte[]> decompressFileMap = CompressHelper.decompress(ofdByteData);
        return analysisOfdByCoordinate(decompressFileMap);
    }

    /**
     * Null is returned whenever any step throws. That covers a missing entry, an empty page list,
     * or an amount that is not a number, since all of them happen inside this try.
     */
    public static OfdInvoiceDto analysisOfdByCoordinate(Map<String, byte[]> decompressFileMap) {
        OfdInvoiceDto invoice = null;
        try {
            byte[] ofdMainByte = decompressFileMap.get("OFD.xml");
            // DocRoot gives the path of the document XML, which is looked up in the map exactly as
            // written; getLastDirPath supplies the prefix that relative page paths are joined to.
            String docRootPath = OfdReadUtil.getTextByPath(ofdMainByte, "DocBody/DocRoot");
            String doc0Path = OfdReadUtil.getLastDirPath(docRootPath).toString();

            byte[] documentByte = decompressFileMap.get(docRootPath);
            List<String> pages = getOfdPagesPath(documentByte);
            // Only the last listed page is read. With no pages, get(-1) throws and the method
            // returns null.
            String pagePath = pages.get(pages.size()-1);
            // Plain string concatenation, so the page BaseLoc must be relative to the document
            // directory for the lookup to find an entry.
            String doc0PagesPageNpath = doc0Path +pagePath;
            byte[] doc0PagesPageNbyte = decompressFileMap.get(doc0PagesPageNpath);
            List<OfdTextObjectBlock> ofdPagesTextObjects = getOfdPagesTextObjectBlockList(doc0PagesPageNbyte);

            Map<String,List<OfdTextObjectBlock>> invoiceKeyMapList = new HashMap<>();
            // Groups the label blocks by their exact text, keeping page order within each group.
            // Later steps use the first block of a group, or the whole group for names and tax
            // numbers. Blocks whose text is not a key are skipped here but stay in
            // ofdPagesTextObjects as candidate values.
            ofdPagesTextObjects.stream().forEach(textObject ->{
                if(getKeysMap().containsKey(textObject.getTextCodeValue())){
                    List<OfdTextObjectBlock> ofdTextObjectBlocks = invoiceKeyMapList.get(textObject.getTextCodeValue());
                    if(null == ofdTextObjectBlocks || ofdTextObjectBlocks.size() == 0){
                        ofdTextObjectBlocks = new ArrayList<>();
                    }
                    ofdTextObjectBlocks.add(textObject);
                    invoiceKeyMapList.put(textObject.getTextCodeValue(),ofdTextObjectBlocks);
                }
            });
            invoice = handleTextObjectBlock(invoiceKeyMapList,ofdPagesTextObjects);
        } catch (Exception e) {
            LOGGER.error("getInvoiceMap from inputStream fail:", e);
        }
        LOGGER.info("getInvoiceMap from inputStream end result:{}", invoice);
        return invoice;
    }

    /**
     * Fills the DTO field by field from label groups and the full block list. A field stays unset
     * when its label is missing or no block lies in its search window, so a partly filled DTO is a
     * normal result.
     */
    private static OfdInvoiceDto handleTextObjectBlock(Map<String, List<OfdTextObjectBlock>> invoiceKeyMapList,List<OfdTextObjectBlock> textObjectList) {

        OfdInvoiceDto ofdInvoiceDto = new OfdInvoiceDto();
        List<OfdTextObjectBlock> ofdTextObjectBlocksInvoiceNoList = invoiceKeyMapList.get("发票号码：");

        if(null != ofdTextObjectBlocksInvoiceNoList && ofdTextObjectBlocksInvoiceNoList.size() > 0){
            // Value must start within 4 units horizontally of the label's right end, and its Y
            // within 1 of the label's Y.
            OfdTextObjectBlock ofdTextObjectBlock =  nearRightTextObjectBlock(ofdTextObjectBlocksInvoiceNoList.get(0),textObjectList,1,4);
            if(null != ofdTextObjectBlock){
                ofdInvoiceDto.setInvoiceNo(ofdTextObjectBlock.getTextCodeValue());
            }
        }

        List<OfdTextObjectBlock> ofdTextObjectBlocksInvoiceCodeList = invoiceKeyMapList.get("发票代码：");
        if(null != ofdTextObjectBlocksInvoiceCodeList && ofdTextObjectBlocksInvoiceCodeList.size() > 0){
            OfdTextObjectBlock ofdTextObjectBlock =  nearRightTextObjectBlock(ofdTextObjectBlocksInvoiceCodeList.get(0),textObjectList,1,4);
            if(null != ofdTextObjectBlock){
                ofdInvoiceDto.setInvoiceCode(ofdTextObjectBlock.getTextCodeValue());
            }
        }
        List<OfdTextObjectBlock>  ofdTextObjectBlocksCheckCodeList = invoiceKeyMapList.get("校验码：");
        if(null != ofdTextObjectBlocksCheckCodeList && ofdTextObjectBlocksCheckCodeList.size() > 0){
            OfdTextObjectBlock ofdTextObjectBlock =  nearRightTextObjectBlock(ofdTextObjectBlocksCheckCodeList.get(0),textObjectList,1,4);
            if(null != ofdTextObjectBlock){
                // Spaces are removed so a check code split into groups becomes one string.
                ofdInvoiceDto.setCheckCode(ofdTextObjectBlock.getTextCodeValue().replaceAll(" ",""));
            }
        }
        List<OfdTextObjectBlock> ofdTextObjectBlocksInvoiceDateList = invoiceKeyMapList.get("开票日期：");
        // Falls back to the escaped spelling of the date label only when the plain spelling found
        // nothing.
        if(null == ofdTextObjectBlocksInvoiceDateList || ofdTextObjectBlocksInvoiceDateList.size() == 0){
            ofdTextObjectBlocksInvoiceDateList = invoiceKeyMapList.get("开票\u2f47期：");
        }
        if(null != ofdTextObjectBlocksInvoiceDateList && ofdTextObjectBlocksInvoiceDateList.size() > 0){
            OfdTextObjectBlock ofdTextObjectBlock =  nearRightTextObjectBlock(ofdTextObjectBlocksInvoiceDateList.get(0),textObjectList,1,4);
            if(null != ofdTextObjectBlock){
                ofdInvoiceDto.setInvoiceDate(ofdTextObjectBlock.getTextCodeValue());
            }
        }
        // Collects the name-label blocks from every label group whose key contains the name label.
        // Names are read only when exactly two are found, one per party; with one or three they
        // stay unset.
        List<OfdTextObjectBlock> ofdTextObjectBlocksNameList = new ArrayList<>();
        for(Map.Entry<String, List<OfdTextObjectBlock>> entry : invoiceKeyMapList.entrySet()) {
            if(entry.getKey().contains("名称：")){
                ofdTextObjectBlocksNameList.addAll(entry.getValue());
            }
        }
        if(null != ofdTextObjectBlocksNameList && ofdTextObjectBlocksNameList.size() == 2){
            OfdTextObjectBlock leftUpOfdTextObjectBlock = ofdTextObjectBlocksNameList.get(0);
            OfdTextObjectBlock leftUpTaxNoOfdTextObjectBlock = ofdTextObjectBlocksNameList.get(1);
            double leftUpX = leftUpOfdTextObjectBlock.getStarterCoordinateX();
            double leftUpY = leftUpOfdTextObjectBlock.getStarterCoordinateY();
            double rightDownX = leftUpTaxNoOfdTextObjectBlock.getStarterCoordinateX();
            double rightDownY = leftUpTaxNoOfdTextObjectBlock.getStarterCoordinateY();
            // Orders the two labels so the first has the smaller Y, or on the same row (Y within
            // 0.5) the smaller X. For example, Y 120 and 80 on different rows are swapped, so the
            // block at 80 becomes first. The empty branches mean the order is already right.
            boolean sameHeight = coordinateSameHeight(leftUpY, rightDownY,0.5d);
            if(sameHeight){
                if(leftUpX < rightDownX && leftUpY <= rightDownY){

                }else{
                    OfdTextObjectBlock buyerNameOfdTextObjectBlock = leftUpTaxNoOfdTextObjectBlock;
                    leftUpTaxNoOfdTextObjectBlock = leftUpOfdTextObjectBlock;
                    leftUpOfdTextObjectBlock = buyerNameOfdTextObjectBlock;
                }
            }else {
                if(leftUpY < rightDownY){

                }else{
                    OfdTextObjectBlock buyerNameOfdTextObjectBlock = leftUpTaxNoOfdTextObjectBlock;
                    leftUpTaxNoOfdTextObjectBlock = leftUpOfdTextObjectBlock;
                    leftUpOfdTextObjectBlock = buyerNameOfdTextObjectBlock;
                }
            }

            // The first-ordered label's neighbour becomes the buyer name and the second's the
            // seller name. The wider 20-unit window allows for a gap between label and value.
            OfdTextObjectBlock buyerNameOfdTextObjectBlock =  nearRightTextObjectBlock(leftUpOfdTextObjectBlock,textObjectList,1,20);
            if(null != buyerNameOfdTextObjectBlock){
                ofdInvoiceDto.setBuyerName(buyerNameOfdTextObjectBlock.getTextCodeValue());
            }
            OfdTextObjectBlock buyerTaxNoOfdTextObjectBlock =  nearRightTextObjectBlock(leftUpTaxNoOfdTextObjectBlock,textObjectList,1,20);
            if(null != buyerTaxNoOfdTextObjectBlock){
                ofdInvoiceDto.setSalerName(buyerTaxNoOfdTextObjectBlock.getTextCodeValue());
            }
        }
        // Same two-label ordering as for names, applied to the taxpayer-number labels, including
        // the combined credit-code spellings, since every such key contains the taxpayer-number
        // text.
        List<OfdTextObjectBlock> ofdTextObjectBlocksTaxNoList = new ArrayList<>();
        for(Map.Entry<String, List<OfdTextObjectBlock>> entyr : invoiceKeyMapList.entrySet()) {
            if(entyr.getKey().contains("纳税人识别号：") || entyr.getKey().contains("纳税\u2f08识别号：")){
                ofdTextObjectBlocksTaxNoList.addAll(entyr.getValue());
            }
        }
        if(null != ofdTextObjectBlocksTaxNoList && ofdTextObjectBlocksTaxNoList.size() == 2){
            OfdTextObjectBlock leftUpTaxNoOfdTextObjectBlock = ofdTextObjectBlocksTaxNoList.get(0);
            OfdTextObjectBlock rightTaxNoDownOfdTextObjectBlock = ofdTextObjectBlocksTaxNoList.get(1);
            double leftUpX = leftUpTaxNoOfdTextObjectBlock.getStarterCoordinateX();
            double leftUpY = leftUpTaxNoOfdTextObjectBlock.getStarterCoordinateY();
            double rightDownX = rightTaxNoDownOfdTextObjectBlock.getStarterCoordinateX();
            double rightDownY = rightTaxNoDownOfdTextObjectBlock.getStarterCoordinateY();
            boolean sameHeight = coordinateSameHeight(leftUpY, rightDownY,0.5d);
            if(sameHeight){
                if(leftUpX < rightDownX && leftUpY <= rightDownY){

                }else{
                    OfdTextObjectBlock buyerTaxNoOfdTextObjectBlock = rightTaxNoDownOfdTextObjectBlock;
                    rightTaxNoDownOfdTextObjectBlock = leftUpTaxNoOfdTextObjectBlock;
                    leftUpTaxNoOfdTextObjectBlock = buyerTaxNoOfdTextObjectBlock;
                }
            }else {
                if(leftUpY < rightDownY){

                }else{
                    OfdTextObjectBlock buyerTaxNoOfdTextObjectBlock = rightTaxNoDownOfdTextObjectBlock;
                    rightTaxNoDownOfdTextObjectBlock = leftUpTaxNoOfdTextObjectBlock;
                    leftUpTaxNoOfdTextObjectBlock = buyerTaxNoOfdTextObjectBlock;
                }
            }

            OfdTextObjectBlock buyerTaxNoOfdTextObjectBlock =  nearRightTextObjectBlock(leftUpTaxNoOfdTextObjectBlock,textObjectList,1,20);
            if(null != buyerTaxNoOfdTextObjectBlock){
                ofdInvoiceDto.setBuyerTaxNo(buyerTaxNoOfdTextObjectBlock.getTextCodeValue());
            }
            OfdTextObjectBlock salerTaxNoOfdTextObjectBlock =  nearRightTextObjectBlock(rightTaxNoDownOfdTextObjectBlock,textObjectList,1,20);
            if(null != salerTaxNoOfdTextObjectBlock){
                ofdInvoiceDto.setSalerTaxNo(salerTaxNoOfdTextObjectBlock.getTextCodeValue());
            }
        }
        // Amount candidates are blocks starting with ¥; a full-width yen sign has already been
        // normalised to ¥ when the text objects were read.
        List<OfdTextObjectBlock> amountOfdTextObjectBlocks = new ArrayList<>();
        textObjectList.stream().forEach(textObject ->{
            if(textObject.getTextCodeValue().startsWith("¥")) {
                amountOfdTextObjectBlocks.add(textObject);
            }
        });
        // When no block carries the currency sign, searches next to the labels instead. For every
        // total label it takes all blocks on the same row (Y within 1) whose start is within 2000
        // units of the label's right end. For the escaped lower-case-amount label it takes only
        // the nearest block within 20 units.
        if(null == amountOfdTextObjectBlocks || amountOfdTextObjectBlocks.size() == 0){
            for(OfdTextObjectBlock textObject : textObjectList){
                if("合计".equals(textObject.getTextCodeValue())){
                    List<OfdTextObjectBlock> ofdTextObjectBlocks =  nearRightTextObjectListBlock(textObject,textObjectList,1,2000);
                    amountOfdTextObjectBlocks.addAll(ofdTextObjectBlocks);
                }
                if("（\u2f29写）".equals(textObject.getTextCodeValue())){
                    OfdTextObjectBlock amountOfdTextObjectBlock =  nearRightTextObjectBlock(textObject,textObjectList,1,20);
                    if(null != amountOfdTextObjectBlock){
                        amountOfdTextObjectBlocks.add(amountOfdTextObjectBlock);
                    }
                }
            }
        }
        // With three amounts, sorts them by numeric value after removing ¥. Smallest becomes the
        // tax, middle the net amount, largest the total. For example, ¥13.00, ¥100.00, ¥113.00
        // give tax 13.00, amount 100.00 and total 113.00, each keeping its original text.
        if(null != amountOfdTextObjectBlocks && amountOfdTextObjectBlocks.size() == 3){
            List<OfdTextObjectBlock> blocks = amountOfdTextObjectBlocks.stream().sorted((textObjectA, textObjectB) -> {
                Double amountA = Double.valueOf(textObjectA.getTextCodeValue().replaceAll("¥",""));
                Double amountB = Double.valueOf(textObjectB.getTextCodeValue().replaceAll("¥",""));
                if (amountA > amountB) {
                    return 1;
                } else if (amountA < amountB) {
                    return -1;
                } else {
                    return 0;
                }
            }).collect(Collectors.toList());
            ofdInvoiceDto.setTotalTaxAmount(blocks.get(0).getTextCodeValue());
            ofdInvoiceDto.setInvoiceAmount(blocks.get(1).getTextCodeValue());
            ofdInvoiceDto.setTotalAmount(blocks.get(2).getTextCodeValue());
        }else if (null != amountOfdTextObjectBlocks && amountOfdTextObjectBlocks.size() == 2 ){
            String amount = amountOfdTextObjectBlocks.get(0).getTextCodeValue().replace("¥", "");
            ofdInvoiceDto.setTotalAmount("¥"+amount);
            ofdInvoiceDto.setInvoiceAmount("¥"+amount);
            ofdInvoiceDto.setTotalTaxAmount("¥"+0.0);
        }
        return ofdInvoiceDto;
    }


    /**
     * Returns the block closest to the key among those that are not the key (by id), lie within
     * differenceY vertically, and start within differenceValue of the key's start X plus its total
     * X offset. For example, key X 10 and offset 20 give 30; with tolerance 4 a block at X 32
     * passes and one at 35 does not. Returns null when nothing passes.
     */
    private static OfdTextObjectBlock nearRightTextObjectBlock(OfdTextObjectBlock key, List<OfdTextObjectBlock> textObjectList,
                                                               double differenceY, double differenceValue) {
        double starterCoordinateY = key.getStarterCoordinateY();
        double starterCoordinateX = key.getStarterCoordinateX();
        List<OfdTextObjectBlock> valueTextObject = textObjectList.stream().filter(ofdTextObjectBlock -> {
            return !ofdTextObjectBlock.getId().equals(key.getId());
        }).filter(ofdTextObjectBlock -> {
            return coordinateSameHeight(ofdTextObjectBlock.getStarterCoordinateY(),starterCoordinateY,differenceY);
        }).filter(ofdTextObjectBlock -> {
            double starterCoordinateXvalue = ofdTextObjectBlock.getStarterCoordinateX();
            return coordinateRightValue(starterCoordinateX,key.getTotalOffsetX(),starterCoordinateXvalue,differenceValue);
        }).sorted((textObjectA,textObjectB) -> {
            double a = proximityValue(textObjectA, key);
            double b = proximityValue(textObjectB, key);
            if (a > b) {
                return 1;
            } else if (a < b) {
                return -1;
            } else {
                return 0;
            }
        }).collect(Collectors.toList());
        return (null == valueTextObject || valueTextObject.size() == 0) ? null:valueTextObject.get(0);
    }

    /**
     * Same filters and ordering as nearRightTextObjectBlock, but returns every match, or an empty
     * list when there are none.
     */
    private static List<OfdTextObjectBlock> nearRightTextObjectListBlock(OfdTextObjectBlock key, List<OfdTextObjectBlock> textObjectList,
                                                                         double differenceY, double differenceValue) {
        double starterCoordinateY = key.getStarterCoordinateY();
        double starterCoordinateX = key.getStarterCoordinateX();
        List<OfdTextObjectBlock> valueTextObject = textObjectList.stream().filter(ofdTextObjectBlock -> {
            return !ofdTextObjectBlock.getId().equals(key.getId());
        }).filter(ofdTextObjectBlock -> {
            return coordinateSameHeight(ofdTextObjectBlock.getStarterCoordinateY(),starterCoordinateY,differenceY);
        }).filter(ofdTextObjectBlock -> {
            double starterCoordinateXvalue = ofdTextObjectBlock.getStarterCoordinateX();
            return coordinateRightValue(starterCoordinateX,key.getTotalOffsetX(),starterCoordinateXvalue,differenceValue);
        }).sorted((textObjectA,textObjectB) -> {
            double a = proximityValue(textObjectA, key);
            double b = proximityValue(textObjectB, key);
            if (a > b) {
                return 1;
            } else if (a < b) {
                return -1;
            } else {
                return 0;
            }
        }).collect(Collectors.toList());
        return (null == valueTextObject || valueTextObject.size() == 0) ? new ArrayList<>():valueTextObject;
    }

    /**
     * 两个坐标接近
     * */
    private static boolean coordinateSameHeight(double left,double right,double differenceValue) {
        // The test is strict: with tolerance 0.5, Y values 50.2 and 50.6 (difference 0.4) match,
        // but 50.0 and 50.5 do not.
        return Math.abs(left-right) < differenceValue;
    }

    /**
     * 后一个block是否在前一个block的右方
     * */
    private static boolean coordinateRightBlock(double left,double leftOffset,double right,double rightOffset){
        return left + leftOffset > right && left + leftOffset <  right + rightOffset;
    }

    /**
     * 两个坐标偏移量在右边
     * */
    public static boolean coordinateRightValue(double left,double leftOffset,double right,double differenceValue) {
        // True when `right` lies strictly within differenceValue of `left + leftOffset` on either
        // side, so a block slightly overlapping the end also counts. For example, 10 + 5 = 15 with
        // tolerance 8 accepts 7 < right < 23.
        return Math.abs(left + leftOffset - right) < differenceValue;
    }

    /**
     * Only vertical distance; horizontal distance plays no part in the ranking.
     */
    private static double proximityValue( OfdTextObjectBlock ofdA, OfdTextObjectBlock ofdB){
        return Math.abs(ofdA.getStarterCoordinateY() - ofdB.getStarterCoordinateY());
    }

    /**
     * Returns the raw tag data as a map, or null when the document has neither an Attachments nor
     * a CustomTags entry, or when any step throws.
     */
    public static Map<String,Object> analysisOfd(InputStream inputStream) {
        Map invoiceMap = null;
        try {
            Map<String, byte[]> decompressFileMap = CompressHelper.decompress(inputStream);
            byte[] ofdMainByte = decompressFileMap.get("OFD.xml");
            String docRootPath = OfdReadUtil.getTextByPath(ofdMainByte, "DocBody/DocRoot");

            byte[] documentByte = decompressFileMap.get(docRootPath);

            String attachmentsPath = OfdReadUtil.getTextByPath(documentByte, "Attachments");
            String customTagsPath = OfdReadUtil.getTextByPath(documentByte, "CustomTags");
            String doc0Path = OfdReadUtil.getLastDirPath(docRootPath).toString();

            // Attachments take priority when both are present. FileLoc is resolved against the
            // directory of the attachments index file, not the document directory.
            if (StringUtils.isNotBlank(attachmentsPath)) {
                String doc0CustomTagsFilePath = doc0Path +attachmentsPath.trim();
                byte[] customTagsByte = decompressFileMap.get(doc0CustomTagsFilePath);
                String customTagFilePath = OfdReadUtil.getTextByPath(customTagsByte, "Attachment/FileLoc");
                String doc0CustomTagFilePath = OfdReadUtil.getLastDirPath(doc0CustomTagsFilePath).toString()+customTagFilePath;
                byte[] tagByte = decompressFileMap.get(doc0CustomTagFilePath);
                invoiceMap = OfdReadUtil.extractDataFromAttachment(tagByte, customTagFilePath);

            } else if (StringUtils.isNotBlank(customTagsPath)) {
                String doc0CustomTagsFilePath = doc0Path +customTagsPath.trim();
                byte[] customTagsByte = decompressFileMap.get(doc0CustomTagsFilePath);
                String customTagFilePath = OfdReadUtil.getTextByPath(customTagsByte, "CustomTag/FileLoc");
                String doc0CustomTagFilePath = OfdReadUtil.getLastDirPath(doc0CustomTagsFilePath).toString()+customTagFilePath;
                byte[] tagByte = decompressFileMap.get(doc0CustomTagFilePath);
                // Tag content refers to page text by object id, so an id-to-text map is built from
                // every page before the references are replaced.
                Map<String,Object> ofdContentTagMap = OfdReadUtil.getOfdContentTagMap(tagByte);
                List<String> pages = getOfdPagesPath(documentByte);
                Map<String,Object> idMapValueMap = new HashMap<>();
                for(String pagePath:pages){
                    String doc0PagesPageNpath = doc0Path +pagePath;
                    byte[] doc0PagesPageNbyte = decompressFileMap.get(doc0PagesPageNpath);
                    Map<String, Object> doc0PagesPageMap = getOfdPagesContentLayer(doc0PagesPageNbyte);
                    // putAll means a later page's text wins when two pages use the same object id.
                    idMapValueMap.putAll(doc0PagesPageMap);
                }
                Map<String,Object> tagIdMap = new HashMap<>();
                invoiceMap = changeTagIdToString(ofdContentTagMap, idMapValueMap);
                // Marks the map as coming from the tag route; only this branch adds the marker.
                invoiceMap.put("file_type", "xml_tag");
            }

        } catch (Exception e) {
            LOGGER.error("getInvoiceMap from inputStream fail:", e);
        }
        LOGGER.info("getInvoiceMap from inputStream end result:{}", invoiceMap);
        return invoiceMap;
    }



    /**
     * Walks the tag map recursively and changes it in place. A nested map that holds an ObjectRef
     * is replaced, under the same key in its parent, by the referenced text. Maps without one are
     * walked further, and so are maps inside lists. Any error is logged and rethrown as
     * ReadException, so analysisOfd returns null.
     */
    private static Map<String, Object> changeTagIdToString(Map<String, Object> contentTagMap, Map<String, Object> idMapValueMap) {
        try {
            Iterator<Map.Entry<String, Object>> iterator = contentTagMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Object> entry = iterator.next();
                Object value = entry.getValue();
                if(null != value){
                    if (value instanceof Map) {
                        Object objectRef = ((Map) value).get("ObjectRef");
                        if (null == objectRef) {
                            changeTagIdToString((Map<String, Object>) value, idMapValueMap);
                        } else {
                            changeMap(contentTagMap, objectRef, entry.getKey(), idMapValueMap);
                        }
                    } else if (value instanceof List) {
                        Iterator<Object> iterator1 = ((List) value).iterator();
                        while (iterator1.hasNext()) {
                            Object item = iterator1.next();
                            if (item instanceof Map) {
                                changeTagIdToString((Map<String, Object>) item, idMapValueMap);
                            } else {
                                System.out.println("-----------------------"+item.getClass());
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            LOGGER.error(OfdErrorType.EXTRACT_ERROR.toString(), e);
            throw new ReadException(OfdErrorType.EXTRACT_ERROR);
        }
        return contentTagMap;
    }

    /**
     * A single string reference becomes its text. A list of references becomes a list of texts in
     * the same order. An unknown id yields null, and a reference of any other type leaves the
     * entry unchanged.
     */
    private static void changeMap(Map<String, Object> map, Object objectRef, String key, Map<String, Object> idMapValueMap) {
        if (objectRef instanceof String) {
            map.put(key, idMapValueMap.get(objectRef));
        } else if (objectRef instanceof List) {
            List<Object> idValue = new ArrayList<>(16);
            // Each list element is taken as a String; an element of another type throws, which the
            // caller turns into a ReadException.
            Iterator<String> iterator2 = ((List) objectRef).iterator();
            while (iterator2.hasNext()) {
                String id = iterator2.next();
                idValue.add(idMapValueMap.get(id));
            }
            map.put(key, idValue);
        }
    }

    /**
     * Depth-first walk: nested PageBlock elements are walked before this element's own
     * TextObjects. On the same element, text inside page blocks therefore comes before direct
     * text, and that order drives how blocks are formed.
     */
    private static void extractTextObjectElementData(Element startPageBlockElementParent,List<OfdTextObject> result){
        Iterator<Element> pageBlock = startPageBlockElementParent.elementIterator("PageBlock");
        while (pageBlock.hasNext()){
            Element element = pageBlock.next();
            extractTextObjectElementData(element,result);
        }

        List<Element> textObjects = startPageBlockElementParent.elements("TextObject");
        if(null != textObjects && textObjects.size() > 0){
            startPageBlockElementParent.attributeValue("ID");
            Iterator<Element> textObjectIterator = textObjects.iterator();
            while (textObjectIterator.hasNext()) {
                Element textObject = textObjectIterator.next();
                result.add(elementChangeOfdTextObject(textObject));
            }
        }
    }

    /**
     * Boundary is read as "x y width height" split on single spaces; a missing part or non-numeric
     * value throws, and a missing TextCode child throws. The text is normalised so that labels
     * compare equal to the keys in getKeysMap: spaces are removed, ASCII colon and parentheses
     * become full-width, and full-width yen becomes ¥.
     */
    private static OfdTextObject elementChangeOfdTextObject(Element textObject){
        OfdTextObject ofdTextObject = new OfdTextObject();
        String id = textObject.attributeValue("ID");
        String boundary = textObject.attributeValue("Boundary");
        String textCode = textObject.element("TextCode").getText();
        String[] coordinate = boundary.split(" ");
        Double x = Double.valueOf(coordinate[0]);
        Double y = Double.valueOf(coordinate[1]);
        Double offsetX = Double.valueOf(coordinate[2]);
        Double offsetY = Double.valueOf(coordinate[3]);
        textCode = textCode.replaceAll(" ", "");
        textCode = textCode.replaceAll(":", "：");
        if (textCode.contains("(")) {
            textCode = textCode.replaceAll("\\(", "（");
        }
        if (textCode.contains(")")) {
            textCode = textCode.replaceAll("\\)", "）");
        }
        textCode = textCode.replaceAll("￥", "¥");

        ofdTextObject.setId(id);
        ofdTextObject.setCoordinateX(x);
        ofdTextObject.setCoordinateY(y);
        ofdTextObject.setOffsetX(offsetX);
        ofdTextObject.setOffsetY(offsetY);
        ofdTextObject.setTextCodeValue(textCode);
        return ofdTextObject;
    }

    /**
     * Reads text objects from the first Layer of the first Content. Direct TextObject children are
     * used when present; otherwise page blocks are walked recursively. Any failure becomes a
     * ReadException.
     */
    private static List<OfdTextObject> getOfdPagesTextObjectsList(byte[] pageByte) {
        List<OfdTextObject> result = new ArrayList<>();
        try {
            Element rootElement = OfdReadUtil.getElementByByte(pageByte);
            Element contentElement = rootElement.element("Content");
            Element layerElement = contentElement.element("Layer");

            List<Element> textObjectList = layerElement.elements("TextObject");
            if(null == textObjectList || textObjectList.size() == 0){
                extractTextObjectElementData(layerElement,result);
                return result;
            }
            Iterator<Element> textObjectIterator = textObjectList.iterator();
            while (textObjectIterator.hasNext()) {
                Element textObject = textObjectIterator.next();
                OfdTextObject ofdTextObject = elementChangeOfdTextObject(textObject);
                result.add(ofdTextObject);
            }

        } catch (Exception e) {
            LOGGER.error(OfdErrorType.EXTRACT_ERROR.toString(), e);
            throw new ReadException(OfdErrorType.EXTRACT_ERROR);
        }
        return result;
    }

    /**
     * 按发票字段归类文本对象
     * */
    private static InvoiceMapTextObjectDto getOfdPagesTextObjectBlockList(List<OfdTextObject> ofdTextObjectList) {
        InvoiceMapTextObjectDto result = new InvoiceMapTextObjectDto();
        Iterator<OfdTextObject> iterator = ofdTextObjectList.iterator();
        while (iterator.hasNext()) {
            OfdTextObject nextTextObject = iterator.next();
            String textCodeValue = nextTextObject.getTextCodeValue();
            if (contains(textCodeValue, "发票号码：", "发", "票", "号", "码","：")) {
                List<OfdTextObject> getSalerTaxNo = result.getInvoiceNo();
                // Once a text is added it is not tried against later fields. If the field rejects
                // it for sitting at another height, matching continues with the next field.
                if(addOfdTextObject(getSalerTaxNo, nextTextObject)){
                    continue;
                }
            }
            if (contains(textCodeValue, "发票代码：", "发", "票", "代", "码","：")) {
                List<OfdTextObject> getSalerTaxNo = result.getInvoiceCode();
                if(addOfdTextObject(getSalerTaxNo, nextTextObject)){
                    continue;
                }
            }
            if (contains(textCodeValue, "开票日期：", "开", "票", "日", "期","：")) {
                List<OfdTextObject> getSalerTaxNo = result.getInvoiceDate();
                if(addOfdTextObject(getSalerTaxNo, nextTextObject)){
                    continue;
                }
            }
            if (contains(textCodeValue, "校验码：", "校", "验", "码", "：")) {
                List<OfdTextObject> getSalerTaxNo = result.getCheckCode();
                if(addOfdTextObject(getSalerTaxNo, nextTextObject)){
                    continue;
                }
            }
            if (contains(textCodeValue, "校验码：","校","验","码","：")) {
                List<OfdTextObject> getSalerTaxNo = result.getCheckCode();
                if (addOfdTextObject(getSalerTaxNo, nextTextObject)) {
                    continue;
                }
            }
            // A taxpayer-number label at a different height from the first one found fails the
            // buyer list and falls through to the seller list below.
            if (contains(textCodeValue, "纳税人识别号：","纳","税","人","识","别","号","：")) {
                List<OfdTextObject> getSalerTaxNo = result.getBuyerTaxNo();
                if (addOfdTextObject(getSalerTaxNo, nextTextObject)) {
                    continue;
                }
            }
            if (contains(textCodeValue, "纳税人识别号：","纳","税","人","识","别","号","：")) {
                List<OfdTextObject> getSalerTaxNo = result.getSalerTaxNo();
                if (addOfdTextObject(getSalerTaxNo, nextTextObject)) {
                    continue;
                }
            }
        }
        return result;
    }

    /**
     * The first object is always accepted. Each later one is accepted only when its Y is within 1
     * of the last accepted object, so the list holds one row of text.
     */
    private static boolean addOfdTextObject(List<OfdTextObject> invoiceFieldObjects,OfdTextObject nextTextObject) {
        if(invoiceFieldObjects.size() == 0){
            invoiceFieldObjects.add(nextTextObject);
            return true;
        }
        OfdTextObject lastTextObject = invoiceFieldObjects.get(invoiceFieldObjects.size()-1);
        boolean sameHeight = coordinateSameHeight(lastTextObject.getCoordinateY(), nextTextObject.getCoordinateY(), 1);
        if(sameHeight){
            invoiceFieldObjects.add(nextTextObject);
            return true;
        }
        return false;
    }

    /*
     * 判断value是否包含keyArgs中的任一值
     */
    private static boolean contains(String value, String... keyArgs) {
        for (String arg : keyArgs) {
            if (value.contains(arg)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds blocks from the first layer's text objects in document order. An object joins the
     * current block when it continues the last object on the same line, or when the joined text so
     * far is still the start of a known label. Otherwise the block is closed, carrying the id of
     * its first object, and a new one starts. An empty layer gives an empty list.
     */
    private static List<OfdTextObjectBlock> getOfdPagesTextObjectBlockList(byte[] pageByte) {
        List<OfdTextObjectBlock> result = new ArrayList<>();
        try {
            Element rootElement = OfdReadUtil.getElementByByte(pageByte);
            Element contentElement = rootElement.element("Content");
            Element layerElement = contentElement.element("Layer");
            List<Element> textObjectList = layerElement.elements("TextObject");
            List<OfdTextObject> ofdTextObjects = new ArrayList<>();
            if(null == textObjectList || textObjectList.size() == 0){
                extractTextObjectElementData(layerElement,ofdTextObjects);
            }else{
                Iterator<Element> textObjectIterator = textObjectList.iterator();
                while (textObjectIterator.hasNext()) {
                    Element textObject = textObjectIterator.next();
                    OfdTextObject ofdTextObject = elementChangeOfdTextObject(textObject);
                    ofdTextObjects.add(ofdTextObject);
                }
            }

           if(null == ofdTextObjects || ofdTextObjects.size() == 0){
               return result;
           }
           List<OfdTextObject> ofdTextObjectsTemp = new ArrayList<>(16);
           Iterator<OfdTextObject> blockIterator = ofdTextObjects.iterator();
           while (blockIterator.hasNext()){
               OfdTextObject ofdTextObject = blockIterator.next();
               if(ofdTextObjectsTemp.size() == 0){
                   ofdTextObjectsTemp.add(ofdTextObject);
               }else{
                   OfdTextObject startOfdTextObject = ofdTextObjectsTemp.get(ofdTextObjectsTemp.size() -1);
                   // Same line means Y within 2 and X within the last object's width plus 3 of its
                   // right end. For example, last X 10 and width 5 accept a next X strictly
                   // between 7 and 23.
                   if(isSameBlock(startOfdTextObject,ofdTextObject,2,startOfdTextObject.getOffsetX()+3)){
                       ofdTextObjectsTemp.add(ofdTextObject);
                   }else if(isSameBlock(ofdTextObjectsTemp,ofdTextObject)){
                       ofdTextObjectsTemp.add(ofdTextObject);
                   } else {
                       result.add(new OfdTextObjectBlock(ofdTextObjectsTemp,ofdTextObjectsTemp.get(0).getId()));
                       ofdTextObjectsTemp.clear();
                       ofdTextObjectsTemp.add(ofdTextObject);
                   }
               }
           }
           // 最后一组文本对象也组成一个block
           if(ofdTextObjectsTemp.size() > 0){
               result.add(new OfdTextObjectBlock(ofdTextObjectsTemp,ofdTextObjectsTemp.get(0).getId()));
           }
        } catch (Exception e) {
            LOGGER.error(OfdErrorType.EXTRACT_ERROR.toString(), e);
            throw new ReadException(OfdErrorType.EXTRACT_ERROR);
        }
        return result;
    }

    /**
     * Both tests must hold: vertical closeness and a start near the right end of the previous
     * object.
     */
    private static boolean isSameBlock(OfdTextObject lastTextObject,OfdTextObject nextTextObject,double differenceValue,double rightValueDifferenceValue){
        boolean sameHeight = coordinateSameHeight(lastTextObject.getCoordinateY(), nextTextObject.getCoordinateY(), differenceValue);
        boolean coordinateRight = coordinateRightValue(lastTextObject.getCoordinateX(), lastTextObject.getOffsetX(), nextTextObject.getCoordinateX(), rightValueDifferenceValue);
        return sameHeight && coordinateRight;
    }

    /**
     * True when the texts held so far plus the next text form a prefix of some label key; case is
     * not ignored, and an empty concatenation matches every key.
     */
    private static boolean isSameBlock(List<OfdTextObject> ofdTextObjectsTemp,OfdTextObject nextTextObject) {
        StringBuilder startKey = new StringBuilder();
        Iterator<OfdTextObject> tempIterator = ofdTextObjectsTemp.iterator();
        while (tempIterator.hasNext()){
            OfdTextObject temp = tempIterator.next();
            startKey.append(temp.getTextCodeValue());
        }
        startKey.append(nextTextObject.getTextCodeValue());
        Set<String> keySet = getKeysMap().keySet();
        Iterator<String> keyIterator = keySet.iterator();
        while (keyIterator.hasNext()){
            String key = keyIterator.next();
            if(key.startsWith(startKey.toString())){
                return true;
            }
        }
        return false;
    }


    /**
     * Maps each direct TextObject id in the first layer to its raw TextCode text. The text is not
     * normalised, and a repeated id keeps the later text. Nested page blocks are not read here.
     */
    private static Map<String, Object> getOfdPagesContentLayer(byte[] pageByte) {
        Map<String, Object> contentMap = new HashMap<>();
        try {
            Element elementNow = OfdReadUtil.getElementByByte(pageByte);
            Element contentElement = elementNow.element("Content");
            Element layerElement = contentElement.element("Layer");

            List<Element> textObjectList = layerElement.elements("TextObject");
            Iterator<Element> textObjectIterator = textObjectList.iterator();
            while (textObjectIterator.hasNext()) {
                Element textObject = textObjectIterator.next();
                String id = textObject.attributeValue("ID");
                String textCode = textObject.element("TextCode").getText();
                contentMap.put(id, textCode);
            }
        } catch (Exception e) {
            LOGGER.error(OfdErrorType.EXTRACT_ERROR.toString(), e);
            throw new ReadException(OfdErrorType.EXTRACT_ERROR);
        }
        return contentMap;
    }


    /**
     * Returns the BaseLoc of each Page in document order; a page without that attribute adds null.
     * A missing Pages element throws and becomes a ReadException.
     */
    private static List<String> getOfdPagesPath(byte[] documentByte) {
        List<String> texts = new ArrayList<>();
        try {
            Element elementNow = OfdReadUtil.getElementByByte(documentByte);
            Element pages = elementNow.element("Pages");
            List<Element> pageList = pages.elements("Page");
            Iterator<Element> pageIterator = pageList.iterator();
            while (pageIterator.hasNext()) {
                Element pageElement = pageIterator.next();
                String pagePath = pageElement.attributeValue("BaseLoc");
                texts.add(pagePath);
            }
        } catch (Exception e) {
            LOGGER.error(OfdErrorType.EXTRACT_ERROR.toString(), e);
            throw new ReadException(OfdErrorType.EXTRACT_ERROR);
        }
        return texts;
    }
}
