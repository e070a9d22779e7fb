/*
 * Builds electronic registers for four kinds of archive documents: handover, custody, appraisal
 * opinion and destruction. Each public create method loads its source data, looks up a business
 * category by a fixed number and passes the fields to saveDetailList. saveDetailList fills a new
 * record of the given form and calls createItemFile to print the bill with a template, upload the
 * file and add one file entry. It saves only when that entry exists; after a successful save it
 * assigns an archive number and writes the record again. Attachment codes take a per-day serial
 * from a shared distributed cache, and updateArchivedStatus later marks custody registers as
 * expired.
 */
package kd.eafc.common.servicehelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kd.bos.cache.CacheFactory;
import kd.bos.cache.DistributeSessionlessCache;
import kd.bos.cache.TempFileCache;
import kd.bos.context.RequestContext;
import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.fileservice.FileItem;
import kd.bos.fileservice.FileService;
import kd.bos.fileservice.FileServiceFactory;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.print.core.service.PrtAttach;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.bos.url.UrlService;
import kd.eafc.common.constant.base.FpyArchivedListConstant;
import kd.eafc.common.service.ICustomArcMetaGen;
import kd.eafc.common.service.impl.CustomArcMetaGenImpl;
import kd.eafc.common.util.DateUtils;
import kd.eafc.common.util.EafcOrgUtil;
import kd.eafc.common.util.EafcUtil;
import kd.eafc.common.util.FileUtils;
import kd.eafc.common.util.NewPrintUtil;

import org.apache.commons.collections.CollectionUtils;

/**
 * @Description 保存电子清册
 */
public class DetailListSaveHelper {


    private static final Log LOGGER = LogFactory.getLog(DetailListSaveHelper.class);
    /**
     * Temporary file cache that the printed output is read back from, keyed by the full download
     * URL built in getTempFileDown.
     */
    private static final TempFileCache TEMP_FILE_CACHE = CacheFactory.getCommonCacheFactory().getTempFileCache();
    /**
     * Attachment file service that each generated register file is uploaded to.
     */
    private static final FileService FILE_SERVICE = FileServiceFactory.getAttachmentFileService();
    /**
     * Prefix of the daily serial key; the date in yyyyMMdd form is appended, so each day counts
     * from its own key.
     */
    private static final String ATTACHMENT_SERIAL_KEY = "attachment_serial";
    // 移交清册打印模板
    private static final String DELIVER_TEMPLATE_ID = "eafc_deliver_list_prtpl";
    // 保管清册打印模板
    private static final String ARCHIVED_TEMPLATE_ID = "fpy_archived_list_prtpl";
    // 鉴定意见书打印模板
    private static final String APPRAISE_TEMPLATE_ID = "eafc_appraise_info_prtpl";
    // 销毁清册打印模板
    private static final String DESTROY_TEMPLATE_ID = "fpy_destroy_list_prtpl";

    /**
     * Distributed cache in the eafc region, used here for the daily attachment counters so every
     * server increments the same value instead of a local one.
     */
    private static final DistributeSessionlessCache CACHE = CacheFactory.getCommonCacheFactory().getDistributeSessionlessCache("eafc");


    /**
     * 移交任务保存电子移交清册
     *
     * @param deliverApply 移交任务
     */
    public void createDeliverDetailList(DynamicObject deliverApply) {
        // Any exception from any task lands in the catch below, so one failing task stops the
        // remaining tasks in the loop and the failure is only logged.
        try {
            String applyNo = deliverApply.getString("eafc_apply_no");
            // One handover application can have several tasks, and each matching task gets its own
            // register.
            DynamicObject[] tasks = BusinessDataServiceHelper.load("eafc_deliver_task", EafcUtil.getAllFieldSql("eafc_deliver_task"),
                    new QFilter[]{new QFilter("eafc_apply_no", "=", applyNo)});
            if (tasks == null || tasks.length == 0) {
                return;
            }
            // The YJQC category is loaded once and shared by every task of the application.
            DynamicObject businessType = this.getBusinessType("YJQC");
            for (DynamicObject task : tasks) {
                String billNo = task.getString("eafc_task_no");
                DynamicObject arcOrg = task.getDynamicObject("eafc_arcorg");
                DynamicObject bookType = task.getDynamicObject("eafc_book_type");
                Long pkValue = task.getLong("id");
                // The task number becomes the register bill number and the task id is the print
                // input; handover registers pass no belonging business type.
                this.saveDetailList("fpy_deliver_list", billNo, arcOrg, bookType, businessType, pkValue, DELIVER_TEMPLATE_ID, null);
            }
        } catch (Exception e) {
            LOGGER.error("保存移交清册失败", e);
        }
    }

