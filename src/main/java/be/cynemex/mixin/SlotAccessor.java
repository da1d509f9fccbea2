/*
 * Lets GenericContainerScreenMixin rewrite a class_1735's y field; @Mutable allows this even when
 * the field is final.
 */
package be.cynemex.mixin;

import net.minecraft.class_1735;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1735.class)
public interface SlotAccessor {
    @Mutable
    @Accessor("y")
    void setY(int y);
}
