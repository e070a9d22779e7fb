/*
 * Adds watermarks to attachment files and caches the results per user and watermark template, so
 * that repeat requests reuse files already generated. A single record form, keyed by user id and
 * an MD5 of the serialized watermark info, holds entry rows that map each source file URL to its
 * watermarked file URL. getFileByDbCache loads or creates that record, reuses cached targets that
 * still exist, renders and uploads the missing ones, then saves the record. Deletion only touches
 * files under the upload type's folder. Two overloads decide whether a form needs a watermark.
 */
package kd.eafc.common.service.impl;

import com.alibaba.fastjson.JSON;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.fileservice.FileItem;
import kd.bos.fileservice.FileService;
import kd.bos.fileservice.FileServiceFactory;
import kd.bos.form.watermark.WaterMark;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.eafc.common.service.WaterCallRecordService;
import kd.eafc.common.util.EafcUtil;
import kd.eafc.common.util.FileUtils;
import kd.eafc.common.watermask.PrintWaterMarkHelper;
import kd.eafc.common.watermask.WaterMarkExtInfo;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * 文件水印获取接口
 */
public class WaterCallRecordServiceImpl implements WaterCallRecordService {

    /**
     * Entity holding one cache record per user and template hash; its entry collection under
     * FORM_ENTRY_KEY stores the source-to-target URL pairs.
     */
    private static final String FORM_ID = "eafc_water_call_record";
    private static final String FORM_ENTRY_KEY = "eafc_entryentity";
    private static Log log = LogFactory.getLog(WaterCallRecordServiceImpl.class);

    private static final FileService fileService = FileServiceFactory.getAttachmentFileService();

    /**
     * Used both as the upload directory type and as the path segment that deleteWaterMarkFiles
     * checks, so changing it leaves earlier generated files undeletable through that method.
     */
    private static final String UPLOAD_TYPE = "watermask_record_temp_file";

    private static final int FILE_SIZE = 8 * 1024;


