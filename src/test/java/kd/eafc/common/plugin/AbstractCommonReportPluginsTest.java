/*
 * Tests the common report form plug-in and the tree-tab list-data plug-in against data from
 * DFixture, under the DFixture.Isolated extension. The report helper builds a report view with
 * org, book-type and amount columns and runs afterCreateNewData, which caches the columns in the
 * page cache. The form tests follow those columns into query parameters, check the permission
 * filters added to queries and to F7 pickers, the filter panel rebuild, export selection, sort and
 * filter flags, the ledger's batch view and closing of a parent form. The data tests use a small
 * subclass to check period widening, quick search, column-head filters, sorting and the mapping of
 * "_c" columns to data fields.
 */
package kd.eafc.common.plugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

import com.alibaba.fastjson.JSONArray;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.filter.CompareTypeEnum;
import kd.bos.entity.filter.ControlFilter;
import kd.bos.entity.filter.ControlFilters;
import kd.bos.entity.report.FastFilter;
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
import kd.bos.servicehelper.QueryServiceHelper;
import kd.eafc.common.Rows;
import kd.eafc.common.plugin.treetab.AbstractTreeTabCommonReportListDataPlugin;

@ExtendWith(DFixture.Isolated.class)
class AbstractCommonReportPluginsTest {

    /**
     * Every test column shows its base data by the "name" property.
     */
    static ReportColumn column(String fieldKey, String fieldType, String dateIndex) {
        ReportColumn column = new ReportColumn();
        column.setFieldKey(fieldKey);
        column.setFieldType(fieldType);
        column.setDateIndex(dateIndex);
        column.setDisplayProp("name");
        return column;
    }

    /** A report form (an org and a book-type column) behind the licence gate, afterCreateNewData done; params in pairs. */
    static AbstractCommonReportFormPlugin report(String formId, String... params) {
        FormShowParameter parameter = new FormShowParameter();
        parameter.setFormId(formId);
        for (int i = 0; i < params.length; i += 2) {
            parameter.setCustomParam(params[i], params[i + 1]);
        }
        ReportView view = new ReportView(parameter, Rows.of(formId));
        // These three columns are what afterCreateNewData caches, hence the three entries read
        // back in the first test.
        view.addControl("reportlistap", new ReportList()).getColumns().addAll(List.of(column("eafc_arcorg_c", "basedata", "eafc_arcorg"),
                column("eafc_book_type_c", "basedata", "eafc_book_type"), column("eafc_amount", "amount", null)));
        AbstractCommonReportFormPlugin plugin = new AbstractCommonReportFormPlugin() {
        };
        plugin.setView(view);
        plugin.afterCreateNewData(new EventObject(view));
        return plugin;
    }

    static <T extends FilterColumn> T filterColumn(T column, String fieldName) {
        column.setFieldName(fieldName);
        // Each column gets its own ControlContext because the picker test reads and sets control
        // filters through it.
        column.setContext(new ControlContext());
        return column;
    }

    static <T> List<Object> mapped(List<T> items, Function<T, Object> by) {
        return items.stream().map(by).collect(Collectors.toList());
    }

    // The columns cached at creation go to the data plug-in; a query with no org or book type chosen is held
    // to the permitted ones; the filter panel puts an org column first with the permitted orgs, and the book types
    // of the chosen org.
    @Test
    void reportQueryAndFilterPanel() {
        DFixture f = DFixture.orgs();
        AbstractCommonReportFormPlugin plugin = report("eafc_d4_report");
        // The columns cached at creation are the exact string later passed to the query's custom
        // parameters.
        String columns = plugin.getView().getPageCache().get("EAFC_REPORT_CACHE_KEY");
        assertEquals(3, JSONArray.parseArray(columns).size());
        ReportQueryParam param = new ReportQueryParam();
        plugin.beforeQuery(param);
        assertEquals(columns, param.getCustomParam().get("EAFC_REPORT_COLUMNS"));
        List<QFilter> qFilters = param.getFilter().getQFilters();
        // With no org or book type chosen, one filter per id field limits the query to the
        // permitted values.
        assertEquals(List.of("eafc_arcorg.id", "eafc_book_type.id"), mapped(qFilters, QFilter::getProperty));
        assertEquals(Set.of(f.org1, f.org2), Set.copyOf((List<?>) qFilters.get(0).getValue()));
        assertEquals(Set.of(f.bt1, f.bt2), Set.copyOf((List<?>) qFilters.get(1).getValue()));

        CustomBaseDataFilterColumn generalOrg = filterColumn(new CustomBaseDataFilterColumn(), "eafc_general_org.name");
        generalOrg.setBaseEntityId("eafc_arc_org");
        generalOrg.setEntityType(EntityMetadataCache.getDataEntityType("eafc_d4_report"));
        CommonFilterColumn bookType = filterColumn(new CommonFilterColumn(), "eafc_book_type.name");
        List<FilterColumn> panel = new ArrayList<>(List.of(filterColumn(new CommonFilterColumn(), "eafc_period"), generalOrg, bookType));
        plugin.filterContainerInit(new FilterContainerInitEvent(plugin.getView(), panel), param);
        // The general-org column is replaced by an org column moved to the front; the other
        // columns keep their order.
        assertEquals(List.of("eafc_arcorg", "eafc_period", "eafc_book_type.name"), mapped(panel, FilterColumn::getFieldName));
        CommonFilterColumn org = (CommonFilterColumn) panel.get(0);
        assertEquals(List.of("组织一", "组织二"), mapped(org.getComboItems(), i -> i.getCaption().getLocaleValue()));
        // The first permitted org is the default, and the book-type combo lists only that org's
        // book types.
        assertEquals(List.of(f.org1 + ""), org.getDefaultValues());
        assertEquals(List.of(f.bt1 + ""), mapped(bookType.getComboItems(), ComboItem::getValue));
    }

