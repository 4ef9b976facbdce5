// Stand-in for the game server 1.6.4 and its mod loader, which cannot be had here (see README).
package unnamed;

import net.minecraft.server.MinecraftServer;

/** The server of a single player game. The stand-in host is a dedicated server, so none runs. */
public class SingleplayerServer {
	public static SingleplayerServer getServer() {
		return null;
	}

	/** The save handler's folder is the server's. */
	public MinecraftServer getSaveHandler() {
		return MinecraftServer.getServer();
	}
}
