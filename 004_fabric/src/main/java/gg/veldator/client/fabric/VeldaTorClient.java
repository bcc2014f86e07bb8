/*
 * Reads two text files from the config folder under the working directory: a modpack name, which
 * is logged at startup and sent to the server in a ModpackRewardPacket on every join, and an
 * auto-connect address. If the address is non-empty, a per-tick callback counts qualifying ticks
 * and, after more than 40, calls handleClientStarted once. That method starts the connection and
 * then adds the server to the saved list unless an entry already matches. The attempted and ticks
 * fields are shared across tick callbacks; once attempted is set, nothing more is counted.
 */
package gg.veldator.client.fabric;

import gg.veldator.client.fabric.dto.ModpackRewardPacket;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import lombok.Getter;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_310;
import net.minecraft.class_412;
import net.minecraft.class_442;
import net.minecraft.class_500;
import net.minecraft.class_639;
import net.minecraft.class_641;
import net.minecraft.class_642;

import org.jetbrains.annotations.NotNull;

public class VeldaTorClient implements ClientModInitializer {

    /**
     * Used both as the new entry's name and to match already-saved entries.
     */
    private static final String SERVER_NAME = "Sample Server - Cobblemon";
    /**
     * Read once when the class loads; an unreadable or missing file yields "", which turns
     * auto-connect off. The file text is trimmed, so a trailing newline is not part of the
     * address.
     */
    private static final String SERVER_IP = readAutoConnectIP();

    /**
     * Set before the connect call so a failed or slow connect is never retried on later ticks.
     */
    @Getter
    private boolean attempted = false;

    /**
     * Counts only ticks where the condition holds and is never reset, so counts from separate
     * stretches add up.
     */
    @Getter
    private int ticks = 0;

    @Override
    public void onInitializeClient() {
        // Not trimmed, unlike the address, so a trailing newline is printed too.
        System.out.println("Using modpack " + readModpackFile());

        // The payload type must be registered before the join handler can send it.
        registerPackets();

        // With an empty address no tick handler is registered at all.
        if (!SERVER_IP.isEmpty()) {
            registerAutoLogin();
        }
    }

    private static String readModpackFile() {
        try {
            return Files.readString(Path.of(System.getProperty("user.dir") + "/config/modpack.txt"));
        } catch (IOException e) {
            return "";
        }
    }

    private static String readAutoConnectIP() {
        try {
            return Files.readString(Path.of(System.getProperty("user.dir") + "/config/auto_connect.txt")).trim();
        } catch (IOException e) {
            return "";
        }
    }

    private void registerPackets() {
        PayloadTypeRegistry.playC2S().register(ModpackRewardPacket.TYPE, ModpackRewardPacket.STREAM_CODEC);

        ClientPlayConnectionEvents.JOIN.register((handler, sender, client) -> {
            // The file is re-read on each join; if it cannot be read, "" is sent.
            ClientPlayNetworking.send(new ModpackRewardPacket(readModpackFile()));
        });
    }

    private void registerAutoLogin() {
        // Wait about 40 ticks on the title screen before connecting once
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (client.field_1687 == null && client.field_1755 instanceof class_442) {
                if (!attempted) {
                    ++ticks;

                    // Ticks 1 to 40 only count; on the 41st counted tick the connect runs.
                    if (ticks > 40) {
                        attempted = true;
                        handleClientStarted(client);
                    }
                }
            }
        });
    }

    private void handleClientStarted(@NotNull class_310 client) {
        class_639 address = class_639.method_2950(SERVER_IP);
        class_642 data = new class_642(SERVER_NAME, SERVER_IP, class_642.class_8678.field_45611);
        data.method_2995(class_642.class_643.field_3768);

        // The connection starts before the saved list is checked, so it happens whether or not the
        // server is already saved.
        class_412.method_36877(new class_500(client.field_1755), client, address, data, false, null);

        class_641 serverList = new class_641(client);
        serverList.method_2981();

        for (int i = 0; i < serverList.method_2984(); i++) {
            class_642 server = serverList.method_2982(i);

            // A match on the name alone or the address alone counts as already saved.
            if (server.field_3752.equals(SERVER_NAME) || server.field_3761.equals(SERVER_IP)) {
                // Server already saved
                return;
            }
        }

        // Server has not been saved, save it
        serverList.method_2988(data, false);
        // Reached only when no entry matched, because a match returns early.
        serverList.method_2987();
    }

}
