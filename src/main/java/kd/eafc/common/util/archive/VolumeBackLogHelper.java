/*
 * Backs up an archive batch by copying volumes, their base bills and, for voucher volumes, linked
 * receipts and invoices into per-batch log tables keyed by the source record id. backVolume is the
 * entry point: it writes volume log rows first, then for each saved volume gathers the bills that
 * reference it and passes them to saveBillLog. For volumes whose business number is "PZ" it also
 * records voucher-to-item link rows and backs up the linked items through saveBillLog and
 * saveInvoiceLog. getArcCollectionData reads the same batch-tagged logs back and rebuilds voucher,
 * bill, receipt and invoice relations into an ArcCollectionDataDto. Every method filters or tags
 * rows with the batch number given to the constructor.
 */
package kd.eafc.common.util.archive;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.ORM;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.eafc.common.dto.archive.ArcBankDto;
import kd.eafc.common.dto.archive.ArcBaseDto;
import kd.eafc.common.dto.archive.ArcBillDto;
import kd.eafc.common.dto.archive.ArcCollectionDataDto;
import kd.eafc.common.dto.archive.ArcInvoiceDto;
import kd.eafc.common.dto.archive.ArcVoucherDto;
import kd.eafc.common.enumz.ArcBaseRelTypeEnum;
import kd.eafc.common.helper.BusRelationHelper;
import kd.eafc.common.interfaces.IDataPagerExec;
import kd.eafc.common.util.DataPagerExecHelper;
import kd.eafc.common.util.QueryUtil;

import org.springframework.util.CollectionUtils;

/**
 * @Description 打包移交档案后备份单据、影像数据
 */
public class VolumeBackLogHelper {
    private static final Log logger = LogFactory.getLog(VolumeBackLogHelper.class);

    /**
     * Batch number written into the billno of every volume and bill log row and into eafc_batchnum
     * of every link row; it is also part of the lookup for existing log rows, so a second run with
     * the same batch updates those rows instead of adding new ones.
     */
    String batchNum;

    public VolumeBackLogHelper(String batchNum) {
        this.batchNum = batchNum;
    }



