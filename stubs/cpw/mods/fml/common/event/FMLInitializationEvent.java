// Stand-in for the game server 1.6.4 and its mod loader, which cannot be had here (see README).
package cpw.mods.fml.common.event;

/** Start-up event the mod loader hands to the mod. */
public class FMLInitializationEvent {
}
