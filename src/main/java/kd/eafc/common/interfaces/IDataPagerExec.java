/*
 * Paging callback contract. Its three hooks default to a zero count and to page handlers that do
 * nothing, so implementers override only the hooks they need.
 */
package kd.eafc.common.interfaces;

import java.util.List;
import java.util.Map;

import kd.bos.algo.DataSet;

public interface IDataPagerExec<T> {


    default Integer count(Map<String, Object> params){
        return 0;
    }

    default void pageDataSet(DataSet dataSet, Map<String, Object> params){
    }

    default void pageProvideList(List<T> pageList, Map<String, Object> params, int start, int end){
    }
}
