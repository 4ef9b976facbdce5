// Stand-in for the game server 1.6.4 and its mod loader, which cannot be had here (see README).
package unnamed;

/** What kind of world: its dimension, as dimensionId and under the server's own name i. */
public class WorldProvider {
	public final int dimensionId;
	public final int i;

	public WorldProvider(int dimension) {
		dimensionId = dimension;
		i = dimension;
	}
}
