package aln.SpawnCommands;

import java.util.List;

import unnamed.ab;
import unnamed.ad;
import unnamed.aqz;
import unnamed.jv;
import unnamed.t;
import unnamed.uf;

// ====================   /spawn
public class CommandSpawn implements ab {

	public int compareTo(Object arg0) {
		return 0;
	}

	public String c() {
		return Do.getConfigArrayValue(SpawnCommands.commandNames, "spawn");
	}

	public String c(ad par1ICommandSender) {
		return "/"+ Do.getConfigArrayValue(SpawnCommands.commandNames, "spawn")
		+ " - Teleports you to the main world spawn location.";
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

		// Don't do anything in the client side, for now.
		if (player.q.I) return;


		// Load permissions file and misc. config values
		SpawnCommands.loadCommandPermissions();
		SpawnCommands.loadMiscConfig();

		// Check command permissions
		if ( Do.getConfigArrayValue(SpawnCommands.commandPermissions, "spawn").equalsIgnoreCase("op")
				&& ! Do.IsOp(player)
				){
			Do.Say(player, "Op only command.  You are not an op.");
			return;
		}
		if ( Do.getConfigArrayValue(SpawnCommands.commandPermissions, "spawn").equalsIgnoreCase("enabled")
				&& ! SpawnCommands.advancedCommandsAreEnabled()
				){
			Do.Say(player, "Advanced spawn commands are not enabled.");
			return;
		}


		// Too many parameters: show help
		if( params.length > 1 ) {
			SpawnCommands.showHelp(player);
			return;
		}

		// Same block-floor rounding as /sethome, e.g. 10.7 -> 10 and -3.2 -> -4.
		double px = Math.round( player.u - 0.5D );
		double py = Math.round( player.v - 0.5D );
		double pz = Math.round( player.w - 0.5D ); 

		// Build the "Go Back" location before going anywhere
		Float  pyaw = player.A;
		Float  ppitch = player.B;
		Integer pdim = player.q.t.i;

		// Built now, before px/py/pz are overwritten by the target. It uses the same
		// "x,y,z,yaw,pitch,dim" layout as the named location files.
		String newGoBackLocation = String.valueOf( px )+","+
		String.valueOf( py )+","+ String.valueOf( pz )+","+
		pyaw +","+ ppitch +","+ pdim;



		//================== /spawn name (or /spawn @name)
		if( params.length == 1 ) {
			if( params[0].equalsIgnoreCase("help") ){
				SpawnCommands.showHelp(player);
				return;
			}

			boolean isSharedName = false;
			// As in /sethome, '@' selects the shared folder, and "@" alone ends with no message.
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

			// Checking user permissions before going on.
			if( !isSharedName ){
				// Personal named locations have their own permission setting.
				if( Do.getConfigArrayValue(SpawnCommands.commandPermissions, "spawnName").equalsIgnoreCase("no") ){
					// A spawnName of "no" blocks personal names for everyone, ops included. Shared
					// '@' names skip all three spawnName checks.
					Do.Say(player, "Spawning to a named location is not permitted. See config files.");
					return;
				}

				if( Do.getConfigArrayValue(SpawnCommands.commandPermissions, "spawnName").equalsIgnoreCase("op") &&
						! Do.IsOp(player) ){
					Do.Say(player, "Spawning to a named location is an op only command.  You are not an op.");
					return;
				}

				if( Do.getConfigArrayValue(SpawnCommands.commandPermissions, "spawnName").equalsIgnoreCase("enabled")
						&& ! SpawnCommands.advancedCommandsAreEnabled()
						){
					Do.Say(player, "Spawning to a named location is an advanced command and is not enabled for SpawnCommands.");
					return;
				}
			}




			// Check if the named location file exists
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

			// use it as spawn location
			String fileContent = Do.FileToString(filePathAndName);
			String[] fcValues = fileContent.split(",");
			// A file whose comma count differs from six is refused before any value is parsed or
			// any file is written.
			if( fcValues.length != 6 ){
				Do.Err(player, "Internal Error: expected 6 values: x y z yaw pitch then dimensionID. Teleport failed.");
				return;
			}

			// Parsing happens before the go-back file is written, so a file that fails here leaves
			// the previous go-back location in place.
			px = Double.parseDouble( fcValues[0] );
			py = Double.parseDouble( fcValues[1] );
			pz = Double.parseDouble( fcValues[2] );
			pyaw =   Float.parseFloat( fcValues[3] );
			ppitch = Float.parseFloat( fcValues[4] );
			pdim =   Integer.parseInt( fcValues[5] );

			// Save the "Go Back" location
			if (
					! Do.StringToFile( SpawnCommands.configBasePath
							+ player.getDisplayName() + "/_"+ player.getDisplayName()
							+ "_GoBackLocation",
							newGoBackLocation )
			){
				// If the go-back file can't be written, the player is not moved.
				Do.Err(player, "CommandSpawn: Could not create the file that stores the location to go back to.");
				return;
			}

			// Change to the stored dimension if needed
			if ( player.q.t.i != pdim )
				player.b(pdim);

			// Move up until the player fits into two free blocks
			for(
					;
					py < player.q.S() &&
					( !SpawnCommands.canSpawnInsideBlock(player, px, py, pz) || !SpawnCommands.canSpawnInsideBlock(player, px, py+1.0D, pz) );
					py=py+1.0D
					) { /*nothing to do on the loop, just iterate py*/ }

			// The stored y was already adjusted by /sethome. The search runs again because blocks
			// may have changed since the location was saved.
			for(
					;
					// Then move down while the block below is free too, but not below 1
					py > 1.0D && SpawnCommands.canSpawnInsideBlock(player, px, py-1.0D, pz) && SpawnCommands.canSpawnInsideBlock(player, px, py, pz) ;
					py=py-1.0D
					){ /* nothing to do on the loop, just iterate py */ }


			if( py > 1.0D &&
					(
						player.q.a( (int)px, (int)( py-1.0D ), (int)pz ) == aqz.I.cF  ||
						player.q.a( (int)px, (int)( py-1.0D ), (int)pz ) == aqz.H.cF
					)
					// If the block below is one of these, replace it before spawning on top.
					){
				player.q.c(
						(int)px,
						(int)( py-1.0D ),
						(int)pz,
						aqz.B.cF
						);
			}

			// Teleport to the center of the block with the stored yaw and pitch
			((jv)player).a.a( px+0.5D, py, pz+0.5D, pyaw, ppitch );


			return;
		}

		// ================= /spawn
		// Teleport to main server spawnpoint



		// Make sure we are in dimension 0
		if ( player.q.t.i != 0 )
			player.b(0);

		// Get the world spawn point
		t spawnPos = player.q.K();
		// World spawn coordinates are treated as block coordinates and get the same +0.5 centering
		// at the teleport.
		px = spawnPos.a;
		py = spawnPos.b;
		pz = spawnPos.c;

		// Save the "Go Back" location
		if (
				! Do.StringToFile(
						SpawnCommands.configBasePath
						+ player.getDisplayName() + "/_"+ player.getDisplayName()
						+ "_GoBackLocation",
						newGoBackLocation )
				){
			Do.Err(player, "CommandSpawn: Could not create the file that stores the location to go back to.");
			return;
		}

		// Validate floor blocks
		// Move up until the player fits into two free blocks
		for(
				;
				py < player.q.S() &&
				( !SpawnCommands.canSpawnInsideBlock(player, px, py, pz) || !SpawnCommands.canSpawnInsideBlock(player, px, py+1.0D, pz) );
				py=py+1.0D
				) { /*nothing to do on the loop, just iterate py*/ }


		for(
				;
				// Then move down while the block below is free too, but not below 1
				py > 1.0D && SpawnCommands.canSpawnInsideBlock(player, px, py-1.0D, pz) && SpawnCommands.canSpawnInsideBlock(player, px, py, pz) ;
				py=py-1.0D
				){ /* nothing to do on the loop, just iterate py */ }


		if( py > 1.0D &&
				(
					player.q.a( (int)px, (int)( py-1.0D ), (int)pz ) == aqz.I.cF  ||
					player.q.a( (int)px, (int)( py-1.0D ), (int)pz ) == aqz.H.cF        )
				// If the block below is one of these, replace it before spawning on top.
				){
			player.q.c(
					(int)px,
					(int)( py-1.0D ),
					(int)pz,
					aqz.B.cF
					);
		}

		// Unlike the named path, this teleport passes no yaw or pitch.
		player.a( px+0.5D, py, pz+0.5D );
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
