/*
 * Forwards Forge server lifecycle and player events to ModServer. On server start, ModServer gets
 * a sender that wraps bytes in a custom payload on ForgeNetwork.ID and passes it to player.f_8906_
 * through m_9829_. Stopping, end-of-tick and logout map to stop, tick and disconnect. Dimension
 * change and respawn both map to worldChanged.
 */
package com.calnotro.legacyfreecam.forge;

import com.calnotro.legacyfreecam.server.ModServer;

import io.netty.buffer.Unpooled;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.game.ClientboundCustomPayloadPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "legacyfreecam")
public final class ForgeServer {
	private ForgeServer() { }

	@SubscribeEvent
	public static void started(ServerStartedEvent event) {
		ModServer.start(event.getServer(), (player, data) -> player.f_8906_.m_9829_(
				new ClientboundCustomPayloadPacket(
						ForgeNetwork.ID, new FriendlyByteBuf(Unpooled.wrappedBuffer(data))
				)
		));
	}

	@SubscribeEvent
	public static void stopping(ServerStoppingEvent event) {
		ModServer.stop();
	}

	@SubscribeEvent
	public static void tick(TickEvent.ServerTickEvent event) {
		// Only the END phase passes, so ModServer.tick runs once per server tick.
		if (event.phase == TickEvent.Phase.END) ModServer.tick();
	}

	@SubscribeEvent
	public static void logout(PlayerEvent.PlayerLoggedOutEvent event) {
		// The instanceof test skips entities that are not ServerPlayer.
		if (event.getEntity() instanceof ServerPlayer player) ModServer.disconnect(player);
	}

	@SubscribeEvent
	public static void changedWorld(PlayerEvent.PlayerChangedDimensionEvent event) {
		if (event.getEntity() instanceof ServerPlayer player) ModServer.worldChanged(player);
	}

	@SubscribeEvent
	public static void respawn(PlayerEvent.PlayerRespawnEvent event) {
		// Respawn reuses the worldChanged path taken on a dimension change.
		if (event.getEntity() instanceof ServerPlayer player) ModServer.worldChanged(player);
	}
}
