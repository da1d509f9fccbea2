/* Stand-in for Minecraft's InventoryScreen (class_490). */
package net.minecraft;

public class class_490 extends class_10260<class_1723> {
    private static final class_2960 BACKGROUND = class_2960.method_60654("textures/gui/container/inventory.png");

    public class_490(class_1661 inventory) {
        super(new class_1723(inventory), new class_507<>(), inventory, class_2561.method_43470("Fabrication"));
        this.field_25267 = 97;
    }

    // Does not call super, as the game's does not
    @Override
    protected void method_64510() {
    }

    /**
     * Leaves out the player model that the game's inventory draws beside the slots.
     */
    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        context.method_25290(class_1921::method_62277, BACKGROUND, this.field_2776, this.field_2800, 0.0F, 0.0F, this.field_2792, this.field_2779, 256, 256);
    }
}
