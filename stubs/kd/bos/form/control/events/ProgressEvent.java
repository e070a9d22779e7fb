// Stand-in for the Kingdee Cosmic platform's class kd.bos.form.control.events.ProgressEvent.
package kd.bos.form.control.events;

import java.util.EventObject;

/** A progress bar asks for progress; the source is the bar, the listener sets the progress. */
public class ProgressEvent extends EventObject {

    private static final long serialVersionUID = 1L;

    private int progress;

    public ProgressEvent(Object source) {
        super(source);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
