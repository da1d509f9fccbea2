/* Stand-in for Minecraft's PlainTextContent (class_8828): a text's literal string. */
package net.minecraft;

public record class_8828(String comp_737) {
    public static class_8828 method_54232(String string) {
        return new class_8828(string);
    }
}
