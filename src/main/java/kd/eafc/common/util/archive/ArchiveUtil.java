/*
 * Helpers for the archive module: inspection-result lookup, progress and status tracking for
 * archive batches, per-volume and per-file record logs, duplicate checks before saving archive
 * data, expiry dates from storage periods, and voucher filing-way updates. Most methods read
 * platform entities by id or batch number, change fields in memory and write them back in pages
 * through DataPagerExecHelper, so large id lists are processed in fixed-size slices. taskUpdate
 * serializes writers of one batch with a distributed lock keyed by the batch number, while
 * createBookManager draws sequence numbers from a shared distributed cache counter.
 * updateVolumeLog calls updateFilesLog, so a volume status change also writes log rows for the
 * files linked to those volumes.
 */
package kd.eafc.common.util.archive;

import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.cache.CacheFactory;
import kd.bos.cache.DistributeSessionlessCache;
import kd.bos.context.RequestContext;
import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dlock.DLock;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.ORM;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.eafc.common.constant.base.EafcCategoryManagerConstant;
import kd.eafc.common.constant.base.EafcVoucherConstant;
import kd.eafc.common.constant.collect.EafcArchiveDetailLogConstant;
import kd.eafc.common.constant.collect.EafcArchiveLogConstant;
import kd.eafc.common.constant.syset.EafcGeneralArchiveBaseConstant;
import kd.eafc.common.dto.archive.ArcCollectionDataDto;
import kd.eafc.common.dto.archive.ArcVoucherDto;
import kd.eafc.common.dto.archive.BusinessTypeConfig;
import kd.eafc.common.dto.archive.InspectResult;
import kd.eafc.common.dto.category.BusinessTypeDto;
import kd.eafc.common.helper.BusRelationHelper;
import kd.eafc.common.interfaces.IDataPagerExec;
import kd.eafc.common.service.ICustomArcMetaGen;
import kd.eafc.common.util.CollectionUtil;
import kd.eafc.common.util.DataPagerExecHelper;
import kd.eafc.common.util.DateUtils;
import kd.eafc.common.util.QueryUtil;
import kd.eafc.common.util.StringUtil;
import kd.eafc.common.util.UUID;
import kd.eafc.common.util.VolumeUtil;

import org.apache.commons.lang3.StringUtils;

/**
 * 归档工具类
 */
public class ArchiveUtil {

    private static final Log logger = LogFactory.getLog(ArchiveUtil.class);
    private static final String BILL_INVOICE_FORM = "eafc_bill_invoice";
    private static final String VOUCHER_BANK_RECEIPT_FORM = "eafc_voucher_bank_receipt";
    private static final String VOUCHER_BILL_FORM = "eafc_voucher_bill";
    private static final String VOUCHER_INVOICE_FORM = "eafc_voucher_invoice";

    public static final String START_PROCESS = "0%";
    public static final String FINISH_PROCESS = "100%";
    public static final String ARCHIVE_DEX_HG = "-";
    public static final String ARCHIVE_DEX_JG = "·";

    /**
     * Distributed cache region shared by every caller of this class; createBookManager uses it
     * only as an atomic per-organisation counter, so two nodes creating records at once still get
     * different increments.
     */
    private static final DistributeSessionlessCache CACHE =
            CacheFactory.getCommonCacheFactory().getDistributeSessionlessCache("eafc");

    /**
     * 获取所有归档组织
     */
    public static Map<Object, Object> getAllArchiveOrg() {
        return QueryUtil.queryToMapSimple(new QFilter[0], "eafc_arc_org", "eafc_arcnumber", "id");
    }

    /**
     * 获取组织编码
     */
    public static String getGeneralNum(Map<String, DynamicObject> allarchiveOrg, String orgId, String bookId) {
        // The map key is the organisation id and book id joined by a colon, for example "100:200";
        // if no entry exists under that key, get returns null and the following get("number")
        // throws a NullPointerException.
        return String.valueOf(allarchiveOrg.get(orgId + ":" + bookId).get("number"));
    }

