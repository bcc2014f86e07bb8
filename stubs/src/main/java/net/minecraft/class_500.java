package net.minecraft;

/**
 * Stand-in for Minecraft's server select screen, built on the screen it goes back to.
 */
public class class_500 extends class_437 {
    public final class_437 parent;

    public class_500(class_437 parent) {
        this.parent = parent;
    }
}
