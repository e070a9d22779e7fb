// Stand-in for the Kingdee Cosmic platform's class kd.bos.servicehelper.user.UserServiceHelper.
package kd.bos.servicehelper.user;

import kd.bos.context.RequestContext;

public class UserServiceHelper {

    /**
     * The main org of a user: for the user of the current context, the context's org; unknown for anyone else (null).
     */
    public static Long getUserMainOrgId(long userId) {
        RequestContext context = RequestContext.get();
        if (context == null || context.getCurrUserId() != userId) {
            return null;
        }
        return context.getOrgId();
    }
}
