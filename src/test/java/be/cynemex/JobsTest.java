/*
 * One test per feature of the mod, each a console script played through Console.run in a fresh
 * game, checked against the printed log. joined() and active() prepend the join, the wait for the
 * handshake, activation and, for active(), loading examples/perks.json and opening the perk tree,
 * so tests here start from those states. Screen changes appear as lines starting with "écran :",
 * packets sent as "client →" followed by the channel and payload, draws as texture, sprite, item,
 * text and fill lines with their coordinates.
 */
package be.cynemex;

import static be.cynemex.Console.active;
import static be.cynemex.Console.count;
import static be.cynemex.Console.joined;
import static be.cynemex.Console.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

// One test a job of the mod, each played on the console through the loader
class JobsTest {
    /**
     * Prefix of the log line for an outgoing perk unlock; the payload, the quoted perk path,
     * follows after a space.
     */
    private static final String UNLOCK = "client → redcore:betterrpp_unlockperk";

    @Test
    void load() throws Exception {
        // An empty script still starts the game, so initialisation alone must print this line.
        assertTrue(run().contains("INFO better-rpp - Mod enable!"));
    }

    @Test
    void handshakeSendsTheVersionToARemoteServerOnly() throws Exception {
        assertTrue(run("join", "wait 1000").contains("client → redcore:betterrpp_toggle \"1.0.0\""));
        // A local join sends nothing, not even the toggle, so the check is on the bare outgoing
        // prefix.
        assertFalse(run("join local", "wait 1000").contains("client →"));
    }

    @Test
    void activationRequestsThePerkTree() throws Exception {
        // The perk tree request carries no payload, which the log shows as "(vide)".
        String output = run(joined());
        assertTrue(output.contains("client → redcore:betterrpp_perktree (vide)"));
    }

    @Test
    void perkTreeDataShowsLevelsAndFlags() throws Exception {
        // The two renders put the pointer on Force, the perk also used by the tooltip and unlock
        // tests, and then on Archer, so both tooltips are drawn.
        String output = run(active("render 240 70", "render 215 150"));
        assertTrue(output.contains("text \"Force IV\""));
        assertTrue(output.contains("text \"Niveau max :\""));
        // Archer is unreachable and not unlocked: its frame comes from the locked row
        assertTrue(output.contains("widgets.png 202,138 26x26 uv 52,154"));
        assertTrue(output.contains("text \"Archer\""));
    }

    @Test
    void openPerkTreeDrawsWindowTitleAndOneTabPerRoot() throws Exception {
        // The window at 87,50 is a 252x140 box centred in 427x240 with integer halves: (427 - 252)
        // / 2 = 87, (240 - 140) / 2 = 50.
        String output = run(active("render 0 0"));
        assertTrue(output.contains("écran : PerkElementScreen"));
        assertTrue(output.contains("texture better-rpp:textures/gui/perktree/window.png 87,50 252x140"));
        assertTrue(output.contains("text \"Arbre de compétence\""));
        // Two tab draws, one per root of the sample, combat and metiers. The first ABOVE tab sits
        // at 87,22 (50 - 32 + 4), and its 16 px icon is centred: 87 + (28 - 16) / 2 = 93, 22 + (32
        // - 16) / 2 = 30.
        assertEquals(2, count(output, "perktree/tabs.png"));
        assertTrue(output.contains("item minecraft:diamond_sword 93,30"));
    }

    @Test
    void openEmptyPerkTreeSaysSo() throws Exception {
        Path empty = Files.createTempFile("perks", ".json");
        // A perk file whose element list is empty gives no roots, so no tab is drawn and the
        // screen prints its empty-tree texts.
        Files.writeString(empty, "{\"elements\": []}");
        String output = run(joined("perks " + empty, "openperks", "render 0 0"));
        assertTrue(output.contains("text \"C'est vide!\""));
        assertTrue(output.contains("text \"Pas de Guilde\""));
        assertFalse(output.contains("tabs.png"));
    }

    @Test
    void browsePansWithinBoundsAndSelectsTabs() throws Exception {
        // Seen at 230,57 before any drag; the horizontal part of the first drag leaves x at 230.
        // The click at 133,38 falls in the second ABOVE tab, at 87 + (28 + 4) * 1 = 119 and 22,
        // which is then drawn from the selected row at v 0 + 32 and shows the second root's
        // background.
        String output = run(active("render 0 0", "drag 200 100 -20 -10", "render 0 0", "drag 200 100 0 -50", "render 0 0", "click 133 38", "render 0 0"));
        assertTrue(output.contains("widgets.png 230,57 26x26"));
        // Only the height exceeds the viewport, and by 22 px: the pan stops there
        assertTrue(output.contains("widgets.png 230,47 26x26"));
        assertTrue(output.contains("widgets.png 230,46 26x26"));
        assertTrue(output.contains("perktree/mineur.png"));
        assertTrue(output.contains("tabs.png 119,22 28x32 uv 0,32"));
    }

