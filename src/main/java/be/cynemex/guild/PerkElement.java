/*
 * Models one node of a perk tree: an id, an optional parent, display data, unlock and upgrade
 * flags, a path, a requirement table and a Type. Each element is fixed once built, and its
 * constructor adds it to its parent's child set, so the tree is built parent-first through
 * Builder. A builder holds either a parent object or a parent id. findParent resolves the id
 * through a supplied lookup, and build refuses a builder whose id is still unresolved. Equality
 * and hashing use only the id.
 */
package be.cynemex.guild;

import com.google.common.collect.Sets;

import java.util.Arrays;
import java.util.Set;
import java.util.function.Function;

import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_1935;
import net.minecraft.class_2561;
import net.minecraft.class_2564;
import net.minecraft.class_2568;
import net.minecraft.class_2583;
import net.minecraft.class_2960;

import org.jetbrains.annotations.Nullable;

/**
 * Instances are compared by id alone, so two elements with the same id but different flags or
 * display are equal.
 */
public class PerkElement {
    @Nullable
    private final PerkElement parent;
    @Nullable
    private final PerkElementDisplay display;
    private final boolean isUnlocked;
    private final boolean canBeUnlockOrUpgrade;
    private final class_2960 id;
    private final String path;
    private final String[][] requirements;

    /**
     * Each type pairs a fixed integer (0, 26 or 52, each 26 apart) with a title formatting
     * constant.
     */
    public enum Type{
        BRANCH(26, class_124.field_1080),
        NODE(0, class_124.field_1068),
        PERK(52, class_124.field_1060);

        private final int textureV;
        private final class_124 titleFormat;

        Type(int textureV, class_124 titleFormat) {
            this.textureV = textureV;
            this.titleFormat = titleFormat;
        }

        public int getTextureV() {
            return textureV;
        }

        public class_124 getTitleFormat() {
            return titleFormat;
        }
    }

    /**
     * Insertion-ordered, so getChildren yields children in the order they were constructed.
     * Because the set hashes by id, a second child with an existing id is not added.
     */
    private final Set<PerkElement> children = Sets.newLinkedHashSet();
    private final class_2561 text;
    private final Type type;

    public PerkElement(class_2960 id, @Nullable PerkElement parent, @Nullable PerkElementDisplay display, boolean canBeUnlockOrUpgrade, String path, String[][] requirements, boolean isUnlocked, Type type) {
        this.id = id;
        this.display = display;
        this.parent = parent;
        this.canBeUnlockOrUpgrade = canBeUnlockOrUpgrade;
        this.path = path;
        this.requirements = requirements;
        this.type = type;
        // Safe to register here, before the object is fully set up, because id is already assigned
        // and the child set hashes only by id.
        if (parent != null) parent.addChild(this);

        // Without display data, the element's text is just the string form of its id.
        if (display == null) {
            this.text = class_2561.method_43470(id.toString());
        } else {
            class_2561 title = display.getTitle();
            // The tooltip is the title passed through method_10889 with field_24360, then a
            // newline, then the description.
            class_2561 tooltip = class_2564.method_10889(title.method_27661(), class_2583.field_24360).method_27693("\n").method_10852(display.getDescription());
            class_2561 hoverableTitle = title.method_27661().method_27694(style -> style.method_10949(new class_2568(class_2568.class_5247.field_24342, tooltip)));
            // The hover event is set on the title's style, so hovering the returned text shows the
            // tooltip built above.
            this.text = class_2564.method_10885(hoverableTitle);
        }

        this.isUnlocked = isUnlocked;
    }


    public PerkElement.Builder toBuilder() {
        // Carries the parent's id but not the parent object, so the resulting builder needs
        // findParent with a real lookup, or parent(PerkElement), before build will succeed.
        return new PerkElement.Builder(this.type, this.path, this.parent == null ? null : this.parent.getId(), this.display, this.requirements, this.isUnlocked, this.canBeUnlockOrUpgrade);
    }

    @Nullable
    public PerkElement getParent() {
        return this.parent;
    }

    public PerkElement getRoot() {
        return getRoot(this);
    }

    /**
     * Follows parent links until one is null. A parent must already exist when its child is
     * constructed and parents are final, so the chain cannot loop.
     */
    public static PerkElement getRoot(PerkElement element) {
        PerkElement current = element;

        while(true) {
            PerkElement next = current.getParent();
            if (next == null) {
                return current;
            }

            current = next;
        }
    }

    @Nullable
    public PerkElementDisplay getDisplay() {
        return this.display;
    }

    @Override
    public String toString() {
        return "PerkElement{id=" + this.getId() + ", parent=" + (this.parent == null ? "null" : this.parent.getId()) + ", display=" + this.display + ", requirements=" + Arrays.deepToString(this.requirements) + "}";
    }

    /**
     * Returns the live child set, not a snapshot.
     */
    public Iterable<PerkElement> getChildren() {
        return this.children;
    }


    /**
     * Counts only the outer array. Elements made by build have at least an empty array, so the
     * count is 0 when no requirements were given.
     */
    public int getRequirementCount() {
        return this.requirements.length;
    }

