// Stand-in for the Kingdee Cosmic platform's class kd.bos.form.plugin.AbstractFormPlugin.
package kd.bos.form.plugin;

import kd.bos.form.IFormView;
import kd.bos.form.events.PreOpenFormEventArgs;

/** A form plug-in: event methods do nothing by default; whoever opens the form attaches its view. */
public abstract class AbstractFormPlugin {

    private IFormView view;

    public void setView(IFormView view) {
        this.view = view;
    }

    public IFormView getView() {
        return view;
    }

    public void preOpenForm(PreOpenFormEventArgs e) {
    }
}
