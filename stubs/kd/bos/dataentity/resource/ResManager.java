// Stand-in for the Kingdee Cosmic platform's class kd.bos.dataentity.resource.ResManager.
package kd.bos.dataentity.resource;

/** Texts in the one language the stand-in has: the text given. */
public class ResManager {
    private ResManager() {
    }

    /**
     * Key and project are ignored here; the platform looks the text up by them.
     */
    public static String loadKDString(String text, String key, String project, Object... args) {
        return text;
    }
}
