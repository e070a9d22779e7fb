/*
 * Produces one PDF print attachment for a single record from a print template. newPrint turns a
 * template number into an id. newPrintById wraps that id and the primary key in a one-task
 * PrintWork, runs it through BosPrintServiceHelper and returns the first attachment detail. Both a
 * missing template and an empty result are logged and raise KDBizException.
 */
package kd.eafc.common.util;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.utils.StringUtils;
import kd.bos.exception.KDBizException;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.print.api.PrintTask;
import kd.bos.print.api.PrintWork;
import kd.bos.print.core.service.PrtAttach;
import kd.bos.print.service.BosPrintServiceHelper;

/**
 * 打印工具方法
 */
public class NewPrintUtil {
    private static final Log logger = LogFactory.getLog(NewPrintUtil.class);

    /**
     * Every PrintWork built here uses this language and the pdf export type.
     */
    private static final String LANGUAGE = "zh_CN";
    private static final String FILE_TYPE = "pdf";


    public static String getTplId(String tplNum) {
        return BosPrintServiceHelper.getTplIdByNum(tplNum);
    }

    /**
     * Each task carries exactly one primary key.
     */
    public static PrintTask createPrintTask(String printTemplateId, Object pkValue) {
        ArrayList<Object> printPkValues = new ArrayList<>();
        printPkValues.add(pkValue);
        PrintTask printTask = new PrintTask();
        printTask.setTplId(printTemplateId);
        printTask.setPkIds(printPkValues);
        return printTask;
    }

    public static PrintWork createPrintWork(String printTemplateId, Object pkValue) {
        PrintTask printTask = createPrintTask(printTemplateId, pkValue);
        ArrayList<PrintTask> taskList = new ArrayList<>();
        taskList.add(printTask);
        PrintWork printWork = new PrintWork();
        printWork.setPrintLang(LANGUAGE);
        printWork.setExpType(FILE_TYPE);
        printWork.setTaskList(taskList);
        return printWork;
    }

    public static PrtAttach.AttachDetail newPrintById(String tplId, Object pkValue) {
        PrintWork printWork = NewPrintUtil.createPrintWork(tplId, pkValue);
        PrtAttach prtAttach = BosPrintServiceHelper.execPrint(printWork);
        List<PrtAttach.AttachDetail> attachDetails = prtAttach.getAttachDetail();
        // Only the first detail is returned, and an empty list is an error.
        if (attachDetails.size() == 0) {
            logger.error("获取打印文件失败，模板id={},单据主键={}", tplId, pkValue);
            throw new KDBizException("获取打印文件失败，模板id=" + tplId);
        }
        return attachDetails.get(0);
    }

    /**
     * @param printTemplateNum 模板编码
     * @param pkValue          单据主键
     * @return 打印附件
     */
    public static PrtAttach.AttachDetail newPrint(String printTemplateNum, Object pkValue) {
        String tplId = NewPrintUtil.getTplId(printTemplateNum);
        // An empty id means the template number is unknown, so printing is not attempted.
        if (StringUtils.isEmpty(tplId)) {
            logger.error("打印模板不存在，模板id={},单据主键={}", printTemplateNum, pkValue);
            throw new KDBizException("打印模板不存在，模板id=" + printTemplateNum);
        }
        return newPrintById(tplId, pkValue);
    }
}
