/*
 * A client-side link that sends raw bytes and has setup and availability calls.
 */
package com.calnotro.legacyfreecam.client;

public interface ClientTransport {
	void initialize();

	boolean available();

	void send(byte[] data);
}
