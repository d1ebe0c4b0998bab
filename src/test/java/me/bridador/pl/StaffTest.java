/*
 * Drives the plug-in end to end: each test types console lines and asserts on the text the console
 * printed for them. The lines include join, give, move, hold, use, wait, and a player name
 * followed by a slash command. start builds a new Console over a temporary plugins folder and
 * loads the compiled classes. type empties the shared buffer before each batch, so an assertion
 * sees only that batch, while players, frozen and hidden state carry over between batches of one
 * test. Some tests also read the plug-in's Staff.get() lists directly.
 */
package me.bridador.pl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.Console;

/** Each test loads the plug-in on the stand-in server (stubs/) and types on its console. */
public class StaffTest {
	/**
	 * JUnit gives each test a new folder, so the config.yml written in one test is never seen by
	 * the next.
	 */
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();
	/**
	 * Shared by every type call; it holds only the output of the current batch.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Console server;

	@Before
	public void start() throws Exception {
		// UTF-8 here and in type, so the § and ❤ in the expected strings compare equal to what is
		// printed.
		server = new Console(plugins.getRoot(), new PrintStream(out, true, "UTF-8"));
		// Reads the plug-in from the build output, so the classes must be compiled before the
		// tests run.
		server.load(new File("target/classes"));
	}

	/** What the console printed for these lines. */
	private String type(String... lines) throws Exception {
		// Reset before the lines run, so output from join lines typed in an earlier call cannot
		// leak into this result.
		out.reset();
		for (String line : lines)
			server.run(line);
		return out.toString("UTF-8");
	}

	@Test
	public void startWritesTheConfigAndKeepsAnEditedOne() throws Exception {
		File config = new File(plugins.getRoot(), "Staff/config.yml");
		assertTrue(config.exists());
		// Before any edit, the /ss error shows the default prefix §7[§6Staff§7].
		assertTrue(type("join Mod fresh.staff.use", "Mod /ss Nadie").contains("[Mod] §7[§6Staff§7] §cEse jugador no esta conectado."));
		// The file now holds only a prefix key, so every other key must come from the jar's
		// defaults.
		Files.write(config.toPath(), "prefix: '&c[Otro] '\n".getBytes("UTF-8"));
		// A second start reloads the plug-in over the same folder, which must keep the edited file
		// rather than write the default again.
		start();
		assertTrue(type("join Mod fresh.staff.use", "Mod /ss Nadie").contains("[Mod] §c[Otro] §cEse jugador no esta conectado."));
	}

	@Test
	public void staffModeEntersAndLeaves() throws Exception {
		// Otro has the permission too, and Mod's hidden-from list later holds only Bob, so staff
		// can still see a vanished staff member.
		type("join Mod fresh.staff.use", "join Bob", "join Otro fresh.staff.use", "give Mod DIAMOND_SWORD");
		String in = type("Mod /staff", "look Mod");
		assertTrue(in.contains("[Mod] §aModo staff activado."));
		assertTrue(in.contains("CREATIVE"));
		// The tools take the hotbar and the sword given before disappears; it comes back in slot 0
		// when staff mode ends.
		assertTrue(in.contains("slot 0: COMPASS x1 \"§eBrujula\""));
		assertTrue(in.contains("slot 8: SKULL_ITEM x1 \"§eStaff conectado\""));
		assertFalse(in.contains("DIAMOND_SWORD"));
		assertTrue(in.contains("not seen by: [Bob]"));
		// Two spaces: one after the label and one that begins the suffix itself.
		assertTrue(in.contains("suffix:  §e[V]"));
		String back = type("Mod /sm", "look Mod");
		assertTrue(back.contains("[Mod] §cModo staff desactivado."));
		assertTrue(back.contains("SURVIVAL"));
		assertTrue(back.contains("slot 0: DIAMOND_SWORD x1"));
		assertFalse(back.contains("COMPASS"));
		assertTrue(back.contains("not seen by: []"));
		// Leaving staff mode sets an empty suffix, so the line ends right after the label.
		assertTrue(back.contains("suffix: \n"));
		// From the console the command gives the player-only message, with a colon after the
		// prefix.
		assertEquals("[CONSOLE] §7[§6Staff§7]: §cYou need a player for use this command!.\n", type("/staffmode"));
		// Without fresh.staff.use, Bob gets no output at all.
		assertEquals("", type("Bob /staff"));
	}

