// Stand-in for the Kingdee Cosmic platform's class kd.bos.cache.TempFileCache.
package kd.bos.cache;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kd.bos.context.RequestContext;

/** Files kept in memory for a while, reached by a download URL under the client context path. */
public class TempFileCache {
    private static final Pattern ID = Pattern.compile("[?&]id=([^&]+)");
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, Long> expiry = new ConcurrentHashMap<>();

    TempFileCache() {
    }

    public String saveAsUrl(String name, InputStream in, int timeoutSeconds) {
        String id = "tempfile-" + UUID.randomUUID();
        try {
            files.put(id, in.readAllBytes());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        expiry.put(id, System.currentTimeMillis() + timeoutSeconds * 1000L);
        return RequestContext.get().getClientFullContextPath() + "tempfile/download.do?id=" + id + "&name="
                + URLEncoder.encode(String.valueOf(name), StandardCharsets.UTF_8);
    }

    /** The file a URL of saveAsUrl names (by its id parameter); null when gone or unknown. */
    public InputStream getInputStream(String url) {
        Matcher m = ID.matcher(String.valueOf(url));
        if (!m.find()) {
            return null;
        }
        String id = URLDecoder.decode(m.group(1), StandardCharsets.UTF_8);
        Long at = expiry.get(id);
        if (at != null && at <= System.currentTimeMillis()) {
            files.remove(id);
            expiry.remove(id);
        }
        byte[] bytes = files.get(id);
        return bytes == null ? null : new ByteArrayInputStream(bytes);
    }
}
