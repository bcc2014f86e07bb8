/*
 * Tests a client variant that keeps its files in the game directory itself rather than under
 * config: the title-screen connect with no saved entry, the modpack text sent on join, and
 * start-up failing without the modpack file.
 */
package gg.veldator.client.fabric;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import gg.veldator.client.fabric.dto.ModpackRewardPacket;

import host.ExampleHost;
import host.PartChecks;

import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_3222;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class VeldaTorClientTest {
    private static final List<String> RECEIVED = new ArrayList<>();
    /**
     * Kept so that a test can move the modpack file out and back.
     */
    private static Path game;

    @BeforeAll
    static void start(@TempDir Path directory) throws Exception {
        game = directory;
        PartChecks.start(game, "modpack.txt", "Test Pack", "auto_connect.txt", "127.0.0.1:25565\n");
        ServerPlayNetworking.registerGlobalReceiver(ModpackRewardPacket.TYPE, (packet, context) -> RECEIVED.add(packet.getModpack()));
    }

    @Test
    void connectsOnceOnTheFortyFirstTitleScreenTickAndSavesNothing() {
        PartChecks.assertConnectsOnceOnTheFortyFirstTitleScreenTick("127.0.0.1:25565");
    }

    @Test
    void joiningSendsTheModpackFile() {
        ExampleHost.join(new class_310(), new class_3222("Player"));
        assertEquals(List.of("Test Pack"), RECEIVED);
    }

    @Test
    void startUpStopsWithTheReadErrorWithoutAModpackFile() throws Exception {
        // The file is moved aside rather than deleted, and moved back in finally, so later tests
        // still find it even when the assertion fails.
        Files.move(game.resolve("modpack.txt"), game.resolve("modpack.txt.away"));
        try {
            // Expects the file error's own type to reach the caller, not a wrapper around it.
            assertThrows(NoSuchFileException.class, ExampleHost::startEntrypoints);
        } finally {
            Files.move(game.resolve("modpack.txt.away"), game.resolve("modpack.txt"));
        }
    }
}
