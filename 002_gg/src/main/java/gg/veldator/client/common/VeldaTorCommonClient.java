/*
 * Reads two optional text files from the config folder under the working directory and logs them.
 * On demand, it builds a server entry from the fixed name and the auto-connect address and hands
 * it to class_412.method_36877. It then stores that entry in class_641 once. SERVER_IP is read a
 * single time, when the class initialises, while the modpack file is re-read on every call.
 * Subclasses decide when handleClientStarted runs.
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
     * Set once during class initialisation. An empty value means auto_connect.txt was missing,
     * unreadable or blank, and VeldaTorFabricClient then skips registering auto-login.
     */
    protected static final String SERVER_IP = readAutoConnectIP();

    public void setup() {
        System.out.println("Setting up VeldaTor Client");
        System.out.println("Server Name: " + SERVER_NAME);
        System.out.println("Server IP: " + SERVER_IP);
        System.out.println("Modpack: " + readModpackFile());
    }

    protected static String readModpackFile() {

        try {
            // Unlike the address, this string is not trimmed, so a trailing newline in modpack.txt
            // is logged and also sent inside ModpackRewardPacket. An IOException yields an empty
            // string.
            return Files.readString(Path.of(System.getProperty("user.dir") + "/config/modpack.txt"));
        } catch(IOException ignored) {
        }

        return "";
    }

    protected static String readAutoConnectIP() {

        try {
            return Files.readString(Path.of(System.getProperty("user.dir") + "/config/auto_connect.txt")).trim();
        } catch(IOException ignored) {
        }

        return "";
    }

    protected void handleClientStarted(@NotNull class_310 client) {

        System.out.println("Starting VeldaTor Client");
        System.out.println("Server Name: " + SERVER_NAME);
        System.out.println("Server IP: " + SERVER_IP);
        System.out.println("Modpack: " + readModpackFile());

        // SERVER_IP is trimmed when read, so a trailing newline in auto_connect.txt reaches
        // neither the address nor the saved entry.
        final class_639 address = class_639.method_2950(SERVER_IP);
        // The same trimmed address feeds both the connection call below and the entry that may be
        // saved afterwards, so the two cannot disagree.
        final class_642 data = new class_642(SERVER_NAME, SERVER_IP, class_642.class_8678.field_45611);
        data.method_2995(class_642.class_643.field_3768);

        class_412.method_36877(new class_500(client.field_1755), client, address, data, false, null);

        // Add the server to the saved list unless an entry with the same name or address exists
        final class_641 serverList = new class_641(client);
        serverList.method_2981();

        // A match on the name alone or the address alone is enough to skip saving. An entry the
        // user renamed but still pointing at this address counts as present, and the early return
        // skips both method_2988 and method_2987.
        for (int i = 0; i < serverList.method_2984(); i++) {
            final class_642 server = serverList.method_2982(i);
            if (
                server.field_3752.equals(SERVER_NAME) ||
                server.field_3761.equals(SERVER_IP)
            ) {
                return;
            }
        }

        // Reached only when no listed entry matched. The same data object passed to the connection
        // call is the one added here.
        serverList.method_2988(data, false);
        serverList.method_2987();
    }
}
