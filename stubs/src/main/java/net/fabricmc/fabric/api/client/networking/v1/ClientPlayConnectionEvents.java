package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_310;

/**
 * Stand-in for Fabric API's client connection events. The network handler and the packet sender
 * are not stood in: the parts use neither.
 */
public final class ClientPlayConnectionEvents {
    public static final Event<Join> JOIN = new Event<>(
            listeners -> (handler, sender, client) -> listeners.forEach(listener -> listener.onPlayReady(handler, sender, client)));

    public interface Join {
        void onPlayReady(Object handler, Object sender, class_310 client);
    }
}
