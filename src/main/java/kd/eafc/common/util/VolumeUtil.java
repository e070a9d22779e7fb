/*
 * Manages volumes of archived files: it checks which file business types a volume accepts,
 * attaches files to a volume or detaches them, and refreshes the status of every volume touched.
 * Whenever file rows change, syncBaseBillData and its variants save them and copy the shared
 * fields between the base bill entity and the per-type bill form named by each file's business.
 * Period helpers turn a year plus a month, quarter or half-year code into start and end dates and
 * cycle filters. getBillRange summarises a set of files into a number range, date span, highest
 * encryption level and entity status. The nested comparators order files by voucher word and
 * number, creation time, period or configurable sort keys before serial numbers are assigned.
 */
package kd.eafc.common.util;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import kd.bos.algo.DataSet;
import kd.bos.cache.CacheFactory;
import kd.bos.cache.DistributeSessionlessCache;
import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.clr.DataEntityPropertyCollection;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.entity.operate.result.IOperateInfo;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.entity.property.EntryProp;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QCP;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.DBServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.operation.OperationServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.eafc.common.category.CategoryManagerHelper;
import kd.eafc.common.constant.base.EafcBaseBillConstant;
import kd.eafc.common.constant.collect.EafcCollectConstant;
import kd.eafc.common.constant.collect.EafcVolumeConstant;
import kd.eafc.common.constant.fm.FpyBehaviorLogConstant;
import kd.eafc.common.dto.archive.ArcBankDto;
import kd.eafc.common.dto.archive.ArcBaseDto;
import kd.eafc.common.dto.archive.ArcBillDto;
import kd.eafc.common.dto.archive.ArcCollectionDataDto;
import kd.eafc.common.dto.archive.ArcCustomBusDto;
import kd.eafc.common.dto.archive.ArcInvoiceDto;
import kd.eafc.common.dto.archive.ArchiveRelationFileDto;
import kd.eafc.common.dto.category.VolumeGenDto;
import kd.eafc.common.exception.EafcVolumeException;
import kd.eafc.common.helper.AutoVolumeHelper;
import kd.eafc.common.helper.BusRelationHelper;
import kd.eafc.common.helper.ConfigHelper;
import kd.eafc.common.service.BehaviorSaveService;
import kd.eafc.common.service.ICustomArcMetaGen;

import org.apache.commons.lang.StringUtils;

/**
 * 案卷工具
 */
public class VolumeUtil {
    private static final DistributeSessionlessCache CACHE = CacheFactory.getCommonCacheFactory()
            .getDistributeSessionlessCache("eafc");

    private final static Log log = LogFactory.getLog(VolumeUtil.class);

    /**
     * Field list loaded by splitFileAndBookNotSupport before it clears volume data; that method
     * appends the volume type, serial number and box fields, so every key here must stay a valid
     * property name of eafc_base_bill.
     */
    public static final String SYNC_NEED_SQL = "id,eafc_data_stauts,eafc_file_status,eafc_file_code,eafc_check_result," +
            "eafc_inspect_status,eafc_business,eafc_volume_relationid,eafc_volume,eafc_remove_symbol," +
            "eafc_remove_reason,eafc_sign_status,eafc_entity_status";

    public static final String SYNC_BASE_NEED_SQL = "id,eafc_business";

    /**
     * 关联组卷 判断 案卷 和文件 是否合法
     * @param volumnDyObj 案卷
     * @param volumnId 案卷id
     * @param bookId 账簿id
     * @param fileId 文件id
     * @return 是否允许执行
     */
    public static boolean checkFileAndBook(DynamicObject volumnDyObj, Long volumnId, Long bookId , List<Long> fileId) {
        // The volume row comes from the database when an id is given. A non-zero bookId query
        // replaces a volumnId query because it runs second, and any returned row replaces the
        // volumnDyObj argument. The argument is used only when neither query finds a row.
        DynamicObjectCollection query = new DynamicObjectCollection();
        if(volumnId != null && volumnId != 0) {
            query = QueryServiceHelper.query("eafc_volume",
                    "id,eafc_eafc_basedatafield.id,eafc_eafc_basedatafield.number,eafc_eafc_business.id,eafc_eafc_business.number",
                    new QFilter("id", "=", volumnId).toArray());
        }
        // Matches the volume whose entry rows include bookId, so a book id here is an entry id of
        // eafc_volume rather than a volume id.
        if(bookId != null && bookId != 0L) {
            query = QueryServiceHelper.query("eafc_volume",
                    "id,eafc_eafc_basedatafield.id,eafc_eafc_basedatafield.number,eafc_eafc_business.id,eafc_eafc_business.number",
                    new QFilter("eafc_entryentity.id", "=", bookId).toArray());
        }
        if(query.size() > 0 ) {
            volumnDyObj = query.get(0);
        }
        // Without any volume there is nothing to check the files against, so they are rejected.
        if(volumnDyObj == null) {
            return false;
        }

        // 案卷 - 所属档案类型
        long categoryId = volumnDyObj.getLong("eafc_eafc_basedatafield.id");
        // 案卷 - 所属业务类型
        long businessId = volumnDyObj.getLong("eafc_eafc_business.id");
        // 合法的文件类型id
        List<Long> volumnAllowTypeIds = getVolumnAllowFileTypeIds(categoryId, businessId);

        // 需要组卷的文件id
        query = QueryServiceHelper.query("eafc_base_bill", "eafc_business.id",
                new QFilter("id", "in", fileId).toArray());
        // 是否存在不合法的文件类型
        boolean flag = query.stream().anyMatch(item -> {
            // A file passes only if its business id appears in the list from
            // getVolumnAllowFileTypeIds. The method returns true when no file fails, which
            // includes a file query that returns no rows. Example: a volume of business DY allows
            // the FP and DY ids, so a file of business HD makes anyMatch true and the check false.
            return !volumnAllowTypeIds.contains(item.getLong("eafc_business.id"));
        });
        // 验证成功则不包括不合法的文件类型。
        return !flag;
    }

    /**
     * 将文件关联到案卷上
     * @param fileIdList 文件id
     * @param volumeId  案卷id
     * @return 是否修改成功
     */
    public static boolean relationFileAndVolume(List<Long> fileIdList, Object volumeId) throws EafcVolumeException {
        // Loads the files and the target volume with explicit field lists. The volume must exist
        // whenever at least one file is found, because its number and primary key are read for
        // every file in the loop.
        QFilter qFilter = new QFilter("id", "in", fileIdList);
        QFilter qVolumeFilter = new QFilter("id", "=", volumeId);

        //查找文件
        DynamicObject[] baseBills = BusinessDataServiceHelper.load("eafc_base_bill", "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,org,eafc_batchnum,eafc_archivenum,eafc_stock_status,eafc_data_stauts,eafc_fexpire_time,eafc_transfer_time,eafc_transfer_status,eafc_entity_status,eafc_uniqueid,eafc_book_type,eafc_archive_user,eafc_basedatafield,eafc_check_status,eafc_file_code,eafc_file_sign,eafc_period,eafc_archive_time,eafc_update_time,eafc_business,eafc_volume,eafc_encrypt_type,eafc_file_way,eafc_filecount,eafc_pagecount,eafc_box_no,eafc_duty_user,eafc_open_log,eafc_desc,eafc_storage_period,eafc_register_time,eafc_register,eafc_relation,eafc_volume_relationid,eafc_volume_serial_no,eafc_subjectword,eafc_book_relationid,eafc_volume_type,eafc_file_status,eafc_check_result,eafc_volcheck_status,eafc_volcheck_result,eafc_box_status,eafc_inspect_status,eafc_inspect_detail,eafc_remove_reason,eafc_remove_symbol,eafc_source_system,eafc_arc_year,eafc_arc_month,eafc_attachment_count,eafc_sign_status,eafc_box,eafc_shelf_location_obj,eafc_volume_oldrelid,eafc_arcorg,eafc_period_new,eafc_general_org,fpy_storage_status", qFilter.toArray());
        //查找volume
        DynamicObject volume = BusinessDataServiceHelper.loadSingle("eafc_volume", "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,eafc_org,eafc_eafc_book_type,eafc_volume_name,eafc_eafc_period,eafc_eafc_basedatafield,eafc_eafc_business,eafc_volume_user,eafc_volume_time,eafc_eafc_update_time,eafc_archivenum,eafc_eafc_data_stauts,eafc_eafc_storage_period,eafc_eafc_eafc_entity_status,eafc_source_system,eafc_eafc_check_status,eafc_eafc_volume,eafc_eafc_encrypt_type,eafc_catalogue,eafc_boxcount,eafc_eafc_open_log,eafc_eafc_desc,eafc_filecount,eafc_pagecount,eafc_duty_user,eafc_save_location,eafc_reviewer,eafc_register,eafc_register_time,eafc_year,eafc_month,eafc_billdatestart,eafc_billdateend,eafc_billnumrange,eafc_attachmentcount,eafc_maskmsg,eafc_boxnumber,eafc_boxwidth,eafc_boxcapacity,eafc_volume_stauts,eafc_errmsg,eafc_halfyear,eafc_quarter,eafc_showperiod,eafc_record_pk,eafc_book_show,eafc_book_total_show,eafc_book,eafc_book_total,eafc_box,eafc_record_person,eafc_record_time,eafc_record_no,eafc_expire_time,eafc_check_result,eafc_inspect_detail,eafc_voucher_type,eafc_arch_detail,eafc_shelf_location_obj,eafc_arcorg,eafc_general_org,fpy_volume_mode", qVolumeFilter.toArray());
        // 以前关联的案卷 更新其状态
        Set<Long> updateVolumeIds = new HashSet<>();
        // volumeId is cast to Long, so callers must pass a Long. The target volume is always
        // refreshed, along with every volume the files are leaving.
        updateVolumeIds.add((Long) volumeId);

        for (int i = 0; i < baseBills.length; i++) {
            DynamicObject baseBill = baseBills[i];
            // A non-zero previous relation id marks the volume the file is leaving; it is
            // collected so that volume's status is recomputed after the move. Zero means the file
            // had no volume.
            long oldVolumeId = baseBill.getLong("eafc_volume_relationid");
            if(oldVolumeId != 0) {
                updateVolumeIds.add(oldVolumeId);
            }
            // 案卷编号
            baseBill.set("eafc_volume", volume.getString("eafc_eafc_volume"));
            // 案卷
            baseBill.set("eafc_volume_relationid", volume.getPkValue());
            // 案卷类型
            baseBill.set("eafc_volume_type", "2");
            // 生命周期状态
            baseBill.set("eafc_data_stauts", EafcBaseBillConstant.DataStauts.VAR_3.getValue());
            // 是否自动签章
            boolean autoSign = ConfigHelper.getSysConfig("eafc_auto_sign");
            // 是否启用签章功能
            boolean openSign = ConfigHelper.getSysConfig("eafc_open_sign");
            // 自动签章或未启用签章时，更新电子档案的签章状态
            if(autoSign || !openSign){
                // Under automatic signing, or when signing is switched off, only a file whose
                // entity status is "2" gets sign status "1"; files with other entity statuses keep
                // their sign status.
                if("2".equals(baseBill.getString("eafc_entity_status"))) {
                    baseBill.set("eafc_sign_status", "1");
                }
            }
        }

        boolean ret = false;
        // Saving the files, writing the behavior log and refreshing volume status share one
        // transaction, so a failure in any step marks the whole batch for rollback.
        try (TXHandle tx = TX.required()) {
            try {
                // 保存文件
                List<Object> sucessPkIds = syncBaseBillData(baseBills);
                // 文件记录行为记录
                BehaviorSaveService.saveBehavior(baseBills, FpyBehaviorLogConstant.Behavior.VAR_4.getValue());
                // 更新关联案卷信息
                updateVolumeStatus(updateVolumeIds);

                if (sucessPkIds.size() > 0) {
                    ret = true;
                }
            } catch (EafcVolumeException e) {
                // A volume save failure rolls back and is rethrown, so the caller sees the message
                // built by updateVolumeStatus.
                tx.markRollback();
                log.warn(e);
                throw e;
            } catch (Exception e) {
                // Any other failure also rolls back but is only logged; the method then returns
                // false instead of throwing.
                tx.markRollback();
                log.warn(e);
            }
        }
        // True only when the transaction body completed and the save reported at least one file
        // id.
        return ret;
    }

