// Stand-in for the game's class of this name (stubs/).
package net.minecraft.sounds;

public enum SoundSource {
	AMBIENT, PLAYERS
}
