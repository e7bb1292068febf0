/*
 * Registers the legacyfreecam:control event channel and routes its custom payloads. Packets that
 * have a sending player go to ModServer, and all others go to the receiver ForgeClient installs.
 * The channel advertises version "1", and both predicates accept any remote version.
 */
package com.calnotro.legacyfreecam.forge;

import com.calnotro.legacyfreecam.server.ModServer;

import java.util.function.BiConsumer;

import net.minecraft.network.Connection;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.event.EventNetworkChannel;

public final class ForgeNetwork {
	public static final ResourceLocation ID = new ResourceLocation("legacyfreecam", "control");
	public static final EventNetworkChannel CHANNEL;
	/**
	 * Stays null until ForgeClient.initialize sets it; client payloads arriving before then are
	 * dropped.
	 */
	static BiConsumer<Connection, byte[]> clientReceiver;

	static {
		CHANNEL = NetworkRegistry.newEventChannel(ID, () -> "1", version -> true, version -> true);
	}

	private ForgeNetwork() { }

	public static void initialize() {
		if (ModList.get().isLoaded("freecam"))
			throw new IllegalStateException("Remove normal Freecam before installing LegacyFreecam");
		CHANNEL.addListener(ForgeNetwork::receive);
	}

	private static void receive(NetworkEvent event) {
		if (!(event instanceof NetworkEvent.ClientCustomPayloadEvent)
				&& !(event instanceof NetworkEvent.ServerCustomPayloadEvent))
			return;
		final var ctx = event.getSource().get();
		final var buf = event.getPayload();
		// Marked handled before the size check, so dropped payloads count as handled too.
		ctx.setPacketHandled(true);
		// Oversized payloads are dropped unread.
		if (buf == null || buf.readableBytes() > 30) return;
		// More than 30 readable bytes, such as 31, is rejected. The bytes are copied out now
		// because the queued task runs later.
		final var data = new byte[buf.readableBytes()];
		buf.readBytes(data);
		ctx.enqueueWork(() -> {
			// A non-null sender means the packet came from a client to this server.
			final var player = ctx.getSender();
			if (player != null) ModServer.receive(player, data);
			else if (clientReceiver != null) clientReceiver.accept(ctx.getNetworkManager(), data);
		});
	}
}
