/*
 * Returns true exactly when the map variable toggle_rods is false, giving callers the inverse of
 * that setting.
 */
package net.zalritia.stormsofthewild.procedures;

import net.zalritia.stormsofthewild.network.StormsOfTheWildModVariables;
import net.minecraft.world.level.LevelAccessor;

public class ReverseDisplayRodsProcedure {
	public static boolean execute(LevelAccessor world) {
		return (false == StormsOfTheWildModVariables.MapVariables.get(world).toggle_rods);
	}
}
