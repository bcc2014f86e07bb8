package net.minecraft;

/**
 * Stand-in for Minecraft's packet codec: writes a value to a buffer and reads it back.
 */
public interface class_9139<B, V> {
    V decode(B buffer);

    void encode(B buffer, V value);
}
