/* Stand-in for Minecraft's Registries (class_7923): the item registry with the few items the stand-in game has. */
package net.minecraft;

public final class class_7923 {
    public static final class_2378<class_1792> field_41178 = new class_2378<>();

    static {
        for (String name : new String[]{"stone", "book", "shield", "wheat", "iron_sword", "diamond_sword", "iron_pickaxe", "ender_eye", "crafting_table"}) {
            class_2960 id = class_2960.method_60654(name);
            field_41178.register(id, new class_1792(id));
        }
    }
}
