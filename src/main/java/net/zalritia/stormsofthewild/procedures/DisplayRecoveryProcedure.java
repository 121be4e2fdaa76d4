/*
 * Returns the toggle_recovery flag from the map-wide MapVariables for the given level, true
 * exactly when it is set.
 */
package net.zalritia.stormsofthewild.procedures;

import net.zalritia.stormsofthewild.network.StormsOfTheWildModVariables;
import net.minecraft.world.level.LevelAccessor;

public class DisplayRecoveryProcedure {
	public static boolean execute(LevelAccessor world) {
		if (true == (StormsOfTheWildModVariables.MapVariables.get(world).toggle_recovery)) {
			return true;
		} else {
			return false;
		}
	}
}
