package gg.veldator.client.common;

/**
 * Base for shared setup, whose hook does nothing unless overridden.
 */
public class VeldaTorCommonCommon {

    protected void setup() {
    }
}
