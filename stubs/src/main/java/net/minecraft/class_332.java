/*
 * Stand-in for Minecraft's DrawContext (class_332): records each draw call, one line each (texture
 * id, position and size; text and position; fills), with the matrix stack's translation applied.
 */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public class class_332 {
    private final class_4587 matrices = new class_4587();
    private final List<String> calls = new ArrayList<>();

    /** Stand-in: the recorded draw calls. */
    public List<String> calls() {
        return this.calls;
    }

    /**
     * Positions are offset by the translation only, cut to whole pixels; the game transforms them
     * by the full matrix.
     */
    private String at(int x, int y) {
        float[] translation = this.matrices.translation();
        return (x + (int) translation[0]) + "," + (y + (int) translation[1]);
    }

    public class_4587 method_51448() {
        return this.matrices;
    }

    public void method_25290(Function<class_2960, class_1921> layer, class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        layer.apply(texture);
        this.calls.add("texture " + texture + " " + at(x, y) + " " + width + "x" + height + " uv " + (int) u + "," + (int) v);
    }

    public void method_52706(Function<class_2960, class_1921> layer, class_2960 sprite, int x, int y, int width, int height) {
        layer.apply(sprite);
        this.calls.add("sprite " + sprite + " " + at(x, y) + " " + width + "x" + height);
    }

    public void method_51427(class_1799 stack, int x, int y) {
        this.calls.add("item " + stack.method_7909() + " " + at(x, y));
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        this.calls.add("fill " + at(x1, y1) + " " + at(x2, y2) + " " + Integer.toHexString(color));
    }

    public void method_25292(int x1, int x2, int y, int color) {
        method_25294(Math.min(x1, x2), y, Math.max(x1, x2) + 1, y + 1, color);
    }

    public void method_25301(int x, int y1, int y2, int color) {
        method_25294(x, Math.min(y1, y2) + 1, x + 1, Math.max(y1, y2), color);
    }

    /**
     * Scissor calls are ignored and record nothing, so drawing outside the region still appears in
     * the calls; the game clips it.
     */
    public void method_44379(int x1, int y1, int x2, int y2) {
    }

    public void method_44380() {
    }

    public int method_51430(class_327 renderer, class_5481 text, int x, int y, int color, boolean shadow) {
        StringBuilder string = new StringBuilder();
        text.accept((index, style, codePoint) -> string.appendCodePoint(codePoint) != null);
        this.calls.add("text \"" + string + "\" " + at(x, y));
        return x + renderer.method_30880(text);
    }

    public int method_51439(class_327 renderer, class_2561 text, int x, int y, int color, boolean shadow) {
        return method_51430(renderer, text.method_30937(), x, y, color, shadow);
    }

    public int method_35720(class_327 renderer, class_5481 text, int x, int y, int color) {
        return method_51430(renderer, text, x, y, color, true);
    }

    public void method_27534(class_327 renderer, class_2561 text, int centerX, int y, int color) {
        method_51439(renderer, text, centerX - renderer.method_27525(text) / 2, y, color, true);
    }

    public void method_51438(class_327 renderer, class_2561 text, int x, int y) {
        this.calls.add("tooltip \"" + text.getString() + "\" " + at(x, y));
    }
}
