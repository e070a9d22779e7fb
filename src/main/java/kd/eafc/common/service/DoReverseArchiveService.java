/*
 * Reverses the archiving of whole volumes or of single files (bills, images, attachments) by
 * resetting archive status fields on them and on related documents, and records the run in a
 * reverse-archive record plus per-volume or per-file log entries that share one batch number.
 * doReverse drives the flow: createReverseRecordLog with VAR_4 builds and saves the record,
 * doReverseVolumes or doReverseFiles does the reset, and a second createReverseRecordLog call
 * marks the record VAR_6 on failure or VAR_5 on success. After success, an archived-status update
 * is started on a pool thread. The record and batch number live in instance fields, so the VAR_6
 * and VAR_5 steps only work on the instance that ran the VAR_4 step. doStopArchive reads the file
 * ids kept on a saved record and runs the same reset for them.
 */
package kd.eafc.common.service;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.exception.KDBizException;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.bos.threads.ThreadPools;
import kd.eafc.common.constant.base.EafcBaseBillConstant;
import kd.eafc.common.constant.base.EafcInvoiceConstant;
import kd.eafc.common.constant.collect.EafcArcRecordBilLogConstant;
import kd.eafc.common.constant.collect.EafcArcRecordVolLogConstant;
import kd.eafc.common.constant.collect.EafcRecordSaveConstant;
import kd.eafc.common.constant.collect.EafcVolumeConstant;
import kd.eafc.common.constant.fm.FpyBehaviorLogConstant;
import kd.eafc.common.dto.archive.ArcBaseDto;
import kd.eafc.common.dto.archive.ArcCollectionDataDto;
import kd.eafc.common.dto.archive.ArchiveRelationFileDto;
import kd.eafc.common.dto.archive.BusinessTypeConfig;
import kd.eafc.common.dto.category.BusinessTypeDto;
import kd.eafc.common.exception.RecordArchiveException;
import kd.eafc.common.helper.BusRelationHelper;
import kd.eafc.common.service.impl.CustomArcMetaGenImpl;
import kd.eafc.common.servicehelper.DetailListSaveHelper;
import kd.eafc.common.util.EafcUtil;
import kd.eafc.common.util.QueryUtil;
import kd.eafc.common.util.UUID;
import kd.eafc.common.util.VolumeUtil;
import kd.eafc.common.util.archive.ArchiveUtil;

import org.apache.commons.lang3.StringUtils;

/**
 * Keeps per-run state: each VAR_4 step replaces the record and batch number, while recordVolumes
 * and recordFiles keep growing across calls on one instance.
 */
public class DoReverseArchiveService {

    private static final Log log = LogFactory.getLog(DoReverseArchiveService.class);

    /**
     * Empty until the VAR_4 step sets it from initBillNo; the VAR_6 and VAR_5 steps pass it to
     * ArchiveUtil so their log updates go to the entries written at the start of the run.
     */
    private String batchNum = "";

    /**
     * Handed to UUID.getNumber together with the prefix whenever a batch number is generated.
     */
    private static final String CACHE_KEY = "ReverseBaseinfoFormPluginNumber";

    /**
     * VAR_1 reverses volumes, VAR_2 reverses files. It is public and mutable, so changing it
     * between the VAR_4 step and a later step sends the later log update down the other branch.
     */
    public EafcRecordSaveConstant.Dimension dimension = null;

    /**
     * Created by the VAR_4 step and updated by the VAR_6 and VAR_5 steps; those steps throw
     * NullPointerException if no VAR_4 step ran first on this instance.
     */
    private DynamicObject recordObjLog;

    /**
     * Each VAR_4 step in volume dimension appends the volumes it was given.
     */
    private List<DynamicObject> recordVolumes = new ArrayList<>();

    /**
     * Each VAR_4 step appends the files it counted: the loaded related files for volumes, or the
     * given entities themselves for files.
     */
    private List<DynamicObject> recordFiles = new ArrayList<>();

    /**
     * Only the asynchronous archived-status update at the end of doReverse uses this.
     */
    DetailListSaveHelper detailListSaveHelper = new DetailListSaveHelper();


    /**
     * Any non-null dimension other than VAR_1 or VAR_2 makes the VAR_4 step throw
     * RecordArchiveException, which doReverse turns into a KDBizException before anything is
     * reversed.
     */
    public DoReverseArchiveService(EafcRecordSaveConstant.Dimension dimension) {
        this.dimension = dimension;
    }

