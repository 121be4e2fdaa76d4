/*
 * Inverts the toggle_strike_effect flag kept in MapVariables each time it runs.
 */
package net.zalritia.stormsofthewild.procedures;

import net.zalritia.stormsofthewild.network.StormsOfTheWildModVariables;
import net.minecraft.world.level.LevelAccessor;

public class ToggleStrikeEffectProcedure {
	public static void execute(LevelAccessor world) {
		// Each call changes the flag once: the true branch clears it, the other branch sets it,
		// and each write is followed by markSyncDirty.
		if (StormsOfTheWildModVariables.MapVariables.get(world).toggle_strike_effect) {
			{
				var mapVars = StormsOfTheWildModVariables.MapVariables.get(world);
				mapVars.toggle_strike_effect = false;
				mapVars.markSyncDirty();
			}
		} else if (!StormsOfTheWildModVariables.MapVariables.get(world).toggle_strike_effect) {
			{
				var mapVars = StormsOfTheWildModVariables.MapVariables.get(world);
				mapVars.toggle_strike_effect = true;
				mapVars.markSyncDirty();
			}
		}
	}
}
