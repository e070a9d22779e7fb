/*
 * Covers two helpers whose results outlive a single call. ConfigHelper caches global parameters
 * and keeps the first value read until removeCache drops the key. It reads per-app system flags,
 * where an org's own row overrides the row saved for org 0, and falls back to the request's
 * current org when an archive org cannot be resolved. BaseDataHelper keeps what it loaded per
 * instance, and a batch helper holds its rows until saveBatchList.
 */
package kd.eafc.common.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.eafc.common.Rows;

import org.junit.jupiter.api.Test;

class ConfigHelperTest {

    /** Global settings read once and kept in the cache until removed; app flags per org and per archive org */
    @Test
    void globalConfigAndAppFlags() {
        long id = Rows.save("eafc_global_params", "eafc_configkey", "e6_url", "eafc_configvalue", "http://localhost:8080/a");
        Rows.save("eafc_global_params", "eafc_configkey", "e6_pre_b", "eafc_configvalue", "2");
        assertEquals("http://localhost:8080/a", ConfigHelper.getValue("e6_url"));
        DynamicObject row = BusinessDataServiceHelper.loadSingle(id, "eafc_global_params");
        row.set("eafc_configvalue", "http://localhost:8080/b");
        SaveServiceHelper.update(new DynamicObject[]{row});
        // The stored row now holds b, yet the cached a comes back and the default x is not used.
        assertEquals("http://localhost:8080/a", ConfigHelper.getValueIfEmpty("e6_url", "x"), "cached");
        ConfigHelper.removeCache(Collections.singletonList("e6_url"));
        assertEquals("http://localhost:8080/b", ConfigHelper.getValue("e6_url"));
        assertEquals("dflt", ConfigHelper.getValueIfEmpty("e6_none", "dflt"));
        // For a key:value text the part after the colon is returned; no row is stored for e6_none.
        assertEquals("given", ConfigHelper.getValue("e6_none:given"), "a key:value text gives its value");
        Map<String, String> map = ConfigHelper.getValueMap("e6_");
        // The prefix lookup collects both e6_ rows, keyed by their full keys.
        assertEquals(2, map.size());
        assertEquals("2", map.get("e6_pre_b"));

        String app = "eafc_syset";
        Rows.save("bos_parameter", "appid", app, "orgid", 0L, "key", "E6_FLAG", "value", true);
        Rows.save("bos_parameter", "appid", app, "orgid", 61L, "key", "E6_FLAG", "value", false);
        long org = Rows.save("bos_org", "number", "e6org", "name", "e6org");
        long arcOrg = Rows.save("eafc_arc_org", "number", "E6ARC", "eafc_orgfield", BusinessDataServiceHelper.loadSingle(org, "bos_org"));
        // The new org has no row of its own, so the org 0 row answers true.
        assertTrue(ConfigHelper.getSysConfig("E6_FLAG", org), "the flag for every org");
        assertFalse(ConfigHelper.getSysConfig("E6_FLAG", 61L), "the org's own flag wins");
        assertFalse(ConfigHelper.getSysConfig("E6_NONE", org));
        assertTrue(ConfigHelper.getSysConfigByArcOrgId("E6_FLAG", arcOrg));
        // getSysConfig without an org reads the request's org; the finally block restores org 1 so
        // later tests see the usual context.
        RequestContext.get().setOrgId(61L);
        try {
            assertFalse(ConfigHelper.getSysConfig("E6_FLAG"));
            assertFalse(ConfigHelper.getSysConfigByArcOrgId("E6_FLAG", -5L), "an unknown archive org: the current org");
        } finally {
            RequestContext.get().setOrgId(1L);
        }
        // Still null, so the earlier default for e6_none was not kept as its value.
        assertNull(ConfigHelper.getValue("e6_none"));
    }

    /** A helper remembers what it loaded or made per key for the rest of its run; batches wait to be saved */
    @Test
    void baseDataMemoAndBatchSave() {
        long id = Rows.save("eafc_arc_org", "number", "E6M", "name", "before");
        BaseDataHelper helper = new BaseDataHelper();
        DynamicObject first = helper.getDyObjMimMap("eafc_arc_org", id);
        DynamicObject stored = BusinessDataServiceHelper.loadSingle(id, "eafc_arc_org");
        stored.set("name", "after");
        SaveServiceHelper.update(new DynamicObject[]{stored});
        // The same helper returns the same instance even after the stored name has changed, while
        // a new helper loads the fresh row.
        assertSame(first, helper.getDyObjMimMap("eafc_arc_org", id));
        assertEquals("before", first.getString("name"));
        assertEquals("after", new BaseDataHelper().getDyObjMimMap("eafc_arc_org", id).getString("name"));
        AtomicInteger calls = new AtomicInteger();
        assertEquals("v7", helper.getObjMimMap("made", 7L, k -> {
            calls.incrementAndGet();
            return "v" + k;
        }));
        // The second factory never runs: the value made for key 7 under made is returned and the
        // counter stays at 1.
        assertEquals("v7", helper.getObjMimMap("made", 7L, k -> "again"));
        assertEquals(1, calls.get());

        BaseDataHelper batch = new BaseDataHelper(true);
        batch.addToBatchList(Rows.of("eafc_arc_org", "number", "E6B"));
        // A helper built without the batch flag is expected not to save the row it is given.
        new BaseDataHelper().addToBatchList(Rows.of("eafc_arc_org", "number", "E6N"));
        assertFalse(QueryServiceHelper.exists("eafc_arc_org", new QFilter("number", "=", "E6B").toArray()));
        batch.saveBatchList();
        assertTrue(QueryServiceHelper.exists("eafc_arc_org", new QFilter("number", "=", "E6B").toArray()));
        assertFalse(QueryServiceHelper.exists("eafc_arc_org", new QFilter("number", "=", "E6N").toArray()), "not a batch helper");
    }
}
