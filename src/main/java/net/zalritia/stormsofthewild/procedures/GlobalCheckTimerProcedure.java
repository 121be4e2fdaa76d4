/*
 * Runs after every player tick and, while the world's conductive-players toggle is on, drives two
 * counters kept in the player's persistent data. On every 10th tick it zeroes conductive_count and
 * then, if the level is thundering, hands the player to MainCheckProcedure; otherwise it clears
 * roll_allowed. While roll_allowed is set, a second counter rolls for a strike about every 100 to
 * 240 ticks and may set Strike_Allowed. This class only ever sets or clears that flag.
 */
package net.zalritia.stormsofthewild.procedures;

import javax.annotation.Nullable;

import net.zalritia.stormsofthewild.network.StormsOfTheWildModVariables;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber
public class GlobalCheckTimerProcedure {
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		execute(event, event.getEntity().level(), event.getEntity());
	}

	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (StormsOfTheWildModVariables.WorldVariables.get(world).toggle_Conductive_Players) {
			entity.getPersistentData().putDouble("Conditions_timer", (entity.getPersistentData().getDouble("Conditions_timer") + 1));
			if (entity.getPersistentData().getDouble("Conditions_timer") >= 10) {
				{
					StormsOfTheWildModVariables.PlayerVariables _vars = entity.getData(StormsOfTheWildModVariables.PLAYER_VARIABLES);
					_vars.conductive_count = 0;
					_vars.markSyncDirty();
				}
				if (world.getLevelData().isThundering()) {
					MainCheckProcedure.execute(world, entity);
				} else {
					{
						StormsOfTheWildModVariables.PlayerVariables _vars = entity.getData(StormsOfTheWildModVariables.PLAYER_VARIABLES);
						_vars.roll_allowed = false;
						_vars.markSyncDirty();
					}
				}
				entity.getPersistentData().putDouble("Conditions_timer", 0);
			}
			if ((entity.getData(StormsOfTheWildModVariables.PLAYER_VARIABLES)).roll_allowed) {
				entity.getPersistentData().putDouble("Roll_Timer", (entity.getPersistentData().getDouble("Roll_Timer") + 1));
				// The threshold is drawn afresh on each tick. From tick 100 on, any tick may pass
				// it, and at 240 it always passes.
				if (entity.getPersistentData().getDouble("Roll_Timer") >= Mth.nextInt(RandomSource.create(), 100, 240)) {
					double count = (entity.getData(StormsOfTheWildModVariables.PLAYER_VARIABLES)).conductive_count;
					// A count of exactly 7 falls back to the base 30. Otherwise each unit of
					// conductive_count adds 10: a count of 2 gives a 50 percent chance, or 60 in
					// water under the branch below.
					double chance = count == 7 ? 30 : 30 + 10 * count;
					if ((entity.isUnderWater() || entity.isInWater()) && StormsOfTheWildModVariables.WorldVariables.get(world).toggle_Water_Amplifies_Lightning) {
						chance = count == 7 ? 50 : 40 + 10 * count;
					}
					if (Mth.nextInt(RandomSource.create(), 1, 100) <= chance) {
						entity.getPersistentData().putBoolean("Strike_Allowed", true);
					}
					entity.getPersistentData().putDouble("Roll_Timer", 0);
				}
			} else {
				// When the 10-tick block above clears roll_allowed, this branch runs in that same
				// tick and withdraws any pending strike.
				if (entity.getPersistentData().getBoolean("Strike_Allowed") == true) {
					entity.getPersistentData().putBoolean("Strike_Allowed", false);
				}
				entity.getPersistentData().putDouble("Roll_Timer", 0);
			}
		}
	}
}
