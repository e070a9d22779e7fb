/*
 * Static file helpers: local read, write and guarded delete, a per-tenant download directory,
 * attachment service lookups, OFD to PDF conversion, extension checks, and HTTP GETs that read the
 * whole body into memory. The two HTTP methods differ on failure: getInputStreamByGet throws
 * IOException, while getFileContent logs the failure and returns a null content type with an empty
 * array.
 */
package kd.eafc.common.util;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.fileservice.FileService;
import kd.bos.fileservice.FileServiceFactory;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.eafc.common.exception.EafcFileException;
import kd.eafc.common.util.file.FileConvertUtil;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.Pair;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * 文件工具
 */
public class FileUtils {

    private static final Log logger = LogFactory.getLog(FileUtils.class);

    /**
     * Lowercase image extensions; isImage lowercases its argument before the lookup.
     */
    private static final List<String> IMGEXT = Arrays.asList("bmp,gif,jpg,png,jpeg,dib,emf,jfif,jpe,rle,wmf,tif,pcx,tga,exif,fpx,svg,psd,cdr,pcd,dxf,ufo,eps,ai,raw,webp,avif".split(","));

    /**
     * 路径对应的文件对象（不创建磁盘文件）
     */
    public static File createNewFile(String path) {
        return new File(path);
    }

    /**
     * 流内容的SHA-256摘要（十六进制）
     */
    public static String getSha256(InputStream inputStream) throws IOException {
        // The passed stream is closed here, even when reading fails.
        try (InputStream in = inputStream) {
            // The whole stream is buffered in memory before hashing.
            return FileConvertUtil.getSha256(IOUtils.toByteArray(in));
        }
    }

    /**
     * 读取文件数据
     */
    public static byte[] getByte(String path) throws IOException {
        // Loads the whole file into memory; a missing file throws NoSuchFileException.
        return Files.readAllBytes(createNewFile(path).toPath());
    }

    /**
     * 数据写入文件，上级目录不存在时创建
     */
    public static void outByte(byte[] bytes, String path) throws IOException {
        File file = createNewFile(path);
        File parent = file.getParentFile();
        // Parent directories are made first so the write does not fail on a missing directory. A
        // bare file name has no parent and skips this step.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // Files.write with no options creates the file or truncates an existing one.
        Files.write(file.toPath(), bytes);
    }

    /**
     * 删除文件或目录 (含其下全部内容); safeHome 不为空时只删除位于其下的文件
     */
    public static void removeChildrenSafe(String safeHome, File file) throws EafcFileException {
        if (file == null || !file.exists()) {
            return;
        }
        try {
            // Both paths are made canonical first, which resolves ".." segments and symbolic
            // links, and then compared by whole name elements. With home /data/tmp, /data/tmp/x
            // passes and /data/tmpx does not.
            if (safeHome != null && !file.getCanonicalFile().toPath().startsWith(new File(safeHome).getCanonicalFile().toPath())) {
                throw new EafcFileException("不允许删除目录之外的文件:" + file.getAbsolutePath());
            }
            // forceDelete removes directories recursively and throws if anything cannot be
            // removed.
            org.apache.commons.io.FileUtils.forceDelete(file);
        } catch (IOException e) {
            // An IOException from canonicalization or deletion is rethrown as EafcFileException
            // carrying the path.
            throw new EafcFileException("删除文件失败:" + file.getAbsolutePath() + "," + e.getMessage());
        }
    }

    /**
     * 本地下载临时目录: 用户目录/KINGDEE_EAFC_DOWNLOAD/租户/EAFC/type
     */
    public static String getDownLoadDir(String type) {
        // The tenant code comes from the current request context; with type "zip" the path ends in
        // tenant/EAFC/zip.
        return System.getProperty("user.home") + File.separator + "KINGDEE_EAFC_DOWNLOAD" + File.separator
                + RequestContext.get().getTenantCode() + File.separator + "EAFC" + File.separator + type;
    }

    /**
     * 附件地址在文件服务中的真实路径 (含文件名), 取不到时为空串
     */
    public static String getRealPath(String url) {
        String realPath = FileServiceFactory.getAttachmentFileService().getFileServiceExt().getRealPath(url);
        return realPath == null ? "" : realPath;
    }

