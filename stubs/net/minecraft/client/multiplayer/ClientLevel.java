// Stand-in for Minecraft's client world, its own chunk cache.
package net.minecraft.client.multiplayer;

import java.util.function.BiPredicate;

public final class ClientLevel {
	public BiPredicate<Integer, Integer> loaded = (x, z) -> true;
	public ClientLevel m_7726_() { return this; }
	public boolean m_5563_(int x, int z) { return loaded.test(x, z); }
}
