// Stand-in for Forge's list of loaded mods.
package net.minecraftforge.fml;

import java.util.*;

public final class ModList {
	private static final ModList INSTANCE = new ModList();
	public final Set<String> ids = new HashSet<>();
	public static ModList get() { return INSTANCE; }
	public boolean isLoaded(String id) { return ids.contains(id); }
}
