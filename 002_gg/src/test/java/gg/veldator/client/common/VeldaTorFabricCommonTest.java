/*
 * Tests the common packet path with the Fabric client: joining passes the sending player and the
 * modpack text to the handler set on ModpackRewardPacket, handle with no handler prints a notice,
 * and the connect and duplicate-entry checks match the client test.
 */
package gg.veldator.client.common;

import static org.junit.jupiter.api.Assertions.assertEquals;

import gg.veldator.client.common.dto.ModpackRewardPacket;
import gg.veldator.client.fabric.VeldaTorFabricClient;

import host.ExampleHost;
import host.PartChecks;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_310;
import net.minecraft.class_3222;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class VeldaTorFabricCommonTest {

    @BeforeAll
    static void start(@TempDir Path game) throws Exception {
        PartChecks.start(game, "config/modpack.txt", "Test Pack", "config/auto_connect.txt", "127.0.0.1:25565\n");
    }

    @Test
    void joiningHandsTheModpackAndTheSendingPlayerToTheHandler() {
        List<Object> handled = new ArrayList<>();
        // The handler is static state, so each test that needs one sets it itself.
        ModpackRewardPacket.setHandler((player, packet) -> handled.addAll(List.of(player, packet.getModpack())));
        class_3222 player = new class_3222("Player");
        ExampleHost.join(new class_310(), player);
        assertEquals(List.of(player, "Test Pack"), handled);
    }

    @Test
    void withNoHandlerHandleSaysItIsNotSet() {
        // Clearing it here also leaves it unset for any later test in the run that reaches handle.
        ModpackRewardPacket.setHandler(null);
        // Standard output is swapped for a buffer and restored in finally, so a throwing call
        // cannot leave later tests printing into the buffer.
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        try {
            ModpackRewardPacket.handle(new class_3222("Player"), new ModpackRewardPacket("Test Pack"));
        } finally {
            System.setOut(console);
        }
        // trim drops the line separator that println adds.
        assertEquals("ModpackRewardPacket handler is not set!", printed.toString().trim());
    }

    @Test
    void connectsOnceOnTheFortyFirstTitleScreenTickAndSavesTheServer() {
        PartChecks.assertConnectsOnceOnTheFortyFirstTitleScreenTick("127.0.0.1:25565", "MMO Realms - Cobblemon at 127.0.0.1:25565");
    }

    @Test
    void aSavedEntryWithTheSameNameOrAddressIsNotAddedAgain() {
        PartChecks.assertNoSecondEntry(VeldaTorCommonClient.SERVER_NAME, client -> new VeldaTorFabricClient().handleClientStarted(client));
    }
}
