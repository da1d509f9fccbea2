/*
 * Exposes the backgroundHeight, backgroundWidth, titleX, titleY, playerInventoryTitleY and y
 * fields of class_465 by name, so the RPP screen mixins can move those parts.
 */
package be.cynemex.mixin;

import net.minecraft.class_465;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_465.class)
public interface HandledScreenAccessor {

    @Accessor("backgroundHeight")
    void setBackgroundHeight(int height);
    @Accessor("backgroundHeight")
    int getBackgroundHeight();
    @Accessor("backgroundWidth")
    int getBackgroundWidth();

    @Accessor("playerInventoryTitleY")
    void setPlayerInventoryTitleY(int y);
    @Accessor("playerInventoryTitleY")
    int getPlayerInventoryTitleY();
    @Accessor("titleY")
    void setTitleY(int y);
    @Accessor("titleY")
    int getTitleY();
    @Accessor("titleX")
    void setTitleX(int x);
    @Accessor("titleX")
    int getTitleX();
    /**
     * HandledScreenMixin reads and writes y to lift RPP screens one pixel.
     */
    @Accessor("y")
    void setY(int y);
    @Accessor("y")
    int getY();
}
