/*
 * Constructing the mod only hands off to ForgeNetwork.initialize.
 */
package com.calnotro.legacyfreecam.forge;

import net.minecraftforge.fml.common.Mod;

@Mod("legacyfreecam")
public final class LegacyFreecamForge {
	public LegacyFreecamForge() {
		ForgeNetwork.initialize();
	}
}
