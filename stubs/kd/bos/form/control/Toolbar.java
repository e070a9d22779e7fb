// Stand-in for the Kingdee Cosmic platform's class kd.bos.form.control.Toolbar.
package kd.bos.form.control;

import kd.bos.form.container.Container;
import kd.bos.form.control.events.ItemClickListener;

/** A toolbar; its items are its buttons. */
public class Toolbar extends Container {

    public void addItemClickListener(ItemClickListener listener) {
        getListeners().add(listener);
    }
}
