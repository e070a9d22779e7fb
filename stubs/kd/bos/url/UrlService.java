// Stand-in for the Kingdee Cosmic platform's class kd.bos.url.UrlService.
package kd.bos.url;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import kd.bos.context.RequestContext;

/**
 * Urls of the platform, built on the client context path of the current request context.
 */
public class UrlService {

    /** the context url without a trailing slash, e.g. http://localhost:8080/ierp */
    public static String getDomainContextUrl() {
        String path = RequestContext.get().getClientFullContextPath();
        return path != null && path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
    }

    /** download url of an attachment of the file service */
    public static String getAttachmentFullUrl(String path) {
        return getDomainContextUrl() + "/attachment/download.do?path=" + URLEncoder.encode(path, StandardCharsets.UTF_8);
    }

    /** preview url of an attachment of the file service */
    public static String getAttachmentPreviewUrl(String path) {
        return getDomainContextUrl() + "/attachment/preview.do?path=" + URLEncoder.encode(path, StandardCharsets.UTF_8);
    }
}