    /**
     * 获取四性检测具体检测抽检结果
     *
     * @param inspectDetailId 检测明细id
     * @return 按检测类型分组的检测结果
     */
    public static Map<String, List<InspectResult>> getInspectResult(Long inspectDetailId) {
        Map<String, List<InspectResult>> inspectResult = new HashMap<>(4);

        // 参数信息为空，则不计算抽检数据
        if (inspectDetailId == null || inspectDetailId == 0) {
            return inspectResult;
        }

        // The detail record is reached through the inspection result entity, so the filter
        // addresses the detail id via the eafc_inspect_detail path and queryOne returns at most
        // one row.
        QFilter idFilter = new QFilter("eafc_inspect_detail.id", "=", inspectDetailId);
        DynamicObject inspectDetailObj = QueryServiceHelper.queryOne("eafc_four_inspect_result",
                "eafc_inspect_detail.eafc_real_check_detail_tag,eafc_inspect_detail.eafc_complete_detail_tag,"
                        + "eafc_inspect_detail.eafc_usable_check_detail_tag,eafc_inspect_detail.eafc_safe_check_detail_tag, "
                        + "eafc_inspect_detail.eafc_file_code, eafc_inspect_detail.eafc_period, "
                        + "eafc_inspect_detail.eafc_strict_item_num, eafc_inspect_detail.eafc_serious_item_num,"
                        + "eafc_inspect_detail.eafc_mild_item_num, eafc_inspect_detail.eafc_base_billid",
                idFilter.toArray());

        // No matching inspection row yields the same empty map as a missing id, so callers only
        // have to handle absent keys.
        if (inspectDetailObj == null) {
            return inspectResult;
        }

        // 真实性
        String realInspectDetailStr = inspectDetailObj.getString("eafc_inspect_detail.eafc_real_check_detail_tag");
        if (!StringUtils.isEmpty(realInspectDetailStr)) {
            // Each of the four blocks below parses one JSON array column into InspectResult
            // objects and stores it under its own key (realInspect, completeInspect,
            // usableInspect, safeInspect); a key is only present when its column holds a non-empty
            // array, so callers must treat a missing key as no results.
            JSONArray realInspectDetailArray = JSONArray.parseArray(realInspectDetailStr);
            if (realInspectDetailArray != null && !realInspectDetailArray.isEmpty()) {
                List<InspectResult> realInspectResult = realInspectDetailArray.toJavaList(InspectResult.class);
                inspectResult.put("realInspect", realInspectResult);
            }
        }

        // 完整性
        String completeInspectDetailStr = inspectDetailObj.getString("eafc_inspect_detail.eafc_complete_detail_tag");
        if (!kd.bos.dataentity.utils.StringUtils.isEmpty(completeInspectDetailStr)) {
            JSONArray completeInspectDetailArray = JSONArray.parseArray(completeInspectDetailStr);
            if (completeInspectDetailArray != null && !completeInspectDetailArray.isEmpty()) {
                List<InspectResult> completeInspectResult = completeInspectDetailArray.toJavaList(InspectResult.class);
                inspectResult.put("completeInspect", completeInspectResult);
            }
        }

        // 可用性
        String usableInspectDetailStr = inspectDetailObj.getString("eafc_inspect_detail.eafc_usable_check_detail_tag");
        if (!kd.bos.dataentity.utils.StringUtils.isEmpty(usableInspectDetailStr)) {
            JSONArray usableInspectDetailArray = JSONArray.parseArray(usableInspectDetailStr);
            if (usableInspectDetailArray != null && !usableInspectDetailArray.isEmpty()) {
                List<InspectResult> usableInspectResult = usableInspectDetailArray.toJavaList(InspectResult.class);
                inspectResult.put("usableInspect", usableInspectResult);
            }
        }

        // 安全性
        String safeInspectDetailStr = inspectDetailObj.getString("eafc_inspect_detail.eafc_safe_check_detail_tag");
        if (!kd.bos.dataentity.utils.StringUtils.isEmpty(safeInspectDetailStr)) {
            JSONArray safeInspectDetailArray = JSONArray.parseArray(safeInspectDetailStr);
            if (safeInspectDetailArray != null && !safeInspectDetailArray.isEmpty()) {
                List<InspectResult> safeInspectResult = safeInspectDetailArray.toJavaList(InspectResult.class);
                inspectResult.put("safeInspect", safeInspectResult);
            }
        }

        return inspectResult;
    }

    /**
     * 是否终止任务
     */
    public static boolean isStop(Object logId) {
        // logId must be a Long at run time, because the cast fails for any other type; null or 0
        // means no log to check, so the task is treated as still running.
        if (logId != null && (Long) logId != 0) {
            DynamicObject archiveLog = BusinessDataServiceHelper.loadSingleFromCache(logId, "eafc_archive_log",
                    "eafc_status");
            // The log is read through the cache-backed loader, and only status VAR_11 counts as a
            // stop request; taskUpdate checks the same value to stop writing progress.
            return (EafcArchiveLogConstant.Status.VAR_11.getValue()).equals(archiveLog.get("eafc_status"));
        }
        return false;
    }

    /**
     * log日志pbar进度更新
     */
    public static void taskUpdate(String progress, String status, String batchNum, List<Long> billIds) {
        // Without a batch number there is no log row to find, so nothing is locked or written.
        if (StringUtils.isEmpty(batchNum)) {
            return;
        }
        // The lock name includes the batch number, so only updates for the same batch wait on each
        // other; the finally block below releases it on every return path inside the try.
        DLock logLock = DLock.create("eafc_archive_log" + batchNum);
        logLock.lock();
        try {
            QFilter qFilter = new QFilter("eafc_batch_num", "=", batchNum);
            // Log rows already in status VAR_3 are excluded, so a batch in that state is never
            // changed by later progress calls.
            qFilter.and("eafc_status", "!=", EafcArchiveLogConstant.Status.VAR_3.getValue());

            DynamicObject dynamicObject =
                    BusinessDataServiceHelper.loadSingle("eafc_archive_log", "id,eafc_progress,modifytime"
                            + ",eafc_status", qFilter.toArray());
            if (dynamicObject == null) {
                return;
            }
            // Once a batch has been stopped (VAR_11), further progress or status updates are
            // ignored, so a running task cannot overwrite the stop request.
            if ((EafcArchiveLogConstant.Status.VAR_11.getValue()).equals(dynamicObject.get("eafc_status"))) {
                return;
            }
            dynamicObject.set("modifytime", new Date());
            if (!StringUtils.isEmpty(progress)) {
                dynamicObject.set("eafc_progress", progress);
            }
            if (!StringUtils.isEmpty(status)) {
                dynamicObject.set("eafc_status", status);
            }
            // The batch log itself is saved only when no bill ids are given; with a bill id list
            // only the matching detail logs may change, even though the header object was modified
            // in memory.
            if (billIds == null) {
                SaveServiceHelper.saveOperate("eafc_archive_log", new DynamicObject[]{dynamicObject},
                        OperateOption.create());
            }

            qFilter = new QFilter("eafc_batch_num", "=", batchNum);
            qFilter.and("eafc_status", "!=", EafcArchiveDetailLogConstant.Status.VAR_3.getValue());
            // A bill id list narrows the detail-log update to those bills; null means every detail
            // log of the batch that is not in status VAR_3.
            if (billIds != null) {
                qFilter.and("eafc_billid", "in", billIds);
            }
            // 仅在开始(0%)或完成(100%)时更新明细日志
            if (!(START_PROCESS.equals(progress) || FINISH_PROCESS.equals(progress))) {
                // Progress values other than "0%" and "100%" stop here, so detail logs are touched
                // only at the start and the end of a run, never at intermediate percentages.
                return;
            }

            // All matching detail-log ids are fetched first (limit -1) and then processed in pages
            // of 10000, so each load and update call handles a bounded id list.
            List<Object> idObjectLists = QueryServiceHelper.queryPrimaryKeys("eafc_archive_detail_log",
                    qFilter.toArray(), null, -1);
            if (!idObjectLists.isEmpty()) {
                List<Long> pkValues = new ArrayList<>(idObjectLists.size());
                for (Object idObj : idObjectLists) {
                    pkValues.add((Long) idObj);
                }
                DataPagerExecHelper<Long> vouDataHelper = new DataPagerExecHelper<>(pkValues, 10000, new HashMap<>());
                vouDataHelper.execProvidePager(new IDataPagerExec<Long>() {
                    @Override
                    public void pageProvideList(List<Long> pageList, Map<String, Object> params, int start, int end) {
                        QFilter idFilter = new QFilter("id", "in", pageList);
                        DynamicObject[] detailLogs =
                                BusinessDataServiceHelper.load("eafc_archive_detail_log", "eafc_status, "
                                                + "modifytime, modifier",
                                        idFilter.toArray());

                        // An empty page only logs the batch number; the remaining pages are still
                        // processed.
                        if ((detailLogs.length == 0)) {
                            logger.info("当前日志明细进度不更新，批次号:{},文件数为0", batchNum);
                            return;
                        }
                        for (DynamicObject detailLog : detailLogs) {
                            if (detailLog != null) {
                                detailLog.set("modifytime", new Date());
                                // The modifier is set to the user of the current request context,
                                // so the thread running this pager must carry a request context.
                                detailLog.set("modifier", RequestContext.get().getUserId());
                                if (!StringUtils.isEmpty(status)) {
                                    detailLog.set("eafc_status", status);
                                }
                            }
                        }
                        SaveServiceHelper.update(detailLogs);
                    }
                });
            }
        } finally {
            logLock.unlock();
        }
    }