    /**
     * 保存电子保管清册
     *
     * @param volumeIds 卷ID
     */
    public void createArchivedDetailsList(List<Long> volumeIds) {
        try {
            // The ids are used directly as primary keys; a null list throws inside the try and is
            // only logged.
            DynamicObject[] volumes = BusinessDataServiceHelper.load(volumeIds.toArray(), EntityMetadataCache.getDataEntityType("eafc_volume"));
            if (volumes == null || volumes.length == 0) {
                return;
            }
            DynamicObject businessType = this.getBusinessType("BGQC");
            for (DynamicObject volume : volumes) {
                // The volume id is stored as the bill number, which is what updateArchivedStatus
                // matches fpy_bill_no against when it expires these registers.
                String billNo = volume.getString("id");
                DynamicObject arcOrg = volume.getDynamicObject("eafc_arcorg");
                DynamicObject bookType = volume.getDynamicObject("eafc_eafc_book_type");
                Long pkValue = volume.getLong("id");
                // The volume's own category is kept apart and stored as fpy_business_type, while
                // BGQC becomes the register's category.
                DynamicObject volumeBusinessType = volume.getDynamicObject("eafc_eafc_business");
                this.saveDetailList("fpy_archived_list", billNo, arcOrg, bookType, businessType, pkValue, ARCHIVED_TEMPLATE_ID, volumeBusinessType);
            }
        } catch (Exception e) {
            LOGGER.error("保存保管清册失败", e);
        }
    }


    /**
     * 保存电子鉴定意见书到电子清册表中
     *
     * @param appraise 鉴定意见书
     */
    public void createAppraiseDetailList(DynamicObject appraise) {
        try {
            // A null opinion returns silently without creating a register.
            if (appraise == null) {
                return;
            }
            DynamicObject businessType = this.getBusinessType("JDYJS");
            String billNo = appraise.getString("billno");
            DynamicObject arcOrg = appraise.getDynamicObject("eafc_arcorg");
            Long pkValue = appraise.getLong("id");
            // Appraisal opinions carry no account book, so bookType is passed as null.
            this.saveDetailList("fpy_appraise_opinion", billNo, arcOrg, null, businessType, pkValue, APPRAISE_TEMPLATE_ID, null);
        } catch (Exception e) {
            LOGGER.error("保存鉴定意见书失败", e);
        }
    }

    /**
     * 保存电子销毁清册
     *
     * @param destruction 销毁清册
     */
    public void createDestructionDetailList(DynamicObject destruction) {
        try {
            if (destruction == null) {
                return;
            }
            DynamicObject businessType = this.getBusinessType("XHQC");
            // 销毁单批次号
            String appraiseBatchNum = destruction.getString("eafc_appraise_batchnum");
            // 根据销毁批次号获取鉴定单
            QFilter qFilter = new QFilter("billno", "=", appraiseBatchNum);
            DynamicObject appraise = BusinessDataServiceHelper.loadSingle("eafc_appraise_info", EafcUtil.getAllFieldSql("eafc_appraise_info"), new QFilter[]{qFilter});
            // Without a matching appraisal there is no archive organization to use, so nothing is
            // saved.
            if (appraise == null) {
                LOGGER.error("根据销毁单批次号获取鉴定单失败");
                return;
            }
            // The archive organization comes from the appraisal found by batch number, not from
            // the destruction record.
            DynamicObject arcOrg = appraise.getDynamicObject("eafc_arcorg");
            String billNo = destruction.getString("eafc_batchnum");
            Long pkValue = destruction.getLong("id");
            this.saveDetailList("fpy_destroy_list", billNo, arcOrg, null, businessType, pkValue, DESTROY_TEMPLATE_ID, null);
        } catch (Exception e) {
            LOGGER.error("保存销毁清册失败", e);
        }


    }

