/*
 * Puts archive volumes or base bills into a voucher box, takes volumes back out, checks voucher
 * numbering inside volumes for gaps, and prints box labels. Each write path joins a required
 * transaction and takes a non-blocking distributed lock keyed by box id. It then links the items
 * to the box and recomputes the box totals and fields from the linked items before saving. Any
 * exception marks the transaction for rollback and is rethrown. Validation failures are not
 * thrown; they come back in the result map as success=false plus a message, which volumeUnbindBox
 * shows to the user.
 */
package kd.eafc.common.service.impl;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.dlock.DLock;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.exception.KDBizException;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.list.BillList;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.metadata.dao.MetaCategory;
import kd.bos.metadata.dao.MetadataDao;
import kd.bos.orm.query.QFilter;
import kd.bos.orm.util.CollectionUtils;
import kd.bos.print.PrintJob;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.PrintServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.operation.DeleteServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.eafc.common.constant.base.EafcBaseBillConstant;
import kd.eafc.common.constant.collect.EafcVolumeConstant;
import kd.eafc.common.helper.ConfigHelper;
import kd.eafc.common.service.ICustomArcMetaGen;
import kd.eafc.common.service.IVolumeService;
import kd.eafc.common.service.IVoucherVolumeBoxService;
import kd.eafc.common.util.EafcOrgUtil;
import kd.eafc.common.util.EafcUtil;
import kd.eafc.common.util.StringUtil;
import kd.eafc.common.util.VolumeUtil;

public class VoucherVolumeBoxServiceImpl implements IVoucherVolumeBoxService {

    /**
     * Shared logger for lock failures and load-into-box errors.
     */
    private static final Log logger = LogFactory.getLog(VoucherVolumeBoxServiceImpl.class);
    /**
     * The lock key is this prefix plus the box primary key. Loading volumes, loading files and
     * unbinding all build the key the same way, so two edits of the same box cannot run at once.
     */
    private static final String BOX_EDIT_CACHE_PREFIX = "eafc_volumn_box_edit:";

    /**
     * The result map starts with success=true. Only validateVolumeStatus can change it to false; a
     * lock failure or a duplicate box number is thrown instead.
     */
    @Override
    public Map<String, Object> loadVolumeIntoBox(Object boxPkValue, Object[] volumeIdArray) {
        Map<String, Object> resultMap = new HashMap<>(4);
        resultMap.put("success",true);
        //查询到盒子的适配数据进行修改（全字段时）
        final String boxKey = BOX_EDIT_CACHE_PREFIX + boxPkValue;
        // The transaction is opened outside the lock, so the lock is released in the finally block
        // before the transaction ends and its changes are committed or rolled back.
        try (TXHandle txHandle = TX.required()) {
            try (DLock lock = DLock.create(boxKey)) {
                try {
                    // tryLock does not wait. If another call holds this box, the request fails at
                    // once with "system busy".
                    if (lock.tryLock()) {
                        DynamicObject boxObject = BusinessDataServiceHelper.loadSingle(boxPkValue, EntityMetadataCache.getDataEntityType("eafc_voucher_soft_box"));
                        DynamicObject[] volumes = BusinessDataServiceHelper.load(volumeIdArray, EntityMetadataCache.getDataEntityType("eafc_volume"));

                        // The check runs before anything is written. An early return leaves the
                        // transaction with no changes, so no rollback is needed.
                        boolean validateFlag = validateVolumeStatus(volumes, resultMap);
                        if (!validateFlag) {
                            return resultMap;
                        }
                        //关联案卷
                        updateVolumeRelation(volumes, boxPkValue, boxObject.get("eafc_box_num"));
                        //回填档案盒字段
                        loadVolumeBox(boxObject, volumes);
                    } else {
                        // Thrown inside the inner try, so the catch below logs and rethrows it.
                        // The outer catch then marks the rollback.
                        throw new KDBizException("系统繁忙，请稍后再试");
                    }
                } catch (KDBizException kdBizException) {
                    logger.error(String.format("装盒失败:无法获取到锁,盒子主键:%s", boxPkValue));
                    throw kdBizException;
                } finally {
                    // This runs on every exit path, including the early return after failed
                    // validation, so the lock never outlives the call.
                    lock.unlock();
                }
            } catch (Throwable error) {
                // Any failure, including KDBizException from a duplicate box number in
                // loadVolumeBox, rolls back the volume relinking that was done earlier in the same
                // transaction.
                txHandle.markRollback();
                throw error;
            }
        }

        return resultMap;
    }

