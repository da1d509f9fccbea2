/*
 * Holds one root's widgets and pans, clips and tiles them inside a 234x113 viewport, the tree area
 * of PerkElementScreen. addWidget grows a bounding box of widget positions. The first render
 * centres the tree on that box, and move clamps dragging to it. drawWidgetTooltip runs each frame
 * after render, records the hovered widget as focused, and fades a darkening overlay in and out.
 * The screen reads that focused widget when deciding a click.
 */
package be.cynemex.guild;

import com.google.common.collect.Maps;

import java.util.Collection;
import java.util.Map;
import java.util.Objects;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1060;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3532;

import org.jetbrains.annotations.Nullable;

@Environment(EnvType.CLIENT)
public class PerkElementTab {
    private final class_310 client;
    private final PerkElementScreen screen;
    private final PerkElementTabType type;
    private final int index;
    private final PerkElement root;
    private final PerkElementDisplay display;
    @Nullable
    private final class_1799 icon;
    private final class_2561 title;
    private final PerkElementWidget rootWidget;
    private final Map<PerkElement, PerkElementWidget> widgets = Maps.newLinkedHashMap();
    /**
     * Pan offset of the tree inside the viewport. It is set from the bounds on the first render
     * and afterwards changed only by move.
     */
    double originX;
    double originY;
    /**
     * Bounding box of all widget rectangles. The extreme start values are replaced on the first
     * addWidget, which the constructor always performs for the root.
     */
    private int minPanX = Integer.MAX_VALUE;
    private int minPanY = Integer.MAX_VALUE;
    private int maxPanX = Integer.MIN_VALUE;
    private int maxPanY = Integer.MIN_VALUE;
    /**
     * Overlay opacity, from 0 to 0.3 while hovering and fading towards 0 otherwise. It is shared
     * between frames.
     */
    private float alpha;
    private boolean initialized;
    /**
     * Set by drawWidgetTooltip to the hovered widget. It is null after any frame with no hover.
     */
    private PerkElementWidget focused;

