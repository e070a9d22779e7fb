// Stand-in for the Kingdee Cosmic platform's interface kd.bos.form.events.AfterBindDataListener.
package kd.bos.form.events;

/** Hears a control having bound its data. */
public interface AfterBindDataListener {

    void afterBindData(AfterBindDataEvent evt);
}
