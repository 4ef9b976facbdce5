/*
 * Shows the mod's quick help after the same gate the other commands use: reload permissions and
 * misc config, refuse if the "spawnhelp" permission is "op" and the sender isn't an op, or
 * "enabled" while advanced commands are off, then call SpawnCommands.showHelp. Both the command
 * name and the usage text come from commandNames.
 */
package aln.SpawnCommands;

import java.util.List;

import unnamed.ab;
import unnamed.ad;
import unnamed.uf;

// ====================   quick help command
public class CommandSpawnHelp implements ab {

	/**
	 * Always returns 0, so every instance compares equal to any object.
	 */
	public int compareTo(Object arg0) {
		return 0;
	}

	public String c() {
		return Do.getConfigArrayValue(SpawnCommands.commandNames, "spawnhelp");
	}

	public String c(ad par1ICommandSender) {
		return "/"+ Do.getConfigArrayValue(SpawnCommands.commandNames, "spawnhelp")
		+ " - Displays quick help for this mod.";
	}

	public List b() {
		return null;
	}

	public void b(ad sender, String[] params) {
		uf player;
		if( sender instanceof uf )
			player = (uf) sender;
		else
			return; // Error, this is intended for players only.

		// Don't do anything in the client side.
		if (player.q.I) return;

		// Load permissions file and misc. config values
		SpawnCommands.loadCommandPermissions();
		SpawnCommands.loadMiscConfig();

		// Check command permissions
		if ( Do.getConfigArrayValue(SpawnCommands.commandPermissions, "spawnhelp").equalsIgnoreCase("op")
				&& ! Do.IsOp(player)
				){
			Do.Say(player, "Op only command.  You are not an op.");
			return;
		}
		// Any other permission value, matched case-insensitively, falls through to showing help.
		if ( Do.getConfigArrayValue(SpawnCommands.commandPermissions, "spawnhelp").equalsIgnoreCase("enabled")
				&& ! SpawnCommands.advancedCommandsAreEnabled()
				){
			Do.Say(player, "Advanced spawn commands are not enabled.");
			return;
		}


		SpawnCommands.showHelp(player);
	}

	public boolean a(ad par1ICommandSender) {
		return true;
	}

	public List a(ad par1ICommandSender,
			String[] par2ArrayOfStr) {
		return null;
	}

	public boolean a(String[] par1ArrayOfStr, int par2) {
		return false;
	}

}
