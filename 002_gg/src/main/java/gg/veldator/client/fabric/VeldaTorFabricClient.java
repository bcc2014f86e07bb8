/*
 * Client entry point that runs the shared setup and sends the modpack string to the server on each
 * play-connection join. When an auto-connect address was read, it waits until client.field_1687 is
 * null and the current screen is a class_442. It then calls the shared connect routine once.
 */
package gg.veldator.client.fabric;

import gg.veldator.client.common.VeldaTorCommonClient;
import gg.veldator.client.common.dto.ModpackRewardPacket;

import lombok.Getter;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_442;

public class VeldaTorFabricClient extends VeldaTorCommonClient implements ClientModInitializer {

    @Getter
    private boolean attempted = false;
    @Getter
    private int ticks = 0;

    @Override
    public void onInitializeClient() {

        setup();

        registerPackets();
        // With an empty address, no tick listener is registered at all, so the connect routine can
        // never run.
        if (!SERVER_IP.isEmpty()) registerAutoLogin();
    }

    private void registerPackets() {

        ClientPlayConnectionEvents.JOIN.register((handler, sender, client) -> {
            // The file is re-read on each join, so edits to modpack.txt take effect without a
            // restart.
            ClientPlayNetworking.send(new ModpackRewardPacket(readModpackFile()));
        });
    }

    private void registerAutoLogin() {

        ClientTickEvents.END_CLIENT_TICK.register((client) -> {

            if (client.field_1687 == null && client.field_1755 instanceof class_442 && !attempted) {

                // ticks advances only while the condition holds and is never reset. The call fires
                // on the 41st qualifying tick, which need not be consecutive, and attempted then
                // blocks any later call.
                ticks++;
                if (ticks > 40) {
                    attempted = true;
                    handleClientStarted(client);
                }
            }
        });
    }

}
