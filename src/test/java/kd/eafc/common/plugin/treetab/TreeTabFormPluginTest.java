package kd.eafc.common.plugin.treetab;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.EventObject;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSONObject;

import kd.bos.entity.filter.FilterParameter;
import kd.bos.ext.form.control.CountDown;
import kd.bos.ext.form.control.CustomControl;
import kd.bos.ext.form.control.events.CountDownEvent;
import kd.bos.form.FormShowParameter;
import kd.bos.form.container.Container;
import kd.bos.form.container.Tab;
import kd.bos.form.container.TabPage;
import kd.bos.form.control.Control;
import kd.bos.form.control.ProgressBar;
import kd.bos.form.control.Toolbar;
import kd.bos.form.control.events.ProgressEvent;
import kd.bos.form.control.events.TabSelectEvent;
import kd.bos.form.events.CustomEventArgs;
import kd.bos.list.BillList;
import kd.bos.mvc.form.FormView;
import kd.bos.mvc.list.ListView;
import kd.bos.mvc.report.ReportView;
import kd.bos.orm.query.QFilter;
import kd.bos.report.ReportList;
import kd.eafc.common.Rows;
import kd.eafc.common.dto.tree.TidyMenuTreeMenuDto;
import kd.eafc.common.handle.VoucherTidyDyFormChildrenHandle;
import kd.eafc.common.plugin.DFixture;
import kd.eafc.common.util.PageUtils;

class TreeTabFormPluginTest {
    static final String TAB1 = "eafc_tabpageap1", TAB2 = "eafc_tabpageap2";

    static TidyMenuTreeMenuDto node(String id, String busNum, TidyMenuTreeMenuDto... children) {
        TidyMenuTreeMenuDto node = new TidyMenuTreeMenuDto();
        node.setId(id);
        node.setBusNum(busNum);
        node.setChildren(List.of(children));
        return node;
    }

    static List<TidyMenuTreeMenuDto> menu() {
        return List.of(node("root", null, node("pz", "PZ"), node("dy", "DY")));
    }

    static String tabName(String tabKey) {
        return TAB1.equals(tabKey) ? "已立卷(%s)" : "未立卷(%s)";
    }

    /** The least subclasses: the menu tree, the tab pages of eafc_tabap and their caption patterns. */
    static class Tree extends AbstractTreeTabFormPlugin {
        protected List<TidyMenuTreeMenuDto> createMenuTree() {
            return menu();
        }

        protected List<TabPage> getCurrentTabsByMenu() {
            return this.<Tab>getControl("eafc_tabap").getItems().stream().map(TabPage.class::cast).collect(Collectors.toList());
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
            return this.<Tab>getControl("eafc_tabap").getItems().stream().map(Container.class::cast).collect(Collectors.toList());
        }

        protected String getTabNameByKey(String tabKey) {
            return tabName(tabKey);
        }
    }

    /** The tree-and-tab form opened behind the licence gate: listeners, new data, bind (the menu and the view). */
    static FormView open(kd.bos.form.plugin.AbstractFormPlugin plugin) {
        DFixture.orgs();
        DFixture.defaultScheme();
        Tab tab = new Tab();
        for (String key : new String[]{TAB1, TAB2}) {
            TabPage page = new TabPage();
            page.setKey(key);
            tab.getItems().add(page);
        }
        FormView view = DFixture.form("eafc_d6_tidy", "eafc_tabap", tab, "eafc_countdownap", new CountDown(),
                "eafc_customcontrolap", new CustomControl());
        view.getFormShowParameter().setCustomParam("EAFC_INIT_VOUCHERTIDY_FIRST_TAB", TAB2);
        plugin.setView(view);
        plugin.registerListener(new EventObject(view));
        plugin.afterCreateNewData(new EventObject(view));
        plugin.beforeBindData(new EventObject(view));
        return view;
    }

    /** A child page shown under tab tabKey of the PZ node, bound by the tidy handle as the host does. */
    static <T extends FormView> T child(FormView parent, String tabKey, T child) {
        child.getFormShowParameter().setCustomParam("CUS_TYPE", "整理");
        child.getFormShowParameter().setCustomParam("FILTER_UNIQUE_ID_CACHE", "PZ_TAB1");
        child.addControl("toolbarap", new Toolbar());
        parent.addChildView(child);
        PageUtils.putChildPageIdCache(parent, child.getPageId(), "PZ-" + tabKey);
        return child;
    }

    static void bind(FormView child) {
        new VoucherTidyDyFormChildrenHandle(child, child.getModel()).afterBindData(new EventObject(child));
    }

    /** A list of eafc_d7_file showing status 2 (rows: 2, 2, 5), and a report of 4 rows. */
    static ListView listChild(FormView parent) {
        for (String status : new String[]{"2", "2", "5"}) {
            Rows.save("eafc_d7_file", "eafc_data_stauts", status, "eafc_mark", parent.getPageId());
        }
        ListView list = child(parent, TAB1, new ListView(new FormShowParameter(), "eafc_d7_file"));
        FilterParameter filter = new FilterParameter();
        filter.getQFilters().add(new QFilter("eafc_data_stauts", "=", "2").and("eafc_mark", "=", parent.getPageId()));
        list.addControl("billlistap", new BillList()).setFilterParameter(filter);
        return list;
    }

