// Stand-in for the game server 1.6.4 and its mod loader, which cannot be had here (see README).
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * A flat world: stone up to GROUND, air above up to the height limit, blocks that can be set.
 * The one-letter methods are the server's own names of the readable ones.
 */
public class World {
	public static final int GROUND = 63;
	public static final int HEIGHT = 256;

	/** isRemote: this is the server's world, never a client's. */
	public final boolean I = false;
	public final WorldProvider provider;
	public final WorldProvider t;
	private final Map<String, int[]> blocks = new HashMap<String, int[]>();

	public World(int dimension) {
		provider = new WorldProvider(dimension);
		t = provider;
	}

	public int getHeight() {
		return HEIGHT;
	}

	public int S() {
		return getHeight();
	}

	public int getBlockId(int x, int y, int z) {
		int[] block = blocks.get(x + "," + y + "," + z);
		if (block != null) {
			return block[0];
		}
		return y >= 0 && y <= GROUND ? Block.stone.blockId : 0;
	}

	public int a(int x, int y, int z) {
		return getBlockId(x, y, z);
	}

	public int getBlockMetadata(int x, int y, int z) {
		int[] block = blocks.get(x + "," + y + "," + z);
		return block == null ? 0 : block[1];
	}

	public boolean setBlock(int x, int y, int z, int id, int meta) {
		if (y < 0 || y >= HEIGHT) {
			return false;
		}
		blocks.put(x + "," + y + "," + z, new int[] { id, meta });
		return true;
	}

	public boolean setBlock(int x, int y, int z, int id) {
		return setBlock(x, y, z, id, 0);
	}

	public boolean c(int x, int y, int z, int id) {
		return setBlock(x, y, z, id);
	}

	/** The world spawn, on the ground. */
	public t K() {
		return new t(0, GROUND + 1, 0);
	}
}
