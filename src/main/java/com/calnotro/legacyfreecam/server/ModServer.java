/*
 * Grants camera modes to players on the server. receive decodes a request, records a positive mode
 * and echoes it with the fixed policy. tick resends every grant each 20th tick, and worldChanged
 * or disconnect drops a grant. All state is static and lives from start to stop.
 */
package com.calnotro.legacyfreecam.server;

import com.calnotro.legacyfreecam.api.Feature;
import com.calnotro.legacyfreecam.api.Policy;
import com.calnotro.legacyfreecam.protocol.Packet;
import com.calnotro.legacyfreecam.protocol.Wire;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

/**
 * Every reply carries the same policy: mask 3 (CAMERA 1 plus CUSTOM_SPEED 2), speed 4, distance
 * 64.
 */
public final class ModServer {
	// No settings yet: each feature as its default.
	private static final Policy POLICY = new Policy(
			Arrays.stream(Feature.values()).filter(Feature::enabledByDefault).mapToInt(f -> 1 << f.ordinal()).sum(),
			4.0D, 64.0D
	);
	/**
	 * The last mode granted to each player; a player missing from the map holds no grant.
	 */
	private static final Map<ServerPlayer, Integer> granted = new HashMap<>();
	private static BiConsumer<ServerPlayer, byte[]> sender;
	/**
	 * Counts server ticks for the 20-tick renewal; start and stop don't reset it.
	 */
	private static long tick;

	private ModServer() { }

	/**
	 * Must run before anything that sends, because send uses the sender stored here.
	 */
	public static void start(MinecraftServer server, BiConsumer<ServerPlayer, byte[]> sender) {
		ModServer.sender = sender;
		granted.clear();
	}

	public static void stop() {
		granted.clear();
		sender = null;
	}

	public static void receive(ServerPlayer player, byte[] data) {
		final int mode;
		try {
			mode = Wire.decode(data).mode();
		} catch (IllegalArgumentException ignored) {
			// A malformed length gets no reply at all.
			return;
		}
		// The mode comes from a signed byte, so only 1 to 127 can be granted; a repeated request
		// overwrites the grant and echoes it again.
		if (mode >= 1 && POLICY.allows(Feature.CAMERA)) {
			granted.put(player, mode);
			send(player, mode);
		}
		// A grant given back is dropped silently; anything else is answered with 0.
		else if (granted.remove(player) == null) send(player, 0);
	}

	public static void tick() {
		// Grants are resent at ticks 20, 40 and so on, which keeps each grant inside the client's
		// 100-tick silence limit.
		if (++tick % 20 == 0) granted.forEach(ModServer::send);
	}

	public static void worldChanged(ServerPlayer player) {
		// Sending 0 tells the client its grant is gone; a player with no grant gets nothing.
		if (granted.remove(player) != null) send(player, 0);
	}

	public static void disconnect(ServerPlayer player) {
		// Drops the grant without a reply, unlike worldChanged.
		granted.remove(player);
	}

	private static void send(ServerPlayer player, int mode) {
		sender.accept(player, Wire.encode(new Packet(mode, POLICY)));
	}
}
