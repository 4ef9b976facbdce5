package aln.SpawnCommands;

public class ModInfo {
	// Meta data variables...
	public static final String ID = "SpawnCommands"; // Mod ID...
	public static final String NAME = "SpawnCommands"; // Mod Name...
	public static final String VERS = "2.0.0"; // Mod Version...
	/**
	 * These strings must exactly match the fully qualified proxy class names. Renaming or moving
	 * either class needs a change here.
	 */
	public static final String COMMONPROXY = "aln.SpawnCommands.CommonProxy"; // Client and server...
	public static final String CLIENTPROXY = "aln.SpawnCommands.ClientProxy";
	public static final String DESCRIPTION = "Chat commands that teleport you to spawn and home, and set " +
		"home. Also supports named spawn locations and multidimensional travel. " +
		"Only needed on the server side. Works perfectly in single player too.";
	public static final String URL = "http://www.minecraftforum.net/forums/mapping-and-modding/minecraft-mods/2131444";

	// Version formatting variable used by all systems...
	public static final String MCVERS = "1.6.4";
}
