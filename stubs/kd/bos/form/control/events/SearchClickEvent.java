// Stand-in for the Kingdee Cosmic platform's class kd.bos.form.control.events.SearchClickEvent.
package kd.bos.form.control.events;

import java.util.EventObject;

/** A search was clicked; the source is the filter helper. */
public class SearchClickEvent extends EventObject {

    private static final long serialVersionUID = 1L;

    public SearchClickEvent(Object source) {
        super(source);
    }
}
