package kd.eafc.common.license;

import kd.bos.form.FormShowParameter;
import kd.bos.form.events.PreOpenFormEventArgs;
import kd.bos.mvc.form.FormView;

/** The start: plays the platform's part, opening one form per licence plug-in and printing what each open returned. */
public class LicenseStart {

    /** form id, app id, plug-in class */
    static final String[][] FORMS = {
            {"eafc_voucher_view", "eafc_collect", LicenseFormPlugin.class.getName()},
            {"eafc_arc_org", "eafc_syset", LicenseListPlugin.class.getName()},
            {"eafc_aruse_borrow_apply", "eafc_aruse", LicenseBillPlugin.class.getName()},
            {"fpy_fr_report_dy_form", "eafc_fm", LicenseReportPlugin.class.getName()}};

    /**
     * The plug-in is given by class name; the returned args tell whether the open was cancelled
     * and why.
     */
    static PreOpenFormEventArgs open(String[] form) {
        FormShowParameter parameter = new FormShowParameter();
        parameter.setFormId(form[0]);
        parameter.setAppId(form[1]);
        return FormView.open(parameter, form[2]);
    }

    public static void main(String[] args) {
        for (String[] form : FORMS) {
            PreOpenFormEventArgs e = open(form);
            // Prints only the simple class name, the text after the last dot.
            System.out.println(form[0] + " (" + form[2].substring(form[2].lastIndexOf('.') + 1) + "): "
                    + (e.isCancel() ? "cancelled: " + e.getCancelMessage() : "opened"));
        }
    }
}
