/*
 * Null test that is true for any non-null reference.
 */
package kd.eafc.common.util;

/**
 * 对象判断
 */
public class ObjectUtil {

    public static boolean isNotNull(Object obj) {
        return obj != null;
    }
}
