/*
 * Opens a conversation screen for an incoming packet unless a conversation with the same id is
 * already displayed. The screen clears displayed when it closes, and opening is handed to
 * BetterRPP.CLIENT.execute.
 */
package be.cynemex.npc;

import be.cynemex.BetterRPP;
import be.cynemex.packet.NPCConversationPacket;

import org.jetbrains.annotations.Nullable;

public class NPCHandler {

    @Nullable
    NPCConversation displayed = null;

    public void displayFromPacket(NPCConversationPacket packet) {
        if (displayed != null && displayed.equals(packet.npcConversation()))
            return;

        this.displayed = packet.npcConversation();
        BetterRPP.CLIENT.execute(() -> BetterRPP.CLIENT.method_1507(new NPCConversationScreen(packet.npcConversation())));
    }
}
