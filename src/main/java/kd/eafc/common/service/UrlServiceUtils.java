/*
 * Builds attachment preview and download links for the web client and returns them, usually in a
 * map of string settings. A stored path is decoded by the platform decode service and turned into
 * a full URL. Some links also get a Base64 token parameter built from the global session ID.
 * Finally getCsPath adds the session's kd_cs_ticket. The preview mode comes from getPreviewType,
 * which checks config first, then system parameters; that mode decides which extra keys go into
 * the map (WPS settings, replace URL, onlyoffice script). Most methods call RequestContext.get(),
 * so a request context must be set.
 */
package kd.eafc.common.service;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.dataentity.utils.ObjectUtils;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.exception.KDBizException;
import kd.bos.fileservice.FileItem;
import kd.bos.fileservice.FileServiceFactory;
import kd.bos.fileservice.path.DecodeFileFactory;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.servicehelper.parameter.SystemParamServiceHelper;
import kd.bos.session.SessionDAO;
import kd.bos.session.SessionDAOFactory;
import kd.bos.url.UrlService;
import kd.eafc.common.helper.ConfigHelper;
import kd.eafc.common.util.FileUtils;
import kd.eafc.common.util.MD5;

import org.apache.commons.lang3.tuple.Pair;

/**
 * Only static helpers; the parent's static getAttachmentPreviewUrl and getAttachmentFullUrl are
 * called through the UrlService name.
 */
public class UrlServiceUtils extends UrlService{

    private final static Log LOGGER = LogFactory.getLog(UrlServiceUtils.class);

    /**
     * Session attribute read by getCsrfToken; its value becomes the kd_cs_ticket query parameter
     * on every link built here.
     */
    private static final  String KD_CSRF_TOKEN_KEY = "kdCsrfToken";

    /**
     * 获取带 kd_cs_ticket 参数的扩展地址
     */

    public static Map<String,String> getAttachmentPreviewUrlAndType(String path,String formId){
        String returnValue = "";
        Map<String,String> map = new HashMap<>(16);


        // The map is passed in so that, for type "3" with an onlyoffice address set,
        // getPreviewType can put "customjs" into it before the other keys are added.
        String previewType = getPreviewType(map);
        //previewType:0控件预览、1二开web页面预览、2两种模式均有
        returnValue = getPreviewUrl(path,formId);
        // The "&" assumes the preview URL already has a query string; for an empty path
        // getPreviewUrl returns the path unchanged, so only the path text plus "&accountId=..."
        // remains.
        map.put("url",returnValue + "&accountId=" + RequestContext.get().getAccountId());
        map.put("previewType",previewType);

        map.put("downloadUrl",getDownloadUrl(path) + "&accountId=" + RequestContext.get().getAccountId());
        // An Excel file under control preview ("0") is raised to "2" so that the client gets both
        // modes.
        if("0".equals(previewType) && isExcel(path)){
            map.put("previewType","2");
        }
        //本机预览不使用预览地址替换
        if(!"0".equals(map.get("previewType"))){
            String url = ConfigHelper.getValue("preview_replaceurl");
            if(!StringUtils.isEmpty(url)) {
                map.put("replaceurl",url);
            }
            if("2".equals(previewType)){
                String wpsDomain = ConfigHelper.getValue("wps_domain");
                if(StringUtils.isNotEmpty(wpsDomain)){
                map.put("wpsDomain",wpsDomain);
                }

                String wpsAppId = ConfigHelper.getValue("wps_appid");
                if(StringUtils.isNotEmpty(wpsAppId)){
                    map.put("wpsAppId",wpsAppId);
                }

                String wpsTokenType = ConfigHelper.getValue("wps_tokentype");
                if(StringUtils.isNotEmpty(wpsTokenType)){
                    map.put("wpsTokenType",wpsTokenType);
                }

                map.put("accountId",RequestContext.get().getAccountId());
            }
        }

        // Added in every mode, including control preview.
        map.put("contextPath",RequestContext.get().getClientFullContextPath());
        LOGGER.info("附件预览地址{}",map);
        return map;
    }

