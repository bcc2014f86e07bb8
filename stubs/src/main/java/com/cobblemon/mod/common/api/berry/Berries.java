package com.cobblemon.mod.common.api.berry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2960;

/**
 * Stand-in for Cobblemon's berry registry.
 */
public final class Berries {
    public static final Berries INSTANCE = new Berries();

    private final Map<class_2960, Berry> berries = new HashMap<>();

    public void register(Berry berry) {
        berries.put(berry.getIdentifier(), berry);
    }

    /** Null when no berry has the identifier. */
    public Berry getByIdentifier(class_2960 identifier) {
        return berries.get(identifier);
    }
}
