package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_3222;
import net.minecraft.class_8710;

/**
 * Stand-in for Fabric API's client networking: a sent payload is encoded with the codec registered
 * for its id and its bytes are handed to the server side in the same process.
 */
public final class ClientPlayNetworking {
    /** The player the server side knows this client as; set by the host on join, null while not connected. */
    public static class_3222 connection;

    public static void send(class_8710 payload) {
        if (connection == null) {
            throw new IllegalStateException("Cannot send packets when not in game");
        }
        class_2540 buffer = new class_2540();
        PayloadTypeRegistry.playC2S().codec(payload.method_56479()).encode(buffer, payload);
        System.out.println("Sent " + payload.method_56479().id() + " " + buffer);
        ServerPlayNetworking.receive(connection, payload.method_56479(), buffer);
    }
}
