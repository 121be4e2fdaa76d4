/*
 * Gives each dropped item stack in the conductive_item tag its own strike roll, before the
 * entity's own tick. The MobRoll_Timer in the entity's persistent data counts up only while every
 * condition holds: the toggle is on, the item is in the overworld, the sky is visible above it
 * (water does not block this), it is thundering and raining, and, when the temperature filter is
 * on, the biome's base temperature lies strictly between 0.15 and 1. Otherwise both the timer and
 * MobStrike_Allowed are cleared. ItemLightningStrikeProcedure is then called on every tick,
 * whatever the outcome.
 */
package net.zalritia.stormsofthewild.procedures;

import javax.annotation.Nullable;

import net.zalritia.stormsofthewild.network.StormsOfTheWildModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

@EventBusSubscriber
public class ItemGlobalCheckTimerProcedure {
	@SubscribeEvent
	public static void onEntityTick(EntityTickEvent.Pre event) {
		if (event.getEntity() instanceof ItemEntity)
			execute(event, event.getEntity().level(), event.getEntity().getX(), event.getEntity().getY(), event.getEntity().getZ(), event.getEntity());
	}

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// This is the biome's base temperature, not adjusted for height. For example, 0.8 passes
		// the filter, while 0.15 and 1.0 are both excluded.
		double temperature = world.getBiome(BlockPos.containing(x, y, z)).value().getBaseTemperature();
		if (StormsOfTheWildModVariables.WorldVariables.get(world).toggle_Conductive_Items
				&& (entity instanceof ItemEntity _itemEnt ? _itemEnt.getItem() : ItemStack.EMPTY).is(ItemTags.create(ResourceLocation.parse("stormsofthewild:conductive_item")))
				&& Level.OVERWORLD == entity.level().dimension() && world.canSeeSkyFromBelowWater(BlockPos.containing(x, y, z))
				&& world.getLevelData().isThundering() && world.getLevelData().isRaining()
				&& (!StormsOfTheWildModVariables.WorldVariables.get(world).toggle_Temperature_Lightning_Filter || (0.15 < temperature && temperature < 1))) {
			entity.getPersistentData().putDouble("MobRoll_Timer", (entity.getPersistentData().getDouble("MobRoll_Timer") + 1));
			if (entity.getPersistentData().getDouble("MobRoll_Timer") >= Mth.nextInt(RandomSource.create(), 100, 240)) {
				// The odds match those of a player with conductive_count 1: 40 percent on land and
				// 50 in or under water. The water-amplifies toggle is not consulted.
				if (Mth.nextInt(RandomSource.create(), 1, 100) <= ((entity.isUnderWater() || entity.isInWater()) ? 40 + 10 * 1 : 30 + 10 * 1)) {
					entity.getPersistentData().putBoolean("MobStrike_Allowed", true);
				}
				entity.getPersistentData().putDouble("MobRoll_Timer", 0);
			}
		} else {
			entity.getPersistentData().putBoolean("MobStrike_Allowed", false);
			entity.getPersistentData().putDouble("MobRoll_Timer", 0);
		}
		ItemLightningStrikeProcedure.execute(world, x, y, z, entity);
	}
}
