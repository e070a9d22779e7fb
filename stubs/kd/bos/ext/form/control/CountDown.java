// Stand-in for the Kingdee Cosmic platform's class kd.bos.ext.form.control.CountDown.
package kd.bos.ext.form.control;

import kd.bos.ext.form.control.events.CountDownListener;
import kd.bos.form.control.Control;

/** A countdown control: how often it was started. */
public class CountDown extends Control {

    private int starts;

    public void addCountDownListener(CountDownListener listener) {
        getListeners().add(listener);
    }

    /** How long it runs: nothing reads it in the stand-in. */
    public void setDuration(int duration) {
    }

    public void start() {
        starts++;
    }

    public int getStarts() {
        return starts;
    }
}
