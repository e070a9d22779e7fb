/*
 * Tests AbstractCommonFormPlugin through a minimal subclass on a view built by DFixture. newForm
 * puts the org, book and custom controls on a view and copies custom parameters onto it. It then
 * runs registerListener before afterCreateNewData, the order in which a new form opens. The tests
 * check the defaults drawn from the user's permitted archive orgs, and the effect of a focus org,
 * a borrow application and having no permitted org. They also check the permission filters on the
 * archive org and book type pickers, and the versions answered to a custom control.
 */
package kd.eafc.common.plugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.EventObject;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.entity.datamodel.events.PropertyChangedArgs;
import kd.bos.entity.property.BasedataProp;
import kd.bos.ext.form.control.CustomControl;
import kd.bos.form.FormShowParameter;
import kd.bos.form.events.CustomEventArgs;
import kd.bos.form.field.BasedataEdit;
import kd.bos.form.field.FieldEdit;
import kd.bos.form.field.events.BeforeF7SelectEvent;
import kd.bos.mvc.form.FormView;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.permission.PermissionServiceHelper;
import kd.eafc.common.Rows;

@ExtendWith(DFixture.Isolated.class)
class AbstractCommonFormPluginTest {

    /** The least subclass: the custom control that asks for the version. */
    static class Form extends AbstractCommonFormPlugin {
        /**
         * Only eafc_customcontrolap is listened to, which is why a custom event under another key
         * gets no data in versionToCustomControl.
         */
        @Override
        protected List<String> getListenerCustomKeys() {
            return List.of("eafc_customcontrolap");
        }
    }

    /** A new form with the org fields, behind the licence gate: listeners registered, then afterCreateNewData. */
    static Form newForm(String formId, Map<String, Object> params) {
        FormView view = DFixture.form(formId, "eafc_arcorg", new BasedataEdit(), "eafc_book_type", new BasedataEdit(),
                "org", new FieldEdit(), "eafc_org", new FieldEdit(), "createorg", new FieldEdit(),
                "eafc_general_org", new FieldEdit(), "eafc_customcontrolap", new CustomControl());
        // Custom parameters such as NEW_FORM_FOCUS_ORG are set before afterCreateNewData reads
        // them.
        params.forEach(view.getFormShowParameter()::setCustomParam);
        Form form = new Form();
        form.setView(view);
        // Listeners are registered first, so the plug-in is attached to the controls before the
        // new data is filled.
        form.registerListener(new EventObject(view));
        form.afterCreateNewData(new EventObject(view));
        return form;
    }

    /**
     * Reads the id of a base data value held in the model.
     */
    static long id(Object value) {
        return ((DynamicObject) value).getLong("id");
    }

    // A new form gets the user's main archive org (first of the permitted), its org, general org and book type;
    // changing the archive org brings the other's.
    @Test
    void newFormDefaults() {
        DFixture f = DFixture.orgs();
        Form form = newForm("eafc_d1_bill", Map.of());
        var model = form.getModel();
        // The first permitted archive org becomes the default, and its org fills the three org
        // fields below.
        assertEquals(f.org1, id(model.getValue("eafc_arcorg")));
        for (String key : new String[]{"org", "eafc_org", "createorg"}) {
            assertEquals(f.bosOrg1, id(model.getValue(key)), key);
        }
        assertEquals(f.general, id(model.getValue("eafc_general_org")));
        assertEquals(f.bt1, id(model.getValue("eafc_book_type")));

        model.setValue("eafc_arcorg", Rows.load(f.org2, "eafc_arc_org"));
        // propertyChanged is called by hand with the changed property, and then the org and book
        // type follow org2.
        form.propertyChanged(new PropertyChangedArgs(form.getView(), new BasedataProp("eafc_arcorg", "eafc_arc_org")));
        assertEquals(f.bosOrg2, id(model.getValue("org")));
        assertEquals(f.bt2, id(model.getValue("eafc_book_type")));
    }

