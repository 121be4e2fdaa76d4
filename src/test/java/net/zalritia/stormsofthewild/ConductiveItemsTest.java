/*
 * Tests that dropped conductive items crackle and are struck by lightning before nearby players.
 * It also checks that the setting being off, rain without thunder, a roof or a stone item stops
 * this. Each test drops items into a fresh TestWorld, advances ticks, and then inspects the
 * recorded bolts, sounds, particles, advancements and the items' MobRoll_Timer.
 */
package net.zalritia.stormsofthewild;

import net.zalritia.stormsofthewild.network.StormsOfTheWildModVariables.WorldVariables;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ConductiveItemsTest {
	@TempDir
	Path folder;

	private static ItemEntity drop(TestWorld world, Item item, double x) {
		ItemEntity entity = new ItemEntity(world.level, x, 0, 0, new ItemStack(item));
		world.level.addFreshEntity(entity);
		return entity;
	}

	private static boolean has(ServerPlayer player, String advancement) {
		return player.getAdvancements().getOrStartProgress(player.server.getAdvancements().get(ResourceLocation.fromNamespaceAndPath("storms_of_the_wild", advancement))).isDone();
	}

	private static long boltsAt(TestWorld world, double x) {
		// Bolts land on the block centre, so a drop at x = 0 is matched by bolts at x = 0.5.
		return world.bolts.stream().filter(bolt -> bolt.getX() == x + 0.5).count();
	}

	@Test
	void droppedConductiveItemsCrackleAndAreStruckBeforeNearbyPlayers() {
		try (TestWorld world = new TestWorld(folder)) {
			ServerPlayer op = world.join("Op", 2, 5, 0);
			ServerPlayer far = world.join("Far", 0, 30, 0);
			ServerPlayer rodWatcher = world.join("RodWatcher", 0, 105, 0);
			drop(world, Items.IRON_INGOT, 0);
			drop(world, Items.LIGHTNING_ROD, 100);
			// The test waits for five bolts at each drop, but below it asserts only that at least
			// one bolt at x = 0.5 is not visual-only.
			world.tickUntil(8000, () -> boltsAt(world, 0) >= 5 && boltsAt(world, 100) >= 5);
			assertTrue(world.bolts.stream().anyMatch(bolt -> bolt.getX() == 0.5 && !bolt.isVisualOnly()));
			assertTrue(world.level.sounds.stream().anyMatch(s -> s.x() == 0.5 && s.y() == 1.5 && s.sound().getLocation().getPath().equals("lightning_crackle")));
			assertTrue(world.level.particles.stream().anyMatch(p -> p.x() == 0 && p.y() == 0.4 && p.count() == 25));
			// Op, five blocks from the ingot, earns that_was_shocking but not wait. RodWatcher,
			// five blocks from the dropped rod, earns both. Far, at 30 blocks, earns neither.
			assertTrue(has(op, "that_was_shocking"));
			assertFalse(has(op, "wait"));
			assertTrue(has(rodWatcher, "that_was_shocking") && has(rodWatcher, "wait"));
			assertFalse(has(far, "that_was_shocking") || has(far, "wait"));
		}
	}

	@Test
	void nothingHappensWithTheSettingOffInRainOnlyUnderARoofOrForStone() {
		try (TestWorld world = new TestWorld(folder)) {
			ItemEntity stone = drop(world, Items.STONE, 0);
			ItemEntity roofed = drop(world, Items.IRON_INGOT, 20);
			world.roof(20, 0);
			ItemEntity open = drop(world, Items.IRON_INGOT, 40);
			// With the setting off, even the ingot under open sky never starts its MobRoll_Timer.
			WorldVariables.get(world.level).toggle_Conductive_Items = false;
			world.tick(300);
			assertEquals(0, open.getPersistentData().getDouble("MobRoll_Timer"));
			// In rain without thunder, none of the three items starts counting, even with the
			// setting back on.
			world.level.setWeatherParameters(0, 0, true, false);
			WorldVariables.get(world.level).toggle_Conductive_Items = true;
			world.tick(300);
			for (ItemEntity item : new ItemEntity[]{stone, roofed, open})
				assertEquals(0, item.getPersistentData().getDouble("MobRoll_Timer"));
			world.level.setWeatherParameters(0, 0, true, true);
			world.tick(300);
			// In a thunderstorm the stone and the roofed ingot both stay at zero, so their sum is
			// 0, and every bolt falls on the open ingot at x = 40.5.
			assertEquals(0, stone.getPersistentData().getDouble("MobRoll_Timer") + roofed.getPersistentData().getDouble("MobRoll_Timer"));
			assertTrue(world.bolts.stream().allMatch(bolt -> bolt.getX() == 40.5));
		}
	}
}
