/*
 * Names cache keys as string constants. Only ARCHIVE_BOX_NUM is final. The rest are plain static
 * fields, which are read at run time instead of being inlined into callers, so every reader sees
 * the field's current value.
 */
package kd.eafc.common.constant.custom.cache;

/**
 * @ClassName CacheTypeConstant
 **/
public class CacheTypeConstant {

    /** 参数设置 - 起始档号  **/
    public static final String ARCHIVE_BOX_NUM  = "ARCHIVE_BOX_NUM";

    /**key 为 不获取当前时间，适用于 缓存 独立的公共资源*/
    public static String CACHE_VOLUME_NUMBER_KEY = "CACHE_VOLUME_NUMBER_KEY";
    /**
     * The PAGE_ prefix makes this a key distinct from CACHE_VOLUME_NUMBER_KEY above, so both
     * values can be cached at once.
     */
    public static String PAGE_CACHE_VOLUME_NUMBER_KEY = "PAGE_CACHE_VOLUME_NUMBER_KEY";

    /** 使用即可按照:  1:档案 ; 2:组卷 ; 3查阅任务；4查阅记录；5批量下载任务；6批量下载记录*/
    public static String CACHE_EAFC_BUSINESS_TYPES_KEY = "CACHE_EAFC_BUSINESS_TYPES_KEY";
    /** 零散代码使用即可按照:  1:档案 ; 2:组卷 ; 3查阅任务；4查阅记录；5批量下载任务；6批量下载记录*/
    public static String CACHE_EAFC_BUSINESS_TYPES_MAP_KEY = "CACHE_EAFC_BUSINESS_TYPES_MAP_KEY";
    /**
     * The BY_ID key differs from CACHE_EAFC_BUSINESS_TYPES_MAP_KEY above, so both maps can sit in
     * one cache without replacing each other.
     */
    public static String CACHE_EAFC_BUSINESS_TYPES_MAP_BY_ID_KEY = "CACHE_EAFC_BUSINESS_TYPES_MAP_BY_ID_KEY";
    /**现有 1:定时任务 ; 2: 指定日期*/
    public static String CACHE_EAFC_BUSINESS_CUSTOM_KEY = "CACHE_EAFC_BUSINESS_CUSTOM_KEY";
    /**档案录入点击查阅时，登录系统判断是否存在需要查询的记录*/
    public static String CACHE_DETAIL_VIEW_LOGIN_WATCH_KEY = "EAFC_CACHE_DETAIL_VIEW_LOGIN_WATCH_KEY";

    /**归档利用模块中，显示本地字段对应关系在本地缓存中进行设置*/
    public static String EAFC_LOCAL_SYSET_ORGMAPP_CACHE = "EAFC_LOCAL_SYSET_ORGMAPP_CACHE";

    /**归档利用模块中，点击单据体中的查阅或下载时，以创建者组织作为查询条件，验证当前登录人是否属于批量任务中的组织*/
    public static String CACHE_LOCAL_SYSET_PERM_ORGIDS = "CACHE_LOCAL_SYSET_PERM_ORGIDS";
}
