/*
 * Applies a watermark to a file stream, based on a form's watermark setting and the operating
 * user. The first constructor loads the user record. When a setting exists, it copies the setting
 * into a WaterMarkExtInfo and calls toAdapt. getWaterMarkStream copies the input into memory and
 * builds the watermark text from the setting's text type and the user's name, number or phone. It
 * then dispatches on the setting's type to one of four print methods, each of which picks a
 * WatermarkService call by file extension. A null result, or any exception, makes the caller hand
 * back the in-memory copy instead. Static helpers read the org-level switch, pull digit runs from
 * text and cut a file name out of a URL.
 */
package kd.eafc.common.watermask;

import com.alibaba.fastjson.JSON;
import com.lowagie.text.DocumentException;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.entity.AppInfo;
import kd.bos.entity.AppMetadataCache;
import kd.bos.entity.param.AppParam;
import kd.bos.fileservice.FileService;
import kd.bos.fileservice.FileServiceFactory;
import kd.bos.fileservice.enums.WatermarkType;
import kd.bos.form.watermark.WaterMark;
import kd.bos.form.watermark.WaterMarkCache;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.parameter.SystemParamServiceHelper;
import kd.bos.url.UrlService;
import kd.eafc.common.util.EafcUtil;
import kd.eafc.common.util.StringUtil;

public class PrintWaterMarkHelper {
    private static Log log = LogFactory.getLog(PrintWaterMarkHelper.class);
    private String formId;
    /**
     * Null when the form has no watermark setting, and getWaterMarkStream then returns its input
     * untouched.
     */
    private WaterMarkExtInfo waterMarkInfo;
    /**
     * User record whose name, number and phone feed the watermark text.
     */
    private DynamicObject userDyObj;
    private WatermarkService watermarkService = new WatermarkService();
    //数字提取
    private final static Pattern PATTERN_NUM = Pattern.compile("\\d+");

    /**
     * Matched by exact list entry through getImageFormats, so the check is case-sensitive: "JPG"
     * is not treated as an image.
     */
    private static final String IMGEXT = "bmp,gif,jpg,png,jpeg,dib,emf,jfif,jpe,rle,wmf,tif,pcx,tga,exif,fpx,svg,psd,cdr,pcd,dxf,ufo,eps,ai,raw,webp,avif";
    //表格格式
    private static final String EXCELEXT = "xls,xlsx";

    //word格式
    private static final String WORDEXT_DOCX = "docx";
    private static final String WORDEXT_DOC = "doc";

    private static FileService fileService = FileServiceFactory.getAttachmentFileService();

    /**
     * Splits IMGEXT again on every call and returns a fixed-size list.
     */
    public static List<String> getImageFormats() {
        return Arrays.asList(IMGEXT.split(","));
    }

    public PrintWaterMarkHelper(String formId, Long optUserId) {
        this.formId = formId;
        // The user is loaded by id as a bos_user record before the setting lookup.
        this.userDyObj = BusinessDataServiceHelper.loadSingle(optUserId, "bos_user");
        // A designer form id or an empty id gives no setting here, which leaves waterMarkInfo
        // null.
        WaterMark waterMark = this.getWaterMarkInfoFromSetting(formId);
        if (null != waterMark) {
            this.waterMarkInfo = new WaterMarkExtInfo();
            this.waterMarkInfo.init(waterMark);
            //系统水印相关数据 自适应
            this.waterMarkInfo.toAdapt();
        }
    }

    /**
     * Unlike the other constructor, waterMarkInfo must be non-null here, because toAdapt is called
     * on it straight away.
     */
    public PrintWaterMarkHelper(WaterMarkExtInfo waterMarkInfo, DynamicObject userDyObj) {
        this.userDyObj = userDyObj;
        this.waterMarkInfo = waterMarkInfo;
        this.waterMarkInfo.toAdapt();
    }

    /**
     * 获取水印配置信息
     *
     * @param formPkId
     */
    public static WaterMark getWaterMarkInfoFromSetting(String formPkId) {
        //设计态不取水印配置
        if ("ide_formdesigner".equals(formPkId) || StringUtils.isEmpty(formPkId)) {
            return null;
        }
        // The constructor treats a null result from here as "no watermark".
        return WaterMarkCache.loadFromCache(formPkId);
    }

