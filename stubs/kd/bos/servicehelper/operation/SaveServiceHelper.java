// Stand-in for the Kingdee Cosmic platform's class kd.bos.servicehelper.operation.SaveServiceHelper.
package kd.bos.servicehelper.operation;

import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.orm.query.EntityStore;

/** Writes copies into the entity store; new objects and entry rows get their ids set in place. */
public class SaveServiceHelper {
    private SaveServiceHelper() {
    }

    public static Object[] save(DynamicObject[] objects) {
        EntityStore.save(objects);
        return objects;
    }

    public static void update(DynamicObject[] objects) {
        EntityStore.save(objects);
    }

    public static void update(DynamicObject object) {
        EntityStore.save(new DynamicObject[] {object});
    }

    public static OperationResult saveOperate(String entity, DynamicObject[] objects) {
        return saveOperate(entity, objects, OperateOption.create());
    }

    public static OperationResult saveOperate(String entity, DynamicObject[] objects, OperateOption option) {
        return OperationServiceHelper.executeOperate("save", entity, objects, option);
    }
}
