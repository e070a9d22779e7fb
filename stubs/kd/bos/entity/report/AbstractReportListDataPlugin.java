// Stand-in for the Kingdee Cosmic platform's class kd.bos.entity.report.AbstractReportListDataPlugin.
package kd.bos.entity.report;

import kd.bos.algo.DataSet;

/** A report's data plug-in: the query it runs for a parameter; whoever runs the report sets the parameter. */
public abstract class AbstractReportListDataPlugin {

    private ReportQueryParam queryParam;

    public ReportQueryParam getQueryParam() {
        return queryParam;
    }

    public void setQueryParam(ReportQueryParam queryParam) {
        this.queryParam = queryParam;
    }

    public abstract DataSet query(ReportQueryParam queryParam, Object selectedObj) throws Throwable;

    /** The data of a batch query; none unless a plug-in gives it. */
    public DataSet queryBatchBy(ReportQueryParam queryParam) {
        return null;
    }
}
