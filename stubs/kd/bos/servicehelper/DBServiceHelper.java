// Stand-in for the Kingdee Cosmic platform's class kd.bos.servicehelper.DBServiceHelper.
package kd.bos.servicehelper;

import kd.bos.id.ID;

public class DBServiceHelper {
    private DBServiceHelper() {
    }

    public static long[] genLongIds(String table, int count) {
        long[] ids = new long[count];
        for (int i = 0; i < count; i++) {
            ids[i] = ID.genLongId();
        }
        return ids;
    }
}
