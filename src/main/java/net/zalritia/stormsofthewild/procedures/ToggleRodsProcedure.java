/*
 * Switches the toggle_rods flag in MapVariables between true and false each time it is called.
 */
package net.zalritia.stormsofthewild.procedures;

import net.zalritia.stormsofthewild.network.StormsOfTheWildModVariables;
import net.minecraft.world.level.LevelAccessor;

public class ToggleRodsProcedure {
	public static void execute(LevelAccessor world) {
		// The false branch runs only when the flag is already false. Every call therefore writes
		// once and then calls markSyncDirty on the same object.
		if (StormsOfTheWildModVariables.MapVariables.get(world).toggle_rods) {
			{
				var mapVars = StormsOfTheWildModVariables.MapVariables.get(world);
				mapVars.toggle_rods = false;
				mapVars.markSyncDirty();
			}
		} else if (!StormsOfTheWildModVariables.MapVariables.get(world).toggle_rods) {
			{
				var mapVars = StormsOfTheWildModVariables.MapVariables.get(world);
				mapVars.toggle_rods = true;
				mapVars.markSyncDirty();
			}
		}
	}
}
