/*
 * Tests PrintShieldService against a local PrintShieldServer. Two PDFs are saved to the temp file
 * cache and their urls are handed to the service. print() throws while no printshield_url config
 * exists; once the url and printer id rows are saved, the job prints and getStatus reports the
 * file and page counts. The finally block stops the server, deletes both config rows and drops
 * their ConfigHelper cache entries so later tests see no print settings.
 */
package kd.eafc.common.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.alibaba.fastjson.JSON;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.Collections;

import kd.bos.cache.CacheFactory;
import kd.bos.cache.TempFileCache;
import kd.bos.exception.KDBizException;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.operation.DeleteServiceHelper;
import kd.eafc.common.Rows;
import kd.eafc.common.helper.ConfigHelper;
import kd.eafc.common.util.Fixtures;

import org.junit.jupiter.api.Test;

import printshield.PrintShieldServer;

class PrintShieldServiceTest {

    /** Cached PDFs uploaded to the print-shield server, the job sent, its status read back */
    @Test
    void printAndStatus() throws Exception {
        PrintShieldServer server = new PrintShieldServer("customPrint53");
        TempFileCache cache = CacheFactory.getCommonCacheFactory().getTempFileCache();
        // The cache returns a url for each stream, valid for 600 seconds, and these urls are what
        // the service uploads to the server.
        String one = cache.saveAsUrl("one.pdf", new ByteArrayInputStream(Fixtures.pdf(1)), 600);
        String two = cache.saveAsUrl("two.pdf", new ByteArrayInputStream(Fixtures.pdf(2)), 600);
        // Runs before any config row is saved, so the service must throw KDBizException for the
        // missing address.
        assertThrows(KDBizException.class, () -> new PrintShieldService("job-h6", Arrays.asList(one)).print(),
                "no printer address set yet");
        Rows.save("eafc_global_params", "eafc_configkey", "printshield_url", "eafc_configvalue", server.getUrl());
        Rows.save("eafc_global_params", "eafc_configkey", "printshield_printerid", "eafc_configvalue", "P-7");
        try {
            PrintShieldService service = new PrintShieldService("job-h6", Arrays.asList(one, two));
            // print() returns a JSON string whose "status" field is 1 for an accepted job.
            assertEquals(1, JSON.parseObject(service.print()).getIntValue("status"));
            // The status text counts both uploads and is expected to total 3 pages across the two
            // fixtures, on printer P-7 from the saved config.
            assertEquals("printed 2 file(s), 3 page(s) on P-7", service.getStatus());
            // A job id the server never saw gives a null status rather than an exception.
            assertNull(new PrintShieldService("job-unknown", Collections.emptyList()).getStatus());
            // an upload the server refuses (status 0: not a pdf) stops the print
            String text = cache.saveAsUrl("note.pdf", new ByteArrayInputStream("plain text".getBytes()), 600);
            assertThrows(KDBizException.class, () -> new PrintShieldService("job-h6-refused", Arrays.asList(one, text)).print());
        } finally {
            server.stop();
            DeleteServiceHelper.delete("eafc_global_params", new QFilter("eafc_configkey", "like", "printshield_%").toArray());
            // The cached values are removed as well, since ConfigHelper could otherwise keep
            // serving the deleted url and printer id.
            ConfigHelper.removeCache(Arrays.asList("printshield_url", "printshield_printerid"));
        }
    }
}