    /**
     * Puts base bills, or invoices when isInvoice is set, into a box. When isScan is set, their
     * order first follows the scan time. A null or empty id array returns success at once, without
     * taking a lock or starting work.
     */
    @Override
    public Map<String, Object> loadFileIntoBox(Object boxPkValue, Object[] baseBillIdArray, boolean isInvoice, boolean isScan) {
        Map<String, Object> resultMap = new HashMap<>(4);
        resultMap.put("success", true);
        if (baseBillIdArray == null || baseBillIdArray.length == 0) {
            return resultMap;
        }

        final String boxKey = BOX_EDIT_CACHE_PREFIX + boxPkValue;
        try (TXHandle txHandle = TX.required()) {
            try (DLock lock = DLock.create(boxKey)) {
                try {
                    //查询到盒子的适配数据进行修改（全字段时）
                    if (lock.tryLock()) {
                        DynamicObject boxObject = BusinessDataServiceHelper.loadSingle(boxPkValue, EntityMetadataCache.getDataEntityType("eafc_voucher_soft_box"));
                        // The flag only selects which entity is loaded. Both entities are written
                        // with the same field names below.
                        String entityType = "eafc_base_bill";
                        if (isInvoice) {
                            entityType = "eafc_invoice";
                        }
                        DynamicObject[] baseBills = BusinessDataServiceHelper.load(baseBillIdArray, EntityMetadataCache.getDataEntityType(entityType));
                        List<Object> collect = Arrays.stream(baseBills).filter(item -> !EafcBaseBillConstant.DataStauts.VAR_4.getValue().equals(item.get("eafc_data_stauts")) && !EafcBaseBillConstant.DataStauts.VAR_5.getValue().equals(item.get("eafc_data_stauts"))).map(item -> item.get("eafc_file_code")).collect(Collectors.toList());
                        // Sorting happens before the fields are set, so the box serial numbers
                        // assigned below follow the scan order.
                        if (isScan) {
                            reorderByScanTime(baseBills);
                        }
                        for (int i = 0; i < baseBills.length; i++) {
                            DynamicObject baseBill = baseBills[i];
                            if (baseBill != null) {
                                baseBill.set("eafc_box_no", boxObject.get("eafc_box_num"));
                                baseBill.set("eafc_box", boxPkValue);
                                // 更新修改时间
                                baseBill.set("modifytime", new Date());
                                baseBill.set("eafc_box_status", "3"); // 已装盒
                                baseBill.set("fpy_box_user", RequestContext.get().getUserId());
                                baseBill.set("fpy_box_date", new Date());
                                // Each serial is the current time in milliseconds plus the array
                                // index, so the values rise in array order within one call. For
                                // example, with three bills at time T the serials are T, T+1 and
                                // T+2.
                                baseBill.set("fpy_box_serial", System.currentTimeMillis() + i);

                            }
                        }
                        VolumeUtil.syncBaseBillData(baseBills);
                        //回填档案盒字段
                        loadFileBox(boxObject, baseBills, isInvoice);
                        // Also records the box on the scan records linked to these bills, so both
                        // sides show the same box number and status "3".
                        updateScanBill(baseBills, boxPkValue, boxObject.get("eafc_box_num"));
                    } else {
                        throw new KDBizException("系统繁忙，请稍后再试");
                    }
                } catch (KDBizException kdBizException) {
                    // Any KDBizException is logged here with this text, including the duplicate
                    // box number thrown by loadFileBox.
                    logger.error(String.format("装盒失败:无法获取到锁,盒子主键:%s,{}", boxPkValue), kdBizException);
                    throw kdBizException;
                } finally {
                    lock.unlock();
                }
            } catch (Throwable error) {
                txHandle.markRollback();
                // Logged before the rethrow. The rollback mark above covers any Throwable, not
                // only KDBizException.
                logger.info("装盒失败{}", error);
                throw error;
            }
        }
        return resultMap;
    }

    /**
     * Sorts the array in place by the modify time of each bill's scan record, oldest first. If the
     * input is empty or no scan records match, the order stays as it is.
     */
    public void reorderByScanTime(DynamicObject[] baseBills) {
        if (null == baseBills || baseBills.length == 0) {
            return;
        }
        List<Object> baseBillIds = Arrays.stream(baseBills).map(item -> item.getPkValue()).collect(Collectors.toList());
        QFilter qFilter = new QFilter("fpy_bill_id", "in", baseBillIds);
        DynamicObject[] scanBills = BusinessDataServiceHelper.load("fpy_scan_bill", EafcUtil.getAllFieldSql("fpy_scan_bill"), qFilter.toArray());
        if (null == scanBills || scanBills.length == 0) {
            return;
        }
        // If a bill has more than one scan record, the record loaded last sets its time in this
        // map.
        Map<Object, Date> billIdToModifyTimeMap = new HashMap<>();
        for (DynamicObject scanBill : scanBills) {
            Object billId = scanBill.get("fpy_bill_id");
            Date modifyTime = scanBill.getDate("modifytime");
            billIdToModifyTimeMap.put(billId, modifyTime);
        }
        // Arrays.sort on objects is a stable sort, so bills with equal times, or with no times at
        // all, keep their input order.
        Arrays.sort(baseBills, (o1, o2) -> {
            // The bill's "id" value is used to look up the scan record's fpy_bill_id, so both must
            // be the same key type for the match to work.
            Date date1 = billIdToModifyTimeMap.get(o1.get("id"));
            Date date2 = billIdToModifyTimeMap.get(o2.get("id"));

            if (date1 == null && date2 == null) return 0;
            if (date1 == null) return 1;  // null值放在最后
            if (date2 == null) return -1; // null值放在最后

            return date1.compareTo(date2);
        });
    }

