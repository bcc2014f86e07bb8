package net.minecraft;

/**
 * Stand-in for Minecraft's connect screen. Opening it shows it on the client and says which
 * address it is for; no connection is made, as no game server is rebuilt here.
 */
public class class_412 extends class_437 {
    public final class_639 address;

    private class_412(class_639 address) {
        this.address = address;
    }

    /** The cookies are not stood in: the parts pass null. */
    public static void method_36877(class_437 parent, class_310 client, class_639 address, class_642 server,
                                    boolean quickPlay, Object cookies) {
        client.field_1755 = new class_412(address);
        System.out.println("Connect screen opened for " + address + " (" + server.field_3752 + ")");
    }
}
