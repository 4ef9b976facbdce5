package aln.SpawnCommands;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.network.NetworkMod;

import java.io.File;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.common.MinecraftForge;

import unnamed.Block;
import unnamed.SingleplayerServer;
import unnamed.CommandHandler;
import unnamed.ChunkCoordinates;
import unnamed.EntityPlayer;

@Mod(modid = "SpawnCommands", name = "SpawnCommands", version = "2.0.0")
@NetworkMod(clientSideRequired = false, serverSideRequired = true)
public class SpawnCommands {

	@Mod.Instance(value = "SpawnCommands")
	public static SpawnCommands instance;

	public static boolean isSingleplayer = true;
	public static boolean isMultiplayer = false;
	public static String configBasePath = null;

	// Miscellaneous Config
	public static final String fileNameMiscConfig = "_miscellaneous.config";
	public static String[][] miscConfigArray = null;
	public static long miscConfigDateCode = 0;

	// Command Permissions Config
	public static final String fileNameCommandPermissionsConfig = "_commandPermissions.config";
	public static String[][] commandPermissions = null;
	public static long commandPermissionsDateCode = 0;

	// Command Names Config
	public static final String fileNameCommandNamesConfig = "_commandNames.config";
	public static String[][]   commandNames       = null;
	
	// Can Spawn Inside Blocks Config
	public static final String fileNameSpawnInBlocksConfig = "_canSpawnInsideBlockNameList.config";
	/**
	 * Holds the lastModified value of the last parse; 0 until the file is first read.
	 */
	public static long      spawnInBlocksDateCode = 0;
	public static Integer[] spawnInBlocksID;
	public static Integer[] spawnInBlocksMeta;
	/**
	 * Reset to "" on each reload, with one line added per number that fails to parse.
	 */
	public static String    spawnInBlocksErrors; // errors collected while loading the config file

	// Shared locations folder
	public static final String folderSharedNamedLocations = "_sharedNamedLocations";

	@SidedProxy(clientSide = "aln.SpawnCommands.ClientProxy", serverSide = "aln.SpawnCommands.CommonProxy")
	public static CommonProxy proxy;

	// Mod preload
	@Mod.EventHandler
	public void preload(FMLPreInitializationEvent event) {
		Do.Trace("FMLPreInit finished\n");
	} // end preload()

	// Mod load
	@Mod.EventHandler
	public void load(FMLInitializationEvent event) {
		Do.Trace("FMLInit finished");
	} // end load()

	// Mod postload
	@Mod.EventHandler
	public void postload(FMLPostInitializationEvent event) {
		Do.Trace("FMLPostInit finished");
	} // end postload()

