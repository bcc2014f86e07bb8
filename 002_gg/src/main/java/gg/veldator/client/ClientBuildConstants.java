/*
 * Holds a fixed identifier, a version and an empty dependency string as compile-time constants.
 */
package gg.veldator.client;

public final class ClientBuildConstants {
    public static final String ID = "client";
    public static final String VERSION = "1.0.38";
    public static final String DEPENDENCIES = "";
}
