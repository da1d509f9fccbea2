/* Stand-in for Minecraft's Formatting (class_124): the colours the mod names. */
package net.minecraft;

public enum class_124 {
    field_1080(0xAAAAAA),
    field_1068(0xFFFFFF),
    field_1060(0x55FF55),
    field_1054(0xFFFF55),
    field_1061(0xFF5555);

    final int color;

    class_124(int color) {
        this.color = color;
    }
}
