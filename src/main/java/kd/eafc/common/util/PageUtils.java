/*
 * Static helpers for form and list views. They keep child page ids in the parent's page cache
 * under a caller-chosen suffix, read the list's active filters back out of the page cache, and
 * drive a progress bar from counter fields on a model. They also check required fields on dynamic
 * objects, narrow combo options on filter columns, and work out which archive-organization records
 * the current user may act on. A page id must be stored with putChildPageIdCache before
 * getChildView or removeChildPageCache can find it. The permission lookups go through
 * PermissionServiceHelper under the "DIM_EAFC_ARCHIVE" dimension. The class keeps no mutable state
 * of its own and only reads and writes the caches, models and views passed in.
 */
package kd.eafc.common.util;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.clr.DataEntityPropertyCollection;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.PermissionControlType;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.entity.filter.FilterParameter;
import kd.bos.entity.property.EntryProp;
import kd.bos.exception.KDBizException;
import kd.bos.filter.CommonFilterColumn;
import kd.bos.filter.FilterColumn;
import kd.bos.filter.SchemeFilterColumn;
import kd.bos.form.ControlTypes;
import kd.bos.form.FormShowParameter;
import kd.bos.form.IFormView;
import kd.bos.form.IPageCache;
import kd.bos.form.control.ProgressBar;
import kd.bos.form.control.events.ProgressEvent;
import kd.bos.form.field.ComboItem;
import kd.bos.list.IListView;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.permission.api.HasPermOrgResult;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.permission.PermissionServiceHelper;
import kd.eafc.common.constant.syset.EafcArcOrgConstant;
import kd.eafc.common.dto.perm.HasEafcPermOrgResult;

import org.apache.commons.lang3.StringUtils;

public class PageUtils {
    /**
     * The full key is this prefix plus customKey, so each key gives one child page its own slot in
     * the parent's cache.
     */
    private static final String FORM_PAGEID_CACHE = "page_id_cache";//子页面ID的CACHEKEY前缀
    public static final String FORM_IS_AFTER_BIND_CACHE = "FORM_IS_AFTER_BIND_CACHE";
    private final static Log log = LogFactory.getLog(PageUtils.class);

    /**
     * Resolves in two steps: the cached id is first checked with existView (a stale entry is
     * dropped there), then looked up on the parent; null comes back if either step finds nothing.
     */
    public static IFormView getChildView(IFormView view, String customKey) {
        String baseInfoPage = getChildPageIdCacheIfExist(view, customKey);//获取到子页面ID
        if (baseInfoPage == null) {
            return null;
        }
        IFormView childView = view.getView(baseInfoPage);//有缓存的情况下，用子页面ID去获取视图
        if (childView == null) {
            return null;
        }
        return childView;
    }

    /**
     * Overwrites any earlier id under the same customKey, so one key tracks only the most recently
     * stored child page.
     */
    public static void putChildPageIdCache(IFormView view, String childPageId, String customKey) {//存cache
        view.getPageCache().put(FORM_PAGEID_CACHE + customKey, childPageId);
    }

    /**
     * Removing the entry once the page no longer exists means getChildView returns null instead of
     * handing back a dead page id.
     */
    public static String getChildPageIdCacheIfExist(IFormView view, String customKey) {//检查缓存的子页面是否还存在，不存在则清除cache
        String pageId = view.getPageCache().get(FORM_PAGEID_CACHE + customKey);
        if (view.existView(pageId)) {
            return pageId;
        } else {
            view.getPageCache().remove(FORM_PAGEID_CACHE + customKey);
        }
        return null;
    }

    /**
     * Only acts when the child still exists; if it was already gone, getChildView has removed the
     * cache entry itself, so nothing is left to clean.
     */
    public static void removeChildPageCache(IFormView view, String customKey){//先close这个子视图，再删除视图pageidcache。
        IFormView childView = getChildView(view, customKey);
        if(childView != null) {
            childView.close();
            view.getPageCache().remove(FORM_PAGEID_CACHE + customKey);
        }
    }


