package com.cobblemon.mod.common.api.berry;

/**
 * Stand-in for Cobblemon's berry growth point, a place on the plant where a berry grows.
 */
public class GrowthPoint {
}
