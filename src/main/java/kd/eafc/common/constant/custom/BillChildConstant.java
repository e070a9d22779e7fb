/*
 * Holds only string constants that act as names for values handed between forms or kept in page
 * caches. The class has no methods and no state, so callers read the fields directly. Most values
 * equal the field name, but several do not: some add an EAFC_ prefix, some are shorter, and some
 * are lowercase. The other side must therefore match the value, not the field name. These are
 * compile-time constants, so Java copies them into every calling class, and changing a value means
 * rebuilding those callers as well.
 */
package kd.eafc.common.constant.custom;

/**
 * @ClassName BillChildConstant
 * @Description 开发平台界面和业务界面参数传值
 **/
public class BillChildConstant {

    /**
     * Single-id key. CUS_IDS on the next line is a separate key, so a value put under one is not
     * found under the other.
     */
    public final static String CUS_ID = "CUS_ID";
    public static final String CUS_IDS = "CUS_IDS";
    /**
     * The value is CUS_DyObj, which is mixed case and shorter than the field name. String keys are
     * case-sensitive, so a literal spelled like the field name, or in all capitals, would not
     * match.
     */
    public static final String CUS_DY_OBJ_BASE_64 = "CUS_DyObj";
    /**
     * Plural partner of the key above, likewise stored as the mixed-case value CUS_DyObjs rather
     * than the field name.
     */
    public static final String CUS_DY_OBJS_BASE_64 = "CUS_DyObjs";
    /**
     * CUS_TYPE and CUS_TYPE_1 are two distinct keys. CUS_TYPE_1 is not one of the values of
     * CUS_TYPE, and both can be set on the same form at once.
     */
    public final static String CUS_TYPE = "CUS_TYPE";
    public final static String CUS_TYPE_1 = "CUS_TYPE_1";
    /**
     * The value repeats the field name exactly, as most keys in this class do, so a search for the
     * literal finds both the field and any hard-coded uses.
     */
    public final static String CUS_VOLUME_LINE_VISIT = "CUS_VOLUME_LINE_VISIT";
    /**
     * CUS_TYPE_BUSINESS_NUM and CUS_TYPE_BUSINESS_DTO share a prefix but hold separate values, so
     * setting one never replaces the other.
     */
    public final static String CUS_TYPE_BUSINESS_NUM = "CUS_TYPE_BUSINESS_NUM";
    public final static String CUS_TYPE_BUSINESS_DTO = "CUS_TYPE_BUSINESS_DTO";
    /**
     * Plain key whose value equals its name. Whatever is stored under it is read back under the
     * same exact string.
     */
    public final static String CUS_EXCLUDED_LIST = "CUS_EXCLUDED_LIST";
    /**
     * The missing space before the equals sign has no effect; the value is the plain string
     * CUS_FILTER.
     */
    public final static String CUS_FILTER= "CUS_FILTER";
    /** 创建者单据使用组织 */
    public final static String CUS_USE_ORGS = "CUS_USE_ORGS";
    /** 使用组织是否无效 */
    public final static String CUS_IS_NO_USE_PERM  = "CUS_IS_NO_USE_PERM";
    /** 是否校验创建者组织 */
    public final static String HAS_RIGHT_PERM_ENTITY = "HAS_RIGHT_PERM_ENTITY";
    /** 参数-新建时候焦点的组织 */
    public final static String NEW_FORM_FOCUS_ORG = "NEW_FORM_FOCUS_ORG";
    /** 参数-新建时候是否不定位焦点的组织 */
    public final static String NEW_FORM_IS_NOT_FOCUS_ORG = "EAFC_NEW_FORM_IS_NOT_FOCUS_ORG";
    /** 现行机构连续编号 */
    public final static String CUS_BATCH_NUM = "CUS_BATCH_NUM";
    /** 初始化 */
    public final static String CUS_INIT = "CUS_INIT";
    /** 当前选中行索引 */
    public final static String CUS_CURRENT_ROW = "CUS_CURRENT_ROW";
    /**动态表单（sign、select）动态类型父页面*/
    public final static String CUS_DYNAMIC_TYPE_FORM = "CUS_DYNAMIC_TYPE_FORM";
    /**动态表单（sign、select）动态类型单据体模型标识*/
    public final static String CUS_DYNAMIC_TYPE_KEY = "CUS_DYNAMIC_TYPE_KEY";
    /**动态表单（sign、select）动态类型单据体字段名*/
    public final static String CUS_DYNAMIC_TYPE_DISPLAYNAME = "CUS_DYNAMIC_TYPE_DISPLAYNAME";
    /**动态表单（sign、select）动态类型修改数据*/
    public final static String CUS_DYNAMIC_TYPE_DETAIL_HISTORY = "CUS_DYNAMIC_TYPE_DETAIL_HISTORY";
    /**动态表单或列表返回值*/
    public final static String CUS_DYNAMIC_TYPE_RETURN_VALUE = "CUS_DYNAMIC_TYPE_RETURN_VALUE";
    /**动态表单或列表查询返回值*/
    public final static String CUS_DYNAMIC_USE_FIELD = "CUS_DYNAMIC_USE_FIELD";
    /**过滤条件缓存map筛选缓存*/
    public final static String FILTER_CONTAINER_MAP_CACHE = "FILTER_CONTAINER_MAP_CACHE";
    /**过滤条件缓存id筛选缓存*/
    public final static String FILTER_UNIQUE_ID_FORM_CACHE = "FILTER_UNIQUE_ID_CACHE";
    /**刷新左侧分组树缓存*/
    public final static String APPLY_REFRESH_PAGE_TABS_CACHE = "EAFC_APPLY_REFRESH_PAGE_TABS_CACHE";
    /**缓存树形结构json*/
    public final static String TREE_BASE64_CACHE = "EAFC_TREE_BASE64_CACHE";
    /**缓存树形结构当前选中的节点*/
    public final static String CURRENT_TREE_NODE_CACHE = "EAFC_CURRENT_TREE_NODE_CACHE";
    /**缓存树形结构当前展开折叠状态*/
    public final static String CURRENT_TREE_COLLAPSE_CACHE = "EAFC_CURRENT_TREE_COLLAPSE_CACHE";
    /**归档利用登记--关闭回调缓存*/
    public final static String CUS_CLOSE_BACK_RECORD_LOG_LIST_CHILD = "CUS_CLOSE_BACK_RECORD_LOG_LIST_CHILD";
    /**归档利用登记--借阅类型缓存*/
    public final static String CUS_TYPE_RECORD_LOG_LIST_DJ = "CUS_TYPE_RECORD_LOG_LIST_DJ";
    /**归档利用登记--复印类型缓存*/
    public final static String CUS_TYPE_RECORD_LOG_LIST_FG = "CUS_TYPE_RECORD_LOG_LIST_FG";
    /**归档利用登记--采集利用-onlyPage 查阅页面*/
    public final static String CUS_TYPE_RECORD_LOG_WATCH_DETAIL = "CUS_TYPE_RECORD_LOG_WATCH_DETAIL";
    /**归档利用登记--探索结构-编辑模式*/
    public final static String CUS_TYPE_TREE_VOLUME_EDIT = "CUS_TYPE_TREE_VOLUME_EDIT";
    /**归档利用登记--探索结构-查阅模式*/
    public final static String CUS_TYPE_TREE_VOLUME_VIEW = "CUS_TYPE_TREE_VOLUME_VIEW";
    /**归档利用登记--探索结构-查阅历史模式*/
    public final static String CUS_TYPE_TREE_VOLUME_HISTORY_VIEW = "CUS_TYPE_TREE_VOLUME_HISTORY_VIEW";
    /**归档利用-复印水印人员**/
    public final static String PARAM_WATERMASK_USER = "PARAM_WATERMASK_USER";
    /**归档利用-复印水印备注**/
    public final static String PARAM_WATERMASK_REMARK = "PARAM_WATERMASK_REMARK";
    /**归档利用登记内容需要区分组卷和案卷时的标识**/
    public final static String CUS_TYPE_FILE = "CUS_TYPE_FILE";
    /**报表列表缓存**/
    public final static String EAFC_REPORT_COLUMNS = "EAFC_REPORT_COLUMNS";
    /**报表展示级别**/
    public final static String EAFC_REPORT_SHOW_DETAIL = "EAFC_REPORT_SHOW_DETAIL";
    /** 档案流转的缓存 - ORG列表缓存页面id **/
    public final static String ORG_LIST_PAGE_CACHE = "org_list_pageid";
    /** 档案流转的缓存 -已经选择的节点 **/
    public final static String ORG_NODE_SELECT_CACHE = "org_node_select";
    /** 档案录入--校验数据是否改变--返回值 **/
    public final static String HAS_DATA_CHANGE_KEY = "EAFC_HAS_DATA_CHANGE_KEY";
    /** 档案录入--分类树初始化第一个tabKey **/
    public final static String EAFC_INIT_VOUCHERTIDY_FIRST_TAB = "EAFC_INIT_VOUCHERTIDY_FIRST_TAB";
    /** 档案录入--分类树初始化第一个tabKey --第一个树表的第一个分类**/
    public final static String EAFC_INIT_VOUCHERTIDY_FIRST_CATEGORY = "EAFC_INIT_VOUCHERTIDY_FIRST_CATEGORY";
    /** 单据详情批量查阅下载标识**/
    public final static String HAS_BATCH_VIEW_DOWNLOAD = "HAS_BATCH_VIEW_DOWNLOAD";
    /**
     * The value equals the field name. Any key added below needs a value not already used in this
     * class, or two parameters would be written and read under one name.
     */
    public final static String REPORT_QUERY_COUNT = "REPORT_QUERY_COUNT";
}
