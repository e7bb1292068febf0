// Stand-in for Minecraft's server player.
package net.minecraft.server.level;

import net.minecraft.network.Connection;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.Entity;

public class ServerPlayer extends Entity {
	public final ServerGamePacketListenerImpl f_8906_;
	public ServerPlayer(Connection connection) { f_8906_ = new ServerGamePacketListenerImpl(connection); }
}
