// Stand-in for the Kingdee Cosmic platform's licence check (kd.bos.license.LicenseCheck is the stand-in's own name).
package kd.bos.license;

/** The platform's licence check. The stand-in holds no licence: it refuses every app, always. */
public final class LicenseCheck {

    private LicenseCheck() {
    }

    /** Whether the app may be used. Always false: no key, setting, date, start or class can make it pass. */
    public static boolean checkApp(String appId) {
        return false;
    }
}
