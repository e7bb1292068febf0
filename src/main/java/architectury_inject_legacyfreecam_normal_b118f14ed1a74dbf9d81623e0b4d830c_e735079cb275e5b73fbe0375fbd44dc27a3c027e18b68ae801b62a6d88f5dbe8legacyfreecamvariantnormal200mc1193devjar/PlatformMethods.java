/*
 * Returns the constant loader target name "forge" for this variant.
 */
package architectury_inject_legacyfreecam_normal_b118f14ed1a74dbf9d81623e0b4d830c_e735079cb275e5b73fbe0375fbd44dc27a3c027e18b68ae801b62a6d88f5dbe8legacyfreecamvariantnormal200mc1193devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "forge";
    }
}
