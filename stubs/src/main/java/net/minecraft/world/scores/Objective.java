// Stand-in for the game's class of this name (stubs/).
package net.minecraft.world.scores;

import java.util.HashMap;
import java.util.Map;

public class Objective {
	final Map<String, int[]> scores = new HashMap<>();
}
