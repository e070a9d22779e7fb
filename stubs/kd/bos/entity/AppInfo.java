// Stand-in for the Kingdee Cosmic platform's class kd.bos.entity.AppInfo.
package kd.bos.entity;

public class AppInfo {
    private final String id;

    public AppInfo(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
