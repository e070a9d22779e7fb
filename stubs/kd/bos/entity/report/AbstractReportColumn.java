// Stand-in for the Kingdee Cosmic platform's class kd.bos.entity.report.AbstractReportColumn.
package kd.bos.entity.report;

import java.io.Serializable;

/** A column of a report list. */
public abstract class AbstractReportColumn implements Serializable {

    private static final long serialVersionUID = 1L;
}
