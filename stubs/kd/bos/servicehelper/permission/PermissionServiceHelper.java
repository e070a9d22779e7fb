// Stand-in for the Kingdee Cosmic platform's class kd.bos.servicehelper.permission.PermissionServiceHelper.
package kd.bos.servicehelper.permission;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kd.bos.permission.api.HasPermOrgResult;

public class PermissionServiceHelper {

    /** users restricted to a list of orgs; a user not in the map has every org */
    private static final Map<Long, List<Long>> RESTRICTED_ORGS = new ConcurrentHashMap<>();

    /**
     * Restricts a user to the given orgs (for tests); null lifts the restriction.
     */
    public static void setPermOrgs(long userId, List<Long> orgIds) {
        if (orgIds == null) {
            RESTRICTED_ORGS.remove(userId);
        } else {
            RESTRICTED_ORGS.put(userId, orgIds);
        }
    }

    /**
     * The orgs the user may use for the entity: all of them unless the user was restricted with setPermOrgs.
     */
    public static HasPermOrgResult getAllPermOrgs(long userId, String dimType, String appId, String entityNum,
            String permItemId) {
        List<Long> orgIds = RESTRICTED_ORGS.get(userId);
        if (orgIds == null) {
            return new HasPermOrgResult(true, null);
        }
        return new HasPermOrgResult(false, orgIds);
    }
}
