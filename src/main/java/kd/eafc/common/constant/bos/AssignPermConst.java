/*
 * Collects the keys and limits a permission assignment form works with: count limits, custom
 * parameter keys passed when a form is shown, filter keys, page cache keys, keys for tabs, trees,
 * toolbars and entries, operation and callback ids, tree style values and form names. Code that
 * writes a value under one of these keys and code that reads it back must use the same constant,
 * because the keys are matched as exact, case-sensitive strings. Two static methods return
 * localized messages through ResManager.loadKDString instead of holding fixed text.
 */
package kd.eafc.common.constant.bos;

import kd.bos.dataentity.resource.ResManager;

/**
 * Extends CommonConst, so its members are reachable through this interface as well. Every field of
 * an interface is implicitly public static final, so the modifiers written below, in whichever
 * order they appear, change nothing.
 */
public interface AssignPermConst extends CommonConst{
    public static final String PARAM_USER_ID = "paramUserId";
    /**
     * Plain int limit of 400000. Comparing it with a long count still works, because Java widens
     * the int before the comparison.
     */
    public final static int MAXCOUNT_ASSIGNPERM = 400000;
    /** 用户被分配的角色数，最大值为100W条 */
    public final static int MAXCOUNT_USERROLE = 1000000;
    /** 角色被授予用户的最大值为100W条 */
    public final static int USERDISFUNC_MAX_COUNT = 1000000;
    /** 用户角色对应关系管理中单次分配时被分配用户数量最大值为20人 */
    public final static int USERDISFUNC_ORG_COUNT = 20;
    /** 角色授予用户对应关系管理中单次分配时功能数量最大值为4W条 */
    public final static int USERDISFUNC_ALLFUN_COUNT = 40000;
    /** 禁止超过该百分比的功能 */
    public final static String USERDISFUNC_DIS_RATE = "0.50";

    /**
     * 选择字段页面
     */
    public static final String FORM_CHOOSE_FIELD_PAGE = "perm_choosefieldpage";
    /**
     * 我管理的人员编辑页面
     */
    public static final String FORM_PERM_ADD_AUTH_SCOPE = "perm_add_auth_scope";
    /**
     * 进入页面必要参数
     */
    public static final String FSP_CLOUDNUMS = "FormShowParam_cloudNums";
    /**
     * Like FSP_CLOUDNUMS, each FormShowParam_ key names a custom parameter, and the form that is
     * opened reads the value back under the identical string.
     */
    public static final String FSP_APPNUM = "FormShowParam_appNum";
    public static final String FSP_DIM = "FormShowParam_dimension";
    public static final String FSP_DIM_EDIT = "FormShowParam_dimension_edit";
    /**
     * 控制策略相关参数
     */
    public static final String FSP_CTRLTYPE_ENT = "FormShowParam_CtrlType_EntityNum";
    public static final String FSP_CTRLTYPE_NAME = "FormShowParam_CtrlType_Name";

    public static final String FSP_DIMOBJIDS = "FormShowParam_dimensionObjIds";
    public static final String FSP_SHOWFORSPECIAL = "FormShowParam_ShowForSpecialUser";
    /**
     * Unlike its neighbours, this value starts with lowercase formShowParm_ rather than
     * FormShowParam_. Key lookups are case-sensitive, so writers and readers must both use this
     * constant rather than retyping the text.
     */
    public static final String FORMSHOWPARM_SHOW_UNABLEINFO = "formShowParm_show_unableInfo";
    public static final String FSP_HIDE_FIELDPERMTAB = "FormShowParam_Hide_FieldPermTab";
    public static final String FSP_HIDE_DATAPERMTAB = "FormShowParam_Hide_DataPermTab";
    /**
     * The value has no FormShowParam_ prefix, even though the constant name starts with FSP_.
     */
    public static final String FSP_NOADMINCHARGEORGFILTER = "NoAdminChargeOrgFilter";
    public static final String FSP_CURDIMNULLSHOW = "FormShowParam_curDimNullShow";

    /**
     * Deprecated: any use compiles with a deprecation warning, but the value itself is unchanged.
     */
    @Deprecated
    public final static String CUSTOMFILTER_ORGIDS = "CustomFilter_OrgIds";
    public final static String CUSTOMFILTER_DIMOBJIDS = "CustomFilter_DimObjIds";
    public final static String CUSTOMFILTER_USERIDS = "CustomFilter_UserIds";
    public final static String CUSTOMFILTER_ROLEIDS = "CustomFilter_RoleIds";

