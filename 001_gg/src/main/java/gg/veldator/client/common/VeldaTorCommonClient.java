/*
 * Reads two text files from the config folder under the working directory: one names a modpack,
 * the other holds a server address. The address is read once at class load into SERVER_IP.
 * handleClientStarted uses it with SERVER_NAME to start a connection, then adds that server to the
 * saved list unless it is already there.
 */
package gg.veldator.client.common;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.class_310;
import net.minecraft.class_412;
import net.minecraft.class_500;
import net.minecraft.class_639;
import net.minecraft.class_641;
import net.minecraft.class_642;

import org.jetbrains.annotations.NotNull;

public abstract class VeldaTorCommonClient {
    protected static final String SERVER_NAME = "MMO Realms - Cobblemon";
    /**
     * Read during class initialization, so edits to auto_connect.txt take effect only after a
     * restart; a missing or unreadable file yields an empty string.
     */
    protected static final String SERVER_IP = readAutoConnectIP();

    public void setup() {
        System.out.println("Using modpack " + readModpackFile());
    }

    protected static String readModpackFile() {
        try {
            // Unlike the address reader, the contents come back untrimmed; any IOException gives
            // an empty string.
            return Files.readString(Path.of(System.getProperty("user.dir") + "/config/modpack.txt"));
        } catch (IOException ignored) {
            return "";
        }
    }

    protected static String readAutoConnectIP() {
        try {
            return Files.readString(Path.of(System.getProperty("user.dir") + "/config/auto_connect.txt")).trim();
        } catch (IOException ignored) {
            return "";
        }
    }

    protected void handleClientStarted(@NotNull class_310 client) {
        class_639 address = class_639.method_2950(SERVER_IP);
        class_642 data = new class_642(SERVER_NAME, SERVER_IP, class_642.class_8678.field_45611);
        data.method_2995(class_642.class_643.field_3768);

        // This runs before the duplicate check, so the connection step happens even when the
        // server is already listed.
        class_412.method_36877(new class_500(client.field_1755), client, address, data, false, null);
        class_641 serverList = new class_641(client);

        // If we have already added the server, no-op
        serverList.method_2981();
        for (int i = 0; i < serverList.method_2984(); i++) {
            class_642 server = serverList.method_2982(i);
            // A match on either the name or the address ends the method, so an entry that shares
            // only the IP still prevents the add.
            if (server.field_3752.equals(SERVER_NAME) || server.field_3761.equals(SERVER_IP)) {
                return;
            }
        }

        // Reached only when no loaded entry matched.
        serverList.method_2988(data, false);
        serverList.method_2987();
    }
}
