// Stand-in for Minecraft's resource id.
package net.minecraft.resources;

/**
 * No character check, unlike Minecraft's, which throws.
 */
public record ResourceLocation(String namespace, String path) { }
