// Stand-in for the Kingdee Cosmic platform's class kd.bos.entity.report.FastFilter.
package kd.bos.entity.report;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** A report's quick search: each entry maps "FieldName" and "Value" to the fields and the words searched. */
public class FastFilter {

    private final List<Map<String, List<Object>>> fastFilter = new ArrayList<>();

    public List<Map<String, List<Object>>> getFastFilter() {
        return fastFilter;
    }
}
