// Stand-in for the Kingdee Cosmic platform's class kd.bos.entity.filter.ControlFilter.
package kd.bos.entity.filter;

import java.util.List;

/** The values a filter control holds and how they compare. */
public class ControlFilter {

    private final List<Object> value;
    private final CompareTypeEnum compareType;

    public ControlFilter(List<Object> value, CompareTypeEnum compareType) {
        this.value = value;
        this.compareType = compareType;
    }

    public List<Object> getValue() {
        return value;
    }

    public CompareTypeEnum getCompareType() {
        return compareType;
    }
}
