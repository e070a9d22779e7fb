// Stand-in for the Kingdee Cosmic platform's class kd.bos.form.events.AfterBindDataEvent.
package kd.bos.form.events;

import java.util.EventObject;

/** A control has bound its data. */
public class AfterBindDataEvent extends EventObject {

    private static final long serialVersionUID = 1L;

    public AfterBindDataEvent(Object source) {
        super(source);
    }
}
