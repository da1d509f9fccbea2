/*
 * Checks the perk tree from reading to layout: BetterRPP.readPerkTree on the sample file gives
 * labels, flags and parent paths, PerkElementScreen gives each root a tab with its tree laid out,
 * and PerkElementPositioner is tried on a hand-built tree with an element that has no display.
 */
package be.cynemex.guild;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import be.cynemex.BetterRPP;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_2561;
import net.minecraft.class_310;

import org.junit.jupiter.api.Test;

class PerkTreeTest {

    /**
     * Reads the file anew on each call, so every test gets fresh builders; the map gives each
     * builder's parent path in the file's order.
     */
    private static LinkedHashMap<PerkElement.Builder, String> sample() throws Exception {
        return BetterRPP.readPerkTree(Files.readString(Path.of("examples/perks.json")));
    }

    @Test
    void readPerkTreeBuildsLabelsFlagsAndParents() throws Exception {
        Map<String, PerkElement> elements = new HashMap<>();
        Map<String, String> parents = new HashMap<>();
        sample().forEach((builder, parent) -> {
            elements.put(builder.getPath(), builder.build("test/" + builder.getPath()));
            parents.put(builder.getPath(), parent);
        });
        PerkElement force = elements.get("combat.melee.force");
        assertEquals("Force IV", force.getDisplay().getTitle().getString());
        assertEquals("Frappe plus fort\nNiveau max : 5", force.getDisplay().getDescription().getString());
        assertTrue(force.isUnlocked() && force.canBeUnlockOrUpgrade());
        PerkElement rage = elements.get("combat.melee.rage");
        assertEquals("Rage III", rage.getDisplay().getTitle().getString());
        assertFalse(rage.canBeUnlockOrUpgrade());
        PerkElement archer = elements.get("combat.archer");
        assertEquals("Archer", archer.getDisplay().getTitle().getString());
        assertFalse(archer.isUnlocked() || archer.canBeUnlockOrUpgrade());
        assertEquals("Branche de l'arbre\nNiveau max : 3", elements.get("combat.melee.parade").getDisplay().getDescription().getString());
        assertEquals(PerkElement.Type.BRANCH, elements.get("combat.melee").getType());
        assertEquals("combat.melee", parents.get("combat.melee.force"));
        assertEquals("minecraft:diamond_sword", elements.get("combat").getDisplay().getIcon().method_7909().toString());
        // Roots have no parent path, so they get "null" followed by their index among the roots,
        // which keeps the two roots' entries distinct.
        assertEquals("null0", parents.get("combat"));
        assertEquals("null1", parents.get("metiers"));
    }

    @Test
    void screenGivesEachRootATabWithItsTreeLaidOut() throws Exception {
        List<PerkElement> roots = new ArrayList<>();
        // The subclass records every root passed to onRootAdded, in order, and keeps the screen's
        // own handling through super.
        PerkElementScreen screen = new PerkElementScreen(sample()) {
            @Override
            public void onRootAdded(PerkElement root) {
                roots.add(root);
                super.onRootAdded(root);
            }
        };
        // Roots are only added once method_25423 has run with a 427x240 size, so the order check
        // must come after it.
        screen.method_25423(new class_310(), 427, 240);
        assertEquals(List.of("combat", "metiers"), roots.stream().map(PerkElement::getPath).toList());
        for (PerkElement root : roots) {
            checkLaidOut(screen, root, 0, new HashSet<>());
        }
    }

    /**
     * Walks every child, displayed or not, so it needs each sample element to have a widget; a
     * display-less element here would fail assertNotNull. x must be 28 px per depth, and the set
     * of x,y spots catches overlaps within one root.
     */
    private static void checkLaidOut(PerkElementScreen screen, PerkElement element, int depth, Set<String> spots) {
        PerkElementWidget widget = screen.getPerkElementWidget(element);
        assertNotNull(widget);
        assertEquals(depth * 28, widget.getX());
        assertTrue(spots.add(widget.getX() + "," + widget.getY()));
        List<PerkElement> children = new ArrayList<>();
        element.getChildren().forEach(children::add);
        for (PerkElement child : children) {
            checkLaidOut(screen, child, depth + 1, spots);
        }
        if (!children.isEmpty()) {
            // For children at rows 0 and 2, the parent must be at row 1; a single child puts the
            // parent on its own row.
            float middle = (children.get(0).getDisplay().getY() + children.get(children.size() - 1).getDisplay().getY()) / 2;
            assertEquals(middle, element.getDisplay().getY());
        }
    }

    @Test
    void positionerPassesOverElementsWithoutDisplay() {
        // Tree: root with hidden (no display) and b; hidden has a. displayedChildren(root) gives
        // [a, b], so a lands at depth 1, row 0, b at depth 1, row 1, and root at (0 + 1) / 2 =
        // 0.5.
        PerkElement root = PerkElement.Builder.create(PerkElement.Type.NODE, "root", true, false)
                .display(new PerkElementDisplay(null, class_2561.method_43470("Racine"), class_2561.method_43473(), null)).build("test/root");
        PerkElement hidden = PerkElement.Builder.create(PerkElement.Type.BRANCH, "hidden", true, false).parent(root).build("test/hidden");
        PerkElementDisplay first = new PerkElementDisplay(null, class_2561.method_43470("A"), class_2561.method_43473(), null);
        PerkElementDisplay second = new PerkElementDisplay(null, class_2561.method_43470("B"), class_2561.method_43473(), null);
        PerkElement.Builder.create(PerkElement.Type.PERK, "a", true, true).display(first).parent(hidden).build("test/a");
        PerkElement.Builder.create(PerkElement.Type.PERK, "b", true, true).display(second).parent(root).build("test/b");
        PerkElementPositioner.arrangeForTree(root);
        assertEquals(1, first.getX());
        assertEquals(0, first.getY());
        assertEquals(1, second.getY());
        assertEquals(0.5F, root.getDisplay().getY());
    }
}
