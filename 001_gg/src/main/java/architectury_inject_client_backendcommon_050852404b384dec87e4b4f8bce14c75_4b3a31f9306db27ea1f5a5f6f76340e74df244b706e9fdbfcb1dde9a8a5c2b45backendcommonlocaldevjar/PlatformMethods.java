/*
 * Returns the fixed platform target string "fabric" from one static method, with no state or
 * lookup.
 */
package architectury_inject_client_backendcommon_050852404b384dec87e4b4f8bce14c75_4b3a31f9306db27ea1f5a5f6f76340e74df244b706e9fdbfcb1dde9a8a5c2b45backendcommonlocaldevjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "fabric";
    }
}
