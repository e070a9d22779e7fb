// Stand-in for the Kingdee Cosmic platform's class kd.bos.print.core.service.PrtAttach.
package kd.bos.print.core.service;

import java.util.ArrayList;
import java.util.List;

/**
 * The files a print run produced.
 */
public class PrtAttach {

    private final List<AttachDetail> attachDetail = new ArrayList<>();

    public List<AttachDetail> getAttachDetail() {
        return attachDetail;
    }

    /**
     * One printed file: its temp-file path (the query of its download url) and its name.
     */
    public static class AttachDetail {

        private final String filePath;
        private final String fileName;

        public AttachDetail(String filePath, String fileName) {
            this.filePath = filePath;
            this.fileName = fileName;
        }

        public String getFilePath() {
            return filePath;
        }

        public String getFileName() {
            return fileName;
        }
    }
}
