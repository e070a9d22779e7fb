/*
 * Drives three child-page handles, for voucher tidy reports, shelf on/off reports and pre-archive
 * lists, against views built by the helpers. child sets the purpose and tab custom params, adds a
 * toolbar and hangs the view under a parent holding a countdown, which is where refreshAsked
 * looks. The first test calls each handle's query, data, filter and click events and checks
 * data-show mode, visibility, custom filters, trimmed status items, the refresh request to the
 * parent and the forms opened. The second covers a page opened for another purpose, matching with
 * nothing selected, and duplicate status columns.
 */
package kd.eafc.common.handle;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

import kd.bos.dataentity.entity.LocaleString;
import kd.bos.entity.datamodel.ListSelectedRow;
import kd.bos.entity.report.ReportQueryParam;
import kd.bos.ext.form.control.CountDown;
import kd.bos.filter.CommonFilterColumn;
import kd.bos.filter.FilterColumn;
import kd.bos.filter.SchemeFilterColumn;
import kd.bos.form.FormShowParameter;
import kd.bos.form.control.Toolbar;
import kd.bos.form.control.events.ItemClickEvent;
import kd.bos.form.events.FilterContainerInitArgs;
import kd.bos.form.events.SetFilterEvent;
import kd.bos.form.field.ComboItem;
import kd.bos.list.BillList;
import kd.bos.mvc.form.FormView;
import kd.bos.mvc.list.ListView;
import kd.bos.mvc.report.ReportView;
import kd.bos.orm.query.QFilter;
import kd.eafc.common.Rows;
import kd.eafc.common.plugin.AbstractCommonListPlugin;
import kd.eafc.common.plugin.DFixture;

@ExtendWith(DFixture.Isolated.class)
class ChildrenHandlesTest {

    /** A child page of a tidy (整理) or shelf (上下架) form for the tab named uniqueId, under a parent with its countdown. */
    static <T extends FormView> T child(T view, String cusType, String uniqueId) {
        // The handles act on these two params: CUS_TYPE is the purpose (整理, 上下架 or 借阅 in these
        // tests) and FILTER_UNIQUE_ID_CACHE is the tab, such as PZ_TAB2.
        view.getFormShowParameter().setCustomParam("CUS_TYPE", cusType);
        view.getFormShowParameter().setCustomParam("FILTER_UNIQUE_ID_CACHE", uniqueId);
        view.addControl("toolbarap", new Toolbar());
        FormView parent = new FormView(new FormShowParameter());
        // addChildView links the two views, so getParentView in refreshAsked finds this countdown
        // and the parent's page cache.
        parent.addControl("eafc_countdownap", new CountDown());
        parent.addChildView(view);
        return view;
    }

    static ReportView report(String cusType, String uniqueId) {
        return child(new ReportView(new FormShowParameter(), Rows.of("eafc_d9_report")), cusType, uniqueId);
    }

    static ListView list(String cusType, String uniqueId) {
        ListView list = child(new ListView(new FormShowParameter(), "eafc_voucher"), cusType, uniqueId);
        // The list also gets a BillList under billlistap, alongside the toolbar.
        list.addControl("billlistap", new BillList());
        return list;
    }

    static PreArchiveReceptChildrenHandle preArchive(ListView view) {
        // An empty anonymous plugin is enough to carry the view into the handle; the handle's
        // second argument is null throughout.
        AbstractCommonListPlugin plugin = new AbstractCommonListPlugin() {
        };
        plugin.setView(view);
        return new PreArchiveReceptChildrenHandle(plugin, null);
    }

    static CommonFilterColumn status(String field) {
        CommonFilterColumn column = new CommonFilterColumn();
        column.setFieldName(field);
        // Five status values, so the trimming shows which each handle keeps: the tidy report keeps
        // 2, 3 and 7, the shelf list 2 and 3.
        for (String value : new String[]{"1", "2", "3", "7", "8"}) {
            column.getComboItems().add(new ComboItem(new LocaleString("状态" + value), value));
        }
        return column;
    }

