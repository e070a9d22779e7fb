// Stand-in for the Kingdee Cosmic platform's enum kd.bos.form.ShowType.
package kd.bos.form;

/** How a form is shown. */
public enum ShowType {
    Modal, MainNewTabPage
}
