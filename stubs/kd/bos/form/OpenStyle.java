// Stand-in for the Kingdee Cosmic platform's open style of a form (what FormShowParameter.getOpenStyle gives).
package kd.bos.form;

import java.io.Serializable;

/** How and how big a form is opened. */
public class OpenStyle implements Serializable {

    private static final long serialVersionUID = 1L;

    private ShowType showType;
    private StyleCss inlineStyleCss;

    public ShowType getShowType() {
        return showType;
    }

    public void setShowType(ShowType showType) {
        this.showType = showType;
    }

    public StyleCss getInlineStyleCss() {
        return inlineStyleCss;
    }

    public void setInlineStyleCss(StyleCss inlineStyleCss) {
        this.inlineStyleCss = inlineStyleCss;
    }
}