    /**
     * Finds the scan records whose fpy_bill_id is one of the given bills and stamps the box id,
     * box number, modify time and box status "3" on them. It saves them in one batch. If nothing
     * matches, it returns without saving.
     */
    public void updateScanBill(DynamicObject[] baseBills, Object boxPkValue, Object boxNum) {
        if (null == baseBills || baseBills.length == 0) {
            return;
        }
        List<Object> baseBillIds = Arrays.stream(baseBills).map(item -> item.getPkValue()).collect(Collectors.toList());
        QFilter qFilter = new QFilter("fpy_bill_id", "in", baseBillIds);
        DynamicObject[] scanBills = BusinessDataServiceHelper.load("fpy_scan_bill", EafcUtil.getAllFieldSql("fpy_scan_bill"), qFilter.toArray());
        if (null == scanBills || scanBills.length == 0) {
            return;
        }
        for (DynamicObject scanBill : scanBills) {
            scanBill.set("fpy_box_no", boxNum);
            scanBill.set("fpy_box", boxPkValue);
            scanBill.set("modifytime", new Date());
            scanBill.set("fpy_box_status", "3");
        }
        SaveServiceHelper.save(scanBills);
    }


    /**
     * Unbinding checks all volumes first, outside any transaction. It then groups them by their
     * current box and, for each box in turn, locks the box, reduces its totals and clears the
     * volume links. A failure at any box rolls back every box handled so far.
     */
    @Override
    public Map<String, Object> unbindVolumeBox(Object[] volumeIdArray) {
        Map<String, Object> resultMap = new HashMap<>(4);
        resultMap.put("success",true);
        DynamicObject[] volumes = BusinessDataServiceHelper.load(volumeIdArray, EntityMetadataCache.getDataEntityType("eafc_volume"));

        //校验案卷关联关系
        boolean boxStatusFlag = validateVolumeBoxRelation(volumes, resultMap);
        if (!boxStatusFlag) {
            return resultMap;
        }
        //按案卷所属盒子分组
        Map<Object, List<DynamicObject>> map = Arrays.stream(volumes).collect(Collectors.groupingBy(item -> item.get("eafc_box")));
        MainEntityType boxEntityType = EntityMetadataCache.getDataEntityType("eafc_voucher_soft_box");
        DynamicObject[] boxObjects = BusinessDataServiceHelper.load(map.keySet().toArray(), boxEntityType);
        // If none of the boxes can be loaded, the call returns success=false without a message.
        if (boxObjects == null || boxObjects.length == 0) {
            resultMap.put("success", false);
            return resultMap;
        }
        try (TXHandle txHandle = TX.required()) {
            try {
                for (DynamicObject boxObject : boxObjects) {
                    Object boxPkValue = boxObject.getPkValue();
                    // Each box has its own lock, taken one after another. A busy box aborts the
                    // whole unbind after the earlier boxes have already been changed, and the
                    // rollback undoes them.
                    try (DLock lock = DLock.create(BOX_EDIT_CACHE_PREFIX + boxPkValue)) {
                        try {
                            if (lock.tryLock()) {
                                List<DynamicObject> boxRelatedVolumes = map.get(boxPkValue);
                                if (CollectionUtils.isEmpty(boxRelatedVolumes)) {
                                    // The continue still runs the finally block, so the lock is
                                    // released before the next box.
                                    continue;
                                }
                                //减卷
                                unloadVolumeBox(boxRelatedVolumes, boxObject);
                                //更新案卷关联盒信息
                                updateVolumeRelation(boxRelatedVolumes.toArray(new DynamicObject[0]), null, null);
                            } else {
                                throw new KDBizException("系统繁忙，请稍后再试");
                            }
                        } catch (KDBizException kdBizException) {
                            logger.error(String.format("装盒失败:无法获取到锁,盒子主键:%s", boxPkValue));
                            throw kdBizException;
                        } finally {
                            lock.unlock();
                        }
                    }
                }
            } catch (Throwable error) {
                txHandle.markRollback();
                throw error;
            }
        }
        return resultMap;
    }

