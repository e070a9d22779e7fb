/*
 * Tests HttpUtil: reading query parameters, escaping them, choosing a proxy, and replacing hosts
 * from the "url_replace" setting, which is removed again afterwards.
 */
package kd.eafc.common.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Collections;

import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.operation.DeleteServiceHelper;
import kd.eafc.common.Rows;
import kd.eafc.common.helper.ConfigHelper;

import org.junit.jupiter.api.Test;

class HttpUtilTest {

    /** Url parameters read and escaped; hosts replaced as the "url_replace" setting says */
    @Test
    void paramsAndReplace() throws Exception {
        // The value comes back as written, with its space.
        assertEquals("a b", HttpUtil.getParams("http://h/x?id=7&name=a b").get("name"));
        // The space and "+" are escaped, while "=" and "&" stay as separators.
        assertEquals("http://h/x?id=7&name=a%20b%2Bc", HttpUtil.encodeParams("http://h/x?id=7&name=a b+c"));
        assertEquals("host:1", HttpUtil.getProxy("http://h/x", "host:1"));
        Rows.save("eafc_global_params", "eafc_configkey", "url_replace",
                "eafc_configvalue", "[{\"replaceTo\":\"http://localhost:9\",\"beReplaced\":[\"http://inner:8\",\"http://old:7\"]}]");
        try {
            // Each address in beReplaced maps to replaceTo; the second one is matched as well.
            assertEquals("http://localhost:9/f.pdf", HttpUtil.replaceUrl("http://old:7/f.pdf"));
        } finally {
            DeleteServiceHelper.delete("eafc_global_params", new QFilter("eafc_configkey", "=", "url_replace").toArray());
            ConfigHelper.removeCache(Collections.singletonList("url_replace"));
        }
    }
}
