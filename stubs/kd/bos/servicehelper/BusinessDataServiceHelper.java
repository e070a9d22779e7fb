// Stand-in for the Kingdee Cosmic platform's class kd.bos.servicehelper.BusinessDataServiceHelper.
package kd.bos.servicehelper;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.orm.query.EntityStore;
import kd.bos.orm.query.QFilter;

/** Whole objects from the entity store (copies, base data resolved); the field list is not needed for that. */
public class BusinessDataServiceHelper {
    private BusinessDataServiceHelper() {
    }

    public static DynamicObject newDynamicObject(String entity) {
        return new DynamicObject(EntityMetadataCache.getDataEntityType(entity));
    }

    public static DynamicObject[] load(String entity, String fields, QFilter[] filters) {
        return load(entity, fields, filters, null);
    }

    /**
     * The fields argument is ignored in this stub, so every property is loaded, unlike the
     * platform, which loads only the listed fields.
     */
    public static DynamicObject[] load(String entity, String fields, QFilter[] filters, String orderBy) {
        return EntityStore.load(entity, filters, orderBy, -1).toArray(new DynamicObject[0]);
    }

    public static DynamicObject[] load(Object[] ids, DynamicObjectType type) {
        return EntityStore.load(type.getName(), ids).toArray(new DynamicObject[0]);
    }

    public static DynamicObject loadSingle(Object id, String entity) {
        List<DynamicObject> found = EntityStore.load(entity, new Object[] {id});
        return found.isEmpty() ? null : found.get(0);
    }

    public static DynamicObject loadSingle(Object id, DynamicObjectType type) {
        return loadSingle(id, type.getName());
    }

    public static DynamicObject loadSingle(String entity, String fields, QFilter[] filters) {
        List<DynamicObject> found = EntityStore.load(entity, filters, null, 1);
        return found.isEmpty() ? null : found.get(0);
    }

    public static DynamicObject loadSingle(String entity, QFilter[] filters) {
        return loadSingle(entity, null, filters);
    }

    /**
     * This stub reads the entity store directly and keeps no cache, unlike the platform, which
     * serves these lookups from its cache.
     */
    public static DynamicObject loadSingleFromCache(String entity, QFilter[] filters) {
        return loadSingle(entity, null, filters);
    }

    public static DynamicObject loadSingleFromCache(String entity, String fields, QFilter[] filters) {
        return loadSingle(entity, fields, filters);
    }

    public static DynamicObject loadSingleFromCache(Object id, String entity, String fields) {
        return loadSingle(id, entity);
    }

    public static Map<Object, DynamicObject> loadFromCache(String entity, QFilter[] filters) {
        return byId(EntityStore.load(entity, filters, null, -1));
    }

    public static Map<Object, DynamicObject> loadFromCache(Object[] ids, String entity) {
        return byId(EntityStore.load(entity, ids));
    }

    private static Map<Object, DynamicObject> byId(List<DynamicObject> objects) {
        Map<Object, DynamicObject> map = new LinkedHashMap<>();
        objects.forEach(o -> map.put(o.getPkValue(), o));
        return map;
    }
}
