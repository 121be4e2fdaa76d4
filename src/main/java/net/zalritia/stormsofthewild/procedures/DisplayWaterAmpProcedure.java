/*
 * Returns the toggle_Water_Amplifies_Lightning flag from the level's WorldVariables, true exactly
 * when that toggle is on.
 */
package net.zalritia.stormsofthewild.procedures;

import net.zalritia.stormsofthewild.network.StormsOfTheWildModVariables;
import net.minecraft.world.level.LevelAccessor;

public class DisplayWaterAmpProcedure {
	public static boolean execute(LevelAccessor world) {
		if (true == (StormsOfTheWildModVariables.WorldVariables.get(world).toggle_Water_Amplifies_Lightning)) {
			return true;
		} else {
			return false;
		}
	}
}
