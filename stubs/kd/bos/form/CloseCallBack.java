// Stand-in for the Kingdee Cosmic platform's class kd.bos.form.CloseCallBack.
package kd.bos.form;

import kd.bos.form.plugin.AbstractFormPlugin;

/** Which plug-in hears, under which action id, that a shown form was closed. */
public class CloseCallBack {

    private final AbstractFormPlugin plugin;
    private final String actionId;

    public CloseCallBack(AbstractFormPlugin plugin, String actionId) {
        this.plugin = plugin;
        this.actionId = actionId;
    }

    public AbstractFormPlugin getPlugin() {
        return plugin;
    }

    public String getActionId() {
        return actionId;
    }
}
