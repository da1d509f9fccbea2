/*
 * Client payload that sends a perk path as a length-prefixed UTF-8 string. decode reads nothing
 * from the buffer.
 */
package be.cynemex.packet;

import be.cynemex.BetterRPP;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record UnlockPerkPacket(String path) implements class_8710 {

    public static final class_8710.class_9154<UnlockPerkPacket> ID = new class_8710.class_9154<>(BetterRPP.REDCORE_CHANNEL.method_48331("_unlockperk"));
    public static final class_9139<class_9129, UnlockPerkPacket> PACKET_CODEC = class_9139.method_56438(
            (packet, buf) -> packet.encode(buf), buf -> decode(buf));
    public static UnlockPerkPacket decode(class_9129 buf) {
        return new UnlockPerkPacket(null);
    }

    public void encode(class_9129 buf) {
        // path must be non-null, because writeStringToRedCore calls getBytes on it.
        Utils.writeStringToRedCore(buf, path());
    }

    @Override
    public class_8710.class_9154<UnlockPerkPacket> method_56479() {
        return ID;
    }
}
