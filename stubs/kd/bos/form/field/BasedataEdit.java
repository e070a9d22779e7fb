// Stand-in for the Kingdee Cosmic platform's class kd.bos.form.field.BasedataEdit.
package kd.bos.form.field;

import kd.bos.form.field.events.BeforeF7SelectListener;

/** A base-data field's edit control, with its picker. */
public class BasedataEdit extends FieldEdit {

    public void addBeforeF7SelectListener(BeforeF7SelectListener listener) {
        getListeners().add(listener);
    }
}
