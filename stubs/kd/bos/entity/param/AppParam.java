// Stand-in for the Kingdee Cosmic platform's class kd.bos.entity.param.AppParam.
package kd.bos.entity.param;

/** Which app parameters: the app, the org, the org view. */
public class AppParam {
    private String appId;
    private Long orgId;
    private String viewType;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }
}
