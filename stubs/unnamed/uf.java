// Stand-in for the game server 1.6.4 and its mod loader, which cannot be had here (see README).
package unnamed;

/** A player under the server's own names. */
public class uf extends EntityPlayer {
	public uf(World world, String name) {
		super(world, name);
	}

	/** setPositionAndUpdate */
	public void a(double x, double y, double z) {
		setPositionAndUpdate(x, y, z);
	}

	/** travelToDimension */
	public void b(int dimension) {
		travelToDimension(dimension);
	}
}
