/*
 * Inverts the toggle_Unshockable_Durability flag in WorldVariables, so each call switches it
 * between true and false.
 */
package net.zalritia.stormsofthewild.procedures;

import net.zalritia.stormsofthewild.network.StormsOfTheWildModVariables;
import net.minecraft.world.level.LevelAccessor;

public class ToggleDurabilityCostProcedure {
	public static void execute(LevelAccessor world) {
		// Only one of the two branches runs. Each does its write through a new lookup and then
		// calls markSyncDirty, so the flag changes exactly once per call.
		if (StormsOfTheWildModVariables.WorldVariables.get(world).toggle_Unshockable_Durability) {
			{
				var worldVars = StormsOfTheWildModVariables.WorldVariables.get(world);
				worldVars.toggle_Unshockable_Durability = false;
				worldVars.markSyncDirty();
			}
		} else if (!StormsOfTheWildModVariables.WorldVariables.get(world).toggle_Unshockable_Durability) {
			{
				var worldVars = StormsOfTheWildModVariables.WorldVariables.get(world);
				worldVars.toggle_Unshockable_Durability = true;
				worldVars.markSyncDirty();
			}
		}
	}
}
