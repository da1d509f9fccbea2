/* Stand-in for Minecraft's MutableText (class_5250). */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

public class class_5250 implements class_2561 {
    private final class_8828 content;
    private final List<class_2561> siblings = new ArrayList<>();
    private class_2583 style = class_2583.field_24360;

    private class_5250(class_8828 content) {
        this.content = content;
    }

    /**
     * Accepts only plain literal content, where the game's text takes any kind of content, such as
     * translation keys.
     */
    public static class_5250 method_43477(class_8828 content) {
        return new class_5250(content);
    }

    @Override
    public class_8828 method_10851() {
        return this.content;
    }

    @Override
    public class_2583 method_10866() {
        return this.style;
    }

    @Override
    public List<class_2561> method_10855() {
        return this.siblings;
    }

    public class_5250 method_10852(class_2561 text) {
        this.siblings.add(text);
        return this;
    }

    public class_5250 method_27693(String string) {
        return method_10852(class_2561.method_43470(string));
    }

    public class_5250 method_10862(class_2583 style) {
        this.style = style;
        return this;
    }

    public class_5250 method_27694(UnaryOperator<class_2583> styleUpdater) {
        return method_10862(styleUpdater.apply(this.style));
    }

    public class_5250 method_27696(class_2583 styleOverride) {
        return method_10862(styleOverride.method_27702(this.style));
    }

    public class_5250 method_27692(class_124 formatting) {
        return method_10862(this.style.method_10977(formatting));
    }

    public class_5250 method_54663(int color) {
        return method_10862(this.style.method_36139(color));
    }
}