    /**
     * The root widget is added here, so every tab has at least one widget and valid bounds.
     */
    public PerkElementTab(class_310 client, PerkElementScreen screen, PerkElementTabType type, int index, PerkElement root, PerkElementDisplay display) {
        this.client = client;
        this.screen = screen;
        this.type = type;
        this.index = index;
        this.root = root;
        this.display = display;
        this.icon = display.getIcon();
        this.title = display.getTitle();
        this.rootWidget = new PerkElementWidget(this, client, root, display);
        this.addWidget(this.rootWidget, root);
    }
    public PerkElementTabType getType() {
        return this.type;
    }
    public int getIndex() {
        return this.index;
    }
    public PerkElement getRoot() {
        return this.root;
    }
    public class_2561 getTitle() {
        return this.title;
    }
    public PerkElementDisplay getDisplay() {
        return this.display;
    }
    public void drawBackground(class_332 context, int x, int y, boolean selected) {
        this.type.drawBackground(context, x, y, selected, this.index);
    }
    public void drawIcon(class_332 context, int x, int y) {
        this.type.drawIcon(context, x, y, this.index, this.icon);
    }
    public void render(class_332 context, int x, int y) {
        if(!this.initialized) {
            // Centres the box on the viewport's middle (117, 56). For example, with minPanX 0 and
            // maxPanX 100, originX = 117 - 50 = 67. Integer division rounds the midpoint.
            this.originX = 117 - (this.maxPanX + this.minPanX)/2;
            this.originY = 56 - (this.maxPanY + this.minPanY)/2;

            this.initialized = true;
        }

        context.method_44379(x, y, x + 234, y + 113);
        context.method_51448().method_22903();
        context.method_51448().method_46416(x, y, 0.0F);

        // Falls back to the library texture constant when the display gives no background.
        class_2960 background = Objects.requireNonNullElse(this.display.getBackground(), class_1060.field_5285);
        int panX = class_3532.method_15357(this.originX);
        int panY = class_3532.method_15357(this.originY);
        // Java's % keeps the sign, so a negative pan gives an offset from -15 to 0 and a positive
        // one from 0 to 15.
        int tileOffsetX = panX % 16;
        int tileOffsetY = panY % 16;

        // Seventeen 16-pixel columns starting at -1 and ten rows starting at -1 cover the 234x113
        // area for any offset in that range.
        for(int tileX = -1; tileX <= 15; ++tileX) {
            for(int tileY = -1; tileY <= 8; ++tileY) {
                context.method_25290(class_1921::method_62275, background, tileOffsetX + 16*tileX, tileOffsetY + 16*tileY, 0.0F, 0.0F, 16, 16, 16, 16);
            }
        }
        // The lines are drawn in two passes, with true and then false, before any widget, so the
        // widgets sit on top of them.
        this.rootWidget.renderLines(context, panX, panY, true);
        this.rootWidget.renderLines(context, panX, panY, false);
        this.rootWidget.renderWidgets(context, panX, panY);
        context.method_51448().method_22909();
        context.method_44380();
    }
    /**
     * mouseX and mouseY are relative to the viewport. x and y are the window origin, passed on to
     * the widget's tooltip.
     */
    public void drawWidgetTooltip(class_332 context, int mouseX, int mouseY, int x, int y) {
        context.method_51448().method_22903();
        context.method_51448().method_46416(0.0F, 0.0F, -200.0F);
        // The overlay's alpha byte is alpha times 255. At the 0.3 cap that is 76 after floor.
        context.method_25294(0, 0, 234, 113, class_3532.method_15375(this.alpha * 255.0F) << 24);
        boolean hovered = false;
        int panX = class_3532.method_15357(this.originX);
        int panY = class_3532.method_15357(this.originY);

        // Only the first widget in insertion order that isMouseOver accepts gets the tooltip and
        // focus.
        if(mouseX > 0 && mouseX < 234 && mouseY > 0 && mouseY < 113) {
            for(PerkElementWidget perkElementWidget : this.widgets.values()) {
                if(perkElementWidget.isMouseOver(panX, panY, mouseX, mouseY)) {
                    hovered = true;
                    this.focused = perkElementWidget;
                    perkElementWidget.drawTooltip(context, panX, panY, this.alpha, x, y);
                    break;
                }
            }

        }
        if(!hovered) {
            this.focused = null;
        }

        context.method_51448().method_22909();
        // Fading in at 0.02 per frame reaches the 0.3 cap in 15 frames. Fading out at 0.04 per
        // frame clears it in 8 frames.
        if(hovered) {
            this.alpha = class_3532.method_15363(this.alpha + 0.02F, 0.0F, 0.3F);
        } else {
            this.alpha = class_3532.method_15363(this.alpha - 0.04F, 0.0F, 1.0F);
        }
    }
    public boolean isClickOnTab(int screenX, int screenY, double mouseX, double mouseY) {
        return this.type.isClickOnTab(screenX, screenY, this.index, mouseX, mouseY);
    }
    /**
     * Maps a global tab index onto the tab types in declaration order. For example, if the first
     * type held 5 tabs, index 7 would become index 2 of the second type. Past all capacities, or
     * with no root display, it returns null.
     */
    @Nullable
    public static PerkElementTab create(class_310 client, PerkElementScreen screen, int index, PerkElement root) {
        if(root.getDisplay() == null) {
            return null;
        } else {
            for(PerkElementTabType perkElementTabType : PerkElementTabType.values()) {
                if(index < perkElementTabType.getTabCount()) {
                    return new PerkElementTab(client, screen, perkElementTabType, index, root, root.getDisplay());
                }
                index -= perkElementTabType.getTabCount();
            }

            return null;
        }
    }
    /**
     * Dragging is clamped so origin stays between -(maxPan - viewport size) and 0. For example,
     * with maxPanX 400, originX stays in [-166, 0].
     */
    public void move(double offsetX, double offsetY) {
        // An axis whose content fits the viewport is never panned and keeps its centred origin.
        if(this.maxPanX - this.minPanX > 234) {
            this.originX = class_3532.method_15350(this.originX + offsetX, -(this.maxPanX - 234), 0.0D);
        }
        if(this.maxPanY - this.minPanY > 113) {
            this.originY = class_3532.method_15350(this.originY + offsetY, -(this.maxPanY - 113), 0.0D);
        }
    }
    /**
     * Elements without a display are skipped and get no widget.
     */
    public void addPerkElement(PerkElement perkElement) {
        if(perkElement.getDisplay() != null) {
            PerkElementWidget perkElementWidget = new PerkElementWidget(this, this.client, perkElement, perkElement.getDisplay());
            this.addWidget(perkElementWidget, perkElement);
        }
    }

    /**
     * Every widget counts as 28 wide and 27 tall when growing the pan bounds.
     */
    private void addWidget(PerkElementWidget widget, PerkElement perkElement) {
        this.widgets.put(perkElement, widget);
        int left = widget.getX();
        int right = left + 28;
        int top = widget.getY();
        int bottom = top + 27;
        this.minPanX = Math.min(this.minPanX, left);
        this.maxPanX = Math.max(this.maxPanX, right);
        this.minPanY = Math.min(this.minPanY, top);
        this.maxPanY = Math.max(this.maxPanY, bottom);

        // addToTree is called again on every widget in the tab each time one is added, so the
        // calls grow with the square of the widget count.
        for(PerkElementWidget perkElementWidget : this.widgets.values()) {
            perkElementWidget.addToTree();
        }
    }

    public Collection<PerkElementWidget> getWidgets() {
        return this.widgets.values();
    }

    @Nullable
    public PerkElementWidget getWidget(PerkElement perkElement) {
        return this.widgets.get(perkElement);
    }

    public PerkElementScreen getScreen() {
        return this.screen;
    }
    /**
     * May be null. The screen checks for null before comparing.
     */
    public PerkElementWidget getFocused() {
        return focused;
    }
}