    /**
     * Progress is errors plus successes over the expected count, all read as ints from the model.
     * Example: 3 errors and 5 successes out of 20 give 8*100/20 = 40. When checked reaches or
     * passes the count, progress is set to 100 and the event source, which must be a ProgressBar,
     * is stopped. The summary text is rewritten on every call.
     */
    public static void refreshResult(IDataModel model, ProgressEvent evt) {
        int errorCount =  (int) model.getValue("eafc_check_error");
        int successCount = (int) model.getValue("eafc_check_success");
        int checkedCount = errorCount + successCount;//已校验个数
        int allCount =  (int) model.getValue("eafc_check_count");//本次接收消息个数
        // With all three counts at zero this branch is taken, so the division below is not
        // reached.
        if (checkedCount >= allCount) {
            evt.setProgress(100);
            ProgressBar bar = (ProgressBar) evt.getSource();
            bar.stop();
        } else {
            // Multiplying before dividing keeps integer precision; 1 of 3 gives 100/3 = 33 rather
            // than 0.
            int eafcCheckRate = checkedCount * 100 / allCount;
            evt.setProgress(eafcCheckRate);
        }
        model.setValue("eafc_result",successCount+"个文件通过，"+errorCount+"个未通过");
    }

    /**
     * Blank covers null, empty and whitespace-only strings, all shown as "-".
     */
    public static String ifNull(String value) {
        if (StringUtils.isBlank(value)) {
            return "-";
        }
        return value;
    }

    /**
     * Takes the first filter on property eafc_arc_org from getViewFilters. A list value yields its
     * first element and a Long value is used as is. No matching filter, an empty list or a value
     * of another type leaves the result at 0. The list cast is unchecked, so its elements must
     * really be Long.
     */
    public static Long getViewFilterOrgId(IFormView listView) {
        Long orgId = 0L;
        List<QFilter> viewFilters = getViewFilters(listView);
        Optional<QFilter> firstOpt = viewFilters.stream().filter(item -> "eafc_arcorg".equals(item.getProperty())).findFirst();
        if (firstOpt.isPresent()) {
            QFilter qFilter = firstOpt.get();
            Object value = qFilter.getValue();
            if (value instanceof List) {
                List<Long> vals = (List) value;
                if (!vals.isEmpty()) {
                    orgId = vals.get(0);
                }
            }
            else if (value instanceof Long) {
                orgId = (Long) value;
            }
        }
        return orgId;
    }


    /**
     * Gathers filters from three page-cache entries in this order: a serialized FilterParameter,
     * one serialized QFilter (skipped when the stored text is "1"), and the Filters array of the
     * list-view JSON. The result is empty when none of them is present.
     */
    public static List<QFilter> getViewFilters(IFormView listView) {
        List<QFilter> qfList = Lists.newArrayList();
        String customQfStr = listView.getPageCache().get("billlistap_cqfp");
        if(StringUtils.isNotBlank(customQfStr)) {
            FilterParameter customQf = (FilterParameter) ControlTypes.fromJsonStringToObj(customQfStr);
            qfList.addAll(customQf.getQFilters());
        }
        String specialQfStr = listView.getPageCache().get("billlistap_sdpq");
        if(StringUtils.isNotBlank(specialQfStr) && !StringUtils.equals(specialQfStr,"1")){
            QFilter specialQf = QFilter.fromSerializedString(specialQfStr);
            qfList.add(specialQf);
        }
        String lvfMapJson = StringUtils.isNotBlank(listView.getPageCache().get("lvf"))
                ? listView.getPageCache().get("lvf") : listView.getPageCache().get("billlistaplvf");//优先取lvf，没有则取billlistaplvf
        // Only array items whose _Type_ is QFilterDto contribute, each by deserializing its Filter
        // string; other filter kinds in the array are ignored.
        if(StringUtils.isNotBlank(lvfMapJson)) {
            JSONObject lvfMap = JSONObject.parseObject(lvfMapJson);
            JSONArray filterArray = lvfMap.getJSONArray("Filters");
            if (filterArray != null && filterArray.size() > 0) {
                filterArray.stream().map(item -> (JSONObject) item).filter(item -> "QFilterDto".equals(item.getString("_Type_")))
                        .forEach(item -> qfList.add(QFilter.fromSerializedString(item.getString("Filter"))));
            }
        }
        return  qfList;
    }


