/*
 * Tests QueryUtil and EafcUtil against saved eafc_base_bill rows. It covers saving and updating,
 * loading by id or by object, lists and maps keyed by id or by a field, and reading fields a
 * queried object lacks. It also moves objects in and out of a multi-select collection. A second
 * test feeds empty, null and zero inputs. A third splits QFilter arrays with detachFilters into
 * joinFilters and whereFilters, tests the where part against an in-memory object with filterDyObj,
 * and renames or replaces filter fields.
 */
package kd.eafc.common.util;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Date;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.eafc.common.Rows;
import kd.eafc.common.dto.query.QueryFilterReplaceField;

import org.junit.jupiter.api.Test;

class QueryUtilTest {
    private static final String BILL = "eafc_base_bill";

    /** Saved and updated through EafcUtil, then objects by id, lists and maps by ids and fields, one field's values */
    @Test
    void saveLoadAndMaps() {
        DynamicObject org = Rows.of("eafc_arc_org", "number", "Q4", "name", "查询组织");
        // save returns what it stored, one element for one object.
        assertEquals(1, EafcUtil.save(org).size());
        DynamicObject[] bills = {Rows.of(BILL, "eafc_archivenum", "B-1", "eafc_pagecount", 10, "eafc_arcorg", org),
                Rows.of(BILL, "eafc_archivenum", "B-2", "eafc_pagecount", 20, "eafc_arcorg", org),
                Rows.of(BILL, "eafc_archivenum", "B-3", "eafc_pagecount", 20)};
        EafcUtil.save(bills);
        // The ids are read from the array after save, so save fills in each object's id.
        long id1 = bills[0].getLong("id"), id2 = bills[1].getLong("id"), id3 = bills[2].getLong("id");
        List<Long> ids = List.of(id1, id2, id3);
        // Restricts the queries below to the three bills created here.
        QFilter[] mine = new QFilter("id", "in", ids).toArray();
        bills[2].set("eafc_archivenum", "B-3a");
        EafcUtil.update(bills[2]);
        // The third bill's new number shows in the result, so queryId reads the stored rows after
        // the update.
        assertEquals(List.of("B-1", "B-2", "B-3a"), QueryUtil.queryId(BILL, "eafc_archivenum", mine));

        assertEquals("B-1", QueryUtil.getDynamicObjectOrId(BILL, id1).getString("eafc_archivenum"));
        // Passing an object returns that same instance; with true on the next line it is loaded
        // instead, so the reference field eafc_arcorg.name can be read.
        assertSame(bills[0], QueryUtil.getDynamicObjectOrId(BILL, bills[0]));
        assertEquals("查询组织", QueryUtil.getDynamicObjectOrId(BILL, bills[0], true).getString("eafc_arcorg.name"));
        assertEquals(id1, QueryUtil.getDyObjId(bills[0]));
        assertEquals(id1, QueryUtil.getIdByObject(id1));
        DynamicObject holder = Rows.of(BILL, "eafc_basedatafield", id2);
        // The field holds only id2; after the call it holds the loaded bill, so a nested field of
        // it can be read.
        QueryUtil.fullDynamicObjectOrId(BILL, holder, "eafc_basedatafield");
        assertEquals("B-2", holder.getString("eafc_basedatafield.eafc_archivenum"));

        assertEquals(3, QueryUtil.getDynamicObjectListById(BILL, "id,eafc_archivenum", ids).size());
        assertEquals("B-3a", QueryUtil.loadDynamicObjectListById(BILL, "id,eafc_archivenum", ids).get(2).getString("eafc_archivenum"));
        assertEquals("B-2", QueryUtil.loadToMapById(ids.toArray(), BILL, "eafc_archivenum").get(id2).getString("eafc_archivenum"));
        assertEquals("B-1", QueryUtil.loadToMap(mine, BILL, "eafc_archivenum").get(id1).getString("eafc_archivenum"));
        // With a key field given, the map is keyed by that field's value rather than by id.
        assertEquals(id3, QueryUtil.loadToMap(mine, BILL, "eafc_archivenum", "eafc_archivenum").get("B-3a").getLong("id"));
        // Grouped by organization id; bill B-3 has no organization, and only the first group is
        // checked, against the organization's two bills.
        Map<Object, List<DynamicObject>> byOrg = QueryUtil.loadToMapList(mine, BILL, "eafc_arcorg", "eafc_arcorg.id");
        assertEquals(Map.of(org.getPkValue(), 2), Map.of(byOrg.keySet().iterator().next(), byOrg.values().iterator().next().size()));
        // Bills 2 and 3 both have 20 pages, and key 20 is expected to give bill 2.
        assertEquals(id2, QueryUtil.loadToMapIgnore(mine, BILL, "eafc_pagecount", "eafc_pagecount").get(20).getLong("id"));
        assertEquals(Map.of(id1, "B-1", id2, "B-2", id3, "B-3a"), QueryUtil.queryToMapSimple(mine, BILL, "eafc_archivenum", "id"));
        DynamicObject idOnly = QueryServiceHelper.queryOne(BILL, "id", new QFilter("id", "=", id1).toArray());
        // The object was queried with only id, yet eafc_archivenum comes back, so the value is
        // fetched when the object lacks it.
        assertEquals("B-1", QueryUtil.getDyObjData(idOnly, "eafc_archivenum"));
        assertEquals(id1, QueryUtil.getDyObjData(idOnly, "id"));

        DynamicObject user = BusinessDataServiceHelper.newDynamicObject("bos_user");
        DynamicObjectCollection types = user.getDynamicObjectCollection("usertypes");
        DynamicObject[] chosen = {Rows.of("bos_usertype", "id", 41L), Rows.of("bos_usertype", "id", 42L)};
        // Each chosen object goes into a new collection row whose fbasedataid_id holds its id, 42
        // for the second, and reading back gives the same objects in order.
        QueryUtil.dynamicObjectArrConvertMulDynamicCollection(types, chosen);
        assertEquals(List.of(chosen), QueryUtil.mulDynamicCollectionConvertDynamicObjectArr(types));
        assertEquals(42L, types.get(1).getLong("fbasedataid_id"));
        // An empty array leaves the collection empty, so the call replaces earlier rows instead of
        // adding to them.
        QueryUtil.dynamicObjectArrConvertMulDynamicCollection(types, new DynamicObject[0]);
        assertEquals(List.of(), QueryUtil.mulDynamicCollectionConvertDynamicObjectArr(types));
    }

