/*
 * Drives a form that pairs a custom tree-menu control with a tab container whose pages host child
 * list or report views keyed by the selected node's business number. beforeBindData asks the
 * subclass for the menu tree, caches it serialized in the page cache with its first node as the
 * current selection, and sends it to the custom control. customEvent then handles the control's
 * selection and collapse events against that cached state. String flags in the page cache
 * coordinate the tab captions: applyUpdateTabCount requests a recount, and the countdown timer (or
 * the statistic progress bar) counts each child view's rows into its tab caption. The countdown
 * restarts itself until every tab of the current node has been counted. Subclasses supply the
 * tree, the tabs for the selected node and the caption pattern for each tab.
 */
package kd.eafc.common.plugin.treetab;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EventObject;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kd.bos.algo.DataSet;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.entity.report.IReportListModel;
import kd.bos.ext.form.control.CountDown;
import kd.bos.ext.form.control.CustomControl;
import kd.bos.ext.form.control.events.CountDownEvent;
import kd.bos.ext.form.control.events.CountDownListener;
import kd.bos.filter.FilterControlHelper;
import kd.bos.form.FormShowParameter;
import kd.bos.form.IFormView;
import kd.bos.form.container.Tab;
import kd.bos.form.container.TabPage;
import kd.bos.form.control.Control;
import kd.bos.form.control.ProgressBar;
import kd.bos.form.control.events.AfterSearchClickListener;
import kd.bos.form.control.events.ItemClickEvent;
import kd.bos.form.control.events.ProgressEvent;
import kd.bos.form.control.events.ProgresssListener;
import kd.bos.form.control.events.SearchClickEvent;
import kd.bos.form.control.events.TabSelectEvent;
import kd.bos.form.control.events.TabSelectListener;
import kd.bos.form.control.events.TreeNodeClickListener;
import kd.bos.form.events.AfterBindDataEvent;
import kd.bos.form.events.AfterBindDataListener;
import kd.bos.form.events.AfterDoOperationEventArgs;
import kd.bos.form.events.BeforeClosedEvent;
import kd.bos.form.events.CustomEventArgs;
import kd.bos.form.events.SetFilterEvent;
import kd.bos.form.events.SetFilterListener;
import kd.bos.list.BillList;
import kd.bos.list.IListView;
import kd.bos.list.events.ListRowClickListener;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.mvc.list.ListView;
import kd.bos.mvc.report.ReportView;
import kd.bos.orm.query.QFilter;
import kd.bos.report.IReportView;
import kd.bos.report.ReportList;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.eafc.common.category.CategoryManagerHelper;
import kd.eafc.common.category.CategoryScheme;
import kd.eafc.common.dto.tree.TidyMenuTreeMenuDto;
import kd.eafc.common.plugin.AbstractCommonFormPlugin;
import kd.eafc.common.util.PageUtils;
import kd.eafc.common.util.StringUtil;
import kd.eafc.common.util.VoucherTidyTipUtil;

/**
 * @Description 类树耦合+tab类通用基类
 */