    /**
     * 读取经putPageCacheSer存入的序列化缓存，缓存为空时返回defaultObj。
     */
    public static<T> T getPageCacheSerOrElse(IPageCache cache,String key,T defaultObj) {
        // The cast is unchecked, so a cached object of another type surfaces as a
        // ClassCastException where the caller assigns the result.
        String mapCacheJson = cache.get(key);
        T mapCache = defaultObj;
        if (StringUtils.isNotBlank(mapCacheJson)) {
            mapCache = (T) SerializationUtils.deSerializeFromBase64(mapCacheJson);
        }
        return mapCache;
    }

    /**
     * The page cache stores strings, so the object is serialized and Base64-encoded;
     * getPageCacheSerOrElse reverses this.
     */
    public static void putPageCacheSer(IPageCache cache,String key,Object inputObj) {
        cache.put(key, SerializationUtils.serializeToBase64(inputObj));
    }


    /**
     * Normalizes a custom parameter to Long. Null and blank strings give 0, other strings are
     * parsed (non-numeric text throws NumberFormatException), and Integers are widened. Anything
     * else is cast to Long, so another type throws ClassCastException.
     */
    public static Long getParamLongVal(FormShowParameter showParameter, String key) {
        Object obj = showParameter.getCustomParam(key);
        if (obj == null) {
            return 0l;
        }

        if (obj instanceof String) {
            if (StringUtils.isBlank((String) obj)) {
                return 0l;
            }
            return Long.parseLong((String) obj);
        }

        if (obj instanceof Integer) {
            return Long.valueOf((int) obj);
        }


        return (Long) obj;
    }

    /**
     * Any non-zero value makes the listed controls visible; only 0 hides them.
     */
    public static void hideOrShow(IFormView view, int inVisible, List<String> list) {
        boolean flag = inVisible == 0 ? false : true;
        view.setVisible(flag, list.toArray(new String[0]));
    }

    /**
     * Runs the list's "refresh" operation, reloading the rows under the current filters.
     */
    public static void refreshList(IListView listView) {
        listView.invokeOperation("refresh");
    }

    /**
     * Writes one "class -> method : line" entry per frame of the current thread. The counter is
     * checked after appending, so output stops at 51 frames, the first being getStackTrace and
     * this method.
     */
    public static String getStackInfos() {
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        StringBuilder sb = new StringBuilder();
        int i = 0;
        for (StackTraceElement element : stackTraceElements) {
            i++;
            sb.append(element.getClassName() + " -> " + element.getMethodName() + " : " + element.getLineNumber()).append("\n");
            if (i > 50) {
                return sb.toString();
            }
        }
        return sb.toString();
    }

