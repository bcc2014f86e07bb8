/*
 * At client startup this logs the modpack name read from modpack.txt in the working directory. It
 * registers an outbound payload that sends that name to the server on each join. When
 * auto_connect.txt holds a non-blank address, it also installs a tick listener that connects once
 * to that address. The two instance fields are that listener's only state.
 */
package gg.veldator.client.fabric;

import gg.veldator.client.fabric.dto.ModpackRewardPacket;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import lombok.Getter;
import lombok.SneakyThrows;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_412;
import net.minecraft.class_442;
import net.minecraft.class_500;
import net.minecraft.class_639;
import net.minecraft.class_642;

public class VeldaTorClient implements ClientModInitializer {

    private static final String SERVER_NAME = "Harbor Craft - Cobblemon";
    /**
     * Read once at class load and trimmed; it is empty when the file cannot be read, which turns
     * auto-connect off.
     */
    private static final String SERVER_IP = readAutoConnectIP();

    private @Getter boolean attempted = false;
    private @Getter int ticks = 0;

    @Override
    public void onInitializeClient() {
        System.out.println("Using modpack " + readModpackFile());

        registerPackets();
        if (!SERVER_IP.isEmpty()) {
            registerAutoLogin();
        }
    }

    @SneakyThrows
    private static String readModpackFile() {
        // The contents are used as read, without trimming, and an IOException is rethrown
        // unchecked through SneakyThrows.
        return Files.readString(Path.of(System.getProperty("user.dir") + "/modpack.txt"));
    }

    private static String readAutoConnectIP() {
        try {
            return Files.readString(Path.of(System.getProperty("user.dir") + "/auto_connect.txt")).trim();
        } catch (IOException e) {
            return "";
        }
    }

    private void registerPackets() {
        // The payload type is registered before any join, so it is known when the JOIN handler
        // sends it.
        PayloadTypeRegistry.playC2S().register(ModpackRewardPacket.TYPE, ModpackRewardPacket.STREAM_CODEC);
        // The file is read again on every join, so the sent name follows the current file
        // contents.
        ClientPlayConnectionEvents.JOIN.register((handler, sender, client) ->
                                                 ClientPlayNetworking.send(new ModpackRewardPacket(readModpackFile())));
    }

    // Connects to the configured server once the title screen has been shown for more than 40 ticks.
    private void registerAutoLogin() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Ticks are skipped while field_1687 is set or the screen is not a class_442, and the
            // counter is not reset when such ticks interrupt the count.
            if (client.field_1687 != null) {
                return;
            }

            if (!(client.field_1755 instanceof class_442)) {
                return;
            }

            if (attempted) {
                return;
            }

            ticks++;
            // The connection fires on the 41st qualifying tick, and attempted is set first so
            // every later tick returns early.
            if (ticks > 40) {
                attempted = true;
                var address = class_639.method_2950(SERVER_IP);
                var data = new class_642(SERVER_NAME,
                                         SERVER_IP,
                                         class_642.class_8678.field_45611);
                data.method_2995(class_642.class_643.field_3768);
                // The current screen is wrapped in class_500 and passed along with the parsed
                // address and the server entry.
                class_412.method_36877(new class_500(client.field_1755),
                                       client,
                                       address,
                                       data,
                                       false,
                                       null);
            }
        });
    }
}