    /**
     * The CustomQFilter_ keys differ from the CustomFilter_ keys above only by the Q, so each
     * family stores its own separate entries.
     */
    public final static String CUSTOM_QFILTER_DIMOBJ = "CustomQFilter_DimObjIds";
    public final static String CUSTOM_QFILTER_USER = "CustomQFilter_UserIds";
    public final static String CUSTOM_QFILTER_ROLE = "CustomQFilter_RoleIds";
    public final static String CUSTOM_QFILTER_FPS = "CustomQFilter_Fps";

    /**
     * 单据超级管理员列表过滤
     */
    public final static String FSP_FILTERROLETYPE = "FormShowParam_FilterRoleType";

    public final static String CUSTPARAM_SHOWADMINORGVIEWTYPE = "showAdminOrgViewType";
    /**
     * The constant name and its value "isOrgBaseAdmin" differ, so search by the value when tracing
     * where this parameter is set.
     */
    public final static String CUSTPARAM_ADMINCHARGEORG = "isOrgBaseAdmin";
    /**
     * 外部用户
     */
    public final static String CUSTPARAM_EXTERNALUSERTYPE = "externalUserType";

    public static final String TAB_PERM = "tabap";
    public static final String CALLBACKID_UPDATE_CHECK = "continue_close";
    /**
     * 设置状态
     */
    public final static String HASSET_FIELDPERM = "fieldshowsetup";
    public final static String HASSET_DATAPERM = "datashowsetup";
    /**
     * The value is "show_datarulesetup", with show_ in front, while the two keys above put show in
     * the middle (fieldshowsetup, datashowsetup).
     */
    public final static String HASSET_DATARULE = "show_datarulesetup";


    public static final String PGCACHE_HASSET_FIELDPERM = "pageCache_hasSetFieldPerm";
    /**
     * A value put under one of these pageCache_ keys can only be read back through the same exact
     * key.
     */
    public static final String PGCACHE_HASSET_DATAPERM = "pageCache_hasSetDataPerm";
    /** 该缓存在数据规则的entity查询过条件中就设值，期初用于比较操作列表与该列表 */
    public static final String PGCACHE_DATARULE_HASSET_ENTKEYS = "pageCache_DataRule_hasSetEntKeys";
    public static final String PGCACHE_CHKBX_INCLUDEALL = "pageCache_chkincludeall";
    public static final String PGCACHE_TEMP_DELFIELD = "pageCache_temp_delField";
    public static final String PGCACHE_ADMINCHARGEAPP = "pageCache_adminChargeApp";
    public static final String PGCACHE_ADMINSYSPERM = "pageCache_adminSysPerm";

    /**
     * TAB_PAGE
     */
    public final static String TABPAGE_FUNCPERM = "tabpage_roleperm";
    public final static String TABPAGE_FIELDPERM = "tabpage_fieldperm";
    public final static String TABPAGE_DATAPERM = "tabpage_dataperm";
    public final static String TABPAGE_DATARULES = "tabpage_datarules";

    /**
     * TREE
     */
    public final static String TREE_ALLFUNPERM = "tree_allfunctionperm";
    public static final String TREE_FUNCPERM = "tree_funcperm";
    public final static String TREE_FIELDPERM = "tree_fieldperm";
    public final static String TREE_DATAPERM = "tree_dataperm";
    public final static String TREE_DATARULE = "tree_datarule";
    /** 功能禁用 */
    public final static String TREE_DISFUNCPERM = "tree_disfunperm";

    /**
     * FILTERGRID
     */
    public final static String FILTERGRID_DATAPERM = "filtergrid_dataperm";

    /**
     * LIST
     */
    public static final String LIST_FIELDPERM = "list_fieldperm";

    /**
     * ToolBar
     */
    public final static String TOOLBAR_MAIN = "tbmain";
    /** 字段授权 */
    public final static String TOOLBAR_FIELDPERM = "toolbar_fieldperm";
    /**
     * toolBarItem
     */
    public final static String BARITEM_SAVE = "baritem_save";
    public final static String BARITEM_CLOSE = "baritem_close";

