/*
 * Tests the tree-tab form plug-in, its report variant and the tree-tab common report plug-in's
 * archive buttons. The open helper builds a tidy form with a tab, a countdown and a custom
 * control. It runs registerListener, afterCreateNewData and beforeBindData, then hangs a list
 * child on tab 1 and a report child on tab 2. Each child's page id is cached under "PZ-" plus its
 * tab key, and bind runs the tidy handle's afterBindData on it. The report helper registers
 * business type D8 once, and contract saves each bill twice, as itself and as a base-bill row. It
 * also adds a report row for the bill and, when asked, selects it.
 */
package kd.eafc.common.plugin.treetab;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

import com.alibaba.fastjson.JSONObject;

import kd.bos.entity.filter.FilterParameter;
import kd.bos.ext.form.control.CountDown;
import kd.bos.ext.form.control.CustomControl;
import kd.bos.ext.form.control.events.CountDownEvent;
import kd.bos.form.FormShowParameter;
import kd.bos.form.MessageBoxResult;
import kd.bos.form.container.Container;
import kd.bos.form.container.Tab;
import kd.bos.form.container.TabPage;
import kd.bos.form.control.ProgressBar;
import kd.bos.form.control.Toolbar;
import kd.bos.form.control.events.ItemClickEvent;
import kd.bos.form.control.events.ProgressEvent;
import kd.bos.form.control.events.TabSelectEvent;
import kd.bos.form.events.CustomEventArgs;
import kd.bos.form.events.MessageBoxClosedEvent;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.list.BillList;
import kd.bos.mvc.form.FormView;
import kd.bos.mvc.list.ListView;
import kd.bos.mvc.report.ReportView;
import kd.bos.orm.query.QFilter;
import kd.bos.report.ReportList;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.eafc.common.Rows;
import kd.eafc.common.dto.archive.BusinessTypeConfig;
import kd.eafc.common.dto.tree.TidyMenuTreeMenuDto;
import kd.eafc.common.handle.VoucherTidyDyFormChildrenHandle;
import kd.eafc.common.plugin.DFixture;
import kd.eafc.common.util.PageUtils;

@ExtendWith(DFixture.Isolated.class)
class TreeTabPluginsTest {
    /**
     * Keys of the two tab pages; TAB1 is the list page and TAB2 the report page.
     */
    static final String TAB1 = "eafc_tabpageap1", TAB2 = "eafc_tabpageap2";

    /**
     * Children are held in an immutable list.
     */
    static TidyMenuTreeMenuDto node(String id, String busNum, TidyMenuTreeMenuDto... children) {
        TidyMenuTreeMenuDto node = new TidyMenuTreeMenuDto();
        node.setId(id);
        node.setBusNum(busNum);
        node.setChildren(List.of(children));
        return node;
    }

    static List<TidyMenuTreeMenuDto> menu() {
        // A root with two leaves, "pz" (PZ) first and "dy" (DY).
        return List.of(node("root", null, node("pz", "PZ"), node("dy", "DY")));
    }

    static List<TabPage> pages(AbstractFormPlugin plugin) {
        return plugin.<Tab>getControl("eafc_tabap").getItems().stream().map(TabPage.class::cast).collect(Collectors.toList());
    }

    static String tabName(String tabKey) {
        // TAB1 gets the "已立卷" pattern and every other key the "未立卷" one; %s is filled with a count
        // or with the loading text.
        return TAB1.equals(tabKey) ? "已立卷(%s)" : "未立卷(%s)";
    }

    /** The least subclasses: the menu tree, the tab pages and their caption patterns. */
    static class Tree extends AbstractTreeTabFormPlugin {
        protected List<TidyMenuTreeMenuDto> createMenuTree() {
            return menu();
        }

        protected List<TabPage> getCurrentTabsByMenu() {
            return pages(this);
        }

        protected String getTabNameByKey(String tabKey) {
            return tabName(tabKey);
        }
    }

