/*
 * Static access to the platform's distributed sessionless cache, with one cache per CacheDbEnum
 * name. Values are strings; a map is stored as one JSON string, and its fields are read back by
 * parsing the whole string.
 */
package kd.eafc.common.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import kd.bos.cache.CacheFactory;
import kd.bos.cache.DistributeSessionlessCache;
import kd.eafc.common.enumz.CacheDbEnum;

/**
 * 分布式缓存读写, 按 CacheDbEnum 分库
 */
public class CacheHelper {

    private static DistributeSessionlessCache getCache(CacheDbEnum db) {
        return CacheFactory.getCommonCacheFactory().getDistributeSessionlessCache(db.getName());
    }

    /** 缓存值, 不存在时为 null */
    public static String get(CacheDbEnum db, String key) {
        return getCache(db).get(key);
    }

    /** 以 map 形式缓存的值中 field 对应的值, 不存在时为 null */
    public static String get(CacheDbEnum db, String key, String field) {
        String json = get(db, key);
        // Parses the whole JSON on each call. A missing key gives null, and so does a field absent
        // from the stored map.
        return json == null ? null : JSONObject.parseObject(json).getString(field);
    }

    public static void put(CacheDbEnum db, String key, String value) {
        getCache(db).put(key, value);
    }

    /** @param timeout 过期秒数 */
    public static void put(CacheDbEnum db, String key, String value, int timeout) {
        put(db, key, value);
        // Expiry is applied by a second call after the value is stored.
        getCache(db).expireAfter(key, timeout);
    }

    /** map 整体缓存, 按 field 读取 */
    public static void put(CacheDbEnum db, String key, Map<String, String> map, int timeout) {
        put(db, key, JSON.toJSONString(map), timeout);
    }
}