    /**
     * 将文件关联到案卷上
     * @param fileIdList 文件id
     * @param volumeId  案卷id
     * @param isScan 是否扫描
     * @return 是否修改成功
     */
    public static boolean relationFileAndVolume(List<Long> fileIdList, Object volumeId,Boolean isScan) throws EafcVolumeException {
        QFilter qFilter = new QFilter("id", "in", fileIdList);
        QFilter qVolumeFilter = new QFilter("id", "=", volumeId);

        //查找文件
        DynamicObject[] baseBills = BusinessDataServiceHelper.load("eafc_base_bill", "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,org,eafc_batchnum,eafc_archivenum,eafc_stock_status,eafc_data_stauts,eafc_fexpire_time,eafc_transfer_time,eafc_transfer_status,eafc_entity_status,eafc_uniqueid,eafc_book_type,eafc_archive_user,eafc_basedatafield,eafc_check_status,eafc_file_code,eafc_file_sign,eafc_period,eafc_archive_time,eafc_update_time,eafc_business,eafc_volume,eafc_encrypt_type,eafc_file_way,eafc_filecount,eafc_pagecount,eafc_box_no,eafc_duty_user,eafc_open_log,eafc_desc,eafc_storage_period,eafc_register_time,eafc_register,eafc_relation,eafc_volume_relationid,eafc_volume_serial_no,eafc_subjectword,eafc_book_relationid,eafc_volume_type,eafc_file_status,eafc_check_result,eafc_volcheck_status,eafc_volcheck_result,eafc_box_status,eafc_inspect_status,eafc_inspect_detail,eafc_remove_reason,eafc_remove_symbol,eafc_source_system,eafc_arc_year,eafc_arc_month,eafc_attachment_count,eafc_sign_status,eafc_box,eafc_shelf_location_obj,eafc_volume_oldrelid,eafc_arcorg,eafc_period_new,eafc_general_org,fpy_storage_status", qFilter.toArray());
        //查找volume
        DynamicObject volume = BusinessDataServiceHelper.loadSingle("eafc_volume", "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,eafc_org,eafc_eafc_book_type,eafc_volume_name,eafc_eafc_period,eafc_eafc_basedatafield,eafc_eafc_business,eafc_volume_user,eafc_volume_time,eafc_eafc_update_time,eafc_archivenum,eafc_eafc_data_stauts,eafc_eafc_storage_period,eafc_eafc_eafc_entity_status,eafc_source_system,eafc_eafc_check_status,eafc_eafc_volume,eafc_eafc_encrypt_type,eafc_catalogue,eafc_boxcount,eafc_eafc_open_log,eafc_eafc_desc,eafc_filecount,eafc_pagecount,eafc_duty_user,eafc_save_location,eafc_reviewer,eafc_register,eafc_register_time,eafc_year,eafc_month,eafc_billdatestart,eafc_billdateend,eafc_billnumrange,eafc_attachmentcount,eafc_maskmsg,eafc_boxnumber,eafc_boxwidth,eafc_boxcapacity,eafc_volume_stauts,eafc_errmsg,eafc_halfyear,eafc_quarter,eafc_showperiod,eafc_record_pk,eafc_book_show,eafc_book_total_show,eafc_book,eafc_book_total,eafc_box,eafc_record_person,eafc_record_time,eafc_record_no,eafc_expire_time,eafc_check_result,eafc_inspect_detail,eafc_voucher_type,eafc_arch_detail,eafc_shelf_location_obj,eafc_arcorg,eafc_general_org,fpy_volume_mode", qVolumeFilter.toArray());
        // 以前关联的案卷 更新其状态
        Set<Long> updateVolumeIds = new HashSet<>();
        // As in the two-argument form, volumeId must be a Long and the target volume is always
        // refreshed.
        updateVolumeIds.add((Long) volumeId);

        // Differs from the two-argument form in three ways: the volume type becomes "3" instead of
        // "2", the entity status is forced to EntityStatus.VAR_2, and no behavior log is written
        // inside the transaction.
        for (int i = 0; i < baseBills.length; i++) {
            DynamicObject baseBill = baseBills[i];
            long oldVolumeId = baseBill.getLong("eafc_volume_relationid");
            if(oldVolumeId != 0) {
                updateVolumeIds.add(oldVolumeId);
            }
            // 案卷编号
            baseBill.set("eafc_volume", volume.getString("eafc_eafc_volume"));
            // 案卷
            baseBill.set("eafc_volume_relationid", volume.getPkValue());
            // 案卷类型
            baseBill.set("eafc_volume_type", "3");
            // 电子档案状态
            baseBill.set("eafc_entity_status", EafcBaseBillConstant.EntityStatus.VAR_2.getValue());
            //生命周期状态
            baseBill.set("eafc_data_stauts", EafcBaseBillConstant.DataStauts.VAR_3.getValue());

            // 是否自动签章
            boolean autoSign = ConfigHelper.getSysConfig("eafc_auto_sign");
            // 是否启用签章功能
            boolean openSign = ConfigHelper.getSysConfig("eafc_open_sign");
            // 自动签章或未启用签章时，更新电子档案的签章状态
            if(autoSign || !openSign){
                // The entity status was overwritten earlier in this loop, so this check sees
                // EntityStatus.VAR_2 rather than the value stored before the call.
                if("2".equals(baseBill.getString("eafc_entity_status"))) {
                    baseBill.set("eafc_sign_status", "1");
                }
            }
        }

        boolean ret = false;
        // File saving and the volume refresh run in one transaction; rollback and exception
        // handling match the two-argument form.
        try (TXHandle tx = TX.required()) {
            try {
                // 保存文件
                List<Object> sucessPkIds = syncBaseBillData(baseBills);
                // 更新关联案卷信息
                updateVolumeStatus(updateVolumeIds);

                if (sucessPkIds.size() > 0) {
                    ret = true;
                }
            } catch (EafcVolumeException e) {
                tx.markRollback();
                log.warn(e);
                throw e;
            } catch (Exception e) {
                tx.markRollback();
                log.warn(e);
            }
        }
        return ret;
    }

    /**
     * 不支持案卷类型的文件，进行拆分
     * @param fileIdList 文件id
     * @param dataStatus 生命周期状态
     * @param isUpdateVolume 是否执行更新案卷逻辑
     * @return 保存的文件id
     * @throws EafcVolumeException 案卷保存失败
     */
    public static List<Object> splitFileAndBookNotSupport(Collection<Long> fileIdList, String dataStatus,boolean isUpdateVolume) throws EafcVolumeException {
        // Files are loaded with SYNC_NEED_SQL plus the volume, serial and box fields this method
        // rewrites, so the later update writes those columns.
        QFilter qFilter = new QFilter("id", "in", fileIdList);
        String sql = SYNC_NEED_SQL + ",eafc_volume_type,eafc_volume_serial_no,eafc_data_stauts,eafc_box_status,eafc_box_no,eafc_box";
        DynamicObject[] baseBills = BusinessDataServiceHelper.load("eafc_base_bill", sql, qFilter.toArray());
        // 以前关联的案卷 更新其状态
        Set<Long> oldBookIds = new HashSet<>();
        // 相关联的档案盒id
        List<Long> relBoxIds = new ArrayList<>(16);

        for (int i = 0; i < baseBills.length; i++) {
            DynamicObject baseBill = baseBills[i];
            // Previous volumes are collected so their status can be refreshed once the files are
            // detached.
            long oldBookId = baseBill.getLong("eafc_volume_relationid");
            if(oldBookId != 0) {
                oldBookIds.add(oldBookId);
            }

            // 纸质档案管理模式
            String paperMode = CategoryManagerHelper.getPaperManageMode(baseBill.getDynamicObject("eafc_business").getString("number"));
            // Paper management mode "1" for the file's business also empties the file's box
            // through BoxUtil.emptyBox, which records the box ids in relBoxIds. eafc_business must
            // be set on every file, because its number is read here.
            if("1".equals(paperMode)){
                BoxUtil.emptyBox(baseBill, relBoxIds);
            }


            // 案卷编号
            baseBill.set("eafc_volume", "");
            // 案卷
            baseBill.set("eafc_volume_relationid", 0L);
            // 案卷类型
            baseBill.set("eafc_volume_type", null);
            // 案卷排序号
            baseBill.set("eafc_volume_serial_no", null);
            // 生命周期状态
            baseBill.set("eafc_data_stauts", dataStatus);
        }

        // 更新档案盒数量
        if(relBoxIds != null && !relBoxIds.isEmpty()) {
            // Box counts are recounted once for all touched boxes after the loop, rather than once
            // per file.
            BoxUtil.updateBoxNum(relBoxIds);
        }

        // Saves the cleared files and syncs the matching per-type bills. This method opens no
        // transaction of its own, so callers that need the box, file and volume changes to be
        // atomic must supply one.
        List<Object> ret = syncBaseBillData(baseBills);

        // Callers that refresh volumes themselves pass false. Otherwise the old volume statuses
        // are recomputed after the files are saved, so the refresh sees the files gone.
        if(isUpdateVolume){
            updateVolumeStatus(oldBookIds);
        }

        return ret;
    }

    /**
     * 更新案卷状态
     * @param volumeIds 案卷ids
     * @throws EafcVolumeException 案卷保存失败
     */
    public static void updateVolumeStatus(Collection<Long> volumeIds) throws EafcVolumeException {
        // An empty collection skips the query and the save entirely.
        if(volumeIds.isEmpty()) {
            return;
        }
        // 取消为0的选项
        volumeIds = volumeIds.stream().filter(item -> !new Long(0L).equals(item)).collect(Collectors.toSet());

        // The zero filter runs after the emptiness check, so a collection holding only 0 still
        // reaches the query, with an empty id list. Duplicates collapse because the filtered
        // result is a set.
        QFilter qVolumeFilter = new QFilter("id", "in", volumeIds);
        //查找volume
        DynamicObject[] volumes = BusinessDataServiceHelper.load("eafc_volume", EafcUtil.getAllFieldSql("eafc_volume"), qVolumeFilter.toArray());
        // Every loaded volume gets status VolumeStauts.VAR_2 and is stored through the save
        // operation rather than a direct write, so the operation's validation applies and its
        // messages surface in the exception below.
        Arrays.stream(volumes).forEach(dynamicObject -> dynamicObject.set("eafc_volume_stauts",EafcVolumeConstant.VolumeStauts.VAR_2.getValue()));
        OperationResult volumeOpResult = OperationServiceHelper.executeOperate("save", "eafc_volume", volumes, OperateOption.create());
        // On failure, all error and validation messages are joined with commas into the exception
        // text; when there are no messages the text ends right after the prefix.
        if (!volumeOpResult.isSuccess()) {
            List<IOperateInfo> validateInfos = volumeOpResult.getAllErrorOrValidateInfo();
            String errMsg = "";
            if (validateInfos.size() > 0) {
                List<String> collect = validateInfos.stream().map(item -> item.getMessage()).collect(Collectors.toList());
                errMsg = StringUtil.join(collect, ",");
            }
            throw new EafcVolumeException("案卷更改保存失败,原因:" + errMsg);
        }
    }

    /**
     * 获取该案卷类型允许的文件业务类型的id
     * @param categoryId 档案类型id
     * @param businessId 案卷业务类型id
     * @return 允许的文件类型id
     */
    public static List<Long> getVolumnAllowFileTypeIds(Long categoryId, Long businessId){
        // Returns an empty list when the category id matches nothing, or later when the business
        // id matches no business type.
        List<Long> list = new ArrayList<>();
        DynamicObjectCollection categoryQuery = QueryServiceHelper.query("eafc_category",
                "number", new QFilter[]{new QFilter("id", "=", categoryId)});
        if (categoryQuery.size() == 0) {
            return list;
        }
        // The category is identified by its number. A voucher category with no business chosen
        // accepts files of all four voucher-related business types.
        String categoryNumber = categoryQuery.get(0).getString("number");

        // 凭证的案卷业务时选择没有选择业务类型，
        if("PZ".equals(categoryNumber) && (businessId == null || businessId == 0L)){
            // 该档案类型下的凭证，支持所有业务类型的文件
            return getBusinessIdByNumber("PZ","FP","DY","HD");
        }
        // 案卷- 选择的业务类型
        DynamicObjectCollection businessQuery = QueryServiceHelper.query("eafc_business_type",
                "number", new QFilter[]{new QFilter("id", "=", businessId)});
        if(businessQuery.size() == 0){
            return list;
        }
        String businessNumber = businessQuery.get(0).getString("number");
        // Any other business number maps through getFileBusIdsByVolumeBus. A number outside PZ,
        // DY, FP and HD yields an empty list, so then no file is allowed.
        return getFileBusIdsByVolumeBus(businessNumber);
    }

    /**
     * 根据案卷业务类型获取允许的文件业务类型id
     * @param businessNumber 案卷业务类型
     * @return 允许的文件业务类型id
     */
    private static List<Long> getFileBusIdsByVolumeBus(String businessNumber) {
        // Fixed mapping from volume business to allowed file businesses: PZ accepts PZ, FP, DY and
        // HD; DY accepts FP and DY; FP and HD accept only themselves. Example: "DY" returns the
        // ids of FP and DY.
        List<Long> list = new ArrayList<>();
        // businessNumber must not be null, because a switch on a null string throws
        // NullPointerException.
        switch (businessNumber){
            case "PZ":
                list = getBusinessIdByNumber("PZ","FP","DY","HD");
                break;
            case "DY":
                list = getBusinessIdByNumber("FP","DY");
                break;
            case "FP":
                list = getBusinessIdByNumber("FP");
                break;
            case "HD":
                list = getBusinessIdByNumber("HD");
                break;
            default:break;
        }
        return list;
    }

    /**
     * 更新文件，并同步基础单据与其它单据
     * @param baseBillDatas 文件
     * @return 文件id
     */
    public static List<Object> syncBaseBillData(DynamicObject[] baseBillDatas){
        // Updates the rows with SaveServiceHelper.update, then runs both sync directions. Each
        // direction checks the entity type of the first element, so for base bills only
        // saveWriteOtherBillByBase does work, and for other forms only saveWriteBaseBillByOther
        // does. A null array returns an empty list without syncing.
        List<Object> objectList=new ArrayList<>();
        if(baseBillDatas!=null && baseBillDatas.length>0){
            SaveServiceHelper.update(baseBillDatas);
            // The returned ids are read from the objects after the update, in input order.
            objectList=Arrays.stream(baseBillDatas).map(item->item.get("id")).collect(Collectors.toList());
        }
        if(baseBillDatas!=null){
            // For an empty array both sync methods return at once, so the only requirement here is
            // non-null input.
            saveWriteBaseBillByOther(baseBillDatas);
        }
        if(baseBillDatas!=null){
            saveWriteOtherBillByBase(baseBillDatas);
        }
        return objectList;
    }

    /**
     * 反归档使用，保存文件并同步基础单据与其它单据
     * @param baseBillDatas 文件
     * @return 文件id
     */
    public static List<Object> syncBaseBillDataSave(DynamicObject[] baseBillDatas){
        // Same flow as syncBaseBillData, but stores with SaveServiceHelper.save instead of update.
        // The two sync calls are still the update variants, not the ...Save ones.
        List<Object> objectList=new ArrayList<>();
        if(baseBillDatas!=null && baseBillDatas.length>0){
            SaveServiceHelper.save(baseBillDatas);
            objectList=Arrays.stream(baseBillDatas).map(item->item.get("id")).collect(Collectors.toList());
        }
        if(baseBillDatas!=null){
            saveWriteBaseBillByOther(baseBillDatas);
            log.info("反归档，其它单据同步基础单据");
        }
        if(baseBillDatas!=null){
            saveWriteOtherBillByBase(baseBillDatas);
            log.info("反归档，基础单据同步其它单据");
        }
        return objectList;
    }


