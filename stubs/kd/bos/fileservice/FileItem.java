// Stand-in for the Kingdee Cosmic platform's class kd.bos.fileservice.FileItem.
package kd.bos.fileservice;

import java.io.InputStream;

/** A file to upload: its name, the path to keep it under (which names it), its content. */
public class FileItem {
    private final String path;
    private final InputStream inputStream;
    private boolean createNewFileWhenExists;

    public FileItem(String name, String path, InputStream inputStream) {
        this.path = path;
        this.inputStream = inputStream;
    }

    String getPath() {
        return path;
    }

    InputStream getInputStream() {
        return inputStream;
    }

    boolean isCreateNewFileWhenExists() {
        return createNewFileWhenExists;
    }

    public void setCreateNewFileWhenExists(boolean createNewFileWhenExists) {
        this.createNewFileWhenExists = createNewFileWhenExists;
    }
}
