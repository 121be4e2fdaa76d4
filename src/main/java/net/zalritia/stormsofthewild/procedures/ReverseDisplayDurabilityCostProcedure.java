/*
 * Returns true exactly when the world variable toggle_Unshockable_Durability is false, giving
 * callers the inverted value of that stored setting.
 */
package net.zalritia.stormsofthewild.procedures;

import net.zalritia.stormsofthewild.network.StormsOfTheWildModVariables;
import net.minecraft.world.level.LevelAccessor;

public class ReverseDisplayDurabilityCostProcedure {
	public static boolean execute(LevelAccessor world) {
		return (false == StormsOfTheWildModVariables.WorldVariables.get(world).toggle_Unshockable_Durability);
	}
}