    /**
     * Lighter overload: no form ID, no WPS or replace settings, and the preview link carries only
     * the ticket, not the encoded session token.
     */
    public static Map<String,String> getAttachmentPreviewUrlAndType(String path) {
        Map<String, String> map = new HashMap<>(2);
        String previewType = getPreviewType(map);
        String returnValue = getPreviewUrl(path);
        map.put("url", returnValue + "&accountId=" + RequestContext.get().getAccountId());
        map.put("previewType", previewType);
        map.put("downloadUrl",getDownloadUrl(path) + "&accountId=" + RequestContext.get().getAccountId());
        if ("0".equals(previewType) && isExcel(path)) {
            map.put("previewType", "2");
        }
        map.put("contextPath", RequestContext.get().getClientFullContextPath());
        LOGGER.info("附件预览地址{}", map);
        return map;
    }

    public static Map<String, String> getAttachmentPreviewUrlAndType(String path, String fileType, String fileName,String waterFormId) {

        // waterFormId is used as the form ID, so the preview url gets "&fId=" when it is not
        // blank.
        Map<String, String> map = getAttachmentPreviewUrlAndType(path,waterFormId);
        // With an empty path the map is returned without fileType, fileKey, fileName or
        // fileDocumentType.
        if(StringUtils.isEmpty(path)){
            return map;
        }
        // The extension found from the path comes first; the declared type code and file name are
        // used only when that gives nothing.
        String fileType1 = FileUtils.getFileTypeByPath(path);
        if(StringUtils.isEmpty(fileType1)){
            fileType1 = getFileTypeCode(fileType, fileName);
        }
        //图片在预览类型3下改为控件预览，并去掉自定义脚本
        if(FileUtils.isImage(fileType1) && ("3".equals(map.get("previewType")))){
            map.put("previewType","0");
            map.remove("customjs");
        }
        LOGGER.info("预览文件{},{},{},{}",path,fileType,fileName,fileType1);
        //根据上传的类别转成预览的类型
        map.put("fileType",fileType1);
        // The key is the MD5 hex of the path, so the same path always gives the same key; fileName
        // is then, for example, "<hex>.pdf".
        map.put("fileKey", MD5.md5Hex(path));
        map.put("fileName",map.get("fileKey") + "." + map.get("fileType"));



        String documentType = getDocumentType(fileType1);
        map.put("fileDocumentType", documentType);

        return map;
    }

    /**
     * An extension in fileName wins and is lowercased ("A.PDF" gives "pdf"); otherwise the numeric
     * code or type name decides, e.g. "4" or "OFD" gives "ofd"; anything else gives "".
     */
    private static String getFileTypeCode(String fileType, String fileName) {
        if(StringUtils.isEmpty(fileType) && StringUtils.isEmpty(fileName)){
            return "";
        }
        String type = FileUtils.getFileType(fileName);
        if (!StringUtils.isEmpty(type)) {
            return StringUtils.lowerCase(type);
        }
        if ("1".equals(fileType) || "pdf".equalsIgnoreCase(fileType)) {
            return "pdf";
        }
        else if ("2".equals(fileType) || FileUtils.isImage(type)) {
            return "jpg";
        }
        else if ("4".equals(fileType) || "ofd".equalsIgnoreCase(fileType)) {
            return "ofd";
        }
        else if ("8".equals(fileType) || "txt".equalsIgnoreCase(fileType)) {
            return "txt";
        }
        else if ("9".equals(fileType) || "xml".equalsIgnoreCase(fileType)) {
            return "xml";
        }
        else if ("10".equals(fileType) || "zip".equalsIgnoreCase(fileType)) {
            return "zip";
        }
        return "";
    }

