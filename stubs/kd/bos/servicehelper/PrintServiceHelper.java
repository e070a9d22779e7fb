// Stand-in for the Kingdee Cosmic platform's class kd.bos.servicehelper.PrintServiceHelper.
package kd.bos.servicehelper;

import java.util.ArrayList;
import java.util.List;

import kd.bos.print.PrintJob;
import kd.bos.print.service.BosPrintServiceHelper;

/**
 * Prints jobs of a page through the stand-in renderer (BosPrintServiceHelper).
 */
public class PrintServiceHelper {

    /**
     * @return the download url of one PDF holding every job's bills, or null when nothing was printed
     */
    public static String createPdfUrl(List<PrintJob> jobs) {
        List<BosPrintServiceHelper.Bills> bills = new ArrayList<>();
        for (PrintJob job : jobs) {
            bills.add(new BosPrintServiceHelper.Bills(job.getTemplateId(), job.getFormId(), job.getBillIds()));
        }
        BosPrintServiceHelper.Pdf pdf = BosPrintServiceHelper.print(bills);
        return pdf == null ? null : pdf.url();
    }
}
