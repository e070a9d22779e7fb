// Stand-in for the Kingdee Cosmic platform's class kd.bos.entity.report.FilterInfo.
package kd.bos.entity.report;

import java.util.ArrayList;
import java.util.List;

import kd.bos.orm.query.QFilter;

/** A report's filter: its conditions, the QFilters built from them, the column-head filters and a quick search. */
public class FilterInfo {

    private final List<FilterItemInfo> filterItems = new ArrayList<>();
    private final List<QFilter> qFilters = new ArrayList<>();
    private final List<QFilter> headFilters = new ArrayList<>();
    private FastFilter fastFilter;

    public List<FilterItemInfo> getFilterItems() {
        return filterItems;
    }

    public void addFilterItem(String propName, Object value, String compareType) {
        filterItems.add(new FilterItemInfo(propName, value, compareType));
    }

    /** The value of the first condition on propName, null when there is none. */
    public Object getValue(String propName) {
        for (FilterItemInfo item : filterItems) {
            if (propName.equals(item.getPropName())) {
                return item.getValue();
            }
        }
        return null;
    }

    public List<QFilter> getQFilters() {
        return qFilters;
    }

    public List<QFilter> getHeadFilters() {
        return headFilters;
    }

    public FastFilter getFastFilter() {
        return fastFilter;
    }

    public void setFastFilter(FastFilter fastFilter) {
        this.fastFilter = fastFilter;
    }
}
