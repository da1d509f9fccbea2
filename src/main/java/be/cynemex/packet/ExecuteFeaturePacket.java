/*
 * Client payload naming one of three features. encode writes the feature's key in the
 * length-prefixed UTF-8 string format from Utils, and decode reads nothing from the buffer.
 */
package be.cynemex.packet;

import be.cynemex.BetterRPP;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record ExecuteFeaturePacket(Features feature) implements class_8710 {

    /**
     * Payload id made from REDCORE_CHANNEL with method_48331 and the "_executefeature" suffix.
     */
    public static final class_8710.class_9154<ExecuteFeaturePacket> ID = new class_8710.class_9154<>(BetterRPP.REDCORE_CHANNEL.method_48331("_executefeature"));
    public static final class_9139<class_9129, ExecuteFeaturePacket> PACKET_CODEC = class_9139.method_56438(
            (packet, buf) -> packet.encode(buf), buf -> decode(buf));
    public static ExecuteFeaturePacket decode(class_9129 buf) {
        return new ExecuteFeaturePacket(null);
    }

    public void encode(class_9129 buf) {
        Utils.writeStringToRedCore(buf, this.feature.key);
    }

    @Override
    public class_8710.class_9154<ExecuteFeaturePacket> method_56479() {
        return ID;
    }

    public enum Features {

        STONE_CUTTER("redcore:store:feature.stone.cutter"),
        CRAFTING_TABLE("redcore:store:feature.crafting.table"),
        ENDER_CHEST("redcore:store:feature.enderchest");

        /**
         * Wire string that encode writes for this constant.
         */
        final String key;

        Features(String key) {
            this.key = key;
        }
    }
}