    /**
     * status selects the step: VAR_4 builds and saves the record, VAR_6 and VAR_5 update its
     * status and the log entries, and any other status does nothing. dataEntities must be
     * non-empty, because its first element is read in every step, and each element needs an id.
     */
    public void createReverseRecordLog(DynamicObject[] dataEntities, EafcRecordSaveConstant.Status status) throws RecordArchiveException {
        DynamicObject recordFirst = dataEntities[0];
        DynamicObject business = null, org = null, bookType = null;
        DynamicObject[] fileInfos = null;
        // Full field list of eafc_base_bill; only the volume branch below uses it, to load related
        // files.
        String selectFileSql = EafcUtil.getAllFieldSql("eafc_base_bill");
        //生成台账
        if(status == EafcRecordSaveConstant.Status.VAR_4) {
            // A new record for each VAR_4 call. Line type starts as VAR_2 here and is overwritten
            // once the files are classified below.
            recordObjLog = new DynamicObject(EafcRecordSaveConstant.DT);
            this.batchNum = initBillNo();
            RequestContext context = RequestContext.get();
            // Long.parseLong throws if the request context has no numeric user id, and the record
            // is then never created.
            recordObjLog.set("eafc_record_user",Long.parseLong(context.getUserId()));
            recordObjLog.set("eafc_record_org",context.getOrgId());
            recordObjLog.set("eafc_record_date",new Date());
            recordObjLog.set("billno", this.batchNum);
            recordObjLog.set("eafc_dimension",this.dimension.getValue());
            recordObjLog.set("eafc_status",status.getValue());
            recordObjLog.set("eafc_line_type", EafcRecordSaveConstant.LineType.VAR_2.getValue());
            recordObjLog.set("createtime",new Date());
            recordObjLog.set("modifier",Long.parseLong(context.getUserId()));
            recordObjLog.set("modifytime",new Date());

            if (this.dimension == EafcRecordSaveConstant.Dimension.VAR_1) { // 按案卷反归档
                // Volumes read business, org and book type from their eafc_eafc_-prefixed fields,
                // unlike files below. Only the first volume's values are stored for the whole
                // batch.
                List<Long> volumeIds = Arrays.stream(dataEntities).map(item -> item.getLong("id")).collect(Collectors.toList());
                business = QueryUtil.getDynamicObjectOrId("eafc_business_type",recordFirst.get("eafc_eafc_business"),true);
                org = QueryUtil.getDynamicObjectOrId("eafc_arc_org",recordFirst.get("eafc_arcorg"));
                bookType = QueryUtil.getDynamicObjectOrId("eafc_book_type",recordFirst.get("eafc_eafc_book_type"));

                //查询关联资料
                QFilter isQf = new QFilter("eafc_volume_relationid", "in", volumeIds);
                // Loads every file whose eafc_volume_relationid points at one of the volumes.
                // These files, not the volumes, become the record's file entries, and
                // doStopArchive later maps them back to volumes.
                fileInfos = BusinessDataServiceHelper.load("eafc_base_bill", selectFileSql, new QFilter[]{isQf});
                recordObjLog.set("eafc_volume_count",volumeIds.size());
                this.recordVolumes.addAll(Arrays.asList(dataEntities));

                // Writes the volume log entries under the new batch number before any reversal
                // starts, so even a failed run leaves entries for the VAR_6 step to update.
                ArchiveUtil.updateVolumeLog(this.batchNum,volumeIds, EafcArcRecordVolLogConstant.Status.VAR_4.getValue());
            } else if(this.dimension == EafcRecordSaveConstant.Dimension.VAR_2){ //按单据、影像、附件反归档
                List<Long> fileIds = Arrays.stream(dataEntities).map(item -> item.getLong("id")).collect(Collectors.toList());
                business = QueryUtil.getDynamicObjectOrId("eafc_business_type",recordFirst.get("eafc_business"),true);
                org = QueryUtil.getDynamicObjectOrId("eafc_arc_org",recordFirst.get("org"));
                bookType = QueryUtil.getDynamicObjectOrId("eafc_book_type",recordFirst.get("eafc_book_type"));
                // Files are their own file list, so the file count recorded below equals
                // dataEntities.length.
                fileInfos = dataEntities;

                ArchiveUtil.updateFilesLog(this.batchNum,fileIds, EafcArcRecordBilLogConstant.Status.VAR_4.getValue());
            } else {
                throw new RecordArchiveException(null, "对应级别不存在");
            }

            // The archive type recorded below comes from the category that belongs to the business
            // type resolved above.
            Object categoryObj = business.get("eafc_category");
            DynamicObject category = QueryUtil.getDynamicObjectOrId("eafc_category", categoryObj);
            // allMatch is true on an empty stream. A set of volumes with no related files
            // therefore makes every flag true, and branch order picks line type VAR_1 and format
            // VAR_1.
            boolean isAllDz = Arrays.stream(fileInfos).allMatch(v -> StringUtils.equals(v.getString("eafc_entity_status"),"1"));
            boolean isAllSw = Arrays.stream(fileInfos).allMatch(v -> StringUtils.equals(v.getString("eafc_entity_status"),"2"));
            // Example: sources "手工", "手工" and one other value make both flags false, giving line
            // type VAR_3. All "手工" gives VAR_2, and none gives VAR_1.
            boolean offlineType = Arrays.stream(fileInfos).map(item -> item.getString("eafc_source_system"))
                    .allMatch(v -> "手工".equals(v));
            boolean onlineType = Arrays.stream(fileInfos).map(item -> item.getString("eafc_source_system"))
                    .allMatch(v -> !"手工".equals(v));
            if(onlineType){
                recordObjLog.set("eafc_line_type", EafcRecordSaveConstant.LineType.VAR_1.getValue());
            }else if(offlineType){
                recordObjLog.set("eafc_line_type", EafcRecordSaveConstant.LineType.VAR_2.getValue());
            }else{
                recordObjLog.set("eafc_line_type", EafcRecordSaveConstant.LineType.VAR_3.getValue());
            }
            // Entity status "1" on every file gives format VAR_1 and "2" on every file gives
            // VAR_2. Any mix, or any other value, gives VAR_3.
            if(isAllDz){
                recordObjLog.set("eafc_format",EafcRecordSaveConstant.Format.VAR_1.getValue());
            }else if(isAllSw){
                recordObjLog.set("eafc_format", EafcRecordSaveConstant.Format.VAR_2.getValue());
            }else{
                recordObjLog.set("eafc_format", EafcRecordSaveConstant.Format.VAR_3.getValue());
            }
            this.recordFiles.addAll(Arrays.asList(fileInfos));

            recordObjLog.set("eafc_file_count",fileInfos.length);
            recordObjLog.set("eafc_business", business);
            recordObjLog.set("eafc_archive_type",category.get("eafc_archivetype"));
            recordObjLog.set("eafc_org",org);
            // eafc_arcorg is copied as stored on the first entity, while eafc_org holds the object
            // resolved above. In file dimension that object comes from the org field, not from
            // eafc_arcorg.
            recordObjLog.set("eafc_arcorg",recordFirst.get("eafc_arcorg"));
            recordObjLog.set("eafc_book_type",bookType);

            // One entry per file, holding its primary key as text. doStopArchive parses these back
            // with Long.parseLong, so they must stay numeric.
            DynamicObjectCollection fileDyCol = recordObjLog.getDynamicObjectCollection("eafc_file");
            Arrays.stream(fileInfos).forEach(file -> {
                DynamicObject entry = fileDyCol.addNew();
                entry.set("eafc_file_pkid", file.getPkValue().toString());
            });

            // Saved before any reversal, so a later failure has a stored record to mark as VAR_6.
            EafcUtil.save(recordObjLog);
        }
        else if(status == EafcRecordSaveConstant.Status.VAR_6){
            // Failure step: reuses the record and batch number from the VAR_4 step. The extra true
            // argument goes to both log updates here and in the completion step, but not in the
            // VAR_4 step. With any other dimension, only the record is updated.
            this.recordObjLog.set("eafc_status", status.getValue());
            EafcUtil.update(this.recordObjLog);
            if (this.dimension == EafcRecordSaveConstant.Dimension.VAR_1) { // 按案卷反归档
                List<Long> volumeIds = Arrays.stream(dataEntities).map(item -> item.getLong("id")).collect(Collectors.toList());
                ArchiveUtil.updateVolumeLog(this.batchNum,volumeIds, EafcArcRecordVolLogConstant.Status.VAR_6.getValue(),true);
            } else if(this.dimension == EafcRecordSaveConstant.Dimension.VAR_2){ //按单据、影像、附件反归档
                List<Long> fileIds = Arrays.stream(dataEntities).map(item -> item.getLong("id")).collect(Collectors.toList());
                ArchiveUtil.updateFilesLog(this.batchNum,fileIds, EafcArcRecordBilLogConstant.Status.VAR_6.getValue(),true);
            }
        }
        //已完成
        else if(status == EafcRecordSaveConstant.Status.VAR_5){
            // Completion step, shaped like the failure step but with status VAR_5.
            this.recordObjLog.set("eafc_status", status.getValue());
            EafcUtil.update(this.recordObjLog);
            if (this.dimension == EafcRecordSaveConstant.Dimension.VAR_1) { // 按案卷反归档
                List<Long> volumeIds = Arrays.stream(dataEntities).map(item -> item.getLong("id")).collect(Collectors.toList());
                ArchiveUtil.updateVolumeLog(this.batchNum,volumeIds, EafcArcRecordVolLogConstant.Status.VAR_5.getValue(),true);
            } else if(this.dimension == EafcRecordSaveConstant.Dimension.VAR_2){ //按单据、影像、附件反归档
                List<Long> fileIds = Arrays.stream(dataEntities).map(item -> item.getLong("id")).collect(Collectors.toList());
                ArchiveUtil.updateFilesLog(this.batchNum,fileIds, EafcArcRecordBilLogConstant.Status.VAR_5.getValue(),true);
            }
        }
    }


