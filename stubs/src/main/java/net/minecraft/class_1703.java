/* Stand-in for Minecraft's ScreenHandler (class_1703): the slots a handled screen shows. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1703 {
    public final List<class_1735> field_7761 = new ArrayList<>();

    /** Stand-in: the player's 27 inventory slots, then the hotbar 58 px lower than their top. */
    protected void addPlayerSlots(class_1661 inventory, int left, int top) {
        for (int row = 0; row < 4; row++) {
            for (int column = 0; column < 9; column++) {
                this.field_7761.add(new class_1735(inventory, left + column * 18, top + (row < 3 ? row * 18 : 58)));
            }
        }
    }
}