    public static void createBookManager(DynamicObject bosOrg, DynamicObject bookType) {
        QFilter qFilter2 = new QFilter("eafc_org", "=", bosOrg.get("id"))
                .and("eafc_booktype", "=", bookType.getPkValue());
        // An archive base record is created once per organisation and book type pair; if one
        // already exists the call does nothing.
        if (!ORM.create().exists("eafc_general_archive_base", qFilter2.toArray())) {
            DynamicObject eafcBookManager = BusinessDataServiceHelper.newDynamicObject("eafc_general_archive_base");
            eafcBookManager.set("eafc_org", bosOrg);
            eafcBookManager.set("eafc_booktype", bookType);
            eafcBookManager.set("enable", "1");
            eafcBookManager.set("status", EafcGeneralArchiveBaseConstant.Status.AUDITED.getValue());
            String fgeneralCodeKey = "archiveNum" + bosOrg.get("id") + ":fgeneralCode";
            // The counter key contains the organisation id, so each organisation has its own
            // sequence; incrBy returns the value after adding 1, so the first record of an
            // organisation receives 1.
            Long increment = CACHE.incrBy(fgeneralCodeKey, 1);
            // The same generated code is used as both number and name of the new record, which is
            // saved enabled and already in audited status.
            String generalCode = getGeneralCode(increment);
            eafcBookManager.set("number", generalCode);
            eafcBookManager.set("name", generalCode);
            SaveServiceHelper.save(new DynamicObject[]{eafcBookManager});
        }
    }


    /**
     * 判断初始化检测结果
     */
    public static void setDefaultInspectResult(String batchNumber, Long arcOrgId, boolean isSuccess) {

        // Only archive bills of the batch that have a business type are included; the ids are
        // paged 10000 at a time.
        QFilter fileFilter = new QFilter("eafc_batchnum", "=", batchNumber)
                .and("eafc_business", "is not null", null);
        List<Object> fileIds = QueryServiceHelper.queryPrimaryKeys("eafc_base_bill", fileFilter.toArray(), null, -1);
        DataPagerExecHelper<Object> dataHelper = new DataPagerExecHelper<>(fileIds, 10000, new HashMap<>());
        logger.info("四性检测设置默认检测结果开始：{}", DateUtils.format(new Date(), "HHmmssSSS"));
        dataHelper.execProvidePager(new IDataPagerExec<Object>() {
            @Override
            public void pageProvideList(List<Object> idList, Map<String, Object> params, int start, int end) {

                DynamicObject[] fileList = BusinessDataServiceHelper.load("eafc_base_bill",
                        "id,eafc_data_stauts,eafc_file_status,eafc_file_code,eafc_check_result,"
                                + "eafc_inspect_status,eafc_business,eafc_volume_relationid,eafc_volume,"
                                + "eafc_remove_symbol,eafc_remove_reason,eafc_sign_status,eafc_entity_status",
                        new QFilter[]{new QFilter("id", "in", idList)});
                if ((fileList.length == 0)) {
                    logger.info("将当前状态设置为正常 批次号:{},文件数为0", batchNumber);
                    return;
                }
                for (DynamicObject fileObj : fileList) {
                    if (fileObj == null) {
                        continue;
                    }

                    // When inspection failed, every file's check result is cleared, so the two
                    // rules below never apply to a failed run.
                    if (!isSuccess) {
                        fileObj.set("eafc_check_result", "");
                    }
                    String checkResult = fileObj.getString("eafc_check_result");
                    logger.info("四性检测设初始检测结果" + checkResult);
                    // On success two results become the passed text: the in-progress text and an
                    // empty or single-space value; any other existing result, such as an explicit
                    // failure text, is left unchanged.
                    if (isSuccess && "检测中".equals(checkResult)) {
                        logger.info("由检测中标识为检测通过");
                        fileObj.set("eafc_check_result", "检测通过");
                    }
                    if (isSuccess && (StringUtils.isEmpty(checkResult) || " ".equals(checkResult))) {
                        logger.info("由空标识为检测通过");
                        fileObj.set("eafc_check_result", "检测通过");
                    }
                }
                // Each page of modified files is handed to VolumeUtil.syncBaseBillData, which
                // receives the objects with their new check results.
                VolumeUtil.syncBaseBillData(fileList);
            }
        });
        logger.info("四性检测设置默认检测结果结束：{}", DateUtils.format(new Date(), "HHmmssSSS"));

    }

