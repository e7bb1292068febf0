// Stand-in for Minecraft's entity.
package net.minecraft.world.entity;

import net.minecraft.world.phys.AABB;

public class Entity {
	public double x, y, z;
	public double m_20185_() { return x; }
	public double m_20186_() { return y; }
	public double m_20189_() { return z; }
	/**
	 * Fixed 0.6-block width, every entity.
	 */
	public AABB m_20191_() { return new AABB(x - 0.3D, z - 0.3D, x + 0.3D, z + 0.3D); }
}
