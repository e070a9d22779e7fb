/*
 * Drives a page with a navigation tree in a custom control beside tab pages that host child pages,
 * with the page cache holding the shared state between calls. Before data binding, the tree is
 * built by the subclass, its first node is chosen, and the node id and the Base64-serialized tree
 * are cached and pushed to the custom control. Front-end custom events report either a new
 * selected node or a new set of collapsed nodes. A node switch drops the child page caches for the
 * old node's tabs, resends the tree, records the new id and raises the update flag. Child pages
 * are keyed by the selected node's busNum plus the tab key, and selecting a tab refreshes its list
 * child unless the update flag is set.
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

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.ext.form.control.CountDown;
import kd.bos.ext.form.control.CustomControl;
import kd.bos.ext.form.control.events.CountDownEvent;
import kd.bos.ext.form.control.events.CountDownListener;
import kd.bos.filter.FilterControlHelper;
import kd.bos.form.IFormView;
import kd.bos.form.container.Container;
import kd.bos.form.container.Tab;
import kd.bos.form.control.Control;
import kd.bos.form.control.events.AfterSearchClickListener;
import kd.bos.form.control.events.ItemClickEvent;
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
import kd.bos.list.IListView;
import kd.bos.list.events.ListRowClickListener;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.eafc.common.category.CategoryManagerHelper;
import kd.eafc.common.category.CategoryScheme;
import kd.eafc.common.dto.tree.TidyMenuTreeMenuDto;
import kd.eafc.common.plugin.AbstractCommonFormPlugin;
import kd.eafc.common.util.PageUtils;
import kd.eafc.common.util.StringUtil;
import kd.eafc.common.util.VoucherTidyTipUtil;

/** 
* @description 树导航加TAB页签的基类
*
*/
public abstract class AbstractTreeTabReportFormPlugin extends AbstractCommonFormPlugin implements TreeNodeClickListener, AfterSearchClickListener, ListRowClickListener, AfterBindDataListener, TabSelectListener, SetFilterListener, CountDownListener {
	private static Log logger = LogFactory.getLog(AbstractTreeTabReportFormPlugin.class);
	protected static final int MAX_LEVEL = 50;
	protected static final String FORMID = "";
	
	protected static final String TAB_CALL_BACK_KEY = "Tab_Call_Back_KEY";//标识tab选择后的回调函数
	protected static String TAB_PAGEAP1 = "eafc_tabpageap1";//列表tab
	protected static String TAB_PAGEAP2 = "eafc_tabpageap2";//列表tab
	protected static String TAB_PAGEAP3 = "eafc_tabpageap3";//列表tab
	protected static String TAB_PAGEAP4 = "eafc_tabpageap4";//列表tab
	protected static String TAB_PAGEAP5 = "eafc_tabpageap5";//列表tab
	protected static final String CATEGORY_SCHEME_CACHE_KEY = "CategoryScheme_CACHE_KEY";//分类项页面缓存key
	protected static String EafcTabAp="eafc_tabap";
	protected static String EafcTaFlexAp = "eafc_taflex";
	protected static String CacheKey_initVolumeFilter = "init_volume_filter";
	protected static String CacheKey_initFileFilter = "init_file_filter";
	protected static String CacheKey_initCommonFilter = "init_common_filter";
	protected static String VolFilterContainerAp = "eafc_v_filtercontainerap";
	protected static String FileFilterContainerAp = "eafc_f_filtercontainerap";
	protected static String InvFilterContainerAp = "eafc_i_filtercontainerap";
	protected static String FilterTabApKey = "eafc_filter_tabap";
	protected static final String BILLLISTAP = "billlistap";
	/**
	 * 倒计时控件标识
	 */
	public static final String COUNT_DOWN_AP = "eafc_countdownap";//倒计时
	
	/**
	 * Holds the string "true" once updateShowForm runs; tabSelected skips its child refresh while
	 * the value equals "true".
	 */
	protected static final String ISIN_UPDATESHOWFORM_CACHE = "ISIN_UPDATESHOWFORM_CACHE";//标识是否在树和TAB页签切换时是否手动更新子页面
	protected static final String FILE_FROM_CACHE_KEY = "EAFC_FileFromCacheKey";//存放fileform页面缓存标识
	protected static final String BUSINESS_OBJ_CACHE_KEY = "EAFC_BusinessObjCacheKey";//存放当前业务对象编码返回类型标识
	protected static final String TIDY_MENU_SWITCH_CACHE_DTO_KEY = "EAFC_TidyMenuSwitchCacheDtoKey";//树切换参数页面缓存标识
	/**
	 * Written by tabSelected with the key of the most recently selected tab.
	 */
	public static final String PREV_TAB_KEY_CACHE = "PREV_TAB_KEY_CACHE";
	public static final String FILTER_TAB_BIND_TIME_CACHE = "FILTER_TAB_BIND_TIME_CACHE";
	public static final String AFTER_TAB_VIEW_INIT_CACHE = "AFTER_TAB_VIEW_INIT_CACHE";
	
