/*
 * Adds four textured buttons next to the recipe book, but only on class_490 screens. Each click
 * runs method_25419 and, only while BetterRPP.isActive() is true, sends a packet: OpenMenuPacket,
 * or an ExecuteFeaturePacket for the crafting table, stonecutter or ender chest feature. Positions
 * come from field_2776 and half of field_22790, and the HEAD hook on onRecipeBookToggled
 * recomputes them with the same formulas. The same instanceof test guards both hooks.
 */
package be.cynemex.mixin;

import be.cynemex.BetterRPP;
import be.cynemex.gui.widget.LegacyTexturedButtonWidget;
import be.cynemex.packet.ExecuteFeaturePacket;
import be.cynemex.packet.OpenMenuPacket;
import be.cynemex.packet.Utils;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10260;
import net.minecraft.class_1661;
import net.minecraft.class_1729;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_344;
import net.minecraft.class_465;
import net.minecraft.class_490;
import net.minecraft.class_518;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_10260.class)
public abstract class RecipeBookScreenMixin<T extends class_1729> extends class_465<T> implements class_518 {

    @Unique
    private class_344 redCoreMenu;
    @Unique
    private class_344 craftingTable;
    @Unique
    private class_344 stonecutter;
    @Unique
    private class_344 enderChest;

    public RecipeBookScreenMixin(T handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
    }

    @Inject(method = "init", at = @At("TAIL"))
    protected void init(CallbackInfo callbackInfo) {
        if ((Object)this instanceof class_490) {
            // Layout from field_2776 = 100 and field_22790 = 240: this button at 226,98, crafting
            // table at 248,98, stonecutter 9 lower at 248,107 and ender chest 8 further right at
            // 256,98.
            this.redCoreMenu = new LegacyTexturedButtonWidget(this.field_2776 + 104 + 22, this.field_22790 / 2 - 22, 20, 18, 0, 0, 19, class_2960.method_60655("better-rpp", "textures/gui/rpp_recipe_button.png"), (button) -> {
                // method_25419 runs on every click, even when no packet is sent.
                method_25419();
                if (BetterRPP.isActive()) {
                    Utils.sendPacket(new OpenMenuPacket());
                }
            });
            method_37063(this.redCoreMenu);
            this.craftingTable = new LegacyTexturedButtonWidget(this.field_2776 + 104 + 22 + 20 + 2, this.field_22790 / 2 - 22, 8, 8, 0, 0, 0, class_2960.method_60654("textures/block/crafting_table_top.png"), 8, 8, (button) -> {
                method_25419();
                if (BetterRPP.isActive()) {
                    Utils.sendPacket(new ExecuteFeaturePacket(ExecuteFeaturePacket.Features.CRAFTING_TABLE));
                }
            });
            method_37063(this.craftingTable);
            this.stonecutter = new LegacyTexturedButtonWidget(this.field_2776 + 104 + 22 + 20 + 2, this.field_22790 / 2 - 22+9, 8, 8, 0, 0, 0, class_2960.method_60654("textures/block/stonecutter_top.png"), 8, 8,(button) -> {
                method_25419();
                if (BetterRPP.isActive()) {
                    Utils.sendPacket(new ExecuteFeaturePacket(ExecuteFeaturePacket.Features.STONE_CUTTER));
                }
            });
            method_37063(this.stonecutter);
            this.enderChest = new LegacyTexturedButtonWidget(this.field_2776 + 104 + 22 + 20 + 2+8, this.field_22790 / 2 - 22, 8, 8, 0, 0, 0, class_2960.method_60654("textures/item/ender_eye.png"), 8, 8, (button) -> {
                method_25419();
                if (BetterRPP.isActive()) {
                    Utils.sendPacket(new ExecuteFeaturePacket(ExecuteFeaturePacket.Features.ENDER_CHEST));
                }
            });
            method_37063(this.enderChest);
        }

    }

    @Inject(method = "onRecipeBookToggled", at = @At("HEAD"))
    protected void moveMenuOnRecipeBookToggle(CallbackInfo ci) {
        if ((Object)this instanceof class_490) {
            this.redCoreMenu.method_48229(this.field_2776 + 104 + 22, this.field_22790 / 2 - 22);
            this.craftingTable.method_48229(this.field_2776 + 104 + 22 + 20 + 2, this.field_22790 / 2 - 22);
            this.stonecutter.method_48229(this.field_2776 + 104 + 22 + 20 + 2, this.field_22790 / 2 - 22+9);
            this.enderChest.method_48229(this.field_2776 + 104 + 22 + 20 + 2+8, this.field_22790 / 2 - 22);
        }
    }
}
