/*
 * Returns true exactly when the world variable toggle_Conductive_Players is false, giving callers
 * the inverse of that setting.
 */
package net.zalritia.stormsofthewild.procedures;

import net.zalritia.stormsofthewild.network.StormsOfTheWildModVariables;
import net.minecraft.world.level.LevelAccessor;

public class ReverseDisplayCondPlayerProcedure {
	public static boolean execute(LevelAccessor world) {
		return (false == StormsOfTheWildModVariables.WorldVariables.get(world).toggle_Conductive_Players);
	}
}
