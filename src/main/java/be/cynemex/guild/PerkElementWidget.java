/*
 * Lays out and draws one element of a perk tree tab on the client. The constructor fixes the pixel
 * position from the display's grid coordinates and works out the tooltip width from the title, a
 * requirement counter and the wrapped description. addToTree links each widget to the widget of
 * its nearest ancestor that has a display, and renderLines and renderWidgets then recurse from a
 * widget through its children. drawTooltip draws the expanded box for one widget, flipping it left
 * or up when space runs short, and isMouseOver hit-tests the icon square. The only mutable state
 * is parent and children, and it is filled only by addToTree.
 */
package be.cynemex.guild;

import com.google.common.collect.Lists;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1921;
import net.minecraft.class_2477;
import net.minecraft.class_2561;
import net.minecraft.class_2564;
import net.minecraft.class_2583;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_5225;
import net.minecraft.class_5348;
import net.minecraft.class_5481;
import net.minecraft.class_9848;

import org.jetbrains.annotations.Nullable;

@Environment(EnvType.CLIENT)
public class PerkElementWidget {
    /**
     * One 256 by 256 sheet supplies the icon frames (rows from v 128) and the two tooltip bar rows
     * (v 0 for most types, 26 for BRANCH).
     */
    private static final class_2960 WIDGETS_TEXTURE = class_2960.method_60655("better-rpp", "textures/gui/perktree/widgets.png");
    /**
     * These offsets are subtracted from the target width, in this order, so the unshifted split
     * wins whenever it already lands within 10 pixels.
     */
    private static final int[] SPLIT_OFFSET_CANDIDATES = new int[]{0, 10, -10, 25, -25};

    private final PerkElementTab tab;
    private final PerkElement perkElement;
    private final PerkElementDisplay display;
    private final class_5481 title;
    private final int width;
    private final List<class_5481> description;
    private final class_310 client;
    @Nullable
    private PerkElementWidget parent;
    private final List<PerkElementWidget> children = Lists.newArrayList();
    private final int x;
    private final int y;

    public PerkElementWidget(PerkElementTab tab, class_310 client, PerkElement perkElement, PerkElementDisplay display) {
        this.tab = tab;
        this.perkElement = perkElement;
        this.display = display;
        this.client = client;
        this.title = class_2477.method_10517().method_30934(client.field_1772.method_1714(display.getTitle(), 163));
        // Grid cells are 28 pixels apart horizontally and 27 vertically, so a display x of 2.5
        // gives 70.
        this.x = class_3532.method_15375(display.getX() * 28.0F);
        this.y = class_3532.method_15375(display.getY() * 27.0F);

        int requirementCount = perkElement.getRequirementCount();
        int requirementCountLength = String.valueOf(requirementCount).length();
        // Reserves room for two spaces, two numbers as wide as the count's digits and a slash;
        // with 12 requirements that is two spaces plus four zero widths plus a slash, and with 0
        // or 1 it is nothing.
        int additionalWidth = (requirementCount > 1) ? client.field_1772.method_1727("  ") + client.field_1772.method_1727("0") * requirementCountLength * 2 + client.field_1772.method_1727("/") : 0;
        // The 29 pixels cover the icon area before the title text, which drawTooltip places at x +
        // 32.
        int widthWithoutDescription = 29 + client.field_1772.method_30880(this.title) + additionalWidth;

        // The description is styled with the type's title format and wrapped toward the
        // title-based width, so the tooltip tends to stay as wide as its title.
        this.description = class_2477.method_10517().method_30933(this.wrapDescription(class_2564.method_10889(display.getDescription().method_27661(), class_2583.field_24360.method_10977(perkElement.getType().getTitleFormat())), widthWithoutDescription));

        for(class_5481 descriptionLine : this.description) {
            widthWithoutDescription = Math.max(widthWithoutDescription, client.field_1772.method_30880(descriptionLine));
        }
        // The width becomes the widest of the title row and every description line, plus 8; a
        // title row of 89 and a longest line of 95 give 103.
        this.width = widthWithoutDescription + 3 + 5;
    }

    /**
     * Measures each line with method_27488 and returns the largest, or 0 for an empty list.
     */
    private static float getMaxWidth(class_5225 textHandler, List<class_5348> description) {
        return (float)description.stream().mapToDouble(textHandler::method_27488).max().orElse(0.0);
    }

