package kd.eafc.common.plugin;

import java.util.List;

import org.junit.jupiter.api.extension.AfterEachCallback;
import org.junit.jupiter.api.extension.BeforeEachCallback;
import org.junit.jupiter.api.extension.ExtensionContext;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.form.FormShowParameter;
import kd.bos.form.control.Control;
import kd.bos.mvc.form.FormView;
import kd.bos.orm.query.EntityStore;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.operation.DeleteServiceHelper;
import kd.bos.servicehelper.permission.PermissionServiceHelper;
import kd.eafc.common.Rows;

/** Area D input: a user permitted on two archive orgs of one general org, each org with its own book type. */
public final class DFixture {
    /** Puts the entity store and the context's user and org back as they were before each test. */
    public static class Isolated implements BeforeEachCallback, AfterEachCallback {
        /**
         * An opaque snapshot, only ever handed back to EntityStore.restore.
         */
        private Object store;
        private long user, org;

        public void beforeEach(ExtensionContext context) {
            store = EntityStore.snapshot();
            user = RequestContext.get().getCurrUserId();
            org = RequestContext.get().getOrgId();
        }

        /**
         * Restoring the user and org matters because orgs() overwrites both in RequestContext.
         */
        public void afterEach(ExtensionContext context) {
            EntityStore.restore(store);
            RequestContext.get().setUserId(user);
            RequestContext.get().setOrgId(org);
        }
    }

    /**
     * The user id the fixture sets in the context and grants the orgs to.
     */
    public static final long USER = 4_001L;
    public long bosOrg1, bosOrg2, general, org1, org2, bt1, bt2;

    /** The user works in org 1 (its accounting org is the context's) and may use org 2 and org 1 only. */
    public static DFixture orgs() {
        DFixture f = new DFixture();
        f.bosOrg1 = Rows.save("bos_org", "name", "公司一");
        f.bosOrg2 = Rows.save("bos_org", "name", "公司二");
        f.general = Rows.save("eafc_arc_org", "name", "全宗", "enable", "1", "eafc_type", "2");
        f.org1 = arcOrg("组织一", f.bosOrg1, f.general);
        f.org2 = arcOrg("组织二", f.bosOrg2, f.general);
        // Removed so the only book types are the two saved below; tests expect exactly bt1 and bt2
        // as the permitted ones.
        DeleteServiceHelper.delete("eafc_book_type", new QFilter("number", "=", "defaul_main").toArray());
        f.bt1 = bookType("账簿一", f.org1);
        f.bt2 = bookType("账簿二", f.org2);
        RequestContext.get().setUserId(USER);
        RequestContext.get().setOrgId(f.bosOrg1);
        // Granted in reverse save order; tests compare these as sets and still get the org combo
        // in 组织一, 组织二 order.
        PermissionServiceHelper.setPermOrgs(USER, List.of(f.org2, f.org1));
        return f;
    }

    private static long arcOrg(String name, long bosOrg, long general) {
        // The name doubles as the number.
        return Rows.save("eafc_arc_org", "name", name, "number", name, "enable", "1", "eafc_type", "1",
                "eafc_orgfield", Rows.load(bosOrg, "bos_org"), "eafc_general_org", Rows.load(general, "eafc_arc_org"));
    }

    private static long bookType(String name, long org) {
        DynamicObject bookType = Rows.of("eafc_book_type", "name", name, "number", name, "enable", "1");
        // A book type belongs to an org through a row of its eafc_allocate_org entry.
        bookType.getDynamicObjectCollection("eafc_allocate_org").addNew().set("eafc_arcorg", Rows.load(org, "eafc_arc_org"));
        return Rows.save(bookType);
    }

    /** The category scheme the system presets ("系统预置"), saved when missing. */
    public static void defaultScheme() {
        // Checked first since one test may call this more than once, so a second call saves
        // nothing.
        if (!QueryServiceHelper.exists("eafc_category_manager", new QFilter("number", "=", "系统预置").toArray())) {
            Rows.save("eafc_category_manager", "number", "系统预置", "name", "系统预置");
        }
    }

    /** A new form of the entity (its model over a new object) with controls put on it by key, pairs of key and control. */
    public static FormView form(String formId, Object... keyControls) {
        FormShowParameter parameter = new FormShowParameter();
        parameter.setFormId(formId);
        parameter.setAppId("eafc");
        FormView view = new FormView(parameter, Rows.of(formId));
        // Key, control pairs; an odd count throws ArrayIndexOutOfBoundsException, a non-String key
        // or non-Control value a ClassCastException.
        for (int i = 0; i < keyControls.length; i += 2) {
            view.addControl((String) keyControls[i], (Control) keyControls[i + 1]);
        }
        return view;
    }
}
