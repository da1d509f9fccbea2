/* Stand-in for Minecraft's PlayerScreenHandler (class_1723): the inventory screen's slots. */
package net.minecraft;

public class class_1723 extends class_1729 {
    public class_1723(class_1661 inventory) {
        addPlayerSlots(inventory, 8, 84);
    }
}