    /**
     * 案卷备份
     * @param volumeIds 需要备份的案卷id
     */
    public void backVolume(List<Long> volumeIds) {
        // The ORM instance is only used to stream each volume's bill ids inside the loop below.
        ORM orm = ORM.create();
        // Declared outside the try so the finally block can close a data set left open when a
        // query or the save that follows it throws.
        DataSet curDataSet = null;
        try {
            // Volumes are keyed by id so that the stream below can both skip ids that no longer
            // exist and read each volume's source fields.
            Map<Long, DynamicObject> volumeObjMap = QueryUtil.loadToMapById(volumeIds.toArray(), "eafc_volume", "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,eafc_org,eafc_eafc_book_type,eafc_volume_name,eafc_eafc_period,eafc_eafc_basedatafield,eafc_eafc_business,eafc_volume_user,eafc_volume_time,eafc_eafc_update_time,eafc_archivenum,eafc_eafc_data_stauts,eafc_eafc_storage_period,eafc_eafc_eafc_entity_status,eafc_source_system,eafc_eafc_check_status,eafc_eafc_volume,eafc_eafc_encrypt_type,eafc_catalogue,eafc_boxcount,eafc_eafc_open_log,eafc_eafc_desc,eafc_filecount,eafc_pagecount,eafc_duty_user,eafc_save_location,eafc_reviewer,eafc_register,eafc_register_time,eafc_year,eafc_month,eafc_billdatestart,eafc_billdateend,eafc_billnumrange,eafc_attachmentcount,eafc_maskmsg,eafc_boxnumber,eafc_boxwidth,eafc_boxcapacity,eafc_volume_stauts,eafc_errmsg,eafc_halfyear,eafc_quarter,eafc_showperiod,eafc_record_pk,eafc_book_show,eafc_book_total_show,eafc_book,eafc_book_total,eafc_box,eafc_record_person,eafc_record_time,eafc_record_no,eafc_expire_time,eafc_check_result,eafc_inspect_detail,eafc_voucher_type,eafc_arch_detail,eafc_shelf_location_obj,eafc_arcorg,eafc_general_org,fpy_volume_mode");

            // Existing volume logs are matched by batch number plus source volume id (eafc_pkid),
            // so only this batch's earlier rows are reused.
            QFilter[] qFilters = new QFilter("billno", "=", batchNum)
                    .and("eafc_pkid", "in", volumeIds).toArray();

            //获取案卷备份记录
            Map<Object, DynamicObject> volumeLogMap = QueryUtil.loadToMap(qFilters, "eafc_arc_record_vol_log", "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,eafc_archivenum,eafc_volume_name,eafc_volume,eafc_showperiod,eafc_catalogue,eafc_org,eafc_book_type,eafc_status,eafc_status_desc,eafc_pkid,eafc_eafc_basedatafield,eafc_business,eafc_arcorg", "eafc_pkid");

            // The stream keeps the order of volumeIds and silently drops any id with no loaded
            // volume; if an id appears twice and has no existing log, two separate new log objects
            // are created for it.
            DynamicObject[] volumeLogArr = volumeIds.stream().filter(id -> volumeObjMap.get(id) != null).map(id -> {
                DynamicObject volumeObj = volumeObjMap.get(id);
                DynamicObject logObj = volumeLogMap.get(id);
                // For example, volume 101 with no log in this batch gets a new row with billno set
                // to the batch number and eafc_pkid 101. A volume that already has a log keeps
                // that row's id, and its fields are overwritten below.
                if (logObj == null) {
                    logObj = BusinessDataServiceHelper.newDynamicObject("eafc_arc_record_vol_log");
                    logObj.set("billno", batchNum);
                    logObj.set("eafc_pkid", id);
                }
                // Several target names drop the doubled prefix of the volume form, for example
                // eafc_volume from eafc_eafc_volume and eafc_business from eafc_eafc_business.
                logObj.set("eafc_volume_name", volumeObj.getString("eafc_volume_name"));
                logObj.set("eafc_volume", volumeObj.getString("eafc_eafc_volume"));
                logObj.set("eafc_archivenum", volumeObj.getString("eafc_archivenum"));
                logObj.set("eafc_showperiod", volumeObj.getString("eafc_showperiod"));
                logObj.set("eafc_book_type", volumeObj.get("eafc_eafc_book_type"));
                logObj.set("eafc_org", volumeObj.get("eafc_org"));
                logObj.set("eafc_arcorg", volumeObj.get("eafc_arcorg"));
                logObj.set("eafc_eafc_basedatafield", volumeObj.get("eafc_eafc_basedatafield"));
                logObj.set("eafc_business", volumeObj.get("eafc_eafc_business"));
                return logObj;
            }).toArray(DynamicObject[]::new);
            // New and existing volume logs are saved in one call, before any bill work, so the
            // loop below reads ids and business numbers from the saved objects.
            SaveServiceHelper.save(volumeLogArr);

            // Each volume is handled in turn: bills first, then, only for voucher volumes, their
            // links and linked items.
            for (DynamicObject volumeLogObj : volumeLogArr) {
                long volumeId = volumeLogObj.getLong("eafc_pkid");
                // Reads the number through the eafc_business reference just copied from the
                // volume; only the value "PZ" triggers the relation backup below.
                String businessNum = volumeLogObj.getString("eafc_business.number");
                //当前案卷关联单据
                QFilter fil = new QFilter("eafc_volume_relationid", "=", volumeId);
                // Finds bills whose eafc_volume_relationid points at this volume. saveBillLog
                // later copies that same field into eafc_rel_volume_id, which ties each bill log
                // back to its volume.
                curDataSet = orm.queryDataSet(this.getClass().getName(), "eafc_base_bill", "id,eafc_file_code", fil.toArray(), "eafc_volume_serial_no asc");
                List<Long> billIds = new ArrayList<>();
                for (Iterator<Row> iterator = curDataSet.iterator(); iterator.hasNext(); ) {
                    Row row = iterator.next();
                    billIds.add(row.getLong("id"));
                }
                // Closed as soon as the ids are read and reset to null, so the finally block does
                // not close it a second time.
                curDataSet.close();
                curDataSet = null;
                //单据备份
                saveBillLog(billIds);

                //获取凭证下的单据影像
                if ("PZ".equals(businessNum)) {
                    // Relations are fetched for the bills of this volume and the flagged list is
                    // used. Each entry carries its own id, its parent id and a relation type that
                    // decides which link table it goes to.
                    ArcCollectionDataDto arcCollectionData = BusRelationHelper.getArcCollectionData(billIds, "PZ", false, true);
                    List<ArcBaseDto> flagBaseDtoList = arcCollectionData.getFlagBaseDtoList();
                    // Receipt ids from PZ_HD and bill ids from PZ_DY both go into relBillId and
                    // are backed up through saveBillLog against eafc_base_bill. Invoice ids from
                    // PZ_FP and DY_FP go into relInvoiceId for saveInvoiceLog. The sets drop
                    // repeats that arise across the four passes.
                    Set<Long> relInvoiceId = new HashSet<>();
                    Set<Long> relBillId = new HashSet<>();
                    //发票
                    List<DynamicObject> pzFpList = flagBaseDtoList.stream().filter(item -> {
                        return item.getRelEnum() == ArcBaseRelTypeEnum.PZ_FP;
                    }).filter(ArcCollectionDataDto.customDistinct()).map(item -> {
                        DynamicObject obj = BusinessDataServiceHelper.newDynamicObject("eafc_voucher_inv_log");
                        obj.set("eafc_invoiceid", item.getId());
                        obj.set("eafc_voucherid", item.getPid());
                        obj.set("eafc_batchnum", batchNum);
                        relInvoiceId.add(item.getId());
                        return obj;
                    }).collect(Collectors.toList());
                    SaveServiceHelper.save(pzFpList.toArray(new DynamicObject[pzFpList.size()]));

                    //回单
                    List<DynamicObject> pzHdDtoList = flagBaseDtoList.stream().filter(item -> {
                        return item.getRelEnum() == ArcBaseRelTypeEnum.PZ_HD;
                    }).filter(ArcCollectionDataDto.customDistinct()).map(item -> {
                        DynamicObject obj = BusinessDataServiceHelper.newDynamicObject("eafc_voucher_bank_log");
                        obj.set("eafc_bankreceiptid", item.getId());
                        obj.set("eafc_voucherid", item.getPid());
                        obj.set("eafc_batchnum", batchNum);
                        relBillId.add(item.getId());
                        return obj;
                    }).collect(Collectors.toList());
                    SaveServiceHelper.save(pzHdDtoList.toArray(new DynamicObject[pzHdDtoList.size()]));
                    //单据
                    List<DynamicObject> pzDyDtoList = flagBaseDtoList.stream().filter(item -> {
                        return item.getRelEnum() == ArcBaseRelTypeEnum.PZ_DY;
                    }).filter(ArcCollectionDataDto.customDistinct()).map(item -> {
                        DynamicObject obj = BusinessDataServiceHelper.newDynamicObject("eafc_voucher_bill_log");
                        obj.set("eafc_billid", item.getId());
                        obj.set("eafc_voucherid", item.getPid());
                        obj.set("eafc_batchnum", batchNum);
                        relBillId.add(item.getId());
                        return obj;
                    }).collect(Collectors.toList());
                    SaveServiceHelper.save(pzDyDtoList.toArray(new DynamicObject[pzDyDtoList.size()]));

                    //单据发票
                    List<DynamicObject> dyFpDtoList = flagBaseDtoList.stream().filter(item -> {
                        return item.getRelEnum() == ArcBaseRelTypeEnum.DY_FP;
                    }).filter(ArcCollectionDataDto.customDistinct()).map(item -> {
                        DynamicObject obj = BusinessDataServiceHelper.newDynamicObject("eafc_bill_invoice_log");
                        obj.set("eafc_invoiceid", item.getId());
                        obj.set("eafc_billid", item.getPid());
                        obj.set("eafc_batchnum", batchNum);
                        relInvoiceId.add(item.getId());
                        return obj;
                    }).collect(Collectors.toList());
                    SaveServiceHelper.save(dyFpDtoList.toArray(new DynamicObject[dyFpDtoList.size()]));

                    //保存单据日志
                    saveBillLog(new ArrayList<>(relBillId));
                    //保存发票日志
                    saveInvoiceLog(new ArrayList<>(relInvoiceId));
                }
            }

        } catch (Exception e) {
            // The exception is logged and rethrown as it is. Only unchecked exceptions can reach
            // this catch, so the method needs no throws clause.
            logger.warn(e);
            throw e;
        } finally {
            // Only non-null when a failure happened between opening a bill data set and closing it
            // inside the loop.
            if (curDataSet != null) curDataSet.close();
        }
    }