    /**
     * 更新文件，并同步基础单据与其它单据
     * @param baseBillDatas 文件
     * @return 文件id
     */
    public static List<Object> syncBaseBillData(Collection<DynamicObject> baseBillDatas){
        // Null or empty collections return an empty list and skip syncing entirely. The array
        // form, by contrast, still calls the sync methods for an empty array.
        List<Object> objectList=new ArrayList<>();
        if(baseBillDatas!=null && !baseBillDatas.isEmpty()){
            objectList = syncBaseBillData(baseBillDatas.toArray(new DynamicObject[0]));
        }
        return objectList;
    }

    /**
     * Copies every non-entry property of each non-base bill into a base bill. Rows with id 0 get a
     * new base bill and a generated id, written to both objects. Rows that have an id reuse the
     * stored base bill when one exists, or get a new one otherwise. Base bill input returns at
     * once.
     */
    private static void saveWriteBaseBillByOtherOld(DynamicObject[] dataEntities){
        List<DynamicObject> baseBillList = new ArrayList<>();
        if(dataEntities.length > 0) {
            String formName = dataEntities[0].getDataEntityType().getName();
            if ("eafc_base_bill".equals(formName)) {
                return;
            }
            long notIdCount = Arrays.stream(dataEntities).filter(item -> item.getLong("id") == 0).count();
            long[] genLongIds = new long[0];
            if (notIdCount > 0) {
                // When any row lacks an id, one id is generated for every row of the array, not
                // only for each missing id. idIndex hands them out in order, so some generated ids
                // may not be assigned.
                genLongIds = DBServiceHelper.genLongIds("tk_eafc_base_bill", dataEntities.length);
            }
            AtomicInteger idIndex = new AtomicInteger(0);
            for (int i = 0; i < dataEntities.length; i++) {
                DynamicObject ext = dataEntities[i];
                if (ext.getLong("id") == 0) {
                    DynamicObject main = BusinessDataServiceHelper.newDynamicObject("eafc_base_bill");
                    setProperty(ext, main);
                    long genLongId = genLongIds[idIndex.getAndAdd(1)];
                    main.set("id", genLongId);
                    ext.set("id", genLongId);
                    baseBillList.add(main);
                } else {
                    Object billId = ext.get("id");
                    // Each existing id costs one exists query and possibly one load, so large
                    // batches make many database round trips.
                    boolean exists = QueryServiceHelper.exists("eafc_base_bill", billId);
                    if (exists) {
                        DynamicObject main = BusinessDataServiceHelper.loadSingle(billId, "eafc_base_bill");
                        setProperty(ext, main);
                        baseBillList.add(main);
                    } else {
                        DynamicObject main = BusinessDataServiceHelper.newDynamicObject("eafc_base_bill");
                        setProperty(ext, main);
                        baseBillList.add(main);
                    }
                }
            }
            if (baseBillList.size() > 0) {
                // All base bills, new and existing, are written in a single save call at the end.
                SaveServiceHelper.save(baseBillList.toArray(new DynamicObject[0]));
            }
        }
    }


    /**
     * 把其它单据与基础单据的公共字段写入基础单据，基础单据不存在时新建
     * @param dataEntities 其它单据
     */
    public static void saveWriteBaseBillByOtherSave(DynamicObject[] dataEntities){
        // Returns early for base bill input. Otherwise it reads the field keys of the first
        // element's type and treats every element as having that same type.
        Map<String, List<String>> allFieldKey = Collections.emptyMap();
        DynamicObjectType firstDyType = null;
        if(dataEntities.length > 0) {
            firstDyType = dataEntities[0].getDynamicObjectType();
            if(firstDyType != null) {
                String formName = firstDyType.getName();
                if ("eafc_base_bill".equals(formName)) {
                    return;
                }
                allFieldKey = EafcUtil.getEntityFieldKey(firstDyType);
            }
        }
        if(dataEntities.length == 0){
            return;
        }
        Map<String, Map> retDbDyObjMap = new HashMap<>();
        // The copy set is the intersection of the other form's field keys and all base bill field
        // keys, kept in the other form's key order. Only these fields are loaded and copied.
        List<String> baseKeyList = EafcUtil.getAllFieldKey("eafc_base_bill").get("eafc_base_bill");
        List<String> ohterBillList = allFieldKey.get(firstDyType.getName());
        List<String> currentBaseBillList = new ArrayList<>();
        for (String billKey : ohterBillList){
            if(baseKeyList.contains(billKey)){
                currentBaseBillList.add(billKey);
            }
        }
        String loadSql = String.join(",", currentBaseBillList);
        // Only non-zero ids are looked up; a row with id 0 finds no match and produces a new base
        // bill.
        Object[] billIds = Arrays.stream(dataEntities).filter(item->item.getLong("id")!=0).map(item->item.getLong("id")).toArray();
        Map<Long, DynamicObject> longDynamicObjectMap = QueryUtil.loadToMapById(billIds, "eafc_base_bill", loadSql);
        // Here retDbDyObjMap only ever holds the base bill key. Under it, "addNewList" and
        // "updateList" map to the objects to insert and the objects to rewrite.
        Map<String, List<DynamicObject>> retMap = retDbDyObjMap.computeIfAbsent("eafc_base_bill", k-> new HashMap<>());

        for (DynamicObject billObj : dataEntities) {
            Long billId = billObj.getLong("id");
            // A base bill found under the same id is reused. A new base bill receives the source
            // id only when id is among the copied keys.
            DynamicObject newDynamicObject = longDynamicObjectMap.get(billId);
            if(newDynamicObject == null) {
                newDynamicObject = BusinessDataServiceHelper.newDynamicObject("eafc_base_bill");
                List<DynamicObject> addNewList = retMap.computeIfAbsent("addNewList",k-> new ArrayList<>());
                addNewList.add(newDynamicObject);
            } else {
                List<DynamicObject> updateList = retMap.computeIfAbsent("updateList",k-> new ArrayList<>());
                updateList.add(newDynamicObject);
            }
            // 其它单据的值转移到基础档案
            for (String billKey: currentBaseBillList) {
                // Every shared key is overwritten, including keys whose value is null on the
                // source bill.
                newDynamicObject.set(billKey, billObj.get(billKey));
            }
        }

        Set<String> updateFormIds = retDbDyObjMap.keySet();
        for (String updateFormId : updateFormIds) {
            Map<String, List<DynamicObject>> map = retDbDyObjMap.getOrDefault(updateFormId, new HashMap<>());
            List<DynamicObject> updateList = map.get("updateList");
            List<DynamicObject> addNewList = map.get("addNewList");
            if(addNewList != null && !addNewList.isEmpty()) {
                // New rows and existing rows are both stored with save in this variant, whereas
                // saveWriteBaseBillByOther sends existing ones to update.
                SaveServiceHelper.save(addNewList.toArray(new DynamicObject[0]));
            }
            if(updateList != null && !updateList.isEmpty()) {
                SaveServiceHelper.save(updateList.toArray(new DynamicObject[0]));
            }
        }
    }

    /**
     * 把基础单据的公共字段写入对应类型的其它单据，其它单据不存在时新建
     * @param dataEntities 基础单据
     */
    public static void saveWriteOtherBillByBaseSave(DynamicObject[] dataEntities){
        // Mirror of saveWriteBaseBillByOtherSave: the input must be base bills, and for any other
        // type the method returns before writing anything.
        Map<String, List<String>> allFieldKey = Collections.emptyMap();
        Map<String, Map> retDbDyObjMap = new HashMap<>();
        if(dataEntities.length > 0) {
            DynamicObjectType firstDyType = dataEntities[0].getDynamicObjectType();
            String formName = firstDyType.getName();
            if (!"eafc_base_bill".equals(formName)) {
                return;
            }
            allFieldKey = EafcUtil.getEntityFieldKey(firstDyType);
        }
        // Files are grouped by the bill form id configured on their business type, so each group
        // is written to its own entity. Collectors.groupingBy throws when a file's business has no
        // form id, because null keys are rejected. An empty array gives an empty map, so the
        // method returns before allFieldKey, still empty, is read.
        Map<String, List<DynamicObject>> billFormGroup = Arrays.stream(dataEntities).collect(Collectors.groupingBy(item -> item.getString("eafc_business.eafc_billid")));
        if(billFormGroup.isEmpty()){
            return;
        }
        // All base bill field keys are loaded and copied for every target form, so each target
        // form needs properties with the same names.
        List<String> baseBillList = allFieldKey.get("eafc_base_bill");
        String loadSql = String.join(",", baseBillList);
        Set<String> billFormSet = billFormGroup.keySet();
        for (String billFormId : billFormSet) {
            List<DynamicObject> billObjs = billFormGroup.get(billFormId);
            // Existing target bills are found by the base bill's own id, so a base bill and its
            // per-type bill share one primary key.
            Object[] billIds = billObjs.stream().filter(item -> item.getLong("id") != 0).map(item -> item.getLong("id")).toArray();
            Map<Long, DynamicObject> longDynamicObjectMap = QueryUtil.loadToMapById(billIds, billFormId, loadSql);
            Map<String, List<DynamicObject>> retMap = retDbDyObjMap.computeIfAbsent(billFormId, k -> new HashMap<>());
            for (DynamicObject billObj : billObjs) {
                Long billId = billObj.getLong("id");
                DynamicObject newDynamicObject = longDynamicObjectMap.get(billId);
                if (newDynamicObject == null) {
                    // When no stored target bill exists, a new one of that form is created and
                    // queued for insert.
                    newDynamicObject = BusinessDataServiceHelper.newDynamicObject(billFormId);
                    List<DynamicObject> addNewList = retMap.computeIfAbsent("addNewList", k -> new ArrayList<>());
                    addNewList.add(newDynamicObject);
                } else {
                    List<DynamicObject> updateList = retMap.computeIfAbsent("updateList", k -> new ArrayList<>());
                    updateList.add(newDynamicObject);
                }
                // 基础档案的值转移到其它单据
                for (String baseKey : baseBillList) {
                    // Every base bill key is written to the target, replacing whatever value the
                    // target held.
                    newDynamicObject.set(baseKey, billObj.get(baseKey));
                }
            }
        }

        // For each form, inserts run before updates; both use save in this variant.
        Set<String> updateFormIds = retDbDyObjMap.keySet();
        for (String updateFormId : updateFormIds) {
            Map<String, List<DynamicObject>> map = retDbDyObjMap.getOrDefault(updateFormId, new HashMap<>());
            List<DynamicObject> updateList = map.get("updateList");
            List<DynamicObject> addNewList = map.get("addNewList");
            if(addNewList != null && !addNewList.isEmpty()) {
                SaveServiceHelper.save(addNewList.toArray(new DynamicObject[0]));
            }
            if(updateList != null && !updateList.isEmpty()) {
                SaveServiceHelper.save(updateList.toArray(new DynamicObject[0]));
            }
        }
    }

    /**
     * 把其它单据与基础单据的公共字段写入基础单据，基础单据不存在时新建
     * 更新
     * @param dataEntities 其它单据
     */
    public static void saveWriteBaseBillByOther(DynamicObject[] dataEntities){
        // Uses the same field intersection, lookup and copy as saveWriteBaseBillByOtherSave. The
        // difference is that existing base bills are written with SaveServiceHelper.update instead
        // of save.
        Map<String, List<String>> allFieldKey = Collections.emptyMap();
        DynamicObjectType firstDyType = null;
        if(dataEntities.length > 0) {
            firstDyType = dataEntities[0].getDynamicObjectType();
            if(firstDyType != null) {
                String formName = firstDyType.getName();
                if ("eafc_base_bill".equals(formName)) {
                    return;
                }
                allFieldKey = EafcUtil.getEntityFieldKey(firstDyType);
            }
        }
        // An empty array returns here, after the type check that needs a first element.
        if(dataEntities.length == 0){
            return;
        }
        Map<String, Map> retDbDyObjMap = new HashMap<>();
        List<String> baseKeyList = EafcUtil.getAllFieldKey("eafc_base_bill").get("eafc_base_bill");
        List<String> ohterBillList = allFieldKey.get(firstDyType.getName());
        List<String> currentBaseBillList = new ArrayList<>();
        for (String billKey : ohterBillList){
            if(baseKeyList.contains(billKey)){
                currentBaseBillList.add(billKey);
            }
        }

        String loadSql = String.join(",", currentBaseBillList);
        Object[] billIds = Arrays.stream(dataEntities).filter(item->item.getLong("id")!=0).map(item->item.getLong("id")).toArray();
        Map<Long, DynamicObject> longDynamicObjectMap = QueryUtil.loadToMapById(billIds, "eafc_base_bill", loadSql);
        Map<String, List<DynamicObject>> retMap = retDbDyObjMap.computeIfAbsent("eafc_base_bill", k-> new HashMap<>());

        for (DynamicObject billObj : dataEntities) {
            Long billId = billObj.getLong("id");
            DynamicObject newDynamicObject = longDynamicObjectMap.get(billId);
            if(newDynamicObject == null) {
                newDynamicObject = BusinessDataServiceHelper.newDynamicObject("eafc_base_bill");
                List<DynamicObject> addNewList = retMap.computeIfAbsent("addNewList",k-> new ArrayList<>());
                addNewList.add(newDynamicObject);
            } else {
                List<DynamicObject> updateList = retMap.computeIfAbsent("updateList",k-> new ArrayList<>());
                updateList.add(newDynamicObject);
            }
            // 其它单据的值转移到基础档案
            for (String billKey: currentBaseBillList) {
                newDynamicObject.set(billKey, billObj.get(billKey));
            }
        }

        Set<String> updateFormIds = retDbDyObjMap.keySet();
        for (String updateFormId : updateFormIds) {
            Map<String, List<DynamicObject>> map = retDbDyObjMap.getOrDefault(updateFormId, new HashMap<>());
            List<DynamicObject> updateList = map.get("updateList");
            List<DynamicObject> addNewList = map.get("addNewList");
            if(addNewList != null && !addNewList.isEmpty()) {
                SaveServiceHelper.save(addNewList.toArray(new DynamicObject[0]));
            }
            if(updateList != null && !updateList.isEmpty()) {
                // Existing base bills are passed to update and new ones to save, keeping the two
                // sets apart.
                SaveServiceHelper.update(updateList.toArray(new DynamicObject[0]));
            }
        }
    }