    /**
     * A field counts as missing when its value is null, a blank String or a Long equal to 0; other
     * types, such as an Integer 0 or a reference object, pass. All missing names are collected
     * before the throw, so the message lists every one, while the warning log also carries the
     * stack trace.
     */
    public static void checkValue(DynamicObject dynamicObject, String... checkNums) {
        List<String> strings = new ArrayList<>();
        for (String checkNum : checkNums) {
            Object o = dynamicObject.get(checkNum);
            if (o == null) {
                strings.add(checkNum);
            } else if (o instanceof String && StringUtil.isBlank((String) o)) {
                strings.add(checkNum);
            } else if (o instanceof Long && ((Long) o).longValue() == 0) {
                strings.add(checkNum);
            }
        }
        if (!strings.isEmpty()) {
            String msg = "必要字段不存在:" + strings;
            String stackMsg = msg + "\n" + PageUtils.getStackInfos();
            PageUtils.log.warn(stackMsg);
            throw new KDBizException(msg);
        }
    }
    /**
     * Returns false instead of throwing, in two passes. The first checks that every name exists in
     * the object's type: plain names against top-level properties, and "entry.field" names against
     * that entry's row type, using only the first two segments. Any absent name logs and returns
     * false before values are read. The second pass applies checkValue's null, blank and zero
     * rule, but only to plain names; entry fields are checked for existence alone.
     */
    public static boolean checkValueBoolean(DynamicObject dynamicObject, String... checkNums) {
        List<String> strings = new ArrayList<>();
        DynamicObjectType dynamicObjectType = dynamicObject.getDynamicObjectType();
        DataEntityPropertyCollection properties = dynamicObjectType.getProperties();
        for (String checkNum : checkNums) {
            String[] split = checkNum.split("\\.");
            if(split.length == 1){
                String fieldKey = split[0];
                if(!properties.stream().filter(item -> fieldKey.equals(item.getName())).findAny().isPresent()){
                    strings.add(fieldKey);
                }
            }else{
                String entry = split[0];
                String fieldKey = split[1];
                Optional<IDataEntityProperty> first = properties.stream().filter(item -> entry.equals(item.getName())).findFirst();
                if(first.isPresent()){
                    // The cast assumes the named property is an entry; a plain property of that
                    // name throws ClassCastException here.
                    EntryProp prop = (EntryProp)first.get();
                    if(!prop.getDynamicCollectionItemPropertyType().getProperties().stream().filter(item -> fieldKey.equals(item.getName())).findAny().isPresent()){
                        strings.add(fieldKey);
                    }
                }else{
                    strings.add(entry);
                }
            }
        }

        if (!strings.isEmpty()) {
            String msg = "必要字段属性不存在:" + strings;
            String stackMsg = msg + "\n" + PageUtils.getStackInfos();
            PageUtils.log.warn(stackMsg);
            return false;
        }else{
            strings.clear();
            for (String checkNum : checkNums) {
                String[] split = checkNum.split("\\.");
                if(split.length <= 1){
                    Object o = dynamicObject.get(checkNum);
                    if (o == null) {
                        strings.add(checkNum);
                    } else if (o instanceof String && StringUtil.isBlank((String) o)) {
                        strings.add(checkNum);
                    } else if (o instanceof Long && ((Long) o).longValue() == 0) {
                        strings.add(checkNum);
                    }
                }
            }

            if (!strings.isEmpty()) {
                String msg = "必要字段值不存在:" + strings;
                String stackMsg = msg + "\n" + PageUtils.getStackInfos();
                PageUtils.log.warn(stackMsg);
                return false;
            }
        }

        return true;
    }

    /**
     * For every column whose field name equals filterKey, keeps only the combo items whose value
     * appears in filterValue, in their existing order. Values with no matching item are not added.
     * Common and scheme columns are handled alike, and other column types are left untouched.
     */
    public static void showFilterColumn(List<FilterColumn> filterColumns,String filterKey,String[] filterValue){
        for(FilterColumn filterColumn:filterColumns){
            if(StringUtils.equals(filterColumn.getFieldName(),filterKey)){
                if(filterColumn instanceof CommonFilterColumn){
                    CommonFilterColumn common = (CommonFilterColumn)filterColumn;
                    List<ComboItem> comboItems = common.getComboItems().stream()
                            .filter(item ->Arrays.asList(filterValue).contains(item.getValue())).collect(Collectors.toList());
                    common.setComboItems(comboItems);
                }else if(filterColumn instanceof SchemeFilterColumn){
                    SchemeFilterColumn common = (SchemeFilterColumn)filterColumn;
                    List<ComboItem> comboItems = common.getComboItems().stream()
                            .filter(item ->Arrays.asList(filterValue).contains(item.getValue())).collect(Collectors.toList());
                    common.setComboItems(comboItems);
                }
            }
        }
    }

