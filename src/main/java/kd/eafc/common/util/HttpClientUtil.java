/*
 * Sends an HTTP POST with either a JSON string or a file as the body and returns the response
 * text. Both public methods build an HttpPost and pass it to execute, which gets a client for the
 * URL from HttpUtil, runs the request and closes the response and then the client. Any IOException
 * or non-200 status yields null, and the cause is only logged.
 */
package kd.eafc.common.util;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Map;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;

import org.apache.http.HttpStatus;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.FileEntity;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * http 请求
 */
public class HttpClientUtil {

    private static final Log logger = LogFactory.getLog(HttpClientUtil.class);

    /**
     * POST json 请求体
     *
     * @return 响应内容, 失败 (连接异常或非 200) 时为 null
     */
    public static String doPost(String url, String body, String charset) {
        HttpPost post = new HttpPost(url);
        // charset sets the request encoding and is also the fallback for decoding the reply.
        // Charset.forName throws for a null or unknown name before any request is sent.
        post.setEntity(new StringEntity(body, ContentType.create("application/json", Charset.forName(charset))));
        return execute(post, charset);
    }

    /**
     * POST 文件内容为请求体, headers 为附加请求头 (含 Content-Type)
     *
     * @return 响应内容, 失败时为 null
     */
    public static String postFile(String url, File file, Map<String, String> headers) {
        HttpPost post = new HttpPost(url);
        String contentType = headers == null ? null : headers.get("Content-Type");
        // The value under the exact key Content-Type must be a bare MIME type such as
        // application/pdf, because ContentType.create rejects reserved characters like ';'. When
        // that key is absent, the file goes as application/octet-stream.
        post.setEntity(new FileEntity(file, contentType == null ? ContentType.APPLICATION_OCTET_STREAM : ContentType.create(contentType)));
        if (headers != null) {
            // Each entry becomes a request header and overwrites any earlier header of the same
            // name.
            headers.forEach(post::setHeader);
        }
        return execute(post, "utf-8");
    }

    private static String execute(HttpPost post, String charset) {
        String url = post.getURI().toString();
        try (CloseableHttpClient client = HttpUtil.getConnection(HttpUtil.getProxy(url, null));
             CloseableHttpResponse response = client.execute(post)) {
            // The body is read before the status check so that a failed call can log it. charset
            // applies only when the response declares no charset of its own.
            String content = response.getEntity() == null ? null : EntityUtils.toString(response.getEntity(), charset);
            if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
                logger.error("请求失败,url:{},状态:{},响应:{}", url, response.getStatusLine(), content);
                return null;
            }
            return content;
        } catch (IOException e) {
            logger.error("请求异常,url:" + url, e);
            return null;
        }
    }
}
