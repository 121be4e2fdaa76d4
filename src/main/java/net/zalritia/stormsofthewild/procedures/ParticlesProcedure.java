/*
 * Emits LIGHTNINGCRACKLE particles around an entity, using the count and slot flags that
 * MainCheckProcedure stores. A count of exactly 7 gives two large bursts, at chest and leg height.
 * A dropped item whose stack is in conductive_item gives one medium burst. Otherwise each true
 * slot flag adds its own burst at that body part. Particles are sent only when the world is a
 * ServerLevel, so a client-side call does nothing.
 */
package net.zalritia.stormsofthewild.procedures;

import net.zalritia.stormsofthewild.init.StormsOfTheWildModParticleTypes;
import net.zalritia.stormsofthewild.network.StormsOfTheWildModVariables;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class ParticlesProcedure {
	/**
	 * sendParticles takes the count, then the x, y and z spread, then the speed, so 50, 0.15,
	 * 0.15, 0.15, 0.05 means fifty particles scattered within about 0.15 blocks.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// This matches the fixed 7 that MainCheckProcedure gives tagged entity types, and it takes
		// priority over the per-slot flags.
		if ((entity.getData(StormsOfTheWildModVariables.PLAYER_VARIABLES)).conductive_count == 7) {
			if (world instanceof ServerLevel _level)
				_level.sendParticles(StormsOfTheWildModParticleTypes.LIGHTNINGCRACKLE.get(), entity.getX(), (entity.getY() + 1.1), entity.getZ(), 50, 0.15, 0.15, 0.15, 0.05);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(StormsOfTheWildModParticleTypes.LIGHTNINGCRACKLE.get(), entity.getX(), (entity.getY() + 0.6), entity.getZ(), 50, 0.15, 0.15, 0.15, 0.05);
		} else if ((entity instanceof ItemEntity _itemEnt ? _itemEnt.getItem() : ItemStack.EMPTY).is(ItemTags.create(ResourceLocation.parse("stormsofthewild:conductive_item")))) {
			// Only ItemEntity instances can match here; any other entity falls back to
			// ItemStack.EMPTY and goes to the slot checks.
			if (world instanceof ServerLevel _level)
				_level.sendParticles(StormsOfTheWildModParticleTypes.LIGHTNINGCRACKLE.get(), entity.getX(), (entity.getY() + 0.4), entity.getZ(), 25, 0.15, 0.15, 0.15, 0.05);
		} else {
			// The vertical offsets above the entity's position run 1.75 for the head, 1.1 for the
			// chest, 0.6 for the legs and 0.2 for the feet. The helmet gets only 2 particles with
			// a tighter 0.11 spread.
			if ((true == (entity.getData(StormsOfTheWildModVariables.PLAYER_VARIABLES)).HelmetConductive)) {
				if (world instanceof ServerLevel _level)
					_level.sendParticles(StormsOfTheWildModParticleTypes.LIGHTNINGCRACKLE.get(), entity.getX(), (entity.getY() + 1.75), entity.getZ(), 2, 0.11, 0.11, 0.11, 0.05);
			}
			if ((true == (entity.getData(StormsOfTheWildModVariables.PLAYER_VARIABLES)).ChestplateConductive)) {
				if (world instanceof ServerLevel _level)
					_level.sendParticles(StormsOfTheWildModParticleTypes.LIGHTNINGCRACKLE.get(), entity.getX(), (entity.getY() + 1.1), entity.getZ(), 25, 0.15, 0.15, 0.15, 0.05);
			}
			if ((true == (entity.getData(StormsOfTheWildModVariables.PLAYER_VARIABLES)).PantsConductive)) {
				if (world instanceof ServerLevel _level)
					_level.sendParticles(StormsOfTheWildModParticleTypes.LIGHTNINGCRACKLE.get(), entity.getX(), (entity.getY() + 0.6), entity.getZ(), 25, 0.15, 0.15, 0.15, 0.05);
			}
			if ((true == (entity.getData(StormsOfTheWildModVariables.PLAYER_VARIABLES)).BootsConductive)) {
				if (world instanceof ServerLevel _level)
					_level.sendParticles(StormsOfTheWildModParticleTypes.LIGHTNINGCRACKLE.get(), entity.getX(), (entity.getY() + 0.2), entity.getZ(), 20, 0.12, 0.12, 0.12, 0.05);
			}
			// Yaw is turned from degrees to radians, then x moves by minus sin times 0.4 and z by
			// cos times 0.4. At yaw 0 that is z + 0.4; at yaw 90 it is x − 0.4.
			if ((true == (entity.getData(StormsOfTheWildModVariables.PLAYER_VARIABLES)).MainHandConductive)) {
				if (world instanceof ServerLevel _level)
					_level.sendParticles(StormsOfTheWildModParticleTypes.LIGHTNINGCRACKLE.get(), (entity.getX() + Math.sin(entity.getYRot() * (Math.PI / 180)) * -1 * 0.4), (entity.getY() + 1), (entity.getZ() + Math.cos(entity.getYRot() * (Math.PI / 180)) * 0.4), 10, 0.1, 0.1, 0.1,
							0.05);
			}
			// The off hand uses the mirrored signs: at yaw 0 it gives z − 0.4, and at yaw 90 it
			// gives x + 0.4.
			if ((true == (entity.getData(StormsOfTheWildModVariables.PLAYER_VARIABLES)).OffHandConductive)) {
				if (world instanceof ServerLevel _level)
					_level.sendParticles(StormsOfTheWildModParticleTypes.LIGHTNINGCRACKLE.get(), (entity.getX() + Math.sin(entity.getYRot() * (Math.PI / 180)) * 0.4), (entity.getY() + 1), (entity.getZ() + Math.cos(entity.getYRot() * (Math.PI / 180)) * -1 * 0.4), 10, 0.1, 0.1, 0.1,
							0.05);
			}
		}
	}
}