    /**
     * choose/delete field
     */
    public final static String BARITEM_CHOOSE_FIELD = "baritem_choosefield";
    /**
     * Pairs with BARITEM_CHOOSE_FIELD. These toolbar item keys are different strings from the
     * operation keys OP_CHOOSEFIELD and OP_DELETE_FIELDPERMENTRY further down.
     */
    public final static String BARITEM_DELETE_FIELD = "baritem_deletefield";

    public final static String BTN_ADDNODE = "btn_addnode";
    public final static String BTN_DELNODE = "btn_delnode";

    public final static String BARITEM_DIM_ADD = "baritem_dim_add";
    /**
     * PageCache
     */
    public final static String PAGECACHE_FIELDPERM = "fieldPermCache";
    /**
     * Unlike the pageCache_ prefixed keys above, these values carry no prefix, and
     * PAGECACHE_CLOUDSEQ uses pgcache_. Each is still an exact key of its own.
     */
    public final static String PAGECACHE_DATAPERM = "dataPermCache";
    public final static String PAGECACHE_DATARULE = "dataRuleCache";
    public final static String PAGECACHE_CLOUDSEQ = "pgcache_cloudseq";

    /** 跨TAB需要页面缓存的维度 */
    public final static String PGKEY_TO_BE_ASSIGNED_USER_ID = "to_be_assigned_user_id";

    // 更换维度，或者切换区域标识
    public final static String PAGECACHE_CTRL_DIM = "pgcache_EntityCtrlDim";
    /** 页面缓存：数据权限，前一个选中节点 */
    public final static String PAGECACHE_DATAPERM_PREVIOUS_FOCUSNODE = "pagecache_dataperm_previous_focusNode";
    /** 页面缓存：数据权限保存后,选中节点跟前次节点父节点一样时,需要保留树视图 */
    public final static String PAGECACHE_DATAPERM_PREVIOUS_ORGID = "pagecache_dataperm_previous_orgId";

    /**
     * DoubleClickhandler,web显示
     */
    public final static String DATAPERM_STATUS_NONE = "0";
    /**
     * The status codes are the Strings "0" to "3" (none, insert, delete, update). Compare them
     * with equals, since == on Strings only tests identity.
     */
    public final static String DATAPERM_STATUS_INSERT = "1";
    public final static String DATAPERM_STATUS_DELETE = "2";
    public final static String DATAPERM_STATUS_UPDATE = "3";

    /**
     * TreeStyle Onoff
     */
    public final static String TREESTYLE_FILEDPERM = "treestyle_fieldperm";
    public final static String TREESTYLE_DATARULE = "treestyle_datarule";
    public final static String TREESTYLE_DATAPERM = "treestyle_dataperm";
    public final static String TREESTYLE_VALUE_ALL = "1";
    public final static String TREESTYLE_VALUE_ASSIGNED = "2";
    /**
     * TREESTYLE_VALUE_ASSIGNED and the field, data permission and data rule variants all hold "2",
     * so a stored "2" alone cannot tell which tree it came from. TREESTYLE_VALUE_ALL is "1", and
     * only the function permission variant below differs, with "3".
     */
    public final static String TREESTYLE_VALUE_ASSIGNED_FIELDPERM = "2";
    public final static String TREESTYLE_VALUE_ASSIGNED_DATAPERM = "2";
    public final static String TREESTYLE_VALUE_ASSIGNED_DATARULE = "2";
    public final static String TREESTYLE_VALUE_ASSIGNED_FUNCPERM = "3";

    /**
     * Holds the same text, datachangeflag, as FIELD_DATA_CHANGE further down, so the two constants
     * match by value.
     */
    public final static String FIELD_DATACHANGED = "datachangeflag";
    /**
     * The operation key is "deleteentry". OP_DELETE_FIELDPERMENTRY and the deleteentry_fps keys
     * below extend that text with a suffix, and comparisons are made on the whole string.
     */
    public final static String OP_DELORG = "deleteentry";
    public final static String OP_SAVE = "save";
    /** 数据权限 - 选择组织 - 选择真实属性过滤 - 选择真实属性回调 */
    public final static String CALLBACKID_DATARULE_BDPROPKEY = "CallBackId_bdPropKey";

