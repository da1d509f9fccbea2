/*
 * Adds a call to method_64510 at the end of onRecipeBookToggled on class_490; the constructor
 * exists only to compile against class_10260.
 */
package be.cynemex.mixin;

import net.minecraft.class_10260;
import net.minecraft.class_1661;
import net.minecraft.class_1723;
import net.minecraft.class_2561;
import net.minecraft.class_490;
import net.minecraft.class_507;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_490.class)
public abstract class InventoryScreenMixin extends class_10260<class_1723> {

    public InventoryScreenMixin(class_1723 handler, class_507<?> recipeBook, class_1661 inventory, class_2561 title) {
        super(handler, recipeBook, inventory, title);
    }

    @Inject(method = "onRecipeBookToggled", at = @At("TAIL"))
    protected void moveMenuOnRecipeBookToggle(CallbackInfo ci) {
        // The super form calls class_10260's method_64510 directly and skips any override in
        // class_490.
        super.method_64510();
    }

}
