/*
 * Handles lifecycle events for a child form whose CUS_TYPE show parameter equals the
 * VoucherTidyDyForm bill type name, and most handlers return at once for any other form. The
 * current tab category comes from the FILTER_UNIQUE_ID_CACHE parameter through a TIDY_MENU helper.
 * Its tab key and business number decide the DATA_SHOW_MODE query parameter, which fields, columns
 * and toolbar items are hidden, and which status filter columns are offered. After binding and
 * after each query, the parent form is flagged and its countdown started; the close items close
 * the parent form.
 */
package kd.eafc.common.handle;

import java.util.Arrays;
import java.util.EventObject;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kd.bos.entity.datamodel.IDataModel;
import kd.bos.entity.report.ReportQueryParam;
import kd.bos.ext.form.control.CountDown;
import kd.bos.filter.FilterColumn;
import kd.bos.form.FormShowParameter;
import kd.bos.form.IFormView;
import kd.bos.form.control.Control;
import kd.bos.form.control.Toolbar;
import kd.bos.form.control.events.ItemClickEvent;
import kd.bos.form.events.AfterBindDataEvent;
import kd.bos.form.events.FilterContainerInitArgs;
import kd.bos.form.events.FilterContainerSearchClickArgs;
import kd.bos.form.events.PreOpenFormEventArgs;
import kd.bos.form.events.SetFilterEvent;
import kd.bos.list.BillList;
import kd.bos.mvc.list.ListView;
import kd.bos.mvc.report.ReportView;
import kd.bos.orm.query.QFilter;
import kd.eafc.common.dto.tree.TidyMenuTreeCategoryDto;
import kd.eafc.common.enums.BillTypeEnum;
import kd.eafc.common.helper.TidyMenuTreeCategoryHelper;
import kd.eafc.common.util.PageUtils;

/**
 * Wraps one form view and its data model. Every handler reads this view's own show parameter, so
 * an instance must be built for the view whose events it receives.
 */
public class VoucherTidyDyFormChildrenHandle {
    private IFormView view;
    private IDataModel dataModel;
    public VoucherTidyDyFormChildrenHandle(IFormView view, IDataModel dataModel) {
        this.view = view;
        this.dataModel = dataModel;
    }


    /**
     * Delegates to the static check with this view's show parameter; the result gates almost every
     * handler below.
     */
    public boolean getIsRun() {
        FormShowParameter formShowParameter = view.getFormShowParameter();
        return getIsRun(formShowParameter);
    }

    /**
	 * 数据包查询之前事件<br />
	 * 说明：列表查询之前回调此方法，支持参数过滤、校验处理
	 */
	public void beforeQuery(ReportQueryParam queryParam) {
        if (!getIsRun()) {
            return;
        }

        // Maps the tab key to a display mode for the report query: eafc_tabpageap1 gives REL, 2
        // gives NOREL and 3 gives ARCHIVE. Any other key, including null, leaves DATA_SHOW_MODE as
        // it was.
        TidyMenuTreeCategoryDto tipEnum = getVoucherTidyTipEnum();
        String tabKey = tipEnum.getTabKey();
        Map<String, Object> customParam = queryParam.getCustomParam();
        if ("eafc_tabpageap1".equals(tabKey)) {
            customParam.put("DATA_SHOW_MODE", "REL");
        } else if ("eafc_tabpageap2".equals(tabKey)) {
            customParam.put("DATA_SHOW_MODE", "NOREL");
        } else if ("eafc_tabpageap3".equals(tabKey)) {
            customParam.put("DATA_SHOW_MODE", "ARCHIVE");
        }
    }

	/**
	 * 数据包查询之后事件<br />
	 * 说明：列表查询之后回调此方法，支持查询结果处理
	 */
	public void afterQuery(ReportQueryParam queryParam) {
        if (!getIsRun()) {
            return;
        }

        // Asks the parent form to refresh after every query; without a parent view this does
        // nothing.
        applyUpdateTabCount();
    }


    /**
     * Returns true only when the CUS_TYPE custom parameter equals VoucherTidyDyForm's name. A null
     * show parameter, an absent CUS_TYPE or any other value gives false, and a CUS_TYPE that is
     * not a String fails the cast.
     */
    public static boolean getIsRun(FormShowParameter formShowParameter) {
        if (formShowParameter == null) {
            return false;
        }
        String cusType = (String) formShowParameter.getCustomParam("CUS_TYPE");

        if (BillTypeEnum.VoucherTidyDyForm.getName().equals(cusType)) {
            return true;
        }

        return false;
    }

