// Stand-in for the Kingdee Cosmic platform's class kd.bos.servicehelper.PrintServiceHelper.
package kd.bos.servicehelper;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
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
        Document document = new Document();
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        PdfWriter.getInstance(document, pdf);
        document.open();
        int pages = 0;
        String fileName = null;
        for (PrintJob job : jobs) {
            DynamicObject template = BosPrintServiceHelper.template(job.getTemplateId());
            if (template != null) {
                pages += BosPrintServiceHelper.printBills(document, template, job.getFormId(), job.getBillIds());
                fileName = fileName == null ? template.getString("number") + ".pdf" : fileName;
            }
        }
        if (pages == 0) {
            return null;
        }
        document.close();
        return BosPrintServiceHelper.saveTempFile(fileName, pdf.toByteArray());
    }
}