    // Report: the filter panel's pickers offer the permitted orgs, and the book types of the org chosen in the panel.
    @Test
    void filterPickersFilteredByPermission() {
        DFixture f = DFixture.orgs();
        AbstractCommonReportFormPlugin plugin = report("eafc_d4_report");
        FilterColumn orgColumn = filterColumn(new FilterColumn(), "eafc_arcorg.name");
        orgColumn.getContext().setControlFilters(new ControlFilters());
        // The panel's control filter chooses org2, which is what restricts the book-type picker to
        // bt2.
        orgColumn.getContext().getControlFilters().getFilters().put("eafc_arcorg.id", new ControlFilter(List.of(f.org2), CompareTypeEnum.IN));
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

    // An org the user chose is not overridden; export keeps only the selected rows (all when none is);
    // every column sorts and filters; a ledger (no unified batch view) shows its own batch view unless opened
    // from another page; closing a report opened by the dynamic report form closes that form too.
    @Test
    void reportRules() {
        DFixture f = DFixture.orgs();
        // CUS_TYPE_1 names the dynamic report form, which beforeClosed uses at the end of this
        // test.
        AbstractCommonReportFormPlugin plugin = report("eafc_d4_report", "CUS_TYPE_1", "fpy_fr_report_dy_form");
        ReportQueryParam param = new ReportQueryParam();
        // A user-chosen org suppresses the org filter, leaving only the book-type one.
        param.getFilter().addFilterItem("eafc_arcorg.id", f.org2, "=");
        plugin.beforeQuery(param);
        assertEquals(List.of("eafc_book_type.id"), mapped(param.getFilter().getQFilters(), QFilter::getProperty));

        DynamicObjectCollection data = new DynamicObjectCollection();
        for (int seq = 1; seq <= 3; seq++) {
            data.add(Rows.of("eafc_d4_report", "fseq", seq));
        }
        // With no selection all three rows stay; after selRows [1, 3] only rows with fseq 1 and 3
        // remain.
        plugin.preProcessExportData(List.of(), data, null);
        assertEquals(3, data.size());
        plugin.<ReportList>getControl("reportlistap").getEntryState().put("selRows", new ArrayList<>(List.of(1, 3)));
        plugin.preProcessExportData(List.of(), data, null);
        assertEquals(List.of(1, 3), mapped(data, row -> row.getInt("fseq")));

        SortAndFilterEvent amount = new SortAndFilterEvent("eafc_amount");
        plugin.setSortAndFilter(List.of(amount));
        assertTrue(amount.isSort() && amount.isFilter());
        for (String parentViewId : new String[]{null, "p-1"}) {
            AbstractCommonReportFormPlugin ledger = report("eafc_fr_ledger_report", "parentViewId", parentViewId);
            ledger.beforeBindData(new EventObject(ledger.getView()));
            // Without a parent view the batch view is set visible; with one it is never set, so
            // getVisible returns null.
            assertEquals(parentViewId == null ? Boolean.TRUE : null, ((FormView) ledger.getView()).getVisible("eafc_batch_view"));
        }

        FormView parent = new FormView(new FormShowParameter());
        parent.addChildView((FormView) plugin.getView());
        // The plug-in's view is a child of the parent, and closing it must close the parent too.
        plugin.beforeClosed(new BeforeClosedEvent(plugin.getView()));
        assertTrue(parent.isClosed());
    }


    /** The least subclass: reads its entity with the query's filters, then the base's DataSet filter and sort. */
    static class Data extends AbstractTreeTabCommonReportListDataPlugin {
        @Override
        protected String getEntityType() {
            return "eafc_d5_bill";
        }

        @Override
        public DataSet query(ReportQueryParam param, Object extra) throws Throwable {
            // super.query runs first because it rewrites the query's filters, moving the period to
            // the 1st, before they reach queryDataSet.
            super.query(param, extra);
            DataSet rows = QueryServiceHelper.queryDataSet(getClass().getName(), getEntityType(), "id,billno,eafc_remark,eafc_period,eafc_amount",
                    param.getFilter().getQFilters().toArray(new QFilter[0]), null);
            // getOtherQfs applies the quick search and the column-head filters to the DataSet,
            // then sortDataSet orders it.
            return sortDataSet(param, getOtherQfs(param, rows));
        }
    }

    // A period from the 15th is read from the 1st of the month; quick search over two fields, a column-head
    // filter on a "_c" column and the sort on it narrow and order the report's rows (each condition holds for all).
    @Test
    void reportDataFilteredAndSorted() throws Throwable {
        // Tracing: the period filter widened to 2024-03-01 drops FY-003 (February 28); "FY"
        // matches the FY bills by billno and XX-004 by its remark; amount at least 10 drops
        // FY-005; amount descending leaves 300, 120, 50.
        Rows.save("eafc_d5_bill", "billno", "FY-001", "eafc_period", Date.valueOf("2024-03-01"), "eafc_amount", new BigDecimal("50"));
        Rows.save("eafc_d5_bill", "billno", "FY-002", "eafc_period", Date.valueOf("2024-03-20"), "eafc_amount", new BigDecimal("120"));
        Rows.save("eafc_d5_bill", "billno", "FY-003", "eafc_period", Date.valueOf("2024-02-28"), "eafc_amount", new BigDecimal("200"));
        Rows.save("eafc_d5_bill", "billno", "XX-004", "eafc_remark", "FY备注", "eafc_period", Date.valueOf("2024-03-05"), "eafc_amount", new BigDecimal("300"));
        Rows.save("eafc_d5_bill", "billno", "FY-005", "eafc_period", Date.valueOf("2024-03-06"), "eafc_amount", new BigDecimal("5"));

        ReportQueryParam param = new ReportQueryParam();
        ReportColumn amount = column("eafc_amount_c", "amount", null);
        // The serialized amount column lets the head filter and sort on "eafc_amount_c" map to the
        // eafc_amount field.
        param.getCustomParam().put("EAFC_REPORT_COLUMNS", JSONArray.toJSONString(List.of(SerializationUtils.serializeToBase64(amount))));
        param.getFilter().addFilterItem("eafc_period", Date.valueOf("2024-03-15"), ">=");
        // The assertion below reads the first QFilter, so this filter must come first in the list.
        param.getFilter().getQFilters().add(new QFilter("eafc_period", ">=", Date.valueOf("2024-03-15")));
        FastFilter fast = new FastFilter();
        fast.getFastFilter().add(Map.of("FieldName", List.of("billno", "eafc_remark"), "Value", List.of("FY")));
        param.getFilter().setFastFilter(fast);
        param.getFilter().getHeadFilters().add(new QFilter("eafc_amount_c", ">=", "10"));
        param.setSortInfo("eafc_amount_c desc");
        Data data = new Data();
        data.setQueryParam(param);

        List<String> billnos = new ArrayList<>();
        for (Row row : data.query(param, null)) {
            billnos.add(row.getString("billno"));
        }
        assertEquals(List.of("XX-004", "FY-002", "FY-001"), billnos);
        assertEquals(Date.valueOf("2024-03-01").getTime(), ((java.util.Date) param.getFilter().getQFilters().get(0).getValue()).getTime());
    }

    // A column-head filter takes the data field and the column's value type, range ends too
    // (integer as Integer, basedata by its shown property).
    @Test
    void dataFilterByColumnType() {
        List<ReportColumn> columns = List.of(column("eafc_count_c", "integer", "eafc_count"),
                column("eafc_currency_c", "basedata", null));
        // The "_c" suffix maps eafc_count_c to its data field eafc_count, and the integer type
        // turns both range ends "2" and "5" into Integer.
        QFilter countRange = AbstractCommonReportListDataPlugin.getDataFilter(columns,
                new QFilter("eafc_count_c", ">=", "2").and("eafc_count_c", "<", "5"), "_c", true);
        assertEquals("eafc_count", countRange.getProperty());
        assertEquals(2, countRange.getValue());
        assertEquals(5, countRange.getNests(false).get(0).getFilter().getValue());
        // A basedata column with no data field maps to the field key without "_c" plus its display
        // property, name.
        assertEquals("eafc_currency.name = 'CNY'", AbstractCommonReportListDataPlugin.getDataFilter(columns,
                new QFilter("eafc_currency_c", "=", "CNY"), "_c", true).toString());
        // The single quote in the value is doubled in the expression text.
        assertEquals("eafc_remark = 'O''Neil' ", new Data().getExpFilter(new QFilter("eafc_remark", "=", "O'Neil")), "a quote in the value stays in the text");
    }
}
