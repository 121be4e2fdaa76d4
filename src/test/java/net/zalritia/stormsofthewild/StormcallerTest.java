/*
 * Tests the stormcaller enchantment on goat horns. A strike beside a player enchants a plain held
 * horn, renames it and grants callofthe_sky, while a horn that is already enchanted is left
 * unchanged. Blowing an enchanted horn starts thunder and later a timed cooldown. With the setting
 * off, or with a plain horn, the weather stays clear.
 */
package net.zalritia.stormsofthewild;

import net.zalritia.stormsofthewild.network.StormsOfTheWildModVariables;
import net.zalritia.stormsofthewild.network.StormsOfTheWildModVariables.WorldVariables;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class StormcallerTest {
	@TempDir
	Path folder;

	private static Holder<Enchantment> stormcaller(TestWorld world) {
		// Looks the enchantment up in the level's registries and fails if it is not registered.
		return world.level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("storms_of_the_wild:stormcaller")));
	}

	private static ServerPlayer holding(TestWorld world, String name, double x, ItemStack horn) {
		ServerPlayer player = world.join(name, 0, x, 0);
		player.setItemSlot(EquipmentSlot.MAINHAND, horn);
		return player;
	}

	private static boolean calledOfTheSky(ServerPlayer player) {
		return player.getAdvancements().getOrStartProgress(player.server.getAdvancements().get(ResourceLocation.parse("storms_of_the_wild:callofthe_sky"))).isDone();
	}

	private static void blow(TestWorld world, ServerPlayer player) {
		// Uses the held item through the player's game mode, as a right click would.
		player.gameMode.useItem(player, world.level, player.getMainHandItem(), InteractionHand.MAIN_HAND);
	}

	@Test
	void aStruckHornBecomesTheHornOfStormsWhichCallsAStormThenCoolsDown() {
		try (TestWorld world = new TestWorld(folder)) {
			// The weather is set clear first, so any later thunder must come from the horn.
			world.level.setWeatherParameters(0, 0, false, false);
			ItemStack horn = new ItemStack(Items.GOAT_HORN);
			ServerPlayer caller = holding(world, "Caller", 0, horn);
			ItemStack enchanted = new ItemStack(Items.GOAT_HORN);
			enchanted.enchant(stormcaller(world), 1);
			ServerPlayer keeper = holding(world, "Keeper", 50, enchanted);
			world.strikeBeside(caller);
			world.strikeBeside(keeper);
			assertEquals(1, horn.getEnchantmentLevel(stormcaller(world)));
			assertEquals("Horn of Storms", horn.getHoverName().getString());
			assertTrue(calledOfTheSky(caller));
			// The keeper's horn keeps its untranslated default name and earns no advancement,
			// showing that a horn already enchanted is not touched.
			assertEquals("item.minecraft.goat_horn", enchanted.getHoverName().getString());
			assertFalse(calledOfTheSky(keeper));

			blow(world, caller);
			// Blowing the horn switches the weather to thunder at once.
			assertTrue(world.level.getLevelData().isThundering());
			// The cooldown does not begin when the horn is blown. The horn is still free after
			// 1059 ticks and locks at tick 1060. It stays locked through tick 2999 and is free
			// again at tick 3000, so the lock lasts 1940 ticks.
			world.tick(1059);
			assertFalse(caller.getCooldowns().isOnCooldown(Items.GOAT_HORN));
			world.tick(1);
			assertTrue(caller.getCooldowns().isOnCooldown(Items.GOAT_HORN));
			world.tick(1939);
			assertTrue(caller.getCooldowns().isOnCooldown(Items.GOAT_HORN));
			world.tick(1);
			assertFalse(caller.getCooldowns().isOnCooldown(Items.GOAT_HORN));
		}
	}

	@Test
	void withTheSettingOffOrAPlainHornBlowingChangesNothing() {
		try (TestWorld world = new TestWorld(folder)) {
			world.level.setWeatherParameters(0, 0, false, false);
			ItemStack enchanted = new ItemStack(Items.GOAT_HORN);
			enchanted.enchant(stormcaller(world), 1);
			ServerPlayer caller = holding(world, "Caller", 0, enchanted);
			ServerPlayer plain = holding(world, "Plain", 50, new ItemStack(Items.GOAT_HORN));
			// With the storm setting off, the enchanted horn leaves the weather clear and sets no
			// stormcaller_cooldown.
			WorldVariables.get(world.level).toggle_Stormcaller_Creates_Storm = false;
			blow(world, caller);
			assertFalse(world.level.getLevelData().isThundering());
			assertFalse(caller.getData(StormsOfTheWildModVariables.PLAYER_VARIABLES).stormcaller_cooldown);
			WorldVariables.get(world.level).toggle_Stormcaller_Creates_Storm = true;
			// A plain horn does nothing, even with the setting on.
			blow(world, plain);
			assertFalse(world.level.getLevelData().isThundering());
			assertFalse(plain.getData(StormsOfTheWildModVariables.PLAYER_VARIABLES).stormcaller_cooldown);
		}
	}
}
