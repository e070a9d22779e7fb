/*
 * Tests StorageOutServiceHelper.storageOut on a one-item request parsed from JSON. It checks the
 * success code, and the fpy_storage_manage bill found by apply number, with its header and entry
 * fields. It also checks that the batch number uses the day's date and a counter that getBatchNo
 * moves up by one.
 */
package kd.eafc.common.servicehelper;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alibaba.fastjson.JSON;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.eafc.common.model.store.StorageOutModel;
import kd.eafc.common.util.DateUtils;

import org.junit.jupiter.api.Test;

class StorageOutServiceHelperTest {

    /** A pending stock-out bill made from the request (header, one entry per item) under a daily batch number */
    @Test
    void storageOut() {
        // A single item with box H-111 and related id 111.
        StorageOutModel model = JSON.parseObject("{type:'2',carrierType:'2',reason:'借阅',applyNo:'SQ-111',totalAmount:1,"
                + "itemList:[{boxNo:'H-111',volumeName:'2024年1月凭证',relatedId:111,storageStatus:'2'}]}", StorageOutModel.class);
        // "0000" in errcode signals success.
        assertEquals("0000", new StorageOutServiceHelper().storageOut(model).get("errcode"));
        DynamicObject bill = BusinessDataServiceHelper.loadSingle("fpy_storage_manage", null, new QFilter("fpy_apply_no", "=", "SQ-111").toArray());
        String batch = bill.getString("fpy_batch_no");
        // "CK_" plus the eight-digit date is 11 characters, so the characters from index 11 on are
        // the day's counter.
        assertEquals("CK_" + DateUtils.getDate("yyyyMMdd"), batch.substring(0, 11));
        DynamicObject item = bill.getDynamicObjectCollection("entryentity").get(0);
        // The bill number equals the batch number, the status is "1", and the item's out flag is
        // "1".
        assertEquals(batch + "|1|借阅|H-111|111|1", bill.getString("billno") + "|" + bill.getString("billstatus") + "|"
                + bill.getString("fpy_store_reason") + "|" + item.getString("fpy_box_no") + "|" + item.getLong("fpy_related_id")
                + "|" + item.getString("fpy_storage_out_flag"));
        // Asking for the next batch number gives the stored counter plus one, for example 3 after
        // 2.
        int next = Integer.parseInt(StorageOutServiceHelper.getBatchNo().substring(11));
        assertEquals(Integer.parseInt(batch.substring(11)) + 1, next);
    }
}
