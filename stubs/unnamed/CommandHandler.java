// Stand-in for the game server 1.6.4 and its mod loader, which cannot be had here (see README).
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/** The server's command manager: keeps the commands by name and runs a typed line through one. */
public class CommandHandler {
	private final Map<String, ab> commands = new HashMap<String, ab>();

	public void registerCommand(ab command) {
		commands.put(command.c(), command);
	}

	/** Runs a line typed in chat, without its leading '/'. */
	public void executeCommand(ad sender, String line) {
		String[] words = line.trim().split("\\s+");
		ab command = commands.get(words[0]);
		if (command == null || !command.a(sender)) {
			sender.addChatMessage("Unknown command.");
			return;
		}
		command.b(sender, Arrays.copyOfRange(words, 1, words.length));
	}
}
