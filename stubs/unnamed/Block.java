// Stand-in for the game server 1.6.4 and its mod loader, which cannot be had here (see README).
package unnamed;

/** The blocks the mod names, with their ids. */
public class Block {
	public static final Block stone = new Block(1);
	public static final Block cobblestone = new Block(4);
	public static final Block lavaMoving = new Block(10);
	public static final Block lavaStill = new Block(11);
	public static final Block bed = new Block(26);
	public static final Block tallGrass = new Block(31);
	public static final Block deadBush = new Block(32);
	public static final Block plantYellow = new Block(37);
	public static final Block plantRed = new Block(38);
	public static final Block torchWood = new Block(50);
	public static final Block snow = new Block(78);
	public static final Block vine = new Block(106);

	public final int blockId;
	/** The id under the server's own name. */
	public final int cF;

	private Block(int id) {
		blockId = id;
		cF = id;
	}
}
