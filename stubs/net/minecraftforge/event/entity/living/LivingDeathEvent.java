// Stand-in for the game server 1.6.4 and its mod loader, which cannot be had here (see README).
package net.minecraftforge.event.entity.living;

import unnamed.EntityPlayer;

/** Posted when a living entity dies. */
public class LivingDeathEvent {
	public final EntityPlayer entity;

	public LivingDeathEvent(EntityPlayer entity) {
		this.entity = entity;
	}
}
