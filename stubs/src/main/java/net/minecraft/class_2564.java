/* Stand-in for Minecraft's Texts (class_2564). */
package net.minecraft;

public final class class_2564 {
    public static class_5250 method_10889(class_5250 text, class_2583 style) {
        return text.method_10862(text.method_10866().method_27702(style));
    }

    /**
     * Literal brackets; the game's is translatable.
     */
    public static class_5250 method_10885(class_2561 text) {
        return class_2561.method_43470("[").method_10852(text).method_27693("]");
    }
}
