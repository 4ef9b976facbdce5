package aln.SpawnCommands;

import java.util.List;

import unnamed.ab;
import unnamed.ad;
import unnamed.t;
import unnamed.uf;

/**
 * Reports the sender's block position, the world spawn and the bed spawn point. It takes no
 * arguments.
 */
public class CommandSpawnQuery implements ab {
	@Override
	public int compareTo(Object arg0) {
		return 0;
	}

	@Override
	public String c()
	// Return the command name.
	{
		return Do.getConfigArrayValue(SpawnCommands.commandNames, "spawn?");
	}

	@Override
	public String c(ad command)
	// Return the command usage details.
	{
		return "/"
				+ Do.getConfigArrayValue(SpawnCommands.commandNames, "spawn?")
				+ " - displays with world and bed spawn coordinates.";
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
		if (thisPlayerMP.q.I) // isRemote
		{
			return;
		}

		SpawnCommands.loadCommandPermissions();
		SpawnCommands.loadMiscConfig();
		if (Do.getConfigArrayValue(SpawnCommands.commandPermissions, "spawn?")
				.equalsIgnoreCase("op")) {
			if (!Do.IsOp(thisPlayerMP)) {
				Do.Say(thisPlayerMP, "Op only command.  You are not an op.");
				return;
			}
		}
		if (Do.getConfigArrayValue(SpawnCommands.commandPermissions, "spawn?")
				.equalsIgnoreCase("enabled")) {
			if (!SpawnCommands.advancedCommandsAreEnabled()) {
				Do.Say(thisPlayerMP, "Advanced spawn commands are not enabled.");
				return;
			}
		}

		// Extra parameters show help instead.
		if (aString.length > 0) {
			SpawnCommands.showHelp(thisPlayerMP); // Show help.
			return;
		} else {
			// See if the player is not in the same dimension as the spawn point.
			String sayit = "";
			// The world spawn is treated as being in dimension 0. In any other dimension, the
			// position line ends with " not in the same dimension as", and the world spawn line
			// that follows completes it. Positions use Math.round(v - 0.5), the same as
			// Math.floor: 5.9 gives 5, -0.4 gives -1.
			if (thisPlayerMP.q.t.i != 0) {
				sayit = " not in the same dimension as";
			}
			// Show current location.
			Do.Say(thisPlayerMP, thisPlayerMP.getDisplayName() + " is at ( x"
					+ Math.round(thisPlayerMP.u - 0.5) + ", y"
					+ Math.round(thisPlayerMP.v - 0.5) + ", z"
					+ Math.round(thisPlayerMP.w - 0.5) + " )" + sayit);
			// Show world spawn coordinates.
			t spawnPos = thisPlayerMP.q.K();
			Do.Say(thisPlayerMP, "World spawn coordinates ( x" + spawnPos.a + ", y"
					+ spawnPos.b + ", z" + spawnPos.c + " )");
			// Show bed spawn point.
			t bedSpawn = thisPlayerMP.getBedLocation(0);
			// The bed location is requested for dimension 0; null means no bed spawn is set.
			if (bedSpawn != null) {
				Do.Say(thisPlayerMP, "Bed spawn point ( x" + bedSpawn.a
						+ ", y" + bedSpawn.b + ", z" + bedSpawn.c
						+ " )");
			} else {
				Do.Say(thisPlayerMP, "Bed spawn point is not set.");
			}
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
		return null;
	}

	@Override
	public boolean a(String[] astring, int i) {
		return false;
	}

}
