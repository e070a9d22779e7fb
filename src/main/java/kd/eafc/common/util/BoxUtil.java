/*
 * Takes files out of archive boxes and keeps the box counts in step. emptyBox clears a file's box
 * fields in memory and records its old box id. The caller saves the file and later passes the
 * collected ids to updateBoxNum, which lowers each box's count and saves the boxes.
 */
package kd.eafc.common.util;

import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.eafc.common.constant.base.EafcBaseBillConstant;

/**
 * 档案盒工具类
 */
public class BoxUtil {

    /**
     * 文件出盒：清空文件上的档案盒信息（不保存），并记下原档案盒id（每出盒一份文件记一次）
     * @param baseBill 文件（需加载 eafc_box,eafc_box_no,eafc_box_status）
     * @param relBoxIds 相关联的档案盒id
     */
    public static void emptyBox(DynamicObject baseBill, List<Long> relBoxIds) {
        long boxId = baseBill.getLong("eafc_box");
        // A file with no box (id 0) adds nothing, so taking it out never lowers any count.
        if (boxId != 0L) {
            relBoxIds.add(boxId);
        }
        // 档案盒
        baseBill.set("eafc_box", 0L);
        // 档案盒号
        baseBill.set("eafc_box_no", "");
        // 装盒状态：未装盒
        baseBill.set("eafc_box_status", EafcBaseBillConstant.BoxStatus.VAR_1.getValue());
    }

    /**
     * 更新档案盒件数：每个档案盒按出盒文件的份数（id在列表中出现的次数）扣减
     * @param boxIds 出盒文件所在的档案盒id
     */
    public static void updateBoxNum(List<Long> boxIds) {
        if (boxIds == null || boxIds.isEmpty()) {
            return;
        }
        // Counts the ids: a list [5, 5, 9] gives {5=2, 9=1}, one count for each file removed.
        Map<Long, Long> removeCountMap = boxIds.stream()
                .collect(Collectors.groupingBy(Function.identity(), Collectors.counting()));
        DynamicObject[] boxObjects = BusinessDataServiceHelper.load("eafc_voucher_soft_box", "id,eafc_billcount",
                new QFilter("id", "in", removeCountMap.keySet()).toArray());
        if (boxObjects == null || boxObjects.length == 0) {
            return;
        }
        for (DynamicObject boxObject : boxObjects) {
            long removeCount = removeCountMap.getOrDefault(boxObject.getLong("id"), 0L);
            // Box 5 with a count of 3 and two removals drops to 1. The floor at 0 stops a negative
            // count: 1 minus 2 gives 0.
            long billCount = boxObject.getInt("eafc_billcount") - removeCount;
            // 件数
            boxObject.set("eafc_billcount", (int) Math.max(billCount, 0L));
        }
        SaveServiceHelper.update(boxObjects);
    }
}
