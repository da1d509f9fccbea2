package be.cynemex.mixin;

import net.minecraft.class_465;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_465.class)
public interface HandledScreenAccessor {

    @Accessor("backGroundHeight")
    void setBackGroundHeight(int height);
    @Accessor("backGroundHeight")
    int getBackGroundHeight();
    @Accessor("backGroundWidth")
    int getBackGroundWidth();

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
    @Accessor("y")
    void setY(int y);
    @Accessor("y")
    int getY();
}