    /** an empty id list, no object, id 0, nothing to save */
    @Test
    void emptyIdsAndNothing() {
        assertEquals(List.of(), QueryUtil.getDynamicObjectListById(BILL, "id", List.of()));
        assertEquals(List.of(), QueryUtil.loadDynamicObjectListById(BILL, "id", null));
        assertTrue(QueryUtil.loadToMapById(new Object[0], BILL, "id").isEmpty());
        // An id of 0, whether long or int, and null all give null.
        assertNull(QueryUtil.getDynamicObjectOrId(BILL, 0L));
        assertNull(QueryUtil.getDynamicObjectOrId(BILL, 0));
        assertNull(QueryUtil.getDynamicObjectOrId(BILL, null));
        assertEquals(0L, QueryUtil.getDyObjId(null));
        // Saving null returns null; the empty list and null array below only have to pass without
        // an exception.
        assertNull(EafcUtil.save((DynamicObject) null));
        EafcUtil.save(List.of());
        EafcUtil.update((DynamicObject[]) null);
    }

    /** Where-filters split from the query filters and tested on an object: text by its order, numbers, dates, lists, patterns; fields renamed or replaced */
    @Test
    void filtersTestedInMemory() {
        // A fixed instant keeps the date comparisons repeatable.
        Date day = new Date(1700000000000L);
        DynamicObject bill = Rows.of(BILL, "eafc_archivenum", "B", "eafc_pagecount", 20, "eafc_fexpire_time", day);
        Map<String, QFilter[]> split = QueryUtil.detachFilters(new QFilter[] {new QFilter("eafc_archivenum", ">", "AA")
                .and("eafc_archivenum", ">=", "B").and("eafc_archivenum", "<", "C").and("eafc_pagecount", "<=", 20)
                .and("eafc_fexpire_time", ">=", day).and("eafc_archivenum", "=", "B").and("eafc_archivenum", "in", List.of("A", "B"))
                .and("eafc_archivenum", "!=", "A").and("eafc_archivenum", "like", "B%")});
        // All nine conditions are chained with and on plain fields, and each comes back as its own
        // where filter.
        assertEquals(0, split.get("joinFilters").length);
        assertEquals(9, split.get("whereFilters").length);
        assertTrue(QueryUtil.filterDyObj(split, bill));
        assertTrue(QueryUtil.filterDyObj(QueryUtil.detachFilters(new QFilter[0]), bill), "no filter");
        // Each filter here fails for the bill: text is compared by character order, so "B" <= "AB"
        // fails as B sorts after A, and "B" >= "BA" fails as a string sorts before any longer
        // string it begins.
        for (QFilter no : new QFilter[] {new QFilter("eafc_archivenum", "<=", "AB"), new QFilter("eafc_archivenum", "<", "AA"),
                new QFilter("eafc_archivenum", ">=", "BA"), new QFilter("eafc_pagecount", ">", 20), new QFilter("eafc_fexpire_time", "<", day),
                new QFilter("eafc_archivenum", "in", List.of("A")), new QFilter("eafc_archivenum", "!=", "B"), new QFilter("eafc_archivenum", "like", "A%")}) {
            assertFalse(QueryUtil.filterDyObj(QueryUtil.detachFilters(no.toArray()), bill), no.toString());
        }
        QFilter[] asked = {new QFilter("eafc_no", ">", "AA"), new QFilter("eafc_year", "=", "2023")};
        // The filter keeps its operator while its property is renamed from eafc_no to
        // eafc_archivenum.
        Map<String, QFilter[]> replaced = QueryUtil.detachFilters(asked, List.of(new QueryFilterReplaceField("eafc_no", "eafc_archivenum")));
        assertEquals("eafc_archivenum", replaced.get("whereFilters")[0].getProperty());
        // The eafc_year filter is replaced by what the function returns, while eafc_no stays as
        // asked.
        replaced = QueryUtil.detachFilters(asked, List.of(new QueryFilterReplaceField(List.of("eafc_year"),
                byKey -> List.of(new QFilter("eafc_fexpire_time", ">=", day)))));
        assertEquals(List.of("eafc_no", "eafc_fexpire_time"), List.of(replaced.get("whereFilters")[0].getProperty(), replaced.get("whereFilters")[1].getProperty()));
        replaced = QueryUtil.detachFilters(asked, List.of(new QueryFilterReplaceField(List.of("eafc_year"),
                byKey -> List.of(new QFilter("eafc_fexpire_time", ">=", day))), new QueryFilterReplaceField("eafc_no", "eafc_archivenum")));
        assertEquals(List.of("eafc_archivenum", "eafc_fexpire_time"), List.of(replaced.get("whereFilters")[0].getProperty(), replaced.get("whereFilters")[1].getProperty()), "both kinds");
        // The input array keeps its original property after renaming.
        assertEquals("eafc_no", asked[0].getProperty());
    }
}
