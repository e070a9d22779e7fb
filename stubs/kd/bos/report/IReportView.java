// Stand-in for the Kingdee Cosmic platform's interface kd.bos.report.IReportView.
package kd.bos.report;

import kd.bos.form.IFormView;

/** A report page. */
public interface IReportView extends IFormView {
}