    /**
     * 获取归档件签名
     */
    public static String getArchiveFileSign(DynamicObject archiveObj, ICustomArcMetaGen metaGen) {
        // A random id is produced up front and returned only when there is no archive object;
        // otherwise the name comes entirely from metaGen.
        String fileSign = UUID.next();
        if (archiveObj == null) {
            return fileSign;
        }
        archiveObj.getDataEntityType().getName();
        return metaGen.generateFileName(archiveObj);
    }


    /**
     * Worked values: increment 5 gives count 0, remain 5, prefix 'A', "0005" cut to its last three
     * characters, so "A005"; increment 1234 gives count 1, remain 234, prefix 'B', "000235", so
     * "B235".
     */
    private static String getGeneralCode(Long increment) {
        // Integer division picks the letter and the remainder the digits; the result always has
        // one letter followed by exactly three digits, because only the last three characters of
        // the padded number are kept.
        int count = (int) (increment / 1000);
        int remain = (int) (increment % 1000);
        // 每千个序号切换一个首字母（从A开始）
        char fristString = (char) (count + 65);
        String generalCode = "000" + (count + remain);
        return fristString + generalCode.substring(generalCode.length() - 3, generalCode.length());
    }

    /**
     * 校验业务数据重复性
     */
    public static boolean checkBusinessRepeat(DynamicObject dataEntity, Object pkValue) {
        boolean repeatFlag = false;
        // Both eafc_arcorg and eafc_book_type must be set on the entity, since getPkValue is
        // called on them without a null check; every check below starts from the same organisation
        // and book-type filter.
        Object org = dataEntity.getDynamicObject("eafc_arcorg").getPkValue();
        Object bookType = dataEntity.getDynamicObject("eafc_book_type").getPkValue();
        QFilter repeatFilter = new QFilter("eafc_arcorg", "=", org).and("eafc_book_type", "=", bookType);
        QFilter idFilter = null;
        // A saved record (non-zero id) is excluded from its own duplicate search; new records pass
        // null or 0 and are compared against all rows. pkValue must be a Long when present.
        if (pkValue != null && (Long) pkValue != 0) {
            idFilter = new QFilter("id", "!=", pkValue);
            repeatFilter.and(idFilter);
        }

        String entityId = dataEntity.getDataEntityType().getName();
        String businessNum = dataEntity.getString("eafc_business.number");
        // Ledgers and journals never count as duplicates here, so they return false before any
        // query runs.
        if ("eafc_subledger".equals(entityId) || "eafc_ledger".equals(entityId)
                || "eafc_journal_deposit".equals(entityId) || "eafc_journal_cash".equals(entityId)) {
            return repeatFlag;
        }

        // 公共账期过滤
        if (dataEntity.get("eafc_period") != null && !"eafc_assetscard".equals(entityId)
                && !"eafc_invoice".equals(entityId)) {
            // The period filter spans the whole month containing eafc_period, so for example two
            // bills dated early and late in the same month compare as the same period; asset cards
            // and invoices are not restricted by period.
            Date[] startAndEndArr = VolumeUtil.getDateMonthStartAndEnd(dataEntity.getDate("eafc_period"));
            repeatFilter.and("eafc_period", ">=", startAndEndArr[0])
                    .and("eafc_period", "<=", startAndEndArr[1]);
        }

        // Each case adds the fields that identify one record of that entity type and returns
        // whether any other row matches; vouchers and invoices break out of the switch and return
        // false.
        switch (entityId) {
            case "eafc_voucher":
            case "eafc_invoice":
                break;
            case "eafc_bill":
                repeatFilter.and("eafc_billno", "=", dataEntity.getString("eafc_billno"))
                        .and("eafc_billname", "=", dataEntity.getString("eafc_billname"));
                return QueryServiceHelper.exists(entityId, repeatFilter.toArray());
            case "eafc_bank_receipt":
                // An empty trade id is compared as a single space, so receipts without a trade id
                // only match other receipts whose stored trade id is a single space; all other
                // listed fields must match exactly.
                repeatFilter.and("eafc_bank_no", "=", dataEntity.getString("eafc_bank_no"))
                        .and("eafc_tradeid", "=", StringUtils.isEmpty(dataEntity.getString("eafc_tradeid")) ? " " : dataEntity.getString("eafc_tradeid"))
                        .and("eafc_tradedate", "=", dataEntity.getString("eafc_tradedate"))
                        .and("eafc_currencyfield", "=", dataEntity.getLong("eafc_currencyfield.id"))
                        .and("eafc_tradetype", "=", dataEntity.getString("eafc_tradetype"))
                        .and("eafc_amount", "=", dataEntity.get("eafc_amount"))
                        .and("eafc_paymentaccount", "=", dataEntity.getString("eafc_paymentaccount"))
                        .and("eafc_paymentbank", "=", dataEntity.getString("eafc_paymentbank"))
                        .and("eafc_paymentname", "=", dataEntity.getString("eafc_paymentname"))
                        .and("eafc_payeeaccount", "=", dataEntity.getString("eafc_payeeaccount"))
                        .and("eafc_payeebank", "=", dataEntity.getString("eafc_payeebank"))
                        .and("eafc_payeename", "=", dataEntity.getString("eafc_payeename"))
                        .and("eafc_abstract", "=", dataEntity.getString("eafc_abstract"));

                return QueryServiceHelper.exists(entityId, repeatFilter.toArray());
            case "eafc_assetscard":
                // Asset cards replace the whole filter: only category and card code are compared,
                // across all organisations, book types and periods, with the self-exclusion kept
                // if it was built.
                repeatFilter = new QFilter("eafc_assetscard_category", "=", dataEntity.getString("eafc_assetscard_category"))
                        .and("eafc_assetscard_code", "=", dataEntity.getString("eafc_assetscard_code"));
                if (idFilter != null) {
                    repeatFilter.and(idFilter);
                }
                return QueryServiceHelper.exists(entityId, repeatFilter.toArray());
            case "eafc_report_month":
            case "eafc_report_quarter":
            case "eafc_report_half_year":
            case "eafc_report_year":
                // Periodic reports are duplicates when organisation, book type, month and report
                // type all match.
                repeatFilter.and("eafc_type", "=", dataEntity.getString("eafc_type"));
                return QueryServiceHelper.exists(entityId, repeatFilter.toArray());
            case "eafc_tax_declaration":
                repeatFilter.and("eafc_type", "=", dataEntity.getString("eafc_type"))
                        .and("eafc_tax_code", "=", dataEntity.getString("eafc_tax_code"));
                return QueryServiceHelper.exists(entityId, repeatFilter.toArray());
            case "eafc_bank_reconciliatio":
            case "eafc_bank_statement":
                // Bank reconciliations and statements match on currency id and bank account in
                // addition to organisation, book type and month.
                repeatFilter.and("eafc_currency", "=", dataEntity.getLong("eafc_currency.id"))
                        .and("eafc_bank_account", "=", dataEntity.getString("eafc_bank_account"));
                return QueryServiceHelper.exists(entityId, repeatFilter.toArray());
            default:
                BusinessTypeConfig typeConfig = new BusinessTypeConfig();
                BusinessTypeDto businessTypeDto = typeConfig.getBusinessObjByBusNum(businessNum);
                if (businessTypeDto != null && businessTypeDto.isSystem()) {
                }
                break;
        }
        // Any entity type not handled by a returning case, including the default branch, reports
        // no duplicate.
        return repeatFlag;
    }

