package aln.SpawnCommands;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.server.MinecraftServer;
import org.junit.After;
import org.junit.Before;
import standin.Runner;
import unnamed.jv;

/** Starts the server with the mod through the runner, with the op player Steve at the world spawn. */
public abstract class ServerSession {
	protected static final String BASE = "./world/SpawnCommands-config-folder/";
	protected jv player;
	private final ByteArrayOutputStream chat = new ByteArrayOutputStream();
	private PrintStream console;

	@Before
	public void startServer() throws Exception {
		delete(new File("world"));
		delete(new File("config"));
		console = System.out;
		System.setOut(new PrintStream(chat, true, "UTF-8"));
		restart();
	}

	@After
	public void stopServer() {
		System.setOut(console);
		delete(new File("world"));
		delete(new File("config"));
	}

	/** Starts the server again, as after a restart. */
	protected void restart() throws Exception {
		SpawnCommands.miscConfigDateCode = 0;
		SpawnCommands.commandPermissionsDateCode = 0;
		SpawnCommands.spawnInBlocksDateCode = 0;
		player = Runner.start("Steve", true);
	}

	/** Types a line in chat; returns what the player was told. */
	protected String type(String line) {
		chat.reset();
		Runner.type(player, line);
		return chat.toString(StandardCharsets.UTF_8);
	}

	protected void deop() {
		MinecraftServer.getServer().getOps().clear();
	}

	protected void moveTo(int dimension, double x, double y, double z) {
		player.travelToDimension(dimension);
		player.setPositionAndUpdate(x, y, z);
	}

	/** Asserts the player stands at the point in the dimension. */
	protected void assertAt(int dimension, double x, double y, double z) {
		org.junit.Assert.assertEquals(dimension + " " + x + " " + y + " " + z,
				player.worldObj.provider.dimensionId + " " + player.posX + " " + player.posY + " " + player.posZ);
	}

	/** Writes a file with a new last-modified time, so the mod reloads it. */
	protected static void rewrite(String path, String text) {
		File file = new File(path);
		long before = file.lastModified();
		Do.StringToFile(path, text);
		file.setLastModified(Math.max(before, file.lastModified()) + 2000);
	}

	protected static void delete(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child);
			}
		}
		file.delete();
	}
}
