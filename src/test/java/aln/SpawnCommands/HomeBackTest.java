/*
 * Checks /home, /sethome, /back and the death hook by typing commands as the op player, then
 * comparing chat replies, positions and the go-back file.
 */
package aln.SpawnCommands;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import standin.Runner;

public class HomeBackTest extends ServerSession {

	@Test
	public void homeGoesToTheBedSpawnOrANamedLocation() {
		moveTo(0, 7.5, 64, 8.5);
		type("/sethome");
		moveTo(0, 40.5, 64, 40.5);
		type("/home");
		assertAt(0, 7.5, 64, 8.5);

		assertEquals("Using /home and /sethome with named locations is not enabled in the misc config file.\n",
				type("/home base"));
		// Named homes are off by default; the new modified time makes the next command reload the
		// misc config.
		rewrite(BASE + "_miscellaneous.config", "HomeWithNamedLocations=true\n");
		moveTo(-1, 20.5, 64, 20.5);
		assertEquals("base location is now set.\n", type("/sethome base"));
		moveTo(0, 0.5, 64, 0.5);
		type("/home base");
		assertAt(-1, 20.5, 64, 20.5);
	}

	@Test
	public void backNeedsAdvancedCommandsByDefault() {
		assertEquals("Advanced spawn commands are not enabled.\n", type("/back"));
	}

	@Test
	public void backReturnsToTheDeathPlaceAndThenBackAgain() {
		type("/spawn+ enable");
		assertEquals("There is no location to go back to.\n", type("/back"));
		moveTo(-1, 30.5, 64, 30.5);
		// Dying in dimension -1 respawns the player at the world spawn.
		Runner.die(player);
		assertAt(0, 0.5, 64, 0.5);
		type("/back");
		assertAt(-1, 30.5, 64, 30.5);
		// The spot the first /back left became the go-back location.
		type("/back");
		assertAt(0, 0.5, 64, 0.5);
	}

	@Test
	public void deathSavesWhereThePlayerDiedAsTheGoBackLocation() {
		moveTo(-1, 30.7, 64, -2.2);
		Runner.die(player);
		// Coordinates are floored: 30.7 gives 30.0 and -2.2 gives -3.0.
		assertEquals("30.0,64.0,-3.0,0.0,0.0,-1", Do.FileToString(BASE + "Steve/_Steve_GoBackLocation"));
	}
}
