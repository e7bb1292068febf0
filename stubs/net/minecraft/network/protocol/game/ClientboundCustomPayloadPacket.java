// Stand-in for Minecraft's payload packet to the client.
package net.minecraft.network.protocol.game;

import net.minecraft.network.FriendlyByteBuf;

public record ClientboundCustomPayloadPacket(Object id, FriendlyByteBuf data) { }
