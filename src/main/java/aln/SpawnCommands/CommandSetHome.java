package aln.SpawnCommands;

import java.util.List;

import unnamed.ab;
import unnamed.ad;
import unnamed.aqz;
import unnamed.jv;
import unnamed.uf;

/**
 * Handles /sethome. With no argument it sets the bed spawn point. With one name it stores the
 * current position in a per-player or shared location file, then moves the player onto the
 * adjusted floor.
 */
public class CommandSetHome implements ab {

	public int compareTo(Object arg0) {
		return 0;
	}

	@Override
	public String c() {
		return Do.getConfigArrayValue(SpawnCommands.commandNames, "sethome");
	}

	@Override
	public String c(ad par1ICommandSender) {
		return "/"+ Do.getConfigArrayValue(SpawnCommands.commandNames, "sethome")
				+ "   or  /"+ Do.getConfigArrayValue(SpawnCommands.commandNames, "sethome")
				+ " mybasename   to set bed or named locaions.";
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
		if ( Do.getConfigArrayValue(SpawnCommands.commandPermissions, "sethome").equalsIgnoreCase("op") &&
				! Do.IsOp(player) ){
			Do.Say(player, "Op only command.  You are not an op.");
			return;
		}
		if ( Do.getConfigArrayValue(SpawnCommands.commandPermissions, "sethome").equalsIgnoreCase("enabled")
				&& ! SpawnCommands.advancedCommandsAreEnabled() ){
			Do.Say(player, "Advanced spawn commands are not enabled.");
			return;
		}


		// ==================   /sethome
		if( params.length == 0 ){
			SpawnCommands.SetBedSpawnPoint(player);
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


		// ==================   /sethome name   (or /sethome @name)
		boolean isSharedName = false;

		// A leading '@' selects the shared location folder. It is stripped before the name check,
		// and "@" alone ends with no message.
		if( params[0].substring(0, 1).equals("@") ){
			isSharedName = true;
			params[0] = params[0].substring(1, params[0].length());
			if( params[0].length() == 0 )
				return;
		}

		// Named locations will only contain alphanumeric characters and '-'
		// This regular expression removes everything that's not part of the class
		// So the class is just 0-9 a-z A-Z and '-'
		String theName = params[0];
		theName = theName.replaceAll("[^a-zA-Z0-9\\-]", "");
		// Stripping and comparing rejects a name that has any other character, instead of saving
		// it under a changed name. It also keeps '/' and '.' out of the file path.
		if( ! theName.contentEquals( params[0] ) ){
			Do.Say(player, "Named locations must use only numbers, letters, and '-'");
			return;
		}
		// Lowercased after the check, so "Base" and "base" write the same file.
		theName = theName.toLowerCase();


		// Location data coordinates are rounded.  Multiple spawn points that
		// are very close to each other will map into the same coordinates.
		// When it's rounded and we add 0.5 we will teleport to the center of the block.

		double px = Math.round( player.u - 0.5D );
		// Each coordinate is round(c - 0.5), which is the block floor: 10.7 -> round(10.2) = 10,
		// and -3.2 -> round(-3.7) = -4.
		double py = Math.round( player.v - 0.5D );
		double pz = Math.round( player.w - 0.5D );

		float pyaw =   player.A;
		float ppitch = player.B;

		int pdim = player.q.t.i;


		// Move up until the player fits into two free blocks
		for( ; ( py < player.q.S() && ( !SpawnCommands.canSpawnInsideBlock(player, px, py, pz) || !SpawnCommands.canSpawnInsideBlock(player, px, py+1.0D, pz) ) ); py=py+1.0D  ){ /* nothing to do on the loop, just iterate py */ }
		// Then move down while the block below is free too, but not below 1
		for( ; py > 1.0D && SpawnCommands.canSpawnInsideBlock(player, px, py-1.0D, pz) && SpawnCommands.canSpawnInsideBlock(player, px, py, pz); py=py-1.0D );

		// The up loop stops at S() even without two free blocks. The down loop then settles on the
		// lowest free pair above the first non-free block. The replacement runs only while py - 1
		// is at least 1.
		if( py > 1.0D &&
				(
						player.q.a( (int)px, (int)( py - 1.0D ), (int)pz ) == aqz.I.cF  ||
						player.q.a( (int)px, (int)( py - 1.0D ), (int)pz ) == aqz.H.cF )
				// If the block below is one of these, replace it before spawning on top.
		){
			player.q.c(
					(int)px,
					(int)( py - 1.0D ),
					(int)pz,
					aqz.B.cF );
		}


		// Create the named location file and fill it with data

		String filePathAndName;
		if( isSharedName )
			filePathAndName = SpawnCommands.configBasePath + SpawnCommands.folderSharedNamedLocations + "/" + theName;
		else
			filePathAndName = SpawnCommands.configBasePath
				+ player.getDisplayName() + "/" + theName;

		// The file stores the adjusted y, not the player's own, as six values
		// "x,y,z,yaw,pitch,dim", which is the layout CommandSpawn parses.
		if( ! Do.StringToFile(filePathAndName, px+","+py+","+pz+","+pyaw+","+ppitch+","+pdim) ){
			Do.Err(player, "Could not create the named location '" + theName + "'. Check file " + filePathAndName);
			return;
		}

		((jv) player).a.a(px+0.5D, py, pz+0.5D, pyaw, ppitch);

		Do.Say(player, theName + " location is now set.");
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
