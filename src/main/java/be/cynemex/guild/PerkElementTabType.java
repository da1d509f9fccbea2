package be.cynemex.guild;

import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_332;

import org.jetbrains.annotations.Nullable;

/**
 * Where the tabs of the 252x140 perk tree window sit: along its top, bottom, left and right edges,
 * in that order. Each type draws its tabs from its own part of PerkElementScreen.TABS_TEXTURE, the
 * selected one from the row below, with the icon as an item inside the tab.
 */
public enum PerkElementTabType {
    ABOVE(0, 0, 28, 32, 8),
    BELOW(84, 0, 28, 32, 8),
    LEFT(0, 64, 32, 28, 5),
    RIGHT(96, 64, 32, 28, 5);

    private final int u;
    private final int v;
    private final int width;
    private final int height;
    private final int tabCount;

    PerkElementTabType(int u, int v, int width, int height, int tabCount) {
        this.u = u;
        this.v = v;
        this.width = width;
        this.height = height;
        this.tabCount = tabCount;
    }

    public int getTabCount() {
        return this.tabCount;
    }

    public void drawBackground(class_332 context, int x, int y, boolean selected, int index) {
        context.method_25290(class_1921::method_62277, PerkElementScreen.TABS_TEXTURE, x + this.getTabX(index), y + this.getTabY(index), this.u, this.v + (selected ? this.height : 0), this.width, this.height, 256, 256);
    }

    public void drawIcon(class_332 context, int x, int y, int index, @Nullable class_1799 icon) {
        if (icon != null) {
            context.method_51427(icon, x + this.getTabX(index) + (this.width - 16) / 2, y + this.getTabY(index) + (this.height - 16) / 2);
        }
    }

    public boolean isClickOnTab(int screenX, int screenY, int index, double mouseX, double mouseY) {
        int tabX = screenX + this.getTabX(index);
        int tabY = screenY + this.getTabY(index);
        return mouseX > tabX && mouseX < tabX + this.width && mouseY > tabY && mouseY < tabY + this.height;
    }

    // Tabs overlap the window's edge by 4 px and sit 4 px apart
    private int getTabX(int index) {
        return switch (this) {
            case ABOVE, BELOW -> (this.width + 4) * index;
            case LEFT -> -this.width + 4;
            case RIGHT -> 252 - 4;
        };
    }

    private int getTabY(int index) {
        return switch (this) {
            case ABOVE -> -this.height + 4;
            case BELOW -> 140 - 4;
            case LEFT, RIGHT -> (this.height + 4) * index;
        };
    }
}
