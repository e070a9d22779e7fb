// Stand-in for the Kingdee Cosmic platform's interface kd.bos.form.control.events.TabSelectListener.
package kd.bos.form.control.events;

/** Hears a tab page being selected. */
public interface TabSelectListener {

    void tabSelected(TabSelectEvent evt);
}
