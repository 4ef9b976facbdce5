package aln.SpawnCommands;

import java.io.File;
import java.util.List;

import unnamed.ab;
import unnamed.ad;
import unnamed.uf;

/**
 * Removes a personal or shared (@name) named location made with /spawn+.
 */
public class CommandSpawnMinus implements ab {
	@Override
	public int compareTo(Object arg0) {
		return 0;
	}

	@Override
	public String c()
	// Return the command name.
	{
		return Do.getConfigArrayValue(SpawnCommands.commandNames, "spawn-");
	}

	@Override
	public String c(ad command)
	// Return the command usage details.
	{
		return "/"
				+ Do.getConfigArrayValue(SpawnCommands.commandNames, "spawn-")
				+ " nametoremove - Removes a named location.";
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
		// nothing else to do.
		if (!(icommandsender instanceof uf))
			return;
		uf thisPlayerMP = (uf) icommandsender;
		if (thisPlayerMP.q.I) // isRemote
		{
			return;
		}

		// Reloaded on every run, so permission edits apply to the next command.
		SpawnCommands.loadCommandPermissions();
		SpawnCommands.loadMiscConfig();
		// Only "op" and "enabled" restrict the command; any other value lets it run.
		if (Do.getConfigArrayValue(SpawnCommands.commandPermissions, "spawn-")
				.equalsIgnoreCase("op")) {
			if (!Do.IsOp(thisPlayerMP)) {
				Do.Say(thisPlayerMP, "Op only command.  You are not an op.");
				return;
			}
		}
		if (Do.getConfigArrayValue(SpawnCommands.commandPermissions, "spawn-")
				.equalsIgnoreCase("enabled")) {
			if (!SpawnCommands.advancedCommandsAreEnabled()) {
				Do.Say(thisPlayerMP, "Advanced spawn commands are not enabled.");
				return;
			}
		}

		// Exactly one name, else show help.
		if (aString.length != 1 || aString[0].equalsIgnoreCase("help")) {
			SpawnCommands.showHelp(thisPlayerMP);
			return;
		}

		// A leading '@' marks a shared name and is stripped; a bare "@" ends the command
		// without a message.
		boolean SharedName = false;
		if (aString[0].substring(0, 1).equals("@")) {
			SharedName = true;
			aString[0] = aString[0].substring(1);
			if (aString[0].length() == 0)
				return;
		}
		String theName = aString[0];
		theName = theName.replaceAll("[^a-zA-Z0-9\\-]", "");
		if (!theName.contentEquals(aString[0])) {
			Do.Say(thisPlayerMP,
					"Named locations must use only numbers, letters, and '-'");
			return;
		}
		theName = theName.toLowerCase(); // Force lower case.

		// Shared names and personal names each have their own permission key.
		String permissionKey = SharedName ? "spawn-@sharedlocation" : "spawn-name";
		String what = SharedName ? "Removing a shared §e@§Rname" : "Removing a named location";
		if (Do.getConfigArrayValue(SpawnCommands.commandPermissions, permissionKey)
				.equalsIgnoreCase("no")) {
			Do.Say(thisPlayerMP, what + " is not permitted. See config files.");
			return;
		}
		if (Do.getConfigArrayValue(SpawnCommands.commandPermissions, permissionKey)
				.equalsIgnoreCase("op")) {
			if (!Do.IsOp(thisPlayerMP)) {
				Do.Say(thisPlayerMP, what + " is an op only command.  You are not an op.");
				return;
			}
		}
		if (Do.getConfigArrayValue(SpawnCommands.commandPermissions, permissionKey)
				.equalsIgnoreCase("enabled")) {
			if (!SpawnCommands.advancedCommandsAreEnabled()) {
				Do.Say(thisPlayerMP, what
						+ " is an advanced command and is not enabled for SpawnCommands.");
				return;
			}
		}

		// The same file /spawn+ writes.
		String filePathAndName;
		if (SharedName) {
			filePathAndName = SpawnCommands.configBasePath
					+ SpawnCommands.folderSharedNamedLocations + "/" + theName;
		} else {
			filePathAndName = SpawnCommands.configBasePath
					+ thisPlayerMP.getDisplayName() + "/" + theName;
		}
		if (!Do.fileExists(filePathAndName)) {
			Do.Say(thisPlayerMP, "Named location '" + (SharedName ? "@" : "")
					+ theName + "' does not exist.");
			return;
		}
		if (!new File(filePathAndName).delete()) {
			Do.Err(thisPlayerMP, "Could not remove the named location '"
					+ theName + "'. Check file " + filePathAndName);
			return;
		}
		Do.Say(thisPlayerMP, (SharedName ? "@" : "") + theName
				+ " location is now removed.");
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
	// There's no autocomplete hints for this command, so no strings.
	{
		return null;
	}

	@Override
	public boolean a(String[] astring, int i) {
		return false;
	}
}
