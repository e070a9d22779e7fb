/*
 * Tests EafcOrgUtil against the OrgTree input: the platform orgs are synchronised into archive
 * orgs and their structure rows, and the tree view is filled from them. Lookups of fonds orgs,
 * parents, full paths and generated numbers are checked, and so are unknown orgs and a missing
 * root. Every test begins by calling platformOrgs, either directly or through archiveOrgs. That
 * call empties the area's tables, so no test depends on rows left by another. Archive org ids are
 * assigned on sync, so tests reach them through ids(), keyed by the platform id.
 */
package kd.eafc.common.util;

import static org.junit.jupiter.api.Assertions.*;
import static kd.eafc.common.util.OrgTree.*;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.tree.TreeNode;
import kd.bos.form.FormShowParameter;
import kd.bos.form.control.TreeView;
import kd.bos.mvc.form.FormView;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.operation.DeleteServiceHelper;
import kd.eafc.common.enumz.CacheDbEnum;

import org.junit.jupiter.api.Test;

class EafcOrgUtilTest {

    /**
     * The id is the archive org's own id, that is, a value from ids(), not one of the OrgTree
     * platform constants.
     */
    private static DynamicObject arc(long id) {
        return BusinessDataServiceHelper.loadSingle(id, "eafc_arc_org");
    }

    /**
     * Keyed by archive org id. Collectors.toMap throws on a duplicate key, so two structure rows
     * for one archive org would fail any test that calls this.
     */
    private static Map<Long, DynamicObject> structs() {
        return QueryServiceHelper.query("eafc_org_structure", "eafc_arcorg,eafc_arcorg_parent,eafc_fullfid,eafc_fullnumber", null)
                .stream().collect(Collectors.toMap(r -> r.getLong("eafc_arcorg"), r -> r));
    }

    /** The platform's orgs synchronised into archive orgs, their structure with full ids and numbers, fonds orgs, the tree view */
    @Test
    void syncArchiveOrgsAndTree() {
        platformOrgs();
        FormView view = new FormView(new FormShowParameter());
        EafcOrgUtil.updateEafcOrg(view);
        // Five platform orgs exist, so the expected 4 means one is not synchronised; the frozen F
        // is the only one never looked up below.
        assertEquals("success:同步成功,添加了 4 个组织", view.getNotifications().get(0));
        Map<Long, Long> ids = ids();
        long g = ids.get(ROOT), a = ids.get(A), a01 = ids.get(A01), b = ids.get(B);
        DynamicObject orgA = arc(a), orgA01 = arc(a01);
        assertEquals("A公司", orgA.getString("name"));
        assertEquals("A", orgA.getString("eafc_arcnumber"));
        assertEquals("TAX-A", orgA.getString("eafc_company_tax"));
        // The companies A and B are accounting orgs in the fixture and get type "2". The
        // department A01 is not, and gets "1". Q001 comes from the fonds row that OrgTree links to
        // A.
        assertEquals("2", orgA.getString("eafc_type"));
        assertEquals("Q001", orgA.getString("eafc_general_num"));
        assertEquals("1", orgA01.getString("eafc_type"));
        assertEquals(a, orgA01.getLong("eafc_general_org.id"));
        assertEquals(a, orgA01.getLong("fpy_parent_arcorg"));
        assertEquals("2", arc(b).getString("eafc_type"));
        // The group has no fonds org, so the reference reads as id 0.
        assertEquals(0L, arc(g).getLong("eafc_general_org.id"));
        Map<Long, DynamicObject> structs = structs();
        assertEquals(a, structs.get(a01).getLong("eafc_arcorg_parent"));
        // The full id joins archive ids root first with "!", giving g!a!a01. The full number uses
        // the platform numbers instead.
        assertEquals(g + "!" + a + "!" + a01, structs.get(a01).getString("eafc_fullfid"));
        assertEquals("G!A!A01", structs.get(a01).getString("eafc_fullnumber"));
        // The cached value is a comma-separated list of the fonds orgs' archive ids; it is
        // compared as a set, so order does not matter.
        assertEquals(Set.of(a + "", b + ""), Set.of(CacheHelper.get(CacheDbEnum.EAFC, EafcOrgUtil.EAFC_ALL_GENERAL_ORG_CACHE_NEW).split(",")));

        // A second sync adds nothing and leaves exactly one structure row per org.
        EafcOrgUtil.updateEafcOrg(view);
        assertEquals("success:同步成功,添加了 0 个组织", view.getNotifications().get(1));
        assertEquals(4, structs().size());

        // The control must be registered under the key before initEafcOrg, which fills the control
        // it finds under that key.
        TreeView tree = view.addControl("eafc_orgtree", new TreeView());
        EafcOrgUtil.initEafcOrg(view, "eafc_orgtree");
        TreeNode root = tree.getNodes().get(0);
        assertEquals(g + "", tree.getShownNodeId());
        assertEquals("集团", root.getText());
        // A01 hangs under A, so only A and B are direct children of the group.
        assertEquals(Set.of(a + "", b + ""), root.getChildren().stream().map(TreeNode::getId).collect(Collectors.toSet()));
        assertEquals(Set.of(g, a, a01, b), EafcOrgUtil.getStructChild(g, true));
        // Both the long and the String forms include the start org itself together with all its
        // descendants.
        assertEquals(Set.of(a, a01), EafcOrgUtil.getStructChild(a + "", false));

        // Removes every structure row so that the next two calls must rebuild parent links and
        // full ids from the archive orgs alone.
        DeleteServiceHelper.delete("eafc_org_structure", new QFilter[0]);
        EafcOrgUtil.updateEafcOrgStructRequire();
        // Full ids are written in a separate pass over the rebuilt rows, so this runs after
        // updateEafcOrgStructRequire.
        EafcOrgUtil.updateStructFullIds(EafcOrgUtil.queryEafcOrgStruct(true));
        assertEquals(g + "!" + a + "!" + a01, structs().get(a01).getString("eafc_fullfid"));
        assertEquals(g, structs().get(a).getLong("eafc_arcorg_parent"));
        DynamicObject rebuilt = QueryServiceHelper.queryOne("eafc_org_structure", "name,number", new QFilter("eafc_arcorg", "=", a01).toArray());
        assertEquals("A01 A公司财务部", rebuilt.getString("number") + " " + rebuilt.getString("name"));
    }

