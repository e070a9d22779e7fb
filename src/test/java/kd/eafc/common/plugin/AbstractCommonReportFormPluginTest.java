package kd.eafc.common.plugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSONArray;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.filter.CompareTypeEnum;
import kd.bos.entity.filter.ControlFilter;
import kd.bos.entity.filter.ControlFilters;
import kd.bos.entity.report.ReportColumn;
import kd.bos.entity.report.ReportQueryParam;
import kd.bos.filter.CommonFilterColumn;
import kd.bos.filter.CustomBaseDataFilterColumn;
import kd.bos.filter.FilterColumn;
import kd.bos.filter.FilterContainer;
import kd.bos.filter.FilterGridView;
import kd.bos.form.FormShowParameter;
import kd.bos.form.control.events.FilterContainerInitEvent;
import kd.bos.form.events.BeforeClosedEvent;
import kd.bos.form.field.ComboItem;
import kd.bos.form.field.events.BeforeFilterF7SelectEvent;
import kd.bos.list.ControlContext;
import kd.bos.mvc.form.FormView;
import kd.bos.mvc.report.ReportView;
import kd.bos.orm.query.QFilter;
import kd.bos.report.ReportList;
import kd.bos.report.events.SortAndFilterEvent;
import kd.eafc.common.Rows;

class AbstractCommonReportFormPluginTest {

    static ReportColumn column(String fieldKey, String fieldType, String dateIndex) {
        ReportColumn column = new ReportColumn();
        column.setFieldKey(fieldKey);
        column.setFieldType(fieldType);
        column.setDateIndex(dateIndex);
        column.setDisplayProp("name");
        return column;
    }

    /** A report form with an org and a book-type column, behind the licence gate (afterCreateNewData done). */
    static AbstractCommonReportFormPlugin report(FormShowParameter parameter) {
        if (parameter.getFormId() == null) {
            parameter.setFormId("eafc_d4_report");
        }
        ReportView view = new ReportView(parameter, Rows.of(parameter.getFormId()));
        ReportList list = view.addControl("reportlistap", new ReportList());
        list.getColumns().addAll(List.of(column("eafc_arcorg_c", "basedata", "eafc_arcorg"),
                column("eafc_book_type_c", "basedata", "eafc_book_type"), column("eafc_amount", "amount", null)));
        AbstractCommonReportFormPlugin plugin = new AbstractCommonReportFormPlugin() {
        };
        plugin.setView(view);
        plugin.afterCreateNewData(new EventObject(view));
        return plugin;
    }

    static Set<Object> values(QFilter filter) {
        return Set.copyOf((List<?>) filter.getValue());
    }

    // D4: the columns cached at creation go to the data plug-in; a query with no org or book type chosen is held
    // to the permitted ones; the filter panel puts an org column first with the permitted orgs and the book types of the chosen org.
    @Test
    void reportQueryAndFilterPanel() {
        DFixture f = DFixture.orgs();
        AbstractCommonReportFormPlugin plugin = report(new FormShowParameter());
        String columns = plugin.getView().getPageCache().get("EAFC_REPORT_CACHE_KEY");
        assertEquals(3, JSONArray.parseArray(columns).size());

        ReportQueryParam param = new ReportQueryParam();
        plugin.beforeQuery(param);
        assertEquals(columns, param.getCustomParam().get("EAFC_REPORT_COLUMNS"));
        List<QFilter> qFilters = param.getFilter().getQFilters();
        assertEquals(List.of("eafc_arcorg.id", "eafc_book_type.id"), qFilters.stream().map(QFilter::getProperty).collect(Collectors.toList()));
        assertEquals(Set.of(f.org1, f.org2), values(qFilters.get(0)));
        assertEquals(Set.of(f.bt1, f.bt2), values(qFilters.get(1)));

        FilterColumn period = new CommonFilterColumn();
        period.setFieldName("eafc_period");
        period.setContext(new ControlContext());
        CustomBaseDataFilterColumn generalOrg = new CustomBaseDataFilterColumn();
        generalOrg.setFieldName("eafc_general_org.name");
        generalOrg.setBaseEntityId("eafc_arc_org");
        generalOrg.setEntityType(EntityMetadataCache.getDataEntityType("eafc_d4_report"));
        CommonFilterColumn bookType = new CommonFilterColumn();
        bookType.setFieldName("eafc_book_type.name");
        List<FilterColumn> panel = new ArrayList<>(List.of(period, generalOrg, bookType));
        plugin.filterContainerInit(new FilterContainerInitEvent(plugin.getView(), panel), param);

        assertEquals(List.of("eafc_arcorg", "eafc_period", "eafc_book_type.name"), panel.stream().map(FilterColumn::getFieldName).collect(Collectors.toList()));
        CommonFilterColumn org = (CommonFilterColumn) panel.get(0);
        assertEquals(List.of("组织一", "组织二"), captions(org));
        assertEquals(List.of(f.org1 + ""), org.getDefaultValues());
        assertEquals(List.of("账簿一"), captions(bookType));
    }

