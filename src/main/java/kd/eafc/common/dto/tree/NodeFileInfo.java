/*
 * Represents one file to export: its source URL, its name, the extension taken from that name, and
 * an optional watermark helper. downloadFile opens the URL through FileService and wraps the
 * stream with the watermark when a helper was given; the three-argument constructor leaves the
 * helper null. It then copies the bytes into a given local file and, on success, records that file
 * for getLocalFile. cacheUrl and fileSign are only stored and returned.
 */
package kd.eafc.common.dto.tree;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import kd.bos.dataentity.utils.StringUtils;
import kd.bos.fileservice.FileService;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.eafc.common.service.UrlServiceUtils;
import kd.eafc.common.util.EafcUtil;
import kd.eafc.common.util.StringUtil;
import kd.eafc.common.watermask.PrintWaterMarkHelper;

public class NodeFileInfo {
    private String url;
    private String name;
    private String ext;

    /**
     * Set only when a downloadFile call finishes copying and the file exists afterwards. A later
     * failed call keeps the earlier value.
     */
    private File localFile;

    private String cacheUrl;
    private String fileSign;
    private FileService fileService;
    /**
     * Size in bytes of the copy buffer used by downloadFile.
     */
    private static final int FILE_SIZE = 8192;
    // 打印水印处理器
    private PrintWaterMarkHelper markHelper;

    private static Log log = LogFactory.getLog(NodeFileInfo.class);

    public NodeFileInfo(FileService fileService, PrintWaterMarkHelper markHelper, String url, String name, String fileSign) {
        this.url = url;
        this.name = name;
        this.fileSign = fileSign;
        this.fileService = fileService;
        this.markHelper = markHelper;
        this.ext = StringUtil.getFileExt(name);
    }

    public NodeFileInfo(FileService fileService, PrintWaterMarkHelper markHelper, String url, String name) {
        this.url = url;
        this.name = name;
        this.fileService = fileService;
        this.markHelper = markHelper;
        this.ext = StringUtil.getFileExt(name);
    }

    /**
     * 构造方法
     * @param url 文件地址
     * @param name 文件名
     */
    public NodeFileInfo(FileService fileService,String url, String name) {
        this.url = url;
        this.name = name;
        this.fileService = fileService;
        this.ext = StringUtil.getFileExt(name);
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        // Recomputes ext so it always matches the current name.
        this.ext = StringUtil.getFileExt(name);
    }

    public String getExt() {
        return ext;
    }

    public void downloadFile(File file, boolean isConvert) {
        BufferedInputStream bin = null;
        BufferedOutputStream bout = null;
        boolean success = false;

        try {
            String fileName = file.getName();
            // An http or https address is replaced in the url field by whatever uploadOutterUrl
            // returns, given the invoice directory plus the target file's name. The read below,
            // and any later call, then use that returned value.
            if (StringUtils.isNotBlank(url) && (url.startsWith("http:") || url.startsWith("https:"))) {
                String path = EafcUtil.getInvoiceDir("invoice");
                url = UrlServiceUtils.uploadOutterUrl(url, fileName, path + fileName);
            }
            log.info("downloadFile 文件导出, 文件路径:{},url:{},name:{}", file.getAbsolutePath(), url, this.name);
            // 加入打印水印
            if (markHelper == null) {
                log.info("无水印, 文件名:" + fileName);
                bin = new BufferedInputStream(this.fileService.getInputStream(url));
            } else {
                log.info("有水印, 文件名:" + fileName);
                bin = new BufferedInputStream(markHelper.getWaterMarkStream(this.fileService.getInputStream(url), this.name));
            }
            bout = new BufferedOutputStream(Files.newOutputStream(file.toPath()));

            byte[] buffer = new byte[FILE_SIZE];
            int len = 0;
            while ((len = bin.read(buffer)) != -1) {
                bout.write(buffer, 0, len);
            }
            success = true;
        } catch (Exception e) {
            log.error("文件下载失败", e);
        } finally {
            try {
                if (bin != null) {
                    bin.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                // The input is closed first. Each close has its own try, so a failure on one does
                // not skip the other, and the output is flushed before it is closed.
                if (bout != null) {
                    bout.flush();
                    bout.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (success && file.exists()) {
                this.localFile = file;
            }
        }

    }

    public File getLocalFile() {
        return localFile;
    }

    public String getCacheUrl() {
        return cacheUrl;
    }

    public void setCacheUrl(String cacheUrl) {
        this.cacheUrl = cacheUrl;
    }

    public String getFileSign() {
        return fileSign;
    }

    public void setFileSign(String fileSign) {
        this.fileSign = fileSign;
    }

}
