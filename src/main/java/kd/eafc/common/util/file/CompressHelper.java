/*
 * Unpacks a zip archive, given as bytes or as a stream, into a map from normalized entry path to
 * file bytes, skipping directory entries. The byte-array overload wraps its data and delegates to
 * the stream overload. Any failure while reading clears the map, so callers receive either every
 * entry or none.
 */
package kd.eafc.common.util.file;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;

/**
 * 解压OFD（zip）包
 */
public class CompressHelper {

    private static Log LOGGER = LogFactory.getLog(CompressHelper.class);

    /**
     * 解压zip数据
     *
     * @param fileBytes zip文件数据
     * @return key：包内文件路径（不以"/"开头，如 Doc_0/Document.xml），value：文件数据；非zip数据时为空map
     */
    public static Map<String, byte[]> decompress(byte[] fileBytes) {
        if (fileBytes == null) {
            return new HashMap<>();
        }
        return decompress(new ByteArrayInputStream(fileBytes));
    }

    public static Map<String, byte[]> decompress(InputStream inputStream) {
        Map<String, byte[]> fileMap = new HashMap<>();
        if (inputStream == null) {
            return fileMap;
        }
        try (ZipInputStream zipInputStream = new ZipInputStream(inputStream)) {
            ZipEntry entry;
            while ((entry = zipInputStream.getNextEntry()) != null) {
                if (!entry.isDirectory()) {
                    // Backslashes become '/' and leading slashes are removed, so
                    // \Doc_0\Document.xml and /Doc_0/Document.xml both become Doc_0/Document.xml.
                    // A later entry with the same path replaces the earlier one.
                    String name = entry.getName().replace('\\', '/');
                    while (name.startsWith("/")) {
                        name = name.substring(1);
                    }
                    fileMap.put(name, zipInputStream.readAllBytes());
                }
            }
        } catch (Exception e) {
            LOGGER.error("decompress error", e);
            fileMap.clear();
        }
        return fileMap;
    }
}