    public void initialize() {
        if (!getIsRun()) {
            return;
        }
    }
	public void afterCreateNewData(EventObject e) {
        if (!getIsRun()) {
            return;
        }

        TidyMenuTreeCategoryDto tipEnum = getVoucherTidyTipEnum();

        // On the eafc_tabpageap2 tab the archive number and the three record fields are hidden
        // before the category's own show and hide lists are applied.
        if ("eafc_tabpageap2".equals(tipEnum.getTabKey())) {
            //未立卷界面，立卷编号字段不显示
            BillList billList = view.getControl("billlistap");

            view.setVisible(false, "eafc_archivenum");
            view.setVisible(false, "eafc_record_person", "eafc_record_time", "eafc_record_no");
        }

        // The category supplies retHide and retShow key lists. Hiding runs first, so a key present
        // in both ends up visible, and both entries must be present because toArray on a missing
        // list fails.
        Map<String, List<String>> controlShowMap = tipEnum.getTidyMenuTreeTipCurrentControlShow();
        view.setVisible(false, controlShowMap.get("retHide").toArray(new String[0]));
        view.setVisible(true, controlShowMap.get("retShow").toArray(new String[0]));
    }

    public static void setView(IFormView formView) {
    }


	public void beforeBindData(EventObject e) {
        if (!getIsRun()) {
            return;
        }

        TidyMenuTreeCategoryDto voucherTidyTipEnum = getVoucherTidyTipEnum();
        String busNum = voucherTidyTipEnum.getBusNum();
        String tabKey = voucherTidyTipEnum.getTabKey();

        // Only the DY business number changes visibility here, and each of the three tabs hides
        // its own set of columns and toolbar items. All three hide exportexcel and eafc_bar_close;
        // tab 1 also hides eafc_bar_archive, while tab 3 hides eafc_bar_remove. Other business
        // numbers or tab keys leave the layout untouched.
        if ("DY".equals(busNum)) {
            if ("eafc_tabpageap1".equals(tabKey)) {
                //已立卷：（一）不显示关联电子卷的“电子卷号”列显示，（二）工具条上的“归档”、“反档”、“关闭”按钮不显示
                view.setVisible(false, "eafc_archivenum", "fpy_rel_archiveent", "exportexcel", "eafc_bar_archive", "eafc_bar_reverse_archive", "eafc_bar_close");
            } else if ("eafc_tabpageap2".equals(tabKey)) {
                //未立卷：（一）不显示关联电子卷的“电子卷号”列显示，（二）不显示“清点”列，（三）不显示工具条上的“扫码”。（四）工具条上的“反档”、“关闭”按钮不显示
                view.setVisible(false, "fpy_rel_archiveent", "eafc_identify_paper", "exportexcel", "eafc_bar_reverse_archive", "eafc_bar_close");
            } else if ("eafc_tabpageap3".equals(tabKey)) {
                //已归档：没有 工具条上的 “移除”、“归档”、“关闭” 按钮。（四）没有“清点”列
                view.setVisible(false, "eafc_identify_paper", "eafc_bar_remove", "exportexcel", "eafc_bar_archive", "eafc_bar_close");
            }
        }
    }

	public void afterBindData(EventObject evt) {
        if (!getIsRun()) {
            return;
        }

        // Both list and report views record FORM_IS_AFTER_BIND_CACHE as the string true in their
        // own page cache once binding has run.
        if (view instanceof ListView) {
            BillList billlistap = view.getControl("billlistap");
            view.getPageCache().put("FORM_IS_AFTER_BIND_CACHE", Boolean.TRUE.toString());
            QFilter[] queryFilterParameter = billlistap.getQueryFilterParameter();

            Toolbar control = view.getControl("toolbarap");
            List<Control> items = control.getItems();
            List collect = items.stream().map(c -> c.getKey()).collect(Collectors.toList());
        } else if (view instanceof ReportView) {
            view.getPageCache().put("FORM_IS_AFTER_BIND_CACHE", Boolean.TRUE.toString());
        }

        applyUpdateTabCount();
    }
	
	/**
	 * 加载数据后事件<br />
	 * 说明：加载数据后回调此方法，支持在数据加载后，切换状态后对控件各状态设置修改
	 */
	public void afterBindData(AfterBindDataEvent evt) {
    }

	
	/**
	 * 工具栏or菜单项点击事件<br />
	 * 说明：点击工具栏、菜单项时回调此方法。
	 */
	public void itemClick(ItemClickEvent evt) {

        if (!getIsRun()) {
            return;
        }

        String itemKey = evt.getItemKey();

        // Either close key closes the parent form, so this handler requires a parent view;
        // sendFormAction then delivers that close to the parent's client.
        if ("eafc_bar_close".equals(itemKey) || "eafc_close".equals(itemKey)) {
            view.getParentView().close();
            view.sendFormAction(view.getParentView());
        }
    }

    public static void preOpenForm(PreOpenFormEventArgs e) {
        FormShowParameter formShowParameter = e.getFormShowParameter();
        if (!getIsRun(formShowParameter)) {
            return;
        }


    }


    /**
     * Has no CUS_TYPE gate, so the category's QFilters are appended on any list this handler
     * serves; the category lookup must find a match, and its filter array must be non-null.
     */
    public void setFilter(SetFilterEvent e) {
        List<QFilter> customQfilters = e.getCustomQFilters();

        TidyMenuTreeCategoryDto enumByName = getVoucherTidyTipEnum();
        customQfilters.addAll(Arrays.asList(enumByName.getQfilter()));

        String busNum = enumByName.getBusNum();
        

    }

