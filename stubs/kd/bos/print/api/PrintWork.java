// Stand-in for the Kingdee Cosmic platform's class kd.bos.print.api.PrintWork.
package kd.bos.print.api;

import java.util.List;

/**
 * A print run: its tasks. The language and the export type are not read: the stand-in renders "pdf".
 */
public class PrintWork {

    private List<PrintTask> taskList;

    public void setPrintLang(String printLang) {
    }

    public void setExpType(String expType) {
    }

    public List<PrintTask> getTaskList() {
        return taskList;
    }

    public void setTaskList(List<PrintTask> taskList) {
        this.taskList = taskList;
    }
}