    /**
     * 终止归档
     */
    public void doStopArchive(DynamicObject recordSaveDyObj) {

        // Stops a run from its saved record. File ids come from the eafc_file entries written in
        // the VAR_4 step. No log step runs here, and the record gets VAR_3 only in memory, because
        // this method does not save it.
        List<Long> pkidList = new ArrayList<>();

        DynamicObjectCollection entryFileDyCol = recordSaveDyObj.getDynamicObjectCollection("eafc_file");

        // Each entry's text must parse as a long. Otherwise NumberFormatException ends the method
        // before anything is reversed.
        pkidList = entryFileDyCol.stream().map(item -> Long.parseLong(item.getString("eafc_file_pkid"))).collect(Collectors.toList());

        if (EafcRecordSaveConstant.Dimension.VAR_1 == this.dimension) { //按案卷反归档
            // In volume dimension the entries hold file ids, so volumes are found through each
            // file's eafc_volume_relationid. Files with relation id 0 have no volume and are
            // dropped.
            DynamicObjectCollection queryVolumeIds = QueryServiceHelper.query("eafc_base_bill", "eafc_volume_relationid", new QFilter("id", "in", pkidList).toArray());
            // A volume with several files shows up once per file in this list. The in-filter below
            // still loads that volume only once.
            List<Long> volumeIds = queryVolumeIds.stream().filter(item -> item.getLong("eafc_volume_relationid")!=0).map(item -> item.getLong("eafc_volume_relationid")).collect(Collectors.toList());

            if (!volumeIds.isEmpty()) {
                // An explicit field list, so the loaded volumes carry the status, record and
                // archive-number fields that reverseVolume clears and doReverseVolumes then
                // updates.
                String selectField = "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime," +
                        "eafc_org,eafc_eafc_book_type,eafc_volume_name,eafc_eafc_period,eafc_eafc_basedatafield,eafc_eafc_business," +
                        "eafc_volume_user,eafc_volume_time,eafc_eafc_update_time,eafc_archivenum,eafc_eafc_data_stauts," +
                        "eafc_eafc_storage_period,eafc_eafc_eafc_entity_status,eafc_source_system,eafc_eafc_check_status,eafc_eafc_volume," +
                        "eafc_eafc_encrypt_type,eafc_catalogue,eafc_boxcount,eafc_eafc_open_log,eafc_eafc_desc,eafc_filecount," +
                        "eafc_pagecount,eafc_duty_user,eafc_save_location,eafc_reviewer,eafc_register,eafc_register_time,eafc_year," +
                        "eafc_month,eafc_billdatestart,eafc_billdateend,eafc_billnumrange,eafc_attachmentcount,eafc_maskmsg,eafc_boxnumber," +
                        "eafc_boxwidth,eafc_boxcapacity,eafc_volume_stauts,eafc_errmsg,eafc_halfyear,eafc_quarter,eafc_showperiod,eafc_record_pk," +
                        "eafc_book_show,eafc_book_total_show,eafc_book,eafc_book_total,eafc_box,eafc_record_person,eafc_record_time,eafc_record_no," +
                        "eafc_expire_time,eafc_check_result,eafc_inspect_detail,eafc_voucher_type,eafc_arch_detail,eafc_shelf_location_obj,eafc_arcorg,eafc_general_org,fpy_volume_mode";
                DynamicObject[] volumeDyObjs = BusinessDataServiceHelper.load("eafc_volume", selectField, new QFilter("id", "in", volumeIds).toArray());

                // Unlike doReverse, this path writes no log entries and starts no asynchronous
                // status update.
                doReverseVolumes(volumeDyObjs);
            }
        } else if(EafcRecordSaveConstant.Dimension.VAR_2 == this.dimension && !pkidList.isEmpty()){
            // Includes eafc_business, which reverseFiles reads as eafc_business.number to choose
            // the business type and the related documents to reset.
            String selectField = "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,org,eafc_batchnum," +
                    "eafc_archivenum,eafc_stock_status,eafc_data_stauts,eafc_fexpire_time,eafc_transfer_time,eafc_transfer_status,eafc_entity_status," +
                    "eafc_uniqueid,eafc_book_type,eafc_archive_user,eafc_basedatafield,eafc_check_status,eafc_file_code,eafc_file_sign,eafc_period," +
                    "eafc_archive_time,eafc_update_time,eafc_business,eafc_volume,eafc_encrypt_type,eafc_file_way,eafc_filecount,eafc_pagecount," +
                    "eafc_box_no,eafc_duty_user,eafc_open_log,eafc_desc,eafc_storage_period,eafc_register_time,eafc_register,eafc_relation," +
                    "eafc_volume_relationid,eafc_volume_serial_no,eafc_subjectword,eafc_book_relationid,eafc_volume_type,eafc_file_status,eafc_check_result," +
                    "eafc_volcheck_status,eafc_volcheck_result,eafc_box_status,eafc_inspect_status,eafc_inspect_detail,eafc_remove_reason,eafc_remove_symbol," +
                    "eafc_source_system,eafc_arc_year,eafc_arc_month,eafc_attachment_count,eafc_sign_status,eafc_box,eafc_shelf_location_obj," +
                    "eafc_volume_oldrelid,eafc_arcorg,eafc_period_new,eafc_general_org,fpy_storage_status";
            DynamicObject[] baseBillDyObjs = BusinessDataServiceHelper.load("eafc_base_bill", selectField, new QFilter("id", "in", pkidList).toArray());

            doReverseFiles(baseBillDyObjs);
        }

        // Set in memory only; whoever holds recordSaveDyObj must save it.
        recordSaveDyObj.set("eafc_status",EafcRecordSaveConstant.Status.VAR_3.getValue());

    }



