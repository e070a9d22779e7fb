// Stand-in for the Kingdee Cosmic platform's class kd.bos.orm.util.StringUtils.
package kd.bos.orm.util;

public class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