	// Server start: set up the config files and register the commands
	@Mod.EventHandler
	public void serverStart(FMLServerStartingEvent e) {
		Do.Trace("FMLServerStartingEvent started");

		try {
			// If the SingleplayerServer class cannot be loaded, the catch below counts the server
			// as multiplayer.
			isSingleplayer = SingleplayerServer.getServer() != null;
		} catch (NoClassDefFoundError t) {
			isSingleplayer = false;
		}
		// The two flags are always opposites.
		isMultiplayer = !isSingleplayer;
		
		if (isMultiplayer) {
			Do.Trace("isMultiplayer");
		} else {
			Do.Trace("isSingleplayer");
		}
		if (isMultiplayer) {
			// configBasePath always ends in "/" so file names are appended directly. For example,
			// folder "world" gives "./world/SpawnCommands-config-folder/".
			configBasePath = "./" + e.getServer().getFolderName() + "/" + "SpawnCommands" + "-config-folder/";
		} else {
			configBasePath = "./saves/" + SingleplayerServer.getServer().getSaveHandler().getFolderName() + "/" + "SpawnCommands" + "-config-folder/";
		}
		Do.Trace("configBasePath = " + configBasePath);

		// Creates ./config/SpawnCommands.config which points to the location of the .config files.
		Do.StringToFile("./config/SpawnCommands.config","The configuration files for this mod are inside the appropriate world or /saves folder.\nLook there for the SpawnCommands configuration files.");

		// If older existing config is in ./config/ then auto import it to it's new location.
		if ( Do.folderExists("./config/SpawnCommands") && !Do.folderExists(configBasePath+".") ) {
			// The import runs only when the new folder does not exist yet, so an existing
			// per-world config is never replaced by the old global one.
			Do.moveFolder("./config/SpawnCommands",configBasePath+".");
			
			// Move the old GoBackLocation files into each player's folder
			File fromPathFolder = new File(configBasePath);
			String[] fileNameList = fromPathFolder.list();
			for (int i=0; i<fileNameList.length; i++) { if (Do.fileExists(configBasePath+fileNameList[i])) {
				// A file named "abc_GoBackLocation" is copied to "abc/_abc_GoBackLocation". The
				// leading underscore keeps it out of the named-location listing, which skips names
				// starting with "_".
				Pattern pattern=Pattern.compile("^(.*)_GoBackLocation$");
				Matcher matcher=pattern.matcher(fileNameList[i]);
				if (matcher.find()) {
					Do.StringToFile( configBasePath+matcher.group(1)+"/_"+matcher.group(1)+"_GoBackLocation" , Do.FileToString(configBasePath+fileNameList[i]) );
					File f = new File(configBasePath+fileNameList[i]);
					f.delete();
				}
			}}

		} // end if - auto import
		
		
		// Rename the canSpawnInsideBlock file to have the underscore prefix...
		if ( Do.fileExists(configBasePath+"canSpawnInsideBlockList") ) {
			File fh1 = new File(configBasePath+"canSpawnInsideBlockList");
			File fh2 = new File(configBasePath+fileNameSpawnInBlocksConfig);
			// This rename runs before the default file is written below, so an existing list is
			// kept instead of being replaced by the defaults.
			fh1.renameTo(fh2);
		}
				

		// Make sure config directories and default files exist.
		Do.folderMake(configBasePath+"."); // If it's already there this will not create it.
		Do.folderMake(configBasePath+folderSharedNamedLocations);

		// make sure file _miscellaneous.config file exists.
		if ( !Do.fileExists(configBasePath+fileNameMiscConfig) ) {
			Do.StringToFile(configBasePath+fileNameMiscConfig, "AdvancedCommandsEnabled=false\nallowWithCheatsDisabled=true\nHomeWithNamedLocations=false\n");  // Automatically creates the file with the above for default contents
		}
		// Loaded before the NamesEnabled conversion below, since that conversion edits
		// miscConfigArray and writes it back.
		loadMiscConfig();

		// Convert old version of NamesEnabled to new config files.
		if (Do.fileExists(configBasePath+"NamesEnabled")) { // auto convert to AdvancedCommandsEnabled if there is already a file named NamesEnabled
			File fh = new File(configBasePath+"NamesEnabled");
			// Converting the flag to a config file value.
			fh.delete();
			// The NamesEnabled flag file is deleted above, so this conversion runs at most once
			// per config folder.
			miscConfigArray = Do.setConfigArrayValue(miscConfigArray,"AdvancedCommandsEnabled","true");
			miscConfigArray = Do.setConfigArrayValue(miscConfigArray,"HomeWithNamedLocations","true");
			saveMiscConfig();
		} // end if - auto convert NamesEnabled file
		

		// make sure file _commandPermissions.config exists
		if ( !Do.fileExists(configBasePath+fileNameCommandPermissionsConfig) ) {
			Do.StringToFile(configBasePath + fileNameCommandPermissionsConfig,
			                "// This file is checked each time a command in this mod is used.\n" +
							"// command=[all|enabled|op|no]\n" +
							"// example: back=op\n" +
							"\n" +
							"spawn=all\n" +
							"spawnName=enabled\n" +
							"spawn.=all\n" +
							"spawn!=all\n" +
							"spawn?=all\n" +
							"back=enabled\n" +
							"spawn+=all\n" +
							"spawn+enable=op\n" +
							"spawn+@sharedlocation=op\n" +
							"spawn+name=enabled\n" +
							"spawn+nameWithCoordinates=enabled\n" +
							"spawn-=all\n" +
							"spawn-name=enabled\n" +
							"spawn-@sharedlocation=op\n" +
							"spawns=all\n" +
							"home=all\n" +
							"sethome=all\n" +
							"spawnhelp=all\n"
			);
		}
		// Load up the command permissions
		loadCommandPermissions();

		// make sure command names file exists
		if ( !Do.fileExists(configBasePath+fileNameCommandNamesConfig) ) {
			Do.StringToFile(configBasePath + fileNameCommandNamesConfig,
			                "// This file is loaded once on server startup\n" +
							"// Deleting this file will reset it to defaults on game restart\n" +
							"// originalCommand=newCommand\n" +
							"// example: back=goback\n" +
							"\n" +
							"spawn=spawn\n" +
							"spawn.=spawn.\n" +
							"spawn!=spawn!\n" +
							"spawn?=spawn?\n" +
							"back=back\n" +
							"spawn+=spawn+\n" +
							"spawn-=spawn-\n" +
							"spawns=spawns\n" +
							"home=home\n" +
							"sethome=sethome\n" +
							"spawnhelp=spawnhelp\n"
			);
		}
		// Load up the command names
		loadCommandNames();
		
		
		// make sure _canSpawnInsideBlockNameList.config file exists
		if ( !Do.fileExists(configBasePath+fileNameSpawnInBlocksConfig) ) {
			Do.StringToFile(configBasePath + fileNameSpawnInBlocksConfig,
			                "// Block IDs you add here allow the player to spawn into them. Some vanilla blocks are hard coded:\n" +
							"//      air, bed, tallGrass, plantRed, plantYellow, deadBush, vine, snow, and torchWood(torches).\n" +
							"// Comments start with '//'\n" +
							"// Adding a 2nd number to an entry specifies the metadata/damage number to match.\n" +
							"// If there is just an ID number then meta data is ignored.\n" +
							"// You may use spaces commas or colons to separate the two parameters on the lines below.\n" +
							"// Example: 6:3   would compare block id 6 to the block id in question and compare its the meta data to 3.\n" +
							"// One entry per line and as many lines as you want.  Comments may be removed if you wish.\n\n"
			);
		}
		// There is no need to load it in up front, it will load as needed and also reload in case the file changes.
		
		
		// Use the EVENT_BUS to register our class so we get forge events sent to us.
		MinecraftForge.EVENT_BUS.register(new ForgeHooks());

		
		// Add server commands to the server command manager
		CommandHandler manager = (CommandHandler) MinecraftServer.getServer().getCommandManager();
		// Registration happens only here, at server start. Changing a permission to or from "no"
		// therefore takes effect after a restart, while other values are checked again through
		// loadCommandPermissions.
		if (!Do.getConfigArrayValue(commandPermissions, "spawn").equalsIgnoreCase("no")) {
			manager.registerCommand(new CommandSpawn());
		}
		if (!Do.getConfigArrayValue(commandPermissions, "spawn.").equalsIgnoreCase("no")) {
			manager.registerCommand(new CommandSpawnPoint());
		}
		if (!Do.getConfigArrayValue(commandPermissions, "spawn!").equalsIgnoreCase("no")) {
			manager.registerCommand(new CommandSpawnSet());
		}
		if (!Do.getConfigArrayValue(commandPermissions, "spawn?").equalsIgnoreCase("no")) {
			manager.registerCommand(new CommandSpawnQuery());
		}
		if (!Do.getConfigArrayValue(commandPermissions, "spawn+").equalsIgnoreCase("no")) {
			manager.registerCommand(new CommandSpawnPlus());
		}
		if (!Do.getConfigArrayValue(commandPermissions, "spawn-").equalsIgnoreCase("no")) {
			manager.registerCommand(new CommandSpawnMinus());
		}
		if (!Do.getConfigArrayValue(commandPermissions, "spawns").equalsIgnoreCase("no")) {
			manager.registerCommand(new CommandSpawns());
		}
		if (!Do.getConfigArrayValue(commandPermissions, "home").equalsIgnoreCase("no")) {
			manager.registerCommand(new CommandHome());
		}
		if (!Do.getConfigArrayValue(commandPermissions, "sethome").equalsIgnoreCase("no")) {
			manager.registerCommand(new CommandSetHome());
		}
		if (!Do.getConfigArrayValue(commandPermissions, "spawnhelp").equalsIgnoreCase("no")) {
			manager.registerCommand(new CommandSpawnHelp());
		}
		if (!Do.getConfigArrayValue(commandPermissions, "back").equalsIgnoreCase("no")) {
			manager.registerCommand(new CommandBack());
		}

		
		Do.Trace("FMLServerStartingEvent finished");
	} // end serverStart()



