/*
 * Null-tolerant string helpers: an emptiness check and null replacement.
 */
package kd.eafc.common.util.file;

/**
 * 字符串工具
 */
public class StrUtil {

    public static boolean isEmpty(String str) {
        return str == null || str.isEmpty();
    }

    /**
     * 为null时返回默认值
     */
    public static String nullToDefault(String str, String defaultStr) {
        return str == null ? defaultStr : str;
    }
}