    /**
     * 把基础单据的公共字段写入对应类型的其它单据，其它单据不存在时新建
     * 更新
     * @param dataEntities 基础单据
     */
    public static void saveWriteOtherBillByBase(DynamicObject[] dataEntities){
        // Same grouping and copy as saveWriteOtherBillByBaseSave, with existing target bills
        // written through update. This is the direction syncBaseBillData uses for base bill input.
        Map<String, List<String>> allFieldKey = Collections.emptyMap();
        Map<String, Map> retDbDyObjMap = new HashMap<>();
        if(dataEntities.length > 0) {
            DynamicObjectType firstDyType = dataEntities[0].getDynamicObjectType();
            String formName = firstDyType.getName();
            if (!"eafc_base_bill".equals(formName)) {
                return;
            }
            allFieldKey = EafcUtil.getEntityFieldKey(firstDyType);
        }
        // Grouping by the business type's bill form id sends each file to its own target entity. A
        // file whose business has no form id makes groupingBy throw.
        Map<String, List<DynamicObject>> billFormGroup = Arrays.stream(dataEntities).collect(Collectors.groupingBy(item -> item.getString("eafc_business.eafc_billid")));
        if(billFormGroup.isEmpty()){
            return;
        }
        List<String> baseBillList = allFieldKey.get("eafc_base_bill");
        String loadSql = String.join(",", baseBillList);
        Set<String> billFormSet = billFormGroup.keySet();
        for (String billFormId : billFormSet) {
            List<DynamicObject> billObjs = billFormGroup.get(billFormId);
            Object[] billIds = billObjs.stream().filter(item -> item.getLong("id") != 0).map(item -> item.getLong("id")).toArray();
            // One query per target form loads the existing rows by the base bill ids.
            Map<Long, DynamicObject> longDynamicObjectMap = QueryUtil.loadToMapById(billIds, billFormId, loadSql);
            Map<String, List<DynamicObject>> retMap = retDbDyObjMap.computeIfAbsent(billFormId, k -> new HashMap<>());
            for (DynamicObject billObj : billObjs) {
                Long billId = billObj.getLong("id");
                DynamicObject newDynamicObject = longDynamicObjectMap.get(billId);
                if (newDynamicObject == null) {
                    newDynamicObject = BusinessDataServiceHelper.newDynamicObject(billFormId);
                    List<DynamicObject> addNewList = retMap.computeIfAbsent("addNewList", k -> new ArrayList<>());
                    addNewList.add(newDynamicObject);
                } else {
                    List<DynamicObject> updateList = retMap.computeIfAbsent("updateList", k -> new ArrayList<>());
                    updateList.add(newDynamicObject);
                }
                // 基础档案的值转移到其它单据
                for (String baseKey : baseBillList) {
                    newDynamicObject.set(baseKey, billObj.get(baseKey));
                }
            }
        }

        Set<String> updateFormIds = retDbDyObjMap.keySet();
        for (String updateFormId : updateFormIds) {
            Map<String, List<DynamicObject>> map = retDbDyObjMap.getOrDefault(updateFormId, new HashMap<>());
            List<DynamicObject> updateList = map.get("updateList");
            List<DynamicObject> addNewList = map.get("addNewList");
            if(addNewList != null && !addNewList.isEmpty()) {
                SaveServiceHelper.save(addNewList.toArray(new DynamicObject[0]));
            }
            if(updateList != null && !updateList.isEmpty()) {
                // Existing target bills are passed to update; the new ones were saved first.
                SaveServiceHelper.update(updateList.toArray(new DynamicObject[0]));
            }
        }
    }

    /**
     * 设置属性
     * @param ext 来源
     * @param main 目标
     */
    private static void setProperty(DynamicObject ext, DynamicObject main) {
        // Walks the properties of the target's type and copies each one by name from the source,
        // skipping entry collections. The source type is therefore expected to expose the same
        // property names.
        DataEntityPropertyCollection coll = main.getDynamicObjectType().getProperties();
        for (IDataEntityProperty prop : coll) {
            if (prop instanceof EntryProp)
                continue;
            main.set(prop.getName(), ext.get(prop.getName()));
        }
    }


    /**
     * 获取允许的案卷类型
     * @param fileIds 文件id
     * @return 档案类型和允许的案卷业务类型
     */
    public static CataBusinessType getFileAllowVolumeTypeIds(List<Long> fileIds){
        // When no file matches, the result carries a null category and null business ids.
        CataBusinessType businessType = new CataBusinessType();
        DynamicObjectCollection billQuery = QueryServiceHelper.query("eafc_base_bill",
                "eafc_business.id,eafc_business.number", new QFilter[]{new QFilter("id", "in", fileIds)});
        if (billQuery.size() == 0) {
            return businessType;
        }

        // 档案类型固定为凭证
        businessType.setCategoryId(getIdByNumber("eafc_category","PZ").get(0));

        // 文件所属业务类型
        List<Long> subBusinessIds = billQuery.stream().map(item -> item.getLong("eafc_business.id")).distinct().collect(Collectors.toList());
        // 案卷业务类型
        List<String> volumeBusinessNumList = Arrays.asList("PZ", "FP", "DY", "HD");

        // 筛选允许所有文件业务类型的案卷业务类型
        List<String> filterBusinessNum = volumeBusinessNumList.stream().filter(businessNum -> {
            // For each of PZ, FP, DY and HD, the allowed file business ids of that volume business
            // are compared with the files' distinct business ids through EafcUtil.isSubList, and
            // the numbers that pass are kept. The category is always the one numbered PZ, and
            // get(0) fails if no such category exists.
            List<Long> parentBusiness = getFileBusIdsByVolumeBus(businessNum);
            return EafcUtil.isSubList(parentBusiness, subBusinessIds);
        }).collect(Collectors.toList());

        // The kept numbers are turned back into business type ids. The list order follows the
        // query result, not the PZ, FP, DY, HD order.
        List<Long> volumeBusinessIds = getIdByNumber("eafc_business_type",filterBusinessNum.toArray(new String[0]));
        businessType.setBusinessIds(volumeBusinessIds);
        return businessType;
    }

    /**
     * 根据编码获取业务类型ID
     * @param businesNumbers 业务类型编码
     * @return 业务类型ID
     */
    public static List<Long> getBusinessIdByNumber(String ...businesNumbers){
        // Looks up business type ids by number in one IN query. Numbers without a match are simply
        // absent, so the list can be shorter than the input, and its order follows the query.
        List<Long> list = new ArrayList<>();
        DynamicObjectCollection query = QueryServiceHelper.query("eafc_business_type", "id",
                new QFilter[]{new QFilter("number", "in", businesNumbers)});

        if (query.size() == 0) {
            return list;
        }
        return query.stream().map(item -> item.getLong("id")).collect(Collectors.toList());
    }

    /**
     * 根据编码获取档案类型ID
     * @param numbers 档案类型编码
     * @return 档案类型ID
     */
    public static List<Long> getCategoryIdByNumber(String ...numbers){
        return getIdByNumber("eafc_category",numbers);
    }

    /**
     * 根据编码查找id
     * @param entityname 数据库实体
     * @param numbers 编码
     * @return id
     */
    private static List<Long> getIdByNumber(String entityname,String ...numbers){
        // Generic number-to-id lookup shared by getCategoryIdByNumber and
        // getFileAllowVolumeTypeIds; an empty result yields a new empty list.
        List<Long> list = new ArrayList<>();
        DynamicObjectCollection query = QueryServiceHelper.query(entityname, "id",
                new QFilter[]{new QFilter("number", "in", numbers)});
        if (query.size() == 0) {
            return list;
        }
        return query.stream().map(item -> item.getLong("id")).collect(Collectors.toList());
    }


    /**
     * 档案类型 业务类型
     */
    public static class CataBusinessType{
        /**
         * Category id and allowed volume business ids. Both stay null when the object is built
         * with the no-argument constructor and never set.
         */
        private Long categoryId;
        private List<Long> businessIds;

        public CataBusinessType() {
        }

        public CataBusinessType(Long categoryId, List<Long> businessIds) {
            this.categoryId = categoryId;
            this.businessIds = businessIds;
        }

        public Long getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(Long categoryId) {
            this.categoryId = categoryId;
        }

        public List<Long> getBusinessIds() {
            return businessIds;
        }

        public void setBusinessIds(List<Long> businessIds) {
            this.businessIds = businessIds;
        }
    }