	// Help
	public static void showHelp(EntityPlayer player) {
		Do.Say(player, "\u00A7RSpawnCommands quick help:");
		// commandNames is read in serverStart with no date check, so renamed commands show here
		// after a restart.
		Do.Say(player, "  /"+Do.getConfigArrayValue(commandNames, "spawn")+"    To the main world spawn point.");
		Do.Say(player, "  /"+Do.getConfigArrayValue(commandNames, "spawn.")+"    To your bed/home location if it is set.");
		Do.Say(player, "  /"+Do.getConfigArrayValue(commandNames, "spawn!")+"    Sets your bed/home location.");
		Do.Say(player, "  /"+Do.getConfigArrayValue(commandNames, "spawn?")+"    Displays coordinates.");
		Do.Say(player, "  \u00A7e/"+Do.getConfigArrayValue(commandNames, "spawn+")+" mylavabase\u00A7R  Creates your named spawn point.");
		Do.Say(player, "  \u00A7e/"+Do.getConfigArrayValue(commandNames, "spawn")+" mylavabase\u00A7R     Teleports you there.");
		Do.Say(player, "  /"+Do.getConfigArrayValue(commandNames, "spawn-")+" mybasename     Removes a named location.");
		Do.Say(player, "  /"+Do.getConfigArrayValue(commandNames, "spawn+")+" enable  /"+Do.getConfigArrayValue(commandNames, "spawn+")+" disable  /"+Do.getConfigArrayValue(commandNames, "spawns")+"  /"+Do.getConfigArrayValue(commandNames, "spawn")+" help");
		Do.Say(player, "  /"+Do.getConfigArrayValue(commandNames, "home")+"  /"+Do.getConfigArrayValue(commandNames, "sethome")+"  /"+Do.getConfigArrayValue(commandNames, "back")+"  /"+Do.getConfigArrayValue(commandNames, "spawn+")+" myplace -123 65 42");
	} // end showHelp();


	
	public static void loadMiscConfig() {
		// The stored code starts at 0, so the first call normally loads the file; later calls
		// reload only when the file's date code changes.
		if (SpawnCommands.miscConfigDateCode != Do.fileDateModified(SpawnCommands.configBasePath+fileNameMiscConfig)) {
			SpawnCommands.miscConfigDateCode = Do.fileDateModified(SpawnCommands.configBasePath+fileNameMiscConfig);
			SpawnCommands.miscConfigArray = Do.getConfigArrayFile(SpawnCommands.configBasePath+fileNameMiscConfig);
		} // end if miscConfigDateCode changed
	} // end loadMiscConfig();

	
	public static void loadCommandPermissions() {
		if (SpawnCommands.commandPermissionsDateCode != Do.fileDateModified(SpawnCommands.configBasePath+fileNameCommandPermissionsConfig)) {
			SpawnCommands.commandPermissionsDateCode = Do.fileDateModified(SpawnCommands.configBasePath+fileNameCommandPermissionsConfig);
			SpawnCommands.commandPermissions = Do.getConfigArrayFile(SpawnCommands.configBasePath+fileNameCommandPermissionsConfig);
		} // end if commandPermissionsDateCode changed
	} // end loadCommandPermissions();
	

