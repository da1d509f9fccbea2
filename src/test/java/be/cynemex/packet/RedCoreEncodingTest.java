/*
 * Writes a perk unlock, a float and a string into one buffer, then reads them back in that same
 * order, so each reader must consume exactly what its writer wrote, or the later values come out
 * wrong.
 */
package be.cynemex.packet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.net.URI;

import net.minecraft.class_9129;

import org.junit.jupiter.api.Test;

class RedCoreEncodingTest {

    @Test
    void stringsAndFloatsRoundTripThroughTheCodecs() {
        class_9129 buf = new class_9129();
        UnlockPerkPacket.PACKET_CODEC.encode(buf, new UnlockPerkPacket("métiers.mineur"));
        // The float goes in as its raw int bits, which readFloatFromRedCore turns back into 2.5.
        buf.method_53002(Float.floatToIntBits(2.5F));
        Utils.writeStringToRedCore(buf, "https://example.org/é");
        assertEquals("métiers.mineur", Utils.readStringFromRedCore(buf));
        assertEquals(2.5F, Utils.readFloatFromRedCore(buf));
        assertEquals(URI.create("https://example.org/é"), OpenURLPacket.PACKET_CODEC.decode(buf).url());
    }

    @Test
    void zeroLengthStringIsRejected() {
        class_9129 buf = new class_9129();
        // A buffer holding just the int 0 makes readStringFromRedCore throw IllegalStateException.
        buf.method_53002(0);
        assertThrows(IllegalStateException.class, () -> Utils.readStringFromRedCore(buf));
    }
}
