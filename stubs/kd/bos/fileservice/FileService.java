// Stand-in for the Kingdee Cosmic platform's interface kd.bos.fileservice.FileService.
package kd.bos.fileservice;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Files under a root folder, by path ("/dir/name.pdf"); a download URL with a path= parameter names its path.
 * The largest upload is the system property kd.fileservice.maxsize (bytes), else 100 MB.
 */
public class FileService {
    private final File root;

    FileService(File root) {
        this.root = root;
    }

    /** Writes the file under its path and gives the path; an existing file is replaced unless a new name is asked for. */
    public String upload(FileItem item) {
        String path = path(item.getPath());
        if (item.isCreateNewFileWhenExists()) {
            String base = path;
            int dot = base.lastIndexOf('.');
            for (int n = 1; file(path).exists(); n++) {
                path = dot > base.lastIndexOf('/') ? base.substring(0, dot) + "(" + n + ")" + base.substring(dot) : base + "(" + n + ")";
            }
        }
        File file = file(path);
        file.getParentFile().mkdirs();
        try (InputStream in = item.getInputStream()) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return path;
    }

    public boolean exists(String path) {
        return file(path(path)).isFile();
    }

    public InputStream getInputStream(String path) {
        try {
            return new FileInputStream(file(path(path)));
        } catch (FileNotFoundException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void delete(String path) {
        file(path(path)).delete();
    }

    public long maxUploadSize() {
        return Long.getLong("kd.fileservice.maxsize", 100L * 1024 * 1024);
    }

    public FileServiceExt getFileServiceExt() {
        return new FileServiceExt();
    }

    /** What the service knows of its paths. */
    public static class FileServiceExt {
        /** The path a URL or path names. */
        public String getRealPath(String url) {
            return path(url);
        }
    }

    /** A path or a URL with a path= parameter, as "/a/b". */
    static String path(String pathOrUrl) {
        String path = String.valueOf(pathOrUrl);
        int at = path.indexOf("path=");
        if (at >= 0) {
            path = URLDecoder.decode(path.substring(at + 5).split("&")[0], StandardCharsets.UTF_8);
        }
        path = path.replace('\\', '/');
        return path.startsWith("/") ? path : "/" + path;
    }

    private File file(String path) {
        return new File(root, path.substring(1));
    }
}
