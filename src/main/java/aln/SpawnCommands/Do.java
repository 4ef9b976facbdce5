package aln.SpawnCommands;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.server.MinecraftServer;

import unnamed.EntityPlayer;

/**
 * Helpers shared by the mod: chat, log, op check, config files and files.
 */
public class Do {

	// Chat message to the player. An empty text says nothing.
	public static void Say(EntityPlayer player, String text) {
		if (text.length() == 0) return;
		player.addChatMessage(text);
	} // end Say()

	// Error to the player and the server log.
	public static void Err(EntityPlayer player, String text) {
		Say(player, text);
		Err(text);
	} // end Err()

	// Error to the server log.
	public static void Err(String text) {
		System.err.println("SpawnCommands ERROR: " + text);
	} // end Err()

	// Line in the server log.
	public static void Trace(String text) {
		System.err.println("SpawnCommands: " + text);
	} // end Trace()

	public static boolean IsOp(EntityPlayer player) {
		return MinecraftServer.getServer().getOps().contains(player.getDisplayName());
	} // end IsOp()


	// Reads a key=value file into pairs, passing over blank lines and // comment lines.
	public static String[][] getConfigArrayFile(String path) {
		List<String[]> pairs = new ArrayList<String[]>();
		for (String line : FileToString(path).split("[\r\n]+")) {
			line = line.trim();
			if (line.length() == 0 || line.startsWith("//") || !line.contains("=")) continue;
			String[] pair = line.split("=", 2);
			pairs.add(new String[] { pair[0].trim(), pair[1].trim() });
		}
		return pairs.toArray(new String[0][]);
	} // end getConfigArrayFile()

	// Writes the pairs back as key=value lines; false when it fails.
	public static boolean putConfigArrayFile(String path, String[][] pairs) {
		String text = "";
		for (String[] pair : pairs) {
			text = text + pair[0] + "=" + pair[1] + "\n";
		}
		return StringToFile(path, text);
	} // end putConfigArrayFile()

	// The value of a key, or "" when absent. Keys match ignoring case, as the values do.
	public static String getConfigArrayValue(String[][] pairs, String key) {
		for (String[] pair : pairs) {
			if (pair[0].equalsIgnoreCase(key)) return pair[1];
		}
		return "";
	} // end getConfigArrayValue()

	public static boolean getConfigArrayValueBoolean(String[][] pairs, String key) {
		return getConfigArrayValue(pairs, key).equalsIgnoreCase("true");
	} // end getConfigArrayValueBoolean()

	// The pairs with the key set to the value, added when absent.
	public static String[][] setConfigArrayValue(String[][] pairs, String key, String value) {
		for (String[] pair : pairs) {
			if (pair[0].equalsIgnoreCase(key)) {
				pair[1] = value;
				return pairs;
			}
		}
		String[][] added = Arrays.copyOf(pairs, pairs.length + 1);
		added[pairs.length] = new String[] { key, value };
		return added;
	} // end setConfigArrayValue()


	// Writes exactly the text, making missing parent folders; false when it fails.
	public static boolean StringToFile(String path, String text) {
		try {
			Path file = Paths.get(path).toAbsolutePath().normalize();
			Files.createDirectories(file.getParent());
			Files.write(file, text.getBytes(StandardCharsets.UTF_8));
			return true;
		} catch (IOException e) {
			return false;
		}
	} // end StringToFile()

	// The exact content of the file, or "" when it can't be read.
	public static String FileToString(String path) {
		try {
			return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
		} catch (IOException e) {
			return "";
		}
	} // end FileToString()

	public static boolean fileExists(String path) {
		return new File(path).isFile();
	}

	public static boolean folderExists(String path) {
		return new File(path).isDirectory();
	}

	// Makes the folder and its parents.
	public static boolean folderMake(String path) {
		return Paths.get(path).normalize().toFile().mkdirs();
	}

	// Moves a folder to a new place, making the new place's parent.
	public static boolean moveFolder(String from, String to) {
		try {
			Path target = Paths.get(to).toAbsolutePath().normalize();
			Files.createDirectories(target.getParent());
			Files.move(Paths.get(from), target);
			return true;
		} catch (IOException e) {
			return false;
		}
	} // end moveFolder()

	// Last-modified time, 0 when missing.
	public static long fileDateModified(String path) {
		return new File(path).lastModified();
	}

} // end class
