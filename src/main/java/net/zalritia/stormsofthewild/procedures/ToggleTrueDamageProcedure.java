/*
 * Inverts the toggle_Lightning_Bypasses_Armor flag stored in WorldVariables, switching it between
 * true and false on each call.
 */
package net.zalritia.stormsofthewild.procedures;

import net.zalritia.stormsofthewild.network.StormsOfTheWildModVariables;
import net.minecraft.world.level.LevelAccessor;

public class ToggleTrueDamageProcedure {
	public static void execute(LevelAccessor world) {
		// Only one branch runs. It writes the opposite value and calls markSyncDirty, so the flag
		// changes exactly once per call and two calls undo each other.
		if (StormsOfTheWildModVariables.WorldVariables.get(world).toggle_Lightning_Bypasses_Armor) {
			{
				var worldVars = StormsOfTheWildModVariables.WorldVariables.get(world);
				worldVars.toggle_Lightning_Bypasses_Armor = false;
				worldVars.markSyncDirty();
			}
		} else if (!StormsOfTheWildModVariables.WorldVariables.get(world).toggle_Lightning_Bypasses_Armor) {
			{
				var worldVars = StormsOfTheWildModVariables.WorldVariables.get(world);
				worldVars.toggle_Lightning_Bypasses_Armor = true;
				worldVars.markSyncDirty();
			}
		}
	}
}
