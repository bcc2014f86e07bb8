package net.minecraft;

/**
 * Stand-in for the Minecraft client: only the loaded world and the screen shown.
 */
public class class_310 {
    /** The loaded world, null when none; any object stands in for a world. */
    public Object field_1687;
    /** The screen shown. */
    public class_437 field_1755;
}