	@Override
	public void initialize() {
		super.initialize();
	}
	@Override
	public void registerListener(EventObject e) {
		super.registerListener(e);
		e.getSource();
		// The cast lookups expect the form to contain a Tab with key eafc_tabap and a CountDown
		// with key eafc_countdownap; if either is absent the listener call fails on null.
		Tab tabAp = this.getControl(EafcTabAp);
		tabAp.addTabSelectListener(this);
		CountDown countDown = (CountDown) getView().getControl(COUNT_DOWN_AP);
        countDown.addCountDownListener(this);
	}
	@Override
	public void onCountDownEnd(CountDownEvent evt) {
		CountDownListener.super.onCountDownEnd(evt);
	}
	@Override
	public void beforeBindData(EventObject e) {
		super.beforeBindData(e);
		//绑定数据之前先初始化树
		initMenu();
		// Runs after initMenu, so the tree and the current node id are already cached when the
		// update flag is raised.
		initView();
	}
	/**
	 *动态改变界面显示 
	 */
	protected void initView() {
		getView().setVisible(false, "eafc_toolbarap","eafc_filter_tabap");
		updateShowForm();
	}
	@Override
	public void afterCreateNewData(EventObject e) {
		super.afterCreateNewData(e);
	}
	/**
	 * 初始化菜单
	 */
	protected void initMenu() {
		// 加载默认分类方案
				CategoryManagerHelper helper = new CategoryManagerHelper(0L, 0L);
				helper.defaultScheme();
				// 折叠节点
				JSONArray selectNodeIds = new JSONArray();
				// 组装菜单树
				List<TidyMenuTreeMenuDto> treeMenus = createMenuTree();
				// 默认选中第一个节点
				String id = VoucherTidyTipUtil.getTreeFirstMenuId(treeMenus);
				// 保存当前树id
				getView().getPageCache().put("EAFC_CURRENT_TREE_NODE_CACHE", id);
				// 保存树数据
				getView().getPageCache().put("EAFC_TREE_BASE64_CACHE",
						SerializationUtils.serializeToBase64(treeMenus));
				// 发送数据到自定义控件
				sendDataToCustom(treeMenus, id, selectNodeIds);
	}
	/**
	 * 发送数据到自定义控件
	 * 
	 * @param data
	 * @param selectedId
	 * @param collapseIds
	 */
	protected void sendDataToCustom(Object data, String selectedId, JSONArray collapseIds) {
		// Sends one JSON object with keys treeData, selectedId and collapseIds; the control key
		// matches the one returned by getListenerCustomKeys.
		CustomControl customControl = getView().getControl("eafc_customcontrolap");
		JSONObject treeData = new JSONObject();
		treeData.put("treeData", data);
		treeData.put("selectedId", selectedId);
		treeData.put("collapseIds", collapseIds);
		customControl.setData(treeData);
	}
	@SuppressWarnings({ "unchecked", "incomplete-switch" })
	@Override
	public void customEvent(CustomEventArgs e) {
		super.customEvent(e);
		// For getSelectedId the argument is a node id; for getCollapseIds it is a JSON array text
		// of collapsed node ids.
		String selectedId = e.getEventArgs();
		String eventname = e.getEventName();
		e.getKey();
		// 获取树数据并且反序列化
		List<TidyMenuTreeMenuDto> treeMenu = (List<TidyMenuTreeMenuDto>) SerializationUtils
				.deSerializeFromBase64(getView().getPageCache().get("EAFC_TREE_BASE64_CACHE"));
		String id = getView().getPageCache().get("EAFC_CURRENT_TREE_NODE_CACHE");
		// Event names other than the two cases do nothing.
		switch (eventname) {
		case "getSelectedId":
			// 切换树的时候，触发此事件
			if (!StringUtil.isBlank(selectedId) && !"null".equals(selectedId)&& !StringUtils.equals(id, selectedId)) {
				// 获取折叠节点
				String collapseIdsJson = getView().getPageCache().get("EAFC_CURRENT_TREE_COLLAPSE_CACHE");
				JSONArray collapseIds = new JSONArray();
				if(StringUtil.isNotBlank(collapseIdsJson)) {
					collapseIds = JSONArray.parseArray(collapseIdsJson);
				}
				//切换事件之前操作
				if(StringUtil.isNotBlank(id)) {
					// Must run before the new id is cached, because it computes child page keys
					// from the node still stored as current, which is the node being left.
					this.beforeSwitchMenuEvt();
				}
				// 发送数据到前台
				sendDataToCustom(treeMenu, selectedId, collapseIds);
				getView().getPageCache().put("EAFC_CURRENT_TREE_NODE_CACHE", selectedId);
				//切换事件之后操作
				this.afterSwitchMenuEvt();
			}
			break;

		case "getCollapseIds":
			if(!StringUtils.equals(id, selectedId)) {
				// The parsed ids are sent back with the current node unchanged and cached as JSON
				// text for the next node switch.
				JSONArray collapseIds = JSON.parseArray(selectedId);
				// 发送数据到前台
				sendDataToCustom(treeMenu, id, collapseIds);
				getView().getPageCache().put("EAFC_CURRENT_TREE_COLLAPSE_CACHE", collapseIds.toJSONString());
			}
			break;
		}
	}
	protected abstract List<TidyMenuTreeMenuDto> createMenuTree();
	/**
	 * 按分类类型加载分类项数据
	 * 
	 * @return
	 */
	protected Map<String, List<DynamicObject>> getCurrentBusinessMap() {
		//获取分类项数据
		CategoryScheme categoryScheme  = this.getCategorySchemeCache();
		// Groups scheme rows by eafc_category_type and collects their eafc_category.id values,
		// then loads each group with its type used as the entity name. Example: rows (A,1), (A,2),
		// (B,3) give {A:[1,2], B:[3]} and two loadFromCache calls. A null or empty collection
		// returns an empty map.
		DynamicObjectCollection categoryCollection = categoryScheme .getDynamicObjectCollection();
		Map<String, List<DynamicObject>> categoryDyMap = new HashMap<>();
		if (categoryCollection==null || categoryCollection.isEmpty()) {
			return categoryDyMap;
		}
    	Map<String,List<Long>> binDigCategoryMap = categoryCollection.stream().collect(Collectors.groupingBy(item->item.getString("eafc_category_type"),Collectors.mapping(item->item.getLong("eafc_category.id"),Collectors.toList())));
		binDigCategoryMap.entrySet().forEach(entry ->{
			String key = entry.getKey();
			List<Long> value = entry.getValue();
			categoryDyMap.put(key, new ArrayList<>(BusinessDataServiceHelper.loadFromCache(value.toArray(), key).values()));
		});
		return categoryDyMap;
	}
	/**
	 * 获取分类项数据
	 * @return
	 */
	protected CategoryScheme getCategorySchemeCache() {
		// Lazily caches the scheme: the first call builds the default scheme and stores its Base64
		// form, and later calls deserialize that text. initMenu's own helper does not fill this
		// cache.
		String categorySchemeRowJson = this.getView().getPageCache().get(CATEGORY_SCHEME_CACHE_KEY);
		if(StringUtils.isNotBlank(categorySchemeRowJson)) {
			return CategoryManagerHelper.deserializeToBase64Scheme(categorySchemeRowJson);
		}else {
			CategoryManagerHelper managerHelper = new CategoryManagerHelper(null, null);
			CategoryScheme categoryScheme = managerHelper.defaultScheme();
			String base64Scheme = CategoryManagerHelper.serializeToBase64Scheme(categoryScheme);
			//放入缓存
			this.getView().getPageCache().put(CATEGORY_SCHEME_CACHE_KEY, base64Scheme);
			return categoryScheme;
		}
	}
	@Override
	public void itemClick(ItemClickEvent evt) {
		super.itemClick(evt);
		String itemKey = evt.getItemKey();
	}
	@Override
	public void afterBindData(EventObject e) {
		super.afterBindData(e);
	}
	    @Override
	    protected List<String> getListenerCustomKeys() {
	    	// Registers the tree control's key so that its front-end events reach customEvent.
	    	return Arrays.asList("eafc_customcontrolap");
	    }	
	private void beforeSwitchMenuEvt() {
		// Each key is passed to PageUtils.removeChildPageCache; a null or empty list skips the
		// loop.
		List<String> pageKeys = getCurrentChildPageCacheKeys();
		if(pageKeys !=null&& pageKeys.size()>0) {
			pageKeys.forEach(key->{
				PageUtils.removeChildPageCache(this.getView(), key);
			});
		}
	}
	private void afterSwitchMenuEvt() {
		// 更新子页面，添加选中事件时，更新子页面
		updateShowForm();
	}
	/**
	 * 更新子页面
	 */
	protected void updateShowForm() {
		// Stored as the string "true", which is the exact text tabSelected compares against.
		getView().getPageCache().put(ISIN_UPDATESHOWFORM_CACHE, Boolean.TRUE.toString());
	}
	private List<IFormView> getCurrentChildPageViews() {
		List<Container> tabs = getCurrentTabsByMenu();
		TidyMenuTreeMenuDto menuDto = getSelectMenuDto();
		List<IFormView> views = tabs.stream().map(tab -> {
			return PageUtils.getChildView(this.getView(), getChildPageKey(menuDto.getBusNum(), tab.getKey()));
		}).collect(Collectors.toList());
		return views;
	}
	/**
	 * 获取当前tabs缓存关系
	 * 
	 * @return
	 */
	protected List<String> getCurrentChildPageCacheKeys() {
		// Yields one key per tab of the current node, in tab order; a node must be selected, since
		// a null menuDto fails as soon as a tab is mapped.
		List<Container> tabs = getCurrentTabsByMenu();
		TidyMenuTreeMenuDto menuDto = getSelectMenuDto();
		List<String> cacheKeys = tabs.stream().map(tab -> {
			return getChildPageKey(menuDto.getBusNum(), tab.getKey());
		}).collect(Collectors.toList());
		return cacheKeys;
	}
	
