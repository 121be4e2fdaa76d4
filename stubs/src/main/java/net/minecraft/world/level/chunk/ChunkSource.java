// Stand-in for the game's class of this name (stubs/).
package net.minecraft.world.level.chunk;

public class ChunkSource {
	// The stand-in's world is one loaded area: every chunk is there.
	public boolean hasChunk(int x, int z) {
		return true;
	}
}
