// Stand-in for the game's class of this name (stubs/).
package net.minecraft.core;

public class SectionPos {
	public static int blockToSectionCoord(int coord) {
		return coord >> 4;
	}
}
