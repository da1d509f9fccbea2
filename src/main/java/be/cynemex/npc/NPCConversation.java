/*
 * Holds one NPC line to show (an id, styled text and a display limit), and timeDisplayed counts up
 * toward that limit. Equality and hash use only the id, so two conversations with the same id
 * match even when their text differs.
 */
package be.cynemex.npc;

import net.minecraft.class_2561;

public class NPCConversation {

    final String id;
    final class_2561 text;
    final float keepDisplayed;
    float displayedTicks = 0f;

    public NPCConversation(String id, float keepDisplayed, class_2561 text) {
        this.id = id;
        this.keepDisplayed = keepDisplayed;
        this.text = text;
    }

    /**
     * Adds delta to the running total and reports whether it is still under keepDisplayed; with a
     * limit of 100 and a delta of 1 per call, the 100th call returns false.
     */
    boolean timeDisplayed(float delta) {
        this.displayedTicks += delta;
        return this.displayedTicks < this.keepDisplayed;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o instanceof NPCConversation that) {
            return this.id.equals(that.id);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.id.hashCode();
    }
}
