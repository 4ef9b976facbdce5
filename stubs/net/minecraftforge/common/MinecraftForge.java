// Stand-in for the game server 1.6.4 and its mod loader, which cannot be had here (see README).
package net.minecraftforge.common;

import net.minecraftforge.event.EventBus;

public class MinecraftForge {
	public static final EventBus EVENT_BUS = new EventBus();
}