    /** Fonds org, parent and full path of an archive org; org by account-book number; fonds and institution numbers */
    @Test
    void lookupsAndNumbers() {
        Map<Long, Long> ids = archiveOrgs();
        long g = ids.get(ROOT), a = ids.get(A), a01 = ids.get(A01);
        assertEquals(a, EafcOrgUtil.queryGeneralOrg(arc(a01)).getLong("id"));
        assertEquals(a, EafcOrgUtil.queryGeneralOrg(arc(a)).getLong("id"));
        assertEquals(a, EafcOrgUtil.queryGeneralOrgById(a01).getLong("id"));
        assertEquals(a, EafcOrgUtil.queryGeneralOrgOld(arc(a01)).getLong("id"));
        assertNull(EafcOrgUtil.queryGeneralOrg(arc(g)));
        assertEquals(a, EafcOrgUtil.getParentOrg(a01).getLong("id"));
        assertNull(EafcOrgUtil.getParentOrg(g));
        List<Long> fullId = EafcOrgUtil.queryFullId(a01);
        assertEquals(List.of(g, a, a01), fullId);
        assertEquals(List.of("G", "A", "A01"), EafcOrgUtil.convertFullIdToNumber(fullId));
        assertEquals(a01, EafcOrgUtil.getOrgByNumber("A01").getLong("id"));
        // A number with a "_" suffix resolves to the org before it; the other test shows
        // "ZZ_V2024" still gives null.
        assertEquals(a, EafcOrgUtil.getOrgByNumber("A_V2024").getLong("id"));

        // A001 is already taken in the given set, so the next free number is returned.
        assertEquals("A002", EafcOrgUtil.getEafcOrgNum(Set.of("A001")));
        assertEquals("A001", EafcOrgUtil.getEafcOrgNum(null));
        // Numbers handed out are held in a cache. Clearing them lets the empty set below start
        // again at A001.
        assertTrue(EafcOrgUtil.removeCacheEafcOrgNums(List.of("A001", "A002")));
        assertEquals("A001", EafcOrgUtil.getEafcOrgNum(Set.of()));
        // Frees A001 again so that no later test sees it as used.
        EafcOrgUtil.removeCacheEafcOrgNum("A001");
        // Repeated calls for the same key count up: 001, then 002.
        assertEquals("001", EafcOrgUtil.getJgNum("G2-Q001"));
        assertEquals("002", EafcOrgUtil.getJgNum("G2-Q001"));
    }

    /** an unknown org number or id, an org without structure, no root archive org */
    @Test
    void unknownOrgsAndNoRoot() {
        Map<Long, Long> ids = archiveOrgs();
        assertNull(EafcOrgUtil.getOrgByNumber("ZZ"));
        assertNull(EafcOrgUtil.getOrgByNumber("ZZ_V2024"));
        // One unknown id among known ones yields an empty list, not a partial one.
        assertEquals(List.of(), EafcOrgUtil.convertFullIdToNumber(List.of(ids.get(A), 1L)));
        // An org without a structure row gives a path of just itself.
        assertEquals(List.of(1L), EafcOrgUtil.queryFullId(1L));
        assertEquals(Set.of(), EafcOrgUtil.getStructChild(1L, true));
        // Deletes the group's archive org, matched through its platform org id.
        DeleteServiceHelper.delete("eafc_arc_org", new QFilter("eafc_orgfield.id", "=", ROOT).toArray());
        assertTrue(EafcOrgUtil.queryEafcOrgStruct(true).isEmpty());
        // With no root archive org, the tree root is a placeholder whose id is "-1".
        assertEquals("-1", EafcOrgUtil.rootNode().getId());
        assertEquals(Set.of(), EafcOrgUtil.getStructChild(ids.get(A), true));
    }
}
