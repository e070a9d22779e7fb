// Stand-in for the Kingdee Cosmic platform's class kd.bos.mvc.report.ReportView.
package kd.bos.mvc.report;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.form.FormShowParameter;
import kd.bos.mvc.form.FormView;
import kd.bos.report.IReportView;

/** A report page. */
public class ReportView extends FormView implements IReportView {

    public ReportView(FormShowParameter formShowParameter, DynamicObject dataEntity) {
        super(formShowParameter, dataEntity);
    }
}
