/*
 * Reports the fixed target string "fabric" from a single static method.
 */
package architectury_inject_client_backendcommon_307c5a8f389542d9afd65e964da61aff_0ca78d5e6a1acc0bb1e136a8e23c82088f8ac42cca15617d1bb666a381b0908bbackendcommon1038devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "fabric";
    }
}