    /**
     * Copies archive fields from eafc_base_bill records into eafc_arc_record_bil_log rows for this
     * batch, creating a row per bill the first time and updating it on later runs.
     */
    private void saveBillLog(List<Long> billIds) {
        // The ids are handed to the pager with a page size of 5000, and the callback below does
        // all the work for one page.
        DataPagerExecHelper<Long> execHelper = new DataPagerExecHelper<>(
                billIds, 5000, new HashMap<>());
        execHelper.execProvidePager(new IDataPagerExec<Long>() {
            @Override
            public void pageProvideList(List<Long> pageList, Map<String, Object> params, int start, int end) {
                // Ids with no eafc_base_bill record, such as receipt ids passed in from backVolume
                // that are not base bills, return no object and get no log row.
                DynamicObject[] billObjs = BusinessDataServiceHelper.load("eafc_base_bill", "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,org,eafc_batchnum,eafc_archivenum,eafc_stock_status,eafc_data_stauts,eafc_fexpire_time,eafc_transfer_time,eafc_transfer_status,eafc_entity_status,eafc_uniqueid,eafc_book_type,eafc_archive_user,eafc_basedatafield,eafc_check_status,eafc_file_code,eafc_file_sign,eafc_period,eafc_archive_time,eafc_update_time,eafc_business,eafc_volume,eafc_encrypt_type,eafc_file_way,eafc_filecount,eafc_pagecount,eafc_box_no,eafc_duty_user,eafc_open_log,eafc_desc,eafc_storage_period,eafc_register_time,eafc_register,eafc_relation,eafc_volume_relationid,eafc_volume_serial_no,eafc_subjectword,eafc_book_relationid,eafc_volume_type,eafc_file_status,eafc_check_result,eafc_volcheck_status,eafc_volcheck_result,eafc_box_status,eafc_inspect_status,eafc_inspect_detail,eafc_remove_reason,eafc_remove_symbol,eafc_source_system,eafc_arc_year,eafc_arc_month,eafc_attachment_count,eafc_sign_status,eafc_box,eafc_shelf_location_obj,eafc_volume_oldrelid,eafc_arcorg,eafc_period_new,eafc_general_org,fpy_storage_status",
                        new QFilter("id", "in", pageList).toArray());
                // Existing rows are looked up for this batch and page only, keyed by eafc_pkid,
                // which holds the source bill id.
                QFilter[] qFilters = new QFilter("billno", "=", batchNum)
                        .and("eafc_pkid", "in", pageList).toArray();
                Map<Object, DynamicObject> fileLogMap = QueryUtil.loadToMap(qFilters, "eafc_arc_record_bil_log", "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,eafc_archivenum,eafc_catalogue,eafc_org,eafc_book_type,eafc_status_desc,eafc_code,eafc_file_sign,eafc_status,eafc_pkid,eafc_rel_volume_id,eafc_volume_serial_no,eafc_basedatafield,eafc_business,eafc_period,eafc_storage_period,eafc_entity_status,eafc_encrypt_type,eafc_filecount,eafc_pagecount,eafc_duty_user,eafc_source_system,eafc_open_log,eafc_arcorg", "eafc_pkid");
                logger.info("保存记录 处理 ids:" + pageList.toString());

                // New and existing rows are collected apart so each group is saved in its own
                // call, and only if it is non-empty.
                List<DynamicObject> billArrSave = new ArrayList<>();
                List<DynamicObject> billArrUpdate = new ArrayList<>();
                for (DynamicObject billObj : billObjs) {
                    long id = billObj.getLong("id");
                    DynamicObject logObj = fileLogMap.get(id);
                    // A bill seen for the first time gets a new row stamped with the batch number
                    // and its id. Otherwise the existing row is refreshed with the current values.
                    if (logObj == null) {
                        logObj = BusinessDataServiceHelper.newDynamicObject("eafc_arc_record_bil_log");
                        logObj.set("billno", batchNum);
                        logObj.set("eafc_pkid", id);
                        billArrSave.add(logObj);
                    } else {
                        billArrUpdate.add(logObj);
                    }

                    // Logs the page count for each bill before it is copied.
                    logger.info("保存记录 id:" + id + " , 数据: PAGECOUNT = " + billObj.get("eafc_pagecount"));
                    //档案号
                    logObj.set("eafc_archivenum", billObj.getString("eafc_archivenum"));
                    //档号
                    logObj.set("eafc_code", billObj.getString("eafc_file_code"));
                    //档号标识
                    logObj.set("eafc_file_sign", billObj.getString("eafc_file_sign"));
                    //序号
                    logObj.set("eafc_volume_serial_no", billObj.get("eafc_volume_serial_no"));
                    //所属案卷ID
                    logObj.set("eafc_rel_volume_id", billObj.get("eafc_volume_relationid"));

                    // The remaining plain fields are copied one-to-one. The reference fields that
                    // follow are read as DynamicObject values so the references are carried over.
                    logObj.set("eafc_period", billObj.get("eafc_period"));
                    logObj.set("eafc_storage_period", billObj.getString("eafc_storage_period"));
                    logObj.set("eafc_entity_status", billObj.getString("eafc_entity_status"));
                    logObj.set("eafc_encrypt_type", billObj.getString("eafc_encrypt_type"));
                    logObj.set("eafc_filecount", billObj.get("eafc_filecount"));
                    logObj.set("eafc_pagecount", billObj.get("eafc_pagecount"));
                    logObj.set("eafc_duty_user", billObj.get("eafc_duty_user"));
                    logObj.set("eafc_source_system", billObj.get("eafc_source_system"));
                    logObj.set("eafc_open_log", billObj.get("eafc_open_log"));
                    //档案类别
                    logObj.set("eafc_book_type", billObj.getDynamicObject("eafc_book_type"));
                    //档案机构
                    logObj.set("eafc_org", billObj.getDynamicObject("org"));
                    // The log's eafc_org comes from the bill's org field, while eafc_arcorg is
                    // copied under its own name.
                    logObj.set("eafc_arcorg", billObj.getDynamicObject("eafc_arcorg"));
                    logObj.set("eafc_basedatafield", billObj.getDynamicObject("eafc_basedatafield"));
                    logObj.set("eafc_business", billObj.getDynamicObject("eafc_business"));
                }
                // Skipping empty lists means no save call is made for a page in which every bill
                // is new, or every bill is already logged.
                if (!CollectionUtils.isEmpty(billArrSave)) {
                    SaveServiceHelper.save(billArrSave.toArray(new DynamicObject[0]));
                }
                if (!CollectionUtils.isEmpty(billArrUpdate)) {
                    SaveServiceHelper.save(billArrUpdate.toArray(new DynamicObject[0]));
                }
            }
        });

    }

