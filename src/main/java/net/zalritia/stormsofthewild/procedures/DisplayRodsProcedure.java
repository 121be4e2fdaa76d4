/*
 * Returns the toggle_rods flag from the map-wide MapVariables, the same flag that gates rod
 * searching during storms.
 */
package net.zalritia.stormsofthewild.procedures;

import net.zalritia.stormsofthewild.network.StormsOfTheWildModVariables;
import net.minecraft.world.level.LevelAccessor;

public class DisplayRodsProcedure {
	public static boolean execute(LevelAccessor world) {
		if (true == (StormsOfTheWildModVariables.MapVariables.get(world).toggle_rods)) {
			return true;
		} else {
			return false;
		}
	}
}
