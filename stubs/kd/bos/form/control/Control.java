// Stand-in for the Kingdee Cosmic platform's class kd.bos.form.control.Control.
package kd.bos.form.control;

import java.util.ArrayList;
import java.util.List;

import kd.bos.form.IFormView;

/** A control on a form, known by its key; it keeps the listeners added to it. */
public class Control {

    private String key;
    private IFormView view;
    private final List<Object> listeners = new ArrayList<>();

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public IFormView getView() {
        return view;
    }

    public void setView(IFormView view) {
        this.view = view;
    }

    public List<Object> getListeners() {
        return listeners;
    }
}
