/*
 * Holds what an element shows: a title, a description, an optional icon and an optional
 * background. It also keeps a mutable x/y position that is 0 until setPos is called. Everything
 * except the position is fixed at construction.
 */
package be.cynemex.guild;

import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;

import org.jetbrains.annotations.Nullable;

public class PerkElementDisplay {
    private final class_2561 title;
    private final class_2561 description;
    @Nullable
    private final class_1799 icon;
    @Nullable
    private final class_2960 background;
    private float x;
    private float y;

    public PerkElementDisplay(@Nullable class_1799 icon, class_2561 title, class_2561 description, @Nullable class_2960 background) {
        this.title = title;
        this.description = description;
        this.icon = icon;
        this.background = background;
    }

    /**
     * Both coordinates are replaced together. Nothing here resets them, so a position stays until
     * the next call.
     */
    public void setPos(float x, float y){
        this.x = x;
        this.y = y;
    }

    public class_2561 getTitle() {
        return this.title;
    }

    public class_2561 getDescription() {
        return this.description;
    }
    @Nullable
    public class_1799 getIcon() {
        return this.icon;
    }

    @Nullable
    public class_2960 getBackground() {
        return this.background;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
