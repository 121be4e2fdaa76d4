/*
 * Flips the toggle_Stormcaller_Creates_Storm flag in WorldVariables: a true value becomes false,
 * and a false value becomes true.
 */
package net.zalritia.stormsofthewild.procedures;

import net.zalritia.stormsofthewild.network.StormsOfTheWildModVariables;
import net.minecraft.world.level.LevelAccessor;

public class ToggleStormcallerStormsProcedure {
	public static void execute(LevelAccessor world) {
		// Exactly one branch runs on each call. It writes through a fresh lookup and calls
		// markSyncDirty, so an even number of calls leaves the flag unchanged.
		if (StormsOfTheWildModVariables.WorldVariables.get(world).toggle_Stormcaller_Creates_Storm) {
			{
				var worldVars = StormsOfTheWildModVariables.WorldVariables.get(world);
				worldVars.toggle_Stormcaller_Creates_Storm = false;
				worldVars.markSyncDirty();
			}
		} else if (!StormsOfTheWildModVariables.WorldVariables.get(world).toggle_Stormcaller_Creates_Storm) {
			{
				var worldVars = StormsOfTheWildModVariables.WorldVariables.get(world);
				worldVars.toggle_Stormcaller_Creates_Storm = true;
				worldVars.markSyncDirty();
			}
		}
	}
}
