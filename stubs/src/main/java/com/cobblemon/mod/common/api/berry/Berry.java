/*
 * Keeps just the identifier and the growth-point array it is given.
 */
package com.cobblemon.mod.common.api.berry;

import net.minecraft.class_2960;

/**
 * Stand-in for Cobblemon's berry: its identifier and its growth points.
 */
public class Berry {
    private final class_2960 identifier;
    private final GrowthPoint[] growthPoints;

    public Berry(class_2960 identifier, GrowthPoint... growthPoints) {
        this.identifier = identifier;
        this.growthPoints = growthPoints;
    }

    public class_2960 getIdentifier() {
        return identifier;
    }

    public GrowthPoint[] getGrowthPoints() {
        return growthPoints;
    }
}
