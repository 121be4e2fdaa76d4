/*
 * Tests that a zombie in an iron helmet and an iron golem crackle and are struck during thunder.
 * It also checks that a roof, a bare zombie, rain without thunder, the mob setting or the
 * temperature filter prevents this. Mob state is read from the persistent keys MobRoll_Allowed and
 * MobConditions_timer.
 */
package net.zalritia.stormsofthewild;

import net.zalritia.stormsofthewild.client.particle.LightningcrackleParticle;
import net.zalritia.stormsofthewild.network.StormsOfTheWildModVariables.WorldVariables;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ConductiveMobsTest {
	@TempDir
	Path folder;

	private static Mob helmetedZombie(TestWorld world, double x) {
		Mob zombie = world.spawn(EntityType.ZOMBIE, x, 0);
		zombie.setItemSlot(EquipmentSlot.HEAD, new ItemStack(Items.IRON_HELMET));
		return zombie;
	}

	private static long boltsAt(TestWorld world, double x) {
		return world.bolts.stream().filter(bolt -> bolt.getX() == x + 0.5).count();
	}

	@Test
	void aHelmetedZombieAndAnIronGolemCrackleAndAreStruck() {
		try (TestWorld world = new TestWorld(folder)) {
			world.join("Watcher", 0, 100, 100);
			Mob zombie = helmetedZombie(world, 0);
			Mob golem = world.spawn(EntityType.IRON_GOLEM, 50, 0);
			world.tickUntil(6000, () -> boltsAt(world, 0) >= 5 && boltsAt(world, 50) >= 5);
			world.tick(1);
			// Of every five bolts at a mob, one is a real strike and the rest are visual. For
			// example, 10 bolts at x = 0.5 must include exactly 2 real ones, because of the
			// integer division.
			assertEquals(boltsAt(world, 0) / 5, world.bolts.stream().filter(bolt -> bolt.getX() == 0.5 && !bolt.isVisualOnly()).count());
			assertEquals(boltsAt(world, 50) / 5, world.bolts.stream().filter(bolt -> bolt.getX() == 50.5 && !bolt.isVisualOnly()).count());
			assertTrue(zombie.getHealth() < 20 && golem.getHealth() < 20);
			assertTrue(world.level.sounds.stream().anyMatch(s -> s.x() == 0.5 && s.y() == 1.5 && s.sound().getLocation().getPath().equals("lightning_crackle")));
			assertTrue(world.level.particles.stream().anyMatch(p -> p.x() == 0 && p.y() == 1.75 && p.count() == 5));
			// The golem's 50-particle bursts appear at exactly two different heights.
			assertEquals(2, world.level.particles.stream().filter(p -> p.x() == 50 && p.count() == 50).map(ServerLevel.SentParticles::y).distinct().count());
			// The client must have built a LightningcrackleParticle from the particle type that
			// was sent.
			assertInstanceOf(LightningcrackleParticle.class, world.clientParticle);
		}
	}

	@Test
	void noCrackleNorStrikeWhenAConditionFails() {
		try (TestWorld world = new TestWorld(folder)) {
			Mob roofed = helmetedZombie(world, 0);
			world.roof(0, 0);
			Mob bare = world.spawn(EntityType.ZOMBIE, 20, 0);
			world.tick(400);
			// Both the roofed helmeted zombie and the zombie without equipment are refused the
			// roll.
			assertFalse(roofed.getPersistentData().getBoolean("MobRoll_Allowed"));
			assertFalse(bare.getPersistentData().getBoolean("MobRoll_Allowed"));

			Mob zombie = helmetedZombie(world, 40);
			world.level.setWeatherParameters(0, 0, true, false);
			world.tick(400);
			assertFalse(zombie.getPersistentData().getBoolean("MobRoll_Allowed"));

			world.level.setWeatherParameters(0, 0, true, true);
			WorldVariables.get(world.level).toggle_Conductive_Mobs = false;
			world.tick(400);
			// With the mob setting off, the conditions timer stays at 0.
			assertEquals(0, zombie.getPersistentData().getDouble("MobConditions_timer"));
			WorldVariables.get(world.level).toggle_Conductive_Mobs = true;

			// Raising the biome temperature to 2.0 makes the temperature filter block the roll, so
			// no bolts and no crackle sounds follow.
			world.level.biome.baseTemperature = 2.0f;
			world.tick(400);
			assertFalse(zombie.getPersistentData().getBoolean("MobRoll_Allowed"));
			assertEquals(0, world.bolts.size());
			assertEquals(0, world.sounds("storms_of_the_wild:lightning_crackle"));

			WorldVariables.get(world.level).toggle_Temperature_Lightning_Filter = false;
			// Once the filter is off, the same zombie is struck until exactly five bolts have
			// landed at x = 40.5.
			world.tickUntil(6000, () -> boltsAt(world, 40) == 5);
		}
	}
}