    /**
     * 根据年和月份值获取期间（该月第一天）
     * @param yearDate 年
     * @param monthStr 月
     * @return 期间
     */
    public static Date getPeriodByYearAndMonth(Date yearDate, String monthStr){
        // The month text is one-based and is converted to Calendar's zero-based month; blank text
        // means January. Example: a year date in 2024 with "3" gives March 1, 2024.
        // Integer.parseInt throws for non-numeric text.
        int monthInt = 0;
        if(StringUtils.isNotBlank(monthStr)) {
            monthInt = Integer.parseInt(monthStr) - 1;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(yearDate);
        int weekYear = calendar.get(Calendar.YEAR);
        Calendar newCal = Calendar.getInstance();
        // Only year, month and day are set, so hour, minute, second and millisecond keep the
        // values from the moment Calendar.getInstance was called.
        newCal.set(weekYear,monthInt, 1);
        return newCal.getTime();
    }


    /**
     * 获取文件编号里最后一段数字作为凭证号
     * @param dynamicObject 文件
     * @return 凭证号
     */
    public static Long getPzNum(DynamicObject dynamicObject){
        // Reads the file code and applies the string rules: -1 for a blank code, 0 when it has no
        // digits, otherwise the last number.
        String filecode = dynamicObject.getString("eafc_file_code");
        return getPzNum(filecode);
    }

    /**
     * 获取文件编号里最后一段数字作为凭证号，编号为空返回-1，没有数字返回0
     * @param filecode 文件编号
     * @return 凭证号
     */
    public static Long getPzNum(String filecode){
        // A blank code gives -1, a code with no numbers gives 0, so both order before real
        // numbers. Example: if EafcUtil.getNum returns "2024" and "15" for a code, the result is
        // 15. The last element must fit a Long, or new Long throws.
        Long code = -1L;
        if(StringUtils.isNotBlank(filecode)){
            List<String> nums = EafcUtil.getNum(filecode) ;
            if(nums.size() > 0){
                code = new Long(nums.get(nums.size() -1));
            } else {
                code = 0L;
            }

        }
        return code;
    }

    /**
     * 获取文件编号里的凭证号
     * @param filecode 文件编号
     * @return 凭证号(String类型)
     */
    public static String getPzNumStr(String filecode){
        // String form of getPzNum's rule: the last element from EafcUtil.getNum, or an empty
        // string when the code is blank or yields no numbers.
        String code = "";
        if(StringUtils.isNotBlank(filecode)){
            List<String> nums = EafcUtil.getNum(filecode) ;
            if(!nums.isEmpty()){
                code = nums.get(nums.size() -1);
            } else {
                code = "";
            }
        }
        return code;
    }

    /**
     * 获取文件编号里的凭证字
     * @param filecode 文件编号
     * @return 凭证字
     */
    public static String getPzWord(String filecode){
        // Removes as many trailing characters as the number string is long. Example: code "JZ-15"
        // with number string "15" yields "JZ-", and a code made only of that number yields an
        // empty word. Because the cut is by length, the number is expected to be the last part of
        // the code.
        String code = "";
        if(StringUtils.isNotBlank(filecode)){
            String codePz = getPzNumStr(filecode);
            if(filecode.length() == codePz.length()){
                return "";
            } else if(filecode.length() > codePz.length()){
                return filecode.substring(0, filecode.length() - codePz.length());
            }
        }
        return code;
    }

    /**
     * 获取已经存在案卷集合
     * @param dto 案卷基本信息
     * @param blankVolumeId 排除的空卷id
     * @return  已经存在的案卷编号集合
     */
    public static Set<String> getExistVolumeSet(VolumeGenDto dto,Long blankVolumeId){
        // Volumes are matched on the dto's archive organization, book type and business, and on
        // eafc_year falling within the dto year when a year is given. The volume blankVolumeId is
        // left out, so its own number does not count as taken.
        QFilter typeFilter = new QFilter("eafc_arcorg.id", QCP.equals, dto.getOrgId())
                .and("eafc_eafc_book_type.id",QCP.equals,  dto.getBookTypeId())
                .and("eafc_eafc_business.id", QCP.equals,  dto.getBusinessId());

        if(dto.getYear() != null){
            Date[] endDateYear = DateUtils.getStartAndEndDateYear(dto.getYear());
            typeFilter.and("eafc_year", QCP.large_equals, endDateYear[0])
            .and("eafc_year", QCP.less_equals, endDateYear[1]);
        }
        // 不包括指定的空卷
        typeFilter.and("id", QCP.not_equals, blankVolumeId);

        // Only the volume numbers are kept. Duplicates collapse in the set, and the result is
        // never null.
        DynamicObjectCollection queryVolumes = QueryServiceHelper.query("eafc_volume",
                "eafc_eafc_volume,eafc_volume_name", new QFilter[]{typeFilter});
        Set<String> volumeNums = null;
        if (queryVolumes.size() > 0) {
            volumeNums = queryVolumes.stream().map(item -> item.getString("eafc_eafc_volume")).collect(Collectors.toSet());
        } else {
            volumeNums = new HashSet<>();
        }
        return volumeNums;
    }

    /**
     * 查看是否是空卷
     * @param volumeId 案卷id
     * @return 是否没有关联文件
     */
    public static boolean isEmptyVolume(Long volumeId){
        // A volume counts as empty when no base bill points at it through eafc_volume_relationid,
        // whatever that file's status is.
        QFilter filter = new QFilter("eafc_volume_relationid",QCP.equals, volumeId);
        return !QueryServiceHelper.exists("eafc_base_bill",filter.toArray());
    }

    /**
     * 获取案卷的起始日期和截止日期
     * @param volumnDyObj 案卷对象
     * @param formType  TYPE_BB为报表，其它为默认案卷
     * @return 起始日期和截止日期
     */
    public static Date[] getVolumeStartAndEnd(DynamicObject volumnDyObj, String formType ){
        // Reads year, month and business number from the volume, so those fields must be loaded.
        // The form type and month then choose between the report ranges and the monthly or yearly
        // default ranges.
        Date yearDate = volumnDyObj.getDate("eafc_year");
        String monthStr = volumnDyObj.getString("eafc_month");
        String busNum = volumnDyObj.getString("eafc_eafc_business.number");
        Calendar startCal = Calendar.getInstance();
        Calendar endCal = Calendar.getInstance();
        // Report volumes: the period built from year and month fixes the year, and the business
        // number chooses the months. Example for JB with quarter "2": start month 4 and end month
        // 6 become zero-based 3 and 5, giving April 1 00:00:00 to June 30 23:59:59. BNB with half
        // "2" gives July 1 to December 31.
        if("TYPE_BB".equals(formType)){
            String quarterStr = volumnDyObj.getString("eafc_quarter");
            String halfyearStr = volumnDyObj.getString("eafc_halfyear");
            startCal =  Calendar.getInstance();
            endCal =  Calendar.getInstance();
            Date period = VolumeUtil.getPeriodByYearAndMonth(yearDate, monthStr);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(period);
            startCal.set(Calendar.MILLISECOND, 0);
            int startMonth = 0;
            int endMonth = 0;
            // Monthly reports span the single month of the period.
            if("YB".equals(busNum)){
                startMonth = calendar.get(Calendar.MONTH);
                endMonth = calendar.get(Calendar.MONTH);
            } else if("JB".equals(busNum)){
                // Quarter and half-year codes must be numeric, because parseInt throws otherwise.
                int multiple = Integer.parseInt(quarterStr);
                startMonth = (multiple - 1) * 3 + 1;
                endMonth = multiple * 3;
                startMonth = startMonth > 0 ? startMonth - 1 : startMonth;
                endMonth = endMonth > 0 ? endMonth - 1 : endMonth;
            } else if ("BNB".equals(busNum)){
                int multiple = Integer.parseInt(halfyearStr);
                startMonth = (multiple - 1) * 6 + 1;
                endMonth = multiple * 6;
                startMonth = startMonth > 0 ? startMonth - 1 : startMonth;
                endMonth = endMonth > 0 ? endMonth - 1 : endMonth;
            } else {
                // Any other report business runs from the period's month to December; with a blank
                // month that is the whole year.
                startMonth = calendar.get(Calendar.MONTH);
                endMonth = 11;
            }
            startCal.set(calendar.get(Calendar.YEAR)
                    , startMonth
                    ,1,0,0,0);
            // The end is first set to day 1, so the month is fixed before the day is raised to
            // that month's last day. Setting a late day directly could roll over into the next
            // month.
            endCal.set(calendar.get(Calendar.YEAR)
                    , endMonth
                    , 1,23,59,59);
            endCal.set(Calendar.DAY_OF_MONTH, endCal.getActualMaximum(Calendar.DAY_OF_MONTH));
        } else if(StringUtils.isNotBlank(monthStr)) {
            // Monthly volume: first to last day of the month. Example: year 2024 with month "2"
            // gives 2024-02-01 00:00:00.000 to 2024-02-29 23:59:59.
            Date period = VolumeUtil.getPeriodByYearAndMonth(yearDate, monthStr);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(period);
            startCal =  Calendar.getInstance();
            startCal.set(calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH), 1,0, 0, 0);
            startCal.set(Calendar.MILLISECOND, 0);
            endCal =  Calendar.getInstance();
            endCal.set(calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH)
                    , calendar.getActualMaximum(Calendar.DAY_OF_MONTH),23, 59, 59);
        } else {
            // No month given: the whole year of eafc_year, from January 1 00:00:00.000 to December
            // 31 23:59:59.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(yearDate);
            startCal =  Calendar.getInstance();
            startCal.set(Calendar.MILLISECOND, 0);
            startCal.set(calendar.get(Calendar.YEAR),0, 1,0, 0, 0);
            endCal =  Calendar.getInstance();
            endCal.set(calendar.get(Calendar.YEAR),11, 31,23, 59, 59);
        }
        return new Date[]{startCal.getTime(),endCal.getTime()};
    }

    /**
     * Returns the first instant and the last second of the month containing period. The last day
     * comes from getActualMaximum on the period's own calendar, so February and 30-day months end
     * on the correct day.
     */
    public static Date[] getDateMonthStartAndEnd(Date period){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(period);
        Calendar startCal =  Calendar.getInstance();
        startCal.set(calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH), 1,0, 0, 0);
        startCal.set(Calendar.MILLISECOND, 0);
        Calendar endCal =  Calendar.getInstance();
        endCal.set(calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH)
                , calendar.getActualMaximum(Calendar.DAY_OF_MONTH),23, 59, 59);
        return new Date[]{startCal.getTime(),endCal.getTime()};
    }

    /**
     * Same as the month version, but for the whole year of period: January 1 00:00:00.000 to
     * December 31 23:59:59.
     */
    public static Date[] getDateYearStartAndEnd(Date period){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(period);
        Calendar startCal =  Calendar.getInstance();
        startCal.set(calendar.get(Calendar.YEAR),0, 1,0, 0, 0);
        startCal.set(Calendar.MILLISECOND, 0);
        Calendar endCal =  Calendar.getInstance();
        endCal.set(calendar.get(Calendar.YEAR),11, 31,23, 59, 59);
        return new Date[]{startCal.getTime(),endCal.getTime()};
    }

    /**
     * 产生新的出现最小的值
     * @param havNums 已经生成的list
     * @param total 生成的值包含在1 ～ total 的值
     * @return 最新生成序号
     */
    public static int complementNum(List<Integer> havNums, int total){
        // Scans 1 to total in order and takes the first number not yet in havNums, adding it to
        // the list so repeated calls hand out distinct numbers. Example: havNums [1, 2, 4] with
        // total 5 returns 3 and leaves [1, 2, 4, 3]. When every number is taken, 0 is returned and
        // the list is unchanged.
        for (int i = 1; i <= total; i++) {
            if(!havNums.contains(i)){
                havNums.add(i);
                return i;
            }
        }
        return 0;
    }

    /**
     * 通过文件信息查询可用案卷
     * @param billObjs 文件
     * @param qFilterDate 期间过滤条件
     * @return 案卷数据包
     */
    public static List<DynamicObject> getCategoryVolumes(List<DynamicObject> billObjs, QFilter qFilterDate,
                                                             Object orgId, Object bookTypeId, Object businessId){
        // Selects volumes of the same archive organization, book type and business whose status is
        // not VolumeStauts.VAR_9, combined with the caller's period filter.
        QFilter typeFilter = new QFilter("eafc_arcorg.id", QCP.equals, orgId)
                .and("eafc_eafc_book_type.id",QCP.equals,  bookTypeId)
                .and("eafc_eafc_business.id", QCP.equals,  businessId)
                .and("eafc_volume_stauts",QCP.not_equals, EafcVolumeConstant.VolumeStauts.VAR_9.getValue());
        // Non-zero ids of billObjs are excluded from the volume ids that can match.
        List<Long> existBillIds = billObjs.stream().filter(item -> item.getLong("id") != 0L)
                .map(item -> item.getLong("id")).collect(Collectors.toList());
        if(!existBillIds.isEmpty()){
            typeFilter.and("id",QCP.not_in,existBillIds);
        }
        QFilter[] filterVolume = new QFilter[]{typeFilter, qFilterDate};
        DynamicObject[] volumeObjs = BusinessDataServiceHelper.load("eafc_volume",
                "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,eafc_org,eafc_eafc_book_type,eafc_volume_name,eafc_eafc_period,eafc_eafc_basedatafield,eafc_eafc_business,eafc_volume_user,eafc_volume_time,eafc_eafc_update_time,eafc_archivenum,eafc_eafc_data_stauts,eafc_eafc_storage_period,eafc_eafc_eafc_entity_status,eafc_source_system,eafc_eafc_check_status,eafc_eafc_volume,eafc_eafc_encrypt_type,eafc_catalogue,eafc_boxcount,eafc_eafc_open_log,eafc_eafc_desc,eafc_filecount,eafc_pagecount,eafc_duty_user,eafc_save_location,eafc_reviewer,eafc_register,eafc_register_time,eafc_year,eafc_month,eafc_billdatestart,eafc_billdateend,eafc_billnumrange,eafc_attachmentcount,eafc_maskmsg,eafc_boxnumber,eafc_boxwidth,eafc_boxcapacity,eafc_volume_stauts,eafc_errmsg,eafc_halfyear,eafc_quarter,eafc_showperiod,eafc_record_pk,eafc_book_show,eafc_book_total_show,eafc_book,eafc_book_total,eafc_box,eafc_record_person,eafc_record_time,eafc_record_no,eafc_expire_time,eafc_check_result,eafc_inspect_detail,eafc_voucher_type,eafc_arch_detail,eafc_shelf_location_obj,eafc_arcorg,eafc_general_org,fpy_volume_mode", filterVolume);
        // The result is always a mutable list, empty when nothing matches.
        List<DynamicObject> volumeObjList = null;
        if(volumeObjs.length >0){
            volumeObjList = Arrays.stream(volumeObjs).collect(Collectors.toList());
        } else{
            volumeObjList = new ArrayList<>();
        }
        return volumeObjList;
    }

    /**
     * 获取案卷名称
     * 规则：机构名称+年+周期名称+"-"+业务类型名称
     * @param org 机构
     * @param business 业务类型
     * @param year 年
     * @param cycleName 周期名称
     * @return 案卷名称
     */
    public static String getVolumeName(DynamicObject org, DynamicObject business, Date year, String cycleName){
        // The year text is the four-digit year followed by 年, and a missing name on the
        // organization or business becomes an empty string. Example: organization A, year 2024,
        // cycle Q1 and business B give "A2024年Q1-B".
        String weekYear = DateUtils.format(year, "yyyy");
        String yearStr = weekYear + "年";
        String businessName = business.get("name") != null ? business.getString("name") : "";
        String orgName = org.get("name") != null ? org.getString("name") : "";
        return orgName + yearStr + cycleName + "-" + businessName;
    }

    /**
     * 清除 文件的案卷信息
     * @param baseBill 文件
     */
    public static void clearFileVolumeInfo(DynamicObject baseBill){
        // Only the relation id and the volume number are cleared; volume type, serial number and
        // status stay as they are, unlike in splitFileAndBookNotSupport. Nothing is saved here.
        baseBill.set("eafc_volume_relationid", 0L);
        baseBill.set("eafc_volume", null);
    }

    /**
     * Names the volume field that holds the cycle for a business. For a category numbered BB it is
     * eafc_month for YB, eafc_quarter for JB, eafc_halfyear for BNB, and empty for any other
     * report business; every other category uses eafc_month. The business must carry its
     * eafc_category object.
     */
    public static String getVolumeCycleField(DynamicObject business){
        // 获取档案类型
        DynamicObject category = business.getDynamicObject("eafc_category");

        String busNum = business.get("number") != null ? business.getString("number") : "";

        if("BB".equals(category.getString("number"))){
            if("YB".equals(busNum)){
                return "eafc_month";
            } else if("JB".equals(busNum)){
                return "eafc_quarter";
            }else if("BNB".equals(busNum)){
                return "eafc_halfyear";
            } else {
               return "";
            }
        }
        return "eafc_month";
    }

    /**
     * Removes duplicate volumes by id, then finds which of them still hold files that are not in
     * blankFileId and not in data status VAR_9. Volumes left with no such file are deleted, and
     * the rest go through the four_inspect operation. The TreeSet comparator keys on id, so the
     * working list is also sorted by id.
     */
    public static void execVolumeUpdate(List<DynamicObject> inputVolumes, List<Long> blankFileId) {
        ArrayList<DynamicObject> volumes =
        inputVolumes.stream()
                .collect(Collectors.collectingAndThen(Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(dyobj -> dyobj.getLong("id")))), ArrayList::new));
        List<Long> volumeIdList = volumes.stream().map(item->item.getLong("id")).collect(Collectors.toList());
        QFilter filter =new QFilter("eafc_volume_relationid", QCP.in,volumeIdList)
                .and("eafc_data_stauts",QCP.not_equals,EafcBaseBillConstant.DataStauts.VAR_9.getValue())
                .and("id",QCP.not_in,blankFileId);
        DataSet relDataSet = null;
        try {
            // Only the relation id column is read; grouping by it yields one row per volume that
            // still has qualifying files.
            relDataSet = QueryServiceHelper.queryDataSet(VolumeUtil.class.getName(), "eafc_base_bill", "eafc_volume_relationid",
                    filter.toArray(), null);

            relDataSet = relDataSet.groupBy(new String[]{"eafc_volume_relationid"}).finish();
            List<Long> existVolumeIds = new ArrayList<>();
            // Volumes in the input but absent from the grouped result hold no qualifying file, and
            // are the ones deleted.
            List<Long> noExistVolumeIds = new ArrayList<>(volumeIdList);
            relDataSet.forEach(item->existVolumeIds.add(item.getLong("eafc_volume_relationid")));
            noExistVolumeIds.removeAll(existVolumeIds);
            if(!noExistVolumeIds.isEmpty()){

                // Deletion goes through the delete operation of eafc_volume rather than a direct
                // removal.
                OperationServiceHelper.executeOperate("delete", "eafc_volume",
                        volumes.stream().filter(item->noExistVolumeIds.contains(item.getLong("id"))).toArray(DynamicObject[]::new),OperateOption.create());
            }
            if(!existVolumeIds.isEmpty()){
                // Volumes that still hold files are all inspected in a single operation call.
                OperationServiceHelper.executeOperate("four_inspect", "eafc_volume",
                        volumes.stream().filter(item->existVolumeIds.contains(item.getLong("id"))).toArray(DynamicObject[]::new),OperateOption.create());
            }
        } finally {
            // The data set is closed in finally, so the query result is released even when an
            // operation throws.
            if (relDataSet != null) {
                relDataSet.close();
            }
        }

    }


    /**
     * 获取可用的已存在的案卷集合
     * @param billObjs 文件
     * @param orgId 组织id
     * @param bookTypeId 账簿id
     * @param businessId 业务类型
     * @param typeDto 案卷明细
     * @return 案卷数据包
     */
    public static List<DynamicObject> getSystemInputVolumes(List<DynamicObject> billObjs,  Object orgId,
                                                            Object bookTypeId, Object businessId, AutoVolumeHelper.DetailDto typeDto){
        // Candidates share organization, book type and business, have status 1, 2 or 7, and match
        // the dto's archive detail string exactly.
        QFilter typeFilter = new QFilter("eafc_arcorg.id", QCP.equals, orgId)
                .and("eafc_eafc_book_type.id",QCP.equals,  bookTypeId)
                .and("eafc_eafc_business.id", QCP.equals,  businessId)
                .and("eafc_volume_stauts",QCP.in, new String[]{"1","2","7"});
        typeDto.getMap();
        String archDetailString = typeDto.getArchDetailString();
        // 案卷明细号对应
        typeFilter.and("eafc_arch_detail", QCP.equals, archDetailString);
        // Non-zero ids of billObjs are excluded from the candidate volume ids, as in
        // getCategoryVolumes.
        List<Long> existBillIds = billObjs.stream().filter(item -> item.getLong("id") != 0L)
                .map(item -> item.getLong("id")).collect(Collectors.toList());
        if(!existBillIds.isEmpty()){
            typeFilter.and("id",QCP.not_in,existBillIds);
        }
        QFilter[] filterVolume = new QFilter[]{typeFilter};
        DynamicObject[] volumeObjs = BusinessDataServiceHelper.load("eafc_volume",
                "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,eafc_org,eafc_eafc_book_type,eafc_volume_name,eafc_eafc_period,eafc_eafc_basedatafield,eafc_eafc_business,eafc_volume_user,eafc_volume_time,eafc_eafc_update_time,eafc_archivenum,eafc_eafc_data_stauts,eafc_eafc_storage_period,eafc_eafc_eafc_entity_status,eafc_source_system,eafc_eafc_check_status,eafc_eafc_volume,eafc_eafc_encrypt_type,eafc_catalogue,eafc_boxcount,eafc_eafc_open_log,eafc_eafc_desc,eafc_filecount,eafc_pagecount,eafc_duty_user,eafc_save_location,eafc_reviewer,eafc_register,eafc_register_time,eafc_year,eafc_month,eafc_billdatestart,eafc_billdateend,eafc_billnumrange,eafc_attachmentcount,eafc_maskmsg,eafc_boxnumber,eafc_boxwidth,eafc_boxcapacity,eafc_volume_stauts,eafc_errmsg,eafc_halfyear,eafc_quarter,eafc_showperiod,eafc_record_pk,eafc_book_show,eafc_book_total_show,eafc_book,eafc_book_total,eafc_box,eafc_record_person,eafc_record_time,eafc_record_no,eafc_expire_time,eafc_check_result,eafc_inspect_detail,eafc_voucher_type,eafc_arch_detail,eafc_shelf_location_obj,eafc_arcorg,eafc_general_org,fpy_volume_mode", filterVolume);
        List<DynamicObject> volumeObjList = null;
        if(volumeObjs.length >0){
            volumeObjList = Arrays.stream(volumeObjs).collect(Collectors.toList());
        } else{
            volumeObjList = new ArrayList<>();
        }
        return volumeObjList;
    }


    /**
     * 获取指定期间的可用已存在的案卷集合
     * @param billObjs 文件
     * @param qFilterDate 期间
     * @param orgId 组织id
     * @param bookTypeId 账簿id
     * @param businessId 业务类型
     * @return 案卷数据包
     */
    public static List<DynamicObject> getSystemInputVolumesOld(List<DynamicObject> billObjs, QFilter qFilterDate,
                                                            Object orgId, Object bookTypeId, Object businessId, String voucherType, String system){
        // Older candidate query: instead of the archive detail string it matches voucher type and
        // source system, and it adds the caller's period filter.
        QFilter typeFilter = new QFilter("eafc_arcorg.id", QCP.equals, orgId)
                .and("eafc_eafc_book_type.id",QCP.equals,  bookTypeId)
                .and("eafc_eafc_business.id", QCP.equals,  businessId)
                .and("eafc_voucher_type", QCP.equals,  voucherType)
                .and("eafc_source_system",QCP.equals,  system)
                .and("eafc_volume_stauts",QCP.in, new String[]{"1","2","7"});
        List<Long> existBillIds = billObjs.stream().filter(item -> item.getLong("id") != 0L)
                .map(item -> item.getLong("id")).collect(Collectors.toList());
        if(existBillIds.size() >0){
            typeFilter.and("id",QCP.not_in,existBillIds);
        }
        QFilter[] filterVolume = new QFilter[]{typeFilter, qFilterDate};
        DynamicObject[] volumeObjs = BusinessDataServiceHelper.load("eafc_volume",
                "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,eafc_org,eafc_eafc_book_type,eafc_volume_name,eafc_eafc_period,eafc_eafc_basedatafield,eafc_eafc_business,eafc_volume_user,eafc_volume_time,eafc_eafc_update_time,eafc_archivenum,eafc_eafc_data_stauts,eafc_eafc_storage_period,eafc_eafc_eafc_entity_status,eafc_source_system,eafc_eafc_check_status,eafc_eafc_volume,eafc_eafc_encrypt_type,eafc_catalogue,eafc_boxcount,eafc_eafc_open_log,eafc_eafc_desc,eafc_filecount,eafc_pagecount,eafc_duty_user,eafc_save_location,eafc_reviewer,eafc_register,eafc_register_time,eafc_year,eafc_month,eafc_billdatestart,eafc_billdateend,eafc_billnumrange,eafc_attachmentcount,eafc_maskmsg,eafc_boxnumber,eafc_boxwidth,eafc_boxcapacity,eafc_volume_stauts,eafc_errmsg,eafc_halfyear,eafc_quarter,eafc_showperiod,eafc_record_pk,eafc_book_show,eafc_book_total_show,eafc_book,eafc_book_total,eafc_box,eafc_record_person,eafc_record_time,eafc_record_no,eafc_expire_time,eafc_check_result,eafc_inspect_detail,eafc_voucher_type,eafc_arch_detail,eafc_shelf_location_obj,eafc_arcorg,eafc_general_org,fpy_volume_mode", filterVolume);
        List<DynamicObject> volumeObjList = null;
        if(volumeObjs.length >0){
            volumeObjList = Arrays.stream(volumeObjs).collect(Collectors.toList());
        } else{
            volumeObjList = new ArrayList<>();
        }
        return volumeObjList;
    }

    /**
     * 根据业务类型获取月周期期间字符
     * @param billObj 文件对象
     * @param cateNum 档案类型
     * @param busNum 业务类型
     * @return 月周期期间字符串
     */
    public static String getMonthStrByBus(DynamicObject billObj,String cateNum, String busNum){
        // Returns a file's cycle value for its business: the month for monthly reports and for any
        // non-report category, the quarter for JB, eafc_half_year for BNB, and null for other
        // report types or for a blank value.
        String month = billObj.getString("eafc_month");
        if ("BB".equals(cateNum)) {
            if ("YB".equals(busNum)) {
                if(StringUtils.isBlank(month)){
                    return null;
                }
                return month;
            } else if ("JB".equals(busNum)) {
                String quarter = billObj.getString("eafc_quarter");
                if(StringUtils.isBlank(quarter)){
                    return null;
                }
                return quarter;
            } else if ("BNB".equals(busNum)){
                String halfyear = billObj.getString("eafc_half_year");
                if(StringUtils.isBlank(halfyear)){
                    return null;
                }
                return halfyear;
            } else {
                return null;
            }
        } else {
            if(StringUtils.isBlank(month)){
                return null;
            }
            return month;
        }
    }




    /**
     * 计算凭证数据集合的凭证号范围和起始日期
     * @param pzBills 凭证
     * @return key值为：billnumrange（凭证号范围）、startTime(起始日期)、endTime(结束日期)
     */
    public static Map<String, Object> getBillRange(List<DynamicObject> pzBills) {
        // Sorts by getPzNum, so the order follows the last number in each file code and blank
        // codes (-1) come first. The first and last sorted files give the period span and the
        // range text.
        Map<String, Object> map = new HashMap<>();
        String billnumrange = "";
        Date startTime = null;
        Date endTime = null;
        //记录文件数量
        Integer voucherCount = pzBills.size();
        if (voucherCount.intValue() > 1) {
            // Example: codes ending in 3, 10 and 7 sort as 3, 7, 10, so the range reads from the
            // code ending in 3 to the code ending in 10, joined by " - ".
            List<DynamicObject> sortFiles = pzBills.stream().sorted(Comparator.comparing(dynamicObject->getPzNum(dynamicObject))).collect(Collectors.toList());
            DynamicObject firstPz = sortFiles.get(0);
            DynamicObject endPz = sortFiles.get(sortFiles.size() - 1);
            startTime = firstPz.getDate("eafc_period");
            endTime = endPz.getDate("eafc_period");
            billnumrange = firstPz.getString("eafc_file_code") + " - " + endPz.getString("eafc_file_code");
        } else if (voucherCount.intValue() == 1) {
            billnumrange = pzBills.get(0).getString("eafc_file_code");
            startTime = pzBills.get(0).getDate("eafc_period");
            endTime = pzBills.get(0).getDate("eafc_period");
        }
        map.put("billnumrange", billnumrange);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        return map;
    }

    /**
     * 业务期间 周期的值相等的
     * @param busNum 业务类型编码
     * @param year 年
     * @param cycleVal 周期值
     * @return 周期过滤条件
     */
    public static QFilter getCycleFilter(String busNum, Date year, String cycleVal){
        // 获取年的开始时间和结束时间
        Date[] startAndEnd = getDateYearStartAndEnd(year);
        // Always bounds eafc_year to the calendar year of year, then adds the cycle field chosen
        // by the business: the quarter for JB, the half year for BNB, and otherwise the month when
        // cycleVal is not blank. Example: JB, 2024 and "2" match volumes of 2024 with quarter "2".
        QFilter qFilter = new QFilter("eafc_year",QCP.large_equals, startAndEnd[0])
                .and("eafc_year",QCP.less_equals, startAndEnd[1]);
        // 季度
        if("JB".equals(busNum)){
            qFilter.and("eafc_quarter",QCP.equals,cycleVal);
        }
        // 半年报
        else if("BNB".equals(busNum)){
            qFilter.and("eafc_halfyear",QCP.equals,cycleVal);
        } else {
            // 非年报才有月
            if(StringUtils.isNotBlank(cycleVal)){
                // A blank cycle value, as for yearly reports, leaves only the year bounds.
                qFilter.and("eafc_month",QCP.equals,cycleVal);
            }
        }
        return qFilter;
    }

    /**
     * 业务期间 根据业务类型 月份生成周期期间
     * @param categoryNum 档案类型
     * @param busNum 业务类型
     * @param month 月份
     * @return 周期期间
     */
    public static String getCycleStr(String categoryNum, String busNum, int month){
        // Converts a month 1 to 12 into a cycle code. For category BB, JB maps 1-3, 4-6, 7-9 and
        // the rest to "1" to "4"; BNB maps 1-6 to "1" and the rest to "2"; YB keeps the month. NB,
        // and any other category, returns the month as text; other BB businesses return "".
        // Example: JB with month 8 gives "3".
        String ret = "";
        if ("BB".equals(categoryNum) && !"NB".equals(busNum)) {
            if ("JB".equals(busNum)) {
                if (1 <= month && month <= 3) {
                    ret = "1";
                } else if (4 <= month && month <= 6) {
                    ret = "2";
                } else if (7 <= month && month <= 9) {
                    ret = "3";
                } else {
                    ret = "4";
                }
            } else if ("BNB".equals(busNum)) {
                if (1 <= month && month <= 6) {
                    ret = "1";
                } else {
                    ret = "2";
                }
            } else if ("YB".equals(busNum)) {
                ret = month + "";
            }
        } else {
            ret = month + "";
        }
        return ret;
    }

    /**
     * 获取案卷下面的所有相关的附件，凭证，发票，银行，客户对象的id
     * @param volumeId 案卷id
     * @return 相关的id
     */
    public static ArchiveRelationFileDto getVolumeArchiveRelationFiles(Long volumeId){
        // Collects the ids of every file in the volume. For the voucher files among them, it asks
        // BusRelationHelper for related collection data and sorts the related items into bill,
        // invoice, bank and custom business id lists by their DTO class.
        String baseBillTable = "tk_eafc_base_bill";
        EafcBaseBillConstant.DT.getDBRouteKey();
        ArchiveRelationFileDto relationFileDto = new ArchiveRelationFileDto();
        // 获取该案卷关联的文件
        List<DynamicObject> queryObj = QueryServiceHelper.query("eafc_base_bill",
                "id,eafc_business.number",
                new QFilter("eafc_volume_relationid",QCP.equals, volumeId).toArray());
        // 基础单据的id
        List<Long> billIds = queryObj.stream().map(item->item.getLong("id")).collect(Collectors.toList());
        relationFileDto.getVoucherOrOtherIds().addAll(billIds);

        // Only files whose business number is PZ feed the relation lookup; other files appear only
        // in the voucher-or-other id list.
        List<Long> voucherIds = queryObj.stream()
                .filter(item -> "PZ".equals(item.getString("eafc_business.number")))
                .map(item -> item.getLong("id")).collect(Collectors.toList());

        ArcCollectionDataDto dataDto = BusRelationHelper.getArcCollectionData(voucherIds, "PZ", false, false);
        List<ArcBaseDto> flagDtoList = dataDto.getFlagVoucherDtoList(false);
        // Items of any other DTO class are ignored.
        flagDtoList.stream().forEach(item->{
            if(item instanceof ArcBillDto){
                relationFileDto.getBillIds().add(item.getId());
            } else if(item instanceof ArcInvoiceDto ){
                relationFileDto.getInvoiceIds().add(item.getId());
            } else if(item instanceof ArcBankDto){
                relationFileDto.getBankIds().add(item.getId());
            } else if(item instanceof ArcCustomBusDto){
                relationFileDto.getCusBusIds().add(item.getId());
            }
        });

        return relationFileDto;
    }

    /**
     * 获取按案卷内顺序排列的文件
     * 凭证先按凭证字、再按凭证号排序，其它文件按创建时间排序
     * @param billObjs 文件
     */
    public static List<DynamicObject> getSortFileVolumeSerialNo(DynamicObject[] billObjs){
        // Null or empty input gives a new empty list. The first file's business decides the
        // comparator for all files, so the array is expected to hold a single business type.
        if(billObjs == null || billObjs.length == 0){
            return new ArrayList<>();
        }
        // 固定是同一类型的业务
        DynamicObject billObj = billObjs[0];
        Object busObj = billObj.get("eafc_business");
        DynamicObject business = QueryUtil.getDynamicObjectOrId("eafc_business_type", busObj);
        List<DynamicObject> billObjList;
        // Voucher files go through VoucherComparator, by word and then by number; every other
        // business uses BillComparator on creation time.
        if("PZ".equalsIgnoreCase(business.getString("number"))){
            // 使用凭证号排序
            billObjList = Arrays.stream(billObjs)
                    .sorted(new VolumeUtil.VoucherComparator())
                    .collect(Collectors.toList());

        } else {
            // 单据使用创建时间排序
            billObjList = Arrays.stream(billObjs)
                    .sorted(new VolumeUtil.BillComparator())
                    .collect(Collectors.toList());
        }
        return billObjList;
    }

    /**
     * 计算凭证数据集合的凭证号范围和起始日期
     * @param pzBills 文件
     * @return key值为：billnumrange（凭证号范围）、startTime(起始日期)、endTime(结束日期)、highEncryptType（最高密级）、entityStatus（状态）
     */
    public static JSONObject getBillRange(DynamicObject[] pzBills, boolean isSetSerial) {
        // Computes the summary over files assumed to share the first file's business. That
        // business number must be loaded, since equals is called on it. Period fields and
        // comparators are chosen per business, and serial numbers follow the array order as given,
        // so callers should sort first when the order matters.
        JSONObject ret = new JSONObject();
        String billnumrange = "";
        Date startTime = null;
        Date endTime = null;
        //记录文件数量
        Integer voucherCount = pzBills.length;
        String highEncryptType = "";
        String entityStatus = "";
        if (voucherCount.intValue() > 0) {
            DynamicObject firstDyObj = pzBills[0];
            String businessType = firstDyObj.getString("eafc_business.number");
            List<String> sysBusinessNum = EafcCollectConstant.getSysBusinessNum();
            Optional<DynamicObject> minPeriod = null;
            Optional<DynamicObject> maxPeriod = null;
            // Vouchers span from the earliest to the latest accounting date.
            if(businessType.equals("PZ")){
                minPeriod = Arrays.stream(pzBills).min(new VoucherDateComparator());
                maxPeriod = Arrays.stream(pzBills).max(new VoucherDateComparator());
                startTime = minPeriod.get().getDate("eafc_account_date");
                endTime = maxPeriod.get().getDate("eafc_account_date");
            } else if(businessType.equals("ZZ")
                    || businessType.equals("MXZ")
                    || businessType.equals("XJRJZ")
                    || businessType.equals("CKRJZ")
                    || businessType.equals("GDZCKP")
                    || businessType.equals("GDZCQD")){
                // Book-type businesses span from the first day of the earliest period's month to
                // the end of the latest period's month.
                minPeriod = Arrays.stream(pzBills).min(new AccountBookDateComparator());
                maxPeriod = Arrays.stream(pzBills).max(new AccountBookDateComparator());
                startTime = minPeriod.get().getDate("eafc_period");
                endTime = maxPeriod.get().getDate("eafc_period");
                if(startTime != null ){
                    startTime = DateUtils.getStartDate(startTime, DateUtils.getMonth(startTime));
                }
                if(endTime != null ){
                    endTime = DateUtils.getEndDate(endTime,  DateUtils.getMonth(endTime));
                }
            } else if(businessType.equals("YB")){
                // Monthly reports combine the period year with the one-based month text. Example:
                // period 2024 with month "3" becomes month index 2.
                minPeriod = Arrays.stream(pzBills).min(new ReportMonthDateComparator());
                maxPeriod = Arrays.stream(pzBills).max(new ReportMonthDateComparator());
                Date startYear = minPeriod.get().getDate("eafc_period");
                Date endYear = maxPeriod.get().getDate("eafc_period");
                String startMonth = minPeriod.get().getString("eafc_month");
                String endMonth = maxPeriod.get().getString("eafc_month");
                if(StringUtils.isNotBlank(startMonth)) {
                    startTime = DateUtils.getStartDate(startYear, Integer.parseInt(startMonth) - 1);
                }
                if(StringUtils.isNotBlank(endMonth)) {
                    endTime = DateUtils.getEndDate(endYear, Integer.parseInt(endMonth) - 1);
                }
            } else if(businessType.equals("JB")){
                // Quarter q starts at month index (q-1)*3 and ends at q*3-1. Example: quarter "3"
                // gives start index 6 (July) and end index 8 (September).
                minPeriod = Arrays.stream(pzBills).min(new ReportQuarterDateComparator());
                maxPeriod = Arrays.stream(pzBills).max(new ReportQuarterDateComparator());
                Date startYear = minPeriod.get().getDate("eafc_period");
                Date endYear = maxPeriod.get().getDate("eafc_period");
                String startQuarter = minPeriod.get().getString("eafc_quarter");
                String endQuarter = maxPeriod.get().getString("eafc_quarter");
                if(StringUtils.isNotBlank(startQuarter)) {
                    int startMonth = (Integer.parseInt(startQuarter) - 1) * 3;
                    startTime = DateUtils.getStartDate(startYear, startMonth);
                }
                if(StringUtils.isNotBlank(endQuarter)) {
                    int endMonth = (Integer.parseInt(endQuarter)) * 3;
                    endTime = DateUtils.getEndDate(endYear, endMonth - 1);
                }
            } else if(businessType.equals("BNB")){
                // Half year h starts at month index (h-1)*6 and ends at h*6-1, so half "2" runs
                // from index 6 to 11.
                minPeriod = Arrays.stream(pzBills).min(new ReportHalfYearDateComparator());
                maxPeriod = Arrays.stream(pzBills).max(new ReportHalfYearDateComparator());
                Date startYear = minPeriod.get().getDate("eafc_period");
                Date endYear = maxPeriod.get().getDate("eafc_period");
                String startHalfYear = minPeriod.get().getString("eafc_half_year");
                String endHalfYear = maxPeriod.get().getString("eafc_half_year");
                if(StringUtils.isNotBlank(startHalfYear)) {
                    int startMonth = (Integer.parseInt(startHalfYear) - 1) * 6;
                    startTime = DateUtils.getStartDate(startYear, startMonth);
                }
                if(StringUtils.isNotBlank(endHalfYear)) {
                    int endMonth = (Integer.parseInt(endHalfYear)) * 6;
                    endTime = DateUtils.getEndDate(endYear, endMonth - 1);
                }
            } else if(businessType.equals("NB")){
                // Yearly reports span January of the earliest period year to December of the
                // latest one.
                minPeriod = Arrays.stream(pzBills).min(new ReportYearDateComparator());
                maxPeriod = Arrays.stream(pzBills).max(new ReportYearDateComparator());
                Date startYear = minPeriod.get().getDate("eafc_period");
                Date endYear = maxPeriod.get().getDate("eafc_period");
                if(startYear != null) {
                    startTime = DateUtils.getStartDate(startYear, 0);
                }
                if(endYear != null) {
                    endTime = DateUtils.getEndDate(endYear, 11);
                }
            } else if(businessType.equals("YETJB") || businessType.equals("DZD") ){
                // YETJB and DZD use eafc_biz_date directly, without widening to whole months.
                minPeriod = Arrays.stream(pzBills).min(new OtherTypeDateComparator());
                maxPeriod = Arrays.stream(pzBills).max(new OtherTypeDateComparator());
                startTime = minPeriod.get().getDate("eafc_biz_date");
                endTime =  maxPeriod.get().getDate("eafc_biz_date");
            } else if(businessType.equals("SWZL")){
                minPeriod = Arrays.stream(pzBills).min(new SwTypeDateComparator());
                maxPeriod = Arrays.stream(pzBills).max(new SwTypeDateComparator());
                startTime = minPeriod.get().getDate("eafc_business_date");
                endTime =  maxPeriod.get().getDate("eafc_business_date");
            } else if(businessType.equals("SWZL")){
                minPeriod = Arrays.stream(pzBills).min(new SwTypeDateComparator());
                maxPeriod = Arrays.stream(pzBills).max(new SwTypeDateComparator());
                startTime = minPeriod.get().getDate("eafc_business_date");
                endTime =  maxPeriod.get().getDate("eafc_business_date");
            } else if (!sysBusinessNum.contains(businessType)){
                // 非系统业务类型按期间计算
                minPeriod = Arrays.stream(pzBills).min(new AccountBookDateComparator());
                // Custom business types outside EafcCollectConstant's system list are treated like
                // books and widened to whole months. A system type not handled above leaves both
                // dates null.
                maxPeriod = Arrays.stream(pzBills).max(new AccountBookDateComparator());
                startTime = minPeriod.get().getDate("eafc_period");
                endTime = maxPeriod.get().getDate("eafc_period");
                if(startTime != null ){
                    startTime = DateUtils.getStartDate(startTime, DateUtils.getMonth(startTime));
                }
                if(endTime != null ){
                    endTime = DateUtils.getEndDate(endTime,  DateUtils.getMonth(endTime));
                }
            }
            // The number range uses the smallest and largest file codes, compared as plain strings
            // by BillNumComparator rather than in voucher-number order.
            String minNum = Arrays.stream(pzBills).min(new BillNumComparator()).get().getString("eafc_file_code");
            String maxNum = Arrays.stream(pzBills).max(new BillNumComparator()).get().getString("eafc_file_code");
            billnumrange = minNum + " - " + maxNum;
            // Encryption levels that parse as integers are compared numerically and the highest
            // wins. When none can be parsed, the level from EncryptType.VAR_1 is used. Example:
            // "1", "3" and a blank give 3.
            Integer highEncryptTypeInteger = Arrays.stream(pzBills).map(item -> item.getString("eafc_encrypt_type"))
                    .filter(StringUtil::isInteger).map(Integer::parseInt)
                    .max(Integer::compare).orElse(Integer.parseInt(EafcBaseBillConstant.EncryptType.VAR_1.getValue()));
            highEncryptType = highEncryptTypeInteger + "";
            // 根据文件生成档案状态
            entityStatus = getBaseBillEntityStatus(pzBills, isSetSerial);
        }
        // A single file uses its own code as the range and its raw encryption value, replacing the
        // values computed above.
        if (voucherCount.intValue() == 1) {
            billnumrange = pzBills[0].getString("eafc_file_code");
            highEncryptType = pzBills[0].getString("eafc_encrypt_type");
            // 单张设置排序号
            if(isSetSerial){
                pzBills[0].set("eafc_volume_serial_no",1);
            }
        }
        // Dates stay null when the chosen fields are empty or the business has no branch. The
        // range and level stay empty only for an empty array.
        ret.put("highEncryptType", highEncryptType);
        ret.put("billnumrange", billnumrange);
        ret.put("startTime", startTime);
        ret.put("endTime", endTime);
        ret.put("entityStatus", entityStatus);
        return ret;
    }

    /**
     * 根据文件计算案卷的档案状态
     * @return 档案状态
     */
    public static String getBaseBillEntityStatus(DynamicObject[] pzBills, boolean isSetSerial) {
        // Scans every file once, numbering serials from 1 in array order when isSetSerial is set,
        // and records whether file entity statuses VAR_1 and VAR_2 occur. Both present give volume
        // status VAR_3, only VAR_2 gives VAR_2, only VAR_1 gives VAR_1, and neither leaves an
        // empty string.
        String entityStatus = "";
        boolean isExistDz = false;
        boolean isExistZz = false;
        for (int i = 0; i < pzBills.length; i++) {
            DynamicObject bill = pzBills[i];
            //按顺序设置排序号
            if(isSetSerial){
                bill.set("eafc_volume_serial_no",i + 1);
            }
            String tmpEntityStatus = bill.getString("eafc_entity_status");
            if (EafcBaseBillConstant.EntityStatus.VAR_1.getValue().equals(tmpEntityStatus) ) {
                isExistDz = true;
            }
            if (EafcBaseBillConstant.EntityStatus.VAR_2.getValue().equals(tmpEntityStatus)) {
                isExistZz = true;
            }
        }
        if (isExistZz && isExistDz) {
            entityStatus = EafcVolumeConstant.EafcEafcEntityStatus.VAR_3.getValue();
        } else if (isExistZz){
            entityStatus = EafcVolumeConstant.EafcEafcEntityStatus.VAR_2.getValue();
        } else if (isExistDz){
            entityStatus = EafcVolumeConstant.EafcEafcEntityStatus.VAR_1.getValue();
        }
        return entityStatus;
    }

    /**
     * 通用 案卷单据排序
     */
    public static class VolumeSortComparator implements Comparator<DynamicObject> {

        /**
         * Sort keys applied in list order; a later key is consulted only when all earlier keys
         * tie.
         */
        private List<AutoVolumeHelper.SortDto> sortDtoList;

        public VolumeSortComparator(List<AutoVolumeHelper.SortDto> sortDtoList) {
            this.sortDtoList = sortDtoList;
        }

        @Override
        public int compare(DynamicObject o1, DynamicObject o2) {
            // Each key names a field, a rule in which "asc" means ascending and anything else
            // descending, and a type that chooses how the values compare. A key of an unknown type
            // is skipped.
            for (AutoVolumeHelper.SortDto sortDto : sortDtoList) {
                String field = sortDto.getField();
                String rule = sortDto.getRule();
                Integer type = sortDto.getType();
                if(AutoVolumeHelper.SORT_TYPE_TEXT.equals(type) || AutoVolumeHelper.SORT_TYPE_TEXT_NUM.equals(type)){
                    String codeO1 = o1.getString(field);
                    String codeO2 = o2.getString(field);
                    if(AutoVolumeHelper.SORT_TYPE_TEXT.equals(type)){
                        // Text values compare lexicographically, with blank treated as empty, so
                        // blanks sort first in ascending order.
                        if(StringUtil.isBlank(codeO1)){
                            codeO1 = "";
                        }
                        if(StringUtil.isBlank(codeO2)){
                            codeO2 = "";
                        }
                        if("asc".equals(rule)){
                            int result = codeO1.compareTo(codeO2);
                            if (result != 0)
                                return result;
                        } else {
                            int result = codeO2.compareTo(codeO1);
                            if (result != 0)
                                return result;
                        }
                    } else {
                        // 文本数字
                        if(StringUtil.isBlank(codeO1)){
                            // Text numbers compare as integers, with blank as 0, so "9" comes
                            // before "10" in ascending order where plain text would put "10"
                            // first. Non-numeric text throws NumberFormatException.
                            codeO1 = "0";
                        }
                        if(StringUtil.isBlank(codeO2)){
                            codeO2 = "0";
                        }
                        if("asc".equals(rule)){
                            int result = new Integer(codeO1).compareTo(new Integer(codeO2));
                            if (result != 0)
                                return result;
                        } else {
                            int result = new Integer(codeO2).compareTo(new Integer(codeO1));
                            if (result != 0)
                                return result;
                        }
                    }
                } else if(AutoVolumeHelper.SORT_TYPE_DATE.equals(type)){
                    Date codeO1 = o1.getDate(field);
                    Date codeO2 = o2.getDate(field);
                    // Missing dates count as the epoch and sort first in ascending order.
                    if(codeO1 == null){
                        codeO1 = new Date(0L);
                    }
                    if(codeO2 == null){
                        codeO2 = new Date(0L);
                    }
                    if("asc".equals(rule)){
                        int result = codeO1.compareTo(codeO2);
                        if (result != 0)
                            return result;
                    } else {
                        int result = codeO2.compareTo(codeO1);
                        if (result != 0)
                            return result;
                    }
                } else if(AutoVolumeHelper.SORT_TYPE_COMBO.equals(type)){
                    // Combo values compare as text, with blank as empty.
                    String codeO1 = o1.getString(field);
                    String codeO2 = o2.getString(field);
                    if(StringUtil.isBlank(codeO1)){
                        codeO1 = "";
                    }
                    if(StringUtil.isBlank(codeO2)){
                        codeO2 = "";
                    }
                    if("asc".equals(rule)){
                        int result = codeO1.compareTo(codeO2);
                        if (result != 0)
                            return result;
                    } else {
                        int result = codeO2.compareTo(codeO1);
                        if (result != 0)
                            return result;
                    }
                } else if(AutoVolumeHelper.SORT_TYPE_NUM.equals(type)){
                    // Numeric fields are read with getInt and compared directly.
                    Integer codeO1 = o1.getInt(field);
                    Integer codeO2 = o2.getInt(field);
                    if("asc".equals(rule)){
                        int result = codeO1.compareTo(codeO2);
                        if (result != 0)
                            return result;
                    } else {
                        int result = codeO2.compareTo(codeO1);
                        if (result != 0)
                            return result;
                    }
                }
            }
            // When all keys are equal, or the key list is empty, the two objects tie.
            return 0;
        }

    }

    /**
     * 凭证号比较
     */
    public static class VoucherComparator implements Comparator<DynamicObject> {
        @Override
        public int compare(DynamicObject o1, DynamicObject o2) {
            // When one code is empty, that empty code sorts before any text. Otherwise the word
            // before the trailing number is compared as text, and then the numbers from getPzNum.
            // Example: JZ-9 comes before JZ-10 because the words tie and 9 < 10.
            String codeO1 = o1.getString("eafc_file_code");
            String codeO2 = o2.getString("eafc_file_code");
            if(StringUtil.isBlank(codeO1)){
                codeO1 = "";
            }
            if(StringUtil.isBlank(codeO2)){
                codeO2 = "";
            }
            // When both codes are empty the result here is 0, so the method falls through and ends
            // with equal words and equal numbers (-1 each).
            if(codeO1.isEmpty() || codeO2.isEmpty()){
                int result = codeO1.compareTo(codeO2);
                if (result != 0)
                    return result;
            }
            String wordO1Pz = getPzWord(codeO1);
            String wordO2Pz = getPzWord(codeO2);
            int result =wordO1Pz.compareTo(wordO2Pz);
            if(result != 0){
                return result;
            }
            Long codeO1Pz = getPzNum(codeO1);
            Long codeO2Pz = getPzNum(codeO2);
            return Long.compare(codeO1Pz, codeO2Pz);
        }
    }

    /**
     * 备案单据 编号排序序号
     */
    public static class BillNumComparator implements Comparator<DynamicObject> {
        @Override
        public int compare(DynamicObject o1, DynamicObject o2) {
            // Plain string order of file codes, with blanks as empty, so blanks come first.
            String codeO1 = StringUtil.isBlank(o1.getString("eafc_file_code")) ?
                    "" : o1.getString("eafc_file_code");
            String codeO2 = StringUtil.isBlank(o2.getString("eafc_file_code")) ?
                    "" : o2.getString("eafc_file_code");
            return codeO1.compareTo(codeO2);
        }
    }

    /**
     * 备案单据 创建 时间排序序号
     */
    public static class BillComparator implements Comparator<DynamicObject> {
        @Override
        public int compare(DynamicObject o1, DynamicObject o2) {
            // Creation time ascending; a missing time counts as the epoch and sorts first.
            Date createTime1 = o1.getDate("createtime");
            Date createTime2 = o2.getDate("createtime");
            if(createTime1 == null){
                createTime1 = new Date(0L);
            }
            if(createTime2 == null){
                createTime2 = new Date(0L);
            }
            return  createTime1.compareTo(createTime2);
        }
    }

    /**
     * 其它单据 期间
     */
    public static class BillPeriodComparator implements Comparator<DynamicObject> {
        @Override
        public int compare(DynamicObject o1, DynamicObject o2) {
            // Period ascending, with null periods treated as the epoch.
            Date createTime1 = o1.getDate("eafc_period");
            Date createTime2 = o2.getDate("eafc_period");
            if(createTime1 == null){
                createTime1 = new Date(0L);
            }
            if(createTime2 == null){
                createTime2 = new Date(0L);
            }
            return createTime1.compareTo(createTime2);
        }
    }

    /**
     * 凭证 按记账日期
     */
    public static class VoucherDateComparator implements Comparator<DynamicObject> {
        @Override
        public int compare(DynamicObject o1, DynamicObject o2) {
            // Accounting date ascending, null first; getBillRange uses it for voucher spans.
            Date date1 = o1.getDate("eafc_account_date");
            Date date2 = o2.getDate("eafc_account_date");
            if(date1 == null){
                date1 = new Date(0L);
            }
            if(date2 == null){
                date2 = new Date(0L);
            }
            return date1.compareTo(date2);
        }
    }

    /**
     * 账簿 期间
     */
    public static class AccountBookDateComparator implements Comparator<DynamicObject> {
        @Override
        public int compare(DynamicObject o1, DynamicObject o2) {
            // Period ascending, null first; getBillRange uses it for book and custom business
            // spans.
            Date date1 = o1.getDate("eafc_period");
            Date date2 = o2.getDate("eafc_period");
            if(date1 == null){
                date1 = new Date(0L);
            }
            if(date2 == null){
                date2 = new Date(0L);
            }
            return date1.compareTo(date2);
        }
    }

    /**
     * 月报 期间
     */
    public static class ReportMonthDateComparator implements Comparator<DynamicObject> {
        @Override
        public int compare(DynamicObject o1, DynamicObject o2) {
            // Compares periods first and breaks ties with eafc_month compared as strings, null as
            // empty.
            Date halfTime1 = o1.getDate("eafc_period");
            Date halfTime2 = o2.getDate("eafc_period");
            String halfYear1 = o1.getString("eafc_month");
            String halfYear2 = o2.getString("eafc_month");

            if (halfTime1 == null) {
                halfTime1 = new Date(0L);
            }
            if (halfTime2 == null) {
                halfTime2 = new Date(0L);
            }
            int compare1 = halfTime1.compareTo(halfTime2);
            if (compare1 == 0) {
                if (halfYear1 == null) {
                    halfYear1 = "";
                }
                if (halfYear2 == null) {
                    halfYear2 =  "";
                }
                return halfYear1.compareTo(halfYear2);
            } else {
                return compare1;
            }

        }
    }

    /**
     * 季报 期间
     */
    public static class ReportQuarterDateComparator implements Comparator<DynamicObject> {
        @Override
        public int compare(DynamicObject o1, DynamicObject o2) {
            // Period first, then the eafc_quarter text, null as empty.
            Date halfTime1 = o1.getDate("eafc_period");
            Date halfTime2 = o2.getDate("eafc_period");
            String halfYear1 = o1.getString("eafc_quarter");
            String halfYear2 = o2.getString("eafc_quarter");

            if (halfTime1 == null) {
                halfTime1 = new Date(0L);
            }
            if (halfTime2 == null) {
                halfTime2 = new Date(0L);
            }
            int compare1 = halfTime1.compareTo(halfTime2);
            if (compare1 == 0) {
                if (halfYear1 == null) {
                    halfYear1 = "";
                }
                if (halfYear2 == null) {
                    halfYear2 =  "";
                }
                return halfYear1.compareTo(halfYear2);
            } else {
                return compare1;
            }

        }
    }

    /**
     * 半年报 期间
     */
    public static class ReportHalfYearDateComparator implements Comparator<DynamicObject> {
        @Override
        public int compare(DynamicObject o1, DynamicObject o2) {
            // Period first, then the eafc_half_year text, null as empty.
            Date halfTime1 = o1.getDate("eafc_period");
            Date halfTime2 = o2.getDate("eafc_period");
            String halfYear1 = o1.getString("eafc_half_year");
            String halfYear2 = o2.getString("eafc_half_year");

            if (halfTime1 == null) {
                halfTime1 = new Date(0L);
            }
            if (halfTime2 == null) {
                halfTime2 = new Date(0L);
            }
            int compare1 = halfTime1.compareTo(halfTime2);
            if (compare1 == 0) {
                if (halfYear1 == null) {
                    halfYear1 = "";
                }
                if (halfYear2 == null) {
                    halfYear2 =  "";
                }
                return halfYear1.compareTo(halfYear2);
            } else {
                return compare1;
            }

        }
    }

    /**
     * 年报 期间
     */
    public static class ReportYearDateComparator implements Comparator<DynamicObject> {
        @Override
        public int compare(DynamicObject o1, DynamicObject o2) {
            // Period only, with null as the epoch.
            Date createTime1 = o1.getDate("eafc_period");
            Date createTime2 = o2.getDate("eafc_period");
            if(createTime1 == null){
                createTime1 = new Date(0L);
            }
            if(createTime2 == null){
                createTime2 = new Date(0L);
            }
            return createTime1.compareTo(createTime2);
        }
    }

    /**
     * 其它单据 日期期间
     */
    public static class OtherTypeDateComparator implements Comparator<DynamicObject> {
        @Override
        public int compare(DynamicObject o1, DynamicObject o2) {
            // eafc_biz_date ascending, null first.
            Date createTime1 = o1.getDate("eafc_biz_date");
            Date createTime2 = o2.getDate("eafc_biz_date");
            if(createTime1 == null){
                createTime1 = new Date(0L);
            }
            if(createTime2 == null){
                createTime2 = new Date(0L);
            }
            return createTime1.compareTo(createTime2);
        }
    }

    /**
     * 税务资料 业务日期
     */
    public static class SwTypeDateComparator implements Comparator<DynamicObject> {
        @Override
        public int compare(DynamicObject o1, DynamicObject o2) {
            // eafc_business_date ascending, null first.
            Date createTime1 = o1.getDate("eafc_business_date");
            Date createTime2 = o2.getDate("eafc_business_date");
            if(createTime1 == null){
                createTime1 = new Date(0L);
            }
            if(createTime2 == null){
                createTime2 = new Date(0L);
            }
            return createTime1.compareTo(createTime2);
        }
    }

    /**
     * Lists the fields that order files of a business type: vouchers by accounting date, voucher
     * number and voucher type; book types by period; reports by year plus month, quarter or half
     * year; YETJB and DZD by business date; SWZL by eafc_business_date. Unknown types give an
     * empty list, and a null type throws on equals.
     */
    public static List<String> getBusinessSortField(String businessType){
        List<String> fields = new ArrayList<>();
        if(businessType.equals("PZ")){
            fields.add("eafc_account_date");
            fields.add("eafc_vouchernum");
            fields.add("eafc_voucher_type");
        } else if(businessType.equals("ZZ")
                || businessType.equals("MXZ")
                || businessType.equals("XJRJZ")
                || businessType.equals("CKRJZ")
                || businessType.equals("GDZCKP")){
            fields.add("eafc_period");
        } else if(businessType.equals("YB")){
            fields.add("eafc_year");
            fields.add("eafc_month");
        } else if(businessType.equals("JB")){
            fields.add("eafc_year");
            fields.add("eafc_quarter");
        } else if(businessType.equals("BNB")){
            fields.add("eafc_year");
            fields.add("eafc_half_year");
        } else if(businessType.equals("NB")){
            fields.add("eafc_year");
        } else if(businessType.equals("YETJB") || businessType.equals("DZD") ){
            fields.add("eafc_biz_date");
        } else if(businessType.equals("SWZL")){
            fields.add("eafc_business_date");
        }
        return fields;
    }

    /**
     * Delegates volume number generation to the given ICustomArcMetaGen, passing the volume, an
     * empty set and null as the remaining arguments.
     */
    public static String getVolumeNo(ICustomArcMetaGen metaGen, DynamicObject volumeObject){
        QueryUtil.getIdByObject(volumeObject.get("eafc_eafc_book_type"));
        QueryUtil.getIdByObject(volumeObject.get("eafc_arcorg"));
        QueryUtil.getIdByObject(volumeObject.get("eafc_eafc_business"));
        volumeObject.getDate("eafc_year");
        return metaGen.generateVolumeNum(volumeObject, new HashSet<>(), null);
    }
}
