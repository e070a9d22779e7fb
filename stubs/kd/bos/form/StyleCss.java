// Stand-in for the Kingdee Cosmic platform's class kd.bos.form.StyleCss.
package kd.bos.form;

import java.io.Serializable;

/** Size of a shown form. */
public class StyleCss implements Serializable {

    private static final long serialVersionUID = 1L;

    private String height;
    private String width;

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }
}
