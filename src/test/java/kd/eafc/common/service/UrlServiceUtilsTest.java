/*
 * Tests UrlServiceUtils. The first test puts a csrf token in the session cache under the global
 * session id, then checks the preview url, download url, preview type, file type, hashed file name
 * and document type built for a pdf, and the preview type for an xlsx. The second starts a
 * loopback HttpServer that imitates the preview endpoint and serves a file, points the client
 * context path at it and sets previewtype to "1". It then checks the viewer url and the copy of an
 * outer file into the attachment file service. Its finally block restores the context path and
 * removes the config row and its cache entry.
 */
package kd.eafc.common.service;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

import kd.bos.cache.CacheFactory;
import kd.bos.context.RequestContext;
import kd.bos.fileservice.FileServiceFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.operation.DeleteServiceHelper;
import kd.eafc.common.Rows;
import kd.eafc.common.helper.ConfigHelper;
import kd.eafc.common.util.Fixtures;
import kd.eafc.common.util.MD5;

import org.junit.jupiter.api.Test;

class UrlServiceUtilsTest {

    /** Control-preview and download urls carry the file path, the csrf ticket and the form id */
    @Test
    void previewUrlsCarryPath() {
        RequestContext.get().setGlobalSessionId("sid-h5");
        // The cache key is the session id followed by ":kdCsrfToken"; the built url must carry
        // that value as kd_cs_ticket=tok42.
        CacheFactory.getCommonCacheFactory().getDistributeSessionlessCache("session").put("sid-h5:kdCsrfToken", "tok42");
        String path = "/eafc/2024/a b.pdf";
        // URLEncoder turns the slashes into %2F and the space into "+", and the urls are expected
        // to contain the path in exactly that form.
        String encoded = URLEncoder.encode(path, StandardCharsets.UTF_8);
        Map<String, String> map = UrlServiceUtils.getAttachmentPreviewUrlAndType(path, "1", "a b.pdf", "eafc_h5_form");
        String url = map.get("url");
        assertTrue(url.contains("/attachment/preview.do?path=" + encoded) && url.contains("kdedcba="), url);
        assertTrue(url.contains("kd_cs_ticket=tok42") && url.contains("&fId=eafc_h5_form"), url);
        assertTrue(map.get("downloadUrl").contains("/attachment/download.do?path=" + encoded));
        assertEquals("0", map.get("previewType"));
        assertEquals("pdf", map.get("fileType"));
        // The returned file name is the MD5 hex of the whole path plus the extension, not the
        // display name "a b.pdf".
        assertEquals(MD5.md5Hex(path) + ".pdf", map.get("fileName"));
        assertEquals("word", map.get("fileDocumentType"));
        // excel cannot be shown by the control: both kinds of preview are offered
        assertEquals("2", UrlServiceUtils.getAttachmentPreviewUrlAndType("/eafc/2024/t.xlsx").get("previewType"));
    }

    /** With preview type 1 the preview server is asked for the viewer url; outer files are copied into the file service */
    @Test
    void previewServerAndOuterFile() throws Exception {
        byte[] pdf = Fixtures.pdf(1);
        // Port 0 lets the system choose a free port, which is read back through getAddress to
        // build base.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // The handler pulls the raw path parameter out of the query with a regex, decodes it and
        // echoes it inside a JSON url, so the assertion shows the service forwarded the path
        // unchanged.
        server.createContext("/ierp/attachment/preview.do", exchange -> {
            String query = exchange.getRequestURI().getRawQuery();
            String file = URLDecoder.decode(query.replaceAll(".*path=([^&]*).*", "$1"), StandardCharsets.UTF_8);
            byte[] body = ("{\"url\":\"http://viewer.local/view?f=" + file + "\"}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.createContext("/ierp/files/x.pdf", exchange -> {
            exchange.sendResponseHeaders(200, pdf.length);
            exchange.getResponseBody().write(pdf);
            exchange.close();
        });
        server.start();
        String contextPath = RequestContext.get().getClientFullContextPath();
        String base = "http://localhost:" + server.getAddress().getPort() + "/ierp/";
        // The service builds its server calls from the client context path, so pointing it at base
        // sends them to this local server; the old value is restored in finally.
        RequestContext.get().setClientFullContextPath(base);
        Rows.save("eafc_global_params", "eafc_configkey", "previewtype", "eafc_configvalue", "1");
        try {
            assertEquals("http://viewer.local/view?f=/h5/x.pdf", UrlServiceUtils.getAttachmentPreviewUrl("/h5/x.pdf"));
            // The outer url is fetched from the fake server's /ierp/files/x.pdf and stored under
            // the given path, which is returned; reading that path back byte for byte confirms the
            // content.
            assertEquals("/h5/outer/x.pdf", UrlServiceUtils.uploadOutterUrl(base + "files/x.pdf", "x.pdf", "/h5/outer/x.pdf"));
            assertArrayEquals(pdf, FileServiceFactory.getAttachmentFileService().getInputStream("/h5/outer/x.pdf").readAllBytes());
        } finally {
            server.stop(0);
            RequestContext.get().setClientFullContextPath(contextPath);
            DeleteServiceHelper.delete("eafc_global_params", new QFilter("eafc_configkey", "=", "previewtype").toArray());
            ConfigHelper.removeCache(Collections.singletonList("previewtype"));
        }
    }
}