    /**
     * Checks each volume's vouchers (business number "PZ") for gaps in numbering within each
     * voucher word. The gap list goes into the volume's eafc_errmsg field. When baseBillMap is
     * supplied, it must have an entry for every volume id.
     */
    @Override
    public JSONObject checkBrokenNumber(DynamicObject[] volumeDyObjs, Map<Long, DynamicObjectCollection> baseBillMap) {
        if (baseBillMap == null) {
            // 获取所有案卷的关联单据（凭证）
            baseBillMap = getBaseBillMap(volumeDyObjs);
        }
        JSONObject resultJson = new JSONObject();
        for (DynamicObject volumeDyObj : volumeDyObjs) {
            StringBuffer errBuffer = new StringBuffer();
            long volumeId = volumeDyObj.getLong("id");
            DynamicObjectCollection queryBaseBills = baseBillMap.get(volumeId);
            // 筛选凭证
            List<DynamicObject> filterPzBills = queryBaseBills.stream().filter(item -> "PZ".equals(item.getString("eafc_business.number"))).collect(Collectors.toList());
            if (filterPzBills.size() > 1) {
                // 根据凭证字分组, 再根据凭证序号排序
                Map<String, List<DynamicObject>> groupPzBill = filterPzBills.stream().collect(Collectors.groupingBy(item -> VolumeUtil.getPzWord(item.getString("eafc_file_code"))));
                Set<String> keySet = groupPzBill.keySet();
                for (String key : keySet) {
                    // The configured voucher word, if set, is left out of gap checking. The value
                    // is read again for every group.
                    String filterVoucherWord = ConfigHelper.getValue("filter_voucher_word");
                    if (StringUtils.isNotBlank(filterVoucherWord) && filterVoucherWord.equals(key)) {
                        continue;
                    }
                    List<DynamicObject> pzBills = groupPzBill.get(key);
                    List<DynamicObject> sortFiles = pzBills.stream().sorted(Comparator.comparing(dynamicObject -> VolumeUtil.getPzNum(dynamicObject))).collect(Collectors.toList());
                    Long minNum = VolumeUtil.getPzNum(sortFiles.get(0));
                    // A smallest number of -1 marks the group as having an abnormal file code. The
                    // group is skipped, and the shared errMsg key is set on the result.
                    if (minNum == -1) {
                        resultJson.put("errMsg", "存在异常文件编码");
                        continue;
                    }
                    List<JSONObject> errCodeList = new ArrayList<>();
                    // Walks the sorted numbers, using countNum as the next number expected after
                    // min. If the next higher number is larger than expected, a gap is recorded
                    // from the current code to that code. Setting i = j - 1 makes the outer loop
                    // carry on from j. For example, numbers 1, 2, 5 give one gap, from the code of
                    // 2 to the code of 5.
                    for (int i = 0; i < sortFiles.size() - 1; i++) {
                        DynamicObject minDyObj = sortFiles.get(i);
                        Long min = VolumeUtil.getPzNum(minDyObj);
                        String minFilecode = minDyObj.getString("eafc_file_code");
                        Long countNum = min;
                        for (int j = i + 1; j < sortFiles.size(); j++) {
                            countNum++;
                            DynamicObject tmpObj = sortFiles.get(j);
                            String tmpFilecode = tmpObj.getString("eafc_file_code");
                            Long currentNum = VolumeUtil.getPzNum(tmpObj);
                            // 存在断号
                            if (countNum < currentNum) {
                                JSONObject map = new JSONObject();
                                map.put("start", minFilecode);
                                map.put("end", tmpFilecode);
                                errCodeList.add(map);
                                // 跳出j循环
                                i = j - 1;
                                break;
                            } else if (countNum.equals(currentNum)) {
                                // 无断号
                                // 跳出j循环
                                i = j - 1;
                                break;
                            }
                        }
                    }
                    int size = errCodeList.size();
                    // The heading is added once per volume, before the first gap in any
                    // voucher-word group.
                    if (size > 0 && errBuffer.length() == 0) {
                        errBuffer.append("登记归档_案卷内凭证存在断号：");
                    }
                    errCodeList.forEach(item -> {
                        errBuffer.append(item.getString("start")).append(" ~ ").append(item.getString("end")).append(",");
                    });
                }
            }
            if (errBuffer.length() > 0) {
                // Removes the comma left after the last "start ~ end" pair.
                errBuffer.delete(errBuffer.length() - 1, errBuffer.length());
            }
            String errMsg = errBuffer.toString();
            // Only the text stored on the volume is cut to 200 characters. The errStr in the
            // result keeps the full text.
            if (!StringUtil.isEmpty(errMsg) && errMsg.length() > 200) {
                errMsg = errMsg.substring(0, 200);
            }
            volumeDyObj.set("eafc_errmsg", errMsg);
            // Each volume overwrites errStr, so the returned JSON holds the text of the last
            // volume processed.
            resultJson.put("errStr", errBuffer.toString());
        }
        return resultJson;
    }

    @Override
    public Map<Long, DynamicObjectCollection> getBaseBillMap(DynamicObject[] volumeDyObjs) {
        Map<Long, DynamicObjectCollection> baseBillMap = new HashMap<>();
        for (DynamicObject volumeDyObj : volumeDyObjs) {
            long volumeId = volumeDyObj.getLong("id");
            DynamicObjectCollection queryBaseBills = QueryServiceHelper.query("eafc_base_bill",
                    "id,eafc_book_relationid,eafc_file_sign,eafc_file_code,eafc_business.id,eafc_business.number,eafc_volcheck_status,eafc_volcheck_result",
                    new QFilter[]{new QFilter("eafc_volume_relationid", "in", volumeId)});
            baseBillMap.put(volumeId, queryBaseBills);
        }
        return baseBillMap;
    }

    /**
     * Prints the selected volumes with the print template found by printFormId. If nothing is
     * selected, nothing loads, or a volume has no box (eafc_box is 0), the user gets a tip and
     * nothing is printed.
     */
    @Override
    public void printVolumeBox(String printFormId, Object[] primaryKeyValues, AbstractFormPlugin plugin) {
        if (primaryKeyValues == null || primaryKeyValues.length == 0) {
            plugin.getView().showTipNotification("请选择要执行的数据。");
        } else {
            DynamicObject[] volumes = BusinessDataServiceHelper.load(primaryKeyValues, EntityMetadataCache.getDataEntityType("eafc_volume"));
            if (volumes == null || volumes.length == 0) {
                plugin.getView().showTipNotification("当前盒无绑定的案卷信息");
                return;
            }
            //校验是否存在未关联档案盒的案卷
            List<Object> validateResult = Arrays.stream(volumes).filter(item -> 0 == item.getLong("eafc_box")).map(item -> item.get("eafc_eafc_volume")).collect(Collectors.toList());
            if (!CollectionUtils.isEmpty(validateResult)) {
                plugin.getView().showTipNotification("档案号为" + validateResult + "的案卷未装盒，不能执行打印操作");
                return;
            }
            //打印业务
            PrintJob printJob = new PrintJob(plugin.getView().getPageId(), "eafc_volume");
            // The print job uses the keys exactly as passed in, not the ids of the volumes that
            // were loaded.
            printJob.setBillIds(Arrays.asList(primaryKeyValues));
            printJob.setTemplateId(MetadataDao.getIdByNumber(printFormId, MetaCategory.Form));
            String pdfUrl = PrintServiceHelper.createPdfUrl(Collections.singletonList(printJob));
            // The generated PDF is opened in the calling form's view.
            plugin.getView().openUrl(pdfUrl);
        }
    }