	/**
	 * No date check here: every call reads the file again.
	 */
	public static void loadCommandNames() {
		SpawnCommands.commandNames = Do.getConfigArrayFile(SpawnCommands.configBasePath+fileNameCommandNamesConfig);
	} // end loadCommandNames();
	
	
	public static boolean saveMiscConfig() {
		return Do.putConfigArrayFile(SpawnCommands.configBasePath+fileNameMiscConfig, miscConfigArray);
	} // end saveMiscConfig();
	
	
	
	//list named locations
	public static void listNamedLocations(EntityPlayer player) {
	
		// Get the listing of locations from the shared location list.
		java.io.File thefolder = new java.io.File(configBasePath+folderSharedNamedLocations);
		String[] filesInDir = thefolder.list();

		// Shared locations are listed first, then the player's own, each group in name order.
		Arrays.sort(filesInDir);
		int locationCount = 0;
		String theColor = "";
		
		// Start the list with a yellow ':' and then add the shared locations, each marked with a green '@'.
		String thelist = "\u00A7e:";

		for (int i = 0; i < filesInDir.length; i++) {
			
			// get just that location's content
			String fc = Do.FileToString(configBasePath+folderSharedNamedLocations+"/"+filesInDir[i]);
			// Each location file holds six comma-separated values; index 5 is the dimension ID
			// used to pick the colour.
			String[] fcValues = fc.split(",");
			
			if (fcValues.length != 6) {
				Do.Err("Internal Error: expected 5 values: x y z yaw pitch then dimensionID. Location: " + filesInDir[i] + " in the shared locations folder.");
				continue;
			}
			
			// If a different dim, make it gray, otherwise yellow.
			theColor = "";
			if ( Integer.parseInt(fcValues[5]) != player.worldObj.provider.dimensionId ) {
				theColor = "\u00A77";
			} else {
				theColor = "\u00A7e";
			}
			// add the location to the list.
			thelist = thelist + "  \u00A7a@\u00A7r" + theColor + filesInDir[i];

			locationCount++;
		} // end for


		
		// Get the player's list of locations
		Do.folderMake(configBasePath + player.getDisplayName());
		thefolder = new java.io.File(configBasePath + player.getDisplayName());
		filesInDir = thefolder.list();
		if (filesInDir.length == 0 && locationCount == 0) {
			Do.Say(player, "You have no named locations.");
			return;
		}
		// Sort the list
		Arrays.sort(filesInDir);

		for (int i = 0; i < filesInDir.length; i++) {
			// excluding files starting with an underscore. They will be used for system hidden files.
			if ( !filesInDir[i].substring(0,1).equals("_") ) {
				
				// get just that location's content
				String fc = Do.FileToString(configBasePath + player.getDisplayName() + "/" + filesInDir[i]);
				String[] fcValues = fc.split(",");
				
				if (fcValues.length != 6) {
					Do.Err("Internal Error: expected 5 values: x y z yaw pitch then dimensionID. Location: " + filesInDir[i] + " for player " + player.getDisplayName());
					continue;
				}
				
				// If a different dim, make it gray, otherwise yellow.
				theColor = "";
				if ( Integer.parseInt(fcValues[5]) != player.worldObj.provider.dimensionId ) {
					theColor = "\u00A77";
				} else {
					theColor = "\u00A7e";
				}
				// add the location to the list.
				thelist = thelist + "  " + theColor + filesInDir[i];

				locationCount++;
			}
			
		} // end for

		// locationCount covers both lists; this catches a player folder that holds only hidden
		// files.
		if (locationCount == 0) {
			Do.Say(player, "You have no named locations.");
			return;
		}
		thelist = thelist + "  \u00A7e.\u00A7R"; // end the list with a yellow . and reset the ending color.
		Do.Say(player,thelist);
		
	} // end listNamedLocations()
	
	
	
