package kd.eafc.common.plugin.treetab;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;

import org.junit.jupiter.api.Test;

import kd.bos.form.FormShowParameter;
import kd.bos.form.MessageBoxResult;
import kd.bos.form.control.Toolbar;
import kd.bos.form.control.events.ItemClickEvent;
import kd.bos.form.events.MessageBoxClosedEvent;
import kd.bos.mvc.form.FormView;
import kd.bos.mvc.report.ReportView;
import kd.bos.orm.query.QFilter;
import kd.bos.report.ReportList;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.eafc.common.Rows;
import kd.eafc.common.dto.archive.BusinessTypeConfig;
import kd.eafc.common.plugin.DFixture;

class TreeTabReportArchiveTest {
    static final String FORM = "eafc_d8_contract";

    /** A custom business type D8 (contracts, kept in eafc_d8_contract) and its tidy report (tab 1) behind the licence gate. */
    static AbstractTreeTabCommonReportFormPlugin report(DFixture f) {
        DFixture.defaultScheme();
        if (!QueryServiceHelper.exists("eafc_business_type", new QFilter("number", "=", "D8").toArray())) {
            long category = Rows.save("eafc_category", "number", "D8C", "name", "合同", "eafc_archivetype", "1");
            Rows.save("eafc_business_type", "number", "D8", "name", "合同", "enable", "1", "eafc_billid", FORM,
                    "eafc_category", DFixture.load(category, "eafc_category"));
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
                "eafc_arcorg", DFixture.load(f.org1, "eafc_arc_org"), "org", DFixture.load(f.org1, "eafc_arc_org"),
                "eafc_book_type", DFixture.load(f.bt1, "eafc_book_type"));
        Rows.save("eafc_base_bill", "id", id, "eafc_data_stauts", status);
        ReportList list = plugin.getControl("reportlistap");
        list.getRows().add(Rows.of("eafc_d8_report", "eafc_bill_fid", id));
        if (selected) {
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
        if (callBackId != null) {
            plugin.confirmCallBack(new MessageBoxClosedEvent(plugin, callBackId, MessageBoxResult.Yes));
        }
    }

    // D8: selected files waiting to be archived are sent to quick archive after a confirm; archived ones are
    // reverse archived after a confirm, their status back to waiting (2).
    @Test
    void quickAndReverseArchive() {
        DFixture f = DFixture.orgs();
        AbstractTreeTabCommonReportFormPlugin plugin = report(f);
        FormView view = (FormView) plugin.getView();
        contract(f, plugin, "2", true);
        contract(f, plugin, "2", true);
        contract(f, plugin, "5", false);
        click(plugin, "quick_file_archive_btn", "TO_QUICK_ARCHIVE_QES_CALLBACK");
        assertEquals("已选择2份文件，是否确认归档？", view.getConfirms().get(0).message());
        assertEquals(List.of("success:数据已进入归档任务,请稍后刷新"), view.getNotifications());

        AbstractTreeTabCommonReportFormPlugin other = report(f);
        long archived = contract(f, other, "5", true);
        click(other, "reverse_file_archive_btn", "REVERSE_ARCHIVE_CALLBACK_ID");
        assertEquals("已选择1份文件，是否确认反归档？", ((FormView) other.getView()).getConfirms().get(0).message());
        assertEquals(List.of("success:数据反归档成功,请刷新"), ((FormView) other.getView()).getNotifications());
        assertEquals("2", status(archived));
    }

    // D8 rules: nothing selected, or a file in the wrong status, is refused without a confirm.
    @Test
    void archiveRefusals() {
        DFixture f = DFixture.orgs();
        AbstractTreeTabCommonReportFormPlugin plugin = report(f);
        contract(f, plugin, "2", false);
        click(plugin, "quick_file_archive_btn", null);
        long archived = contract(f, plugin, "5", true);
        click(plugin, "quick_file_archive_btn", null);
        AbstractTreeTabCommonReportFormPlugin other = report(f);
        contract(f, other, "2", true);
        click(other, "reverse_file_archive_btn", null);
        assertEquals(List.of("tip:请勾选要调阅的数据", "tip:选择文件的状态在归档中,不可登记归档"), ((FormView) plugin.getView()).getNotifications());
        assertEquals(List.of("tip:选择文件的状态不在已归档,不可反归档"), ((FormView) other.getView()).getNotifications());
        assertEquals(0, ((FormView) plugin.getView()).getConfirms().size() + ((FormView) other.getView()).getConfirms().size());
        assertEquals("5", status(archived));
    }
}
