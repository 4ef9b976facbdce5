package aln.SpawnCommands;

import java.util.List;

import unnamed.ab;
import unnamed.ad;
import unnamed.uf;

/**
 * Handles /home. With no argument it goes to the bed spawn point. With one name it goes to a
 * per-player or shared location file, when HomeWithNamedLocations is true.
 */
public class CommandHome implements ab {

	public int compareTo(Object arg0) {
		return 0;
	}

	@Override
	public String c() {
		return Do.getConfigArrayValue(SpawnCommands.commandNames, "home");
	}

	@Override
	public String c(ad par1ICommandSender) {
		return "/"+ Do.getConfigArrayValue(SpawnCommands.commandNames, "home")
				+ "   or  /"+ Do.getConfigArrayValue(SpawnCommands.commandNames, "home")
				+ " mybasename   to go to bed or named locations.";
	}

	@Override
	public List b() {
		return null;
	}

	@Override
	public void b(ad sender, String[] params) {
		uf player;
		if( !( sender instanceof uf ) )
			return; // Error, this is intended for players only.
		else
			player = (uf) sender;

		// Don't do anything in the client side.
		if (player.q.I) return;


		// Load permissions file and misc. config values
		SpawnCommands.loadCommandPermissions();
		SpawnCommands.loadMiscConfig();

		// Check command permissions
		if ( Do.getConfigArrayValue(SpawnCommands.commandPermissions, "home").equalsIgnoreCase("op") &&
				! Do.IsOp(player) ){
			Do.Say(player, "Op only command.  You are not an op.");
			return;
		}
		if ( Do.getConfigArrayValue(SpawnCommands.commandPermissions, "home").equalsIgnoreCase("enabled")
				&& ! SpawnCommands.advancedCommandsAreEnabled() ){
			Do.Say(player, "Advanced spawn commands are not enabled.");
			return;
		}


		// ==================   /home
		if( params.length == 0 ){
			SpawnCommands.GoToBedSpawnPoint(player);
			return;
		}


		// ============= help
		if( params.length > 1 || params[0].equalsIgnoreCase("help") ){
			SpawnCommands.showHelp(player);
			return;
		}


		// Check misc config value for HomeWithNamedLocations
		if( ! Do.getConfigArrayValueBoolean(SpawnCommands.miscConfigArray, "HomeWithNamedLocations") ){
			Do.Say(player, "Using /"+ Do.getConfigArrayValue(SpawnCommands.commandNames, "home")
				+ " and /" + Do.getConfigArrayValue(SpawnCommands.commandNames, "sethome")
				+ " with named locations is not enabled in the misc config file.");
			return;
		}


		// ==================   /home name   (or /home @name)
		boolean isSharedName = false;

		// A leading '@' selects the shared location folder, and "@" alone ends with no message.
		if( params[0].substring(0, 1).equals("@") ){
			isSharedName = true;
			params[0] = params[0].substring(1, params[0].length());
			if( params[0].length() == 0 )
				return;
		}

		// Named locations only contain letters, numbers and '-'
		String theName = params[0];
		theName = theName.replaceAll("[^a-zA-Z0-9\\-]", "");
		if( ! theName.contentEquals( params[0] ) ){
			Do.Say(player, "Named locations must use only numbers, letters, and '-'");
			return;
		}
		theName = theName.toLowerCase();


		String filePathAndName;
		if( isSharedName )
			filePathAndName = SpawnCommands.configBasePath + SpawnCommands.folderSharedNamedLocations + "/" + theName;
		else
			filePathAndName = SpawnCommands.configBasePath
				+ player.getDisplayName() + "/" + theName;

		if ( ! Do.fileExists(filePathAndName) ){
			Do.Say(player, "Named location '"+ ( isSharedName ? "@" : "" ) + theName +"' does not exist.");
			return;
		}

		SpawnCommands.GoToLocationFile(player, filePathAndName);
	}

	@Override
	public boolean a(ad par1ICommandSender) {
		return true;
	}

	@Override
	public List a(ad par1ICommandSender,
			String[] par2ArrayOfStr) {
		return null;
	}

	@Override
	public boolean a(String[] par1ArrayOfStr, int par2) {
		return false;
	}
}
