// Stand-in for Forge's channel registry.
package net.minecraftforge.network;

import java.util.function.*;

import net.minecraftforge.network.event.EventNetworkChannel;

public final class NetworkRegistry {
	/**
	 * Ignores id and version checks entirely.
	 */
	public static EventNetworkChannel newEventChannel(Object id, Supplier<String> version, Predicate<String> client, Predicate<String> server) {
		return new EventNetworkChannel();
	}
}
