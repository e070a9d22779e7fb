/*
 * Holds form-event logic that a list plugin delegates to, for a list shown inside a parent view.
 * Most handlers return at once unless the CUS_TYPE custom parameter equals the name of
 * BillTypeEnum.VoucherTidyDyForm or BoxOnOffForm. The current tab is resolved from
 * FILTER_UNIQUE_ID_CACHE into a TidyMenuTreeCategoryDto: the box form uses the shelf on/off
 * lookup, and every other form uses the pre-archive lookup. That DTO decides which controls show,
 * which QFilters are added and whether the status filter column stays. After binding, the parent's
 * page cache is flagged and its countdown is started.
 */
package kd.eafc.common.handle;

import java.util.Arrays;
import java.util.EventObject;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.entity.datamodel.IDataModel;
import kd.bos.entity.datamodel.ListSelectedRowCollection;
import kd.bos.ext.form.control.CountDown;
import kd.bos.filter.FilterColumn;
import kd.bos.form.FormShowParameter;
import kd.bos.form.IFormView;
import kd.bos.form.ShowType;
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
import kd.bos.orm.query.QFilter;
import kd.eafc.common.constant.base.EafcBaseBillConstant;
import kd.eafc.common.dto.tree.TidyMenuTreeCategoryDto;
import kd.eafc.common.enums.BillTypeEnum;
import kd.eafc.common.helper.TidyMenuTreeCategoryHelper;
import kd.eafc.common.plugin.AbstractCommonListPlugin;
import kd.eafc.common.util.PageUtils;

public class PreArchiveReceptChildrenHandle {
    private IFormView view;
    private IDataModel dataModel;
    private AbstractCommonListPlugin thisPlugin;


    /**
     * The view is read from the plugin once, here, so every handler works on the view the plugin
     * had at construction.
     */
    public PreArchiveReceptChildrenHandle(AbstractCommonListPlugin thisPlugin, IDataModel dataModel) {
        this.thisPlugin = thisPlugin;
        this.view = thisPlugin.getView();
        this.dataModel = dataModel;
    }

    public boolean getIsRun() {
        FormShowParameter formShowParameter = this.view.getFormShowParameter();
        return getIsRun(formShowParameter);
    }

    /**
     * Static so that preOpenForm can run the check on the event's show parameter without an
     * instance. A null parameter, or a CUS_TYPE matching neither form name, gives false.
     */
    public static boolean getIsRun(FormShowParameter formShowParameter) {
        if (formShowParameter == null) {
            return false;
        }
        String cusType = (String)formShowParameter.getCustomParam("CUS_TYPE");
        if (!BillTypeEnum.VoucherTidyDyForm.getName().equals(cusType) && !BillTypeEnum.BoxOnOffForm.getName().equals(cusType)) {
            return false;
        }
        return true;
    }

    public void initialize() {
        if (!getIsRun()) {
            return;
        }
    }

    public static void setView(IFormView formView) {
    }

    public void beforeBindData(EventObject e) {
        if (!getIsRun()) {
            return;
        }
        Map<String, Set<String>> controlShowMap;
        if (BillTypeEnum.BoxOnOffForm.getName().equals(view.getFormShowParameter().getCustomParam("CUS_TYPE"))) {
            String uniqueId = (String) view.getFormShowParameter().getShowParameter().getCustomParam("FILTER_UNIQUE_ID_CACHE");
            TidyMenuTreeCategoryDto enumByName = TidyMenuTreeCategoryHelper.getShelfOnOffEnumByName(uniqueId);
            controlShowMap = enumByName.currentControlShow();
        } else {
            TidyMenuTreeCategoryDto tipEnum = getVoucherTidyTipEnum();
            controlShowMap = tipEnum.currentPreArchiveTipControlShow();
        }
        // The map must contain both retHide and retShow, because get is called on each without a
        // null check. Hiding runs first, so a control listed under both keys ends up visible.
        if (!controlShowMap.get("retHide").isEmpty()){
            this.view.setVisible(false, controlShowMap.get("retHide").toArray(new String[]{}));
        }
        if (!controlShowMap.get("retShow").isEmpty()){
            this.view.setVisible(true, controlShowMap.get("retShow").toArray(new String[]{}));
        }
    }


    public void afterBindData(EventObject evt) {


        // Runs without the getIsRun check. The page cache then records that binding has finished,
        // stored as the string "true" because the cache holds strings.
        BillList billlistap = view.getControl("billlistap");
        view.getPageCache().put("FORM_IS_AFTER_BIND_CACHE",Boolean.TRUE.toString());
        billlistap.getQueryFilterParameter();
        Toolbar control = view.getControl("toolbarap");
        List<Control> items = control.getItems();
        List<String> collect = items.stream().map(item -> {
            return item.getKey();
        }).collect(Collectors.toList());

        applyUpdateTabCount();
    }
    public void afterBindData(AfterBindDataEvent evt) {
    }

    public void itemClick(ItemClickEvent evt) {
        if (!getIsRun()) {
            return;
        }
        // The view must be a ListView for this cast to succeed. The cast comes before the item key
        // is checked, so it applies to every click that passes getIsRun.
        ListView listView = (ListView) this.view;
        String itemKey = evt.getItemKey();
        if ("bar_close".equals(itemKey)) {
            // Closing targets the parent view, not this list. The parent is then passed to
            // sendFormAction, the same pairing applyUpdateTabCount uses after it changes the
            // parent.
            this.view.getParentView().close();
            this.view.sendFormAction(view.getParentView());
        } else if ("eafc_bar_match".equals(itemKey)) {
            ListSelectedRowCollection selectedRows = listView.getSelectedRows();
            Object[] primaryIds = selectedRows.getPrimaryKeyValues();
            // An empty selection shows a tip asking the user to pick a record, and no form opens.
            if (primaryIds.length == 0) {
                this.view.showTipNotification("请选择一条记录!");
                return;
            } else {
                FormShowParameter formShowParameter = new FormShowParameter();
                formShowParameter.setFormId("eafc_voucher_match");
                formShowParameter.getOpenStyle().setShowType(ShowType.MainNewTabPage);
                // Every selected primary key goes under voucherIds, not just the first, so a
                // selection of several rows reaches eafc_voucher_match whole.
                formShowParameter.setCustomParam("voucherIds",primaryIds);
                this.view.showForm(formShowParameter);
            }
        }
    }

