/*
 * Checks /spawn and its variants: world, named and bed spawns, the position query, help,
 * permissions and name rules. It also covers the safe-spot search with its block list and the
 * refusal of bad location files.
 */
package aln.SpawnCommands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import unnamed.Block;

public class SpawnTest extends ServerSession {

	@Test
	public void spawnGoesToTheWorldSpawnAndSavesTheGoBackLocation() {
		moveTo(-1, 10.7, 64, 20.2);
		type("/spawn");
		assertAt(0, 0.5, 64, 0.5);
		// Leaving from (10.7, 64, 20.2) in dimension -1 saves the floored spot 10, 64, 20 as the
		// go-back location.
		assertEquals("10.0,64.0,20.0,0.0,0.0,-1", Do.FileToString(BASE + "Steve/_Steve_GoBackLocation"));
	}

	@Test
	public void spawnNameGoesToPersonalAndSharedLocationsAcrossDimensions() {
		type("/spawn+ enable");
		moveTo(-1, 5.5, 64, 5.5);
		type("/spawn+ nether");
		moveTo(0, 100.5, 64, 100.5);
		type("/spawn+ @hub");
		moveTo(0, 0.5, 64, 0.5);

		type("/spawn nether");
		assertAt(-1, 5.5, 64, 5.5);
		type("/spawn @hub");
		assertAt(0, 100.5, 64, 100.5);
		// Each teleport overwrites the go-back file with the place being left. After /spawn @hub
		// it therefore holds nether, not the world spawn.
		assertEquals("5.0,64.0,5.0,0.0,0.0,-1", Do.FileToString(BASE + "Steve/_Steve_GoBackLocation"));
		assertEquals("Named location '@gone' does not exist.\n", type("/spawn @gone"));
	}

	@Test
	public void spawnDotGoesToTheBedSpawnPoint() {
		moveTo(-1, 30.5, 64, 30.5);
		// Without a bed spawn point the player stays put.
		assertEquals("Bed spawn point is not set.\n", type("/spawn."));
		assertAt(-1, 30.5, 64, 30.5);
		moveTo(0, 7.5, 64, 8.5);
		type("/spawn!");
		moveTo(-1, 30.5, 64, 30.5);
		type("/spawn.");
		assertAt(0, 7.5, 64, 8.5);
		assertEquals("30.0,64.0,30.0,0.0,0.0,-1", Do.FileToString(BASE + "Steve/_Steve_GoBackLocation"));
	}

	@Test
	public void spawnBangSetsTheBedSpawnPointInTheMainWorldOnly() {
		moveTo(-1, 7.5, 64, 8.5);
		assertEquals("Cannot set the bed/home location in this dimension.\n", type("/spawn!"));
		// The refusal in dimension -1 leaves no bed location in dimension 0.
		assertNull(player.getBedLocation(0));
		moveTo(0, 7.5, 70, 8.5);
		assertEquals("Your bed/home location is now set.\n", type("/spawn!"));
		// Asked for y 70, the bed location and the player land on y 64, with x and z floored.
		assertEquals("7 64 8", player.getBedLocation(0).posX + " " + player.getBedLocation(0).posY + " " + player.getBedLocation(0).posZ);
		assertAt(0, 7.5, 64, 8.5);
	}

	@Test
	public void spawnQueryShowsPositionWorldSpawnAndBedSpawn() {
		moveTo(-1, -2.3, 64, 3.9);
		// Coordinates are floored, -2.3 to x-3 and 3.9 to z3.
		assertEquals("Steve is at ( x-3, y64, z3 ) not in the same dimension as\n"
				+ "World spawn coordinates ( x0, y64, z0 )\n"
				+ "Bed spawn point is not set.\n", type("/spawn?"));
	}

	@Test
	public void spawnHelpAndAWrongArgumentCountShowTheQuickHelp() {
		assertTrue(type("/spawnhelp").startsWith("§RSpawnCommands quick help:\n"));
		assertTrue(type("/spawn a b").startsWith("§RSpawnCommands quick help:\n"));
		// An argument to /spawn? also counts as a wrong count.
		assertTrue(type("/spawn? x").startsWith("§RSpawnCommands quick help:\n"));
	}

