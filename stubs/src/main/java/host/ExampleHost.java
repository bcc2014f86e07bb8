package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_442;
import net.minecraft.class_641;

/**
 * Example host: does the Fabric loader's and the game's part for one part on the classpath, and
 * nothing more (mixins are not applied). Start it in the game directory: it starts the part's
 * entrypoints, shows the title screen for a bounded number of ticks, then joins a world, and prints
 * what the stand-ins did and the saved server list.
 */
public final class ExampleHost {
    private static final int TITLE_SCREEN_TICKS = 60;

    public static void main(String[] args) throws Exception {
        startEntrypoints();
        class_310 client = new class_310();
        System.out.println("Showing the title screen for " + TITLE_SCREEN_TICKS + " ticks");
        showTitleScreen(client, TITLE_SCREEN_TICKS);
        join(client, new class_3222("Player"));
        System.out.println("Saved servers: " + savedServers(client));
    }

    /** Reads fabric.mod.json and starts its main entrypoints, then its client ones, as the loader does. */
    public static void startEntrypoints() throws Exception {
        JsonObject entrypoints;
        try (Reader json = new InputStreamReader(ExampleHost.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            entrypoints = JsonParser.parseReader(json).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        start(entrypoints, "main", (ModInitializer entrypoint) -> entrypoint.onInitialize());
        start(entrypoints, "client", (ClientModInitializer entrypoint) -> entrypoint.onInitializeClient());
    }

    @SuppressWarnings("unchecked")
    private static <T> void start(JsonObject entrypoints, String side, Consumer<T> starter) throws Exception {
        if (entrypoints.has(side)) {
            for (JsonElement name : entrypoints.getAsJsonArray(side)) {
                // Each entry must be a plain class-name string; Fabric also accepts objects naming
                // a value and an adapter, which getAsString refuses here.
                starter.accept((T) Class.forName(name.getAsString()).getDeclaredConstructor().newInstance());
            }
        }
    }

    public static void showTitleScreen(class_310 client, int ticks) {
        client.field_1755 = new class_442();
        tick(client, ticks);
    }

    public static void tick(class_310 client, int ticks) {
        for (int i = 0; i < ticks; i++) {
            ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
        }
    }

    /** As when a connection succeeds: a world is loaded and the join event fires. */
    public static void join(class_310 client, class_3222 player) {
        client.field_1687 = new Object();
        ClientPlayNetworking.connection = player;
        // Handler and sender are passed as null, unlike Fabric, which always supplies both.
        ClientPlayConnectionEvents.JOIN.invoker().onPlayReady(null, null, client);
    }

    /** Each entry of the saved server list as "name at address". */
    public static List<String> savedServers(class_310 client) {
        class_641 servers = new class_641(client);
        servers.method_2981();
        List<String> entries = new ArrayList<>();
        for (int i = 0; i < servers.method_2984(); i++) {
            entries.add(servers.method_2982(i).field_3752 + " at " + servers.method_2982(i).field_3761);
        }
        return entries;
    }
}
