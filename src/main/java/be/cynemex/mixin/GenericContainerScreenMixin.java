/*
 * Reshapes generic container screens whose method_25440 string starts with "RPP" and leaves all
 * others untouched. The constructor hook enlarges the background by GENERIC_Y_OFFSET and moves the
 * titles and player-inventory slots, the HEAD hook on drawBackground draws RPP_TEXTURE in two
 * pieces and cancels the normal drawing, and the ModifyArg swaps the texture argument of
 * drawTexture. All three use the same prefix test, so the layout changes and the new background
 * always go together.
 */
package be.cynemex.mixin;

import be.cynemex.BetterRPP;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1661;
import net.minecraft.class_1707;
import net.minecraft.class_1921;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_476;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_476.class)
public class GenericContainerScreenMixin {

    @Unique
    private static final class_2960 RPP_TEXTURE = class_2960.method_60655("better-rpp", "textures/gui/container/rpp_generic.png");

    @ModifyArg(method = "Lnet/minecraft/client/gui/screen/ingame/GenericContainerScreen;drawBackground(Lnet/minecraft/client/gui/DrawContext;FII)V", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/DrawContext;drawTexture(Ljava/util/function/Function;Lnet/minecraft/util/Identifier;IIFFIIII)V"), index = 1)
    private class_2960 texture(class_2960 texture) {
        // Index 1 is the Identifier argument of drawTexture, replaced only for RPP screens.
        return ((class_476)(Object)this).method_25440().getString().startsWith("RPP") ? RPP_TEXTURE : texture;
    }

    @Inject(method = "Lnet/minecraft/client/gui/screen/ingame/GenericContainerScreen;<init>", at = @At("TAIL"))
    private void constructor(class_1707 handler, class_1661 inventory, class_2561 title, CallbackInfo info) {
        class_476 container = (class_476)(Object)this;
        if (container.method_25440().getString().startsWith("RPP")) {
            HandledScreenAccessor accessor = (HandledScreenAccessor)this;
            // Both heights grow by the same offset, so the centring in drawBackground,
            // (field_22790 - backgroundHeight) / 2, still gives the same y as before.
            accessor.setBackgroundHeight(accessor.getBackgroundHeight()+BetterRPP.GENERIC_Y_OFFSET);
            container.field_22790 += BetterRPP.GENERIC_Y_OFFSET;
            // Moves the inventory title down 2 to follow the player-inventory slots, which move
            // down 2 below.
            accessor.setPlayerInventoryTitleY(accessor.getPlayerInventoryTitleY()+2);
            // Raises the title by the offset to match the background, which is drawn starting that
            // far above y.
            accessor.setTitleY(accessor.getTitleY()-BetterRPP.GENERIC_Y_OFFSET);
            accessor.setTitleX(accessor.getTitleX()+10);
            // Only slots whose field_7871 is a class_1661 move; SlotAccessor's @Mutable setter is
            // what allows writing the slot's y field.
            container.method_17577().field_7761.iterator().forEachRemaining(slot -> {
                if (slot.field_7871 instanceof class_1661) {
                    ((SlotAccessor) slot).setY(slot.field_7872 + 2);
                }
            });
        }
    }

    @Inject(method = "Lnet/minecraft/client/gui/screen/ingame/GenericContainerScreen;drawBackground(Lnet/minecraft/client/gui/DrawContext;FII)V", at = @At("HEAD"), cancellable = true)
    private void drawBackground(class_332 context, float delta, int mouseX, int mouseY, CallbackInfo info) {
        class_476 container = (class_476)(Object)this;
        if (container.method_25440().getString().startsWith("RPP")) {
            int backgroundWidth = ((HandledScreenAccessor) this).getBackgroundWidth();
            int backgroundHeight = ((HandledScreenAccessor) this).getBackgroundHeight();
            int x = (container.field_22789 - backgroundWidth) / 2;
            int y = (container.field_22790 - backgroundHeight) / 2;

            // The top piece comes from v 0 and is 17 + method_17388() * 18 + GENERIC_Y_OFFSET +
            // EXTRA_GENERIC_SIZE pixels tall, starting GENERIC_Y_OFFSET above y.
            context.method_25290(class_1921::method_62277, RPP_TEXTURE, x, y - BetterRPP.GENERIC_Y_OFFSET, 0f, 0f, backgroundWidth, 17 + container.method_17577().method_17388() * 18 + BetterRPP.GENERIC_Y_OFFSET + BetterRPP.EXTRA_GENERIC_SIZE, 256, 256);
            // The bottom piece comes from v 126 and starts GENERIC_Y_OFFSET above where the top
            // piece ends, so the two overlap by that many rows.
            context.method_25290(class_1921::method_62277, RPP_TEXTURE, x, y + 17 + container.method_17577().method_17388() * 18 - BetterRPP.GENERIC_Y_OFFSET + BetterRPP.EXTRA_GENERIC_SIZE, 0f, 126f, backgroundWidth, 96 + BetterRPP.GENERIC_Y_OFFSET, 256, 256);

            // Cancelling skips the screen's own background drawing for RPP screens.
            info.cancel();
        }
    }
}