    /**
     * Takes the extension as the text after the last dot of the last path segment, so "a/b/c.png"
     * gives "png". The image branch is empty and both streams stay null, so fileUrl is returned as
     * given.
     */
    public String getTempWaterMaskStream(String fileUrl){
        String tempFileUrl = fileUrl;
        String[] splitStrs = fileUrl.split("/");
        String fileName = splitStrs [splitStrs .length -1];
        splitStrs = fileName.split("\\.");
        String fileDex = splitStrs[splitStrs.length - 1];
        BufferedInputStream bin = null;
        BufferedOutputStream bout = null;
        try{
            if (getImageFormats().contains(fileDex)){
                //图片暂不处理
            }
        } catch (Exception e) {
            log.warn(EafcUtil.collectExceptionStackMsg(e));
        }finally {
            try{
                if(bin != null)
                    bin.close();
                if (bout != null)
                    bout.close();
            }catch (IOException exception){
                log.warn(EafcUtil.collectExceptionStackMsg(exception));
            }
        }
        return tempFileUrl;
    }
    /**
     * 获取水印文件流
     *
     * @param fileName
     */
    public InputStream getWaterMarkStream(InputStream inputStream, String fileName) throws DocumentException, IOException {
        InputStream waterMarkIs = null;
        // No setting: the caller's stream comes back as is, without being buffered.
        if (null == this.waterMarkInfo) {
            return inputStream;
        }
        log.info("getWaterMarkStream 进入获取水印流方法");
        // From here on, work is done on an in-memory copy, and the caller's original stream has
        // been closed by the conversion.
        inputStream = convertToByteInputStream(inputStream);
        log.info("getWaterMarkStream 转换水印流为byte流成功");
        try {
            String type = this.waterMarkInfo.getType();
            String textType = this.waterMarkInfo.getTextType();
            String markText = this.waterMarkInfo.getText();
            String picture = this.waterMarkInfo.getPicture();
            String remark = this.waterMarkInfo.getRemark();
            String name = this.userDyObj.getString("name");
            //工号
            String number = this.userDyObj.getString("number");
            String phone = this.userDyObj.getString("phone");
            //获取手机后4号，不足4位时取全部
            int phoneLength = phone == null ? 0 : phone.length();
            // Keeps at most the last four characters: "5551234567" gives "4567", "12" stays "12",
            // and a null phone gives "".
            String lastPhone = phoneLength > 0 ? phone.substring(Math.max(phoneLength - 4, 0), phoneLength) : "";
            String waterText = "";
            // An unknown textType leaves waterText empty. A null textType throws in this switch,
            // is caught below, and ends in the unwatermarked fallback.
            switch (textType) {
                case "1":
                    waterText = markText;
                    break;
                case "2":
                    waterText = name;
                    break;
                case "3":
                    waterText = name + lastPhone;
                    break;
                case "4":
                    waterText = name + number;
                    break;
            }
            // A non-blank remark replaces whatever text was chosen above.
            waterText = addJysy(waterText, remark);
            log.info("waterText = " + waterText + ",waterMarkInfo:" + JSON.toJSONString(waterMarkInfo));
            // 根据type判断水印类型
            if ("1".equals(type)) {
                //文字水印
                waterMarkIs = printWaterMaskText(inputStream, fileName, waterText, waterMarkInfo);
            } else if ("2".equals(type)) {
                //图片水印
                waterMarkIs = printWaterMaskImg(inputStream, fileName, picture, waterMarkInfo);
            } else if ("3".equals(type)) {
                //图文水印 上图下文
                waterMarkIs = printWaterMaskUpImgDownText(inputStream, fileName, picture, waterText, waterMarkInfo);
            } else if ("4".equals(type)) {
                //左图右文
                waterMarkIs = printWaterMaskLeftImgRightText(inputStream, fileName, picture, waterText, waterMarkInfo);
            } else if ("0".equals(type)) {
                //无水印
            }
            log.info("打水印成功" + waterText);
        } catch (Exception e) {
            // Failures inside the try are only logged, so the caller gets the unwatermarked copy
            // instead of an exception.
            log.info(EafcUtil.collectExceptionStackMsg(e));
        } finally {
            log.info("waterMarkIs:" + (waterMarkIs != null ? "流存在,有水印流" : "水印流失败 获取普通流"));
            // If watermarking produced a stream, the buffered copy is closed because it is no
            // longer needed. Otherwise the copy itself is returned in place of the result.
            if (waterMarkIs == null || inputStream == null){
                waterMarkIs = inputStream;
            }else{
                inputStream.close();
            }
        }
        return waterMarkIs;
    }

    /**
     * Returns remark when it is not blank, otherwise waterText unchanged.
     */
    private String addJysy(String waterText, String remark) {
        if (StringUtils.isNotBlank(remark)) {
            waterText = remark;
        }
        return waterText;
    }

