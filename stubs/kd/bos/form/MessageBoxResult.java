// Stand-in for the Kingdee Cosmic platform's enum kd.bos.form.MessageBoxResult.
package kd.bos.form;

/** The button a user pressed in a confirm. */
public enum MessageBoxResult {
    Yes;

    public int getValue() {
        return ordinal();
    }
}
