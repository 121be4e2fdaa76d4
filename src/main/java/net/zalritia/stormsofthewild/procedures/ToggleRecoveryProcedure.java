/*
 * Flips the toggle_recovery flag held in MapVariables, not WorldVariables, to its opposite value
 * on every call.
 */
package net.zalritia.stormsofthewild.procedures;

import net.zalritia.stormsofthewild.network.StormsOfTheWildModVariables;
import net.minecraft.world.level.LevelAccessor;

public class ToggleRecoveryProcedure {
	public static void execute(LevelAccessor world) {
		// Each call takes exactly one branch, writes the inverted value and calls markSyncDirty.
		// Two calls bring the flag back to where it started.
		if (StormsOfTheWildModVariables.MapVariables.get(world).toggle_recovery) {
			{
				var mapVars = StormsOfTheWildModVariables.MapVariables.get(world);
				mapVars.toggle_recovery = false;
				mapVars.markSyncDirty();
			}
		} else if (!StormsOfTheWildModVariables.MapVariables.get(world).toggle_recovery) {
			{
				var mapVars = StormsOfTheWildModVariables.MapVariables.get(world);
				mapVars.toggle_recovery = true;
				mapVars.markSyncDirty();
			}
		}
	}
}
