package net.minecraft;

import java.util.function.BiConsumer;
import java.util.function.Function;

/**
 * Stand-in for Minecraft's custom payload: a packet that names its own id.
 */
public interface class_8710 {
    class_9154<? extends class_8710> method_56479();

    /** Makes a codec from a payload's write method and its reading constructor. */
    static <B extends class_2540, T extends class_8710> class_9139<B, T> method_56484(BiConsumer<T, B> encoder,
                                                                                   Function<B, T> decoder) {
        return new class_9139<>() {
            @Override
            public T decode(B buffer) {
                return decoder.apply(buffer);
            }

            @Override
            public void encode(B buffer, T value) {
                encoder.accept(value, buffer);
            }
        };
    }

    /** A payload id. */
    record class_9154<T extends class_8710>(class_2960 id) {
    }
}
