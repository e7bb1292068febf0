// Stand-in for Forge's event channel, the only one here.
package net.minecraftforge.network.event;

import java.util.*;
import java.util.function.Consumer;

import net.minecraft.network.Connection;
import net.minecraftforge.network.NetworkEvent;

public final class EventNetworkChannel {
	/**
	 * One static listener list shared by every channel.
	 */
	public static final List<Consumer<NetworkEvent>> LISTENERS = new ArrayList<>();
	public void addListener(Consumer<NetworkEvent> listener) { LISTENERS.add(listener); }
	public boolean isRemotePresent(Connection connection) { return connection.peerModded; }
}