    /**
     * 创建案卷更新日志，更新全部字段
     */
    public static void updateVolumeLog(String batchNum, List<Long> volumeIds, String statusVal) {
        // Delegates with onlyUpdateStatus false, so every copied field of the volume log is
        // refreshed, not only the status.
        updateVolumeLog(batchNum, volumeIds, statusVal, false);
    }

    /**
     * 创建案卷更新日志，不走单据,直接在查询到的记录集合进行更新
     */
    public static void updateVolumeLog(String batchNum, List<Long> volumeIds, String statusVal,
                                       boolean onlyUpdateStatus) {
        // A null or empty id list writes nothing and skips the file-log update as well.
        if (volumeIds == null || volumeIds.isEmpty()) {
            return;
        }
        try {
            String sqlVol = String.join(",", "id", "eafc_archivenum", "eafc_eafc_volume",
                    "eafc_volume_name", "eafc_showperiod", "eafc_arcorg", "eafc_eafc_book_type",
                    "eafc_catalogue", "eafc_check_result");
            // 需要关注的字段
            DynamicObject[] volumeDyObjs = BusinessDataServiceHelper.load("eafc_volume", sqlVol, new QFilter("id", "in", volumeIds).toArray());
            // 日志对象集合
            DynamicObject[] recordDyObjs = BusinessDataServiceHelper.load("eafc_arc_record_vol_log",
                    "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,eafc_archivenum,"
                            + "eafc_volume_name,eafc_volume,eafc_showperiod,eafc_catalogue,eafc_org,eafc_book_type,"
                            + "eafc_status,eafc_status_desc,eafc_pkid,eafc_eafc_basedatafield,eafc_business,eafc_arcorg",
                    new QFilter("eafc_pkid", "in", volumeIds).and("billno", "=", batchNum).toArray());

            // Existing logs are keyed by volume id and are limited to this batch number, so a
            // volume archived in several batches has one log per batch; two logs with the same
            // volume id in one batch make toMap throw, which the catch below turns into a warning
            // with nothing saved.
            Map<Long, DynamicObject> recordDyObjMap = new HashMap<>();
            if (recordDyObjs.length > 0) {
                // 将查询到的日志集合构建成映射key：案卷id，value:日志对象
                recordDyObjMap.putAll(Arrays.stream(recordDyObjs)
                        .collect(Collectors.toMap(dynamicObject -> dynamicObject.getLong("eafc_pkid"),
                                dynamicObject -> dynamicObject)));
            }
            // 需要保存日志集合
            List<DynamicObject> recordSaveLogList = new ArrayList<>();
            // 需要更新日志集合
            List<DynamicObject> recordUpdateLogList = new ArrayList<>();
            Arrays.stream(volumeDyObjs)
                    .forEach(dynamicObject -> {
                        Long volumeId = dynamicObject.getLong("id");
                        DynamicObject recordLog = recordDyObjMap.get(volumeId);
                        // A volume without a log in this batch gets a new record that is inserted
                        // later; an existing record is collected for update, so the two lists
                        // never share an object.
                        if (recordLog == null) {
                            recordLog = BusinessDataServiceHelper.newDynamicObject("eafc_arc_record_vol_log");
                            recordSaveLogList.add(recordLog);
                        } else {
                            recordUpdateLogList.add(recordLog);
                        }
                        // 是否需要更新所有字段 true:不需要更新;false:需要更新
                        if (onlyUpdateStatus) {
                            // With onlyUpdateStatus true only the status is written; a newly
                            // created log then has no batch number or volume id, so it will not be
                            // found by a later lookup of this batch.
                            recordLog.set("eafc_status", statusVal);
                        } else {
                            recordLog.set("eafc_status", statusVal);
                            recordLog.set("billno", batchNum);
                            recordLog.set("billstatus", "A");
                            recordLog.set("eafc_archivenum", dynamicObject.get("eafc_archivenum"));
                            recordLog.set("eafc_volume", dynamicObject.get("eafc_eafc_volume"));
                            recordLog.set("eafc_volume_name", dynamicObject.get("eafc_volume_name"));
                            recordLog.set("eafc_showperiod", dynamicObject.get("eafc_showperiod"));
                            recordLog.set("eafc_arcorg", dynamicObject.get("eafc_arcorg"));
                            recordLog.set("eafc_book_type", dynamicObject.get("eafc_eafc_book_type"));
                            recordLog.set("eafc_catalogue", dynamicObject.get("eafc_catalogue"));
                            recordLog.set("eafc_pkid", dynamicObject.get("id"));
                            recordLog.set("eafc_status_desc", dynamicObject.get("eafc_check_result"));
                        }

                        //* 同步更新文件的日志信息
                        List<Long> baseIds = CollectionUtil
                                .convertToLongList(QueryServiceHelper.queryPrimaryKeys("eafc_base_bill",
                                        new QFilter("eafc_volume_relationid", "in", volumeIds).toArray(),
                                        null,
                                        -1));
                        // On each volume iteration, the files whose volume relation is any of the
                        // given volume ids are looked up and their file logs are written with the
                        // same status, with all file fields refreshed.
                        updateFilesLog(batchNum, baseIds, statusVal);

                    });
            // Inserts and updates are issued separately because new logs need save while loaded
            // logs are written back with update.
            if (!recordSaveLogList.isEmpty()) {
                SaveServiceHelper.save(recordSaveLogList.toArray(new DynamicObject[0]));
            }
            if (!recordUpdateLogList.isEmpty()) {
                SaveServiceHelper.update(recordUpdateLogList.toArray(new DynamicObject[0]));
            }


        } catch (Exception e) {
            // Any failure, including a failed save or update, is only logged as a warning; callers
            // are not told, and logs saved before the failure stay saved.
            logger.warn(e);
        }
    }

