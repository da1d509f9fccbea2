/* Stand-in for Minecraft's TextRenderer (class_327): a fixed-width font, 6 px a glyph and 9 px high. */
package net.minecraft;

import java.util.List;

public class class_327 {
    public final int field_2000 = 9;
    private final class_5225 handler = new class_5225();

    public class_5225 method_27527() {
        return this.handler;
    }

    /**
     * Formatting codes count as glyphs here; the game's width skips them.
     */
    public int method_1727(String text) {
        return text.codePointCount(0, text.length()) * class_5225.GLYPH_WIDTH;
    }

    public int method_27525(class_5348 text) {
        return (int) this.handler.method_27488(text);
    }

    public int method_30880(class_5481 text) {
        int[] count = {0};
        text.accept((index, style, codePoint) -> ++count[0] > 0);
        return count[0] * class_5225.GLYPH_WIDTH;
    }

    public class_5348 method_1714(class_5348 text, int width) {
        return this.handler.trimToWidth(text, width);
    }

    public List<class_5481> method_1728(class_5348 text, int width) {
        return class_2477.method_10517().method_30933(this.handler.method_27495(text, width, class_2583.field_24360));
    }
}
