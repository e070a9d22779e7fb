// Stand-in for the Kingdee Cosmic platform's class kd.bos.cache.DistributeSessionlessCache.
package kd.bos.cache;

import java.util.HashMap;
import java.util.Map;

/** Text values by key, with counters and expiry. */
public class DistributeSessionlessCache {
    private final Map<String, String> values = new HashMap<>();
    private final Map<String, Long> expiry = new HashMap<>();

    DistributeSessionlessCache() {
    }

    public synchronized String get(String key) {
        Long at = expiry.get(key);
        if (at != null && at <= System.currentTimeMillis()) {
            values.remove(key);
            expiry.remove(key);
        }
        return values.get(key);
    }

    public synchronized void put(String key, String value) {
        values.put(key, value);
        expiry.remove(key);
    }

    public synchronized void remove(String... keys) {
        for (String key : keys) {
            values.remove(key);
            expiry.remove(key);
        }
    }

    /** Adds to the number under the key (0 if none) and gives the new number. */
    public synchronized long incrBy(String key, long by) {
        String old = get(key);
        long value = (old == null ? 0L : Long.parseLong(old.trim())) + by;
        values.put(key, String.valueOf(value));
        return value;
    }

    public synchronized void expireAfter(String key, int seconds) {
        expiry.put(key, System.currentTimeMillis() + seconds * 1000L);
    }
}
