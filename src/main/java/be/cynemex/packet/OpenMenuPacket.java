/*
 * Payload with a UUID. decode reads it from a length-prefixed string, and encode writes nothing.
 * Unlike the delegated packets, it has no execute method for a receiver to call.
 */
package be.cynemex.packet;

import be.cynemex.BetterRPP;

import java.util.UUID;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record OpenMenuPacket(UUID uuid) implements class_8710 {

    public static final class_8710.class_9154<OpenMenuPacket> ID = new class_8710.class_9154<>(BetterRPP.REDCORE_CHANNEL.method_48331("_openmenu"));
    public static final class_9139<class_9129, OpenMenuPacket> PACKET_CODEC = class_9139.method_56438(
            (packet, buf) -> packet.encode(buf), buf -> decode(buf));

    /**
     * Builds a packet with a null uuid, which encode does not read.
     */
    public OpenMenuPacket() {
        this(null);
    }

    public static OpenMenuPacket decode(class_9129 buf) {
        return new OpenMenuPacket(UUID.fromString(Utils.readStringFromRedCore(buf)));
    }

    public void encode(class_9129 buf) {
    }

    @Override
    public class_8710.class_9154<OpenMenuPacket> method_56479() {
        return ID;
    }
}
