// Stand-in for the game server 1.6.4 and its mod loader, which cannot be had here (see README).
package net.minecraftforge.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a method the event bus calls with the events its parameter takes. */
@Retention(RetentionPolicy.RUNTIME)
public @interface ForgeSubscribe {
}