    public static final String CLOSECALLBACK_ADDDIM = "closeCallBack_addDim";
    public static final String TASK_CLOSE_CALLBACK = "task_closeCallback";

    /**
     * FormProperties 分配字段赋权注释：单据不支持主辅字段功能
     */
    public static final String DIM_TYPE = "dimtype";
    public static final String TAB_DIM = "dimtab";
    public static final String SHOW_NUM = "shownum";
    public static final String INCLUDE_SUB_ORG = "includesuborg";
    public static final String FIELD_DATA_CHANGE = "datachangeflag";
    /**
     * The SETUP_ values (fieldpermsetup, datapermsetup, datarulesetup) are different strings from
     * the HASSET_ values further up, so the two sets are separate keys.
     */
    public static final String SETUP_FIELDPERM = "fieldpermsetup";
    public static final String SETUP_DATAPERM = "datapermsetup";
    public static final String SETUP_DATARULE = "datarulesetup";

    /**  维度体 */
    public static final String DIM_ENTRY = "dim_entry";
    /** 规则属性体*/
    public static final String DATARULE_ENTRY = "datarule_entry";
    /** 基础过滤条件体*/
    public static final String BDDATARULE_ENTRY = "bddatarule_entry";


    public final static String TAB_PERM_FUNCPERM = "tab_perm_funcperm";
    public final static String TAB_PERM_FIELDPERM = "tab_perm_fieldperm";
    public final static String TAB_PERM_DATAPERM = "tab_perm_dataperm";
    public final static String TAB_PERM_DATARULE = "tab_perm_datarule";
    public final static String TREE_VIEW = "treeview";
    public final static String CTRL_SEARCH = "searchap";
    public final static String OP_CHOOSEFIELD = "donothing_choosefield";
    /** 删除字段操作的arg */
    public final static String OP_DELETE_FIELDPERMENTRY = "deleteentry_fieldperm";
    /** 页面缓存key：缓存最后点击的树节点，用于分配字段的后续操作以重新选中字段 */
    public static final String PGCACHE_LASTCLICK_FIELDPERM_NODE = "lastClickFieldPermNode";

    /**
     * 进入FormShowParam参数设置时，需要以FormShowParam.setCustomParam方式设定单据编码
     */
    public static final String FSP_CUSTPARAM_ENTITYNUM = "formShowCustomParam_entityNum";
    /**
     * 进入FormShowParam参数，用于判断是否为工作台进入
     */
    public static final String FSP_CUSTPARAM_APPID = "formShowCustomParam_appId";

    /** 功能点集合体 */
    public static final String ENTRYENTITY_FPS = "entryentity_fps";
    /** 功能点集合属性 */
    public static final String ENTRYPROP_FPS = "fps";
    /** 删除功能点操作名称 */
    public final static String OP_DELENTRY_FPS = "deleteentry_fps";
    /**
     * New and delete operation keys come in pairs for each collection, and the sensitive set below
     * repeats the pattern with an _sensitive suffix.
     */
    public final static String OP_NEWENTRY_FPS = "newentry_fps";
    /** 功能点缓存 */
    public static final String PGCACHE_FPS_STR = "PGCACHE_FPS_STR";
    /** 功能点发生变化 */
    public static final String FPS_CHANGE = "fps_change";
    /** 功能点缓存 */
    public static final String PGCACHE_MAYCHANGE_FPS_STR = "PGCACHE_MAYCHANGE_FPS_STR";
    /** 页面缓存：删除功能点集合，主要用于取消保存的更新后再保存 */
    public static final String PGCACHE_DELFPS = "pageCache_temp_delFps";
    /** 关闭页面监听方法中获得参数的键值 */
    public final static String CLOSECALLBACK_ADDFPS = "CLOSECALLBACK_ADDFPS";
    /**
     * pgcache_fps is a different key from PGCACHE_FPS_STR, whose value is the uppercase text
     * PGCACHE_FPS_STR. Case matters, so the two cache entries never overlap.
     */
    public final static String PGCACHE_FPS = "pgcache_fps";

