/*
 * Before a bill form opens, runs the base preOpenForm step, then passes the same event to
 * LicenseService.
 */
package kd.eafc.common.license;

import kd.bos.bill.AbstractBillPlugIn;
import kd.bos.form.events.PreOpenFormEventArgs;

public class LicenseBillPlugin extends AbstractBillPlugIn {
    @Override
    public void preOpenForm(PreOpenFormEventArgs e) {
        super.preOpenForm(e);
        LicenseService.preOpenForm(e);
    }
}