    public boolean isUnlocked(){ return this.isUnlocked; }

    public boolean canBeUnlockOrUpgrade() {
        return canBeUnlockOrUpgrade;
    }

    public Type getType() {
        return type;
    }

    public String getPath() {
        return path;
    }

    public void addChild(PerkElement child) {
        this.children.add(child);
    }

    public class_2960 getId() {
        return this.id;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof PerkElement)) {
            return false;
        } else {
            PerkElement other = (PerkElement)o;
            return this.id.equals(other.id);
        }
    }

    public int hashCode() {
        return this.id.hashCode();
    }

    public String[][] getRequirements() {
        return requirements;
    }

    public class_2561 toHoverableText() {
        return this.text;
    }
    /**
     * Collects an element's state before construction. The parent is given either as an object,
     * used directly, or as an id, resolved later through findParent.
     */
    public static class Builder {
        private final Type type;
        private final String path;
        @Nullable
        private class_2960 parentId;
        @Nullable
        private PerkElement parentObj;
        @Nullable
        private PerkElementDisplay display;
        private final boolean isUnlocked;
        private final boolean canBeUnlockOrUpgrade;
        @Nullable
        private String[][] requirements;

        /**
         * Package-level full constructor, used by toBuilder to copy an existing element's state.
         */
        Builder(Type type, String path, @Nullable class_2960 parentId, @Nullable PerkElementDisplay display, String[][] requirements, boolean isUnlocked, boolean canBeUnlockOrUpgrade) {
            this.type = type;
            this.path = path;
            this.parentId = parentId;
            this.display = display;
            this.requirements = requirements;
            this.isUnlocked = isUnlocked;
            this.canBeUnlockOrUpgrade = canBeUnlockOrUpgrade;
        }

        private Builder(Type type, String path, boolean isUnlocked, boolean canBeUnlockOrUpgrade) {
            this.type = type;
            this.path = path;
            this.isUnlocked = isUnlocked;
            this.canBeUnlockOrUpgrade = canBeUnlockOrUpgrade;
        }

        public static PerkElement.Builder create(Type type, String path, boolean isUnlocked, boolean canBeUnlockOrUpgrade) {
            return new PerkElement.Builder(type, path, isUnlocked, canBeUnlockOrUpgrade);
        }

        public PerkElement.Builder parent(PerkElement parent) {
            this.parentObj = parent;
            return this;
        }

        public PerkElement.Builder parent(class_2960 parentId) {
            this.parentId = parentId;
            return this;
        }

        public PerkElement.Builder display(class_1799 icon, class_2561 title, class_2561 description, @Nullable class_2960 background) {
            return this.display(new PerkElementDisplay(icon, title, description, background));
        }

        /**
         * When the element is upgradable, a highlighted line "Clique pour améliorer" is added
         * after the description. A null icon stays null; any other icon is turned into a
         * class_1799 through method_8389.
         */
        public PerkElement.Builder display(class_1935 icon, class_2561 title, class_2561 description, @Nullable class_2960 background) {
            if(canBeUnlockOrUpgrade) description = class_2561.method_43473().method_10852(description).method_10852(class_2561.method_43470("\nClique pour améliorer").method_27692(class_124.field_1054));
            return this.display(new PerkElementDisplay(icon == null ? null : new class_1799(icon.method_8389()), title, description, background));
        }

        public PerkElement.Builder display(PerkElementDisplay display) {
            this.display = display;
            return this;
        }

        public PerkElement.Builder requirements(String[][] requirements) {
            this.requirements = requirements;
            return this;
        }

        /**
         * Returns true when there is no parent id. Otherwise it calls the lookup only if no parent
         * object is set yet, and reports whether one was found.
         */
        public boolean findParent(Function<class_2960, PerkElement> parentProvider) {
            if (this.parentId == null) {
                return true;
            } else {
                if (this.parentObj == null) {
                    this.parentObj = parentProvider.apply(this.parentId);
                }

                return this.parentObj != null;
            }
        }

        public PerkElement build(class_2960 id) {
            // The lookup passed here always returns null, so a parent id that was never resolved
            // makes this throw instead of producing an orphan.
            if (!this.findParent((identifier) -> null)) {
                throw new IllegalStateException("Tried to build incomplete perk element!");
            } else {
                // A missing requirement table becomes an empty array, so getRequirements and
                // getRequirementCount never see null from built elements.
                if(this.requirements == null)
                    this.requirements = new String[][]{};

                return new PerkElement(id, this.parentObj, this.display, this.canBeUnlockOrUpgrade, this.path, this.requirements, this.isUnlocked, type);
            }
        }

        public PerkElement build(String id) {
            return this.build(class_2960.method_60654(id));
        }

        public String toString() {
            return "Task PerkElement{parentId=" + this.parentId + ", display=" + this.display + ", requirements=" + Arrays.deepToString(this.requirements) + "}";
        }

        public String getPath() {
            return path;
        }
    }
}
