package aln.SpawnCommands;

// Proxy for the server side, and code common to both sides.
public class CommonProxy {
}
