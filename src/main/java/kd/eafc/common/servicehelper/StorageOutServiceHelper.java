/*
 * Turns a StorageOutModel into a pending outbound record of fpy_storage_manage and saves it, then
 * returns a fixed success map. toDynamicObject copies the header fields and adds one entry row per
 * item, marking every row as awaiting outbound. getBatchNo draws the batch number from a per-day
 * counter in the shared eafc distributed cache, and that number serves as both the batch number
 * and the bill number.
 */
package kd.eafc.common.servicehelper;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.cache.CacheFactory;
import kd.bos.cache.DistributeSessionlessCache;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.eafc.common.constant.store.FpyStorageManageConstant;
import kd.eafc.common.model.store.StorageOutItemModel;
import kd.eafc.common.model.store.StorageOutModel;
import kd.eafc.common.util.DateUtils;

import org.apache.commons.collections.CollectionUtils;

public class StorageOutServiceHelper {


    private static final DistributeSessionlessCache CACHE = CacheFactory.getCommonCacheFactory().getDistributeSessionlessCache("eafc");
    private static Log logger = LogFactory.getLog(StorageOutServiceHelper.class);

    /**
     * 创建待出库单据
     * @param model 出库数据
     * @return 处理结果
     */
    public Map<String, Object> storageOut(StorageOutModel model)  {
        // Logs the whole incoming model as JSON before anything is converted or saved.
        logger.info("storageOut param={}", JSONObject.toJSONString(model));
        DynamicObject dynamicObject = toDynamicObject(model);
        // 保存待出库单据
        SaveServiceHelper.save(new DynamicObject[]{dynamicObject});
        // Capacity 4 is enough for the two fixed entries.
        Map<String, Object> resultMap = new HashMap<>(4);
        resultMap.put("errcode", "0000");
        resultMap.put("description", "待出库单据创建成功");
        return resultMap;
    }

    /**
     * 将数据实体封装为动态对象
     * @param model 出库数据
     * @return 待出库单据
     */
    private DynamicObject toDynamicObject(StorageOutModel model) {
        DynamicObject dynamicObject = BusinessDataServiceHelper.newDynamicObject("fpy_storage_manage");
        // One batch number is drawn per record and written to both the batch field and billno.
        String batchNo = getBatchNo();
        dynamicObject.set("fpy_batch_no", batchNo);
        dynamicObject.set("billno", batchNo);
        // New records always start with status VAR_1, whatever the model carries.
        dynamicObject.set("billstatus", FpyStorageManageConstant.Billstatus.VAR_1.getValue());
        dynamicObject.set("fpy_store_type", model.getType());
        dynamicObject.set("fpy_carrier_type", model.getCarrierType());
        dynamicObject.set("fpy_manuscript", model.getManuscript());
        dynamicObject.set("fpy_store_reason", model.getReason());
        dynamicObject.set("fpy_giveback", model.getGiveBack());
        dynamicObject.set("fpy_giveback_date", model.getGiveBackDate());
        dynamicObject.set("fpy_applicant", model.getApplicant());
        dynamicObject.set("eafc_arcorg", model.getApplyOrg());
        dynamicObject.set("fpy_apply_time", model.getApplyTime());
        dynamicObject.set("fpy_total_amount", model.getTotalAmount());
        dynamicObject.set("fpy_remark", model.getRemark());
        dynamicObject.set("fpy_apply_no", model.getApplyNo());
        List<StorageOutItemModel> itemList = model.getItemList();
        // A null or empty item list gives a header record with no entry rows.
        if (CollectionUtils.isNotEmpty(itemList)) {
            DynamicObjectCollection itemCollection = dynamicObject.getDynamicObjectCollection("entryentity");
            for (StorageOutItemModel itemModel : itemList) {
                // addNew appends a row to the collection and returns it for filling.
                DynamicObject item = itemCollection.addNew();
                item.set("fpy_box_no", itemModel.getBoxNo());// 箱盒编码
                item.set("fpy_box_name", itemModel.getBoxName());// 箱盒名称
                item.set("fpy_archivenum", itemModel.getArchiveNum());// 归档号
                item.set("fpy_volume_name", itemModel.getVolumeName());// 案卷题名
                item.set("fpy_file_sign", itemModel.getFileSign());// 档号
                item.set("fpy_volume_amount", itemModel.getVolumeAmount());// 数量
                item.set("fpy_bill_amount", itemModel.getBillAmount());// 单据控制数量
                item.set("fpy_shelf_location_obj", itemModel.getLocationObj());// 当前货位

                item.set("fpy_related_id", itemModel.getRelatedId());// 关联单据id
                item.set("fpy_storage_status", itemModel.getStorageStatus());// 入库状态
                // Every row is flagged VAR_1 here rather than taking a value from the item model.
                item.set("fpy_storage_out_flag", FpyStorageManageConstant.FpyStorageOutFlag.VAR_1.getValue());// 是否待出库
            }
        }
        return dynamicObject;
    }

    /**
     * 获取批次号
     * @return 批次号
     */
    public static String getBatchNo() {
        String date = DateUtils.getDate("yyyyMMdd");
        // incrBy returns the day's new count, so the seventh call of a day gives CK_, the date,
        // then 0007; %04d only pads, so counts past 9999 print with more digits.
        long incr = CACHE.incrBy("storeout:manage:no"+date,1);
        // The 86400-second expiry is renewed on every call, so the key lasts a day after the day's
        // last use.
        CACHE.expireAfter("storeout:manage:no"+date, 86400);
        return String.format("CK_%s%04d", date, incr);
    }



}
