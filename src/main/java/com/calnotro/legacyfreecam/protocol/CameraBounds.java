/*
 * Geometry checks for placing the camera. withinRange compares the straight-line distance to the
 * player with a limit. loaded tests each chunk a horizontal box touches: for example, x from -0.3
 * to 0.3 floors to blocks -1 and 0, which are chunks -1 and 0.
 */
package com.calnotro.legacyfreecam.protocol;

import java.util.function.BiPredicate;

public final class CameraBounds {
	private CameraBounds() { }

	public static boolean withinRange(double x, double y, double z, double playerX, double playerY, double playerZ, double maxDistance) {
		// The nested hypot gives the 3D distance, and a point exactly at maxDistance passes.
		return Math.hypot(Math.hypot(x - playerX, y - playerY), z - playerZ) <= maxDistance;
	}

	// True when the check holds for every chunk the box covers.
	public static boolean loaded(double minX, double minZ, double maxX, double maxZ, BiPredicate<Integer, Integer> check) {
		for (var chunkX = (int) Math.floor(minX) >> 4; chunkX <= (int) Math.floor(maxX) >> 4; chunkX++)
			for (var chunkZ = (int) Math.floor(minZ) >> 4; chunkZ <= (int) Math.floor(maxZ) >> 4; chunkZ++)
				if (!check.test(chunkX, chunkZ)) return false;
		return true;
	}
}
