// Stand-in for the Kingdee Cosmic platform's class kd.bos.list.ControlContext.
package kd.bos.list;

import kd.bos.entity.filter.ControlFilters;

/** The context of a filter column: the values its controls hold (null when none is set). */
public class ControlContext {

    private ControlFilters controlFilters;

    public ControlFilters getControlFilters() {
        return controlFilters;
    }

    public void setControlFilters(ControlFilters controlFilters) {
        this.controlFilters = controlFilters;
    }
}
