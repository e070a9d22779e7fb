// Stand-in for the Kingdee Cosmic platform's class kd.bos.entity.report.ReportColumn.
package kd.bos.entity.report;

/**
 * A report column: its field key, its field type (basedata, date, amount, currency, decimal, integer ...),
 * the property shown for base data and the data field it reads (date index).
 */
public class ReportColumn extends AbstractReportColumn {

    private static final long serialVersionUID = 1L;

    private String fieldKey;
    private String fieldType;
    private String displayProp;
    private String dateIndex;

    public String getFieldKey() {
        return fieldKey;
    }

    public void setFieldKey(String fieldKey) {
        this.fieldKey = fieldKey;
    }

    public String getFieldType() {
        return fieldType;
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }

    public String getDisplayProp() {
        return displayProp;
    }

    public void setDisplayProp(String displayProp) {
        this.displayProp = displayProp;
    }

    public String getDateIndex() {
        return dateIndex;
    }

    public void setDateIndex(String dateIndex) {
        this.dateIndex = dateIndex;
    }

    /** Hides or shows the column: nothing is drawn in the stand-in. */
    public void setHide(boolean hide) {
    }
}
