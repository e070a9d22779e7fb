// Stand-in for the Kingdee Cosmic platform's excel preview service (kd.bos.fileservice.excelpreview).
package kd.bos.fileservice.excelpreview;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the watermark picture given for each excel preview id (the preview page itself is not rebuilt).
 */
public class ExcelPreview {

    private final Map<String, byte[]> watermarks = new ConcurrentHashMap<>();

    public void addWartermarkData(String previewId, InputStream watermark) {
        try {
            watermarks.put(previewId, watermark.readAllBytes());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
