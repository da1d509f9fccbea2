/*
 * Registers payload types with the Fabric registry for one or both directions and can attach a
 * receiver that calls the payload's own execute. It also holds the string and float encodings
 * shared by every packet: strings are a 4-byte length followed by that many UTF-8 bytes, and
 * floats are their raw int bits.
 */
package be.cynemex.packet;

import java.nio.charset.StandardCharsets;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public class Utils {

    public enum PacketType {
        CLIENT_TO_SERVER,
        SERVER_TO_CLIENT,
        // Register the payload in both directions
        CALL_BACK
    }

    /**
     * Returns true only when every requested direction registers. CLIENT_TO_SERVER stops after the
     * C2S registry, SERVER_TO_CLIENT uses only S2C, and CALL_BACK needs both. Any
     * IllegalArgumentException from a registry gives false, and for CALL_BACK the C2S entry stays
     * registered if the S2C one then fails.
     */
    public static <C extends class_8710, I extends class_8710.class_9154<C>> boolean register(I id, class_9139<? super class_9129, C> codec, PacketType packetType) {
        if (packetType.equals(PacketType.CLIENT_TO_SERVER) || packetType.equals(PacketType.CALL_BACK))
            try {
                PayloadTypeRegistry.playC2S().register(id, codec);
            } catch (IllegalArgumentException e) {
                return false;
            }
        if (packetType.equals(PacketType.CLIENT_TO_SERVER)) return true;
        if (packetType.equals(PacketType.SERVER_TO_CLIENT) || packetType.equals(PacketType.CALL_BACK))
            try {
                PayloadTypeRegistry.playS2C().register(id, codec);
                return true;
            } catch (IllegalArgumentException e) {
                return false;
            }
        return false;
    }

    public static <C extends class_8710 & DecodeExecutionDelegated<C>, I extends class_8710.class_9154<C>> void registerDelegated(I id, class_9139<? super class_9129, C> codec, PacketType packetType) {
        // The receiver is attached only after a successful registration, so a false result leaves
        // the payload without a handler.
        if (register(id, codec, packetType)) {
            ClientPlayNetworking.registerGlobalReceiver(id, (payload, context) -> payload.execute(payload, context));
        }
    }

    public static <C extends class_8710> void sendPacket(C payload) {
        ClientPlayNetworking.send(payload);
    }

    public static String readStringFromRedCore(class_9129 buf) {
        // The length prefix is a byte count. A length of zero or less throws, so an empty string
        // can never be read.
        int readableBytes = buf.readInt();
        if (readableBytes <= 0)
            throw new IllegalStateException("Warning, invalid (zero length) payload received");

        int start = buf.readerIndex();
        // This decode leaves the reader index unchanged, so the next line, given start plus the
        // length, moves past the string; without it the next read would start on the string's
        // bytes.
        String decoded = buf.toString(start, readableBytes, StandardCharsets.UTF_8);
        buf.method_52988(start + readableBytes);

        return decoded;
    }

    public static Float readFloatFromRedCore(class_9129 buf) {
        // The float travels as its IEEE 754 bit pattern, so 1.0f arrives as the int 0x3F800000.
        return Float.intBitsToFloat(buf.readInt());
    }

    public static void writeStringToRedCore(class_9129 buf, String string) {
        byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
        // Writes the UTF-8 byte length, not the character count: "é" takes two bytes and is
        // prefixed with 2.
        buf.method_53002(bytes.length);
        buf.method_52983(bytes);
    }
}