    /**
     * 获取凭证、影像数据
     *
     * @param voucherIds   凭证id集合
     * @param businessType 业务类型编码
     * @param isFlag       是否使用业务影像
     * @return 凭证、影像数据对象
     */
    public ArcCollectionDataDto getArcCollectionData(List<Long> voucherIds,
                                                     String businessType, boolean isFlag) {
        // Builds the result from the batch logs rather than from the live tables. isFlag decides
        // whether relations are stored as typed ArcBaseDto entries or added through the per-kind
        // add methods.
        ArcCollectionDataDto colDataDto = new ArcCollectionDataDto(batchNum, businessType, isFlag);
        // Voucher ids are paged with a size of 5000, and every page adds into the single
        // colDataDto that is returned.
        DataPagerExecHelper<Long> execHelper = new DataPagerExecHelper<>(
                voucherIds, 5000, new HashMap<>());
        execHelper.execProvidePager(new IDataPagerExec<Long>() {
            @Override
            public void pageProvideList(List<Long> pageList, Map<String, Object> params, int start, int end) {

                // A voucher is taken only from this batch's bill log and only when its business
                // number equals businessType. Ids that fail this test add no voucher, yet they are
                // still used in the link queries below.
                QFilter qfVoucher = new QFilter("eafc_pkid", "in", pageList).and("billno", "=", batchNum).and("eafc_business.number", "=", businessType);
                DynamicObjectCollection queryVouchers = QueryServiceHelper.query(
                        "eafc_arc_record_bil_log",
                        "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,eafc_archivenum,eafc_catalogue,eafc_org,eafc_book_type,eafc_status_desc,eafc_code,eafc_file_sign,eafc_status,eafc_pkid,eafc_rel_volume_id,eafc_volume_serial_no,eafc_basedatafield,eafc_business,eafc_period,eafc_storage_period,eafc_entity_status,eafc_encrypt_type,eafc_filecount,eafc_pagecount,eafc_duty_user,eafc_source_system,eafc_open_log,eafc_arcorg",
                        qfVoucher.toArray(), "eafc_volume_serial_no desc");


                // Each log row becomes an ArcVoucherDto keyed by its source id. Rows arrive
                // ordered by serial number, highest first.
                for (int i = 0; i < queryVouchers.size(); i++) {
                    DynamicObject query = queryVouchers.get(i);
                    colDataDto.addVoucher(new ArcVoucherDto(query.getLong("eafc_pkid"), query));
                }
                // One variable is reused for four queries in turn. The finally block closes it if
                // any query or callback throws before its own close.
                DataSet dataSet = null;
                try {
                    List<Long> billIds = new ArrayList<>();
                    //所有关联单据
                    dataSet = QueryServiceHelper.queryDataSet(VolumeBackLogHelper.class.getName(), "eafc_voucher_bill_log", "eafc_billid,eafc_voucherid",
                            new QFilter("eafc_voucherid", "in", pageList).and("eafc_billid", "is not null", 0L).toArray(), null);
                    // The bill ids found here are kept so the bill-invoice query can follow them.
                    // For example, voucher 7 linked to bill 9 gives ArcBaseDto(7, 9) typed PZ_DY
                    // when isFlag is true, and bill 9 is queued.
                    dataSet.forEach(item -> {
                        Long id = item.getLong("eafc_billid");
                        Long pid = item.getLong("eafc_voucherid");
                        billIds.add(id);
                        if (isFlag) {
                            ArcBaseDto baseDto = new ArcBaseDto(pid, id, null);
                            baseDto.setRelEnum(ArcBaseRelTypeEnum.PZ_DY);
                            colDataDto.addFlagBaseDto(baseDto);
                        } else {
                            ArcBillDto billDto = new ArcBillDto(pid, id, null);
                            colDataDto.addBillInVoucher(billDto);
                        }
                    });
                    // Closed before the variable is reassigned to the next query.
                    dataSet.close();

                    //凭证-银行回单日志表
                    dataSet = QueryServiceHelper.queryDataSet(VolumeBackLogHelper.class.getName(), "eafc_voucher_bank_log", "eafc_bankreceiptid,eafc_voucherid",
                            new QFilter("eafc_voucherid", "in", pageList).and("eafc_bankreceiptid", "is not null", 0L).toArray(), null);
                    // Receipt links are read in the same way, typed PZ_HD when flagged. They add
                    // nothing to billIds.
                    dataSet.forEach(item -> {
                        Long id = item.getLong("eafc_bankreceiptid");
                        Long pid = item.getLong("eafc_voucherid");
                        if (isFlag) {
                            ArcBaseDto baseDto = new ArcBaseDto(pid, id, null);
                            baseDto.setRelEnum(ArcBaseRelTypeEnum.PZ_HD);
                            colDataDto.addFlagBaseDto(baseDto);
                        } else {
                            ArcBankDto dto = new ArcBankDto(pid, id, null);
                            colDataDto.addBankInVoucher(dto);
                        }
                    });
                    dataSet.close();

                    // 凭证-发票日志表
                    dataSet = QueryServiceHelper.queryDataSet(VolumeBackLogHelper.class.getName(), "eafc_voucher_inv_log", "eafc_invoiceid,eafc_voucherid",
                            new QFilter("eafc_voucherid", "in", pageList).and("eafc_invoiceid", "is not null", 0L).toArray(), null);
                    // Voucher invoice links are typed PZ_FP when flagged, with the voucher as
                    // parent.
                    dataSet.forEach(item -> {
                        Long id = item.getLong("eafc_invoiceid");
                        Long pid = item.getLong("eafc_voucherid");
                        if (isFlag) {
                            ArcBaseDto baseDto = new ArcBaseDto(pid, id, null);
                            baseDto.setRelEnum(ArcBaseRelTypeEnum.PZ_FP);
                            colDataDto.addFlagBaseDto(baseDto);
                        } else {
                            ArcInvoiceDto dto = new ArcInvoiceDto(pid, id, null);
                            colDataDto.addInvoiceInVoucher(dto);
                        }
                    });
                    dataSet.close();
                    //获取单据下的发票
                    if (!billIds.isEmpty()) {
                        // Runs only when some bill was found, so no query is issued with an empty
                        // in-list. Continuing the example, invoice 12 logged for bill 9 gives
                        // DY_FP with parent 9 and id 12.
                        dataSet = QueryServiceHelper.queryDataSet(VolumeBackLogHelper.class.getName(), "eafc_bill_invoice_log", "eafc_invoiceid,eafc_billid",
                                new QFilter("eafc_billid", "in", billIds).and("eafc_invoiceid", "is not null", 0L).toArray(), null);
                        // Here the parent id is the bill id, not a voucher id. This mirrors how
                        // backVolume wrote DY_FP rows into eafc_bill_invoice_log.
                        dataSet.forEach(item -> {
                            Long id = item.getLong("eafc_invoiceid");
                            Long pid = item.getLong("eafc_billid");
                            if (isFlag) {
                                ArcBaseDto baseDto = new ArcBaseDto(pid, id, null);
                                baseDto.setRelEnum(ArcBaseRelTypeEnum.DY_FP);
                                colDataDto.addFlagBaseDto(baseDto);
                            } else {
                                ArcInvoiceDto dto = new ArcInvoiceDto(pid, id, null);
                                colDataDto.addInvoiceInBill(dto);
                            }
                        });
                        dataSet.close();
                    }
                } finally {
                    if (dataSet != null) dataSet.close();
                }
            }
        });
        // The returned object holds the results from every page.
        return colDataDto;
    }