    static class ReportTree extends AbstractTreeTabReportFormPlugin {
        protected List<TidyMenuTreeMenuDto> createMenuTree() {
            return menu();
        }

        protected List<Container> getCurrentTabsByMenu() {
            // List.copyOf turns the tab pages into the Container list this variant returns.
            return List.copyOf(pages(this));
        }

        protected String getTabNameByKey(String tabKey) {
            return tabName(tabKey);
        }
    }

    /** The form opened behind the licence gate: listeners, new data, bind; a list (tab 1) and a report (tab 2) under node PZ. */
    static FormView open(AbstractFormPlugin plugin) {
        // The orgs and the preset category scheme are saved before the form's lifecycle runs.
        DFixture.orgs();
        DFixture.defaultScheme();
        Tab tab = new Tab();
        for (String key : new String[]{TAB1, TAB2}) {
            tab.getItems().add(new TabPage());
            // The key is set on the page just added, giving TAB1 then TAB2 in order.
            tab.getItems().get(tab.getItems().size() - 1).setKey(key);
        }
        FormView view = DFixture.form("eafc_d6_tidy", "eafc_tabap", tab, "eafc_countdownap", new CountDown(), "eafc_customcontrolap", new CustomControl());
        // Asks for TAB2 to open first; treeAndTabNavigation checks that it is the active tab.
        view.getFormShowParameter().setCustomParam("EAFC_INIT_VOUCHERTIDY_FIRST_TAB", TAB2);
        plugin.setView(view);
        plugin.registerListener(new EventObject(view));
        plugin.afterCreateNewData(new EventObject(view));
        plugin.beforeBindData(new EventObject(view));
        // Two files in status 2 and one in status 5, all marked with this view's page id, so the
        // list filter below counts 2.
        for (String status : new String[]{"2", "2", "5"}) {
            Rows.save("eafc_d7_file", "eafc_data_stauts", status, "eafc_mark", view.getPageId());
        }
        ListView list = child(view, TAB1, new ListView(new FormShowParameter(), "eafc_d7_file"));
        FilterParameter filter = new FilterParameter();
        // The list counts only status-2 files of this page, which gives 2.
        filter.getQFilters().add(new QFilter("eafc_data_stauts", "=", "2").and("eafc_mark", "=", view.getPageId()));
        list.addControl("billlistap", new BillList()).setFilterParameter(filter);
        // The report child has no entity; its four rows give the count of 4.
        ReportList rows = child(view, TAB2, new ReportView(new FormShowParameter(), null)).addControl("reportlistap", new ReportList());
        for (int i = 0; i < 4; i++) {
            rows.getRows().add(Rows.of("eafc_d7_report"));
        }
        return view;
    }

    static <T extends FormView> T child(FormView parent, String tabKey, T child) {
        child.getFormShowParameter().setCustomParam("CUS_TYPE", "整理");
        child.getFormShowParameter().setCustomParam("FILTER_UNIQUE_ID_CACHE", "PZ_TAB1");
        child.addControl("toolbarap", new Toolbar());
        parent.addChildView(child);
        // The cache key joins the node's busNum with the tab key, so getChildView finds the child
        // under "PZ-" plus the tab key.
        PageUtils.putChildPageIdCache(parent, child.getPageId(), "PZ-" + tabKey);
        return child;
    }

    /** The child of the tab, bound by the tidy handle as the host does. */
    static FormView bind(FormView parent, String tabKey) {
        FormView child = (FormView) PageUtils.getChildView(parent, "PZ-" + tabKey);
        // The handle is built over the child and its model and called the way the host binds a
        // child page.
        new VoucherTidyDyFormChildrenHandle(child, child.getModel()).afterBindData(new EventObject(child));
        return child;
    }

    static Object data(FormView view, String key) {
        // The custom control's data is a JSON object holding selectedId, treeData and collapseIds.
        return ((JSONObject) view.<CustomControl>getControl("eafc_customcontrolap").getData()).get(key);
    }

