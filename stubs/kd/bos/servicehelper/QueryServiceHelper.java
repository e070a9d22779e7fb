// Stand-in for the Kingdee Cosmic platform's class kd.bos.servicehelper.QueryServiceHelper.
package kd.bos.servicehelper;

import java.util.ArrayList;
import java.util.List;

import kd.bos.algo.DataSet;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.query.EntityStore;
import kd.bos.orm.query.QFilter;

/** Flat rows from the entity store, keyed by the selected field text ("a.b", "x as y"). */
public class QueryServiceHelper {
    private QueryServiceHelper() {
    }

    public static DynamicObjectCollection query(String entity, String fields, QFilter[] filters) {
        return query(entity, fields, filters, null);
    }

    public static DynamicObjectCollection query(String entity, String fields, QFilter[] filters, String orderBy) {
        return EntityStore.query(entity, fields, filters, orderBy, -1);
    }

    public static DynamicObject queryOne(String entity, String fields, QFilter[] filters) {
        DynamicObjectCollection rows = EntityStore.query(entity, fields, filters, null, 1);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public static boolean exists(String entity, QFilter[] filters) {
        return EntityStore.exists(entity, filters);
    }

    public static boolean exists(String entity, Object id) {
        return EntityStore.exists(entity, new QFilter("id", "=", id).toArray());
    }

    public static List<Object> queryPrimaryKeys(String entity, QFilter[] filters, String orderBy, int top) {
        List<Object> ids = new ArrayList<>();
        EntityStore.load(entity, filters, orderBy, top).forEach(o -> ids.add(o.getPkValue()));
        return ids;
    }

    /**
     * The algoKey argument is ignored in this stub; the platform uses it to name the query's data
     * set.
     */
    public static DataSet queryDataSet(String algoKey, String entity, String fields, QFilter[] filters, String orderBy) {
        return DataSet.of(EntityStore.query(entity, fields, filters, orderBy, -1));
    }
}
