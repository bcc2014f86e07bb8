package net.minecraft;

/**
 * Stand-in for Minecraft's screen, the base of every screen; nothing is drawn.
 */
public abstract class class_437 {
}
