// Stand-in for the Kingdee Cosmic platform's class kd.bos.entity.report.ReportQueryParam.
package kd.bos.entity.report;

import java.util.HashMap;
import java.util.Map;

/** What a report query is run with: its filter, sort ("key asc") and custom parameters. */
public class ReportQueryParam {

    private final FilterInfo filter = new FilterInfo();
    private String sortInfo;
    private Map<String, Object> customParam = new HashMap<>();

    public FilterInfo getFilter() {
        return filter;
    }

    public String getSortInfo() {
        return sortInfo;
    }

    public void setSortInfo(String sortInfo) {
        this.sortInfo = sortInfo;
    }

    public Map<String, Object> getCustomParam() {
        return customParam;
    }

    public void setCustomParam(Map<String, Object> customParam) {
        this.customParam = customParam;
    }
}
