// Stand-in for the game server 1.6.4 and its mod loader, which cannot be had here (see README).
package cpw.mods.fml.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks the mod class the mod loader creates. */
@Retention(RetentionPolicy.RUNTIME)
public @interface Mod {
	String modid();
	String name();
	String version();

	/** The static field the mod loader fills with the mod's instance. */
	@Retention(RetentionPolicy.RUNTIME)
	public @interface Instance {
		String value();
	}

	/** A method the mod loader calls with the start-up event its parameter takes. */
	@Retention(RetentionPolicy.RUNTIME)
	public @interface EventHandler {
	}
}
