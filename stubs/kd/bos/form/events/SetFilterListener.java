// Stand-in for the Kingdee Cosmic platform's interface kd.bos.form.events.SetFilterListener.
package kd.bos.form.events;

/** Hears a list setting its filters. */
public interface SetFilterListener {

    void setFilter(SetFilterEvent evt);
}