    /**
     * Backs up invoices into the same eafc_arc_record_bil_log table as bills, keyed by invoice id
     * in eafc_pkid and tagged with the batch number. Fewer fields are copied than for bills.
     */
    private void saveInvoiceLog(List<Long> invoiceIds) {
        DataPagerExecHelper<Long> execHelper = new DataPagerExecHelper<>(
                invoiceIds, 5000, new HashMap<>());
        execHelper.execProvidePager(new IDataPagerExec<Long>() {
            @Override
            public void pageProvideList(List<Long> pageList, Map<String, Object> params, int start, int end) {
                // Ids that match no eafc_invoice record return no object and get no log row.
                DynamicObject[] billObjs = BusinessDataServiceHelper.load("eafc_invoice", "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,serial_no,invoice_code,invoice_no,invoice_date,invoice_status,invoice_amount,total_tax_amount,total_amount,saler_name,saler_tax_no,buyer_name,buyer_tax_no,authenticate_flag,authenticate_time,select_time,tax_period,effective_tax_amount,deduction_purpose,transport_deduction,deduction_flag,manage_status,check_status,check_time,check_result,check_times,expense_status,expense_num,vouch_no,original_state,original_time,tenant_no,resource,invoice_info,invoice_type,tax_org,org,main_goods_name,company_seal,source_area,dest_area,remark,preset_deduction_purpose,receiver,project,cancel_select_type,not_deductible_type,international_flag,audit_result,file_name,download_url,snapshot_url,eafc_org,eafc_book_type,eafc_file_sign,eafc_file_code,eafc_doc_filefd,open_xbrl,receive_xbrl,eafc_basedatafield,eafc_business,eafc_delete,eafc_open_log,eafc_storage_period,eafc_encrypt_type,eafc_entity_status,eafc_pagecount,eafc_subjectword,eafc_duty_user,eafc_rotation_angle,eafc_region,eafc_pixel,eafc_import_format,eafc_archive_user,eafc_archive_time,eafc_register_time,eafc_register,eafc_data_stauts,eafc_check_result,eafc_check_status,eafc_inspect_detail,eafc_inspect_status,eafc_remove_symbol,eafc_remove_reason,eafc_source_system,eafc_sign_status,eafc_box,eafc_box_no,eafc_box_status,eafc_shelf_location_obj,eafc_arcorg,eafc_general_org,eafc_source_in_out,eafc_tax_pdf_url,eafc_tax_ofd_url,eafc_tax_xml_url,eafc_isrel_voucher,eafc_file_source,fpy_file_label,fpy_rel_archiveent,eafc_archivenum",
                        new QFilter("id", "in", pageList).toArray());
                QFilter[] qFilters = new QFilter("billno", "=", batchNum)
                        .and("eafc_pkid", "in", pageList).toArray();
                // Existing rows are matched by batch number and invoice id. A bill and an invoice
                // that share an id would therefore map to the same log row.
                Map<Object, DynamicObject> fileLogMap = QueryUtil.loadToMap(qFilters, "eafc_arc_record_bil_log", "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,eafc_archivenum,eafc_catalogue,eafc_org,eafc_book_type,eafc_status_desc,eafc_code,eafc_file_sign,eafc_status,eafc_pkid,eafc_rel_volume_id,eafc_volume_serial_no,eafc_basedatafield,eafc_business,eafc_period,eafc_storage_period,eafc_entity_status,eafc_encrypt_type,eafc_filecount,eafc_pagecount,eafc_duty_user,eafc_source_system,eafc_open_log,eafc_arcorg", "eafc_pkid");

                List<DynamicObject> billArrSave = new ArrayList<>();
                List<DynamicObject> billArrUpdate = new ArrayList<>();
                // Works like the bill loop: a new row is created when none exists for this batch,
                // otherwise the existing row is updated.
                for (DynamicObject billObj : billObjs) {
                    long id = billObj.getLong("id");
                    DynamicObject logObj = fileLogMap.get(id);
                    if (logObj == null) {
                        logObj = BusinessDataServiceHelper.newDynamicObject("eafc_arc_record_bil_log");
                        logObj.set("billno", batchNum);
                        logObj.set("eafc_pkid", id);
                        billArrSave.add(logObj);
                    } else {
                        billArrUpdate.add(logObj);
                    }
                    //档号
                    logObj.set("eafc_code", billObj.getString("eafc_file_code"));
                    //档号标识
                    logObj.set("eafc_file_sign", billObj.getString("eafc_file_sign"));

                    // Reference values are copied with get instead of getDynamicObject. The
                    // invoice's org field fills eafc_org.
                    logObj.set("eafc_entity_status", billObj.getString("eafc_entity_status"));
                    logObj.set("eafc_source_system", billObj.get("eafc_source_system"));
                    //档案类别
                    logObj.set("eafc_book_type", billObj.get("eafc_book_type"));
                    //档案机构
                    logObj.set("eafc_org", billObj.get("org"));
                    logObj.set("eafc_arcorg", billObj.get("eafc_arcorg"));
                    logObj.set("eafc_basedatafield", billObj.get("eafc_basedatafield"));
                    logObj.set("eafc_business", billObj.get("eafc_business"));
                }
                // New and existing rows are saved in separate calls, each made only when its list
                // is non-empty.
                if (!CollectionUtils.isEmpty(billArrSave)) {
                    SaveServiceHelper.save(billArrSave.toArray(new DynamicObject[0]));
                }
                if (!CollectionUtils.isEmpty(billArrUpdate)) {
                    SaveServiceHelper.save(billArrUpdate.toArray(new DynamicObject[0]));
                }
            }
        });
    }
}
