// Stand-in for the game server 1.6.4 and its mod loader, which cannot be had here (see README).
package unnamed;

/** Who sends a command. */
public interface ad {
	/** A chat message to the sender. */
	void addChatMessage(String text);
}
