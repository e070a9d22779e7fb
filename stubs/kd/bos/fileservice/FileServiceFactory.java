// Stand-in for the Kingdee Cosmic platform's class kd.bos.fileservice.FileServiceFactory.
package kd.bos.fileservice;

import java.io.File;

/**
 * The attachment file service keeps files under a local folder: the system property
 * kd.fileservice.dir, else "eafc-files" in the temp folder.
 */
public class FileServiceFactory {
    private static final FileService ATTACHMENT = new FileService(new File(System.getProperty("kd.fileservice.dir",
            new File(System.getProperty("java.io.tmpdir"), "eafc-files").getPath())));

    private FileServiceFactory() {
    }

    public static FileService getAttachmentFileService() {
        return ATTACHMENT;
    }
}
