/*
 * Builds and draws a tabbed perk tree from a map of element builders to parent paths, and turns a
 * left click on an unlockable perk into an unlock packet. Setup builds every PerkElement, gives
 * each NODE-type root its own PerkElementTab, and files every other element under the tab of the
 * root it reaches through its parents. Drawing, dragging and tooltips then all work on the
 * selected tab. The window is 252x140 and centred on the screen. The tree area sits at offset (9,
 * 18) inside it and is 234x113, the same size PerkElementTab clips and pans to.
 */
package be.cynemex.guild;

import be.cynemex.BetterRPP;
import be.cynemex.packet.UnlockPerkPacket;
import be.cynemex.packet.Utils;

import com.google.common.collect.Maps;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_124;
import net.minecraft.class_1921;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_333;
import net.minecraft.class_437;

import org.jetbrains.annotations.Nullable;

public class PerkElementScreen extends class_437 {
    private static final class_2960 WINDOW_TEXTURE = class_2960.method_60655("better-rpp","textures/gui/perktree/window.png");
    public static final class_2960 TABS_TEXTURE = class_2960.method_60655("better-rpp","textures/gui/perktree/tabs.png");
    private static final class_2561 NO_GUILD_TEXT = class_2561.method_43470("Pas de Guilde");
    private static final class_2561 EMPTY_TEXT = class_2561.method_43470("C'est vide!");
    private static final class_2561 TITLE = class_2561.method_43470("Arbre de compétence").method_27692(class_124.field_1061);
    /**
     * Keyed by the root element. Insertion order is the tab order, and the size at insertion time
     * becomes the new tab's index.
     */
    private final Map<PerkElement, PerkElementTab> tabs = Maps.newLinkedHashMap();
    /**
     * Null only when no tab could be created. Otherwise setup falls back to the first tab.
     */
    @Nullable
    private PerkElementTab selectedTab;
    /**
     * Maps each builder to the path of the element it hangs under. Its iteration order decides
     * which elements exist when parents are looked up.
     */
    private final LinkedHashMap<PerkElement.Builder, String> tree;
    /**
     * Set by the first left-button drag event and cleared by any other button. Panning starts only
     * from the second drag event, so the first delta is never applied.
     */
    private boolean movingTab;
    public PerkElementScreen(LinkedHashMap<PerkElement.Builder, String> tree) {
        super(class_333.field_18967);
        this.tree = tree;
    }
    /**
     * Rebuilds all tabs from tree on every call, so stale tabs and the old selection are dropped
     * first.
     */
    @Override
    protected void method_25426() {
        this.tabs.clear();
        this.selectedTab = null;

        LinkedHashMap<String, PerkElement> elements = new LinkedHashMap<>();
        tree.forEach((builder, parentPath) -> {
            for(Map.Entry<PerkElement.Builder, String> entry : tree.entrySet()) {
                // Finds the first entry, in tree order, whose parent path matches this builder's,
                // ignoring case. The builder's own entry always matches, so the loop always stops
                // at a match.
                if(!entry.getValue().equalsIgnoreCase(parentPath)) {
                    continue;
                }

                // If an element is already stored under the parent path, it becomes the builder's
                // parent. This works only when that parent came earlier in tree order.
                PerkElement element = elements.get(parentPath);
                if(element != null) {
                    builder.parent(element);
                } else {
                    // With nothing stored yet, the matched entry's builder is built under this
                    // builder's path and kept under whatever path it reports.
                    element = entry.getKey().build("better-rp/"+builder.getPath());
                    elements.put(element.getPath(), element);
                }

                break;
            }
            // Always builds this builder as well, replacing any earlier element stored under the
            // same path.
            elements.put(builder.getPath(), builder.build("better-rp/"+builder.getPath()));
        });

        // Roots must come before their dependents in elements. onDependentAdded finds the tab by
        // walking up to the root, and it drops the element if that root has no tab yet.
        elements.forEach((path, perkElement) -> {
            if(perkElement.getType().equals(PerkElement.Type.NODE)) {
                PerkElementPositioner.arrangeForTree(perkElement);
                this.onRootAdded(perkElement);
            } else {
                this.onDependentAdded(perkElement);
            }

        });
        // Only the first tab in insertion order is picked by default.
        if(this.selectedTab == null && !this.tabs.isEmpty()) {
            this.selectedTab = this.tabs.values().iterator().next();
        }
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Only button 0 is handled here. Other buttons go straight to the superclass.
        if(button == 0) {
            // Same centred window origin as rendering, so tab hit tests line up with what is
            // drawn.
            int x = (this.field_22789 - 252) / 2;
            int y = (this.field_22790 - 140) / 2;

            for(PerkElementTab perkElementTab : this.tabs.values()) {
                // A click on a tab only switches the selection, so it can never also unlock a
                // perk.
                if(perkElementTab.isClickOnTab(x, y, mouseX, mouseY)) {
                    this.selectedTab = perkElementTab;
                    return super.method_25402(mouseX, mouseY, button);
                }
            }

            if(selectedTab != null) {
                for(PerkElementWidget widget : selectedTab.getWidgets()) {
                    // Unlocking needs the widget to be the one the tab marked as focused during
                    // the last tooltip pass. It must also be a PERK that canBeUnlockOrUpgrade
                    // reports as ready. The loop only serves to find that focused widget among the
                    // tab's widgets.
                    if(selectedTab.getFocused() != null && widget.getPerkElement().canBeUnlockOrUpgrade() && selectedTab.getFocused().equals(widget) && widget.getPerkElement().getType().equals(PerkElement.Type.PERK)) {
                        this.method_25419();

                        if(BetterRPP.isActive()) {
                            Utils.sendPacket(new UnlockPerkPacket(widget.getPerkElement().getPath()));
                        }
                        // Returns false without calling the superclass, after method_25419 and,
                        // when BetterRPP is active, the unlock packet carrying the perk's path.
                        return false;
                    }
                }
            }

        }

        return super.method_25402(mouseX, mouseY, button);
    }

