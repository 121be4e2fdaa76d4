/*
 * Returns the toggle_strike_effect flag from the map-wide MapVariables for the given level, true
 * exactly when it is set.
 */
package net.zalritia.stormsofthewild.procedures;

import net.zalritia.stormsofthewild.network.StormsOfTheWildModVariables;
import net.minecraft.world.level.LevelAccessor;

public class DisplayStrikeEffectProcedure {
	public static boolean execute(LevelAccessor world) {
		if (true == (StormsOfTheWildModVariables.MapVariables.get(world).toggle_strike_effect)) {
			return true;
		} else {
			return false;
		}
	}
}
