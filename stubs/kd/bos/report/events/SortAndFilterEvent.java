// Stand-in for the Kingdee Cosmic platform's class kd.bos.report.events.SortAndFilterEvent.
package kd.bos.report.events;

/** Whether a report column may be sorted and filtered. */
public class SortAndFilterEvent {

    private boolean sort;
    private boolean filter;

    /** The event of the column columnKey (nothing reads the key in the stand-in). */
    public SortAndFilterEvent(String columnKey) {
    }

    public boolean isSort() {
        return sort;
    }

    public void setSort(boolean sort) {
        this.sort = sort;
    }

    public boolean isFilter() {
        return filter;
    }

    public void setFilter(boolean filter) {
        this.filter = filter;
    }
}
