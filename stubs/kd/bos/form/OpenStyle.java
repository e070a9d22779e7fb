// Stand-in for the Kingdee Cosmic platform's open style of a form (what FormShowParameter.getOpenStyle gives).
package kd.bos.form;

/** How a form is opened. */
public class OpenStyle {

    private ShowType showType;

    public ShowType getShowType() {
        return showType;
    }

    public void setShowType(ShowType showType) {
        this.showType = showType;
    }

    /** The size: nothing reads it in the stand-in. */
    public void setInlineStyleCss(StyleCss inlineStyleCss) {
    }
}