    /**
     * Maps an extension to "word", "cell" or "slide"; the checks run top to bottom and the first
     * match wins, so "xml" gives "word"; any other value, including "", comes back unchanged.
     */
    private static String getDocumentType(String type) {
        //DocumentType 文本文档类型：word 电子表格类型：cell 演示文档类型：slide
        if ("doc".equals(type) ||"docm".equals(type) ||"docx".equals(type) ||"dot".equals(type)
                ||"dotm".equals(type) ||"dotx".equals(type) ||"epub".equals(type) ||"fb2".equals(type) ||"fodt".equals(type)
                ||"htm".equals(type) ||"html".equals(type) ||"mht".equals(type) ||"mhtml".equals(type) ||"odt".equals(type) ||"ott".equals(type)
                ||"rtf".equals(type) ||"stw".equals(type) ||"sxw".equals(type) ||"txt".equals(type) ||"wps".equals(type) ||"wpt".equals(type)
                ||"xml".equals(type) ||"pdf".equals(type)) {
            return "word";
        }
        if ("csv".equals(type) || "et".equals(type) || "ett".equals(type) ||"fods".equals(type) ||"ods".equals(type) ||"ots".equals(type) ||"sxc".equals(type)
        ||   "xls".equals(type) ||"xlsb".equals(type) ||"xlsm".equals(type) ||"xlsx".equals(type) ||"xlt".equals(type) ||"xltm".equals(type) ||"xltx".equals(type) || "xml".equals(type)) {
            return "cell";
        }
        if ("doc".equals(type) || "docx".equals(type)) {
            return "word";
        }
        if ("dps".equals(type) || "dpt".equals(type) ||"fodp".equals(type) ||"odp".equals(type) ||"otp".equals(type) ||"pot".equals(type) ||"potm".equals(type)
                || "potx".equals(type) || "pps".equals(type)|| "ppsm".equals(type) || "ppsx".equals(type) || "ppt".equals(type) || "pptm".equals(type) || "pptx".equals(type) || "sxi".equals(type)) {
            return "slide";
        }
        return type;
    }

    /**
     * Returns the input unchanged when it is empty or not an http:/https: address; otherwise it
     * downloads the file, stores it in attachment storage and returns the stored path.
     */
    public static String uploadOutterUrl(String outterUrl, String fileName, String storePath) {
        if (StringUtils.isEmpty(outterUrl)) {
            return outterUrl;
        }
        if (!outterUrl.startsWith("http:") && !outterUrl.startsWith("https:")) {
            return outterUrl;
        }
        //需要转存
        try {
            //从外部地址读取，写给文件存档服务器
            FileItem fileItem = new FileItem(fileName, storePath,
                    FileUtils.getInputStreamByGet(outterUrl));
            outterUrl = FileServiceFactory.getAttachmentFileService().upload(fileItem);
        } catch (IOException e) {
            // On an IOException the original outside URL is returned, so callers cannot tell from
            // the value alone whether the file was stored.
            LOGGER.info("外部文件地址转为本地档案地址出错",e);
        }
        return outterUrl;
    }


    /**
     * 判断是否为 Excel 文件
     */
    private static boolean isExcel(String path) {
        // Case-sensitive suffix match on the raw path, so "a.XLSX" is false; only a path with no
        // dot at all is resolved to its real path and checked again.
        if(path==null){
            return false;
        }
        if(path.endsWith("xls")||path.endsWith("xlsx")){
            return true;
        }else if(!path.contains(".")){
            String realPath = FileUtils.getRealPath(path);
            if(realPath.endsWith("xls")||realPath.endsWith("xlsx")){
                return true;
            }
        }
        return false;
    }

