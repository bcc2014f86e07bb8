/*
 * Holds fixed string constants for the client's id, version and dependency list.
 */
package gg.veldator.client;

public final class ClientBuildConstants {
    public static final String ID = "client";
    public static final String VERSION = "local";
    public static final String DEPENDENCIES = "";
}
