// Stand-in for the Kingdee Cosmic platform's class kd.bos.entity.AppMetadataCache.
package kd.bos.entity;

public class AppMetadataCache {
    private AppMetadataCache() {
    }

    /** The app's id from the metadata file ("apps"), else its number. */
    public static AppInfo getAppInfo(String appNumber) {
        String id = EntityMetadataCache.appId(appNumber);
        return new AppInfo(id != null ? id : appNumber);
    }
}
