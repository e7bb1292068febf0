// Stand-in for Minecraft's server packet handler.
package net.minecraft.server.network;

import net.minecraft.network.Connection;
import net.minecraft.network.protocol.game.ClientboundCustomPayloadPacket;

public record ServerGamePacketListenerImpl(Connection connection) {
	/**
	 * Channel id dropped; only bytes sent.
	 */
	public void m_9829_(ClientboundCustomPayloadPacket packet) { connection.send(packet.data()); }
}
