/*
 * Server-side entry that registers the client-to-server payload type with its codec. It routes
 * each received packet, together with the sending player from the context, to
 * ModpackRewardPacket.handle.
 */
package gg.veldator.client.fabric;

import gg.veldator.client.common.VeldaTorCommonCommon;
import gg.veldator.client.common.dto.ModpackRewardPacket;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;

public class VeldaTorFabricCommon extends VeldaTorCommonCommon implements ModInitializer {

    @Override
    public void onInitialize() {
        setup();

        // Registered for the client-to-server direction, the direction in which
        // VeldaTorFabricClient sends this packet.
        PayloadTypeRegistry.playC2S().register(ModpackRewardPacket.TYPE, ModpackRewardPacket.STREAM_CODEC);
        ServerPlayNetworking.registerGlobalReceiver(ModpackRewardPacket.TYPE, (payload, context) -> {
            ModpackRewardPacket.handle(context.player(), payload);
        });
    }
}
