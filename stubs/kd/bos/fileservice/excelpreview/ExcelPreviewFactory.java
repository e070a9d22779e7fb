// Stand-in for the Kingdee Cosmic platform's class kd.bos.fileservice.excelpreview.ExcelPreviewFactory.
package kd.bos.fileservice.excelpreview;

public class ExcelPreviewFactory {

    private static final ExcelPreview PREVIEW = new ExcelPreview();

    public static ExcelPreview getExcelPreview() {
        return PREVIEW;
    }
}