	/**
	 * 根据当前大类动态生成tab页签
	 */
	protected abstract List<Container> getCurrentTabsByMenu();
	/**
	 * 获取子页面key
	 * @param busNum
	 * @param tabName
	 * @return
	 */
	protected String getChildPageKey(String busNum,String tabName) {
		// Example: busNum "V01" and tab "eafc_tabpageap1" give "V01-eafc_tabpageap1", so the same
		// tab under different nodes gets different child pages.
		return busNum + "-" + tabName;
	}
	@Override
	public void beforeClosed(BeforeClosedEvent e) {
		super.beforeClosed(e);
	}
	/**
	 * Looks up the cached current node id in the cached tree; when no tree is cached yet, the
	 * lookup runs against an empty list.
	 */
	public TidyMenuTreeMenuDto getSelectMenuDto() {
		// 获取选中id
		String nodeId = getView().getPageCache().get("EAFC_CURRENT_TREE_NODE_CACHE");
		// 获取树数据
		List<TidyMenuTreeMenuDto> treeMenu=PageUtils.getPageCacheSerOrElse(getView().getPageCache(), "EAFC_TREE_BASE64_CACHE",new ArrayList<>());
		//获取当前树id信息
		return VoucherTidyTipUtil.getTreeMenuById(treeMenu, nodeId);
	}
	@Override
	public void afterDoOperation(AfterDoOperationEventArgs args) {
		super.afterDoOperation(args);
		String operateKey = args.getOperateKey();
	}
	@Override
	public void click(SearchClickEvent evt) {
		FilterControlHelper filterHelper = (FilterControlHelper)evt.getSource();

	}
	@Override
	public void afterBindData(AfterBindDataEvent evt) {
		Control control = (Control) evt.getSource();
		String key = control.getKey();
	}
	
