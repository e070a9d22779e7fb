// Stand-in for the Kingdee Cosmic platform's excel preview service (kd.bos.fileservice.excelpreview).
package kd.bos.fileservice.excelpreview;

import java.io.InputStream;

/**
 * The excel preview service (the preview page itself is not rebuilt).
 */
public class ExcelPreview {

    /** Gives the watermark picture of a preview id: nothing shows it in the stand-in. */
    public void addWartermarkData(String previewId, InputStream watermark) {
    }
}
