// Stand-in for the game server 1.6.4 and its mod loader, which cannot be had here (see README).
package unnamed;

/** Blocks under the server's own names. */
public class aqz {
	public static final Block B = Block.cobblestone;
	public static final Block H = Block.lavaMoving;
	public static final Block I = Block.lavaStill;
}
