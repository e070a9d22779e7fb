/*
 * Reads configuration in two forms: string values from eafc_global_params records and boolean app
 * parameters of the eafc_syset application for an organization. getValue keeps string values in a
 * shared distributed cache under a key prefix, and removeCache evicts the same prefixed keys so
 * the next getValue reloads from the records. getValue also accepts "key:value" and returns the
 * part after the colon without any lookup. The boolean reads resolve an organization (explicit,
 * from an archive org, or from the request) and fall back to false when the parameter is unset.
 * The public constants are parameter key names passed to these methods.
 */
package kd.eafc.common.helper;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kd.bos.cache.CacheFactory;
import kd.bos.cache.DistributeSessionlessCache;
import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.AppInfo;
import kd.bos.entity.AppMetadataCache;
import kd.bos.entity.param.AppParam;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.parameter.SystemParamServiceHelper;

import org.apache.commons.collections.CollectionUtils;

public class ConfigHelper {

    public final static String PARAMS_AUTO_VOLUME_WL = "PARAMS_AUTO_VOLUME_WL";//自动生成卷文件的条件

    public final static String PARAMS_PERM_CONTROL_SD = "PARAMS_PERM_CONTROL_SD";


    public final static String PARAMS_NO_ENABLE_UPLOAD_JS_CHECK = "PARAMS_NO_ENABLE_UPLOAD_JS_CHECK";//不启用js对上传文件后缀的校验

    public final static String PARAMS_PERM_DEBUG = "PARAMS_PERM_DEBUG";//权限调试


    public final static String PARAMS_ARCHIVERECORD_NO_DOWNLOAD_RECORD = "PARAMS_ARCHIVERECORD_NO_DOWNLOAD_RECORD";

    public final static String PARAMS_ARCHIVERECORD_SYNC_ALL_GENERAL_ORG = "PARAMS_ARCHIVERECORD_SYNC_ALL_GENERAL_ORG";


    public final static String PARAMS_RECORD_COMMON_FILTER_LOG = "PARAMS_RECORD_COMMON_FILTER_LOG";//记录通用的过滤信息 高级过滤中sql语句


    public final static String PARAMS_CATEGORY_MANAGER_CHECK_CLOSE = "PARAMS_CATEGORY_MANAGER_CHECK_CLOSE";//关闭鉴定审批模式下公共类的校验


    /**
     * XML档案大包分隔的时间间隔
     */
    public final static String PARAMS_XML_ARCHIVE_INTERVAL_TIME = "PARAMS_XML_ARCHIVE_INTERVAL_TIME";

    /**
     * XML档案大包分隔的档案数量
     */
    public final static String PARAMS_XML_ARCHIVE_INTERVAL_COUNT = "PARAMS_XML_ARCHIVE_INTERVAL_COUNT";

    public final static String PARAMS_EAFC_ISS_GINV_BYNUMCODE = "eafc_iss_ginv_bynumcode";

    /**
     * 展示卷树
     */
    public final static String PARAMS_SHOW_VOLUME_TREE = "PARAMS_SHOW_VOLUME_TREE";


    /**
     * Added in front of every key written to or removed from CACHE; getValue and removeCache must
     * build the same key.
     */
    private static final String CONFIG_CACHE = "CONGIF:CACHE:";
    private static final DistributeSessionlessCache CACHE = CacheFactory.getCommonCacheFactory().getDistributeSessionlessCache("eafc");

    public static String getValue(String params) {
        String value = null;
        // Worked split cases: "A" gives one part and is looked up; "A:true" gives two parts and
        // returns "true"; "A:b:c" returns "b"; "A:" gives one part, because trailing empty strings
        // are dropped, and is looked up under the full text "A:".
        String[] split = params.split(":");
        if (split.length == 1) {//全局参数
            value = CACHE.get(CONFIG_CACHE + params);
            if (null == value) {
                // The lock holds only inside this JVM, and the cache is not re-read inside it, so
                // threads that missed together each load the record in turn.
                synchronized (ConfigHelper.class) {
                    QFilter qFilter = new QFilter("eafc_configkey", "=", params);
                    DynamicObject config = BusinessDataServiceHelper.loadSingle("eafc_global_params", "eafc_configkey,eafc_configvalue", new QFilter[]{qFilter});
                    // When no record matches, nothing is cached and null is returned, so each
                    // later call for that key queries again.
                    if (null != config) {
                        value = config.getString("eafc_configvalue");
                        CACHE.put(CONFIG_CACHE + params, value);
                    }
                }
            }
        } else {
            value = split[1];
        }
        return value;
    }

    public static Map<String, String> getValueMap(String paramsPrefix) {
        // Prefix match, for example "PARAMS_XML_ARCHIVE_INTERVAL_" returns both XML interval keys.
        // It bypasses CACHE, so removeCache has no effect here. Collectors.toMap throws on a
        // duplicate key and on a null config value.
        QFilter qFilter = new QFilter("eafc_configkey", "like", paramsPrefix+"%");
        Map<Object, DynamicObject> eafcGlobalParams = BusinessDataServiceHelper.loadFromCache("eafc_global_params", qFilter.toArray());
        return eafcGlobalParams.values().stream().collect(Collectors.toMap(k -> k.getString("eafc_configkey"), v -> v.getString("eafc_configvalue")));
    }

    /**
     * 获取档案机构的档案系统参数
     *
     * @param configKey key
     * @param arcOrgId 档案机构id
     * @return boolean
     */
    public static boolean getSysConfigByArcOrgId(String configKey, Long arcOrgId) {
        // If no archive org record has this id, the current request's organization is used
        // instead.
        DynamicObject arcOrgDyObj = QueryServiceHelper.queryOne("eafc_arc_org", "eafc_orgfield.id", new QFilter("id", "=", arcOrgId).toArray());
        Long orgId = 0L;
        if (arcOrgDyObj != null) {
            orgId = arcOrgDyObj.getLong("eafc_orgfield.id");
        } else {
            orgId = RequestContext.get().getOrgId();
        }
        return getSysConfig(configKey, orgId);
    }

    /**
     * 获取档案系统参数
     *
     * @param configKey key
     * @return boolean
     */
    public static boolean getSysConfig(String configKey) {
        Long orgId = RequestContext.get().getOrgId();
        return getSysConfig(configKey, orgId);
    }

    public static boolean getSysConfig(String configKey, Long orgId) {
        AppParam appParam = new AppParam();
        AppInfo sysetAppInfo = AppMetadataCache.getAppInfo("eafc_syset");
        appParam.setOrgId(orgId);
        appParam.setAppId(sysetAppInfo.getId());
        appParam.setViewType("15");
        // An unset parameter comes back null and yields false; a stored value that is not a
        // Boolean fails this cast with ClassCastException.
        Boolean configValue = (Boolean) SystemParamServiceHelper.loadAppParameterFromCache(appParam, configKey);
        return configValue != null && configValue ? true : false;
    }

    /**
     * 获取参数，若为空，获取默认值
     *
     * @param params key
     * @return string
     */
    public static String getValueIfEmpty(String params, String defaultValue) {
        String value = getValue(params);
        // Only null selects the default; an empty string is returned as it is.
        return null != value ? value : defaultValue;
    }


    public static void removeCache(List<String> param) {
        // A null or empty list leaves the cache untouched.
        if (CollectionUtils.isEmpty(param)) return;
        // Each name gets the same prefix getValue writes with, so the evicted entries are the ones
        // getValue reads.
        String[] k = param.stream().map(s -> CONFIG_CACHE + s).collect(Collectors.toList()).toArray(new String[param.size()]);
        CACHE.remove(k);
    }
}
