/*
 * Decides whether the freecam may sit at a point or move by a delta. canPlace refuses points
 * beyond the policy's maxDistance from the f_91074_ coordinates. Unless UNLOADED_CHUNKS is
 * allowed, it also requires loaded chunks. canMove runs that point test on the destination, then
 * checks every chunk under the box built from the move.
 */
package com.calnotro.legacyfreecam.client;

import com.calnotro.legacyfreecam.api.Feature;
import com.calnotro.legacyfreecam.protocol.CameraBounds;

import net.minecraft.world.phys.Vec3;
import net.xolt.freecam.Freecam;
import net.xolt.freecam.util.FreeCamera;

public final class CameraGuard {
	private CameraGuard() { }

	/**
	 * The chunk test uses a square reaching 0.3 either side of the point, so (10, 64, 5) checks x
	 * 9.7 to 10.3 and z 4.7 to 5.3 through the m_5563_ predicate.
	 */
	public static boolean canPlace(double x, double y, double z) {
		if (Freecam.MC.f_91073_ == null || Freecam.MC.f_91074_ == null) return false;
		else if (!CameraBounds.withinRange(
				x, y, z,
				Freecam.MC.f_91074_.m_20185_(), Freecam.MC.f_91074_.m_20186_(), Freecam.MC.f_91074_.m_20189_(),
				ClientRuntime.policy().maxDistance()
		)) return false;
		else return ClientRuntime.allows(Feature.UNLOADED_CHUNKS) || CameraBounds.loaded(
				x - 0.3D, z - 0.3D, x + 0.3D, z + 0.3D,
				(chunkX, chunkZ) -> Freecam.MC.f_91073_.m_7726_().m_5563_(chunkX, chunkZ)
		);
	}

	/**
	 * The point check runs first, so the null and distance rules apply before any box test.
	 */
	public static boolean canMove(FreeCamera camera, Vec3 delta) {
		if (!canPlace(
				camera.m_20185_() + delta.f_82479_,
				camera.m_20186_() + delta.f_82480_,
				camera.m_20189_() + delta.f_82481_
		)) return false;
		else if (ClientRuntime.allows(Feature.UNLOADED_CHUNKS)) return true;
		else {
			// The box m_82369_ builds from the camera box and delta is passed in the same min-x,
			// min-z, max-x, max-z order as the square in canPlace.
			final var box = camera.m_20191_().m_82369_(delta);
			return CameraBounds.loaded(
					box.f_82288_, box.f_82290_, box.f_82291_, box.f_82293_,
					(chunkX, chunkZ) -> Freecam.MC.f_91073_.m_7726_().m_5563_(
							chunkX, chunkZ
					)
			);
		}
	}
}
