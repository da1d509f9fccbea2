/*
 * Stand-in for Minecraft's RecipeBookScreen (class_10260): toggling the recipe book moves the screen
 * right of the book, or back to the centre, then calls method_64510 (onRecipeBookToggled).
 */
package net.minecraft;

public abstract class class_10260<T extends class_1729> extends class_465<T> implements class_518 {
    private final class_507<?> recipeBook;

    public class_10260(T handler, class_507<?> recipeBook, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
        this.recipeBook = recipeBook;
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        this.field_2776 = leftEdge();
    }

    private int leftEdge() {
        return this.recipeBook.method_2605() ? 177 + (this.field_22789 - this.field_2792 - 200) / 2 : (this.field_22789 - this.field_2792) / 2;
    }

    protected void method_64510() {
    }

    /** Stand-in: what the recipe book button does. */
    public void toggleRecipeBook() {
        this.recipeBook.open = !this.recipeBook.open;
        this.field_2776 = leftEdge();
        method_64510();
    }
}
