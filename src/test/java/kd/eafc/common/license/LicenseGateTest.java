/*
 * Opens each form in LicenseStart.FORMS through its licence plug-in and expects every open to be
 * cancelled with a message naming the app id and form id.
 */
package kd.eafc.common.license;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import kd.bos.form.events.PreOpenFormEventArgs;

class LicenseGateTest {

    @Test
    void everyPluginKindIsRefusedAtPreOpenForm() {
        for (String[] form : LicenseStart.FORMS) {
            PreOpenFormEventArgs e = LicenseStart.open(form);
            assertTrue(e.isCancel(), form[2]);
            assertEquals("应用" + form[1] + "未获得许可，无法打开页面" + form[0] + "。", e.getCancelMessage());
        }
    }
}
