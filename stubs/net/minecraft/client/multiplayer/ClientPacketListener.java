// Stand-in for Minecraft's client packet handler.
package net.minecraft.client.multiplayer;

import net.minecraft.network.Connection;
import net.minecraft.network.protocol.game.ServerboundCustomPayloadPacket;

public record ClientPacketListener(Connection m_6198_) {
	/**
	 * Channel id dropped; only bytes sent.
	 */
	public void m_104955_(ServerboundCustomPayloadPacket packet) { m_6198_.send(packet.data()); }
}
