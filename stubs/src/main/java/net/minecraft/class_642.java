/* Stand-in for Minecraft's ServerInfo (class_642): the server a connection goes to. */
package net.minecraft;

public class class_642 {
    public final String field_3752;
    public final String field_3761;
    private final boolean local;

    public class_642(String name, String address, boolean local) {
        this.field_3752 = name;
        this.field_3761 = address;
        this.local = local;
    }

    public boolean method_2994() {
        return this.local;
    }

    public boolean method_52811() {
        return false;
    }
}