    public static String getDownloadUrl(String path) {
        if (StringUtils.isNotEmpty(path)) {
        	// 外部地址
            if (path.startsWith("http")) {
                return getCsPath(path);
            }
			// The global session ID is Base64-encoded with a timestamp into the link by
			// encryptAcessToken.
			String token = RequestContext.get().getGlobalSessionId();
            String arfterDecodePath = DecodeFileFactory.getDecodeService().getDecodeFilePath(path);
			 // A stored path that decodes to an http address is also treated as outside.
			 if (arfterDecodePath.startsWith("http")) {
	                return getCsPath(arfterDecodePath);
	            }
            try {
                String previewUrl = UrlService.getAttachmentFullUrl(arfterDecodePath);
                return getCsPath(encryptAcessToken(previewUrl, token));
            } catch (UnsupportedEncodingException e) {
                LOGGER.info("附件获取转换地址失败",e);
                throw new KDBizException("excel地址转换失败，无法预览，请检查域名是否准确");
            }
        }
        return path;
    }
    /**
     * Same resolution as getDownloadUrl, but it uses the preview URL and then appends "&fId=" when
     * formId is not blank.
     */
    private static String getPreviewUrl(String path,String formId) {
        String returnValue = path;
        if (StringUtils.isNotEmpty(path)) {
            if (path.startsWith("http")) {
                returnValue = getCsPath(path);
            } else {
                String arfterDecodePath = DecodeFileFactory.getDecodeService().getDecodeFilePath(path);
                if (arfterDecodePath.startsWith("http")) {
                    // Returns here, so a decoded http address does not get the fId parameter.
                    return getCsPath(arfterDecodePath);
                }
                try {
                    String token = RequestContext.get().getGlobalSessionId();
                    String previewUrl = UrlService.getAttachmentPreviewUrl(arfterDecodePath);
                    returnValue = getCsPath(encryptAcessToken(previewUrl, token));
                } catch (UnsupportedEncodingException e) {
                    LOGGER.info("附件获取转换地址失败",e);
                    throw new KDBizException("excel地址转换失败，无法预览，请检查域名是否准确");
                }
            }
            if(StringUtils.isNotBlank(formId)){
                returnValue = returnValue +"&fId="+formId;
            }
        }
        return returnValue;
    }

    /**
     * Resolves the same way but adds no session token and no fId, so this path cannot throw the
     * encoding error.
     */
    private static String getPreviewUrl(String path) {
        if (StringUtils.isNotEmpty(path)) {
            if (path.startsWith("http")) {
                return getCsPath(path);
            }
            String arfterDecodePath = DecodeFileFactory.getDecodeService().getDecodeFilePath(path);
            if (arfterDecodePath.startsWith("http")) {
                return getCsPath(arfterDecodePath);
            }
            String previewUrl = UrlService.getAttachmentPreviewUrl(arfterDecodePath);
            return getCsPath(previewUrl);
        }
        return path;
    }

    /**
     * 获取带 kd_cs_ticket 参数的扩展地址
     */


    public static String getAttachmentPreviewUrl(String path) {
        LOGGER.info("解密前的地址："+path);
        String returnValue = "";
        if (StringUtils.isNotEmpty(path)) {
            if (path.startsWith("http")) {
                return getCsPath(path);
            }
            String returnUrl = DecodeFileFactory.getDecodeService().getDecodeFilePath(path);
            LOGGER.info("解密后的地址："+returnUrl);
            if (returnUrl.startsWith("http")) {
                return getCsPath(returnUrl);
            }
            // Passing null means no onlyoffice script is looked up or recorded.
            String previewType = getPreviewType(null);
            //previewType:0控件预览、1二开web页面预览、2两种模式均有
            if("0".equals(previewType)){
                returnValue = getPreviewUrlDefault(path,returnUrl);
            }else{
                returnValue = getPreviewUrlOther(path,returnUrl);
            }
        } else {
            returnValue = path;
        }
        return returnValue;
    }

    /**
     * For Excel, the preview URL with token and ticket is fetched, and the JSON reply's "url" is
     * returned without a ticket; any other file returns the preview URL plus the ticket.
     */
    private static String getPreviewUrlDefault(String path, String arfterDecodePath) {
        String previewUrl = UrlService.getAttachmentPreviewUrl(arfterDecodePath);

        String realPath = previewUrl;
        // A path with no dot is resolved to its real path to find the extension; if that is empty,
        // the preview URL is checked instead.
        if(!path.contains(".")){
            //无扩展名时查询附件的真实地址
            realPath = FileUtils.getRealPath(path);
            LOGGER.info("附件的真实地址为：{}",realPath);
            if(StringUtils.isEmpty(realPath)){
                realPath = previewUrl;
            }
        }
        if(realPath.endsWith("xls") || realPath.endsWith("xlsx")){

            String token = RequestContext.get().getGlobalSessionId();
            try {
                String url = getCsPath(encryptAcessToken(previewUrl, token));
                LOGGER.info("excel预览地址1:{}",previewUrl);
                Pair<String, byte[]> pair = FileUtils.getFileContent(url,Boolean.FALSE);
                assert pair != null;
                // The reply body is read as UTF-8 JSON; an empty body leaves the unticketed
                // preview URL as the result.
                String returnUrlStr = new String(pair.getRight(),StandardCharsets.UTF_8);
                if(StringUtils.isNotEmpty(returnUrlStr)){
                    LOGGER.info("excel预览地址{}",returnUrlStr);
                    JSONObject returnUrlJson = JSONObject.parseObject(returnUrlStr);
                    previewUrl = returnUrlJson.getString("url");
                }
                return previewUrl;
            } catch (UnsupportedEncodingException e) {
                LOGGER.info("excel获取转换地址失败",e);
                throw new KDBizException("excel地址转换失败，无法预览，请检查域名是否准确");
            }
        }
        return  getCsPath(previewUrl);
    }

