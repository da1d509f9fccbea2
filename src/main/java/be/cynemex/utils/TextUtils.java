/*
 * Turns a class_5481 into a class_2561 by walking it with a stateful visitor that merges code
 * points into runs by style. Each accepted code point extends the current run while its style is
 * the same object, and otherwise flushes that run to the result and starts a new one. collect
 * flushes the last run once the walk ends.
 */
package be.cynemex.utils;

import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_5224;
import net.minecraft.class_5250;
import net.minecraft.class_5481;
import net.minecraft.class_8828;

public class TextUtils {

    public static class_2561 fromOrderedText(class_5481 text) {
        // A fresh visitor per call, since it keeps run state and its result.
        return new CollectingCharacterVisitor().collect(text);
    }

    // Groups consecutive code points sharing the same style into one styled sibling each
    private static class CollectingCharacterVisitor implements class_5224 {
        private final class_5250 result = class_2561.method_43473();
        private StringBuilder nextString;
        private class_2583 nextStyle;

        public boolean accept(int index, class_2583 style, int codePoint) {
            if (this.nextString == null) {
                this.startSibling(style, codePoint);
                return true;
            } else if (style == this.nextStyle) {
                this.nextString.appendCodePoint(codePoint);
                return true;
            } else {
                this.appendCurrentSibling();
                this.startSibling(style, codePoint);
                return true;
            }
        }

        public class_2561 collect(class_5481 text) {
            text.accept(this);
            // Still null only when nothing was visited, leaving the result with no siblings.
            if (this.nextString != null) {
                this.appendCurrentSibling();
            }

            return this.result;
        }

        private void startSibling(class_2583 style, int codePoint) {
            this.nextString = (new StringBuilder()).appendCodePoint(codePoint);
            this.nextStyle = style;
        }

        private void appendCurrentSibling() {
            // Builds the run's text with its style and adds it to the result through method_10852.
            this.result.method_10852(class_5250.method_43477(class_8828.method_54232(this.nextString.toString())).method_10862(this.nextStyle));
        }
    }
}