    @Test
    void browseShowsTheHoveredTooltip() throws Exception {
        String output = run(active("render 240 70"));
        // Hovering Force draws the tooltip box and the start of its description, "Frappe plus
        // fort".
        assertTrue(output.contains("sprite minecraft:advancements/title_box 227,57"));
        assertTrue(output.contains("text \"Frappe plus\""));
    }

    @Test
    void unlockSendsThePerkPathAndCloses() throws Exception {
        String output = run(active("render 240 70", "click 240 70"));
        // The screen closes first, and only then is the unlock sent with the perk's full dotted
        // path.
        assertTrue(output.contains("écran : aucun\n" + UNLOCK + " \"combat.melee.force\""));
    }

    @Test
    void npcConversationPagesThreeLines() throws Exception {
        String text = "npc garde 600 Garde|Bonjour voyageur, bienvenue dans la cite. Que puis-je faire pour vous ? Les portes ferment a la nuit tombee, alors ne tardez pas trop dehors. Bonne route !";
        // The text fills more than one page: one "..." appears, on the first page only, and each
        // page starts its first line at 53,156, so "route !" begins the last page; the final key
        // then closes the conversation.
        String output = run(joined(text, "render 0 0", "key 32", "render 0 0", "key 257"));
        assertTrue(output.contains("écran : NPCConversationScreen"));
        assertTrue(output.contains("text \"Garde : Bonjour voyageur, bienvenue dans la cite. Que\" 53,156"));
        assertEquals(1, count(output, "text \"...\""));
        assertTrue(output.contains("text \"route !\" 53,156"));
        assertTrue(output.endsWith("> key 257\nécran : aucun\n"));
    }

    @Test
    void openLinkAsksForHttpLinks() throws Exception {
        String output = run(joined("url https://example.org/wiki"));
        // An https link opens a confirmation screen that prints its question and the link.
        assertTrue(output.contains("écran : class_407 « Voulez-vous ouvrir ce lien ? https://example.org/wiki »"));
    }

    @Test
    void inventoryShortcutsSendAndFollowTheRecipeBook() throws Exception {
        // The click at 276,100 closes the inventory and sends the crafting table feature. Opening
        // the recipe book moves the shortcut buttons, the recipe button being drawn at 328,98, so
        // the stone cutter is reached at 355,110.
        String output = run(joined("inventory", "click 276 100", "inventory", "recipebook", "render 0 0", "click 355 110"));
        assertTrue(output.contains("écran : aucun\nclient → redcore:betterrpp_executefeature \"redcore:store:feature.crafting.table\""));
        assertTrue(output.contains("texture better-rpp:textures/gui/rpp_recipe_button.png 328,98 20x18"));
        assertTrue(output.contains("client → redcore:betterrpp_executefeature \"redcore:store:feature.stone.cutter\""));
    }

    @Test
    void rppContainerGetsItsOwnLook() throws Exception {
        // An RPP container is drawn from its own sheet in two pieces, 176x78 from v 0 and 176x102
        // from v 126. The leading RPP part is dropped from the title and the other parts joined,
        // "Coffre " and "de guilde" giving "Coffre de guilde", drawn at 143,32 instead of the
        // game's 133,42.
        String output = run("container 3 RPP|Coffre |de guilde", "render 134 120");
        assertTrue(output.contains("texture better-rpp:textures/gui/container/rpp_generic.png 125,27 176x78 uv 0,0"));
        assertTrue(output.contains("texture better-rpp:textures/gui/container/rpp_generic.png 125,99 176x102 uv 0,126"));
        assertTrue(output.contains("text \"Coffre de guilde\" 143,32"));
        // The first player slot, 2 px lower than the game puts it
        assertTrue(output.contains("fill 133,119 149,135"));
        // A title of one part, without siblings, is drawn as it is
        output = run("container 3 RPP Coffre", "render 134 120");
        // The prefix is only recognised as a part of its own, so "RPP Coffre" keeps it.
        assertTrue(output.contains("text \"RPP Coffre\" 143,32"));
    }
}
