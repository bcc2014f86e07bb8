package host;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.class_310;
import net.minecraft.class_412;
import net.minecraft.class_442;
import net.minecraft.class_500;
import net.minecraft.class_641;
import net.minecraft.class_642;

/**
 * What the parts' tests share: a part started in a test game directory through the example host,
 * and the auto-connect rules checked through it.
 */
public final class PartChecks {

    /**
     * Writes the files, given as path and text in turn, into the game directory, points user.dir at
     * it before the part's classes load, and starts the part's entrypoints.
     */
    public static void start(Path game, String... pathsAndTexts) throws Exception {
        for (int i = 0; i < pathsAndTexts.length; i += 2) {
            Files.createDirectories(game.resolve(pathsAndTexts[i]).getParent());
            Files.writeString(game.resolve(pathsAndTexts[i]), pathsAndTexts[i + 1]);
        }
        System.setProperty("user.dir", game.toString());
        ExampleHost.startEntrypoints();
    }

    /** Replaces the saved server list with the entries, given as name and address in turn. */
    public static void saveServers(String... namesAndAddresses) {
        class_641 list = new class_641(new class_310());
        for (int i = 0; i < namesAndAddresses.length; i += 2) {
            list.method_2988(new class_642(namesAndAddresses[i], namesAndAddresses[i + 1], class_642.class_8678.field_45611), false);
        }
        list.method_2987();
    }

    /**
     * No tick counts while a world is loaded or another screen shows; the 41st title-screen tick
     * opens the connect screen for the address, after which the list holds the saved entries; no
     * second attempt follows.
     */
    public static void assertConnectsOnceOnTheFortyFirstTitleScreenTick(String address, String... saved) {
        saveServers();
        class_310 client = new class_310();
        client.field_1687 = new Object();
        ExampleHost.showTitleScreen(client, 50);
        client.field_1687 = null;
        client.field_1755 = new class_500(null);
        ExampleHost.tick(client, 50);
        ExampleHost.showTitleScreen(client, 40);
        assertInstanceOf(class_442.class, client.field_1755);

        ExampleHost.tick(client, 1);
        assertEquals(address, assertInstanceOf(class_412.class, client.field_1755).address.toString());
        assertEquals(List.of(saved), ExampleHost.savedServers(client));

        ExampleHost.showTitleScreen(client, 100);
        assertInstanceOf(class_442.class, client.field_1755);
    }

    /** A saved entry with the same address under another name, or with the same name, is not added again. */
    public static void assertNoSecondEntry(String name, Consumer<class_310> connect) {
        class_310 client = new class_310();
        saveServers("Renamed", "127.0.0.1:25565");
        connect.accept(client);
        assertEquals(List.of("Renamed at 127.0.0.1:25565"), ExampleHost.savedServers(client));

        saveServers(name, "moved:25565");
        connect.accept(client);
        assertEquals(List.of(name + " at moved:25565"), ExampleHost.savedServers(client));
    }
}