    // The menu goes to the custom control with its first leaf selected; a tab selected after the update
    // refreshes its list; switching node closes the old node's pages and shows the tabs loading; collapsed nodes are kept.
    @Test
    void treeAndTabNavigation() {
        Tree tree = new Tree();
        FormView view = open(tree);
        // The first leaf, "pz", is selected.
        assertEquals("pz", data(view, "selectedId"));
        // The tree sent carries the root's two children.
        assertEquals(menu().get(0).getChildren().size(), ((TidyMenuTreeMenuDto) ((List<?>) data(view, "treeData")).get(0)).getChildren().size());
        assertFalse(view.getVisible("eafc_toolbarap"));
        assertEquals(TAB2, view.<Tab>getControl("eafc_tabap").getActiveTabKey());

        ListView list = (ListView) PageUtils.getChildView(view, "PZ-" + TAB1);
        // While ISIN_UPDATESHOWFORM_CACHE is not "false", selecting a tab does not refresh its
        // list.
        tree.tabSelected(new TabSelectEvent(view, TAB1));
        assertEquals(List.of(), list.getInvokedOperations());
        view.getPageCache().put("ISIN_UPDATESHOWFORM_CACHE", "false");
        tree.tabSelected(new TabSelectEvent(view, TAB1));
        // Once the flag is "false", selecting TAB1 invokes a single refresh on its list.
        assertEquals(List.of("refresh"), list.getInvokedOperations());

        // Switching to "dy" closes PZ's pages and sets each caption to the loading text.
        tree.customEvent(new CustomEventArgs(view, "eafc_customcontrolap", "getSelectedId", "dy"));
        assertTrue(list.isClosed());
        assertEquals(List.of("已立卷(加载中...)", "未立卷(加载中...)"), pages(tree).stream().map(p -> p.getText().getLocaleValue()).collect(Collectors.toList()));
        assertEquals("dy", data(view, "selectedId"));
        assertEquals("dy", tree.getSelectMenuDto().getId());
        // Collapse ids arrive as a JSON array string; storing them leaves the selection on "dy".
        tree.customEvent(new CustomEventArgs(view, "eafc_customcontrolap", "getCollapseIds", "[\"root\"]"));
        assertEquals(List.of("root"), data(view, "collapseIds"));
        assertEquals("dy", data(view, "selectedId"));
    }

    // Once its pages are bound, the countdown counts each tab (the list's rows under its filters, the report's rows).
    @Test
    void tabCounts() {
        Tree tree = new Tree();
        FormView view = open(tree);
        bind(view, TAB1);
        bind(view, TAB2);
        // Binding both children sets the refresh-tabs flag to "true".
        assertEquals("true", view.getPageCache().get("EAFC_APPLY_REFRESH_PAGE_TABS_CACHE"));
        tree.onCountDownEnd(new CountDownEvent(view.getControl("eafc_countdownap")));
        // The list tab counts its 2 filtered rows, and the report tab counts its 4 rows.
        assertEquals(List.of("已立卷(2)", "未立卷(4)"), pages(tree).stream().map(p -> p.getText().getLocaleValue()).collect(Collectors.toList()));
        // The count also resets the refresh-tabs flag and the update flag to "false".
        assertEquals("false", view.getPageCache().get("EAFC_APPLY_REFRESH_PAGE_TABS_CACHE"));
        assertEquals("false", view.getPageCache().get("ISIN_UPDATESHOWFORM_CACHE"));
    }

