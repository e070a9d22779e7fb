// Stand-in for the Kingdee Cosmic platform's class kd.bos.form.control.ProgressBar.
package kd.bos.form.control;

/** A progress bar; it records that it was stopped. */
public class ProgressBar extends Control {

    private boolean stopped;

    public void stop() {
        stopped = true;
    }

    public boolean isStopped() {
        return stopped;
    }
}
