/*
 * Runs the plugin end to end inside Server: each test starts a server over a temporary plugins
 * folder, plays console lines as one player three blocks from one horse, and checks the lines sent
 * back. Servers started in one test share the console buffer and the folder, so run clears the
 * buffer first and a later start finds the config an earlier one saved.
 */
package me.ixnovio.horseStats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.inventory.ItemStack;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class HorseStatsTest {

	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();
	private ByteArrayOutputStream console = new ByteArrayOutputStream();

	private Server start(boolean op) throws Exception {
		Server server = new Server(plugins.getRoot(), new PrintStream(console, true), op);
		server.load(getClass().getClassLoader());
		return server;
	}

	private List<String> run(Server server, String... lines) throws Exception {
		console.reset();
		for (String line : lines) {
			server.line(line);
		}
		// Splits on any line break; no output gives an empty list rather than one empty string.
		return console.size() == 0 ? Collections.<String>emptyList() : Arrays.asList(console.toString("UTF-8").split("\\R"));
	}

	private double number(String message) {
		// Takes the first unsigned decimal with an optional exponent, so 'jump aprox 3 blocks
		// high' gives 3.0; the assert fails, showing the message, when there is none.
		Matcher number = Pattern.compile("[0-9]+(\\.[0-9]+)?(E-?[0-9]+)?").matcher(message);
		assertTrue(message, number.find());
		return Double.parseDouble(number.group());
	}

	@Test
	public void horseAloneGivesUsageOnlyToOperators() throws Exception {
		assertTrue(run(start(true), "/horse").get(0).startsWith("Usage '/horse <getjumpheight/"));
		assertEquals(Arrays.asList("/horse <getjumpheight|setjumpnumber|setjumpblocks|getspeed|setspeednumber|setspeedblocks|getcolour|setcolour|getmark|setmark|getvariant|setvariant|sethealth|gethealth> [value]"), run(start(true), "/horse fly"));
		Server server = start(false);
		// Without op, each of /horse and /hw is refused once.
		assertEquals(Arrays.asList("\u00a7cYou do not have permission to use this command.", "\u00a7cYou do not have permission to use this command."), run(server, "/horse", "/hw"));
	}

	@Test
	public void getCommandsNeedTheHorseInSight() throws Exception {
		Server server = start(true);
		assertEquals(Arrays.asList("The colour of this horse is CHESTNUT"), run(server, "/horse getcolour"));
		// Yaw 90 faces -x while the horse stands at z 3, so it is out of sight.
		assertEquals(Arrays.asList("You have to look at a horse for this command.", "You have to look at a horse for this command."), run(server, "look 90", "/horse getcolour", "/horse setcolour white"));
	}

	@Test
	public void setSpeedThenGetSpeed() throws Exception {
		Server server = start(true);
		// Blocks go through the plugin's conversion, checked to four decimals; a raw number reads
		// back exactly.
		assertEquals(0.2321, number(run(server, "/horse setspeedblocks 10", "/horse getspeed").get(0)), 0.0001);
		assertEquals(0.3, number(run(server, "/horse setspeednumber 0.3", "/horse getspeed").get(0)), 0);
	}

	@Test
	public void settersTakeKnownNamesOnly() throws Exception {
		Server server = start(true);
		// Names match regardless of case and read back as enum constant names.
		assertEquals(Arrays.asList("The colour of this horse is WHITE", "The mark of this horse is WHITE_DOTS", "This horse is a MULE variant"), run(server, "/horse setcolour white", "/horse setmark white_dots", "/horse setvariant Mule", "/horse getcolour", "/horse getmark", "/horse getvariant"));
		assertEquals(Arrays.asList("Incorrect Colour", "Incorrect Mark", "Incorrect Variant"), run(server, "/horse setcolour pink", "/horse setmark spots", "/horse setvariant zebra"));
	}

	@Test
	public void setHealthThenGetHealth() throws Exception {
		Server server = start(true);
		assertEquals(Arrays.asList("This horse has 30.0 half hearts", "Put in a valid number"), run(server, "/horse sethealth 30", "/horse gethealth", "/horse sethealth lots"));
	}

	@Test
	public void jumpHeightFollowsTheFormula() throws Exception {
		Server server = start(true);
		// One message per line: setjumpnumber 0.5 itself reports about 1.662 blocks, which
		// getjumpheight repeats; a non-number and a missing argument get different replies.
		List<String> said = run(server, "/horse setjumpblocks 3", "/horse getjumpheight", "/horse setjumpnumber 0.5", "/horse getjumpheight", "/horse setjumpnumber high", "/horse setjumpnumber");
		assertEquals("The horse can now jump aprox 3 blocks high", said.get(0));
		assertEquals(3, number(said.get(1)), 0.001);
		assertEquals(1.662, number(said.get(2)), 0.001);
		assertEquals(1.662, number(said.get(3)), 0.001);
		assertEquals(Arrays.asList("Put in a valid number", "Usage '/horse setjumpnumber <number used in determening jumpheight>'"), said.subList(4, 6));
	}

	@Test
	public void tabCompletesSubcommandsAndColours() throws Exception {
		Server server = start(true);
		// After setcolor, the colours starting with b are offered; BLACK and BROWN are the only
		// two.
		assertEquals(Arrays.asList("[setcolour]", "[BLACK, BROWN]"), run(server, "tab /horse setc", "tab /horse setcolor b"));
	}

	@Test
	public void enteringABedGreets() throws Exception {
		assertEquals(Arrays.asList("Don't let the bedbugs bite."), run(start(true), "bed"));
	}

	@Test
	public void configIsSavedOnceAndNamesTheTracker() throws Exception {
		start(true);
		File config = new File(plugins.getRoot(), "HorseStats/config.yml");
		assertTrue(new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8).contains("horseItem: STICK"));
		// Overwrites the saved file; the next start keeps it, since the default is copied only
		// when missing.
		Files.write(config.toPath(), "horseItem: BONE\n".getBytes(StandardCharsets.UTF_8));
		assertEquals(Arrays.asList("[inventory] + 1 BONE '\u00a7rHorse Stat Tracker' [HIDE_ENCHANTS, HIDE_ATTRIBUTES]"), run(start(true), "/hw"));
	}

	@Test
	public void trackerShowsStatsOnRightClick() throws Exception {
		Server server = start(true);
		run(server, "/hw");
		// After /hw the tracker is the first item and so in hand; the values are the horse's
		// defaults.
		assertEquals(Arrays.asList("\u00a76[]======[Horse Stats]======[]", "\u00a76Name: Horse", "\u00a76Jumpstrenght: 0.7", "\u00a76Movement speed: 0.225", "\u00a76Colour: CHESTNUT", "\u00a76Mark: NONE", "\u00a76Variant: HORSE", "\u00a76Health: 20.0/20.0", "\u00a76[]======[Horse Stats]======[]"), run(server, "click"));
		Server plain = start(true);
		// A plain stick, with no name or flags, is in hand here, and the click prints nothing.
		plain.player.getInventory().addItem(new ItemStack(Material.STICK, 1));
		assertEquals(Collections.<String>emptyList(), run(plain, "click"));
	}
}
