/* Stand-in for Minecraft's RenderLayer (class_1921): the two GUI layers the mod draws with. */
package net.minecraft;

public final class class_1921 {
    private static final class_1921 GUI_TEXTURED = new class_1921();
    private static final class_1921 GUI_TEXTURED_OVERLAY = new class_1921();

    public static class_1921 method_62277(class_2960 texture) {
        return GUI_TEXTURED;
    }

    public static class_1921 method_62275(class_2960 texture) {
        return GUI_TEXTURED_OVERLAY;
    }
}