    // Picks the line split whose widest line comes closest to the requested width
    private List<class_5348> wrapDescription(class_2561 text, int width) {
        class_5225 textHandler = this.client.field_1772.method_27527();
        List<class_5348> bestLines = null;
        float bestDistance = Float.MAX_VALUE;

        for(int offset : SPLIT_OFFSET_CANDIDATES) {
            List<class_5348> lines = textHandler.method_27495(text, width - offset, class_2583.field_24360);
            // The distance is always taken against the original width, not the shifted one, so
            // each candidate is judged by how close its widest line comes to the same target.
            float distance = Math.abs(getMaxWidth(textHandler, lines) - width);
            // Example with a target of 100: offset 0 gives a widest line of 84 (distance 16,
            // kept), offset 10 gives 88 (12, kept), offset -10 gives 104 (4), which is returned at
            // once.
            if (distance <= 10.0F) {
                return lines;
            }

            if (distance < bestDistance) {
                bestDistance = distance;
                bestLines = lines;
            }
        }

        // The first candidate always sets bestLines, since any finite distance is below
        // Float.MAX_VALUE.
        return bestLines;
    }

    @Nullable
    private PerkElementWidget getParent(PerkElement perkElement) {
        // Starts at the element's parent, not the element itself, and skips every ancestor without
        // a display.
        do {
            perkElement = perkElement.getParent();
        } while(perkElement != null && perkElement.getDisplay() == null);

        if (perkElement != null && perkElement.getDisplay() != null) {
            // Returns the tab's widget for the first displayed ancestor, or null once the chain
            // runs out.
            return this.tab.getWidget(perkElement);
        }
        return null;
    }

    /**
     * The connector runs from the centre of the parent's 26-pixel icon out to a column 30 pixels
     * right of the parent's x, along that column, then across to this widget's centre. With the
     * parent at 0,0, this widget at 56,27 and origin 0, that is row 13 from 13 to 30, column 30
     * from 40 up to 13 and row 40 from 30 to 69.
     */
    public void renderLines(class_332 context, int x, int y, boolean border) {
        if (this.parent != null) {
            int parentX1 = x + this.parent.x + 13;
            int parentX2 = x + this.parent.x + 26 + 4;
            int parentY = y + this.parent.y + 13;
            int thisX = x + this.x + 13;
            int thisY = y + this.y + 13;
            int color = border ? class_9848.method_61324(255, 42, 0, 0) : class_9848.method_61324(255, 112, 0, 0);
            // The border pass repeats each segment at offsets -1, 0 and +1 so it is three pixels
            // thick around the single-pixel segment of the other pass, and uses a different
            // colour.
            if (border) {
                context.method_25292(parentX2, parentX1, parentY - 1, color);
                context.method_25292(parentX2 + 1, parentX1, parentY, color);
                context.method_25292(parentX2, parentX1, parentY + 1, color);
                context.method_25292(thisX, parentX2 - 1, thisY - 1, color);
                context.method_25292(thisX, parentX2 - 1, thisY, color);
                context.method_25292(thisX, parentX2 - 1, thisY + 1, color);
                context.method_25301(parentX2 - 1, thisY, parentY, color);
                context.method_25301(parentX2 + 1, thisY, parentY, color);
            } else {
                context.method_25292(parentX2, parentX1, parentY, color);
                context.method_25292(thisX, parentX2, thisY, color);
                context.method_25301(parentX2, thisY, parentY, color);
            }
        }

        // Recursing through children lets one call on a root draw its whole linked subtree.
        for(PerkElementWidget perkElementWidget : this.children) {
            perkElementWidget.renderLines(context, x, y, border);
        }

    }

    public void renderWidgets(class_332 context, int x, int y) {
        // BRANCH elements get no frame; others take their column from getTextureV and row 128 when
        // unlocked or 154 when locked, shifted 3 pixels right of x.
        if (!this.perkElement.getType().equals(PerkElement.Type.BRANCH)) {
            context.method_25290(class_1921::method_62275, WIDGETS_TEXTURE, x + this.x + 3, y + this.y, this.perkElement.getType().getTextureV(), 128 + (this.perkElement.isUnlocked() ? 0 : 1) * 26, 26, 26, 256, 256);
        }
        if (this.perkElement.getType().equals(PerkElement.Type.PERK)) {
            // The icon file name is the last dot-separated segment of the path, so
            // "combat.strength" loads textures/gui/perktree/strength.png, and a path with no dot
            // uses the whole path.
            String[] path = this.perkElement.getPath().split("\\.");
            context.method_25290(class_1921::method_62275, class_2960.method_60655("better-rpp", "textures/gui/perktree/"+path[path.length-1]+".png"), x + this.x+7, y + this.y+4, 0, 0, 52, 52, 174, 172);
        }

        for(PerkElementWidget perkElementWidget : this.children) {
            perkElementWidget.renderWidgets(context, x, y);
        }

    }

    public int getWidth() {
        return this.width;
    }

    public void addChild(PerkElementWidget widget) {
        this.children.add(widget);
    }