    /**
     * Unlike the default mode, this always fetches the preview service and returns the "url" from
     * its JSON reply, whatever the file type.
     */
    private static String getPreviewUrlOther(String path, String arfterDecodePath) {
        // Used only to log the elapsed milliseconds of the fetch.
        long start = System.currentTimeMillis();
        String previewUrl = UrlService.getAttachmentPreviewUrl(arfterDecodePath);
        String token = RequestContext.get().getGlobalSessionId();
        try {
            String url = getCsPath(encryptAcessToken(previewUrl, token));
            LOGGER.info("附件预览地址1:{}",previewUrl);
            Pair<String, byte[]> pair = FileUtils.getFileContent(url,Boolean.FALSE);
            assert pair != null;
            String returnUrlStr = new String(pair.getRight(),StandardCharsets.UTF_8);
            if(StringUtils.isNotEmpty(returnUrlStr)){
                LOGGER.info("附件预览地址{},{}",System.currentTimeMillis() - start,returnUrlStr);
                JSONObject returnUrlJson = JSONObject.parseObject(returnUrlStr);
                previewUrl = returnUrlJson.getString("url");
            }
        } catch (UnsupportedEncodingException e) {
           LOGGER.info("附件获取转换地址失败",e);
            throw new KDBizException("excel地址转换失败，无法预览，请检查域名是否准确");
        }
        return previewUrl;
    }
    /**
     * 拼加 token 参数
     *
     * @param url         url 地址
     * @param accessToken 访问令牌
     * @return token 编码后的 url 地址
     * @throws UnsupportedEncodingException
     */
    private static String encryptAcessToken(String url, String accessToken) throws UnsupportedEncodingException {
        // For example, a token "abc" becomes "abc~~<millis>" and is then Base64-encoded;
        // URLEncoder turns any "+", "/" and "=" in the result into %-escapes, so the value stays
        // inside one parameter.
        String value = accessToken + "~~" + System.currentTimeMillis();
        Base64.Encoder encoder = Base64.getEncoder();
        String encodeValue = encoder.encodeToString(value.getBytes("UTF-8"));
        String flag = "&";
        // "?" is used only when the URL has no query yet; otherwise the parameter is added with
        // "&".
        if (url != null && url.indexOf('?') == -1) {
            flag = "?";
        }
        return url + flag + "kdedcba=" + URLEncoder.encode(encodeValue, "UTF-8");
    }

    public static InputStream getAttachmentDecodedStream(InputStream fileInputStream) {

        try {
            // A null stream is returned as null, with no decoding.
            if(fileInputStream == null){
                return fileInputStream;
            }
            // available() is only used for the log line; an IOException from it or from decoding
            // returns the stream that was passed in.
            LOGGER.info("解密前的流文件："+fileInputStream.available());
            InputStream decodedStream = null;
            decodedStream = DecodeFileFactory.getDecodeService().getDecodeFileStream(fileInputStream);
            LOGGER.info("解密后的流文件："+decodedStream.available());
            return decodedStream;
        }
        catch (IOException e) {
            LOGGER.error("获取流文件大小失败",e);
            return fileInputStream;
        }
    }

