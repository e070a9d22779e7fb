/*
 * Creates objects from a class name given as text: getNewBean resolves the name through
 * getBeanClass and calls the no-argument constructor, logging and rethrowing any failure.
 */
package kd.eafc.common.util;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;

public class BeanUtils {
    private static final Log LOGGER = LogFactory.getLog(BeanUtils.class);

    public static <T> T getNewBean(String clz) throws Exception {
        try {
            Class<?> tp = getBeanClass(clz.trim());
            // Null here means the trimmed name was empty, since getBeanClass returns null only for
            // a null or empty name.
            if (tp == null)
                return null;
            Object ins = tp.newInstance();
            return (T) ins;
        } catch (Exception e) {
            LOGGER.error("Failed to initialize type {}. {}", clz, e);
            throw e;
        }
    }

    public static Class<?> getBeanClass(String type) throws ClassNotFoundException {
        if (type == null || type.isEmpty())
            return null;
        try {
            return Class.forName(type.trim());
        } catch (ClassNotFoundException e) {
            LOGGER.error("{}. not find.", type.trim());
            throw e;
        }
    }
}
