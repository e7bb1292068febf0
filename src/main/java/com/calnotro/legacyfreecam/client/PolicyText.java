/*
 * Wraps a policy hint key, such as one from ClientRuntime.policyHint, in a gray-styled component.
 */
package com.calnotro.legacyfreecam.client;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;

public final class PolicyText {
	private PolicyText() {
	}

	public static Component hint(String key) {
		return Component.m_237115_(key).m_130940_(ChatFormatting.GRAY);
	}
}
