/*
 * Returns true exactly when the map variable toggle_strike_effect is false, giving callers the
 * inverse of that stored setting.
 */
package net.zalritia.stormsofthewild.procedures;

import net.zalritia.stormsofthewild.network.StormsOfTheWildModVariables;
import net.minecraft.world.level.LevelAccessor;

public class ReverseDisplayStrikeEffectProcedure {
	public static boolean execute(LevelAccessor world) {
		return (false == StormsOfTheWildModVariables.MapVariables.get(world).toggle_strike_effect);
	}
}
