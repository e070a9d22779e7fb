/*
 * Prints stored files from two kinds of records. Each FileDto's form id and primary key are
 * matched to a queried eafc_base_bill entry row or eafc_invoice row, and that row's name and URL
 * become a NodeFileInfo that is downloaded into a per-call temporary directory. printFileToPdf
 * keeps the PDF and image downloads, merges them in batches through mergePdf, watermarks each
 * merged file when a helper exists, and returns temp-cache print URLs. printFileToPdfNotMerge
 * instead uploads each download on its own and returns one JSON entry per file with its cache URL,
 * a de-duplicated name, its sign and its extension. Both methods share the static file service and
 * temp cache plus the instance's watermark helper, log any failure and return an empty result, and
 * always attempt to delete their temporary directory.
 */
package kd.eafc.common.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Sets;
import com.lowagie.text.DocumentException;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.cache.CacheFactory;
import kd.bos.cache.TempFileCache;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.fileservice.FileService;
import kd.bos.fileservice.FileServiceFactory;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.eafc.common.dto.tree.NodeFileInfo;
import kd.eafc.common.exception.EafcFileException;
import kd.eafc.common.interfaces.IDataPagerExec;
import kd.eafc.common.util.DataPagerExecHelper;
import kd.eafc.common.util.FileUtils;
import kd.eafc.common.util.PDFToImageUtil;
import kd.eafc.common.util.StringUtil;
import kd.eafc.common.util.UUID;
import kd.eafc.common.watermask.PrintWaterMarkHelper;

public class FilePrintServiceImpl {
    /**
     * The extension lists are comma-joined strings tested with String.contains, so a match is a
     * substring test: an extension of jpg passes because jpg appears inside IMGEXT.
     */
    private static final String IMGEXT= "bmp,gif,jpg,png,jpeg,dib,emf,jfif,jpe,rle,wmf,tif,pcx,tga,exif,fpx,svg,psd,cdr,pcd,dxf,ufo,eps,ai,raw,webp,avif";
    private static final String EXCELEXT = "xls,xlsx";//Excel后缀
    private static final String WORDEXT_DOCX = "docx";//word
    private static final String WORDEXT_DOC = "doc";//word
    private static final String PDFEXT = "pdf";//PDF
    private static final Log logger = LogFactory.getLog(FilePrintServiceImpl.class);
    private static final FileService fileService = FileServiceFactory.getAttachmentFileService();
    /**
     * Shared temp-file cache where both print paths save their output and get back the URL handed
     * to the caller.
     */
    private static TempFileCache tempFileCache = CacheFactory.getCommonCacheFactory().getTempFileCache();
    /**
     * Lifetime passed to every saveAsUrl call: 2 * 60 * 60 = 7200.
     */
    private static final int TIMEOUT = 2 * 60 * 60;
    /**
     * Base download directory; each print call creates a random-UUID subdirectory under it, and
     * removeChildrenSafe later deletes that subdirectory relative to this base.
     */
    private final String APP_NUMBERPATH = FileUtils.getDownLoadDir("VOUCHER_DOWNLOAD");
    /**
     * Names of the two subfolders: downloaded source files go under the first, merged PDFs under
     * the second.
     */
    private static final String TEMP_FILE_PATH= "TEMP_FILE_PATH";
    private static final String TEMP_PDF_PATH= "TEMP_PDF_PATH";

    /**
     * Stays null unless the constructor enabled watermarking; printFileToPdf applies it to merged
     * files in mergePdf, while printFileToPdfNotMerge hands it to each NodeFileInfo.
     */
    private PrintWaterMarkHelper markHelper;

    public FilePrintServiceImpl(Long orgId, Long userId) {
        logger.info("进入导出方法, 组织id:" + orgId + ",用户pk:" + userId);
        // A helper is created only when an org id is given, the system watermark is on for that
        // org and the user id is non-zero; otherwise all output is unmarked.
        if (orgId != null && PrintWaterMarkHelper.isOnSysWatermark(orgId) && userId != 0) {
            this.markHelper = new PrintWaterMarkHelper("eafc_water_call_record", userId);
        }
    }

