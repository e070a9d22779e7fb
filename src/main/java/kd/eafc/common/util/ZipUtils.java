/*
 * Zips the contents of a directory tree into one archive file. zipFiles opens the output and
 * recurses through addEntry for each top-level child, so the source directory itself gets no entry
 * of its own.
 */
package kd.eafc.common.util;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * 压缩
 */
public class ZipUtils {

    /**
     * 把 srcDir 下的文件与子目录 (保持相对路径, 空目录也保留) 压缩为 zipPath
     */
    public static void zipFiles(String srcDir, String zipPath) throws IOException {
        File src = new File(srcDir);
        try (OutputStream out = Files.newOutputStream(new File(zipPath).toPath());
             ZipOutputStream zos = new ZipOutputStream(out)) {
            // listFiles returns null when srcDir is not a readable directory, which produces an
            // empty archive instead of an error.
            File[] children = src.listFiles();
            if (children != null) {
                for (File child : children) {
                    // Entry names are relative to srcDir and always use '/', so srcDir/a/b.txt
                    // yields the entries a/ and then a/b.txt.
                    addEntry(zos, child, child.getName());
                }
            }
        }
    }

    private static void addEntry(ZipOutputStream zos, File file, String entryName) throws IOException {
        if (file.isDirectory()) {
            zos.putNextEntry(new ZipEntry(entryName + "/"));
            zos.closeEntry();
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    addEntry(zos, child, entryName + "/" + child.getName());
                }
            }
        } else {
            zos.putNextEntry(new ZipEntry(entryName));
            Files.copy(file.toPath(), zos);
            zos.closeEntry();
        }
    }
}