    /**
     * Resolves picture as a path under the domain context URL and opens it. It returns null for a
     * blank path or for any failure to open, and each image-based print method then returns null.
     */
    private InputStream getPictureStream(String picture) {
        InputStream imageInputStream = null;
        //获取域名路径
        if (StringUtils.isNotBlank(picture)) {
            String domainContextUrl = UrlService.getDomainContextUrl();
            if (domainContextUrl.endsWith("/")) {
                //去掉斜杠
                picture = domainContextUrl.substring(0, domainContextUrl.lastIndexOf("/")) + picture;
            } else {
                picture = domainContextUrl + picture;
            }
            try {
                URL url = new URL(picture);
                imageInputStream = url.openConnection().getInputStream();
            } catch (Exception e) {
                imageInputStream = null;
                log.info("getPictureSteam.preview.获取文件流失败,url : " + picture);
            }
        }
        return imageInputStream;
    }

    /**
     * The picture is fetched before the extension is checked, so a missing picture returns null
     * for every file type. PDF is called with a random password and images with an empty one.
     * Spreadsheets and docx return null, which sends the caller to its fallback. Any other
     * extension returns the input stream itself.
     */
    private InputStream printWaterMaskImg(InputStream inputStream, String filePath, String picture, WaterMarkExtInfo markExtInfo) throws IOException, DocumentException {
        InputStream waterMarkIs = null;
        String fileDex = StringUtil.getFileExt(filePath);
        // A fresh random UUID per call; it is passed to the service and not kept here.
        String password = UUID.randomUUID().toString();
        InputStream pictureStream = getPictureStream(picture);
        if (pictureStream == null) {
            return null;
        }
        if ("pdf".equals(fileDex)) {
            waterMarkIs = watermarkService.addWatermarkPdf(inputStream, pictureStream, null, WatermarkType.IMG.ordinal(), password, markExtInfo);
        } else if (getImageFormats().contains(fileDex)) {
            waterMarkIs = watermarkService.addWatermarkImg(inputStream, pictureStream, null, WatermarkType.IMG.ordinal(), "", markExtInfo);
        } else if (EXCELEXT.contains(fileDex)) {
            //表格暂不处理
        } else if ("docx".equals(fileDex)) {
            //word暂不处理
        } else {
            //其他格式返回原流
            waterMarkIs = inputStream;
        }
        return waterMarkIs;
    }

    /**
     * Dispatches like the image-only method, but it also handles docx. Word files get text only:
     * the picture is not passed and the type is TEXT, not UP_IMG_UNDER_TEXT. A missing picture
     * still returns null before any of this, even for docx.
     */
    private InputStream printWaterMaskUpImgDownText(InputStream inputStream, String filePath, String picture, String waterText, WaterMarkExtInfo markExtInfo) throws IOException, DocumentException {
        InputStream waterMarkIs = null;
        String fileDex = StringUtil.getFileExt(filePath);
        String password = UUID.randomUUID().toString();
        InputStream pictureStream = getPictureStream(picture);
        if (pictureStream == null) {
            return null;
        }
        if ("pdf".equals(fileDex)) {
            waterMarkIs = watermarkService.addWatermarkPdf(inputStream, pictureStream, waterText, WatermarkType.UP_IMG_UNDER_TEXT.ordinal(), password, markExtInfo);
        } else if (getImageFormats().contains(fileDex)) {
            waterMarkIs = watermarkService.addWatermarkImg(inputStream, pictureStream, waterText, WatermarkType.UP_IMG_UNDER_TEXT.ordinal(), "", markExtInfo);
        } else if (EXCELEXT.contains(fileDex)) {
            //表格暂不处理
        } else if (WORDEXT_DOCX.equals(fileDex)) {
            waterMarkIs = watermarkService.addWatermarkWordDocx(inputStream, null, waterText, WatermarkType.TEXT.ordinal(), password, markExtInfo);
        } else if (WORDEXT_DOC.equals(fileDex)) {
            //doc暂不处理
        } else {
            //其他格式返回原流
            waterMarkIs = inputStream;
        }
        return waterMarkIs;
    }

