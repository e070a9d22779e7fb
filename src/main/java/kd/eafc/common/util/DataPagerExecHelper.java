/*
 * Splits a list into consecutive pages of pageSize and passes each page, the shared params and its
 * index range to a callback.
 */
package kd.eafc.common.util;

import java.util.List;
import java.util.Map;

import kd.eafc.common.interfaces.IDataPagerExec;

/**
 * 分页执行: 把数据按 pageSize 切分, 每页回调一次
 */
public class DataPagerExecHelper<T> {

    private final List<T> data;
    private final int pageSize;
    private final Map<String, Object> params;

    public DataPagerExecHelper(List<T> data, int pageSize, Map<String, Object> params) {
        this.data = data;
        this.pageSize = pageSize;
        this.params = params;
    }

    /**
     * 逐页调用 pageProvideList(本页数据, 参数, 起始下标, 结束下标(不含))
     */
    public void execProvidePager(IDataPagerExec<T> exec) {
        if (data == null) {
            return;
        }
        // With 5 items and pageSize 2, the calls get ranges 0-2, 2-4 and 4-5. pageSize must be
        // above zero, because 0 never advances start. Each page is a subList view backed by data.
        for (int start = 0; start < data.size(); start += pageSize) {
            int end = Math.min(start + pageSize, data.size());
            exec.pageProvideList(data.subList(start, end), params, start, end);
        }
    }
}
