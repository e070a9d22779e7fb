/*
 * Static helpers that turn id collections or arrays into new Long lists and check a list's first
 * entry for blankness.
 */
package kd.eafc.common.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * 集合转换
 */
public class CollectionUtil {

    /**
     * 把 id 集合 (Long、Integer 或数字字符串) 转为 Long 列表, 空值与空串跳过
     */
    public static List<Long> convertToLongList(Collection<?> ids) {
        List<Long> ret = new ArrayList<>();
        if (ids == null) {
            return ret;
        }
        for (Object id : ids) {
            if (id instanceof Number) {
                // longValue truncates decimal numbers: 3.9 becomes 3.
                ret.add(((Number) id).longValue());
            } else if (id != null && !id.toString().trim().isEmpty()) {
                // Strings are trimmed before parsing: " 12 " gives 12, while a non-numeric string
                // such as "a1" throws NumberFormatException.
                ret.add(Long.parseLong(id.toString().trim()));
            }
        }
        return ret;
    }

    public static List<Long> convertToLongList(Object[] ids) {
        return ids == null ? new ArrayList<>() : convertToLongList(Arrays.asList(ids));
    }

    public static List<Long> convertCollToLongList(Collection<Long> ids) {
        return ids == null ? new ArrayList<>() : new ArrayList<>(ids);
    }

    /**
     * 列表为空, 或首个元素为空 (null 或空白串) 时为 true
     */
    public static boolean hasNullStringList(List<Object> list) {
        if (list == null || list.isEmpty()) {
            return true;
        }
        Object first = list.get(0);
        // Only index 0 is checked: ["", "5"] counts as empty, while ["5", null] does not.
        return first == null || first.toString().trim().isEmpty();
    }
}
