/* Stand-in for Minecraft's GenericContainerScreenHandler (class_1707): rows of 9 container slots, then the player's. */
package net.minecraft;

public class class_1707 extends class_1703 {
    private final int rows;

    public class_1707(int rows, class_1661 playerInventory) {
        this.rows = rows;
        // The container here is a new empty inventory; the game's constructor takes one from its
        // caller and checks it holds rows times 9 stacks.
        class_1263 container = new class_1263() { };
        for (int row = 0; row < rows; row++) {
            for (int column = 0; column < 9; column++) {
                this.field_7761.add(new class_1735(container, 8 + column * 18, 18 + row * 18));
            }
        }
        addPlayerSlots(playerInventory, 8, 31 + rows * 18);
    }

    public int method_17388() {
        return this.rows;
    }
}
