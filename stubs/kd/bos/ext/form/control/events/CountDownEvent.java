// Stand-in for the Kingdee Cosmic platform's class kd.bos.ext.form.control.events.CountDownEvent.
package kd.bos.ext.form.control.events;

import java.util.EventObject;

/** A countdown ended; the source is the countdown. */
public class CountDownEvent extends EventObject {

    private static final long serialVersionUID = 1L;

    public CountDownEvent(Object source) {
        super(source);
    }
}
