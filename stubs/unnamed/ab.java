// Stand-in for the game server 1.6.4 and its mod loader, which cannot be had here (see README).
package unnamed;

import java.util.List;

/** A chat command. */
@SuppressWarnings("rawtypes")
public interface ab extends Comparable {
	/** The command's name. */
	String c();

	/** The command's usage. */
	String c(ad sender);

	/** The command's aliases. */
	List b();

	/** Runs the command. */
	void b(ad sender, String[] args);

	/** Whether the sender may use the command. */
	boolean a(ad sender);

	/** Tab completions. */
	List a(ad sender, String[] args);

	/** Whether the argument at the index is a user name. */
	boolean a(String[] args, int index);
}