	public static boolean advancedCommandsAreEnabled() {
		loadMiscConfig(); // loads only if the date changes
		return Do.getConfigArrayValueBoolean(miscConfigArray,"AdvancedCommandsEnabled");
	}
	
	
	public static boolean canSpawnInsideBlock(EntityPlayer player, double x, double y, double z) {
		// The cast truncates toward zero, for example -2.7 becomes -2. The callers here pass
		// values already rounded with Math.round, so they are whole numbers and the cast only
		// changes the type.
		return canSpawnInsideBlock(player,(int)x,(int)y,(int)z);
	}
	public static boolean canSpawnInsideBlock(EntityPlayer player, int x, int y, int z) {
		
		String[] spawnInBlocks=null;
		
		// test y bounds, and handle minor error checks
		// Heights above getHeight() or below 1 return false before any block is read.
		if ( y > player.worldObj.getHeight() || y < 1 ) return false;
		
		// get the block id and meta.
		int blockID = player.worldObj.getBlockId(x,y,z);
		int blockMetaData = player.worldObj.getBlockMetadata(x,y,z);
		
		// hard coded values
		if (blockID == 0  // air
		 || blockID == Block.bed.blockId
		 || blockID == Block.tallGrass.blockId
		 || blockID == Block.plantRed.blockId
		 || blockID == Block.plantYellow.blockId
		 || blockID == Block.deadBush.blockId
		 || blockID == Block.vine.blockId
		 || blockID == Block.snow.blockId
		 || blockID == Block.torchWood.blockId
		) {
			return true; // these are hard coded special cases that you can always spawn in.
		}
		
		
		// check first time, or update the matrix data if the config file changed.
		String fileNameAndPath = SpawnCommands.configBasePath+fileNameSpawnInBlocksConfig;
		File theFile = new File(fileNameAndPath);
		
		// It wasn't loaded yet, or the file changed
		if ( spawnInBlocksDateCode != theFile.lastModified() ) {
			// The parsed arrays live in static fields and are rebuilt only when lastModified
			// differs from the stored value, so edits to the file apply without a restart.
			spawnInBlocksDateCode = theFile.lastModified();
			
			// Load the config file
			String fileContent = Do.FileToString(fileNameAndPath);

			// Split the config file into lines
			fileContent=fileContent.replaceAll("\r","\n");
			// Turning "\r" into "\n" lets CRLF and CR files split too. CRLF yields extra empty
			// lines, which the empty-line check skips.
			spawnInBlocks = fileContent.split("\n");
			
			// remove comments, get the block id and metadata into dictionary at same matrix index
			spawnInBlocksErrors = "";
			// These arrays have one slot per file line, including comment and blank lines, so
			// index i always refers to line i of the file.
			spawnInBlocksID = new Integer[spawnInBlocks.length];
			spawnInBlocksMeta = new Integer[spawnInBlocks.length];
			for (int i=0; i < spawnInBlocks.length; i++) {
				// initialize to invalid numbers so they never match
				spawnInBlocksID[i] = -1;
				spawnInBlocksMeta[i] = -1;
				
				// ignore garbage lines
				if (spawnInBlocks[i] == null || spawnInBlocks[i].length() == 0 || spawnInBlocks[i].startsWith("//")) continue;

				// remove tail comments
				String l = spawnInBlocks[i].replaceAll("//.*$", "");
				
				// remove head spaces commas and colons.
				l = l.replaceAll("^[\\s\\,:]+", "");
				
				// replace in-line groups of spaces, commas, and colons with a single comma.
				l = l.replaceAll("[ \\,:]+", ",");
				
				// split up the line into an array
				String[] lineContent = l.split(",");
				if (lineContent.length == 0 || lineContent[0].length() == 0) continue;
				
				// set up the two numbers (-1 means there were no more parameters besides the block id)
				int theBlockID = -1;
				int theMetaData = -1;
				
				// get the block id
				try {
					// For example the line "  6 :: 3 // note" is reduced to "6,3" and split into
					// "6" and "3". A trailing separator adds nothing, because split drops trailing
					// empty strings.
					theBlockID = Integer.parseInt(lineContent[0]);
				} catch (NumberFormatException e) {
					// A bad number leaves this slot at -1 and adds one line to
					// spawnInBlocksErrors. The remaining lines are still parsed.
					spawnInBlocksErrors = spawnInBlocksErrors + "ERROR SpawnCommands Config: file canSpawnInsideBlockList BlockID '"+lineContent[0]+"' is not a number. \n";
					theBlockID = -1;
				}
				
				// just a block id, or invalid lines
				if (lineContent.length == 1) {
					spawnInBlocksID[i] = theBlockID;
					spawnInBlocksMeta[i] = -1;
					
				}
				
				// If there are two or more params, look for the block id:metadata pair.
				else if (lineContent.length > 1) {
					// Get the metadata parameter, we are ignoring what may be in the third+ parameters, so don't put anything past #2
					try {
						// Fields after the second are ignored, so "6,3,9" matches block ID 6 with
						// metadata 3.
						theMetaData = Integer.parseInt(lineContent[1]);
					} catch (NumberFormatException e) {
						spawnInBlocksErrors = spawnInBlocksErrors + "ERROR SpawnCommands Config: file canSpawnInsideBlockList Metadata '"+lineContent[1]+"' is not a number. \n";
						theMetaData = -1;
					}
					spawnInBlocksID[i] = theBlockID;
					spawnInBlocksMeta[i] = theMetaData;
				}
			}
			
			// Print the errors from this config load, if any, once rather than on every block checked
			Do.Say(player,spawnInBlocksErrors);
		}
		
		
		for (int i=0; i < spawnInBlocksID.length; i++) {
			
			// A meta of -1 matches the block ID with any metadata.
			if (spawnInBlocksMeta[i] == -1) {
				if (spawnInBlocksID[i] == blockID) {
					return true;
				}
			} else {
				if (spawnInBlocksID[i] == blockID && spawnInBlocksMeta[i] == blockMetaData) {
					return true;
				}
			} // end meta data matching
			
		} // end for each line

		return false;
		
	} // end canSpawnInsideBlock
	
	
	
