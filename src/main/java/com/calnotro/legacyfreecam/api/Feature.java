/*
 * Features a server policy can grant; only UNLOADED_CHUNKS starts off by default.
 */
package com.calnotro.legacyfreecam.api;

public enum Feature {
	CAMERA, CUSTOM_SPEED, UNLOADED_CHUNKS;

	public boolean enabledByDefault() {
		return this != UNLOADED_CHUNKS;
	}
}