    @Override
    public void volumeUnbindBox(Object[] primaryKeyValues, AbstractFormPlugin plugin) {
        IVoucherVolumeBoxService voucherVolumeBoxService = new VoucherVolumeBoxServiceImpl();
        Map<String, Object> map = voucherVolumeBoxService.unbindVolumeBox(primaryKeyValues);
        if (Boolean.TRUE.equals(map.get("success"))) {
            BillList billlistap = plugin.getControl("billlistap");
            billlistap.refresh();
            plugin.getView().showSuccessNotification("解绑档案盒成功");
        } else {
            plugin.getView().showTipNotification((String) map.get("message"));
        }

    }

    /**
     * Removes the given volumes from one box's totals. If the used capacity drops to 0, the box
     * number is released and the box record is deleted. Otherwise the file, page and book counts
     * are reduced by the volumes' own counts, and the archive number range is rebuilt.
     */
    private void unloadVolumeBox(List<DynamicObject> boxRelatedVolumes, DynamicObject boxObject) {
        //更新档案盒已装容量
        int count = boxRelatedVolumes.size();
        // Capacity counts volumes, so unbinding 2 of 5 volumes leaves 3.
        long newCapacity = boxObject.getInt("eafc_used_capacity") - count;
        boxObject.set("eafc_used_capacity", newCapacity);
        //更新盒子为空删除盒子，不为空更新档案册数,案件数,件数,如果有页数,更新页数,更新档案盒号
        if (newCapacity == 0) {
            ICustomArcMetaGen metaGen = new CustomArcMetaGenImpl();
            metaGen.removeArchiveBoxNums(Arrays.asList(new Long[]{boxObject.getLong("id")}));
            DeleteServiceHelper.delete(boxObject.getDataEntityType(), new Object[]{boxObject.getPkValue()});
        } else {
            //盒子内移卷后更新案卷册数
            int billCount = boxObject.getInt("eafc_billcount");//凭证数量
            int pageCount = boxObject.getInt("eafc_pagecount");//凭证页数
            int bookCount = 0;//册数
            // The box stores the book count as text, as setVolumeRange writes it. An empty value
            // counts as 0.
            if (StringUtil.isNotEmpty(boxObject.getString("eafc_book"))){
               bookCount = Integer.parseInt(boxObject.getString("eafc_book"));
            }
            List<String> removeVolumeNoList = new ArrayList<>();
            for (DynamicObject volume : boxRelatedVolumes) {
                billCount = billCount - volume.getInt("eafc_filecount");
                pageCount = pageCount - volume.getInt("eafc_pagecount");
                bookCount = bookCount - volume.getInt("eafc_book_total");
                removeVolumeNoList.add(volume.getString("eafc_eafc_volume"));
            }
            boxObject.set("eafc_billcount", billCount);
            boxObject.set("eafc_pagecount", pageCount);
            boxObject.set("eafc_book", bookCount);
            //档案号范围(xxx-xxx)后更新
            List<String> volumeNoList = Arrays.stream(BusinessDataServiceHelper.load("eafc_volume", "eafc_eafc_volume",
                            new QFilter[]{new QFilter("eafc_box", "=", boxObject.getPkValue())}))
                    .map(item -> item.getString("eafc_eafc_volume")).collect(Collectors.toList());
            // 差集
            volumeNoList.removeAll(removeVolumeNoList);
            // 升序排列
            List<String> newVolumeNoList = volumeNoList.stream()
                    .sorted(Comparator.comparing(this::getVolumeNum))
                    .collect(Collectors.toList());
            // The range here is one span from the lowest to the highest remaining number. If no
            // numbers remain, eafc_volume is left unchanged.
            if (!CollectionUtils.isEmpty(newVolumeNoList)){
               boxObject.set("eafc_volume",newVolumeNoList.get(0) + "-" + newVolumeNoList.get(newVolumeNoList.size() - 1));
            }
            SaveServiceHelper.save(new DynamicObject[]{boxObject});
        }
    }


