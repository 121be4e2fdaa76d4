/*
 * Searches the 33 by 33 by 33 block cube centred on the entity (offsets -16 to 16 on each axis)
 * for a lightning rod. It sets the entity's rod_nearby flag and stops at the first rod found;
 * finding none leaves the flag unchanged.
 */
package net.zalritia.stormsofthewild.procedures;

import net.zalritia.stormsofthewild.network.StormsOfTheWildModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

public class LookForRodProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double sx = 0;
		double sy = 0;
		double sz = 0;
		sx = -16;
		// When no rod is found, one call makes up to 35,937 block lookups.
		for (int index0 = 0; index0 < 33; index0++) {
			sy = -16;
			for (int index1 = 0; index1 < 33; index1++) {
				sz = -16;
				for (int index2 = 0; index2 < 33; index2++) {
					if ((world.getBlockState(BlockPos.containing(entity.getX() + sx, entity.getY() + sy, entity.getZ() + sz))).getBlock() == Blocks.LIGHTNING_ROD) {
						{
							StormsOfTheWildModVariables.PlayerVariables _vars = entity.getData(StormsOfTheWildModVariables.PLAYER_VARIABLES);
							_vars.rod_nearby = true;
							_vars.markSyncDirty();
						}
						return;
					}
					sz = sz + 1;
				}
				sy = sy + 1;
			}
			sx = sx + 1;
		}
	}
}