	public static void SetBedSpawnPoint(EntityPlayer player) {
		
		// Bed spawn can only be set in dimension 0.
		int pDim = player.worldObj.provider.dimensionId;
		
		// Make sure we are in the main world. In the other dimensions you can't set bed spawn.
		if (pDim != 0) {
			Do.Say(player, "Cannot set the bed/home location in this dimension.");
			return;
		}
		
		ChunkCoordinates cc = player.getBedLocation(pDim);
		if (cc == null) {
			cc = new ChunkCoordinates();
		}

		// Math.round(pos - 0.5) equals Math.floor(pos), the block the player stands in. For
		// example 10.7 gives round(10.2) = 10, and -2.3 gives round(-2.8) = -3, whereas a plain
		// cast would give -2.
		double px = Math.round(player.posX - 0.5);
		double py = Math.round(player.posY - 0.5);
		double pz = Math.round(player.posZ - 0.5);

		// Move up while the body or the head is inside blocks.
		while (py < player.worldObj.getHeight() && (!canSpawnInsideBlock(player,px,py,pz) || !canSpawnInsideBlock(player,px,py + 1,pz))) {py += 1;}

		// See if the legs can go down, incase you are inside a pit.
		while (py > 1 && canSpawnInsideBlock(player,px,py - 1,pz) && canSpawnInsideBlock(player,px,py,pz)) {py -= 1;}

		// If there is lava below the player, replace it with cobblestone
		if (py > 1 && (player.worldObj.getBlockId((int) px,(int) py-1,(int) pz) == Block.lavaStill.blockId || player.worldObj.getBlockId((int) px,(int) py-1,(int) pz) == Block.lavaMoving.blockId)) {
			// Only the block directly under the final position is replaced.
			player.worldObj.setBlock((int) px,(int) py-1,(int) pz,Block.cobblestone.blockId);
		}

		// Set the spawn point here
		cc.set((int)px, (int)py, (int)pz);
		player.setSpawnChunk(cc,true,pDim);
		
		// Move the player to the center of the block.
		player.setPositionAndUpdate(px + 0.5, py, pz + 0.5);

		Do.Say(player, "Your bed/home location is now set.");

	} // end SetBedSpawnPoint()


