// Stand-in for the Kingdee Cosmic platform's interface kd.bos.entity.report.IReportListModel.
package kd.bos.entity.report;

import kd.bos.dataentity.entity.DynamicObject;

/** The rows a report list shows. */
public interface IReportListModel {

    int getRowCount();

    DynamicObject getRowData(int row);
}
