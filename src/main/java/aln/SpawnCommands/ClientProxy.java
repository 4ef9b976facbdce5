package aln.SpawnCommands;

// Proxy for the client side.
public class ClientProxy extends CommonProxy {
}
