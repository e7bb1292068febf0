/*
 * features holds one bit per feature ordinal, so 5 allows CAMERA and UNLOADED_CHUNKS.
 */
package com.calnotro.legacyfreecam.api;

public record Policy(int features, double maxSpeed, double maxDistance) {
	public static final Policy NONE = new Policy(0, 0.0D, 0.0D);

	public boolean allows(Feature feature) {
		return (features & 1 << feature.ordinal()) != 0;
	}
}
