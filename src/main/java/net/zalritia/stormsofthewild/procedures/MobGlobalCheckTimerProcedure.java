/*
 * Each tick of a living entity whose type carries either conductive tag, while the world's
 * toggle_Conductive_Mobs switch is on, advances counters kept in the entity's persistent data. On
 * every tenth tick it clears MobConductive_Count and hands the entity to MobMainCheckProcedure.
 * While MobRoll_Allowed is set, a second counter periodically rolls a percentage chance, raised by
 * MobConductive_Count, of setting MobStrike_Allowed, which MobLightningStrikeProcedure reads on
 * its own tick.
 */
package net.zalritia.stormsofthewild.procedures;

import javax.annotation.Nullable;

import net.zalritia.stormsofthewild.network.StormsOfTheWildModVariables;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

@EventBusSubscriber
public class MobGlobalCheckTimerProcedure {
	@SubscribeEvent
	public static void onEntityTick(EntityTickEvent.Pre event) {
		if (event.getEntity() instanceof LivingEntity)
			execute(event, event.getEntity().level(), event.getEntity());
	}

	/**
	 * Entry for callers outside the event bus; the null event is never read by the private
	 * overload.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// If a tag check or the world toggle fails, no key is touched, so the timers freeze rather
		// than reset.
		if ((entity.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, ResourceLocation.parse("stormsofthewild:conductive_entities")))
				|| entity.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, ResourceLocation.parse("stormsofthewild:conductive_hold"))))
				&& StormsOfTheWildModVariables.WorldVariables.get(world).toggle_Conductive_Mobs) {
			entity.getPersistentData().m_128347_("MobConditions_timer", (entity.getPersistentData().m_128459_("MobConditions_timer") + 1));
			if (entity.getPersistentData().m_128459_("MobConditions_timer") >= 10) {
				// The count is zeroed before MobMainCheckProcedure runs, so the rolls below read
				// whatever value that call leaves until the next tenth tick.
				entity.getPersistentData().m_128347_("MobConductive_Count", 0);
				MobMainCheckProcedure.execute(world, entity);
				entity.getPersistentData().m_128347_("MobConditions_timer", 0);
			}
			if (entity.getPersistentData().m_128471_("MobRoll_Allowed")) {
				entity.getPersistentData().m_128347_("MobRoll_Timer", (entity.getPersistentData().m_128459_("MobRoll_Timer") + 1));
				// The threshold is redrawn on every tick, so the roll can fire anywhere from 100
				// to 240 ticks in.
				if (entity.getPersistentData().m_128459_("MobRoll_Timer") >= Mth.m_216271_(RandomSource.m_216327_(), 100, 240)) {
					// If m_5842_ or m_20069_ is true, the base is 40 plus 10 per count, otherwise
					// 30 plus 10 per count. A count of exactly 7 uses a flat 50 or 30 instead of
					// the formula.
					if ((entity.m_5842_() || entity.m_20069_()) == true) {
						if (entity.getPersistentData().m_128459_("MobConductive_Count") == 7) {
							if (Mth.m_216271_(RandomSource.m_216327_(), 1, 100) <= 50) {
								entity.getPersistentData().m_128379_("MobStrike_Allowed", true);
								entity.getPersistentData().m_128347_("MobRoll_Timer", 0);
							} else {
								entity.getPersistentData().m_128347_("MobRoll_Timer", 0);
							}
						} else {
							// For example, a count of 3 gives 40 + 30 = 70, so rolls of 1 to 70
							// set the flag; a count of 6 reaches 100 and every roll passes.
							if (Mth.m_216271_(RandomSource.m_216327_(), 1, 100) <= 40 + (10 * entity.getPersistentData().m_128459_("MobConductive_Count"))) {
								entity.getPersistentData().m_128379_("MobStrike_Allowed", true);
								entity.getPersistentData().m_128347_("MobRoll_Timer", 0);
							} else {
								entity.getPersistentData().m_128347_("MobRoll_Timer", 0);
							}
						}
					} else {
						if (entity.getPersistentData().m_128459_("MobConductive_Count") == 7) {
							if (Mth.m_216271_(RandomSource.m_216327_(), 1, 100) <= 30) {
								entity.getPersistentData().m_128379_("MobStrike_Allowed", true);
								entity.getPersistentData().m_128347_("MobRoll_Timer", 0);
							} else {
								entity.getPersistentData().m_128347_("MobRoll_Timer", 0);
							}
						} else {
							// For example, a count of 2 gives 30 + 20 = 50, an even chance.
							if (Mth.m_216271_(RandomSource.m_216327_(), 1, 100) <= 30 + (10 * entity.getPersistentData().m_128459_("MobConductive_Count"))) {
								entity.getPersistentData().m_128379_("MobStrike_Allowed", true);
								entity.getPersistentData().m_128347_("MobRoll_Timer", 0);
							} else {
								entity.getPersistentData().m_128347_("MobRoll_Timer", 0);
							}
						}
					}
				}
			} else {
				// Once MobRoll_Allowed is cleared, any pending strike is cancelled and the roll
				// restarts from zero on re-enable.
				if (entity.getPersistentData().m_128471_("MobStrike_Allowed") == true) {
					entity.getPersistentData().m_128379_("MobStrike_Allowed", false);
				}
				entity.getPersistentData().m_128347_("MobRoll_Timer", 0);
			}
		}
	}
}
