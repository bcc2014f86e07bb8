package net.minecraft;

/**
 * Stand-in for Minecraft's server entry: a name and an address.
 */
public class class_642 {
    public String field_3752;
    public String field_3761;
    public final class_8678 type;
    public class_643 resourcePackPolicy;

    public class_642(String name, String address, class_8678 type) {
        this.field_3752 = name;
        this.field_3761 = address;
        this.type = type;
    }

    public void method_2995(class_643 policy) {
        this.resourcePackPolicy = policy;
    }

    /** Server type; only the one the parts use. */
    public enum class_8678 { field_45611 }

    /** Resource-pack policy; only the one the parts use. */
    public enum class_643 { field_3768 }
}