    /** 敏感功能点集合体 */
    public static final String ENTRYENTITY_FPS_SENSITIVE = "entryentity_fps_sensitive";
    /** 敏感功能点集合属性 */
    public static final String ENTRYPROP_FPS_SENSITIVE = "fps_sensitive";
    /** 删除功能点操作名称 */
    public final static String OP_DELENTRY_FPS_SENSITIVE = "deleteentry_fps_sensitive";
    public final static String OP_NEWENTRY_FPS_SENSITIVE = "newentry_fps_sensitive";
    /** 功能点缓存 */
    public static final String PGCACHE_FPS_SENSITIVE_STR = "PGCACHE_FPS_SENSITIVE_STR";
    /** 功能点发生变化 */
    public static final String FPS_SENSITIVE_CHANGE = "fps_sensitive_change";
    /** 功能点缓存 */
    public static final String PGCACHE_MAYCHANGE_FPS_SENSITIVE_STR = "PGCACHE_MAYCHANGE_FPS_SENSITIVE_STR";
    /** 页面缓存：删除敏感功能点集合，主要用于取消保存的更新后再保存 */
    public static final String PGCACHE_DELFPS_SENSITIVE = "pageCache_temp_delFps_sensitive";
    /** 关闭页面监听方法中获得敏感功能点参数的键值 */
    public final static String CLOSECALLBACK_ADDFPS_SENSITIVE = "CLOSECALLBACK_ADDFPS_SENSITIVE";
    /**
     * The same distinction as PGCACHE_FPS applies here: pgcache_fpssensitive and
     * PGCACHE_FPS_SENSITIVE_STR are two separate cache keys.
     */
    public final static String PGCACHE_FPSSENSITIVE = "pgcache_fpssensitive";


    /** 字段授权体 */
    public static final String FIELDPERM_ENTRY = "fieldperm_entry";
    /**
     * These entry field keys share the fieldperm_ prefix of FIELDPERM_ENTRY. Renaming one means
     * changing it wherever the entry is read or written.
     */
    public static final String ENTRYFIELD_ENTRYID = "fieldperm_entryid";
    public static final String ENTRYFIELD_FIELDNUM = "fieldperm_fieldnum";
    public static final String ENTRYFIELD_FIELDNAME = "fieldperm_fieldname";
    public static final String ENTRYFIELD_ROWCONDITION = "fieldperm_rowcondition";
    /** 是否可编辑 */
    public static final String ENTRYFIELD_NOT_ALLOW_EDIT = "fieldperm_not_allow_edit";
    /** 是否可查看 */
    public static final String ENTRYFIELD_NOT_ALLOW_QUERY = "fieldperm_not_allow_query";
    /** 处理行条件显示 */
    public static final String PGCACHE_FIELDPERMDETAIL = "pgcache_fieldpermdetail";

    /**全局维度类型*/
    public static final String EAFC_KEY_DIM_TYPE = "DIM_EAFC_ARCHIVE";

    public static final String FORMNAME_ASSIGNROLE_FORM = "eafc_user_assignrole";
    /**
     * The name begins with an underscore, and its value uses the perm_ prefix, while the other
     * form names here use eafc_.
     */
    public static final String _FORMNAME_ASSIGNBIZROLE_FORM = "perm_user_assignbizrole";
    public static final String FORMNAME_ASSIGNPERM_FORM = "eafc_user_assignperm";
    public static final String FORMNAME_ROLEORGUSER_FORM = "eafc_perm_roleorguser";
    public static final String FORMNAME_ROLEUSERORG_FORM = "eafc_perm_roleuserorg";

    /**
     * Returns the localized delete-success text through ResManager.loadKDString on every call. It
     * passes the default Chinese text, resource id AssignPermConst_0, resource project
     * bos-permission-formplugin and no format arguments. Because this is a method, the text is
     * resolved at call time and is not frozen into a field when the interface loads.
     */
    public static String getINFO_DEL_SUCCESS() {
        return ResManager.loadKDString("删除成功", "AssignPermConst_0", "bos-permission-formplugin", new Object[0]);
    }

    /**
     * Same lookup as getINFO_DEL_SUCCESS, but with resource id AssignPermConst_1. Each message has
     * its own id, so the two lookups stay apart.
     */
    public static String getINFO_SEL_LEFTTREEFIRST() {
        return ResManager.loadKDString("请先选择左侧功能权限树的节点", "AssignPermConst_1", "bos-permission-formplugin", new Object[0]);
    }
}
