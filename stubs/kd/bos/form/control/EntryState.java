// Stand-in for the Kingdee Cosmic platform's state of a grid (what ReportList.getEntryState gives).
package kd.bos.form.control;

import java.util.HashMap;
import java.util.List;

/** A grid's state by name; "selRows" holds the selected row numbers (a list of Integer). */
public class EntryState extends HashMap<String, Object> {

    private static final long serialVersionUID = 1L;

    public int[] getSelectedRows() {
        Object rows = get("selRows");
        return rows == null ? new int[0] : ((List<?>) rows).stream().mapToInt(row -> (Integer) row).toArray();
    }
}
