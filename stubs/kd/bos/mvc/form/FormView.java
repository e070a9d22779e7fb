// The stand-in's own plain IFormView (a stand-in for the Kingdee Cosmic platform's form views) and its form-open path.
package kd.bos.mvc.form;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.form.ConfirmCallBackListener;
import kd.bos.form.FormShowParameter;
import kd.bos.form.IFormView;
import kd.bos.form.IPageCache;
import kd.bos.form.MessageBoxOptions;
import kd.bos.form.control.Control;
import kd.bos.form.events.PreOpenFormEventArgs;
import kd.bos.form.plugin.AbstractFormPlugin;

/**
 * A form opened in the stand-in. No UI is drawn: the view holds its parameter, a data model over one
 * DynamicObject (when it has data), a page cache, controls by key, child views by page id and its parent,
 * and records what it was asked to show so a caller can read it back.
 */
public class FormView implements IFormView {

    private static final AtomicLong PAGE_SEQ = new AtomicLong();

    /** A confirm the view was asked to show. */
    public record Confirm(String message) {
    }

    private final FormShowParameter formShowParameter;
    private final String pageId;
    private final IDataModel model;
    private final Map<String, String> cache = new HashMap<>();
    private final IPageCache pageCache = new IPageCache() {
        @Override
        public String get(String key) {
            return cache.get(key);
        }

        @Override
        public void put(String key, String value) {
            cache.put(key, value);
        }

        @Override
        public void remove(String key) {
            cache.remove(key);
        }
    };
    private final Map<String, Control> controls = new HashMap<>();
    private final Map<String, IFormView> childViews = new LinkedHashMap<>();
    private IFormView parentView;

    private final Map<String, Boolean> visible = new HashMap<>();
    private final List<FormShowParameter> shownForms = new ArrayList<>();
    private final List<Confirm> confirms = new ArrayList<>();
    private final List<String> notifications = new ArrayList<>();
    private final List<String> openedUrls = new ArrayList<>();
    private boolean closed;

    public FormView(FormShowParameter formShowParameter) {
        this(formShowParameter, null);
    }

    /** A view whose model is over dataEntity (none when null). */
    public FormView(FormShowParameter formShowParameter, DynamicObject dataEntity) {
        this.formShowParameter = formShowParameter;
        this.pageId = formShowParameter.getFormId() + "-" + PAGE_SEQ.incrementAndGet();
        this.model = dataEntity == null ? null : new FormModel(dataEntity);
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

    /** Puts a control on the form under key. */
    public <T extends Control> T addControl(String key, T control) {
        control.setKey(key);
        control.setView(this);
        controls.put(key, control);
        return control;
    }

    /** Makes child a page of this view, found by its page id. */
    public void addChildView(FormView child) {
        child.parentView = this;
        childViews.put(child.getPageId(), child);
    }

    @Override
    public FormShowParameter getFormShowParameter() {
        return formShowParameter;
    }

    @Override
    public String getPageId() {
        return pageId;
    }

    /** The form's entity: the form id it was shown with. */
    @Override
    public String getEntityId() {
        return formShowParameter.getFormId();
    }

    @Override
    public IDataModel getModel() {
        return model;
    }

    @Override
    public IPageCache getPageCache() {
        return pageCache;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Control> T getControl(String key) {
        return (T) controls.get(key);
    }

    @Override
    public IFormView getParentView() {
        return parentView;
    }

    @Override
    public IFormView getView(String pageId) {
        return childViews.get(pageId);
    }

    @Override
    public boolean existView(String pageId) {
        return pageId != null && childViews.containsKey(pageId);
    }

    @Override
    public void setVisible(Boolean visible, String... keys) {
        for (String key : keys) {
            this.visible.put(key, visible);
        }
    }

    /** The visibility last set for key, null when never set. */
    public Boolean getVisible(String key) {
        return visible.get(key);
    }

    /** Closes the view; its parent no longer finds it. */
    @Override
    public void close() {
        closed = true;
        if (parentView instanceof FormView) {
            ((FormView) parentView).childViews.remove(pageId);
        }
    }

    public boolean isClosed() {
        return closed;
    }

    /** Sends another view's pending changes to the client: nothing to send without a client. */
    @Override
    public void sendFormAction(IFormView view) {
    }

    @Override
    public void showForm(FormShowParameter parameter) {
        shownForms.add(parameter);
    }

    public List<FormShowParameter> getShownForms() {
        return shownForms;
    }

    /**
     * Options and callBack are ignored in this stub, so no answer ever reaches a plug-in's
     * confirmCallBack; the platform shows the dialog and raises confirmCallBack once the user
     * answers.
     */
    @Override
    public void showConfirm(String message, MessageBoxOptions options, ConfirmCallBackListener callBack) {
        confirms.add(new Confirm(message));
    }

    public List<Confirm> getConfirms() {
        return confirms;
    }

    @Override
    public void showTipNotification(String message) {
        notifications.add("tip:" + message);
    }

    @Override
    public void showSuccessNotification(String message) {
        notifications.add("success:" + message);
    }

    @Override
    public void showErrorNotification(String message) {
        notifications.add("error:" + message);
    }

    @Override
    public void showMessage(String message) {
        notifications.add("message:" + message);
    }

    /** What the view was told, in order, each as "tip:", "success:", "error:" or "message:" and the text. */
    public List<String> getNotifications() {
        return notifications;
    }

    @Override
    public void openUrl(String url) {
        openedUrls.add(url);
    }

    public List<String> getOpenedUrls() {
        return openedUrls;
    }
}
