// Stand-in for the Kingdee Cosmic platform's class kd.bos.form.control.events.TabSelectEvent.
package kd.bos.form.control.events;

import java.util.EventObject;

/** A tab page was selected. */
public class TabSelectEvent extends EventObject {

    private static final long serialVersionUID = 1L;

    private final String tabKey;

    public TabSelectEvent(Object source, String tabKey) {
        super(source);
        this.tabKey = tabKey;
    }

    public String getTabKey() {
        return tabKey;
    }
}
