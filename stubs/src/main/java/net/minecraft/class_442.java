package net.minecraft;

/**
 * Stand-in for Minecraft's title screen.
 */
public class class_442 extends class_437 {
}
