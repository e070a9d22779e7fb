/*
 * Serves as a shared base for report form plugins, limiting what users see and query to the
 * organizations and account book types they hold permission for. When the form is created it
 * caches the report columns as Base64 strings in the page cache. Before each query it forwards
 * those columns, plus a show-detail value, to the back-end plugin through the query's custom
 * parameter. filterContainerInit builds the archive organization filter, replacing any general
 * organization column, and the current selection there decides which book types are offered, both
 * in the filter and in F7 selection. Queries without an explicit organization or book type get an
 * IN filter over the permitted ids, and helpers trim exported rows to the selected ones and toggle
 * column visibility.
 */
package kd.eafc.common.plugin;

import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EventObject;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.NumberFormatProvider;
import kd.bos.entity.filter.CompareTypeEnum;
import kd.bos.entity.filter.ControlFilter;
import kd.bos.entity.filter.ControlFilters;
import kd.bos.entity.report.AbstractReportColumn;
import kd.bos.entity.report.FilterInfo;
import kd.bos.entity.report.ReportColumn;
import kd.bos.entity.report.ReportQueryParam;
import kd.bos.filter.CommonFilterColumn;
import kd.bos.filter.CustomBaseDataFilterColumn;
import kd.bos.filter.FilterColumn;
import kd.bos.filter.FilterContainer;
import kd.bos.filter.FilterGridView;
import kd.bos.form.FormShowParameter;
import kd.bos.form.IFormView;
import kd.bos.form.control.Control;
import kd.bos.form.control.events.FilterContainerInitEvent;
import kd.bos.form.events.BeforeClosedEvent;
import kd.bos.form.field.ComboItem;
import kd.bos.form.field.events.BeforeFilterF7SelectEvent;
import kd.bos.list.ControlContext;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.report.ReportList;
import kd.bos.report.events.SortAndFilterEvent;
import kd.eafc.common.dto.perm.HasEafcPermOrgResult;
import kd.eafc.common.dto.perm.PermCollection;
import kd.eafc.common.interfaces.IHasPermControl;
import kd.eafc.common.interfaces.ITreeTabCount;
import kd.eafc.common.license.LicenseReportPlugin;
import kd.eafc.common.util.BookTypeUtil;
import kd.eafc.common.util.PageUtils;
import kd.eafc.common.util.StringUtil;

import org.apache.commons.lang3.StringUtils;

/**
 * 统一几个属性的一些设置
 */
