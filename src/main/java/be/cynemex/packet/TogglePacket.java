/*
 * One payload type used in both directions: the client's encode writes this mod's version string,
 * and the decode side reads a single boolean. On receipt the boolean goes to toggleValidation, and
 * the uuid stays null in decoded packets.
 */
package be.cynemex.packet;

import be.cynemex.BetterRPP;

import java.util.UUID;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record TogglePacket(UUID uuid, boolean activated) implements DecodeExecutionDelegated<TogglePacket> {

    public static final class_8710.class_9154<TogglePacket> ID = new class_8710.class_9154<>(BetterRPP.REDCORE_CHANNEL.method_48331("_toggle"));
    public static final class_9139<class_9129, TogglePacket> PACKET_CODEC = class_9139.method_56438(
            (packet, buf) -> packet.encode(buf), buf -> decode(buf));

    /**
     * Builds a packet with a null uuid and false, since encode reads neither field.
     */
    public TogglePacket() {
        this(null, false);
    }

    public static TogglePacket decode(class_9129 buf) {
        // Read as a raw boolean, not in the length-prefixed string format.
        boolean activated = buf.readBoolean();

        return new TogglePacket(null, activated);
    }

    public void encode(class_9129 buf) {
        // getModContainer("better-rpp") is an Optional, so orElseThrow throws
        // NoSuchElementException when no mod with that id is loaded. The version is sent as
        // length-prefixed UTF-8.
        Utils.writeStringToRedCore(buf, FabricLoader.getInstance().getModContainer("better-rpp").orElseThrow().getMetadata().getVersion().toString());
    }

    @Override
    public class_8710.class_9154<TogglePacket> method_56479() {
        return ID;
    }

    @Override
    public void execute(TogglePacket payload, ClientPlayNetworking.Context context) {
        BetterRPP.instance.toggleValidation(payload.activated());
    }
}
