package aln.SpawnCommands;

import java.util.List;

import unnamed.ab;
import unnamed.ad;
import unnamed.uf;

// ====================   /back
public class CommandBack implements ab {

	public int compareTo(Object arg0) {
		return 0;
	}

	public String c() {
		return Do.getConfigArrayValue(SpawnCommands.commandNames, "back");
	}

	public String c(ad par1ICommandSender) {
		return "/"+ Do.getConfigArrayValue(SpawnCommands.commandNames, "back")
		+ " - Teleports you back to where you were before your last teleport or death.";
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
		if ( Do.getConfigArrayValue(SpawnCommands.commandPermissions, "back").equalsIgnoreCase("op")
				&& ! Do.IsOp(player)
				){
			Do.Say(player, "Op only command.  You are not an op.");
			return;
		}
		if ( Do.getConfigArrayValue(SpawnCommands.commandPermissions, "back").equalsIgnoreCase("enabled")
				&& ! SpawnCommands.advancedCommandsAreEnabled()
				){
			Do.Say(player, "Advanced spawn commands are not enabled.");
			return;
		}


		// Any parameter: show help
		if( params.length > 0 ) {
			SpawnCommands.showHelp(player);
			return;
		}

		// The file every teleport and the death hook write.
		String filePathAndName = SpawnCommands.configBasePath
				+ player.getDisplayName() + "/_"+ player.getDisplayName()
				+ "_GoBackLocation";

		if ( ! Do.fileExists(filePathAndName) ){
			Do.Say(player, "There is no location to go back to.");
			return;
		}

		// The place being left becomes the new go-back location, so a second /back returns.
		SpawnCommands.GoToLocationFile(player, filePathAndName);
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
