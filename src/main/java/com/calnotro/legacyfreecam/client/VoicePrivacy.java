package com.calnotro.legacyfreecam.client;

import com.calnotro.legacyfreecam.api.Policy;

// Keeps the policy the camera came out under; this project has no voice chat code.
public final class VoicePrivacy {
	/**
	 * Null until enter and after exit; a second enter replaces the first.
	 */
	private static Policy policy;

	private VoicePrivacy() { }

	public static void enter(Policy policy) {
		VoicePrivacy.policy = policy;
	}

	public static void exit() {
		policy = null;
	}
}
