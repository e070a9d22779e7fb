// Stand-in for the Kingdee Cosmic platform's class kd.bos.servicehelper.operation.DeleteServiceHelper.
package kd.bos.servicehelper.operation;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.orm.query.EntityStore;
import kd.bos.orm.query.QFilter;

/** Removes rows from the entity store; gives how many. */
public class DeleteServiceHelper {
    private DeleteServiceHelper() {
    }

    public static int delete(String entity, QFilter[] filters) {
        return EntityStore.delete(entity, filters);
    }

    public static int delete(DynamicObjectType type, Object[] ids) {
        return EntityStore.delete(type.getName(), ids);
    }
}
