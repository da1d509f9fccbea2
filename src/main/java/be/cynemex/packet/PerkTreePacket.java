/*
 * Server payload whose decode reads a single length-prefixed string and turns it into an
 * insertion-ordered map of perk builders to strings through BetterRPP.readPerkTree. On receipt it
 * replaces BetterRPP.PERK_TREE_SCREEN with a new screen built from that map, and
 * OpenGuildPerkTreePacket later opens that screen.
 */
package be.cynemex.packet;

import be.cynemex.BetterRPP;
import be.cynemex.guild.PerkElement;
import be.cynemex.guild.PerkElementScreen;

import java.util.LinkedHashMap;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record PerkTreePacket(LinkedHashMap<PerkElement.Builder, String> map) implements DecodeExecutionDelegated<PerkTreePacket> {

    public static final class_8710.class_9154<PerkTreePacket> ID = new class_8710.class_9154<>(BetterRPP.REDCORE_CHANNEL.method_48331("_perktree"));
    public static final class_9139<class_9129, PerkTreePacket> PACKET_CODEC = class_9139.method_56438(
            (packet, buf) -> packet.encode(buf), buf -> decode(buf));
    /**
     * Builds a packet with a null map, which encode does not read.
     */
    public PerkTreePacket() {
        this(null);
    }
    public static PerkTreePacket decode(class_9129 buf) {
        return new PerkTreePacket(BetterRPP.readPerkTree(Utils.readStringFromRedCore(buf)));
    }
    public void encode(class_9129 buf) {
    }

    @Override
    public class_8710.class_9154<PerkTreePacket> method_56479() {
        return ID;
    }

    @Override
    public void execute(PerkTreePacket payload, ClientPlayNetworking.Context context) {
        // Builds the screen without opening it; OpenGuildPerkTreePacket's execute opens it.
        BetterRPP.PERK_TREE_SCREEN = new PerkElementScreen(payload.map());
    }
}