    /**
     * 保存电子清册
     *
     * @param formId           单据ID
     * @param billNo           单据编码
     * @param arcOrg           档案馆
     * @param bookType         账套
     * @param businessType     业务分类
     * @param pkValue          用来生成套打的入参
     * @param templateId       报表模板ID
     * @param belongBusinessType 所属业务分类
     */
    private void saveDetailList(String formId, String billNo, DynamicObject arcOrg, DynamicObject bookType,
                                DynamicObject businessType, Long pkValue, String templateId, DynamicObject belongBusinessType) {

        // Creates a new, unsaved record of whichever register form the caller names.
        DynamicObject dynamicObject = BusinessDataServiceHelper.newDynamicObject(formId);
        dynamicObject.set("fpy_bill_no", billNo);
        dynamicObject.set("eafc_arcorg", arcOrg);
        dynamicObject.set("eafc_book_type", bookType);
        // arcOrg must not be null: getLong on null throws, and the exception reaches the caller's
        // catch, so no register is saved.
        DynamicObject generalOrg = EafcOrgUtil.queryGeneralOrgById(arcOrg.getLong("id"));
        dynamicObject.set("eafc_general_org", generalOrg);
        dynamicObject.set("eafc_business", businessType);
        // The period is the first day of the current month, and the handover expiry below is
        // derived from it rather than from today.
        Date period = DateUtils.getFirstDateOfMonth(new Date());
        dynamicObject.set("eafc_period", period);
        // Handover registers get storage period code 2 plus an expiry time 30 years after the
        // period; every other form gets code 3 and no expiry time.
        if (formId.equals("fpy_deliver_list")) {
            dynamicObject.set("eafc_storage_period", "2");
            dynamicObject.set("eafc_fexpire_time", DateUtils.addYear(period, 30));
        } else {
            dynamicObject.set("eafc_storage_period", "3");
        }
        // 加密类型 : 未密
        dynamicObject.set("eafc_encrypt_type", "1");
        // 件文件方式：电子件
        dynamicObject.set("eafc_file_way", "1");
        // 单据状态
        dynamicObject.set("eafc_entity_status", "1");
        // 数据状态
        dynamicObject.set("eafc_data_stauts", "5");
        // 责任人为当前用户
        dynamicObject.set("eafc_duty_user", RequestContext.get().getUserName());
        // 登记人
        dynamicObject.set("eafc_register", RequestContext.get().getUserName());
        // 登记时间
        dynamicObject.set("eafc_register_time", new Date());

        // 档案状态
        if (formId.equals("fpy_archived_list")) {
            // Only custody registers get this initial archived status; updateArchivedStatus later
            // switches it to VAR_2.
            dynamicObject.set("fpy_archived_status", FpyArchivedListConstant.FpyArchivedStatus.VAR_1.getValue());
            dynamicObject.set("fpy_business_type", belongBusinessType);
        }
        // templateId is passed twice: once as the print template and once as the folder category
        // that shapes the upload path.
        this.createItemFile(dynamicObject, pkValue, templateId, templateId);
        // The record is new, so its entry collection starts empty; if createItemFile fails and
        // logs before adding its entry, the collection stays empty and nothing is saved.
        if (dynamicObject.getDynamicObjectCollection("eafc_entryfile").isEmpty()) {
            return;
        }
        OperationResult result = SaveServiceHelper.saveOperate(formId, new DynamicObject[]{dynamicObject}, OperateOption.create());
        if (result.isSuccess()) {
            // 根据归档号规则设置
            Object pkId = result.getSuccessPkIds().get(0);
            dynamicObject.set("id", pkId);
            // The archive number is generated only after the first save has produced an id; the
            // record is then written a second time with the number.
            this.getArchiveNum(dynamicObject);
            SaveServiceHelper.update(dynamicObject);
        }
    }

