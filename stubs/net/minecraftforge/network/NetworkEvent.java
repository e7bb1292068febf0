// Stand-in for Forge's network events, each its own context.
package net.minecraftforge.network;

import java.util.*;
import java.util.function.Supplier;

import net.minecraft.network.*;
import net.minecraft.server.level.ServerPlayer;

public interface NetworkEvent {
	// The main thread's work, run on the host's tick.
	List<Runnable> WORK = new ArrayList<>();

	FriendlyByteBuf getPayload();
	default Connection getNetworkManager() { return null; }
	default ServerPlayer getSender() { return null; }
	default Supplier<NetworkEvent> getSource() { return () -> this; }
	/**
	 * Ignored here; Forge records it on the context.
	 */
	default void setPacketHandled(boolean handled) { }
	default void enqueueWork(Runnable work) { WORK.add(work); }

	record ClientCustomPayloadEvent(FriendlyByteBuf getPayload, Connection getNetworkManager) implements NetworkEvent { }
	record ServerCustomPayloadEvent(FriendlyByteBuf getPayload, ServerPlayer getSender) implements NetworkEvent { }
}
