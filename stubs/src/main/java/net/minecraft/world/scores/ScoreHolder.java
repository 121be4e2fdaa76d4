// Stand-in for the game's class of this name (stubs/).
package net.minecraft.world.scores;

public record ScoreHolder(String name) {
	public static ScoreHolder forNameOnly(String name) {
		return new ScoreHolder(name);
	}
}
