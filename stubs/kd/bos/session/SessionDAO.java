// Stand-in for the Kingdee Cosmic platform's class kd.bos.session.SessionDAO.
package kd.bos.session;

import java.util.HashMap;
import java.util.Map;

import kd.bos.cache.CacheFactory;
import kd.bos.cache.DistributeSessionlessCache;

/**
 * The attributes of one session, kept in the distributed cache region "session" under "sessionId:attribute".
 */
public class SessionDAO {

    private final String sessionId;

    public SessionDAO(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * @return the attributes the session holds among those asked for
     */
    public Map<String, String> getAttributesAsMap(String[] keys) {
        DistributeSessionlessCache cache = CacheFactory.getCommonCacheFactory().getDistributeSessionlessCache("session");
        Map<String, String> attributes = new HashMap<>();
        for (String key : keys) {
            String value = cache.get(sessionId + ":" + key);
            if (value != null) {
                attributes.put(key, value);
            }
        }
        return attributes;
    }
}
