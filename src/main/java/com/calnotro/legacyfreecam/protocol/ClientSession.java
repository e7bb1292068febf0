package com.calnotro.legacyfreecam.protocol;

import com.calnotro.legacyfreecam.api.Policy;

import java.util.function.Consumer;

/**
 * Client side of the grant handshake: at most one request is pending at a time, and a grant lapses
 * unless it is renewed.
 */
public final class ClientSession {
	private final Consumer<Packet> sender;
	/**
	 * True only after connect saw the mod on the server; no packet is sent otherwise.
	 */
	private boolean managed;
	private Policy policy = Policy.NONE;
	private int granted;
	private int pending;
	private long heard;

	public ClientSession(Consumer<Packet> sender) {
		this.sender = sender;
	}

	public boolean managed() {
		return managed;
	}

	public Policy policy() {
		return policy;
	}

	public int granted() {
		return granted;
	}

	public int pending() {
		return pending;
	}

	public void reset() {
		managed = false;
		reject();
	}

	// Stays managed, so a broken server is not greeted again.
	public void reject() {
		policy = Policy.NONE;
		granted = pending = 0;
	}

	/**
	 * Drops any earlier grant and request, then greets with mode 0 only when the server has the
	 * mod.
	 */
	public void connect(boolean present, long tick) {
		reset();
		managed = present;
		if (present) sender.accept(new Packet(0, null));
	}

	// True when the mode is granted; else asks for it, once.
	public boolean enter(int mode, long tick) {
		// Mode 0 counts as granted when nothing is held.
		if (granted == mode) return true;
		// A second request waits until the first is answered or expires.
		if (managed && pending == 0) {
			pending = mode;
			heard = tick;
			sender.accept(new Packet(mode, null));
		}
		return false;
	}

	public void exit() {
		// Gives back only what was held or asked for, so a repeated exit sends nothing.
		if (managed && (granted != 0 || pending != 0)) sender.accept(new Packet(0, null));
		granted = pending = 0;
	}

	public void receive(Packet packet, long tick) {
		if (packet.policy() == null) throw new IllegalArgumentException("No policy");
		policy = packet.policy();
		// An answer for a mode neither asked for nor held is ignored, but its policy is still
		// kept; mode 0 always clears.
		if (packet.mode() != 0 && packet.mode() != pending && packet.mode() != granted) return;
		granted = packet.mode();
		pending = 0;
		heard = tick;
	}

	/**
	 * After 101 ticks without word, both grant and request end; managed and policy remain.
	 */
	public void tick(long tick) {
		// The server renews a grant every 20 ticks; an unanswered request ends the same way.
		if (tick - heard > 100) granted = pending = 0;
	}
}
