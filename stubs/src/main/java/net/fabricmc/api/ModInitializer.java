package net.fabricmc.api;

/**
 * Stand-in for the Fabric loader's main entrypoint, started on both sides.
 */
public interface ModInitializer {
    void onInitialize();
}
