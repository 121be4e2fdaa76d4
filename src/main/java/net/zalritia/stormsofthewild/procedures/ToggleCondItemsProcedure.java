/*
 * Flips the toggle_Conductive_Items flag held in WorldVariables, so true becomes false and false
 * becomes true.
 */
package net.zalritia.stormsofthewild.procedures;

import net.zalritia.stormsofthewild.network.StormsOfTheWildModVariables;
import net.minecraft.world.level.LevelAccessor;

public class ToggleCondItemsProcedure {
	public static void execute(LevelAccessor world) {
		// Exactly one branch runs on each call, so every call changes the flag once, and two calls
		// restore the starting value.
		if (StormsOfTheWildModVariables.WorldVariables.get(world).toggle_Conductive_Items) {
			{
				var worldVars = StormsOfTheWildModVariables.WorldVariables.get(world);
				worldVars.toggle_Conductive_Items = false;
				worldVars.markSyncDirty();
			}
		} else if (!StormsOfTheWildModVariables.WorldVariables.get(world).toggle_Conductive_Items) {
			{
				var worldVars = StormsOfTheWildModVariables.WorldVariables.get(world);
				worldVars.toggle_Conductive_Items = true;
				worldVars.markSyncDirty();
			}
		}
	}
}
