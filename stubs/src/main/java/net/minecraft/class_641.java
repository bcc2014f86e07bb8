package net.minecraft;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the client's saved server list, kept in servers.dat in the game directory (the
 * client's working directory, user.dir) in this stand-in's own format: a count, then each name and
 * address.
 */
public class class_641 {
    private final Path file = Path.of(System.getProperty("user.dir"), "servers.dat");
    private final List<class_642> servers = new ArrayList<>();

    public class_641(class_310 client) {
    }

    public void method_2981() {
        servers.clear();
        if (!Files.exists(file)) {
            return;
        }
        try (DataInputStream in = new DataInputStream(Files.newInputStream(file))) {
            for (int count = in.readInt(); count > 0; count--) {
                servers.add(new class_642(in.readUTF(), in.readUTF(), class_642.class_8678.field_45611));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int method_2984() {
        return servers.size();
    }

    public class_642 method_2982(int index) {
        return servers.get(index);
    }

    /** A hidden entry is not kept in the saved list. */
    public void method_2988(class_642 server, boolean hidden) {
        if (!hidden) {
            servers.add(server);
        }
    }

    public void method_2987() {
        try (DataOutputStream out = new DataOutputStream(Files.newOutputStream(file))) {
            out.writeInt(servers.size());
            for (class_642 server : servers) {
                out.writeUTF(server.field_3752);
                out.writeUTF(server.field_3761);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
