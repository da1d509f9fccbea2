/* Stand-in for Minecraft's Registry (class_2378): entries by id. */
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public class class_2378<T> {
    private final Map<class_2960, class_6880.class_6883<T>> entries = new LinkedHashMap<>();

    public Optional<class_6880.class_6883<T>> method_10223(class_2960 id) {
        return Optional.ofNullable(this.entries.get(id));
    }

    /**
     * A second value for an id silently replaces the first here, where the game's registry throws
     * on a duplicate key.
     */
    void register(class_2960 id, T value) {
        this.entries.put(id, new class_6880.class_6883<>(value));
    }
}
