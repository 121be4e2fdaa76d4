// Stand-in for the game's class of this name (stubs/).
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.GameType;

public record PlayerInfo(GameType gameMode) {
	public GameType getGameMode() {
		return gameMode;
	}
}
