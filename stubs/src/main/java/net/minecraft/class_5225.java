/*
 * Stand-in for Minecraft's TextHandler (class_5225), with a fixed glyph width of 6 px: measures,
 * trims and word-wraps styled text, breaking at "\n" and at the last space that fits.
 */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5225 {
    static final int GLYPH_WIDTH = 6;

    private record Glyph(int codePoint, class_2583 style) {
    }

    private static List<Glyph> glyphs(class_5348 text, class_2583 style) {
        List<Glyph> glyphs = new ArrayList<>();
        text.visit(style, (index, glyphStyle, codePoint) -> glyphs.add(new Glyph(codePoint, glyphStyle)));
        return glyphs;
    }

    private static class_5348 line(List<Glyph> glyphs) {
        List<Glyph> line = List.copyOf(glyphs);
        return (parent, visitor) -> {
            for (int index = 0; index < line.size(); index++) {
                if (!visitor.accept(index, line.get(index).style().method_27702(parent), line.get(index).codePoint())) return false;
            }
            return true;
        };
    }

    /**
     * Width here is the glyph count times 6 and ignores each glyph's style, so bold text measures
     * no wider, unlike Minecraft, where a bold glyph's advance is one pixel more.
     */
    public float method_27488(class_5348 text) {
        return glyphs(text, class_2583.field_24360).size() * GLYPH_WIDTH;
    }

    class_5348 trimToWidth(class_5348 text, int width) {
        List<Glyph> glyphs = glyphs(text, class_2583.field_24360);
        return line(glyphs.subList(0, Math.min(glyphs.size(), width / GLYPH_WIDTH)));
    }

    public List<class_5348> method_27495(class_5348 text, int maxWidth, class_2583 style) {
        List<Glyph> glyphs = glyphs(text, style);
        List<class_5348> lines = new ArrayList<>();
        int start = 0;
        int space = -1;
        for (int index = 0; index < glyphs.size(); index++) {
            int codePoint = glyphs.get(index).codePoint();
            if (codePoint == '\n') {
                lines.add(line(glyphs.subList(start, index)));
                start = index + 1;
                space = -1;
                continue;
            }
            if (codePoint == ' ') space = index;
            if ((index - start + 1) * GLYPH_WIDTH > maxWidth && index > start) {
                if (space > start) {
                    lines.add(line(glyphs.subList(start, space)));
                    start = space + 1;
                } else {
                    lines.add(line(glyphs.subList(start, index)));
                    start = index;
                }
                space = -1;
            }
        }
        lines.add(line(glyphs.subList(start, glyphs.size())));
        return lines;
    }
}
