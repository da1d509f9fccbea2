/*
 * Server payload whose decode reads a UUID from a length-prefixed string. On receipt it opens
 * BetterRPP.PERK_TREE_SCREEN, the screen that PerkTreePacket replaces, so the tree shown is
 * whichever PerkTreePacket last built.
 */
package be.cynemex.packet;

import be.cynemex.BetterRPP;

import java.util.UUID;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record OpenGuildPerkTreePacket(UUID uuid) implements DecodeExecutionDelegated<OpenGuildPerkTreePacket> {

    public static final class_8710.class_9154<OpenGuildPerkTreePacket> ID = new class_8710.class_9154<>(BetterRPP.REDCORE_CHANNEL.method_48331("_openguildperktree"));
    public static final class_9139<class_9129, OpenGuildPerkTreePacket> PACKET_CODEC = class_9139.method_56438(
            (packet, buf) -> packet.encode(buf), buf -> decode(buf));
    public static OpenGuildPerkTreePacket decode(class_9129 buf) {
        // UUID.fromString throws IllegalArgumentException when the string is not a valid UUID, so
        // decoding fails.
        return new OpenGuildPerkTreePacket(UUID.fromString(Utils.readStringFromRedCore(buf)));
    }

    public void encode(class_9129 buf) {
    }

    @Override
    public class_8710.class_9154<OpenGuildPerkTreePacket> method_56479() {
        return ID;
    }

    @Override
    public void execute(OpenGuildPerkTreePacket payload, ClientPlayNetworking.Context context) {
        // The screen is set inside BetterRPP.CLIENT.execute, which hands the call to the client's
        // executor.
        BetterRPP.CLIENT.execute(() -> BetterRPP.CLIENT.method_1507(BetterRPP.PERK_TREE_SCREEN));
    }
}
