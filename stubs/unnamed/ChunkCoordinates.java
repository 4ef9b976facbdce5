// Stand-in for the game server 1.6.4 and its mod loader, which cannot be had here (see README).
package unnamed;

/** Block coordinates. */
public class ChunkCoordinates {
	public int posX;
	public int posY;
	public int posZ;

	public void set(int x, int y, int z) {
		posX = x;
		posY = y;
		posZ = z;
	}
}
