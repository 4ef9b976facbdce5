/*
 * Checks /spawn+, /spawn-, /spawns and /sethome with named locations, including shared @names, the
 * advanced-commands switch and op-only defaults.
 */
package aln.SpawnCommands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class NamedLocationsTest extends ServerSession {

	@Test
	public void spawnPlusCreatesPersonalSharedAndCoordinateLocations() {
		// Coordinate locations need advanced commands, which start disabled.
		assertEquals("Creating a named location with coordinates is an advanced spawn command and is not enabled.\n",
				type("/spawn+ far 10 70 -5"));
		type("/spawn+ enable");
		moveTo(-1, 12.7, 64, -3.2);
		// The name is lowercased, so Base is stored in the file base.
		assertEquals("Using your current coordinates.\nbase location is now set.\n", type("/spawn+ Base"));
		// The six values are x y z yaw pitch dimension, with x and z floored: 12.7 gives 12.0 and
		// -3.2 gives -4.0.
		assertEquals("12.0,64.0,-4.0,0.0,0.0,-1", Do.FileToString(BASE + "Steve/base"));
		type("/spawn+ @hub");
		assertEquals("12.0,64.0,-4.0,0.0,0.0,-1", Do.FileToString(BASE + "_sharedNamedLocations/hub"));
		assertEquals("Using ( x10, y70, z-5 ) in this dimension.\nfar location is now set.\n", type("/spawn+ far 10 70 -5"));
		// The requested y of 70 is stored as 64, where the player ends up, and the location is
		// made in the current dimension -1.
		assertEquals("10.0,64.0,-5.0,0.0,0.0,-1", Do.FileToString(BASE + "Steve/far"));
		assertAt(-1, 10.5, 64, -4.5);
	}

	@Test
	public void spawnPlusEnableAndDisableSwitchAdvancedCommandsForOps() {
		assertEquals("Advanced commands are now §eEnabled§r for SpawnCommands.\n", type("/spawn+ enable"));
		assertTrue(Do.FileToString(BASE + "_miscellaneous.config").contains("AdvancedCommandsEnabled=true\n"));
		assertEquals("Advanced commands are now §eDisabled§r for SpawnCommands.\n", type("/spawn+ disable"));
		assertTrue(Do.FileToString(BASE + "_miscellaneous.config").contains("AdvancedCommandsEnabled=false\n"));
		deop();
		// Enable and disable are refused to a non-op.
		assertTrue(type("/spawn+ enable").contains("is an op only command.  You are not an op."));
	}

	@Test
	public void spawnMinusRemovesANamedLocation() {
		type("/spawn+ enable");
		type("/spawn+ base");
		assertEquals("base location is now removed.\n", type("/spawn- base"));
		assertEquals("Named location 'base' does not exist.\n", type("/spawn base"));
		// The removed file no longer counts in the list.
		assertEquals("You have no named locations.\n", type("/spawns"));
	}

	@Test
	public void spawnMinusOfASharedNameIsForOpsByDefault() {
		type("/spawn+ enable");
		type("/spawn+ @hub");
		deop();
		assertEquals("Removing a shared §e@§Rname is an op only command.  You are not an op.\n", type("/spawn- @hub"));
		// The refusal leaves the shared file in place.
		assertTrue(Do.fileExists(BASE + "_sharedNamedLocations/hub"));
	}

	@Test
	public void spawnsListsSharedThenOwnLocationsGreyInAnotherDimension() {
		type("/spawn+ enable");
		type("/spawn+ @hub");
		type("/spawn+ base");
		moveTo(-1, 5.5, 64, 5.5);
		type("/spawn+ nether");
		moveTo(0, 0.5, 64, 0.5);
		// Shared names come first with an @. The name nether, saved in dimension -1, is grey while
		// the player is in dimension 0.
		assertEquals("§e:  §a@§r§ehub  §ebase  §7nether  §e.§R\n", type("/spawns"));
	}

	@Test
	public void sethomeSetsTheBedSpawnPointAndNamesOnlyWhenEnabled() {
		moveTo(0, 7.5, 64, 8.5);
		type("/sethome");
		// The bed spawn x is the floored block coordinate, 7 for 7.5.
		assertEquals(7, player.getBedLocation(0).posX);
		assertEquals("Using /home and /sethome with named locations is not enabled in the misc config file.\n",
				type("/sethome base"));
		// The refused /sethome name writes no file.
		assertFalse(Do.fileExists(BASE + "Steve/base"));
	}
}
