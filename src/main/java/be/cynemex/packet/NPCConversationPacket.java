/*
 * Server payload carrying an NPC line: decode builds an NPCConversation from the buffer, and
 * execute passes it to the NPC handler. encode writes nothing.
 */
package be.cynemex.packet;

import be.cynemex.BetterRPP;
import be.cynemex.npc.NPCConversation;

import java.awt.Color;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2561;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record NPCConversationPacket(NPCConversation npcConversation) implements DecodeExecutionDelegated<NPCConversationPacket> {

    public static final class_8710.class_9154<NPCConversationPacket> ID = new class_8710.class_9154<>(BetterRPP.REDCORE_CHANNEL.method_48331("_npcconversation"));
    public static final class_9139<class_9129, NPCConversationPacket> PACKET_CODEC = class_9139.method_56438(
            (packet, buf) -> packet.encode(buf), buf -> decode(buf));
    public static NPCConversationPacket decode(class_9129 buf) {
        // Java evaluates arguments left to right, so the reads happen in this order: the id
        // string, the float display limit, a name string, then the message string. The sender must
        // write them in that order.
        return new NPCConversationPacket(new NPCConversation(
                Utils.readStringFromRedCore(buf),
                Utils.readFloatFromRedCore(buf),
                class_2561.method_43473()
                        .method_10852(class_2561.method_43470(Utils.readStringFromRedCore(buf) + " :")
                                .method_54663(new Color(44, 0, 0).getRGB())
                                .method_27694(style -> style.method_10982(true).method_30938(true))
                        )
                        .method_10852(class_2561.method_43470(" " + Utils.readStringFromRedCore(buf))
                                .method_54663(new Color(0x72, 0x06, 0x06).getRGB())
                        )
        ));
    }

    public void encode(class_9129 buf) {
    }

    @Override
    public class_8710.class_9154<NPCConversationPacket> method_56479() {
        return ID;
    }

    @Override
    public void execute(NPCConversationPacket payload, ClientPlayNetworking.Context context) {
        // Any dedup against an already displayed conversation happens in displayFromPacket.
        BetterRPP.instance.npcHandler.displayFromPacket(payload);
    }
}
