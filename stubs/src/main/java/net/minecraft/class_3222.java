package net.minecraft;

/**
 * Stand-in for Minecraft's server-side player: only its name.
 */
public record class_3222(String name) {
}
