/*
 * Drives the edge crouch mod through the stub client. Each test places the player on the 3 x 3
 * stone platform, sets its position and velocity, fires the end-of-tick event and reads back
 * whether the player was set sneaking. Setup puts the player on the ground, wires the player and
 * world into the client, re-enables the mod with an Alt press if it is off, and settles the player
 * at the centre.
 */
package com.example.edgecrouch;

import static org.junit.jupiter.api.Assertions.*;

import example.ExampleClient;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.function.Consumer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.*;
import org.junit.jupiter.api.*;

class EdgeCrouchModTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own platform, player and
     * client, and block edits never reach another test.
     */
    private final class_638 world = ExampleClient.stonePlatform();
    private final class_746 player = new class_746();
    private final class_310 client = new class_310();

    @BeforeAll
    static void loadMods() {
        ExampleClient.loadClientMods();
    }

    @BeforeEach
    void enabledInTheMiddle() {
        player.onGround = true;
        client.field_1687 = world;
        client.field_1724 = player;
        if (!EdgeCrouchMod.isEnabled()) {
            pressAlt();
        }
        at(1.5, 1.5, 0, 0);
    }

    private boolean at(double x, double z, double velocityX, double velocityZ) {
        player.pos = new class_243(x, 64, z);
        player.velocity = new class_243(velocityX, 0, velocityZ);
        return tick();
    }

    private boolean tick() {
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
        return player.sneaking;
    }

    /**
     * Left Alt down then up queues one press in the stub key, which the mod reads on its next
     * tick; the press alone changes nothing.
     */
    private static void pressAlt() {
        class_304.setKey(342, true);
        class_304.setKey(342, false);
    }

    @Test
    void loadRegistersTheModAndTicksWithoutPlayerOrWorldChangeNothing() {
        client.field_1724 = null;
        // The queued press survives the tick with no player and the tick with no world, and is
        // taken only on the first tick that has both.
        pressAlt();
        tick();
        client.field_1724 = player;
        client.field_1687 = null;
        tick();
        assertTrue(EdgeCrouchMod.isEnabled());
        client.field_1687 = world;
        tick();
        assertFalse(EdgeCrouchMod.isEnabled());
    }

    @Test
    void toggleShowsTheStateAndReleasesTheCrouch() {
        at(2.8, 1.5, 0, 0);
        pressAlt();
        assertFalse(tick());
        assertEquals("§6[Edge Crouch] §fdisabled", player.actionBar.getString());
        pressAlt();
        assertTrue(tick());
        assertEquals("§6[Edge Crouch] §fenabled", player.actionBar.getString());
        // Two presses before one tick leave the mod enabled, so the tick takes both rather than
        // one.
        pressAlt();
        pressAlt();
        tick();
        assertTrue(EdgeCrouchMod.isEnabled());
    }

    @Test
    void crouchesStandingNearAnySideAndReleasesBackFromIt() {
        for (double[] side : new double[][] {{1.5, 0.2}, {1.5, 2.8}, {2.8, 1.5}, {0.2, 1.5}}) {
            assertTrue(at(side[0], side[1], 0, 0));
            assertFalse(at(1.5, 1.5, 0, 0));
        }
    }

    @Test
    void standsAsideInTheAirSpectatingGlidingSwimmingOrInWaterAndForAHeldSneakKey() {
        // Each setter makes its state hold when given true; onGround is negated, so true means
        // airborne.
        List<Consumer<Boolean>> states = List.of(on -> player.onGround = !on, on -> player.spectator = on,
                on -> player.fallFlying = on, on -> player.swimming = on, on -> player.touchingWater = on);
        for (Consumer<Boolean> state : states) {
            assertTrue(at(2.8, 1.5, 0, 0));
            state.accept(true);
            assertFalse(tick());
            state.accept(false);
        }
        assertTrue(at(2.8, 1.5, 0, 0));
        // Left Shift is held while the player moves to the centre and the mod is toggled off, yet
        // the player still sneaks.
        class_304.setKey(340, true);
        at(1.5, 1.5, 0, 0);
        pressAlt();
        boolean sneaking = tick();
        class_304.setKey(340, false);
        assertTrue(sneaking);
    }

    @Test
    void walkingChecksOnlyTheWayOfMotionAndADiagonalBothAxes() {
        // At 0.2 from the east edge but moving west, the edge is behind the player, so there is no
        // crouch; the diagonals cross the x edge and then the z edge.
        assertFalse(at(2.8, 1.5, -0.2, 0));
        assertTrue(at(2.8, 1.5, 0.2, 0.2));
        at(1.5, 1.5, 0, 0);
        assertTrue(at(1.5, 2.8, 0.2, 0.2));
    }

    @Test
    void aOneBlockDropIsAnEdgeAndASlabIsOneOnlyOverASlab() {
        world.setBlock(new class_2338(3, 62, 1), class_2248.STONE);
        assertTrue(at(2.8, 1.5, 0, 0));
        world.setBlock(new class_2338(1, 63, 1), new class_2482(false));
        world.setBlock(new class_2338(1, 62, 1), new class_2482(true));
        player.pos = new class_243(1.5, 63.5, 1.5);
        assertTrue(tick());
        world.setBlock(new class_2338(1, 62, 1), class_2248.STONE);
        assertFalse(tick());
    }

    @Test
    void aTickThatThrowsIsLoggedAndTheNextTickWorks() {
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        // A null position makes the handler fail; tick() still returns normally, and the error
        // goes only to the captured stream.
        player.pos = null;
        tick();
        System.setErr(err);
        assertTrue(log.toString().contains("Error in Edge Crouch tick handler"));
        assertTrue(at(2.8, 1.5, 0, 0));
    }
}
