package kd.eafc.common.plugin;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSONArray;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.report.FastFilter;
import kd.bos.entity.report.ReportColumn;
import kd.bos.entity.report.ReportQueryParam;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.eafc.common.Rows;
import kd.eafc.common.plugin.treetab.AbstractTreeTabCommonReportListDataPlugin;

class AbstractCommonReportListDataPluginTest {

    /** The least subclass: reads its entity with the query's filters, then the base's DataSet filter and sort. */
    static class Data extends AbstractTreeTabCommonReportListDataPlugin {
        @Override
        protected String getEntityType() {
            return "eafc_d5_bill";
        }

        @Override
        public DataSet query(ReportQueryParam param, Object extra) throws Throwable {
            super.query(param, extra);
            DataSet rows = QueryServiceHelper.queryDataSet(getClass().getName(), getEntityType(), "id,billno,eafc_period,eafc_amount",
                    param.getFilter().getQFilters().toArray(new QFilter[0]), null);
            return sortDataSet(param, getOtherQfs(param, rows));
        }
    }

    // D5: a period from the 15th is read from the 1st of the month; quick search, a column-head filter on a "_c"
    // column and the sort on it narrow and order the report's rows.
    @Test
    void reportDataFilteredAndSorted() throws Throwable {
        Rows.save("eafc_d5_bill", "billno", "FY-001", "eafc_period", Date.valueOf("2024-03-01"), "eafc_amount", new BigDecimal("50"));
        Rows.save("eafc_d5_bill", "billno", "FY-002", "eafc_period", Date.valueOf("2024-03-20"), "eafc_amount", new BigDecimal("120"));
        Rows.save("eafc_d5_bill", "billno", "FY-003", "eafc_period", Date.valueOf("2024-02-28"), "eafc_amount", new BigDecimal("200"));
        Rows.save("eafc_d5_bill", "billno", "XX-004", "eafc_period", Date.valueOf("2024-03-05"), "eafc_amount", new BigDecimal("300"));
        Rows.save("eafc_d5_bill", "billno", "FY-005", "eafc_period", Date.valueOf("2024-03-06"), "eafc_amount", new BigDecimal("5"));

        ReportQueryParam param = new ReportQueryParam();
        ReportColumn amount = AbstractCommonReportFormPluginTest.column("eafc_amount_c", "amount", null);
        param.getCustomParam().put("EAFC_REPORT_COLUMNS", JSONArray.toJSONString(List.of(SerializationUtils.serializeToBase64(amount))));
        param.getFilter().addFilterItem("eafc_period", Date.valueOf("2024-03-15"), ">=");
        param.getFilter().getQFilters().add(new QFilter("eafc_period", ">=", Date.valueOf("2024-03-15")));
        FastFilter fast = new FastFilter();
        fast.getFastFilter().add(Map.of("FieldName", List.of("billno"), "Value", List.of("FY")));
        param.getFilter().setFastFilter(fast);
        param.getFilter().getHeadFilters().add(new QFilter("eafc_amount_c", ">=", "10"));
        param.setSortInfo("eafc_amount_c desc");
        Data data = new Data();
        data.setQueryParam(param);

        List<String> billnos = new ArrayList<>();
        for (Row row : data.query(param, null)) {
            billnos.add(row.getString("billno"));
        }
        assertEquals(List.of("FY-002", "FY-001"), billnos);
        assertEquals(Date.valueOf("2024-03-01").getTime(), ((java.util.Date) param.getFilter().getQFilters().get(0).getValue()).getTime());
    }

    // D5 rules: a column-head filter takes the data field and the column's value type, range ends too
    // (basedata by its shown property, amount as BigDecimal, integer as Integer, date text as a date).
    @Test
    void dataFilterByColumnType() {
        ReportColumn count = AbstractCommonReportFormPluginTest.column("eafc_count_c", "integer", "eafc_count");
        ReportColumn amount = AbstractCommonReportFormPluginTest.column("eafc_amount_c", "amount", null);
        ReportColumn currency = AbstractCommonReportFormPluginTest.column("eafc_currency_c", "basedata", null);
        ReportColumn date = AbstractCommonReportFormPluginTest.column("eafc_date_c", "date", "eafc_bizdate");
        List<ReportColumn> columns = List.of(count, amount, currency, date);

        QFilter countRange = AbstractCommonReportListDataPlugin.getDataFilter(columns,
                new QFilter("eafc_count_c", ">=", "2").and("eafc_count_c", "<", "5"), "_c", true);
        assertEquals("eafc_count", countRange.getProperty());
        assertEquals(2, countRange.getValue());
        assertEquals(5, countRange.getNests(false).get(0).getFilter().getValue());
        QFilter amountRange = AbstractCommonReportListDataPlugin.getDataFilter(columns,
                new QFilter("eafc_amount_c", ">=", "1.5").and("eafc_amount_c", "<", "9"), "_c", true);
        assertEquals("eafc_amount >= 1.5 AND (eafc_amount < 9)", amountRange.toString());
        assertEquals("eafc_currency.name = 'CNY'", AbstractCommonReportListDataPlugin.getDataFilter(columns,
                new QFilter("eafc_currency_c", "=", "CNY"), "_c", true).toString());
        QFilter dateFilter = AbstractCommonReportListDataPlugin.getDataFilter(columns, new QFilter("eafc_date_c", ">=", "2024-03-05"), "_c", true);
        assertEquals("eafc_bizdate", dateFilter.getProperty());
        assertEquals(Date.valueOf("2024-03-05").getTime(), ((java.util.Date) dateFilter.getValue()).getTime());
    }
}
