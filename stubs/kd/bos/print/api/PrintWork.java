// Stand-in for the Kingdee Cosmic platform's class kd.bos.print.api.PrintWork.
package kd.bos.print.api;

import java.util.List;

/**
 * A print run: its tasks, the language and the export type (the stand-in renders "pdf").
 */
public class PrintWork {

    private String printLang;
    private String expType;
    private List<PrintTask> taskList;

    public String getPrintLang() {
        return printLang;
    }

    public void setPrintLang(String printLang) {
        this.printLang = printLang;
    }

    public String getExpType() {
        return expType;
    }

    public void setExpType(String expType) {
        this.expType = expType;
    }

    public List<PrintTask> getTaskList() {
        return taskList;
    }

    public void setTaskList(List<PrintTask> taskList) {
        this.taskList = taskList;
    }
}
