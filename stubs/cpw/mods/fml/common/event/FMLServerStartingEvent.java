// Stand-in for the game server 1.6.4 and its mod loader, which cannot be had here (see README).
package cpw.mods.fml.common.event;

import net.minecraft.server.MinecraftServer;

/** Handed to the mod while the server starts. */
public class FMLServerStartingEvent {
	private final MinecraftServer server;

	public FMLServerStartingEvent(MinecraftServer server) {
		this.server = server;
	}

	public MinecraftServer getServer() {
		return server;
	}
}
