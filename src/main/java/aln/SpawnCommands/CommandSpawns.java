package aln.SpawnCommands;

import java.util.List;

import unnamed.ab;
import unnamed.ad;
import unnamed.uf;

/**
 * Lists the sender's named locations. Any argument shows help instead.
 */
public class CommandSpawns implements ab {

	@Override
	public int compareTo(Object arg0) {
		return 0;
	}

	@Override
	public String c()
	// Return the command name.
	{
		return Do.getConfigArrayValue(SpawnCommands.commandNames, "spawns");
	}

	@Override
	public String c(ad command)
	// Return the command usage details.
	{
		return "/" + Do.getConfigArrayValue(SpawnCommands.commandNames, "spawns") + "   Lists all your named locations.";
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
	// This is the core of your mod, when the player executes your command, this
	// code runs.
	{
		// If this command is being run from anything but a player, there's nothing
		// else to do.
		if (!(icommandsender instanceof uf))
			return;
		uf thisPlayerMP = (uf) icommandsender;
		if (thisPlayerMP.q.I) {
			return;
		}

		// Reloaded on every run, so permission edits apply to the next command.
		SpawnCommands.loadCommandPermissions();
		SpawnCommands.loadMiscConfig();
		// Only "op" and "enabled" restrict the command; any other value lets it run.
		if (Do.getConfigArrayValue(SpawnCommands.commandPermissions, "spawns").equalsIgnoreCase("op")) {
			if (!Do.IsOp(thisPlayerMP)) {
				Do.Say(thisPlayerMP, "Op only command.  You are not an op.");
				return;
			}
		}
		if (Do.getConfigArrayValue(SpawnCommands.commandPermissions, "spawns").equalsIgnoreCase("enabled")) {
			if (!SpawnCommands.advancedCommandsAreEnabled()) {
				Do.Say(thisPlayerMP, "Advanced spawn commands are not enabled.");
				return;
			}
		}

		// Get rid of extra parameters, list named locations.
		if (aString.length > 0) {
			SpawnCommands.showHelp(thisPlayerMP); // Show help.
			return;
		} else // List player's named locations.
		{
			SpawnCommands.listNamedLocations(thisPlayerMP);
		}

	}

	@Override
	public boolean a(ad icommandsender)
	// This command can be used by everyone.
	{
		// Always true; access is decided by the config checks in b.
		return true;
	}

	@Override
	public List a(ad icommandsender, String[] astring)
	// There's no autocomplete hints for this command, so no strings. If you want to create
	// your own autocomplete data strings for this command you can just return the
	// ArrayList you create.
	{
		return null;
	}

	@Override
	public boolean a(String[] astring, int i) {
		return false;
	}

}