    /**
     * Loads archive orgs whose eafc_orgfield points at orgId and returns the first loaded, or null
     * when none match.
     */
    public static DynamicObject getArcorgByOrg(Long orgId){
        DynamicObject[] arcOrgs = BusinessDataServiceHelper.load("eafc_arc_org", "id,number,name,status,creator,modifier,enable,createtime,modifytime,masterid,eafc_arcnumber,eafc_company_tax,eafc_type,eafc_remark,eafc_data_source,eafc_arc_data,eafc_org_status,eafc_orgfield,eafc_change_parent,eafc_is_root,eafc_general_org,eafc_general_num", new QFilter("eafc_orgfield.id","=",orgId).toArray());
        if (arcOrgs!=null&&arcOrgs.length>0){
            return arcOrgs[0];
        }
        return null;
    }

    /**
     * Uses the form's app id and its main entity name for the lookup; a view without a model is
     * treated as having no page permission and throws.
     */
    public static DynamicObject getPermOrg(IFormView view){
        String appId = view.getFormShowParameter().getAppId();
        IDataModel model = view.getModel();
        if(model != null){
            MainEntityType type = model.getDataEntityType();
            return getPermOrg(appId,type.getName());
        }
        throw new KDBizException("当前用户无页面权限!");
    }

    /**
     * The user comes from the request context. A blank formId returns "no permission" with an
     * empty list without calling the permission service.
     */
    public static HasEafcPermOrgResult hasPermOrgIds(String openAppId,String formId,String permItemId){
        String userId = RequestContext.get().getUserId();
        if(StringUtil.isBlank(formId)){
            return new HasEafcPermOrgResult(false,new ArrayList<>());
        }
        HasPermOrgResult permOrgResult = PermissionServiceHelper.getAllPermOrgs(Long.parseLong(userId), "DIM_EAFC_ARCHIVE",
                openAppId, formId, permItemId);
        return new HasEafcPermOrgResult(permOrgResult.hasAllOrgPerm(),permOrgResult.getHasPermOrgs());
    }

    /**
     * Same as the overload above, but for an explicit user id instead of the request user.
     */
    public static HasEafcPermOrgResult hasPermOrgIds(Long userId,String openAppId,String formId,String permItemId){
        if(StringUtil.isBlank(formId)){
            return new HasEafcPermOrgResult(false,new ArrayList<>());
        }
        HasPermOrgResult permOrgResult = PermissionServiceHelper.getAllPermOrgs(userId, "DIM_EAFC_ARCHIVE",
                openAppId, formId, permItemId);
        return new HasEafcPermOrgResult(permOrgResult.hasAllOrgPerm(),permOrgResult.getHasPermOrgs());
    }

    /**
     * Queries permissions per form id. Forms where the user has no all-org permission map to the
     * permitted ids as returned. Forms with all-org permission map to every enabled archive-org
     * id. A repeated form id keeps its last result.
     */
    public static Map<String,List<Long>> getPermOrgIdByFormIds(String openAppId,String[] formIds,String permItemId){
        String userId = RequestContext.get().getUserId();
        Map<String,List<Long>> orgMap = new HashMap<>();
        List<String> allOrgFormIds = new ArrayList<>();
        for(int i=0;i<formIds.length;i++){
            String formId = formIds[i];
            HasPermOrgResult permOrgResult = PermissionServiceHelper.getAllPermOrgs(Long.parseLong(userId), "DIM_EAFC_ARCHIVE",
                    openAppId, formId, permItemId);
            if(permOrgResult.hasAllOrgPerm()){
                allOrgFormIds.add(formId);
            }else{
                orgMap.put(formId,permOrgResult.getHasPermOrgs());
            }
        }
        //取全部组织
        if(!allOrgFormIds.isEmpty()){
            List<Long> inputPermOrgIds = CollectionUtil.convertToLongList(QueryUtil.queryId("eafc_arc_org"
                    , "id", new QFilter[]{new QFilter("enable", "=", EafcArcOrgConstant.Enable.VAR_1.getValue())}));
            allOrgFormIds.stream().forEach(item -> {
                List list = orgMap.put(item, inputPermOrgIds);
            });
        }
        return orgMap;
    }


