/*
 * Flips the toggle_Water_Amplifies_Lightning flag in WorldVariables each time it is called,
 * turning true into false and false into true.
 */
package net.zalritia.stormsofthewild.procedures;

import net.zalritia.stormsofthewild.network.StormsOfTheWildModVariables;
import net.minecraft.world.level.LevelAccessor;

public class ToggleWaterAmpProcedure {
	public static void execute(LevelAccessor world) {
		// Exactly one branch runs. Each branch reads WorldVariables again before writing and then
		// calls markSyncDirty, so every call changes the flag once.
		if (StormsOfTheWildModVariables.WorldVariables.get(world).toggle_Water_Amplifies_Lightning) {
			{
				var worldVars = StormsOfTheWildModVariables.WorldVariables.get(world);
				worldVars.toggle_Water_Amplifies_Lightning = false;
				worldVars.markSyncDirty();
			}
		} else if (!StormsOfTheWildModVariables.WorldVariables.get(world).toggle_Water_Amplifies_Lightning) {
			{
				var worldVars = StormsOfTheWildModVariables.WorldVariables.get(world);
				worldVars.toggle_Water_Amplifies_Lightning = true;
				worldVars.markSyncDirty();
			}
		}
	}
}
