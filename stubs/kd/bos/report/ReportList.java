// Stand-in for the Kingdee Cosmic platform's class kd.bos.report.ReportList.
package kd.bos.report;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.report.AbstractReportColumn;
import kd.bos.entity.report.IReportListModel;
import kd.bos.form.control.Control;
import kd.bos.form.control.EntryState;

/** A report's list: its columns, the rows it shows and the grid state (selected rows). */
public class ReportList extends Control {

    private final List<AbstractReportColumn> columns = new ArrayList<>();
    private final List<DynamicObject> rows = new ArrayList<>();
    private final EntryState entryState = new EntryState();

    public List<AbstractReportColumn> getColumns() {
        return columns;
    }

    public List<DynamicObject> getRows() {
        return rows;
    }

    public EntryState getEntryState() {
        return entryState;
    }

    public IReportListModel getReportModel() {
        return new IReportListModel() {
            @Override
            public int getRowCount() {
                return rows.size();
            }

            @Override
            public DynamicObject getRowData(int row) {
                return rows.get(row);
            }
        };
    }
}
