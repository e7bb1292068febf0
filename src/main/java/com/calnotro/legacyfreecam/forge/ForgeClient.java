/*
 * Connects ClientRuntime to Forge on the client. End-of-tick and logout events drive tick and
 * disconnect. As the ClientTransport that ClientRuntime loads, it installs the payload receiver
 * and reports whether the server has the control channel. It also sends bytes as custom payload
 * packets on ForgeNetwork.ID.
 */
package com.calnotro.legacyfreecam.forge;

import com.calnotro.legacyfreecam.client.ClientRuntime;
import com.calnotro.legacyfreecam.client.ClientTransport;

import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.game.ServerboundCustomPayloadPacket;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "legacyfreecam", value = Dist.CLIENT)
public final class ForgeClient implements ClientTransport {
	@SubscribeEvent
	public static void tick(TickEvent.ClientTickEvent event) {
		// Only the END phase passes, so ClientRuntime.tick runs once per client tick.
		if (event.phase == TickEvent.Phase.END) ClientRuntime.tick();
	}

	@SubscribeEvent
	public static void loggingOut(ClientPlayerNetworkEvent.LoggingOut event) {
		ClientRuntime.disconnect();
	}

	@Override
	public void initialize() {
		ForgeNetwork.clientReceiver = (connection, data) -> {
			final var mc = Minecraft.m_91087_();
			// Payloads whose connection is not the current m_91403_ one are dropped, so data from
			// a previous connection never reaches the session.
			if (mc.m_91403_() != null && mc.m_91403_().m_6198_() == connection)
				ClientRuntime.receive(data);
		};
	}

	@Override
	public boolean available() {
		return Minecraft.m_91087_().m_91403_() != null
				&& ForgeNetwork.CHANNEL.isRemotePresent(Minecraft.m_91087_().m_91403_().m_6198_());
	}

	@Override
	public void send(byte[] data) {
		Minecraft.m_91087_().m_91403_().m_104955_(new ServerboundCustomPayloadPacket(
				ForgeNetwork.ID, new FriendlyByteBuf(Unpooled.wrappedBuffer(data))
		));
	}
}
