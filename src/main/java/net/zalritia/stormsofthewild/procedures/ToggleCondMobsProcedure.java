/*
 * Flips the toggle_Conductive_Mobs flag in WorldVariables to its opposite value each time it runs.
 */
package net.zalritia.stormsofthewild.procedures;

import net.zalritia.stormsofthewild.network.StormsOfTheWildModVariables;
import net.minecraft.world.level.LevelAccessor;

public class ToggleCondMobsProcedure {
	public static void execute(LevelAccessor world) {
		// The else branch's negated test always holds when it is reached, so each call writes the
		// flag exactly once and then calls markSyncDirty.
		if (StormsOfTheWildModVariables.WorldVariables.get(world).toggle_Conductive_Mobs) {
			{
				var worldVars = StormsOfTheWildModVariables.WorldVariables.get(world);
				worldVars.toggle_Conductive_Mobs = false;
				worldVars.markSyncDirty();
			}
		} else if (!StormsOfTheWildModVariables.WorldVariables.get(world).toggle_Conductive_Mobs) {
			{
				var worldVars = StormsOfTheWildModVariables.WorldVariables.get(world);
				worldVars.toggle_Conductive_Mobs = true;
				worldVars.markSyncDirty();
			}
		}
	}
}