    public static void preOpenForm(PreOpenFormEventArgs e) {
        FormShowParameter formShowParameter = e.getFormShowParameter();
        if (!getIsRun(formShowParameter)) {
            return;
        }
    }
    /**
     * Runs without the getIsRun check. It appends the current tab's QFilters to the custom
     * filters, so the list returns only the rows that tab allows.
     */
    public void setFilter(SetFilterEvent e) {
        e.getQFilters();
        List<QFilter> customQfilters = e.getCustomQFilters();
        customQfilters.addAll(Arrays.asList(getTabTipEnum().getQfilter()));
    }

    /**
     * 当前页签：上下架页面取上下架页签，其余取预归档页签
     */
    private TidyMenuTreeCategoryDto getTabTipEnum() {
        if (BillTypeEnum.BoxOnOffForm.getName().equals(this.view.getFormShowParameter().getCustomParam("CUS_TYPE"))) {
            String uniqueId = (String) this.view.getFormShowParameter().getShowParameter().getCustomParam("FILTER_UNIQUE_ID_CACHE");
            return TidyMenuTreeCategoryHelper.getShelfOnOffEnumByName(uniqueId);
        }
        return getVoucherTidyTipEnum();
    }


    /**
     * Looks up the pre-archive DTO for the current tab. beforeBindData calls this directly for
     * every form other than the box on/off form.
     */
    public TidyMenuTreeCategoryDto getVoucherTidyTipEnum() {
        String uniqueId = (String) this.view.getFormShowParameter().getShowParameter().getCustomParam("FILTER_UNIQUE_ID_CACHE");
        return TidyMenuTreeCategoryHelper.getPreArchiveEnumByName(uniqueId);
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
        //用于编辑调整过滤面板的顺序，扩展过滤面板（增加过滤字段），以及指定默认过滤方案(若与上次选择的过滤方案不一致，将以本次指定的为准)。
        List<FilterColumn> commonfilterColumns = args.getCommonFilterColumns();
        List<FilterColumn> schemeFilterColumns = args.getSchemeFilterColumns();
        TidyMenuTreeCategoryDto tidyTipEnum = getTabTipEnum();
        String busNum = tidyTipEnum.getBusNum();
        // Walks backwards so that removing the column at index i does not shift the columns still
        // to be visited.
        for (int i = commonfilterColumns.size() - 1; i >= 0; i--) {
            FilterColumn column = commonfilterColumns.get(i);
            if ("eafc_data_stauts".equals(column.getFieldName())) {
                // The status column stays, limited to the VAR_2 and VAR_3 values, only when the
                // tab is not eafc_tabpageap1 and the code is not DY, HD or FP; otherwise it is
                // removed. Example: PZ on eafc_tabpageap2 keeps it, while FP on eafc_tabpageap2
                // and any code on eafc_tabpageap1 lose it.
                if (!"eafc_tabpageap1".equals(tidyTipEnum.getTabKey()) && !Arrays.asList("DY","HD","FP").contains(busNum)) {
                    PageUtils.showFilterColumn(commonfilterColumns, "eafc_data_stauts", new String[]{EafcBaseBillConstant.DataStauts.VAR_2.getValue(), EafcBaseBillConstant.DataStauts.VAR_3.getValue()});
                }else {
                    commonfilterColumns.remove(column);
                }
            }
        }
        // Applies the same keep-or-remove rule to the scheme filter columns.
        for (int i = schemeFilterColumns.size() - 1; i >= 0; i--) {
            FilterColumn column = schemeFilterColumns.get(i);
            if ("eafc_data_stauts".equals(column.getFieldName())) {
                if (!"eafc_tabpageap1".equals(tidyTipEnum.getTabKey()) && !Arrays.asList("DY","HD","FP").contains(busNum)) {
                    PageUtils.showFilterColumn(schemeFilterColumns, "eafc_data_stauts", new String[]{EafcBaseBillConstant.DataStauts.VAR_2.getValue(), EafcBaseBillConstant.DataStauts.VAR_3.getValue()});
                }else {
                    schemeFilterColumns.remove(column);
                }
            }
        }
    }


    /**
     * 定义一个申请刷新tab页面缓存点
     */
    private void applyUpdateTabCount() {
        IFormView parentView = view.getParentView();
        // A view with no parent skips the refresh request entirely.
        if (parentView != null) {
            // 申请刷新页面缓存点
            parentView.getPageCache().put("EAFC_APPLY_REFRESH_PAGE_TABS_CACHE", Boolean.TRUE.toString());
            // The parent must hold a CountDown control keyed eafc_countdownap for this cast to
            // succeed. The countdown is set to duration 1 and restarted on every call, and the
            // parent is then passed to sendFormAction after its cache and countdown have changed.
            CountDown countDownAp = (CountDown) parentView.getControl("eafc_countdownap");
            countDownAp.setDuration(1);
            countDownAp.start();
            view.sendFormAction(parentView);
        }
    }

}
