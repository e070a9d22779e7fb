// Stand-in for the Kingdee Cosmic platform's interface kd.bos.form.control.events.ProgresssListener.
package kd.bos.form.control.events;

/** Hears a progress bar asking for progress. */
public interface ProgresssListener {

    void onProgress(ProgressEvent evt);
}