    /**
     * Returns false and fills the result map for the first failing rule, checked in this order: a
     * volume with no box, a volume on a shelf, a volume that is out of storage. Only that first
     * category is reported, even if later ones also fail. Null volumes are skipped.
     */
    private boolean validateVolumeBoxRelation(DynamicObject[] volumes, Map<String, Object> resultMap) {
        List<Object> validateBoxResult = new ArrayList<>(8);
        List<Object> validateShelfResult = new ArrayList<>(8);
        List<Object> validateBoxNoResult = new ArrayList<>();
        List<Object> storageList = new ArrayList<>();
        for (DynamicObject volume : volumes) {
            if (volume != null) {
                //校验案卷未装盒
                if (volume.getLong("eafc_box") == 0) {
                    validateBoxResult.add(volume.get("eafc_eafc_volume"));
                }
                //校验案卷存在上架信息
                if (volume.getDynamicObject("eafc_shelf_location_obj") != null && volume.getDynamicObject("eafc_shelf_location_obj").getLong("id") != 0) {
                    validateShelfResult.add(volume.get("eafc_eafc_volume"));
                    validateBoxNoResult.add(volume.get("eafc_boxnumber"));
                }
                //校验案卷已出库
                if(volume.getString("fpy_storage_status").equals("2")){
                    storageList.add(volume.get("eafc_eafc_volume"));
                }
            }
        }
        if (!CollectionUtils.isEmpty(validateBoxResult)) {
            resultMap.put("success", false);
            resultMap.put("message","案卷号为"+ validateBoxResult + "的案卷未装盒，不能执行解绑操作");
            return false;
        }
        if (!CollectionUtils.isEmpty(validateShelfResult)) {
            resultMap.put("success", false);
            resultMap.put("message","案卷号为"+ validateShelfResult + "的案卷已上架，需要将对应的档案盒"+validateBoxNoResult+"进行下架后，才可解绑盒号");
            return false;
        }
        if (!CollectionUtils.isEmpty(storageList)) {
            resultMap.put("success", false);
            resultMap.put("message","案卷号为"+ storageList + "的案卷已出库，不能执行解绑操作");
            return false;
        }
        return true;
    }

    /**
     * 校验案卷状态，必须为待归档 已归档
     */
    private boolean validateVolumeStatus(DynamicObject[] volumes, Map<String, Object> resultMap) {

        // A single volume with any status other than these two fails the whole batch, and nothing
        // is boxed.
        List<Object> collect = Arrays.stream(volumes).filter(item -> !EafcVolumeConstant.VolumeStauts.VAR_8.getValue().equals(item.get("eafc_volume_stauts"))
                && !EafcVolumeConstant.VolumeStauts.VAR_2.getValue().equals(item.get("eafc_volume_stauts"))).map(item -> item.get("eafc_eafc_volume")).collect(Collectors.toList());
        if (collect.size() > 0) {
            resultMap.put("success", false);
            resultMap.put("message", "装盒失败，仅支持案卷状态为待归档或已归档的组卷装盒，请重新选择");
            return false;
        }
        return true;
    }

    /**
     * 更新卷关联盒信息
     */
    private void updateVolumeRelation(DynamicObject[] volumes, Object boxPkValue, Object boxNumber) {
        for (int i = 0; i < volumes.length; i++) {
            DynamicObject volume = volumes[i];
            volume.set("eafc_box", boxPkValue);
            volume.set("eafc_boxnumber", boxNumber);
            if(null != boxPkValue){
                volume.set("fpy_box_user", RequestContext.get().getUserId());
                volume.set("fpy_box_date", new Date());
                volume.set("fpy_box_serial", System.currentTimeMillis() + i);
            }else {
                volume.set("fpy_box_user", null);
                volume.set("fpy_box_date",  null);
                volume.set("fpy_box_serial",  0);
            }
        }
        IVolumeService volumeService = new VolumeServiceImpl();
        volumeService.updateVolumeBoxOpt(volumes);
    }

    /**
     * 装盒处理，回填档案盒字段
     */
    private void loadFileBox(DynamicObject boxObject, DynamicObject[] baseBills,boolean isInvoice) {
        // The shared box fields are copied from the first bill, and only into box fields that are
        // still empty, so the first load decides them. The array must not be empty.
        final DynamicObject firstBaseBill = baseBills[0];
        //更新档案盒已装容量
        boxObject.set("eafc_used_capacity", boxObject.getInt("eafc_used_capacity") + baseBills.length);
        if (boxObject.get("eafc_business") == null) {
            boxObject.set("eafc_business", firstBaseBill.get("eafc_business"));
        }
        DynamicObject arcOrg = boxObject.getDynamicObject("eafc_arcorg");
        // The box must already have an archive org. Its org field and the general org looked up by
        // its id are written onto the box on every load.
        DynamicObject org = arcOrg.getDynamicObject("eafc_orgfield");
        boxObject.set("eafc_org", org);
        DynamicObject generalOrg = EafcOrgUtil.queryGeneralOrgById(arcOrg.getLong("id"));
        boxObject.set("eafc_general_org", generalOrg);
        // Invoices do not supply the storage period, year or month, so those fields are filled
        // only from base bills.
        if (!isInvoice) {
            if (StringUtil.isEmpty(boxObject.getString("eafc_storage_period"))) {
                boxObject.set("eafc_storage_period", firstBaseBill.get("eafc_storage_period"));
            }
            if (boxObject.get("eafc_year") == null) {
                boxObject.set("eafc_year", firstBaseBill.get("eafc_arc_year"));
            }
            if (StringUtil.isEmpty(boxObject.getString("eafc_month"))) {
                boxObject.set("eafc_month", firstBaseBill.get("eafc_arc_month"));
            }
        }
        if (StringUtil.isEmpty(boxObject.getString("eafc_box_name"))) {
            boxObject.set("eafc_box_name", firstBaseBill.get("eafc_file_sign"));
        }
        if (StringUtil.isEmpty(boxObject.getString("eafc_encrypt_type"))) {
            boxObject.set("eafc_encrypt_type", firstBaseBill.get("eafc_encrypt_type"));
        }
        // Status "2" is set only when the box has no status yet. Later loads keep whatever status
        // the box already has.
        if (StringUtil.isEmpty(boxObject.get("eafc_box_status"))) {
            boxObject.set("eafc_box_status", "2");
        }
        //件数
        int billCount = baseBills.length;
        // Page count is not taken from files, so loading files adds 0 pages.
        int pageCount = 0;
        //件数
        boxObject.set("eafc_billcount", boxObject.getInt("eafc_billcount") + billCount);
        //页数
        boxObject.set("eafc_pagecount", boxObject.getInt("eafc_pagecount") + pageCount);
        ICustomArcMetaGen metaGen = new CustomArcMetaGenImpl();
        // The box number is checked for duplicates, then saved, and only then is the box saved. A
        // duplicate throws and rolls back the whole load.
        if (metaGen.checkArchiveBoxRepeat(boxObject, null)) {
            throw new KDBizException("当前编号重复,请更换编号!");
        }
        //回填档案盒号
        metaGen.saveArchiveBoxNum(boxObject, null);
        SaveServiceHelper.save(new DynamicObject[]{boxObject});
    }

