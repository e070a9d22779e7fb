// Stand-in for the Kingdee Cosmic platform's interface kd.bos.form.field.events.BeforeF7SelectListener.
package kd.bos.form.field.events;

/** Hears a base-data picker about to open. */
public interface BeforeF7SelectListener {

    void beforeF7Select(BeforeF7SelectEvent evt);
}
