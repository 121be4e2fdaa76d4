/*
 * Tests what a strike beside a player does. A thunder_helm helmet, full leather armour or the
 * unshockable potion prevent damage. An unprotected player loses half their health, hears a
 * ringing sound, is dazed through a shader sequence and then gets a recovery period. Each world or
 * map setting turns its own effect off.
 */
package net.zalritia.stormsofthewild;

import net.zalritia.stormsofthewild.init.StormsOfTheWildModPotions;
import net.zalritia.stormsofthewild.network.StormsOfTheWildModVariables;
import net.zalritia.stormsofthewild.network.StormsOfTheWildModVariables.MapVariables;
import net.zalritia.stormsofthewild.network.StormsOfTheWildModVariables.WorldVariables;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.scores.ScoreHolder;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class StrikeEffectsTest {
	@TempDir
	Path folder;

	private static StormsOfTheWildModVariables.PlayerVariables vars(ServerPlayer player) {
		return player.getData(StormsOfTheWildModVariables.PLAYER_VARIABLES);
	}

	private static int shader(TestWorld world, ServerPlayer player) {
		// Reads the player's score on the shader objective, creating the score if it is missing.
		return world.level.getScoreboard().getOrCreatePlayerScore(ScoreHolder.forNameOnly(player.getScoreboardName()), world.level.getScoreboard().getObjective("shader")).get();
	}

	@Test
	void aThunderHelmSparesItsWearerAndAnUnprotectedPlayerIsStruckDazedAndRecovers() {
		try (TestWorld world = new TestWorld(folder)) {
			world.level.setWeatherParameters(0, 0, false, false);
			ServerPlayer helmed = world.join("Helmed", 0, 0, 0);
			ItemStack helm = new ItemStack(Items.IRON_HELMET);
			helm.enchant(world.level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("storms_of_the_wild:thunder_helm"))), 1);
			helmed.setItemSlot(EquipmentSlot.HEAD, helm);
			ServerPlayer bare = world.join("Bare", 0, 50, 0);
			world.tick(1);
			world.strikeBeside(helmed);
			world.strikeBeside(bare);
			// The helmed player keeps all 20 health, while the unprotected player drops to 10.
			assertEquals(20, helmed.getHealth());
			assertEquals(10, bare.getHealth());
			assertTrue(vars(bare).Dazed);
			assertEquals(1, world.sounds("storms_of_the_wild:ears_ring"));
			world.tick(1);
			// The shader score becomes 1 a tick after the strike and 2 within 60 ticks. It returns
			// to 0 within another 60 ticks, when Dazed also clears.
			assertEquals(1, shader(world, bare));
			world.tickUntil(60, () -> shader(world, bare) == 2);
			world.tickUntil(60, () -> shader(world, bare) == 0 && !vars(bare).Dazed);

			// While lightning_recovery is set, even a helmeted player in thunder is not conductive
			// for 1100 ticks. The player becomes conductive within the next 120 ticks, and the
			// recovery flag clears.
			assertTrue(vars(bare).lightning_recovery);
			bare.setItemSlot(EquipmentSlot.HEAD, new ItemStack(Items.IRON_HELMET));
			world.level.setWeatherParameters(0, 0, true, true);
			world.tick(1100);
			assertEquals(0, vars(bare).conductive_count);
			world.tickUntil(120, () -> vars(bare).conductive_count == 1);
			assertFalse(vars(bare).lightning_recovery);
		}
	}

	@Test
	void eachSettingDecidesItsEffect() {
		try (TestWorld world = new TestWorld(folder)) {
			world.level.setWeatherParameters(0, 0, false, false);
			ServerPlayer leather = world.join("Leather", 0, 0, 0);
			EquipmentSlot[] armour = {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET};
			ItemStack[] pieces = {new ItemStack(Items.LEATHER_HELMET), new ItemStack(Items.LEATHER_CHESTPLATE), new ItemStack(Items.LEATHER_LEGGINGS), new ItemStack(Items.LEATHER_BOOTS)};
			for (int i = 0; i < 4; i++)
				leather.setItemSlot(armour[i], pieces[i]);
			ServerPlayer drinker = world.join("Drinker", 0, 50, 0);
			drinker.setItemSlot(EquipmentSlot.MAINHAND, PotionContents.createItemStack(Items.POTION, StormsOfTheWildModPotions.UNSHOCKABLE_POTION));
			drinker.gameMode.useItem(drinker, world.level, drinker.getMainHandItem(), InteractionHand.MAIN_HAND);
			ServerPlayer bare = world.join("Bare", 0, 100, 0);
			world.tick(1);
			world.strikeBeside(leather);
			world.strikeBeside(drinker);
			assertEquals(20, leather.getHealth());
			assertEquals(20, drinker.getHealth());
			// The leather set absorbs the strike, and each piece takes 5 damage.
			for (ItemStack piece : pieces)
				assertEquals(5, piece.getDamageValue());
			// With the durability setting off, a second strike adds no wear, so each piece stays
			// at 5.
			WorldVariables.get(world.level).toggle_Unshockable_Durability = false;
			world.strikeBeside(leather);
			for (ItemStack piece : pieces)
				assertEquals(5, piece.getDamageValue());

			// With armour bypass, strike effect and recovery all off, the bare player loses only 5
			// health. The player is not dazed, gets no recovery and hears no ringing.
			WorldVariables.get(world.level).toggle_Lightning_Bypasses_Armor = false;
			MapVariables.get(world.level).toggle_strike_effect = false;
			MapVariables.get(world.level).toggle_recovery = false;
			world.strikeBeside(bare);
			assertEquals(15, bare.getHealth());
			assertFalse(vars(bare).Dazed);
			assertFalse(vars(bare).lightning_recovery);
			assertEquals(0, world.sounds("storms_of_the_wild:ears_ring"));
		}
	}
}
