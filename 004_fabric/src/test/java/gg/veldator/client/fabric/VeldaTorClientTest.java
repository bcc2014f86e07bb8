/*
 * Tests this module's client with its files under config: the title-screen connect saving the
 * entry under its own server name, the modpack text sent on join, and no second entry on a
 * repeated start.
 */
package gg.veldator.client.fabric;

import static org.junit.jupiter.api.Assertions.assertEquals;

import gg.veldator.client.fabric.dto.ModpackRewardPacket;

import host.ExampleHost;
import host.PartChecks;

import java.lang.reflect.Method;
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

    @BeforeAll
    static void start(@TempDir Path game) throws Exception {
        PartChecks.start(game, "config/modpack.txt", "Test Pack", "config/auto_connect.txt", "127.0.0.1:25565\n");
        ServerPlayNetworking.registerGlobalReceiver(ModpackRewardPacket.TYPE, (packet, context) -> RECEIVED.add(packet.getModpack()));
    }

    @Test
    void connectsOnceOnTheFortyFirstTitleScreenTickAndSavesTheServer() {
        PartChecks.assertConnectsOnceOnTheFortyFirstTitleScreenTick("127.0.0.1:25565", "Sample Server - Cobblemon at 127.0.0.1:25565");
    }

    @Test
    void joiningSendsTheModpackFile() {
        ExampleHost.join(new class_310(), new class_3222("Player"));
        assertEquals(List.of("Test Pack"), RECEIVED);
    }

    @Test
    void aSavedEntryWithTheSameNameOrAddressIsNotAddedAgain() throws Exception {
        // handleClientStarted is private here, so it is reached by reflection using its client
        // parameter type.
        Method connect = VeldaTorClient.class.getDeclaredMethod("handleClientStarted", class_310.class);
        connect.setAccessible(true);
        // This is the same name as in the saved entry the connect test expects.
        PartChecks.assertNoSecondEntry("Sample Server - Cobblemon", client -> {
            try {
                connect.invoke(new VeldaTorClient(), client);
            } catch (ReflectiveOperationException e) {
                // invoke throws checked exceptions. An error inside handleClientStarted arrives
                // wrapped in InvocationTargetException and fails the test as the cause of this
                // AssertionError.
                throw new AssertionError(e);
            }
        });
    }
}
