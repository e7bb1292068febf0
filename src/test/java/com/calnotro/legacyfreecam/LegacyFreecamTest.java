/*
 * Runs the mod's client and server together through Example's host loop over the stub connection.
 * send delivers raw bytes from one end and then ticks once. ends turns the camera on, runs a cause
 * and checks that the camera is off two ticks later. ModList, the Minecraft instance and the
 * server's grants are static and shared by all test methods.
 */
package com.calnotro.legacyfreecam;

import static com.calnotro.legacyfreecam.api.Feature.*;
import static com.calnotro.legacyfreecam.client.CameraGuard.*;
import static com.calnotro.legacyfreecam.client.ClientRuntime.*;
import static net.xolt.freecam.Freecam.*;
import static org.junit.Assert.*;

import com.calnotro.legacyfreecam.client.*;
import com.calnotro.legacyfreecam.forge.*;

import io.netty.buffer.Unpooled;

import java.nio.ByteBuffer;

import org.junit.Test;

import net.minecraft.network.*;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.fml.ModList;
import net.xolt.freecam.tripod.TripodSlot;
import net.xolt.freecam.util.FreeCamera;

public class LegacyFreecamTest {
	private static void send(Connection from, byte[] data) {
		from.send(new FriendlyByteBuf(Unpooled.wrappedBuffer(data)));
		Example.tick(1);
	}

	// On, then off by the cause.
	private static void ends(Runnable cause) {
		toggle();
		Example.tick(1);
		assertTrue(isEnabled());
		cause.run();
		Example.tick(2);
		assertFalse(isEnabled());
	}

	@Test
	public void loadRefusesNormalFreecam() {
		ModList.get().ids.add("freecam");
		assertThrows(IllegalStateException.class, LegacyFreecamForge::new);
		// ModList is one shared instance, so the id must be removed or later loads would throw
		// too.
		ModList.get().ids.clear();
	}

	@Test
	public void cameraFollowsTheGrant() {
		Connection.join();
		// The client's end now drops everything it sends, so the toggle after it never gets a
		// grant.
		MC.m_91403_().m_6198_().peerModded = false;
		Example.tick(2);
		toggle();
		Example.tick(1);
		assertFalse(isEnabled());
		final var old = Example.join();
		// A fresh join alone ends the camera, and so does losing the client world.
		ends(Connection::join);
		ends(() -> MC.f_91073_ = null);
		final var player = Example.join();
		toggleTripod(TripodSlot.ONE);
		toggleTripod(TripodSlot.ONE);
		Example.tick(2);
		toggleTripod(TripodSlot.ONE);
		assertFalse(isEnabled());
		Example.tick(150);
		// The test requires that none of these end the camera: 21 bytes on the old player's
		// connection, 31 bytes to the client and 2 bytes to the server, which ModServer ignores.
		send(old.f_8906_.connection(), new byte[21]);
		send(player.f_8906_.connection(), new byte[31]);
		send(MC.m_91403_().m_6198_(), new byte[2]);
		assertTrue(isEnabled());
		// Turning the camera off takes effect at once, with no tick needed.
		toggle();
		assertFalse(isEnabled());
		// Each server or client event here must end a running camera within two ticks.
		ends(() -> ForgeServer.changedWorld(new PlayerEvent.PlayerChangedDimensionEvent(player)));
		ends(() -> ForgeServer.respawn(new PlayerEvent.PlayerRespawnEvent(player)));
		// A malformed packet sent to the client also ends the camera.
		ends(() -> send(player.f_8906_.connection(), new byte[2]));
		ends(() -> ForgeClient.loggingOut(new ClientPlayerNetworkEvent.LoggingOut()));
		ends(() -> {
			ForgeServer.stopping(new ServerStoppingEvent());
			// Stopping the server ends renewals; these 100 ticks plus the 2 in ends pass the
			// client's 100-tick silence limit.
			Example.tick(100);
		});
	}

	@Test
	public void placementAndPolicyQueries() {
		MC.f_91073_ = null;
		assertFalse(canPlace(0, 0, 0));
		assertTrue(canEdit(UNLOADED_CHUNKS));
		assertEquals("legacyfreecam.policy.required", policyHint(UNLOADED_CHUNKS));
		final var player = Example.join();
		// The server's mask 3 lacks UNLOADED_CHUNKS, so the hint changes from required to denied.
		assertEquals("legacyfreecam.policy.denied", policyHint(UNLOADED_CHUNKS));
		assertEquals("Component[key=k, style=GRAY]", PolicyText.hint("k").toString());
		// The default maximum speed of 4 caps a request of 9, and NaN or a negative request gives
		// 0.
		assertEquals(4, speed(9), 0);
		assertEquals(0, speed(Double.NaN) + speed(-1), 0);
		// Chunk columns at x -1 and 2 now count as unloaded.
		MC.f_91073_.loaded = (chunkX, chunkZ) -> chunkX != -1 && chunkX != 2;
		// The point is 15 blocks from the player, and its box spans blocks 9 to 10 in x, which is
		// chunk 0 and loaded.
		assertTrue(canPlace(10, 5, -10));
		// 65 is past the 64 limit in both cases, and at x -0.2 the box reaches block -1, which is
		// chunk -1 and unloaded.
		assertFalse(canPlace(65, 0, 0) || canPlace(0, 0, -65) || canPlace(-0.2, 0, 5));
		MC.f_91074_.x = 30;
		final var camera = new FreeCamera(MC.f_91074_);
		// From x 30 the grown box spans blocks 29 to 50, which is chunks 1 to 3 and includes
		// unloaded chunk 2.
		assertFalse(canMove(camera, new Vec3(20, 0, 0)));
		// CAMERA and UNLOADED_CHUNKS: speed 1, no chunk checks.
		send(player.f_8906_.connection(), ByteBuffer.allocate(21).putInt(1, 5).putDouble(5, 4).putDouble(13, 64).array());
		assertEquals(1, speed(3), 0);
		assertTrue(canMove(camera, new Vec3(20, 0, 0)));
	}
}
