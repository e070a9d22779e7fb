// Stand-in for the Kingdee Cosmic platform's attachment decoding service (kd.bos.fileservice.path).
package kd.bos.fileservice.path;

import java.io.InputStream;

/**
 * The stand-in file service keeps paths and contents plain, so decoding gives back what it is given.
 */
public class DecodeFileService {

    public String getDecodeFilePath(String path) {
        return path;
    }

    public InputStream getDecodeFileStream(InputStream in) {
        return in;
    }
}
