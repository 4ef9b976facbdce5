// Stand-in for the game server 1.6.4 and its mod loader, which cannot be had here (see README).
package net.minecraft.server;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import unnamed.CommandHandler;
import unnamed.World;

/** The dedicated server: its folder, its commands, its ops and one world per dimension. */
public class MinecraftServer {
	private static MinecraftServer server;

	private final String folderName;
	private final CommandHandler commandManager = new CommandHandler();
	private final Set<String> ops = new HashSet<String>();
	private final Map<Integer, World> worlds = new HashMap<Integer, World>();

	public MinecraftServer(String folderName) {
		this.folderName = folderName;
		server = this;
	}

	public static MinecraftServer getServer() {
		return server;
	}

	public String getFolderName() {
		return folderName;
	}

	public CommandHandler getCommandManager() {
		return commandManager;
	}

	/** Names of the players who are ops. */
	public Set<String> getOps() {
		return ops;
	}

	/** The world of a dimension, made when first entered. */
	public World worldServerForDimension(int dimension) {
		if (!worlds.containsKey(dimension)) {
			worlds.put(dimension, new World(dimension));
		}
		return worlds.get(dimension);
	}
}