    public List<String> printFileToPdf(List<FileDto> fileList) throws IOException {
        //打印方法：下载pdf及图片文件，分批合并成pdf并上传到临时缓存，返回打印地址
        String tmpDirPath = APP_NUMBERPATH + File.separator +  UUID.randomUuid();
        String tempFilePath = tmpDirPath + File.separator + TEMP_FILE_PATH;
        String tempPdfPath = tmpDirPath + File.separator + TEMP_PDF_PATH;
        // Both subfolders are created up front, and the finally block removes the whole UUID
        // directory that holds them.
        FileUtils.createNewFile(tempFilePath).mkdirs();
        FileUtils.createNewFile(tempPdfPath).mkdirs();
        try {
            // Keys are grouped by form id so each of the two forms is queried once; for example,
            // two base-bill keys and one invoice key give eafc_base_bill=[k1,k2] and
            // eafc_invoice=[k3]. Form ids other than these two are never queried, so their entries
            // get no row.
            Map<String, List<Long>> fileMapList = fileList.stream()
                    .collect(Collectors.groupingBy(FileDto::getFormId, Collectors.mapping(FileDto::getPk, Collectors.toList())));
            QFilter qfBaseBill = new QFilter("eafc_entryfile.id", "in", fileMapList.get("eafc_base_bill"));
            DynamicObjectCollection baseBillQueryCol = QueryServiceHelper.query("eafc_base_bill", "eafc_entryfile.id,eafc_entryfile.eafc_filename,eafc_entryfile.eafc_fileurl", qfBaseBill.toArray());
            fileList.stream().filter(item -> "eafc_base_bill".equals(item.getFormId())).forEach(item -> {
                Optional<DynamicObject> first = baseBillQueryCol.stream().filter(obj -> item.getPk().equals(obj.getLong("eafc_entryfile.id"))).findFirst();
                if (first.isPresent()) {
                    item.setDyObj(first.get());
                    // Removing the matched row lets each row attach to at most one FileDto; a
                    // second FileDto with the same key finds nothing and is skipped below.
                    baseBillQueryCol.remove(first.get());
                }
            });

            QFilter qfInvoice = new QFilter("id", "in", fileMapList.get("eafc_invoice"));
            DynamicObjectCollection invoiceQueryCol = QueryServiceHelper.query("eafc_invoice", "id,file_name,download_url,eafc_tax_pdf_url", qfInvoice.toArray());
            fileList.stream().filter(item -> "eafc_invoice".equals(item.getFormId())).forEach(item -> {
                Optional<DynamicObject> first = invoiceQueryCol.stream().filter(obj -> item.getPk().equals(obj.getLong("id"))).findFirst();
                if (first.isPresent()) {
                    item.setDyObj(first.get());
                    invoiceQueryCol.remove(first.get());
                }
            });

            List<NodeFileInfo> nodeInfoList = new ArrayList<>();
            // Only entries that received a row become NodeFileInfo objects, in the caller's order;
            // the else branch reads invoice columns.
            for (int i = 0; i < fileList.size(); i++) {
                FileDto fileDto = fileList.get(i);
                DynamicObject dyObj = fileDto.getDyObj();
                if (dyObj != null) {
                    String fileName = null;
                    String fileUrl = null;
                    if ("eafc_base_bill".equals(fileDto.getFormId())) {
                        fileName = dyObj.getString("eafc_entryfile.eafc_filename");
                        fileUrl = dyObj.getString("eafc_entryfile.eafc_fileurl");
                        // An empty stored name is resolved from the URL instead.
                        fileName = getRealFileName(fileName, fileUrl);
                        //特殊处理，如果文件名是ofd结尾的文件，重新获取文件路径，生成的ofd转pdf后的地址
                        if(fileName!=null && (fileName.endsWith(".ofd") || fileName.endsWith(".OFD"))){
                            logger.info("打印文件为ofd, 重新获取pdf地址");
                            // The URL is swapped for the converted PDF's URL, and null is passed
                            // as the name so the name, and with it the extension, is read from
                            // that new URL.
                            fileUrl = FileUtils.getOfdToPdfUrl(fileUrl);

                            fileName = getRealFileName(null, fileUrl);
                        }
                    } else {
                        fileName = dyObj.getString("file_name");
                        fileUrl = dyObj.getString("download_url");
                        fileName = getRealFileName(fileName, fileUrl);
                        if(fileName!=null && (fileName.endsWith(".ofd") || fileName.endsWith(".OFD"))){
                            logger.info("打印发票的文件为ofd, 重新获取pdf地址");
                            fileUrl = FileUtils.getOfdToPdfUrl(fileUrl);
                            fileName = getRealFileName(null, fileUrl);
                        }
                    }
                    if(StringUtils.isEmpty(fileName)) {
                        // A random name with a .pdf extension keeps getExt usable when no name
                        // could be resolved.
                        fileName = UUID.randomUuid().concat(".pdf");//文件名为空时生成随机pdf文件名
                    }
                    // No watermark helper is given here because watermarking is applied later to
                    // the merged files.
                    NodeFileInfo fileInfo = new NodeFileInfo(fileService, null, fileUrl, fileName);
                    nodeInfoList.add(fileInfo);
                }
            }

            List<String> pdfList = new ArrayList<>();
            // 下载pdf到本地
            for (int i = 0; i < nodeInfoList.size(); i++) {
                NodeFileInfo nodeFileInfo = nodeInfoList.get(i);
                String uuid = UUID.randomUuid();
                // The local copy gets a UUID name so that identical source names cannot overwrite
                // each other.
                File tempFile = FileUtils.createNewFile(tempFilePath + File.separator + uuid + "." + nodeFileInfo.getExt());
                nodeFileInfo.downloadFile(tempFile, true);
                // A null local file means the download produced nothing, and the entry is dropped.
                if (nodeFileInfo.getLocalFile() != null) {
                    File pdfFile = null;
                    String tempPath = tempPdfPath + File.separator + uuid + ".pdf";
                    // Only PDF and image extensions go on to merging; other types are downloaded
                    // but left out of the printed output.
                    if (PDFEXT.contains(nodeFileInfo.getExt()) || IMGEXT.contains(nodeFileInfo.getExt())) {
                        pdfFile = nodeFileInfo.getLocalFile();
                    }
                    if (pdfFile != null) {
                        pdfList.add(pdfFile.getAbsolutePath());
                    }
                }
            }
            // Returning from inside try still runs finally afterwards, so mergePdf has already
            // uploaded everything before the temporary directory is deleted.
            return mergePdf(tempPdfPath, pdfList, markHelper);
        } catch (Exception e) {
            // Any failure, including the RuntimeException that mergePdf throws for a
            // DocumentException, is logged and ends with the empty list below.
            logger.warn(e);
        } finally {
            try {
                // A failed deletion is only logged, so it cannot replace the method's result.
                FileUtils.removeChildrenSafe(APP_NUMBERPATH, new File(tmpDirPath));
            } catch (EafcFileException e) {
                logger.error(e);
            }
        }
        return new ArrayList<>();
    }

