/*
 * Registers an empty common initializer, so no shared startup work runs.
 */
package gg.veldator.client.fabric;

import net.fabricmc.api.ModInitializer;

public class VeldaTor implements ModInitializer {

	@Override
	public void onInitialize() {
	}
}