public abstract class AbstractCommonReportFormPlugin extends LicenseReportPlugin implements IHasPermControl,
        ITreeTabCount {

    private static final Log log = LogFactory.getLog(AbstractCommonReportFormPlugin.class);
    /**
     * 有权限组织的页面缓存键
     */
    protected static final String WATCH_PERM_ORG_CACHE = "WATCH_PERM_ORG_CACHE";
    private static final String MAIN_ORG_CACHE = "EAFC_MAIN_ORG_CACHE";
    /**
     * Control key of the report list; some methods below use the same literal directly instead of
     * this constant.
     */
    public static final String REPORTLIST = "reportlistap";
    /**
     * Page cache key for a JSON array of Base64-serialized report columns, written in
     * afterCreateNewData and read back in beforeQuery.
     */
    protected static final String EAFC_REPORT_CACHE_KEY = "EAFC_REPORT_CACHE_KEY";
    /**
     * Page cache key whose value beforeQuery forwards to the back end as EAFC_REPORT_SHOW_DETAIL.
     */
    protected static final String EAFC_SHOW_DETAIL_CACHE_KEY = "EAFC_SHOW_DETAIL_CACHE_KEY";

    @Override
    public IFormView getEafcPluginView() {
        return getView();
    }

    /**
     * 这里添加的界面不使用统一的批量查看
     */
    protected List<String> getNoSupportedBatchViewFormIds() {
        // A new list is built on every call, so an override can add or remove form ids without
        // affecting other callers.
        List<String> noSupList = new ArrayList<>();

        // 账簿类
        noSupList.add("eafc_fr_ledger_report");//总账
        noSupList.add("eafc_fr_subledger_report");//明细账
        noSupList.add("eafc_fr_assetscard_report");//资产卡片
        noSupList.add("eafc_fr_cash_report");//现金银行
        noSupList.add("eafc_fr_bankdeposit");//银行存款日记账

        //部分报表
        noSupList.add("eafc_fr_month_report");//月报
        noSupList.add("eafc_fr_quarter_report");//季报
        noSupList.add("eafc_fr_half_year_report");//半年报
        noSupList.add("eafc_fr_year_report");//年报

        //其他
        noSupList.add("eafc_fr_bank_statement");//银行账单
        noSupList.add("eafc_bank_reconciliation");//银行对账单
        noSupList.add("eafc_tax_declaration_repo");//税务申报表
        return noSupList;
    }

    @Override
    public void preProcessExportData(List<AbstractReportColumn> exportColumns, DynamicObjectCollection data, NumberFormatProvider numberFormatProvider) {
        super.preProcessExportData(exportColumns, data, numberFormatProvider);
        ReportList reportList = getView().getControl("reportlistap");
        // 行状态，被选择行号,Integer
        ArrayList selRows = (ArrayList)reportList.getEntryState().get("selRows");
        // Rows are filtered only when something is selected; with no selection the whole data set
        // is exported unchanged.
        if(!data.isEmpty() && selRows != null && !selRows.isEmpty()){
            Iterator<DynamicObject> iterator = data.iterator();
            while (iterator.hasNext()){
                DynamicObject obj = iterator.next();
                // Row numbers are matched against the selected row list, so with selRows [1, 3]
                // and rows whose fseq is 1, 2 and 3, only rows 1 and 3 stay in the export.
                int fseq = (int)obj.get("fseq");
                if(!selRows.contains(fseq)){
                    // Removal goes through the iterator so the collection can shrink while it is
                    // being walked.
                    iterator.remove();
                }
            }
        }
    }

    @Override
    public void initialize() {

        super.initialize();

    }

    @Override
    public void beforeBindData(EventObject e) {

        super.beforeBindData(e);
        // A parentViewId custom parameter marks a form opened from another view; only forms opened
        // without it reach the entity id check.
        Object parentViewId = this.getView().getFormShowParameter().getCustomParam("parentViewId");
        if (null == parentViewId) {
            String entityId = this.getView().getEntityId();
            if (this.getNoSupportedBatchViewFormIds().contains(entityId)) {
                // The eafc_batch_view control is made visible only when the entity id appears in
                // getNoSupportedBatchViewFormIds.
                this.getView().setVisible(true, "eafc_batch_view");

            }
        }

    }

    @Override
    public void afterCreateNewData(EventObject e) {
        super.afterCreateNewData(e);
        JSONArray retObj = new JSONArray();
        ReportList reportList = (ReportList)this.getView().getControl(REPORTLIST);
        List<AbstractReportColumn> columns = reportList.getColumns();
        // Only ReportColumn instances are serialized; other column kinds, such as column groups,
        // are left out of the cached array.
        for (AbstractReportColumn column : columns) {
            if (column instanceof ReportColumn) {
                ReportColumn reportColumn = (ReportColumn)column;
                retObj.add(SerializationUtils.serializeToBase64(reportColumn));
            }
        }
        // This cached string is what beforeQuery sends as EAFC_REPORT_COLUMNS, so this event must
        // run before the first query or the back end receives null.
        this.getView().getPageCache().put(EAFC_REPORT_CACHE_KEY, retObj.toJSONString());
    }

    protected boolean hasColumn(String key) {
        ReportList reportList = (ReportList)this.getView().getControl(REPORTLIST);
        List<AbstractReportColumn> columns = reportList.getColumns();
        for (AbstractReportColumn column : columns) {
            if (column instanceof ReportColumn) {
                ReportColumn reportColumn = (ReportColumn)column;
                // Matching uses the column's data index, not its field key as in hideColumns, so a
                // key is found only if it equals the data index exactly.
                if (key.equals(reportColumn.getDateIndex())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 获取当前有权限的组织，结果缓存在页面缓存中
     */
    protected List<Long> getPermOrgIds(boolean isRefresh) {
        String orgCache = getPageCache().get(WATCH_PERM_ORG_CACHE);
        List<Long> retIds = new ArrayList<>();
        // On the first call the permitted organizations are computed and stored as JSON, and later
        // calls parse the cached list instead of recomputing it.
        if (StringUtils.isBlank(orgCache)) {
            String appId = this.getModel().getDataEntityType().getAppId();
            String openAppId = this.getView().getFormShowParameter().getAppId();
            long userid = Long.parseLong(RequestContext.get().getUserId());
            String formName = this.getModel().getDataEntityType().getName();
            retIds = PageUtils.getPermOrgIds(appId, openAppId, formName);
            getPageCache().put(WATCH_PERM_ORG_CACHE, JSONArray.toJSONString(retIds));
        } else {
            retIds = JSONArray.parseArray(orgCache, Long.class);
        }
        // parseArray or the utility can yield null, and callers always get a non-null list.
        if (retIds == null) {
            retIds = new ArrayList<>();
        }
        return retIds;
    }

    @Override
    protected void filterContainerInit(FilterContainerInitEvent evt, ReportQueryParam param) {
        super.filterContainerInit(evt, param);
        // 列表查询的时候的过滤列表
        List<FilterColumn> commonFilterColumns = evt.getCommonFilterColumns();

        PermCollection permCollection = PermCollection.getInstance(this.getPageCache(), this, false);
        /**
         * 界面控件的上下文
         * 将组织的归档组织改为表头过滤
         */
        FilterColumn firstColumn = commonFilterColumns.get(0);
        // The first common filter column supplies the control context for any new archive
        // organization column, so the common filter list must not be empty here.
        ControlContext context = firstColumn.getContext();
        Optional<FilterColumn> generalOrgOpt = commonFilterColumns.stream()
                .filter(item -> item.getFieldName().contains("eafc_general_org")).findFirst();
        // A general organization column is removed, and an archive organization column is inserted
        // only when none exists yet, so the organization filter always appears once.
        if (generalOrgOpt.isPresent()) {
            // The cast assumes the matched column is a CustomBaseDataFilterColumn; its base entity
            // and entity type are copied to the new column.
            CustomBaseDataFilterColumn column = (CustomBaseDataFilterColumn)generalOrgOpt.get();
            commonFilterColumns.remove(column);

            Optional<FilterColumn> arcOrgOpt = commonFilterColumns.stream()
                    .filter(item -> item.getFieldName().contains("eafc_arcorg")).findFirst();
            if (!arcOrgOpt.isPresent()) {

                CustomBaseDataFilterColumn commonFilterColumn = new CustomBaseDataFilterColumn();
                commonFilterColumn.setFieldName("eafc_arcorg");
                commonFilterColumn.setCaption(new LocaleString("归档组织"));
                commonFilterColumn.setContext(context);
                commonFilterColumn.setBaseEntityId(column.getBaseEntityId());
                commonFilterColumn.setEntityType(column.getEntityType());
                commonFilterColumn.addProp();
                // Inserting at index 0 puts the archive organization filter first in the filter
                // bar.
                commonFilterColumns.add(0, commonFilterColumn);
            }
        }
        /**当前选中的归档组织**/
        Optional<FilterColumn> arcOrgFilterColumnOpt = commonFilterColumns.stream()
                .filter(item -> item.getFieldName().contains("eafc_arcorg")).findFirst();
        List<Object> currentArcorgList = new ArrayList<>();
        if (arcOrgFilterColumnOpt.isPresent()) {
            currentArcorgList = this.getCurrentArcOrgList(arcOrgFilterColumnOpt.get());
        }
        String orgId = RequestContext.get().getOrgId() + "";
        /**
         * 过滤组织
         */
        List<ComboItem> permOrgcomboItemList = new ArrayList<>(8);
        for (FilterColumn filterColumn : commonFilterColumns) {
            // Only a column whose field name is exactly eafc_arcorg and which is a
            // CommonFilterColumn gets its combo items rebuilt.
            if (filterColumn.getFieldName().equals("eafc_arcorg") && filterColumn instanceof CommonFilterColumn) {
                CommonFilterColumn common = (CommonFilterColumn)filterColumn;
                HasEafcPermOrgResult permOrgResult = this.getHasEafcPermOrgResult();
                permOrgcomboItemList = common.getComboItems();
                // When the permission result lists no organizations, the column keeps its existing
                // combo items; otherwise the items are built from the permitted organization
                // records, with name as caption and id as value.
                if (!permOrgResult.getHasPermOrgs().isEmpty()) {
                    permOrgcomboItemList =
                            permOrgResult.getHasPermOrgDyObjs(30, currentArcorgList).stream().map(v -> new ComboItem(
                                    new LocaleString(v.getString("name")), v.getString("id"))).collect(Collectors.toList());
                }
                common.setComboItems(permOrgcomboItemList);
                if (!permOrgcomboItemList.isEmpty()) {
                    // The first permitted organization becomes the default, which is the selection
                    // used when the page first loads.
                    common.setDefaultValue(permOrgcomboItemList.get(0).getValue());
                }
            }
        }
        /**
         * 账簿过滤
         */
        if (arcOrgFilterColumnOpt.isPresent()) {
            // The selection is read again after the combo items and default value were reset, so
            // the book type filter follows the updated organization state.
            currentArcorgList = this.getCurrentArcOrgList(arcOrgFilterColumnOpt.get());
        }
        // BookTypeUtil narrows the book type filter to the types allowed for the selected archive
        // organizations.
        BookTypeUtil.filterBookType(commonFilterColumns, currentArcorgList, permCollection);

    }

    private static List<Object> getCurrentArcOrgList(FilterColumn filterColumn) {// 当前选中的归档组织列表
        List<Object> currentArcorgList = new ArrayList<>();
        ControlFilters controlFilters = filterColumn.getContext().getControlFilters();
        // With control filters present, an id filter's value is returned and a name filter stops
        // the scan; without them the column's default values are used.
        if (controlFilters != null) {
            Map<String, ControlFilter> controlFilterMap = controlFilters.getFilters();
            for (Map.Entry<String, ControlFilter> entry : controlFilterMap.entrySet()) {
                if (entry.getKey().equals("eafc_arcorg.id")) {
                    // The id filter value is taken as the list of selected organization ids, and
                    // the scan ends at the first matching key in map iteration order.
                    currentArcorgList = entry.getValue().getValue();
                    break;
                }
                if (entry.getKey().equals("eafc_arcorg.name")) {
                    ControlFilter controlFilter = entry.getValue();
                    Object value = controlFilter.getValue();
                    CompareTypeEnum compareType = controlFilter.getCompareType();
                    // 按名称过滤时不解析组织集合，返回空列表
                    break;
                }
            }
        } else {
            currentArcorgList = filterColumn.getDefaultValues();
        }
        return currentArcorgList;
    }

    @Override
    public HasEafcPermOrgResult getHasEafcPermOrgResult() {
        FormShowParameter parameter = this.getView().getFormShowParameter();
        String appId = parameter.getAppId();
        String entityId = this.getView().getEntityId();
        // Permission is checked for the opened app and this entity against a fixed permission item
        // id.
        return PageUtils.hasPermOrgIds(appId, entityId, "47150e89000000ac");
    }

    /**
     * 查询参数设置权限
     */
    @Override
    public void beforeQuery(ReportQueryParam queryParam) {
        super.beforeQuery(queryParam);
        Object customParam = queryParam.getCustomParam();
        // 将页面缓存的报表列传至报表的后台插件
        String cacheReportString = this.getView().getPageCache().get(EAFC_REPORT_CACHE_KEY);
        Map<String, Object> map = new HashMap<>();
        map.put("EAFC_REPORT_COLUMNS", cacheReportString);
        map.put("EAFC_REPORT_SHOW_DETAIL", this.getView().getPageCache().get(EAFC_SHOW_DETAIL_CACHE_KEY));
        // The new map becomes the query's custom parameter, carrying the cached columns and the
        // show-detail value to the back-end plugin.
        queryParam.setCustomParam(map);

        PermCollection permCollection = PermCollection.getInstance(getPageCache(), this, false);
        // The organization restriction is added only when the report has an eafc_arcorg column,
        // checked by data index.
        if (hasColumn("eafc_arcorg")) {
            HasEafcPermOrgResult permOrgResult = permCollection.getPermOrgResult();
            String deOrgName = "eafc_arcorg.id";
            DynamicObject entity = getModel().getDataEntity();
            FilterInfo filter = queryParam.getFilter();
            if (filter != null) {
                List<QFilter> qFilters = filter.getQFilters();
                Object orgId = filter.getValue(deOrgName);
                List<Long> permOrgIds = permOrgResult.getHasPermOrgs();
                // Without an organization chosen by the user, the query is limited to the
                // permitted organization ids, both as a filter item and as a QFilter, so the
                // displayed filter and the executed query agree.
                if (orgId == null) {
                    filter.addFilterItem(deOrgName, permOrgIds, CompareTypeEnum.IN.name());
                    qFilters.add(new QFilter(deOrgName, "in", permOrgIds));

                }
            }
        }
        /**
         * 会计账簿过滤
         */
        if (hasColumn("eafc_book_type")) {
            String deBookTypeName = "eafc_book_type.id";
            FilterInfo filter = queryParam.getFilter();
            if (filter != null) {
                List<QFilter> qFilters = filter.getQFilters();
                Object bookTypeId = filter.getValue(deBookTypeName);
                // Passing null organizations requests the permitted book types without limiting
                // them to a selected organization.
                List<Long> permBookTypeIds = BookTypeUtil.getPermBookTypeIds(permCollection, null, -1);
                if (bookTypeId == null) {
                    // 说明未选中过滤条件会计账簿
                    filter.addFilterItem(deBookTypeName, permBookTypeIds, CompareTypeEnum.IN.name());
                    qFilters.add(new QFilter(deBookTypeName, "in", permBookTypeIds));
                }
            }
        }

    }

    @Override
    public void filterContainerBeforeF7Select(BeforeFilterF7SelectEvent evt) {
        super.filterContainerBeforeF7Select(evt);
        String refEntityId = evt.getRefEntityId();
        PermCollection permCollection = PermCollection.getInstance(this.getPageCache(), this, false);
        FilterColumn filterColumn = getFilterColumn("eafc_arcorg");
        // The reference entity id decides the restriction: archive organization F7s show only
        // permitted organizations, and book type F7s show only book types permitted for the
        // selected organizations.
        if ("eafc_arcorg".equals(refEntityId)) {
            HasEafcPermOrgResult hasEafcPermOrgResult = permCollection.getPermOrgResult();
            List<Long> hasPermOrgs = hasEafcPermOrgResult.getHasPermOrgs();
            // 没有全部组织权限时按有权限的组织过滤
            if (!hasEafcPermOrgResult.hasAllOrgPerm()) {
                evt.addCustomQFilter(new QFilter("id", "in", hasPermOrgs));
            }
        } else if ("eafc_book_type".equals(refEntityId)) {
            // If the filter bar has no archive organization column, null is passed and the book
            // types are not tied to a selected organization.
            List<Object> currentArcOrgList = null;
            if (filterColumn != null) {
                currentArcOrgList = getCurrentArcOrgList(filterColumn);
            }

            List<Long> permBookTypeIds = BookTypeUtil.getPermBookTypeIds(permCollection, currentArcOrgList, -1);
            evt.addCustomQFilter(new QFilter("id", "in", permBookTypeIds));
        }

    }

    protected FilterColumn getFilterColumn(String filterKey) {
        FilterContainer filterContainer = this.getView().getControl("filtercontainerap");
        if (filterContainer == null) {
            return null;
        }
        List<Control> items = filterContainer.getItems();
        if (items != null) {
            Optional<Control> filterGridViewOpt =
                    items.stream().filter(item -> item instanceof FilterGridView).findFirst();
            if (filterGridViewOpt.isPresent()) {
                FilterGridView filterGridView = (FilterGridView)filterGridViewOpt.get();
                return (FilterColumn)filterGridView.getItems().stream()
                        .filter(item -> StringUtil.contains(((FilterColumn)item).getFieldName(), filterKey)).findFirst()
                        .orElse(null);
            }
        }
        return null;
    }

    @Override
    public void setSortAndFilter(List<SortAndFilterEvent> allColumns) {
        super.setSortAndFilter(allColumns);
        // Every column is made both sortable and filterable, overriding whatever the parent set.
        for (SortAndFilterEvent evt : allColumns) {
            evt.setFilter(true);
            evt.setSort(true);
        }
    }



    public void showColumns(String...fields) {
        hideColumns(Arrays.asList(fields),false);
    }

    public void hideColumns(String...fields) {
        hideColumns(Arrays.asList(fields),true);
    }

    /**
     * Columns are matched by field key; names not present in the report are ignored, and only
     * ReportColumn instances are touched.
     */
    public void hideColumns(List<String> fields,boolean isHide) {
        ReportList reportList = (ReportList) this.getView().getControl("reportlistap");
        reportList.getColumns().forEach(column->{
            if (column instanceof ReportColumn) {
                ReportColumn rcol = (ReportColumn) column;
                if (fields.contains(rcol.getFieldKey())) {
                    rcol.setHide(isHide);
                }
            }
        });
    }

    @Override
    public void beforeClosed(BeforeClosedEvent e) {
        super.beforeClosed(e);
        FormShowParameter showParameter = getView().getFormShowParameter();
        final Object customParam = showParameter.getCustomParam("CUS_TYPE_1");
        // When the form was opened with CUS_TYPE_1 set to this form id, closing it also closes the
        // parent view.
        if ("fpy_fr_report_dy_form".equals(customParam) ) {
            this.getView().getParentView().close();
        }
    }
}
