package net.minecraft;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Minecraft's packet byte buffer, holding strings only: each is written as its
 * length and its UTF-8 bytes, and read back in the order written.
 */
public class class_2540 {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private int readerIndex;

    public class_2540 method_10814(String value) {
        byte[] text = value.getBytes(StandardCharsets.UTF_8);
        // A 4-byte length, where Minecraft writes a VarInt and refuses strings over 32767
        // characters.
        bytes.writeBytes(ByteBuffer.allocate(4).putInt(text.length).array());
        bytes.writeBytes(text);
        return this;
    }

    public String method_19772() {
        ByteBuffer buffer = ByteBuffer.wrap(bytes.toByteArray()).position(readerIndex);
        String value = readString(buffer);
        readerIndex = buffer.position();
        return value;
    }

    /** Every string the buffer holds, read or not. */
    @Override
    public String toString() {
        ByteBuffer buffer = ByteBuffer.wrap(bytes.toByteArray());
        List<String> values = new ArrayList<>();
        while (buffer.hasRemaining()) {
            values.add(readString(buffer));
        }
        return values.toString();
    }

    private static String readString(ByteBuffer buffer) {
        byte[] text = new byte[buffer.getInt()];
        buffer.get(text);
        return new String(text, StandardCharsets.UTF_8);
    }
}
