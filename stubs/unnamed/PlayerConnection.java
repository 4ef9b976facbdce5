// Stand-in for the game server 1.6.4 and its mod loader, which cannot be had here (see README).
package unnamed;

/** The server's side of a player's connection. */
public class PlayerConnection {
	private final EntityPlayer player;

	public PlayerConnection(EntityPlayer player) {
		this.player = player;
	}

	/** Moves the player and turns it. */
	public void a(double x, double y, double z, float yaw, float pitch) {
		player.moveTo(x, y, z, yaw, pitch);
	}
}
