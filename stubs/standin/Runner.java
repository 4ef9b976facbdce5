// Stand-in for the game server 1.6.4 and its mod loader, which cannot be had here (see README).
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import aln.SpawnCommands.SpawnCommands;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import unnamed.jv;
import unnamed.t;

/**
 * Plays the dedicated server's part: starts it in the working folder with the mod, puts one player
 * on the ground at the world spawn, then reads standard input. A line starting with '/' is typed
 * in chat; the line "die" kills the player. Usage: Runner playerName [op]
 */
public class Runner {
	public static void main(String[] args) throws Exception {
		jv player = start(args[0], args.length > 1 && args[1].equals("op"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			if (line.startsWith("/")) {
				type(player, line);
			} else if (line.trim().equals("die")) {
				die(player);
			}
		}
	}

	/** Starts the server and the mod as the mod loader does, and puts the player in the world. */
	public static jv start(String name, boolean op) throws Exception {
		MinecraftServer server = new MinecraftServer("world");
		Object mod = new SpawnCommands();
		for (Field f : mod.getClass().getFields()) {
			if (f.isAnnotationPresent(Mod.Instance.class)) {
				f.set(null, mod);
			}
			if (f.isAnnotationPresent(SidedProxy.class)) {
				f.set(null, Class.forName(f.getAnnotation(SidedProxy.class).serverSide()).getConstructor().newInstance());
			}
		}
		Object[] events = { new FMLPreInitializationEvent(), new FMLInitializationEvent(),
				new FMLPostInitializationEvent(), new FMLServerStartingEvent(server) };
		for (Object event : events) {
			for (Method m : mod.getClass().getMethods()) {
				if (m.isAnnotationPresent(Mod.EventHandler.class) && m.getParameterTypes()[0].isInstance(event)) {
					m.invoke(mod, event);
				}
			}
		}
		if (op) {
			server.getOps().add(name);
		}
		jv player = new jv(server.worldServerForDimension(0), name);
		toWorldSpawn(player);
		return player;
	}

	/** A line typed in chat, with its leading '/'. */
	public static void type(jv player, String line) {
		MinecraftServer.getServer().getCommandManager().executeCommand(player, line.substring(1));
	}

	/** The player dies, then respawns at the world spawn. */
	public static void die(jv player) {
		MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(player));
		toWorldSpawn(player);
	}

	private static void toWorldSpawn(jv player) {
		player.travelToDimension(0);
		t spawn = player.q.K();
		player.setPositionAndUpdate(spawn.a + 0.5, spawn.b, spawn.c + 0.5);
	}
}