    /**
     * 反归档（按案卷或按单据、影像、附件）
     */
    public void doReverse(DynamicObject[] dataEntities) {


        // 生成台账
        try {
            // Runs before any data is touched, so a failure in the reset below can be marked on a
            // saved record. If this step fails, nothing is reversed and the caller gets a
            // KDBizException.
            createReverseRecordLog(dataEntities, EafcRecordSaveConstant.Status.VAR_4);
        } catch (RecordArchiveException e) {
            log.error(e);
            throw new KDBizException("创建反归档记录出错!");
        }

        // Reaching here means the dimension is VAR_1 or VAR_2, because any other non-null value
        // already failed in the VAR_4 step.
        try {
            //按案卷反归档
            if (this.dimension == EafcRecordSaveConstant.Dimension.VAR_1) {
                doReverseVolumes(dataEntities);
            }
            // 按单据、影像、附件反归档
            else if (this.dimension == EafcRecordSaveConstant.Dimension.VAR_2) {
                doReverseFiles(dataEntities);
            }
        } catch (Exception e) {
            try { //更改反归档记录
                // Any exception, checked or unchecked, first marks the record and the log entries
                // VAR_6. It is then rethrown as a KDBizException carrying the full stack text.
                createReverseRecordLog(dataEntities, EafcRecordSaveConstant.Status.VAR_6);
            } catch (RecordArchiveException ex) {
                String stackMsg = EafcUtil.collectExceptionStackMsg(ex);
                log.error(stackMsg);
                // If marking the failure fails as well, this error is reported in place of the
                // original reversal error.
                throw new KDBizException(stackMsg);
            }
            String reverseMsg = EafcUtil.collectExceptionStackMsg(e);
            log.error(reverseMsg);
            throw new KDBizException(reverseMsg);
        }

        try { //更改反归档记录
            // Reached only after the reset returned normally. The archived-status update after it
            // runs on a pool thread that carries the request context, so doReverse returns without
            // waiting for it.
            createReverseRecordLog(dataEntities, EafcRecordSaveConstant.Status.VAR_5);
        } catch (RecordArchiveException e) {
            log.error(e);
            throw new KDBizException("更改反归档记录出错!");
        }


        //异步更新实体数据（单据/影像/附件）的归档状态
        ThreadPools.executeOnceIncludeRequestContext("DoReverseArchiveServiceThread", ()->
                detailListSaveHelper.updateArchivedStatus(dataEntities));
    }



