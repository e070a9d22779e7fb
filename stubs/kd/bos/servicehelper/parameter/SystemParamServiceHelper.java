// Stand-in for the Kingdee Cosmic platform's class kd.bos.servicehelper.parameter.SystemParamServiceHelper.
package kd.bos.servicehelper.parameter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.alibaba.fastjson.JSON;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.param.AppParam;
import kd.bos.orm.query.EntityStore;
import kd.bos.orm.query.QFilter;

/**
 * Parameters from the entity store, entity "bos_parameter": fields appid (blank for public parameters),
 * orgid (0 for every org), key and value.
 */
public class SystemParamServiceHelper {
    private static final String ENTITY = "bos_parameter";

    public SystemParamServiceHelper() {
    }

    public static Object loadPublicParameterFromCache(String key) {
        List<DynamicObject> rows = EntityStore.load(ENTITY, new QFilter[] {new QFilter("key", "=", key),
                new QFilter("appid", "=", "")}, null, 1);
        return rows.isEmpty() ? null : rows.get(0).get("value");
    }

    /** A public parameter holding a map (or its JSON text) as a map; empty when none. */
    @SuppressWarnings("unchecked")
    public Map<String, Object> loadPublicParametersFromCache(String key) {
        Object value = loadPublicParameterFromCache(key);
        if (value instanceof Map) {
            return (Map<String, Object>) value;
        }
        return value == null ? new HashMap<>() : JSON.parseObject(value.toString());
    }

    /** The app's parameter for the org, else for every org (orgid 0). */
    public static Object loadAppParameterFromCache(AppParam param, String key) {
        long org = param.getOrgId() == null ? 0L : param.getOrgId();
        List<DynamicObject> rows = EntityStore.load(ENTITY, new QFilter[] {new QFilter("key", "=", key),
                new QFilter("appid", "=", param.getAppId()), new QFilter("orgid", "in", new Long[] {org, 0L})},
                "orgid desc", -1);
        for (DynamicObject row : rows) {
            if (row.getLong("orgid") == org) {
                return row.get("value");
            }
        }
        return rows.isEmpty() ? null : rows.get(0).get("value");
    }
}
