/*
 * Flips the toggle_Temperature_Lightning_Filter flag in WorldVariables to the opposite of its
 * current value on each call.
 */
package net.zalritia.stormsofthewild.procedures;

import net.zalritia.stormsofthewild.network.StormsOfTheWildModVariables;
import net.minecraft.world.level.LevelAccessor;

public class ToggleTempFilterProcedure {
	public static void execute(LevelAccessor world) {
		// Exactly one branch runs per call and writes the inverted value through a new lookup,
		// followed by markSyncDirty. Two calls restore the original state.
		if (StormsOfTheWildModVariables.WorldVariables.get(world).toggle_Temperature_Lightning_Filter) {
			{
				var worldVars = StormsOfTheWildModVariables.WorldVariables.get(world);
				worldVars.toggle_Temperature_Lightning_Filter = false;
				worldVars.markSyncDirty();
			}
		} else if (!StormsOfTheWildModVariables.WorldVariables.get(world).toggle_Temperature_Lightning_Filter) {
			{
				var worldVars = StormsOfTheWildModVariables.WorldVariables.get(world);
				worldVars.toggle_Temperature_Lightning_Filter = true;
				worldVars.markSyncDirty();
			}
		}
	}
}
