/*
 * Server payload carrying a URI. On receipt it opens the address only when the scheme is http or
 * https.
 */
package be.cynemex.packet;

import be.cynemex.BetterRPP;

import java.net.URI;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_407;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record OpenURLPacket(URI url) implements DecodeExecutionDelegated<OpenURLPacket> {

    public static final class_8710.class_9154<OpenURLPacket> ID = new class_8710.class_9154<>(BetterRPP.REDCORE_CHANNEL.method_48331("_openurl"));
    public static final class_9139<class_9129, OpenURLPacket> PACKET_CODEC = class_9139.method_56438(
            (packet, buf) -> packet.encode(buf), buf -> decode(buf));
    public static OpenURLPacket decode(class_9129 buf) {
        // URI.create throws IllegalArgumentException on malformed syntax, so a bad string fails
        // decoding.
        return new OpenURLPacket(URI.create(Utils.readStringFromRedCore(buf)));
    }

    public void encode(class_9129 buf) {
    }

    @Override
    public class_8710.class_9154<OpenURLPacket> method_56479() {
        return ID;
    }

    @Override
    public void execute(OpenURLPacket payload, ClientPlayNetworking.Context context) {
        String scheme = payload.url().getScheme();
        // The scheme check ignores case, so "HTTPS" passes. A URI with no scheme, such as a
        // relative path, has a null scheme and is dropped.
        if (scheme == null || !(scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https")))
            return;
        // Only URIs that passed the scheme check reach this call.
        class_407.method_61034(null, payload.url(), true);
    }
}
