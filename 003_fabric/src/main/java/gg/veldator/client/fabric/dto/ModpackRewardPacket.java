/*
 * A client-to-server payload carries one modpack string under the id client:modpack_join. The
 * codec writes the string with write and rebuilds the payload through the private buffer
 * constructor, so both directions share a single-string layout.
 */
package gg.veldator.client.fabric.dto;

import lombok.Getter;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

import org.jetbrains.annotations.NotNull;

public class ModpackRewardPacket implements class_8710 {

    public static final class_2960 ID = class_2960.method_60654("client:modpack_join");
    public static final class_8710.class_9154<ModpackRewardPacket> TYPE = new class_8710.class_9154<>(ID);
    public static final class_9139<class_2540, ModpackRewardPacket> STREAM_CODEC = class_8710.method_56484(
            ModpackRewardPacket::write,
            ModpackRewardPacket::new);

    private final @Getter String modpack;

    public ModpackRewardPacket(String modpack) {
        this.modpack = modpack;
    }

    /**
     * Reads back exactly the one string that write puts.
     */
    private ModpackRewardPacket(class_2540 buf) {
        this(buf.method_19772());
    }

    private void write(class_2540 buf) {
        buf.method_10814(this.modpack);
    }

    @Override
    public @NotNull class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
