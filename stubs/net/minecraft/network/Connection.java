// Stand-in for Minecraft's connection; both ends live here.
package net.minecraft.network;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.event.EventNetworkChannel;

public final class Connection {
	private Connection peer;
	private ServerPlayer player;
	public boolean peerModded = true;

	// A new player: the client gets its end, a world and a player.
	public static ServerPlayer join() {
		final var client = new Connection();
		final var server = new Connection();
		client.peer = server;
		server.peer = client;
		server.player = new ServerPlayer(server);
		final var mc = Minecraft.m_91087_();
		mc.connection = new ClientPacketListener(client);
		mc.f_91073_ = new ClientLevel();
		mc.f_91074_ = new LocalPlayer();
		return server.player;
	}

	public void send(FriendlyByteBuf data) {
		// Packets to an unmodded peer vanish here.
		if (!peerModded) return;
		final NetworkEvent event = peer.player == null
				? new NetworkEvent.ClientCustomPayloadEvent(data, peer)
				: new NetworkEvent.ServerCustomPayloadEvent(data, peer.player);
		// Delivered synchronously to every listener, unlike a real network.
		EventNetworkChannel.LISTENERS.forEach(listener -> listener.accept(event));
	}
}
