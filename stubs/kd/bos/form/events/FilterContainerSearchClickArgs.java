// Stand-in for the Kingdee Cosmic platform's class kd.bos.form.events.FilterContainerSearchClickArgs.
package kd.bos.form.events;

import java.util.EventObject;

/** A filter container's search was clicked. */
public class FilterContainerSearchClickArgs extends EventObject {

    private static final long serialVersionUID = 1L;

    public FilterContainerSearchClickArgs(Object source) {
        super(source);
    }
}
