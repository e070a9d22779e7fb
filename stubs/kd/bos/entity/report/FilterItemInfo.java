// Stand-in for the Kingdee Cosmic platform's class kd.bos.entity.report.FilterItemInfo.
package kd.bos.entity.report;

/** One condition of a report's filter: property, value and compare type (such as "&gt;=" or "IN"). */
public class FilterItemInfo {

    private final String propName;
    private Object value;
    private final String compareType;

    public FilterItemInfo(String propName, Object value, String compareType) {
        this.propName = propName;
        this.value = value;
        this.compareType = compareType;
    }

    public String getPropName() {
        return propName;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public String getCompareType() {
        return compareType;
    }
}
