// Stand-in for Minecraft's payload packet to the server.
package net.minecraft.network.protocol.game;

import net.minecraft.network.FriendlyByteBuf;

public record ServerboundCustomPayloadPacket(Object id, FriendlyByteBuf data) { }
