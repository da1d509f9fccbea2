/* Stand-in for Minecraft's AbstractRecipeScreenHandler (class_1729). */
package net.minecraft;

public abstract class class_1729 extends class_1703 {
}
