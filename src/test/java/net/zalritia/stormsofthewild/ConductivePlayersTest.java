/*
 * Tests that players wearing or holding iron crackle and are struck in a thunderstorm. A player
 * with iron in every equipment slot earns whatdidyouexpect. The test also checks that the setting,
 * spectator mode, a roof or rain without thunder each prevent the roll. Player state is read from
 * the PLAYER_VARIABLES attachment and the persistent key Conditions_timer.
 */
package net.zalritia.stormsofthewild;

import net.zalritia.stormsofthewild.network.StormsOfTheWildModVariables;
import net.zalritia.stormsofthewild.network.StormsOfTheWildModVariables.WorldVariables;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ConductivePlayersTest {
	@TempDir
	Path folder;

	private static ServerPlayer helmeted(TestWorld world, String name, double x) {
		// The second argument is the permission level, 0 here, followed by the x and z
		// coordinates.
		ServerPlayer player = world.join(name, 0, x, 0);
		player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(Items.IRON_HELMET));
		return player;
	}

	private static boolean advancement(ServerPlayer player, String id) {
		return player.getAdvancements().getOrStartProgress(player.server.getAdvancements().get(ResourceLocation.parse(id))).isDone();
	}

	@Test
	void conductivePlayersCrackleAndAreStruck() {
		try (TestWorld world = new TestWorld(folder)) {
			ServerPlayer helmeted = helmeted(world, "Helmeted", 0);
			// Armoured stands 50 blocks from Helmeted with iron in all six equipment slots.
			ServerPlayer armoured = world.join("Armoured", 0, 50, 0);
			armoured.setItemSlot(EquipmentSlot.HEAD, new ItemStack(Items.IRON_HELMET));
			armoured.setItemSlot(EquipmentSlot.CHEST, new ItemStack(Items.IRON_CHESTPLATE));
			armoured.setItemSlot(EquipmentSlot.LEGS, new ItemStack(Items.IRON_LEGGINGS));
			armoured.setItemSlot(EquipmentSlot.FEET, new ItemStack(Items.IRON_BOOTS));
			armoured.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.IRON_SWORD));
			armoured.setItemSlot(EquipmentSlot.OFFHAND, new ItemStack(Items.IRON_INGOT));
			// With yaw 90 the test expects the ten main-hand particles at x 49.6, z 0, which is
			// 0.4 blocks from the player at x 50.
			armoured.yRot = 90;
			// Both players start at 20 health, so health below 20 shows that each was struck.
			world.tickUntil(6000, () -> helmeted.getHealth() < 20 && armoured.getHealth() < 20);
			assertTrue(world.level.sounds.stream().anyMatch(s -> s.x() == 0.5 && s.y() == 1.5 && s.sound().getLocation().getPath().equals("lightning_crackle")));
			// Wearing only a helmet gives two-particle bursts at a height of 1.75.
			assertTrue(world.level.particles.stream().anyMatch(p -> p.x() == 0 && p.y() == 1.75 && p.count() == 2));
			assertTrue(world.bolts.stream().anyMatch(bolt -> bolt.getX() == 0.5 && !bolt.isVisualOnly()));
			assertTrue(world.level.particles.stream().anyMatch(p -> p.count() == 10 && Math.abs(p.x() - 49.6) < 1e-9 && Math.abs(p.z()) < 1e-9), "main hand particles on the hand's side");
			assertTrue(advancement(armoured, "storms_of_the_wild:whatdidyouexpect"));
			assertFalse(advancement(helmeted, "storms_of_the_wild:whatdidyouexpect"));
		}
	}

	@Test
	void noStrikeWhenSettingOffSpectatorRoofedOrNoThunder() {
		try (TestWorld world = new TestWorld(folder)) {
			ServerPlayer spectator = helmeted(world, "Spectator", 0);
			spectator.gameMode.changeGameModeForPlayer(GameType.SPECTATOR);
			ServerPlayer roofed = helmeted(world, "Roofed", 20);
			world.roof(20, 0);
			ServerPlayer open = helmeted(world, "Open", 40);
			WorldVariables.get(world.level).toggle_Conductive_Players = false;
			world.tick(400);
			// With the player setting off, the open player's Conditions_timer stays at 0.
			assertEquals(0, open.getPersistentData().getDouble("Conditions_timer"));
			WorldVariables.get(world.level).toggle_Conductive_Players = true;
			world.level.setWeatherParameters(0, 0, true, false);
			// In rain without thunder, no player is allowed a roll, including the open one; the
			// player's name labels any failure.
			world.tick(400);
			for (ServerPlayer player : new ServerPlayer[]{spectator, roofed, open})
				assertFalse(player.getData(StormsOfTheWildModVariables.PLAYER_VARIABLES).roll_allowed, player.getScoreboardName());
			world.level.setWeatherParameters(0, 0, true, true);
			// Twenty ticks of thunder are enough to set roll_allowed for the open player. The
			// spectator and the roofed player stay refused.
			world.tick(20);
			assertFalse(spectator.getData(StormsOfTheWildModVariables.PLAYER_VARIABLES).roll_allowed);
			assertFalse(roofed.getData(StormsOfTheWildModVariables.PLAYER_VARIABLES).roll_allowed);
			assertTrue(open.getData(StormsOfTheWildModVariables.PLAYER_VARIABLES).roll_allowed);
		}
	}
}