public abstract class AbstractTreeTabFormPlugin extends AbstractCommonFormPlugin implements TreeNodeClickListener
        , AfterSearchClickListener, ListRowClickListener, AfterBindDataListener
        , TabSelectListener, SetFilterListener, ProgresssListener, CountDownListener {
    private static Log logger = LogFactory.getLog(AbstractTreeTabFormPlugin.class );

    protected static final int MAX_LEVEL = 50;

    protected static final String FORMID = "";
    protected static final String TAB_CALL_BACK_KEY = "Tab_Call_Back_KEY";



    protected static String TAB_PAGEAP1 = "eafc_tabpageap1";
    protected static String TAB_PAGEAP2 = "eafc_tabpageap2";
    protected static String TAB_PAGEAP3 = "eafc_tabpageap3";
    protected static String TAB_PAGEAP4 = "eafc_tabpageap4";
    protected static String TAB_PAGEAP5 = "eafc_tabpageap5";

    protected static final String CATEGORY_SCHEME_CACHE_KEY = "CategoryScheme_CACHE_KEY";
    /**
     * Key of the tab container; registerListener subscribes to its tab selection and
     * beforeSwitchMenuEvt rewrites the captions of its pages.
     */
    protected static final String EafcTabAp = "eafc_tabap";
    protected static String CacheKey_initVolumeFilter = "init_volume_filter";
    protected static String CacheKey_initFileFilter = "init_file_filter";
    protected static String CacheKey_initCommonFilter = "init_common_filter";

    protected static String VolFilterContainerAp = "eafc_v_filtercontainerap";
    protected static String FileFilterContainerAp = "eafc_f_filtercontainerap";
    protected static String InvFilterContainerAp = "eafc_i_filtercontainerap";
    protected static String FilterTabApKey = "eafc_filter_tabap";

    protected static final String BILLLISTAP = "billlistap";

    /**
     * Key of the countdown control used as a polling timer: afterCreateNewData starts it with
     * duration 1, and onCountDownEnd restarts it until all tab counts are filled in.
     */
    public static final String COUNT_DOWN_AP= "eafc_countdownap";

    /**
     * Page cache flag written as "true" by updateShowForm while the shown tabs are being rebuilt;
     * while it is true, tabSelected does not refresh the child list, and onCountDownEnd sets it
     * back to "false" once every tab has been counted.
     */
    protected static final String ISIN_UPDATESHOWFORM_CACHE="ISIN_UPDATESHOWFORM_CACHE";

    protected static final String FILE_FROM_CACHE_KEY="EAFC_FileFromCacheKey";
    // 业务对象存缓存(凭证的单据)
    protected static final String BUSINESS_OBJ_CACHE_KEY="EAFC_BusinessObjCacheKey";



    /**
     * 缓存开关菜单
     */
    protected static final String TIDY_MENU_SWITCH_CACHE_DTO_KEY = "EAFC_TidyMenuSwitchCacheDtoKey";

    /**
     * Page cache key that tabSelected overwrites with the key of the most recently selected tab.
     */
    public static final String PREV_TAB_KEY_CACHE="PREV_TAB_KEY_CACHE";
    // tabCache名称
    public static final String FILTER_TAB_BIND_TIME_CACHE = "FILTER_TAB_BIND_TIME_CACHE";

    /**
     * Page cache flag set to "true" on the first countdown end or statistic progress event,
     * marking the tab views as initialised; later events leave it unchanged.
     */
    public static final String AFTER_TAB_VIEW_INIT_CACHE="AFTER_TAB_VIEW_INIT_CACHE";

    @Override
    public void initialize() {
        super.initialize();

    }

    /**
     * Subscribes to tab selection and to the countdown, whose end event drives the caption
     * refresh; both controls are looked up and used without a null check, so the form must contain
     * them.
     */
    @Override
    public void registerListener(EventObject e) {
        super.registerListener(e);

        e.getSource();

        Tab tabAp = getControl(EafcTabAp);

        tabAp.addTabSelectListener(this);
        CountDown countdown = this.getView().getControl(COUNT_DOWN_AP);
        countdown.addCountDownListener(this);

    }



    /**
     * Polls the child views of the current node's tabs and writes their record counts into the tab
     * captions, restarting the countdown until all tabs are done.
     */
    @Override
    public void onCountDownEnd(CountDownEvent evt) {
        CountDownListener.super.onCountDownEnd(evt);

        evt.getSource();

        CountDown bar = (CountDown)evt.getSource();
        String barKey = bar.getKey();

        // Only the plugin's own countdown control is handled; other countdowns on the form are
        // ignored.
        if(COUNT_DOWN_AP.equals(barKey)){




            String isAfterTabViewInit = this.getView().getPageCache().get(AFTER_TAB_VIEW_INIT_CACHE);
            if(!Boolean.TRUE.toString().equals(isAfterTabViewInit)){
                //设置单据列表初始化完成cache
                this.getView().getPageCache().put(AFTER_TAB_VIEW_INIT_CACHE,Boolean.TRUE.toString());
            }

            // Unless a recount was requested through applyUpdateTabCount, the handler returns here
            // without restarting the countdown, so the polling chain ends.
            String isRefresh = this.getView().getPageCache().get("EAFC_APPLY_REFRESH_PAGE_TABS_CACHE");
            int havPreCount = 0;

            if(!Boolean.TRUE.toString().equals(isRefresh))
                return;


            //获取当前选中的树节点的所有tab
            List<TabPage> currentTabsByMenu = getCurrentTabsByMenu();
            // Each tab's child view is found under the key busNum-tabKey built from the currently
            // selected tree node.
            for (int i = 0; i < currentTabsByMenu.size(); i++) {
                TabPage tabPage= currentTabsByMenu.get(i);
                String tabKey =  tabPage.getKey();
                TidyMenuTreeMenuDto menuDto = getSelectMenuDto();
                IFormView childPageView = PageUtils.getChildView(this.getView(), getChildPageKey(menuDto.getBusNum(), tabKey));
                // A tab whose child view is not open yet, or not yet bound, is not counted, so
                // havPreCount stays below the tab count and the timer is restarted below.
                if(childPageView!=null){
                    // The count is taken only after the child form has set its own bind flag to
                    // "true", so its filters are final.
                    if(Boolean.TRUE.toString().equals(childPageView.getPageCache().get("FORM_IS_AFTER_BIND_CACHE"))){
                        if(childPageView instanceof ListView) {
                            ListView listView = (ListView) childPageView;

                            // A list view without the bill list control is skipped and stays
                            // uncounted for this round.
                            BillList billlistap = childPageView.getControl("billlistap");

                            if (billlistap == null) {
                                continue;
                            }

                            // The count is a fresh query with the child view's current filters,
                            // not the list's loaded page. try-with-resources closes the DataSet.
                            List<QFilter> needFilters = PageUtils.getViewFilters(childPageView);
                            needFilters.size();
                            String entityId = listView.getEntityTypeId();
                            int count;
                            try (DataSet ds = QueryServiceHelper.queryDataSet(this.getClass().getName(), entityId, "id", needFilters.toArray(new QFilter[0]), null)) {
                                count = ds.count("id", false);
                            }

                            // getTabNameByKey returns a format pattern with one placeholder: for
                            // example, a pattern "Vouchers(%s)" with a count of 12 gives
                            // "Vouchers(12)".
                            String tabExp = getTabNameByKey(tabKey);
                            tabPage.setText(new LocaleString(String.format(tabExp, count)));
                            havPreCount++;
                        }
                        else if(childPageView instanceof ReportView ) {
                            ReportList reportList = childPageView.getControl("reportlistap");
                            IReportListModel reportModel = reportList.getReportModel();
                            int rowCount = reportModel.getRowCount();

                            String tabExp = getTabNameByKey(tabKey);
                            tabPage.setText(new LocaleString(String.format(tabExp, rowCount+"")));
                            havPreCount++;
                        }
                    }
                }
            }
            // The recount is complete only when every tab was counted: with 3 tabs and 2 bound
            // child views, havPreCount is 2, so the countdown is restarted with duration 1 and
            // polls again.
            if(havPreCount == currentTabsByMenu.size()){
                this.getView().getPageCache().put("EAFC_APPLY_REFRESH_PAGE_TABS_CACHE",Boolean.FALSE.toString());
                String isInUpdateCache = this.getView().getPageCache().get(ISIN_UPDATESHOWFORM_CACHE);
                if(Boolean.TRUE.toString().equals(isInUpdateCache))
                    this.getView().getPageCache().put(ISIN_UPDATESHOWFORM_CACHE,Boolean.FALSE.toString());
            }
            else{
                bar.setDuration(1);
                bar.start();
            }



        }
    }

    @Override
    public void beforeBindData(EventObject e) {
        super.beforeBindData(e);
        // initMenu runs first because it writes the current node and serialized tree into the page
        // cache, which later lookups of the selected node read.
        initMenu();
        initView();
    }

    /**
     * Hides the toolbar and filter tab, marks the tabs as being rebuilt, and activates the tab
     * named by the EAFC_INIT_VOUCHERTIDY_FIRST_TAB show parameter when it is not blank.
     */
    protected void initView() {
        // 隐藏工具栏
        this.getView().setVisible(false, "eafc_toolbarap","eafc_filter_tabap");

        updateShowForm();

        // 初始化默认展开
        FormShowParameter showParameter = this.getView().getFormShowParameter();
        String firstCategory = (String)showParameter.getCustomParam("EAFC_INIT_VOUCHERTIDY_FIRST_CATEGORY");
        String firstTab = (String)showParameter.getCustomParam("EAFC_INIT_VOUCHERTIDY_FIRST_TAB");
        if(StringUtil.isNotBlank(firstTab)){
            // 指定tab展开
            Tab tab = this.getView().getControl("eafc_tabap");
            tab.activeTab(firstTab);
        }


    }

    @Override
    public void afterCreateNewData(EventObject e) {
        super.afterCreateNewData(e);

        // Starts the countdown that first polls the tab counts once the new data exists.
        CountDown countDown = this.getView().getControl("eafc_countdownap");
        countDown.setDuration(1);
        countDown.start();





    }

    /**
     * Builds the subclass's tree and stores both the first node id and the Base64-serialized tree.
     * Every later custom event and getSelectMenuDto read the tree from the cache instead of
     * calling createMenuTree again.
     */
    protected void initMenu() {

        CategoryManagerHelper helper = new CategoryManagerHelper(0l, 0l);
        CategoryScheme scheme = helper.defaultScheme();
        JSONArray arr = new JSONArray();

        List<TidyMenuTreeMenuDto> dtoList = createMenuTree();
        String treeFirstMenuId = VoucherTidyTipUtil.getTreeFirstMenuId(dtoList);
        this.getView().getPageCache().put("EAFC_CURRENT_TREE_NODE_CACHE",treeFirstMenuId);
        this.getView().getPageCache().put("EAFC_TREE_BASE64_CACHE", SerializationUtils.serializeToBase64(dtoList));

        // On first display, the first node is selected and no node is collapsed.
        sendDataToCustom(dtoList, treeFirstMenuId, new JSONArray());
    }

    /**
     * Pushes one JSON payload to the tree control with the keys treeData, selectedId and
     * collapseIds. The tree objects are converted by fastjson when the payload is sent.
     */
    protected void sendDataToCustom(Object dtoList, String selectId, JSONArray collapseIds) {
            // 设定树数据
            CustomControl customControl = (CustomControl)this.getView().getControl("eafc_customcontrolap");
            JSONObject treeData = new JSONObject();
            treeData.put("treeData", dtoList);
            treeData.put("selectedId", selectId);
            treeData.put("collapseIds", collapseIds);
            customControl.setData(treeData);
    }

    @Override
    public void customEvent(CustomEventArgs e) {
        super.customEvent(e);

        String args = e.getEventArgs();
        String method = e.getEventName();
        String key = e.getKey();


        // Both the tree and the selection come from the page cache, so this relies on initMenu
        // having run during beforeBindData.
        List<TidyMenuTreeMenuDto> treeMenu =   (List<TidyMenuTreeMenuDto>)SerializationUtils.deSerializeFromBase64(this.getView().getPageCache().get("EAFC_TREE_BASE64_CACHE"));
        String selectId =  this.getView().getPageCache().get("EAFC_CURRENT_TREE_NODE_CACHE");


        switch(method){
            case "getSelectedId":
                // A blank value, or the literal text "null", sent by the control is ignored, as is
                // reselecting the node that is already current.
                if(StringUtil.isBlank(args)||"null".equals(args)){
                    return;
                }
                if(StringUtils.equals(selectId, args)){
                    // 选中tree节点未变化
                    return;
                }
                // Previously saved collapsed nodes are sent back with the new selection so the
                // control keeps them collapsed.
                String collapseIdsJson=  this.getView().getPageCache().get("EAFC_CURRENT_TREE_COLLAPSE_CACHE");

                JSONArray collapseIds = new JSONArray();
                if(StringUtil.isNotBlank(collapseIdsJson)) {
                    collapseIds = JSONArray.parseArray(collapseIdsJson);
                }

                // beforeSwitchMenuEvt must run before the current node cache is overwritten,
                // because it builds the child page keys from the old node's business number. It is
                // skipped when no node was selected before.
                if(StringUtil.isNotBlank(selectId)){

                    beforeSwitchMenuEvt();

                }
                sendDataToCustom(treeMenu, args, collapseIds);
                this.getView().getPageCache().put("EAFC_CURRENT_TREE_NODE_CACHE",args);


                afterSwitchMenuEvt();
                break;
            // args carries a JSON array of collapsed node ids. The tree is resent with the
            // unchanged selection, and the array is cached so later selection changes keep those
            // nodes collapsed.
            case "getCollapseIds":
                // 选中节点发生了变化之后,收起了其他节点,默认重新选中当前选中项
                if(StringUtils.equals(selectId, args)){
                    // 选中tree节点未变化,判定异常
                    return;
                }
                JSONArray collapseIdsNew = JSON.parseArray(args);
                sendDataToCustom(treeMenu, selectId, collapseIdsNew);
                // 保存收起的菜单节点,后续不再收起
                this.getView().getPageCache().put("EAFC_CURRENT_TREE_COLLAPSE_CACHE",collapseIdsNew.toJSONString());
            default:
                break;
        }

    }

    //由子类实现构建树形菜单信息
    protected abstract  List<TidyMenuTreeMenuDto> createMenuTree();

    /**
     * Groups the category scheme's rows by eafc_category_type and loads each group's
     * eafc_category.id values from the cache, using the type as the entity name. For example, rows
     * (A,1), (A,2), (B,3) load {A:[1,2], B:[3]}. An empty scheme gives an empty map.
     */
    protected Map<String, List<DynamicObject>> getCurrentBusinessMap() {
        CategoryScheme categoryScheme = getCategorySchemeCache();
        DynamicObjectCollection categoryCollection = categoryScheme.getDynamicObjectCollection();
        Map<String, List<DynamicObject>>  categoryDyMap = new HashMap<>();
        if(categoryCollection==null||categoryCollection.isEmpty()){
            return categoryDyMap;
        }
        Map<String, List<Long>> categoryIds = categoryCollection.stream().collect(Collectors.groupingBy(item -> item.getString("eafc_category_type"), Collectors.mapping(item -> item.getLong("eafc_category.id"), Collectors.toList())));

        categoryIds.entrySet().forEach(entry->{
            String key = entry.getKey();
            List<Long> value = entry.getValue();
            categoryDyMap.put(key, new ArrayList<>(BusinessDataServiceHelper.loadFromCache(value.toArray(), key).values()));
        });
        return categoryDyMap;
    }

    /**
     * Lazily caches the default category scheme: the first call builds and serializes it, and
     * later calls deserialize the cached Base64 text.
     */
    protected CategoryScheme getCategorySchemeCache() {
        String categorySchemeRowJson = this.getView().getPageCache().get(CATEGORY_SCHEME_CACHE_KEY);
        if(StringUtils.isNotBlank(categorySchemeRowJson)){
            return CategoryManagerHelper.deserializeToBase64Scheme(categorySchemeRowJson);
        }

        CategoryManagerHelper managerHelper = new CategoryManagerHelper(null, null);
        CategoryScheme categoryScheme = managerHelper.defaultScheme();
        String base64Scheme = CategoryManagerHelper.serializeToBase64Scheme(categoryScheme);
        this.getView().getPageCache().put(CATEGORY_SCHEME_CACHE_KEY, base64Scheme);
        return categoryScheme;
    }

    @Override
    public void itemClick(ItemClickEvent evt) {
        super.itemClick(evt);
       evt.getItemKey();

    }

    @Override
    public void afterBindData(EventObject e) {
        super.afterBindData(e);


    }

    @Override
    protected List<String> getListenerCustomKeys() {
        // Registers the tree control so that its events reach customEvent.
        return Arrays.asList("eafc_customcontrolap");
    }

    /**
     * 树菜单即将切换事件
     */
    private void beforeSwitchMenuEvt() {

        // 取消子页面的缓存
        List<String> childPageCacheKeys = getCurrentChildPageCacheKeys();
        // Removing the old node's child page caches makes the child views be rebuilt for the newly
        // selected node.
        if(childPageCacheKeys!=null&&childPageCacheKeys.size()>0){
            // 移除
            childPageCacheKeys.forEach(key->PageUtils.removeChildPageCache(this.getView(), key));
        }

        // Every page of the tab container, not only the old node's tabs, gets its caption pattern
        // formatted with a loading placeholder until the counts arrive.
        Tab tabApControl = (Tab)this.getControl(EafcTabAp);
        List<Control> tabAps = tabApControl.getItems();

        if(tabAps!=null){
            tabAps.stream().forEach(item->{
                if (item instanceof TabPage){
                    TabPage tabPage = (TabPage)item;
                    String tabExp = getTabNameByKey(tabPage.getKey());
                    tabPage.setText(new LocaleString(String.format(tabExp, "加载中...")));
                }
            });
        }




    }

    private void afterSwitchMenuEvt() {
        updateShowForm();
    }

    protected void updateShowForm() {
        // Sets the rebuild flag, which suppresses child list refreshes in tabSelected until the
        // countdown finishes a full recount.
        this.getView().getPageCache().put(ISIN_UPDATESHOWFORM_CACHE,Boolean.TRUE.toString());
    }

    /**
     * 取此tab页签绑定列表的上下文
     */
    private List<IFormView> getCurrentChildPageViews(){
        // 获取当前分组下的所有tabs
        List<TabPage> tabs = getCurrentTabsByMenu();
        TidyMenuTreeMenuDto menuDto = getSelectMenuDto();
        // The views are returned in the same order as the current node's tabs.
        return tabs.stream().map(tab -> PageUtils.getChildView(this.getView(), getChildPageKey(menuDto.getBusNum(), tab.getKey()))).collect(Collectors.toList());
    }

    /**
     * Returns one key of the form busNum-tabKey for each tab of the current node.
     */
    protected List<String> getCurrentChildPageCacheKeys(){
        // 获取当前分组下的所有tabs
        List<TabPage> tabs = getCurrentTabsByMenu();
        TidyMenuTreeMenuDto menuDto = getSelectMenuDto();
        return tabs.stream().map(tab -> getChildPageKey(menuDto.getBusNum(), tab.getKey())).collect(Collectors.toList());
    }

    /**
     * Tab pages shown for the selected node; both counting handlers compare the number of counted
     * tabs against this list's size.
     */
    protected abstract List<TabPage>  getCurrentTabsByMenu();

    /**
     * For example, busNum "PZ" and tab "eafc_tabpageap1" give "PZ-eafc_tabpageap1".
     */
    protected String getChildPageKey(String busNum,String tabName){
        return  busNum+ "-" +tabName;
    }

    @Override
    public void beforeClosed(BeforeClosedEvent e) {
        super.beforeClosed(e);

    }

    /**
     * Resolves the current node id against the cached tree, falling back to an empty tree list.
     * Callers call getBusNum on the result without a null check, so the cached node must be found
     * in the tree.
     */
    public TidyMenuTreeMenuDto getSelectMenuDto() {
        String nodeId = this.getView().getPageCache().get("EAFC_CURRENT_TREE_NODE_CACHE");
        List<TidyMenuTreeMenuDto> treeMenu = PageUtils.getPageCacheSerOrElse(this.getView().getPageCache(), "EAFC_TREE_BASE64_CACHE", new ArrayList<>());
        return VoucherTidyTipUtil.getTreeMenuById(treeMenu, nodeId);
    }

    @Override
        public void afterDoOperation(AfterDoOperationEventArgs args) {
            super.afterDoOperation(args);
            args.getOperateKey();
    }

    private void showFileForm(String busNum) {
        if("PZ".equals(busNum)||"DY".equals(busNum)||"HD".equals(busNum)||"FP".equals(busNum)){
        }
        String tipNum="eafc_tabpageap1";
        if(TAB_PAGEAP1.equals(tipNum)||TAB_PAGEAP2.equals(tipNum)||TAB_PAGEAP3.equals(tipNum)||TAB_PAGEAP4.equals(tipNum)||TAB_PAGEAP5.equals(tipNum)){

        }
    }

    public void click(SearchClickEvent evt) {
        FilterControlHelper filterHelper = (FilterControlHelper)evt.getSource();
    }

    @Override
    public void afterBindData(AfterBindDataEvent evt) {
        Control control = (Control)evt.getSource();
        String key = control.getKey();


    }

    /**
     * Child view of one tab under the currently selected node, looked up by the same busNum-tabKey
     * key.
     */
    protected IFormView getCurrentChildPageByTab(String tabKey){
        TidyMenuTreeMenuDto menuDto = getSelectMenuDto();
        return PageUtils.getChildView(this.getView(), getChildPageKey(menuDto.getBusNum(), tabKey));
    }

    /**
     * Records the selected tab. Unless the tabs are being rebuilt, it refreshes the tab's list
     * child view and sends that view's pending actions with this form's response.
     */
    public void tabSelected(TabSelectEvent evt) {
        String tabKey = evt.getTabKey();

        this.getView().getPageCache().put(PREV_TAB_KEY_CACHE,tabKey);

        String isinUpdateShowForm = this.getView().getPageCache().get(ISIN_UPDATESHOWFORM_CACHE);

        if(!Boolean.TRUE.toString().equals(isinUpdateShowForm)){

            IFormView childView = getCurrentChildPageByTab(tabKey);
            if(childView != null){
                if(childView instanceof IListView) {
                   PageUtils.refreshList((IListView) childView);

                    this.getView().sendFormAction(childView);
                }else if(childView instanceof IReportView){

                }
            }

        }

    }

    public void setFilter(SetFilterEvent filterEvt) {
        List<QFilter> qFilters = filterEvt.getQFilters();
    }

    /**
     * Same counting as onCountDownEnd, but driven by the eafc_pro_statistic progress bar. It
     * counts only list views that are not destroyed, and it neither restarts a timer nor clears
     * the rebuild flag.
     */
    @Override
    public void onProgress(ProgressEvent evt) {

        ProgressBar bar = (ProgressBar)evt.getSource();
        String barKey = bar.getKey();

        if("eafc_pro_statistic".equals(barKey)){



            String isAfterTabViewInit = this.getView().getPageCache().get(AFTER_TAB_VIEW_INIT_CACHE);
            if(!Boolean.TRUE.toString().equals(isAfterTabViewInit)){
                //设置单据列表初始化完成cache
                this.getView().getPageCache().put(AFTER_TAB_VIEW_INIT_CACHE,Boolean.TRUE.toString());
            }

            String isRefresh = this.getView().getPageCache().get("EAFC_APPLY_REFRESH_PAGE_TABS_CACHE");
            int havPreCount = 0;

            if(!Boolean.TRUE.toString().equals(isRefresh))
                return;


            //获取当前选中的树节点的所有tab
            List<TabPage> currentTabsByMenu = getCurrentTabsByMenu();
            for (int i = 0; i < currentTabsByMenu.size(); i++) {
                TabPage tabPage= currentTabsByMenu.get(i);
                String tabKey =  tabPage.getKey();
                TidyMenuTreeMenuDto menuDto = getSelectMenuDto();
                IFormView childView = PageUtils.getChildView(this.getView(), getChildPageKey(menuDto.getBusNum(), tabKey));
                ListView childPageView = childView instanceof ListView ? (ListView) childView : null;

                if(childPageView != null && !childPageView.isDestory()){

                        if(Boolean.TRUE.toString().equals(childPageView.getPageCache().get("FORM_IS_AFTER_BIND_CACHE"))){
                            BillList billlistap = childPageView.getControl("billlistap");

                            if (billlistap == null) {
                                continue;
                            }

                            List<QFilter> needFilters = PageUtils.getViewFilters(childPageView);

                            needFilters.size();
                            String entityId = childPageView.getEntityTypeId();
                            int count;
                            try (DataSet ds = QueryServiceHelper.queryDataSet(this.getClass().getName(), entityId, "id", needFilters.toArray(new QFilter[0]), null)) {
                                count = ds.count("id", false);
                            }

                            String tabExp = getTabNameByKey(tabKey);
                            tabPage.setText(new LocaleString(String.format(tabExp, count)));
                            havPreCount++;
                        }

                }

            }
            // Only a full round clears the recount request. Otherwise the flag stays "true" and
            // the next event retries.
            if(havPreCount == currentTabsByMenu.size()){
                this.getView().getPageCache().put("EAFC_APPLY_REFRESH_PAGE_TABS_CACHE",Boolean.FALSE.toString());
            }

        }

    }

    /**
     * Requests a recount; the next countdown end or statistic progress event sees the "true" flag
     * and refreshes the captions.
     */
    protected void applyUpdateTabCount() {
        this.getView().getPageCache().put("EAFC_APPLY_REFRESH_PAGE_TABS_CACHE",Boolean.TRUE.toString());
    }

    /**
     * Returns the caption format pattern for a tab key; it is formatted with one value, either a
     * count or a loading placeholder.
     */
    protected abstract String  getTabNameByKey(String tabKey);




}
