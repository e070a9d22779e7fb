/*
 * Tree-tab report data plugin that passes batch and single queries straight to the inherited
 * implementation and returns its DataSet unchanged, while subclasses must supply an entity type
 * through getEntityType.
 */
package kd.eafc.common.plugin.treetab;

import kd.bos.algo.DataSet;
import kd.bos.entity.report.ReportQueryParam;
import kd.eafc.common.plugin.AbstractCommonReportListDataPlugin;

public abstract class AbstractTreeTabCommonReportListDataPlugin extends AbstractCommonReportListDataPlugin {

    @Override
    public DataSet queryBatchBy(ReportQueryParam param) {
        return super.queryBatchBy(param);
    }

    @Override
    public DataSet query(ReportQueryParam reportParam, Object obj) throws Throwable {
        DataSet resultDs = super.query(reportParam, obj);

        return resultDs;
    }

    protected abstract String getEntityType();
}
