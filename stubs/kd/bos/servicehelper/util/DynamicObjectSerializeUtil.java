// Stand-in for the Kingdee Cosmic platform's class kd.bos.servicehelper.util.DynamicObjectSerializeUtil.
package kd.bos.servicehelper.util;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.serialization.SerializationUtils;

/** Objects of an entity to text and back. */
public class DynamicObjectSerializeUtil {
    private DynamicObjectSerializeUtil() {
    }

    public static String serialize(Object[] objects, DynamicObjectType type) {
        return SerializationUtils.serializeToBase64(objects);
    }

    public static Object[] deserialize(String text, DynamicObjectType type) {
        return SerializationUtils.deSerializeFromBase64(text);
    }
}
