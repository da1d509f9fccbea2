/* Stand-in for Minecraft's TextureManager (class_1060): the missing-texture id. */
package net.minecraft;

public class class_1060 {
    public static final class_2960 field_5285 = class_2960.method_60654("missingno");
}
