/*
 * Checks what server start does: writing the config files, registering the commands, importing an
 * old config folder and applying renamed commands.
 */
package aln.SpawnCommands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

public class StartTest extends ServerSession {

	@Test
	public void serverStartWritesTheConfigAndRegistersTheCommands() {
		for (String name : new String[] { "_miscellaneous.config", "_commandPermissions.config",
				"_commandNames.config", "_canSpawnInsideBlockNameList.config" }) {
			assertTrue(name, Do.fileExists(BASE + name));
		}
		assertTrue(Do.folderExists(BASE + "_sharedNamedLocations"));
		for (String command : new String[] { "spawn", "spawn.", "spawn!", "spawn?", "back", "spawn+",
				"spawn-", "spawns", "home", "sethome", "spawnhelp" }) {
			// Each command answers help rather than being unknown, so all eleven are registered.
			assertFalse(command, type("/" + command + " help").contains("Unknown command."));
		}
	}

	@Test
	public void anOldConfigFolderIsImportedAndANoPermissionIsNotRegistered() throws Exception {
		// Removing the world folder leaves only the old config folder for the start to import.
		delete(new File("world"));
		Do.StringToFile("./config/SpawnCommands/_commandPermissions.config", "spawns=no\n");
		Do.StringToFile("./config/SpawnCommands/Steve_GoBackLocation", "1.0,64.0,2.0,0.0,0.0,0");
		Do.StringToFile("./config/SpawnCommands/NamesEnabled", "");
		Do.StringToFile("./config/SpawnCommands/canSpawnInsideBlockList", "5\n");
		restart();

		assertFalse(Do.folderExists("./config/SpawnCommands"));
		// The old go-back file moves into the player's folder under its new name.
		assertEquals("1.0,64.0,2.0,0.0,0.0,0", Do.FileToString(BASE + "Steve/_Steve_GoBackLocation"));
		assertFalse(Do.fileExists(BASE + "Steve_GoBackLocation"));
		assertFalse(Do.fileExists(BASE + "NamesEnabled"));
		// The imported misc config holds these three keys, and the NamesEnabled file is not
		// carried over.
		assertEquals("AdvancedCommandsEnabled=true\nallowWithCheatsDisabled=true\nHomeWithNamedLocations=true\n",
				Do.FileToString(BASE + "_miscellaneous.config"));
		assertEquals("5\n", Do.FileToString(BASE + "_canSpawnInsideBlockNameList.config"));
		// spawns=no in the imported permissions keeps /spawns from being registered.
		assertEquals("Unknown command.\n", type("/spawns"));
	}

	@Test
	public void aRenamedCommandTakesItsNewNameAfterARestart() throws Exception {
		rewrite(BASE + "_commandNames.config",
				Do.FileToString(BASE + "_commandNames.config").replace("spawns=spawns", "spawns=places"));
		// Command names are applied at start, so the new name takes effect only after the restart.
		restart();

		assertEquals("Unknown command.\n", type("/spawns"));
		assertEquals("You have no named locations.\n", type("/places"));
	}
}