    /**
     * Each reverseVolume call saves that volume's related documents right away but changes the
     * volume only in memory. The single update after the loop writes every volume, so an exception
     * mid-loop leaves earlier volumes' documents reset while no volume is saved.
     */
    private void doReverseVolumes(DynamicObject[] dataEntities) {
        for (DynamicObject billObj : dataEntities) {
            reverseVolume(billObj);
        }
        SaveServiceHelper.update(dataEntities);
    }

    /**
     * Reads the DB route key and table alias from the base bill entity type and passes them to
     * reverseFiles along with the entities.
     */
    private void doReverseFiles(DynamicObject[] dataEntities) {
        DynamicObjectType dt = EafcBaseBillConstant.DT;
        String dbKey = dt.getDBRouteKey();
        String baseBillTable = dt.getAlias();
        reverseFiles(dataEntities, baseBillTable, dbKey);
    }



    /**
     * 案卷反归档
     */
    private static void reverseVolume(DynamicObject billObj) {

        // The cast requires the volume's primary key to be a Long.
        Long volumeId = (Long) billObj.getPkValue();

        // 根据案卷ID得到关联信息、业务本身关联单据Ids
        ArchiveRelationFileDto archiveDto = VolumeUtil.getVolumeArchiveRelationFiles(volumeId);

        // Voucher and other file ids are loaded without an emptiness check first. The length test
        // below skips the reset when nothing comes back.
        DynamicObject[] baseBillDyObjs = BusinessDataServiceHelper.load("eafc_base_bill",
                "eafc_data_stauts,eafc_register_time,eafc_register,eafc_business",
                new QFilter("id", "in", archiveDto.getVoucherOrOtherIds()).toArray());

        if (baseBillDyObjs.length > 0) {
            Arrays.stream(baseBillDyObjs).forEach(item -> {
                // Files inside a volume get status VAR_3, while reverseFiles gives VAR_2 to files
                // reversed on their own.
                item.set("eafc_data_stauts", EafcBaseBillConstant.DataStauts.VAR_3.getValue());
                item.set("eafc_register_time", null);
                item.set("eafc_register", null);
            });

            // 同步保存
            VolumeUtil.syncBaseBillData(baseBillDyObjs);
            BehaviorSaveService.deleteBehavior(baseBillDyObjs, FpyBehaviorLogConstant.Behavior.VAR_6.getValue());
        }
        // Bills, bank receipts and custom category records get the same reset as base bills and
        // also lose fpy_rel_archiveent. Each type is loaded only when its id list is non-empty.
        if (!archiveDto.getBillIds().isEmpty()) {
            DynamicObject[] billDyObjs = BusinessDataServiceHelper.load("eafc_bill",
                    "eafc_data_stauts,eafc_register_time,eafc_register,eafc_business,fpy_rel_archiveent",
                    new QFilter[]{
                            new QFilter("id", "in", archiveDto.getBillIds())
                    });
            Arrays.stream(billDyObjs).forEach(item -> {
                item.set("eafc_data_stauts", EafcBaseBillConstant.DataStauts.VAR_3.getValue());
                item.set("eafc_register_time", null);
                item.set("eafc_register", null);
                item.set("fpy_rel_archiveent", null);
            });
            // 同步保存
            VolumeUtil.syncBaseBillData(billDyObjs);
            BehaviorSaveService.deleteBehavior(billDyObjs, FpyBehaviorLogConstant.Behavior.VAR_6.getValue());
        }
        if (!archiveDto.getBankIds().isEmpty()) {
            DynamicObject[] billDyObjs = BusinessDataServiceHelper.load("eafc_bank_receipt",
                    "eafc_data_stauts,eafc_register_time,eafc_register,eafc_business,fpy_rel_archiveent",
                    new QFilter[]{
                            new QFilter("id", "in", archiveDto.getBankIds())
                    });
            Arrays.stream(billDyObjs).forEach(item -> {
                item.set("eafc_data_stauts", EafcBaseBillConstant.DataStauts.VAR_3.getValue());
                item.set("eafc_register_time", null);
                item.set("eafc_register", null);
                item.set("fpy_rel_archiveent", null);
            });
            // 同步保存
            VolumeUtil.syncBaseBillData(billDyObjs);
            BehaviorSaveService.deleteBehavior(billDyObjs, FpyBehaviorLogConstant.Behavior.VAR_6.getValue());
        }
        if (!archiveDto.getCusBusIds().isEmpty()) {
            DynamicObject[] billDyObjs = BusinessDataServiceHelper.load("fpy_custom_catebus",
                    "eafc_data_stauts,eafc_register_time,eafc_register,eafc_business,fpy_rel_archiveent",
                    new QFilter[]{
                            new QFilter("id", "in", archiveDto.getCusBusIds())
                    });
            Arrays.stream(billDyObjs).forEach(item -> {
                item.set("eafc_data_stauts", EafcBaseBillConstant.DataStauts.VAR_3.getValue());
                item.set("eafc_register_time", null);
                item.set("eafc_register", null);
                item.set("fpy_rel_archiveent", null);
            });
            // 同步保存
            VolumeUtil.syncBaseBillData(billDyObjs);
            BehaviorSaveService.deleteBehavior(billDyObjs, FpyBehaviorLogConstant.Behavior.VAR_6.getValue());
        }
        if (!archiveDto.getInvoiceIds().isEmpty()) {
            // 发票
            DynamicObject[] billDyObjs = BusinessDataServiceHelper.load("eafc_invoice",
                    "eafc_data_stauts,eafc_register_time,eafc_register,eafc_business,fpy_rel_archiveent",
                    new QFilter[]{
                            new QFilter("id", "in", archiveDto.getInvoiceIds())
                    });
            Arrays.stream(billDyObjs).forEach(item -> {
                // Invoices take their status value from EafcInvoiceConstant instead of
                // EafcBaseBillConstant.
                item.set("eafc_data_stauts", EafcInvoiceConstant.DataStauts.VAR_3.getValue());
                item.set("eafc_register_time", null);
                item.set("eafc_register", null);
                item.set("fpy_rel_archiveent", null);
            });
            // Invoices are written with SaveServiceHelper.update instead of
            // VolumeUtil.syncBaseBillData, which the other document types use.
            SaveServiceHelper.update(billDyObjs);
            BehaviorSaveService.deleteBehavior(billDyObjs, FpyBehaviorLogConstant.Behavior.VAR_6.getValue());
        }

        // 案卷反归档
        billObj.set("eafc_volume_stauts", EafcVolumeConstant.VolumeStauts.VAR_2.getValue()); // 归档状态
        // These volume fields are cleared in memory only; doReverseVolumes saves every volume
        // after its loop.
        billObj.set("eafc_record_person", null); // 归档人
        billObj.set("eafc_record_time", null); // 非凭证归档日期
        billObj.set("eafc_register_time", null); // 凭证归档日期
        billObj.set("eafc_expire_time", null); // 归档到期时间
        billObj.set("eafc_record_no", null); // 归档号
        billObj.set("eafc_archivenum", null); // 档案号
    }



