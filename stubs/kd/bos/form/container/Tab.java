// Stand-in for the Kingdee Cosmic platform's class kd.bos.form.container.Tab.
package kd.bos.form.container;

import kd.bos.form.control.events.TabSelectListener;

/** A tab control; its items are its pages. */
public class Tab extends Container {

    private String activeTabKey;

    public void addTabSelectListener(TabSelectListener listener) {
        getListeners().add(listener);
    }

    public void activeTab(String tabKey) {
        activeTabKey = tabKey;
    }

    public String getActiveTabKey() {
        return activeTabKey;
    }
}
