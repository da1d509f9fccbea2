/*
 * For RPP screens, rebuilds the text passed to drawText in drawForeground and moves the y field up
 * one pixel after init.
 */
package be.cynemex.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_465;
import net.minecraft.class_5250;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_465.class)
public class HandledScreenMixin {

    @ModifyArg(method = "Lnet/minecraft/client/gui/screen/ingame/HandledScreen;drawForeground(Lnet/minecraft/client/gui/DrawContext;II)V", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/DrawContext;drawText(Lnet/minecraft/client/font/TextRenderer;Lnet/minecraft/text/Text;IIIZ)I"), index = 1)
    private class_2561 title(class_2561 title) {
        // The empty check guards get(0); other texts, and RPP texts with an empty method_10855
        // list, pass through as they are.
        if (title.getString().startsWith("RPP") && !title.method_10855().isEmpty()) {
            // The result is built only from the method_10855 entries: the first via method_27661,
            // each later one appended in order with method_10852, so the outer text's own part is
            // left out.
            class_5250 first = title.method_10855().get(0).method_27661();
            for (int i = 0; i < title.method_10855().size(); i++) {
                if (i != 0) {
                    first.method_10852(title.method_10855().get(i));
                }
            }
            return first;
        }
        return title;
    }

    @Inject(method = "Lnet/minecraft/client/gui/screen/ingame/HandledScreen;init()V", at = @At("TAIL"))
    private void init(CallbackInfo info) {
        if (((class_465)(Object)this).method_25440().getString().startsWith("RPP")) {
            HandledScreenAccessor accessor = (HandledScreenAccessor) this;
            // Runs at the end of init, after the y field has been set there.
            accessor.setY(accessor.getY() - 1);
        }
    }
}
