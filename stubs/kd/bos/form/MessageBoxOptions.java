// Stand-in for the Kingdee Cosmic platform's enum kd.bos.form.MessageBoxOptions.
package kd.bos.form;

/** The buttons of a confirm. */
public enum MessageBoxOptions {
    YesNo
}