    static ReportView reportChild(FormView parent) {
        ReportView report = child(parent, TAB2, new ReportView(new FormShowParameter(), Rows.of("eafc_d7_report")));
        ReportList rows = report.addControl("reportlistap", new ReportList());
        for (int i = 0; i < 4; i++) {
            rows.getRows().add(Rows.of("eafc_d7_report"));
        }
        return report;
    }

    static List<String> captions(FormView view) {
        return view.<Tab>getControl("eafc_tabap").getItems().stream().map(page -> ((TabPage) page).getText().getLocaleValue())
                .collect(Collectors.toList());
    }

    // D6: the menu goes to the custom control with its first leaf selected; switching node closes the old node's
    // pages and shows the tabs loading; collapsed nodes are kept; a tab selected later refreshes its list.
    @Test
    void treeAndTabNavigation() {
        Tree tree = new Tree();
        FormView view = open(tree);
        CustomControl control = view.getControl("eafc_customcontrolap");
        assertEquals("pz", ((JSONObject) control.getData()).get("selectedId"));
        assertEquals(menu().get(0).getChildren().size(), ((List<?>) ((JSONObject) control.getData()).get("treeData")).stream()
                .mapToInt(n -> ((TidyMenuTreeMenuDto) n).getChildren().size()).sum());
        assertFalse(view.getVisible("eafc_toolbarap"));
        assertEquals(TAB2, view.<Tab>getControl("eafc_tabap").getActiveTabKey());

        ListView list = listChild(view);
        tree.tabSelected(new TabSelectEvent(view, TAB1));
        assertEquals(List.of(), list.getInvokedOperations());
        view.getPageCache().put("ISIN_UPDATESHOWFORM_CACHE", "false");
        tree.tabSelected(new TabSelectEvent(view, TAB1));
        assertEquals(List.of("refresh"), list.getInvokedOperations());

        tree.customEvent(new CustomEventArgs(control, "eafc_customcontrolap", "getSelectedId", "dy"));
        assertTrue(list.isClosed());
        assertEquals(List.of("已立卷(加载中...)", "未立卷(加载中...)"), captions(view));
        assertEquals("dy", ((JSONObject) control.getData()).get("selectedId"));
        assertEquals("dy", tree.getSelectMenuDto().getId());
        tree.customEvent(new CustomEventArgs(control, "eafc_customcontrolap", "getCollapseIds", "[\"root\"]"));
        assertEquals(List.of("root"), ((JSONObject) control.getData()).get("collapseIds"));
        assertEquals("dy", ((JSONObject) control.getData()).get("selectedId"));
    }

    // D6 (report variant): a tab selected refreshes a list child and leaves a report child as it is.
    @Test
    void reportTreeTabSelected() {
        ReportTree tree = new ReportTree();
        FormView view = open(tree);
        ListView list = listChild(view);
        reportChild(view);
        view.getPageCache().put("ISIN_UPDATESHOWFORM_CACHE", "false"); // the subclass's part once its tabs are shown
        tree.tabSelected(new TabSelectEvent(view, TAB1));
        tree.tabSelected(new TabSelectEvent(view, TAB2));
        assertEquals(List.of("refresh"), list.getInvokedOperations());
        assertEquals("pz", ((JSONObject) view.<CustomControl>getControl("eafc_customcontrolap").getData()).get("selectedId"));
    }

    // D7: once its children are bound, the countdown counts each tab (the list's rows under its filters, the report's rows).
    @Test
    void tabCounts() {
        Tree tree = new Tree();
        FormView view = open(tree);
        CountDown countDown = view.getControl("eafc_countdownap");
        bind(listChild(view));
        bind(reportChild(view));
        assertEquals("true", view.getPageCache().get("EAFC_APPLY_REFRESH_PAGE_TABS_CACHE"));
        tree.onCountDownEnd(new CountDownEvent(countDown));
        assertEquals(List.of("已立卷(2)", "未立卷(4)"), captions(view));
        assertEquals("false", view.getPageCache().get("EAFC_APPLY_REFRESH_PAGE_TABS_CACHE"));
        assertEquals("false", view.getPageCache().get("ISIN_UPDATESHOWFORM_CACHE"));
    }

    // D7 rules: a tab whose page is not bound yet starts the countdown again; the progress bar counts list tabs
    // and passes over a report tab.
    @Test
    void tabCountsWaitForUnboundPages() {
        Tree tree = new Tree();
        FormView view = open(tree);
        CountDown countDown = view.getControl("eafc_countdownap");
        bind(listChild(view));
        ReportView report = reportChild(view);
        int starts = countDown.getStarts();
        tree.onCountDownEnd(new CountDownEvent(countDown));
        assertEquals(starts + 1, countDown.getStarts());
        assertEquals("true", view.getPageCache().get("EAFC_APPLY_REFRESH_PAGE_TABS_CACHE"));

        bind(report);
        ProgressBar bar = view.addControl("eafc_pro_statistic", new ProgressBar());
        List<Control> pages = view.<Tab>getControl("eafc_tabap").getItems();
        pages.forEach(page -> ((TabPage) page).setText(null));
        tree.onProgress(new ProgressEvent(bar));
        assertEquals("已立卷(2)", ((TabPage) pages.get(0)).getText().getLocaleValue());
        assertEquals(null, ((TabPage) pages.get(1)).getText());
        assertEquals("true", view.getPageCache().get("EAFC_APPLY_REFRESH_PAGE_TABS_CACHE"));
    }
}