    /**
     * 装盒处理，回填档案盒字段
     */
    private void loadVolumeBox(DynamicObject boxObject, DynamicObject[] volumes) {
        // Works like loadFileBox, except that the counts are summed from each volume's file and
        // page counts. The book count and the range come from setVolumeRange.
        final DynamicObject firstVolume = volumes[0];

        //更新档案盒已装容量
        boxObject.set("eafc_used_capacity", boxObject.getInt("eafc_used_capacity") + volumes.length);
        DynamicObject arcOrg = boxObject.getDynamicObject("eafc_arcorg");
        DynamicObject org = arcOrg.getDynamicObject("eafc_orgfield");
        boxObject.set("eafc_org", org);
        DynamicObject generalOrg = EafcOrgUtil.queryGeneralOrgById(arcOrg.getLong("id"));
        boxObject.set("eafc_general_org", generalOrg);
        if (boxObject.get("eafc_business") == null) {
            boxObject.set("eafc_business", firstVolume.get("eafc_eafc_business"));
        }
        if (StringUtil.isEmpty(boxObject.getString("eafc_storage_period"))) {
            boxObject.set("eafc_storage_period", firstVolume.get("eafc_eafc_storage_period"));
        }
        if (boxObject.get("eafc_year") == null) {
            boxObject.set("eafc_year", firstVolume.get("eafc_year"));
        }
        if (StringUtil.isEmpty(boxObject.getString("eafc_month"))) {
            boxObject.set("eafc_month", firstVolume.get("eafc_month"));
        }
        if (StringUtil.isEmpty(boxObject.getString("eafc_box_name"))) {
            boxObject.set("eafc_box_name", firstVolume.get("eafc_volume_name"));
        }
        if (boxObject.get("eafc_daterange_s") == null) {
            boxObject.set("eafc_daterange_s", firstVolume.get("eafc_billdatestart"));
        }
        if (boxObject.get("eafc_daterange_e") == null) {
            boxObject.set("eafc_daterange_e", firstVolume.get("eafc_billdateend"));
        }
        if (boxObject.get("eafc_daterange_e") == null) {
            boxObject.set("eafc_daterange_e", firstVolume.get("eafc_billdateend"));
        }
        if (StringUtil.isEmpty(boxObject.getString("eafc_encrypt_type"))) {
            boxObject.set("eafc_encrypt_type", firstVolume.get("eafc_eafc_encrypt_type"));
        }
        if (StringUtil.isEmpty(boxObject.get("eafc_box_status"))) {
            boxObject.set("eafc_box_status", "2");
        }

        //件数
        int billCount = 0;
        //页数
        int pageCount = 0;
        //册数
        int bookCount = 0;
        List<String> volumeNoList = new ArrayList<>();
        for (DynamicObject volume : volumes) {
            billCount = billCount + volume.getInt("eafc_filecount");
            pageCount = pageCount + volume.getInt("eafc_pagecount");
            volumeNoList.add(volume.getString("eafc_eafc_volume"));
        }
        //件数
        boxObject.set("eafc_billcount", boxObject.getInt("eafc_billcount") + billCount);
        //页数
        boxObject.set("eafc_pagecount", boxObject.getInt("eafc_pagecount") + pageCount);
        //档案号
        setVolumeRange(boxObject, 0L);

        ICustomArcMetaGen metaGen = new CustomArcMetaGenImpl();
        if (metaGen.checkArchiveBoxRepeat(boxObject, firstVolume)) {
            throw new KDBizException("当前编号重复,请更换编号!");
        }
        //回填档案盒号
        metaGen.saveArchiveBoxNum(boxObject, firstVolume);
        SaveServiceHelper.save(new DynamicObject[]{boxObject});
    }

