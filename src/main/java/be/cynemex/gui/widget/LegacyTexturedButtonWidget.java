/*
 * A clickable button drawn from one texture sheet: the constructor fixes the sheet, the region's
 * top-left corner and the size of the sheet, and method_48579 reads them on every draw. The
 * shorter constructor passes to the longer one with a 256x256 sheet. Position and size are not
 * stored here; they come from inherited methods at draw time, so moving or resizing the widget
 * through its superclass is reflected on the next frame.
 */
package be.cynemex.gui.widget;

import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_344;
import net.minecraft.class_4185;

// Draws its width x height region of one texture sheet at (u, v), moved down by hoveredVOffset while hovered
public class LegacyTexturedButtonWidget extends class_344 {
    private final class_2960 texture;
    private final int u;
    private final int v;
    private final int hoveredVOffset;
    private final int textureWidth;
    private final int textureHeight;

    public LegacyTexturedButtonWidget(int x, int y, int width, int height, int u, int v, int hoveredVOffset, class_2960 texture, class_4185.class_4241 pressAction) {
        // The 256, 256 become textureWidth and textureHeight, the last two sizes handed to the
        // draw call, so a sheet of another size needs the longer constructor.
        this(x, y, width, height, u, v, hoveredVOffset, texture, 256, 256, pressAction);
    }

    public LegacyTexturedButtonWidget(int x, int y, int width, int height, int u, int v, int hoveredVOffset, class_2960 texture, int textureWidth, int textureHeight, class_4185.class_4241 pressAction) {
        super(x, y, width, height, pressAction);
        this.texture = texture;
        this.u = u;
        this.v = v;
        this.hoveredVOffset = hoveredVOffset;
        this.textureWidth = textureWidth;
        this.textureHeight = textureHeight;
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        // Only v changes with hover; u stays put. With v = 0 and hoveredVOffset = 20, the region
        // starts at row 0 normally and at row 20 under the pointer, so the hovered image must sit
        // exactly that far below the normal one.
        int v = this.v + (this.method_49606() ? this.hoveredVOffset : 0);
        context.method_25290(class_1921::method_62277, this.texture, this.method_46426(), this.method_46427(), this.u, v, this.method_25368(), this.method_25364(), this.textureWidth, this.textureHeight);
    }
}