   /**
    * 根据水印模板, 缓存文件信息(无替换),获取打印地址
    * @param userId
    * @param relationRemark 水印关联formId
    * @param watermaskJson
    * @param srcFileUrls
    * @return Map<String, String> 打印地址, <源文件,加水印文件>
    */
   @Override
	public Map<String, String> getFileByDbCache(Long userId, String relationRemark, String watermaskJson, Collection<String> srcFileUrls) {

       Map<String, String> entrySrcTarRelMap = new HashMap<>();
	   Map<String,String> retUrlRelMap = new HashMap<>();

       RequestContext context = RequestContext.get();
       //获取用户信息
       DynamicObject userDyObj = BusinessDataServiceHelper.loadSingle(userId, "bos_user");


       WaterMark waterMark = JSON.parseObject(watermaskJson, WaterMark.class);

       // A fresh UUID folder per call keeps uploads from separate calls from overwriting each
       // other even when file names match.
       String uploadFilePath = EafcUtil.getInvoiceDir(UPLOAD_TYPE) + UUID.randomUUID().toString() + "/";
       //初始水印对象
       waterMark.getType();
       waterMark.getTextType();
       WaterMarkExtInfo waterMaskExtInfo = new WaterMarkExtInfo();
       //拼接水印对象
       waterMaskExtInfo.init(waterMark);
       waterMaskExtInfo.setRemark(relationRemark);
       SerializationUtils.toJsonString(waterMaskExtInfo.analyWaterMaskDyObj());
       String waterMaskExtJson = waterMaskExtInfo.toString();
       // The hash of the extended watermark info, remark included, is the cache key, so any change
       // in what toString emits stops existing records from matching.
       String md5Hex = DigestUtils.md5Hex(waterMaskExtJson);

       //查询当前数据库中,当前用户,当前水印模板的文件缓存
       QFilter qFilter = new QFilter("eafc_call_user", "=", userId)
           .and("eafc_watermark_md5", "=", md5Hex);

       DynamicObject[] callRecords = BusinessDataServiceHelper.load(FORM_ID,
           EafcUtil.getAllFieldSql(FORM_ID), qFilter.toArray());
       DynamicObject callRecordFirst = null;
       // When several records match, only the first is reused and the rest are ignored.
       if (callRecords.length > 0) {
           callRecordFirst = callRecords[0];
           log.info("使用水印缓存,缓存记录id :" + callRecordFirst.getPkValue());
       } else {
           log.info("没有命中缓存,创建新水印,用户userId:" + userId + ",水印json:" + waterMaskExtJson);
           //没有则创建
           callRecordFirst = BusinessDataServiceHelper.newDynamicObject(FORM_ID);
           callRecordFirst.set("billstatus", "A");
           callRecordFirst.set("createtime", new Date());
           if (context != null) {
               callRecordFirst.set("creator", context.getUserId());
           }
           callRecordFirst.set("eafc_call_user", userId);

           callRecordFirst.set("eafc_watermark_md5", md5Hex);
           callRecordFirst.set("eafc_watermark_json", waterMaskExtJson);
       }
       // The modifier and modify time are set on both a cache hit and a miss, so every call
       // touches the record.
       if (context != null) {
           callRecordFirst.set("modifier", context.getUserId());
       }
       callRecordFirst.set("modifytime", new Date());

       DynamicObjectCollection recordEntrys = callRecordFirst.getDynamicObjectCollection(FORM_ENTRY_KEY);

       // The merge function keeps the later row when a source URL appears twice; without it toMap
       // would throw IllegalStateException on a duplicate key.
       entrySrcTarRelMap = recordEntrys.stream().collect(Collectors.toMap(
           item -> item.getString("eafc_src_fileurl"),
           item -> item.getString("eafc_tar_fileurl"),
           (oldValue, newValue) -> newValue
       ));

       PrintWaterMarkHelper markHelper = new PrintWaterMarkHelper(waterMaskExtInfo, userDyObj);

       BufferedInputStream bin = null;
       BufferedOutputStream bout = null;
       for (String srcFileUrl : srcFileUrls) {
           // Missing source files are skipped without a log entry and are absent from the returned
           // map.
           if (!fileService.exists(srcFileUrl)) {
               continue;
           }
           // 如果已经有水印缓存, 以及有调整了文件, 则优先获取水印文件链接
           String tarFileUrl = entrySrcTarRelMap.get(srcFileUrl);
           // 直接存在上传, 或者之前尝试添加过, 找到缓存上传路径
           if (StringUtils.isNotBlank(tarFileUrl) && fileService.exists(tarFileUrl)) {
               retUrlRelMap.put(srcFileUrl, tarFileUrl);
               continue;
           }
           try {
               log.info("有水印, 文件名:" + srcFileUrl);
               String sourceFileUrl = null;
               // A URL with no dot anywhere is resolved through FileUtils.getRealPath, and the
               // resolved path, not the stored URL, supplies the upload file name and is passed to
               // the helper.
               if (!srcFileUrl.contains(".")) {
                   sourceFileUrl = FileUtils.getRealPath(srcFileUrl);
               } else {
                   sourceFileUrl = srcFileUrl;
               }
               log.info("有水印, 真实路径文件名:" + sourceFileUrl);
               // The content is always read from the original srcFileUrl; sourceFileUrl only tells
               // the helper which path or name to use.
               bin = new BufferedInputStream(markHelper.getWaterMarkStream(fileService.getInputStream(srcFileUrl), sourceFileUrl));

               String fileName = PrintWaterMarkHelper.extractUrlFileName(sourceFileUrl);
               String fileUrl = uploadFilePath + fileName;
               FileItem fileItem = new FileItem(fileName,fileUrl,bin);
               // The URL returned by the file service is what gets cached and returned, and it may
               // differ from the requested fileUrl, which is why both are logged.
               String uploadUrl = fileService.upload(fileItem);

               retUrlRelMap.put(srcFileUrl, uploadUrl);
               log.info("目标文件上传路径, 文件地址 fileUrl:" + fileUrl);
               log.info("目标文件上传路径, 文件地址 uploadUrl:" + uploadUrl);

               // A row is added only after a successful upload; any failure is logged, leaves the
               // file out of the result, and is retried on the next call.
               DynamicObject dynamicObject = recordEntrys.addNew();
               // 源文件路径 原路径+文件名
               dynamicObject.set("eafc_src_fileurl", srcFileUrl);
               // 文件名
               dynamicObject.set("eafc_filename", fileName);
               // 水印文件路径
               dynamicObject.set("eafc_tar_fileurl", uploadUrl);
               // 上传时间
               dynamicObject.set("eafc_file_createtime", new Date());
           } catch (Exception e) {
               log.warn(EafcUtil.collectExceptionStackMsg(e));
           } finally {
               try {
                   if (bin != null) {
                       bin.close();
                   }
               } catch (IOException e) {
                   e.printStackTrace();
               }
               try {
                   if (bout != null) {
                       bout.flush();
                       bout.close();
                   }
               } catch (IOException e) {
                   e.printStackTrace();
               }
           }
       }
       // 保存DB
       SaveServiceHelper.save(new DynamicObject[]{callRecordFirst});

	   return retUrlRelMap;
   }

   @Override
   public List<String> deleteWaterMarkFiles(List<String> fileUrls) {
        List<String> deleteRets = new ArrayList<>();
       for (String fileUrl : fileUrls) {

           // 文件是生成的水印文件才删除
           if (fileUrl.contains("/" + UPLOAD_TYPE + "/") && fileService.exists(fileUrl)) {
               fileService.delete(fileUrl);
               deleteRets.add(fileUrl);
           }
       }
       return deleteRets;
    }


    @Override
    public List<String> deleteWaterMarkFilesByRecordId(Long recordId) {
        return new ArrayList<String>();
    }




    @Override
    public boolean isNeedWaterMark(Long orgId, String formPkId){

        // Returns true only when the system watermark is switched on for the organization and the
        // form also has a watermark setting.
        WaterMark waterMarkSetting = PrintWaterMarkHelper.getWaterMarkInfoFromSetting(formPkId);
        boolean isSysWatermark = PrintWaterMarkHelper.isOnSysWatermark(orgId);
        return isSysWatermark && waterMarkSetting != null;

    }


    @Override
    public boolean isNeedWaterMark(String formPkId){

        // Unlike the overload above, this ignores the organization switch and checks only the form
        // setting.
        WaterMark waterMarkSetting = PrintWaterMarkHelper.getWaterMarkInfoFromSetting(formPkId);
        return waterMarkSetting != null;

    }
}
