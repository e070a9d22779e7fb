// Stand-in for the Kingdee Cosmic platform's class kd.bos.form.StyleCss.
package kd.bos.form;

/** Size of a shown form: nothing reads it in the stand-in. */
public class StyleCss {

    public void setHeight(String height) {
    }

    public void setWidth(String width) {
    }
}