    /**
     * Creates a TIDY_MENU helper and resolves the FILTER_UNIQUE_ID_CACHE unique id through it. The
     * returned category drives the tab-dependent choices in the query, visibility, filter and
     * filter-column handlers.
     */
    public TidyMenuTreeCategoryDto getVoucherTidyTipEnum() {
        TidyMenuTreeCategoryHelper helper = new TidyMenuTreeCategoryHelper("TIDY_MENU");

        String uniqueId = (String) view.getFormShowParameter().getShowParameter().getCustomParam("FILTER_UNIQUE_ID_CACHE");
        return helper.getTidyMenuTreeTipEnumByName(uniqueId);
    }

    public void registerListener(EventObject e) {
        if (!getIsRun()) {
            return;
        }


    }

    public void filterContainerSearchClick(FilterContainerSearchClickArgs args) {
        if (!getIsRun()) {
            return;
        }
    }

    public void filterContainerInit(FilterContainerInitArgs args) {
        if (!getIsRun()) {
            return;
        }

        List<FilterColumn> commonfilterColumns = args.getCommonFilterColumns();
        List<FilterColumn> schemeFilterColumns = args.getSchemeFilterColumns();
        TidyMenuTreeCategoryDto tidyTipEnum = getVoucherTidyTipEnum();
        String busNum = tidyTipEnum.getBusNum();

        // Walks backwards so that removing the current column leaves the indexes still to visit
        // unchanged; a forward loop would skip the column that follows each removal.
        for (int i = commonfilterColumns.size() - 1; i >= 0; i--) {
            FilterColumn column = commonfilterColumns.get(i);
            // On tab 2 the volume-status column is handed to PageUtils.showFilterColumn with the
            // values 2, 3 and 7, and on tab 3 it is dropped; on other tabs it stays as it is.
            if ("eafc_volume_stauts".equals(column.getFieldName())) {
                if ("eafc_tabpageap2".equals(tidyTipEnum.getTabKey())) {
                    PageUtils.showFilterColumn(commonfilterColumns, "eafc_volume_stauts", new String[]{"2", "3", "7"});
                } else if ("eafc_tabpageap3".equals(tidyTipEnum.getTabKey())) {
                    commonfilterColumns.remove(column);

                }
            }
            // The data-status column is dropped on tabs 1, 4 and 5. Each column has one field
            // name, so at most one removal happens per step.
            if ("eafc_data_stauts".equals(column.getFieldName())) {
                if ("eafc_tabpageap1".equals(tidyTipEnum.getTabKey())) {
                    commonfilterColumns.remove(column);
                } else if ("eafc_tabpageap4".equals(tidyTipEnum.getTabKey())) {
                    commonfilterColumns.remove(column);

                } else if ("eafc_tabpageap5".equals(tidyTipEnum.getTabKey())) {
                    commonfilterColumns.remove(column);

                }
            }
        }

        // Applies the same tab rules to the scheme filter columns, again backwards so removals do
        // not shift indexes not yet visited.
        for (int i = schemeFilterColumns.size() - 1; i >= 0; i--) {
            FilterColumn column = schemeFilterColumns.get(i);
            if ("eafc_volume_stauts".equals(column.getFieldName())) {
                if ("eafc_tabpageap2".equals(tidyTipEnum.getTabKey())) {
                    PageUtils.showFilterColumn(schemeFilterColumns, "eafc_volume_stauts", new String[]{"2", "3", "7"});
                } else if ("eafc_tabpageap3".equals(tidyTipEnum.getTabKey())) {
                    schemeFilterColumns.remove(column);

                }
            }
            if ("eafc_data_stauts".equals(column.getFieldName())) {
                if ("eafc_tabpageap1".equals(tidyTipEnum.getTabKey())) {
                    schemeFilterColumns.remove(column);
                } else if ("eafc_tabpageap4".equals(tidyTipEnum.getTabKey())) {
                    schemeFilterColumns.remove(column);

                } else if ("eafc_tabpageap5".equals(tidyTipEnum.getTabKey())) {
                    schemeFilterColumns.remove(column);

                }
            }
        }
    }

    /**
     * Sets EAFC_APPLY_REFRESH_PAGE_TABS_CACHE to true in the parent's page cache and starts the
     * parent's eafc_countdownap with duration 1. The countdown control must exist on the parent.
     */
    private void applyUpdateTabCount() {
        IFormView parentView = view.getParentView();
        if (parentView != null) {
            parentView.getPageCache().put("EAFC_APPLY_REFRESH_PAGE_TABS_CACHE", Boolean.TRUE.toString());

            CountDown countDownAp = parentView.getControl("eafc_countdownap");
            countDownAp.setDuration(1);
            countDownAp.start();

            // Sends the parent's pending changes, including the countdown start, to the client
            // with this response.
            view.sendFormAction(parentView);
        }
    }
    
}
