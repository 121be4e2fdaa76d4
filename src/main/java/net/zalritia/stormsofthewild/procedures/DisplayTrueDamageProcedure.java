/*
 * Returns the toggle_Lightning_Bypasses_Armor flag from the level's WorldVariables, true exactly
 * when that toggle is on.
 */
package net.zalritia.stormsofthewild.procedures;

import net.zalritia.stormsofthewild.network.StormsOfTheWildModVariables;
import net.minecraft.world.level.LevelAccessor;

public class DisplayTrueDamageProcedure {
	public static boolean execute(LevelAccessor world) {
		if (true == (StormsOfTheWildModVariables.WorldVariables.get(world).toggle_Lightning_Bypasses_Armor)) {
			return true;
		} else {
			return false;
		}
	}
}
