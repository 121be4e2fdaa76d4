// Stand-in for the game's class of this name (stubs/).
package net.minecraft.world.scores;

public record ScoreAccess(int[] value) {
	public int get() {
		return value[0];
	}

	public void set(int score) {
		value[0] = score;
	}
}