    /**
     * 拼接上cookie信息参数
     */
    public static String getCsPath(String path){
        if(StringUtils.isNotEmpty(path)){
            // Already-ticketed paths are left alone, so calling this more than once never adds a
            // second kd_cs_ticket.
            if(!path.contains("kd_cs_ticket")){
                String csTicketSuffix = getCsTicketSuffix();
                // For example, "/a?x=1" becomes "/a?x=1&kd_cs_ticket=T" and "/a" becomes
                // "/a?kd_cs_ticket=T".
                if(path.contains("?")){
                    path = path + "&" + csTicketSuffix;
                }else{
                    path = path + "?" + csTicketSuffix;
                }
            }
        }
        return path;
    }


    /**
     * 获取csrf的cookie参数
     */
    public static String getCsTicketSuffix(){
        // With no global session ID the token is "", which gives "kd_cs_ticket=" with an empty
        // value.
        String kdCsTicket = getCsrfToken(RequestContext.get().getGlobalSessionId());
        return "kd_cs_ticket=" + kdCsTicket;
    }

    /**
     * 根据sessionId，获取SessionInfo对象所持有的值
     */
    public static String getCsrfToken(String sessionId) {
        String returnValue = "";
        // Returns "" when there is no session ID or the session gives back no attributes.
        if (StringUtils.isNotEmpty(sessionId)) {
            SessionDAO sessionDAO = SessionDAOFactory.getSessionDAO(sessionId);
            Map<String, String> sessionInfo = sessionDAO.getAttributesAsMap(new String[]{KD_CSRF_TOKEN_KEY});
            if (sessionInfo != null && sessionInfo.size() > 0) {
                returnValue = sessionInfo.get(KD_CSRF_TOKEN_KEY);
            }
        }
        return returnValue;
    }

    public static String getPreviewType(Map<String, String> map) {
        String previewtype = "0";
        try {
            // A non-empty config value is returned as is, which skips both system-parameter
            // lookups and the customjs step.
            String previewStr = ConfigHelper.getValue("previewtype");
            if(StringUtils.isNotEmpty(previewStr)){
                return previewStr;
            }
            try {


                // The method is found by reflection, so a missing method or any other error lands
                // in the catch below and falls through to previewconfig.
                Class clazz = SystemParamServiceHelper.class;
                Method method = clazz.getMethod("loadPublicParametersFromCache", String.class);
                Map<String, Object> setting = (Map<String, Object>) method.invoke(clazz.newInstance(), "bos_fileserverconfig");

                if (!ObjectUtils.isEmpty(setting)) {
                    String preview = (String) setting.get("previewbuttongroup");
                    if(StringUtils.isNotBlank(preview)){
                        // Type "3" adds customjs only when a map is given and one of the two
                        // onlyoffice addresses is set (address1 first); either way "3" is
                        // returned.
                        if(map!=null&&"3".equals(preview)){
                            String onlyofficeserviceaddress = (String) setting.get("onlyofficeserviceaddress1");
                            if(StringUtils.isEmpty(onlyofficeserviceaddress)){
                                onlyofficeserviceaddress =  (String) setting.get("onlyofficeserviceaddress2");
                            }
                            if(StringUtils.isNotEmpty(onlyofficeserviceaddress)){
                                map.put("customjs",onlyofficeserviceaddress +"/web-apps/apps/api/documents/api.js");
                                return preview;
                            }
                        }

                        return preview;
                    }
                }
            } catch (Throwable e) {
                LOGGER.error("获取6.0预览类型错误"+e.getMessage());
            }

            // Older setting: a previewconfig JSON whose previewtype is "1" or "2" picks that mode;
            // any other value keeps "0".
            Object setStr = SystemParamServiceHelper.loadPublicParameterFromCache("previewconfig");
            if (!ObjectUtils.isEmpty(setStr)) {
                Map<String, Object> setting = (Map<String, Object>) SerializationUtils.fromJsonString(setStr.toString(), Map.class);
                if ("1".equals(setting.get("previewtype"))) {
                    previewtype = "1";
                }
                if ("2".equals(setting.get("previewtype"))) {
                    previewtype = "2";
                    return previewtype;
                }
            }
        } catch (Throwable e) {
          LOGGER.error("获取预览类型错误"+e.getMessage());
        }
        return previewtype;
    }

}
