/*
 * Drives the client side of the camera permission handshake and switches freecam on or off to
 * match what the session grants. Forge events call tick, disconnect and receive. tick resets state
 * when the connection or world object changes, connects once the transport sees the channel, and
 * turns the camera on when a pending mode is granted. Losing a grant always routes through stop,
 * which turns the camera off.
 */
package com.calnotro.legacyfreecam.client;

import com.calnotro.legacyfreecam.api.Feature;
import com.calnotro.legacyfreecam.api.Policy;
import com.calnotro.legacyfreecam.protocol.ClientSession;
import com.calnotro.legacyfreecam.protocol.Wire;

import java.util.ServiceLoader;

import net.xolt.freecam.Freecam;
import net.xolt.freecam.tripod.TripodSlot;

public final class ClientRuntime {
	private static final ClientTransport transport;
	private static final ClientSession session;
	private static Object connection;
	private static Object world;
	private static long tick;
	/**
	 * Mode awaiting a grant, or 0 for none; tick acts once granted() equals it.
	 */
	private static int requested;
	private static boolean initialized;

	static {
		transport = loadTransport();
		session = new ClientSession(packet -> transport.send(Wire.encode(packet)));
	}

	private ClientRuntime() { }

	private static ClientTransport loadTransport() {
		// Takes the first registered ClientTransport; next() throws when none is registered.
		return ServiceLoader.load(ClientTransport.class).iterator().next();
	}

	public static void tick() {
		if (!initialized) {
			transport.initialize();
			initialized = true;
		}
		tick++;
		final var current = Freecam.MC.m_91403_();
		if (connection != current) {
			stop();
			session.reset();
			connection = current;
			requested = 0;
		}
		if (world != Freecam.MC.f_91073_) {
			stop();
			world = Freecam.MC.f_91073_;
		}
		if (current == null || Freecam.MC.f_91074_ == null || Freecam.MC.f_91073_ == null) return;
		if (!session.managed() && transport.available()) {
			stop();
			session.connect(true, tick);
		}
		session.tick(tick);
		if (Freecam.isEnabled() && session.granted() == 0) stop();
		if (requested != 0 && session.granted() == requested && !Freecam.isEnabled()) {
			// requested is cleared before toggling so later ticks don't toggle again; mode 3 picks
			// TripodSlot.values()[2].
			final var mode = requested;
			requested = 0;
			// Mode 1 is the plain camera; higher modes pick a tripod slot.
			if (mode == 1) Freecam.toggle();
			else Freecam.toggleTripod(TripodSlot.values()[mode - 1]);
		}
		if (session.pending() == 0 && session.granted() == 0) requested = 0;
	}

	public static boolean enter(int mode) {
		if (
				Freecam.MC.f_91074_ == null
						|| Freecam.MC.f_91073_ == null
						|| Freecam.MC.f_91074_.m_21224_()
		) return false;
		// A second call while a request is outstanding cancels it rather than queuing another.
		if (requested != 0) {
			exit();
			return false;
		}
		if (session.enter(mode, tick)) {
			VoicePrivacy.enter(session.policy());
			requested = 0;
			return true;
		}
		// Not granted yet: the pending mode is kept so tick can turn the camera on when the grant
		// arrives.
		requested = session.pending();
		return false;
	}

	public static void exit() {
		VoicePrivacy.exit();
		session.exit();
		requested = 0;
	}

	public static void disconnect() {
		stop();
		session.reset();
		connection = null;
		world = null;
		requested = 0;
	}

	public static void receive(byte[] data) {
		try {
			session.receive(Wire.decode(data), tick);
		} catch (IllegalArgumentException ignored) {
			// Undecodable data is reported to the session instead of being thrown to the caller.
			session.reject();
		}
		if (Freecam.isEnabled() && session.granted() == 0) stop();
	}

	private static void stop() {
		if (Freecam.isEnabled()) Freecam.forceDisable();
		VoicePrivacy.exit();
		session.exit();
		requested = 0;
	}

	public static boolean allows(Feature feature) {
		return session.policy().allows(feature);
	}

	public static boolean canEdit(Feature feature) {
		// With no world every setting is editable; inside one, both CAMERA and the feature must be
		// allowed.
		return Freecam.MC.f_91073_ == null
				|| (allows(Feature.CAMERA) && allows(feature));
	}

	public static String policyHint(Feature feature) {
		if (Freecam.MC.f_91073_ == null)
			return feature.enabledByDefault() ? "legacyfreecam.policy.optional" : "legacyfreecam.policy.required";
		return canEdit(feature) ? null : "legacyfreecam.policy.denied";
	}

	public static Policy policy() {
		return session.policy();
	}

	public static double speed(double requested) {
		// NaN, infinities and negatives give 0, and without CUSTOM_SPEED the request becomes 1.0;
		// the result is capped, so 3.0 with maxSpeed 2.0 gives 2.0.
		double speed = allows(Feature.CUSTOM_SPEED) ? requested : 1.0D;
		if (!Double.isFinite(speed) || speed < 0.0D) return 0.0D;
		return Math.min(speed, policy().maxSpeed());
	}
}