    /**
     * 创建文件更新日志，不走单据,直接在查询到的记录集合进行更新
     */
    public static void updateFilesLog(String batchNum, List<Long> fileIds, String statusVal) {
        // Delegates with onlyUpdateStatus false, so each file log receives the file's current
        // archive number, codes, organisations, book type and check result together with the
        // status.
        updateFilesLog(batchNum, fileIds, statusVal, false);
    }

    /**
     * 创建文件更新日志，不走单据,直接在查询到的记录集合进行更新
     */
    public static void updateFilesLog(String batchNum, List<Long> fileIds, String statusVal,
                                      boolean onlyUpdateStatus) {
        // A null or empty id list returns before any query; the remaining work runs in pages of
        // 1000 ids.
        if (fileIds == null || fileIds.isEmpty()) {
            return;
        }
        try {
            String fileSql = "eafc_archivenum,eafc_volume_serial_no,eafc_file_code,eafc_file_sign,org,"
                    + "eafc_book_type,eafc_check_result,eafc_volume_relationid,eafc_arcorg";

            DataPagerExecHelper<Long> dataHelper = new DataPagerExecHelper<>(fileIds, 1000, new HashMap<>());
            dataHelper.execProvidePager(new IDataPagerExec<Long>() {
                @Override
                public void pageProvideList(List<Long> pageList, Map<String, Object> params, int start, int end) {
                    // Each page loads its files and this batch's existing file logs for exactly
                    // those ids, so lookups and writes stay within one page.
                    DynamicObject[] fileDyObjs = BusinessDataServiceHelper.load("eafc_base_bill", fileSql,
                            new QFilter("id", "in", pageList).toArray());
                    DynamicObject[] recordDyObjs = BusinessDataServiceHelper.load("eafc_arc_record_bil_log",
                            "id,billno,billstatus,creator,modifier,auditor,auditdate,modifytime,createtime,"
                                    + "eafc_archivenum,eafc_catalogue,eafc_org,eafc_book_type,eafc_status_desc,"
                                    + "eafc_code,eafc_file_sign,eafc_status,eafc_pkid,eafc_rel_volume_id,"
                                    + "eafc_volume_serial_no,eafc_basedatafield,eafc_business,eafc_period,"
                                    + "eafc_storage_period,eafc_entity_status,eafc_encrypt_type,eafc_filecount,"
                                    + "eafc_pagecount,eafc_duty_user,eafc_source_system,eafc_open_log,eafc_arcorg",
                            new QFilter("eafc_pkid", "in", pageList).and("billno", "=", batchNum).toArray());

                    // Logs are keyed by the file id stored in eafc_pkid; two logs of the same file
                    // in one batch make toMap throw, which the outer catch logs while later pages
                    // are not processed.
                    Map<Long, DynamicObject> recordDyObjMap = new HashMap<>();
                    if (recordDyObjs.length > 0) {
                        // 将查询到的日志集合构建成映射key：文件id，value:日志对象
                        recordDyObjMap.putAll(Arrays.stream(recordDyObjs)
                                .collect(Collectors.toMap(dynamicObject -> dynamicObject.getLong("eafc_pkid"),
                                        dynamicObject -> dynamicObject)));
                    }
                    // 需要保存日志集合
                    List<DynamicObject> recordSaveLogList = new ArrayList<>();
                    // 需要更新日志集合
                    List<DynamicObject> recordUpdateLogList = new ArrayList<>();

                    // 根据传入的文件ids进行遍历
                    Arrays.stream(fileDyObjs)
                            .forEach(dynamicObject -> {
                                Long fileId = dynamicObject.getLong("id");
                                //* 从日志集合中获取到对应文件的日志
                                DynamicObject recordLog = recordDyObjMap.get(fileId);
                                // The same create-or-reuse rule as for volumes: new logs are
                                // inserted at the end of the page, existing ones updated.
                                if (recordLog == null) {
                                    //* 如果日志不存在，则新建
                                    recordLog = BusinessDataServiceHelper.newDynamicObject("eafc_arc_record_bil_log");
                                    recordSaveLogList.add(recordLog);
                                } else {
                                    recordUpdateLogList.add(recordLog);
                                }
                                // 是否需要更新所有字段 true:不需要更新;false:需要更新
                                if (onlyUpdateStatus) {
                                    recordLog.set("eafc_status", statusVal);
                                } else {
                                    recordLog.set("eafc_status", statusVal);
                                    recordLog.set("billno", batchNum);
                                    recordLog.set("billstatus", "A");
                                    recordLog.set("eafc_volume_serial_no", dynamicObject.get("eafc_volume_serial_no"));
                                    recordLog.set("eafc_archivenum", dynamicObject.get("eafc_archivenum"));
                                    recordLog.set("eafc_file_sign", dynamicObject.get("eafc_file_sign"));
                                    recordLog.set("eafc_code", dynamicObject.get("eafc_file_code"));
                                    recordLog.set("eafc_org", dynamicObject.get("org"));
                                    recordLog.set("eafc_arcorg", dynamicObject.get("eafc_arcorg"));
                                    recordLog.set("eafc_arcorg", dynamicObject.get("eafc_arcorg"));
                                    recordLog.set("eafc_book_type", dynamicObject.get("eafc_book_type"));
                                    // eafc_pkid links the log back to the file, which is what the
                                    // lookup filter above relies on in later calls of the same
                                    // batch.
                                    recordLog.set("eafc_pkid", fileId);
                                    recordLog.set("eafc_rel_volume_id", dynamicObject.get("eafc_volume_relationid"));
                                    recordLog.set("eafc_status_desc", dynamicObject.get("eafc_check_result"));
                                }

                            });
                    // Each page saves its own inserts and updates, so pages finished before an
                    // exception keep their logs.
                    if (!recordSaveLogList.isEmpty()) {
                        SaveServiceHelper.save(recordSaveLogList.toArray(new DynamicObject[0]));
                    }
                    if (!recordUpdateLogList.isEmpty()) {
                        SaveServiceHelper.update(recordUpdateLogList.toArray(new DynamicObject[0]));
                    }
                }
            });

        } catch (Exception e) {
            // Exceptions from any page are caught here and only logged as a warning.
            logger.warn(e);
        }
    }


