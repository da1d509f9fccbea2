/* Stand-in for Minecraft's ButtonWidget (class_4185), with the ClickableWidget part it uses: a pressable rectangle. */
package net.minecraft;

public class class_4185 {
    private int x;
    private int y;
    private final int width;
    private final int height;
    private final class_4241 onPress;
    private boolean hovered;

    public class_4185(int x, int y, int width, int height, class_4241 onPress) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.onPress = onPress;
    }

    public int method_46426() {
        return this.x;
    }

    public int method_46427() {
        return this.y;
    }

    public int method_25368() {
        return this.width;
    }

    public int method_25364() {
        return this.height;
    }

    public void method_48229(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public boolean method_49606() {
        return this.hovered;
    }

    public boolean method_25405(double mouseX, double mouseY) {
        return mouseX >= this.x && mouseY >= this.y && mouseX < this.x + this.width && mouseY < this.y + this.height;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        this.hovered = method_25405(mouseX, mouseY);
        method_48579(context, mouseX, mouseY, delta);
    }

    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        // Fills a flat grey rectangle, where the game's button draws a textured sprite and its
        // label.
        context.method_25294(this.x, this.y, this.x + this.width, this.y + this.height, 0xFF808080);
    }

    /**
     * There is no active or visible check here and no click sound, unlike the game's widget.
     */
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (button != 0 || !method_25405(mouseX, mouseY)) return false;
        this.onPress.onPress(this);
        return true;
    }

    @FunctionalInterface
    public interface class_4241 {
        void onPress(class_4185 button);
    }
}
