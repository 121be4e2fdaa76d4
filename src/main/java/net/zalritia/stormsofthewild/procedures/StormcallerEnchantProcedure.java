/*
 * Puts the stormcaller enchantment at level 1 on a held item that is in the stormcaller_items tag
 * and does not yet carry the enchantment. The main hand is checked first, and the off hand only if
 * the main hand does not qualify. When an item is enchanted, a server player also gets every
 * remaining criterion of the callofthe_sky advancement, and a goat horn is renamed "Horn of
 * Storms". At most one hand changes per call, so a second qualifying item in the off hand waits
 * for a later call.
 */
package net.zalritia.stormsofthewild.procedures;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;

public class StormcallerEnchantProcedure {
	/**
	 * A non-living entity reads as an empty stack, which matches no tag, so it falls through both
	 * branches unchanged.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// The enchantment lookup uses getOrThrow, so if the registry lacks the
		// storms_of_the_wild:stormcaller key, this call throws instead of doing nothing.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).is(ItemTags.create(ResourceLocation.parse("stormsofthewild:stormcaller_items")))
				&& 0 == (entity instanceof LivingEntity _livEnt0 ? _livEnt0.getMainHandItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("storms_of_the_wild:stormcaller"))))) {
			if (0 == (entity instanceof LivingEntity _livEnt1 ? _livEnt1.getMainHandItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("storms_of_the_wild:stormcaller"))))) {
				(entity instanceof LivingEntity _livEnt2 ? _livEnt2.getMainHandItem() : ItemStack.EMPTY)
						.enchant(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("storms_of_the_wild:stormcaller"))), 1);
				// Only server-side players receive the advancement. Other holders still get the
				// enchantment and the rename.
				if (entity instanceof ServerPlayer _player) {
					AdvancementHolder _adv = _player.server.getAdvancements().get(ResourceLocation.parse("storms_of_the_wild:callofthe_sky"));
					// A null holder means no advancement is loaded under that id, so the award is
					// skipped.
					if (_adv != null) {
						AdvancementProgress _ap = _player.getAdvancements().getOrStartProgress(_adv);
						// Awarding every remaining criterion completes the advancement in one
						// pass; an advancement that is already done is left as it is.
						if (!_ap.isDone()) {
							for (String _criterion : _ap.getRemainingCriteria())
								_player.getAdvancements().award(_adv, _criterion);
						}
					}
				}
				// The rename happens only after enchanting, so only horns that have just been
				// enchanted are renamed, and other tagged items keep their names.
				if ((entity instanceof LivingEntity _livEnt3 ? _livEnt3.getMainHandItem() : ItemStack.EMPTY).getItem() == Items.GOAT_HORN) {
					(entity instanceof LivingEntity _livEnt4 ? _livEnt4.getMainHandItem() : ItemStack.EMPTY).set(DataComponents.CUSTOM_NAME, Component.literal("Horn of Storms"));
				}
			}
		} else if ((entity instanceof LivingEntity _livEnt1 ? _livEnt1.getOffhandItem() : ItemStack.EMPTY).is(ItemTags.create(ResourceLocation.parse("stormsofthewild:stormcaller_items")))
				&& 0 == (entity instanceof LivingEntity _livEnt2 ? _livEnt2.getOffhandItem() : ItemStack.EMPTY)
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("storms_of_the_wild:stormcaller"))))) {
			(entity instanceof LivingEntity _livEnt3 ? _livEnt3.getOffhandItem() : ItemStack.EMPTY)
					.enchant(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("storms_of_the_wild:stormcaller"))), 1);
			if (entity instanceof ServerPlayer _player) {
				AdvancementHolder _adv = _player.server.getAdvancements().get(ResourceLocation.parse("storms_of_the_wild:callofthe_sky"));
				if (_adv != null) {
					AdvancementProgress _ap = _player.getAdvancements().getOrStartProgress(_adv);
					if (!_ap.isDone()) {
						for (String _criterion : _ap.getRemainingCriteria())
							_player.getAdvancements().award(_adv, _criterion);
					}
				}
			}
			// Same rename as in the main-hand branch, applied to the off-hand stack that was just
			// enchanted.
			if ((entity instanceof LivingEntity _livEnt4 ? _livEnt4.getOffhandItem() : ItemStack.EMPTY).getItem() == Items.GOAT_HORN) {
				(entity instanceof LivingEntity _livEnt5 ? _livEnt5.getOffhandItem() : ItemStack.EMPTY).set(DataComponents.CUSTOM_NAME, Component.literal("Horn of Storms"));
			}
		}
	}
}
