/*
 * Callback that turns a map of keyed QFilter conditions into a list of QFilters that replaces
 * them.
 */
package kd.eafc.common.dto.query;

import java.util.List;
import java.util.Map;

import kd.bos.orm.query.QFilter;

public interface QueryFilterReplaceOperation {

    /**
     * 过滤条件替换
     */
    List<QFilter> filterReplaceDo(Map<String,QFilter> param);

}