	public static void GoToBedSpawnPoint(EntityPlayer player) {
		double px = Math.round(player.posX - 0.5);
		double py = Math.round(player.posY - 0.5);
		double pz = Math.round(player.posZ - 0.5);
		Float pyaw = player.rotationYaw;
		Float ppitch = player.rotationPitch;

		// find out our dimension
		Integer pDim = player.worldObj.provider.dimensionId;
		// The back location is built before travelToDimension, so it records the dimension the
		// player started in. Its format is x,y,z,yaw,pitch,dim, for example
		// "10.0,64.0,-3.0,90.0,0.0,-1", the same six fields the location listing reads.
		String newGoBackLocation = px + "," + py + "," + pz + "," + pyaw + "," + ppitch + "," + pDim;
		
		// The bed spawn point is in the main world; look it up before the player is moved.
		ChunkCoordinates cc = player.getBedLocation(0);
		if (cc == null) {
			Do.Say(player, "Bed spawn point is not set.");
			return;
		}
		px = cc.posX;
		py = cc.posY;
		pz = cc.posZ;

		// save current location for 'back' command.
		if (!Do.StringToFile(configBasePath + player.getDisplayName() + "/_"+player.getDisplayName() + "_GoBackLocation", newGoBackLocation)) {
			Do.Err(player,"SpawnCommands: GoToBedSpawnPoint: Could not create the file that stores the location to go back to.");
			return;
		}

		// make sure we are in the main world
		if (pDim != 0) {
			player.travelToDimension(0);
			// Resetting pDim makes setSpawnChunk below use the main world.
			pDim = 0;
		}

		
		boolean spawnWasBlocked=false;
		// Look for a spawnable location
		while (py < player.worldObj.getHeight() && !(canSpawnInsideBlock(player,px,py  ,pz) && canSpawnInsideBlock(player,px,py+1,pz))) {
			py+=1; // if body is below ground, or the head is in some blocks then move up
			spawnWasBlocked=true;
		}
		// Look for a spawn point that is quite possibly up and out of a pit
		while (py > 1 && canSpawnInsideBlock(player,px,py-1,pz) && canSpawnInsideBlock(player,px,py,pz)) {
			py-=1; // if you can fall right on down then do it
			spawnWasBlocked=true;
		}
		
		// If it was blocked then let's update the bed spawn point based on this location
		if (spawnWasBlocked) {
			// Set the spawn point here
			cc.set((int)px, (int)py, (int)pz); // Note these coordinates have floats cast to integers.
			player.setSpawnChunk(cc,true,pDim);
		}
		
		// If there is lava below the player, replace it with cobblestone
		if (py > 1 && (player.worldObj.getBlockId((int)px,(int)py-1,(int)pz) == Block.lavaStill.blockId || player.worldObj.getBlockId((int)px,(int)py-1,(int)pz) == Block.lavaMoving.blockId)) {
			player.worldObj.setBlock((int)px, (int)py-1, (int)pz, Block.cobblestone.blockId);
		}

		// Move the player to the center of the block.
		player.setPositionAndUpdate(px + 0.5, py, pz + 0.5);

	} // end GoToBedSpawnPoint()


