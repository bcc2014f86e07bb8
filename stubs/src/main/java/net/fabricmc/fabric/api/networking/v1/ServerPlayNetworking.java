package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2540;
import net.minecraft.class_3222;
import net.minecraft.class_8710;

/**
 * Stand-in for Fabric API's server networking: the server side of a connection in this process.
 */
public final class ServerPlayNetworking {
    private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    /** Returns false, and keeps the first, when the id already has a receiver. */
    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> receiver) {
        return RECEIVERS.putIfAbsent(id, receiver) == null;
    }

    /** Decodes the bytes a client sent with the codec registered for the id and calls its receiver. */
    @SuppressWarnings("unchecked")
    public static void receive(class_3222 player, class_8710.class_9154<?> id, class_2540 buffer) {
        class_8710 payload = PayloadTypeRegistry.playC2S().codec(id).decode(buffer);
        PlayPayloadHandler<class_8710> receiver = (PlayPayloadHandler<class_8710>) RECEIVERS.get(id);
        if (receiver == null) {
            System.out.println("No receiver registered for " + id.id());
            return;
        }
        System.out.println(id.id() + " from " + player.name() + " reached the receiver of "
                           + receiver.getClass().getName().replaceAll("\\$\\$Lambda.*", ""));
        receiver.receive(payload, () -> player);
    }

    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public interface Context {
        class_3222 player();
    }
}
