/* Stand-in for Minecraft's StringVisitable (class_5348): styled text that can be walked code point by code point. */
package net.minecraft;

@FunctionalInterface
public interface class_5348 {
    /** Stand-in: visits each code point with its style laid over the given one; stops when the visitor returns false. */
    boolean visit(class_2583 style, class_5224 visitor);

    default String getString() {
        StringBuilder builder = new StringBuilder();
        visit(class_2583.field_24360, (index, style, codePoint) -> {
            builder.appendCodePoint(codePoint);
            return true;
        });
        return builder.toString();
    }
}