	@Test
	public void opAndEnabledPermissionsRefuse() {
		// Steve is still an op, so /spawn base passes the op check. It is then refused by
		// spawnName=enabled while advanced commands are off.
		rewrite(BASE + "_commandPermissions.config", "spawn=op\nspawnName=enabled\n");
		assertEquals("Spawning to a named location is an advanced command and is not enabled for SpawnCommands.\n",
				type("/spawn base"));
		deop();
		assertEquals("Op only command.  You are not an op.\n", type("/spawn"));
	}

	@Test
	public void namesTakeOnlyLettersDigitsAndDashes() {
		type("/spawn+ enable");
		assertEquals("Named locations must use only numbers, letters, and '-'\n", type("/spawn+ my_home"));
		// Filtering ../x gives x, which differs from the typed name, so it is refused like
		// my_home.
		assertEquals("Named locations must use only numbers, letters, and '-'\n", type("/spawn ../x"));
	}

	@Test
	public void theSafeSpotSearchGoesUpOutOfBlocksAndDownIntoPits() {
		type("/spawn+ enable");
		player.worldObj.setBlock(3, 64, 3, Block.stone.blockId);
		player.worldObj.setBlock(3, 65, 3, Block.stone.blockId);
		type("/spawn+ pillar 3 64 3");
		// Stone at y 64 and 65 lifts the player to 66.
		assertAt(0, 3.5, 66, 3.5);
		player.worldObj.setBlock(9, 63, 9, 0);
		type("/spawn+ pit 9 80 9");
		// With the block at y 63 removed, a target of y 80 drops to 63.
		assertAt(0, 9.5, 63, 9.5);
	}

	@Test
	public void lavaUnderTheFeetBecomesCobblestone() {
		type("/spawn+ enable");
		player.worldObj.setBlock(4, 63, 4, Block.lavaStill.blockId);
		type("/spawn+ lava 4 64 4");
		// Lava under the target spot is replaced before the player stands there.
		assertEquals(Block.cobblestone.blockId, player.worldObj.getBlockId(4, 63, 4));
	}

	@Test
	public void theBlockListAddsIdsAndIdMetaPairsAndReportsBadNumbers() {
		type("/spawn+ enable");
		// Comment lines are skipped and a bare id matches any meta value. An id:meta entry matches
		// that meta only, and x7 is reported as not a number.
		rewrite(BASE + "_canSpawnInsideBlockNameList.config", "// list\n5\n6:3 // sapling\nx7\n");
		player.worldObj.setBlock(2, 64, 2, 5, 9);
		player.worldObj.setBlock(3, 64, 3, 6, 3);
		player.worldObj.setBlock(4, 64, 4, 6, 1);
		assertTrue(type("/spawn+ a 2 64 2").contains(
				"ERROR SpawnCommands Config: file canSpawnInsideBlockList BlockID 'x7' is not a number."));
		// Id 5 with meta 9 still matches the bare 5, so the player stays at y 64.
		assertAt(0, 2.5, 64, 2.5);
		type("/spawn+ b 3 64 3");
		assertAt(0, 3.5, 64, 3.5);
		type("/spawn+ c 4 64 4");
		// Id 6 with meta 1 is not listed, so the player moves up to 65.
		assertAt(0, 4.5, 65, 4.5);
	}

	@Test
	public void aLocationFileWithoutSixValuesIsRefused() {
		type("/spawn+ enable");
		Do.StringToFile(BASE + "Steve/broken", "1.0,64.0,2.0");
		// Three values instead of six fail the teleport, and the player stays at the world spawn.
		assertEquals("Internal Error: expected 6 values: x y z yaw pitch then dimensionID. Teleport failed.\n",
				type("/spawn broken"));
		assertAt(0, 0.5, 64, 0.5);
	}
}
