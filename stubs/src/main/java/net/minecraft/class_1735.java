/* Stand-in for Minecraft's Slot (class_1735): a place of an inventory on a screen. */
package net.minecraft;

public class class_1735 {
    public final class_1263 field_7871;
    public final int field_7873;
    public final int field_7872;

    public class_1735(class_1263 inventory, int x, int y) {
        this.field_7871 = inventory;
        this.field_7873 = x;
        this.field_7872 = y;
    }
}
