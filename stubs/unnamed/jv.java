// Stand-in for the game server 1.6.4 and its mod loader, which cannot be had here (see README).
package unnamed;

/** A player on the server, with its connection a. */
public class jv extends uf {
	public final PlayerConnection a = new PlayerConnection(this);

	public jv(World world, String name) {
		super(world, name);
	}
}
