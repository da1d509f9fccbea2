/*
 * Edge cases of the mod, each a script of console commands played through Console.run in a fresh
 * game; the tests check the printed log only, by substring or by counting occurrences, so a change
 * in the log's wording breaks them as surely as a change in behaviour.
 */
package be.cynemex;

import static be.cynemex.Console.active;
import static be.cynemex.Console.count;
import static be.cynemex.Console.joined;
import static be.cynemex.Console.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

// The branches the jobs rest on, played on the console through the loader
class BranchesTest {

    @Test
    void toggleFalseLeavesButtonsAndUnlockSilent() throws Exception {
        // active() already sent toggle true and opened the perk tree, so everything after toggle
        // false runs with the mod switched off; two screen-closed lines and no outgoing open-menu
        // or unlock packet are expected.
        String output = run(active("toggle false", "inventory", "click 255 100", "openperks", "render 240 70", "click 240 70"));
        assertEquals(2, count(output, "écran : aucun"));
        assertFalse(output.contains("client → redcore:betterrpp_openmenu"));
        assertFalse(output.contains("client → redcore:betterrpp_unlockperk"));
        // A separate run that only ever sends toggle false must not request the perk tree, unlike
        // joined(), whose toggle true does.
        assertFalse(run("join", "wait 1000", "toggle false").contains("client → redcore:betterrpp_perktree"));
    }

    @Test
    void maxedPerkClickSendsNothing() throws Exception {
        // Rage III is the perk whose canBeUnlockOrUpgrade is false in PerkTreeTest; clicking it
        // keeps the screen open and sends nothing, unlike Force in
        // unlockSendsThePerkPathAndCloses.
        String output = run(active("render 240 97", "click 240 97"));
        assertTrue(output.contains("text \"Rage III\""));
        assertFalse(output.contains("écran : aucun"));
        assertFalse(output.contains("client → redcore:betterrpp_unlockperk"));
    }

    @Test
    void npcSameIdIgnoredWhileShownAndEscapeCloses() throws Exception {
        // Three conversations with the same id: the second arrives while the first is shown and is
        // dropped, the third comes after the key closes the screen, so the screen opens twice.
        String output = run(joined("npc garde 600 Garde|Salut", "npc garde 600 Garde|Encore", "key 256", "npc garde 600 Garde|Revoilà"));
        assertEquals(2, count(output, "écran : NPCConversationScreen"));
        assertTrue(output.contains("> key 256\nécran : aucun"));
    }

    @Test
    void npcClosesOnceItsTimeHasRunOut() throws Exception {
        // With 20 in place of 600, the wait of 1500 outlasts the conversation, and the next render
        // finds it gone.
        String output = run(joined("npc garde 20 Garde|Bonjour", "render 0 0", "wait 1500", "render 0 0"));
        assertTrue(output.contains("text \"Garde : Bonjour\""));
        assertTrue(output.endsWith("> render 0 0\nécran : aucun\n"));
    }

    @Test
    void urlWithAnotherSchemeOpensNothing() throws Exception {
        // No screen line at all is printed, not even a closed one, unlike the https link in
        // openLinkAsksForHttpLinks.
        assertFalse(run(joined("url ftp://example.org/fichier")).contains("écran :"));
    }

    @Test
    void otherContainerKeepsTheGameLook() throws Exception {
        // Without the RPP prefix the game's own texture and slot positions stay, and the title
        // parts are joined with no separator added: "Coffre" and "du joueur" give "Coffredu
        // joueur".
        String output = run("container 3 Coffre|du joueur", "render 134 122");
        assertTrue(output.contains("texture minecraft:textures/gui/container/generic_54.png 125,36 176x71 uv 0,0"));
        assertTrue(output.contains("text \"Coffredu joueur\" 133,42"));
        assertTrue(output.contains("fill 133,121 149,137"));
    }

    @Test
    void secondJoinRegistersNoSecondReceiver() throws Exception {
        // Each join sends its own toggle, hence two, while the single toggle true must yield one
        // perk tree request, not one per join.
        String output = run("join", "wait 1000", "join", "wait 1000", "toggle true");
        assertEquals(2, count(output, "client → redcore:betterrpp_toggle"));
        assertEquals(1, count(output, "client → redcore:betterrpp_perktree"));
    }
}