    /**
     * 根据盒子内的案卷信息计算盒子的档案范围
     */
    @Override
    public void setVolumeRange(DynamicObject boxObj, Long delVolume) {
        QFilter volumeFilter = new QFilter("eafc_box", "=", boxObj.getPkValue());
        // delVolume leaves out one volume id that is about to be removed. Null and 0 both mean no
        // exclusion.
        if (delVolume != null && delVolume != 0) {
            volumeFilter.and("id", "!=", delVolume);
        }

        DynamicObjectCollection volumeObjs =
                QueryServiceHelper.query("eafc_volume", "eafc_eafc_volume, id, eafc_catalogue", volumeFilter.toArray());

        if (volumeObjs != null && !volumeObjs.isEmpty()) {
            boxObj.set("eafc_book", String.valueOf(volumeObjs.size()));
        } else {
            boxObj.set("eafc_book", "0");
            return;
        }

        List<String> volumeNos = new ArrayList<>(volumeObjs.size());
        for (DynamicObject volumeObj : volumeObjs) {
            if (volumeObj == null) {
                continue;
            }
            String volumeNo = volumeObj.getString("eafc_eafc_volume");
            if (!StringUtils.isEmpty(volumeNo)) {
                volumeNos.add(volumeNo);
            }
        }
        // If every volume lacks an archive number, the book count is still updated, but the range
        // fields stay as they are.
        if (volumeNos.isEmpty()) {
            return;
        }
        boolean isContinual = true;
        // Sorted by the trailing number from getVolumeNum, not as text. For example, numbers V1,
        // V2, V3, V5, V7 become "V1-V3、V5、V7".
        List<String> orderedVolumeNos = volumeNos.stream().sorted(Comparator.comparing(this::getVolumeNum))
                .collect(Collectors.toList());
        // 第一个案卷起始编号
        String startNo = orderedVolumeNos.get(0);
        // 第一个案卷结束编号
        String endNo = "";
        // 所有范围编号
        List<String> allRangeNo = new ArrayList<>(8);
        for (int i = 0; i < orderedVolumeNos.size() - 1; i++) {
            // 当前卷号
            String currentVolumeNo = orderedVolumeNos.get(i);
            // 下一个卷号
            String nextVolumeNo = orderedVolumeNos.get(i + 1);
            // A run ends when the next number is not exactly one more than the current one. The
            // finished run is stored as a single number or as "start-end".
            if (getVolumeNum(nextVolumeNo) != getVolumeNum(currentVolumeNo) + 1) {
                // 案卷编号不连续
                isContinual = false;
                // 结束编号调整为第i个案卷的编号
                endNo = currentVolumeNo;
                if (startNo.equals(endNo)) {
                    allRangeNo.add(startNo);
                } else {
                    allRangeNo.add(startNo.concat("-").concat(endNo));
                }
                // 编号开始调整为下一个案卷编号
                startNo = nextVolumeNo;
            }
        }
        // 最后一段范围
        if (startNo.equals(orderedVolumeNos.get(orderedVolumeNos.size() - 1))) {
            allRangeNo.add(startNo);
        } else if (!startNo.equals(orderedVolumeNos.get(orderedVolumeNos.size() - 1))) {
            allRangeNo.add(startNo.concat("-").concat(orderedVolumeNos.get(orderedVolumeNos.size() - 1)));
        }
        // 所有范围编号转换为字符串，最多取前三段
        if (!allRangeNo.isEmpty()) {
            String rangeStr = "";
            int i = 0;
            for (String rangeNo : allRangeNo) {
                i++;
                if (StringUtils.isEmpty(rangeStr)) {
                    rangeStr = rangeStr.concat(rangeNo);
                } else {
                    rangeStr = rangeStr.concat("、").concat(rangeNo);
                }
                // Only three runs are written. For example, runs "V1-V3", "V5", "V7" and "V9" give
                // "V1-V3、V5、V7".
                if (i == 3) {
                    break;
                }
            }
            boxObj.set("eafc_volume", rangeStr);
            List<Long> volumeIdList = volumeObjs.stream().map(volume -> volume.getLong("id")).collect(Collectors.toList());
            List<String> fileCodeList = getFileCodeFromBox(volumeIdList);
            if (!CollectionUtils.isEmpty(fileCodeList)) {
                // The file codes come back sorted as text, so the last one is stored as the max
                // and the first as the min.
                boxObj.set("eafc_max_file_code", fileCodeList.get(fileCodeList.size() - 1));
                boxObj.set("eafc_min_file_code", fileCodeList.get(0));
            }
            // 盒子分类默认获取文件分类中
            Object catalogue = volumeObjs.get(0).get("eafc_catalogue");
            if (catalogue != null) {
                boxObj.set("eafc_catalogue", catalogue);
            }
        } else {
            boxObj.set("eafc_volume",
                    orderedVolumeNos.get(0).concat("-").concat(orderedVolumeNos.get(orderedVolumeNos.size() - 1)));
        }
    }

    /**
     * Returns null when no ids are given or no base bill matches. Otherwise it returns every
     * matching bill's file code, sorted as text, duplicates included.
     */
    private List<String> getFileCodeFromBox(List<Long> volumeIdList) {
        if (CollectionUtils.isEmpty(volumeIdList)) {
            return null;
        }
        DynamicObject[] baseBills = BusinessDataServiceHelper.load("eafc_base_bill", "id, eafc_file_code",
                new QFilter("eafc_volume_relationid", "in", volumeIdList).toArray());
        if (baseBills != null && baseBills.length > 0) {
            return Arrays.asList(baseBills).stream().map(baseBill -> baseBill.getString("eafc_file_code")).sorted()
                    .collect(Collectors.toList());
        }
        return null;
    }

    /**
     * Takes the last element of the list EafcUtil.getNum returns for the archive number and parses
     * it as an integer. If the list is empty, the result is 0. A value that is not numeric makes
     * the parse throw.
     */
    private Integer getVolumeNum(String volumeNo) {
        // 档案案卷号编码
        int code = -1;
        List<String> nums = EafcUtil.getNum(volumeNo);
        if (nums.size() > 0) {
            code = new Integer(nums.get(nums.size() - 1));
        } else {
            code = 0;
        }
        return code;
    }
}
