// Stand-in for the game server 1.6.4 and its mod loader, which cannot be had here (see README).
package unnamed;

import net.minecraft.server.MinecraftServer;

/**
 * A player. Each part of its state stands under its readable name and the server's own name
 * (worldObj q, posX u, posY v, posZ w, rotationYaw A, rotationPitch B): every move and dimension
 * change sets both.
 */
public class EntityPlayer implements ad {
	public World worldObj;
	public World q;
	public double posX;
	public double posY;
	public double posZ;
	public double u;
	public double v;
	public double w;
	public float rotationYaw;
	public float rotationPitch;
	public float A;
	public float B;

	private final String name;
	private t bedLocation;

	public EntityPlayer(World world, String name) {
		worldObj = world;
		q = world;
		this.name = name;
	}

	public String getDisplayName() {
		return name;
	}

	/** The stand-in's client is the console: each chat message is a line on standard output. */
	public void addChatMessage(String text) {
		System.out.println(text);
	}

	/** The bed spawn point, or null when it is not set. */
	public t getBedLocation(int dimension) {
		return bedLocation;
	}

	public void setSpawnChunk(ChunkCoordinates cc, boolean forced, int dimension) {
		bedLocation = new t(cc.posX, cc.posY, cc.posZ);
	}

	public void setPositionAndUpdate(double x, double y, double z) {
		moveTo(x, y, z, rotationYaw, rotationPitch);
	}

	void moveTo(double x, double y, double z, float yaw, float pitch) {
		posX = u = x;
		posY = v = y;
		posZ = w = z;
		rotationYaw = A = yaw;
		rotationPitch = B = pitch;
	}

	public void travelToDimension(int dimension) {
		worldObj = q = MinecraftServer.getServer().worldServerForDimension(dimension);
	}
}
