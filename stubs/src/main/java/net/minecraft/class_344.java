/* Stand-in for Minecraft's TexturedButtonWidget (class_344): a button its subclasses draw from a texture. */
package net.minecraft;

public class class_344 extends class_4185 {
    public class_344(int x, int y, int width, int height, class_4185.class_4241 pressAction) {
        super(x, y, width, height, pressAction);
    }
}
