// Stand-in for the Kingdee Cosmic platform's class kd.bos.print.service.BosPrintServiceHelper.
package kd.bos.print.service;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Font;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfWriter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kd.bos.cache.CacheFactory;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.metadata.dao.MetaCategory;
import kd.bos.metadata.dao.MetadataDao;
import kd.bos.orm.query.QFilter;
import kd.bos.print.api.PrintTask;
import kd.bos.print.api.PrintWork;
import kd.bos.print.core.service.PrtAttach;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;

/**
 * The print renderer. A template is a "bos_formmeta" row (id, number, name, entitynumber = the entity it prints);
 * printing writes one PDF page per bill with the template's name and the bill's stored values, and keeps the PDF
 * in the temp-file cache.
 */
public class BosPrintServiceHelper {

    private static final int TEMP_FILE_SECONDS = 2 * 60 * 60;

    public static String getTplIdByNum(String tplNumber) {
        return MetadataDao.getIdByNumber(tplNumber, MetaCategory.Form);
    }

    /** Bills of an entity (the template's own when null) to print with a template. */
    public record Bills(String tplId, String entity, List<Object> pkIds) {
    }

    /** A printed PDF: its file name and download url. */
    public record Pdf(String fileName, String url) {
    }

    /**
     * Prints every task of the work into one PDF; no file when none of the bills is found.
     */
    public static PrtAttach execPrint(PrintWork work) {
        PrtAttach attach = new PrtAttach();
        List<Bills> bills = new ArrayList<>();
        for (PrintTask task : work.getTaskList()) {
            bills.add(new Bills(task.getTplId(), null, task.getPkIds()));
        }
        Pdf pdf = print(bills);
        if (pdf != null) {
            attach.getAttachDetail().add(new PrtAttach.AttachDetail(pdf.url().substring(pdf.url().indexOf('?') + 1), pdf.fileName()));
        }
        return attach;
    }

    /**
     * Prints the bills into one PDF kept in the temp-file cache, named by the first template found.
     *
     * @return the PDF, or null when none of the bills is found
     */
    public static Pdf print(List<Bills> bills) {
        Document document = new Document();
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        PdfWriter.getInstance(document, pdf);
        document.open();
        String fileName = null;
        int pages = 0;
        for (Bills each : bills) {
            DynamicObject template = template(each.tplId());
            if (template == null) {
                continue;
            }
            pages += printBills(document, template, each.entity() == null ? template.getString("entitynumber") : each.entity(), each.pkIds());
            fileName = fileName == null ? template.getString("number") + ".pdf" : fileName;
        }
        if (pages == 0) {
            return null;
        }
        document.close();
        return new Pdf(fileName, saveTempFile(fileName, pdf.toByteArray()));
    }

    /** the template row of that id, or null */
    private static DynamicObject template(String tplId) {
        if (tplId == null || !tplId.matches("\\d+")) {
            return null;
        }
        return QueryServiceHelper.queryOne("bos_formmeta", "id,number,name,entitynumber",
                new QFilter("id", "=", Long.parseLong(tplId)).toArray());
    }

    /**
     * Adds a page per bill found in the store: the template's name, then "property: value" lines.
     *
     * @return the number of pages added
     */
    private static int printBills(Document document, DynamicObject template, String entity, List<Object> pkIds) {
        int pages = 0;
        String title = template.getString("name") == null ? template.getString("number") : template.getString("name");
        for (Object pk : pkIds) {
            DynamicObject bill = BusinessDataServiceHelper.loadSingle(pk, entity);
            if (bill == null) {
                continue;
            }
            try {
                document.newPage();
                document.add(new Paragraph(title, new Font(Font.HELVETICA, 16, Font.BOLD)));
                for (IDataEntityProperty property : bill.getDynamicObjectType().getProperties()) {
                    Object value = bill.get(property.getName());
                    if (value != null && !(value instanceof DynamicObjectCollection)) {
                        document.add(new Paragraph(property.getName() + ": " + text(value)));
                    }
                }
            } catch (DocumentException e) {
                throw new IllegalStateException(e);
            }
            pages++;
        }
        return pages;
    }

    /** keeps the file in the temp-file cache and gives its download url */
    private static String saveTempFile(String fileName, byte[] content) {
        return CacheFactory.getCommonCacheFactory().getTempFileCache()
                .saveAsUrl(fileName, new ByteArrayInputStream(content), TEMP_FILE_SECONDS);
    }

    private static String text(Object value) {
        if (value instanceof DynamicObject) {
            DynamicObject ref = (DynamicObject) value;
            String number = ref.getString("number");
            return number != null ? number : String.valueOf(ref.getPkValue());
        }
        if (value instanceof Date) {
            return new SimpleDateFormat("yyyy-MM-dd").format((Date) value);
        }
        return value.toString();
    }
}
