/*
 * Joins PDFs held as byte arrays into one PDF with PDFBox, keeping the list order.
 */
package kd.eafc.common.util.pdf;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

import org.apache.pdfbox.io.MemoryUsageSetting;
import org.apache.pdfbox.multipdf.PDFMergerUtility;

/**
 * 打印相关的pdf处理
 */
public class EafcPrintServiceHelper {

    /**
     * 按顺序合并多个pdf
     *
     * @param pdfList 每个元素为一个pdf文件的数据
     * @return 合并后的pdf数据
     */
    public static byte[] mergeMultiPdf(List<byte[]> pdfList) throws IOException {
        PDFMergerUtility merger = new PDFMergerUtility();
        for (byte[] pdf : pdfList) {
            merger.addSource(new ByteArrayInputStream(pdf));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        merger.setDestinationStream(out);
        // The main-memory-only setting keeps every source and the result on the heap, so memory
        // use grows with the total size of the inputs.
        merger.mergeDocuments(MemoryUsageSetting.setupMainMemoryOnly());
        return out.toByteArray();
    }
}
