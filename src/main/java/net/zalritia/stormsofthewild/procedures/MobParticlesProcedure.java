/*
 * Spawns lightning-crackle particles around an entity, using the conductivity data that
 * MobMainCheckProcedure stores. An entity whose MobConductive_Count is exactly 7 gets two large
 * bursts at body height. Otherwise, a dropped item entity holding a conductive_item gets one
 * smaller burst, and any other entity gets a burst at each slot whose conductive flag is set. Only
 * one of these three branches runs per call, so a count of 7 suppresses the per-slot effects.
 */
package net.zalritia.stormsofthewild.procedures;

import net.zalritia.stormsofthewild.init.StormsOfTheWildModParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class MobParticlesProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Exact equality with 7.0 matches the fixed count given to entity types tagged
		// conductive_entities; 50 particles are sent at 1.1 and again at 0.6 blocks above the
		// entity's y.
		if ((entity.getPersistentData().m_128459_("MobConductive_Count")) == 7.0) {
			// Particles are sent only through a ServerLevel, so a client-side world passed in
			// produces nothing.
			if (world instanceof ServerLevel _level)
				_level.m_8767_(StormsOfTheWildModParticleTypes.LIGHTNINGCRACKLE.get(), entity.m_20185_(),
						(entity.m_20186_() + 1.1), entity.m_20189_(), 50, 0.15, 0.15, 0.15, 0.05);
			if (world instanceof ServerLevel _level)
				_level.m_8767_(StormsOfTheWildModParticleTypes.LIGHTNINGCRACKLE.get(), entity.m_20185_(),
						(entity.m_20186_() + 0.6), entity.m_20189_(), 50, 0.15, 0.15, 0.15, 0.05);
		} else if ((entity instanceof ItemEntity _itemEntity ? _itemEntity.m_32055_() : ItemStack.f_41583_)
				.m_204117_(ItemTags.create(ResourceLocation.parse("stormsofthewild:conductive_item")))) {
			// Entities that are not item entities test the empty stack here, which has no tag, so
			// they fall through to the slot branch.
			if (world instanceof ServerLevel _level)
				_level.m_8767_(StormsOfTheWildModParticleTypes.LIGHTNINGCRACKLE.get(), entity.m_20185_(),
						(entity.m_20186_() + 0.4), entity.m_20189_(), 25, 0.15, 0.15, 0.15, 0.05);
		} else {
			// A flag missing from persistent data reads as false, so an entity never handled by
			// MobMainCheckProcedure shows no slot particles. Heights step down from 1.75 for the
			// helmet to 0.2 for the boots.
			if (true == entity.getPersistentData().m_128471_("MobHelmetConductive")) {
				if (world instanceof ServerLevel _level)
					_level.m_8767_(StormsOfTheWildModParticleTypes.LIGHTNINGCRACKLE.get(), entity.m_20185_(),
							(entity.m_20186_() + 1.75), entity.m_20189_(), 5, 0.11, 0.11, 0.11, 0.05);
			}
			if (true == entity.getPersistentData().m_128471_("MobChestplateConductive")) {
				if (world instanceof ServerLevel _level)
					_level.m_8767_(StormsOfTheWildModParticleTypes.LIGHTNINGCRACKLE.get(), entity.m_20185_(),
							(entity.m_20186_() + 1.1), entity.m_20189_(), 25, 0.15, 0.15, 0.15, 0.05);
			}
			if (true == entity.getPersistentData().m_128471_("MobPantsConductive")) {
				if (world instanceof ServerLevel _level)
					_level.m_8767_(StormsOfTheWildModParticleTypes.LIGHTNINGCRACKLE.get(), entity.m_20185_(),
							(entity.m_20186_() + 0.6), entity.m_20189_(), 25, 0.15, 0.15, 0.15, 0.05);
			}
			if (true == entity.getPersistentData().m_128471_("MobBootsConductive")) {
				if (world instanceof ServerLevel _level)
					_level.m_8767_(StormsOfTheWildModParticleTypes.LIGHTNINGCRACKLE.get(), entity.m_20185_(),
							(entity.m_20186_() + 0.2), entity.m_20189_(), 20, 0.12, 0.12, 0.12, 0.05);
			}
			// The hand burst is shifted 0.4 blocks along (-sin yaw, cos yaw) from the entity's
			// position. At a yaw of 90° the main-hand burst sits at x − 0.4 and z unchanged.
			if (true == entity.getPersistentData().m_128471_("MobMainHandConductive")) {
				if (world instanceof ServerLevel _level)
					_level.m_8767_(StormsOfTheWildModParticleTypes.LIGHTNINGCRACKLE.get(),
							entity.m_20185_() + Math.sin((entity.m_146908_() * (Math.PI / 180))) * -1.0 * 0.4,
							(entity.m_20186_() + 1), entity.m_20189_() + Math.cos((entity.m_146908_() * (Math.PI / 180))) * 0.4,
							10, 0.1, 0.1, 0.1, 0.05);
			}
			// The off-hand offset is the main-hand offset negated, so at a yaw of 90° it sits at x
			// + 0.4, with the same height and particle count.
			if (true == entity.getPersistentData().m_128471_("MobOffHandConductive")) {
				if (world instanceof ServerLevel _level)
					_level.m_8767_(StormsOfTheWildModParticleTypes.LIGHTNINGCRACKLE.get(),
							entity.m_20185_() + Math.sin((entity.m_146908_() * (Math.PI / 180))) * 0.4,
							(entity.m_20186_() + 1), entity.m_20189_() + Math.cos((entity.m_146908_() * (Math.PI / 180))) * -1.0 * 0.4,
							10, 0.1, 0.1, 0.1, 0.05);
			}
		}
	}
}