    static List<String> values(CommonFilterColumn column) {
        return column.getComboItems().stream().map(ComboItem::getValue).collect(Collectors.toList());
    }

    static boolean refreshAsked(FormView view) {
        CountDown countDown = view.getParentView().getControl("eafc_countdownap");
        // A refresh counts as asked only when the parent's cache holds "true" and the countdown
        // was started exactly once, so a second start also fails.
        return "true".equals(view.getParentView().getPageCache().get("EAFC_APPLY_REFRESH_PAGE_TABS_CACHE")) && countDown.getStarts() == 1;
    }

    // Each handle shapes its page for its tab: data-show mode, shown and hidden controls, the tab's filters,
    // trimmed status filters; a bound page asks its parent to count the tabs; close closes the parent;
    // the pre-archive list opens the voucher match for the selected rows.
    @Test
    void childPagesFollowTheirTab() {
        ReportView tidy = report("整理", "PZ_TAB2");
        VoucherTidyDyFormChildrenHandle tidyHandle = new VoucherTidyDyFormChildrenHandle(tidy, tidy.getModel());
        ReportQueryParam param = new ReportQueryParam();
        // Tab PZ_TAB2 under 整理 gives mode NOREL; PZ_TAB4 under 上下架 gives VOLUME below.
        tidyHandle.beforeQuery(param);
        assertEquals("NOREL", param.getCustomParam().get("DATA_SHOW_MODE"));
        tidyHandle.afterCreateNewData(new EventObject(tidy));
        assertFalse(tidy.getVisible("eafc_archivenum"));
        assertTrue(tidy.getVisible("eafc_volume"));
        SetFilterEvent filters = new SetFilterEvent(tidy);
        tidyHandle.setFilter(filters);
        // Compared as a list, so the order counts: volume status first, then business number.
        assertEquals(List.of("eafc_volume_stauts", "eafc_eafc_business.number"),
                filters.getCustomQFilters().stream().map(QFilter::getProperty).collect(Collectors.toList()));
        CommonFilterColumn volumeStatus = status("eafc_volume_stauts");
        // The lists are wrapped in ArrayList because handles remove columns from them, as
        // assertStatusRemoved shows; List.of alone is unmodifiable.
        tidyHandle.filterContainerInit(new FilterContainerInitArgs(tidy, new ArrayList<>(List.of(volumeStatus)), new ArrayList<>()));
        assertEquals(List.of("2", "3", "7"), values(volumeStatus));
        tidyHandle.afterBindData(new EventObject(tidy));
        // afterBindData marks the page as bound in its own cache and asks the parent to refresh
        // the tabs.
        assertEquals("true", tidy.getPageCache().get("FORM_IS_AFTER_BIND_CACHE"));
        assertTrue(refreshAsked(tidy));
        // eafc_bar_close closes the parent view, not the child.
        tidyHandle.itemClick(new ItemClickEvent(tidy, "eafc_bar_close"));
        assertTrue(((FormView) tidy.getParentView()).isClosed());

        ReportView shelf = report("上下架", "PZ_TAB4");
        ShelfOnOffFormChildrenHandle shelfHandle = new ShelfOnOffFormChildrenHandle(shelf, shelf.getModel());
        shelfHandle.beforeQuery(param);
        assertEquals("VOLUME", param.getCustomParam().get("DATA_SHOW_MODE"));
        // The shelf handle asks for the refresh from afterQuery.
        shelfHandle.afterQuery(param);
        assertTrue(refreshAsked(shelf));
        SetFilterEvent boxFilters = new SetFilterEvent(shelf);
        // A handle for tab PZ_TAB2 built with a null model; setFilter works without it and adds
        // the business-number and box-status filters.
        new ShelfOnOffFormChildrenHandle(report("上下架", "PZ_TAB2"), null).setFilter(boxFilters);
        assertEquals(List.of("eafc_business.number", "eafc_box_status"), boxFilters.getCustomQFilters().stream()
                .map(QFilter::getProperty).collect(Collectors.toList()), "only the voucher boxes");

        ListView pre = list("整理", "PZ_TAB1");
        PreArchiveReceptChildrenHandle preHandle = preArchive(pre);
        preHandle.beforeBindData(new EventObject(pre));
        // beforeBindData hides the sign field and the paper button on the pre-archive list.
        assertFalse(pre.getVisible("eafc_sign"));
        assertFalse(pre.getVisible("eafc_bar_paper"));
        pre.getSelectedRows().add(new ListSelectedRow(11L));
        pre.getSelectedRows().add(new ListSelectedRow(12L));
        preHandle.itemClick(new ItemClickEvent(pre, "eafc_bar_match"));
        FormShowParameter match = pre.getShownForms().get(0);
        assertEquals("eafc_voucher_match", match.getFormId());
        // The selected primary keys go, in selection order, as an Object[] under voucherIds.
        assertEquals(List.of(11L, 12L), List.of((Object[]) match.getCustomParam("voucherIds")));

        ListView shelfList = list("上下架", "PZ_TAB3");
        CommonFilterColumn dataStatus = status("eafc_data_stauts");
        // The same five-value status helper; on this shelf tab only 2 and 3 remain.
        preArchive(shelfList).filterContainerInit(new FilterContainerInitArgs(shelfList, new ArrayList<>(List.of(dataStatus)), new ArrayList<>()));
        assertEquals(List.of("2", "3"), values(dataStatus), "a shelf tab's filter panel");
    }