    /**
     * 根据保管期限获取对应过期时间
     *
     * @param archiveTime      档案Date
     * @param storagePeriodVal 保管期限（10年、30年、永久）
     * @return 返回过期时间
     */
    public static Date getExpireTimeByStoragePeriod(Date archiveTime, String storagePeriodVal) {
        // An unknown storage-period value has no enum constant and yields null; a known value that
        // is none of the three handled constants also yields null.
        EafcCategoryManagerConstant.StoragePeriod enumByValue =
                EafcCategoryManagerConstant.StoragePeriod.getEnumByValue(storagePeriodVal);

        if (enumByValue != null) {
            Date expireTime = null;
            // VAR_1 adds 10 years and VAR_2 adds 30 years to the archive date; archiveTime must
            // not be null for these branches.
            if (EafcCategoryManagerConstant.StoragePeriod.VAR_1.getValue().equals(storagePeriodVal)) {
                expireTime = DateUtils.addYear(archiveTime, 10);
            } else if (EafcCategoryManagerConstant.StoragePeriod.VAR_2.getValue().equals(storagePeriodVal)) {
                expireTime = DateUtils.addYear(archiveTime, 30);
            } else if (EafcCategoryManagerConstant.StoragePeriod.VAR_3.getValue().equals(storagePeriodVal)) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(archiveTime);
                // 设置为最大永久
                calendar.set(9999, 11, 31);
                // For the permanent period the date is set to 31 December 9999 (Calendar months
                // are zero-based, so 11 is December) while the time of day is taken from
                // archiveTime.
                expireTime = calendar.getTime();
            }
            return expireTime;
        }
        return null;
    }

    /**
     * 获取所有业务对象数据，k：number,v:id
     */
    public static Map<String, Long> getBusinessNumMap(String category) {
        DynamicObject[] load = null;
        // A blank category loads every business type; otherwise only types whose category number
        // equals the argument.
        if(StringUtils.isBlank(category)) {
            load = BusinessDataServiceHelper.load("eafc_business_type",
                "number", new QFilter[]{});
        }else {
            load = BusinessDataServiceHelper.load("eafc_business_type",
                "number", new QFilter[] {new QFilter("eafc_category.number", "=", category)});
        }

        // Keys are business type numbers and values their ids; two types with the same number make
        // toMap throw IllegalStateException.
        return Arrays.stream(load)
                .collect(Collectors.toMap(item -> item.getString("number"),
                        dynamicObject -> dynamicObject.getLong("id")));
    }

    /**
     * 更新对应凭证的归档方式，传入的是原始业务单据ids，需要筛选出基础凭证的数据
     *
     * @param voucherIds       凭证ids
     * @param billIds          单据ids
     * @param bankIds          银行回单ids
     * @param invoiceIds       发票ids
     * @param cusBusIds        自定义单据ids
     */
    public static void updateVoucherFileWay(List<Long> voucherIds, List<Long> billIds, List<Long> bankIds,
                                            List<Long> invoiceIds, List<Long> cusBusIds) {
        // Vouchers linked to the given bills, bank receipts, invoices and custom bills are
        // collected first, so callers may pass source-document ids rather than voucher ids.
        Set<Long> otherRelVoucherIds =
                BusRelationHelper.getArchiveRelVoucherIds(billIds, bankIds, invoiceIds, cusBusIds);
        //合并voucherIds
        List<Long> tmpVoucherIds = new ArrayList<>();
        // voucherIds must not be null, because addAll on a null list throws; the list is merged
        // with the related ids and then de-duplicated before the split.
        tmpVoucherIds.addAll(voucherIds);
        tmpVoucherIds.addAll(otherRelVoucherIds);

        //去重后按是否关联业务单据分组
        tmpVoucherIds = tmpVoucherIds.stream().distinct().collect(Collectors.toList());
        Set<Long> relVoucherIds = new HashSet<>();
        Set<Long> noRelVoucherIds = new HashSet<>();
        if (!tmpVoucherIds.isEmpty()) {
            // Collection data is requested for voucher ids with type "PZ"; only vouchers returned
            // in its voucher list are classified, and any id not returned ends up in neither set
            // and is left unchanged.
            ArcCollectionDataDto arcCollectionData =
                    BusRelationHelper.getArcCollectionData(tmpVoucherIds, "PZ", false,
                            false);
            List<ArcVoucherDto> voucherDtoList = arcCollectionData.getVoucherDtoList();
            // A voucher counts as related when at least one of its bill, bank or invoice lists is
            // non-empty; the next filter is the exact complement, so each returned voucher lands
            // in one set only.
            relVoucherIds = voucherDtoList.stream()
                    .filter(item -> !item.getVoucherBills().isEmpty() || !item.getVoucherBanks().isEmpty()
                            || !item.getVoucherInvoices().isEmpty())
                    .map(item -> item.getId())
                    .collect(Collectors.toSet());

            noRelVoucherIds = voucherDtoList.stream()
                    .filter(item -> item.getVoucherBills().isEmpty() && item.getVoucherBanks().isEmpty()
                            && item.getVoucherInvoices().isEmpty())
                    .map(item -> item.getId())
                    .collect(Collectors.toSet());
        }

        //处理关联了业务单据的凭证
        DataPagerExecHelper<Long> execHelper = new DataPagerExecHelper<>(new ArrayList<>(relVoucherIds), 5000,
                new HashMap<>());
        // Related vouchers get filing way VAR_2, loaded and synced in pages of 5000 ids.
        execHelper.execProvidePager(new IDataPagerExec<Long>() {
            @Override
            public void pageProvideList(List<Long> pageList, Map<String, Object> params, int start, int end) {
                DynamicObject[] load = BusinessDataServiceHelper.load("eafc_voucher",
                        "id,eafc_data_stauts,eafc_file_status,eafc_file_code,eafc_check_result,eafc_inspect_status,eafc_business,"
                                +
                                "eafc_volume_relationid,eafc_volume,eafc_remove_symbol,eafc_remove_reason,eafc_sign_status,eafc_entity_status,eafc_file_way",
                        new QFilter("id", "in", pageList).toArray());
                // The new filing way is only set in memory here; the page is then handed to
                // VolumeUtil.syncBaseBillData with the other loaded fields.
                Arrays.stream(load)
                        .forEach(item -> item.set("eafc_file_way", EafcVoucherConstant.FileWay.VAR_2.getValue()));
                //更新同步
                VolumeUtil.syncBaseBillData(load);
            }
        });

        //处理未关联业务单据的凭证
        execHelper = new DataPagerExecHelper<>(new ArrayList<>(noRelVoucherIds), 5000, new HashMap<>());
        // Vouchers without any related document get filing way VAR_1, also in pages of 5000.
        execHelper.execProvidePager(new IDataPagerExec<Long>() {
            @Override
            public void pageProvideList(List<Long> pageList, Map<String, Object> params, int start, int end) {
                DynamicObject[] load = BusinessDataServiceHelper.load("eafc_voucher",
                        "id,eafc_data_stauts,eafc_file_status,eafc_file_code,eafc_check_result,eafc_inspect_status,eafc_business,"
                                +
                                "eafc_volume_relationid,eafc_volume,eafc_remove_symbol,eafc_remove_reason,eafc_sign_status,eafc_entity_status,eafc_file_way",
                        new QFilter("id", "in", pageList).toArray());
                Arrays.stream(load)
                        .forEach(item -> item.set("eafc_file_way", EafcVoucherConstant.FileWay.VAR_1.getValue()));
                VolumeUtil.syncBaseBillData(load);
            }
        });

    }

    /**
     * 根据规则生成档号、文件名称
     */
    public static void updateBizData(ICustomArcMetaGen metaGen, DynamicObject billObj) {
        // An existing file code is kept; only a blank code is generated from metaGen, so calling
        // this twice does not renumber a bill.
        String fileCode = billObj.getString("eafc_file_code");
        if (StringUtil.isBlank(fileCode)) {
            String fileNumber = metaGen.generateFileNumber(billObj);
            billObj.set("eafc_file_code", fileNumber);
        }

        // The file name is filled the same way, only when blank; neither value is saved here, so
        // the caller must persist billObj.
        String fileSign = billObj.getString("eafc_file_sign");
        if (StringUtil.isBlank(fileSign)) {
            String fileName = metaGen.generateFileName(billObj);
            billObj.set("eafc_file_sign", fileName);
        }
    }
}