    // A permitted focus org wins, an unpermitted one does not; a borrow application keeps eafc_org;
    // a user permitted on no org gets an empty form.
    @Test
    void newFormRules() {
        DFixture f = DFixture.orgs();
        assertEquals(f.org2, id(newForm("eafc_d1_bill", Map.of("NEW_FORM_FOCUS_ORG", f.org2 + "")).getModel().getValue("eafc_arcorg")));
        // f.general is not a permitted archive org, so the first permitted one, org1, is kept.
        assertEquals(f.org1, id(newForm("eafc_d1_bill", Map.of("NEW_FORM_FOCUS_ORG", f.general)).getModel().getValue("eafc_arcorg")));
        var borrow = newForm("eafc_aruse_borrow_apply", Map.of()).getModel();
        assertEquals(f.bosOrg1, id(borrow.getValue("org")));
        // A borrow application leaves eafc_org empty while org is still filled.
        assertNull(borrow.getValue("eafc_org"));

        // With no permitted org there is nothing to default, so each field stays null.
        PermissionServiceHelper.setPermOrgs(DFixture.USER, List.of());
        var none = newForm("eafc_d1_bill", Map.of()).getModel();
        for (String key : new String[]{"eafc_arcorg", "org", "eafc_general_org", "eafc_book_type"}) {
            assertNull(none.getValue(key), key);
        }
    }

    // The pickers of archive org and book type offer only what the user is permitted on.
    @Test
    void pickersFilteredByPermission() {
        DFixture f = DFixture.orgs();
        Form form = newForm("eafc_d1_bill", Map.of());
        // The plug-in listens on the book type picker, so beforeF7Select reaches it.
        assertTrue(form.<BasedataEdit>getControl("eafc_book_type").getListeners().contains(form));
        BeforeF7SelectEvent orgPick = new BeforeF7SelectEvent(form.getControl("eafc_arcorg"), new FormShowParameter());
        form.beforeF7Select(orgPick);
        assertTrue(orgPick.getFormShowParameter().isHasRight());
        // The picker is limited to ids among the permitted archive orgs, org1 then org2.
        assertFilter(orgPick.getCustomQFilters(), List.of(f.org1, f.org2));

        form.getModel().setValue("eafc_arcorg", Rows.load(f.org2, "eafc_arc_org"));
        BeforeF7SelectEvent bookPick = new BeforeF7SelectEvent(form.getControl("eafc_book_type"), new FormShowParameter());
        form.beforeF7Select(bookPick);
        // After switching to org2, only its book type bt2 is offered.
        assertFilter(bookPick.getCustomQFilters(), List.of(f.bt2));
    }

    /**
     * Expects exactly one id-in filter that carries the given ids in order.
     */
    static void assertFilter(List<QFilter> filters, List<Long> ids) {
        assertEquals(1, filters.size());
        assertEquals("id", filters.get(0).getProperty());
        assertEquals("in", filters.get(0).getCP());
        assertEquals(ids, filters.get(0).getValue());
    }

    // The platform versions (t_bas_industry_version) go to the custom control that asked; another key gets nothing.
    @Test
    void versionToCustomControl() {
        DFixture.orgs();
        // The table is emptied first so that only the three rows inserted next exist.
        DB.execute(DBRoute.meta, "delete from t_bas_industry_version");
        Timestamp bosTime = Timestamp.valueOf("2024-03-01 10:00:00"), bizTime = Timestamp.valueOf("2024-04-02 11:00:00");
        DB.execute(DBRoute.meta, "insert into t_bas_industry_version values (?, ?, ?, ?), (?, ?, ?, ?), (?, ?, ?, ?)",
                "1", "cosmic_bos", "5.0.010", bosTime, "2", "cosmic_biz", "5.0.008", bizTime, "3", "eafc", "1.0", bizTime);
        Form form = newForm("eafc_d1_bill", Map.of());
        CustomControl control = form.getControl("eafc_customcontrolap");

        // A custom event under a key that is not listened to leaves the control's data unset.
        form.customEvent(new CustomEventArgs(control, "eafc_other", "getVersion", null));
        assertNull(control.getData());
        form.customEvent(new CustomEventArgs(control, "eafc_customcontrolap", "getVersion", null));
        // Only the cosmic_bos and cosmic_biz rows are answered, with their times cut to the date;
        // the eafc row is left out.
        assertEquals(Map.of("bosversion", "5.0.010", "bosversiondate", Date.valueOf("2024-03-01"), "bizversion", "5.0.008",
                "bizversiondate", Date.valueOf("2024-04-02")), control.getData());
    }
}
