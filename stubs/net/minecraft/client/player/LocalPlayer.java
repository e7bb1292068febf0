// Stand-in for Minecraft's client player.
package net.minecraft.client.player;

import net.minecraft.world.entity.Entity;

public class LocalPlayer extends Entity {
	public boolean m_21224_() { return false; }
}
