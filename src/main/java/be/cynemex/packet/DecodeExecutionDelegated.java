/*
 * Lets a payload type carry its own receive handler, which Utils.registerDelegated attaches to the
 * client receiver.
 */
package be.cynemex.packet;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_8710;

public interface DecodeExecutionDelegated<T extends class_8710> extends class_8710 {

    void execute(T payload, ClientPlayNetworking.Context context);
}
