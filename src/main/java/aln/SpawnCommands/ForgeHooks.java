package aln.SpawnCommands;

import net.minecraftforge.event.ForgeSubscribe;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

import unnamed.uf;

/**
 * Records where a player died so the location can be returned to later.
 */
public class ForgeHooks {
	@ForgeSubscribe
	public void LivingDeathEvent(LivingDeathEvent event) {
		// Only the server side writes the file.
		if (event.entity.q.I) // isRemote
			return;
		if (!(event.entity instanceof uf))
			return;
		uf thisPlayerMP = (uf) event.entity;

		// Record the death location to go back to later.

		// Determine the death location.
		double px = Math.round(thisPlayerMP.u - 0.5);
		double py = Math.round(thisPlayerMP.v - 0.5);
		double pz = Math.round(thisPlayerMP.w - 0.5);

		// Determine current orientation of player to recreate on return.
		Float pyaw = thisPlayerMP.A;
		Float ppitch = thisPlayerMP.B;
		Integer pdim = thisPlayerMP.q.t.i; // world.provider.dimension
		// Same "x,y,z,yaw,pitch,dim" format as named locations, e.g. "12.0,64.0,-4.0,90.0,0.0,0".
		String newGoBackLocation = px + "," + py + "," + pz + ","	+ pyaw + "," + ppitch + "," + pdim;

		// Save the death location into the player's go back text file.
		if (!Do.StringToFile(SpawnCommands.configBasePath
				+ thisPlayerMP.getDisplayName() + "/_"
				+ thisPlayerMP.getDisplayName() + "_GoBackLocation",
				newGoBackLocation)) {
			// The file is "<configBasePath><name>/_<name>_GoBackLocation". A failed write is only
			// reported to the player; the event itself is left unchanged.
			Do.Err(
					thisPlayerMP,
					"CommandSpawn: Could not create the file that stores the location to go back to.");
		}
	}

}
