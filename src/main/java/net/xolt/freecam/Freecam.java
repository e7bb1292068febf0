/*
 * Holds the client's free camera, which is non-null only while it is on. Turning it on asks
 * ClientRuntime.enter for the slot's ordinal plus one and places a camera at the local player only
 * if that returns true. Turning it off calls ClientRuntime.exit, while forceDisable skips that
 * call.
 */
package net.xolt.freecam;

import com.calnotro.legacyfreecam.client.ClientRuntime;

import net.minecraft.client.Minecraft;
import net.xolt.freecam.tripod.TripodSlot;
import net.xolt.freecam.util.FreeCamera;

public final class Freecam {
	public static final Minecraft MC = Minecraft.m_91087_();
	private static FreeCamera camera;

	private Freecam() { }

	public static boolean isEnabled() {
		return camera != null;
	}

	public static void toggle() {
		toggleTripod(TripodSlot.NONE);
	}

	public static void toggleTripod(TripodSlot slot) {
		if (camera != null) {
			ClientRuntime.exit();
			camera = null;
		} else if (ClientRuntime.enter(slot.ordinal() + 1)) camera = new FreeCamera(MC.f_91074_);
	}

	public static void forceDisable() {
		camera = null;
	}
}
