// Stand-in for Forge's tick events.
package net.minecraftforge.event;

public class TickEvent {
	/**
	 * Always END; Forge fires each tick with START and END.
	 */
	public Phase phase = Phase.END;
	public enum Phase { END }
	public static class ClientTickEvent extends TickEvent { }
	public static class ServerTickEvent extends TickEvent { }
}
