/*
 * Returns the toggle_Stormcaller_Creates_Storm flag from the level's WorldVariables, true exactly
 * when that toggle is on.
 */
package net.zalritia.stormsofthewild.procedures;

import net.zalritia.stormsofthewild.network.StormsOfTheWildModVariables;
import net.minecraft.world.level.LevelAccessor;

public class DisplayStormcallerStormsProcedure {
	public static boolean execute(LevelAccessor world) {
		if (true == (StormsOfTheWildModVariables.WorldVariables.get(world).toggle_Stormcaller_Creates_Storm)) {
			return true;
		} else {
			return false;
		}
	}
}