    /**
     * Draw order matters. The tree goes down first, then the window frame over it, then tooltips
     * on top.
     */
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        int x = (this.field_22789 - 252) / 2;
        int y = (this.field_22790 - 140) / 2;
        this.method_25420(context, mouseX, mouseY, delta);
        this.drawPerkTree(context, mouseX, mouseY, x, y);
        this.drawWindow(context, x, y);
        this.drawWidgetTooltip(context, mouseX, mouseY, x, y);
    }
    /**
     * Pans the selected tab while button 0 is held. The first event in a drag only arms movingTab.
     */
    public boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
        if(button != 0) {
            this.movingTab = false;
            return false;
        } else {
            if(!this.movingTab) {
                this.movingTab = true;
            } else if(this.selectedTab != null) {
                this.selectedTab.move(deltaX, deltaY);
            }

            return true;
        }
    }

    private void drawPerkTree(class_332 context, int mouseX, int mouseY, int x, int y) {
        PerkElementTab perkElementTab = this.selectedTab;
        if(perkElementTab == null) {
            // With no tab, the tree area is filled and shows two labels. One sits at the vertical
            // middle (18 + 56) and the other against the bottom edge (18 + 113 minus the font
            // height).
            context.method_25294(x + 9, y + 18, x + 9 + 234, y + 18 + 113, -16777216);
            int centerX = x + 9 + 117;
            context.method_27534(field_22793, EMPTY_TEXT, centerX, y + 18 + 56 - field_22793.field_2000 / 2, -1);
            context.method_27534(field_22793, NO_GUILD_TEXT, centerX, y + 18 + 113 - field_22793.field_2000, -1);
        } else {
            perkElementTab.render(context, x + 9, y + 18);
        }
    }

    public void drawWindow(class_332 context, int x, int y) {
        RenderSystem.enableBlend();
        context.method_25290(class_1921::method_62277, WINDOW_TEXTURE, x, y, 0.0F, 0.0F, 252, 140, 256, 256);
        // Tabs are drawn only when there is more than one. All backgrounds go down before any
        // icon, so icons are never covered by a neighbouring tab.
        if(this.tabs.size() > 1) {
            for(PerkElementTab perkElementTab : this.tabs.values()) {
                perkElementTab.drawBackground(context, x, y, perkElementTab == this.selectedTab);
            }
            for (PerkElementTab perkElementTab : this.tabs.values()) {
                perkElementTab.drawIcon(context, x, y);
            }
        }

        context.method_51439(this.field_22793, TITLE, x+72, y + 4, 0x404040, false);
    }

    /**
     * Coordinates passed to the tab are relative to the tree area's top-left corner (x + 9, y +
     * 18). For example, a mouse at x + 20 becomes 11.
     */
    private void drawWidgetTooltip(class_332 context, int mouseX, int mouseY, int x, int y) {
        if(this.selectedTab != null) {
            context.method_51448().method_22903();
            // The z offset of 400 and the depth test put the tooltip above the tree. The push here
            // is balanced by the pop below.
            context.method_51448().method_46416(x + 9, y + 18, 400.0F);
            RenderSystem.enableDepthTest();
            this.selectedTab.drawWidgetTooltip(context, mouseX - x - 9, mouseY - y - 18, x, y);
            RenderSystem.disableDepthTest();
            context.method_51448().method_22909();
        }

        // Tab titles show on hover only when the tab strip is drawn, that is, with more than one
        // tab.
        if(this.tabs.size() > 1) {
            for(PerkElementTab perkElementTab : this.tabs.values()) {
                if(perkElementTab.isClickOnTab(x, y, mouseX, mouseY)) {
                    context.method_51438(this.field_22793, perkElementTab.getTitle(), mouseX, mouseY);
                }
            }
        }
    }

    public void onRootAdded(PerkElement root) {
        // create may return null, either when the root has no display or when the index is past
        // every tab type's capacity. The root then gets no tab and its dependents are dropped.
        PerkElementTab perkElementTab = PerkElementTab.create(this.field_22787, this, this.tabs.size(), root);
        if(perkElementTab != null) {
            this.tabs.put(root, perkElementTab);
        }
    }
    public void onRootRemoved(PerkElement root) {

    }
    /**
     * Dependents whose root has no tab are ignored.
     */
    public void onDependentAdded(PerkElement dependent) {
        PerkElementTab perkElementTab = this.getTab(dependent);
        if(perkElementTab != null) {
            perkElementTab.addPerkElement(dependent);
        }
    }
    public void onDependentRemoved(PerkElement dependent) {

    }
    /**
     * A null or unknown element clears the selection.
     */
    public void selectTab(@Nullable PerkElement perkElement) {
        this.selectedTab = this.tabs.get(perkElement);
    }
    public void onClear() {
        this.tabs.clear();
        this.selectedTab = null;
    }
    /**
     * Null when the element's root has no tab or the element has no widget in it.
     */
    @Nullable
    public PerkElementWidget getPerkElementWidget(PerkElement perkElement) {
        PerkElementTab perkElementTab = this.getTab(perkElement);
        return perkElementTab == null ? null : perkElementTab.getWidget(perkElement);
    }
    /**
     * Tabs are keyed only by root elements, so any element is first walked up to its root.
     */
    @Nullable
    private PerkElementTab getTab(PerkElement perkElement) {
        // walk up to the root element, which owns the tab
        return this.tabs.get(perkElement.getRoot());
    }
}
