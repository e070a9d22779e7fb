// Stand-in for the Kingdee Cosmic platform's class kd.bos.form.ConfirmCallBackListener.
package kd.bos.form;

import kd.bos.form.plugin.AbstractFormPlugin;

/** Which plug-in hears, under which callback id, the answer to a confirm (nothing reads them in the stand-in). */
public class ConfirmCallBackListener {

    public ConfirmCallBackListener(String callBackId, AbstractFormPlugin plugin) {
    }
}
