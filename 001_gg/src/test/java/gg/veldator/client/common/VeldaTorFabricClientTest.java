package gg.veldator.client.common;

import static org.junit.jupiter.api.Assertions.assertEquals;

import gg.veldator.client.common.dto.ModpackRewardPacket;
import gg.veldator.client.fabric.VeldaTorFabricClient;

import host.ExampleHost;
import host.PartChecks;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_3222;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class VeldaTorFabricClientTest {
    /**
     * Filled by the receiver registered at start; it is static and shared by every test here.
     */
    private static final List<String> RECEIVED = new ArrayList<>();

    @BeforeAll
    static void start(@TempDir Path game) throws Exception {
        PartChecks.start(game, "config/modpack.txt", "Test Pack\n", "config/auto_connect.txt", "127.0.0.1:25565\n");
        ServerPlayNetworking.registerGlobalReceiver(ModpackRewardPacket.TYPE, (packet, context) -> RECEIVED.add(packet.getModpack()));
    }

    @Test
    void connectsOnceOnTheFortyFirstTitleScreenTickAndSavesTheServer() {
        PartChecks.assertConnectsOnceOnTheFortyFirstTitleScreenTick("127.0.0.1:25565", "MMO Realms - Cobblemon at 127.0.0.1:25565");
    }

    @Test
    void joiningSendsTheModpackFile() {
        ExampleHost.join(new class_310(), new class_3222("Player"));
        // The trailing newline written with the file is still there, so the modpack text is sent
        // untrimmed.
        assertEquals(List.of("Test Pack\n"), RECEIVED);
    }

    @Test
    void aSavedEntryWithTheSameNameOrAddressIsNotAddedAgain() {
        PartChecks.assertNoSecondEntry(VeldaTorCommonClient.SERVER_NAME, client -> new VeldaTorFabricClient().handleClientStarted(client));
    }
}
