// Stand-in for the Kingdee Cosmic platform's class kd.bos.form.container.TabPage.
package kd.bos.form.container;

import kd.bos.dataentity.entity.LocaleString;

/** A page of a tab control, with its caption. */
public class TabPage extends Container {

    private LocaleString text;

    public LocaleString getText() {
        return text;
    }

    public void setText(LocaleString text) {
        this.text = text;
    }
}
