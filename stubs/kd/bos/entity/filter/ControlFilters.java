// Stand-in for the Kingdee Cosmic platform's class kd.bos.entity.filter.ControlFilters.
package kd.bos.entity.filter;

import java.util.LinkedHashMap;
import java.util.Map;

/** Filter controls by field key. */
public class ControlFilters {

    private final Map<String, ControlFilter> filters = new LinkedHashMap<>();

    public Map<String, ControlFilter> getFilters() {
        return filters;
    }
}
