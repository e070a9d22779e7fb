// Stand-in for the Kingdee Cosmic platform's interface kd.bos.ext.form.control.events.CountDownListener.
package kd.bos.ext.form.control.events;

/** Hears a countdown ending; does nothing by default. */
public interface CountDownListener {

    default void onCountDownEnd(CountDownEvent evt) {
    }
}