	protected IFormView getCurrentChildPageByTab(String tabKey) {
		TidyMenuTreeMenuDto menuDto = getSelectMenuDto();
		// Uses the same key scheme as getCurrentChildPageCacheKeys, so it finds the child page
		// opened for this tab under the current node.
		return PageUtils.getChildView(this.getView(), getChildPageKey(menuDto.getBusNum(), tabKey));
	}
	@Override
	public void tabSelected(TabSelectEvent evt) {
		String tabKey = evt.getTabKey();
		// The tab key is recorded before the refresh check, so it is stored even when the refresh
		// is skipped.
		getView().getPageCache().put(PREV_TAB_KEY_CACHE, tabKey);
		String isInUpdateShowForm = getView().getPageCache().get(ISIN_UPDATESHOWFORM_CACHE);
		// 主动调用showForm时isInUpdateShowForm为true,否则为false或者null
		if (!(Boolean.TRUE.toString().equals(isInUpdateShowForm))) {
			// 刷新当前页签子页面
			IFormView childView = getCurrentChildPageByTab(tabKey);
			// Only list views are refreshed; other views and a null result fail the instanceof
			// check.
			if(childView instanceof IListView) {
				PageUtils.refreshList((IListView)childView);
				// Pushes the refreshed child view's actions to the client so the new list contents
				// appear.
				getView().sendFormAction(childView);
			}
		}
	}
	@Override
	public void setFilter(SetFilterEvent filterEvt) {
		filterEvt.getQFilters();
	}
	/**
	 * 通知索引更新tab页签更新
	 */
	protected void applyUpdateTabCount() {
		// Sets EAFC_APPLY_REFRESH_PAGE_TABS_CACHE to the string "true"; within this class the key
		// is only written.
		this.getView().getPageCache().put("EAFC_APPLY_REFRESH_PAGE_TABS_CACHE", Boolean.TRUE.toString());
	}
	/**
	 * 根据tab页签名称识别当前页签编码
	 * @param tabKey
	 * @return
	 */
	protected abstract String getTabNameByKey(String tabKey);
}
