// Stand-in for the Kingdee Cosmic platform's class kd.bos.servicehelper.operation.OperationServiceHelper.
package kd.bos.servicehelper.operation;

import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.orm.query.EntityStore;

/**
 * Runs an operation of an entity: "save" writes the objects, "delete" removes them; the host's other
 * operations (submit, audit, the app's own) run plug-ins the stand-in does not have, so they leave the
 * data as it is and succeed on the objects' ids. An object of another entity is an error.
 */
public class OperationServiceHelper {
    private OperationServiceHelper() {
    }

    public static OperationResult executeOperate(String operation, String entity, DynamicObject[] objects) {
        return executeOperate(operation, entity, objects, OperateOption.create());
    }

    public static OperationResult executeOperate(String operation, String entity, DynamicObject[] objects,
            OperateOption option) {
        OperationResult result = new OperationResult();
        for (DynamicObject object : objects) {
            String name = object.getDynamicObjectType().getName();
            if (!name.equals(entity)) {
                result.addError(operation + ": " + name + " is not " + entity);
            }
        }
        if (!result.isSuccess()) {
            return result;
        }
        try {
            if ("save".equals(operation)) {
                EntityStore.save(objects);
            } else if ("delete".equals(operation)) {
                Object[] ids = new Object[objects.length];
                for (int i = 0; i < objects.length; i++) {
                    ids[i] = objects[i].getPkValue();
                }
                EntityStore.delete(entity, ids);
            }
        } catch (RuntimeException e) {
            result.addError(operation + ": " + e.getMessage());
            return result;
        }
        for (DynamicObject object : objects) {
            result.getSuccessPkIds().add(object.getPkValue());
        }
        return result;
    }
}
