package be.cynemex.mixin;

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
    private class_2960 identifier(class_2960 identifier) {
        return ((class_476)(Object)this).method_25440().getString().startsWith("RPP") ? RPP_TEXTURE : identifier;
    }

    @Inject(method = "Lnet/minecraft/client/gui/screen/ingame/GenericContainerScreen;<init>", at = @At("TAIL"))
    private void constructor(class_1707 handler, class_1661 inventory, class_2561 title, CallbackInfo info) {
        class_476 container = (class_476)(Object)this;
        if (container.method_25440().getString().startsWith("RPP")) {
            HandledScreenAccessor accessor = (HandledScreenAccessor)this;
            accessor.setBackGroundHeight(accessor.getBackGroundHeight()+6);
            container.field_22790 += 6;
            accessor.setPlayerInventoryTitleY(accessor.getPlayerInventoryTitleY()+2);
            accessor.setTitleY(accessor.getTitleY()-6);
            accessor.setTitleX(accessor.getTitleX()+10);
            ((class_1707)container.method_17577()).field_7761.iterator().forEachRemaining(slot -> {
                if (slot.field_7871 instanceof class_1661) {
                    ((SlotAccessor) slot).setY(slot.field_7872 + 2);
                }
            });
        }
    }

    @Inject(method = "Lnet/minecraft/client/gui/screen/ingame/GenericContainerScreen;drawBackground(Lnet/minecraft/client/gui/DrawContext;FII)V", at = @At("HEAD"), cancellable = true)
    private void drawBackGround(class_332 context, float delta, int mouseX, int mouseY, CallbackInfo info) {
        class_476 container = (class_476)(Object)this;
        if (container.method_25440().getString().startsWith("RPP")) {
            int iWidth = ((HandledScreenAccessor) this).getBackGroundWidth();
            int iHeight = ((HandledScreenAccessor) this).getBackGroundHeight();
            int x = (container.field_22789 - iWidth) / 2;
            int y = (container.field_22790 - iHeight) / 2;

            context.method_25290(class_1921::method_62277, RPP_TEXTURE, x, y - 6, 0f, 0f, iWidth, 17 + ((class_1707)container.method_17577()).method_17388() * 18 + 6 + 1, 256, 256);
            context.method_25290(class_1921::method_62277, RPP_TEXTURE, x, y + 17 + ((class_1707)container.method_17577()).method_17388() * 18 - 6 + 1, 0f, 126f, iWidth, 96 + 6, 256, 256);

            info.cancel();
        }
    }
}
