/*
 * On client init, logs the modpack and registers a payload type. Every server join then sends the
 * modpack file text. When an auto-connect address was found, a tick hook is also registered that
 * calls handleClientStarted once.
 */
package gg.veldator.client.fabric;

import gg.veldator.client.common.VeldaTorCommonClient;
import gg.veldator.client.common.dto.ModpackRewardPacket;

import lombok.Getter;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_442;

public class VeldaTorFabricClient extends VeldaTorCommonClient implements ClientModInitializer {
    @Getter
    private boolean attempted = false;
    @Getter
    private int ticks = 0;

    @Override
    public void onInitializeClient() {
        this.setup();

        registerPackets();
        // An empty address means auto_connect.txt was missing or blank, so no tick hook is
        // registered.
        if (!SERVER_IP.isEmpty()) {
            registerAutoLogin();
        }
    }

    private void registerPackets() {
        PayloadTypeRegistry.playC2S().register(ModpackRewardPacket.TYPE, ModpackRewardPacket.STREAM_CODEC);

        ClientPlayConnectionEvents.JOIN.register((handler, sender, client) -> {
            // The file is read again at each join, so its current contents are sent.
            ClientPlayNetworking.send(new ModpackRewardPacket(readModpackFile()));
        });
    }

    private void registerAutoLogin() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Ticks are counted only while field_1687 is null and the current screen is a
            // class_442; once attempted is set, the hook does nothing.
            if (client.field_1687 != null || !(client.field_1755 instanceof class_442) || this.isAttempted()) {
                return;
            }

            ticks++;
            // ticks is never reset, so qualifying ticks add up across interruptions and the 41st
            // one triggers. attempted is set before the call, so it runs only once.
            if (ticks > 40) {
                attempted = true;
                handleClientStarted(client);
            }
        });
    }
}
