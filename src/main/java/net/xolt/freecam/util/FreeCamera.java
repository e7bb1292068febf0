/*
 * A camera entity placed at the given entity's position when it is made.
 */
package net.xolt.freecam.util;

import net.minecraft.world.entity.Entity;

public class FreeCamera extends Entity {
	public FreeCamera(Entity entity) {
		x = entity.m_20185_();
		y = entity.m_20186_();
		z = entity.m_20189_();
	}
}