    // A page opened for another purpose is left alone; matching with no row selected is refused;
    // a status shown twice in the filter panel (two scheme conditions on it) is removed both times.
    @Test
    void handleRules() {
        // 借阅 is neither 整理 nor 上下架, so neither the mode nor the refresh is set.
        ReportView plain = report("借阅", "PZ_TAB2");
        VoucherTidyDyFormChildrenHandle plainHandle = new VoucherTidyDyFormChildrenHandle(plain, plain.getModel());
        ReportQueryParam param = new ReportQueryParam();
        plainHandle.beforeQuery(param);
        plainHandle.afterBindData(new EventObject(plain));
        assertNull(param.getCustomParam().get("DATA_SHOW_MODE"));
        assertFalse(refreshAsked(plain));

        ListView pre = list("上下架", "PZ_TAB2");
        preArchive(pre).itemClick(new ItemClickEvent(pre, "eafc_bar_match"));
        // The refusal is a tip notification, and no form is opened.
        assertEquals(List.of("tip:请选择一条记录!"), pre.getNotifications());
        assertEquals(List.of(), pre.getShownForms());

        ReportView tidy = report("整理", "PZ_TAB1"), shelf = report("上下架", "PZ_TAB4");
        ListView preList = list("整理", "PZ_TAB1");
        // Method references bound to handles built with a null model; filterContainerInit does not
        // need the model.
        assertStatusRemoved(tidy, new VoucherTidyDyFormChildrenHandle(tidy, null)::filterContainerInit);
        assertStatusRemoved(shelf, new ShelfOnOffFormChildrenHandle(shelf, null)::filterContainerInit);
        assertStatusRemoved(preList, preArchive(preList)::filterContainerInit);
    }

    static void assertStatusRemoved(FormView view, Consumer<FilterContainerInitArgs> filterContainerInit) {
        SchemeFilterColumn scheme = new SchemeFilterColumn();
        scheme.setFieldName("eafc_data_stauts");
        // Two equal common columns and the same scheme object twice: a handle that stopped at the
        // first match would leave one behind in each list.
        List<FilterColumn> common = new ArrayList<>(List.of(status("eafc_data_stauts"), status("eafc_data_stauts")));
        List<FilterColumn> schemes = new ArrayList<>(List.of(scheme, scheme));
        filterContainerInit.accept(new FilterContainerInitArgs(view, common, schemes));
        // Both lists end empty, since every eafc_data_stauts column is removed, common and scheme
        // alike.
        assertEquals(List.of(), common);
        assertEquals(List.of(), schemes);
    }
}
