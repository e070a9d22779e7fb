package kd.eafc.common.util;

import java.util.Arrays;
import java.util.Map;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.form.FormShowParameter;
import kd.bos.mvc.form.FormView;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.DeleteServiceHelper;
import kd.eafc.common.Rows;

/**
 * Input of the org, permission and book-type tests: the platform's org tree (bos_org, bos_org_structure) of group G
 * with company A (fonds Q001 in eafc_general_archive_base) and its finance department A01, company B, and a frozen
 * org F; the archive orgs synchronised from it.
 */
public final class OrgTree {
    /**
     * These are fixed platform org ids that tests use to look up archive orgs. Passing 0 as the
     * parent marks the root.
     */
    public static final long ROOT = 100000L, A = 100001L, A01 = 100002L, B = 100003L, F = 100004L;
    private static final String[] TABLES = {"bos_org", "bos_org_structure", "eafc_arc_org", "eafc_org_structure",
            "eafc_general_archive_base", "eafc_book_type", "eafc_base_bill"};

    private OrgTree() {
    }

    /** Empties this area's tables and puts in the platform's org tree. */
    public static void platformOrgs() {
        for (String table : TABLES) {
            // An empty filter array deletes every row, so each caller starts from the same tree.
            DeleteServiceHelper.delete(table, new QFilter[0]);
        }
        // All structure rows share this one default view schema.
        DynamicObject view = Rows.of("bos_org_viewschema", "treetype", "15", "isdefault", true);
        // A long number joins the ancestors' numbers with "!". For example, A01 under A under G is
        // "G!A!A01".
        org(ROOT, "G", "集团", false, 0, "G", false, view);
        // Parents are created before their children, because org() loads the parent row by id.
        org(A, "A", "A公司", true, ROOT, "G!A", false, view);
        org(A01, "A01", "A公司财务部", false, A, "G!A!A01", false, view);
        org(B, "B", "B公司", true, ROOT, "G!B", false, view);
        // F is marked frozen in its structure row only; the org itself stays enabled.
        org(F, "F", "冻结组织", true, ROOT, "G!F", true, view);
        Rows.save("eafc_general_archive_base", "number", "Q001", "enable", "1", "eafc_org", BusinessDataServiceHelper.loadSingle(A, "bos_org"));
    }

    private static void org(long id, String number, String name, boolean accounting, long parent, String longNumber,
            boolean frozen, DynamicObject view) {
        DynamicObject org = Rows.of("bos_org", "id", id, "number", number, "name", name, "enable", true,
                "fisaccounting", accounting, "ftaxregnum", "TAX-" + number);
        // The org is saved before its structure row refers to it.
        Rows.save(org);
        DynamicObject struct = Rows.of("bos_org_structure", "view", view, "org", org, "longnumber", longNumber, "isfreeze", frozen);
        // The root's structure row gets no parent.
        if (parent != 0) {
            struct.set("parent", BusinessDataServiceHelper.loadSingle(parent, "bos_org"));
        }
        Rows.save(struct);
    }

    /** The platform's org tree synchronised into archive orgs (EafcOrgUtil.updateEafcOrg): archive org ids by platform org id. */
    public static Map<Long, Long> archiveOrgs() {
        platformOrgs();
        EafcOrgUtil.updateEafcOrg(new FormView(new FormShowParameter()));
        return ids();
    }

    /** Archive org ids by platform org id. */
    public static Map<Long, Long> ids() {
        // toMap throws on a duplicate key, so two archive orgs for one platform org fail here.
        return Arrays.stream(BusinessDataServiceHelper.load("eafc_arc_org", "id,eafc_orgfield", new QFilter[0]))
                .collect(Collectors.toMap(o -> o.getLong("eafc_orgfield.id"), o -> o.getLong("id")));
    }
}