	@Test
	public void staffListShowsStaffNotHiddenByThePaper() throws Exception {
		// Otro enters staff mode and uses the paper in slot 7, which drops Otro from /stafflist,
		// leaving only Mod.
		type("join Mod fresh.staff.use", "join Otro fresh.staff.use", "join Bob", "Otro /staff", "hold Otro 7", "use Otro");
		assertEquals("[Mod] §7--- §6Staff conectado §7---\n[Mod] §7- §eMod\n[Mod] §7----------------------\n",
				type("Mod /stafflist"));
		assertTrue(type("/stafflist").contains("[CONSOLE] §7[§6Staff§7]: §cYou need a player"));
	}

	@Test
	public void freezerFreezesUnfreezesAndRefuses() throws Exception {
		type("join Mod fresh.staff.use", "join Bob", "join Op op");
		// The name is matched ignoring case: bob finds Bob.
		String on = type("Mod /ss bob");
		assertTrue(on.contains("[Mod] §aHas congelado a §eBob§a."));
		assertTrue(on.contains("[Bob] §cEstas congelado por §eMod§c, no te muevas."));
		String off = type("Mod /freezer Bob");
		assertTrue(off.contains("[Mod] §aHas descongelado a §eBob§a."));
		assertTrue(off.contains("[Bob] §aYa no estas congelado, te libero §eMod§a."));
		// With no argument, /ss prints the /freezer usage, so both names reach one command.
		assertTrue(type("Mod /ss").contains("[Mod] §c/freezer <player>."));
		assertTrue(type("Mod /ss Mod").contains("§cNo puedes congelarte a ti mismo."));
		// Op counts as staff through op status alone, without the permission.
		assertTrue(type("Mod /ss Op").contains("§cNo puedes congelar a otro staff."));
		// Refused attempts add nothing, and the earlier unfreeze emptied the list.
		assertTrue(Staff.get().freezer.isEmpty());
	}

	@Test
	public void infohackReachesEveryStaffHolder() throws Exception {
		type("join Mod fresh.staff.use", "join Hacker infohack.usar", "join Bob");
		String sent = type("Hacker /infohack vuela mucho");
		// Each holder of fresh.staff.use gets the message, with a trailing space, and then a
		// sound; the sender and Bob lack that permission and get nothing.
		assertTrue(sent.contains("[Mod] §7§l[§6FCheat§7§l]§7: vuela mucho \n[Mod] sound CHICKEN_EGG_POP"));
		assertFalse(sent.contains("[Bob]") || sent.contains("[Hacker]"));
		assertEquals("[Bob] §c§lSIN PERMISOS...\n", type("Bob /infohack hola"));
		assertEquals("[Hacker] §7Formato de uso: §a/infohack §e<mensaje>\n", type("Hacker /infohack"));
	}

	@Test
	public void aFrozenPlayerStaysInTheBlockAndCanNotAct() throws Exception {
		type("join Mod fresh.staff.use", "join Bob", "Mod /ss Bob");
		// Only block x and z are compared: 0.9 and 0.1 stay in block 0, and y may change from 64
		// to 65.
		assertEquals("Bob is at 0.9 65.0 0.1\n", type("move Bob 0.9 65 0.1"));
		String back = type("move Bob 1.5 64 0", "move Bob 1.5 64 0");
		// Both moves into block x 1 are turned back, yet the warning shows only once.
		assertEquals(1, back.split("no te muevas").length - 1);
		assertFalse(back.contains("Bob is at 1.5"));
		// After 99 more waits the warning is still held back, and at 100 it shows again, so the
		// pause counts from the last warning shown, not from each move.
		assertFalse(type("wait 99", "move Bob 1.5 64 0").contains("no te muevas"));
		assertTrue(type("wait 1", "move Bob 1.5 64 0").contains("no te muevas"));
		String acts = type("place Bob", "break Bob", "hit Bob Mod", "damage Bob FALL");
		assertTrue(acts.contains("[Bob] §cEstas congelado por §eMod§c, no te muevas.\nplace by Bob cancelled\n"));
		assertTrue(acts.contains("[Bob] §cEstas congelado por §eMod§c, no te muevas.\nbreak by Bob cancelled\n"));
		// The hit and the damage are cancelled without a warning.
		assertTrue(acts.contains("hit by Bob cancelled\ndamage by Bob cancelled\n"));
		// Mod, not in staff mode, cannot hit the frozen Bob either.
		assertEquals("hit by Mod cancelled\n", type("hit Mod Bob"));
	}

