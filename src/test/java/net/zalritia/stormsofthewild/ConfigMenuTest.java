/*
 * Tests the configuration menus through the client. An operator opens page one by command, toggles
 * settings and turns pages. A level-one player is refused both the menu and its button messages.
 * Settings also survive a restart and are synced to clients.
 */
package net.zalritia.stormsofthewild;

import net.zalritia.stormsofthewild.client.gui.ConfigMenu2Screen;
import net.zalritia.stormsofthewild.client.gui.ConfigMenuScreen;
import net.zalritia.stormsofthewild.network.ConfigMenu2ButtonMessage;
import net.zalritia.stormsofthewild.network.ConfigMenuButtonMessage;
import net.zalritia.stormsofthewild.network.StormsOfTheWildModVariables.MapVariables;
import net.zalritia.stormsofthewild.network.StormsOfTheWildModVariables.WorldVariables;
import net.zalritia.stormsofthewild.procedures.ToggleRodsProcedure;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ConfigMenuTest {
	@TempDir
	Path folder;

	// The shown widget whose top left corner is at x, y of the 364 x 190 menu (centred in the 427 x 240 GUI).
	private static String shown(TestWorld world, int x, int y) {
		// Hidden widgets are skipped; null means no visible widget starts at that point.
		for (AbstractWidget widget : world.client.screen.children())
			if (widget.visible && widget.getX() == 31 + x && widget.getY() == 25 + y)
				return widget.getMessage().getString();
		return null;
	}

	private static void click(TestWorld world, int x, int y) {
		// Clicks with button 0 two pixels inside the widget's corner, then ticks once before the
		// caller checks server and client state.
		world.client.screen.mouseClicked(31 + x + 2, 25 + y + 2, 0);
		world.tick(1);
	}

	@Test
	void anOpOpensTheMenuTogglesSettingsAndTurnsThePages() throws Exception {
		try (TestWorld world = new TestWorld(folder)) {
			ServerPlayer op = world.join("Op", 2, 0, 0);
			world.server.getCommands().performPrefixedCommand(op.createCommandSourceStack(), "/stormsofthewild");
			world.tick(1);
			assertInstanceOf(ConfigMenuScreen.class, world.client.screen);
			// These are the top-left corners of the nine toggles on page one: columns at x 27, 144
			// and 261, rows at y 49, 106 and 163. All of them start as Enabled.
			int[][] rows = {{27, 49}, {27, 106}, {27, 163}, {144, 49}, {144, 106}, {144, 163}, {261, 49}, {261, 106}, {261, 163}};
			for (int[] row : rows)
				assertEquals("Enabled", shown(world, row[0], row[1]));
			world.client.saveScreenshot(folder.resolve("page1.png"), -1, -1);
			assertTrue(Files.size(folder.resolve("page1.png")) > 0);

			// The toggle at 27, 106 flips toggle_Conductive_Mobs. The change appears on the
			// server, in the client's copy and on the label, and a second click restores it.
			click(world, 27, 106);
			assertFalse(WorldVariables.get(world.level).toggle_Conductive_Mobs);
			assertFalse(WorldVariables.get(world.client.level).toggle_Conductive_Mobs);
			assertEquals("Disabled", shown(world, 27, 106));
			click(world, 27, 106);
			assertTrue(WorldVariables.get(world.level).toggle_Conductive_Mobs);
			assertEquals("Enabled", shown(world, 27, 106));

			// The button at 326, 1 opens page two, and the button at 1, 1 on page two goes back.
			click(world, 326, 1);
			assertInstanceOf(ConfigMenu2Screen.class, world.client.screen);
			// On page two, the toggle at 144, 49 flips toggle_rods in MapVariables.
			click(world, 144, 49);
			assertFalse(MapVariables.get(world.level).toggle_rods);
			assertEquals("Disabled", shown(world, 144, 49));
			click(world, 1, 1);
			assertInstanceOf(ConfigMenuScreen.class, world.client.screen);

			// Closing the screen with this key must clear both the client screen and the player's
			// server-side containerMenu.
			world.client.screen.keyPressed(256, 0, 0);
			world.tick(1);
			assertNull(world.client.screen);
			assertNull(op.containerMenu);
		}
	}

	@Test
	void aPlayerBelowOpLevelTwoIsRefusedTheMenuAndItsButtons() {
		try (TestWorld world = new TestWorld(folder)) {
			ServerPlayer guest = world.join("Guest", 1, 0, 0);
			world.server.getCommands().performPrefixedCommand(guest.createCommandSourceStack(), "/stormsofthewild");
			world.tick(1);
			assertNull(guest.containerMenu);
			assertNull(world.client.screen);
			assertEquals(1, guest.messages.size());
			// Button messages sent straight to the server, without the menu open, must leave both
			// settings unchanged.
			PacketDistributor.sendToServer(new ConfigMenuButtonMessage(1, 0, 0, 0));
			PacketDistributor.sendToServer(new ConfigMenu2ButtonMessage(3, 0, 0, 0));
			world.tick(1);
			assertTrue(WorldVariables.get(world.level).toggle_Conductive_Mobs);
			assertTrue(MapVariables.get(world.level).toggle_rods);
		}
	}

	@Test
	void theSettingsSurviveARestartAndReachAJoiningPlayer() {
		try (TestWorld world = new TestWorld(folder)) {
			// This switches toggle_rods off. The second world, loaded from the same folder, reads
			// it back as false, while the other settings keep their defaults.
			ToggleRodsProcedure.execute(world.level);
		}
		try (TestWorld world = new TestWorld(folder)) {
			assertFalse(MapVariables.get(world.level).toggle_rods);
			assertTrue(MapVariables.get(world.level).toggle_recovery);
			assertTrue(WorldVariables.get(world.level).toggle_Conductive_Players);
			ServerPlayer op = world.join("Op", 2, 0, 0);
			// A value changed only on the client is overwritten by the server's value within a
			// tick of joining.
			MapVariables.get(world.client.level).toggle_rods = true;
			world.tick(1);
			assertFalse(MapVariables.get(world.client.level).toggle_rods);
			// The game posts this when the player enters another dimension, whose world settings the client must get.
			WorldVariables.get(world.client.level).toggle_Conductive_Players = false;
			NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(op));
			world.tick(1);
			assertTrue(WorldVariables.get(world.client.level).toggle_Conductive_Players);
		}
	}
}
