/* Stand-in for Minecraft's RecipeBookProvider (class_518). */
package net.minecraft;

public interface class_518 {
}
