// Stand-in for the Kingdee Cosmic platform's class kd.bos.print.PrintJob.
package kd.bos.print;

import java.util.ArrayList;
import java.util.List;

/**
 * One print request of a page: the bills of a form printed with a template.
 */
public class PrintJob {

    private final String formId;
    private List<Object> billIds = new ArrayList<>();
    private String templateId;

    /** A job of the page pageId (nothing reads the page in the stand-in). */
    public PrintJob(String pageId, String formId) {
        this.formId = formId;
    }

    public String getFormId() {
        return formId;
    }

    public List<Object> getBillIds() {
        return billIds;
    }

    public void setBillIds(List<Object> billIds) {
        this.billIds = billIds;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }
}