    /**
     * 附件表中登记的文件名, 未登记时为 null
     */
    public static String getRealName(String url) {
        DynamicObject attachment = QueryServiceHelper.queryOne("bos_attachment", "fattachmentname",
                new QFilter("ffileid", "=", url).toArray());
        return attachment == null ? null : attachment.getString("fattachmentname");
    }

    /**
     * ofd 文件转成 pdf 后的文件服务地址, 转换失败时为 null
     */
    public static String getOfdToPdfUrl(String ofdUrl) {
        FileService fileService = FileServiceFactory.getAttachmentFileService();
        // An empty address, or a file missing from the attachment service, returns null before any
        // read.
        if (StringUtils.isEmpty(ofdUrl) || !fileService.exists(ofdUrl)) {
            return null;
        }
        try (InputStream in = fileService.getInputStream(ofdUrl)) {
            // The whole OFD file is buffered, and any exception while reading or converting is
            // logged and turned into null.
            return FileConvertUtil.ofd2pdf(IOUtils.toByteArray(in));
        } catch (Exception e) {
            logger.error("ofd转pdf失败:" + ofdUrl, e);
            return null;
        }
    }

    /** 路径中文件的扩展名 (小写), 无扩展名时为空串 */
    public static String getFileTypeByPath(String path) {
        // Only the part after the last slash is passed on; with no slash, lastIndexOf gives -1 and
        // the whole path is used.
        return path == null ? "" : getFileType(path.substring(path.lastIndexOf('/') + 1));
    }

    /** 文件名的扩展名 (小写), 无扩展名时为空串 */
    public static String getFileType(String fileName) {
        return StringUtil.getFileExt(fileName);
    }

    public static boolean isImage(String fileType) {
        return fileType != null && IMGEXT.contains(fileType.toLowerCase());
    }

    /**
     * GET 外部地址, 返回读出的内容
     */
    public static InputStream getInputStreamByGet(String url) throws IOException {
        // The client and response close when the method returns, which is why the body is first
        // copied into a byte array.
        try (CloseableHttpClient client = HttpUtil.getConnection(HttpUtil.getProxy(url, null));
             CloseableHttpResponse response = client.execute(HttpUtil.getHttpGet(url))) {
            int status = response.getStatusLine().getStatusCode();
            // Any status other than 200, or a missing body, raises IOException naming the URL and
            // the status line.
            if (status != 200 || response.getEntity() == null) {
                throw new IOException("GET " + url + " 失败: " + response.getStatusLine());
            }
            return new ByteArrayInputStream(EntityUtils.toByteArray(response.getEntity()));
        }
    }

    /**
     * GET 地址的内容
     *
     * @param redirectsEnabled 是否跟随重定向
     * @return 左为响应的 Content-Type, 右为内容; 请求失败时内容为空
     */
    public static Pair<String, byte[]> getFileContent(String url, Boolean redirectsEnabled) {
        // A null redirectsEnabled counts as false; the timeouts come from HttpUtil's static
        // settings.
        try (CloseableHttpClient client = HttpUtil.getConnection(HttpUtil.getProxy(url, null), Boolean.TRUE.equals(redirectsEnabled),
                HttpUtil.connectTimeout, HttpUtil.socketTimeout);
             CloseableHttpResponse response = client.execute(HttpUtil.getHttpGet(url))) {
            if (response.getStatusLine().getStatusCode() != 200 || response.getEntity() == null) {
                logger.info("获取内容失败,url:{},状态:{}", url, response.getStatusLine());
                return Pair.of(null, new byte[0]);
            }
            // The content type is null when the response has no Content-Type header.
            String contentType = response.getEntity().getContentType() == null ? null : response.getEntity().getContentType().getValue();
            return Pair.of(contentType, EntityUtils.toByteArray(response.getEntity()));
        } catch (IOException e) {
            // Only IOException is caught; a failed request is logged and gives the same empty
            // result as a bad status.
            logger.error("获取内容失败,url:" + url, e);
            return Pair.of(null, new byte[0]);
        }
    }
}
