/* Stand-in for Minecraft's GenericContainerScreen (class_476): its height follows the rows, its texture drawn in two parts. */
package net.minecraft;

public class class_476 extends class_465<class_1707> {
    private static final class_2960 TEXTURE = class_2960.method_60654("textures/gui/container/generic_54.png");
    private final int rows;

    public class_476(class_1707 handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
        this.rows = handler.method_17388();
        this.field_2779 = 114 + this.rows * 18;
        this.field_25270 = this.field_2779 - 94;
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        int x = (this.field_22789 - this.field_2792) / 2;
        int y = (this.field_22790 - this.field_2779) / 2;
        context.method_25290(class_1921::method_62277, TEXTURE, x, y, 0.0F, 0.0F, this.field_2792, this.rows * 18 + 17, 256, 256);
        context.method_25290(class_1921::method_62277, TEXTURE, x, y + this.rows * 18 + 17, 0.0F, 126.0F, this.field_2792, 96, 256, 256);
    }
}