	@Test
	public void staffModeCancelsBlocksHitsDamageAndClicks() throws Exception {
		type("join Mod fresh.staff.use", "join Bob", "Mod /staff");
		// Every action by a player in staff mode is cancelled, an inventory click included.
		assertEquals("place by Mod cancelled\nbreak by Mod cancelled\nhit by Mod cancelled\ndamage by Mod cancelled\nclick by Mod cancelled\n",
				type("place Mod", "break Mod", "hit Mod Bob", "damage Mod FALL", "click Mod 0"));
		// Bob is neither frozen nor in staff mode, so nothing of his is cancelled.
		assertEquals("", type("place Bob", "damage Bob LAVA"));
	}

	@Test
	public void theStaffTools() throws Exception {
		type("join Mod fresh.staff.use", "join Bob", "join Otro fresh.staff.use", "give Bob DIAMOND_SWORD", "Mod /staff");
		// The book in slot 1 opens the right-clicked player's inventory, here Bob's sword in slot
		// 0.
		String book = type("hold Mod 1", "interact Mod Bob", "look Mod");
		assertTrue(book.contains("[Mod] §7[§6Staff§7] §aAbriendo el inventario de §eBob§a."));
		assertTrue(book.contains("open: Inventory\n  open slot 0: DIAMOND_SWORD x1"));
		// Slot 2 freezes the clicked player, and a second use unfreezes.
		assertTrue(type("hold Mod 2", "interact Mod Bob").contains("[Bob] §cEstas congelado por §eMod"));
		assertTrue(type("interact Mod Bob").contains("[Bob] §aYa no estas congelado"));
		// The paper in slot 7 toggles whether Mod is listed.
		String paper = type("hold Mod 7", "use Mod", "Mod /stafflist");
		assertTrue(paper.contains("[Mod] §7[§6Staff§7] §aYa no sales en /stafflist."));
		assertFalse(paper.contains("§7- §eMod"));
		assertTrue(type("use Mod").contains("§aVuelves a salir en /stafflist."));
		// The skull in slot 8 prints the list, with Mod back after the second paper use.
		assertTrue(type("hold Mod 8", "use Mod").contains("[Mod] §7- §eMod\n[Mod] §7- §eOtro\n"));
		String off = type("hold Mod 3", "use Mod", "look Mod");
		assertTrue(off.contains("[Mod] §cVanish desactivado."));
		// Vanish off shows Mod to Bob again and sets the suffix to §7; turning it on again
		// restores both.
		assertTrue(off.contains("not seen by: []\n  suffix: §7"));
		String on = type("use Mod", "look Mod");
		assertTrue(on.contains("[Mod] §aVanish activado."));
		assertTrue(on.contains("not seen by: [Bob]\n  suffix:  §e[V]"));
	}

	@Test
	public void onlyStaffJoiningSeeStaffMode() throws Exception {
		type("join Mod fresh.staff.use", "Mod /staff", "join Bob", "join Otro fresh.staff.use");
		// Bob joins after Mod entered staff mode and is hidden from at once, while Otro, who has
		// the permission, is not.
		assertTrue(type("look Mod").contains("not seen by: [Bob]\n"));
	}

