/* Stand-in for Minecraft's Text (class_2561): content, style and siblings. */
package net.minecraft;

import java.util.List;

public interface class_2561 extends class_5348 {
    class_8828 method_10851();

    class_2583 method_10866();

    List<class_2561> method_10855();

    static class_5250 method_43470(String string) {
        return class_5250.method_43477(class_8828.method_54232(string));
    }

    static class_5250 method_43473() {
        return method_43470("");
    }

    static class_2561 method_30163(String string) {
        return method_43470(string);
    }

    default class_5250 method_27661() {
        class_5250 copy = class_5250.method_43477(method_10851()).method_10862(method_10866());
        method_10855().forEach(copy::method_10852);
        return copy;
    }

    /**
     * Visits directly in logical order; the game's version goes through Language reordering, which
     * affects right-to-left text.
     */
    default class_5481 method_30937() {
        return visitor -> visit(class_2583.field_24360, visitor);
    }

    @Override
    default boolean visit(class_2583 parent, class_5224 visitor) {
        class_2583 style = method_10866().method_27702(parent);
        String string = method_10851().comp_737();
        for (int index = 0; index < string.length(); index = string.offsetByCodePoints(index, 1)) {
            if (!visitor.accept(index, style, string.codePointAt(index))) return false;
        }
        for (class_2561 sibling : method_10855()) {
            if (!sibling.visit(style, visitor)) return false;
        }
        return true;
    }
}
