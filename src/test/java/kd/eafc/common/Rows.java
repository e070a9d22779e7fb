package kd.eafc.common;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.fileservice.FileItem;
import kd.bos.fileservice.FileServiceFactory;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;

/** Test input: rows saved into the stand-in's entity store, files put into its file service. */
public final class Rows {

    private Rows() {
    }

    /** A new object of the entity with the given name/value pairs (not saved). */
    public static DynamicObject of(String entity, Object... nameValues) {
        DynamicObject object = BusinessDataServiceHelper.newDynamicObject(entity);
        for (int i = 0; i < nameValues.length; i += 2) {
            object.set((String) nameValues[i], nameValues[i + 1]);
        }
        return object;
    }

    /** Saves the object and gives its id. */
    public static long save(DynamicObject object) {
        SaveServiceHelper.save(new DynamicObject[]{object});
        // The key is read after the save and cast to Long, so an entity with another key type
        // fails here.
        return (Long) object.getPkValue();
    }

    public static long save(String entity, Object... nameValues) {
        return save(of(entity, nameValues));
    }

    /** The stored row of the entity by id. */
    public static DynamicObject load(long id, String entity) {
        return BusinessDataServiceHelper.loadSingle(id, entity);
    }

    /** Puts the bytes into the attachment file service under the path. */
    public static String upload(String path, byte[] content) {
        // The file name is what follows the last '/': "a/b/c.pdf" gives "c.pdf", and a path
        // without '/' stays whole.
        return FileServiceFactory.getAttachmentFileService().upload(
                new FileItem(path.substring(path.lastIndexOf('/') + 1), path, new ByteArrayInputStream(content)));
    }

    /** The text of a PDF with the white space taken out (rotated watermark text comes out in pieces). */
    public static String pdfText(PDDocument document) throws IOException {
        // \s also takes tabs and line breaks, so assertions do not depend on how the stripper
        // splits lines.
        return new PDFTextStripper().getText(document).replaceAll("\\s", "");
    }
}
