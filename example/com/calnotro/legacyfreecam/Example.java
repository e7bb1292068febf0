/*
 * Drives the mod with no running game. The static block loads the mod once. join signals a client
 * logout and a server start, connects a new player and runs two ticks. tick empties the queued
 * network work and then fires one client tick and one server tick. main joins, prints the policy,
 * then toggles the camera twice and prints its state after each tick.
 */
package com.calnotro.legacyfreecam;

import com.calnotro.legacyfreecam.client.ClientRuntime;
import com.calnotro.legacyfreecam.forge.*;

import net.minecraft.network.Connection;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.network.NetworkEvent;
import net.xolt.freecam.Freecam;

// Plays the host: loads the mod, joins a player, runs the ticks.
public final class Example {
	static {
		new LegacyFreecamForge();
	}

	private Example() { }

	public static ServerPlayer join() {
		ForgeClient.loggingOut(new ClientPlayerNetworkEvent.LoggingOut());
		ForgeServer.started(new ServerStartedEvent(new MinecraftServer()));
		final var player = Connection.join();
		// Work queued while a tick runs is handled at the start of the next round, so two rounds
		// let the join's packets arrive and be answered.
		tick(2);
		return player;
	}

	public static void tick(int n) {
		for (var i = 0; i < n; i++) {
			while (!NetworkEvent.WORK.isEmpty()) NetworkEvent.WORK.remove(0).run();
			ForgeClient.tick(new TickEvent.ClientTickEvent());
			ForgeServer.tick(new TickEvent.ServerTickEvent());
		}
	}

	public static void main(String[] args) {
		join();
		System.out.println("Policy: " + ClientRuntime.policy());
		for (var i = 0; i < 2; i++) {
			Freecam.toggle();
			tick(1);
			System.out.println("Camera on: " + Freecam.isEnabled());
		}
	}
}
