package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2540;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

/**
 * Stand-in for Fabric API's payload type registry: the codec of each payload id.
 */
public final class PayloadTypeRegistry {
    private static final PayloadTypeRegistry PLAY_C2S = new PayloadTypeRegistry();

    private final Map<class_8710.class_9154<?>, class_9139<class_2540, ?>> codecs = new HashMap<>();

    public static PayloadTypeRegistry playC2S() {
        return PLAY_C2S;
    }

    /** Refuses a second registration of one id. */
    public <T extends class_8710> void register(class_8710.class_9154<T> id, class_9139<class_2540, T> codec) {
        if (codecs.putIfAbsent(id, codec) != null) {
            throw new IllegalArgumentException("Packet type " + id.id() + " is already registered");
        }
    }

    /** The codec registered for an id; an unregistered id is refused. */
    @SuppressWarnings("unchecked")
    public class_9139<class_2540, class_8710> codec(class_8710.class_9154<?> id) {
        class_9139<class_2540, ?> codec = codecs.get(id);
        if (codec == null) {
            throw new IllegalArgumentException("Packet type " + id.id() + " is not registered");
        }
        return (class_9139<class_2540, class_8710>) codec;
    }
}
