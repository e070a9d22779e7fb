// Stand-in for the Kingdee Cosmic platform's class kd.bos.form.field.FieldEdit.
package kd.bos.form.field;

import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.form.control.Control;

/** A field's edit control: its caption, its visibility and the property of the form's entity it edits. */
public class FieldEdit extends Control {

    private LocaleString caption;
    private Boolean visible;

    /** The property named by the key in the entity of the form's model. */
    public IDataEntityProperty getProperty() {
        return getView().getModel().getDataEntityType().getProperty(getKey());
    }

    public LocaleString getCaption() {
        return caption;
    }

    public void setCaption(LocaleString caption) {
        this.caption = caption;
    }

    /** Shows or hides the field; the stand-in has one form state, so the state argument is not told apart. */
    public void setVisible(String state, boolean visible) {
        this.visible = visible;
    }

    /** The visibility last set, null when never set. */
    public Boolean getVisible() {
        return visible;
    }
}