    private String getArchiveNum(DynamicObject billObj) {
        // The entity name, which equals the form id passed to saveDetailList, selects the archive
        // number rules.
        String entityId = billObj.getDataEntityType().getName();
        ICustomArcMetaGen metaGen = new CustomArcMetaGenImpl();
        String archiveNum =metaGen.generateArchiveNumFile(entityId, billObj);
        // 设置归档号
        billObj.set("eafc_archivenum", archiveNum);
        // Called after the number is set on the object, so the save sees the new value.
        metaGen.saveArchiveNumFile(entityId, billObj);
        return archiveNum;
    }


    /**
     * 获得对应的业务分类
     * YJQC：移交清册
     * BGQC：保管清册
     * JDYJS：鉴定意见书
     * XHQC：销毁清册
     *
     * @param busNumber 编号
     */
    private DynamicObject getBusinessType(String busNumber) {
        QFilter qFilter = new QFilter("number", "=", busNumber);
        // Returns null when no category has this number; createItemFile then throws while reading
        // the category code, logs the error, adds no entry, and nothing is saved.
        return BusinessDataServiceHelper.loadSingleFromCache("eafc_business_type",
                EafcUtil.getAllFieldSql("eafc_business_type"), qFilter.toArray());
    }


    /**
     * 生成套打文件并上传到附件服务
     *
     * @param deliverList 清册对象
     * @param pkValue  套打的入参
     * @param templateId 模板号
     * @param type       文件路径的分类
     */
    public void createItemFile(DynamicObject deliverList, Long pkValue, String templateId, String type) {
        // Declared outside the try so the finally block can close it whether the upload succeeds
        // or not.
        InputStream inputStream = null;
        try {
            // 生成套打文件并上传
            PrtAttach.AttachDetail prtAttach = NewPrintUtil.newPrint(templateId, pkValue);
            // The print file path is turned into a full download URL, which then serves as the
            // temp cache key.
            String tempUrl = this.getTempFileDown(prtAttach.getFilePath());
            inputStream = TEMP_FILE_CACHE.getInputStream(tempUrl);
            // available() gives the bytes readable without blocking, and that value is stored as
            // the file size.
            int fileSize = inputStream.available();
            // The hash reads a second stream on the same URL, so the first stream stays unread for
            // the upload below.
            final String fileHash = FileUtils.getSha256(TEMP_FILE_CACHE.getInputStream(tempUrl));
            // The register bill number is prefixed to the printed file name, and the result is
            // reused as the stored name and the file sign.
            String fileName = deliverList.getString("fpy_bill_no") + prtAttach.getFileName();
            String path = EafcUtil.getInvoiceDir(type) + fileName;
            FileItem fileItem = new FileItem(fileName, path, inputStream);
            String fileUrl = FILE_SERVICE.upload(fileItem);
            // 生成清册文件，允许重新生成
            DynamicObjectCollection objectCollection = deliverList.getDynamicObjectCollection("eafc_entryfile");
            // Clearing first makes a repeated call replace the file entry instead of appending,
            // which keeps one file per register.
            objectCollection.clear();
            DynamicObjectType objectType = objectCollection.getDynamicObjectType();
            DynamicObject fileDynamicObject = new DynamicObject(objectType);
            // 文件类型(固定为:1-业务附件)
            fileDynamicObject.set("eafc_filetype", 1);
            fileDynamicObject.set("eafc_filename", fileName);
            fileDynamicObject.set("eafc_fileurl", fileUrl);
            fileDynamicObject.set("eafc_file_createtime", new Date());
            fileDynamicObject.set("eafc_file_updatetime", new Date());
            fileDynamicObject.set("eafc_filehash", fileHash);
            // 设置文件大小
            fileDynamicObject.set("eafc_decimalfield", fileSize);
            String createTimeStr = DateUtils.getDate("yyyyMMdd");
            // incrBy returns the new value, so the first attachment of a day gets serial 1; the
            // key's expiry is renewed to 86400 seconds on every call.
            long serial = this.CACHE.incrBy(ATTACHMENT_SERIAL_KEY + createTimeStr, 1);
            this.CACHE.expireAfter(ATTACHMENT_SERIAL_KEY + createTimeStr, 86400);
            // 附件编号规则：分类编号 + "ZX" + 日期 + 6位流水号
            fileDynamicObject.set("eafc_code", String.format("%s-ZX-%s-%s", deliverList.getDynamicObject("eafc_business").getString("eafc_fcategory_code"), createTimeStr, String.format("%06d", serial)));
            // 文件标识取文件名
            fileDynamicObject.set("eafc_sign", fileName);
            objectCollection.add(fileDynamicObject);
            // 设置件数，目前一个清册对应一个件文件
            deliverList.set("eafc_filecount", 1);
        } catch (Exception e) {
            // Logs the template and the print input and swallows the error; callers detect the
            // failure through the empty entry collection.
            LOGGER.error("生成套打文件失败，模板id={}，表单id={}", templateId, pkValue, e);
        } finally {
            // Only the stream opened for the upload is closed here; a close failure is logged, not
            // thrown.
            if (null != inputStream) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    LOGGER.error("流关闭异常", e);
                }
            }
        }
    }

    /**
     * 获取文件路径
     *
     * @param tempUrl 文件地址
     */
    private String getTempFileDown(String tempUrl) {
        String domainUrl = UrlService.getDomainContextUrl();
        // The path goes after the question mark as the query string, so a leading slash is
        // removed; path /abc with domain D gives D/tempfile/download.do?abc.
        if (tempUrl.startsWith("/")) {
            tempUrl = tempUrl.substring(1);
        }
        // A missing domain aborts file generation; createItemFile catches the exception and adds
        // no file entry.
        if (domainUrl == null) {
            throw new RuntimeException("getDomainContextUrl is empty");
        }
        tempUrl = domainUrl + "/tempfile/download.do?" + tempUrl;
        return tempUrl;
    }

    /**
     * 更新档案保管清册的档案状态为已失效
     * @param dataEntities 保管清册单据
     */
    public void updateArchivedStatus(DynamicObject[] dataEntities) {
        try {
            List<String> archiveNumList = new ArrayList<>();
            for (DynamicObject dynamicObject : dataEntities) {
                // Each entity's id is collected, because custody registers store the volume id as
                // their bill number.
                archiveNumList.add(dynamicObject.getString("id"));
            }
            // An empty input array yields no ids and returns before querying.
            if (CollectionUtils.isEmpty(archiveNumList)) {
                return;
            }
            // One in-query loads every custody register whose bill number is among the ids.
            DynamicObject[] dynamicObjects = BusinessDataServiceHelper.load("fpy_archived_list",
                    EafcUtil.getAllFieldSql("fpy_archived_list"),
                    new QFilter[]{new QFilter("fpy_bill_no","in", archiveNumList.toArray())});
            if (dynamicObjects==null||dynamicObjects.length==0) {
                return;
            }
            for (DynamicObject dynamicObject : dynamicObjects) {
                // Every matched register is marked VAR_2, and all of them are written in a single
                // update call.
                dynamicObject.set("fpy_archived_status",FpyArchivedListConstant.FpyArchivedStatus.VAR_2.getValue());
            }
            SaveServiceHelper.update(dynamicObjects);
        }catch (Exception e) {
            LOGGER.error("更新保管清册归档状态为已失效失败",e);
        }
    }
}
