/*
 * Reports the loader target as the fixed string "forge".
 */
package architectury_inject_legacyfreecam_common_fa9ef128c3734072a25beb8287edbbc7_0f30626122adb940503b2bd032876bfa79e7ca02bc8724ea826ba14db81d7930legacyfreecamcommon200mc1193devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "forge";
    }
}
