/*
 * Writes a packet as one mode byte. When it has a policy, a 4-byte feature mask and two 8-byte
 * doubles follow, 21 bytes in all. decode accepts only 1 or 21 bytes and throws
 * IllegalArgumentException for any other length.
 */
package com.calnotro.legacyfreecam.protocol;

import com.calnotro.legacyfreecam.api.Policy;

import java.nio.ByteBuffer;

public final class Wire {
	private Wire() { }

	public static byte[] encode(Packet packet) {
		final var policy = packet.policy();
		final var buf = ByteBuffer.allocate(policy == null ? 1 : 21).put((byte) packet.mode());
		if (policy != null) buf.putInt(policy.features()).putDouble(policy.maxSpeed()).putDouble(policy.maxDistance());
		return buf.array();
	}

	public static Packet decode(byte[] data) {
		if (data.length == 1) return new Packet(data[0], null);
		if (data.length != 21) throw new IllegalArgumentException("Bad length " + data.length);
		final var buf = ByteBuffer.wrap(data);
		return new Packet(buf.get(), new Policy(buf.getInt(), buf.getDouble(), buf.getDouble()));
	}
}
