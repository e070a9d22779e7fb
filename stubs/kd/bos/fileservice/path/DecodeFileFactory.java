// Stand-in for the Kingdee Cosmic platform's class kd.bos.fileservice.path.DecodeFileFactory.
package kd.bos.fileservice.path;

public class DecodeFileFactory {

    private static final DecodeFileService SERVICE = new DecodeFileService();

    public static DecodeFileService getDecodeService() {
        return SERVICE;
    }
}
