// Stand-in for Minecraft's box, without heights.
package net.minecraft.world.phys;

public final class AABB {
	public final double f_82288_, f_82290_, f_82291_, f_82293_;

	/**
	 * No y bounds, unlike Minecraft's six-value box.
	 */
	public AABB(double minX, double minZ, double maxX, double maxZ) {
		f_82288_ = minX;
		f_82290_ = minZ;
		f_82291_ = maxX;
		f_82293_ = maxZ;
	}

	// Grown toward the move.
	public AABB m_82369_(Vec3 move) {
		final double x = move.f_82479_, z = move.f_82481_;
		return new AABB(f_82288_ + Math.min(x, 0), f_82290_ + Math.min(z, 0), f_82291_ + Math.max(x, 0), f_82293_ + Math.max(z, 0));
	}
}