	@Test
	public void leavingForgetsFreezerAndHiddenList() throws Exception {
		type("join Mod fresh.staff.use", "join Bob", "join Ana", "join Otro fresh.staff.use", "Mod /ss Bob", "Mod /ss Ana",
				"Otro /staff", "hold Otro 7", "use Otro");
		// Quit and kick both clear the leaving player from the freezer and hidden lists.
		type("quit Bob", "kick Ana", "kick Otro");
		assertTrue(Staff.get().freezer.isEmpty());
		assertTrue(Staff.get().stafflist.isEmpty());
	}

	@Test
	public void theMenuShowsTheTargetAndKeepsItsItems() throws Exception {
		// staff.MenuTest alone lets Mod open the menu; Bob wears a helmet in slot 39 and boots in
		// slot 36.
		type("join Mod staff.MenuTest", "join Bob", "give Bob IRON_HELMET 39", "give Bob IRON_BOOTS 36", "give Bob DIAMOND_SWORD");
		String menu = type("Mod /menuDePutaMadre bob", "look Mod");
		// Helmet and boots copies sit at menu slots 0 and 3, and slots 1 and 2 stay empty because
		// Bob wears no chestplate or leggings.
		assertTrue(menu.contains("open: §eOpciones de UHC\n  open slot 0: IRON_HELMET x1 \"§fSlot: §eCasco\"\n"
				+ "  open slot 3: IRON_BOOTS x1 \"§fSlot: §eBotas\"\n  open slot 5: LAPIS_ORE x1 \"§3Efectos activos\" [§7Proximamente...]\n"
				+ "  open slot 6: LAPIS_ORE x1 \"§3Vida: §f20.0§4§l❤\"\n"
				+ "  open slot 7: LAPIS_ORE x1 \"§3Información\" [§7Experiencia: §f0§7/§f17 §8(0), §7Nivel: §f0]\n"
				+ "  open slot 8: LAPIS_ORE x1 \"§3Coordenadas\" [§7X: §b0, §7Y: §b64, §7Z: §b0]\n"
				+ "  open slot 19: CHEST x1 \"§fSlot: §e19\"\n"));
		// An empty slot gives a chest with no lore; the sword shows in the lore of the chest at
		// menu slot 45.
		assertTrue(menu.contains("  open slot 44: CHEST x1 \"§fSlot: §e44\"\n  open slot 45: CHEST x1 \"§fSlot: §e45\" [§7DIAMOND_SWORD §fx1]\n"));
		assertFalse(menu.contains("open slot 18"));
		// The menu holds a renamed copy, so Bob's own helmet keeps no name.
		assertTrue(type("look Bob").contains("slot 39: IRON_HELMET x1\n"));
		// A click inside the menu is cancelled, and the item stays in place.
		assertEquals("click by Mod cancelled\n", type("click Mod 0"));
		assertTrue(type("look Mod").contains("open slot 0: IRON_HELMET"));
		// An unknown name prints a bare ERROR, with no prefix.
		assertEquals("[Mod] ERROR\n", type("Mod /menuDePutaMadre Nadie"));
		// Neither Ana, who lacks the permission, nor Mod, who gives no name, gets a menu opened.
		assertFalse(type("join Ana", "Ana /menuDePutaMadre Bob", "Mod /menuDePutaMadre", "look Ana").contains("open:"));
	}

	@Test
	public void theFireworkChargeTeleportsToAnotherPlayer() throws Exception {
		type("join Mod fresh.staff.use", "Mod /staff", "hold Mod 4");
		// With no other player online, the charge does nothing and prints nothing.
		assertEquals("", type("use Mod"));
		String tp = type("join Bob", "move Bob 5 70 5", "use Mod", "look Mod");
		assertTrue(tp.contains("[Mod] §7[§6Staff§7] §aTeletransportado a §eBob§a."));
		// Mod lands at Bob's position and is still in creative, holding the same slot.
		assertTrue(tp.contains("Mod: CREATIVE at 5.0 70.0 5.0, holds slot 4: FIREWORK_CHARGE"));
	}
}
