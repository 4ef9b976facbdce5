package aln.SpawnCommands;

import java.util.List;

import unnamed.ab;
import unnamed.ad;
import unnamed.aqz;
import unnamed.jv;
import unnamed.uf;

public class CommandSpawnPlus implements ab {
	/**
	 * Every instance compares equal to any other object.
	 */
	@Override
	public int compareTo(Object arg0) {
		return 0;
	}

	@Override
	public String c()
	// Return the command name.
	{
		// The name is read from config, so the command can be renamed; "spawn+" is only the lookup
		// key.
		return Do.getConfigArrayValue(SpawnCommands.commandNames, "spawn+");
	}

	@Override
	public String c(ad command)
	// Return the command usage details.
	{
		return "/"
				+ Do.getConfigArrayValue(SpawnCommands.commandNames, "spawn+")
				+ " nametoadd or op only /spawn+ enable or /spawn+ disable";
	}

	@Override
	public List b()
	// This is an alias section. If you wanted to add aliases or anything like
	// that. You can just use this stub.
	{
		return null;
	}

	@Override
	public void b(ad icommandsender, String[] aString)
	// This is the core of your mod, when the player executes your command,
	// this code runs.
	{
		// If this command is being run from anything but a player, there's
		// nothing
		// else to do.
		if (!(icommandsender instanceof uf))
			return;
		uf thisPlayerMP = (uf) icommandsender;
		if (thisPlayerMP.q.I) // isRemote
		{
			return;
		}

		// Both config sets are reloaded on every run, so edits to the config files apply to the
		// next command.
		SpawnCommands.loadCommandPermissions();
		SpawnCommands.loadMiscConfig();
		// Only "op" and "enabled" restrict the command here; any other value lets it through.
		if (Do.getConfigArrayValue(SpawnCommands.commandPermissions, "spawn+")
				.equalsIgnoreCase("op")) {
			if (!Do.IsOp(thisPlayerMP)) {
				Do.Say(thisPlayerMP, "Op only command.  You are not an op.");
				return;
			}
		}
		if (Do.getConfigArrayValue(SpawnCommands.commandPermissions, "spawn+")
				.equalsIgnoreCase("enabled")) {
			if (!SpawnCommands.advancedCommandsAreEnabled()) {
				Do.Say(thisPlayerMP,
						"Advanced commands are not enabled for SpawnCommands.");
				if (aString.length == 1)
					if (aString[0].equalsIgnoreCase("enable")
							|| aString[0].equalsIgnoreCase("enabled"))
						Do.Say(thisPlayerMP,
								"  Yes this is the enable command. See config files.");
				return;
			}
		}

		// Verify the number of arguments given: name or name x y z.
		if (!(aString.length == 0 || aString.length == 2 || aString.length == 3 || aString.length > 4))
		{
			// If help is the argument, show help.
			if (!aString[0].equalsIgnoreCase("help"))
			{
				// Only 1 or 4 arguments reach this point (name, or name x y z), so aString[0]
				// always exists.
				boolean SharedName = false;
				// A leading '@' marks a shared name and is stripped; a bare "@" ends the command
				// without a message.
				if (aString[0].substring(0, 1).equals("@")) // Shared location
															// name
				{
					SharedName = true;
					aString[0] = aString[0].substring(1);
					if (aString[0].length() == 0)
						return;
				}
				String theName = aString[0];

				theName = theName.replaceAll("[^a-zA-Z0-9\\-]", "");
				// Names are rejected rather than silently cleaned. For example, "my_home" fails
				// because the regex strips the '_'.
				if (!theName.contentEquals(aString[0])) {
					Do.Say(thisPlayerMP,
							"Named locations must use only numbers, letters, and '-'");
					return;
				}
				// Lower-casing after the check makes "Home" and "home" the same location file.
				theName = theName.toLowerCase(); // Force lower case.

				// Special check for shared names versus CommandSpawns.
				if (SharedName) {
					// Check for disabled commands.
					if (Do.getConfigArrayValue(
							SpawnCommands.commandPermissions,
							"spawn+@sharedlocation").equalsIgnoreCase("no")) {
						Do.Say(thisPlayerMP,
								"Adding a shared §e@§Rname is not permitted. See config files.");
						return;
					}
					// Check for op only commands.
					if (Do.getConfigArrayValue(
							SpawnCommands.commandPermissions,
							"spawn+@sharedlocation").equalsIgnoreCase("op")) {
						if (!Do.IsOp(thisPlayerMP)) {
							Do.Say(thisPlayerMP,
									"Adding a shared §e@§Rname is an op only command.  You are not an op.");
							return;
						}
					}
					// Check for advanced commands and verify advanced commands
					// support is on.
					if (Do.getConfigArrayValue(
							SpawnCommands.commandPermissions,
							"spawn+@sharedlocation").equalsIgnoreCase(
							"enabled")) {
						if (!SpawnCommands.advancedCommandsAreEnabled()) {
							Do.Say(thisPlayerMP,
									"Adding a shared §e@§Rname is an advanced command and is not enabled for SpawnCommands.");
							return;
						}
					}
				}

				// Special checks for enable and disable...
				if (theName.equalsIgnoreCase("enable")
						|| theName.equalsIgnoreCase("disable")
						|| theName.equalsIgnoreCase("enabled")
						|| theName.equalsIgnoreCase("disabled")) {
					// Check for disabled commands.
					if (Do.getConfigArrayValue(
							SpawnCommands.commandPermissions, "spawn+enable")
							.equalsIgnoreCase("no")) {
						Do.Say(thisPlayerMP,
								"The sub-command \"/"
										+ Do.getConfigArrayValue(
												SpawnCommands.commandNames,
												"spawn+")
										+ " §eenable§R|§edisable§R\" is not permitted. See config files.");
						return;
					}
					// Check for op only commands.
					if (Do.getConfigArrayValue(
							SpawnCommands.commandPermissions, "spawn+enable")
							.equalsIgnoreCase("op")) {
						if (!Do.IsOp(thisPlayerMP)) {
							Do.Say(thisPlayerMP,
									"The sub-command \"/"
											+ Do.getConfigArrayValue(
													SpawnCommands.commandNames,
													"spawn+")
											+ " §eenable§R|§edisable§R\" is an op only command.  You are not an op.");
							return;
						}
					}
					// Check for advanced commands and verify advanced commands
					// support is on.
					if (Do.getConfigArrayValue(
							SpawnCommands.commandPermissions, "spawn+enable")
							.equalsIgnoreCase("enabled")) {
						if (!SpawnCommands.advancedCommandsAreEnabled()) {
							Do.Say(thisPlayerMP,
									"The sub-command \"/"
											+ Do.getConfigArrayValue(
													SpawnCommands.commandNames,
													"spawn+")
											+ " §eenable§R|§edisable§R\" is an advanced command and is not enabled for SpawnCommands.");
							return;
						}
					}
				}

				// Special enable/disable handling code, only for ops.
				if (theName.equalsIgnoreCase("enable")
						|| theName.equalsIgnoreCase("enabled")) {
					// Only ops reach the switch. It sets "AdvancedCommandsEnabled" in the
					// in-memory array first, then writes the array to the misc config file.
					if (Do.IsOp(thisPlayerMP)) {
						if (SpawnCommands.advancedCommandsAreEnabled()) {
							Do.Say(thisPlayerMP,
									"Advanced spawn commands are already enabled");
							return;
						} else {
							// Write the changes to the config array and the text
							// file.
							SpawnCommands.miscConfigArray = Do
									.setConfigArrayValue(
											SpawnCommands.miscConfigArray,
											"AdvancedCommandsEnabled", "true");
							if (!SpawnCommands.saveMiscConfig()) {
								Do.Err(thisPlayerMP,
										"Could not save changes to misc config file.");
								return;
							}

							Do.Say(thisPlayerMP,
									"Advanced commands are now §eEnabled§r for SpawnCommands.");
							return;
						}
					}
				}

				if (theName.equalsIgnoreCase("disable")
						|| theName.equalsIgnoreCase("disabled")) {
					if (Do.IsOp(thisPlayerMP)) {
						if (!SpawnCommands.advancedCommandsAreEnabled()) {
							Do.Say(thisPlayerMP,
									"Advanced spawn commands are already disabled");
							return;
						} else {
							// Write the changes to the config array and the text
							// file.
							SpawnCommands.miscConfigArray = Do
									.setConfigArrayValue(
											SpawnCommands.miscConfigArray,
											"AdvancedCommandsEnabled", "false");
							if (!SpawnCommands.saveMiscConfig()) {
								Do.Err(thisPlayerMP,
										"Could not save changes to misc config file.");
								return;
							}

							Do.Say(
									thisPlayerMP,
									"Advanced commands are now §eDisabled§r for SpawnCommands.");
							return;
						}
					}
				}

				// Determine if the user is using coordinates to make a named
				// location for their world.
				double parX = 0.0;
				double parY = 0.0;
				double parZ = 0.0;
				// With coordinates, this permission key applies; the "spawn+name" check below
				// covers only one-argument personal names.
				if (aString.length == 4) {
					// Check if the server is allowing this command with
					// coordinates.
					if (Do.getConfigArrayValue(
							SpawnCommands.commandPermissions,
							"spawn+nameWithCoordinates")
							.equalsIgnoreCase("no")) {
						Do.Say(thisPlayerMP,
								"Creating a named location with coordinates is disabled.");
						return;
					}
					if (Do.getConfigArrayValue(
							SpawnCommands.commandPermissions,
							"spawn+nameWithCoordinates")
							.equalsIgnoreCase("op")) {
						if (!Do.IsOp(thisPlayerMP)) {
							Do.Say(
									thisPlayerMP,
									"Creating a named location with coordinates is an op only command.  You are not an op.");
							return;
						}
					}
					if (Do.getConfigArrayValue(
							SpawnCommands.commandPermissions,
							"spawn+nameWithCoordinates")
							.equalsIgnoreCase("enabled")) {
						if (!SpawnCommands.advancedCommandsAreEnabled()) {
							Do.Say(
									thisPlayerMP,
									"Creating a named location with coordinates is an advanced spawn command and is not enabled.");
							return;
						}
					}

					// All three values are parsed before returning, so every bad coordinate is
					// reported in one reply.
					boolean parXYZerror = false;
					try {
						parX = Double.parseDouble(aString[1]);
					} catch (NumberFormatException nfe) {
						Do.Say(thisPlayerMP, "X '"
								+ aString[1] + "' is not a number.");
						parXYZerror = true;
					}
					try {
						parY = Double.parseDouble(aString[2]);
					} catch (NumberFormatException nfe) {
						Do.Say(thisPlayerMP, "Y '"
								+ aString[2] + "' is not a number.");
						parXYZerror = true;
					}
					try {
						parZ = Double.parseDouble(aString[3]);
					} catch (NumberFormatException nfe) {
						Do.Say(thisPlayerMP, "Z '"
								+ aString[3] + "' is not a number.");
						parXYZerror = true;
					}
					if (parXYZerror)
						return;
				}

				// Check the permissions for adding a personal named location.
				if ((!SharedName) && (aString.length == 1))
				{
					if (Do.getConfigArrayValue(
							SpawnCommands.commandPermissions, "spawn+name")
							.equalsIgnoreCase("no")) {
						Do.Say(thisPlayerMP,
								"Adding a named location is not permitted. See config files.");
						return;
					} else if (Do.getConfigArrayValue(
							SpawnCommands.commandPermissions, "spawn+name")
							.equalsIgnoreCase("op")) {
						if (!Do.IsOp(thisPlayerMP)) {
							Do.Say(
									thisPlayerMP,
									"Adding a named location is an op only command.  You are not an op.");
							return;
						}
					} else if (Do.getConfigArrayValue(
							SpawnCommands.commandPermissions, "spawn+name")
							.equalsIgnoreCase("enabled")) {
						if (!SpawnCommands.advancedCommandsAreEnabled()) {
							Do.Say(
									thisPlayerMP,
									"Adding a named location is an advanced command and is not enabled for SpawnCommands.");
							return;
						}
					}
				}

				// Set the location to add to the list.
				// If x, y, and z are not given, use their location.
				double px = 0, py = 0, pz = 0;
				// Math.round(v - 0.5) equals Math.floor(v): 12.7 gives 12 and -3.2 gives -4, the
				// block the point lies in.
				if (aString.length == 4) {
					px = Math.round(parX - 0.5);
					py = Math.round(parY - 0.5);
					pz = Math.round(parZ - 0.5);
					Do.Say(thisPlayerMP, "Using ( x"
							+ (int) px + ", y" + (int) py + ", z"
							+ (int) pz + " ) in this dimension.");
				} else {
					px = Math.round(thisPlayerMP.u - 0.5);
					py = Math.round(thisPlayerMP.v - 0.5);
					pz = Math.round(thisPlayerMP.w - 0.5);
					Do.Say(thisPlayerMP, "Using your current coordinates.");
				}
				// Use their current rotation and pitch.
				Float pyaw = thisPlayerMP.A;
				Float ppitch = thisPlayerMP.B;
				int pdim = thisPlayerMP.q.t.i; // world.provider.dimension

				// Elevate the y to the first safe place check:
				while ((py < thisPlayerMP.q.S())
						&& ((!SpawnCommands.canSpawnInsideBlock(thisPlayerMP,
								px, py, pz)) || (!SpawnCommands
								.canSpawnInsideBlock(thisPlayerMP, px, py + 1.0,
										pz))))
					py += 1.0;
				// Lower the y until spawning is no long possible:
				while ((py > 1.0)
						&& (SpawnCommands.canSpawnInsideBlock(thisPlayerMP, px,
								py - 1.0, pz))
						&& (SpawnCommands.canSpawnInsideBlock(thisPlayerMP, px,
								py, pz)))
					py -= 1.0;

				// If the block they stand on is one of these two blocks,
				// replace it with another block.
				if (py > 1.0) {
					// The loops above leave py at 1.0, at the q.S() bound, or where py - 1.0 or py
					// fails canSpawnInsideBlock. py - 1.0 is the block under the feet, and py >
					// 1.0 keeps that block above the lowest layer.
					if ((thisPlayerMP.q.a((int) px, (int) (py - 1.0),
							(int) pz) == aqz.I.cF)
							|| (thisPlayerMP.q.a((int) px, (int) (py - 1.0),
									(int) pz) == aqz.H.cF)) {
						// Coordinates are x, y, z, block id in a worldObj
						thisPlayerMP.q.c((int) px, (int) (py - 1.0),
								(int) pz, aqz.B.cF);
					}
				}

				// Make and save the named location in the filesystem:
				String filePathAndName;
				// Shared names go to "<configBasePath>_sharedNamedLocations/<name>". Personal ones
				// go to "<configBasePath><display name>/<name>".
				if (SharedName) {
					// Just one list for the server to use.
					filePathAndName = SpawnCommands.configBasePath
							+ SpawnCommands.folderSharedNamedLocations + "/" + theName;
				} else {
					// Specific to the person using the sub-command.
					filePathAndName = SpawnCommands.configBasePath
							+ thisPlayerMP.getDisplayName() + "/" + theName;
				}
				// Create the directory if it doesn't exist.
				Do.folderMake(SpawnCommands.configBasePath
						+ thisPlayerMP.getDisplayName());
				// Stored as "x,y,z,yaw,pitch,dim", e.g. "12.0,64.0,-4.0,90.0,0.0,0", because
				// whole-block doubles print with ".0". The teleport below adds 0.5 to x and z, so
				// block 12 puts the player at 12.5, the block centre.
				if (!Do.StringToFile(filePathAndName, px + ","
						+ py + "," + pz + "," + pyaw + "," + ppitch
						+ "," + pdim)) {
					Do.Err(thisPlayerMP,
							"Named location NOT set. Check folder _sharedNamedLocations");
					return;
				}
				// Send them to the location after performing the safe
				// location checks:
				if ((aString.length == 1)
						|| (aString.length == 4)) // name or name x y z
				{
					((jv) thisPlayerMP).a.a(px + 0.5,
							py, pz + 0.5, pyaw, ppitch);
				}
				// The '@' stripped earlier is added back for the message only.
				Do.Say(thisPlayerMP,
						(SharedName ? "@" : "")
								+ theName + " location is now set.");
				return;
			} else {
				// A first argument of "help" shows help with either 1 or 4 arguments.
				SpawnCommands.showHelp(thisPlayerMP);
				return;
			}
		} else {
			// At this point parameters are bad so show help.
			SpawnCommands.showHelp(thisPlayerMP);
		}
	}

	@Override
	public boolean a(ad icommandsender)
	// This command can be used by everyone.
	{
		// Always true; the config checks in b decide who may run it.
		return true;
	}

	@Override
	public List a(ad icommandsender, String[] astring)
	// There's no autocomplete hints for this command, so no strings. If you want to create
	// your own autocomplete data strings for this command you can just return the
	// ArrayList you create.
	{
		// Null means no tab completion is offered.
		return null;
	}

	@Override
	public boolean a(String[] astring, int i) {
		return false;
	}
}
