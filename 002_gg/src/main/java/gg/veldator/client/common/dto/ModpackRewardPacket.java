/*
 * Carries one modpack string from client to server under the identifier client:modpack_join.
 * STREAM_CODEC pairs write with the private buffer constructor, so the single string is written
 * and read back in the same order. When a packet arrives, handle forwards it to a replaceable
 * static handler, which by default does nothing.
 */
package gg.veldator.client.common.dto;

import lombok.Getter;
import lombok.Setter;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

import org.jetbrains.annotations.NotNull;

public class ModpackRewardPacket implements class_8710 {

    public static final class_2960 ID = class_2960.method_60654("client:modpack_join");

    public static final class_8710.class_9154<ModpackRewardPacket> TYPE = new class_8710.class_9154<ModpackRewardPacket>(ID);
    public static final class_9139<class_2540, ModpackRewardPacket> STREAM_CODEC = class_8710.method_56484(ModpackRewardPacket::write, ModpackRewardPacket::new);
    /**
     * Shared by every packet. Replacing it through the generated setter changes the handling for
     * all later packets, and setting it to null makes handle log a message instead of throwing.
     */
    @Setter
    private static Handler handler = (player, packet) -> {};

    @Getter
    private final String modpack;

    public ModpackRewardPacket(String modpack) {
        this.modpack = modpack;
    }

    /**
     * Must read exactly what write emits. Adding a field means changing both methods in the same
     * order.
     */
    private ModpackRewardPacket(class_2540 buffer) {
        this(buffer.method_19772());
    }

    private void write(class_2540 buffer) {
        buffer.method_10814(this.modpack);
    }

    @NotNull
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }

    public static void handle(class_3222 player, ModpackRewardPacket packet) {

        if (handler == null) {
            System.out.println("ModpackRewardPacket handler is not set!");
            return;
        }

        handler.handle(player, packet);
    }

    public interface Handler {
        void handle(class_3222 player, ModpackRewardPacket packet);
    }
}
