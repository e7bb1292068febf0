// Stand-in for Forge's client network events.
package net.minecraftforge.client.event;

public interface ClientPlayerNetworkEvent {
	class LoggingOut { }
}