    /**
     * 打印方法：逐个上传文件到临时缓存，不合并
     * @param fileList 待打印文件
     * @return 每个文件的缓存地址、名称、签名及后缀
     * @throws IOException
     */
    public JSONArray printFileToPdfNotMerge(List<FileDto> fileList) throws IOException {
        String tmpDirPath = APP_NUMBERPATH + File.separator +  UUID.randomUuid();
        String tempFilePath = tmpDirPath + File.separator + TEMP_FILE_PATH;
        String tempPdfPath = tmpDirPath + File.separator + TEMP_PDF_PATH;
        FileUtils.createNewFile(tempFilePath).mkdirs();
        FileUtils.createNewFile(tempPdfPath).mkdirs();
        try {
            Map<String, List<Long>> fileMapList = fileList.stream()
                    .collect(Collectors.groupingBy(FileDto::getFormId, Collectors.mapping(FileDto::getPk, Collectors.toList())));
            QFilter qfBaseBill = new QFilter("eafc_entryfile.id", "in", fileMapList.get("eafc_base_bill"));
            // This query also reads the sign column, which is returned with each file.
            DynamicObjectCollection baseBillQueryCol = QueryServiceHelper.query("eafc_base_bill", "eafc_entryfile.id,eafc_entryfile.eafc_filename,eafc_entryfile.eafc_fileurl,eafc_entryfile.eafc_sign", qfBaseBill.toArray());
            fileList.stream().filter(item -> "eafc_base_bill".equals(item.getFormId())).forEach(item -> {
                Optional<DynamicObject> first = baseBillQueryCol.stream().filter(obj -> item.getPk().equals(obj.getLong("eafc_entryfile.id"))).findFirst();
                if (first.isPresent()) {
                    item.setDyObj(first.get());
                    baseBillQueryCol.remove(first.get());
                }
            });

            QFilter qfInvoice = new QFilter("id", "in", fileMapList.get("eafc_invoice"));
            DynamicObjectCollection invoiceQueryCol = QueryServiceHelper.query("eafc_invoice", "id,file_name,download_url,eafc_tax_pdf_url,eafc_file_sign", qfInvoice.toArray());
            fileList.stream().filter(item -> "eafc_invoice".equals(item.getFormId())).forEach(item -> {
                Optional<DynamicObject> first = invoiceQueryCol.stream().filter(obj -> item.getPk().equals(obj.getLong("id"))).findFirst();
                if (first.isPresent()) {
                    item.setDyObj(first.get());
                    invoiceQueryCol.remove(first.get());
                }
            });

            List<NodeFileInfo> nodeInfoList = new ArrayList<>();
            for (int i = 0; i < fileList.size(); i++) {
                FileDto fileDto = fileList.get(i);
                DynamicObject dyObj = fileDto.getDyObj();
                if (dyObj != null) {
                    String fileName = null;
                    String fileUrl = null;
                    String fileSign = null;
                    if ("eafc_base_bill".equals(fileDto.getFormId())) {
                        fileName = dyObj.getString("eafc_entryfile.eafc_filename");
                        fileSign = dyObj.getString("eafc_entryfile.eafc_sign");
                        fileUrl = dyObj.getString("eafc_entryfile.eafc_fileurl");
                        fileName = getRealFileName(fileName, fileUrl);
                    } else {
                        fileName = dyObj.getString("file_name");
                        fileSign = dyObj.getString("eafc_file_sign");
                        fileUrl = dyObj.getString("download_url");
                        fileName = getRealFileName(fileName, fileUrl);
                        //发票文件为ofd时改取pdf地址
                        if(fileName!=null && fileName.endsWith(".ofd")){
                            logger.info("打印发票文件为ofd, 重新获取pdf地址");
                            fileUrl = dyObj.getString("eafc_tax_pdf_url");
                            fileName = getRealFileName(null, fileUrl);
                        }
                    }
                    if(StringUtils.isEmpty(fileName)){
                        fileName = UUID.randomUuid().concat(".pdf");//文件名为空时生成随机pdf文件名
                    }
                    // The watermark helper and sign go into each NodeFileInfo, since these files
                    // are not merged afterwards.
                    NodeFileInfo fileInfo = new NodeFileInfo(fileService, markHelper, fileUrl, fileName, fileSign);
                    nodeInfoList.add(fileInfo);
                }
            }

            // 下载pdf到本地
            for (int i = 0; i < nodeInfoList.size(); i++) {
                NodeFileInfo nodeFileInfo = nodeInfoList.get(i);
                String uuid = UUID.randomUuid();
                File tempFile = FileUtils.createNewFile(tempFilePath + File.separator + uuid + "." + nodeFileInfo.getExt());
                nodeFileInfo.downloadFile(tempFile, true);
                if (nodeFileInfo.getLocalFile() != null) {
                    File pdfFile = null;
                    String tempPath = tempPdfPath + File.separator + uuid + ".pdf";
                    if (PDFEXT.contains(nodeFileInfo.getExt()) || IMGEXT.contains(nodeFileInfo.getExt())) {
                        pdfFile = nodeFileInfo.getLocalFile();
                    }
                    if (pdfFile != null) {
                        InputStream fis = null;
                        try {
                            fis = Files.newInputStream(pdfFile.toPath());
                            // Each kept file is saved under its UUID temp name; an upload failure
                            // is logged and leaves the cache URL empty, which drops that file from
                            // the result.
                            String downloadUrl = tempFileCache.saveAsUrl(pdfFile.getName(), fis, TIMEOUT);
                            nodeFileInfo.setCacheUrl(downloadUrl);
                        } catch (Exception e) {
                            logger.warn("pdf上传异常", e);
                        }finally {
                            if (fis !=null) {
                                fis.close();
                            }
                        }
                    }
                }
            }

            // 同名文件在名称后追加序号区分
            JSONArray result = new JSONArray();

            // nameSet records the names already output; add returning false marks a duplicate.
            Set<String> nameSet = Sets.newHashSet();
            for (int i = 0; i < nodeInfoList.size(); i++) {
                NodeFileInfo nodeFileInfo = nodeInfoList.get(i);
                // Entries with no cache URL are skipped but still use up their index i.
                if (StringUtil.isNotEmpty(nodeFileInfo.getCacheUrl())){

                    JSONObject obj = new JSONObject();
                    obj.put("cacheUrl", nodeFileInfo.getCacheUrl());
                    if (nameSet.add(nodeFileInfo.getName())) {
                        obj.put("name", nodeFileInfo.getName());
                    } else {
                        // A duplicate gets the list index inserted before its last dot: with a.pdf
                        // at index 0 and again at index 3, the second becomes a3.pdf.
                        obj.put("name", StringUtil.substringBeforeLast(nodeFileInfo.getName(), ".") + i + "." + StringUtil.substringAfterLast(nodeFileInfo.getName(), "."));
                    }
                    obj.put("fileSign", nodeFileInfo.getFileSign());
                    obj.put("ext", nodeFileInfo.getExt());
                    result.add(obj);
                }
            }
            return result;
        } catch (Exception e) {
            logger.warn(e);
        } finally {
            try {
                FileUtils.removeChildrenSafe(APP_NUMBERPATH, new File(tmpDirPath));
            } catch (EafcFileException e) {
                logger.error(e);
            }
        }
        return new JSONArray();
    }

