/*
 * Stand-in for Fabric API's ClientPlayNetworking. send encodes the payload with its registered
 * codec and hands the bytes to the stand-in server; bytes from the server are decoded with the
 * registered codec and passed to the registered receiver, on the game thread.
 */
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiConsumer;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class ClientPlayNetworking {
    private static final Map<class_2960, PlayPayloadHandler<?>> RECEIVERS = new ConcurrentHashMap<>();
    /** Stand-in: the server end of the connection, given each payload's channel and bytes. */
    public static BiConsumer<class_2960, byte[]> server = (channel, bytes) -> { };

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(type.comp_2242(), handler) == null;
    }

    public static void send(class_8710 payload) {
        class_2960 channel = payload.method_56479().comp_2242();
        class_9139<class_9129, class_8710> codec = PayloadTypeRegistry.playC2S().codec(channel);
        if (codec == null) throw new IllegalArgumentException("Payload " + channel + " non enregistré");
        class_9129 buf = new class_9129();
        codec.encode(buf, payload);
        byte[] bytes = new byte[buf.readableBytes()];
        buf.readBytes(bytes);
        server.accept(channel, bytes);
    }

    /** Stand-in: the server's bytes on a channel; false when the client registered no codec for it. */
    @SuppressWarnings("unchecked")
    public static boolean receive(class_2960 channel, byte[] bytes, class_310 client) {
        class_9139<class_9129, class_8710> codec = PayloadTypeRegistry.playS2C().codec(channel);
        if (codec == null) return false;
        class_9129 buf = new class_9129();
        buf.writeBytes(bytes);
        class_8710 payload = codec.decode(buf);
        PlayPayloadHandler<class_8710> handler = (PlayPayloadHandler<class_8710>) RECEIVERS.get(channel);
        if (handler != null) handler.receive(payload, () -> client);
        return true;
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public interface Context {
        class_310 client();
    }
}