    /**
     * Null when the user has no permitted archive org. Otherwise the archive org linked to the
     * current request org is preferred if it is permitted, and if not, the first permitted id is
     * loaded through QueryUtil.
     */
    public static DynamicObject getPermOrg(String openAppId,String formName){
        List<Long> permIds = getPermOrgIds(openAppId, openAppId, formName);
        if(permIds.isEmpty()){
            return null;
        }
        long orgId = RequestContext.get().getOrgId();
        DynamicObject[] load = BusinessDataServiceHelper.load("eafc_arc_org", "id,name,number,eafc_arcnumber", new QFilter("eafc_orgfield.id", "=", orgId).toArray());
        if(load != null && load.length > 0){
            return Arrays.stream(load).filter(item -> permIds.contains(item.getLong("id"))).findFirst().orElse(QueryUtil.getDynamicObjectOrId("eafc_arc_org", permIds.get(0), true));
        }
        return QueryUtil.getDynamicObjectOrId("eafc_arc_org",permIds.get(0),true);
    }

    /**
     * Delegates with a fixed default permission item id.
     */
    public static List<Long> getPermOrgIds(String appId, String openAppId, String formName) {
        return getPermOrgIds(appId,openAppId,formName,"47150e89000000ac");
    }

    /**
     * Returns the ids of all eafc_arc_org rows that pass the permission check. Every id passes
     * when the form's entity does not control function permission or the user has all-org
     * permission; otherwise only the permitted ones do. An exception thrown before any result is
     * recorded, such as a failed metadata lookup, is logged and yields an empty list.
     */
    public static List<Long> getPermOrgIds(String appId, String openAppId, String formName,String permItemId) {
        String userId = RequestContext.get().getUserId();
        // A null filter queries every row of the archive-org table.
        DynamicObjectCollection queryOrgs = QueryServiceHelper.query("eafc_arc_org", "id", null);

        List<Long> archOrgIds = queryOrgs.stream().map(item -> item.getLong("id")).collect(Collectors.toList());

        List<Long> hasPermOrgs = new ArrayList<>();
        // An AtomicBoolean lets the final stream lambda read a flag that is set later, which a
        // plain local boolean could not.
        AtomicBoolean havAllOrgPerm = new AtomicBoolean(false);
        try {
            HasPermOrgResult permOrgResult = null;

            MainEntityType dataEntityType = EntityMetadataCache.getDataEntityType(formName);
            PermissionControlType permissionControlType = dataEntityType.getPermissionControlType();
            permissionControlType.getDimension();
            boolean controlFunction = permissionControlType.isControlFunction();
            if (!controlFunction) {
                havAllOrgPerm.set(true);
            } else {
                // The lookup first uses openAppId; if that throws, it is logged and retried once
                // with appId, and a second failure reaches the outer catch.
                try {
                    permOrgResult = PermissionServiceHelper.getAllPermOrgs(Long.parseLong(userId), "DIM_EAFC_ARCHIVE",
                            openAppId, formName, permItemId);
                } catch (Exception e) {
                    log.warn(formName + " 出现异常 !", e);

                    permOrgResult = PermissionServiceHelper.getAllPermOrgs(Long.parseLong(userId), "DIM_EAFC_ARCHIVE",
                            appId, formName, permItemId);
                }
                if (permOrgResult != null) {
                    hasPermOrgs.addAll(permOrgResult.getHasPermOrgs());
                    havAllOrgPerm.set(permOrgResult.hasAllOrgPerm());
                }
            }
        } catch (Exception e) {
            log.warn(formName + " 出现异常 !", e);
        }

        return archOrgIds.stream().filter(item -> havAllOrgPerm.get() || hasPermOrgs.contains(item)).collect(Collectors.toList());
    }
}
