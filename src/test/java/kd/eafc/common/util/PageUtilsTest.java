/*
 * Tests archive-org permission lookups on a fixed org tree set up by archiveOrgs, whose returned
 * map gives the archive org id for each tree constant. The first test restricts the current user
 * with PermissionServiceHelper.setPermOrgs, moves the current org through RequestContext, and
 * checks every kind of result for a restricted user, then for a user with all orgs. The second
 * covers an empty form id, a view without a model, an org with no archive org and a user permitted
 * on none. Both tests restore the permission and the current org in a finally block, so later
 * tests again see a user with every org.
 */
package kd.eafc.common.util;

import static org.junit.jupiter.api.Assertions.*;
import static kd.eafc.common.util.OrgTree.*;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.exception.KDBizException;
import kd.bos.form.FormShowParameter;
import kd.bos.mvc.form.FormView;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.permission.PermissionServiceHelper;
import kd.eafc.common.dto.perm.HasEafcPermOrgResult;
import kd.eafc.common.dto.perm.PermGeneralDto;

import org.junit.jupiter.api.Test;

class PageUtilsTest {
    private static final String ITEM = "47150e89000000ac";

    /**
     * Keeps the list order, so assertions on the numbers also check the order the orgs came back
     * in.
     */
    private static List<String> numbers(List<DynamicObject> orgs) {
        return orgs.stream().map(o -> o.getString("number")).collect(Collectors.toList());
    }

    /** Archive orgs a restricted user may use (the main org first), the default and fonds orgs, then a user with all orgs */
    @Test
    void permittedArchiveOrgs() {
        // The lower-case locals hold archive org ids for permission lists and results, while the
        // constants themselves are what setOrgId and getArcorgByOrg take.
        Map<Long, Long> ids = archiveOrgs();
        long g = ids.get(ROOT), a = ids.get(A), a01 = ids.get(A01), b = ids.get(B);
        RequestContext context = RequestContext.get();
        long user = context.getCurrUserId(), org = context.getOrgId();
        // With the current org set, the permitted orgs come back with a first and a01 second,
        // although they were granted as a01, a.
        context.setOrgId(A);
        PermissionServiceHelper.setPermOrgs(user, List.of(a01, a));
        try {
            HasEafcPermOrgResult perm = PageUtils.hasPermOrgIds("eafc_collect", "eafc_volume", ITEM);
            assertFalse(perm.hasAllOrgPerm());
            assertEquals(List.of(a, a01), perm.getHasPermOrgs());
            assertEquals(a, perm.getMainOrgId());
            assertEquals("A", perm.getDefaultOrg().getString("number"));
            // a01 is granted and b is not, so only the first check holds.
            assertTrue(perm.existPermbyOrg(a01) && !perm.existPermbyOrg(b));
            // Only the given ids the user is permitted on are kept, converted from strings to
            // longs.
            assertEquals(List.of(a01), perm.getContainsArcOrgs(List.of(b + "", a01 + "")));
            assertEquals(List.of("A", "B"), numbers(perm.getHasPermOrgDyObjs(1, List.of(b + ""))));
            PermGeneralDto general = perm.getHasPermGeneralDto();
            // The general-org map keys a over the set holding a01, and a is the only direct
            // general.
            assertEquals(Map.of(a, Set.of(a01)), general.getGeneralRelMap());
            assertEquals(List.of(a), general.getDirectGenerals());
            assertEquals(List.of("A"), numbers(general.getGeneralOrgs(List.of(a01), 30)));
            assertEquals(List.of(a), general.getContainsDirectGenerals(List.of(a + "", b + "")));

            // Per form id the orgs come back in grant order, a01 then a, unlike hasPermOrgIds,
            // which puts a first.
            assertEquals(Map.of("eafc_volume", List.of(a01, a), "eafc_voucher", List.of(a01, a)),
                    PageUtils.getPermOrgIdByFormIds("eafc_collect", new String[] {"eafc_volume", "eafc_voucher"}, ITEM));
            assertEquals(List.of(a, a01), PageUtils.getPermOrgIds("eafc_collect", "eafc_collect", "eafc_volume"));
            assertEquals(a, PageUtils.getPermOrg("eafc_collect", "eafc_volume").getLong("id"));
            assertEquals(a01, PageUtils.getArcorgByOrg(A01).getLong("id"));
            // The current org is moved to B, on which the user is not permitted; the page's org
            // lookup must still return a.
            context.setOrgId(B);
            FormShowParameter show = new FormShowParameter();
            show.setAppId("eafc_collect");
            FormView view = new FormView(show, BusinessDataServiceHelper.newDynamicObject("eafc_volume"));
            assertEquals(a, PageUtils.getPermOrg(view).getLong("id"));

            // Passing null lifts the restriction, so the user has every org; hasPermOrgIds lists
            // them as b, g, a, a01 while getPermOrgIdByFormIds gives g, a, a01, b, so each order
            // is asserted on its own.
            PermissionServiceHelper.setPermOrgs(user, null);
            HasEafcPermOrgResult all = PageUtils.hasPermOrgIds(user, "eafc_collect", "eafc_volume", ITEM);
            assertTrue(all.hasAllOrgPerm());
            assertEquals(List.of(b, g, a, a01), all.getHasPermOrgs());
            assertEquals(List.of(g, a, a01, b), PageUtils.getPermOrgIdByFormIds("eafc_collect", new String[] {"eafc_volume"}, ITEM).get("eafc_volume"));
        } finally {
            // Runs even when an assertion fails, so no restriction or changed current org leaks
            // into later tests.
            PermissionServiceHelper.setPermOrgs(user, null);
            context.setOrgId(org);
        }
    }

    /** no form id, a form without a model, a platform org with no archive org, a user permitted on none */
    @Test
    void noFormNoModelNoOrg() {
        archiveOrgs();
        // An empty form id yields no permitted orgs, a default org id of 0 and a null default org,
        // and a null id list yields an empty list rather than an exception.
        HasEafcPermOrgResult none = PageUtils.hasPermOrgIds("eafc_collect", "", ITEM);
        assertTrue(none.getHasPermOrgs().isEmpty());
        assertEquals(0L, none.getDefaultOrgId());
        assertNull(none.getDefaultOrg());
        assertEquals(List.of(), none.getContainsArcOrgs(null));
        FormShowParameter show = new FormShowParameter();
        // A view created without a model makes getPermOrg throw KDBizException, and its message is
        // compared word for word.
        assertEquals("当前用户无页面权限!", assertThrows(KDBizException.class, () -> PageUtils.getPermOrg(new FormView(show))).getMessage());
        // The org passed here has no archive org, so the lookup returns null instead of throwing.
        assertNull(PageUtils.getArcorgByOrg(F));
        long user = RequestContext.get().getCurrUserId();
        // An empty list, unlike null, leaves the user permitted on no orgs, so getPermOrg returns
        // null.
        PermissionServiceHelper.setPermOrgs(user, List.of());
        try {
            assertNull(PageUtils.getPermOrg("eafc_collect", "eafc_volume"));
        } finally {
            PermissionServiceHelper.setPermOrgs(user, null);
        }
    }
}