    // A page not bound yet starts the countdown again; the progress bar counts the list tab and passes
    // over the report tab; the report variant refreshes a selected list tab and leaves a report tab as it is.
    @Test
    void treeTabRules() {
        Tree tree = new Tree();
        FormView view = open(tree);
        CountDown countDown = view.getControl("eafc_countdownap");
        bind(view, TAB1);
        int starts = countDown.getStarts();
        tree.onCountDownEnd(new CountDownEvent(countDown));
        // With TAB2 still unbound, the countdown end starts the countdown one more time.
        assertEquals(starts + 1, countDown.getStarts());
        bind(view, TAB2);
        // Captions are cleared so that only what onProgress writes shows.
        pages(tree).forEach(page -> page.setText(null));
        tree.onProgress(new ProgressEvent(view.addControl("eafc_pro_statistic", new ProgressBar())));
        assertEquals("已立卷(2)", pages(tree).get(0).getText().getLocaleValue());
        // The report tab is passed over, so its caption stays null.
        assertNull(pages(tree).get(1).getText());

        ReportTree reportTree = new ReportTree();
        FormView reportView = open(reportTree);
        reportView.getPageCache().put("ISIN_UPDATESHOWFORM_CACHE", "false"); // the subclass's part once its tabs are shown
        reportTree.tabSelected(new TabSelectEvent(reportView, TAB1));
        // The list tab is refreshed once, while selecting the report tab adds no refresh to the
        // list.
        reportTree.tabSelected(new TabSelectEvent(reportView, TAB2));
        assertEquals(List.of("refresh"), ((ListView) PageUtils.getChildView(reportView, "PZ-" + TAB1)).getInvokedOperations());
        // The report variant also selects the first leaf.
        assertEquals("pz", data(reportView, "selectedId"));
    }

    static final String FORM = "eafc_d8_contract";

    /** A custom business type D8 (contracts, kept in eafc_d8_contract) and its tidy report (tab 1) behind the licence gate. */
    static AbstractTreeTabCommonReportFormPlugin report() {
        DFixture.defaultScheme();
        // D8 is set up only when absent, so later calls reuse it; the cache update comes last so
        // the business-type config sees the saved rows.
        if (!QueryServiceHelper.exists("eafc_business_type", new QFilter("number", "=", "D8").toArray())) {
            long category = Rows.save("eafc_category", "number", "D8C", "name", "合同", "eafc_archivetype", "1");
            Rows.save("eafc_business_type", "number", "D8", "name", "合同", "enable", "1", "eafc_billid", FORM,
                    "eafc_category", Rows.load(category, "eafc_category"));
            Rows.save("bos_formmeta", "number", FORM);
            if (!QueryServiceHelper.exists("bos_formmeta", new QFilter("number", "=", "eafc_base_bill").toArray())) {
                Rows.save("bos_formmeta", "number", "eafc_base_bill");
            }
            BusinessTypeConfig.updateCache();
        }
        FormShowParameter parameter = new FormShowParameter();
        parameter.setFormId("eafc_d8_report");
        parameter.setCustomParam("CUS_TYPE", "整理");
        parameter.setCustomParam("FILTER_UNIQUE_ID_CACHE", "D8_TAB1");
        ReportView view = new ReportView(parameter, Rows.of("eafc_d8_report"));
        view.addControl("reportlistap", new ReportList());
        view.addControl("toolbarap", new Toolbar());
        // Only registerListener runs here; the archive tests then drive itemClick and
        // confirmCallBack directly.
        AbstractTreeTabCommonReportFormPlugin plugin = new AbstractTreeTabCommonReportFormPlugin() {
        };
        plugin.setView(view);
        plugin.registerListener(new EventObject(view));
        return plugin;
    }

    /** A contract in the given status, shown as a report row and selected when asked. */
    static long contract(DFixture f, AbstractTreeTabCommonReportFormPlugin plugin, String status, boolean selected) {
        long id = Rows.save(FORM, "billno", "HT-" + status, "eafc_data_stauts", status, "eafc_entity_status", "1",
                "eafc_business", QueryServiceHelper.queryOne("eafc_business_type", "id", new QFilter("number", "=", "D8").toArray()).getLong("id"),
                "eafc_arcorg", Rows.load(f.org1, "eafc_arc_org"), "org", Rows.load(f.org1, "eafc_arc_org"),
                "eafc_book_type", Rows.load(f.bt1, "eafc_book_type"));
        // The base-bill row shares the bill's id, and status() reads the archive status from it.
        Rows.save("eafc_base_bill", "id", id, "eafc_data_stauts", status);
        ReportList list = plugin.getControl("reportlistap");
        list.getRows().add(Rows.of("eafc_d8_report", "eafc_bill_fid", id));
        if (selected) {
            // selRows is created on the first selection and then gets the 0-based index of the row
            // just added.
            list.getEntryState().computeIfAbsent("selRows", k -> new ArrayList<Integer>());
            ((List<Integer>) list.getEntryState().get("selRows")).add(list.getRows().size() - 1);
        }
        return id;
    }

