// The stand-in's own plain IFormView (a stand-in for the Kingdee Cosmic platform's form views) and its form-open path.
package kd.bos.mvc.form;

import kd.bos.form.FormShowParameter;
import kd.bos.form.IFormView;
import kd.bos.form.events.PreOpenFormEventArgs;
import kd.bos.form.plugin.AbstractFormPlugin;

/** A form opened in the stand-in: it holds its parameter; no UI is drawn. */
public class FormView implements IFormView {

    private final FormShowParameter formShowParameter;

    public FormView(FormShowParameter formShowParameter) {
        this.formShowParameter = formShowParameter;
    }

    @Override
    public FormShowParameter getFormShowParameter() {
        return formShowParameter;
    }

    /**
     * Opens a form the way the host does before it draws anything: creates the plug-in named by
     * pluginClassName, attaches a new view to it and fires preOpenForm. The returned event tells
     * whether the open was cancelled (isCancel, getCancelMessage); its source is the view.
     */
    public static PreOpenFormEventArgs open(FormShowParameter parameter, String pluginClassName) {
        AbstractFormPlugin plugin;
        try {
            plugin = (AbstractFormPlugin) Class.forName(pluginClassName).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot create plug-in " + pluginClassName, e);
        }
        FormView view = new FormView(parameter);
        plugin.setView(view);
        PreOpenFormEventArgs args = new PreOpenFormEventArgs(view, parameter);
        plugin.preOpenForm(args);
        return args;
    }
}
