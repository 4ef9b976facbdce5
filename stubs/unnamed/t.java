// Stand-in for the game server 1.6.4 and its mod loader, which cannot be had here (see README).
package unnamed;

/** Block coordinates under the server's own names: a, b, c are posX, posY, posZ. */
public class t extends ChunkCoordinates {
	public int a;
	public int b;
	public int c;

	public t(int x, int y, int z) {
		set(x, y, z);
	}

	@Override
	public void set(int x, int y, int z) {
		super.set(x, y, z);
		a = x;
		b = y;
		c = z;
	}
}