    public void drawTooltip(class_332 context, int originX, int originY, float alpha, int x, int y) {
        // Flips the box to the left when, drawn rightward, it would reach the screen's field_22789
        // edge.
        boolean onLeftSide = x + originX + this.x + this.width + 26 >= this.tab.getScreen().field_22789;
        // Flips the box upward when the room left below the icon, out of 113, is no more than 6
        // plus 9 per line; three lines need more than 33 pixels.
        boolean yFlipped = 113 - originY - this.y - 26 <= 6 + this.description.size() * 9;
        int leftHalfWidth = this.width/2;
        // The right half is taken from the end of the 200-pixel bar at u 200 minus its width,
        // keeping the bar's right edge for any width; a width of 103 uses u 0 to 51 and u 148 to
        // 200.
        int rightHalfWidth = this.width - leftHalfWidth;

        RenderSystem.enableBlend();
        int boxY = originY + this.y;
        int boxX;

        if (onLeftSide) {
            // On the left side the box ends 6 pixels past the icon's right edge, since boxX +
            // width equals originX + x + 32.
            boxX = originX + this.x - this.width + 26 + 6;
        } else {
            boxX = originX + this.x;
        }

        // 32 covers the title bar and padding, then 9 pixels per description line.
        int descriptionHeight = 32 + this.description.size() * 9;

        if (!this.description.isEmpty()) {
            if (yFlipped) {
                // When flipped, the box grows upward so its bottom meets the icon bottom at boxY +
                // 26.
                context.method_52706(class_1921::method_62275, class_2960.method_60654("advancements/title_box"), boxX, boxY + 26 - descriptionHeight, this.width, descriptionHeight);
            } else {
                context.method_52706(class_1921::method_62275, class_2960.method_60654("advancements/title_box"), boxX, boxY, this.width, descriptionHeight);
            }
        }

        context.method_25290(class_1921::method_62275, WIDGETS_TEXTURE, boxX, boxY, 0, (this.perkElement.getType().equals(PerkElement.Type.BRANCH) ? 1 : 0)*26, leftHalfWidth, 26, 256, 256);
        context.method_25290(class_1921::method_62275, WIDGETS_TEXTURE, boxX + leftHalfWidth, boxY, 200 - rightHalfWidth, (this.perkElement.getType().equals(PerkElement.Type.BRANCH) ? 1 : 0)*26, rightHalfWidth, 26, 256, 256);

        if (!this.perkElement.getType().equals(PerkElement.Type.BRANCH)) {
            // The frame is drawn again over the bar so the icon stays visible above the tooltip.
            context.method_25290(class_1921::method_62275, WIDGETS_TEXTURE, originX + this.x + 3, originY + this.y, this.perkElement.getType().getTextureV(), 128 + (this.perkElement.isUnlocked() ? 0 : 1) * 26, 26, 26, 256, 256);
        }

        if (onLeftSide) {
            // On the left side the title starts inside the box; otherwise it sits right of the
            // icon at x + 32.
            context.method_35720(this.client.field_1772, this.title, boxX + 5, originY + this.y + 9, -1);
        } else {
            context.method_35720(this.client.field_1772, this.title, originX + this.x + 32, originY + this.y + 9, -1);
        }

        if (yFlipped) {
            for(int idx = 0; idx < this.description.size(); ++idx) {
                // Flipped lines start 7 pixels below the raised box top.
                context.method_51430(this.client.field_1772, this.description.get(idx), boxX + 5, boxY + 26 - descriptionHeight + 7 + idx * 9, -5592406, false);
            }
        } else {
            for(int idx = 0; idx < this.description.size(); ++idx) {
                // Unflipped lines start at y + 26, just below the title bar.
                context.method_51430(this.client.field_1772, this.description.get(idx), boxX + 5, originY + this.y + 9 + 17 + idx * 9, -5592406, false);
            }
        }
        // The perk icon is drawn last so it covers the bar and the frame.
        if (this.perkElement.getType().equals(PerkElement.Type.PERK)) {
            String[] path = this.perkElement.getPath().split("\\.");
            context.method_25290(class_1921::method_62275, class_2960.method_60655("better-rpp", "textures/gui/perktree/"+path[path.length-1]+".png"), originX + this.x+7, originY + this.y+4, 0, 0, 52, 52, 174, 172);
        }
    }

    public boolean isMouseOver(int originX, int originY, int mouseX, int mouseY) {
        int left = originX + this.x;
        int right = left + 26;
        int top = originY + this.y;
        int bottom = top + 26;
        // Both bounds are inclusive, so the square covers 27 positions on each axis.
        return mouseX >= left && mouseX <= right && mouseY >= top && mouseY <= bottom;
    }

    public void addToTree() {
        // Linking runs once: a set parent skips the lookup, so the widget is never added to a
        // parent's children twice.
        if (this.parent == null && this.perkElement.getParent() != null) {
            this.parent = this.getParent(this.perkElement);
            if (this.parent != null) {
                this.parent.addChild(this);
            }
        }
    }

    public int getY() {
        return this.y;
    }

    public int getX() {
        return this.x;
    }

    public PerkElement getPerkElement() {
        return this.perkElement;
    }
}