    static String status(long id) {
        return QueryServiceHelper.queryOne("eafc_base_bill", "eafc_data_stauts", new QFilter("id", "=", id).toArray()).getString("eafc_data_stauts");
    }

    static void click(AbstractTreeTabCommonReportFormPlugin plugin, String item, String callBackId) {
        plugin.itemClick(new ItemClickEvent(plugin.getControl("toolbarap"), item));
        // A null callback id means no confirm is expected, so none is answered.
        if (callBackId != null) {
            plugin.confirmCallBack(new MessageBoxClosedEvent(plugin, callBackId, MessageBoxResult.Yes));
        }
    }

    // Selected files waiting to be archived are sent to quick archive after a confirm; archived ones are
    // reverse archived after a confirm, their status back to waiting (2).
    @Test
    void quickAndReverseArchive() {
        DFixture f = DFixture.orgs();
        AbstractTreeTabCommonReportFormPlugin plugin = report();
        FormView view = (FormView) plugin.getView();
        // Two selected files waiting (2) and one unselected archived file (5): the confirm counts
        // 2 and the archive goes ahead.
        contract(f, plugin, "2", true);
        contract(f, plugin, "2", true);
        contract(f, plugin, "5", false);
        click(plugin, "quick_file_archive_btn", "TO_QUICK_ARCHIVE_QES_CALLBACK");
        assertEquals("已选择2份文件，是否确认归档？", view.getConfirms().get(0).message());
        assertEquals(List.of("success:数据已进入归档任务,请稍后刷新"), view.getNotifications());

        // A separate report, so its selection holds only the archived file.
        AbstractTreeTabCommonReportFormPlugin other = report();
        long archived = contract(f, other, "5", true);
        click(other, "reverse_file_archive_btn", "REVERSE_ARCHIVE_CALLBACK_ID");
        assertEquals("已选择1份文件，是否确认反归档？", ((FormView) other.getView()).getConfirms().get(0).message());
        assertEquals(List.of("success:数据反归档成功,请刷新"), ((FormView) other.getView()).getNotifications());
        // Reverse archive sets the status back to waiting.
        assertEquals("2", status(archived));
    }

    // Nothing selected, or a file in the wrong status, is refused without a confirm.
    @Test
    void archiveRefusals() {
        DFixture f = DFixture.orgs();
        AbstractTreeTabCommonReportFormPlugin plugin = report();
        contract(f, plugin, "2", false);
        // Nothing is selected yet, so the first tip is given.
        click(plugin, "quick_file_archive_btn", null);
        long archived = contract(f, plugin, "5", true);
        // Only the status-5 file is selected, and quick archive refuses it.
        click(plugin, "quick_file_archive_btn", null);
        AbstractTreeTabCommonReportFormPlugin other = report();
        contract(f, other, "2", true);
        // A selected waiting file cannot be reverse archived.
        click(other, "reverse_file_archive_btn", null);
        assertEquals(List.of("tip:请勾选要调阅的数据", "tip:选择文件的状态在归档中,不可登记归档"), ((FormView) plugin.getView()).getNotifications());
        assertEquals(List.of("tip:选择文件的状态不在已归档,不可反归档"), ((FormView) other.getView()).getNotifications());
        assertEquals(0, ((FormView) plugin.getView()).getConfirms().size() + ((FormView) other.getView()).getConfirms().size());
        // The refused file's status is left at 5.
        assertEquals("5", status(archived));
    }
}