    static List<String> captions(CommonFilterColumn column) {
        return column.getComboItems().stream().map(item -> item.getCaption().getLocaleValue()).collect(Collectors.toList());
    }

    // D2 (report): the filter panel's pickers offer the permitted orgs, and the book types of the org chosen in the panel.
    @Test
    void filterPickersFilteredByPermission() {
        DFixture f = DFixture.orgs();
        AbstractCommonReportFormPlugin plugin = report(new FormShowParameter());
        FilterColumn orgColumn = new FilterColumn();
        orgColumn.setFieldName("eafc_arcorg.name");
        orgColumn.setContext(new ControlContext());
        ControlFilters chosen = new ControlFilters();
        chosen.getFilters().put("eafc_arcorg.id", new ControlFilter(List.of(f.org2), CompareTypeEnum.IN));
        orgColumn.getContext().setControlFilters(chosen);
        FilterGridView grid = new FilterGridView();
        grid.getItems().add(orgColumn);
        ((FormView) plugin.getView()).addControl("filtercontainerap", new FilterContainer()).getItems().add(grid);

        BeforeFilterF7SelectEvent orgPick = new BeforeFilterF7SelectEvent(plugin, "eafc_arcorg");
        plugin.filterContainerBeforeF7Select(orgPick);
        AbstractCommonFormPluginTest.assertFilter(orgPick.getCustomQFilters(), List.of(f.org1, f.org2));
        BeforeFilterF7SelectEvent bookPick = new BeforeFilterF7SelectEvent(plugin, "eafc_book_type");
        plugin.filterContainerBeforeF7Select(bookPick);
        AbstractCommonFormPluginTest.assertFilter(bookPick.getCustomQFilters(), List.of(f.bt2));
    }

    // D4 rules: an org the user chose is not overridden; export keeps only the selected rows (all when none is);
    // every column sorts and filters; a ledger (no unified batch view) shows its own batch view unless opened from
    // another page; closing a report opened by the dynamic report form closes that form too.
    @Test
    void reportRules() {
        DFixture f = DFixture.orgs();
        FormShowParameter parameter = new FormShowParameter();
        parameter.setCustomParam("CUS_TYPE_1", "fpy_fr_report_dy_form");
        AbstractCommonReportFormPlugin plugin = report(parameter);
        ReportQueryParam param = new ReportQueryParam();
        param.getFilter().addFilterItem("eafc_arcorg.id", f.org2, "=");
        plugin.beforeQuery(param);
        assertEquals(List.of("eafc_book_type.id"), param.getFilter().getQFilters().stream().map(QFilter::getProperty).collect(Collectors.toList()));

        DynamicObjectCollection data = new DynamicObjectCollection();
        for (int seq = 1; seq <= 3; seq++) {
            data.add(Rows.of("eafc_d4_report", "fseq", seq));
        }
        plugin.preProcessExportData(List.of(), data, null);
        assertEquals(3, data.size());
        ReportList list = plugin.getControl("reportlistap");
        list.getEntryState().put("selRows", new ArrayList<>(List.of(1, 3)));
        plugin.preProcessExportData(List.of(), data, null);
        assertEquals(List.of(1, 3), data.stream().map(row -> row.getInt("fseq")).collect(Collectors.toList()));

        SortAndFilterEvent amount = new SortAndFilterEvent("eafc_amount");
        plugin.setSortAndFilter(List.of(amount));
        assertTrue(amount.isSort() && amount.isFilter());

        for (String parentViewId : new String[]{null, "p-1"}) {
            FormShowParameter ledger = new FormShowParameter();
            ledger.setFormId("eafc_fr_ledger_report");
            ledger.setCustomParam("parentViewId", parentViewId);
            AbstractCommonReportFormPlugin ledgerReport = report(ledger);
            ledgerReport.beforeBindData(new EventObject(ledgerReport.getView()));
            assertEquals(parentViewId == null ? Boolean.TRUE : null, ((FormView) ledgerReport.getView()).getVisible("eafc_batch_view"));
        }

        FormView parent = new FormView(new FormShowParameter());
        parent.addChildView((FormView) plugin.getView());
        assertFalse(parent.isClosed());
        plugin.beforeClosed(new BeforeClosedEvent(plugin.getView()));
        assertTrue(parent.isClosed());
    }
}