	// Teleports to a location file (x,y,z,yaw,pitch,dim) as /spawn name does, for /home name and /back.
	public static void GoToLocationFile(EntityPlayer player, String filePathAndName) {
		double px = Math.round(player.posX - 0.5);
		double py = Math.round(player.posY - 0.5);
		double pz = Math.round(player.posZ - 0.5);
		// Built before anything is read, so /back can read its file and then replace it.
		String newGoBackLocation = px + "," + py + "," + pz + "," + player.rotationYaw + "," + player.rotationPitch + "," + player.worldObj.provider.dimensionId;

		String[] fcValues = Do.FileToString(filePathAndName).split(",");
		if (fcValues.length != 6) {
			Do.Err(player, "Internal Error: expected 6 values: x y z yaw pitch then dimensionID. Teleport failed.");
			return;
		}
		px = Double.parseDouble(fcValues[0]);
		py = Double.parseDouble(fcValues[1]);
		pz = Double.parseDouble(fcValues[2]);
		float pyaw = Float.parseFloat(fcValues[3]);
		float ppitch = Float.parseFloat(fcValues[4]);
		int pDim = Integer.parseInt(fcValues[5]);

		// save current location for 'back' command.
		if (!Do.StringToFile(configBasePath + player.getDisplayName() + "/_"+player.getDisplayName() + "_GoBackLocation", newGoBackLocation)) {
			Do.Err(player,"SpawnCommands: GoToLocationFile: Could not create the file that stores the location to go back to.");
			return;
		}

		// Change to the stored dimension if needed
		if (player.worldObj.provider.dimensionId != pDim) {
			player.travelToDimension(pDim);
		}

		// Move up until the player fits into two free blocks, then down while the block below is free too.
		while (py < player.worldObj.getHeight() && !(canSpawnInsideBlock(player,px,py,pz) && canSpawnInsideBlock(player,px,py+1,pz))) {py+=1;}
		while (py > 1 && canSpawnInsideBlock(player,px,py-1,pz) && canSpawnInsideBlock(player,px,py,pz)) {py-=1;}

		// If there is lava below the player, replace it with cobblestone
		if (py > 1 && (player.worldObj.getBlockId((int)px,(int)py-1,(int)pz) == Block.lavaStill.blockId || player.worldObj.getBlockId((int)px,(int)py-1,(int)pz) == Block.lavaMoving.blockId)) {
			player.worldObj.setBlock((int)px, (int)py-1, (int)pz, Block.cobblestone.blockId);
		}

		// Move the player to the center of the block, with the stored yaw and pitch.
		player.rotationYaw = pyaw;
		player.rotationPitch = ppitch;
		player.setPositionAndUpdate(px + 0.5, py, pz + 0.5);

	} // end GoToLocationFile()
	

} // end class
