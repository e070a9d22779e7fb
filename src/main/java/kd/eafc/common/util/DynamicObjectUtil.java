/*
 * Builds a new DynamicObject of the source's type by walking every property of that type. In deep
 * mode it recurses into entry collections and referenced objects.
 */
package kd.eafc.common.util;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.metadata.IDataEntityProperty;

/**
 * 动态对象工具类
 */
public class DynamicObjectUtil {

    /**
     * 复制动态对象
     * @param source 源对象
     * @param deep true 时分录集合及引用的对象也逐个复制，复制品可独立修改；false 时只复制本层属性值
     * @return 复制品，源对象为空时返回 null
     */
    public static DynamicObject copy(DynamicObject source, boolean deep) {
        if (source == null) {
            return null;
        }
        DynamicObject target = new DynamicObject(source.getDynamicObjectType());
        for (IDataEntityProperty property : source.getDynamicObjectType().getProperties()) {
            String name = property.getName();
            Object value = source.get(name);
            if (deep && value instanceof DynamicObjectCollection) {
                DynamicObjectCollection targetCol = target.getDynamicObjectCollection(name);
                // Empties whatever the new object's collection already holds, so only the copied
                // rows remain.
                targetCol.clear();
                for (DynamicObject item : (DynamicObjectCollection) value) {
                    targetCol.add(copy(item, true));
                }
            } else if (deep && value instanceof DynamicObject) {
                target.set(name, copy((DynamicObject) value, true));
            } else {
                // Plain values, and in shallow mode also collections and referenced objects, are
                // handed to set just as read from the source.
                target.set(name, value);
            }
        }
        return target;
    }
}
