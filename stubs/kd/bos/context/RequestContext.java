// Stand-in for the Kingdee Cosmic platform's class kd.bos.context.RequestContext.
package kd.bos.context;

import java.util.UUID;

/** The one current request: who is working, in which org, account and tenant. Callers set what they need. */
public class RequestContext {
    /**
     * In this stub one instance is shared by every thread and its values persist between tests,
     * unlike the platform, whose current context belongs to the running request.
     */
    private static final RequestContext CURRENT = new RequestContext();
    private long userId = 1L;
    private String userName = "user";
    private long orgId = 1L;
    private String accountId = "1";
    private String tenantId = "eafc";
    private String tenantCode = "eafc";
    private String clientFullContextPath = "http://localhost:8080/ierp/";
    private String globalSessionId = UUID.randomUUID().toString();

    public static RequestContext get() {
        return CURRENT;
    }

    public String getUserId() {
        return String.valueOf(userId);
    }

    public long getCurrUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public long getOrgId() {
        return orgId;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public String getClientFullContextPath() {
        return clientFullContextPath;
    }

    public void setClientFullContextPath(String clientFullContextPath) {
        this.clientFullContextPath = clientFullContextPath;
    }

    public String getGlobalSessionId() {
        return globalSessionId;
    }

    public void setGlobalSessionId(String globalSessionId) {
        this.globalSessionId = globalSessionId;
    }
}
