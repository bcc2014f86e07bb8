package net.minecraft;

/**
 * Stand-in for Minecraft's server address: a host and a port.
 */
public record class_639(String host, int port) {
    private static final class_639 INVALID = new class_639("server.invalid", 25565);

    /** Parses "host[:port]", with port 25565 when none is given; a port that does not parse gives server.invalid. */
    public static class_639 method_2950(String address) {
        int colon = address.lastIndexOf(':');
        try {
            return colon < 0 ? new class_639(address, 25565)
                             : new class_639(address.substring(0, colon), Integer.parseInt(address.substring(colon + 1)));
        } catch (NumberFormatException e) {
            return INVALID;
        }
    }

    @Override
    public String toString() {
        return host + ":" + port;
    }
}
