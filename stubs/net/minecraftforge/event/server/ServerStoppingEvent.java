// Stand-in for Forge's server stop event.
package net.minecraftforge.event.server;

public class ServerStoppingEvent { }