    /**
     * Returns fileName unchanged when it is non-empty. Otherwise it takes the last "/" segment of
     * the file service's real path for the URL, so a/b/c.pdf gives c.pdf, and if that is still
     * empty it asks FileUtils.getRealName. The result can still be empty, and callers then
     * substitute a random .pdf name.
     */
    private static String getRealFileName(String fileName, String fileUrl) {
        if(StringUtils.isEmpty(fileName)){
            //文件名为空时，调文件服务根据url获取真实文件路径
            String realPath = fileService.getFileServiceExt().getRealPath(fileUrl);
            logger.info("从服务端获取的真实文件地址" + realPath);
            if (StringUtils.isNotBlank(realPath)) {
                //取路径最后一段作为文件名
                fileName = StringUtil.substringAfterLast(realPath, "/");
            }
            //如果在附件服务中也未获取到文件名，则去附件表取
            if (StringUtils.isEmpty(fileName)) {
                fileName = FileUtils.getRealName(fileUrl);
                logger.info("从附件表获取的真实文件名" + fileName);
            }
        }
        return fileName;
    }
    /**
     * Merges the given paths batch by batch into files under tempPdfPath. It then uploads each
     * merged file to the temp cache, watermarked when markHelper is non-null, and returns the
     * print URLs in batch order.
     */
    private List<String> mergePdf(String tempPdfPath, List<String> pdfList, PrintWaterMarkHelper markHelper) throws IOException {
        Map<String, Object> pagerParams = new HashMap<>();
        List<File> outPdfList = new ArrayList<>();
        // The helper hands pdfList to pageProvideList in pages, with 500 passed as the page size,
        // and each non-empty page becomes one merged file.
        DataPagerExecHelper<String> pagerHelper = new DataPagerExecHelper<>(pdfList, 500, pagerParams);
        pagerHelper.execProvidePager(new IDataPagerExec<String>() {
            @Override
            public void pageProvideList(List<String> pageList, Map<String, Object> params, int start, int end) {
                // 分批合并
                String pdfPath = tempPdfPath + File.separator + "mergePdf_" + UUID.randomUuid() + ".pdf";
                File mergePdf = null;
                // An empty page produces no merged file and adds nothing to outPdfList.
                if (!pageList.isEmpty()) {
                    PDFToImageUtil.mergePdfFilesScalin(pageList, pdfPath);
                    outPdfList.add(FileUtils.createNewFile(pdfPath));
                }
            }
        });

        List<String> cacheFileList = new ArrayList<>();
        if (outPdfList.size() > 0) {
            for (int i = 0; i < outPdfList.size(); i++) {
                InputStream fis = null;
                InputStream waterMarkStream = null;
                try {
                    File file = outPdfList.get(i);
                    fis = Files.newInputStream(file.toPath());
                    if(markHelper == null) {
                        // Without a helper the merged file is uploaded as it is; with one, its
                        // watermarked stream is uploaded under the same name.
                        waterMarkStream = new BufferedInputStream(fis);
                    } else {
                        waterMarkStream = new BufferedInputStream(markHelper.getWaterMarkStream(fis, file.getName()));
                    }
                    String downloadUrl = tempFileCache.saveAsUrl(file.getName(), waterMarkStream, TIMEOUT);
                    // The cache's download path is rewritten to its print path by replacing
                    // tempfile/download.do with tempfile/print.do.
                    cacheFileList.add(downloadUrl.replaceAll("tempfile/download.do", "tempfile/print.do"));
                } catch (IOException e) {
                    // An IO failure skips only this file, and the loop goes on with the next.
                    logger.warn("pdf合并后上传异常", e);
                } catch (DocumentException e) {
                    // A DocumentException aborts the whole merge; printFileToPdf catches it and
                    // returns an empty list.
                    throw new RuntimeException(e);
                } finally {
                    if (fis != null) {
                        fis.close();
                    }
                    if (waterMarkStream != null) {
                        waterMarkStream.close();
                    }
                }
            }
        }
        return cacheFileList;
    }

    /**
     * Input item that names a file by form id and primary key; the print methods store the matched
     * row in dyObj and skip any item whose dyObj is still null after matching.
     */
    public static class FileDto {
        private String formId;
        private Long pk;
        private DynamicObject dyObj;

        public String getFormId() {
            return formId;
        }

        public void setFormId(String formId) {
            this.formId = formId;
        }

        public Long getPk() {
            return pk;
        }

        public void setPk(Long pk) {
            this.pk = pk;
        }

        public DynamicObject getDyObj() {
            return dyObj;
        }

        public void setDyObj(DynamicObject dyObj) {
            this.dyObj = dyObj;
        }
    }
}
