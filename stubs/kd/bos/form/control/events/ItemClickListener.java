// Stand-in for the Kingdee Cosmic platform's interface kd.bos.form.control.events.ItemClickListener.
package kd.bos.form.control.events;

/** Hears clicks on toolbar items. */
public interface ItemClickListener {

    void itemClick(ItemClickEvent evt);
}