    /**
     * Same flow as the up-image/down-text method, with LEFT_IMG_RIGHT_TEXT for PDF and images.
     * Docx again gets a plain text watermark without the picture.
     */
    private InputStream printWaterMaskLeftImgRightText(InputStream inputStream, String filePath, String picture, String waterText, WaterMarkExtInfo markExtInfo) throws IOException, DocumentException {
        InputStream waterMarkIs = null;
        String fileDex = StringUtil.getFileExt(filePath);
        String password = UUID.randomUUID().toString();
        InputStream pictureStream = getPictureStream(picture);
        if (pictureStream == null) {
            return null;
        }
        if ("pdf".equals(fileDex)) {
            waterMarkIs = watermarkService.addWatermarkPdf(inputStream, pictureStream, waterText, WatermarkType.LEFT_IMG_RIGHT_TEXT.ordinal(), password, markExtInfo);
        } else if (getImageFormats().contains(fileDex)) {
            waterMarkIs = watermarkService.addWatermarkImg(inputStream, pictureStream, waterText, WatermarkType.LEFT_IMG_RIGHT_TEXT.ordinal(), "", markExtInfo);
        } else if (EXCELEXT.contains(fileDex)) {
            //表格暂不处理
        } else if (WORDEXT_DOCX.equals(fileDex)) {
            waterMarkIs = watermarkService.addWatermarkWordDocx(inputStream, null, waterText, WatermarkType.TEXT.ordinal(), password, markExtInfo);
        } else if (WORDEXT_DOC.equals(fileDex)) {
            //doc暂不处理
        } else {
            //其他格式返回原流
            waterMarkIs = inputStream;
        }
        return waterMarkIs;
    }

    /**
     * Needs no picture, so unlike the other print methods it never returns early. Null comes from
     * the spreadsheet and doc branches.
     */
    private InputStream printWaterMaskText(InputStream inputStream, String filePath, String waterText, WaterMarkExtInfo markExtInfo) throws IOException, DocumentException {
        InputStream waterMarkIs = null;
        String fileDex = StringUtil.getFileExt(filePath);
        String password = UUID.randomUUID().toString();
        if ("pdf".equals(fileDex)) {
            waterMarkIs = watermarkService.addWatermarkPdf(inputStream, null, waterText, WatermarkType.TEXT.ordinal(), password, markExtInfo);
        } else if (getImageFormats().contains(fileDex)) {
            waterMarkIs = watermarkService.addWatermarkImg(inputStream, null, waterText, WatermarkType.TEXT.ordinal(), "", markExtInfo);
        } else if (EXCELEXT.contains(fileDex)) {
            //表格暂不处理
        } else if (WORDEXT_DOCX.equals(fileDex)) {
            waterMarkIs = watermarkService.addWatermarkWordDocx(inputStream, null, waterText, WatermarkType.TEXT.ordinal(), password, markExtInfo);
        } else if (WORDEXT_DOC.equals(fileDex)) {
            //doc暂不处理
        } else {
            //其他格式返回原流
            waterMarkIs = inputStream;
        }
        return waterMarkIs;
    }

    /**
     * Scans twice: once to count matches so the array is sized exactly, then again after reset to
     * fill it. "a12b3c045" gives ["12","3","045"] with leading zeros kept, and text with no digits
     * gives an empty array.
     */
    public static String[] extractNumbers(String text) {
        Matcher matcher = PATTERN_NUM.matcher(text);

        int count = 0;
        while (matcher.find()) {
            count++;
        }
        String[] numbers = new String[count];

        matcher.reset();
        int index = 0;
        while (matcher.find()) {
            numbers[index] = matcher.group();
            index++;
        }

        return numbers;
    }

    /**
     * Copies the whole source into memory in 4096-byte chunks and closes it, so the file size is
     * bounded by available heap.
     */
    public static ByteArrayInputStream convertToByteInputStream(InputStream inputStream) throws IOException {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int bytesRead;

        while ((bytesRead = inputStream.read(buffer)) != -1) {
            outputStream.write(buffer, 0, bytesRead);
        }

        byte[] data = outputStream.toByteArray();
        inputStream.close();
        outputStream.close();

        return new ByteArrayInputStream(data);
    }

    /**
     * Reads the boolean parameter eafc_file_watermask of app eafc_syset for the given org with
     * view type "15". A missing value counts as off.
     */
    public static boolean isOnSysWatermark(Long orgId) {
        AppParam appParam = new AppParam();
        AppInfo sysetAppInfo = AppMetadataCache.getAppInfo("eafc_syset");
        appParam.setOrgId(orgId);
        appParam.setAppId(sysetAppInfo.getId());
        appParam.setViewType("15");
        Boolean fileWaterMask = (Boolean) SystemParamServiceHelper.loadAppParameterFromCache(appParam, "eafc_file_watermask");
        fileWaterMask = fileWaterMask == null ? false : fileWaterMask;
        return fileWaterMask;
    }

    /**
     * 提取url里的文件名称
     */
    public static String extractUrlFileName(String filePath) {
        // Stays empty when the path holds nothing that looks like a file name.
        String fileName = "";
        //正则表达式，匹配文件名称
        String regex = "[^/\\\\&?]+\\.[a-zA-Z0-9]{3,4}(?=([&?].*$|$))";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(filePath);
        if (matcher.find()) {
            fileName = matcher.group(); // 提取匹配到的文件名称, 包含扩展名
        }
        return fileName;
    }
}
