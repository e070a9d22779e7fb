// Stand-in for the Kingdee Cosmic platform's class kd.bos.form.ConfirmCallBackListener.
package kd.bos.form;

import kd.bos.form.plugin.AbstractFormPlugin;

/** Which plug-in hears, under which callback id, the answer to a confirm. */
public class ConfirmCallBackListener {

    private final String callBackId;
    private final AbstractFormPlugin plugin;

    public ConfirmCallBackListener(String callBackId, AbstractFormPlugin plugin) {
        this.callBackId = callBackId;
        this.plugin = plugin;
    }

    public String getCallBackId() {
        return callBackId;
    }

    public AbstractFormPlugin getPlugin() {
        return plugin;
    }
}
