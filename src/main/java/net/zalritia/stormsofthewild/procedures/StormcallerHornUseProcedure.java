/*
 * When a player right-clicks with any item carrying the stormcaller enchantment, the cooldown is
 * off and the world toggle allows it, this starts a thunderstorm and records the use in the
 * player's variables. The weather changes only on a server level, for 6000 ticks of rain and
 * thunder. The cooldown flag and a copy of the stack are stored on whichever side ran the check,
 * and nothing here clears the cooldown.
 */
package net.zalritia.stormsofthewild.procedures;

import javax.annotation.Nullable;

import net.zalritia.stormsofthewild.network.StormsOfTheWildModVariables;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

@EventBusSubscriber
public class StormcallerHornUseProcedure {
	@SubscribeEvent
	public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
		execute(event, event.getLevel(), event.getEntity(), event.getItemStack());
	}

	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		execute(null, world, entity, itemstack);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// getOrThrow throws if the stormcaller enchantment is missing from the level's registry,
		// so the check does not quietly skip.
		if (itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("storms_of_the_wild:stormcaller")))) != 0
				&& !(entity.getData(StormsOfTheWildModVariables.PLAYER_VARIABLES)).stormcaller_cooldown && StormsOfTheWildModVariables.WorldVariables.get(world).toggle_Stormcaller_Creates_Storm) {
			if (world instanceof ServerLevel _level)
				_level.setWeatherParameters(0, 6000, true, true);
			{
				StormsOfTheWildModVariables.PlayerVariables _vars = entity.getData(StormsOfTheWildModVariables.PLAYER_VARIABLES);
				_vars.stormcaller_cooldown = true;
				// A copy is stored, so later changes to the held stack do not alter it.
				_vars.horn_used = itemstack.copy();
				_vars.markSyncDirty();
			}
		}
	}
}
