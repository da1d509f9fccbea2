/* Stand-in for Minecraft's Style (class_2583): colour, bold, underline and hover event; unset values come from the parent. */
package net.minecraft;

/**
 * Holds only four of the game's style values.
 */
public record class_2583(class_5251 method_10973, Boolean bold, Boolean underlined, class_2568 hoverEvent) {
    public static final class_2583 field_24360 = new class_2583(null, null, null, null);

    public class_2583 method_36139(int rgb) {
        return new class_2583(class_5251.method_27717(rgb), this.bold, this.underlined, this.hoverEvent);
    }

    /**
     * Sets only the colour; the game's Style also applies bold and other non-colour formattings.
     */
    public class_2583 method_10977(class_124 formatting) {
        return method_36139(formatting.color);
    }

    public class_2583 method_10982(Boolean bold) {
        return new class_2583(this.method_10973, bold, this.underlined, this.hoverEvent);
    }

    public class_2583 method_30938(Boolean underlined) {
        return new class_2583(this.method_10973, this.bold, underlined, this.hoverEvent);
    }

    public class_2583 method_10949(class_2568 hoverEvent) {
        return new class_2583(this.method_10973, this.bold, this.underlined, hoverEvent);
    }

    public class_2583 method_27702(class_2583 parent) {
        if (this.equals(field_24360)) return parent;
        if (parent.equals(field_24360)) return this;
        return new class_2583(this.method_10973 != null ? this.method_10973 : parent.method_10973, this.bold != null ? this.bold : parent.bold,
                this.underlined != null ? this.underlined : parent.underlined, this.hoverEvent != null ? this.hoverEvent : parent.hoverEvent);
    }
}
