// Stand-in for the Kingdee Cosmic platform's class kd.bos.id.ID.
package kd.bos.id;

import java.util.Date;

/** Ids as a rising sequence that carries its creation time: millis * 1000 + a counter. */
public class ID {
    private static long last;

    private ID() {
    }

    public static synchronized long genLongId() {
        last = Math.max(last + 1, System.currentTimeMillis() * 1000);
        return last;
    }

    public static Date getCreateTime(long id) {
        return new Date(id / 1000);
    }
}
