// Stand-in for Forge's player events.
package net.minecraftforge.event.entity.player;

public interface PlayerEvent {
	record PlayerLoggedOutEvent(Object getEntity) { }
	record PlayerChangedDimensionEvent(Object getEntity) { }
	record PlayerRespawnEvent(Object getEntity) { }
}
