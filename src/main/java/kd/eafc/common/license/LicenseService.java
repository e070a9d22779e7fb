/*
 * Static license gate for form opening: preOpenForm reads the form's app id from the show
 * parameter and asks LicenseCheck whether that app is licensed.
 */
package kd.eafc.common.license;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.form.FormShowParameter;
import kd.bos.form.events.PreOpenFormEventArgs;
import kd.bos.license.LicenseCheck;

/**
 * 许可校验：打开表单前向平台查询表单所属应用的许可，未获许可则取消打开
 */
public class LicenseService {

    private LicenseService() {
    }

    public static void preOpenForm(PreOpenFormEventArgs e) {
        FormShowParameter parameter = e.getFormShowParameter();
        String appId = parameter.getAppId();
        // When the check fails, the event is cancelled with a localized message naming the app and
        // the form id. Otherwise the event is left untouched.
        if (!LicenseCheck.checkApp(appId)) {
            e.setCancel(true);
            e.setCancelMessage(String.format(ResManager.loadKDString("应用%1$s未获得许可，无法打开页面%2$s。",
                    "LicenseService_0", "imc-rim-common"), appId, parameter.getFormId()));
        }
    }
}