    /**
     * 按单据、影像、附件反归档
     */
    private void reverseFiles(DynamicObject[] billObjs,String baseBillTable, String dbKey) {
        // Used only to remove archive number files, and only when the business type is found in
        // the cache.
        ICustomArcMetaGen metaGen = new CustomArcMetaGenImpl();
        // Only the PZ and DY relation lookups below use these ids.
        Long[] billIds = Arrays.stream(billObjs).map(item -> item.getLong("id")).toArray(Long[]::new);

        // An empty array does nothing.
        if (billObjs.length > 0) {
            // The first file's business number stands for the whole array, so files of mixed
            // business types are all handled like the first one.
            String recordBusNum = billObjs[0].getString("eafc_business.number");
            BusinessTypeDto businessTypeDto = BusinessTypeConfig.getBusinessObjCacheByBusNum(recordBusNum);
            Set<Long> relBillIds = new HashSet<>();
            Set<Long> relBankIds = new HashSet<>();
            Set<Long> relInvoiceIds = new HashSet<>();

            Arrays.stream(billObjs).forEach(item -> {
                // Files get status VAR_2 from EafcBaseBillConstant. fpy_rel_archiveent is cleared
                // only when the entity type defines that property.
                item.set("eafc_data_stauts", EafcBaseBillConstant.DataStauts.VAR_2.getValue());
                item.set("eafc_register_time", null);
                item.set("eafc_register", null);
                item.set("eafc_archivenum", null);
                if (item.getDynamicObjectType().getProperty("fpy_rel_archiveent") != null) {
                    item.set("fpy_rel_archiveent", null);
                }
            });
            // The files are synced and their VAR_6 behavior entries removed before any related
            // document is loaded.
            VolumeUtil.syncBaseBillData(billObjs);
            BehaviorSaveService.deleteBehavior(billObjs, FpyBehaviorLogConstant.Behavior.VAR_6.getValue());

            // If no business type is cached for the number, archive number files are left in
            // place.
            if (businessTypeDto != null) {
                List<Long> collectIds = Arrays.stream(billObjs).map(item -> item.getLong("id")).collect(Collectors.toList());
                metaGen.removeArchiveNumFile(businessTypeDto.getFormId(), collectIds);
            }

            //重置原始凭证的状态
            if ("PZ".equals(recordBusNum)) {
                // For PZ files, related items tagged DY, HD and FP are gathered into the bill,
                // bank receipt and invoice sets. Using sets means an item related to several files
                // is reset once.
                ArcCollectionDataDto dataDto = BusRelationHelper.getArcCollectionDataBatchView(Arrays.asList(billIds), "PZ", true, false);
                List<ArcBaseDto> flagBaseDtoList = dataDto.getFlagBaseDtoList();
                relBillIds.addAll(flagBaseDtoList.stream().filter(item -> "DY".equals(item.getBusinessType()))
                        .map(item -> item.getId()).collect(Collectors.toSet()));
                relBankIds.addAll(flagBaseDtoList.stream().filter(item -> "HD".equals(item.getBusinessType()))
                        .map(item -> item.getId()).collect(Collectors.toSet()));
                relInvoiceIds.addAll(flagBaseDtoList.stream().filter(item -> "FP".equals(item.getBusinessType()))
                        .map(item -> item.getId()).collect(Collectors.toSet()));
            } else if ("DY".equals(recordBusNum)) {
                // DY files gather only related FP invoices. Any business number other than PZ or
                // DY resets no related documents.
                ArcCollectionDataDto dataDto = BusRelationHelper.getArcCollectionDataBatchView(Arrays.asList(billIds), "DY", true, false);
                List<ArcBaseDto> flagBaseDtoList = dataDto.getFlagBaseDtoList();
                relInvoiceIds.addAll(flagBaseDtoList.stream().filter(item -> "FP".equals(item.getBusinessType()))
                        .map(item -> item.getId()).collect(Collectors.toSet()));
            }

            // Related bills and bank receipts also lose eafc_fexpire_time and take status VAR_2
            // from EafcInvoiceConstant, not from EafcBaseBillConstant as the files above do.
            if (!relBillIds.isEmpty()) {
                DynamicObject[] billDyObjs = BusinessDataServiceHelper.load("eafc_bill",
                        "eafc_data_stauts,eafc_register_time,eafc_register,eafc_business,eafc_fexpire_time,fpy_rel_archiveent",
                        new QFilter[]{
                                new QFilter("id", "in", relBillIds)
                        });
                Arrays.stream(billDyObjs).forEach(item -> {
                    item.set("eafc_data_stauts", EafcInvoiceConstant.DataStauts.VAR_2.getValue());
                    item.set("eafc_register_time", null);
                    item.set("eafc_register", null);
                    item.set("eafc_fexpire_time", null);
                    item.set("fpy_rel_archiveent", null);
                });
                VolumeUtil.syncBaseBillData(billDyObjs);
                BehaviorSaveService.deleteBehavior(billDyObjs, FpyBehaviorLogConstant.Behavior.VAR_6.getValue());
            }
            if (!relBankIds.isEmpty()) {
                DynamicObject[] billDyObjs = BusinessDataServiceHelper.load("eafc_bank_receipt",
                        "eafc_data_stauts,eafc_register_time,eafc_register,eafc_business,eafc_fexpire_time,fpy_rel_archiveent",
                        new QFilter[]{
                                new QFilter("id", "in", relBankIds)
                        });
                Arrays.stream(billDyObjs).forEach(item -> {
                    item.set("eafc_data_stauts", EafcInvoiceConstant.DataStauts.VAR_2.getValue());
                    item.set("eafc_register_time", null);
                    item.set("eafc_register", null);
                    item.set("eafc_fexpire_time", null);
                    item.set("fpy_rel_archiveent", null);
                });
                VolumeUtil.syncBaseBillData(billDyObjs);
                BehaviorSaveService.deleteBehavior(billDyObjs, FpyBehaviorLogConstant.Behavior.VAR_6.getValue());
            }
            // The invoice load has no eafc_fexpire_time field, and invoices are written with
            // SaveServiceHelper.update instead of syncBaseBillData.
            if (!relInvoiceIds.isEmpty()) {
                DynamicObject[] billDyObjs = BusinessDataServiceHelper.load("eafc_invoice",
                        "eafc_data_stauts,eafc_register_time,eafc_register,eafc_business,fpy_rel_archiveent",
                        new QFilter[]{
                                new QFilter("id", "in", relInvoiceIds)
                        });
                Arrays.stream(billDyObjs).forEach(item -> {
                    item.set("eafc_data_stauts", EafcInvoiceConstant.DataStauts.VAR_2.getValue());
                    item.set("eafc_register_time", null);
                    item.set("eafc_register", null);
                    item.set("fpy_rel_archiveent", null);
                });
                SaveServiceHelper.update(billDyObjs);
                BehaviorSaveService.deleteBehavior(billDyObjs, FpyBehaviorLogConstant.Behavior.VAR_6.getValue());
            }
        }
    }


    /**
     * The prefix is FG followed by the current date formatted as yyyyMMdd in the JVM default time
     * zone, that is FG and eight digits. A new formatter is built on each call.
     */
    private String initBillNo(){
        //编号格式 FG+年月日(yyyyMMdd)
        String pre = "FG";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        String date = sdf.format(new Date());
        // Passes the prefix, CACHE_KEY and the target entity and field (billno of
        // eafc_record_save) to UUID.getNumber and returns its result as the batch number.
        return UUID.getNumber(pre+date, CACHE_KEY, "eafc_record_save", "billno");
    }
}
