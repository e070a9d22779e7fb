// Stand-in for the Kingdee Cosmic platform's class kd.bos.ext.form.control.CustomControl.
package kd.bos.ext.form.control;

import kd.bos.form.control.Control;

/** A custom front-end control: it keeps the data last sent to it. */
public class CustomControl extends Control {

    private Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
