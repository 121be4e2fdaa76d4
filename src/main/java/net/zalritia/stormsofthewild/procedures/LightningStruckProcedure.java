/*
 * Reacts to an entity being struck by lightning. An entity with the Unshockable effect is spared:
 * the strike event is cancelled and, if the durability toggle is on, its insulating armor takes
 * damage instead. Any other entity goes to StormcallerEnchantProcedure. A player may then also
 * lose health directly, be dazed with a ringing sound, and be marked as recovering for 1200 ticks,
 * each step behind its own toggle.
 */
package net.zalritia.stormsofthewild.procedures;

import javax.annotation.Nullable;

import net.zalritia.stormsofthewild.StormsOfTheWildMod;
import net.zalritia.stormsofthewild.init.StormsOfTheWildModMobEffects;
import net.zalritia.stormsofthewild.network.StormsOfTheWildModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityStruckByLightningEvent;

@EventBusSubscriber
public class LightningStruckProcedure {
	@SubscribeEvent
	public static void onEntityStruck(EntityStruckByLightningEvent event) {
		execute(event, event.getEntity().level(), event.getEntity());
	}

	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(StormsOfTheWildModMobEffects.UNSHOCKABLE)) {
			// Only the event path can cancel the strike. A direct call to the public execute
			// passes null, so the strike goes ahead.
			if (event instanceof ICancellableEvent _cancellable) {
				_cancellable.setCanceled(true);
			}
			if (StormsOfTheWildModVariables.WorldVariables.get(world).toggle_Unshockable_Durability) {
				for (EquipmentSlot _slot : new EquipmentSlot[]{EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET}) {
					ItemStack _ist = _livEnt.getItemBySlot(_slot);
					if (_ist.is(ItemTags.create(ResourceLocation.parse("stormsofthewild:insulating_armor")))) {
						// Each of the four armor slots is checked separately, so a full insulating
						// set loses 5 durability per piece on every strike handled here.
						_ist.hurtAndBreak(5, _livEnt, _slot);
					}
				}
			}
		} else {
			StormcallerEnchantProcedure.execute(world, entity);
			if (entity instanceof Player _player) {
				if (StormsOfTheWildModVariables.WorldVariables.get(world).toggle_Lightning_Bypasses_Armor) {
					// Health is set rather than damaged, so armor and other damage reductions do
					// not apply. The game clamps the result at 0, so 3 health becomes 0.
					_player.setHealth(_player.getHealth() - 5);
				}
				// This toggle and the recovery toggle are read from MapVariables, while the others
				// are read from WorldVariables.
				if (StormsOfTheWildModVariables.MapVariables.get(world).toggle_strike_effect) {
					{
						StormsOfTheWildModVariables.PlayerVariables _vars = entity.getData(StormsOfTheWildModVariables.PLAYER_VARIABLES);
						_vars.Dazed = true;
						_vars.markSyncDirty();
					}
					if (world instanceof Level _level && !_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("storms_of_the_wild:ears_ring")), SoundSource.PLAYERS, 1, 1);
					}
				}
				if (StormsOfTheWildModVariables.MapVariables.get(world).toggle_recovery) {
					{
						StormsOfTheWildModVariables.PlayerVariables _vars = entity.getData(StormsOfTheWildModVariables.PLAYER_VARIABLES);
						_vars.lightning_recovery = true;
						_vars.markSyncDirty();
					}
					// This waits 1200 server ticks, one minute at 20 ticks per second. A second
					// strike in that time queues another reset, but the earlier reset still clears
					// the flag on its own schedule.
					StormsOfTheWildMod.queueServerWork(1200, () -> {
						StormsOfTheWildModVariables.PlayerVariables _vars = entity.getData(StormsOfTheWildModVariables.PLAYER_VARIABLES);
						_vars.lightning_recovery = false;
						_vars.markSyncDirty();
					});
				}
			}
		}
	}
}
