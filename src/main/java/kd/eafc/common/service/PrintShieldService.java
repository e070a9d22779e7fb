/*
 * Sends a print job to a remote print endpoint in two phases. First, upload copies each cached
 * file into a local temporary PDF and posts it with Action, JobID and Filename headers, collecting
 * the temp names the server accepted. Then print posts one JSON "info" request that lists those
 * names. The URL, action and printer ID are read from configuration once in the constructor and
 * shared by all three methods. getStatus posts a "jobStatus" request for the same job ID and can
 * be called on its own. A server reply counts as successful only when its JSON status field equals
 * 1.
 */
package kd.eafc.common.service;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kd.bos.cache.CacheFactory;
import kd.bos.cache.TempFileCache;
import kd.bos.exception.KDBizException;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.eafc.common.helper.ConfigHelper;
import kd.eafc.common.util.HttpClientUtil;
import kd.eafc.common.util.StringUtil;

import org.apache.commons.io.FileUtils;

public class PrintShieldService {
    private static final Log logger = LogFactory.getLog(PrintShieldService.class);
    /**
     * Static cache shared by every instance; each entry of filePaths is used as a key into this
     * cache to open an input stream, not as a filesystem path.
     */
    private static TempFileCache tempFileCache = CacheFactory.getCommonCacheFactory().getTempFileCache();

    private static final String TYPE_INFO = "info";
    private static final String TYPE_JOBSTATUS = "jobStatus";

    private String url;
    private String jobID;
    private String action;
    private String printerID;
    private List<String> filePaths;
    /**
     * Filled by upload with the temp file names the server accepted, in filePaths order; print
     * reads it only after upload has returned.
     */
    private List<String> fileNames = new ArrayList<>();

    public PrintShieldService(String jobID, List<String> filePaths){
        this.jobID = jobID;
        this.filePaths = filePaths;
        this.url = ConfigHelper.getValue("printshield_url");
        this.action = ConfigHelper.getValueIfEmpty("printshield_action","customPrint53");
        this.printerID = ConfigHelper.getValue("printshield_printerid");
    }

    /**
     * The url check runs before upload, so nothing is sent when the endpoint is unconfigured.
     * Returns the raw response body of the job request, or null when no file was uploaded.
     */
    public String print(){
        if (StringUtil.isBlank(url)){
            throw new KDBizException("未配置打印机地址");
        }
        String result = null;
        upload();
        // With an empty filePaths list, upload adds nothing, so no job request is sent and print
        // returns null.
        if (!fileNames.isEmpty()){
            JSONObject reqObj = new JSONObject();
            reqObj.put("Action",action);
            reqObj.put("type",TYPE_INFO);
            reqObj.put("PrinterID",printerID);
            reqObj.put("jobID",jobID);
            // Builds one fileList entry whose "file" array has one item per uploaded name, each
            // fixed to pdf format, one copy and A4 paper. For example, two uploads give
            // fileList:[{file:[{name:a,...},{name:b,...}]}].
            JSONArray fileList = new JSONArray();
            reqObj.put("fileList",fileList);
            JSONObject fileObj = new JSONObject();
            fileList.add(fileObj);
            JSONArray file = new JSONArray();
            fileObj.put("file",file);
            file.addAll(fileNames.stream().map(fileName -> {
                JSONObject fileItem = new JSONObject();
                fileItem.put("name",fileName);
                fileItem.put("format","pdf");
                fileItem.put("copies","1");
                fileItem.put("paper","A4");
                return fileItem;
            }).collect(Collectors.toList()));
            logger.info("开始发送打印任务,jobID:{},参数:{}",jobID,reqObj);
            result = HttpClientUtil.doPost(url,reqObj.toJSONString(),"utf-8");
            logger.info("结束发送打印任务,jobID:{},响应:{}",jobID,result);
            if (null == result) {
                logger.info("发送打印任务失败,jobID:{}",jobID);
                throw new KDBizException("发送打印任务失败返回为空");
            }
            JSONObject resultObj = JSON.parseObject(result);
            // fastjson's getIntValue yields 0 when status is absent, so a reply without a status
            // field is treated as a failure.
            if (resultObj.getIntValue("status") != 1) {
                logger.info("发送打印任务失败,jobID:{}",jobID);
                throw new KDBizException("发送打印任务失败返回"+resultObj.getString("message"));
            }
            logger.info("发送打印任务成功,jobID:{}",jobID);
        }
        return result;
    }

    /**
     * Returns the reply's message field when status is 1. On an empty reply or any other status it
     * logs and returns null instead of throwing.
     */
    public String getStatus(){
        JSONObject reqObj = new JSONObject();
        reqObj.put("Action",action);
        reqObj.put("type",TYPE_JOBSTATUS);
        reqObj.put("jobID",jobID);
        logger.info("开始获取任务状态,jobID:{},参数:{}",jobID,reqObj);
        String result = HttpClientUtil.doPost(url,reqObj.toJSONString(),"utf-8");
        logger.info("结束获取任务状态,jobID:{},响应:{}",jobID,result);
        if (null != result){
            JSONObject resultObj = JSON.parseObject(result);
            if (resultObj.getIntValue("status") == 1){
                logger.info("获取任务状态成功,jobID:{}",jobID);
                return resultObj.getString("message");
            }
            logger.info("获取任务状态失败,jobID:{}",jobID);
        } else {
            logger.info("获取任务状态失败,jobID:{}",jobID);
        }
        return null;
    }

    /**
     * Files are handled one by one in list order. The first failure ends the loop with a
     * KDBizException, and names already added to fileNames stay there.
     */
    private void upload(){
        for (String filePath : filePaths) {
            InputStream inputStream = null;
            File tempFile = null;
            try {
                // createTempFile gives a unique name ending in ".pdf" in the default temp
                // directory. That generated name is what the server receives as Filename and what
                // print later lists.
                tempFile = File.createTempFile("temp","" + ".pdf");
                inputStream = tempFileCache.getInputStream(filePath);
                // The cached stream is written to a real file because postFile sends a File.
                FileUtils.copyInputStreamToFile(inputStream, tempFile);

                Map<String,String> header = new HashMap<>();
                header.put("Content-Type","application/pdf");
                header.put("Action",action);
                header.put("JobID",jobID);
                header.put("Filename",tempFile.getName());
                logger.info("开始上传文件,jobID:{},fileName:{}",jobID,tempFile.getName());
                String result = HttpClientUtil.postFile(url, tempFile,header);
                logger.info("结束上传文件,jobID:{},fileName:{},响应:{}",jobID,tempFile.getName(),result);
                if (null == result) {
                    // These checked exceptions are caught below and rethrown as KDBizException
                    // with their message.
                    throw new Exception("上传文件失败返回为空");
                }
                JSONObject resultObj = JSON.parseObject(result);
                if (resultObj.getIntValue("status") != 1) {
                    throw new Exception("上传文件失败返回"+resultObj.getString("message"));
                }
                logger.info("上传文件成功,jobID:{},fileName:{}",jobID,tempFile.getName());
                fileNames.add(tempFile.getName());
            }catch (Exception e){
                logger.error("上传文件失败,jobID:"+jobID+",fileName:"+tempFile.getName(),e);
                throw new KDBizException("上传文件失败:"+e.getMessage());
            }finally {
                // A failure to close is only printed, so it does not replace the upload's own
                // outcome.
                if (null != inputStream){
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // The local copy is deleted whether or not the upload succeeded; only its name is
                // kept.
                if (null != tempFile){
                    tempFile.delete();
                }
            }
        }
    }
}
