/* Stand-in for Minecraft's Language (class_2477): left-to-right only, so reordering keeps the order. */
package net.minecraft;

import java.util.List;

public class class_2477 {
    private static final class_2477 INSTANCE = new class_2477();

    public static class_2477 method_10517() {
        return INSTANCE;
    }

    public class_5481 method_30934(class_5348 text) {
        return visitor -> text.visit(class_2583.field_24360, visitor);
    }

    public List<class_5481> method_30933(List<class_5348> texts) {
        return texts.stream().map(this::method_30934).toList();
    }
}
