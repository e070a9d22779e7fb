// Stand-in for the Kingdee Cosmic platform's interface kd.bos.form.control.events.AfterSearchClickListener.
package kd.bos.form.control.events;

/** Hears a search being clicked. */
public interface AfterSearchClickListener {

    void click(SearchClickEvent evt);
}
